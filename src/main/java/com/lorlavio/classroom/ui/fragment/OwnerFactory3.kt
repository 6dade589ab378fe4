package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the owner's default ViewModel factory for a viewModels delegate,
 * falling back to the fragment's own default factory.
 *
 * @param [ownerProducer] () -> Any
 * @param [thisViewModels] Fragment
 */
class OwnerFactory3(
    private val ownerProducer: () -> Any,
    private val thisViewModels: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Safe cast, unlike the store lookup: an owner without a default factory gives null
        // instead of throwing.
        val owner = ownerProducer() as? HasDefaultViewModelProviderFactory
        // Falls back to the fragment's factory, so a result is always produced even when the owner
        // lacks a default factory.
        return owner?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
