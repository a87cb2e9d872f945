/*
 * Robolectric tests of the menu screen: the eight-step list, the step dialog that a row opens, the
 * share, rate and about menu items, and the press-back-twice exit.
 */
package com.sylabex.refleksiwajah.menu

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylabex.refleksiwajah.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * A 2000dp-tall screen lets the RecyclerView lay out all eight rows, since childCount counts only
 * the rows it has laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MenuActivityTest {
    /**
     * The store page that both share and rate are expected to use, built on the app's package id.
     */
    private val link = "https://play.google.com/store/apps/details?id=com.sylabex.refleksiwajah&hl=id"
    /**
     * Field initialisers run once per test, because JUnit creates a new instance for each test
     * method, so every test starts from a fresh, set-up activity.
     */
    private val activity = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
    private val rows = activity.findViewById<RecyclerView>(R.id.rvList)

    private fun text(id: Int, dialog: AlertDialog) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun listsTheEightStepsNumbered() {
        assertEquals("Refleksi Wajah", activity.title)
        assertEquals(8, rows.childCount)
        assertEquals("1. Tarik Nafas dan Hangatkan Wajah", rows.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("8. Pijat di Sepanjang Daun Telinga", rows.getChildAt(7).findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun tappedRowOpensItsStepAndCloseDismisses() {
        // Row 2 is the third step, so its dialog should show the third title and the wajah3
        // picture.
        rows.getChildAt(2).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Pijat Titik Diantara 2 Alis", text(R.id.tvTitle, dialog))
        assertTrue(text(R.id.tvCara, dialog).startsWith("Pijatlah tulang tepat di atas hidung"))
        assertTrue(text(R.id.tvManfaat, dialog).startsWith("Memperbaiki ritme circadian"))
        val picture = dialog.findViewById<ImageView>(R.id.ivImg).drawable
        // createdFromResId tells which drawable resource the ImageView's picture was loaded from.
        assertEquals(R.drawable.wajah3, shadowOf(picture).createdFromResId)

        dialog.findViewById<View>(R.id.btnClose).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareOffersTheAppNameAndLink() {
        shadowOf(activity).clickMenuItem(R.id.share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Bagikan lewat", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Refleksi Wajah", send.getStringExtra(Intent.EXTRA_SUBJECT))
        val body = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only fragments are checked, so the body may hold more text around the name and the link.
        assertTrue(body.contains("Free download Refleksi Wajah") && body.contains(link))
    }

    @Test
    fun rateOpensTheStoreLink() {
        shadowOf(activity).clickMenuItem(R.id.rate)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(link, intent.dataString)
    }

    @Test
    fun aboutShowsTheVersionAndOkCloses() {
        shadowOf(activity).clickMenuItem(R.id.about)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The message is built from the version name and the version code, one per line.
        assertEquals("Version Name : 1.1.7\nVersion Code : 9", shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Dismissal from a dialog button goes through a handler message, so the main looper is
        // idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun backTwiceSoonLeaves() {
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast())
        // The second press comes before any looper time passes, so it falls within the two-second
        // window and finishes the activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backAfterTheIntervalOnlyWarnsAgain() {
        activity.onBackPressed()
        // 2100 ms runs past the 2000 ms reset, so the next press counts as a first one and shows a
        // second toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        assertEquals(2, ShadowToast.shownToastCount())
    }
}
