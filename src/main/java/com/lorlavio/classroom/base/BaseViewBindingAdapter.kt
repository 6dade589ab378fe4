/*
 * A BaseQuickAdapter base that builds item views from a ViewBinding that subclasses create. The
 * superclass gets layout id 0 because holder creation is done here. Each holder carries both the
 * binding and its root view.
 */
package com.lorlavio.classroom.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 基于 ViewBinding 的 Adapter，子类只需提供 ViewBinding 的创建方式
 */
abstract class BaseViewBindingAdapter<T, VB : ViewBinding> : BaseQuickAdapter<T, ViewBindingHolder<VB>>(0) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val vb = createViewBinding(inflater, parent)
     
        // Passing vb.root keeps the holder's item view and the binding's root the same view.
        return ViewBindingHolder(vb, vb.root)
    }

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): VB
}
