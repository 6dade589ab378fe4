/*
 * Finds DLNA renderers on the local network and keeps only those whose IPv4 address falls in the
 * phone's current Wi-Fi subnet. searchDevices runs DLNACast.search up to retryCount times and
 * merges results by id. When fewer than three devices were gathered, it falls back to
 * ManualSsdpScanner, and each stage pushes a filtered list to the optional callback. The subnet
 * check masks both the device IP and the phone IP with the DHCP netmask, with the first octet in
 * the lowest byte throughout. lastSearchBssid is the only state kept between calls; a change in it
 * clears the scanner's cache.
 */
package com.lorlavio.classroom.refactor.utils

import android.content.Context
import android.net.wifi.WifiManager
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import com.yinnho.upnpcast.DLNACast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 搜索入口：优先用 DLNACast 库，备用手动 SSDP 补充
 *
 * 搜索到设备数不足 3 个时，自动启动 ManualSsdpScanner 补充扫描
 * 扫描结果按当前WiFi子网过滤，只返回与手机在同一局域网的设备
 */
object DlnaSearchHelper {

    private const val TAG = "DlnaSearchHelper"

    /** 上次搜索时的 WiFi BSSID（MAC），用于检测网络切换 */
    private var lastSearchBssid: String? = null

    /**
     * 搜索设备（带重试机制 + 异常上报）
     * @param timeoutMs 单次搜索超时
     * @param retryCount 重试次数
     * @param onDeviceFound 发现新设备回调（每发现一批设备通知一次，最后调用一次 isLastBatch=true）
     * @return 发现的设备列表（已去重排序）
     */
    suspend fun searchDevices(
        timeoutMs: Long = 5000,
        retryCount: Int = 2,
        onDeviceFound: ((List<DlnaDevice>, Boolean) -> Unit)? = null
    ): List<DlnaDevice> = withContext(Dispatchers.IO) {
        // 检测网络切换，清除旧网络的设备缓存
        val currentBssid = getCurrentBssid()
        // A null BSSID never clears the cache but is still stored, so the next non-null BSSID
        // always counts as a change.
        if (currentBssid != null && currentBssid != lastSearchBssid) {
            Logger.d(TAG, "网络已切换 (上次: $lastSearchBssid, 当前: $currentBssid)，清除旧设备缓存")
            ManualSsdpScanner.clearCache()
        }
        lastSearchBssid = currentBssid

        // 存放所有搜索结果（合并去重）
        val allDevices = mutableListOf<DlnaDevice>()
        // 记录搜索异常次数和空结果次数，用于最终失败时上报详细信息
        var lastError: Exception? = null
        // errorCount and emptyCount only feed the failure summary at the end.
        var errorCount = 0
        var emptyCount = 0

        // Every attempt runs even after a success, so with retryCount 2 two searches are made and
        // their new ids merged; with retryCount 0 the loop is skipped and only the SSDP fallback
        // can find devices.
        repeat(retryCount) { attempt ->
            try {
                Logger.d(TAG, "DLNACast 搜索 (第${attempt + 1}次，timeout=$timeoutMs)")
                val rawDevices: List<DLNACast.Device> = DLNACast.search(timeoutMs)

                if (rawDevices.isNullOrEmpty()) {
                    emptyCount++
                    Logger.d(TAG, "DLNACast 搜索结果为空 (第${attempt + 1}次)")
                    // 本次没结果，稍等再试
                    if (attempt < retryCount - 1) {
                        kotlinx.coroutines.delay(500)
                    }
                } else {
                    // Duplicates within one search are dropped by id, keeping the first, before
                    // ordering by lowercase name.
                    val dlnaDevices = rawDevices.map {
                        DlnaDevice(it.id, it.name, it.address, it.isTV)
                    }.distinctBy { it.id }.sortedBy { it.name.lowercase() }

                    Logger.d(TAG, "DLNACast 搜索成功，找到 ${dlnaDevices.size} 个设备: ${dlnaDevices.map { it.name }}")

                    // 合并去重
                    val newDevices = dlnaDevices.filter { device ->
                        allDevices.none { it.id == device.id }
                    }
                    // Only ids not yet present are appended, so allDevices holds unfiltered
                    // devices from every attempt in arrival order.
                    allDevices.addAll(newDevices)

                    // 按子网过滤当前结果后再回调
                    val filteredDevices = allDevices.filter { isDeviceInSameSubnet(it) }
                    // The callback gets the whole filtered set so far, not just the new devices,
                    // and the flag is true only on the last attempt.
                    onDeviceFound?.invoke(filteredDevices, attempt == retryCount - 1)
                }
            } catch (e: Exception) {
                // A thrown search counts as an error, not as an empty result; the 500 ms pause is
                // skipped after the last attempt.
                errorCount++
                lastError = e
                Logger.e(TAG, "DLNACast 搜索异常 (第${attempt + 1}次): ${e.message}")
                if (attempt < retryCount - 1) {
                    kotlinx.coroutines.delay(500)
                }
            }
        }

        // DLNACast 结果 < 3 个，启动手动 SSDP 补充扫描
        var ssdpFallbackStatus = ""
        // The threshold counts devices before subnet filtering, so three devices on another subnet
        // still suppress the SSDP scan.
        if (allDevices.size < 3) {
            Logger.d(TAG, "库搜索结果较少 (${allDevices.size} 个)，启动手动 SSDP 补充扫描...")
            try {
                val ssdpDevices = ManualSsdpScanner.scan(3000)
                if (ssdpDevices.isNotEmpty()) {
                    ssdpFallbackStatus = "找到${ssdpDevices.size}个"
                    val newSsdpDevices = ssdpDevices.filter { device ->
                        allDevices.none { it.id == device.id }
                    }
                    allDevices.addAll(newSsdpDevices)

                    val filteredDevices = allDevices.distinctBy { it.id }.filter { isDeviceInSameSubnet(it) }.sortedBy { it.name.lowercase() }
                    Logger.d(TAG, "补充扫描完成，合并后共 ${filteredDevices.size} 个设备（已过滤子网）")
                    onDeviceFound?.invoke(filteredDevices, true)
                    // Returns at once, so the code after the fallback runs only when SSDP found
                    // nothing, threw or was skipped.
                    return@withContext filteredDevices
                } else {
                    ssdpFallbackStatus = "无结果"
                }
            } catch (e: Exception) {
                ssdpFallbackStatus = "异常"
                Logger.e(TAG, "手动扫描异常: ${e.message}")
                // A failed fallback is reported but does not stop the search; earlier DLNACast
                // devices are still returned below.
                BuglyReportHelper.reportCastError("手动扫描异常", e)
            }
        }

        // 已有设备时，去重排序并按子网过滤后返回
        if (allDevices.isNotEmpty()) {
            // The filtered list may be empty even though devices were found, if all of them sit on
            // another subnet.
            val filteredDevices = allDevices.distinctBy { it.id }.sortedBy { it.name.lowercase() }.filter { isDeviceInSameSubnet(it) }
            Logger.d(TAG, "子网过滤: ${allDevices.size} -> ${filteredDevices.size} 个设备")
            onDeviceFound?.invoke(filteredDevices, true)
            return@withContext filteredDevices
        }

        // 全部失败，上报完整的异常信息（包括每次搜索的异常统计）
        val failureSummary = buildString {
            // Reached only when neither DLNACast nor SSDP yielded any device.
            append("搜索全部失败: DLNACast重试${retryCount}次")
            if (errorCount > 0) append("(${errorCount}次异常)")
            if (emptyCount > 0) append("(${emptyCount}次空结果)")
            if (ssdpFallbackStatus.isNotEmpty()) append(", SSDP补充:$ssdpFallbackStatus")
        }
        Logger.e(TAG, "$failureSummary, 最后异常: ${lastError?.message}")
        BuglyReportHelper.reportCastError(failureSummary, lastError)
        // Each of the three exits ends with a callback whose flag is true, so a caller always gets
        // a final batch.
        onDeviceFound?.invoke(emptyList(), true)
        emptyList()
    }

