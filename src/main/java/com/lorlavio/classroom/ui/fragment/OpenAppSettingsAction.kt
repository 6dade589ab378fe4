package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils

class OpenAppSettingsAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        // Opens the system detail settings page for this app's own package, so the user can grant
        // permissions by hand (camera and click-read screens).
        fragment.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply { data = Uri.fromParts("package", AppUtils.getAppPackageName(), null) })
    }
}
