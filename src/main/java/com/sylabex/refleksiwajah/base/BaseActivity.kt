/*
 * Gives subclasses a double-press exit: the first call sets a flag, and a delayed main-thread task
 * clears it again.
 */
package com.sylabex.refleksiwajah.base

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Toast

open class BaseActivity : Activity() {
    private var backPressedOnce = false

    /**
     * The first back press only warns; a second one within two seconds finishes the activity.
     */
    fun closeWhenBackPressedTwice() {
        if (backPressedOnce) {
            finish()
            return
        }
        backPressedOnce = true
        Toast.makeText(this, "Tekan sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()
        // Posting to the main looper runs the reset on the UI thread that reads the flag; 2000 ms
        // is the window length.
        Handler(Looper.getMainLooper()).postDelayed({ backPressedOnce = false }, 2000)
    }
}
