/*
 * Tests the album screens. Audio albums are opened from the home menu through MainFragment's
 * navigation action, and audio and video albums are opened through ContentActivity with the extras
 * other screens pass. Buying is observed on the backend: orders() fetches the user's first order
 * page, and a new order is found by comparing ids before and after the buy tap. backFromWeChat
 * replays the activity lifecycle so the screen handles returning to the front, paid or unpaid.
 * Tests that start the player register the media session binding by hand, because Robolectric does
 * not bind real services.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.media3.session.MediaSessionService
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.audio.AudioPlayerService
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.data.Record
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.viewmodel.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The album screens: buying an audio album from the home page, and playing an album opened from elsewhere. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AlbumFragmentsTest {

    /**
     * observeForever receives updates without a lifecycle owner. After a fixed 2000 ms settle, the
     * result is whatever arrived by then, and an empty list if nothing did.
     */
    private fun orders(): List<Record> {
        var listed: List<Record> = emptyList()
        OrderViewModel().apply { orderList.observeForever { listed = it.data } }.getOrderList(1)
        settle(2000)
        return listed
    }

    /** The app back in front after the user was away (in WeChat, which never pays here). */
    private fun backFromWeChat() {
        // Pausing, stopping, restarting, starting and resuming the MainScreens controller replays
        // a full trip to the background and back, so whatever the screen does on resuming runs
        // here.
        MainScreens.controller.pause().stop().restart().start().resume()
        settle(3000)
    }

    @Test
    fun homeAudioAlbumIsBoughtAndUnlocksOnlyOncePaid() {
        ConfigHelper.agreePrivacy = true
        // The backend handle is kept, so a placed order can be marked paid later.
        val backend = TestSession.signInDemoUser(afresh = true)
        val app = RuntimeEnvironment.getApplication()
        // The package is installed so that the buy flow finds it present on the device.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val activity = openHomeAudioAlbum(201)
        assertEquals("一年级课文朗读", activity.findViewById<TextView>(R.id.tv_album_name).text.toString())
        assertEquals("VIP免费", activity.findViewById<TextView>(R.id.tv_vip_state).text.toString())
        // "VIP免费" offers the VIP card that makes it free.
        TestSession.tap("VIP免费")
        // nextStartedActivity consumes the recorded intent, so the later start checks see only
        // newer starts.
        assertEquals(VipCommodityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // One second of looper time passes before the next tap on the bar, which accepts one tap a
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Bought, but back from WeChat unpaid: the order waits and the album stays for sale.
        var before = orders().map { it.id }
        TestSession.tap(activity.findViewById<View>(R.id.buy_left_view))
        settle(3000)
        // payStatus 1 is the waiting, unpaid state this step expects.
        assertEquals(1, orders().single { it.id !in before }.payStatus)
        backFromWeChat()
        assertTrue(MainScreens.current(activity) is CommonAudioAlbumFragment)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_bottom_view).visibility)

        // Bought again (the bar takes one tap a second), and this time paid while in WeChat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        before = orders().map { it.id }
        TestSession.tap(activity.findViewById<View>(R.id.buy_left_view))
        settle(3000)
        val placed = orders().single { it.id !in before }
        // The order is marked paid on the backend before the return to the front, so on resuming
        // the screen finds it paid and moves on to PaySuccessFragment.
        backend.markPaid(placed.id!!)
        backFromWeChat()
        assertTrue(MainScreens.current(activity) is PaySuccessFragment)
        assertEquals(placed.orderNo, activity.findViewById<TextView>(R.id.tv_order_num).text.toString())
        assertEquals("微信支付", activity.findViewById<TextView>(R.id.tv_pay_way).text.toString())

        // 开始学习: back to the album, now owned: no purchase bar.
        TestSession.tap(activity.findViewById<View>(R.id.tv_start_learn))
        settle(3000)
        assertTrue(MainScreens.current(activity) is CommonAudioAlbumFragment)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_bottom_view).visibility)
    }

    @Test
    fun freeHomeAudioAlbumIsClaimedAndPlayed() {
        ConfigHelper.agreePrivacy = true
        TestSession.signInDemoUser(afresh = true)
        // Album 204 is offered for free, so it is claimed with "免费领取" rather than bought.
        val activity = openHomeAudioAlbum(204)
        TestSession.screenshot("audio_album_free", 1500)
        TestSession.tap("免费领取")
        settle(3000)
        // Claimed: the album is the user's and no longer offered; 播放全部 plays it.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_bottom_view).visibility)
        TestSession.screenshot("audio_album_claimed", 1500)
        TestSession.tap("开始学习")
        // The second track's row opens the player at the second track.
        TestSession.tap("古诗诵读 第2首")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayerActivity::class.java.name, started.component!!.className)
        // This binds the player activity's MediaSessionService intent to a created
        // AudioPlayerService, so the controller can connect to it when the activity starts.
        val session = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(activity, AudioPlayerService::class.java.name)
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            session, session.component, Robolectric.buildService(AudioPlayerService::class.java).create().get().onBind(session)
        )
        // The player activity is launched with the exact intent the album started, which carries
        // the chosen track.
        Robolectric.buildActivity(AudioPlayerActivity::class.java, started).setup()
        TestSession.settleUntil("the second track plays") { AudioPlayerController.isPlaying() }
        assertEquals(2042, AudioPlayerController.audioId())
        // AudioPlayerController is reached through static calls, so playback is stopped here and
        // does not carry over into other tests.
        AudioPlayerController.stop(activity, true)
    }

    /** In a free album not yet claimed, a locked track's notice claims the album with its 免费领取. */
    @Test
    fun lockedTrackNoticeClaimsTheFreeAlbum() {
        ConfigHelper.agreePrivacy = true
        TestSession.signInDemoUser(afresh = true)
        // Album 205 is free and not yet claimed, so the tap on its second track is expected to
        // raise the notice instead of playing.
        val activity = openHomeAudioAlbum(205)
        TestSession.tap("一年级名篇诵读 第2篇")
        TestSession.settleUntil("the notice") { TestSession.shown("限时免费领取") != null }
        TestSession.screenshot("audio_album_locked_notice", 1000)
        // The notice's bottom button is searched from the window's decor view, and its tap claims
        // the album, which hides the purchase bar.
        TestSession.tap(activity.window.decorView.findViewById<View>(R.id.sl_bottom_button))
        settle(3000)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_bottom_view).visibility)
    }

    /** The home menu's audio album entry, as MainFragment navigates to it. */
    private fun openHomeAudioAlbum(id: Int): FragmentActivity {
        // The album is reached through MainFragment's generated action, with the album id, the
        // home-center audio business type and the title, as the home menu does.
        val activity = MainScreens.launchTo(R.id.mainFragment)
        MainScreens.nav(activity).navigate(
            MainFragmentDirections.actionMainFragmentToCommonAudioAlbumFragment(
                id, BusinessType.HOME_CENTER_AUDIO_BUSINESS.type, "音频专辑", "", ""
            )
        )
        settle(3000)
        return activity
    }

    /**
     * The extras mirror what the opening screen passes: the page signal, the album id, the
     * business type, the name, an h5Url and the "from" source. The fixed 3000 ms settle lets the
     * album load before any assertion.
     */
    private fun openFromContent(page: PageSignal, id: Int, businessType: Int, name: String, from: String): AppCompatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ContentActivity::class.java)
            .putExtra("page_content", page.value).putExtra("id", id).putExtra("businessType", businessType)
            .putExtra("name", name).putExtra("h5Url", "").putExtra("from", from)
        return Robolectric.buildActivity(ContentActivity::class.java, intent).setup().get().also { settle(3000) }
    }

    @Test
    fun myKnowledgeAudioAlbumPlaysAll() {
        // As "my knowledge" opens an audio album the user bought.
        val backend = TestSession.signInDemoUser(afresh = true)
        // A paid order for album 202 makes the album already owned, as it would be when opened
        // from "my knowledge".
        backend.markPaid(TestSession.order("audio", 202, "英语儿歌精选", 9.9))
        val activity = openFromContent(PageSignal.AUDIO_ALBUM, 202, BusinessType.AUDIO_ALBUM_BUSINESS.type, "音频专辑", "myKnowledge")
        assertEquals("英语儿歌精选", activity.findViewById<TextView>(R.id.tv_album_name).text.toString())
        TestSession.tap(activity.findViewById<View>(R.id.ll_top))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AudioPlayerActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun bookVideoAlbumPlaysAll() {
        // As the book detail opens a book's video album.
        TestSession.signInDemoUser(afresh = true)
        // The video album is opened through ContentActivity with the book-video business type, and
        // its header must show two videos.
        val activity = openFromContent(PageSignal.VIDEO_ALBUM, 302, BusinessType.BOOKS_VIDEO_BUSINESS.type, "20以内加减法", "BookDetailNewFragment")
        assertEquals("20以内加减法", activity.findViewById<TextView>(R.id.tv_video_album_name).text.toString())
        assertEquals("播放全部（2）", activity.findViewById<TextView>(R.id.tv_video_all).text.toString())
        TestSession.tap(activity.findViewById<View>(R.id.ll_video_top))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, started.component!!.className)
        // Playing the whole album sends 0 as targetVideoId, unlike the tap on a single video in
        // BookResourceDetailFragmentTest, which sends that video's id.
        assertEquals(0, started.getIntExtra("targetVideoId", -1))
    }
}
