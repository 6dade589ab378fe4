/*
 * Binds each history string to one inflated label item through the base adapter's
 * createViewBinding and convert hooks.
 */
package com.lorlavio.classroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.databinding.ItemDataCenterSearchLabelBinding

/**
 * The data center's search history, one label per saved search text.
 */
class SearchTagAdapter : BaseViewBindingAdapter<String, ItemDataCenterSearchLabelBinding>() {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemDataCenterSearchLabelBinding {
        // attachToRoot is false because the RecyclerView attaches the item view itself; the parent
        // is still passed so it can supply the item's layout params.
        return ItemDataCenterSearchLabelBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder<ItemDataCenterSearchLabelBinding>, item: String) {
        holder.viewBinding.tvLabelName.text = item
    }
}
