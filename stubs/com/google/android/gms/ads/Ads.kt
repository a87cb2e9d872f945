// Stand-in for the AdMob SDK: plain classes with only the members the app calls; no ads are fetched.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** A plain banner area that inflates from a layout and takes a request. */
class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(adRequest: AdRequest) {
    }
}

open class AdError

class LoadAdError : AdError()

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdShowedFullScreenContent() {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
}

object MobileAds {
    /**
     * Does nothing here, whereas the real MobileAds.initialize starts the SDK before ads load.
     */
    fun initialize(context: Context) {
    }
}
