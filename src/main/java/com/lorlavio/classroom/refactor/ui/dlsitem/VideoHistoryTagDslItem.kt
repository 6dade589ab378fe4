/*
 * Shows a single history tag as a one-line chip capped at tagMaxWidthPx and ending in an ellipsis.
 * It gives the item view the configured end and bottom margins and reports taps to onClickListener
 * with the tag string. Callers set the width and margin fields before binding, because each bind
 * reads them.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem

class VideoHistoryTagDslItem : BaseDslItem<String>(R.layout.item_video_history_tag) {

    var onClickListener: (String) -> Unit = {}
    /**
     * Int.MAX_VALUE puts no practical cap on width; set a pixel value to make long tags truncate.
     */
    var tagMaxWidthPx: Int = Int.MAX_VALUE
    var itemEndMarginPx: Int = 0
    var itemBottomMarginPx: Int = 0

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            itemHolder.tv(R.id.tv_tag)?.run {
                this.text = it
                bindTagView(this, it)
            }
            // Margins are applied on every bind, so changes to itemEndMarginPx or
            // itemBottomMarginPx take effect the next time the item is bound.
            updateItemMargins(itemHolder)
            itemHolder.clickItem { _ ->
                onClickListener(it)
            }
        }
    }

    private fun bindTagView(textView: TextView, text: String) {
        textView.text = text
        textView.maxWidth = tagMaxWidthPx
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
    }

    private fun updateItemMargins(itemHolder: DslViewHolder) {
        val itemView = itemHolder.itemView
        val currentLayoutParams = itemView.layoutParams

        // 1. 转换或创建 LayoutParams
        val layoutParams = when {
            // 如果已经是正确的类型，直接使用
            currentLayoutParams is androidx.recyclerview.widget.RecyclerView.LayoutParams -> currentLayoutParams
            // RecyclerView.LayoutParams already extends MarginLayoutParams, so this branch would
            // also match it. Both branches reuse the existing object.
            currentLayoutParams is ViewGroup.MarginLayoutParams -> currentLayoutParams
            // 如果是空的，创建一个新的
            currentLayoutParams == null -> androidx.recyclerview.widget.RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // 其他类型的 LayoutParams，包装为 MarginLayoutParams
            else -> ViewGroup.MarginLayoutParams(currentLayoutParams)
        }

        // 2. 更新 marginEnd 和 bottomMargin
        if (layoutParams.marginEnd != itemEndMarginPx || layoutParams.bottomMargin != itemBottomMarginPx) {
            // Assigning layoutParams requests a new layout, so it happens only when a margin
            // actually changed. For example, rebinding with the same 8px end and 4px bottom
            // margins leaves the view untouched.
            layoutParams.marginEnd = itemEndMarginPx
            layoutParams.bottomMargin = itemBottomMarginPx
            // 3. 将更新后的 LayoutParams 重新设置给视图
            itemView.layoutParams = layoutParams
        }
    }
}
