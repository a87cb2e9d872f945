/*
 * Adds nothing; initView and initListener come from BaseView.
 */
package com.sylabex.refleksiwajah.menu

import com.sylabex.refleksiwajah.base.BaseView

interface MenuView : BaseView
