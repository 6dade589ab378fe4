/*
 * Starts a real VIP purchase up to 立即支付, then opens the activity the shop started as the order's
 * detail and cancels the unpaid order. The order is checked three ways: the detail title before
 * the cancellation, the detail title after it, and the backend's pay status for the same orderId.
 * Each tap is followed by a settle, because the screens load asynchronously and the next step
 * needs their views.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.pm.PackageInfo
import android.widget.TextView
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A VIP card bought and left unpaid shows in its order detail as 待支付; "取消订单", then "取消支付", cancels it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OrderDetailFragmentTest {

    @Test
    fun anOrderLeftUnpaidIsCancelledFromItsDetail() {
        TestSession.signInDemoUser(afresh = true)
        val app = RuntimeEnvironment.getApplication()
        // Registers a package under WeChat's name with the shadow package manager, so any check
        // the pay flow makes for that app finds it installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val shop = Robolectric.buildActivity(VipCommodityActivity::class.java, VipCommodityActivity.createIntent(app)).setup().get()
        settle(3000)
        TestSession.screenshot("vip_commodity")
        tap("立即支付")
        settle(3000)

        // Back from WeChat unpaid: the order's detail.
        val next = shadowOf(shop).nextStartedActivity
        // The intent the shop started is relaunched as ContentActivity unchanged. Its extras pick
        // the detail page, and its orderId is read again at the end.
        val detail = Robolectric.buildActivity(ContentActivity::class.java, next).setup().get()
        settle(3000)
        val title = detail.findViewById<TextView>(R.id.tv_detail_title)
        assertEquals("待支付", title.text.toString())
        TestSession.screenshot("order_detail_unpaid")
        tap("取消订单")
        settle(500)
        TestSession.screenshot("order_cancel_popup")
        tap("取消支付")
        settle(3000)
        assertEquals("已取消", title.text.toString())
        TestSession.screenshot("order_detail_cancelled")
        var status: PayOrderStatusInfoData? = null
        // Asks the backend through a fresh view model rather than trusting the screen. status
        // stays null until the observer fires, and a missing orderId extra would default to 0.
        VipCommodityViewModel().getPayOrderStatus(next.getIntExtra("orderId", 0)).observeForever { status = it }
        settle(2000)
        assertEquals(3, status!!.payStatus)
    }
}
