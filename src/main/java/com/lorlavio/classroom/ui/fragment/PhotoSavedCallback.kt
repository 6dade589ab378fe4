/*
 * Reports a CameraX capture result to a callback as the saved file path, or null on error, and
 * flashes the owner's preview after a successful save.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.blankj.utilcode.util.LogUtils
import java.io.File

class PhotoSavedCallback(
    private val photoFile: File,
    private val callback: (String?) -> Unit,
    private val owner: CameraFragment,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        callback(photoFile.absolutePath)

        // 拍照闪动效果
        owner.binding.prv.postDelayed({
            // Runs 100 ms after the path is reported, then fades from 0.2 back to full opacity
            // over 200 ms.
            owner.binding.prv.alpha = 0.2f
            owner.binding.prv.animate().alpha(1f).setDuration(200).start()
        }, 100)
    }

    override fun onError(exception: ImageCaptureException) {
        LogUtils.e("Photo capture failed: ${exception.message}", exception)
        callback(null)
    }
}
