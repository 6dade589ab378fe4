/*
 * Tests a book's detail page, which is reached by a deep link to the resource-exception page and
 * then through "返回图书页". bookDetail sets the unit, the book and the offer text expected on that
 * page; tab taps one of the four resource tabs and waits for its list to bind a first row, and
 * tapRow taps a bound row. The tests cover claiming the free book, the buy notice and the unpaid
 * order for a book on sale, playing from the audio and video tabs, and checking that play-all
 * keeps playing the album after a single video was tapped.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.TestSession
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.Record
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel

/** The book's detail page (its resource tabs), reached from the resource-exception page's "back to the book". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookResourceDetailFragmentTest {

    /** A new user opens a link to unit 1141 of book 1 (or [unit] of [book]), which is not theirs (offered by [offer]), and goes back to the book. */
    private fun bookDetail(unit: Int = 1141, book: Int = 1, offer: String = "立即领取"): FragmentActivity {
        ConfigHelper.agreePrivacy = true
        MainScreens.signInNewUser()
        // The deep link carries the unit as id and the book as booksId, so a single helper can
        // open either the free book 1 or book 2, which is on sale.
        val activity = MainScreens.launch(Uri.parse("classroom://app/open?routePath=bookExceptionPage&id=$unit&booksId=$book"))
        settleUntil("the resource-exception page") { nav(activity).currentDestination?.id == R.id.resourceExceptionFragment }
        // The button text tells the two cases apart: a free book offers "立即领取", a book on sale
        // offers "立即购买".
        settleUntil("its status") { current(activity).requireView().findViewById<TextView>(R.id.tv_buy_button).text.toString() == offer }
        tap("返回图书页")
        settleUntil("the book's detail") { nav(activity).currentDestination?.id == R.id.bookResourceDetailFragment }
        return activity
    }

    /** The user taps the detail's tab [index] (shown as its icon): its list [list], loaded to [rows] rows. */
    private fun tab(activity: FragmentActivity, index: Int, list: Int, rows: Int): RecyclerView {
        // The fragment is captured once, and its view is looked up again inside the poll because
        // the lists are added as the tab's page loads.
        val detail = current(activity)
        val tabs = detail.requireView().findViewById<TabLayout>(R.id.tab_layout)
        settleUntil("the tabs") { tabs.tabCount == 4 }
        tap(tabs.getTabAt(index)!!.view)
        // lateinit is used because rv is assigned inside the poll and read both in the condition
        // and after it.
        lateinit var rv: RecyclerView
        settleUntil("the tab's list") {
            // The adapter's count alone is not enough: row 0 must also have a bound view holder,
            // otherwise tapRow would find nothing to tap.
            detail.requireView().findViewById<RecyclerView>(list)?.also { rv = it }?.adapter?.itemCount == rows && rv.findViewHolderForAdapterPosition(0) != null
        }
        return rv
    }

    /** The user taps row [position] of [list]. */
    private fun tapRow(list: RecyclerView, position: Int) = tap(list.findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun receivingTheFreeBookFromItsDetailUnlocksIt() {
        val activity = bookDetail()
        val page = current(activity).requireView()
        val name = page.findViewById<TextView>(R.id.tv_book_name)
        settleUntil("the book's name") { name.text.toString() == "语文 一年级上册 点读课本" }
        val action = page.findViewById<TextView>(R.id.tv_top_action)
        settleUntil("the offer") { action.isShown && action.text.toString() == "立即领取" }

        TestSession.screenshot("book_resource_detail", 600)
        // Tapping the offer first opens a confirmation popup; nothing is claimed until its bottom
        // button is tapped.
        tap(action)
        // The confirmation (a common popup): the user taps its button.
        settleUntil("the confirmation") { activity.findViewById<View>(R.id.sl_bottom_button) != null }
        tap(activity.findViewById<View>(R.id.sl_bottom_button))

        // rlTop disappearing is the sign that the book is now the user's.
        settleUntil("the unlocked book") { page.findViewById<View>(R.id.rlTop).visibility == View.GONE }
        // The "领取成功" popup: the user closes it and sees the book's point-read directory.
        settleUntil("the receive popup") { activity.findViewById<View>(R.id.ic_course_close_pop)?.isShown == true }
        tap(activity.findViewById<View>(R.id.ic_course_close_pop))
        TestSession.screenshot("book_resource_detail_unlocked", 600)
        // A separate view model asks the backend for book 1's status, so the claim is confirmed on
        // the data and not only on screen.
        val books = BookResourcesViewModel()
        books.buySectionStatus(1)
        settleUntil("the book's status") { books.buyStatusInfo.value != null }
        assertEquals(DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus, books.buyStatusInfo.value!!.dialogStatus)

        // The book's name opens the list of its books, the current one marked.
        tap(name)
        settleUntil("the book list") { activity.findViewById<RecyclerView>(R.id.rv_book)?.isShown == true }
        TestSession.screenshot("book_resource_book_list", 600)
    }

    /** In book 2, on sale, a locked track shows the buy notice; 立即购买 opens the pay popup, whose 确认并支付 places the order, left unpaid. */
    @Test
    fun aLockedTrackOfABookOnSaleLeadsToThePayPopupAndAnUnpaidOrder() {
        // The package is installed before anything else, so the pay popup's payment step finds it
        // present.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val activity = bookDetail(2141, 2, "立即购买")
        // Tab 1 is the audio tab; book 2's album is expected to have three tracks, and the second
        // is locked.
        tab(activity, 1, R.id.rv_album, 3)
        TestSession.screenshot("book_on_sale_audio_tab", 600)
        tap("一年级课文朗读 第2首")
        settleUntil("the buy notice") { activity.findViewById<View>(R.id.sl_bottom_button)?.isShown == true }
        assertNotNull(TestSession.shown("付费用户专享内容"))
        TestSession.screenshot("book_buy_notice", 600)
        tap(activity.findViewById<View>(R.id.sl_bottom_button))
        settleUntil("the pay popup") { TestSession.shown("确认并支付") != null }
        assertNotNull(TestSession.shown("数学 一年级上册"))
        TestSession.screenshot("buy_book_pop", 600)
        tap("确认并支付")
        // Unlike the fixed wait in AlbumFragmentsTest, this helper polls until the observer has
        // delivered a list, then falls back to an empty list if the data was null.
        fun orders(): List<Record> {
            var listed: List<Record>? = null
            OrderViewModel().apply { orderList.observeForever { listed = it.data } }.getOrderList(1)
            TestSession.settle { listed != null }
            return listed.orEmpty()
        }
        settleUntil("the book's order") { orders().isNotEmpty() }
        // Exactly one order must exist for this new user, and payStatus 1 means it was left
        // unpaid.
        assertEquals(1, orders().single().payStatus)
    }

    @Test
    fun tappingATrackInTheAudioTabPlaysIt() {
        val activity = bookDetail()
        val tracks = tab(activity, 1, R.id.rv_album, 3)
        TestSession.screenshot("book_resource_audio_tab", 600)
        tapRow(tracks, 0)
        settleUntil("the player") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayerActivity::class.java.name, started.component!!.className)
        // The first audio row must start the player with IN_AUDIO_ID 2011; the default 0 would
        // mean the extra is missing.
        assertEquals(2011, started.getIntExtra("IN_AUDIO_ID", 0))
    }

    @Test
    fun tappingAVideoInTheVideoTabPlaysIt() {
        val activity = bookDetail()
        // Tab 2 is the video tab, with two videos in R.id.rv_video_album.
        val videos = tab(activity, 2, R.id.rv_video_album, 2)
        TestSession.screenshot("book_resource_video_tab", 600)
        tapRow(videos, 0)
        settleUntil("the player") { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component!!.className)
        // The first video row passes its own id, 3011, as targetVideoId.
        assertEquals(3011, started.getIntExtra("targetVideoId", 0))
    }

    /** 播放全部 plays the album as the album, also after a single video was tapped. */
    @Test
    fun playAllAfterAVideoStillPlaysTheAlbum() {
        val activity = bookDetail()
        val videos = tab(activity, 2, R.id.rv_video_album, 2)
        // The tab slides its page in; the slide moves on as the window is drawn, frame by frame.
        val pages = (current(activity) as BookResourceDetailFragment).binding.vp
        // The bitmap matches the decor view's size, so each draw renders the whole window and
        // moves the page slide on by a frame.
        val frame = Canvas(Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888))
        // The page at index 2 is fully in view when scrollX equals two page widths; for a
        // 1080-pixel page that is 2160.
        settleUntil("the video page") { activity.window.decorView.draw(frame); pages.scrollX == 2 * pages.width }
        fun playAll(): AudioAlbumInfo {
            // The one-second settle keeps each play-all tap clear of the button's one-tap-a-second
            // limit.
            TestSession.settle(1000) // a button takes one tap a second
            tap("播放全部")
            settleUntil("the player") { shadowOf(activity).peekNextStartedActivity() != null }
            return shadowOf(activity).nextStartedActivity.getSerializableExtra("BEAN") as AudioAlbumInfo
        }
        val album = playAll()
        tapRow(videos, 0)
        settleUntil("the player") { shadowOf(activity).peekNextStartedActivity() != null }
        // The single video's start is consumed here, so the next play-all check reads its own
        // intent and not this one.
        shadowOf(activity).nextStartedActivity
        val again = playAll()
        // The album's id and title must match the first play-all, showing that tapping a single
        // video did not replace the album that play-all sends.
        assertEquals(album.appAlbumId, again.appAlbumId)
        assertEquals(album.albumTitle, again.albumTitle)
    }
}
