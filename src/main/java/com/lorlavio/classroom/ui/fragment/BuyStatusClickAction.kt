/*
 * Handles a click on the buy-status layout by dispatching on the fragment's current buy status:
 * receive, buy courses, buy VIP, or load the sales config. Any other status reopens the detail in
 * session, and only when detail data is present.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.ShowBuyStatus
import com.lihang.ShadowLayout

class BuyStatusClickAction(private val fragment: ResourceExceptionFragment) : (ShadowLayout) -> Unit {
    override fun invoke(it: ShadowLayout): Unit {
        when (fragment.currentBuyStatus) {
            // A missing book id is sent as 0 here and in the exchange branch.
            ShowBuyStatus.RECEIVE_NOW -> fragment.viewModel.receiveBooks(fragment.args.bookResourceDetailData?.bookId ?: 0)
            ShowBuyStatus.BUY_NOW -> fragment.goToPurchaseCourses()
            ShowBuyStatus.VIP_RIGHTS,
            ShowBuyStatus.RENEW_NOW -> fragment.goToPurchaseVIP()
            ShowBuyStatus.EXCHANGE_NOW -> fragment.viewModel.getSalesConfig(fragment.args.bookResourceDetailData?.bookId ?: 0)
            else -> fragment.args.bookResourceDetailData?.let { data ->
                fragment.bookDetailNewEntryRouter.reopenInSession(
                    fragment,
                    data,
                    ReopenInSessionCallback(fragment),
                )
            }
        }
    }
}
