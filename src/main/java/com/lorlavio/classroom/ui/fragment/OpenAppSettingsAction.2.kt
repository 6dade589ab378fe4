package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.blankj.utilcode.util.AppUtils

class OpenAppSettingsAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() {
                    // Opens the system details screen for this app so the user can grant
                    // permissions by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.setData(Uri.fromParts("package", AppUtils.getAppPackageName(), null))
                    fragment.startActivity(intent)
    }
}
