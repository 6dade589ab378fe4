/*
 * Uploads local files to an OSS bucket with temporary STS credentials and builds video snapshot
 * URLs. A single shared client is built by initOss. The upload path creates that client on first
 * use by fetching a token, uploads under a timestamped object key, and reports a key and a full
 * URL. If a failure looks like a credential problem, it refreshes the token once and repeats the
 * upload. The hasRetried flag passed between uploadFile and refreshTokenAndRetry caps this at one
 * refresh per public call.
 */
package com.lorlavio.classroom.common.helper

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.lorlavio.classroom.data.AliToken
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.utils.RecordManager
import com.lorlavio.classroom.utils.HostProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// OSS上传助手
object OssHelper {
    /**
     * Only initOss assigns this. Upload checks isInitialized first, but updateToken reads it
     * directly, so calling updateToken before any initOss throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var oss: OSSClient
    /**
     * Read once when the object is first initialized. A HostProvider endpoint, if present,
     * replaces the default.
     */
    private val END_POINT = HostProvider.ossEndpoint() ?: "https://oss-cn-hangzhou.aliyuncs.com"
    /**
     * SupervisorJob keeps one failed token refresh from cancelling the others. The IO dispatcher
     * runs the blocking network call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun isProdEnv(): Boolean {
        return HostProvider.isProdApiHost()
    }

    /**
     * Chosen once at object initialization, so a later change of API host does not switch buckets.
     */
    private val bucketName = if (isProdEnv()) {
        "dbj-app-prod"
    } else {
        "dbj-app-test"
    }

    /**
     * Base for the returned access URL. A HostProvider URL wins over the environment choice.
     */
    private val URL = HostProvider.ossUrl() ?: if (isProdEnv()) {
        "https://dbj-app-prod.oss-cn-hangzhou.aliyuncs.com"
    } else {
        "https://dbj-app-test.oss-cn-hangzhou.aliyuncs.com"
    }

