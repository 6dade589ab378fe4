package com.lorlavio.classroom.refactor.ui.activity

import android.content.pm.PackageInfo
import android.view.View
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.Record
import com.lorlavio.classroom.viewmodel.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Buying a VIP card on the VIP purchase screen: the order is created and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipCommodityActivityTest {

    @Test
    fun payButtonCreatesAnUnpaidVipOrder() {
        TestSession.signIn()
        val app = RuntimeEnvironment.getApplication()
        // The phone has WeChat installed, so the screen goes on to pay.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

        val orders = OrderViewModel()
        var listed: List<Record> = emptyList()
        orders.orderList.observeForever { listed = it.data }
        orders.getOrderList(1)
        settle(20)
        val before = listed.map { it.id }

        val activity = Robolectric.buildActivity(VipCommodityActivity::class.java, VipCommodityActivity.createIntent(app)).setup().get()
        settle()
        activity.findViewById<View>(R.id.tv_pay).performClick()
        settle()

        orders.getOrderList(1)
        settle(20)
        val placed = listed.single { it.id !in before }
        assertEquals("vip", placed.orderType)
        assertEquals(1, placed.payStatus)
        assertEquals(1, placed.orderStatus)
        // Not paid: the screen sends the user on to that order's detail.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PageSignal.ORDER_DETAIL_FRAGMENT.value, next.getStringExtra("page_content"))
        assertEquals(placed.id, next.getIntExtra("orderId", 0))
    }
}
