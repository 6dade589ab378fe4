/*
 * Opens the image preview: collects the fileUrl of each content entry with type 1, skipping null
 * URLs, and passes them with the tapped position; a null content list does nothing.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

internal class PreviewPicClickAction(
    private val infoBean: DynamicInfoBean,
    private val activity: DynamicDetailActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        infoBean.themeTopicsContentList?.let { contentList ->
            val urlList = contentList.filter { it.type == 1 }.mapNotNull { it.fileUrl }
            activity.previewImage(urlList, position)
        }
    }
}
