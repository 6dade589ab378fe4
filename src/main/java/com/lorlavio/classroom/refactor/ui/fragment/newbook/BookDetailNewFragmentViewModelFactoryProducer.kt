/*
 * Calls ownerProducer on each invocation. An owner that does not implement
 * HasDefaultViewModelProviderFactory, such as a plain ViewModelStoreOwner, gets the fragment's
 * default factory instead.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Prefers the owner's default factory and falls back to the fragment's own when the owner has
 * none.
 */
class BookDetailNewFragmentViewModelFactoryProducer (private val ownerProducer: () -> Any, private val fragment: Fragment) : () -> ViewModelProvider.Factory
{
    override fun invoke (): ViewModelProvider.Factory = (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
