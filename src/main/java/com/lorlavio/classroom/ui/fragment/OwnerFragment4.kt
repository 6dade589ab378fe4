package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Owner producer for a viewModels delegate: the fragment itself.
 *
 * @param [thisViewModels] Fragment
 */
class OwnerFragment4(
    private val thisViewModels: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {
    /**
     * Scopes the ViewModel to this fragment, not its activity or parent.
     */
    override fun invoke() = thisViewModels
}
