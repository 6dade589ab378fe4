/*
 * Hands back the given fragment unchanged on every invoke.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
