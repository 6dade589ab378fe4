package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.screenshot
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.TestSession.type
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.AfterSaleRecord
import com.lorlavio.classroom.data.ApplyAfterSaleRequest
import com.lorlavio.classroom.data.OrderReturnDetail
import com.lorlavio.classroom.refactor.widget.XRefreshLayout
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * Orders once paid: "继续支付" in my orders (OrderListFragment) leads, once paid, to PaySuccessFragment;
 * after-sale of a paid order from its detail: "申请售后" leads to the refund application
 * (ApplyRefundFragment), whose submission lists the request in the after-sale record
 * (AfterSaleRecordFragment), where the user can revoke it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaidOrderFragmentsTest {

    private var orderId = 0

    /** A VIP card order, paid (the test's markPaid). */
    private fun placePaidOrder() {
        TestSession.signInDemoUser(afresh = true)
        orderId = TestSession.paidVipCard()
    }

    /** The order's detail screen, opened as the order list opens it. */
    private fun orderDetail(): AppCompatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
            .putExtra("orderId", orderId)
        return Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get().also { settle(3000) }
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
        screenshot("order_detail_paid")
        tap("申请售后")
        settle(500)
        screenshot("after_sale_type_popup")
        tap("仅退款")
        settle(500)
        screenshot("after_sale_notice_popup")
        tap("申请")
        settle(3000)
        assertEquals("申请仅退款", activity.text(R.id.tv_apply_title))
        // Without a reason nothing is sent and the form stays.
        tap("提交申请")
        settle(1000)
        assertTrue(activity.shown() is ApplyRefundFragment)
        type("请输入申请原因", "买错了")
        screenshot("apply_refund")
        tap("提交申请")
        settle(3000)
        screenshot("after_sale_record")

        assertTrue(activity.shown() is AfterSaleRecordFragment)
        assertEquals("售后处理中", activity.text(R.id.tv_after_sale_status))
        assertEquals("仅退款", activity.text(R.id.tv_refund_type))
        assertEquals("买错了", activity.text(R.id.tv_apply_reason))
        assertEquals(View.VISIBLE, activity.view(R.id.tv_revoke).visibility)
    }

    /** [times] refund applications for the order, as the form sends one: the order's line, its reason and type. */
    private fun applyForRefund(times: Int = 1) {
        val orders = OrderViewModel()
        var applied = 0
        orders.applyAfterSale.observeForever { applied++ }
        orders.orderDetail.observeForever { detail ->
            val line = detail.orderDetailList!!.single()
            val back = listOf(OrderReturnDetail(line.unitPrice!!, line.id!!, line.goodsNum!!))
            repeat(times) { orders.applyAfterSale(ApplyAfterSaleRequest(orderId, "不想要了", 2, orderReturnDetailSaveBO = back)) }
        }
        orders.getOrderDetail(orderId)
        TestSession.settleUntil("$times applications") { applied == times }
    }

    @Test
    fun revokingTheApplicationShowsItRevoked() {
        placePaidOrder()
        applyForRefund()
        val activity = orderDetail()
        // The order is now in after-sale: its record button leads to the record.
        assertEquals("售后处理中", activity.text(R.id.tv_detail_title))
        tap("售后记录")
        settle(3000)
        assertEquals("售后处理中", activity.text(R.id.tv_after_sale_status))
        tap("撤销申请")
        settle(500)
        tap("确定")
        settle(3000)
        screenshot("after_sale_revoked")

        assertEquals("已撤销", activity.text(R.id.tv_after_sale_status))
        assertEquals(View.GONE, activity.view(R.id.tv_revoke).visibility)
    }

    @Test
    fun revokingAfterTheSecondPageListsEachRecordOnce() {
        placePaidOrder()
        applyForRefund(21) // a page of 20, and one on the second page
        val activity = orderDetail()
        tap("售后记录")
        settle(3000)
        val list = (activity.view(R.id.refresh_layout) as XRefreshLayout).recyclerView
        fun ids() = list.dslAdapter.dataItems.map { (it.itemData as AfterSaleRecord).id }
        TestSession.settleUntil("the second page") { list.scrollToPosition(list.dslAdapter.itemCount - 1); ids().size == 21 }
        TestSession.settleUntil("the last record") { list.scrollToPosition(20); list.findViewHolderForAdapterPosition(20) != null }
        tap("撤销申请")
        settle(500)
        tap("确定")
        settle(3000)
        // The list reloads from its first page: no record twice.
        assertEquals(ids().distinct(), ids())
    }

    /** The row of order [orderNo] in the order lists under [root] (the innermost list item that shows it). */
    private fun row(root: View, orderNo: String): View? {
        if (root is ViewGroup) for (i in 0 until root.childCount) row(root.getChildAt(i), orderNo)?.let { return it }
        if (root.parent is RecyclerView && root.findViewById<TextView>(R.id.tv_order_num)?.text?.toString() == "订单：$orderNo") return root
        return null
    }

    /** The number of order [orderId], as the backend gives it. */
    private fun orderNo(): String {
        var no = ""
        VipCommodityViewModel().getPayOrderStatus(orderId).observeForever { no = it?.orderNo ?: "" }
        settle(2000)
        return no
    }

    private fun myOrders() = Robolectric.buildActivity(
        ContentActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java).putExtra("page_content", PageSignal.MY_ORDER.value)
    ).setup().also { settle(3000) }

    @Test
    fun anOrderRowInMyOrdersOpensItsDetail() {
        placePaidOrder()
        val orderNo = orderNo()
        val activity = myOrders().get()
        screenshot("my_orders")
        tap("订单：$orderNo")
        settle(3000)
        assertTrue(activity.shown() is OrderDetailFragment)
        assertEquals(orderNo, activity.text(R.id.tv_order_no))
        assertEquals("已完成", activity.text(R.id.tv_detail_title))
    }

    @Test
    fun continuingPaymentFromMyOrdersShowsPaySuccessOncePaidThenTheOrder() {
        val backend = TestSession.signInDemoUser(afresh = true)
        orderId = TestSession.order("audio", 202, "英语儿歌精选", 9.9)
        val orderNo = orderNo()
        val screen = myOrders()
        val activity = screen.get()
        val action = row(activity.window.decorView, orderNo)!!.findViewById<TextView>(R.id.tv_action)
        assertEquals("继续支付", action.text.toString())
        tap(action)
        settle(3000)

        // Paid while in WeChat; back in the app the list finds it paid.
        backend.markPaid(orderId)
        screen.pause().stop().restart().start().resume()
        settle(3000)
        assertTrue(activity.shown() is PaySuccessFragment)
        assertEquals(orderNo, activity.text(R.id.tv_order_num))
        assertEquals("开始学习", activity.text(R.id.tv_start_learn))
        screenshot("pay_success")

        // 查看订单: the order's detail, now paid.
        tap("查看订单")
        settle(3000)
        assertTrue(activity.shown() is OrderDetailFragment)
        assertEquals("已完成", activity.text(R.id.tv_detail_title))
    }
}
