/*
 * Gives the hosting activity's ViewModelStore, so view models stored there are shared at activity
 * scope.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
