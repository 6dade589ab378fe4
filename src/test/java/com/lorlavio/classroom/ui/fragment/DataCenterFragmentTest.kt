/*
 * Checks the home tab's course and data-center pagers and the learning-materials screens, starting
 * from the main screen. Each test signs in a new user, launches to the main fragment, then taps
 * shown rows or navigates with MainFragmentDirections. screen() waits on the nav controller's
 * destination and the fragment's view. texts, page, row and rows read only what is laid out,
 * scrolling each RecyclerView row into existence before its text is read. The coin tests change
 * the user's balance through OrderViewModel and BackendServer before a material is opened.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.TestSession
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.ui.fragment.MainScreens.current
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.TestSession.type
import backend.BackendServer
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.viewmodel.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The home tab's pagers and the learning-materials screens, reached from the main screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DataCenterFragmentTest {

    private fun main(): FragmentActivity {
        // Privacy is agreed and a new user signed in before the launch, which ends on the main
        // fragment.
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        return MainScreens.launchTo(R.id.mainFragment)
    }

    /** Waits until the nav host shows [destination] and returns its view. */
    private fun screen(activity: FragmentActivity, destination: Int): View {
        // The destination's resource entry name labels the wait, so a timeout names the screen.
        settleUntil(activity.resources.getResourceEntryName(destination)) {
            // The view is waited for as well, so requireView below does not fail on a fragment
            // still being created.
            nav(activity).currentDestination?.id == destination && current(activity).view != null
        }
        return current(activity).requireView()
    }

    /** The shown text views with this id under [root], in tree order. */
    private fun texts(root: View, id: Int): List<TextView> {
        // Depth-first, parent before children, so the result follows tree order.
        val out = ArrayList<TextView>()
        fun walk(v: View) {
            // isShown also checks the ancestors, so the descendants of a hidden view are skipped
            // too.
            if (v.id == id && v is TextView && v.isShown) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun textsOf(root: View, id: Int) = texts(root, id).map { it.text.toString() }

    /** The page a view pager shows now. */
    private fun page(pager: ViewGroup): View =
        (0 until pager.childCount).map { pager.getChildAt(it) }.firstOrNull { it.left == pager.scrollX } ?: pager

    /** Row [position] of [list], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolls on every pass; a row has a view holder only once it has been laid out.
        settleUntil("row $position") { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What each row of [list] shows in its text view [id]. */
    private fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).map { row(list, it).findViewById<TextView>(id).text.toString() }

    /** Taps the row of [list] that shows [text] in [id] on its word (swiped into view on the home page). */
    private fun tapRow(list: RecyclerView, id: Int, text: String) {
        // rows() leaves the list scrolled to its last row, so the matching row is scrolled back
        // into view before tap(text) looks for its word.
        row(list, rows(list, id).indexOf(text))
        tap(text)
    }

    /** Taps the shown item that holds the text view [id] showing [text]. */
    private fun tapItem(root: View, id: Int, text: String) {
        settleUntil("an item showing $text") { textsOf(root, id).contains(text) }
        // Taps the first matching view in tree order, by view rather than by text.
        tap(texts(root, id).first { it.text.toString() == text })
    }

    @Test
    fun homeCoursePagerListsTheSubjectsCoursesAndOpensTheTappedOne() {
        val activity = main()
        val tabs = activity.findViewById<TabLayout>(R.id.course_tabLayout)
        // Three subject tabs.
        settleUntil("the course tabs") { tabs.tabCount == 3 }
        val pager = activity.findViewById<ViewGroup>(R.id.course_viewPager)
        // A lambda, so each call finds the list in whatever page the pager shows at that moment.
        val courses = { page(pager).findViewById<RecyclerView>(R.id.rv_course) }
        // The first subject has one course, 拼音入门.
        settleUntil("the first subject's courses") { courses()?.let { rows(it, R.id.tv_course_name) } == listOf("拼音入门") }

        tapRow(courses(), R.id.tv_course_name, "拼音入门")
        screen(activity, R.id.synchronousCurseDetailFragment)
        // The detail screen receives the tapped course's id, 311, as its id argument.
        assertEquals(311, current(activity).requireArguments().getInt("id"))
    }

    @Test
    fun homeDataCenterCategoryOpensItsMaterialsAndTheMaterialsDetails() {
        val activity = main()
        val card = activity.findViewById<ViewGroup>(R.id.data_download_viewPager)
        val categories = { page(card).findViewById<RecyclerView>(R.id.rv_data_center) }
        // The card's shown page lists two categories in this order.
        settleUntil("the data-center card") { categories()?.let { rows(it, R.id.tv_data_center_name) } == listOf("识字", "口算") }

        tapRow(categories(), R.id.tv_data_center_name, "口算")
        val list = screen(activity, R.id.dataCenterCategoryListFragment)
        assertEquals("推荐资源", list.findViewById<TextView>(R.id.tv_middle_title).text.toString())
        val tabs = list.findViewById<TabLayout>(R.id.data_category_tabLayout)
        settleUntil("the category tabs") { tabs.tabCount == 2 }
        // 口算 is the second category, so tab index 1 is selected.
        assertEquals(1, tabs.selectedTabPosition)
        // Only the tapped category's paid material: the free one of 识字 is not in it.
        val pages = list.findViewById<ViewGroup>(R.id.vp_data_category)
        val materials = { page(pages).findViewById<RecyclerView>(R.id.right_dynamic_category) }
        // The list holds only the paid material of the tapped category.
        settleUntil("the category's materials") { materials()?.let { rows(it, R.id.tv_category_title) } == listOf("口算练习100题") }

        tapRow(materials()!!, R.id.tv_category_title, "口算练习100题")
        val details = screen(activity, R.id.materialsDetailsFragment)
        val name = details.findViewById<TextView>(R.id.tv_material_name)
        settleUntil("the material's details") { name.text.toString() == "口算练习100题" }
        // The price reads 3 and the bottom bar is visible; the redeem test below waits for that
        // bar to go GONE once the material is unlocked.
        assertEquals("3", details.findViewById<TextView>(R.id.tv_price).text.toString())
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.cs_bottom).visibility)
    }

    @Test
    fun materialsMenuBrowsesTheGradesCategoriesIntoACategoryList() {
        val activity = main()
        val home = activity.findViewById<View>(R.id.ll_home_menu)
        settleUntil("the home menu") { textsOf(home, R.id.tv_title).contains("学习资料") }
        // The 学习资料 entry in the home menu opens the materials menu.
        tap(texts(home, R.id.tv_title).first { it.text.toString() == "学习资料" })

        val menu = screen(activity, R.id.dataCenterMenuFragment)
        settleUntil("the left categories") { textsOf(menu, R.id.left_menu_textview).firstOrNull() == "小学资料" }
        // The grade chosen first lists these two categories, in this order.
        settleUntil("the grade's categories") { textsOf(menu, R.id.tv_sub_name) == listOf("生字卡", "20以内口算") }

        tapItem(menu, R.id.tv_sub_name, "20以内口算")
        val list = screen(activity, R.id.dataCenterCategoryListFragment)
        // The list's title reads 口算 rather than the tapped item's text 20以内口算.
        assertEquals("口算", list.findViewById<TextView>(R.id.tv_middle_title).text.toString())
        val materials = { page(list.findViewById(R.id.vp_data_category)).findViewById<RecyclerView>(R.id.right_dynamic_category) }
        settleUntil("the category's materials") { materials()?.let { rows(it, R.id.tv_category_title) } == listOf("口算练习100题") }
        TestSession.screenshot("data_center_category_list", 600)
    }

    @Test
    fun searchFindsMaterialsByNameAndOpensTheFoundOne() {
        val activity = main()
        // Goes straight to the menu with empty arguments instead of through the home menu.
        nav(activity).navigate(MainFragmentDirections.actionMainFragmentToDataCenterMenuFragment("", ""))
        val menu = screen(activity, R.id.dataCenterMenuFragment)
        settleUntil("the grade's categories") { textsOf(menu, R.id.tv_sub_name).isNotEmpty() }
        TestSession.screenshot("data_center_menu", 600)
        tap("搜索")

        val search = screen(activity, R.id.dataCenterSearchFragment)
        // Types 单词 into the field shown as 搜索学习资料.
        type("搜索学习资料", "单词")
        // The same 搜索 label, now on the search screen, runs the search.
        tap("搜索")
        val results = search.findViewById<RecyclerView>(R.id.rv_search_history)
        // Only the one material whose name holds 单词 comes back.
        settleUntil("the search results") { rows(results, R.id.tv_search_result) == listOf("英语单词表") }
        TestSession.screenshot("data_center_search", 600)

        tap("英语单词表")
        val details = screen(activity, R.id.materialsDetailsFragment)
        settleUntil("the material's details") {
            details.findViewById<TextView>(R.id.tv_material_name).text.toString() == "英语单词表"
        }
        TestSession.screenshot("materials_details", 600)
    }

    @Test
    fun coinsRedeemAPaidMaterialWhichThenOpensInThePreview() {
        val activity = main()
        // The user orders 60 coins as the coin page does; the test marks the order paid, as the payment provider would.
        val coins = OrderViewModel()
        // One 60章鱼币 item, goods 801, paid 6.0 by wxPay, the same amount as the order total.
        coins.getPayInfo(
            "iOctopusCoin", "wxPay", 6.0,
            listOf(GoodsOrder(6.0, 1, "60章鱼币", 801, "iOctopusCoin")), listOf(PayDetail(payMethod = "wxPay", amount = 6.0))
        )
        var orderId: Int? = null
        // orderId stays null until payInfo holds the created order.
        coins.payInfo.observeForever { orderId = it?.orderId }
        settleUntil("the coin order") { orderId != null }
        // The order is marked paid before the material is opened, so the user's coins are in
        // place.
        BackendServer.shared().markPaid(orderId!!)

        // As the home's book-support tile and a functions link open a material.
        nav(activity).navigate(MainFragmentDirections.actionMainFragmentToMaterialsDetailsFragment(402, true))
        val details = screen(activity, R.id.materialsDetailsFragment)
        settleUntil("the material's details") {
            details.findViewById<TextView>(R.id.tv_material_name).text.toString() == "口算练习100题"
        }
        // settleUntil's condition holds only once more than a second of wall-clock time has passed
        // since the details showed, so the redeem tap comes after that.
        val shown = System.currentTimeMillis()
        settleUntil("the wallet") { System.currentTimeMillis() - shown > 1000 }
        tap("立即兑换")
        // The confirmation opens in the activity's window, not under the details view.
        settleUntil("the coin confirmation") { activity.findViewById<View>(R.id.tv_confirm) != null }
        tap(activity.findViewById<View>(R.id.tv_confirm))
        // The bottom bar goes GONE once the material is unlocked.
        settleUntil("the material unlocked") { details.findViewById<View>(R.id.cs_bottom).visibility == View.GONE }

        tap("查看")
        val preview = screen(activity, R.id.materialsPreviewFragment)
        assertEquals("口算练习100题", preview.findViewById<TextView>(R.id.tv_name).text.toString())
        // The preview shows the material in its pdf_view.
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.pdf_view).visibility)
        TestSession.screenshot("materials_preview", 600)
    }

    @Test
    fun tooFewCoinsOfferTheCoinPageInsteadOfTheMaterial() {
        val activity = main()
        // With no coin order first, the user lacks the coins for the same material.
        nav(activity).navigate(MainFragmentDirections.actionMainFragmentToMaterialsDetailsFragment(402, true))
        val details = screen(activity, R.id.materialsDetailsFragment)
        settleUntil("the material's details") {
            details.findViewById<TextView>(R.id.tv_material_name).text.toString() == "口算练习100题"
        }
        tap("立即兑换")
        // The shortfall notice reuses the tv_confirm button, found in the activity's window.
        settleUntil("the shortfall notice") { activity.findViewById<View>(R.id.tv_confirm) != null }
        TestSession.screenshot("exchange_failed", 600)
        tap(activity.findViewById<View>(R.id.tv_confirm))
        // Confirming the notice leads to the coin page.
        screen(activity, R.id.vipCoinFragment)
    }

    @Test
    fun aFunctionLinksHtmlShowsUnderItsTitle() {
        val activity = main()
        // As a functions link of type 9 (name, content) opens it from the main screen.
        nav(activity).navigate(MainFragmentDirections.actionMainFragmentToDynamicHtmlFragment("开学须知", "<p>九月一日开学</p>"))
        val page = screen(activity, R.id.dynamicHtmlFragment)
        assertEquals("开学须知", page.findViewById<TextView>(R.id.tv_middle_title).text.toString())
        // Robolectric records the last loadDataWithBaseURL call, which holds the data and MIME
        // type the page loaded.
        val html = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertEquals("text/html", html.mimeType)
        // The loaded HTML has to contain the fragment exactly as it was passed in.
        assertTrue(html.data.contains("<p>九月一日开学</p>"))
    }
}
