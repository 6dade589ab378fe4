/*
 * Opens this app's system application-details settings page and ignores both callback arguments,
 * so it fits any slot typed (Boolean, List<String>) -> Unit.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils

/**
 * 用 Intent 跳转到应用详情设置页。
 */
internal class OpenAppSettingsCallback(private val activity: PublishDynamicActivity) :
    (Boolean, List<String>) -> Unit {

    override fun invoke(allGranted: Boolean, permissions: List<String>) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The details screen finds its target app through a package-scheme URI built from this
        // app's own package name.
        intent.data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
        activity.startActivity(intent)
    }
}