    /**
     * Each call builds a new client and replaces the previous one, so in-flight requests keep the
     * old client.
     */
    fun initOss(token: AliToken) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            token.accessKeyId,
            token.accessKeySecret,
            token.securityToken,
        )
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds: 15 * 1000 = 15000 ms.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        // These SDK-level retries happen inside one request, before the credential refresh logic
        // below sees any failure.
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        oss = OSSClient(Utils.getApp(), END_POINT, credentialProvider, conf)
    }

    /**
     * 更新AliToken,此方法用于刷新临时token
     *
     * @param token 新的AliToken
     */
    fun updateToken(token: AliToken) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            token.accessKeyId,
            token.accessKeySecret,
            token.securityToken,
        )
        // Swaps credentials on the existing client without rebuilding it. Requires initOss to have
        // run.
        oss.updateCredentialProvider(credentialProvider)
    }

    /**
     * 上传文件到OSS
     *
     * 调用方只需要提供上传文件路径和业务侧自定义的上传目录，
     * OssHelper内部维护token、bucket、上传进度和最终地址拼装等细节。
     *
     * @param localFile 待上传的本地文件
     * @param objectKeyExtra OSS对象键的前缀目录，例如 `audio/records`
     * @param process 上传进度回调
     * @param success 上传成功回调，返回OSS对象键和访问地址
     * @param failure 上传失败回调，透传底层异常信息
     */
    fun uploadFile(
        localFile: File,
        objectKeyExtra: String = "",
        process: ((PutObjectRequest, Long, Long) -> Unit)? = null,
        success: (PutObjectRequest, PutObjectResult, String, String) -> Unit,
        failure: (PutObjectRequest?, ClientException?, ServiceException?) -> Unit,
    ) {
        // Public calls start with hasRetried false, which allows exactly one token refresh.
        uploadFile(localFile, objectKeyExtra, process, success, failure, false)
    }

    private fun uploadFile(
        localFile: File,
        objectKeyExtra: String,
        process: ((PutObjectRequest, Long, Long) -> Unit)?,
        success: (PutObjectRequest, PutObjectResult, String, String) -> Unit,
        failure: (PutObjectRequest?, ClientException?, ServiceException?) -> Unit,
        hasRetried: Boolean,
    ) {
        // With no client yet, a token is fetched first. The upload after that runs with hasRetried
        // true, so a credential failure on it is not refreshed again.
        if (!::oss.isInitialized) {
            refreshTokenAndRetry(localFile, objectKeyExtra, process, success, failure, hasRetried)
            return
        }

        // 使用时间戳作为文件名
        val fileName = "${System.currentTimeMillis()}.${localFile.extension}"
        // An empty prefix gives a bare file name, because the SDK rejects a key starting with "/".
        val objectKey = if (objectKeyExtra.isEmpty()) fileName else "${objectKeyExtra}/$fileName"
        // 构造上传请求
        val request = PutObjectRequest(bucketName, objectKey, localFile.absolutePath)

        // 设置上传进度回调
        request.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
            process?.invoke(request!!, currentSize, totalSize)
        }

        // For example, a file "a.m4a" with prefix "audio/records" uploaded at millisecond
        // 1700000000000 gets the key "audio/records/1700000000000.m4a". The URL becomes URL + "/"
        // + that key.
        oss.asyncPutObject(
            request,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                // Reports both the bare object key and the full URL, so callers can store either
                // one.
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    LogUtils.d("上传成功", objectKey)
                    // 上传成功，返回objectKey和完整URL
                    success.invoke(request, result, objectKey, "${URL}/${objectKey}")
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?,
                ) {
                    LogUtils.e("上传失败", clientException, serviceException)

                    // 凭证失效时刷新token后重试一次
                    if (!hasRetried && shouldRefreshCredentials(clientException, serviceException)) {
                        // The retry passes hasRetried true. If the repeated upload fails with a
                        // credential error, it falls through to failure instead of looping.
                        refreshTokenAndRetry(
                            localFile = localFile,
                            objectKeyExtra = objectKeyExtra,
                            process = process,
                            success = success,
                            failure = failure,
                            hasRetried = true,
                        )
                        return
                    }

                    // Non-credential errors, and credential errors after a refresh, pass the SDK's
                    // request and exceptions through unchanged.
                    failure.invoke(request, clientException, serviceException)
                }
            },
        )
    }

    /**
     * Fetches a fresh token, rebuilds the client, then uploads again. Failures here report a null
     * request and a synthetic ClientException.
     */
    private fun refreshTokenAndRetry(
        localFile: File,
        objectKeyExtra: String,
        process: ((PutObjectRequest, Long, Long) -> Unit)?,
        success: (PutObjectRequest, PutObjectResult, String, String) -> Unit,
        failure: (PutObjectRequest?, ClientException?, ServiceException?) -> Unit,
        hasRetried: Boolean,
    ) {
        // A second refresh request ends the chain with a failure without touching the network.
        if (hasRetried) {
            failure.invoke(
                null,
                ClientException("OSS token refresh failed after retry"),
                null,
            )
            return
        }

        // The fetch runs in a coroutine. Failures raised in this block invoke the failure callback
        // on an IO dispatcher thread.
        scope.launch {
            try {
                val tokenResp = RetrofitHelper.getInstance().getUploadToken()
                // The response code is a string compared to "200". For a blank msg with code
                // "401", the fallback message embeds code=401.
                if (tokenResp.code != "200") {
                    val msg = tokenResp.msg.ifBlank { "获取上传凭证失败(code=${tokenResp.code})" }
                    throw IllegalStateException(msg)
                }

                val token = tokenResp.data ?: throw IllegalStateException("获取上传凭证失败(token 为空)")
                // Uses initOss rather than updateToken, so this works whether or not a client
                // already exists.
                initOss(
                    AliToken(
                        accessKeyId = token.accessKeyId,
                        accessKeySecret = token.accessKeySecret,
                        securityToken = token.securityToken,
                    ),
                )
            } catch (t: Throwable) {
                LogUtils.e("刷新 OSS 凭证失败", t)
                // Any throwable, including a non-200 code or missing data, becomes a
                // ClientException carrying its message. No upload is attempted.
                failure.invoke(
                    null,
                    ClientException(t.message ?: "刷新 OSS 凭证失败"),
                    null,
                )
                return@launch
            }

            // Runs only after initOss succeeds, and with hasRetried true, which limits the flow to
            // one refresh.
            uploadFile(
                localFile = localFile,
                objectKeyExtra = objectKeyExtra,
                process = process,
                success = success,
                failure = failure,
                hasRetried = true,
            )
        }
    }

    /**
     * Decides whether a failure is worth a token refresh, either by the service error code or by
     * message text.
     */
    private fun shouldRefreshCredentials(
        clientException: ClientException?,
        serviceException: ServiceException?,
    ): Boolean {
        // Without a service exception the code is empty and matches none of the named codes.
        val code = serviceException?.errorCode.orEmpty()
        // Joins the three messages with spaces so one contains check covers all of them. Null
        // parts become empty.
        val msg = buildString {
            append(clientException?.message.orEmpty())
            append(' ')
            append(serviceException?.rawMessage.orEmpty())
            append(' ')
            append(serviceException?.message.orEmpty())
        }
        // Text matches ignore case. For example, a client message containing "Security Token"
        // qualifies even with no service exception.
        return code == "InvalidAccessKeyId" ||
            code == "SecurityTokenExpired" ||
            code == "InvalidSecurityToken" ||
            msg.contains("The OSS Access Key Id you provided does not exist in our records", ignoreCase = true) ||
            msg.contains("security token", ignoreCase = true)
    }

    /**
     * 录音文件专用上传便捷方法
     *
     * 直接接收 RecordResult 并复用 uploadFile 的实现；
     * 文件不存在或为空时直接回调失败。
     */
    fun uploadRecord(
        record: RecordManager.RecordResult,
        objectKeyExtra: String = "audio/records",
        process: ((PutObjectRequest, Long, Long) -> Unit)? = null,
        success: (PutObjectRequest, PutObjectResult, String, String) -> Unit,
        failure: (PutObjectRequest?, ClientException?, ServiceException?) -> Unit,
    ) {
        val file = File(record.path)
        // Missing or zero-length files fail at once, before any token fetch or client setup.
        if (!file.exists() || file.length() <= 0L) {
            failure.invoke(null, ClientException("Record file not found or empty: ${record.path}"), null)
            return
        }
        // Goes through the public uploadFile, so the same one-refresh limit applies.
        uploadFile(file, objectKeyExtra, process, success, failure)
    }

    /**
     * 视频url添加参数，返回给定尺寸和时间点的截图url
     *
     * 此方法通过阿里云OSS的视频截图处理功能，生成指定尺寸和时间点的视频截图URL。
     * 当传入的url为空或者不是以"http"开头时，直接返回原始url。
     *
     * @param url 视频的URL地址，必须以"http"开头才会进行处理
     * @param width 图片宽度(px)，默认为null
     * @param height 图片高度(px)，默认为null
     * @param time 截图时间点(ms)，默认为100ms
     * @param format 截图格式类型，默认为"jpg"
     * @return String 返回处理后的视频截图URL，如果参数不合法或未指定宽高则返回原始url
     */
    fun getVideoSnapshotUrl(
        url: String,
        width: Int? = null, height: Int? = null,
        time: Int = 100, format: String = "jpg",
    ): String {
        // Non-HTTP and empty strings come back unchanged.
        if (url.isEmpty() || !url.startsWith("http")) return url

        // 构建宽高参数列表
        val sizeParams = mutableListOf<String>()
        // Width and height are optional separately; each one present adds one entry.
        if (width != null) sizeParams.add("w_$width")
        if (height != null) sizeParams.add("h_$height")

        // Without any dimension the URL is returned unchanged, even if time or format were passed.
        if (sizeParams.isEmpty()) return url
        // The query check comes first, so an m3u8 URL that already has a query keeps its suffix.
        // For example, a URL ending in v.mp4 with width 320 gains
        // "?x-oss-process=video/snapshot,t_100,f_jpg,w_320". A URL ending in v.m3u8 with height
        // 180 loses ".m3u8" and gains the same parameters ending in h_180.
        return when {
            // 已包含查询参数，直接拼接截图参数
            url.contains("?") -> "${url}&x-oss-process=video/snapshot,t_$time,f_$format,${sizeParams.joinToString(",")}"
            // 针对m3u8格式特殊处理，去掉后缀再加参数
            url.endsWith(".m3u8") -> "${url.replace(".m3u8", "")}?x-oss-process=video/snapshot,t_$time,f_$format,${
                sizeParams.joinToString(
                    ",",
                )
            }"
            // 一般格式直接添加截图处理参数
            else -> "${url}?x-oss-process=video/snapshot,t_$time,f_$format,${sizeParams.joinToString(",")}"
        }
    }
}
