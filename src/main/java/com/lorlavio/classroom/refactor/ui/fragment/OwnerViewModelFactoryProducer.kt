/*
 * Chooses the ViewModel factory for the owner that ownerProducer supplies, using the fragment's
 * default factory when the owner has none.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class OwnerViewModelFactoryProducer(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // For example, an owner that does not implement HasDefaultViewModelProviderFactory makes
        // the as? cast null, so fragment.defaultViewModelProviderFactory is returned.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
