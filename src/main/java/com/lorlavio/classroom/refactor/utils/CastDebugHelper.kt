/*
 * Diagnoses and performs DLNA casting by hand, sending UPnP AVTransport SOAP requests over plain
 * HttpURLConnection. Both suspend entry points resolve the device IP and description XML, either
 * from a URL inside the device ID or by probing common ports. They then regex-parse the
 * AVTransport control URL and send SetAVTransportURI and Play in several metadata, envelope and
 * header variants across AVTransport versions 1 to 3. A successful cast stores activeSession,
 * which the manual play-control and query methods read. Those methods return false or null until a
 * cast has succeeded, and they block the calling thread, whereas diagnose and manualCastToDevice
 * switch to Dispatchers.IO.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 投屏调试助手 - 在真实环境中诊断 DLNA 投屏失败问题
 * 
 * 使用方法：
 *   CastDebugHelper.diagnose(device, "http://your-video.m3u8")
 */
object CastDebugHelper {
    
    private const val TAG = "CastDebugHelper"
    
    // 测试用的公开 MP4 视频（验证设备是否支持 MP4 格式）
    const val TEST_MP4_URL = "http://vjs.zencdn.net/v/oceans.mp4"

    // ==================== URL 切换配置 ====================

    /**
     * 调试开关：投屏时是否用 MP4 测试视频 URL 替代实际的 M3U8 流媒体 URL。
     *
     * - true  → M3U8 流媒体 URL 替换为测试视频（排查设备兼容性问题）
     * - false → 始终投实际 URL
     */
    var debugCastWithMp4: Boolean = false

    /**
     * 根据 [debugCastWithMp4] 开关，返回最终实际投屏的 URL。
     *
     * - 开关开启且为 M3U8 URL → 返回 [TEST_MP4_URL]
     * - 其他情况 → 返回 [originalUrl]（原样返回）
     *
     * @param originalUrl 从 Bilibili 等源解析到的原始 URL
     * @return 最终实际投屏的 URL
     */
    fun getCastUrl(originalUrl: String): String {
        // With the switch off, every URL passes through unchanged, whatever its format.
        if (!debugCastWithMp4) {
            return originalUrl
        }

        // 如果是流媒体格式（避免已经是 MP4 却再替换）
        val lower = originalUrl.lowercase()
        // Matching is case-insensitive and covers a bare ".m3u8" ending or a query after it. For
        // example, "a/b.M3U8?t=1" is replaced, while "a/b.m3u8#x" and "a/b.mp4" are returned as
        // given.
        val isStreamUrl = lower.endsWith(".m3u8") || lower.contains(".m3u8?")

        return if (isStreamUrl) {
            TEST_MP4_URL
        } else {
            // 非流媒体 URL（如本地 MP4 或其他格式），保持原样
            originalUrl
        }
    }

    // 当前活跃的手动投屏会话（用于播放控制 SOAP 调用）
    @Volatile
    var activeSession: ManualCastSession? = null
        private set

    // 尝试的不同 AVTransport 版本号
    private val AV_TRANSPORT_VERSIONS = listOf(
        "urn:schemas-upnp-org:service:AVTransport:1",
        "urn:schemas-upnp-org:service:AVTransport:2",
        "urn:schemas-upnp-org:service:AVTransport:3"
    )

    /**
     * 诊断数据类（用于解析 description.xml）
     */
    private data class UpnpService(
        var serviceType: String,
        val serviceId: String,
        val controlUrl: String,
        val eventSubUrl: String,
        val scpdUrl: String
    )

    /**
     * Remembers the absolute control URL and the AVTransport serviceType version that the device
     * accepted, so that later Play/Pause/Seek calls use the same namespace and SOAPAction.
     */
    data class ManualCastSession(
        val controlUrl: String,
        val serviceType: String,
        val deviceName: String,
        val deviceIp: String
    )

    // ==================== 诊断方法 ====================
    
    /**
     * 完整诊断 - 在投屏前调用，找出问题原因
     */
    suspend fun diagnose(device: DlnaDevice, url: String) = withContext(Dispatchers.IO) {
        
        // The device's address wins; otherwise the first dotted-quad found in the ID is used. A
        // blank result means no probing is possible.
        val deviceIp = device.address.ifBlank { extractIpFromId(device.id) }
        if (deviceIp.isBlank()) {
            Logger.e(TAG, "无法解析设备 IP，诊断终止")
            return@withContext
        }
        
        // 1. 从 device ID 提取 description.xml URL
        val descUrl = extractDescUrl(device.id)
        
        // 2. 获取并分析 description.xml
        if (descUrl != null) {
            // With a URL in the ID, only that URL is analysed; port probing happens only when the
            // ID carries no http(s) URL at all.
            fetchAndAnalyzeDescXml(descUrl)
        } else {
            // 如果找不到，尝试常见路径
            findAndAnalyzeDescXml(deviceIp)
        }
        
        // 3. 视频 URL 可访问性检查
        checkUrlAccessible(url)
    }
    
    /**
     * 从设备 ID 提取完整的 description.xml URL
     */
    private fun extractDescUrl(deviceId: String): String? {
        // Takes the first http or https run up to whitespace, so the URL must be the last token or
        // be followed by a space. If the ID holds several URLs, only the first is used.
        val regex = Regex("""(https?://[^\s]+)""")
        val match = regex.find(deviceId)
        return match?.groupValues?.getOrNull(1)
    }
    
