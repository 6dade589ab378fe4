/*
 * Decides whether the device's current network is fit for casting by running ordered checks on the
 * active network. It returns a CheckResult describing the first check that fails, with an error
 * type and a message for the user. check reads ConnectivityManager and then WifiManager.
 * isWifiNetwork repeats only the WiFi transport test as a Boolean, and getCurrentWifiName reads
 * the SSID on its own. The object keeps no mutable state, so its methods can be called in any
 * order.
 */
package com.lorlavio.classroom.refactor.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.lorlavio.classroom.refactor.core.utils.Logger

/**
 * Android 端投屏环境检测工具
 *
 * 检测当前网络是否满足投屏条件：
 * - 是否存在活跃的网络连接
 * - 是否连接了 WiFi
 * - WiFi 是否已完成验证
 * - WiFi 是否已启用
 *
 * 使用方式：
 * ```kotlin
 * val result = CastEnvironmentChecker.check(context)
 * if (!result.isOk) {
 *     // 显示 result.message 给用户
 * }
 * ```
 */
object CastEnvironmentChecker {

    private const val TAG = "CastEnvironmentChecker"

    /**
     * 投屏环境检测错误类型
     */
    enum class ErrorType {
        /** 不在 WiFi 网络环境下 */
        NOT_WIFI,
        /** 网络未连接或 WiFi 未启用 */
        WIFI_NOT_CONNECTED,
        /** 网络未通过验证 */
        NETWORK_NOT_VALIDATED,
        /** 多播不可用（当前检测流程未使用） */
        MULTICAST_DISABLED,
        /** 未知错误 */
        UNKNOWN
    }

    /**
     * 投屏环境检测结果
     *
     * @param isOk 是否满足投屏条件
     * @param errorType 错误类型（isOk 为 true 时为 null）
     * @param message 供用户查看的错误提示信息
     */
    data class CheckResult(
        val isOk: Boolean,
        val errorType: ErrorType?,
        val message: String?
    )

    /**
     * 检测当前环境是否满足投屏条件
     *
     * 检测顺序：
     * 1. 是否存在活跃的网络连接
     * 2. 是否通过 WiFi 连接
     * 3. WiFi 是否已通过验证
     * 4. WiFi 是否已启用
     *
     * @param context 上下文
     * @return 检测结果
     */
    fun check(context: Context): CheckResult {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * WifiManager is fetched up front but used only by the last step.
         */
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // 第一步：检查是否存在活跃的网络
        val activeNetwork = connectivityManager.activeNetwork
        /**
         * No active network is reported as WIFI_NOT_CONNECTED, the same type as a disabled WiFi,
         * so callers can tell these two cases apart only by the message.
         */
        if (activeNetwork == null) {
            Logger.w(TAG, "网络未连接")
            return CheckResult(
                isOk = false,
                errorType = ErrorType.WIFI_NOT_CONNECTED,
                message = "网络未连接，请检查网络"
            )
        }

        // 第二步：检查是否通过 WiFi 连接
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        if (capabilities == null) {
            Logger.w(TAG, "无法获取网络能力")
            return CheckResult(
                isOk = false,
                errorType = ErrorType.UNKNOWN,
                message = "网络状态异常，请重试"
            )
        }

        /**
         * The transport test runs before the validation test, so a validated cellular network
         * still fails here. For example, a phone on mobile data alone has WIFI false and CELLULAR
         * true, which gives NOT_WIFI with the mobile-network message.
         */
        if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            // isMobile picks only the message text. The error type stays NOT_WIFI, and other
            // transports such as Ethernet get the generic message.
            val isMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            Logger.w(TAG, "非 WiFi 网络，isMobile=$isMobile")
            return CheckResult(
                isOk = false,
                errorType = ErrorType.NOT_WIFI,
                message = if (isMobile) {
                    "当前为移动网络，请切换到 WiFi 后投屏"
                } else {
                    "当前网络不支持投屏，请切换到 WiFi"
                }
            )
        }

        // 第三步：检查 WiFi 是否已通过验证（NET_CAPABILITY_VALIDATED）
        if (!capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            // A WiFi network that Android has not marked as validated, such as one behind a
            // captive login page, stops here even though WiFi is connected.
            Logger.w(TAG, "WiFi 未验证（可能需要登录）")
            return CheckResult(
                isOk = false,
                errorType = ErrorType.NETWORK_NOT_VALIDATED,
                message = "WiFi 未连接互联网，请确认网络可用"
            )
        }

        // 第四步：检查 WiFi 是否启用
        if (!wifiManager.isWifiEnabled) {
            Logger.w(TAG, "WiFi 未启用")
            return CheckResult(
                isOk = false,
                errorType = ErrorType.WIFI_NOT_CONNECTED,
                message = "WiFi 未启用，请开启 WiFi"
            )
        }

        /**
         * Every earlier branch returns, so this point is reached only when all four checks pass.
         */
        Logger.d(TAG, "投屏环境检测通过")

        /**
         * On success both errorType and message are null, so callers should branch on isOk before
         * reading them.
         */
        return CheckResult(isOk = true, errorType = null, message = null)
    }

    /**
     * 判断当前网络是否为 WiFi
     *
     * @param context 上下文
     * @return true 表示当前在 WiFi 网络下
     */
    fun isWifiNetwork(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A missing network or missing capabilities gives false instead of an error result.
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /**
     * 获取当前 WiFi SSID（去除引号）
     *
     * @return WiFi 名称，获取失败时返回 null
     */
    fun getCurrentWifiName(context: Context): String? {
        return try {
            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // connectionInfo can be null, and the whole chain then returns null.
            val ssid = wifiManager.connectionInfo?.ssid
            // The SSID may arrive wrapped in double quotes. removeSurrounding strips one pair only
            // when both ends have a quote, so "\"Lab\"" becomes Lab and an unquoted name is left
            // unchanged.
            ssid?.removeSurrounding("\"")
        } catch (e: Exception) {
            // Any exception while reading is logged and turned into null, which callers cannot
            // tell apart from having no SSID.
            Logger.e(TAG, "获取 WiFi 名称失败: ${e.message}")
            null
        }
    }
}
