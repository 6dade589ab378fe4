/*
 * Returns the fragment it was built with, each time it is invoked.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class ViewModelsDefaultFragment1(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke() = fragment
}
