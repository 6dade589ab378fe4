/*
 * Opens CommonVideoDetailActivity for video album 301 with the extras its album fragment sends,
 * then checks the title, the video count and the ExoPlayer attached to the PlayerView.
 * openController signs in afresh, starts the activity and waits until the player has a current
 * item. It returns the controller so a test can recreate the activity; open is the shortcut that
 * returns the activity itself. The owned flag, the last extra, decides whether only trial videos
 * or every video is listed.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIndex
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import com.lorlavio.classroom.TestSession

/**
 * The video album's "play" row: CommonVideoDetailActivity opened with the extras
 * CommonVideoAlbumFragment puts in, loading the album from the backend stand-in into its player.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommonVideoDetailActivityTest {

    private fun open(owned: Boolean = false): CommonVideoDetailActivity = openController(owned).get()

    private fun openController(owned: Boolean = false): ActivityController<CommonVideoDetailActivity> {
        signInDemoUser(afresh = true)
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonVideoDetailActivity::class.java).putExtras(
            Bundle().putId(301).putIntTyped(2).putIndex(0).putBoolean(owned)
        )
        val controller = Robolectric.buildActivity(CommonVideoDetailActivity::class.java, intent).setup()
        val view = controller.get().findViewById<PlayerView>(R.id.player_view)
        // Waiting on the PlayerView's player covers both the album's load and the first item
        // reaching the player. The safe call keeps the wait from throwing while no player is
        // attached.
        settle { view.player?.currentMediaItem != null }
        return controller
    }

    @Test
    fun videoAlbumPlayRowOpensThePlayerOnTheFirstVideo() {
        val activity = open()
        assertEquals("拼音入门", activity.findViewById<TextView>(R.id.tv_video_title).text.toString())
        // Not owned: only the album's trial videos (trialCount 1) are listed.
        assertEquals("共1个视频", activity.findViewById<TextView>(R.id.tv_video_count).text.toString())
        val player = activity.findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals("http://127.0.0.1:18080/media/v.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady true means the first video starts on its own once ready.
        assertTrue(player.playWhenReady)
    }

    @Test
    fun exitButtonLeavesThePlayer() {
        val activity = open()
        TestSession.screenshot("video_album_detail", 1500)
        TestSession.tap("退出")
        // Runs the work the tap queued on the main looper before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    /** A configuration change (dark mode, font size) recreates the screen: the player page comes back. */
    @Test
    fun thePlayerComesBackWhenTheScreenIsRecreated() {
        val controller = openController()
        // recreate tears the activity down and builds a new one. controller.get() after it returns
        // the new instance, which must load its title again.
        controller.recreate()
        val activity = controller.get()
        // The safe calls let the wait run while the new instance has not inflated the title yet.
        fun title() = activity.findViewById<TextView>(R.id.tv_video_title)?.text?.toString()
        settle { title() == "拼音入门" }
        assertEquals("拼音入门", title())
    }

    @Test
    fun ownedAlbumListsEveryVideo() {
        val activity = open(owned = true)
        // Owned, both of the album's videos are listed, against one when not owned.
        assertEquals("共2个视频", activity.findViewById<TextView>(R.id.tv_video_count).text.toString())
    }
}
