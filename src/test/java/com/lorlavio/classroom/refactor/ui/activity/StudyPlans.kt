/*
 * Helps the plan tests reach the clock-in plans the way a user does, and act on the backend as the
 * screens would. openPlans signs in the demo user, launches to the home fragment and taps through
 * 学习中心 to 打卡计划. openJoinedPlan goes on from there to a joined plan's page. join and clockIn call
 * SignupViewModel directly and wait, through reply, until its LiveData answers. started takes the
 * next started intent for a class from the shadow application and brings that activity up, so
 * callers tap first and then call it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.angcyo.tablayout.DslTabLayout
import com.lorlavio.classroom.R
import androidx.lifecycle.LiveData
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.TestSession.texts
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.ui.fragment.MyPlanFragment
import com.lorlavio.classroom.refactor.ui.fragment.StudyCenterFragment
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.ui.fragment.MainFragment
import com.lorlavio.classroom.ui.fragment.MainScreens
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The way to the clock-in plans a user takes: the launcher, 学习中心, 打卡计划. */
object StudyPlans {

    /** The launcher, signed in as the demo user, at 学习中心 → 打卡计划 (推荐 shown): the plans page. */
    fun openPlans(): View {
        ConfigHelper.agreePrivacy = true
        signInDemoUser()
        val activity = MainScreens.launchTo(R.id.mainFragment)
        // The user's detail arrives after sign-in. Waiting for grade G1 means the study center
        // then loads with the demo account's grade.
        settleUntil("the user's grade") { ConfigHelper.userDetailInfo?.gradeId == "G1" }
        val main = MainScreens.current(activity) as MainFragment
        // Tab 1 of the main bottom tabs is 学习中心.
        tap(MainScreens.mainTabs(activity).getTabAt(1)!!.view)
        // The fragment must be resumed, not only added, before its tab strip is used.
        settleUntil("the study center") { main.childFragmentManager.fragments.any { it is StudyCenterFragment && it.isResumed } }
        val center = main.childFragmentManager.fragments.first { it is StudyCenterFragment }
        // Child 1 of the study center's tab strip is 打卡计划.
        tap(center.requireView().findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1))
        settleUntil("the plans page") { center.childFragmentManager.fragments.any { it is MyPlanFragment && it.view != null } }
        val plans = center.childFragmentManager.fragments.first { it is MyPlanFragment }.requireView()
        // The recommended list fills after the page shows. Waiting for it keeps a caller's tap
        // from missing the plan rows.
        settleUntil("the recommended plans") { texts(plans, R.id.tv_recommendation_title).isNotEmpty() }
        return plans
    }

    /** The page of plan [name], which the user has joined, opened from 进行中, where its row reads [status]. */
    fun openJoinedPlan(name: String, status: String = "待学习"): SignupPlanActivity {
        val plans = openPlans()
        val planTabs = plans.findViewById<DslTabLayout>(R.id.tab_layout)
        // The plans page has three tabs, and child 1 is 进行中.
        settleUntil("the plan tabs") { planTabs.childCount == 3 }
        tap(planTabs.getChildAt(1))
        // The message names the statuses that were read, so a timeout tells which status the row
        // had instead.
        settleUntil("$name under 进行中, $status, not ${texts(plans, R.id.tv_plan_status)}") {
            texts(plans, R.id.tv_plan_title) == listOf(name) && texts(plans, R.id.tv_plan_status) == listOf(status)
        }
        tap(name)
        val page = started(SignupPlanActivity::class.java)
        // The page's tasks take a touch only once the plan's detail has come; until then it ignores them.
        settleUntil("the plan's detail") { page.taskUnStart() != null }
        return page
    }

    /** Plan [id] joined for the signed-in user, as the plan's 免费领取 asks; the backend's answer. */
    fun join(id: Int, type: Int? = null): Boolean = reply(SignupViewModel().planReceive(id, type))

    /** Task [id] clocked in for the signed-in user, as a task's page asks once it is done; the backend's answer. */
    fun clockIn(id: Int): Boolean = reply(SignupViewModel().clockTaskComplete(id))

    /**
     * Observes the LiveData and waits until it has delivered; the value it holds then is returned.
     */
    private fun <T : Any> reply(data: LiveData<T>): T {
        var value: T? = null
        data.observeForever { value = it }
        // A backend answer is allowed up to 12_000 ms here.
        settleUntil("the backend's answer", 12_000) { value != null }
        return value!!
    }

    /** The screen of class [cls] that the app has asked to start, brought up as the system does. */
    fun <T : Activity> started(cls: Class<T>): T {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        settleUntil("${cls.simpleName} started") {
            // Each check drains the shadow application's started intents until one names cls.
            // Intents for other classes met on the way are dropped, so they can't be started
            // later.
            intent = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            intent != null
        }
        // The intent is built with full setup as the system would, and the caller gets the resumed
        // activity.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }
}
