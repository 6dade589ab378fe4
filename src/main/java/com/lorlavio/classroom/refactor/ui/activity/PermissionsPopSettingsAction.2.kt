package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.blankj.utilcode.util.AppUtils

class PermissionsPopSettingsAction(private val activity: ReadAlongTaskActivity) : (() -> Unit) {
    override fun invoke() {
        // Opens this app's system details page so the user can grant the permission by hand.
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .apply {
                    // The "package" scheme with the app's own package name selects which app's
                    // settings page opens.
                    data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
                }
                .apply {
                    activity.startActivity(this)
                }
    }
}
