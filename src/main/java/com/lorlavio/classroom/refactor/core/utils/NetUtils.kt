/*
 * Reads the active network's capabilities on every call, and a missing service or no active
 * network gives false. INTERNET only means the network claims internet access, while VALIDATED
 * means the system has confirmed that access works.
 */
package com.lorlavio.classroom.refactor.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.blankj.utilcode.util.Utils

object NetUtils {
    private fun capabilities(): NetworkCapabilities? {
        val cm = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return null
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    fun isNetworkConnected(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true

    fun isNetworkValidated(): Boolean =
        capabilities()?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
}
