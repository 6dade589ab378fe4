/*
 * Returns the wrapped fragment unchanged, for use as an owner producer.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class ProfileFragmentOwnerB(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels

}
