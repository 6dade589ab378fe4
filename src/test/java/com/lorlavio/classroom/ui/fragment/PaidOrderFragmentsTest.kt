package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.ApplyAfterSaleRequest
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.refactor.request.GoodsOrder
import com.lorlavio.classroom.refactor.request.PayDetail
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * After-sale of a paid order, from its order detail: "申请售后" leads to the refund application
 * (ApplyRefundFragment), whose submission lists the request in the after-sale record
 * (AfterSaleRecordFragment), where the user can revoke it.
 */
@RunWith(RobolectricTestRunner::class)
class AfterSaleFragmentsTest {

    private var orderId = 0

    /** A VIP card order, paid (the test's markPaid). */
    private fun placePaidOrder() {
        val backend = TestSession.signIn()
        VipCommodityViewModel().pay(
            PayRequest(
                orderType = "vip", totalAmount = 30.0, payMethod = "wxPay",
                orderDetailSaveBOList = arrayListOf(GoodsOrder(30.0, 1, "会员月卡", 701, "vip")),
                orderPayDetailBOList = arrayListOf(PayDetail(payMethod = "wxPay", amount = 30.0))
            )
        ).observeForever { orderId = it?.orderId ?: 0 }
        settle(20)
        backend.markPaid(orderId)
    }

    /** The order's detail screen, opened as the order list opens it. */
    private fun orderDetail(): AppCompatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
            .putExtra("orderId", orderId)
        return Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun AppCompatActivity.view(id: Int): View = window.decorView.findViewById(id)
    private fun AppCompatActivity.text(id: Int) = (view(id) as TextView).text.toString()
    private fun AppCompatActivity.shown() =
        supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().childFragmentManager.primaryNavigationFragment

    @Test
    fun refundApplicationIsListedInProgressInTheAfterSaleRecord() {
        placePaidOrder()
        val activity = orderDetail()
        // 申请售后, 仅退款, then 申请 in the notice, to the refund form.
        assertEquals("已完成", activity.text(R.id.tv_detail_title))
        assertEquals("申请售后", activity.text(R.id.tv_left_action))
        activity.view(R.id.tv_left_action).performClick()
        settle(5)
        activity.view(R.id.tv_refund).performClick()
        settle(5)
        activity.view(R.id.tv_apply).performClick()
        settle()
        assertEquals("申请仅退款", activity.text(R.id.tv_apply_title))
        // Without a reason nothing is sent and the form stays.
        activity.view(R.id.tv_apply_after_sale).performClick()
        settle(10)
        assertTrue(activity.shown() is ApplyRefundFragment)
        activity.findViewById<EditText>(R.id.et_apply_reason).setText("买错了")
        activity.view(R.id.tv_apply_after_sale).performClick()
        settle()

        assertTrue(activity.shown() is AfterSaleRecordFragment)
        assertEquals("售后处理中", activity.text(R.id.tv_after_sale_status))
        assertEquals("仅退款", activity.text(R.id.tv_refund_type))
        assertEquals("买错了", activity.text(R.id.tv_apply_reason))
        assertEquals(View.VISIBLE, activity.view(R.id.tv_revoke).visibility)
    }

    @Test
    fun revokingTheApplicationShowsItRevoked() {
        placePaidOrder()
        // The refund application as the form sends it.
        OrderViewModel().applyAfterSale(ApplyAfterSaleRequest(orderId = orderId, reason = "不想要了", returnType = 2))
        settle(20)
        val activity = orderDetail()
        // The order is now in after-sale: its record button leads to the record.
        assertEquals("售后处理中", activity.text(R.id.tv_detail_title))
        assertEquals("售后记录", activity.text(R.id.tv_rightAction))
        activity.view(R.id.tv_rightAction).performClick()
        settle()
        assertEquals("售后处理中", activity.text(R.id.tv_after_sale_status))
        activity.view(R.id.tv_revoke).performClick()
        settle(5)
        activity.view(R.id.tv_confirm).performClick()
        settle()

        assertEquals("已撤销", activity.text(R.id.tv_after_sale_status))
        assertEquals(View.GONE, activity.view(R.id.tv_revoke).visibility)
    }
}
