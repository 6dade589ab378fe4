/*
 * Supplies the ViewModel factory: the default factory of the produced owner when it has one,
 * otherwise the fragment's.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FactorySupplier18(val ownerProducer: Function0<Any>, val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        var factoryOwner: HasDefaultViewModelProviderFactory? = null
        // ownerProducer runs again on every invoke; its result is not cached.
        val owner: Any = ownerProducer()
        if (owner is HasDefaultViewModelProviderFactory) {
            factoryOwner = owner
        }
        return factoryOwner?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
