/*
 * Uploads every image path at once on the IO dispatcher inside the caller's scope and waits for
 * all of them. It then stores the first successful URL as the activity's task image if none is
 * set. The completion block runs however the uploads end.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.refactor.utils.UploadUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 上传图片任务
 */
class UploadDynamicImagesTask(val paths: MutableList<String>,private val activity: PublishDynamicActivity,val block : ()->Unit) {
    /**
     * 开始任务
     */
    suspend fun execute(scope: CoroutineScope) {
        try {
            val defferd = paths.map { imgOriginPath ->
                scope.async(Dispatchers.IO) {
                    // Each upload's failure is captured as a Result, so one failing image does not
                    // fail the others or awaitAll.
                    runCatching {
                        UploadUtils.uploadImageSuspend(imgOriginPath, UploadProgressListener)
                    }
                }

            }
            // Failed uploads are dropped and path order is kept. With three paths and the second
            // failing, two URLs remain, and the first comes from path one.
            val imgUrls = defferd.awaitAll().mapNotNull { it.getOrNull() }
            //将第一图片作为 任务图片
            if (activity.taskImgShotPath.isEmpty() && !imgUrls.isListEmpty()) {
                activity.taskImgShotPath = imgUrls.first()
            }
        } finally {
            // Runs even when awaiting throws, for example on cancellation.
            block()
        }
    }
}
