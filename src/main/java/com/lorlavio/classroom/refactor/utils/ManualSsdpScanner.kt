/*
 * Finds DLNA media renderers on the local network using SSDP. scan clears the cache and, in a
 * child coroutine, runs doScan. doScan starts receiveResponses, which sends an M-SEARCH from its
 * listening socket and reads replies. About 100 ms later sendSearchRequest sends another request
 * from a separate short-lived socket. Each reply is split into headers, turned into a DlnaDevice
 * and stored in discoveredDevices, keyed by USN or LOCATION. The isScanning flag and the cache are
 * shared object state, so a second scan during a running one returns the current cache instead of
 * starting over.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.SocketTimeoutException
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 手动 SSDP 扫描器
 * 使用 MulticastSocket 发送 M-SEARCH 搜索请求并解析响应
 */
object ManualSsdpScanner {

    private const val TAG = "ManualSsdpScanner"
    private const val SSDP_MULTICAST_ADDRESS = "239.255.255.250"
    private const val SSDP_PORT = 1900
    /**
     * The request targets MediaRenderer devices, and MX: 3 lets them delay replies by up to 3
     * seconds, which matches the 3-second receive timeout below.
     */
    private const val SSDP_SEARCH_MESSAGE = "M-SEARCH * HTTP/1.1\r\n" +
            "HOST: 239.255.255.250:1900\r\n" +
            "MAN: \"ssdp:discover\"\r\n" +
            "MX: 3\r\n" +
            "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n\r\n"

    // 扫描状态
    private var isScanning = false
    /**
     * Set by scan to the child coroutine running doScan; cancel cancels only this job.
     */
    private var scanJob: Job? = null

    // 发现的设备缓存
    private val discoveredDevices = ConcurrentHashMap<String, DlnaDevice>()

    /**
     * 开始扫描设备
     * @param scope 协程作用域，可为空
     * @param timeoutMs 扫描超时时间（毫秒）
     * @return 发现的 DLNA 设备列表
     */
    suspend fun scan(
        timeoutMs: Long = 3000,
        scope: CoroutineScope? = null
    ): List<DlnaDevice> {
        // A concurrent call returns a snapshot of what the running scan has found so far, which
        // may be partial or empty.
        if (isScanning) {
            Logger.d(TAG, "扫描已在进行中，跳过")
            return discoveredDevices.values.toList()
        }

        isScanning = true
        discoveredDevices.clear()

        val scanScope = scope ?: CoroutineScope(Dispatchers.IO + SupervisorJob())

        try {
            // withContext returns only after both the delay and every child launched in its block
            // finish, so timeoutMs is a minimum wait. For example, with timeoutMs 3000 and a reply
            // at 2.9 s, receiving continues until 3 s pass with no packet, around 5.9 s.
            withContext(Dispatchers.IO) {
                // 在子协程中执行接收和发送
                scanJob = launch {
                    doScan(this)
                }

                // 等待扫描完成
                delay(timeoutMs)
            }

            val devices = discoveredDevices.values.toList()
            Logger.d(TAG, "手动扫描完成，找到 ${devices.size} 个设备: ${devices.map { it.name }}")
            return devices
        } catch (e: Exception) {
            // Failures here return an empty list rather than whatever the cache holds, and finally
            // still clears isScanning.
            Logger.e(TAG, "扫描异常: ${e.message}")
            BuglyReportHelper.reportCastError("扫描异常", e)
            return emptyList()
        } finally {
            isScanning = false
        }
    }

    /**
     * 执行实际扫描（在独立协程中）
     */
    private suspend fun doScan(scope: CoroutineScope) {
        // 在后台启动 UDP 监听
        val listenerJob = scope.async(Dispatchers.IO) {
            // The listener starts first, so its socket is open when replies arrive; the 100 ms
            // delay below gives it time to bind.
            receiveResponses()
        }

        // 延迟后发送 SSDP 请求，确保接收器已就绪
        delay(100)
        sendSearchRequest()

        // 等待监听完成
        listenerJob.await()
    }

