/*
 * Keeps one shared OSS client built from temporary STS credentials and uploads local files to a
 * bucket chosen by whether the production API host is active. initInstanceOss must run before any
 * upload. Its first call builds the client, and later calls only swap the credentials, so the
 * endpoint and timeouts stay as they were first set. uploadFile and uploadRecord check the file
 * and build a timestamped object key. They report progress, success with a download URL, or
 * failure through callbacks instead of return values. getVideoSnapshotUrl stands apart from this
 * flow and only rewrites a video URL into an OSS frame-capture request.
 */
package com.lorlavio.classroom.refactor.utils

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
import com.lorlavio.classroom.refactor.entity.OssToken
import com.lorlavio.classroom.utils.HostProvider
import java.io.File

object OssUtils {

    /**
     * Null until initOss runs. While it is null, uploads end in the failure callback, and
     * isInitialized reports false.
     */
    private var oss: OSSClient? = null
    /**
     * Read once, when the object is first used, and replaced by a fixed endpoint when HostProvider
     * returns null.
     */
    private val endPoint = HostProvider.ossEndpoint() ?: "https://oss-cn-hangzhou.aliyuncs.com"
    private val bucketName = if (HostProvider.isProdApiHost()) "dbj-app-prod" else "dbj-app-test"
    /**
     * Base of the download URL handed to success. Each fallback names the same bucket that
     * bucketName picks for that host.
     */
    private val URL = HostProvider.ossUrl() ?: if (HostProvider.isProdApiHost()) "https://dbj-app-prod.oss-cn-hangzhou.aliyuncs.com" else "https://dbj-app-test.oss-cn-hangzhou.aliyuncs.com"

    val isInitialized: Boolean
        get() = oss != null

    /**
     * Always builds a new client and replaces any existing one. initInstanceOss calls it only when
     * no client exists yet.
     */
    fun initOss(token: OssToken) {
        val credentialProvider = OSSStsTokenCredentialProvider(
            token.accessKeyId,
            token.accessKeySecret,
            token.securityToken
        )

        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // connection timeout, 15 seconds
        conf.socketTimeout = 15 * 1000     // socket timeout, 15 seconds
        conf.maxConcurrentRequest = 5      // maximum concurrent requests
        conf.maxErrorRetry = 2             // retry count

        // Utils.getApp supplies the application context, so the client does not hold on to an
        // Activity.
        oss = OSSClient(Utils.getApp(), endPoint, credentialProvider, conf)
    }

    /**
     * The safe call makes this do nothing when no client exists, and the token is then discarded.
     */
    private fun updateToken(token: OssToken) {
        oss?.updateCredentialProvider(
            OSSStsTokenCredentialProvider(
                token.accessKeyId,
                token.accessKeySecret,
                token.securityToken
            )
        )
    }

    /**
     * Token refresh entry point. It creates the client once and, on later calls, replaces only the
     * credential provider of that same client.
     */
    fun initInstanceOss(token: OssToken) {
        if (oss == null) {
            initOss(token)
        } else {
            updateToken(token)
        }
    }

