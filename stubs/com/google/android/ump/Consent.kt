// Stand-in for the User Messaging Platform (consent) SDK: no form is ever required, and ads may be
// requested once consent information has been updated.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class FormError

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(underAgeOfConsent: Boolean) = this
        fun build() = ConsentRequestParameters()
    }
}

class ConsentInformation {
    private var updated = false

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        // Always succeeds at once and ignores the params, whereas the real SDK asks a server and
        // may call onFailure.
        updated = true
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun canRequestAds() = updated
}

object UserMessagingPlatform {
    private val consentInformation = ConsentInformation()

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }

    fun getConsentInformation(context: Context) = consentInformation

    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}
