/*
 * Returns the ViewModelStore of whatever owner ownerProducer returns, calling it anew on each
 * invoke to scope view models there.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}
