/*
 * Checks the order list and its 待支付 tab against real orders. The demo user is signed in afresh,
 * one order is placed and cancelled, another is left unpaid, and then the MY_ORDER page is opened.
 * rowState and listed search the view tree depth first: rowState reads the state text from rows a
 * RecyclerView has laid out, while listed reads order numbers from an ORecyclerView's adapter
 * data, rows off screen included. The unpaid tab is found as the one resumed OrderListFragment two
 * fragment levels down, and it must hold the unpaid order but not the cancelled one.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.data.Record
import com.lorlavio.classroom.widget.ORecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** "My orders": the orders the user placed, each row with its state; the 待支付 tab holds only unpaid ones. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyOrderFragmentTest {

    /** Places an unpaid order for a VIP card and returns its id and order number. */
    private fun placeOrder(): Pair<Int, String> {
        // TestSession.order gives only the id; the order number comes from the pay-status
        // LiveData, copied out by observeForever.
        val orderId = TestSession.order()
        var orderNo: String? = null
        VipCommodityViewModel().getPayOrderStatus(orderId).observeForever { orderNo = it?.orderNo }
        // A fixed two-second wait; orderNo!! throws if the status has not arrived by then.
        settle(2000)
        return orderId to orderNo!!
    }

    private fun openMyOrders(): AppCompatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.MY_ORDER.value)
        // A fixed three-second wait for the list's first load after setup.
        return Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get().also { settle(3000) }
    }

    /** The state shown on the row of order [orderNo] under [root], or null if no row shows it. */
    private fun rowState(root: View, orderNo: String): String? {
        // Only rows the RecyclerView has laid out are its children, so an order scrolled out of
        // view gives null here.
        if (root is RecyclerView) {
            for (i in 0 until root.childCount) {
                val row = root.getChildAt(i)
                // A row is matched on its number text, 订单： followed by the order number.
                if (row.findViewById<TextView>(R.id.tv_order_num)?.text?.toString() == "订单：$orderNo") {
                    return row.findViewById<TextView>(R.id.tv_order_status).text.toString()
                }
            }
        }
        // The first match in depth-first order is returned; a RecyclerView is also a ViewGroup, so
        // its rows are searched again here, which finds nothing new.
        if (root is ViewGroup) for (i in 0 until root.childCount) rowState(root.getChildAt(i), orderNo)?.let { return it }
        return null
    }

    /** The order numbers the order list under [root] holds (what the user can scroll through). */
    private fun listed(root: View): List<String?> {
        // Entries whose itemData is not a Record are dropped rather than failing.
        if (root is ORecyclerView) return root.dslAdapter.getDataList(true).mapNotNull { (it.itemData as? Record)?.orderNo }
        // The first non-empty list in tree order wins, which is why the tab check below passes the
        // tab page's own view rather than the window's.
        if (root is ViewGroup) for (i in 0 until root.childCount) listed(root.getChildAt(i)).takeIf { it.isNotEmpty() }?.let { return it }
        return emptyList()
    }

    @Test
    fun unpaidTabLeavesOutCancelledOrders() {
        TestSession.signInDemoUser(afresh = true)
        // This order is cancelled below, so it should appear in the full list but not under 待支付.
        val (orderId, cancelledNo) = placeOrder()
        OrderViewModel().cancelOrder(orderId)
        settle(2000)
        val (_, unpaidNo) = placeOrder()
        val activity = openMyOrders()
        // The full list must hold both orders, cancelled and unpaid alike.
        assertTrue(listed(activity.window.decorView).containsAll(listOf(cancelledNo, unpaidNo)))
        assertEquals("待支付", rowState(activity.window.decorView, unpaidNo))

        TestSession.tap("待支付")
        settle(3000)
        TestSession.screenshot("my_orders_unpaid_tab")
        // The activity's fragments, then their children, then theirs; single picks the resumed
        // OrderListFragment and throws if there is none or more than one.
        val unpaidPage = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }
            .single { it is OrderListFragment && it.isResumed }
        val unpaid = listed(unpaidPage.requireView())
        // The unpaid tab must keep the unpaid order and leave out the cancelled one.
        assertTrue(unpaidNo in unpaid)
        assertFalse(cancelledNo in unpaid)
    }
}
