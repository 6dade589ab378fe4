/*
 * Gives the hosting activity's default ViewModel factory, so view models built with it use
 * activity-level defaults.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws while the fragment is detached, so invoke only after attachment.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
