package com.lorlavio.classroom.refactor.ui.fragment.newbook

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for view model lookups.
 */
class BookDetailNewFragmentSpecialViewModelsDefault1 (private val fragment: Fragment) : () -> Fragment
{
    override fun invoke (): Fragment = fragment
}
