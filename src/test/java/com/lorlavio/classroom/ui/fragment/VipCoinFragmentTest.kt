/*
 * Robolectric tests of the member coin page, opened through ContentActivity with the VIP_COIN page
 * signal. One reads the weekly reward label before and after markPaid grants a demo user's order.
 * The other goes from the recharge sheet to its agreement and back, closes the sheet, and cycles
 * the activity's lifecycle.
 */
package com.lorlavio.classroom.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.shown
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.common.PageSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The member coin page's weekly reward: a VIP order gives VIP rights only once paid (the test's
 * markPaid), and only then does the page offer "立即领取" instead of "开通VIP领取".
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipCoinFragmentTest {

    /**
     * Builds a new activity on every call, so each label read reflects the backend's state at that
     * moment.
     */
    private fun weeklyButton(): String {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.VIP_COIN.value)
        val activity: Activity = Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get()
        // A fixed three seconds of settling lets the page's requests answer before the label is
        // read.
        settle(3000)
        return activity.window.decorView.findViewById<TextView>(R.id.tv_receive_status).text.toString()
    }

    @Test
    fun onlyAPaidVipOrderUnlocksTheWeeklyReward() {
        val backend = TestSession.signInDemoUser(afresh = true)
        val orderId = TestSession.order()
        assertEquals("开通VIP领取", weeklyButton())

        // markPaid grants what the order's lines bought, here the VIP rights, with no HTTP call
        // from the app.
        backend.markPaid(orderId)
        assertEquals("立即领取", weeklyButton())
        TestSession.screenshot("vip_coin")
        TestSession.tap("充值")
        TestSession.screenshot("recharge_coin")
    }

    /**
     * Back from the recharge sheet's agreement the sheet shows once again; once closed, it stays
     * closed when the app comes back to the front.
     */
    @Test
    fun theAgreementReopensTheRechargeSheetOnce() {
        TestSession.signInDemoUser(afresh = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", PageSignal.VIP_COIN.value)
        val screen = Robolectric.buildActivity(ContentActivity::class.java, intent).setup()
        val activity = screen.get()
        settle(3000)
        tap("充值")
        tap("《知行课堂用户服务协议》")
        settle(2000)
        activity.onBackPressedDispatcher.onBackPressed()
        settleUntil("the recharge sheet again") { shown("立即支付") != null }

        // The recharge sheet is its own window, so its close button is found in the first of
        // TestSession's windows, not in the activity's views.
        tap(TestSession.windows().first().findViewById<View>(R.id.ic_close))
        settle(1000)
        // Sends the activity to the background and back through each lifecycle step, as when the
        // app returns to the front.
        screen.pause().stop().restart().start().resume()
        settle(2000)
        assertNull(shown("立即支付"))
    }
}
