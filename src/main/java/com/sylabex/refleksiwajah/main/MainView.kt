/*
 * Types the main screen's view contract; it adds nothing beyond BaseView.
 */
package com.sylabex.refleksiwajah.main

import com.sylabex.refleksiwajah.base.BaseView

interface MainView : BaseView {
}
