package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

/**
 * Supplies the host activity's ViewModelStore for an activityViewModels delegate.
 * @param [thisActivityViewModels] Fragment
 */
class ActivityViewModelStore13(
    private val thisActivityViewModels: Fragment,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    /**
     * Uses the activity's store, so fragments of one activity share the instance; requireActivity
     * throws if detached.
     */
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
