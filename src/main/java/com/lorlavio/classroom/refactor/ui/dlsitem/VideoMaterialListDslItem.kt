/*
 * Binds one material entry into a list row, showing its name, a capped learner count, a cover with
 * rounded corners, an owned badge, a price or free label, and a tap callback. Each bind returns
 * early when data is null; otherwise it sets every view outright, including empty text and hidden
 * icons, so a recycled row never keeps values from an earlier item.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 视频-资料Item
 */
class VideoMaterialListDslItem : BaseDslItem<MaterialDetailInfo>(R.layout.item_video_material_list) {

    /**
     * The tap lambda reads this property when the tap happens, so assigning it after binding still
     * takes effect.
     */
    var onItemClick: (MaterialDetailInfo) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val data = data ?: return

        itemHolder.tv(R.id.tvName)?.text = data.libraryName

        // A null studyCount counts as 0. For example, 1500 gives "999+", 42 gives "42", and 0 or a
        // negative count gives empty text.
        val count =
            if ((data.studyCount ?: 0) > 999) "999+" else if ((data.studyCount ?: 0) > 0) "${data.studyCount}" else ""
        // An empty count leaves the view blank instead of showing the learner suffix alone.
        itemHolder.tv(R.id.tvCount)?.text = if (count.isNotEmpty()) "${count}人已学习" else ""

        itemHolder.img(R.id.ivCover)?.run {
            ImageLoader.loadRadius(
                itemHolder.context,
                data.cover, this, 8f, R.drawable.img_material_default
            )
        }

        itemHolder.img(R.id.ivAlreadyHave)?.apply {
            visible(data.isHave == 1)
        }

        // Only sale mode 1 with a positive price counts as paid. Mode 1 with a null or zero price,
        // or any other mode, shows the free label and hides the coin.
        val isPay = data.saleMode == 1 && (data.salePrice ?: 0.0) > 0.0

        itemHolder.img(R.id.ivCoin)?.apply {
            visible(isPay)
        }

        itemHolder.tv(R.id.tvCost)?.apply {
            text = if (isPay) data.formatSalePrice.toString() else "免费"
        }

        itemHolder.clickItemDebounce { onItemClick(data) }
    }
}
