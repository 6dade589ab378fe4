/*
 * Opens the system app-details settings screen for this app, started from the detail activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils

internal class OpenAppSettingsAction(
    private val activity: DynamicDetailActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The URI has the form package:<this app's package name>, which tells the settings
            // screen which app to show.
            val uri: Uri = Uri.fromParts("package", AppUtils.getAppPackageName(), null)
            data = uri
        }
        activity.startActivity(intent)
    }
}
