package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.ui.fragment.MainScreens.current
import com.lorlavio.classroom.ui.fragment.MainScreens.nav
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * A book's resource pages, opened by the app links the app handles on its main screen or from the
 * book's contents: the list of a unit's resources, and the page that stands in front of it while the
 * book is not the user's.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookResourceListFragmentTest {

    /** A new user taps an app link of 1145, unit 1 ("第一单元")'s 素材包 in book 1: the app opens on [destination]. */
    private fun openByLink(routePath: String, destination: Int): FragmentActivity {
        // Privacy agreement and sign-in come before the launch, so the link opens its page for a
        // signed-in user.
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        // routePath picks the page that opens, and id and booksId are passed on as given. name
        // carries the unit's title percent-encoded, as a URI query needs; the list's title on
        // tv_name reads it back.
        val link = Uri.parse("classroom://app/open?routePath=$routePath&id=1145&booksId=1&name=%E7%AC%AC%E4%B8%80%E5%8D%95%E5%85%83")
        val activity = MainScreens.launch(link)
        // Returns only once the nav controller has reached destination, so callers can read
        // current(activity) as the linked page.
        settleUntil("the linked page") { nav(activity).currentDestination?.id == destination }
        return activity
    }

    private fun resourceRows(activity: FragmentActivity): RecyclerView {
        // The RecyclerView is looked up once, on the page shown now; the wait below rereads its
        // adapter on each pass.
        val list = current(activity).requireView().findViewById<RecyclerView>(R.id.rvResource)
        // Done when the adapter holds all 4 resources and row 0 has a view holder, i.e. has been
        // laid out, so lookups and taps by shown text find the first row. Under the 音频 tab the
        // count is 1, so this wait fits only the 全部 view.
        settleUntil("the unit's resources") { list.adapter?.itemCount == 4 && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    @Test
    fun receivingAFreeBookOpensTheUnitsResources() {
        // bookExceptionPage lands on the resource-exception page rather than on the list, since
        // the book is not yet the user's.
        val activity = openByLink("bookExceptionPage", R.id.resourceExceptionFragment)
        val page = current(activity).requireView()
        val button = page.findViewById<TextView>(R.id.tv_buy_button)
        // The button's text is filled in after the page loads. Waiting for 立即领取 ensures the offer
        // is ready before the title is checked and the button tapped.
        settleUntil("the offer") { button.text.toString() == "立即领取" }
        assertEquals("限时领取专享内容", page.findViewById<TextView>(R.id.tvTitle).text.toString())

        TestSession.screenshot("resource_exception", 600)
        tap("立即领取")
        // The received-book popup (a common popup): the user taps its start-learning button.
        settleUntil("the received book") { activity.findViewById<View>(R.id.sl_start_learning) != null }
        // The popup's button is found in the activity's window rather than under the fragment's
        // view, and is tapped by view.
        tap(activity.findViewById<View>(R.id.sl_start_learning))

        // Receiving the book moves the nav host on to the resource list without another link.
        settleUntil("the resource list") { nav(activity).currentDestination?.id == R.id.bookResourceListFragment }
        // Called only for its wait on the 4 rows; the returned list is not needed here.
        resourceRows(activity)
        assertNotNull("the first row shows", TestSession.shown("第一单元 识字图"))
        TestSession.screenshot("resource_list", 600)
    }

    @Test
    fun tappingADocumentOpensItsPreview() {
        // bookResourcePage opens the list directly, with the link's unit name as its title.
        val activity = openByLink("bookResourcePage", R.id.bookResourceListFragment)
        assertEquals("第一单元", current(activity).requireView().findViewById<TextView>(R.id.tv_name).text.toString())
        val list = resourceRows(activity)

        // Row 3 can lie below the screen. Each pass scrolls to it and checks for its view holder,
        // which exists only once the row is laid out.
        settleUntil("the document in view") { list.scrollToPosition(3); list.findViewHolderForAdapterPosition(3) != null }
        tap("第一单元 练习卷")
        settleUntil("the document preview") { nav(activity).currentDestination?.id == R.id.materialsPreviewFragment }
        // The preview receives the tapped row's title as its name argument.
        assertEquals("第一单元 练习卷", current(activity).requireArguments().getString("name"))
    }

    /**
     * A new user opens unit 1's link, goes back to book 1 and, under its 书内码资源 tab, opens the
     * unit's 素材包: the resource list, whose 音频 tab shows its audio row alone and 全部 all again; a
     * picture row (识字图), tapped, opens the picture viewer on it ("1/1").
     */
    @Test
    fun theBooksResourcePackListsItsRowsByTypeAndOpensAPicture() {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        // Unlike openByLink, this link carries no name parameter.
        val activity = MainScreens.launch(Uri.parse("classroom://app/open?routePath=bookExceptionPage&id=1141&booksId=1"))
        settleUntil("the resource-exception page") { nav(activity).currentDestination?.id == R.id.resourceExceptionFragment }
        settleUntil("its status") { current(activity).requireView().findViewById<TextView>(R.id.tv_buy_button).text.toString() == "立即领取" }
        // On the exception page, 返回图书页 leads on to the book's detail page.
        tap("返回图书页")
        settleUntil("the book's detail") { nav(activity).currentDestination?.id == R.id.bookResourceDetailFragment }
        val tabs = current(activity).requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Four tabs; tab index 3 is the one whose page the test needs.
        settleUntil("the book's tabs") { tabs.tabCount == 4 }
        // The tab slides its page in; the slide moves on as the window is drawn, frame by frame.
        val pages = (current(activity) as BookResourceDetailFragment).binding.vp
        val window = activity.window.decorView
        // An ARGB_8888 bitmap the size of the decor view. Drawing the window into it on each pass
        // moves the page slide on.
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        tap(tabs.getTabAt(3)!!.view)
        // Done when the pager is on item 3 and scrolled a full three page widths across, i.e. the
        // slide has ended. For a 1080-pixel-wide pager that is scrollX == 3240.
        settleUntil("the 书内码资源 page") { window.draw(frame); pages.currentItem == 3 && pages.scrollX == 3 * pages.width }
        // Unit 1 ("第一单元") shows its contents: point-read, audio, video and its 素材包.
        settleUntil("the unit's contents") { TestSession.shown("第一单元 素材包") != null }
        TestSession.screenshot("book_resource_unit", 600)
        tap("第一单元 素材包")
        settleUntil("the resource list") { nav(activity).currentDestination?.id == R.id.bookResourceListFragment }
        val list = resourceRows(activity)

        // 音频 filters the same list, so the adapter drops to the single audio row.
        tap("音频")
        settleUntil("the audio rows") { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertNotNull(TestSession.shown("第一单元 课文朗读"))
        assertNull(TestSession.shown("第一单元 识字图"))
        TestSession.screenshot("resource_list_audio", 600)
        // 全部 brings back all 4 rows; resourceRows waits for them before the picture row is tapped.
        tap("全部")
        resourceRows(activity)
        tap("第一单元 识字图")
        // 1/1 means the viewer holds one picture, the tapped one.
        settleUntil("the picture viewer") { TestSession.shown("1/1") != null }
    }
}