    /**
     * 搜索设备（无回调）
     */
    suspend fun searchDevices(
        timeoutMs: Long = 5000,
        retryCount: Int = 2
    ): List<DlnaDevice> = searchDevices(timeoutMs, retryCount, null)

    /**
     * 单次搜索（只调用一次 DLNACast，不重试、不做子网过滤）
     */
    suspend fun searchDevicesOnce(timeoutMs: Long = 5000): List<DlnaDevice> = withContext(Dispatchers.IO) {
        // Any exception from the search is reported and turned into an empty list.
        try {
            Logger.d(TAG, "单次搜索设备 (timeout=$timeoutMs)")
            val rawDevices: List<DLNACast.Device> = DLNACast.search(timeoutMs)

            if (rawDevices.isNullOrEmpty()) {
                Logger.d(TAG, "单次搜索结果为空")
                emptyList()
            } else {
                val devices = rawDevices.map { device ->
                    DlnaDevice(device.id, device.name, device.address, device.isTV)
                }.distinctBy { it.id }.sortedBy { it.name.lowercase() }
                Logger.d(TAG, "单次搜索成功，找到 ${devices.size} 个设备")
                devices
            }
        } catch (e: Exception) {
            Logger.e(TAG, "单次搜索异常: ${e.message}")
            BuglyReportHelper.reportCastError("单次搜索异常", e)
            emptyList()
        }
    }

