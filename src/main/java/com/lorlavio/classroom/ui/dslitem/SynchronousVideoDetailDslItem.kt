/*
 * Binds one recommended video in a course detail list: cover, name, duration, a lock overlay and a
 * flag icon. The lock state is decided first from isHaveVideo, trialTopNum and the row position,
 * and it is written into item.isLock. The selection styling that follows reads that flag to decide
 * whether the flag icon shows. trialTopNum and isHaveVideo are read on every bind, so changing
 * them affects rows only when they are bound again.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.VideoAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 文件描述：课程详情-相关推荐
 */
class SynchronousVideoDetailDslItem: BaseDslItem<VideoAlbum>(R.layout.item_synchronous_video_detail) {

    // 选择
    var selectActionListener: ((VideoAlbum,Int) -> Unit) = { _, _ ->}
    // 顶部试看数量
    var trialTopNum: Int = 0
    // 是否可以试看
    var isHaveVideo: Boolean = false

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { item ->
            itemHolder.img(R.id.img_video)?.let { view ->
                ImageLoader.loadRadius(itemHolder.context, item.cover, view, 8f, R.mipmap.ic_default_react)
            }
            // 是否试看
            if (isHaveVideo) {
                item.isLock = false
                itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { it.makeGone() }
            } else {
                // 没有试看
                if (trialTopNum == 0) {
                    // 全部加锁
                    item.isLock = true
                    itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { it.makeVisible() }
                    itemHolder.img(R.id.img_video_flag)?.let { it.makeGone() }
                } else {
                    // Positions count from zero, so with trialTopNum 3, rows 0, 1 and 2 are
                    // unlocked and row 3 onward gets the lock overlay.
                    if (itemPosition < trialTopNum) {
                        // 可以试看
                        item.isLock = false
                        itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { it.makeGone() }
                    } else {
                        // 大于试看范围加锁
                        item.isLock = true
                        itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.let { it.makeVisible() }
                        itemHolder.img(R.id.img_video_flag)?.let { it.makeGone() }
                    }
                }
            }
            itemHolder.tv(R.id.tv_video_name)?.let {
                it.text = item.businessName
            }
            itemHolder.tv(R.id.tv_duration)?.let {
                // A null materialDuration is shown as 0.
                it.setTimeText(item.materialDuration?.toInt()?: 0)
            }
            // A selected row hides the flag icon whether or not it is locked. Only unselected rows
            // consult isLock, which is why the lock block must run first.
            if (item.isSelect) {
                itemHolder.v<ConstraintLayout>(R.id.container)?.let {
                    it.setBackgroundResource(R.drawable.shape_white_radius_12_stroke_ffffa431_bg)
                }
                itemHolder.img(R.id.img_video_flag)?.let {
                    it.makeGone()
                }
            } else {
                itemHolder.v<ConstraintLayout>(R.id.container)?.let {
                    it.setBackgroundResource(R.drawable.shape_white_radius_12_bg)
                }
                // 锁定的话不显示
                if (item.isLock) {
                    itemHolder.img(R.id.img_video_flag)?.let {
                        it.makeGone()
                    }
                } else {
                    itemHolder.img(R.id.img_video_flag)?.let {
                        it.makeVisible()
                    }
                }
            }

            // 点击
            itemHolder.clickItem {
                // itemPosition is the position captured at this bind, and it is passed along with
                // the item.
                selectActionListener(item, itemPosition)
            }
        }
    }
}
