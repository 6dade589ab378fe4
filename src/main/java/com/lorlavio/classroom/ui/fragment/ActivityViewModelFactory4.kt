package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Supplies the host activity's default ViewModel factory for an activityViewModels delegate.
 * @param [thisActivityViewModels] Fragment
 */
class ActivityViewModelFactory4(
    private val thisActivityViewModels: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    /**
     * Resolved on each call, not at construction, because requireActivity throws
     * IllegalStateException while the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
