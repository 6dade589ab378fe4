package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.media3.ui.PlayerView
import backend.BackendServer
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The video center's album item: VideoPlayActivity opened with the extras
 * VideoCenterItemAlbumClickHandler puts in, loading the album from the backend stand-in and playing
 * the chosen video.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayActivityTest {

    private fun settle(until: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Online (a validated network, as a phone reports it) and signed in with the seed's password account. */
    private fun signIn() {
        BackendServer.shared()
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        LoginViewModel().login(LoginType.ACCOUNT, LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000"))
        settle { UserProvider.isLogin() }
        assertTrue("signed in", UserProvider.isLogin())
    }

    @Test
    fun videoCenterAlbumOpensThePlayerOnTheChosenVideo() {
        signIn()

        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, VideoPlayActivity::class.java).putExtras(Bundle().putId(301).apply {
            putInt("targetVideoId", 3011)
            putInt("albumId", 301)
        })
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        val view = activity.findViewById<PlayerView>(R.id.playerView)
        settle { view.player?.currentMediaItem != null }

        assertEquals("拼音入门", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val player = view.player!!
        assertEquals("http://127.0.0.1:18080/media/v.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun lockedVideoOfAnUnboughtAlbumIsLoadedButNotPlayed() {
        signIn()

        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, VideoPlayActivity::class.java).putExtras(Bundle().putId(301).apply {
            putInt("targetVideoId", 3012)
            putInt("albumId", 301)
        })
        val activity = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        val view = activity.findViewById<PlayerView>(R.id.playerView)
        settle { view.player?.currentMediaItem != null }

        assertEquals("拼音入门", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertFalse(view.player!!.playWhenReady)
        assertFalse(activity.findViewById<android.view.View>(R.id.video_seekBar).isEnabled)
    }
}
