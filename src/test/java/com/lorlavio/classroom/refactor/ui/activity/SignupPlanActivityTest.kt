package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import com.lorlavio.classroom.data.Record
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.ui.fragment.MainScreens
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignupPlanActivityTest {

    /** A free plan the user has not joined offers "立即加入"; tapping it joins the plan and the bar goes away. */
    @Test
    fun joiningAFreePlanFromTheBottomBar() {
        signInDemoUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), SignupPlanActivity::class.java)
            .putExtras(Bundle().putId(1301))
        val activity = Robolectric.buildActivity(SignupPlanActivity::class.java, intent).setup().get()
        val bar = activity.mBinding.saleBottomView
        settle { bar.tvMiddle.text.toString() == "立即加入" && activity.mBinding.tvTitle.text.isNotEmpty() }
        assertEquals("立即加入", bar.tvMiddle.text.toString())
        assertEquals("21天晨读计划", activity.mBinding.tvTitle.text.toString())

        TestSession.screenshot("signup_plan")
        TestSession.tap("立即加入")
        settle { activity.isJoinedPlan }
        TestSession.screenshot("signup_plan_joined")

        assertTrue("the page now shows the plan as joined", activity.isJoinedPlan)
        assertEquals(View.GONE, bar.llBottomView.visibility)
        var joined: Boolean? = null
        SignupViewModel().getIsHaveClockPlan(1301).observeForever { joined = it }
        settle { joined != null }
        assertEquals("the backend holds the join", true, joined)

        // Past the joined popup, the streak opens the plan's calendar.
        TestSession.tap("关闭")
        TestSession.tap(activity.mBinding.tvDayNum)
        val calendar = shadowOf(activity).nextStartedActivity
        assertEquals(SignupCalendarActivity::class.java.name, calendar.component?.className)
        Robolectric.buildActivity(SignupCalendarActivity::class.java, calendar).setup()
        settle(3000)
        TestSession.screenshot("signup_calendar")
    }

    /** A plan on sale that the user has not bought offers its price and "立即购买", not a free join. */
    @Test
    fun planOnSaleOffersPurchase() {
        signInDemoUser()
        val intent = Intent(RuntimeEnvironment.getApplication(), SignupPlanActivity::class.java)
            .putExtras(Bundle().putId(1302))
        val activity = Robolectric.buildActivity(SignupPlanActivity::class.java, intent).setup().get()
        val bar = activity.mBinding.saleBottomView
        settle { bar.tvBuy.text.toString() == "立即购买" }
        assertEquals("立即购买", bar.tvBuy.text.toString())
        assertEquals("9.9", bar.tvSalePrice.text.toString())
        assertEquals(View.VISIBLE, bar.tvBuy.visibility)
        TestSession.screenshot("signup_plan_on_sale")
    }

    /** The plan's sale page (as a home menu link opens it) offers plan 1302 on sale; 立即购买 places its order, left unpaid. */
    @Test
    fun salePageOrdersThePlanAndLeavesItUnpaid() {
        signInDemoUser()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        fun orders(): List<Record> {
            var listed: List<Record>? = null
            OrderViewModel().apply { orderList.observeForever { listed = it.data } }.getOrderList(1)
            settle { listed != null }
            return listed.orEmpty()
        }
        val before = orders().map { it.id }
        val intent = Intent(app, SignUpPlanDetailActivity::class.java).putExtras(Bundle().putId(1302))
        Robolectric.buildActivity(SignUpPlanDetailActivity::class.java, intent).setup()
        settleUntil("the plan on sale") { TestSession.shown("立即购买") != null }
        TestSession.screenshot("signup_plan_sale_page")
        TestSession.tap("立即购买")
        settleUntil("the plan's order") { orders().any { it.id !in before } }
        val placed = orders().single { it.id !in before }
        assertEquals(1, placed.payStatus)
    }

    /** Back on a joined plan's page after clocking in one of its tasks: the streak shows 1 day and the plan 在学. */
    @Test
    fun aClockInShowsOnThePlanPage() {
        TestSession.online()
        MainScreens.signInNewUser()
        val signup = SignupViewModel()
        var joined: Boolean? = null
        signup.planReceive(1301, 1).observeForever { joined = it }
        settle { joined != null }
        val intent = Intent(RuntimeEnvironment.getApplication(), SignupPlanActivity::class.java)
            .putExtras(Bundle().putId(1301))
        val page = Robolectric.buildActivity(SignupPlanActivity::class.java, intent).setup()
        val binding = page.get().mBinding
        settleUntil("the plan not yet studied") { binding.tvDayNum.text.toString() == "0天" && binding.tvTaskStatus.text.toString() == "待学习" }

        // The clock-in the publish screen makes, then back on the plan's page.
        var done: Boolean? = null
        signup.clockTaskComplete(13011).observeForever { done = it }
        settle { done != null }
        page.pause().resume()
        settleUntil("the clock-in on the plan's page, not ${binding.tvDayNum.text} / ${binding.tvTaskStatus.text}") {
            binding.tvDayNum.text.toString() == "1天" && binding.tvTaskStatus.text.toString() == "在学"
        }
        // The other tests here take the demo account as the one signed in.
        signInDemoUser(afresh = true)
    }
}
