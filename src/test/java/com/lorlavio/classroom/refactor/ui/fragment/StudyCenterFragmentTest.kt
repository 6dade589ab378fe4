/*
 * Opens the study center tab of the main screen and checks its two pages. The video page should
 * list the courses of the user's grade and open VideoCenterAlbumActivity when one is tapped. The
 * plans page should show a joined plan under 进行中. openStudyCenter signs in, launches, waits for
 * grade G1 to reach ConfigHelper, then taps the second main tab and waits for a resumed
 * StudyCenterFragment among MainFragment's children. rowTexts reads one text per row by scrolling
 * each position into view, since a RecyclerView only binds rows near the screen.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.TestSession
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.tablayout.DslTabLayout
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.ui.activity.StudyPlans
import com.lorlavio.classroom.ui.fragment.MainFragment
import com.lorlavio.classroom.ui.fragment.MainScreens
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.TestSession.texts
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterAlbumActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The "学习中心" main tab: the grade's video courses and the user's check-in plans. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudyCenterFragmentTest {

    private fun openStudyCenter(): StudyCenterFragment {
        ConfigHelper.agreePrivacy = true
        signInDemoUser()
        val activity: FragmentActivity = MainScreens.launchTo(R.id.mainFragment)
        // Nothing is tapped until userDetailInfo carries the grade, because the center's courses
        // follow that grade.
        settleUntil("the user's grade") { ConfigHelper.userDetailInfo?.gradeId == "G1" }
        val main = MainScreens.current(activity) as MainFragment
        // Tapping the tab's view goes through the same click path a user's touch takes.
        TestSession.tap(MainScreens.mainTabs(activity).getTabAt(1)!!.view)
        settleUntil("the study center") {
            // The wait is for a resumed fragment, not just one that is present, so its view and
            // child pages exist when the test goes on.
            main.childFragmentManager.fragments.any { it is StudyCenterFragment && it.isResumed }
        }
        // first returns the earliest match if more than one StudyCenterFragment is held.
        return main.childFragmentManager.fragments.first { it is StudyCenterFragment } as StudyCenterFragment
    }

    /**
     * What the list shows in view [id] of each row, scrolling the rows into view one by one (again
     * while waiting: a layout that comes meanwhile may keep the list at its top).
     */
    private fun rowTexts(list: RecyclerView, id: Int): List<String> = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { i ->
        settleUntil("row $i in view") { list.scrollToPosition(i); list.findViewHolderForAdapterPosition(i) != null }
        // The holder is looked up again after the wait, because scrolling can rebind rows. A row
        // without the view is dropped by mapNotNull instead of failing.
        list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id)?.text?.toString()
    }

    @Test
    fun videoStudyListsTheCoursesOfTheUsersGrade() {
        val center = openStudyCenter()
        tap("视频学习")
        // A non-null view means the page's view has been created, so its mBinding can be read
        // next.
        settleUntil("the video page") { center.childFragmentManager.fragments.any { it is VideoStudyFragment && it.view != null } }
        val videos = (center.childFragmentManager.fragments.first { it is VideoStudyFragment } as VideoStudyFragment)
            .mBinding.refreshLayout.recyclerView
        // The courses show on the page as it opens (the list's header row once filled it).
        settleUntil("the video courses shown") { TestSession.shown("拼音入门") != null && TestSession.shown("20以内加减法") != null }
        TestSession.screenshot("study_center", 600)
        // The list must hold these two courses in this order and nothing else.
        assertEquals(listOf("拼音入门", "20以内加减法"), rowTexts(videos, R.id.tv_video_name))

        // A course opens its album.
        tap("拼音入门")
        // A course starts an activity instead of changing the fragment, so the intent is read from
        // the activity's shadow.
        val opened = shadowOf(center.requireActivity()).nextStartedActivity
        assertEquals(VideoCenterAlbumActivity::class.java.name, opened?.component?.className)
        // Album 301 is the same album that VideoPlayActivityTest opens.
        assertEquals(301, opened.extras?.getInt("ID"))
    }

    @Test
    fun myPlansShowAJoinedPlanUnderInProgress() {
        signInDemoUser()
        // The plan is joined before the main screen opens, so the plan list loads with it already
        // in place.
        StudyPlans.join(1301)

        val center = openStudyCenter()
        // Child 1 of the center's own tab layout leads to the plans page.
        tap(center.requireView().findViewById<DslTabLayout>(R.id.tab_layout).getChildAt(1))
        settleUntil("the plans page") { center.childFragmentManager.fragments.any { it is MyPlanFragment && it.view != null } }
        val plans = center.childFragmentManager.fragments.first { it is MyPlanFragment }.requireView()
        // The plan tabs: "推荐" first, then the user's "进行中" and "已完成".
        val planTabs = plans.findViewById<DslTabLayout>(R.id.tab_layout)
        // Three tabs means the user's own tabs have been added after 推荐.
        settleUntil("the plan tabs") { planTabs.childCount == 3 }
        // A user taps 进行中 once the "推荐" page it opens on has shown its plans.
        settleUntil("the recommended plans") { texts(plans, R.id.tv_recommendation_title).isNotEmpty() }
        TestSession.screenshot("study_center_plans_recommended", 600)
        // Child 1 of the plan tab layout is 进行中.
        tap(planTabs.getChildAt(1))
        // Comparing with a one-item list requires the joined plan and no other plan.
        settleUntil("the joined plan") { texts(plans, R.id.tv_plan_title) == listOf("21天晨读计划") }
        TestSession.screenshot("study_center_plans", 600)
    }
}
