/*
 * Binds one picture URL string into a list cell. It loads the picture into the rounded image view
 * and reports taps through a position callback, so the host can open a preview.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 描述　: 评论图片DslItem
 */
class CommentPicDslItem : BaseDslItem<String>(R.layout.item_comment_pic) {
    /**
     * Defaults to a no-op, so taps do nothing until the host assigns a handler.
     */
    var previewPicListener: (pos: Int) -> Unit = {}
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { pic ->
            itemHolder.img(R.id.img_pic)?.let {
                ImageLoader.loadRadius(
                    itemHolder.context,
                    pic,
                    it,
                    12f,
                    R.drawable.ic_course_default
                )
                it.click {
                    // Sends the position captured at this bind, not one looked up at tap time.
                    previewPicListener(itemPosition)
                }
            }
        }

    }

}
