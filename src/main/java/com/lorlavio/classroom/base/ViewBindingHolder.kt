/*
 * Keeps an item's view binding beside the view the holder wraps.
 */
package com.lorlavio.classroom.base

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingHolder<VB : ViewBinding>(
    val viewBinding: VB,
    view: View
) : BaseViewHolder(view)