    /**
     * 发送 SSDP 搜索请求
     */
    private fun sendSearchRequest() {
        var socket: MulticastSocket? = null

        try {
            // Creating the socket unbound, setting reuseAddress and then binding to null gives an
            // ephemeral port on the wildcard address; reuseAddress has to be set before bind.
            socket = MulticastSocket(null)
            socket.reuseAddress = true
            socket.bind(null)
            socket.joinGroup(InetAddress.getByName(SSDP_MULTICAST_ADDRESS))

            val message = SSDP_SEARCH_MESSAGE.toByteArray()
            val packet = DatagramPacket(
                message,
                message.size,
                InetAddress.getByName(SSDP_MULTICAST_ADDRESS),
                SSDP_PORT
            )

            Logger.d(TAG, ">>> SSDP 发送目标: $SSDP_MULTICAST_ADDRESS:$SSDP_PORT")
            Logger.d(TAG, ">>> SSDP 发送内容:\n$SSDP_SEARCH_MESSAGE")

            socket.send(packet)

            Logger.d(TAG, "SSDP 搜索请求已发送")
        } catch (e: Exception) {
            Logger.e(TAG, "发送 SSDP 请求失败: ${e.message}")
            BuglyReportHelper.reportCastError("发送 SSDP 请求失败", e)
        } finally {
            // The socket closes right after sending, so unicast replies sent to its port are not
            // read here; receiveResponses sends its own request from the listening socket to
            // collect them.
            socket?.close()
        }
    }

    /**
     * 接收 SSDP 响应
     */
    private fun receiveResponses() {
        var socket: MulticastSocket? = null

        try {
            socket = MulticastSocket(null)
            socket.reuseAddress = true
            socket.bind(null)
            socket.joinGroup(InetAddress.getByName(SSDP_MULTICAST_ADDRESS))
            // Each receive waits at most 3 s and the wait restarts after every packet, so the loop
            // ends after 3 s of silence or 20 packets.
            socket.soTimeout = 3000 // 3 秒超时

            // 从监听端口发送搜索请求，使单播响应回到此端口
            val message = SSDP_SEARCH_MESSAGE.toByteArray()
            socket.send(DatagramPacket(message, message.size, InetAddress.getByName(SSDP_MULTICAST_ADDRESS), SSDP_PORT))

            // The buffer is reused for every packet, and packets longer than 4096 bytes are
            // truncated to it.
            val buffer = ByteArray(4096)
            val packet = DatagramPacket(buffer, buffer.size)

            Logger.d(TAG, "开始接收 SSDP 响应...")

            var count = 0
            while (count < 20) { // 最多接收 20 个响应
                try {
                    socket.receive(packet)
                    val response = String(packet.data, 0, packet.length)

                    // 日志记录完整的原始响应内容
                    Logger.d(TAG, "<<< SSDP 收到响应 from ${packet.address}:${packet.port} (${packet.length} bytes)")
                    Logger.d(TAG, "<<< SSDP 响应内容:\n$response")

                    // 尝试解析响应
                    val device = parseSsdpResponse(response, packet.address.hostAddress)
                    // Only the first reply for each id is stored; later replies from the same
                    // device are ignored.
                    if (device != null && !discoveredDevices.containsKey(device.id)) {
                        discoveredDevices[device.id] = device
                        Logger.d(TAG, "发现设备: ${device.name} (${device.address})")
                    }

                    // Every received packet counts toward the limit of 20, including ones that
                    // fail to parse or repeat a known device.
                    count++
                } catch (e: SocketTimeoutException) {
                    // 超时退出
                    break
                }
            }

            Logger.d(TAG, "接收完成，共收到 $count 个响应")
        } catch (e: Exception) {
            Logger.e(TAG, "接收 SSDP 响应失败: ${e.message}")
            BuglyReportHelper.reportCastError("接收 SSDP 响应失败", e)
        } finally {
            socket?.close()
        }
    }

