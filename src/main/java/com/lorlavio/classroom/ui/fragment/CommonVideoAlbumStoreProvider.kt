/*
 * Returns the ViewModel store of the owner producer, resolving that owner anew on each call.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CommonVideoAlbumStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
