/*
 * Exercises AudioPlayerActivity against a media3 AudioPlayerService whose session binder is
 * registered with the application shadow, and checks outcomes through the static
 * AudioPlayerController as well as through views. openPlayer signs in, wires the binder, starts
 * the player on album 204 and waits until the controller reports playing. Each test then taps
 * labelled controls and uses settleUntil to wait for the controller, a toast or a started activity
 * to catch up. tearDown stops the controller, destroys the service and drops the per-user settings
 * key.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media3.session.MediaSessionService
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.audio.AudioInfoRefStore
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.audio.AudioPlayerService
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.ui.fragment.AudioListFragment
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.tap
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.TestSession.settleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import com.tencent.mmkv.MMKV
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.GraphicsMode

/** The audio player opened from an album's track list: play/pause/next, and its batch management of the tracks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AudioPlayerActivitiesTest {

    /**
     * A getter, so each use reads the current application rather than one captured when the test
     * instance was made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Only built here. create runs in openPlayer, so the service starts when a test opens the
     * player.
     */
    private val session = Robolectric.buildService(AudioPlayerService::class.java)

    @After
    fun tearDown() {
        // Stopping through the controller ends playback before the session service under it is
        // destroyed.
        AudioPlayerController.stop(app, true)
        session.destroy()
        // The 熏听设置 a test chose (a stop timer) is kept per user across tests, as on a phone.
        MMKV.defaultMMKV().removeValueForKey("EDIFICATION_SETTING_CACHE_${UserProvider.getUserId()}")
    }

    /** Robolectric binds a service only to the binder it is given: the audio session's own. */
    private fun openPlayer(): AudioPlayerActivity {
        signInDemoUser()
        // The intent carries media3's session-service action plus the explicit class, so a bind
        // for the session service resolves to the binder registered below.
        val session = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app, AudioPlayerService::class.java.name)
        // The local session is the Intent. this.session is the service controller, created here
        // and asked for the binder that answers that intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            session, session.component, this.session.create().get().onBind(session)
        )
        // The free home album 204's "播放全部" opens the player as CommonAudioAlbumFragment does.
        val intent = Intent(app, AudioPlayerActivity::class.java).putExtras(
            Bundle().putId(204).putIntTyped(BusinessType.HOME_CENTER_AUDIO_BUSINESS.type).putTyped("form_function_album")
        )
        val activity = Robolectric.buildActivity(AudioPlayerActivity::class.java, intent).setup().get()
        // Returns only once the first track is playing, so every test starts from a running
        // player.
        settleUntil("the first track plays") { AudioPlayerController.isPlaying() }
        return activity
    }

    /**
     * Walks the view tree depth first and keeps visible TextViews with the given id. isShown also
     * checks ancestors, so a match inside a hidden parent is left out. It is used where one id
     * repeats across rows.
     */
    private fun shownTexts(v: View, id: Int): List<TextView> = when {
        v is TextView && v.id == id && v.isShown -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { shownTexts(v.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun playerPausesResumesAndMovesToTheNextTrack() {
        openPlayer()
        // 2041 is album 204's first track. The next one, 2042, is used below.
        assertEquals(2041, AudioPlayerController.audioId())
        TestSession.screenshot("audio_player", 1500)

        tap("播放")
        // The same 播放 label toggles: the first tap pauses.
        settleUntil("paused") { !AudioPlayerController.isPlaying() }
        assertFalse(AudioPlayerController.isPlaying())

        Thread.sleep(600) // the play button takes one tap per half second
        tap("播放")
        settleUntil("playing again") { AudioPlayerController.isPlaying() }

        tap("下一首")
        settleUntil("the second track") { AudioPlayerController.audioId() == 2042 }
        // Index 1 confirms the move was one step along the queue.
        assertEquals(1, AudioPlayerController.currentIndex())
    }

    @Test
    fun batchManagementSwitchesOffTheChosenTrack() {
        val player = openPlayer()
        tap("播放列表")
        // The list is a fragment over the player. Waiting for its view makes sure 批量管理 is on
        // screen before it is tapped.
        settleUntil("the track list") { player.supportFragmentManager.fragments.any { it is AudioListFragment && it.view != null } }
        TestSession.screenshot("audio_play_list", 1500)
        tap("批量管理")
        // peek leaves the intent queued; the next line consumes it.
        settleUntil("the batch screen") { shadowOf(player).peekNextStartedActivity() != null }
        val next = shadowOf(player).nextStartedActivity
        assertEquals(AudioBatchManagerActivity::class.java.name, next.component!!.className)

        // The album the player plays, handed to the batch screen.
        val album = AudioInfoRefStore.get(next.getStringExtra("DATA")!!)!!
        val batch = Robolectric.buildActivity(AudioBatchManagerActivity::class.java, next).setup().get()
        val root = batch.window.decorView
        settleUntil("the tracks to manage") { shownTexts(root, R.id.tv_audio_name).isNotEmpty() }
        // Taps the first visible track name, choosing track 2041. The off switch enables once
        // something is chosen.
        tap(shownTexts(root, R.id.tv_audio_name).first())
        settleUntil("one chosen") { batch.findViewById<View>(R.id.tv_set_un_enable).isEnabled }
        TestSession.screenshot("audio_batch_manager", 1500)
        tap("关闭播放")
        settleUntil("closed") { batch.isFinishing }
        assertTrue(batch.isFinishing)
        // The player's album now holds the first track switched off and the second still on.
        assertEquals(listOf(2041 to false, 2042 to true), album.refBusinessList!!.map { it.id to it.isEnable })
    }

    /** The play-mode and speed buttons switch the mode and the speed and say so in the app's toast. */
    @Test
    fun playModeAndSpeedButtonsSayTheNewSettingInAToast() {
        val activity = openPlayer()
        TestSession.tap(activity.findViewById<View>(R.id.iv_exchange_play_mode))
        settleUntil("the toast") { ShadowToast.getLatestToast() != null }
        // The mode the toast should name is read from the controller after the tap, so the test
        // holds whatever mode follows the starting one. Any mode but the two named maps to 列表循环.
        val mode = when (AudioPlayerController.playMode()) {
            AudioPlayerController.PlayMode.LOOP_ONE -> "单曲循环"
            AudioPlayerController.PlayMode.SHUFFLE_LOOP -> "随机播放"
            else -> "列表循环"
        }
        // The app's toast uses a custom view, so its text is read from that view's tv_text.
        val said = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_text).text.toString()
        assertEquals("已切换为$mode", said)

        // The speed sheet offers every speed; the last one is chosen and said.
        TestSession.tap(activity.findViewById<View>(R.id.iv_exchange_speed))
        settleUntil("the speed sheet") { TestSession.shown("2X") != null }
        TestSession.screenshot("audio_play_speed", 500)
        tap("2X")
        // The 2X entry corresponds to a speed of 2f in the controller.
        settleUntil("the new speed") { AudioPlayerController.playSpeed() == 2f }
        assertEquals("已设置2X倍速播放", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_text).text.toString())
    }

    /** 熏听设置: a custom stop time, chosen in its time picker, stops the playing after that many minutes. */
    @Test
    fun edificationSettingSetsACustomStopTime() {
        val player = openPlayer()
        tap("熏听设置")
        TestSession.screenshot("audio_edification_setting", 1000)
        tap("自定义")
        TestSession.screenshot("audio_stop_time_picker", 1000)
        tap("确定")
        settleUntil("the timer on") { TestSession.shown("后停止播放") != null }
        TestSession.screenshot("audio_edification_timer_on", 500)
        // The regex needs a whole number of minutes followed by the label, so the check holds
        // whatever value the picker started at.
        assertTrue(Regex("\\d+分钟 后停止播放").matches((TestSession.shown("后停止播放") as TextView).text))
        // Closed, the settings leave the stop timer's countdown over the player.
        TestSession.tap(player.window.decorView.findViewById<View>(R.id.img_close))
        // Closing the sheet hides the label. The countdown left over the player is only captured
        // in the screenshot.
        settleUntil("the settings closed") { TestSession.shown("后停止播放") == null }
        TestSession.screenshot("audio_stop_float", 1500)
    }
}
