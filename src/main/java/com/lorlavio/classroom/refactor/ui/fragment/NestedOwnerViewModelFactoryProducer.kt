/*
 * Picks the ViewModel factory for a nested owner that ownerProducer supplies lazily, falling back
 * to the fragment's factory.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class NestedOwnerViewModelFactoryProducer(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer runs on every call; if it returns null or a non-factory owner, the as?
        // cast gives null and the fragment's default factory wins.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
    }
}
