/*
 * Binds one recorded-lesson album row: it shows the album's business name and, when isLastStudy is
 * true, switches to the highlighted background, the last-play flag icon and a visible last-study
 * badge. Tapping the row passes the bound album to onJumpOnClick, which the owning screen must
 * assign before binding.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.unGone

/**
 * 录播 - 跳转最近观看item
 */
class VideoSpecialFeatureDslItem :
    BaseDslItem<AudioAlbum>(R.layout.item_video_special_feature) {

    var onJumpOnClick: (AudioAlbum) -> Unit = {}
    override fun onItemBind(
        itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val data = data ?: return
        itemHolder.tv(R.id.tv_name)?.text = data.businessName

        //是否是最后学习内容
        itemHolder.img(R.id.img_last_study)?.unGone(data.isLastStudy == true)
        // Both branches set the background and icon on every bind, so a recycled row never keeps
        // the other state; a null isLastStudy counts as not last studied.
        if (data.isLastStudy != true) {
            itemHolder.itemView.setBackgroundResource(R.drawable.bg_fff8f8f8_12)
            itemHolder.img(R.id.img_flag)?.setImageResource(R.drawable.ic_special_common_play)
        } else {
            //最后学习
            itemHolder.itemView.setBackgroundResource(R.drawable.bg_fffff3e6_12)
            itemHolder.img(R.id.img_flag)?.setImageResource(R.drawable.ic_video_center_last_play)
        }

        itemHolder.clickItem {
            onJumpOnClick(data)
        }
    }
}
