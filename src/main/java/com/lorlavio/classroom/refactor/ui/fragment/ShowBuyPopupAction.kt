/*
 * Runs the buy step for one BuyType on a SynchronousCurseDetailFragment. A paid course opens a
 * purchase popup, free and VIP-free courses are saved through the fragment's view model, and any
 * other type does nothing.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.popup.BuyBookBottomPop

private class ShowBuyPopupAction(
    private val popupBuyType: BuyType,
    private val fragment: SynchronousCurseDetailFragment
) : () -> Unit {
    override fun invoke() {
        when (popupBuyType) {
            BuyType.PAY -> {
                BuyBookBottomPop(
                    fragment.requireContext(),
                    fragment.curseTabListInfoData.courseName,
                    fragment.curseTabListInfoData.coverUrl,
                    fragment.curseTabListInfoData.salePrice,
                    fragment.curseTabListInfoData.originalPrice,
                    false
                ).apply {
                    // The listener reads curseTabListInfoData when the buy button is tapped, not
                    // when the popup was built.
                    buyListener = {
                        fragment.goToPurchaseCourses(fragment.curseTabListInfoData)
                    }
                }.showT(false, false, true)
            }

            BuyType.FREE -> {
                // A null course id is sent as 0.
                fragment.mViewModel.saveCourse(fragment.curseTabListInfoData.id ?: 0)
            }

            BuyType.VIP_FREE -> {
                fragment.mViewModel.saveCourse(fragment.curseTabListInfoData.id ?: 0)
            }

            else -> {}
        }
    }
}
