package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import com.angcyo.dsladapter.DslAdapter
import com.lorlavio.classroom.MainActivity
import com.lorlavio.classroom.refactor.widget.VerticalFlipTextView
import com.lorlavio.classroom.refactor.ui.popup.CastDeviceListPop
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.widget.XRefreshLayout
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.ui.fragment.MainScreens
import com.lorlavio.classroom.TestSession.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.lorlavio.classroom.TestSession
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The video centre, reached from the home menu's "看视频", and the screens it opens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoCenterTest {

    /** The list inside the refresh layout [refresh] of [activity]. */
    private fun listIn(activity: Activity, refresh: Int) = activity.findViewById<XRefreshLayout>(refresh).recyclerView

    /** Row [position] of [list], scrolled into view. */
    private fun row(list: RecyclerView, position: Int): View {
        settleUntil("row $position") { list.scrollToPosition(position); list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** What the rows of [list] show in their text view [id] (rows without one left out). */
    private fun rows(list: RecyclerView, id: Int): List<String> =
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { row(list, it).findViewById<TextView>(id)?.text?.toString() }

    /** Taps the row of [list] whose text view [id] shows [text]. */
    private fun tapRow(list: RecyclerView, id: Int, text: String) {
        val at = (0 until list.adapter!!.itemCount).first { row(list, it).findViewById<TextView>(id)?.text?.toString() == text }
        TestSession.tap(row(list, at))
    }

    /** Starts the activity [from] asked for last, as the system would, once it has asked. */
    private fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        settleUntil("${type.simpleName} to start") {
            next = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
            next != null
        }
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** Signed in (the demo account, or a new user who has paid for VIP), at home, the video centre opened. */
    private fun videoCenter(paidVip: Boolean = false): VideoCenterActivity {
        ConfigHelper.agreePrivacy = true
        // A test before may have left another user signed in: the demo account signs in afresh.
        signInDemoUser(afresh = true)
        if (paidVip) {
            MainScreens.signInNewUser()
            TestSession.paidVipCard()
        }
        MainScreens.launchTo(R.id.mainFragment)
        // As the home menu's "看视频" opens it (MainFragment: no extras); the home menu is the home screen's.
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoCenterActivity::class.java)
        return Robolectric.buildActivity(VideoCenterActivity::class.java, intent).setup().get().also { TestSession.screenshot("video_center", 1500) }
    }

    @Test
    fun videoCentreListsTheGradesVideosAndOneOpensItsAlbum() {
        val center = videoCenter()
        val list = listIn(center, R.id.refresh_album)
        // The demo account is in grade 1: the grade-3 video is not listed.
        settleUntil("the video list") { rows(list, R.id.tv_video_name).size == 2 }
        assertEquals(listOf("拼音入门", "20以内加减法"), rows(list, R.id.tv_video_name))

        tapRow(list, R.id.tv_video_name, "20以内加减法")
        val album = follow(center, VideoCenterAlbumActivity::class.java)
        settleUntil("the album") { album.findViewById<TextView>(R.id.tv_video_album_name).text.toString() == "20以内加减法" }
        assertEquals("播放全部（2）", album.findViewById<TextView>(R.id.tv_video_all).text.toString())
    }

    @Test
    fun albumPlaysItsOpenLessonAndALockedOneOffersVipNotThePlayer() {
        val center = videoCenter()
        val videos = listIn(center, R.id.refresh_album)
        settleUntil("the video list") { rows(videos, R.id.tv_video_name).isNotEmpty() }
        tapRow(videos, R.id.tv_video_name, "拼音入门")
        val album = follow(center, VideoCenterAlbumActivity::class.java)
        val lessons = album.findViewById<RecyclerView>(R.id.rvVideoAlbum)
        settleUntil("the lessons") { rows(lessons, R.id.tv_video_album_title) == listOf("拼音入门 第1讲", "拼音入门 第2讲") }

        // Not a VIP and not bought: lesson 2 offers VIP, and its button leads to the VIP purchase.
        tapRow(lessons, R.id.tv_video_album_title, "拼音入门 第2讲")
        val offer = { album.window.decorView.findViewById<TextView>(R.id.tv_buy_button) }
        settleUntil("the offer") { offer()?.isShown == true }
        assertEquals(album.getString(R.string.vip_rights_sku_title, "VIP", "内容"),
            album.window.decorView.findViewById<TextView>(R.id.tv_title).text.toString())
        TestSession.tap(album.window.decorView.findViewById<View>(R.id.sl_bottom_button))
        assertEquals(VipCommodityActivity::class.java.name, shadowOf(album).nextStartedActivity.component!!.className)
        while (shadowOf(album).nextStartedActivity != null) Unit

        tapRow(lessons, R.id.tv_video_album_title, "拼音入门 第1讲")
        val play = follow(album, VideoPlayActivity::class.java)
        assertEquals(3011, play.intent.getIntExtra("targetVideoId", 0))
    }

    @Test
    fun searchBarShowsTheVideosOfItsHintKeyword() {
        val center = videoCenter()
        val hint = center.findViewById<VerticalFlipTextView>(R.id.tv_search_hint)
        settleUntil("the search hint") { hint.getCurrentText() == "拼音" }
        TestSession.tap("搜索")
        val search = follow(center, VideoSearchActivity::class.java)

        val results = follow(search, VideoSearchResultActivity::class.java)
        assertEquals("拼音", results.findViewById<TextView>(R.id.tv_search).text.toString())
        val list = listIn(results, R.id.refresh_layout)
        settleUntil("the results") { rows(list, R.id.tv_video_name).isNotEmpty() }
        assertEquals(listOf("拼音入门"), rows(list, R.id.tv_video_name))
    }

    @Test
    fun typedKeywordSuggestsVideosAndTheChosenOneIsSearchedAndRemembered() {
        val center = videoCenter()
        // The search icon the pinned title bar gets opens the search page itself.
        val bar = center.findViewById<ViewGroup>(R.id.cs_top_title)
        TestSession.tap((0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageView>().single { it.id != R.id.img_back })
        val search = follow(center, VideoSearchActivity::class.java)
        val hot = search.findViewById<RecyclerView>(R.id.rv_search_all)
        settleUntil("the hot keywords") { rows(hot, R.id.tv_tag) == listOf("拼音", "古诗") }

        TestSession.screenshot("video_search", 1500)
        TestSession.type(search.findViewById<EditText>(R.id.et_search).hint.toString(), "加减")
        val suggestions = search.findViewById<RecyclerView>(R.id.rv_search)
        settleUntil("the suggestions") { rows(suggestions, R.id.tv_search_name) == listOf("20以内加减法") }
        tapRow(suggestions, R.id.tv_search_name, "20以内加减法")

        val results = follow(search, VideoSearchResultActivity::class.java)
        val list = listIn(results, R.id.refresh_layout)
        settleUntil("the results") { rows(list, R.id.tv_video_name).isNotEmpty() }
        assertEquals(listOf("20以内加减法"), rows(list, R.id.tv_video_name))
        TestSession.screenshot("video_search_result", 1500)
        // Back on the search page (box cleared), the keyword stands in the history.
        search.findViewById<EditText>(R.id.et_search).setText("")
        val history = search.findViewById<RecyclerView>(R.id.rv_history)
        settleUntil("the history") { rows(history, R.id.tv_tag).firstOrNull() == "20以内加减法" }
    }

    @Test
    fun videoCardAdOpensTheWeeklyTopicWithItsVideos() {
        val center = videoCenter()
        val ads = center.findViewById<RecyclerView>(R.id.rv_ad)
        settleUntil("the video card") { (ads.adapter?.itemCount ?: 0) == 1 }
        TestSession.tap(row(ads, 0))

        val week = follow(center, VideoWeekRecommendActivity::class.java)
        assertEquals("每周推荐", week.findViewById<TextView>(R.id.tv_center_name).text.toString())
        val list = listIn(week, R.id.refresh_layout)
        settleUntil("the topic's videos") { rows(list, R.id.tv_video_name).size == 2 }
        assertEquals(listOf("拼音入门", "英语自然拼读"), rows(list, R.id.tv_video_name))
    }

    @Test
    fun vipAreaListsVipVideosAndALockedLessonOpensItsAlbumNotThePlayer() {
        val center = videoCenter()
        val more = center.findViewById<View>(R.id.tvCheckVipList)
        settleUntil("the VIP area") { center.findViewById<View>(R.id.cs_vip_list).visibility == View.VISIBLE }
        TestSession.tap(more)

        val vip = follow(center, VideoCenterVipActivity::class.java)
        val list = listIn(vip, R.id.refresh_album)
        settleUntil("the VIP videos") { rows(list, R.id.tv_video_name) == listOf("拼音入门", "20以内加减法") }
        // The demo account is no VIP: the second lesson stays locked, so tapping it offers the album.
        val lessons = row(list, 0).findViewById<RecyclerView>(R.id.rv_video)
        tapRow(lessons, R.id.tv_name, "拼音入门 第2讲")
        val album = follow(vip, VideoCenterAlbumActivity::class.java)
        settleUntil("the album") { album.findViewById<TextView>(R.id.tv_video_album_name).text.toString() == "拼音入门" }
    }

    @Test
    fun paidVipOpensTheVipAreasFormerlyLockedLessonInThePlayer() {
        val center = videoCenter(paidVip = true)
        settleUntil("the VIP area") { center.findViewById<View>(R.id.cs_vip_list).visibility == View.VISIBLE }
        TestSession.tap(center.findViewById<View>(R.id.tvCheckVipList))
        val vip = follow(center, VideoCenterVipActivity::class.java)
        val list = listIn(vip, R.id.refresh_album)
        settleUntil("the VIP videos") { rows(list, R.id.tv_video_name).firstOrNull() == "拼音入门" }
        tapRow(row(list, 0).findViewById(R.id.rv_video), R.id.tv_name, "拼音入门 第2讲")
        val play = follow(vip, VideoPlayActivity::class.java)
        assertEquals(3012, play.intent.getIntExtra("targetVideoId", 0))
    }

    /**
     * Signed in (the demo account, or a new user who has paid for VIP), the app opened by a
     * "VideoPlay" link for album 301 (with the query [more] added), as a shared link opens it.
     */
    private fun videoDetail(more: String = "", paidVip: Boolean = false): VideoDetailActivity {
        ConfigHelper.agreePrivacy = true
        // A test before may have left another user signed in: the demo account signs in afresh.
        signInDemoUser(afresh = true)
        if (paidVip) {
            MainScreens.signInNewUser()
            TestSession.paidVipCard()
        }
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("classroom://open/app?routePath=VideoPlay&id=301&title=拼音入门$more"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        settleUntil("the home screen") { MainScreens.nav(main).currentDestination?.id == R.id.mainFragment }
        val detail = follow(main, VideoDetailActivity::class.java)
        settleUntil("the album") { detail.findViewById<TextView>(R.id.tv_video_title).text.toString() == "拼音入门" }
        return detail
    }

    @Test
    fun videoLinkOpensTheVideosDetailListOfItsUnlockedVideos() {
        val detail = videoDetail()
        // Only the lessons the user may watch: lesson 2 is locked.
        assertEquals("共1个视频", detail.findViewById<TextView>(R.id.tv_video_count).text.toString())
        assertEquals(listOf("拼音入门 第1讲"), rows(detail.findViewById(R.id.rv_video), R.id.tv_video_name))
    }

    @Test
    fun castingFindsNoDeviceAndSaysSoWithoutOpeningTheCastControls() {
        val detail = videoDetail()
        // The phone is on a working WiFi, where casting looks for devices (the DLNA stand-in finds none).
        val cm = detail.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        TestSession.tap(detail.findViewById<View>(R.id.iv_cast))
        val none = { detail.window.decorView.findViewById<View>(R.id.llSearchNoDevice) }
        settleUntil("the device search to end", 20_000) { none()?.visibility == View.VISIBLE }
        TestSession.screenshot("video_cast_devices", 500)
        assertEquals("未找到设备", detail.window.decorView.findViewById<TextView>(R.id.tvTitle).text.toString())
        val tip = detail.window.decorView.findViewById<TextView>(R.id.tvTip).text.toString()
        assertTrue(tip, tip.startsWith("抱歉，暂未搜索到任何可投屏设备"))
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun castingOffWifiEndsTheSearchItCannotRun() {
        // Online, but not on WiFi: the environment check turns the search down.
        val detail = videoDetail()
        TestSession.tap(detail.findViewById<View>(R.id.iv_cast))
        settleUntil("the cast devices") { castDrawer(detail) != null }
        TestSession.settle(1_000)
        assertEquals(View.GONE, detail.window.decorView.findViewById<View>(R.id.llSearchLoading).visibility)
        assertEquals("未找到设备", detail.window.decorView.findViewById<TextView>(R.id.tvTitle).text.toString())
        // A refresh searches again and says why once.
        val shown = ShadowToast.shownToastCount()
        TestSession.tap(castDrawer(detail)!!.findViewById<View>(R.id.iv_close))
        TestSession.settle(1_000)
        assertEquals(shown + 1, ShadowToast.shownToastCount())
    }

    /** The cast device drawer shown over [activity], if one is. */
    private fun castDrawer(activity: Activity): CastDeviceListPop? =
        generateSequence(activity.window.decorView.findViewById<View>(R.id.llSearchNoDevice)) { it.parent as? View }
            .filterIsInstance<CastDeviceListPop>().firstOrNull()

    @Test
    fun castingTakesTheVideoChosenInTheList() {
        val detail = videoDetail(paidVip = true)
        val list = detail.findViewById<RecyclerView>(R.id.rv_video)
        settleUntil("the lessons") { rows(list, R.id.tv_video_name) == listOf("拼音入门 第1讲", "拼音入门 第2讲") }
        tapRow(list, R.id.tv_video_name, "拼音入门 第2讲")
        TestSession.tap(detail.findViewById<View>(R.id.iv_cast))
        settleUntil("the cast devices") { castDrawer(detail) != null }
        assertEquals("拼音入门 第2讲", castDrawer(detail)!!.mediaName)
    }

    @Test
    fun linkToALockedLessonListsTheOpenOneAndCastsNothingUntilOneIsChosen() {
        // Lesson 2 (index 1) is locked for the demo account: the list holds lesson 1 alone.
        val detail = videoDetail("&playIndex=1")
        val list = detail.findViewById<RecyclerView>(R.id.rv_video)
        assertEquals(listOf("拼音入门 第1讲"), rows(list, R.id.tv_video_name))
        TestSession.tap(detail.findViewById<View>(R.id.iv_cast))
        assertNull(castDrawer(detail))
        tapRow(list, R.id.tv_video_name, "拼音入门 第1讲")
        TestSession.settle(1_000) // the cast button drops taps closer than 500 ms
        TestSession.tap(detail.findViewById<View>(R.id.iv_cast))
        settleUntil("the cast devices") { castDrawer(detail) != null }
        assertEquals("拼音入门 第1讲", castDrawer(detail)!!.mediaName)
    }

    @Test
    fun sortTabOffersTheSortChoicesAndConfirmsOne() {
        val center = videoCenter()
        val videos = listIn(center, R.id.refresh_album).adapter as DslAdapter
        settleUntil("the grade's videos") { videos.dataItems.isNotEmpty() }
        val before = videos.dataItems.toList()
        TestSession.tap("排序")
        settleUntil("the sort choices") { TestSession.shown("重置") != null }
        TestSession.screenshot("video_sort", 500)
        TestSession.tap("确定")
        settleUntil("the choices closed") { TestSession.shown("重置") == null }
        assertTrue(center.findViewById<View>(R.id.ll_condition).isShown)
        // 确定 fetches the list anew: the test waits for it, so that its reply lands in no later test.
        settleUntil("the list fetched anew") { videos.dataItems.isNotEmpty() && videos.dataItems.none { it in before } }
    }

    @Test
    fun chosenSortStaysWhenTheSortTabIsConfirmedAgain() {
        val center = videoCenter()
        val videos = listIn(center, R.id.refresh_album).adapter as DslAdapter
        settleUntil("the grade's videos") { videos.dataItems.isNotEmpty() }
        val label = center.findViewById<TextView>(R.id.tv_sort_name)
        TestSession.tap("排序")
        settleUntil("the sort choices") { TestSession.shown("重置") != null }
        TestSession.tap("热度优先")
        val first = videos.dataItems.toList()
        TestSession.tap("确定")
        settleUntil("the choices closed") { TestSession.shown("重置") == null }
        assertEquals("热度优先", label.text.toString())
        settleUntil("the list fetched anew") { videos.dataItems.isNotEmpty() && videos.dataItems.none { it in first } }
        // Opened again and confirmed as it stands, the sort keeps the choice.
        TestSession.settle(1_000) // the tab drops taps closer than 500 ms
        TestSession.tap("热度优先")
        settleUntil("the sort choices") { TestSession.shown("重置") != null }
        val before = videos.dataItems.toList()
        TestSession.tap("确定")
        settleUntil("the choices closed") { TestSession.shown("重置") == null }
        assertEquals("热度优先", label.text.toString())
        settleUntil("the list fetched anew") { videos.dataItems.isNotEmpty() && videos.dataItems.none { it in before } }
    }
}
