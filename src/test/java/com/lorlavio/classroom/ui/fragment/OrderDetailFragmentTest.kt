package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.refactor.request.GoodsOrder
import com.lorlavio.classroom.refactor.request.PayDetail
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import org.junit.Assert.assertEquals
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The order detail screen of an unpaid order: "取消订单", then "取消支付", cancels it. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailFragmentTest {

    @Test
    fun cancellingAnUnpaidOrderShowsItCancelled() {
        TestSession.signInDemoUser(afresh = true)
        val shop = VipCommodityViewModel()
        var orderId: Int? = null
        shop.pay(
            PayRequest(
                orderType = "vip", totalAmount = 30.0, payMethod = "wxPay",
                orderDetailSaveBOList = arrayListOf(GoodsOrder(30.0, 1, "会员月卡", 701, "vip")),
                orderPayDetailBOList = arrayListOf(PayDetail(payMethod = "wxPay", amount = 30.0))
            )
        ).observeForever { orderId = it?.orderId }
        settle(2000)

        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
            .putExtra("orderId", orderId!!)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        settle(3000)
        val title = activity.findViewById<TextView>(R.id.tv_detail_title)
        assertEquals("待支付", title.text.toString())
        activity.findViewById<View>(R.id.tv_left_action).performClick()
        settle(500)
        activity.window.decorView.findViewById<View>(R.id.tv_cancel).performClick()
        settle(3000)

        assertEquals("已取消", title.text.toString())
        var status: PayOrderStatusInfoData? = null
        shop.getPayOrderStatus(orderId).observeForever { status = it }
        settle(2000)
        assertEquals(3, status!!.payStatus)
    }
}
