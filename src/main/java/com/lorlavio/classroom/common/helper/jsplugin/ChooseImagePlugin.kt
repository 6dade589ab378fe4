/*
 * Handles the "chooseImage" call from an H5 page: it parses the JSON params, opens a MediaSelector
 * with the requested source and count, and turns each picked image into a Base64 string. Each
 * string is re-encoded as JPEG, stored in Base64FileCache under a generated id, and the ids go
 * back to the page as localIds. The Context is held weakly, and a bindContext overload must run
 * before invoke, since contextRef is lateinit. Permission denials are reported to the page as a
 * text message through the same callback and can also show a popup that leads to the app's
 * settings page.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.JsPlugin
import com.lorlavio.classroom.data.ChooseImageParams
import com.lorlavio.classroom.data.ChooseImageResult
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.utils.Base64FileCache
import com.lorlavio.classroom.utils.ImagePickerHelper
import com.lorlavio.classroom.utils.MediaSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * h5调用功能，选择图片
 */
class ChooseImagePlugin  : JsPlugin {
    /**
     * Also the only method name invoke accepts.
     */
    override val pluginId: String = "chooseImage"
    /**
     * Weak, so the plugin does not keep the Context alive; once it is cleared or collected, get()
     * returns null and the entry points return without calling back.
     */
    private lateinit var contextRef: WeakReference<Context>
    /**
     * Passed on to MediaSelector; the one-argument bindContext never sets it, so it keeps any
     * earlier value.
     */
    private var picker: ImagePickerHelper? = null

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindContext(context: Context, picker: ImagePickerHelper?) {
        super.bindContext(context, picker)
        contextRef = WeakReference(context)
        this.picker = picker
    }


    /**
     * Only clears the referent, so later get() calls return null instead of throwing; picker is
     * left as it is.
     */
    override fun unbindContext() {
        contextRef.clear()
    }


