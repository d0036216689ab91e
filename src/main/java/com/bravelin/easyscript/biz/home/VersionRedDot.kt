/*
 * Sets the red dot's visibility by comparing the response's versionCode with the installed app's
 * code from AppUtils.
 */
package com.bravelin.easyscript.biz.home

import com.bravelin.easyscript.entity.login.CheckAppUpdateResponse

import util.ViewUtil

/**
 * The dot shows only when versionCode is strictly greater, so an equal value hides it.
 */
fun AccountFragment.updateVersionRedDot(info: CheckAppUpdateResponse) {
    // Example: 12 against installed 11 shows the dot.
    ViewUtil.setVisible(binding.mVersionRedDot,info.versionCode > com.blankj.utilcode.util.AppUtils.getAppVersionCode())
}
