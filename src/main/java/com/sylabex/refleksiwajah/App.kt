/*
 * Saves the application context in onCreate so code lacking a Context can fetch it statically; it
 * is null before onCreate runs.
 */
package com.sylabex.refleksiwajah

import android.app.Application
import android.content.Context

/**
 * Keeps the application context for ApplicationHelper.
 */
class App : Application() {
    companion object {
        private var appContext: Context? = null

        fun getAppContext(): Context? = appContext
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }
}
