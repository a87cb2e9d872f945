/*
 * Robolectric tests of the entry screen running on the stub ad and consent SDKs. Setup must show
 * the banner and leave consent updated. The enter button must reach MenuActivity whether the
 * interstitial is dismissed or fails to show.
 */
package com.sylabex.refleksiwajah.main

import android.os.Looper
import android.widget.Button
import com.google.android.gms.ads.AdView
import com.google.android.ump.UserMessagingPlatform
import com.sylabex.refleksiwajah.R
import com.sylabex.refleksiwajah.menu.MenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsBannerAndEnterWithConsentUpdated() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<AdView>(R.id.adView))
        assertEquals("Masuk", activity.findViewById<Button>(R.id.btnEnter).text.toString())
        assertTrue(UserMessagingPlatform.getConsentInformation(activity).canRequestAds())
    }

    @Test
    fun enterOpensMenuAfterTheInterstitialThenAtOnce() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val enter = activity.findViewById<Button>(R.id.btnEnter)

        enter.performClick()
        // The stub posts the ad's dismissal to the main looper, so nothing has started until the
        // looper is idled.
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A second click starts the menu without idling, so no interstitial is shown this time.
        enter.performClick()
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun enterOpensMenuWhenTheInterstitialFailsToShow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Finishing first makes isFinishing true, which makes the stub's show report failure
        // instead of showing the ad.
        activity.finish()
        activity.findViewById<Button>(R.id.btnEnter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MenuActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
