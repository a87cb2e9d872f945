/*
 * Runs the entry screen. It requests a consent update, starts the Mobile Ads SDK once ads may be
 * requested, loads a banner and an interstitial, and opens the menu when the enter button is
 * tapped. onCreate sets the layout before the presenter calls initView, which looks up views from
 * that layout. The interstitial is shown at most once per activity instance, and every other path
 * opens the menu directly.
 */
package com.sylabex.refleksiwajah.main

import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.sylabex.refleksiwajah.R
import com.sylabex.refleksiwajah.base.BaseActivity
import com.sylabex.refleksiwajah.menu.MenuActivity
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : BaseActivity(), MainView {
    private var consentInformation: ConsentInformation? = null
    private var mInterstitialAd: InterstitialAd? = null
    private lateinit var presenter: MainPresenter
    /**
     * Cleared on the first show, so later taps skip the ad and open the menu directly.
     */
    private var isShowAds = true
    /**
     * Keeps MobileAds.initialize from running twice, since both the consent callback and the
     * direct check in requestConsentForm can reach it.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main)
        requestConsentForm()
        presenter = MainPresenter(this)
        presenter.onCreate(this)
    }

    private fun requestConsentForm() {
        val params =
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        if (consentInformation != null) {
            // The update runs asynchronously. On success the form is shown only if required, and
            // ads start after it closes if they are allowed. Update errors are ignored.
            consentInformation!!.requestConsentInfoUpdate(this, params, {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this
                ) {
                    if (consentInformation!!.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            }, { requestConsentError -> })
        }
        // Uses consent already stored on the device, so ads can start at once without waiting for
        // the update callback.
        if (consentInformation!!.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        // getAndSet swaps in true and returns the old value atomically, so only the first caller
        // goes on.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this)
    }

    fun displayInterstitial() {
        // With no loaded ad, or after the ad was already shown, this falls through to open the
        // menu directly.
        if (mInterstitialAd != null && isShowAds) {
            isShowAds = false
            // Both dismissal and failure to show open the menu, so the user reaches it either way.
            mInterstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        MenuActivity.start(this@MainActivity)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        MenuActivity.start(this@MainActivity)
                    }

                    override fun onAdShowedFullScreenContent() {
                    }

                    override fun onAdImpression() {
                    }

                    override fun onAdClicked() {
                    }
                }
            mInterstitialAd!!.show(this)
        } else {
            MenuActivity.start(this)
        }
    }

    fun onClick(v: View) {
        // Only btnEnter is handled; taps on other view ids do nothing.
        when (v.id) {
            R.id.btnEnter -> {
                displayInterstitial()
            }
        }
    }

    override fun initView() {
        val adView = findViewById<AdView>(R.id.adView)
        // The same request is used for both the banner and the interstitial.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        // Loading is asynchronous. Until onAdLoaded fires, mInterstitialAd stays null and a tap
        // goes straight to the menu.
        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                this@MainActivity.mInterstitialAd = interstitialAd
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // With the field cleared, displayInterstitial falls back to opening the menu.
                mInterstitialAd = null
            }
        })
    }

    override fun initListener() {
    }
}
