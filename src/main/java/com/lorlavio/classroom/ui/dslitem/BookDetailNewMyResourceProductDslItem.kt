/*
 * Binds one purchased product card: the name, the introduction, a rounded cover, an optional
 * duration line, and an icon chosen from productType. Taps reach clickActionListener only for the
 * same seven product types that get an icon. Any other or null type shows no icon and ignores
 * taps. Data comes from BaseDslItem, so the super call runs first.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookDetailNewUserBuyProduct
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.toStudyTimeText
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 书籍详情 - 我的资源 - 商品项
 */
class BookDetailNewMyResourceProductDslItem :
    BaseDslItem<BookDetailNewUserBuyProduct>(R.layout.book_detail_new_item_my_resource_product) {

    /**
     * Does nothing by default; it receives only the product, not its position.
     */
    var clickActionListener: (BookDetailNewUserBuyProduct) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { item ->
            itemHolder.tv(R.id.tv_curse_name)?.text = item.productName ?: ""
            itemHolder.tv(R.id.tv_curse_content)?.text = item.introduction ?: ""
            
            // A null coverUrl is passed to ImageLoader as an empty string.
            itemHolder.img(R.id.img_cover)?.let { img ->
                ImageLoader.loadRadius(
                    itemHolder.context, 
                    item.coverUrl ?: "", 
                    img, 
                    12f, 
                    R.mipmap.ic_default_react
                )
            }
            
            // The duration drives both the block's visibility and, below, its text, which is
            // written only when a duration exists.
            val duration = item.materialDuration
            itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.let { durationView ->
                if (duration == null) {
                    durationView.makeGone()
                } else {
                    durationView.makeVisible()
                }
            }
            duration?.let {
                itemHolder.tv(R.id.tv_duration)?.text = it.toStudyTimeText()
            }

            // Both point-reading types share one icon. For example, "video" shows the video icon,
            // and an unlisted type such as "ebook" shows none.
            itemHolder.img(R.id.iv_product_type)?.let { iv ->
                val resId = when (item.productType) {
                    "course" -> R.drawable.purchase_course_book
                    "documentLibrary" -> R.drawable.purchase_documentlibrary_icon
                    "audio" -> R.drawable.purchase_course_audio
                    "books" -> R.drawable.purchase_books_book
                    "video" -> R.drawable.purchase_course_video
                    "pointReadingBook" -> R.drawable.purchase_course_point_read
                    "pointReadingBookV2" -> R.drawable.purchase_course_point_read
                    else -> null
                }
                if (resId != null) {
                    iv.setImageResource(resId)
                    iv.makeVisible()
                } else {
                    // Clearing the drawable keeps a reused holder from showing a previous
                    // product's icon.
                    iv.setImageDrawable(null)
                    iv.makeGone()
                }
            }

            itemHolder.clickItem {
                // This is the same set as the icon mapping, so only products with an icon react to
                // taps.
                when (item.productType) {
                    "pointReadingBook", "course", "documentLibrary", "pointReadingBookV2", "audio",
                    "books", "video" -> {
                        clickActionListener(item)
                    }
                    else -> { }
                }
            }
        }
    }
}
