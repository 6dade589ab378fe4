/*
 * Tests an ExoPlayerService created through Robolectric's ServiceController by calling its queue,
 * play-mode and hotspot methods directly. They check the state of its exoPlayer and queue. JUnit
 * builds a fresh test instance per test, so each test gets a newly created service. tearDown
 * unbinds ServiceManager and then destroys the service. One test checks that ServiceManager's
 * binding hands back this same service instance.
 */
package com.lorlavio.classroom.service

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.lorlavio.classroom.utils.ServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class ExoPlayerServiceTest {

    /**
     * create() runs the service's onCreate, which the tests rely on to have exoPlayer non-null.
     */
    private val controller: ServiceController<ExoPlayerService> =
        Robolectric.buildService(ExoPlayerService::class.java).create()
    private val service get() = controller.get()

    /**
     * Each item's track number equals its id, so assertions can tell queued items apart; for
     * example, track(12) has trackNumber 12.
     */
    private fun track(id: Int) = MediaItem.Builder()
        .setUri(Uri.parse("file:///audio/$id.mp3"))
        .setMediaMetadata(MediaMetadata.Builder().setTrackNumber(id).setTitle("track $id").build())
        .build()

    @After
    fun tearDown() {
        // ServiceManager is used as a singleton, so it is unbound before the service is destroyed
        // to keep one test's binding from reaching the next.
        ServiceManager.unbindService(RuntimeEnvironment.getApplication())
        controller.destroy()
    }

    @Test
    fun albumScreenBindsTheServiceAndQueuesTheAlbum() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ExoPlayerService::class.java)
        // Tells the shadow application which component and binder a bindService for this intent
        // should connect to, using the service's own onBind result.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, ExoPlayerService::class.java), service.onBind(intent)
        )
        var bound: ExoPlayerService? = null
        ServiceManager.init(app) { bound = ServiceManager.exoPlayerService }
        // Idling the main looper delivers the connection callback, which sets bound.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(service, bound)

        service.addMediaItems(listOf(track(11), track(12), track(13)))
        // Position 1 is the second of three items, so the current item is track 12.
        service.setPosition(1, false)
        assertEquals(3, service.getQueueSize())
        assertEquals(1, service.currentQueuePosition)
        assertEquals(12, service.currentMediaItem?.mediaMetadata?.trackNumber)
    }

    @Test
    fun playModeSetsThePlayerAndTellsTheScreen() {
        val seen = mutableListOf<ExoPlayerService.PlayMode>()
        service.registerPlayModeCallback(object : ExoPlayerService.PlayModeCallback {
            override fun onPlayModeChanged(playMode: ExoPlayerService.PlayMode) {
                seen += playMode
            }
        })
        val player = service.exoPlayer!!

        // The play mode is changed once through setPlayMode and once through the playMode
        // property; both paths are expected to set the player and notify the callback.
        service.setPlayMode(ExoPlayerService.PlayMode.SINGLE_LOOP)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        service.playMode = ExoPlayerService.PlayMode.RANDOM
        assertTrue(player.shuffleModeEnabled)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        service.setPlayMode(ExoPlayerService.PlayMode.SINGLE_PLAY)
        // SINGLE_PLAY maps to pausing at the end of each item, with shuffle off and repeat off.
        assertTrue(player.pauseAtEndOfMediaItems)
        assertFalse(player.shuffleModeEnabled)
        assertEquals(Player.REPEAT_MODE_OFF, player.repeatMode)

        // The callback received all three changes, in the order they were made.
        assertEquals(
            listOf(ExoPlayerService.PlayMode.SINGLE_LOOP, ExoPlayerService.PlayMode.RANDOM, ExoPlayerService.PlayMode.SINGLE_PLAY),
            seen
        )
    }

    @Test
    fun nextAndPreviousWrapAroundTheQueue() {
        service.addMediaItems(listOf(track(1), track(2), track(3)))
        service.setPosition(2, false)
        // From the last position (2), next wraps to 0, and previous from 0 wraps back to 2.
        service.next()
        assertEquals(0, service.getCurrentQueuePosition())
        service.previous()
        assertEquals(2, service.getCurrentQueuePosition())
    }

    @Test
    fun clearedQueueHasNoPosition() {
        service.addMediaItems(listOf(track(1)))
        service.clearQueue()
        assertEquals(0, service.queueSize)
        assertEquals(-1, service.getCurrentQueuePosition())
        // Setting a position on an empty queue leaves it at -1.
        service.setPosition(0)
        assertEquals(-1, service.getCurrentQueuePosition())
    }

    @Test
    fun hotspotClipReplacesTheAlbumAndStopsClean() {
        service.addMediaItems(listOf(track(1), track(2)))
        // The clip replaces the two album items, so the queue size goes from 2 to 1, and the 1.5f
        // argument becomes the playback speed.
        service.playHotspotAudio("file:///audio/hotspot.mp3", 1.5f)
        assertEquals("ContinuousPlayHotspot", service.flag)
        assertEquals(1, service.getQueueSize())
        assertEquals(1.5f, service.exoPlayer!!.playbackParameters.speed)

        service.stopHotspotAudio()
        // Stopping clears the flag and empties the queue.
        assertEquals("", service.flag)
        assertEquals(0, service.getQueueSize())
    }

    @Test
    fun albumQueuedOverAHotspotClipReplacesItInThePlayMode() {
        service.setPlayMode(ExoPlayerService.PlayMode.LIST_LOOP)
        service.playHotspotAudio("file:///audio/hotspot.mp3", 1f)
        // Adding the album after the clip replaces it instead of appending, so the queue holds 2
        // items, not 3, starting with track 1. LIST_LOOP, set first, still gives REPEAT_MODE_ALL.
        service.addMediaItems(listOf(track(1), track(2)))
        assertEquals(2, service.getQueueSize())
        assertEquals(1, service.exoPlayer!!.getMediaItemAt(0).mediaMetadata.trackNumber)
        assertEquals(Player.REPEAT_MODE_ALL, service.exoPlayer!!.repeatMode)
    }
}
