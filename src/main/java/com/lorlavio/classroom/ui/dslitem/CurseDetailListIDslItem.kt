/*
 * Binds a VideoAlbum as a numbered episode row and decides at bind time whether that episode is
 * locked. With isHaveVideo true, every row is unlocked. Otherwise the first trialTopNum positions
 * are open and the rest are locked, and a trialTopNum of 0 locks all of them. The decision is
 * written into item.isLock, and the cs_lock overlay is shown or hidden to match. Because both
 * fields are read on every bind, they must be set before the adapter binds or refreshes.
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

class CurseDetailListIDslItem : BaseDslItem<VideoAlbum>(R.layout.item_curse_detail_list) {

    /**
     * The album passed in already has the isLock value decided during its latest bind, so the
     * listener can branch on it.
     */
    var onItemClickListener: (VideoAlbum, Int) -> Unit = { _, _ -> }
    var trialTopNum: Int = 0
    //是否全部开放
    var isHaveVideo: Boolean = false

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { item ->
            itemHolder.img(R.id.img_cover)?.run {
                ImageLoader.loadRadius(itemHolder.context, item.cover,this,12f,R.mipmap.ic_default_react)
            }

            //是否全部开放
            if (isHaveVideo){
                // This changes the shared data object itself. The lock state stays on the album
                // until the next bind recomputes it.
                item.isLock = false
                itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.run {
                    makeGone()
                }
            }else{
                //试看数量
                if (trialTopNum == 0){
                    // With no trial count, every row is locked whatever its position.
                    item.isLock = true
                    itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.run {
                        makeVisible()
                    }
                }else{
                    //只开放前 trialTopNum 集试看
                    if (itemPosition < trialTopNum){
                        item.isLock = false
                        itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.run {
                            makeGone()
                        }
                    }else{
                        item.isLock = true
                        itemHolder.v<ConstraintLayout>(R.id.cs_lock)?.run {
                            makeVisible()
                        }
                    }
                }
            }

            itemHolder.tv(R.id.tv_time)?.run {
                // A missing duration is shown as 0.
                setTimeText(item.materialDuration?.toInt() ?: 0)
            }

            itemHolder.tv(R.id.tv_num)?.run {
                // The label is one-based, so position 0 shows "1".
                text = (itemPosition + 1).toString()
            }
            itemHolder.tv(R.id.tv_curse_name)?.run {
                text = item.businessName
            }

            itemHolder.clickItem {
                onItemClickListener(item, itemPosition)
            }
        }
    }
}
