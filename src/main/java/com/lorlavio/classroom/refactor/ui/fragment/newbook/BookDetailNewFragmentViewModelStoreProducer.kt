/*
 * Calls ownerProducer on every invocation and returns that owner's store, so a view model lives as
 * long as whichever owner the producer returns.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The owner is cast unchecked, so a producer that returns a non-ViewModelStoreOwner throws
 * ClassCastException here.
 */
class BookDetailNewFragmentViewModelStoreProducer (private val ownerProducer: () -> Any) : () -> ViewModelStore
{
    override fun invoke (): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
