/*
 * Saves a cached file into the public Downloads directory on request from the H5 bridge. invoke
 * reads a localId from the JSON params and loads its Base64 text from Base64FileCache. It then
 * decodes the bytes on an IO coroutine, picks an extension from the leading bytes and writes the
 * file. It reports success or an error through the callback on the main thread. bindContext must
 * run before invoke or unbindContext, because contextRef is lateinit. Errors found before the
 * coroutine starts are reported synchronously, and an unknown method throws instead of calling
 * back.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import com.lorlavio.classroom.utils.Base64FileCache
import com.lorlavio.classroom.utils.ImagePickerHelper
import com.lorlavio.classroom.utils.ToastCustomer
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 文件下载插件
 * 根据localId从缓存中读取文件并下载到手机下载目录
 */
class DownloadFilePlugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "downloadFile"
    /**
     * Set only by bindContext; touching it before the first bind throws
     * UninitializedPropertyAccessException. A weak reference means the plugin does not keep the
     * Context alive.
     */
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
        // Runs on every bind so that Base64FileCache.load in invoke has been initialised.
        Base64FileCache.initIfNeeded(context)
    }

    /**
     * The image picker helper is ignored; binding goes through the single-argument overload.
     */
    override fun bindContext(context: Context, imagePickerHelper: ImagePickerHelper?) {
        bindContext(context)
    }

    override fun unbindContext() {
        // After this, contextRef.get() returns null and invoke answers with a 500 error.
        contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        when (method) {
            "downloadFile" -> {
                // Null once the context is unbound or garbage-collected.
                val context = contextRef.get()
                if (context == null) {
                    callback(H5BridgeHelper.BridgeResponse.error("500", "Context不可用", eventId))
                    return
                }

                try {
                    if (TextUtils.isEmpty(params)) {
                        callback(H5BridgeHelper.BridgeResponse.error("400", "参数不能为空", eventId))
                        return
                    }

                    // Malformed JSON throws here and is reported by the outer catch as 500 "处理失败";
                    // a missing localId key becomes "" through optString's default.
                    val jsonObject = JSONObject(params)
                    val localId = jsonObject.optString("localId", "")

                    if (localId.isEmpty()) {
                        callback(H5BridgeHelper.BridgeResponse.error("400", "localId参数不能为空", eventId))
                        return
                    }

                    // 读取文件数据
                    val base64Data = Base64FileCache.load(localId)
                    // A missing cache entry is reported as 404 before any IO work starts.
                    if (base64Data == null) {
                        callback(H5BridgeHelper.BridgeResponse.error("404", "文件不存在", eventId))
                        return
                    }

                    // 在IO线程中执行文件下载
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            // Invalid Base64 throws IllegalArgumentException, which the catch
                            // below turns into a 500 response.
                            val imageData = Base64.decode(base64Data, Base64.DEFAULT)
                            
                            // 尝试从文件头更准确地判断文件扩展名
                            val fileExtension = determineFileExtension(imageData) ?: "jpg"
                            // Replacing both separators keeps localId a single name segment, e.g.
                            // "a/b" becomes "file_a_b_<millis>.png".
                            val nameId = localId.replace('/', '_').replace('\\', '_')
                            val fileName = "file_${nameId}_${System.currentTimeMillis()}.${fileExtension}"
                            
                            val file = saveToDownloads(context, imageData, fileName)

                            withContext(Dispatchers.Main) {
                                if (file != null) {
                                    val resultObj = JSONObject().apply {
                                        put("success", true)
                                        put("message", "文件下载成功")
                                        put("localId", localId)
                                        put("filePath", file.absolutePath)
                                        put("fileName", fileName)
                                    }
                                    callback(H5BridgeHelper.BridgeResponse.success(resultObj, eventId))
                                    ToastCustomer.show("文件已保存到下载目录")
                                } else {
                                    callback(H5BridgeHelper.BridgeResponse.error("500", "文件保存失败", eventId))
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main) {
                                callback(H5BridgeHelper.BridgeResponse.error("500", "下载失败: ${e.message}", eventId))
                            }
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(H5BridgeHelper.BridgeResponse.error("500", "处理失败: ${e.message}", eventId))
                }
            }
            else -> {
                // Unknown methods throw to the caller instead of invoking the callback.
                throw H5BridgeHelper.BridgeException(404, "Invalid method")
            }
        }
    }

    /**
     * 保存文件到下载目录
     */
    private suspend fun saveToDownloads(context: Context, data: ByteArray, fileName: String): File? {
        return withContext(Dispatchers.IO) {
            try {
                // 使用公共下载目录
                val downloadsDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                } else {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                }

                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }

                val file = File(downloadsDir, fileName)
                // If fileName resolves outside downloadsDir, for example through "..", nothing is
                // written and the caller reports "文件保存失败".
                if (file.canonicalFile.parentFile != downloadsDir.canonicalFile) {
                    return@withContext null
                }
                // use closes the stream even when write throws; that exception reaches the catch
                // and yields null.
                FileOutputStream(file).use { fos ->
                    fos.write(data)
                    fos.flush()
                }

                // 通知媒体扫描器更新媒体库（仅Android 10以下）
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(file)
                    context.sendBroadcast(intent)
                }

                file
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * 根据文件头判断文件扩展名
     */
    private fun determineFileExtension(data: ByteArray): String? {
        // Input shorter than four bytes cannot match any signature.
        if (data.size < 4) return null

        val header = data.take(4).toByteArray()

        return when {
            // The JPEG check uses three bytes, while PNG and GIF use four. Any other header falls
            // to "jpg", so the result is never null for four or more bytes.
            header[0] == 0xFF.toByte() && header[1] == 0xD8.toByte() && header[2] == 0xFF.toByte() -> "jpg"
            header[0] == 0x89.toByte() && header[1] == 0x50.toByte() && header[2] == 0x4E.toByte() && header[3] == 0x47.toByte() -> "png"
            header[0] == 0x47.toByte() && header[1] == 0x49.toByte() && header[2] == 0x46.toByte() && header[3] == 0x38.toByte() -> "gif"
            else -> "jpg"
        }
    }
}
