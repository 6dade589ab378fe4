/*
 * Uploads a file named by a page-supplied localId to OSS and reports the outcome to a JS callback
 * as a JSONObject. upload resolves the localId to a file: either a recorder file used as-is or a
 * temporary copy decoded from Base64FileCache. It then picks an object key prefix from the
 * extension, waits for OSS initialization and calls OssUtils.uploadFile. Initialization is shared
 * through initJob under initLock, so concurrent callers wait on one token request. Temporary
 * copies are deleted on every path after resolution.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.Base64
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.utils.OssUtils
import com.lorlavio.classroom.utils.Base64FileCache
import com.lorlavio.classroom.utils.RecorderTool
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * JS-Bridge 上传辅助：将 localId 对应的文件上传到 OSS，上传成功返回地址。
 * - localId：stopRecord 交给页面的录音文件（应用外部文件目录内，或录音器本次的 PCM）直接上传；
 *   其他路径不上传，改从 Base64FileCache 取内容写入临时文件再上传。
 */
object JSBridgeUploadHelper {

    /**
     * SupervisorJob keeps one failed init coroutine from cancelling the scope. The Main dispatcher
     * makes awaited init results reach onResult on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Holds the in-flight token request. It is read and replaced only inside initLock.
     */
    @Volatile
    private var initJob: Deferred<Result<Unit>>? = null
    private val initLock = Any()

    /**
     * Returns the file plus whether it is a temporary copy that the caller must delete. A path is
     * used directly only if it exists, is a regular file and passes isHandedToPage. Otherwise the
     * cache is tried, and null means neither source worked.
     */
    fun resolveLocalIdToFile(context: Context, localId: String): Pair<File, Boolean>? {
        return File(localId).takeIf { it.exists() && it.isFile && isHandedToPage(context, it) }?.let { Pair(it, false) }
            ?: run {
                Base64FileCache.initIfNeeded(context)
                Base64FileCache.load(localId)?.let { base64 ->
                    val bytes = Base64.decode(base64, Base64.DEFAULT) ?: return null
                    val ext = guessExtension(localId)
                    // The timestamp separates repeated uploads of one localId. The extension from
                    // guessExtension is what upload later reads back through file.extension.
                    val temp = File(context.cacheDir, "upload_${System.currentTimeMillis()}_${localId}.${ext}")
                    try {
                        temp.writeBytes(bytes)
                        Pair(temp, true)
                    } catch (_: Exception) {
                        temp.delete()
                        null
                    }
                }
            }
    }

    /** 仅 stopRecord 交给页面的文件：外部文件目录内的 WAV，或转换失败时录音器本次的 PCM。 */
    private fun isHandedToPage(context: Context, file: File): Boolean = runCatching {
        // Canonical paths resolve ".." and symlinks before the prefix test. The appended separator
        // stops a sibling directory sharing the name prefix from matching. Any exception here
        // yields false.
        val path = file.canonicalPath
        context.getExternalFilesDir(null)?.let { path.startsWith(it.canonicalPath + File.separator) } == true ||
            RecorderTool.getInstance().getRecordedAudioPath()?.let { path == File(it).canonicalPath } == true
    }.getOrDefault(false)

    /**
     * For example, "rec.wav" gives "wav", "a.tar.gz" gives "gz", "v.1" gives "bin" because the
     * part is too short, and a name with no dot also gives "bin".
     */
    private fun guessExtension(localId: String): String {
        if (localId.contains(".")) {
            val ext = localId.substringAfterLast('.')
            if (ext.length in 2..5) return ext
        }
        return "bin"
    }

    /**
     * 根据文件扩展名构造上传的 object key 前缀：
     * - 图片：image
     * - 语音：voice
     * - 一般文件：file
     */
    private fun objectKeyPrefixForExtension(ext: String): String {
        // Lowercasing sends "JPG" to image.
        return when (ext.lowercase()) {
            "jpeg", "jpg", "png", "gif", "webp" -> "image"
            "mp3", "aac", "m4a", "wav", "ogg" -> "voice"
            else -> "file"
        }
    }

