/*
 * Shows one course of a unit as a row with its name, a cover with rounded corners, an optional
 * remark, an optional duration and an optional tag. Nothing is bound until data is set. Tapping
 * the row passes the bound CurseTabListInfoData to innerClickActionListener, which CurseListItem
 * assigns each time it creates or reuses this item. Each bind sets the remark and duration views
 * to visible or gone, so a recycled row does not keep the state of an earlier course.
 */
package com.lorlavio.classroom.ui.dslitem

import android.text.TextUtils
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 课程单元课程的列表
 */
class CurseInnerDslItem : BaseDslItem<CurseTabListInfoData>(R.layout.item_curse_inner) {

    /**
     * The default does nothing, so a tap before a listener is assigned is ignored.
     */
    var innerClickActionListener: (CurseTabListInfoData)-> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // When data is null, the method returns without touching the views, and they keep whatever
        // an earlier bind wrote.
        data?.let {
            itemHolder.tv(R.id.tv_curse_name)?.text = it.courseName
            // A null cover URL is passed as an empty string, and ImageLoader gets a corner radius
            // of 12 and the default mipmap as its placeholder.
            itemHolder.img(R.id.img_cover)?.let { img ->
                ImageLoader.loadRadius(
                    itemHolder.context,
                    it.coverUrl ?: "",
                    img,
                    12f,
                    R.mipmap.ic_default_react
                )
            }
            // The remark is hidden when it is null or empty, because TextUtils.isEmpty counts null
            // as empty.
            itemHolder.tv(R.id.tv_curse_content)?.let {tv ->
                if(TextUtils.isEmpty(it.albumRemark)){
                    tv.makeGone()
                }else{
                    tv.makeVisible()
                    tv.text = it.albumRemark
                }

            }

            // The lambda captures the data of this bind, so a tap reports the course most recently
            // bound to the row.
            itemHolder.clickItem { _ ->
                innerClickActionListener.invoke(it)
            }
            // The duration row is hidden only for null, so a duration of zero is still shown
            // through setTimeText.
            if(it.materialDurations == null){
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.makeGone()

            }else{
                itemHolder.v<LinearLayoutCompat>(R.id.ll_duration)?.makeVisible()
                itemHolder.tv(R.id.tv_duration)?.setTimeText(it.materialDurations)
            }

            // The tag follows lableShowType: 0 hides it, 1 shows a fixed free label in white on an
            // orange gradient, and 2 takes its look from the VIP rights.
            itemHolder.tv(R.id.tv_lable)?.let { tv->
                when(it.lableShowType){
                    0->{
                        tv.makeGone()
                    }
                    1->{
                        tv.setBackgroundResource(R.drawable.bg_ffffa431_ffff8912_t_b_8)
                        tv.setTextColor(ContextCompat.getColor(itemHolder.context, R.color.white))
                        tv.text = "免费"
                        tv.makeVisible()
                    }
                    2->{
                        // If fromAvailable gives no style, the tag is hidden; otherwise its text
                        // is displayName, which may be null.
                        VipRightsUiStyle.fromAvailable(it.skuVipRightsApiDTO)?.also { style ->
                            tv.setBackgroundResource(style.tagBg)
                            tv.setTextColor(ContextCompat.getColor(itemHolder.context, style.textColor))
                            tv.text = it.skuVipRightsApiDTO?.displayName
                            tv.makeVisible()
                        }?:kotlin.run {
                            tv.makeGone()
                        }
                    }
                }

            }

        }
    }

}
