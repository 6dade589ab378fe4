/*
 * Collects the file URLs of a dynamic's content entries and opens the image preview at the tapped
 * index.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

class DynamicDslItemPreviewImages(
    private val info: DynamicInfoBean,
    private val dslItem: DynamicDslItem
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        info.themeTopicsContentList
            ?.filter {
                // Only type 1 entries with a fileUrl remain, so index counts within this filtered
                // list. A null content list skips the preview.
                it.type == 1
            }
            ?.mapNotNull {
                it.fileUrl
            }?.let {
                dslItem.previewImageListener(it, index)
            }
    }

}
