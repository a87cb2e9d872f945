/*
 * Two setup hooks a screen implements: building its views and wiring listeners.
 */
package com.sylabex.refleksiwajah.base

interface BaseView {
    fun initView()
    fun initListener()
}
