/*
 * Binds one shelf volume book into a list row: a shadowed start-learn label, a rounded cover, a
 * row background and a click callback. When the book has a cover URL, Glide fetches it a second
 * time as a bitmap, and Palette derives a dominant colour that becomes the rounded row background.
 * Without a URL, the background is reset to transparent. The root view's tag holds the book
 * currently bound, so late colour results can be matched against it before they are applied.
 */
package com.lorlavio.classroom.ui.dslitem

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ShelfBook
import com.lorlavio.classroom.refactor.core.extension.applyShadow
import com.lorlavio.classroom.refactor.core.extension.setRoundedBackground
import com.lorlavio.classroom.utils.ImageLoader
import com.google.android.material.imageview.ShapeableImageView

/**
 * 文件描述：书架专域-分册图书
 */
class ShelfVolumeBookDslItem: BaseDslItem<ShelfBook>(R.layout.item_shelf_volume_book) {

    // 点击
    var clickActionListener: ((ShelfBook) -> Unit) = {}

    /**
     * With no data set, nothing is rebound and the views keep whatever an earlier binding left in
     * them.
     */
    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { item ->
            itemHolder.tv(R.id.tv_start_learn)?.let {
                // The shadow uses a radius and size of 12, with the semi-transparent orange colour
                // resource.
                it.applyShadow(
                    radius = 12f,
                    shadowSize = 12f,
                    shadowColor = R.color.color_33FF8D1A
                )
            }
            // The tag is written before any asynchronous load starts, so a palette result compares
            // against the latest book bound here. The check is by identity, so an equal but
            // different book object from a later binding does not match.
            itemHolder.v<ConstraintLayout>(R.id.root_view)?.setTag(R.id.root_view, item)
            itemHolder.v<ShapeableImageView>(R.id.img_book_cover)?.let {
                if (item.picUrl.isNullOrEmpty()) {
                    ImageLoader.loadRadiusWithType(itemHolder.context, item.picUrl?: "", it, 12f, R.mipmap.ic_default_text)
                    // Resetting to transparent with the same 12dp corners removes a dominant
                    // colour that an earlier book may have left on this reused holder.
                    itemHolder.v<ConstraintLayout>(R.id.root_view)?.let { rootView ->
                        rootView.setRoundedBackground(
                            color = ContextCompat.getColor(itemHolder.context, R.color.transparent),
                            cornerDp = 12f
                        )
                    }
                } else {
                    // The cover is loaded once here for display, and again below as a raw bitmap
                    // used only to compute the palette.
                    ImageLoader.loadRadiusWithType(itemHolder.context, item.picUrl?: "", it, 12f, R.mipmap.ic_default_text)

                    // 提取主色调
                    Glide.with(itemHolder.context)
                        .asBitmap()
                        .load(item.picUrl)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                // Palette generation runs asynchronously and, like the Glide load,
                                // is never cancelled, so a late result is applied only if the
                                // holder still shows this book.
                                Palette.from(resource).generate { palette ->
                                    val dominantColor = palette?.getDominantColor(ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912))
                                        ?: ContextCompat.getColor(itemHolder.context, R.color.color_ffff8912)
                                    // The root view is looked up at callback time and its tag is
                                    // compared with this book before the colour is applied.
                                    itemHolder.v<ConstraintLayout>(R.id.root_view)?.takeIf { it.getTag(R.id.root_view) === item }?.let { rootView ->
                                        rootView.setRoundedBackground(
                                            color = dominantColor,
                                            cornerDp = 12f
                                        )
                                    }
                                }
                            }

                            // The bitmap is not shown in any view, so there is nothing to reset
                            // when Glide clears it.
                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                }
            }

            // 点击
            itemHolder.clickItem {
                clickActionListener(item)
            }
        }
    }

}
