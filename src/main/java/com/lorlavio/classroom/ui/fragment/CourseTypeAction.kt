/*
 * Handles a course-type action by first marking VIP courses for a refresh after purchase. It then
 * requests the sales config for paid courses or the receive-books data for free ones.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.BuyType

class CourseTypeAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() {
                // 如果是VIP课程，标记需要充值完成后刷新
                if (fragment.courseType === BuyType.VIP) {
                    fragment.pendingRefreshAfterVipPurchase = true
                }
                // 根据课程类型请求数据
                when (fragment.courseType) {
                    BuyType.PAY -> fragment.pointReadViewModel.getBookSalesConfig(fragment.booksId)
                    BuyType.FREE -> fragment.pointReadViewModel.getReceiveBooks(fragment.booksId)
                    else -> {

                    }
                }
    }
}
