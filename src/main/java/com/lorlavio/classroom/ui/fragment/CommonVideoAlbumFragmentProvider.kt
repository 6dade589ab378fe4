/*
 * Returns the fragment it was built with, as a lazy fragment supplier.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class CommonVideoAlbumFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
