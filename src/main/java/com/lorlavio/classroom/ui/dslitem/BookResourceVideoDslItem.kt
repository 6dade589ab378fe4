/*
 * Binds an AudioAlbum as a plain video list row, showing the title, an optional duration and a
 * rounded cover. Unlike the album item, it shows no lock or sequence number, and clicks pass only
 * the bean to clickActionListener. Each visibility is set in both branches, so recycled rows do
 * not keep stale state.
 */
package com.lorlavio.classroom.ui.dslitem

import androidx.appcompat.widget.LinearLayoutCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setLocalTimeText
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 视频列表
 */
class BookResourceVideoDslItem : BaseDslItem<AudioAlbum>(R.layout.item_book_resource_video) {
    /**
     * The default is a no-op until a caller assigns a handler.
     */
    var clickActionListener: (AudioAlbum) -> Unit = {

    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { bean->
            // 专辑标题
            itemHolder.tv(R.id.tv_video_pause_title)?.let { it.text = bean.businessName }

            // 视频时长
            if (bean.materialDuration == null){
                // A null duration hides the time container, including its label.
                itemHolder.v<LinearLayoutCompat?>(R.id.ll_time)?.makeGone()
            }else{
                itemHolder.v<LinearLayoutCompat?>(R.id.ll_time)?.makeVisible()
                itemHolder.tv(R.id.tv_album_time)?.let {
                    it.setLocalTimeText(bean.materialDuration)
                }
            }

            // 封面图片
            itemHolder.img(R.id.img_pause_video)?.let {
                // Uses a 12f corner radius and the same default mipmap as the album row.
                ImageLoader.loadRadius(itemHolder.context, bean.cover, it, 12f, R.mipmap.ic_default_react)
            }
            itemHolder.clickItem {
                // The property is read when the click happens, so reassignment after binding
                // works.
                clickActionListener.invoke(bean)
            }
        }
    }
}
