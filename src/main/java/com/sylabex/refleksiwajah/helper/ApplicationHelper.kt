/*
 * Gives global access to the application context and to values read from it: package name,
 * resources, assets and package manager. Each property calls App.getAppContext() again on every
 * access, so any of them throws if that returns null.
 */
package com.sylabex.refleksiwajah.helper

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import com.sylabex.refleksiwajah.App

object ApplicationHelper {
    private const val EMULATOR = "9774d56d682e549c"
    val lastPackageName: String
        get() = "1.1.1"

    fun context(): Context {
        return App.getAppContext()!!
    }

    val packageName: String
        get() = context().packageName
    val resources: Resources
        get() = context().resources
    val assetManager: AssetManager
        get() = context().assets
    /**
     * Looks up the installed package's versionName. It returns null when the lookup throws or
     * returns no info, so callers must handle null.
     */
    val version: String?
        get() {
            try {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                    ?: return null
                return packageInfo.versionName
            } catch (e: Exception) {
            }
            return null
        }
    val packageManager: PackageManager
        get() = context().packageManager
}
