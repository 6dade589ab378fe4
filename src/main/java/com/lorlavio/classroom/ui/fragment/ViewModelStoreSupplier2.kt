/*
 * Resolves the owner on each call and returns its ViewModelStore, and the cast throws if that
 * owner is not a ViewModelStoreOwner.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreSupplier2<T : Any>(private val ownerProducer: () -> T) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
