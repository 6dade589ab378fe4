/*
 * Saves base64 data sent from a web page over the H5 bridge as a file in the public Downloads
 * directory, then reports the saved path back. The four-argument invoke checks the method name and
 * the JSON params and shows a loading popup. It then starts an IO coroutine that decodes the data,
 * names the file from the MIME type, writes it through saveToDownloads and answers on the main
 * thread. bindContext must run before invoke or unbindContext, because contextRef is lateinit. The
 * context is held weakly, so invoke answers with an error once it is gone.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import com.lorlavio.classroom.refactor.ui.popup.LoadingPop
import com.lorlavio.classroom.utils.ImagePickerHelper
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class SaveFilePlugin : H5BridgeHelper.JsPlugin {
    /**
     * Reading this before any bindContext call throws UninitializedPropertyAccessException.
     */
    private lateinit var contextRef: WeakReference<Context>
    override val pluginId: String = "saveFile"

    override fun invoke(
        action: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        failure: ((String, String) -> Unit)?,
        id: String
    ) {
        super.invoke(action, params, callback, failure, id)
    }

    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }

    /**
     * The picker is ignored; saving a file only needs the context.
     */
    override fun bindContext(context: Context, picker: ImagePickerHelper?) {
        bindContext(context)
    }

    override fun unbindContext() {
        // After clear, get() returns null, so later invoke calls answer with a 500 error instead
        // of using the old context.
        contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Other method names are thrown as a BridgeException and never reach the callback, so the
        // caller must handle them.
        if (method != "saveFile") {
            throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }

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

            // Malformed JSON throws here; the outer catch turns that into a 500 error.
            val jsonParams = JSONObject(params)
            // optString with an empty default turns missing keys into empty strings, which the
            // checks below reject; only name may stay empty.
            val type = jsonParams.optString("type", "")
            val base64Data = jsonParams.optString("base64", "")
            val fileName = jsonParams.optString("name", "")

            if (type.isEmpty()) {
                callback(H5BridgeHelper.BridgeResponse.error("400", "type参数不能为空", eventId))
                return
            }

            if (base64Data.isEmpty()) {
                callback(H5BridgeHelper.BridgeResponse.error("400", "base64参数不能为空", eventId))
                return
            }

            // The coroutine captures this nullable var so its finally block can dismiss the popup
            // and drop the reference.
            var loadingPop: BasePopupView? = null
            val pop = LoadingPop(context, "正在保存文件...")
            loadingPop = pop
            pop.showT(false)

            // invoke returns right after launch; the result reaches the page later through the
            // callback.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Characters outside the base64 alphabet make decode throw
                    // IllegalArgumentException, which the inner catch reports with its message.
                    val fileData = Base64.decode(extractBase64Data(base64Data), Base64.DEFAULT)

                    val fileExtension = getFileExtension(type)
                    // For example, type "image/png" with an empty name gives "file_<millis>.png",
                    // name "report" gives "report.png", and "a.pdf" is kept as is. Any dot counts,
                    // so "v1.2" gets no extension.
                    val finalFileName = if (fileName.isEmpty()) {
                        "file_${System.currentTimeMillis()}.$fileExtension"
                    } else {
                        if (fileName.contains(".")) {
                            fileName
                        } else {
                            "$fileName.$fileExtension"
                        }
                    }

                    // A null result means the write failed; saveToDownloads has already caught and
                    // printed the exception.
                    val savedFile = saveToDownloads(context, fileData, finalFileName)

                    // Callbacks are always delivered on the main thread.
                    withContext(Dispatchers.Main) {
                        if (savedFile != null) {
                            val resultData = JSONObject().apply {
                                put("success", true)
                                put("message", "文件下载成功")
                                put("filePath", savedFile.absolutePath)
                                put("fileName", finalFileName)
                            }
                            callback(H5BridgeHelper.BridgeResponse.success(resultData, eventId))
                        } else {
                            callback(H5BridgeHelper.BridgeResponse.error("500", "文件保存失败", eventId))
                        }
                    }
                    
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        callback(H5BridgeHelper.BridgeResponse.error("500", "保存失败: ${e.message}", eventId))
                    }
                } finally {
                    // The finally block runs after both success and failure, so the popup is
                    // closed in every coroutine outcome.
                    withContext(Dispatchers.Main) {
                        loadingPop?.dismiss()
                        loadingPop = null
                    }
                }
            }

        } catch (e: Exception) {
            // This covers the synchronous steps only, such as JSON parsing and creating the popup.
            e.printStackTrace()
            callback(H5BridgeHelper.BridgeResponse.error("500", "处理失败: ${e.message}", eventId))
        }
    }

    /**
     * 从Base64字符串中提取实际的Base64数据
     * 处理data URI格式的Base64数据
     */
    private fun extractBase64Data(base64String: String): String {
        // 检查是否是data URI格式
        return if (base64String.contains(",")) {
            // For example, "data:image/png;base64,AAAA" yields "AAAA". A trailing comma fails the
            // length check, so the whole string, comma included, goes to the decoder.
            val index = base64String.indexOf(",")
            if (index >= 0 && index < base64String.length - 1) {
                // 提取逗号后面的Base64数据部分
                base64String.substring(index + 1)
            } else {
                base64String
            }
        } else {
            base64String
        }
    }

    /**
     * 根据MIME类型获取文件扩展名
     */
    private fun getFileExtension(mimeType: String): String {
        // Lowercasing lets "IMAGE/PNG" match the same branch as "image/png".
        val lowerType = mimeType.lowercase()
        return when (lowerType) {
            "image/png" -> "png"
            "image/jpeg", "image/jpg" -> "jpg"
            "image/gif" -> "gif"
            "image/webp" -> "webp"
            "application/pdf" -> "pdf"
            "text/plain" -> "txt"
            "text/html" -> "html"
            "application/json" -> "json"
            "application/zip", "application/x-zip-compressed" -> "zip"
            else -> {
                // 尝试从MIME类型中提取扩展名
                if (lowerType.startsWith("image/")) {
                    val ext = lowerType.substring(6)
                    if (ext.isNotEmpty() && ext != "*") ext else "bin"
                } else {
                    "bin"
                }
            }
        }
    }

    /**
     * 保存文件到下载目录
     */
    private suspend fun saveToDownloads(context: Context, data: ByteArray, fileName: String): File? {
        // The function switches to IO itself, so callers on any dispatcher can use it.
        return withContext(Dispatchers.IO) {
            try {
                // 获取下载目录
                val downloadsDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                } else {
                    @Suppress("DEPRECATION")
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                }

                // The mkdirs result is not checked; if the directory is still missing, the stream
                // opening throws and the function returns null.
                if (!downloadsDir.exists()) {
                    downloadsDir.mkdirs()
                }

                // 创建文件（只取文件名部分，避免写到下载目录之外）
                val file = File(downloadsDir, File(fileName).name)

                // 写入数据
                FileOutputStream(file).use { fos ->
                    fos.write(data)
                    // The stream is opened without append, so a file of the same name is truncated
                    // and replaced; use closes the stream after the flush.
                    fos.flush()
                }

                // 如果Android版本小于Q，通知媒体扫描器
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // Before Android Q the scan broadcast makes the new file visible to media
                    // apps; from Q on no broadcast is sent.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.fromFile(file)
                    context.sendBroadcast(intent)
                }

                file
            } catch (e: Exception) {
                e.printStackTrace()
                // Every exception, including I/O and permission failures, becomes null, which the
                // caller reports as "文件保存失败".
                null
            }
        }
    }
}
