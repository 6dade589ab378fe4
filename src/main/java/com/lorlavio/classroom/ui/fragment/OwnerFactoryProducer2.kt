/*
 * Supplies a ViewModel factory: the owner's default factory if the owner has one, else the
 * fragment's default, asking the producer for the owner on each call.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class OwnerFactoryProducer2(
    private val ownerProducer: () -> Any,
    private val fragment: Fragment
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
