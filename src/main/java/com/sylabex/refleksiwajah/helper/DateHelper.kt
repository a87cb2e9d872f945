/*
 * Gives the current Unix time in whole seconds; dividing milliseconds by 1000 truncates, so 5999
 * ms yields 5.
 */
package com.sylabex.refleksiwajah.helper

object DateHelper {
    fun timestamp(): Long {
        return System.currentTimeMillis() / 1000
    }
}
