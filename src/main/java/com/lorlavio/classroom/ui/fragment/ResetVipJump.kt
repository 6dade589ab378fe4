/*
 * Only clears the fragment's isVipJumpOthers flag; nothing is dismissed and no navigation happens.
 */
package com.lorlavio.classroom.ui.fragment

class ResetVipJump(private val fragment: OrderDetailFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.isVipJumpOthers = false
    }
}
