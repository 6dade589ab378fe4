/*
 * Collects cast-related error details and forwards them to a replaceable crash reporter.
 * reportCastError builds a BuglyReportEntity from the caller's message, device and throwable, plus
 * the current user uid and network facts read through the application context. It then passes the
 * entity to report, which hands it to the reporter set by init or to the default
 * BuglyCrashReporter. Setting enabled to false makes every public reporting call return without
 * doing anything. Each network helper catches all failures and returns "N/A" in place of a value.
 */
package com.lorlavio.classroom.refactor.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.entity.BuglyReportEntity

object BuglyReportHelper {
    @Volatile
    private var reporter: ICrashReporter = BuglyCrashReporter()

    @Volatile
    var enabled: Boolean = true

    fun init(reporter: ICrashReporter) {
        this.reporter = reporter
    }

    fun report(entity: BuglyReportEntity) {
        if (!enabled) return
        reporter.report(entity)
    }

    fun reportCastError(
        msg: String,
        throwable: Throwable? = null,
        deviceName: String? = null,
        deviceIp: String? = null
    ) {
        // Checked early so that no network state is queried while reporting is off.
        if (!enabled) return

        val entity = BuglyReportEntity(
            userUid = ConfigHelper.userDetailInfo?.uid,
            networkType = getNetworkType(),
            localIp = getLocalIp(),
            routerSsid = getRouterSsid(),
            deviceName = deviceName,
            deviceIp = deviceIp,
            exceptionStack = throwable?.stackTraceToString(),
            errorMessage = msg
        )

        report(entity)
    }

    /**
     * Overload for callers with a known device; a call passing two strings after msg resolves
     * here, since the other overload expects a Throwable second.
     */
    fun reportCastError(
        msg: String,
        deviceName: String,
        deviceIp: String,
        throwable: Throwable? = null
    ) {
        if (!enabled) return

        val entity = BuglyReportEntity(
            userUid = ConfigHelper.userDetailInfo?.uid,
            networkType = getNetworkType(),
            localIp = getLocalIp(),
            routerSsid = getRouterSsid(),
            deviceName = deviceName,
            deviceIp = deviceIp,
            exceptionStack = throwable?.stackTraceToString(),
            errorMessage = msg
        )

        report(entity)
    }

    private fun getContext(): Context {
        return MyApplication.instance()
    }

    private fun getNetworkType(): String {
        return try {
            val cm = getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val network = cm?.activeNetwork ?: return "N/A"
            val caps = cm.getNetworkCapabilities(network) ?: return "N/A"
            // WiFi is tested first, so a network with several transports reports WiFi.
            when {
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                else -> "Unknown"
            }
        } catch (_: Throwable) {
            "N/A"
        }
    }

    private fun getLocalIp(): String {
        return try {
            val wifiManager = getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            val ip = wifiManager?.connectionInfo?.ipAddress ?: 0
            if (ip == 0) return "N/A"
            "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        } catch (_: Throwable) {
            "N/A"
        }
    }

    @Suppress("DEPRECATION")
    private fun getRouterSsid(): String {
        return try {
            val wifiManager = getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            // removeSurrounding strips quotes only when the SSID both starts and ends with one.
            wifiManager?.connectionInfo?.ssid?.removeSurrounding("\"") ?: "N/A"
        } catch (_: Throwable) {
            "N/A"
        }
    }
}
