/*
 * Records each HTTP call that passes through an OkHttp chain and hands one NetworkLog per call to
 * NetworkRequestLogManager. Before proceeding, intercept captures the method, URL, headers, parsed
 * parameters and the current page. After the call it snapshots the response body from a clone of
 * the source's buffer, so the caller can still read the body. It then measures elapsed time and
 * builds a curl string. When proceed itself fails, the failure is logged and the original
 * exception is rethrown, so callers see the same error as without this interceptor.
 */
package com.lorlavio.classroom.debug

import android.app.Activity
import android.content.Context
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.google.gson.Gson
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import okio.source

/**
 * 网络请求日志拦截器
 */
class NetworkLoggerInterceptor : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")

    /**
     * Synchronized because intercept can run on several threads at once, each under its own UUID
     * key; each entry is added before proceed and removed after it.
     */
    private val startTimes = Collections.synchronizedMap(mutableMapOf<String, Long>())

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // A random UUID keys this call's startTimes entry and also becomes the log's id.
        val requestId = UUID.randomUUID().toString()
        // nanoTime is monotonic and used only for the duration; the log's timestamp uses
        // currentTimeMillis separately.
        val startTime = System.nanoTime()

        startTimes[requestId] = startTime

        // 提取请求信息
        val requestBody = originalRequest.body
        val requestHeaders = originalRequest.headers
        val requestMethod = originalRequest.method
        val requestUrl = originalRequest.url.toString()
        // Parameters are read before proceed by writing the body into a separate buffer.
        val requestParams = getRequestParameters(originalRequest, requestBody)


        // 获取当前页面标签
        val current: Context? = ActivityManager.getCurrent()
        // The tag is the simple class name of whatever context ActivityManager reports as current,
        // or null if there is none.
        val currentPageTag: String? = if (current != null) current.javaClass.getSimpleName() else null

        var currentPageTitle = currentPageTag
        // For an Activity, its title replaces the tag, but a null title falls back to the tag;
        // non-Activity contexts keep the tag as the title.
        if (current is Activity){
            currentPageTitle = current.title?.toString()
            if (currentPageTitle == null){
                currentPageTitle = currentPageTag
            }
        }

        // response stays null only if proceed throws, which is what the return at the end tests.
        var response: Response? = null
        var responseBody: Any? = null
        var statusCode: Int? = null
        var errorMessage: String? = null
        var caughtError: Exception? = null

        try {
            // 执行网络请求
            response = chain.proceed(originalRequest)

            statusCode = response.code

            // 获取响应体
            val body = response.body
            body?.let {
                val bodyContentType = it.contentType()
                val bodyIsText = bodyContentType != null && bodyIsText(bodyContentType)

                if (bodyIsText) {
                    // 读取响应体内容
                    val source = it.source()
                    // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's
                    // buffer; reading only the clone leaves that buffer full for the real
                    // consumer.
                    source.request(Long.MAX_VALUE) // 预读整个body

                    // 查看缓冲区（已经读取的数据），注意，这个不是clone，所以只能查看
                    val buffer = source.buffer

                    // 克隆缓冲区
                    val clonedBuffer = buffer.clone()

                    // Uses the Content-Type charset, falling back to UTF-8 when none is given or
                    // it is unsupported.
                    val charset = try {
                        bodyContentType?.charset(UTF8) ?: UTF8
                    } catch (e: UnsupportedCharsetException) {
                        UTF8
                    }

                    // A failure while decompressing is not caught by the inner try; it reaches the
                    // outer catch, so the log gets an error message while the response is still
                    // returned.
                    val content = if (bodyEncodedGzip(response.headers)) {
                        decodeGzip(clonedBuffer)
                    }
                    else {
                        clonedBuffer
                    }

                    try {
                        // responseBody is first the raw string; if Gson parses it, the parsed
                        // value replaces it, otherwise non-JSON text stays a plain string.
                        val bodyString = content.readString(charset)
                        responseBody = bodyString
                        try {
                            val json = Gson().fromJson(bodyString, Any::class.java)
                            responseBody = json
                        }
                        catch (e: Exception){
                            // 不处理
                        }
                    } catch (e: Exception) {
                        responseBody = "无法解析响应: ${e.message}"
                    }
                } else {
                    // contentLength can be -1 when the length is unknown, which then appears in
                    // the message.
                    responseBody = "二进制数据 (${it.contentLength()} bytes)"
                }
            }

        } catch (e: Exception) {
            // Some exceptions have a null message, so toString is used instead.
            errorMessage = e.message ?: e.toString()
            caughtError = e
            // If proceed threw, response is null and the status stays null; a later failure keeps
            // the real code.
            statusCode = response?.code
        }

        val endTime = System.nanoTime()
        val timeElapsed = endTime - startTime
        // Truncates, for example 250,400,000 ns becomes 250 ms.
        val timeElapsedMs = TimeUnit.NANOSECONDS.toMillis(timeElapsed)

        startTimes.remove(requestId)

        // The body is written a second time here for the -d part. In the log below, toMultimap
        // lowercases header names and only the first value of a repeated header is kept.
        val curl = convertRequestToCurl(originalRequest, requestBody)

        // 创建网络请求记录
        val networkLog = NetworkLog.create(
            requestId,
            System.currentTimeMillis(),
            requestMethod,
            requestUrl,
            requestHeaders.toMultimap().mapValues { entry ->
                entry.value.firstOrNull() ?: ""
            },
            requestParams,
            statusCode,
            responseBody,
            errorMessage,
            timeElapsedMs,
            curl,
            currentPageTag,
            currentPageTitle
        )

        // 添加到网络请求记录管理器
        NetworkRequestLogManager.addRequest(networkLog)

        // A response from proceed is returned even if the body snapshot failed; otherwise the
        // original exception, or a generic IOException, is rethrown.
        return if (response != null) {
            response
        } else {
            throw caughtError ?: IOException(errorMessage ?: "请求失败")
        }
    }

    /**
     * 获取请求参数
     */
    private fun getRequestParameters(request: Request, requestBody: RequestBody?): Any? {
        // With a body: non-text gives a size string, FormBody gives a map of still-encoded names
        // and values, and other text gives parsed JSON or the raw string. Any exception gives
        // null.
        return when {
            // POST请求
            requestBody != null -> {
                try {
                    val buffer = okio.Buffer()
                    requestBody.writeTo(buffer)
                    val contentType = requestBody.contentType()

                    val bodyIsText = contentType != null && bodyIsText(contentType)
                    if (!bodyIsText) {
                        "二进制数据 (${requestBody.contentLength()} bytes)"
                    }
                    else {
                        val charset = try {
                            contentType?.charset(UTF8) ?: UTF8
                        } catch (e: UnsupportedCharsetException) {
                            UTF8
                        }

                        val string = buffer.readString(charset)

                        if (requestBody is FormBody) {
                            val params = mutableMapOf<String, String>()
                            for (i in 0 until requestBody.size) {
                                val name = requestBody.encodedName(i)
                                val value = requestBody.encodedValue(i)
                                // A repeated form field name keeps only its last value.
                                params[name] = value
                            }
                            // An empty form is logged as null rather than an empty map.
                            if (params.isNotEmpty()) params else null
                        }
                        else {
                            try {
                                Gson().fromJson(string, Any::class.java)
                            }
                            catch (e: Exception){
                                // 不处理
                                string
                            }
                        }
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // GET请求
            else -> {
                // Without a body, parameters come from the query: "a=1&b&c=x=y" gives {a=1,
                // c=x=y}, because pairs without '=' are dropped and only the first '=' splits.
                val query = request.url.query
                if (query.isNullOrEmpty()) {
                    null
                } else {
                    val params = mutableMapOf<String, String>()
                    query.split("&").forEach { param ->
                        val parts = param.split("=", limit = 2)
                        if (parts.size == 2) {
                            params[parts[0]] = parts[1]
                        }
                    }
                    if (params.isNotEmpty()) params else null
                }
            }
        }
    }

    /**
     * 请求转换为curl命令，用于调试
     */
    private fun convertRequestToCurl(request: Request, requestBody: RequestBody?): String {
        // Builds "curl -X METHOD", one -H per header, a -d for text bodies only, and the URL last;
        // binary bodies are left out.
        val stringBuilder = StringBuilder()

        // 添加curl命令前缀
        stringBuilder.append("curl")

        // 添加请求方法
        stringBuilder.append(" -X ${request.method}")

        // 添加请求头
        for (header in request.headers) {
            stringBuilder.append(" -H \"${header.first}: ${header.second}\"")
        }

        // 添加请求参数
        if (requestBody != null) {
            try {
                val buffer = okio.Buffer()
                requestBody.writeTo(buffer)
                val contentType = requestBody.contentType()

                val bodyIsText = contentType != null && bodyIsText(contentType)
                if (bodyIsText) {
                    val charset = try {
                        contentType?.charset(UTF8) ?: UTF8
                    } catch (e: UnsupportedCharsetException) {
                        UTF8
                    }


                    val string = buffer.readString(charset)
                    // Each single quote becomes '\'' (close, escaped quote, reopen), so it's
                    // becomes 'it'\''s' inside the shell quotes.
                    stringBuilder.append(" -d '${string.replace("'", "'\\''")}'")
                }
            } catch (e: Exception) {
                // 无法获取请求体
            }
        }

        stringBuilder.append(" \"${request.url}\"")

        return stringBuilder.toString()
    }

    private fun bodyEncodedGzip(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        // The match is case-insensitive on the whole value, so "GZIP" matches but "gzip, br" does
        // not.
        return contentEncoding != null && contentEncoding.equals("gzip", ignoreCase = true)
    }

    private fun bodyIsText(contentType: MediaType?): Boolean {
        return contentType != null &&
               (contentType.type == "text" || contentType.subtype == "json" || contentType.subtype.contains("form"))
    }

    /**
     * Works on its own clone, so the caller's buffer is untouched. It reads until GzipSource
     * reports -1 for end of stream.
     */
    private fun decodeGzip(buffer: Buffer): Buffer {
        val clonedBuffer = buffer.clone()
        val inputStream = clonedBuffer.inputStream()
        val gzipSource = GzipSource(inputStream.source())

        val result = Buffer()

        // 从 GzipSource 读取全部数据
        while (true) {
            val bytesRead = gzipSource.read(result, Long.MAX_VALUE)
            if (bytesRead == -1L) {
                break // 到达流的末尾
            }
        }

        gzipSource.close()
        return result
    }
}
