/*
 * Supplies a ViewModelProvider.Factory lazily. Each call runs ownerProducer again and returns that
 * owner's default factory, or the fragment's own default factory when the owner doesn't implement
 * HasDefaultViewModelProviderFactory.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProvider(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // Falls back to the fragment's factory when the owner provides none
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
