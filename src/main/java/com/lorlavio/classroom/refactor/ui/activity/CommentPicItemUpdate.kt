/*
 * Update callback for each picture comment item: it sets the preview listener to a
 * PreviewPicClickAction, so tapping a picture passes the dynamic's image list and the tapped
 * position to the activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.CommentPicDslItem

@Suppress("UNUSED_PARAMETER")
class CommentPicItemUpdate(
    private val data: Any?,
    private val infoBean: DynamicInfoBean,
    private val activity: DynamicDetailActivity
) : (DslAdapterItem) -> Unit {
    override fun invoke(it: DslAdapterItem) {
        it as CommentPicDslItem
        it.previewPicListener = PreviewPicClickAction(infoBean, activity)
    }
}