    /**
     * Logs only and returns nothing. It runs fetch, AVTransport extraction, a TCP reachability
     * check of the control endpoint, and then live SOAP test calls. Any exception along the way
     * ends the analysis with a single log line.
     */
    private fun fetchAndAnalyzeDescXml(descUrl: String) {
        try {
            val xml = httpGet(descUrl) ?: run {
                Logger.e(TAG, "  无法获取设备描述 XML: $descUrl")
                return
            }
            
            // The pair holds the absolute control URL first and the matched serviceType second.
            val avtService = extractAvTransport(xml, descUrl)
            
            if (avtService != null) {
                val (controlUrl, serviceType) = avtService
                // Host and port come from the control URL, falling back to the description URL
                // when the control URL cannot be parsed or has no host.
                val host = extractHost(controlUrl, descUrl)
                val port = extractPort(controlUrl, descUrl)
                
                if (host != null && port != null) {
                    // A 2-second TCP connect comes before any SOAP call, so an unreachable
                    // endpoint is reported as such instead of as a SOAP timeout.
                    if (tcpPing(host, port, 2000)) {
                        testSoapRequest(controlUrl, serviceType)
                    } else {
                        Logger.e(TAG, "  ✗ 控制端点不可达！这就是投屏失败的原因！")
                    }
                }
            } else {
                Logger.e(TAG, "  ✗ 未找到 AVTransport 服务！设备描述中没有投屏服务！")
            }
        } catch (e: Exception) {
            Logger.e(TAG, "  分析描述 XML 异常: ${e.message}")
        }
    }
    
    /**
     * Probes a fixed list of port/path pairs in order, accepting the first body that contains a
     * serviceType tag and handing that URL to fetchAndAnalyzeDescXml, which downloads it again.
     */
    private fun findAndAnalyzeDescXml(deviceIp: String) {
        // 常用 UPnP 描述 XML 路径
        val commonPaths = listOf(
            80 to "/description.xml",
            8080 to "/description.xml",
            2869 to "/upnphost/udhisapi.dll?content=uuid:",
            5000 to "/description.xml",
            1900 to "/",
            49494 to "/description.xml",
            49152 to "/description.xml",
            49153 to "/description.xml",
            49154 to "/description.xml",
        )
        
        var found = false
        for ((port, path) in commonPaths) {
            // A port is skipped when a 1-second TCP connect fails; once a description has been
            // found, the remaining pairs are skipped as well.
            if (!tcpPing(deviceIp, port, 1000) || found) continue
            val url = "http://$deviceIp:$port$path"
            try {
                val xml = httpGet(url)
                // Requiring "<serviceType>" filters out non-UPnP pages served with 200 on the same
                // port.
                if (xml != null && xml.contains("<serviceType>")) {
                    fetchAndAnalyzeDescXml(url)
                    found = true
                }
            } catch (e: Exception) { }
        }
        
        if (!found) {
            Logger.e(TAG, "  ✗ 所有常见端口上都找不到设备描述 XML")
        }
    }
    
    /** 提取 AVTransport 服务的 controlURL 和 serviceType */
    private fun extractAvTransport(xml: String, descUrl: String): Pair<String, String>? {
        // The serviceType must directly follow an opening service tag (whitespace allowed).
        // DOT_MATCHES_ALL lets the lazy .*? cross newlines to the first controlURL after it.
        val pattern = Regex(
            "<service>\\s*<serviceType>(urn:schemas-upnp-org:service:AVTransport:\\d+)</serviceType>" +
            ".*?<controlURL>(.*?)</controlURL>",
            RegexOption.DOT_MATCHES_ALL
        )
        val match = pattern.find(xml) ?: return null
        val serviceType = match.groupValues[1]
        val rawUrl = match.groupValues[2]
        
        // Resolves the control URL. Values starting with "http" are kept. A leading "/" resolves
        // against the host root of descUrl, so "/ctl" under a description at port 49152 becomes
        // that host and port plus "/ctl". Other values are appended to descUrl's directory. The
        // "//" after the scheme is collapsed to "/" and then restored by turning ":/" back into
        // "://".
        val controlUrl = if (rawUrl.startsWith("http")) {
            rawUrl
        } else if (rawUrl.startsWith("/")) {
            // 以 / 开头的路径 -> 相对于 description URL 的主机根
            URL(URL(descUrl), rawUrl).toString()
        } else {
            // 相对路径 -> 拼接到 description URL 的目录
            val baseUrl = descUrl.substringBeforeLast("/")
            "$baseUrl/$rawUrl".replace("//", "/").replace(":/", "://")
        }
        
        // The control URL comes first and the serviceType second; callers destructure in that
        // order.
        return Pair(controlUrl, serviceType)
    }
    
    /** 测试 SOAP 请求 */
    private fun testSoapRequest(controlUrl: String, serviceType: String) {
        // 测试 SetAVTransportURI（带 DIDL-Lite 元数据）
        val soapTest1 = sendSoap(
            controlUrl, serviceType, "SetAVTransportURI",
            """
            <InstanceID>0</InstanceID>
            <CurrentURI>${TEST_MP4_URL}</CurrentURI>
            <CurrentURIMetaData>${escapeXml("""<DIDL-Lite xmlns="urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/"
          xmlns:dc="http://purl.org/dc/elements/1.1/"
          xmlns:upnp="urn:schemas-upnp-org:metadata-1-0/upnp/">
    <item id="0" parentID="0" restricted="0">
        <dc:title>测试视频</dc:title>
        <upnp:class>object.item.videoItem</upnp:class>
        <res protocolInfo="http-get:*:video/mp4:*">${TEST_MP4_URL}</res>
    </item>
</DIDL-Lite>""")}</CurrentURIMetaData>
        """.trimIndent(),
            logFullError = true
        )
        
        // Runs a fixed test sequence. With full DIDL-Lite accepted, it goes straight to Play. With
        // DIDL-Lite rejected, it retries with empty metadata and sends Play only if that retry
        // returns 200. Every request targets the test MP4, not the caller's URL.
        if (!soapTest1) {
            Logger.e(TAG, "  ✗ SetAVTransportURI (带 DIDL-Lite) 失败！设备拒绝 DIDL-Lite 元数据！")
            
            // 测试 SetAVTransportURI（空元数据）
            val soapTest2 = sendSoap(
                controlUrl, serviceType, "SetAVTransportURI",
                """<InstanceID>0</InstanceID>
<CurrentURI>${TEST_MP4_URL}</CurrentURI>
<CurrentURIMetaData></CurrentURIMetaData>""",
                logFullError = true
            )
            // Play is attempted only after a 200 for SetAVTransportURI, because a device has
            // nothing to play without a URI set.
            if (soapTest2) {
                val soapTest3 = sendSoap(
                    controlUrl, serviceType, "Play",
                    """<InstanceID>0</InstanceID>
<Speed>1</Speed>"""
                )
                if (!soapTest3) {
                    Logger.e(TAG, "  ✗ Play 失败！")
                }
            } else {
                Logger.e(TAG, "  ✗ 空元数据也失败！需要进一步定位！")
            }
            // The early return keeps the second Play below from running after the fallback branch
            // already handled Play.
            return
        }
        
        // Reached only when the DIDL-Lite variant returned 200.
        val soapTest3 = sendSoap(
            controlUrl, serviceType, "Play",
            """<InstanceID>0</InstanceID>
<Speed>1</Speed>"""
        )
        if (!soapTest3) {
            Logger.e(TAG, "  ✗ Play 失败！SetAVTransportURI 成功但 Play 被设备拒绝！")
        }
    }
    
