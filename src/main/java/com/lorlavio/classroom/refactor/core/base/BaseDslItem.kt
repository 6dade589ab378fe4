/*
 * DslAdapter item base that takes its layout from the constructor, copies the bound item data into
 * data on each bind and offers a click helper debounced by one timestamp shared across the whole
 * item.
 */
package com.lorlavio.classroom.refactor.core.base

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder

open class BaseDslItem<T>(@LayoutRes var layout: Int) : DslAdapterItem() {
    var data: T? = null
    private var lastClickTime: Long = 0L

    init {
        itemLayoutId = layout
    }

    protected fun <VB : ViewDataBinding> getBinding(itemHolder: DslViewHolder): VB? =
        DataBindingUtil.bind(itemHolder.itemView)

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data = itemData as T
    }

    fun DslViewHolder.clickItemDebounce(
        interval: Long = 500,
        action: (DslViewHolder) -> Unit
    ) {
        clickItem {
            val now = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click always runs; with interval 500, clicks
            // at 1000 and 1300 ms run once, and one at 1600 runs again.
            if (now - lastClickTime >= interval) {
                lastClickTime = now
                action(this)
            }
        }
    }

}
