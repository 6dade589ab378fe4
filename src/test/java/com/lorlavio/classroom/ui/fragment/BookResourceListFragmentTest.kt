package com.lorlavio.classroom.ui.fragment

import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.ui.fragment.MainScreens.current
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A book's resource pages, opened by the app links the app handles on its main screen: the list of
 * a unit's resources, and the page that stands in front of it while the book is not the user's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookResourceListFragmentTest {

    /** A new user taps an app link of unit 1141 ("第一单元") of book 1: the app opens on [destination]. */
    private fun openByLink(routePath: String, destination: Int): FragmentActivity {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        val link = Uri.parse("classroom://app/open?routePath=$routePath&id=1141&booksId=1&name=%E7%AC%AC%E4%B8%80%E5%8D%95%E5%85%83")
        val activity = MainScreens.launch(link)
        settleUntil("the linked page") { nav(activity).currentDestination?.id == destination }
        return activity
    }

    private fun resourceRows(activity: FragmentActivity): RecyclerView {
        val list = current(activity).requireView().findViewById<RecyclerView>(R.id.rvResource)
        settleUntil("the unit's resources") { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    @Test
    fun receivingAFreeBookOpensTheUnitsResources() {
        val activity = openByLink("bookExceptionPage", R.id.resourceExceptionFragment)
        val page = current(activity).requireView()
        val button = page.findViewById<TextView>(R.id.tv_buy_button)
        settleUntil("the offer") { button.text.toString() == "立即领取" }
        assertEquals("限时领取专享内容", page.findViewById<TextView>(R.id.tvTitle).text.toString())

        TestSession.screenshot("resource_exception", 600)
        tap("立即领取")
        // The received-book popup (a common popup): the user taps its start-learning button.
        settleUntil("the received book") { activity.findViewById<View>(R.id.sl_start_learning) != null }
        tap(activity.findViewById<View>(R.id.sl_start_learning))

        settleUntil("the resource list") { nav(activity).currentDestination?.id == R.id.bookResourceListFragment }
        resourceRows(activity)
        assertNotNull("the first row shows", TestSession.shown("第一单元 识字图"))
        TestSession.screenshot("resource_list", 600)
    }

    @Test
    fun tappingADocumentOpensItsPreview() {
        val activity = openByLink("bookResourcePage", R.id.bookResourceListFragment)
        assertEquals("第一单元", current(activity).requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        val list = resourceRows(activity)

        settleUntil("the document in view") { list.scrollToPosition(3); list.findViewHolderForAdapterPosition(3) != null }
        tap("第一单元 练习卷")
        settleUntil("the document preview") { nav(activity).currentDestination?.id == R.id.materialsPreviewFragment }
        assertEquals("第一单元 练习卷", current(activity).requireArguments().getString("name"))
    }

    /** A picture row (识字图), tapped, opens the picture viewer on it ("1/1"). */
    @Test
    fun tappingAPictureRowOpensTheViewer() {
        val activity = openByLink("bookResourcePage", R.id.bookResourceListFragment)
        resourceRows(activity)
        tap("第一单元 识字图")
        settleUntil("the picture viewer") { TestSession.shown("1/1") != null }
    }
}
