package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the ViewModelStore of the owner returned by [ownerProducer] for a viewModels delegate.
 *
 * @param [ownerProducer] () -> Any
 */
class OwnerStore5(
    private val ownerProducer: () -> Any,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Hard cast: an owner that is not a ViewModelStoreOwner throws ClassCastException here rather
     * than falling back.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
