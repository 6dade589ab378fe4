/*
 * Empty-data placeholder row for a DslAdapter list, drawn from the item_base_empty layout.
 * onItemBind applies each constructor value to the row's views, and -1 or empty values are treated
 * as not set, so the layout's defaults stay. The action button shows only when actionText is
 * non-empty. Its click calls actionBlock unless actionType is REFRESH_DATA.
 */
package com.lorlavio.classroom.core

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.setWidthHeight
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible

/**
 * 空数据占位
 * @param tips 提示信息
 * @param emptyIcon 空数据图标 为 -1 时不显示图标
 * @param actionType 按钮事件类型 为 refreshData 时不调用 actionBlock
 * @param actionText 按钮文本内容 这个值会影响按钮是否显示，为空时不显示按钮
 * @param marginTop 容器topMargin值
 * @param height item高度
 * @param backgroundColor 整个item背景色 * @param actionBlock 按钮点击事件 actionType值如果不是refreshData 必须写对应的事件实现
 */
class EmptyDataItem(
    //提示文本
    val tips: String? = null,
    //图标
    @DrawableRes val emptyIcon: Int = 0,
    //button操作事件
    val actionType: String = "",
    //操作事件文本
    val actionText: String = "",
    //为容器指定marginTop
    val marginTop: Int = -1,
    //指定根布局高度
    val height: Int = -1,
    //背景
    @ColorInt val backgroundColor: Int = -1,
    //按钮事件
    private val actionBlock: () -> Unit = {}
) : DslAdapterStatusItem() {

    companion object {
        /**
         * actionType value for which a button click skips actionBlock.
         */
        const val REFRESH_DATA = "refreshData"
    }

    init {
        itemLayoutId = R.layout.item_base_empty
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // A height of 0 or below, including the default -1, leaves the row's size alone. A
        // positive value also forces the width to MATCH_PARENT.
        if (height > 0) {
            itemHolder.itemView.setWidthHeight(
                ViewGroup.LayoutParams.MATCH_PARENT,
                height
            )
        }
        tips?.let {
            itemHolder.tv(R.id.tv_empty_tips)?.text = it
        }
        itemHolder.img(R.id.iv_empty)?.let {
            // Only -1 hides the icon, as invisible, so it still takes up space. Any other value,
            // including the default 0, is passed to setImageResource.
            if (emptyIcon != -1) {
                it.setImageResource(emptyIcon)
            } else {
                it.makeInVisible()
            }
        }
        if (marginTop != -1) {
            itemHolder.group(R.id.container)?.let {
                // The container's parent must be a LinearLayout, or this cast throws
                // ClassCastException. Assigning the params back applies the new margin.
                val param = it.layoutParams as LinearLayout.LayoutParams
                param.topMargin = marginTop
                it.layoutParams = param
            }
        }
        // -1 表示未设置背景色
        if (backgroundColor != -1) {
            // As a ColorInt, opaque white is also -1, so it reads as not set.
            itemHolder.view(R.id.rootView)?.setBackgroundColor(backgroundColor)
        }
        itemHolder.tv(R.id.tv_empty_action)?.let {
            if (TextUtils.isEmpty(actionText)) {
                it.makeGone()
                // This non-local return ends onItemBind, so no click handler is attached.
                return
            }
            it.makeVisible()
            it.text = actionText
            it.click {
                if (actionType == REFRESH_DATA) {
                    //增加刷新数据的处理
                } else {
                    actionBlock()
                }
            }
        }
    }
}
