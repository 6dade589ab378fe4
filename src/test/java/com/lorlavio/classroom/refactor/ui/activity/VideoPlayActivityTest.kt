package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.media3.ui.PlayerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.settleUntil
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.entity.CastDeliver
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The video center's album item: VideoPlayActivity opened with the extras
 * VideoCenterItemAlbumClickHandler puts in, loading the album from the backend stand-in and playing
 * the chosen video.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "+land") // the player and the cast controls are landscape screens (SENSOR_LANDSCAPE)
class VideoPlayActivityTest {

    /** Signed in, the player opened on album 301's video [videoId] and loaded; its player view. */
    private fun open(videoId: Int): Pair<VideoPlayActivity, PlayerView> {
        signInDemoUser(afresh = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java).putExtras(Bundle().putId(301).apply {
            putInt("targetVideoId", videoId)
            putInt("albumId", 301)
        })
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        val view = activity.findViewById<PlayerView>(R.id.playerView)
        settle { view.player?.currentMediaItem != null }
        return activity to view
    }

    @Test
    fun videoCenterAlbumOpensThePlayerOnTheChosenVideo() {
        val (activity, view) = open(3011)

        assertEquals("拼音入门", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val player = view.player!!
        assertEquals("http://127.0.0.1:18080/media/v.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        // The video's interactive question: its time tag above the progress bar (the bar's label
        // of the same words only pauses) opens the question overlay on the question's page, as
        // playback does by itself, pausing, on reaching the question's point (half a second in).
        val tags = activity.mBinding.rvTags
        settle { tags.getChildAt(0)?.isShown == true }
        // The player's bars hide after a while: a touch on the picture brings them back.
        // Hidden, the tag list lays out no rows at all.
        if (tags.getChildAt(0)?.getGlobalVisibleRect(Rect()) != true) TestSession.tap(view)
        settleUntil("the time tag") { !player.playWhenReady || tags.getChildAt(0)?.getGlobalVisibleRect(Rect()) == true }
        if (player.playWhenReady) TestSession.tap(tags.getChildAt(0))
        val overlay = activity.findViewById<FrameLayout>(R.id.flVideoInteractiveOverlay)
        fun questionPage() = (0 until overlay.childCount).mapNotNull { (overlay.getChildAt(it) as? WebView)?.let { page -> shadowOf(page).lastLoadedUrl } }
            .firstOrNull { "businessId=30111" in it }
        settleUntil("the question's page") { questionPage() != null }
        assertTrue(questionPage()!!.startsWith("http://127.0.0.1:18080/web/question?"))
        assertFalse("the video waits for the answer", player.playWhenReady)
        assertEquals("the point's title stays off the question", null, TestSession.shown("小练习：声母b"))
        TestSession.screenshot("video_play", 1500)
    }

    @Test
    fun lockedVideoOfAnUnboughtAlbumIsLoadedButNotPlayed() {
        val (activity, view) = open(3012)

        assertEquals("拼音入门", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertFalse(view.player!!.playWhenReady)
        assertFalse(activity.findViewById<android.view.View>(R.id.video_seekBar).isEnabled)
    }

    /** The bars hide after a while: a touch on the picture brings them back, then [word] is tapped. */
    private fun tapOnBars(view: PlayerView, word: String) {
        if (TestSession.shown(word) == null) TestSession.tap(view)
        TestSession.tap(word)
    }

    @Test
    fun selectEpisodeShowsTheAlbumsVideosBesideThePicture() {
        val (activity, view) = open(3011)
        tapOnBars(view, "选集")
        settleUntil("the play list") { activity.mBinding.csList.isShown && TestSession.shown("拼音入门 第2讲") != null }
        TestSession.screenshot("video_play_list", 1000)
    }

    /**
     * The cast button (the free-cast shape: no cast right is on sale for this user, so casting is
     * free) opens the device search beside the picture; the stand-in's DLNA search finds no device.
     */
    @Test
    fun castButtonSearchesForDevicesBesideThePicture() {
        val (activity, view) = open(3011)
        // The button shows once the cast offer is in; the bars around it may have hidden by then.
        settleUntil("the cast button") { activity.mBinding.llVipCast.visibility == View.VISIBLE }
        if (!activity.mBinding.llVipCast.isShown) TestSession.tap(view)
        TestSession.tap(activity.mBinding.llVipCast)
        settleUntil("the device search") { activity.mBinding.castPanelView.isShown && TestSession.shown("未找到设备") != null }
        assertTrue(TestSession.shown("刷新重试") != null)
        TestSession.screenshot("video_cast_search", 500)
        // Refreshed off WiFi, the search ends at once.
        TestSession.tap(activity.findViewById<View>(R.id.ivRefresh))
        TestSession.settle(1_000)
        assertFalse(activity.findViewById<View>(R.id.llSearchLoading).isShown)
        assertTrue(TestSession.shown("未找到设备") != null)
    }

    @Test
    fun castControlsAskBeforeEndingTheCast() {
        signInDemoUser()
        val deliver = CastDeliver(DlnaDevice("tv-1", "客厅的电视", "127.0.0.1", true), "拼音入门 第1讲", listOf("http://127.0.0.1:18080/media/v.mp4"), 0L, 60_000L)
        val intent = Intent(RuntimeEnvironment.getApplication(), CastScreenControlActivity::class.java).putExtras(Bundle().putBean(deliver))
        Robolectric.buildActivity(CastScreenControlActivity::class.java, intent).setup()
        TestSession.screenshot("video_cast_control", 1000)
        TestSession.tap("退出投屏")
        settleUntil("the confirmation") { TestSession.shown("确认断开") != null }
        TestSession.screenshot("video_cast_exit", 500)
        TestSession.tap("确认断开")
    }
}
