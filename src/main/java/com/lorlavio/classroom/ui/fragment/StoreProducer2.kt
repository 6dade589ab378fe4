/*
 * Resolves the owner when invoked and returns its ViewModelStore; an owner that is not a
 * ViewModelStoreOwner makes the cast throw ClassCastException.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer2(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer() as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
