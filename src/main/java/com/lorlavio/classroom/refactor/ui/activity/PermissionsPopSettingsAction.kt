/*
 * When invoked, opens the system application-details settings page for this app's own package, so
 * the user can grant permissions by hand.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.blankj.utilcode.util.AppUtils

class PermissionsPopSettingsAction(
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
        }
        activity.startActivity(intent)
    }
}
