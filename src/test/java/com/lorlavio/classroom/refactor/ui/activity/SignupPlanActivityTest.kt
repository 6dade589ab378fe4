package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.View
import com.lorlavio.classroom.data.Record
import com.lorlavio.classroom.refactor.core.cache.FootPrintProvider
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

    /**
     * From the launcher (学习中心 → 打卡计划 → 推荐) the free plan 21天晨读计划 offers 免费领取; taking it
     * joins the plan, whose page lists its tasks, and a task opens.
     */
    @Test
    fun joiningAFreePlanFromTheBottomBar() {
        StudyPlans.openPlans()
        TestSession.screenshot("study_center_plans_recommended", 600)
        TestSession.tap("21天晨读计划")
        val detail = StudyPlans.started(SignUpPlanDetailActivity::class.java)
        settleUntil("the free plan's offer") { TestSession.shown("免费领取") != null && detail.mBinding.tvPlanDetailTitle.text.isNotEmpty() }
        TestSession.screenshot("signup_plan")
        TestSession.tap("免费领取")
        settleUntil("the joined popup and the joined bar") { TestSession.shown("去打卡") != null && TestSession.shown("已加入 去打卡") != null }
        TestSession.screenshot("signup_plan_joined")
        var joined: Boolean? = null
        SignupViewModel().getIsHaveClockPlan(1301).observeForever { joined = it }
        settle { joined != null }
        assertEquals("the backend holds the join", true, joined)

        TestSession.tap("去打卡")
        val activity = StudyPlans.started(SignupPlanActivity::class.java)
        // Its tasks take a touch once the plan's detail has come.
        settleUntil("the plan's tasks") { activity.isJoinedPlan && activity.taskUnStart() != null && TestSession.shown("第1天 读课文") != null }
        assertEquals(View.GONE, activity.mBinding.saleBottomView.llBottomView.visibility)
        TestSession.screenshot("signup_plan_tasks")
        TestSession.tap("第1天 读课文")
        val task = StudyPlans.started(SignupTaskDetailActivity::class.java)
        settleUntil("the task's page") { task.detailBean?.taskName == "第1天 读课文" }

        // Back on the plan's page, the streak opens the plan's calendar.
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
        StudyPlans.join(1301, 1)
        val intent = Intent(RuntimeEnvironment.getApplication(), SignupPlanActivity::class.java)
            .putExtras(Bundle().putId(1301))
        val page = Robolectric.buildActivity(SignupPlanActivity::class.java, intent).setup()
        val binding = page.get().mBinding
        settleUntil("the plan not yet studied") { binding.tvDayNum.text.toString() == "0天" && binding.tvTaskStatus.text.toString() == "待学习" }
        // The page records its footprint at the plan's first task of its five.
        fun footprint() = FootPrintProvider.getFootPrint()?.singleOrNull { it.businessType == "clockPlan" }
        settleUntil("the plan's footprint") { footprint() != null }
        assertEquals("""{"duration":5,"position":1}""", footprint()?.extraInfo)

        // The clock-in the publish screen makes, then back on the plan's page.
        StudyPlans.clockIn(13011)
        page.pause().resume()
        settleUntil("the clock-in on the plan's page, not ${binding.tvDayNum.text} / ${binding.tvTaskStatus.text}") {
            binding.tvDayNum.text.toString() == "1天" && binding.tvTaskStatus.text.toString() == "在学"
        }
        // The other tests here take the demo account as the one signed in.
        signInDemoUser(afresh = true)
    }
}
