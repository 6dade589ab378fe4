/*
 * Drives AudioAlbumDetailActivity under Robolectric with a real ExoPlayerService controller whose
 * binder is registered with the application shadow, so the activity's bind lands on that instance
 * and the test can query its queue and player directly. open signs in afresh, registers the
 * binder, starts the activity with an EarDeliver bundle and waits until the service has a queue
 * and a current item. Tests then read the service and the activity's views. tearDown unbinds
 * through ServiceManager before destroying the service, so each test starts from an unbound
 * player.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.TestSession
import com.lorlavio.classroom.TestSession.settle
import com.lorlavio.classroom.TestSession.signInDemoUser
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.entity.EarDeliver
import com.lorlavio.classroom.service.ExoPlayerService
import com.lorlavio.classroom.utils.ServiceManager
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The clock-in plan's listening task: AudioAlbumDetailActivity opened as SignupTaskDetailActivity
 * opens it (an EarDeliver naming the album), loading the album from the backend stand-in and
 * playing its first track through the bound ExoPlayerService.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AudioAlbumDetailActivityTest {

    /**
     * JUnit makes a new instance per test, so every test gets its own service. bindPlayer hands it
     * out and tearDown destroys it.
     */
    private val service = Robolectric.buildService(ExoPlayerService::class.java).create()

    @After
    fun tearDown() {
        // Unbinding first releases the app's connection before the service it points at is
        // destroyed.
        ServiceManager.unbindService(RuntimeEnvironment.getApplication())
        service.destroy()
    }

    /** The player service, bound as the app binds it. */
    private fun bindPlayer() {
        val app = RuntimeEnvironment.getApplication()
        val bind = Intent(app, ExoPlayerService::class.java)
        // Robolectric only connects a bindService call to a binder registered here. The binder
        // comes from this test's own service, so service.get() is the very player the activity
        // drives. Both callers register it before the activity is built.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            bind, ComponentName(app, ExoPlayerService::class.java), service.get().onBind(bind)
        )
    }

    /**
     * taskCompleted is the EarDeliver's first argument: false starts playback, true only queues
     * the album and hides the do-task bar. The last argument, 201, is the id getCurrentAudioId
     * later reports. The wait is for a filled queue and a chosen item, not for playback, so it
     * fits both cases.
     */
    private fun open(taskCompleted: Boolean): AudioAlbumDetailActivity {
        signInDemoUser(afresh = true)
        val app = RuntimeEnvironment.getApplication()
        bindPlayer()
        val intent = Intent(app, AudioAlbumDetailActivity::class.java).putExtras(
            Bundle().putBean(EarDeliver(taskCompleted, "DEFAULT", 1, 1, false, "SignupTaskDetailActivity", "", 201))
        )
        val activity = Robolectric.buildActivity(AudioAlbumDetailActivity::class.java, intent).setup().get()
        settle { service.get().getQueueSize() > 0 && service.get().currentMediaItem != null }
        return activity
    }

    @Test
    fun listeningTaskPlaysTheAlbumThroughAndOffersTheClockIn() {
        val activity = open(taskCompleted = false)
        val player = service.get()

        // The album holds three tracks. The queue size here and the list's item count below both
        // check that all three reached the player and the screen.
        assertEquals(3, player.getQueueSize())
        assertTrue(player.hasEverPlayed)
        // The queue starts at the album's first track (the seed's tracks are short: playback may
        // already have moved on).
        val first = player.getExoPlayer()!!.getMediaItemAt(0)
        assertEquals("一年级课文朗读 第1首", first.mediaMetadata.title.toString())
        assertEquals("http://127.0.0.1:18080/media/a.mp3", first.localConfiguration!!.uri.toString())
        assertEquals(201, player.getCurrentAudioId())

        val list = activity.findViewById<RecyclerView>(R.id.rv_album)
        assertEquals(3, list.adapter!!.itemCount)
        // The seed's tracks are short: once every one has been heard, the task offers the clock-in.
        val doTask = activity.findViewById<TextView>(R.id.tv_do_task)
        // The label only changes after playback has gone through every track, so this wait can
        // outlast the earlier ones.
        settle { doTask.text == "去打卡" }
        assertEquals("去打卡", doTask.text.toString())
    }

    @Test
    fun completedTaskQueuesTheAlbumWithoutStartingIt() {
        val activity = open(taskCompleted = true)
        val player = service.get()

        assertEquals(3, player.getQueueSize())
        // The completed task fills the queue without ever starting the player, so hasEverPlayed
        // stays false.
        assertFalse(player.hasEverPlayed)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_do_task).visibility)
    }

    /** The joined plan's ear task, tapped in its task list, opens the album; the speed chosen there is the player's. */
    @Test
    fun chosenSpeedIsAppliedToThePlayer() {
        signInDemoUser()
        // This path reaches the activity through the plan screens rather than open, so the intent
        // is the one the task row builds. The binder must still be registered before the tap.
        bindPlayer()
        StudyPlans.join(1301)
        StudyPlans.openJoinedPlan("21天晨读计划")
        TestSession.tap("第5天 听课文")
        val activity = StudyPlans.started(AudioAlbumDetailActivity::class.java)
        settle { service.get().getQueueSize() > 0 && service.get().currentMediaItem != null }
        TestSession.screenshot("audio_album_detail", 1500)
        // Back at an album heard before, the screen first asks whether to go on: the user goes on.
        TestSession.shown("继续学习")?.let { TestSession.tap(it) }
        TestSession.tap(activity.findViewById<View>(R.id.img_exchange_speed))
        // The popup marks the speed playback runs at: 1.0x.
        val marked = activity.getColor(R.color.color_ffff8912)
        // Compares the 1.0x entry's text colour with the app's marked colour, so the check is on
        // the highlight, not just on the entry being present.
        assertEquals(marked, (TestSession.shown("1.0x") as TextView).currentTextColor)
        TestSession.screenshot("audio_speed_pop", 1500)
        TestSession.tap("1.5x")
        // The choice reaches the ExoPlayer inside the bound service: 1.5f is read back from its
        // playback parameters.
        assertEquals(1.5f, service.get().getExoPlayer()!!.playbackParameters.speed)

        // Back on the plan page, the task touched again while the player holds its audio reopens
        // the album: its tracks listed, the playing one marked.
        TestSession.tap("返回")
        // 返回 finishes this instance. The reopened album is a new activity, found again through
        // StudyPlans.started.
        assertTrue(activity.isFinishing)
        TestSession.tap("第5天 听课文")
        val again = StudyPlans.started(AudioAlbumDetailActivity::class.java)
        val tracks = again.findViewById<RecyclerView>(R.id.rv_album)
        // A lambda, so each call rescans the rows laid out at that moment. img_flg shown on any
        // child counts as the playing mark.
        val playingMarked = { (0 until tracks.childCount).any { tracks.getChildAt(it).findViewById<View>(R.id.img_flg).isShown } }
        settle { tracks.childCount > 0 }
        TestSession.shown("继续学习")?.let { TestSession.tap(it) }
        // The prompt may or may not appear. After it is dismissed, the wait covers the mark
        // appearing on the track the player holds.
        settle { playingMarked() }
        TestSession.screenshot("audio_album_reopened", 1500)
        assertEquals(3, tracks.adapter!!.itemCount)
        assertEquals("一年级课文朗读 第1首", TestSession.texts(tracks, R.id.tv_album_title).first())
        assertTrue("the playing track is marked", playingMarked())
    }
}
