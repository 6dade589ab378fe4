/*
 * An always-enabled back-press handler: with backCenter set it calls onBackTriggered tagged
 * "system", otherwise doBack.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.activity.OnBackPressedCallback

/**
 * Purpose: Handle back/gesture with special semantics for back-center.
 */
class BackCallback(private val fragment: SynchronousCurseDetailFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.detailFragmentArgs.backCenter) {
            fragment.onBackTriggered("system")
        } else {
            fragment.doBack()
        }
    }
}
