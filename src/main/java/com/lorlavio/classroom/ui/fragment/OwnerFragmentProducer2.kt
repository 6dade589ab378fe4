/*
 * Returns the fixed fragment given at construction, on every call.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentProducer2(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment = fragment
}
