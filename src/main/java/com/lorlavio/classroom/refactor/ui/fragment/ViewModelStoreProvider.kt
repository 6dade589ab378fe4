/*
 * Returns the ViewModelStore of whatever ownerProducer yields on each call; that owner must be a
 * ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