    override fun invoke(
        method: String,
        params: String,
        callback: (BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        when (method) {
            pluginId -> {
                // Parsing errors are not caught here, so they reach the caller of invoke.
                val chooseImageParams = GsonUtils.fromJson(params, ChooseImageParams::class.java)
                chooseImage(chooseImageParams, callback, eventId)
            }
            else -> {
                // Unknown methods fail by exception, not through the callback.
                throw BridgeException(404, "Invalid method")
            }
        }
    }

    /**
     * 选择图片
     *@param chooseImageParams  选择图片参数
     *@param callback  给h5回调
     *@param eventId 事件id
     */
    private fun chooseImage(
        chooseImageParams: ChooseImageParams,
        callback: (BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // 获取 Context
        val context = contextRef.get() ?: return
        // Exceptions here are only printed, so the page gets no callback in that case.
        try {
            checkPermissions(context, chooseImageParams, callback, eventId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     *直接打开图片选择器
     *@param context  context
     */
    private fun checkPermissions(
        context: Context,
        chooseImageParams: ChooseImageParams,
        callback: (BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // No permission check happens at this point; denials come back through the failBlock
        // passed to MediaSelector.launch.
        startPictureSelector(context, chooseImageParams, callback, picker, eventId)
    }

    /**
     * 相机或存储权限被拒绝
     *@param message  提示内容
     */
    fun showPermissionsPop(message: String) {
        // If the Context is gone, the popup is skipped silently.
        val context = contextRef.get() ?: return
        // The right button opens the system app-details screen for this package so the user can
        // grant the permission by hand; the left button only dismisses the popup.
        XPopup.Builder(context)
            .asCustom(
                PermissionsPop(
                    context = context,
                    type = PermissionType.CUSTOM_TEXT,
                    onLeftButton = {},
                    onRightButton = {
                        //设置
                        val localIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        localIntent.setData(
                            Uri.fromParts(
                                "package",
                                com.blankj.utilcode.util.AppUtils.getAppPackageName(),
                                null
                            )
                        )
                        com.blankj.utilcode.util.ActivityUtils.startActivity(localIntent)
                    },
                    customText = message // 提示文本
                )
            )
            .show()
    }


    /**
     *打开图片选择器
     *@param context   context
     *@param callback  回调
     */
    private fun startPictureSelector(
        context: Context,
        chooseImageParams: ChooseImageParams,
        callback: (BridgeResponse<Any>) -> Unit,
        picker: ImagePickerHelper?,
        eventId: String
    ) {
        // A missing count falls back to selecting at most one image.
        val count = chooseImageParams.count ?: 1
        // 创建 MediaSelector 实例
        val selector = MediaSelector(
            context = context,
            sourceType = chooseImageParams.sourceType,
            maxSelect = count,
            picker = picker
        )

        // 启动媒体选择并传递 onSuccess 回调
        selector.launch(listener = { mediaList ->
            Base64FileCache.initIfNeeded(context).processMediaList(
                mediaList, callback, eventId
            )

        }, failBlock = { isPermission, deniedPermissions ->
            val lowerCaseDeniedPermissions = deniedPermissions.map { it.lowercase() }
            val isCameraDenied =
                Manifest.permission.CAMERA.lowercase() in lowerCaseDeniedPermissions
            val isStorageDenied = lowerCaseDeniedPermissions.any {
                // Both sides are lowercased, so matching ignores case; for example, denied
                // [CAMERA, READ_MEDIA_IMAGES] sets both flags and gives the combined message.
                it in setOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE.lowercase(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE.lowercase(),
                    Manifest.permission.READ_MEDIA_IMAGES.lowercase(),
                    Manifest.permission.READ_MEDIA_VIDEO.lowercase()
                )
            }

            val message = when {
                // The combined case must be tested first, or a double denial would be reported as
                // camera only.
                isCameraDenied && isStorageDenied -> "相机权限和存储权限被拒绝，请到系统设置中开启"
                isCameraDenied -> "相机权限被拒绝，请到系统设置中开启"
                isStorageDenied -> "存储权限被拒绝，请到系统设置中开启"
                else -> "相关权限被拒绝，请到系统设置中开启"
            }

            callback(BridgeResponse.success(message, eventId))

            if (isPermission) {
                // The callback always fires, but the settings popup appears only when isPermission
                // is true.
                showPermissionsPop(message)
            }
        })
    }

    /**
     * 检查是否已获得相机和存储权限
     */
    private fun hasPermissions(context: Context): Boolean {
        // True only when every listed permission is granted; the list is never empty because
        // CAMERA is always added.
        return getRequiredPermissions().all { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 获取所需的权限列表
     */
    private fun getRequiredPermissions(): Array<String> {
        return buildList {
            add(Manifest.permission.CAMERA) // 相机权限
            // S_V2 is API 32, so API 33 and above use the split media permissions instead.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) { // Android 12 及以下
                add(Manifest.permission.READ_EXTERNAL_STORAGE) // 存储权限
            } else { // Android 13 及以上
                // Android 13 及以上，READ_EXTERNAL_STORAGE 被拆分为多个权限
                add(Manifest.permission.READ_MEDIA_AUDIO)
                add(Manifest.permission.READ_MEDIA_IMAGES)
            }
        }.toTypedArray()
    }


    /**
     * 处理选中的图片列表，转换为 Base64 并通过回调返回
     *
     *@param mediaList  选中的图片列表
     *@param callback   回调函数
     *@param eventId    事件id
     */
    /**
     * 处理包含 LocalMedia 对象列表的扩展方法
     */
    fun Base64FileCache.processMediaList(
        mediaList: List<LocalMedia>,
        callback: (BridgeResponse<Any>) -> Unit,
        eventId: String
    ): Base64FileCache {
        // Runs on Main, so the callback runs on the main thread; this scope is not tied to
        // unbindContext and keeps running after it.
        CoroutineScope(Dispatchers.Main).launch {
            // 并行处理所有图片
            val imageIds = coroutineScope {
                // Each image is decoded in parallel on IO; awaitAll keeps input order, and failed
                // items become null and are filtered out, so picking 3 images with 1 unreadable
                // returns 2 ids.
                mediaList.map { localMedia ->
                    async(Dispatchers.IO) {
                        try {
                            val realPath = localMedia.realPath
                            // Items without a real path are skipped.
                            if (TextUtils.isEmpty(realPath)) return@async null

                            // 转换为 Base64
                            val base64String = convertToBase64(realPath)
                            // An empty encoding drops the item; the id joins the path hash with
                            // nanoTime, so picking the same file twice gives two separate cache
                            // keys.
                            if (base64String.isNullOrEmpty()) return@async null

                            // 生成唯一 ID (使用真实路径的哈希值)
                            val uniqueId = "${realPath.hashCode()}_${System.nanoTime()}"

                            // 保存到缓存
                            Base64FileCache.save(uniqueId, base64String)

                            // The page later uses this cache key as its localId.
                            uniqueId
                        } catch (e: Exception) {
                            // A failure in one image drops only that image; the others carry on.
                            e.printStackTrace()
                            null
                        }
                    }
                }.awaitAll()
            }.filterNotNull()

            // 检查结果
            if (imageIds.isEmpty()) {
                // Reached when nothing was selected or every item failed; the page then gets a
                // text message in place of localIds.
                val message = "图片读取失败，请重新选择"
                callback(BridgeResponse.success(message, eventId))
                return@launch
            }

           
            ChooseImageResult(
                localIds = ArrayList(imageIds)
            ).let {
                // Gson output is wrapped in a JSONObject, so the callback receives an object
                // instead of a JSON string.
                val result = JSONObject(GsonUtils.toJson(it))
                Log.d("ChooseImagePlugin", "processMediaList: $result")
                callback(BridgeResponse.success(result, eventId))
            }
        }
        // Returns at once, before any image is processed; results arrive only through the
        // callback.
        return this
    }

    /**
     * 将图片转换为 Base64 编码
     */
    private suspend fun convertToBase64(imagePath: String): String? = withContext(Dispatchers.IO) {
        // A null decode ends the conversion with null.
        val bitmap: Bitmap? = decodeBitmap(imagePath) ?: return@withContext null

        bitmap?.let {
            try {
                // Always re-encodes as JPEG at quality 85, whatever the source format, so any
                // transparency is lost.
                ByteArrayOutputStream().use { outputStream ->
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, outputStream)) {
                        return@withContext null
                    }
                    val byteArray = outputStream.toByteArray()
                    // Base64.DEFAULT inserts line breaks into the output.
                    Base64.encodeToString(byteArray, Base64.DEFAULT)
                }
            } finally {
                // Recycles the bitmap on both success and failure to free its pixel memory; it is
                // not used afterwards.
                if (!it.isRecycled) {
                    it.recycle()
                }
            }
        }
    }

    /**
     * 解码 Bitmap
     */
    private fun decodeBitmap(imagePath: String): Bitmap? {
        return try {
            when {
                // Content URIs need the ContentResolver, so a lost Context yields null here.
                imagePath.startsWith("content://") -> {
                    val context = contextRef.get() ?: return null
                    // 使用 ContentResolver
                    val contentResolver: ContentResolver = context.contentResolver
                    val uri = Uri.parse(imagePath)
                    contentResolver.openInputStream(uri)?.use { inputStream ->
                        BitmapFactory.decodeStream(inputStream)
                    }
                }
                imagePath.startsWith("file://") -> {
                    // 文件 URI
                    val file = Uri.parse(imagePath).path
                    BitmapFactory.decodeFile(file)
                }
                else -> {
                    // 直接解码文件路径
                    BitmapFactory.decodeFile(imagePath)
                }
            }
        } catch (e: Exception) {
            // Any decode error becomes null, which the caller treats as a skipped image.
            e.printStackTrace()
            null
        }
    }
}