    /**
     * Failures found before a request exists are passed with a null request and a ClientException
     * that describes the cause. Later failures come from the SDK callback with the real request.
     */
    fun uploadFile(
        localFile: File,
        objectKeyExtra: String = "",
        process: ((request: PutObjectRequest, currentSize: Long, totalSize: Long) -> Unit)? = null,
        success: (request: PutObjectRequest, result: PutObjectResult, ossKey: String, downloadUrl: String) -> Unit,
        failure: (request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) -> Unit
    ) {
        if (localFile.exists() && localFile.length() > 0) {
            // Checked after the file check, so a missing or empty file is reported before a
            // missing client.
            val ossInstance = oss ?: run {
                failure(
                    null,
                    ClientException("OSS client is not initialized"),
                    null
                )
                return
            }

            // The key is "<objectKeyExtra>/<millis>.<extension>", e.g.
            // "audio/records/1700000000000.m4a"; with the default empty prefix it is just
            // "<millis>.<extension>", and two uploads in the same millisecond with the same extension
            // get the same key.
            val timestamp = System.currentTimeMillis()
            // extension is the text after the last dot, or empty when there is none, so a file
            // named "rec" gives a key like "1700000000000.".
            val extension = localFile.extension
            val objectKey = if (objectKeyExtra.isEmpty()) "${timestamp}.${extension}" else "$objectKeyExtra/${timestamp}.${extension}"

            val put = PutObjectRequest(bucketName, objectKey, localFile.absolutePath).apply {
                // Forwards progress only when the caller supplied process. current and total are
                // the counts that the SDK reports for this request.
                progressCallback = OSSProgressCallback { request, current, total ->
                    process?.invoke(request, current, total)
                }
            }

            ossInstance.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest,
                    result: PutObjectResult
                ) {
                    LogUtils.d("上传成功", objectKey)
                    // downloadUrl is URL, then "/", then the key. For example, key
                    // "audio/records/1700000000000.m4a" gives
                    // "<URL>/audio/records/1700000000000.m4a".
                    success(request, result, objectKey, "${URL}/${objectKey}")
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    LogUtils.e("上传失败", clientException, serviceException)
                    failure(request, clientException, serviceException)
                }
            })
        } else {
            // This failure runs synchronously, before uploadFile returns, unlike the outcomes of
            // the asynchronous put.
            failure(
                null,
                ClientException("Upload file not found or empty: ${localFile.absolutePath}"),
                null
            )
        }
    }

    /**
     * Uploads a recording's file under "audio/records" unless another prefix is given. Its own
     * exists and size check only changes the failure message, which names the record path.
     */
    fun uploadRecord(
        record: RecordManager.RecordResult,
        objectKeyExtra: String = "audio/records",
        process: ((request: PutObjectRequest, currentSize: Long, totalSize: Long) -> Unit)? = null,
        success: (request: PutObjectRequest, result: PutObjectResult, ossKey: String, downloadUrl: String) -> Unit,
        failure: (request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) -> Unit
    ) {
        val file = File(record.path)
        if (file.exists() && file.length() > 0) {
            uploadFile(
                localFile = file,
                objectKeyExtra = objectKeyExtra,
                process = process,
                success = success,
                failure = failure
            )
        } else {
            failure(
                null,
                ClientException("Record file not found or empty: ${record.path}"),
                null
            )
        }
    }

    /**
     * 获取视频截帧封面图 URL（配置 OSS 处理参数）
     *
     * @param url         原始视频 URL
     * @param width       输出图片宽度（像素，可选）
     * @param height      输出图片高度（像素，可选）
     * @param time        截帧时间（默认 100）
     * @param format      输出图片格式（默认 jpg）
     * @return            处理后的图片 URL
     */
    fun getVideoSnapshotUrl(
        url: String,
        width: Int? = null,
        height: Int? = null,
        time: Int = 100,
        format: String = "jpg"
    ): String {
        // Empty URLs and URLs that don't start with "http", such as local paths, come back
        // untouched.
        if (url.isEmpty() || !url.startsWith("http")) return url

        // 构建参数
        val params = mutableListOf<String>().apply {
            // Width comes before height, so width 320 alone gives "w_320", and both sizes give
            // "w_320,h_180".
            width?.let { add("w_$it") }
            height?.let { add("h_$it") }
        }

        // With neither size set, no snapshot is requested, so time and format alone never change
        // the URL.
        if (params.isEmpty()) return url

        // 拼接处理参数
        return if (url.contains("?")) {
            // 已有参数
            "$url&x-oss-process=video/snapshot,t_$time,f_$format,${params.joinToString(",")}"
        } else {
            // A URL with no query that ends in ".m3u8" loses that suffix first. For example,
            // "v.m3u8" with width 200 becomes "v?x-oss-process=video/snapshot,t_100,f_jpg,w_200".
            if (url.endsWith(".m3u8")) {
                url.replace(".m3u8", "") + "?x-oss-process=video/snapshot,t_$time,f_$format,${params.joinToString(",")}"
            } else {
                "$url?x-oss-process=video/snapshot,t_$time,f_$format,${params.joinToString(",")}"
            }
        }
    }

}
