/*
 * Calls the owner supplier on every invoke and returns its view model store, so lookup happens at
 * use time.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val backingFragment: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = backingFragment().viewModelStore
}
