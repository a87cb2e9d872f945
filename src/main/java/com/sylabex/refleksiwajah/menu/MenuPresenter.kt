/*
 * Runs the view's setup in order: views first, then listeners.
 */
package com.sylabex.refleksiwajah.menu

import android.content.Context

class MenuPresenter(private val mView: MenuView) {
    fun onCreate(context: Context) {
        mView.initView()
        mView.initListener()
    }
}
