/*
 * Supplies a ViewModel factory on demand, preferring the produced owner's default factory when it
 * has one. If the owner has none, it returns the default factory of the given fragment.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CommonVideoAlbumFactoryProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    /**
     * The owner producer is run again on every call rather than cached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