    /**
     * 获取当前WiFi的BSSID（路由器MAC），用于检测网络切换
     */
    private fun getCurrentBssid(): String? {
        return try {
            val context = MyApplication.instance().applicationContext
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // A null connectionInfo yields null, which searchDevices treats as no network change.
            @Suppress("DEPRECATION")
            wifiManager.connectionInfo?.bssid
        } catch (e: Exception) {
            Logger.e(TAG, "获取 BSSID 失败: ${e.message}")
            null
        }
    }

    /**
     * 获取当前WiFi子网的网络地址（IP & 掩码，以整数字符串表示）
     * 用于过滤不同子网的设备
     */
    private fun getCurrentSubnetPrefix(): String? {
        return try {
            val context = MyApplication.instance().applicationContext
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo ?: return null
            val ipInt = wifiInfo.ipAddress
            // DhcpInfo 可获取子网掩码
            @Suppress("DEPRECATION")
            val dhcpInfo = wifiManager.dhcpInfo ?: return null
            val maskInt = dhcpInfo.netmask
            // 计算网络地址：IP & 掩码
            val networkInt = ipInt and maskInt
            val ipStr = intToIp(ipInt)
            val maskStr = intToIp(maskInt)
            val networkStr = networkInt.toString()
            Logger.d(TAG, "当前子网: ip=$ipStr, netmask=$maskStr, prefix=$networkStr")
            networkStr
        } catch (e: Exception) {
            Logger.e(TAG, "获取子网失败: ${e.message}")
            null
        }
    }

    /**
     * 检查设备IP是否与当前WiFi子网一致
     * 设备无IP地址时默认放行（避免误过滤）
     */
    internal fun isDeviceInSameSubnet(device: DlnaDevice): Boolean {
        // 优先使用 address 字段，为空时从 id 中提取 IP
        val deviceIp = device.address.takeIf { it.isNotBlank() }
            ?: extractIpFromString(device.id)

        // The IP comes from address, or else from the first dotted quad found in id; with neither,
        // the device is kept.
        if (deviceIp.isBlank()) {
            Logger.d(TAG, "设备 ${device.name} 无 IP 地址，默认放行")
            return true
        }

        val currentNetwork = getCurrentSubnetPrefix() ?: run {
            // 获取失败，默认放行
            Logger.d(TAG, "无法获取子网信息，默认放行设备 ${device.name}")
            return true
        }

        // A string that is not four numeric parts gives null and keeps the device. Otherwise the
        // device IP is masked with the netmask read again from dhcpInfo, the same source
        // getCurrentSubnetPrefix uses, so both sides are masked alike.
        val deviceIpInt = ipToInt(deviceIp)
        return if (deviceIpInt != null) {
            val context = MyApplication.instance().applicationContext
            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val networkInt = wifiManager.dhcpInfo?.netmask?.let { deviceIpInt and it } ?: run {
                Logger.d(TAG, "无法获取子网掩码，默认放行设备 ${device.name}")
                return true
            }
            val deviceNetwork = networkInt.toString()
            val match = deviceNetwork == currentNetwork
            if (!match) {
                Logger.d(TAG, "设备 ${device.name} (${deviceIp}) 不在同一子网，已过滤")
            }
            match
        } else {
            Logger.d(TAG, "设备 IP 格式异常: $deviceIp，默认放行")
            true
        }
    }

    private fun extractIpFromString(str: String): String {
        val ipPattern = Regex("""(\d{1,3}\.\d{1,3}\.\d{1,3}\.\d{1,3})""")
        return ipPattern.find(str)?.groupValues?.getOrNull(1) ?: ""
    }

    private fun ipToInt(ip: String): Int? {
        return try {
            val parts = ip.split(".")
            if (parts.size != 4) return null
            var result = 0
            for (i in 0..3) {
                val part = parts[i].toInt().coerceIn(0, 255)
                result = result or (part shl (i * 8))
            }
            result
        } catch (e: Exception) { null }
    }

    private fun intToIp(ip: Int): String {
        return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
    }
}