    /**
     * 解析 SSDP 响应
     * 根据响应头中的 LOCATION、USN、ST 字段构造设备信息
     */
    private fun parseSsdpResponse(response: String, sourceAddress: String?): DlnaDevice? {
        // A reply without LOCATION gives null and is dropped; header lookup is case-sensitive, so
        // only the spellings tried below match.
        try {
            // 解析 SSDP 响应头
            val headers = parseHeaders(response)

            // LOCATION 字段指向设备描述 XML
            val location = headers["LOCATION"] ?: headers["Location"] ?: return null
            val usn = headers["USN"] ?: headers["Usn"]
            // When there is no ST header, SERVER is used; extractDeviceName splits this value for
            // a name and isTvDevice searches it for keywords.
            val st = headers["ST"] ?: headers["St"] ?: headers["SERVER"]

            // 提取设备名称
            val deviceName = extractDeviceName(location, st, sourceAddress)

            // 提取设备 ID（使用 USN 或 LOCATION）
            val deviceId = usn ?: location

            // 判断是否是投屏设备
            val isTvDevice = isTvDevice(st, location)

            // The address prefers the packet's source address; extractIpFromLocation is used only
            // when that is null.
            return DlnaDevice(
                id = deviceId,
                name = deviceName,
                address = sourceAddress ?: extractIpFromLocation(location),
                isTV = isTvDevice
            )
        } catch (e: Exception) {
            Logger.e(TAG, "解析 SSDP 响应失败: ${e.message}")
            return null
        }
    }

    /**
     * 解析 SSDP 响应头
     */
    private fun parseHeaders(response: String): Map<String, String> {
        val headers = mutableMapOf<String, String>()

        // Splitting on both CRLF and bare LF accepts either line ending; the status line has no
        // colon and is skipped.
        val lines = response.split("\r\n", "\n")
        for (line in lines) {
            val colonIndex = line.indexOf(':')
            if (colonIndex > 0) {
                val key = line.substring(0, colonIndex).trim()
                val value = line.substring(colonIndex + 1).trim()
                headers[key] = value
            }
        }

        return headers
    }

    /**
     * 从 SSDP 响应中提取设备名称
     */
    private fun extractDeviceName(location: String, server: String?, sourceAddress: String?): String {
        // 尝试从 SERVER 头中提取友好名称
        if (server != null) {
            // With at least two space-separated tokens the last one is used, so "Linux/4.9
            // UPnP/1.0 Renderer/2.1" gives "Renderer/2.1"; a single-token URN falls through to the
            // LOCATION host.
            val parts = server.split(' ')
            if (parts.size >= 2) {
                return parts.last()
            }
        }

        // 尝试从 LOCATION 中提取
        try {
            val url = URL(location)
            val host = url.host
            if (host.isNotEmpty()) {
                return host
            }
        } catch (e: Exception) {
            // 忽略
        }

        // Reached when LOCATION does not parse as a URL or has an empty host.
        return sourceAddress ?: "未知设备"
    }

    /**
     * 从 LOCATION URL 中提取 IP 地址
     */
    private fun extractIpFromLocation(location: String): String {
        try {
            val url = URL(location)
            return url.host
        } catch (e: Exception) {
            // A malformed LOCATION gives an empty address.
            return ""
        }
    }

    /**
     * 判断是否是投屏设备（如电视）
     * 排除路由器、交换机等网络设备
     */
    private fun isTvDevice(st: String?, location: String): Boolean {
        // Without ST or SERVER the device is never marked as a TV.
        if (st == null) return false

        val stLower = st.lowercase()
        val locationLower = location.lowercase()

        // 排除路由器、网关等设备
        val excludeKeywords = listOf(
            "router", "gateway", "agent", "switch",
            "access point", "ap", "modem"
        )

        // 检查排除关键词
        val isRouter = excludeKeywords.any {
            // Exclusion matches substrings in both ST and LOCATION and runs first, so a keyword
            // match wins even when mediarenderer is also present.
            stLower.contains(it) || locationLower.contains(it)
        }

        if (isRouter) {
            Logger.d(TAG, "排除非投屏设备: st=$st, location=$location")
            return false
        }

        // 检查投屏设备关键词
        return stLower.contains("mediarenderer") ||
               stLower.contains("dmr") ||
               locationLower.contains("mediarenderer")
    }

    /**
     * 清除设备缓存
     */
    fun clearCache() {
        // isScanning is left unchanged, so a running scan keeps adding to the emptied map.
        discoveredDevices.clear()
        Logger.d(TAG, "设备缓存已清除")
    }

    /**
     * 取消扫描
     */
    fun cancel() {
        scanJob?.cancel()
        // scan still waits out its own delay after the child is cancelled, and clearing the flag
        // now lets a new scan start meanwhile and clear the shared cache.
        isScanning = false
    }

    /**
     * 是否正在扫描
     */
    fun isScanning(): Boolean = isScanning
}
