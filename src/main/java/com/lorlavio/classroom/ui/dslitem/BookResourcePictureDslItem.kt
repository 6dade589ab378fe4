/*
 * Binds one AudioAlbum into a list row: shows businessName as the title, loads materialPath into
 * the image with Glide when it counts as a picture, and passes row clicks to a replaceable
 * callback.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.AppCompatImageView

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.utils.AppSystemUtils

class BookResourcePictureDslItem:BaseDslItem<AudioAlbum>(R.layout.item_book_resource_picture) {

    /**
     * Does nothing by default, so assign it before the row is bound for clicks to reach a handler.
     */
    var pictureClickActionListener: (itemPosition: Int,view: AppCompatImageView, data: AudioAlbum) -> Unit = { _, _, _ ->
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // When data is null, nothing is bound, including the click handler.
        data?.let { data ->
            itemHolder.tv(R.id.tv_title)?.text = data.businessName

            itemHolder.img(R.id.img_resource)?.let {
                // Glide runs only for paths that isPicture accepts, and other rows leave the image
                // view untouched.
                if (AppSystemUtils.isPicture(data.materialPath)) {
                    Glide.with(itemHolder.context)
                        .load(data.materialPath)
                        .into(it)
                }
            }

            itemHolder.clickItem {
                // The whole row is clickable, but the callback gets the image view. If
                // img_resource is missing, the click is dropped.
                itemHolder.v<AppCompatImageView>(R.id.img_resource)?.let {
                    pictureClickActionListener.invoke(itemPosition, it, data)
                }
            }
        }
    }
}
