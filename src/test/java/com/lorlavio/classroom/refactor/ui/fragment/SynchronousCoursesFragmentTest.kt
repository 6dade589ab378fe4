/*
 * Robolectric tests that drive the synchronous courses screen the way the app reaches it.
 * openCourses signs in the demo user, launches the main screen, waits for the user's grade, fires
 * the home page's click handler and waits until navigation lands on the courses destination. Each
 * test then reads the ViewPager's current subject page and polls with settleUntil, because lists,
 * tabs and navigation fill in asynchronously. Shared global state in ConfigHelper and TestSession
 * is set up by openCourses, so every test calls it first.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.TestSession
import android.content.pm.PackageInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.ui.fragment.MainScreens
import com.lorlavio.classroom.ui.fragment.MainScreens.current
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.data.ClickType
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.popup.showBookVolumePopup
import com.lorlavio.classroom.refactor.ui.viewmodel.SynchronousCourseDetailViewModel
import com.lorlavio.classroom.ui.fragment.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The synchronous courses, opened from the home page's "更多课程" as the app does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SynchronousCoursesFragmentTest {

    /**
     * Returns the hosting activity and the root view of the courses fragment. The activity is
     * needed for navigation checks, the decor view and started activities; the view is needed for
     * finding tabs and pages.
     */
    private fun openCourses(): Pair<FragmentActivity, View> {
        // Set before the activity is launched, so the launch already sees the agreement.
        ConfigHelper.agreePrivacy = true
        signInDemoUser()
        val activity = MainScreens.launchTo(R.id.mainFragment)
        // The home page has loaded the user's grade, which the courses page is opened with.
        settleUntil("the user's grade") { ConfigHelper.userDetailInfo?.gradeId == "G1" }
        // What the home page's "更多课程" does.
        (current(activity) as MainFragment).homeInteractionListener.onHomeViewClick(ClickType.SYNCHRONOUS_COURSES)
        // The click navigates asynchronously, so the test polls the NavController's destination
        // rather than reading the fragment straight away.
        settleUntil("the courses page") { nav(activity).currentDestination?.id == R.id.synchronousCoursesFragment }
        return activity to current(activity).requireView()
    }

    /** The visible course names of the subject page shown now. */
    private fun courseNames(page: View): List<String> {
        // A page with no R.id.rv list yields an empty list instead of failing, so polling
        // conditions can keep waiting for the page to fill.
        val rows = page.findViewById<RecyclerView>(R.id.rv) ?: return emptyList()
        // Only rows currently attached as RecyclerView children are read, so off-screen courses
        // are not counted. Rows without a tv_name text are dropped by mapNotNull.
        return (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
    }

    /** The lesson titles the course detail shows. */
    private fun lessonNames(detail: View): List<String> {
        val rows = detail.findViewById<RecyclerView>(R.id.rv_album)
        // Titles whose view is not shown are skipped, so hidden title views in a row do not add
        // entries.
        return (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tv_curse_name)?.takeIf { v -> v.isShown }?.text?.toString() }
    }

    private fun currentPage(courses: View): View? {
        val vp = courses.findViewById<ViewPager>(R.id.vp)
        val adapter = vp.adapter ?: return null
        // Asks the pager's adapter for the item at the current position and reads that fragment's
        // view. The result is null until the adapter is set or the fragment has built its view,
        // which is why callers poll on it.
        return (adapter.instantiateItem(vp, vp.currentItem) as androidx.fragment.app.Fragment).view
    }

    @Test
    fun choosingASubjectListsItsCourses() {
        val (_, courses) = openCourses()
        val tabs = courses.findViewById<TabLayout>(R.id.tab_layout)
        // Waits for all three subject tabs and a non-empty first page before asserting, since tabs
        // and courses arrive separately.
        settleUntil("the subject tabs") { tabs.tabCount == 3 && currentPage(courses)?.let { courseNames(it) }?.isNotEmpty() == true }
        assertEquals(listOf("语文"), courseNames(currentPage(courses)!!))

        TestSession.screenshot("synchronous_courses", 600)
        // The second tab, index 1, is expected to switch the page to the maths course.
        tap(tabs.getTabAt(1)!!.view)
        settleUntil("the maths courses") { currentPage(courses)?.let { courseNames(it) } == listOf("数学") }
    }

    @Test
    fun choosingAGradeListsThatGradesCourses() {
        val (activity, courses) = openCourses()
        val tabs = courses.findViewById<TabLayout>(R.id.tab_layout)
        settleUntil("the subject tabs") { tabs.tabCount == 3 && currentPage(courses)?.let { courseNames(it) }?.isNotEmpty() == true }

        tap(courses.findViewById<View>(R.id.ll_select_grade_region))
        val decor = activity.window.decorView
        // The picker is looked up from the window's decor view rather than the fragment's view.
        // The test waits for more than two grade rows so the tap by text can find 三年级.
        settleUntil("the grade picker") { (decor.findViewById<RecyclerView>(R.id.rv_grade)?.childCount ?: 0) > 2 }
        TestSession.screenshot("synchronous_courses_grade_picker", 600)
        tap("三年级")
        tap(decor.findViewById<View>(R.id.tv_confirm))

        // The grade label updating is the first sign the selection was applied; the page's empty
        // state is checked after it.
        settleUntil("the third grade") { courses.findViewById<TextView>(R.id.tv_select_grade).text.toString() == "三年级" }
        // The first-grade chinese book has no third-grade courses: the page says so.
        settleUntil("the third grade's chinese page") {
            currentPage(courses)?.findViewById<TextView>(R.id.tv_empty_tips)?.text?.toString() == "目前还没有学习资源呢~"
        }
        // With the empty tip shown, the current page lists no course names.
        assertEquals(emptyList<String>(), courseNames(currentPage(courses)!!))
    }

    @Test
    fun theBookPopupWithoutADefaultVolumeConfirmsTheFirstVolume() {
        val (activity, _) = openCourses()
        val volumes = arrayListOf(SysDictItem(null, null, null, "上册", "volumeFirst", null, null, null), SysDictItem(null, null, null, "下册", "volumeLast", null, null, null))
        var confirmed: String? = null
        // The popup is shown directly, with two volumes and one version; the listener records its
        // second argument, which the test expects to carry the confirmed volume's value.
        showBookVolumePopup(activity, "一年级", volumes, "", "", "YW", "G1", "", versionList = arrayListOf(BookVolumeInfoData(1, null, null, "人教版", null, null, "YW", null))) {
            selectTypeListener = { _, volume, _, _, _, _ -> confirmed = volume }
        }
        // Confirming without picking anything is expected to yield the first volume's value.
        tap("Confirm")
        assertEquals("volumeFirst", confirmed)
    }

    @Test
    fun tappingACourseOpensItsDetailAndItsLessons() {
        val (activity, courses) = openCourses()
        settleUntil("the chinese courses") { currentPage(courses)?.let { courseNames(it) }?.isNotEmpty() == true }
        val inner = currentPage(courses)!!.findViewById<RecyclerView>(R.id.rv_curse)
        settleUntil("the course card") { inner.childCount > 0 }
        // The first course card in the page's inner rv_curse list is tapped once a card is laid
        // out.
        tap(inner.getChildAt(0))

        settleUntil("the course detail") { nav(activity).currentDestination?.id == R.id.synchronousCurseDetailFragment }
        val detail = current(activity).requireView()
        val name = detail.findViewById<TextView>(R.id.tv_curse_name)
        settleUntil("the course name") { name.text.isNotEmpty() }
        assertEquals("拼音入门", name.text.toString())
        // Its short intro fits: it is shown as it is, none of it a "更多" link.
        val intro = detail.findViewById<TextView>(R.id.tv_introduction)
        settleUntil("the intro") { intro.text.toString() == "拼音入门" }
        // Counts clickable spans across the whole intro text; text that is not Spanned counts as
        // zero.
        assertEquals(0, (intro.text as? Spanned)?.getSpans(0, intro.text.length, ClickableSpan::class.java)?.size ?: 0)
        TestSession.screenshot("synchronous_course_detail", 600)

        assertEquals(listOf("拼音入门 第1讲", "拼音入门 第2讲"), lessonNames(detail))

        // "播放全部" opens the free first lesson in the video player.
        tap("播放全部（2）")
        // peek leaves the started Intent in place, so the next line can still take it with
        // nextStartedActivity.
        settleUntil("the lesson player") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(VideoPlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The bar under the lessons: 立即购买 asks for an order of the course.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        tap("立即购买")
        // ViewModelProvider with the current fragment as owner returns the view model stored for
        // that fragment, so its payInfo LiveData is polled until an order id arrives.
        val order = ViewModelProvider(current(activity))[SynchronousCourseDetailViewModel::class.java].payInfo
        settleUntil("the course's order") { order.value?.orderId != null }
    }
}
