/*
 * Binds one AudioAlbum into a video grid or list cell. It loads the cover, shows the name, and
 * shows the duration block only when a duration exists. It also colours an outline around the cell
 * by the album's isSelect flag. A tap hands the album and its bind-time position to
 * selectActionListener, which the owner assigns. When data is null, no view is touched at all.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText
import com.lorlavio.classroom.utils.ImageLoader
import com.lihang.ShadowLayout

class CommonVideoDetailDslItem : BaseDslItem<AudioAlbum>(R.layout.item_common_video_detail){
    /**
     * Defaults to a no-op until the owner assigns one. The Int it receives is the itemPosition
     * captured at the last bind, not a position looked up at tap time.
     */
    var selectActionListener: (AudioAlbum, Int) -> Unit = { _, _ -> }
    var isHaveVideo: Boolean = false
    var trialTopNum: Int = 0

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { item ->
            itemHolder.img(R.id.img_video)?.run {
                ImageLoader.loadRadius(itemHolder.context, item.cover,this,8f,R.mipmap.ic_default_react)
            }
            itemHolder.tv(R.id.tv_video_name)?.run {
                text = item.businessName
            }

            // Both branches set visibility explicitly because view holders are reused. Without
            // makeVisible, a row that once bound an album with no duration would keep its duration
            // block hidden for later albums that have one.
            if (item.materialDuration == null){
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.run {
                    makeGone()
                }
            }else{
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.run {
                    makeVisible()
                }
                itemHolder.tv(R.id.tv_duration)?.run {
                    setLocalTimeText(item.materialDuration)
                }
            }

            // The stroke width is 8 in both states, so selecting or deselecting only swaps the
            // colour between the highlight and transparent. The same rebinding reason applies
            // here: each state must overwrite what a reused holder last showed.
            if (item.isSelect){
                itemHolder.v<ShadowLayout>(R.id.container)?.run {
                    strokeWidth = 8F
                    strokeColor = ContextCompat.getColor(itemHolder.context,R.color.color_FFFFA431)
                }
            }else{
                itemHolder.v<ShadowLayout>(R.id.container)?.run {
                    strokeWidth = 8F
                    strokeColor = ContextCompat.getColor(itemHolder.context,R.color.transparent)
                }
            }

            // The click handler is re-registered on every bind, so it always carries the item and
            // position from the latest bind.
            itemHolder.clickItem {
                selectActionListener(item,itemPosition)
            }
        }
    }
}
