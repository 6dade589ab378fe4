/*
 * Binds one BooksRankData entry to a book card showing the name, the page count of resources, the
 * study time text and a rounded cover image. When the entry is selected, the card gets a
 * highlighted stroke background and a current-study tag. A tap reports only the adapter position
 * to clickActionListener, so the listener receives no data object.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.google.android.material.imageview.ShapeableImageView

class BookResourceListDslItem : BaseDslItem<BooksRankData>(R.layout.item_book_resource_list) {
    var clickActionListener: (index: Int) -> Unit = { }
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            itemHolder.tv(R.id.tv_book_name)?.text = it.productItemName
            // The count is joined into the Chinese label, so contentsNum 12 gives "共12页配套资源".
            itemHolder.tv(R.id.tv_book_bum)?.text = "共" + it.contentsNum + "页配套资源"
            // Only a positive time counts as studied. A null, zero or negative value shows the
            // not-yet-started label. The elvis fallbacks exist only for nullability, since the
            // null check has already passed.
            if (it.lastStudyTime != null && (it.lastStudyTime ?: 0L) > 0) {
                itemHolder.tv(R.id.tv_study_time)?.text =
                    "累计学习：" + DateUtils.formatTime(it.lastStudyTime ?: 0L)
            } else {
                itemHolder.tv(R.id.tv_study_time)?.text = "尚未开始学习"
            }
            // Loads the cover with a 10F corner radius and passes R.mipmap.ic_default_text as the
            // default image. Loading is skipped if the image view is missing.
            itemHolder.v<ShapeableImageView>(R.id.img_book)?.let { imageView ->
                ImageLoader.loadRadius(
                    itemHolder.context,
                    it.picUrl,
                    imageView,
                    10F,
                    R.mipmap.ic_default_text
                )
            }

            // The background is swapped in both branches, so a recycled card never keeps the
            // selected stroke.
            if (it.isSelect) {
                itemHolder.v<ConstraintLayout>(R.id.cs_book)
                    ?.setBackgroundResource(R.drawable.shape_white_radius_12_stroke_ffffa431_bg)
                itemHolder.tv(R.id.tv_current_study_flag)?.makeVisible()
            } else {
                itemHolder.v<ConstraintLayout>(R.id.cs_book)
                    ?.setBackgroundResource(R.drawable.shape_white_radius_12_bg)
                itemHolder.tv(R.id.tv_current_study_flag)?.makeGone()
            }
            itemHolder.clickItem {
                clickActionListener.invoke(itemPosition)
            }
        }
    }
}
