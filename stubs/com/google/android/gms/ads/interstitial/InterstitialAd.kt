// Stand-in for the AdMob SDK's interstitial: every load gives an ad, which is closed as soon as it shows,
// or fails to show on a finishing activity.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /** Reports the ad shown, then dismissed on the next turn of the main loop; fails on a finishing activity. */
    fun show(activity: Activity) {
        if (activity.isFinishing) {
            fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError())
            return
        }
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        Handler(Looper.getMainLooper()).post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }

    companion object {
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // Calls onAdLoaded at once inside load and ignores the unit id and request, whereas
            // the real SDK reports later, after a network fetch.
            loadCallback.onAdLoaded(InterstitialAd())
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
