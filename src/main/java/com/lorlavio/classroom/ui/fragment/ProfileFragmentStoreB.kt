/*
 * Looks up the ViewModelStore of the producer's current owner.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ProfileFragmentStoreB(
    private val ownerProducer: () -> Any
) : () -> ViewModelStore {
    /**
     * The owner is fetched on every call, and a non-ViewModelStoreOwner result throws
     * ClassCastException.
     */
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore

}
