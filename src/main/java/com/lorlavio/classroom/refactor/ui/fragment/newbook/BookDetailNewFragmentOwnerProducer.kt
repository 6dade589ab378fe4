/*
 * Returns the fragment it was built with on every call.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for view model lookups.
 */
class BookDetailNewFragmentOwnerProducer (private val fragment: Fragment) : () -> Fragment
{
    override fun invoke (): Fragment = fragment
}
