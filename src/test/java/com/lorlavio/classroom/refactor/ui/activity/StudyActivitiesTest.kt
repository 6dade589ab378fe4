/*
 * Exercises the study screens that open as activities, each with the demo account signed in: my
 * knowledge, a book's new detail, footprints, ancient poems and the audio player. Helpers build
 * activities through full setup, read tab titles and lists out of the view tree, and find the page
 * a ViewPager2 shows through its inner RecyclerView. Screens that play audio need bindAudioSession
 * first. It creates AudioPlayerService and registers its binder with the shadow application, so a
 * bind to the media session reaches that service. The @After method destroys the service so each
 * test makes its own session.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.lorlavio.classroom.audio.AudioPlayerService
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.ui.fragment.AudioSubtitlesFragment
import com.lorlavio.classroom.refactor.ui.activity.newbook.BookDetailNewActivity
import com.lorlavio.classroom.refactor.ui.fragment.MyKnowledgeFragment
import com.lorlavio.classroom.ui.fragment.MainScreens
import com.lorlavio.classroom.refactor.ui.fragment.newbook.BookDetailNewFragment
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteParams
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.TestSession.texts
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode

/** The study screens the app opens as activities: my knowledge, a book's new detail, footprints, poems. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StudyActivitiesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Defaults to a bare intent for cls, as screens opened with no extras get. setup brings the
     * activity up to resumed and visible before get returns it.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** The title each tab of a tab strip shows. */
    private fun tabTitles(tabs: ViewGroup): List<String> = (0 until tabs.childCount).map { i ->
        val out = StringBuilder()
        // Joins the text of every TextView under a tab, depth first, so a tab built from an icon
        // and a label still yields its label.
        fun walk(v: View) {
            if (v is TextView) out.append(v.text)
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        // Gives one string per child of the strip, in child order, so the list also checks the
        // order of the tabs.
        walk(tabs.getChildAt(i))
        out.toString()
    }

    /** The innermost shown RecyclerView under [root] whose rows hold a view [id]: the list the user sees. */
    private fun listWith(root: View, id: Int): RecyclerView? {
        // Children are searched before the view itself and the first match returns. A nested list
        // therefore wins over an outer list, whose findViewById would also find the id.
        if (root is ViewGroup) (0 until root.childCount).forEach { i -> listWith(root.getChildAt(i), id)?.let { return it } }
        // isShown holds only when the list and every ancestor are visible.
        return if (root is RecyclerView && root.isShown && root.findViewById<View>(id) != null) root else null
    }

    private var audioService: ServiceController<AudioPlayerService>? = null

    /** Robolectric binds a service only to the binder it is given: the audio session's own. */
    private fun bindAudioSession() {
        // The intent carries MediaSessionService.SERVICE_INTERFACE and AudioPlayerService's class
        // name, and the registration below is keyed on it.
        val session = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, AudioPlayerService::class.java.name)
        // create runs the service's onCreate before onBind is asked for a binder below.
        val service = Robolectric.buildService(AudioPlayerService::class.java).create().also { audioService = it }
        // From here a bindService with an equal intent gets this component and binder, as if the
        // system had bound the service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(session, session.component, service.get().onBind(session))
    }

    /** Its media session is unique in this JVM: the next test makes its own. */
    @After
    fun releaseAudioSession() {
        // Tests that never bound the session leave audioService null and skip this.
        audioService?.destroy()
    }

    /** The page a ViewPager2 shows now. */
    private fun pageOf(pager: ViewPager2): View? =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView

    @Test
    fun myKnowledgeListsAReceivedBookAndOpensItsNewDetail() {
        signInDemoUser()
        val books = BookResourcesViewModel()
        books.receiveBooks(1)
        // The free book must be received before My Knowledge can list it, and receiveBook turns
        // true once the backend agrees.
        settleUntil("the free book received") { books.receiveBook.value == true }

        // The profile page's "我的资源" opens this activity with no extras.
        val activity = open(MyKnowledgeActivity::class.java)
        // The fragment sits in my_knowledge_container, and its view is the root that every text
        // lookup below starts from.
        val page = activity.supportFragmentManager.findFragmentById(R.id.my_knowledge_container) as MyKnowledgeFragment
        val root = page.requireView()
        settleUntil("the owned book") { texts(root, R.id.tv_curse_name).isNotEmpty() }
        assertEquals(listOf("全部", "图书", "音频", "视频"), tabTitles(page.mBinding.tabLayout))
        assertEquals(listOf("语文 一年级上册"), texts(root, R.id.tv_curse_name))

        TestSession.screenshot("my_knowledge", 600)
        // The audio tab holds none of the user's goods.
        tap("音频")
        // currentItem 2 is the third tab, 音频. The empty name list confirms that the audio page,
        // with none of the user's goods, is the page shown.
        settleUntil("the audio tab") { page.mBinding.viewPager.currentItem == 2 && texts(root, R.id.tv_curse_name).isEmpty() }

        tap("全部")
        settleUntil("the all tab") { texts(root, R.id.tv_curse_name).isNotEmpty() }
        tap("语文 一年级上册")
        // peek leaves the intent in place, and nextStartedActivity below then takes it.
        settleUntil("the new book detail") { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BookDetailNewActivity::class.java.name, next.component!!.className)
        // fromIntent parses the route params back out of the intent, so the check is on the book
        // id the detail will load.
        assertEquals(1, BookDetailNewRouteParams.fromIntent(next).bookData.bookId)
    }

    /** Book 1's new detail, as its route opens it, with the audio session bound for its tracks. */
    private fun openBookOneNewDetail(): Pair<BookDetailNewActivity, BookDetailNewFragment> {
        // The detail plays its tracks through the audio session, so the session is bound before
        // the activity is created.
        bindAudioSession()
        // This is the intent the book's route builds from BookResourceDetailData for book 1.
        val intent = BookDetailNewRouteParams.intent(app, BookResourceDetailData(1, "", 0, "", "", "", false))
        val activity = open(BookDetailNewActivity::class.java, intent)
        // The detail fragment is found by its type among the activity's fragments.
        return activity to (activity.supportFragmentManager.fragments.first { it is BookDetailNewFragment } as BookDetailNewFragment)
    }

    @Test
    fun bookNewDetailShowsTheBookAndPlaysATrackFromItsAudioTab() {
        signInDemoUser()
        val (activity, detail) = openBookOneNewDetail()
        val title = detail.mBinding.tvNavTitle
        val tabs = detail.mBinding.classifyTab.rvClassifyTab
        // The title and the tab strip load separately. The strip is a RecyclerView, so its tab
        // count is read through its adapter.
        settleUntil("the book and its tabs") { title.text.isNotEmpty() && (tabs.adapter?.itemCount ?: 0) > 0 }
        assertEquals("语文 一年级上册 点读课本", title.text.toString())
        // The book's four resource kinds, each a tab under its name.
        assertEquals(4, tabs.adapter!!.itemCount)

        TestSession.screenshot("book_detail_new", 600)
        // The book's count under the title opens the selector of its books; tapped again, it closes.
        tap(detail.mBinding.tvNavBookDesc.text.toString())
        // Waits for the selector's two book rows, not only its root, before the screenshot.
        settleUntil("the book selector") { detail.mBinding.bookSelector.root.isShown && texts(detail.mBinding.bookSelector.root, R.id.tv_book_name).size == 2 }
        TestSession.screenshot("book_detail_new_selector", 600)
        tap(detail.mBinding.tvNavBookDesc.text.toString())
        settleUntil("the selector closed") { !detail.mBinding.bookSelector.root.isShown }
        // The user looks through the book's in-code resources and its videos first.
        for ((index, name) in listOf(3 to "resources", 2 to "video")) {
            // getChildAt(index) is the view on screen at that index, which matches the adapter
            // position only while the strip is unscrolled.
            tap(tabs.getChildAt(index))
            // currentItem can change before the page's view holder exists; pageOf returning
            // non-null means the page is laid out for the screenshot.
            settleUntil("tab $index's page") { detail.mBinding.vpMainDirectory.currentItem == index && pageOf(detail.mBinding.vpMainDirectory) != null }
            TestSession.screenshot("book_detail_new_$name", 600)
        }
        // Tapping the "课文朗读" tab turns to the book's audio; tapping a track plays it.
        tap(tabs.getChildAt(1))
        settleUntil("the audio tab's page") { detail.mBinding.vpMainDirectory.currentItem == 1 }
        // The audio page holds its tracks in rv_audio_video. The !! relies on the wait above,
        // which left the page laid out.
        val tracks = pageOf(detail.mBinding.vpMainDirectory)!!.findViewById<RecyclerView>(R.id.rv_audio_video)
        settleUntil("the tracks") { (tracks.adapter?.itemCount ?: 0) > 2 }
        // The user scrolls down the album to its first track and taps it.
        val row = (0 until tracks.adapter!!.itemCount).firstNotNullOf { i ->
            settleUntil("row $i") { tracks.scrollToPosition(i); tracks.findViewHolderForAdapterPosition(i) != null }
            // Each row is scrolled into view and bound before its title is read. The first row
            // whose tv_title is exactly 第1首 is the one tapped, and firstNotNullOf throws if no row
            // matches.
            tracks.findViewHolderForAdapterPosition(i)!!.itemView.takeIf { texts(it, R.id.tv_title) == listOf("第1首") }
        }
        TestSession.screenshot("book_detail_new_audio", 600)
        tap(row)
        settleUntil("the player") { shadowOf(activity).peekNextStartedActivity() != null }
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayerActivity::class.java.name, player.component!!.className)
        // The player receives the tapped track's id, 2011, as IN_AUDIO_ID.
        assertEquals(2011, player.getIntExtra("IN_AUDIO_ID", 0))
    }

    @Test
    fun bookNewDetailsLockedLongAlbumShowsTheReceiveBarAndItsRanges() {
        signInDemoUser()
        // A new user, who has not received the free book (an earlier test here may have for the demo user).
        MainScreens.signInNewUser()
        // The new user, signed in after the demo account, opens the same book detail with a fresh
        // audio session.
        val (activity, detail) = openBookOneNewDetail()
        val title = detail.mBinding.tvNavTitle
        val tabs = detail.mBinding.classifyTab.rvClassifyTab
        settleUntil("the book") { title.text.isNotEmpty() && (tabs.adapter?.itemCount ?: 0) > 0 }
        // The user picks the book's 同步音频 in the selector, then its sixth tab, the locked 名篇诵读.
        tap(detail.mBinding.tvNavBookDesc.text.toString())
        tap("语文 一年级上册 同步音频")
        // Picking the other book changes the title and reloads the strip, which now has six tabs.
        settleUntil("its tabs") { title.text.toString() == "语文 一年级上册 同步音频" && tabs.adapter!!.itemCount == 6 }
        // The strip, swiped to its end.
        settleUntil("the sixth tab") { tabs.scrollToPosition(5); tabs.findViewHolderForAdapterPosition(5) != null }
        // Position 5 is the sixth tab. Its view holder is used because getChildAt on a scrolled
        // strip would give a different tab.
        tap(tabs.findViewHolderForAdapterPosition(5)!!.itemView)
        // 共12集 is the album page's track count, shown once its tracks have come.
        settleUntil("the album") { detail.mBinding.vpMainDirectory.currentItem == 5 && TestSession.shown("共12集") != null }
        // Not the user's yet: the bar at the bottom offers the free book.
        settleUntil("the receive bar") { TestSession.shown("限时免费") != null && TestSession.shown("立即领取") != null }
        TestSession.screenshot("book_detail_new_permission", 600)
        // Twelve tracks: the count opens their ranges of ten under the bar that now sticks to the top.
        tap("共12集")
        // With twelve tracks in ranges of ten there are two ranges, 1-10 and 11-12, so seeing the
        // last one means the range list is open.
        settleUntil("the ranges") { TestSession.shown("11-12") != null }
        TestSession.screenshot("book_detail_new_ranges", 600)
        tap("11-12")
        // Picking a range closes the list, so 11-12 disappears, and the album then shows that
        // range's last track, 第12篇.
        settleUntil("the range's tracks") { TestSession.shown("11-12") == null && TestSession.shown("第12篇") != null }
        TestSession.screenshot("book_detail_new_sticky_bar", 600)
    }

    @Test
    fun footprintsListWhatWasStudiedAndDeleteOne() {
        signInDemoUser()
        // Two footprints are cached, a point-reading book and an audio album, and reportFootPrint
        // sends them so the activity's fetch lists them.
        FootPrintManager.updateFootPrintCache(
            "book", FootPrintBean(2, "pointReading", "", "点读课本", "数学 一年级上册", 60, null, null, 1)
        )
        FootPrintManager.updateFootPrintCache(
            "album", FootPrintBean(201, "audioAlbum", "", "课文朗读", "一年级课文朗读", 60, null, """{"position":1,"from":"form_function_album"}""", 1)
        )
        FootPrintManager.reportFootPrint()

        // The profile page's "更多足迹" opens this activity with no extras.
        val activity = open(MoreFootPrintActivity::class.java)
        val root = activity.window.decorView
        // The decor view covers both the pager's pages and the tab strip.
        settleUntil("the footprint") { texts(root, R.id.tv_title).contains("数学 一年级上册") }
        assertEquals(listOf("全部", "点读", "音频", "视频"), tabTitles(activity.mBinding.tabLayout))

        // The title can be bound before the pager has laid out its page and shown the list.
        settleUntil("the footprint's list shown") { pageOf(activity.mBinding.viewPager)?.let { listWith(it, R.id.tv_title) } != null }
        // The list holding the row is found under the page shown and kept, so the check after the
        // delete reads the same list.
        val list = listWith(pageOf(activity.mBinding.viewPager)!!, R.id.tv_title)!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it, R.id.tv_title) == listOf("数学 一年级上册") }.performLongClick()
        // Waits until tv_confirm exists under the activity's root view, then taps it as a view
        // rather than by its text.
        settleUntil("the delete confirmation") { activity.window.decorView.rootView.findViewById<View>(R.id.tv_confirm) != null }
        TestSession.tap(activity.window.decorView.rootView.findViewById<View>(R.id.tv_confirm))
        // The row must leave that same list once the delete is confirmed.
        settleUntil("the footprint gone") { !texts(list, R.id.tv_title).contains("数学 一年级上册") }

        // The 音频 tab lists the album listened to.
        TestSession.tap("音频")
        // texts reads only the page in front, so this checks the audio tab's own list, which holds
        // only the album.
        settleUntil("the audio tab's footprint") { texts(pageOf(activity.mBinding.viewPager), R.id.tv_title) == listOf("一年级课文朗读") }
    }

    @Test
    fun ancientPoemsListTheCollectionsOfEachCategory() {
        signInDemoUser()
        // The home page's "古诗背诵" opens this activity with no extras.
        val activity = open(AncientPoemReciteListActivity::class.java)
        val root = activity.window.decorView
        val pager = activity.mBinding.vp2
        // The first category's page loads its collections after the activity starts, and pageOf
        // reads only the page in front.
        settleUntil("the first category's collections") { texts(pageOf(pager), R.id.tvTitle).isNotEmpty() }
        assertEquals(listOf("按年级", "按主题"), tabTitles(activity.mBinding.dlsTab))
        assertEquals(listOf("一年级必背古诗"), texts(pageOf(pager), R.id.tvTitle))

        tap("按主题")
        // Both conditions are needed because the pager can turn before the second page's data
        // comes.
        settleUntil("the second category's collections") { pager.currentItem == 1 && texts(pageOf(pager), R.id.tvTitle) == listOf("四季古诗") }
    }

    @Test
    fun audioPlayerShowsTheTracksSubtitles() {
        signInDemoUser()
        // The player plays through the media session, so the session is bound before the activity
        // starts.
        bindAudioSession()
        // An album's track list opens the player as AudioAlbumClickAction does.
        val intent = Intent(app, AudioPlayerActivity::class.java).putExtras(
            Bundle().putId(201).putIntTyped(1).putTyped("form_function_album").apply { putInt("IN_AUDIO_ID", 2011) }
        )
        val activity = open(AudioPlayerActivity::class.java, intent)
        // The subtitles fragment already exists once setup returns, before its tab is chosen, so
        // its list can be watched from the start.
        val subtitles = activity.supportFragmentManager.fragments.first { it is AudioSubtitlesFragment } as AudioSubtitlesFragment
        // The wait is for the track's captions, two rows, before the player's tabs are checked.
        settleUntil("the subtitles") { (subtitles.mBinding.recyclerView.adapter?.itemCount ?: 0) >= 2 }

        // The track has captions, so the player offers its "字幕" page; the user turns to it: one row a line.
        assertEquals(listOf("封面", "字幕"), tabTitles(activity.mBinding.tabLayout))
        assertEquals(View.VISIBLE, activity.mBinding.tabLayout.visibility)
        // Tapped by its label; currentItem 1 is the second page.
        tap("字幕")
        settleUntil("the subtitle page") { activity.mBinding.viewPager.currentItem == 1 }
        assertEquals(View.VISIBLE, subtitles.mBinding.nestedScrollView.visibility)
        val rows = subtitles.mBinding.recyclerView
        // Two caption lines make two rows, one row per line.
        assertEquals(2, rows.adapter!!.itemCount)
        settleUntil("the first line") { rows.findViewHolderForAdapterPosition(0) != null }
        // texts gives every tv_part_below in the row, and joined they make the first line.
        assertEquals("鹅鹅鹅", texts(rows.findViewHolderForAdapterPosition(0)!!.itemView, R.id.tv_part_below).joinToString(""))
        TestSession.screenshot("audio_subtitles")
    }
}
