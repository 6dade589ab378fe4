/*
 * Exercises VipCommodityActivity's pay button against the signed-in user's order list. Each test
 * makes the pay package appear installed, reads the orders through an OrderViewModel observed
 * forever, opens the screen, taps the pay label and reads the orders again. The first test finds
 * the one new order by id and checks its fields and the order-detail screen started next. The
 * second seeds an unpaid order for the same card and expects a confirmation prompt with no order
 * added. The third only waits for the member tab's two cards.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.pm.PackageInfo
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
import org.robolectric.annotation.GraphicsMode

/** Buying a VIP card on the VIP purchase screen: the order is created and stays unpaid. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VipCommodityActivityTest {

    @Test
    fun payButtonCreatesAnUnpaidVipOrder() {
        TestSession.signInDemoUser(afresh = true)
        val app = RuntimeEnvironment.getApplication()
        // The phone has WeChat installed, so the screen goes on to pay.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })

        val orders = OrderViewModel()
        var listed: List<Record> = emptyList()
        // observeForever needs no lifecycle, so listed is replaced on every load for the whole
        // test. Each getOrderList(1) is followed by a settle before listed is read.
        orders.orderList.observeForever { listed = it.data }
        orders.getOrderList(1)
        settle(2000)
        // These are the ids from before the purchase. After it, single requires exactly one order
        // outside this set and throws on zero or on several.
        val before = listed.map { it.id }

        val activity = Robolectric.buildActivity(VipCommodityActivity::class.java, VipCommodityActivity.createIntent(app)).setup().get()
        settle(3000)
        TestSession.tap("立即支付")
        settle(3000)

        orders.getOrderList(1)
        settle(2000)
        val placed = listed.single { it.id !in before }
        assertEquals("vip", placed.orderType)
        assertEquals(1, placed.payStatus)
        assertEquals(1, placed.orderStatus)
        // Not paid: the screen sends the user on to that order's detail.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PageSignal.ORDER_DETAIL_FRAGMENT.value, next.getStringExtra("page_content"))
        // getIntExtra falls back to 0, so a missing orderId fails this comparison.
        assertEquals(placed.id, next.getIntExtra("orderId", 0))
    }

    @Test
    fun anUnpaidOrderForTheSameCardIsConfirmedBeforeAnother() {
        TestSession.signInDemoUser(afresh = true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // An earlier, unpaid order for the first card of the 超级会员 tab (sku 703).
        TestSession.order("vip", 703, "超级会员年卡", 298.0)
        val orders = OrderViewModel()
        var listed: List<Record> = emptyList()
        orders.orderList.observeForever { listed = it.data }
        orders.getOrderList(1)
        settle(2000)
        // A count is enough here, since the check is only that no order is added.
        val before = listed.size

        // The svip type and code open the screen on the tab whose first card is the seeded order's
        // sku.
        val intent = VipCommodityActivity.createIntent(app, memberCardType = "svip", memberCardCode = "svip")
        val activity = Robolectric.buildActivity(VipCommodityActivity::class.java, intent).setup().get()
        settle(3000)
        TestSession.tap("立即支付")
        settle(3000)

        // The prompt is read from the app's resources, so the check follows the string's current
        // wording.
        val asked = activity.getString(R.string.same_order_confirm)
        assertTrue(TestSession.shown(asked) != null)
        TestSession.screenshot("vip_same_order_confirm")
        orders.getOrderList(1)
        settle(2000)
        // Reloading after the tap and finding the same total shows the tap only raised the prompt.
        assertEquals("no second order before the user confirms", before, listed.size)
    }

    /** The 会员 tab offers both of its cards: the month card and the year card (sku 702). */
    @Test
    fun memberTabOffersTheMonthAndTheYearCard() {
        TestSession.signInDemoUser()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(VipCommodityActivity::class.java, VipCommodityActivity.createIntent(app)).setup()
        // Both card names must be visible at the same time.
        TestSession.settleUntil("both cards of the 会员 tab") { TestSession.shown("会员月卡") != null && TestSession.shown("会员年卡") != null }
    }
}
