/*
 * A callable that navigates from the order detail screen to the apply-refund destination, passing
 * the order id and an index fixed at construction.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lorlavio.classroom.data.OrderDetailInfoData

class ApplyAfterSaleNavigation(private val fragment: OrderDetailFragment, private val info: OrderDetailInfoData, private val index: Int) :
    () -> Unit {
    override fun invoke() {
        // A null order id is sent as 0, and the index is passed through unchanged.
        fragment.findNavController().navigate(
            OrderDetailFragmentDirections.actionOrderDetailFragmentToApplyRefundFragment(
                info.id ?: 0,
                index
            )
        )
    }
}
