/*
 * Uploads every given path in parallel on the IO dispatcher, merges the successful results into
 * the activity's picList and taskImgPath, then refreshes the picture list and submit state.
 * Failures are counted rather than thrown, and the finally block always hides both areas and stops
 * loading.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.utils.UploadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 并发上传图片并刷新界面，结束后隐藏顶部区域与截图区域并停止加载。
 */
private suspend fun PublishDynamicActivity.uploadImages(paths: List<String>) {
    try {
        val results = coroutineScope {
            paths.map { path ->
                async(Dispatchers.IO) {
                    // Wrapping each upload keeps its failure inside its own result, so one failed
                    // path does not cancel the sibling uploads.
                    runCatching {
                        UploadUtils.uploadImageSuspend(path) { }
                    }
                }
            }.awaitAll()
        }

        // 收集成功上传的结果
        val uploaded = results.mapNotNull { it.getOrNull() }

        // 首张图作为 taskImgPath： 仅在当前为空且存在成功上传时更新
        if (taskImgPath.isEmpty() && !uploaded.isListEmpty()) {
            // Results keep path order; with three paths where the second fails, the first path's
            // result is used.
            taskImgPath = uploaded.first()
        }

        // 把成功上传的图片追加到列表
        picList.addAll(uploaded)

        // 同步 UI
        setRvContainerVisible()
        mBinding.rvPic.makeVisible()
        setPicToRv()
        setSubmitButtonEnable()
        setPicRecordAlpha()

        // For three paths with one failure, the toast reports 1.
        val failCount = results.count { it.isFailure }
        if (failCount > 0) {
            this.toast("有 $failCount 张图片上传失败")
        }
    } finally {
        // This runs even if an exception escapes, so loading never stays on.
        mBinding.csTop.makeGone()
        mBinding.csScreenShot.makeGone()
        stopLoading()
    }
}
