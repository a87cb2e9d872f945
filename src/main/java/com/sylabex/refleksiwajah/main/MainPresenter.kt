/*
 * Drives screen setup by asking the view to build its views first, then attach its listeners.
 */
package com.sylabex.refleksiwajah.main

import android.content.Context

class MainPresenter constructor(private val mView: MainView) {

    fun onCreate(context:Context){
        mView.initView()
        mView.initListener()
    }
}
