/*
 * Binds a CurseTabListInfoData course row: duration, title, cover, remark, a click that hands the
 * whole data object to jumpActionListener, and an optional tag. The tag can appear only when isVip
 * is set, and lableShowType then picks its style. Nothing is bound when data is null.
 */
package com.lorlavio.classroom.ui.dslitem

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
 * 知识服务列表item
 */
@Deprecated(message = "废弃")
class KnowledgeServiceDslItem : BaseDslItem<CurseTabListInfoData>(R.layout.item_knowledge_service) {
    /**
     * Receives the bound data object itself rather than a position; defaults to a no-op.
     */
    var jumpActionListener: (data: CurseTabListInfoData) -> Unit = {}
    /**
     * Read inside onItemBind, so it must be set before the item is bound to take effect.
     */
    var isVip: Boolean = false  // true: VIP用户，false: 普通用户

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // A null materialDurations is shown as 0, and a null coverUrl is passed as an empty string
        // together with R.mipmap.ic_default_react.
        data?.also { data ->
            itemHolder.tv(R.id.tv_time)?.also { tv ->
                tv.setTimeText(data.materialDurations ?: 0)
            }
            itemHolder.tv(R.id.tv_curse_name)?.apply {
                text = data.courseName
            }
            itemHolder.img(R.id.img_cover)?.also { imgView ->
                ImageLoader.loadRadius(
                    itemHolder.context,
                    data.coverUrl ?: "",
                    imgView,
                    12f,
                    R.mipmap.ic_default_react
                )
            }
            itemHolder.tv(R.id.tv_curse_content)?.apply {
                text = data.albumRemark
            }

            // Installed before the tag logic, so the early return in the lableShowType 2 branch
            // cannot skip it.
            itemHolder.clickItem {
                jumpActionListener.invoke(data)
            }
            if (isVip) {
                itemHolder.tv(R.id.tv_lable)?.also { tv ->
                    val lableTag = data.lableShowType
                    // A value of 0 hides the tag, and 1 shows 免费 on a fixed background with white
                    // text. A value of 2 takes its style from the item's rights data.
                    when {
                        lableTag == 0 -> tv.makeGone()

                        lableTag == 1 -> {
                            tv.makeVisible()
                            tv.setBackgroundResource(R.drawable.bg_ffffa431_ffff8912_t_b_8)
                            tv.setTextColor(
                                ContextCompat.getColor(
                                    itemHolder.context,
                                    R.color.white
                                )
                            )
                            tv.text = "免费"
                        }

                        // Here return@also leaves only the lambda on tv, which skips the styling
                        // below. When a style is found, tagBg and textColor style the tag and the
                        // text comes from displayName.
                        lableTag == 2 -> {
                            // 没有可用的权益样式时隐藏标签
                            val skuVipVisible = VipRightsUiStyle.fromAvailable(data.skuVipRightsApiDTO)?: run {
                                tv.makeGone()
                                return@also
                            }

                            tv.setBackgroundResource(skuVipVisible.tagBg)
                            tv.setTextColor(
                                ContextCompat.getColor(
                                    itemHolder.context,
                                    skuVipVisible.textColor
                                )
                            )
                            tv.text = data.skuVipRightsApiDTO?.displayName
                            tv.makeVisible()
                        }
                    }
                }
            } else {
                // Without VIP the tag is hidden whatever lableShowType holds.
                itemHolder.tv(R.id.tv_lable)?.also{ tv ->
                    tv.makeGone()
                }
            }
        }
    }
}
