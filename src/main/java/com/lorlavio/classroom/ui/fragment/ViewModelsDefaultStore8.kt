/*
 * Calls ownerProducer, casts the result to ViewModelStoreOwner and returns its store; a non-owner
 * throws ClassCastException.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefaultStore8(private val ownerProducer: Function0<*>) : Function0<ViewModelStore> {

    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
