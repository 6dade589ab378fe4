/*
 * Lets a screen pick media or take a photo and get back local file paths, with the mechanism
 * chosen by API level. Construction registers result launchers on the caller: the photo picker
 * (multiple and single) on Android 13+, a system picker intent below that, and the camera on every
 * version. pickImages and takePhoto store their callbacks in shared fields that every launcher's
 * handler reads, so a newer call replaces the callback of a pending one. Each handler copies the
 * returned URIs into cache files with uriToFileSafely, then compressFilesWithIndex runs Luban over
 * them and hands the paths on. The PictureSelector fallback compresses through its own engine
 * instead.
 */
package com.lorlavio.classroom.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.core.content.FileProvider
import com.lorlavio.classroom.common.helper.GlideEngine
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * Launchers are registered in init, so the helper must be built before the caller is started, as
 * registerForActivityResult requires. compressMaxSize goes to Luban's ignoreBy as the size
 * threshold below which files are left uncompressed.
 */
class ImagePickerHelper(
    private val caller: ActivityResultCaller,
    private val context: Context,
    private val imageEngine: GlideEngine,
    private val compressMaxSize: Int = 500
) {
    /**
     * Result sink shared by every launcher handler. Each path that ends without files invokes it
     * with an empty list.
     */
    private var callback: ((List<String>) -> Unit)? = null
    /**
     * Invoked only on the permission paths of the PictureSelector fallback.
     */
    private var failCallback: ((Boolean, List<String>) -> Unit)? = null
    /**
     * Set by takePhoto just before launching the camera and read back in the camera handler,
     * because TakePicture reports only success, not where the image went.
     */
    private var tempCameraUri: Uri? = null
    /**
     * Cap on results. Each pickImages call overwrites it, and it is read later when results
     * arrive.
     */
    private var maxCount: Int = 10

    private val pickLauncher: ActivityResultLauncher<PickVisualMediaRequest>?
    private val pickSingleLauncher: ActivityResultLauncher<PickVisualMediaRequest>?
    private val takePictureLauncher: ActivityResultLauncher<Uri?>?
    private val systemPickLauncher: ActivityResultLauncher<Intent>?

    init {
        // Android 13+ uses the photo picker; older versions go through the system picker intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The picker allows up to 100 items, so the limit is applied afterwards: with maxCount
            // 10 and 12 chosen, take keeps the first 10 before copying.
            pickLauncher =
                caller.registerForActivityResult(PickMultipleVisualMedia(100)) { uris: List<Uri>? ->
                    if (uris.isNullOrEmpty()) {
                        callback?.invoke(emptyList())
                        return@registerForActivityResult
                    }
                    val files = uris
                        .take(maxCount)
                        .mapNotNull { uriToFileSafely(it) }
                    // Every URI failed to copy, so there is nothing to compress.
                    if (files.isEmpty()) {
                        callback?.invoke(emptyList())
                        return@registerForActivityResult
                    }
                    compressFilesWithIndex(files) { result ->
                        callback?.invoke(result)
                    }
                }
            pickSingleLauncher =
                caller.registerForActivityResult(PickVisualMedia()) { uri: Uri? ->
                    if (uri == null) {
                        callback?.invoke(emptyList())
                        return@registerForActivityResult
                    }
                    val file = uriToFileSafely(uri)
                    if (file == null) {
                        callback?.invoke(emptyList())
                        return@registerForActivityResult
                    }
                    compressFilesWithIndex(listOf(file)) { result ->
                        callback?.invoke(result)
                    }
                }
        } else {
            pickLauncher = null
            pickSingleLauncher = null
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            systemPickLauncher =
                caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        // Only non-null data reaches this branch, so the !! holds.
                        handleSystemPickResult(result.data!!)
                    } else {
                        callback?.invoke(emptyList())
                    }
                }
        } else {
            systemPickLauncher = null
        }

        // Registered on every API level but reached only through takePhoto.
        takePictureLauncher =
            caller.registerForActivityResult(ActivityResultContracts.TakePicture()) { success: Boolean ->
                if (!success || tempCameraUri == null) {
                    callback?.invoke(emptyList())
                    return@registerForActivityResult
                }
                // tempCameraUri was checked non-null above. Copying it gives Luban a real file,
                // because the MediaStore or FileProvider URI is not a file path.
                val file = uriToFileSafely(tempCameraUri!!)
                if (file == null) {
                    callback?.invoke(emptyList())
                    return@registerForActivityResult
                }
                compressFilesWithIndex(listOf(file)) { result ->
                    callback?.invoke(result)
                }
            }
    }

    /**
     * On 13+, a maxCount of exactly 1 uses the single picker; any other value uses the multi
     * picker and shows a toast naming the count and media kind. Below 13 the system picker is
     * used, and the media flags only choose its MIME type. maxCount is copied into the field so
     * later handlers see it.
     */
    fun pickImages(
        maxCount: Int = 10,
        allowVideo: Boolean = false,
        allowImage: Boolean = true,
        result: (List<String>) -> Unit,
        failBlock: (Boolean, List<String>) -> Unit
    ) {
        this.callback = result
        this.failCallback = failBlock
        this.maxCount = maxCount
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val type: PickVisualMedia.VisualMediaType
            val typeDesc: String
            // Video-only is chosen only when allowVideo is set without allowImage. Both flags
            // false still falls through to images.
            when {
                allowImage && allowVideo -> {
                    type = PickVisualMedia.ImageAndVideo
                    typeDesc = "图片或视频"
                }
                allowVideo -> {
                    type = PickVisualMedia.VideoOnly
                    typeDesc = "视频"
                }
                else -> {
                    type = PickVisualMedia.ImageOnly
                    typeDesc = "图片"
                }
            }
            if (maxCount == 1) {
                pickSingleLauncher?.launch(PickVisualMediaRequest(type))
            } else {
                context.toast("请选择使用${maxCount}个$typeDesc")
                pickLauncher?.launch(PickVisualMediaRequest(type))
            }
        } else {
            launchSystemPicker(allowImage, allowVideo)
        }
    }

    /**
     * Called only below 13, from pickImages, where systemPickLauncher is registered.
     */
    private fun launchSystemPicker(allowImage: Boolean, allowVideo: Boolean) {
        try {
            val mimeType = when {
                allowImage && allowVideo -> "*/*"
                allowVideo -> "video/*"
                else -> "image/*"
            }
            // On 11 and 12, ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns URIs that
            // openInputStream can read; older versions use ACTION_PICK.
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = mimeType
                }
            } else {
                Intent(Intent.ACTION_PICK).apply {
                    type = mimeType
                }
            }
            // Multiple selection is requested only when more than one item is allowed. The cap
            // itself is applied on return in handleSystemPickResult.
            if (maxCount > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            systemPickLauncher?.launch(intent)
        } catch (e: Exception) {
            // For example, launch throws ActivityNotFoundException when no app handles the intent;
            // the fallback then asks for storage permissions before opening PictureSelector.
            Log.e(TAG, "System picker failed, fallback to PictureSelector", e)
            launchPictureSelector(allowImage, allowVideo)
        }
    }

    /**
     * Multi-select results arrive in clipData and a single pick in data.data, so clipData is
     * checked first.
     */
    private fun handleSystemPickResult(data: Intent) {
        val uris = mutableListOf<Uri>()
        val clipData = data.clipData
        if (clipData != null) {
            // With 15 items and maxCount 10, coerceAtMost yields 10, so only indexes 0 to 9 are
            // read.
            for (i in 0 until clipData.itemCount.coerceAtMost(maxCount)) {
                clipData.getItemAt(i)?.uri?.let { uris.add(it) }
            }
        } else {
            data.data?.let { uris.add(it) }
        }
        if (uris.isEmpty()) {
            callback?.invoke(emptyList())
            return
        }
        val files = uris.mapNotNull { uriToFileSafely(it) }
        if (files.isEmpty()) {
            callback?.invoke(emptyList())
            return
        }
        compressFilesWithIndex(files) { result ->
            callback?.invoke(result)
        }
    }

    private fun launchPictureSelector(allowImage: Boolean, allowVideo: Boolean) {
        val selectMimeType = when {
            allowImage && allowVideo -> SelectMimeType.ofAll()
            allowVideo -> SelectMimeType.ofVideo()
            else -> SelectMimeType.ofImage()
        }
        // Granted permissions open the selector; otherwise failCallback gets the result, through
        // either of the two handlers passed to checkPermissions.
        val permissions = getAlbumPermissions(allowImage, allowVideo)
        AppManager.checkPermissions(context, permissions, { allGranted ->
            if (allGranted) {
                doLaunchPictureSelector(selectMimeType)
            } else {
                // Every requested permission is reported as denied, because this branch has no
                // denied list of its own.
                failCallback?.invoke(false, permissions.toMutableList())
            }
        }, { allGranted, deniedList ->
            failCallback?.invoke(allGranted, deniedList)
        })
    }

    /**
     * context is cast to Activity. A non-Activity context throws ClassCastException, which the
     * catch turns into an empty result.
     */
    private fun doLaunchPictureSelector(selectMimeType: Int) {
        try {
            PictureSelector.create(context as Activity)
                .openGallery(selectMimeType)
                .isDisplayCamera(false)
                .setImageEngine(imageEngine)
                .setSelectionMode(if (maxCount > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxCount)
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source).ignoreBy(compressMaxSize)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {}
                            // A null compressFile, like an error, reports a null compressed path,
                            // so onResult falls back to the other paths.
                            override fun onSuccess(source: String?, compressFile: File?) {
                                call?.onCallback(source, compressFile?.absolutePath)
                            }
                            override fun onError(source: String?, e: Throwable?) {
                                call?.onCallback(source, null)
                            }
                        }).launch()
                })
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        // Takes the first non-blank of compressPath, availablePath and realPath.
                        // An item with all three blank or null is dropped, so the list can be
                        // shorter than the selection.
                        val paths = result.mapNotNull {
                            it?.compressPath?.takeIf { path -> path.isNotBlank() }
                                ?: it?.availablePath?.takeIf { path -> path.isNotBlank() }
                                ?: it?.realPath?.takeIf { path -> path.isNotBlank() }
                        }
                        callback?.invoke(paths)
                    }
                    // Cancelling does not invoke callback.
                    override fun onCancel() {}
                })
        } catch (e: Exception) {
            Log.e(TAG, "PictureSelector launch failed", e)
            callback?.invoke(emptyList())
        }
    }

    /**
     * The callbacks are stored only after the camera permission is granted, so a denial leaves the
     * earlier callbacks in place. failBlock also serves as the second handler for
     * checkPermissions.
     */
    fun takePhoto(
        result: (List<String>) -> Unit,
        failBlock: (Boolean, List<String>) -> Unit
    ) {
        AppManager.checkPermissions(
            context,
            arrayOf(Manifest.permission.CAMERA),
            { all ->
                if (!all) {
                    failBlock(false, mutableListOf(Manifest.permission.CAMERA))
                } else {
                    this.callback = result
                    this.failCallback = failBlock
                    // Each shot gets a fresh URI, named by the current millisecond.
                    tempCameraUri = createCameraUri()
                    takePictureLauncher?.launch(tempCameraUri)
                }
            },
            failBlock
        )
    }

    /**
     * On 13+ the granular media permissions follow the flags, so both flags false yields an empty
     * array. Below 13, one storage permission covers both kinds.
     */
    private fun getAlbumPermissions(allowImage: Boolean, allowVideo: Boolean): Array<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val list = mutableListOf<String>()
            if (allowImage) list += Manifest.permission.READ_MEDIA_IMAGES
            if (allowVideo) list += Manifest.permission.READ_MEDIA_VIDEO
            list.toTypedArray()
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Q and above insert a MediaStore row under Pictures, and a null insert throws
     * IllegalStateException out of takePhoto's permission callback. Older versions create an empty
     * file in the app's external pictures directory and share it through FileProvider, whose
     * authority must match the one declared as the package name plus .fileprovider.
     */
    private fun createCameraUri(): Uri {
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IllegalStateException("Failed to create camera URI via MediaStore")
        } else {
            val file = File((context as Activity).getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!, fileName)
            if (file.parentFile?.exists() == false) file.parentFile?.mkdirs()
            // The file must exist before the camera writes into it through the content URI.
            if (file.exists().not()) file.createNewFile()
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        }
    }

    /**
     * Luban reports each file by index. Paths are collected in arrival order, and onFinish runs
     * once their count equals files.size, so it runs once only if every index reports exactly
     * once.
     */
    private fun compressFilesWithIndex(
        files: List<File>,
        onFinish: (List<String>) -> Unit
    ) {
        // Luban is not started for an empty list, so onFinish is called directly.
        if (files.isEmpty()) {
            onFinish(emptyList())
            return
        }
        Luban.with(context)
            .load(files)
            .ignoreBy(compressMaxSize)
            .setCompressListener(object : OnCompressListener {
                private val resultList = ArrayList<String>()
                override fun onStart() {}
                override fun onSuccess(index: Int, compressFile: File?) {
                    // A null compressFile falls back to the copied original, so each index still
                    // adds one path.
                    val path = compressFile?.absolutePath ?: files[index].absolutePath
                    resultList.add(path)
                    if (resultList.size == files.size) {
                        onFinish(resultList)
                    }
                }
                override fun onError(index: Int, e: Throwable?) {
                    // A failed compression keeps the uncompressed copy instead of dropping the
                    // item.
                    resultList.add(files[index].absolutePath)
                    if (resultList.size == files.size) {
                        onFinish(resultList)
                    }
                }
            })
            .launch()
    }

    /**
     * Copies the content behind uri into the cache directory so later steps work with plain files.
     * A null stream or any exception yields null, which the mapNotNull callers drop.
     */
    private fun uriToFileSafely(uri: Uri): File? {
        return try {
            val input = context.contentResolver.openInputStream(uri)
                ?: return null
            // A name of its own for each copy: pictures picked together are copied within one millisecond.
            val file = File.createTempFile("pick_", ".jpg", context.cacheDir)
            // use closes both streams even when copyTo throws.
            input.use { src ->
                file.outputStream().use { dst -> src.copyTo(dst) }
            }
            file
        } catch (e: Exception) {
            Log.e(TAG, "uriToFile failed: $uri", e)
            null
        }
    }

    companion object {
        /**
         * Tag for every Log.e call in this class.
         */
        private const val TAG = "ImagePickerHelper"
    }
}
