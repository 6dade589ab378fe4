package com.lorlavio.classroom.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

object AppUtils {

    /**
     * 判断支付宝是否安装
     */
    fun isInstallAliPay(context: Context): Boolean {
        val packageManager = context.packageManager
        // Any exception, not just a missing package, is treated as not installed.
        try {
            packageManager.getApplicationInfo("com.eg.android.AlipayGphone", 0)
            return true
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * 判断是否安装微信客户端
     */
    fun isWeChatInstalled(context: Context): Boolean {
        var installed: Boolean
        val packageManager: PackageManager = context.packageManager
        // Only NameNotFoundException is caught; other failures from getPackageInfo still
        // propagate.
        installed = try {
            val packageInfo: PackageInfo? = packageManager.getPackageInfo("com.tencent.mm", 0)
            packageInfo != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return installed
    }
}
