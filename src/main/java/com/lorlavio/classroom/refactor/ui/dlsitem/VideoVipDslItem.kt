/*
 * Binds one VIP album card: it loads the cover with a default placeholder, shows the name limited
 * to one or two lines, and styles a rights tag from the album's SKU rights. Views are read both
 * through the holder and through the generated view binding, and a tap hands the album to
 * jumpAlbumAction.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.databinding.ItemVideoVipBinding
import com.lorlavio.classroom.refactor.entity.VideoVipInfoBean
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.utils.ImageLoader
import com.makeramen.roundedimageview.RoundedImageView

/**
 * 录播 - VIP专题item
 */
class VideoVipDslItem : BaseDslItem<VideoVipInfoBean>(R.layout.item_video_vip) {

    var jumpAlbumAction: (VideoVipInfoBean) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val binding = getBinding<ItemVideoVipBinding>(itemHolder) ?: return
        val data = data ?: return

        //封面图
        itemHolder.v<RoundedImageView>(R.id.img_cover)?.let { imgCover ->
            ImageLoader.load(
                itemHolder.context,
                data.videoCover ?: "",
                imgCover,
                R.mipmap.ic_default_react
            )
        }

        //名称
        itemHolder.tv(R.id.tv_vip_name)?.let { textView ->
            textView.text = data.videoName ?: ""
            // The title width is a fixed dp_108 minus horizontal padding, measured by
            // VideoVipItemMeasure; a name that wraps to three lines still gets maxLines 2, and a
            // blank or null name is measured as one space and gets 1.
            val maxTitleInnerWidth = textView.resources.getDimensionPixelSize(R.dimen.dp_108) -
                textView.paddingLeft - textView.paddingRight
            textView.maxLines = VideoVipItemMeasure.titleLineCountClamped(
                data.videoName,
                maxTitleInnerWidth,
                textView.paint
            )
        }

        itemHolder.clickItem {
            jumpAlbumAction(data)
        }

        //VIP权益标签（无展示样式时 GONE）
        val vipTag = binding.tvVipTag
        // A null style hides the tag; otherwise its background, text colour and displayName come
        // from the style and the rights object, set on every bind so recycled cards stay
        // consistent.
        val rightsStyle = VipRightsUiStyle.fromAvailable(data.skuVipRightsRemoteApiDTO)
        if (rightsStyle != null) {
            vipTag.setBackgroundResource(rightsStyle.tagBg)
            vipTag.setTextColor(vipTag.context.getColor(rightsStyle.textColor))
            vipTag.text = data.skuVipRightsRemoteApiDTO?.displayName
            vipTag.makeVisible()
        } else {
            vipTag.makeGone()
        }
    }

}
