/*
 * Opens the system application-details settings screen for this app. It builds a package URI from
 * the app's own package name and starts the activity through the host fragment.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.blankj.utilcode.util.AppUtils

class PermissionsPopSettingsAction(
    private val host: BookResourceListFragmentTemp
) : () -> Unit {
    override fun invoke() {
        // Inside with(host), startActivity resolves to the host fragment's method.
        with(host) {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
                it.data = Uri.fromParts(
                    "package",
                    AppUtils.getAppPackageName(),
                    null
                )
                startActivity(it)
            }
        }
    }
}
