/*
 * Picks the ViewModel factory on each call: the produced owner's default factory when it offers
 * one, otherwise the given fragment's default factory.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelsDefaultFactory12(private val ownerProducer: Function0<*>, private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {

    override fun invoke() = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
