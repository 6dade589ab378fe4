/*
 * Opens the camera, the album, or a popup offering both, depending on the source type list, and
 * returns the chosen images as LocalMedia. Each ImagePickerHelper result path becomes a LocalMedia
 * with realPath set and an image MIME type, and permission denials pass straight to failBlock. In
 * the mixed case nothing opens until the user taps a popup option.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import com.lorlavio.classroom.popup.CommonDeletePop
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.luck.picture.lib.entity.LocalMedia

class MediaSelector(
    private val context: Context,
    private val sourceType: ArrayList<String>?,
    private val maxSelect: Int = 1,
    private val mimeTypes: Array<String> = arrayOf("image/*"),
    private val picker: ImagePickerHelper?
) {

    private enum class MediaMode {
        CAMERA_ONLY,
        ALBUM_ONLY,
        MIXED_MODE
    }

    /**
     * Matching ignores case and duplicates, and a null list counts as empty. A single mode needs
     * exactly one of "camera" or "album": ["Camera"] gives CAMERA_ONLY, while ["album","camera"],
     * an empty list or ["video"] all give MIXED_MODE.
     */
    private fun resolveMode(): MediaMode {
        val types = sourceType
            ?.map { it.lowercase() }
            ?.distinct()
            .orEmpty()

        return when {
            types.contains("camera") && !types.contains("album") -> MediaMode.CAMERA_ONLY
            types.contains("album") && !types.contains("camera") -> MediaMode.ALBUM_ONLY
            else -> MediaMode.MIXED_MODE
        }
    }

    /**
     * The mode is resolved anew on each call; failBlock gets the denied-forever flag and the
     * denied permission names.
     */
    fun launch(
        listener: ((List<LocalMedia>) -> Unit),
        failBlock: ((Boolean, List<String>) -> Unit)
    ) {
        when (resolveMode()) {
            MediaMode.CAMERA_ONLY -> openCamera(listener, failBlock)
            MediaMode.ALBUM_ONLY -> openAlbum(listener, failBlock)
            MediaMode.MIXED_MODE -> openMixedMode(listener, failBlock)
        }
    }

    private fun openCamera(
        resultListener: ((List<LocalMedia>) -> Unit),
        failBlock: ((Boolean, List<String>) -> Unit)
    ) {
        // With a null picker no call is made and neither callback runs.
        picker?.takePhoto(
            result = { list ->
                try {
                    // If wrapping the paths throws, the listener still gets an empty list instead
                    // of no callback.
                    val localMedia = ArrayList<LocalMedia>()
                    list.forEach {
                        localMedia.add(LocalMedia().apply {
                            realPath = it
                            mimeType = "image/*"
                        })
                    }
                    resultListener(localMedia)
                } catch (e: Exception) {
                    resultListener(emptyList())
                }
            }, failBlock = { deniedForever, deniedList ->
                failBlock(deniedForever,deniedList)
            })
    }

    private fun openAlbum(
        resultListener: ((List<LocalMedia>) -> Unit),
        failBlock: ((Boolean, List<String>) -> Unit)
    ) {
        // maxSelect is the selection limit, so the default of 1 requests a single image.
        picker?.pickImages(maxSelect,
            false,
            true,
            result = { list ->
                try {
                    val localMedia = ArrayList<LocalMedia>()
                    list.forEach {
                        localMedia.add(LocalMedia().apply {
                            realPath = it
                            mimeType = "image/*"
                        })
                    }
                    resultListener(localMedia)
                } catch (e: Exception) {
                    resultListener(emptyList())
                }
            }, failBlock = { deniedForever, deniedList ->
                failBlock(deniedForever,deniedList)
            })
    }

    private fun openMixedMode(
        resultListener: ((List<LocalMedia>) -> Unit),
        failBlock: ((Boolean, List<String>) -> Unit)
    ) {
        showOpenMixeModePop(resultListener,failBlock)
    }

    private fun showOpenMixeModePop(
        resultListener: ((List<LocalMedia>) -> Unit),
        failBlock: ((Boolean, List<String>) -> Unit)
    ) {
        // Confirm opens the album and the middle action opens the camera, both reusing the
        // single-source paths so results reach the same listeners.
        CommonDeletePop(context, "选择图片来源", "从相册选择", "拍照", true).run {
            confirmListener = {
                openAlbum(resultListener, failBlock)
            }
            middleListener = {
                openCamera(resultListener, failBlock)
            }
            showT()
        }
    }
}
