/*
 * Returns the ViewModel factory for a lazily produced owner and falls back to the fragment's
 * default factory when the owner provides none.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider2<T : Any>(
    private val ownerProducer: () -> T,
    private val fragment: Fragment
) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer.invoke()
        // The owner is resolved on every call, and an owner that does not implement
        // HasDefaultViewModelProviderFactory falls back to the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
