package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Pairs with ViewModelStoreProvider; the factory comes from the same owner that supplies the
 * store.
 */
class ViewModelFactoryProvider(private val ownerProducer: () -> ViewModelStoreOwner, val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved again here, separately from the store lookup.
        val owner = ownerProducer()
        // Falls back to the fragment's own factory when the owner has none
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