    /** 发送 SOAP 请求，返回是否成功 */
    private fun sendSoap(
        controlUrl: String,
        serviceType: String,
        action: String,
        bodyArgs: String,
        logFullError: Boolean = false
    ): Boolean {
        return try {
            // The placeholder is replaced after trimIndent so that bodyArgs, whose own lines may
            // be indented less, does not lower the common indent that trimIndent strips from the
            // envelope lines.
            val soapBody = """
                <?xml version="1.0" encoding="utf-8" standalone="yes"?>
                <s:Envelope s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/"
                            xmlns:s="http://schemas.xmlsoap.org/soap/envelope/">
                    <s:Body>
                        <u:$action xmlns:u="$serviceType">
                            {bodyArgs}
                        </u:$action>
                    </s:Body>
                </s:Envelope>
            """.trimIndent().replace("{bodyArgs}", bodyArgs)
            
            // UPnP SOAPAction is the quoted serviceType and action joined by "#", e.g.
            // "…AVTransport:1#Play" in quotes.
            val soapAction = "\"$serviceType#$action\""
            
            val conn = URL(controlUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 3000
            conn.readTimeout = 5000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8")
            conn.setRequestProperty("SOAPAction", soapAction)
            conn.setRequestProperty("User-Agent", "UPnPCast/1.0")
            
            // Writing the body opens the connection; reading responseCode below sends the request
            // and waits for the status.
            OutputStreamWriter(conn.outputStream, Charsets.UTF_8).use { writer ->
                writer.write(soapBody)
            }
            
            // Only an exact 200 counts as success; any other status, including other 2xx codes,
            // returns false.
            val code = conn.responseCode
            
            if (code == 200) {
                conn.disconnect()
                true
            } else {
                var errMsg = ""
                try {
                    // errorStream may be null when the device sends no body, which leaves errMsg
                    // empty and suppresses the error dump.
                    errMsg = conn.errorStream?.let { BufferedReader(InputStreamReader(it)).readText() } ?: ""
                } catch (e: Exception) { }
                Logger.e(TAG, "  SOAP $action → HTTP $code")
                if (errMsg.isNotBlank()) {
                    // Full responses are logged line by line only when requested; otherwise the
                    // first 400 characters are logged.
                    if (logFullError) {
                        errMsg.lines().forEach { Logger.e(TAG, "  $it") }
                    } else {
                        Logger.e(TAG, "  错误响应: ${errMsg.take(400)}")
                    }
                }
                conn.disconnect()
                false
            }
        } catch (e: Exception) {
            Logger.e(TAG, "  SOAP $action 异常: ${e.message}")
            false
        }
    }
    

    // ==================== 主投屏方法 ====================

    /**
     * 手动 DLNA 投屏 - 完整的 SOAP 调用流程
     * 
     * 流程：
     * 1. 尝试从设备 ID 提取 description.xml URL → 2. 回退到端口扫描 → 
     * 3. 解析 AVTransport 服务 → 4. 构造 DIDL-Lite 元数据 → 
     * 5. SetAVTransportURI → 6. Play
     * 
     * 自动适配：尝试不同 AVTransport 版本号和 SOAP 格式
     * 
     * @return true = 投屏指令发送成功（SetAVTransportURI + Play 都 HTTP 200）
     */
    suspend fun manualCastToDevice(device: DlnaDevice, url: String): Boolean {
        // Returns true only after some SetAVTransportURI and Play both got HTTP 200. That may be
        // for the test MP4 in the second loop, in which case the device plays the test video, not
        // url.
        return withContext(Dispatchers.IO) {
            val deviceIp = device.address.ifBlank { extractIpFromId(device.id) }
            if (deviceIp.isBlank()) {
                Logger.e(TAG, "无法解析设备 IP")
                return@withContext false
            }
            
            // 第 1 步：获取 description.xml（先从 ID 提取，失败再扫端口）
            var descUrl = extractDescUrl(device.id)
            // If the URL from the ID yields no 200 body, the ports are scanned instead, so a stale
            // ID URL does not block casting.
            val descXml: String? = if (descUrl != null) {
                val xml = httpGet(descUrl)
                if (xml != null) {
                    xml
                } else {
                    Logger.e(TAG, "  ✗ 从 ID 提取的 URL 获取失败，扫描端口...")
                    // 回退：扫常见端口
                    val scanResult = scanPortsForDescXml(deviceIp)
                    // descUrl is replaced by the scanned URL so that relative control URLs resolve
                    // against the description that was actually read.
                    if (scanResult != null) descUrl = scanResult.second
                    scanResult?.first
                }
            } else {
                val scanResult = scanPortsForDescXml(deviceIp)
                if (scanResult != null) descUrl = scanResult.second
                scanResult?.first
            }
            
            if (descXml == null) {
                Logger.e(TAG, "✗ 无法获取设备描述 XML！投屏失败！")
                return@withContext false
            }
            
            // 第 2 步：解析 AVTransport 服务
            val services = parseAllServices(descXml, descUrl ?: "")
            // Picks the first service whose type contains "AVTransport", whatever its version
            // number.
            val avtService = services.find { it.serviceType.contains("AVTransport") }
            
            if (avtService == null) {
                Logger.e(TAG, "✗ 设备描述中无 AVTransport 服务！")
                return@withContext false
            }
            
            // 第 3 步：依次尝试不同 AVTransport 版本
            val tested = mutableSetOf<String>()
            var currentVersion = avtService.serviceType
            
            while (true) {
                tested.add(currentVersion)
                val controlUrl = avtService.controlUrl
                
                // 停止当前播放
                sendSoapClean(controlUrl, currentVersion, "Stop", "<InstanceID>0</InstanceID>")
                
                val setResult = trySetUriWithAllFormats(controlUrl, currentVersion, url)
                // The tri-state result: true means Set and Play succeeded, false means Set
                // succeeded but Play did not, and null means no Set variant got 200.
                if (setResult == true) {
                    this@CastDebugHelper.activeSession = ManualCastSession(
                        controlUrl = controlUrl,
                        serviceType = currentVersion,
                        deviceName = device.name,
                        deviceIp = deviceIp
                    )
                    return@withContext true
                }
                
                // A Play failure is logged but does not end the loop; the next version is still
                // tried.
                if (setResult == false) {
                    Logger.e(TAG, "  SetAVTransportURI 成功但 Play 失败")
                }

                val nextVersion = AV_TRANSPORT_VERSIONS.firstOrNull { it !in tested }
                if (nextVersion == null) {
                    break
                }
                currentVersion = nextVersion
            }
            
            // 第 4 步：退回 MP4 测试视频用于诊断设备能力
            tested.clear()
            currentVersion = avtService.serviceType
            
            while (true) {
                tested.add(currentVersion)
                val controlUrl = avtService.controlUrl
                
                sendSoapClean(controlUrl, currentVersion, "Stop", "<InstanceID>0</InstanceID>")
                
                val testResult = trySetUriWithAllFormats(
                    controlUrl,
                    currentVersion,
                    this@CastDebugHelper.TEST_MP4_URL
                )
                if (testResult == true) {
                    this@CastDebugHelper.activeSession = ManualCastSession(
                        controlUrl = controlUrl,
                        serviceType = currentVersion,
                        deviceName = device.name,
                        deviceIp = deviceIp
                    )
                    return@withContext true
                }

                // Unlike the first loop, a failed Play with the test video ends casting at once
                // instead of trying more versions.
                if (testResult == false) {
                    return@withContext false
                }

                val nextVersion = AV_TRANSPORT_VERSIONS.firstOrNull { it !in tested }
                if (nextVersion == null) {
                    break
                }
                currentVersion = nextVersion
            }
            
            Logger.e(TAG, "========== 所有方案都失败，无法投屏 ==========")
            return@withContext false
        }
    }

    // ==================== 内部工具方法 ====================

    /**
     * 尝试多种 DIDL-Lite MetaData 格式来 SetAVTransportURI + Play
     * @return true = 成功, false = SetAVTransportURI 成功但 Play 失败, null = 全部失败（继续尝试下一个版本）
     */
    private fun trySetUriWithAllFormats(
        controlUrl: String,
        serviceType: String,
        uri: String
    ): Boolean? {
        // Three bodies are tried in order: full DIDL-Lite, empty metadata, and no metadata
        // element. The URI is XML-escaped in CurrentURI. Inside DIDL-Lite it is escaped once in
        // res and again with the whole document, so "&" travels as "&amp;amp;" and decodes back to
        // "&amp;" inside the metadata.
        val metadataFormats = listOf(
            // 格式 A: 完整 DIDL-Lite
            "带 DIDL-Lite" to """
                <InstanceID>0</InstanceID>
                <CurrentURI>${escapeXml(uri)}</CurrentURI>
                <CurrentURIMetaData>${escapeXml("""<DIDL-Lite xmlns="urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/" xmlns:dc="http://purl.org/dc/elements/1.1/" xmlns:upnp="urn:schemas-upnp-org:metadata-1-0/upnp/"><item id="0" parentID="0" restricted="0"><dc:title>Video</dc:title><upnp:class>object.item.videoItem</upnp:class><res protocolInfo="http-get:*:video/*:*">${escapeXml(uri)}</res></item></DIDL-Lite>""")}</CurrentURIMetaData>
            """.trimIndent(),
            // 格式 B: 空 MetaData
            "空元数据" to """
                <InstanceID>0</InstanceID>
                <CurrentURI>${escapeXml(uri)}</CurrentURI>
                <CurrentURIMetaData></CurrentURIMetaData>
            """.trimIndent(),
            // 格式 C: 不带 MetaData 标签
            "不传元数据" to """
                <InstanceID>0</InstanceID>
                <CurrentURI>${escapeXml(uri)}</CurrentURI>
            """.trimIndent(),
        )
        
        // Each format is sent with up to six envelope/header variants, so up to 18
        // SetAVTransportURI POSTs are made. The first 200 stops the search: Play then gets its own
        // six variants, and the method returns true or false without trying later formats.
        for ((formatName, bodyArgs) in metadataFormats) {
            val attempts = buildSoapAttempts(serviceType, "SetAVTransportURI", bodyArgs)
            for (attempt in attempts) {
                val success = sendSoapVariant(controlUrl, serviceType, "SetAVTransportURI", attempt)
                // HTTP errors (false) and network exceptions (null) from sendSoapVariant are both
                // treated as failure here.
                if (success == true) {
                    val playAttempts = buildSoapAttempts(
                        serviceType,
                        "Play",
                        "<InstanceID>0</InstanceID>\n<Speed>1</Speed>"
                    )
                    var playSuccess = false
                    for (playAttempt in playAttempts) {
                        val playResult = sendSoapVariant(controlUrl, serviceType, "Play", playAttempt)
                        if (playResult == true) {
                            playSuccess = true
                            break
                        }
                    }
                    if (playSuccess) {
                        return true
                    }
                    return false
                }
            }
        }
        return null
    }
    
    /** 纯 SOAP 发送（不记录错误日志，用于清理操作如 Stop）*/
    private fun sendSoapClean(controlUrl: String, serviceType: String, action: String, bodyArgs: String) {
        try {
            val soapBody = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<s:Body><u:$action xmlns:u=\"$serviceType\">$bodyArgs</u:$action></s:Body></s:Envelope>"
            val conn = URL(controlUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 3000; conn.readTimeout = 5000
            conn.requestMethod = "POST"; conn.doOutput = true
            conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8")
            conn.setRequestProperty("SOAPAction", "\"$serviceType#$action\"")
            conn.setRequestProperty("Connection", "close")
            conn.outputStream.use { it.write(soapBody.toByteArray(Charsets.UTF_8)) }
            // Reading the status is what actually sends the request and waits for the reply.
            conn.responseCode  // 触发请求执行
            conn.disconnect()
        } catch (e: Exception) { }
    }
    
    /**
     * 构造 SOAP 请求的不同格式变体
     *
     * @return 规范化为 SoapAttempt 列表
     */
    private fun buildSoapAttempts(
        serviceType: String,
        action: String,
        bodyArgs: String
    ): List<SoapAttempt> {
        // SOAP Envelope 格式变体
        val envelopeVariants = listOf(
            "标准 UPnP (无 encodingStyle)" to
                    "<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>" +
                    "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                    "<s:Body><u:$action xmlns:u=\"$serviceType\">$bodyArgs</u:$action></s:Body></s:Envelope>",
            "带 encodingStyle" to
                    "<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?>" +
                    "<s:Envelope s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\" " +
                    "xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                    "<s:Body><u:$action xmlns:u=\"$serviceType\">$bodyArgs</u:$action></s:Body></s:Envelope>",
            "不带 standalone" to
                    "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                    "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                    "<s:Body><u:$action xmlns:u=\"$serviceType\">$bodyArgs</u:$action></s:Body></s:Envelope>",
        )

        // HTTP Header 变体
        val headerVariants = listOf(
            "text/xml + SOAPAction" to mapOf(
                "Content-Type" to "text/xml; charset=utf-8",
                "SOAPAction" to "\"$serviceType#$action\"",
            ),
            "text/xml 无 SOAPAction" to mapOf(
                "Content-Type" to "text/xml; charset=utf-8",
            ),
            "application/xml + SOAPAction" to mapOf(
                "Content-Type" to "application/xml; charset=utf-8",
                "SOAPAction" to "\"$serviceType#$action\"",
            ),
            "text/xml 无charset + SOAPAction" to mapOf(
                "Content-Type" to "text/xml",
                "SOAPAction" to "\"$serviceType#$action\"",
            ),
        )

        // 每种 envelope 搭配第一种 header，再用标准 envelope 搭配其余 header
        val attempts = mutableListOf<SoapAttempt>()
        // The three envelopes are each paired with the first header set (text/xml with
        // SOAPAction). The standard envelope is then paired with each of the other three header
        // sets, giving six attempts in a fixed order, below the nine-attempt cap.
        for ((envLabel, soapBody) in envelopeVariants) {
            if (attempts.size >= 9) break // 最多 9 种组合
            val defaultHeader = headerVariants.first()
            attempts.add(
                SoapAttempt(
                    label = "$envLabel + ${defaultHeader.first}",
                    soapBody = soapBody,
                    extraHeaders = defaultHeader.second
                )
            )
        }
        // The second group reuses the envelope without encodingStyle; only the headers vary.
        val standardBody = envelopeVariants.first().second
        for ((hdrLabel, extraHeaders) in headerVariants.drop(1)) {
            if (attempts.size >= 9) break
            attempts.add(
                SoapAttempt(
                    label = "标准 UPnP + $hdrLabel",
                    soapBody = standardBody,
                    extraHeaders = extraHeaders
                )
            )
        }
        return attempts
    }
    
    /** SOAP 尝试参数 */
    private data class SoapAttempt(
        val label: String,
        val soapBody: String,
        val extraHeaders: Map<String, String> = emptyMap(),
        val omitSoapAction: Boolean = false
    )

    /** 发送单个 SOAP 变体 */
    private fun sendSoapVariant(
        controlUrl: String,
        serviceType: String,
        action: String,
        attempt: SoapAttempt
    ): Boolean? {
        /**
         * Returns true for HTTP 200 and false for any other status. It returns null only when an
         * exception is thrown (bad URL, refused connection, timeout). This lets callers tell a
         * rejected request from an unreachable device.
         */
        return try {
            val conn = URL(controlUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 3000
            conn.readTimeout = 5000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("User-Agent", "UPnPCast/1.0")
            conn.setRequestProperty("Connection", "close")

            // 设置额外 Header（关键！包括 SOAPAction 等）
            val hasSoapAction = attempt.extraHeaders.containsKey("SOAPAction")
            // Headers from the variant are applied after User-Agent and Connection, so a variant
            // carrying either key would override those defaults.
            for ((key, value) in attempt.extraHeaders) {
                conn.setRequestProperty(key, value)
            }

            conn.outputStream.use { it.write(attempt.soapBody.toByteArray(Charsets.UTF_8)) }

            val code = conn.responseCode
            if (code == 200) {
                conn.disconnect()
                true
            } else {
                // 尝试读取错误响应
                var errMsg: String? = null
                try {
                    errMsg = conn.errorStream?.let {
                        BufferedReader(InputStreamReader(it, Charsets.UTF_8)).readText()
                    }
                } catch (_: Exception) {}
                Logger.e(TAG, "    ✗ ${attempt.label} → HTTP $code")
                Logger.e(TAG, "      请求 URL: $controlUrl")
                val sentCT = attempt.extraHeaders["Content-Type"]
                Logger.e(TAG, "      Content-Type: ${sentCT ?: "无"}")
                Logger.e(TAG, "      SOAPAction: ${if (hasSoapAction) attempt.extraHeaders["SOAPAction"] else "(未发送)"}")
                Logger.e(TAG, "      请求体: ${attempt.soapBody}")
                if (!errMsg.isNullOrBlank()) {
                    Logger.e(TAG, "      错误响应 (${errMsg.length} 字符):")
                    errMsg.lines().forEach { Logger.e(TAG, "      │ $it") }
                }
                conn.disconnect()
                false
            }
        } catch (e: Exception) {
            Logger.e(TAG, "    ✗ ${attempt.label} 网络异常: ${e.message}")
            null
        }
    }
    
    /** 扫描常见端口获取 description.xml */
    private fun scanPortsForDescXml(deviceIp: String): Pair<String, String>? {
        // Ports are probed in list order with a 1-second TCP connect. On each open port, both
        // paths are fetched. Unlike findAndAnalyzeDescXml, any 200 body is accepted without
        // checking its content. The pair returned is the body first and its URL second.
        val commonPorts = listOf(80, 8080, 2869, 5000, 49494, 49152, 49153, 49154, 39520)
        for (port in commonPorts) {
            if (!tcpPing(deviceIp, port, 1000)) continue
            // 多种常见描述 XML 路径
            val paths = listOf(
                "/description.xml",
                "/upnphost/udhisapi.dll?content=uuid:",
            )
            for (path in paths) {
                val url = "http://$deviceIp:$port$path"
                try {
                    val xml = httpGet(url)
                    if (xml != null) {
                        return Pair(xml, url)
                    }
                } catch (e: Exception) { }
            }
        }
        return null
    }
    
    /** 解析描述 XML 中所有服务 */
    private fun parseAllServices(xml: String, descUrl: String): List<UpnpService> {
        // Each service element is captured lazily, so neighbouring service elements stay separate
        // blocks.
        val services = mutableListOf<UpnpService>()
        val serviceBlocks = Regex("<service>(.*?)</service>", RegexOption.DOT_MATCHES_ALL)
            .findAll(xml)
        
        for (block in serviceBlocks) {
            val content = block.groupValues[1]
            val serviceType = extractTag(content, "serviceType")
            val serviceId = extractTag(content, "serviceId")
            val controlUrl = extractTag(content, "controlURL")
            val eventSubUrl = extractTag(content, "eventSubURL")
            val scpdUrl = extractTag(content, "SCPDURL")
            
            // A service without a type or control URL cannot be called, so it is dropped.
            if (serviceType.isNotBlank() && controlUrl.isNotBlank()) {
                // Uses the same relative-to-absolute rule as extractAvTransport: a leading "/" is
                // resolved against the host root, otherwise base directory plus "/", with doubled
                // slashes collapsed and "://" restored after the scheme.
                val fullControlUrl = if (controlUrl.startsWith("http")) controlUrl
                    else if (controlUrl.startsWith("/")) URL(URL(descUrl), controlUrl).toString()
                    else "${descUrl.substringBeforeLast("/")}/$controlUrl"
                        .replace("//", "/").replace(":/", "://")
                
                // eventSubURL and SCPDURL are stored as found, without resolving them to absolute
                // URLs.
                services.add(UpnpService(serviceType, serviceId, fullControlUrl, eventSubUrl, scpdUrl))
            }
        }
        return services
    }
    
    /**
     * Returns the trimmed text of the first exact, unprefixed tag without attributes, or "" when
     * none matches. Matching is case-sensitive.
     */
    private fun extractTag(xml: String, tagName: String): String {
        val pattern = Regex("<$tagName>(.*?)</$tagName>", RegexOption.DOT_MATCHES_ALL)
        return pattern.find(xml)?.groupValues?.getOrNull(1)?.trim() ?: ""
    }
    
    /**
     * "&" is replaced first so that the ampersands of the entities added afterwards are not
     * escaped again. "a<b&c" becomes "a&lt;b&amp;c".
     */
    private fun escapeXml(input: String): String {
        return input
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&apos;")
    }
    
    /**
     * A HEAD request with redirects not followed, so a 3xx status and its Location are seen
     * directly. Only exceptions are logged.
     */
    private fun checkUrlAccessible(url: String) {
        try {
            // 只做 HEAD 请求，不下载整个视频
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.instanceFollowRedirects = false
            conn.requestMethod = "HEAD"
            val code = conn.responseCode
            
            if (code in 300..399) {
                val location = conn.getHeaderField("Location")
            } else if (code == 200) {
                val contentType = conn.getHeaderField("Content-Type")
                val contentLength = conn.getHeaderField("Content-Length")
            }
            conn.disconnect()
        } catch (e: Exception) {
            Logger.e(TAG, "  ✗ URL 访问异常: ${e.message}")
        }
    }
    
    /**
     * Returns the whole body decoded as UTF-8 on HTTP 200, and null for any other status or any
     * exception, so callers only check for null.
     */
    private fun httpGet(urlStr: String): String? {
        return try {
            val conn = URL(urlStr).openConnection() as HttpURLConnection
            conn.connectTimeout = 3000
            conn.readTimeout = 5000
            conn.requestMethod = "GET"
            if (conn.responseCode == 200) {
                BufferedReader(InputStreamReader(conn.inputStream, Charsets.UTF_8)).use { it.readText() }
            } else null
        } catch (e: Exception) { null }
    }
    
    /**
     * Falls back to the description URL's host when the control URL has an empty host or does not
     * parse.
     */
    private fun extractHost(controlUrl: String, fallbackUrl: String): String? {
        return try {
            val uri = URL(controlUrl)
            uri.host.takeIf { it.isNotBlank() } ?: URL(fallbackUrl).host
        } catch (e: Exception) {
            try { URL(fallbackUrl).host } catch (e2: Exception) { null }
        }
    }
    
    /**
     * URL.port is -1 when no port is written, in which case the scheme default (80 for http) is
     * used. A control URL without an explicit port is therefore pinged on 80.
     */
    private fun extractPort(controlUrl: String, fallbackUrl: String): Int? {
        return try {
            val uri = URL(controlUrl)
            if (uri.port != -1) uri.port else uri.defaultPort
        } catch (e: Exception) {
            try { URL(fallbackUrl).let { if (it.port != -1) it.port else it.defaultPort } } catch (e2: Exception) { null }
        }
    }
    
    /**
     * Succeeds when a TCP connection opens within the timeout; the socket is closed straight away
     * by use. No data is sent.
     */
    private fun tcpPing(host: String, port: Int, timeoutMs: Int): Boolean {
        return try {
            Socket().use { s ->
                s.connect(InetSocketAddress(host, port), timeoutMs)
                true
            }
        } catch (e: Exception) { false }
    }
    
    private fun extractIpFromId(deviceId: String): String {
        val regex = Regex("""(\d{1,3}\.\d{1,3}\.\d{1,3}\.\d{1,3})""")
        return regex.find(deviceId)?.groupValues?.getOrNull(1) ?: ""
    }

    /**
     * After this, every manual control method returns false or null until a new cast succeeds.
     */
    fun clearSession() {
        activeSession = null
    }

    // ==================== 播放控制方法 ====================

    /**
     * 手动 Play 命令
     */
    fun manualPlay(): Boolean = activeSession?.let {
        // Every control call rebuilds the six SOAP variants and stops at the first 200. It returns
        // false when no session exists.
        sendSoapManualAction(it.controlUrl, it.serviceType, "Play", "<InstanceID>0</InstanceID><Speed>1</Speed>")
    } ?: false

    /**
     * 手动 Pause 命令
     */
    fun manualPause(): Boolean = activeSession?.let {
        // Pause, like Stop and Seek, carries only InstanceID 0 besides its own arguments.
        sendSoapManualAction(it.controlUrl, it.serviceType, "Pause", "<InstanceID>0</InstanceID>")
    } ?: false

    /**
     * 手动 Stop 命令
     */
    fun manualStop(): Boolean = activeSession?.let {
        // This Stop reports its outcome, unlike the fire-and-forget Stop sent before each cast
        // attempt.
        sendSoapManualAction(it.controlUrl, it.serviceType, "Stop", "<InstanceID>0</InstanceID>")
    } ?: false

    /**
     * 手动 Seek 命令（毫秒 → UPnP 时间格式 HH:MM:SS）
     */
    fun manualSeek(positionMs: Long): Boolean = activeSession?.let {
        // Milliseconds below a whole second are dropped, so 65999 ms seeks to 00:01:05.
        val timeStr = formatSeekTarget(positionMs)
        sendSoapManualAction(it.controlUrl, it.serviceType, "Seek",
            "<InstanceID>0</InstanceID><Unit>REL_TIME</Unit><Target>$timeStr</Target>")
    } ?: false

    /**
     * 手动查询播放位置（返回 当前位置毫秒, 总时长毫秒）
     */
    fun manualGetProgress(): Pair<Long, Long>? = activeSession?.let {
        // Returns null when there is no session or when no variant returned 200. Otherwise it
        // returns position and duration in milliseconds, each 0 if its field is missing or not a
        // time.
        val response = sendSoapForResponse(it.controlUrl, it.serviceType, "GetPositionInfo",
            "<InstanceID>0</InstanceID>")
        if (response != null) parsePositionInfo(response) else null
    }

    /**
     * 手动查询传输状态（返回 PLAYING/PAUSED/STOPPED/TRANSITIONING）
     */
    fun manualGetTransportState(): String? = activeSession?.let {
        // The state string is returned as the device wrote it, trimmed, e.g. PLAYING, or null when
        // the tag is missing.
        val response = sendSoapForResponse(it.controlUrl, it.serviceType, "GetTransportInfo",
            "<InstanceID>0</InstanceID>")
        if (response != null) parseTransportState(response) else null
    }

    // ==================== 播放控制内部方法 ====================

    /**
     * SOAP 动作调用（不需要返回值，只需确认 HTTP 200）
     */
    private fun sendSoapManualAction(controlUrl: String, serviceType: String, action: String, bodyArgs: String): Boolean {
        // Succeeds on the first variant that returns 200. Non-200 and network errors alike lead to
        // the next variant, so an unreachable device costs six connection timeouts before false is
        // returned.
        return try {
            val attempts = buildSoapAttempts(serviceType, action, bodyArgs)
            for (attempt in attempts) {
                val result = sendSoapVariant(controlUrl, serviceType, action, attempt)
                if (result == true) {
                    return true
                }
            }
            Logger.e(TAG, "  ✗ manual $action 所有格式都失败")
            false
        } catch (e: Exception) {
            Logger.e(TAG, "  manual $action 异常: ${e.message}")
            false
        }
    }

    /**
     * SOAP 动作调用（需要解析响应内容）
     */
    private fun sendSoapForResponse(controlUrl: String, serviceType: String, action: String, bodyArgs: String): String? {
        // Same loop as sendSoapManualAction, but a non-null response body is the success signal.
        return try {
            val attempts = buildSoapAttempts(serviceType, action, bodyArgs)
            for (attempt in attempts) {
                val result = sendSoapVariantForResponse(controlUrl, serviceType, action, attempt)
                if (result != null) {
                    return result
                }
            }
            Logger.e(TAG, "  ✗ manual $action 查询所有格式都失败")
            null
        } catch (e: Exception) {
            Logger.e(TAG, "  manual $action 异常: ${e.message}")
            null
        }
    }

    /**
     * 发送 SOAP 变体并返回响应内容
     */
    private fun sendSoapVariantForResponse(
        controlUrl: String, serviceType: String, action: String, attempt: SoapAttempt
    ): String? {
        // Returns the response body only for HTTP 200. Non-200 and exceptions both return null, so
        // callers cannot tell them apart.
        return try {
            val conn = URL(controlUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 3000
            conn.readTimeout = 5000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("User-Agent", "UPnPCast/1.0")
            conn.setRequestProperty("Connection", "close")
            for ((key, value) in attempt.extraHeaders) {
                conn.setRequestProperty(key, value)
            }
            conn.outputStream.use { it.write(attempt.soapBody.toByteArray(Charsets.UTF_8)) }
            val code = conn.responseCode
            if (code == 200) {
                // The body must be read before disconnect, which would otherwise close the stream.
                val response = conn.inputStream.bufferedReader(Charsets.UTF_8).readText()
                conn.disconnect()
                response
            } else {
                var errMsg: String? = null
                try {
                    errMsg = conn.errorStream?.let {
                        BufferedReader(InputStreamReader(it, Charsets.UTF_8)).readText()
                    }
                } catch (_: Exception) {}
                Logger.e(TAG, "    ✗ ${attempt.label} → HTTP $code")
                val sentCT = attempt.extraHeaders["Content-Type"]
                Logger.e(TAG, "      Content-Type: ${sentCT ?: "无"}")
                val hasSoapAction = attempt.extraHeaders.containsKey("SOAPAction")
                Logger.e(TAG, "      SOAPAction: ${if (hasSoapAction) attempt.extraHeaders["SOAPAction"] else "(未发送)"}")
                if (!errMsg.isNullOrBlank()) {
                    // The error body is cut to 500 characters in this log.
                    Logger.e(TAG, "      错误响应: ${errMsg.take(500)}")
                }
                conn.disconnect()
                null
            }
        } catch (e: Exception) {
            // The exception class and its cause are logged too, to tell timeouts from refused or
            // reset connections.
            Logger.e(TAG, "    ✗ ${attempt.label} ${e.javaClass.simpleName}: ${e.message}" +
                (e.cause?.let { " | cause: ${it.javaClass.simpleName}: ${it.message}" } ?: ""))
            Logger.e(TAG, "      目标 URL: $controlUrl")
            e.printStackTrace()
            null
        }
    }

    /**
     * 解析 GetPositionInfo 响应：提取 RelTime 和 TrackDuration
     */
    private fun parsePositionInfo(xml: String): Pair<Long, Long>? {
        // extractTag yields "" for a missing tag. parseDurationToMs turns that into 0, so a
        // missing field gives 0 rather than null.
        val relTime = extractTag(xml, "RelTime") ?: return null
        val duration = extractTag(xml, "TrackDuration") ?: return null
        return Pair(parseDurationToMs(relTime), parseDurationToMs(duration))
    }

    /**
     * 解析 GetTransportInfo 响应：提取 CurrentTransportState
     */
    private fun parseTransportState(xml: String): String? {
        // 使用正则匹配标签，各单词首字母不区分大小写
        val pattern = Regex("<[Cc]urrent[Tt]ransport[Ss]tate>(.*?)</[Cc]urrent[Tt]ransport[Ss]tate>")
        // The pattern allows either case for the first letter of each word only, and it has no
        // DOT_MATCHES_ALL, so the value must sit on one line.
        return pattern.find(xml)?.groupValues?.getOrNull(1)?.trim()
    }

    /**
     * 将时长字符串转为毫秒
     * 支持 "HH:MM:SS" 和 "HH:MM:SS.sss" 格式
     */
    private fun parseDurationToMs(duration: String): Long {
        // "1:02:03.45" splits into "1:02:03" and "45". The fraction is padded to "450", giving 450
        // ms. 1*3600 + 2*60 + 3 = 3723 s, so the result is 3723450 ms.
        val dotIndex = duration.indexOf('.')
        val mainPart = if (dotIndex >= 0) duration.substring(0, dotIndex) else duration
        val fracStr = if (dotIndex >= 0) duration.substring(dotIndex + 1) else ""
        val parts = mainPart.split(":")
        // Anything with fewer than three colon-separated fields, such as "" or "NOT_IMPLEMENTED",
        // gives 0.
        if (parts.size < 3) return 0
        // The last three fields are used, so a value with extra leading fields still reads its
        // trailing hours, minutes and seconds. A non-numeric field counts as 0.
        val h = parts[parts.size - 3].toLongOrNull() ?: 0
        val m = parts[parts.size - 2].toLongOrNull() ?: 0
        val s = parts[parts.size - 1].toLongOrNull() ?: 0
        val secPart = (h * 3600 + m * 60 + s)
        // 处理小数部分
        var millis = 0L
        if (fracStr.isNotEmpty()) {
            // Only the first three fractional digits count: ".1234" gives 123 ms and ".5" gives
            // 500 ms.
            millis = fracStr.padEnd(3, '0').take(3).toLongOrNull() ?: 0
        }
        return (secPart * 1000) + millis
    }

    /**
     * 将毫秒转为 UPnP Seek 时间格式 "HH:MM:SS"
     */
    private fun formatSeekTarget(positionMs: Long): String {
        // Integer division drops the sub-second part: 3723450 ms is 3723 s, which formats as
        // "01:02:03".
        val totalSec = positionMs / 1000
        val h = totalSec / 3600
        val m = (totalSec % 3600) / 60
        val s = totalSec % 60
        // Each field is padded to at least two digits; hours above 99 simply print wider.
        return String.format("%02d:%02d:%02d", h, m, s)
    }

}
