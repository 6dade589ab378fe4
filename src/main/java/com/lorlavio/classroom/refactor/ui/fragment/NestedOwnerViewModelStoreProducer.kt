/*
 * Returns the ViewModelStore of the owner ownerProducer yields, asked afresh on each call, so view
 * models live under that owner.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class NestedOwnerViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