    /** 用 MediaMetadataRetriever 获取音频时长（秒） */
    fun getAudioDurationSeconds(file: File): Double {
        return try {
            MediaMetadataRetriever().use { mmr ->
                mmr.setDataSource(file.absolutePath)
                // Missing or non-numeric metadata becomes 0.0. A value of "2500" ms gives 2.5
                // seconds.
                val durationMs = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                durationMs?.div(1000.0) ?: 0.0
            }
        } catch (_: Exception) {
            0.0
        }
    }

    /** 保证 OSS 已初始化（首次会拉 token 并 initInstanceOss，后续复用） */
    private fun ensureOssInitialized(onResult: (Result<Unit>) -> Unit) {
        // Fast path: the callback runs synchronously on the caller's thread.
        if (OssUtils.isInitialized) {
            onResult(Result.success(Unit))
            return
        }
        // The lock makes check-and-create atomic. An active job is reused, while a finished one,
        // whether successful or failed, is replaced, so a failed init is retried on the next call.
        val deferred = synchronized(initLock) {
            initJob?.takeIf { it.isActive } ?: scope.async(Dispatchers.IO) {
                runCatching {
                    val resp = RetrofitHelper.getInstance().getUploadToken()
                    // The response code is compared as a string. On failure the server message is
                    // used, or a fallback that carries the code.
                    if (resp.code != "200") {
                        throw IllegalStateException(resp.msg?.takeIf { it.isNotBlank() } ?: "获取上传凭证失败(code=${resp.code})")
                    }
                    val uploadTokenResponse = resp.data ?: throw IllegalStateException("获取上传凭证失败(token 为空)")
                    OssUtils.initInstanceOss(uploadTokenResponse)
                }
            }.also { initJob = it }
        }
        // Every waiter awaits the same Deferred and so receives the same Result.
        scope.launch {
            onResult(deferred.await())
        }
    }

    /**
     * 上传本地文件到 OSS，成功回调 url。
     * callback 返回 {"success":true,"url":"..."} 或 {"success":false,"message":"..."}
     */
    fun upload(
        context: Context,
        localId: String,
        isShowProgressTips: Boolean,
        callback: (JSONObject) -> Unit,
    ) {
        // Resolution, including Base64 decoding and the file write, runs on the calling thread.
        val pair = resolveLocalIdToFile(context, localId)
        if (pair == null) {
            callback(JSONObject().apply {
                put("success", false)
                put("message", "文件不存在")
                put("localId", localId)
            })
            return
        }
        val (file, isTemp) = pair
        val ext = file.extension
        val objectKeyPrefix = objectKeyPrefixForExtension(ext)

        ensureOssInitialized { initResult ->
            if (initResult.isFailure) {
                // The temporary copy is deleted here and in both upload callbacks, so no exit
                // after resolution leaves it behind.
                if (isTemp) file.delete()
                callback(JSONObject().apply {
                    put("success", false)
                    put("message", initResult.exceptionOrNull()?.message ?: "OSS 初始化失败")
                    put("localId", localId)
                })
                return@ensureOssInitialized
            }
            OssUtils.uploadFile(
                file,
                objectKeyPrefix,
                null,
                { _, _, _, url ->
                    val durationVal = if (objectKeyPrefix == "voice") {
                        getAudioDurationSeconds(file)
                    } else {
                        0.0
                    }
                    if (isTemp) file.delete()
                    callback(JSONObject().apply {
                        put("success", true)
                        put("message", "上传成功")
                        put("url", url)
                        put("localId", localId)
                        if (objectKeyPrefix == "voice") {
                            put("duration", durationVal)
                        }
                    })
                },
                { _, clientEx, serviceEx ->
                    if (isTemp) file.delete()
                    // A client exception message takes precedence over a service one.
                    val msg = clientEx?.message ?: serviceEx?.message ?: "上传失败"
                    callback(JSONObject().apply {
                        put("success", false)
                        put("message", msg)
                        put("localId", localId)
                    })
                },
            )
        }
    }
}
