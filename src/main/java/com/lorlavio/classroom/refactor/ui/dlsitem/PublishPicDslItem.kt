/*
 * Binds one image path into a list row. Glide loads the image center-cropped with rounded corners.
 * The delete icon passes the path and the item through deleteAction, and tapping the row passes
 * the path and position through previewImage.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px

class PublishPicDslItem : BaseDslItem<String>(R.layout.item_publish_pic) {

    /**
     * The default is a no-op, so a tap on delete does nothing until the host assigns an action.
     */
    var deleteAction: (String, DslAdapterItem) -> Unit = { _, _ -> }
    var previewImage: (String, Int) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // When data is null, no image is loaded and no click is wired.
        data?.let { path ->
            itemHolder.img(R.id.img_pic)?.let { img ->
                Glide.with(img).load(path)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(12f.dp2px())
                    )
                    .into(img)
            }
            itemHolder.img(R.id.ic_delete_pic)?.click {
                deleteAction(path, adapterItem)
            }

            itemHolder.clickItem {
                // itemPosition is fixed at bind time.
                previewImage(path, itemPosition)
            }
        }
    }
}
