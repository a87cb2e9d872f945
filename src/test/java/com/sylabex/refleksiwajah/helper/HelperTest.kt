/*
 * Robolectric checks that ApplicationHelper reports the app's package and version name, and that
 * DateHelper.timestamp gives epoch seconds.
 */
package com.sylabex.refleksiwajah.helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelperTest {
    @Test
    fun applicationHelperReadsTheAppsPackage() {
        assertEquals("com.sylabex.refleksiwajah", ApplicationHelper.packageName)
        assertEquals("1.1.7", ApplicationHelper.version)
    }

    @Test
    fun timestampIsWholeSecondsSinceEpoch() {
        // Both bounds truncate milliseconds to whole seconds, so a stamp taken between the two
        // reads must fall in that range.
        val before = System.currentTimeMillis() / 1000
        val stamp = DateHelper.timestamp()
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis() / 1000)
    }
}
