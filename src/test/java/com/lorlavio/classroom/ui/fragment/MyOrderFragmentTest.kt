package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.refactor.request.GoodsOrder
import com.lorlavio.classroom.refactor.request.PayDetail
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import org.junit.Assert.assertTrue
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** "My orders": an order the user placed and never paid is listed as waiting for payment. */
@RunWith(RobolectricTestRunner::class)
class MyOrderFragmentTest {

    /** The texts on screen, each with its view's id. */
    private fun texts(view: View, out: MutableList<Pair<Int, String>> = mutableListOf()): List<Pair<Int, String>> {
        if (view.visibility != View.VISIBLE) return out
        if (view is TextView && view.text.isNotBlank()) out += view.id to view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun unpaidOrderIsListedAsWaitingForPayment() {
        TestSession.signIn()
        var orderId: Int? = null
        VipCommodityViewModel().pay(
            PayRequest(
                orderType = "vip", totalAmount = 198.0, payMethod = "wxPay",
                orderDetailSaveBOList = arrayListOf(GoodsOrder(198.0, 1, "会员年卡", 702, "vip")),
                orderPayDetailBOList = arrayListOf(PayDetail(payMethod = "wxPay", amount = 198.0))
            )
        ).observeForever { orderId = it?.orderId }
        settle(20)
        assertTrue(orderId != null)

        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.MY_ORDER.value)
        val activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        settle()
        val shown = texts(activity.window.decorView)
        println("My orders: $shown")
        assertTrue(shown.contains(R.id.tv_order_status to "待支付"))
        assertTrue(shown.any { it.second == "会员年卡" })
    }
}
