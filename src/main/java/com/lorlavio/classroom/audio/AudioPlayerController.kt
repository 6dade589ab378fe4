/*
 * Funnels every playback request from the app into one media3 MediaController connected to
 * AudioPlayerService, starting the service and connecting on demand. Public calls record the
 * application context, wrap the request in a Command and put it on a concurrent queue. enqueue
 * then tries to connect and drains the queue, so requests made before the connection completes run
 * in order once it does. Playback mode and speed are kept here and reapplied on each new
 * connection and on every new playlist. A Stop command releases the controller and empties the
 * queue, and the next request connects again.
 */
package com.lorlavio.classroom.audio

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionToken
import com.lorlavio.classroom.refactor.core.extension.getAudioName
import com.lorlavio.classroom.utils.ServiceManager
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

object AudioPlayerController {
    /**
     * Each subclass is one queued request, and drainCommands handles them in the order they were
     * added.
     */
    private sealed class Command {
        data class SetAudioInfo(val token: String) : Command()
        data class SetEdificationSettingCache(val token: String) : Command()
        data class SyncBookFootPrintData(val footPrintData: String) : Command()
        data class PlayAudio(
            val audioInfoBean: AudioInfoBean,
            val startIndex: Int,
            val startPosMs: Long,
            val autoPlay: Boolean
        ) : Command()
        data class SetMode(val mode: PlayMode) : Command()
        data class SetSpeed(val speed: Float) : Command()
        object Play : Command()
        object Pause : Command()
        object Next : Command()
        object Prev : Command()
        data class SeekTo(val posMs: Long) : Command()
        data class PlayAt(val index: Int, val posMs: Long, val autoPlay: Boolean) : Command()
        data class PlayByMediaId(val mediaId: String, val posMs: Long, val autoPlay: Boolean) : Command()
        data class InsertAudioAt(val index: Int, val audioBean: AudioBean, val autoPlay: Boolean) : Command()
        data class RemoveByMediaId(val mediaId: String) : Command()
        data class Stop(val stopService: Boolean) : Command()
        data class AddListener(val listener: Player.Listener) : Command()
        data class RemoveListener(val listener: Player.Listener) : Command()
        object ShowFloatingButton : Command()
        object ExitFloatingButton : Command()
    }

    /**
     * LOOP_ALL and LOOP_ONE turn shuffle off, while SHUFFLE_LOOP turns it on and repeats the whole
     * list (see applyModeInternal).
     */
    enum class PlayMode { LOOP_ALL, LOOP_ONE, SHUFFLE_LOOP }

    /**
     * Set by the public request methods; ensureController does nothing until it holds a context.
     */
    @Volatile private var appContext: Context? = null
    /**
     * Non-null only between a completed connection and stopInternal; while it is null, commands
     * wait in pending.
     */
    @Volatile private var controller: MediaController? = null
    @Volatile private var future: ListenableFuture<MediaController>? = null
    /**
     * Prevents a second buildAsync from starting while one is already in flight.
     */
    private val isBuilding = AtomicBoolean(false)
    /**
     * Remembered so the mode and speed survive reconnection and are applied to every new playlist.
     */
    @Volatile private var currentMode: PlayMode = PlayMode.LOOP_ALL
    @Volatile private var currentSpeed: Float = 1.0f
    /**
     * Commands waiting for a connected controller, kept in arrival order.
     */
    private val pending = ConcurrentLinkedQueue<Command>()

    /**
     * Clears the exo player service's queue when that service exists, then starts connecting
     * without waiting for any command.
     */
    fun init(context: Context) {
        ServiceManager.exoPlayerService?.clearQueue()
        appContext = context.applicationContext
        ensureController()
    }

    /**
     * Returns early when there is no context, when a controller is already live, or while another
     * build is running. getAndSet claims the build flag atomically, so two threads cannot both get
     * past it.
     */
    private fun ensureController() {
        val ctx = appContext ?: return
        if (controller != null) return
        if (isBuilding.getAndSet(true)) return

        // The service is started before the token is built, so the session it hosts can accept the
        // connection.
        AudioPlayerService.start(ctx)
        val token = SessionToken(ctx, ComponentName(ctx, AudioPlayerService::class.java))
        future = MediaController.Builder(ctx, token).buildAsync()
        // With the direct executor, this listener runs on whichever thread completes the future.
        future?.addListener({
            // A failed connection is swallowed here. The controller stays null, queued commands
            // stay in pending, and the next enqueue tries again because the flag is cleared below.
            runCatching {
                controller = future?.get()
                controller?.let {
                    // The stored mode and speed go onto the fresh controller before any queued
                    // command runs, so a queued SetMode or SetSpeed still takes effect last.
                    applyModeInternal(it, currentMode)
                    it.playbackParameters = PlaybackParameters(currentSpeed)
                }
                drainCommands()
            }
            isBuilding.set(false)
        }, MoreExecutors.directExecutor())
    }

    /**
     * Adding before draining preserves order. With a controller, the command runs right after any
     * older ones; without one, it waits for the connection listener to drain the queue.
     */
    private fun enqueue(cmd: Command) {
        pending.add(cmd)
        ensureController()
        drainCommands()
    }

    /**
     * Polls until the queue is empty, and does nothing when there is no controller.
     */
    private fun drainCommands() {
        val c = controller ?: return
        while (true) {
            when (val cmd = pending.poll() ?: break) {
                is Command.SetAudioInfo -> {
                    // Only a token string from AudioInfoRefStore crosses the session as a bundle
                    // extra, not the bean itself.
                    val bundle = Bundle().apply { putString("audio_info_token", cmd.token) }
                    c.sendCustomCommand(
                        SessionCommand("audio.cmd.SET_INTERNAL_AUDIO_INFO", Bundle.EMPTY),
                        bundle
                    )
                }
                is Command.SetEdificationSettingCache -> {
                    val bundle = Bundle().apply {
                        putString("edification_setting_cache_token", cmd.token)
                    }
                    c.sendCustomCommand(
                        SessionCommand("audio.cmd.SET_INTERNAL_EDIFICATION_SETTING_CACHE", Bundle.EMPTY),
                        bundle
                    )
                }
                is Command.SyncBookFootPrintData -> {
                    val bundle = Bundle().apply { putString("book_foot_print_data", cmd.footPrintData) }
                    c.sendCustomCommand(
                        SessionCommand("audio.cmd.SYNC_BOOK_FOOT_PRINT_DATA", Bundle.EMPTY),
                        bundle
                    )
                }
                is Command.PlayAudio -> playAudio(c, cmd.audioInfoBean, cmd.startIndex, cmd.startPosMs, cmd.autoPlay)
                is Command.SetMode -> {
                    // Stored first so that a later reconnection or playAudio reapplies the same
                    // mode.
                    currentMode = cmd.mode
                    applyModeInternal(c, cmd.mode)
                }
                is Command.SetSpeed -> {
                    currentSpeed = cmd.speed
                    c.playbackParameters = PlaybackParameters(cmd.speed)
                }
                is Command.Play -> {
                    // Once the playlist has ended, a plain play would not restart it, so playback
                    // is first moved to the default position of item 0.
                    if (c.playbackState == Player.STATE_ENDED) c.seekToDefaultPosition(0)
                    c.play()
                }
                is Command.Pause -> c.pause()
                is Command.Next -> c.seekToNext()
                is Command.Prev -> c.seekToPreviousMediaItem()
                is Command.SeekTo -> c.seekTo(cmd.posMs)
                is Command.PlayAt -> {
                    // An empty playlist ignores the request; otherwise the index is clamped. For
                    // example, index 7 with 5 items plays item 4, and index -2 plays item 0.
                    if (c.mediaItemCount > 0) {
                        val target = cmd.index.coerceIn(0, c.mediaItemCount - 1)
                        c.seekTo(target, cmd.posMs)
                        if (cmd.autoPlay) c.play()
                    }
                }

                is Command.PlayByMediaId -> {
                    val count = c.mediaItemCount
                    if (count <= 0) return
                    // Searches linearly for the first item with that media id; if the id is not
                    // found, nothing is sought or played.
                    val target = (0 until count).firstOrNull { i -> c.getMediaItemAt(i).mediaId == cmd.mediaId } ?: return
                    c.seekTo(target, cmd.posMs)
                    // Unlike PlayAt, autoPlay false actively pauses here.
                    if (cmd.autoPlay) c.play() else c.pause()
                }

                is Command.InsertAudioAt -> {
                    // Builds the same item shape as playAudio: the id serves as both media id and
                    // track number, and materialPath must be non-null.
                    val mediaId = cmd.audioBean.id?.toString() ?: "NO_ID_ERROR"
                    val item = MediaItem.Builder()
                        .setMediaId(mediaId)
                        .setUri(cmd.audioBean.materialPath!!)
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setTitle(cmd.audioBean.businessName.getAudioName())
                                .setTrackNumber(cmd.audioBean.id)
                                .build()
                        )
                        .build()
                    // The upper bound is the item count, not the last index, so an out-of-range
                    // index appends. With 3 items, index 10 inserts at 3.
                    val target = cmd.index.coerceIn(0, c.mediaItemCount)
                    c.addMediaItem(target, item)
                    if (cmd.autoPlay) {
                        c.seekTo(target, 0)
                        c.play()
                    }
                }

                is Command.RemoveByMediaId -> {
                    val count = c.mediaItemCount
                    if (count <= 0) return
                    val target = (0 until count).firstOrNull { i -> c.getMediaItemAt(i).mediaId == cmd.mediaId } ?: return
                    // Read before removal because removing an item shifts later indexes. If the
                    // removed item was the current one and items remain, playback continues with
                    // whichever item the player moved to.
                    val currentIndex = c.currentMediaItemIndex
                    c.removeMediaItem(target)
                    if (target == currentIndex && c.mediaItemCount > 0) c.play()
                }

                is Command.AddListener -> c.addListener(cmd.listener)
                is Command.RemoveListener -> c.removeListener(cmd.listener)
                Command.ShowFloatingButton -> {
                    c.sendCustomCommand(
                        SessionCommand("audio.cmd.SHOW_FLOATING_BUTTON", Bundle.EMPTY),
                        Bundle.EMPTY
                    )
                }

                Command.ExitFloatingButton -> {
                    c.sendCustomCommand(
                        SessionCommand("audio.cmd.EXIT_FLOATING_BUTTON", Bundle.EMPTY),
                        Bundle.EMPTY
                    )
                }
                is Command.Stop -> {
                    // The remaining queued commands are discarded and the loop ends, because c has
                    // just been released.
                    stopInternal(c, cmd.stopService)
                    pending.clear()
                    return
                }
            }
        }
    }

    /**
     * Every mode sets a repeat mode, so reaching the end of the list loops instead of ending
     * playback.
     */
    private fun applyModeInternal(c: MediaController, mode: PlayMode) {
        when (mode) {
            PlayMode.LOOP_ONE -> {
                c.shuffleModeEnabled = false
                c.repeatMode = Player.REPEAT_MODE_ONE
            }

            PlayMode.LOOP_ALL -> {
                c.shuffleModeEnabled = false
                c.repeatMode = Player.REPEAT_MODE_ALL
            }

            PlayMode.SHUFFLE_LOOP -> {
                c.shuffleModeEnabled = true
                c.repeatMode = Player.REPEAT_MODE_ALL
            }
        }
    }

    /**
     * Builds a new playlist from the bean's enabled entries that have a material path, then
     * replaces the controller's items with it.
     */
    private fun playAudio(
        c: MediaController,
        audioInfoBean: AudioInfoBean,
        startIndex: Int,
        startPosMs: Long,
        autoPlay: Boolean
    ) {
        val audios = audioInfoBean.refBusinessList.orEmpty()
            .filter { !it.materialPath.isNullOrBlank() && it.isEnable }
        // With no playable entry, the current playlist is left untouched.
        if (audios.isEmpty()) return

        // 重置播放/选择状态
        audioInfoBean.refBusinessList?.forEach { bean ->
            bean.isPlaying = false
            // Flags are reset on the full list, including entries that were filtered out above.
            bean.isSelected = false
        }

        val items = audios.map { bean ->
            val mediaId = bean.id?.toString() ?: "NO_ID_ERROR"
            MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(bean.materialPath!!)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(bean.businessName.getAudioName())
                        .setTrackNumber(bean.id)
                        .build()
                )
                .build()
        }

        // Mode and speed are reapplied so the new playlist starts with the stored settings.
        applyModeInternal(c, currentMode)
        c.playbackParameters = PlaybackParameters(currentSpeed)
        // startIndex counts within the filtered list and is clamped. For example, 5 entries with 2
        // lacking a path give 3 items, so startIndex 4 starts at item 2.
        c.setMediaItems(items, startIndex.coerceIn(0, items.lastIndex), startPosMs)
        c.prepare()
        if (autoPlay) c.play() else c.pause()
    }

    /**
     * Each controller call is wrapped separately, so a failure in stop or clear still lets release
     * run. The fields are then reset so the next request builds a new connection.
     */
    private fun stopInternal(c: MediaController, stopService: Boolean) {
        runCatching { c.stop(); c.clearMediaItems() }
        runCatching { c.release() }
        controller = null
        future = null
        isBuilding.set(false)
        if (stopService) {
            appContext?.let { AudioPlayerService.stop(it) }
        }
    }

    /**
     * Returns an empty string and queues nothing for a null bean; otherwise it returns the store
     * token that the queued command sends.
     */
    fun setAudioInfo(context: Context, audioInfoBean: AudioInfoBean?): String {
        appContext = context.applicationContext
        if (audioInfoBean == null) return ""
        val token = AudioInfoRefStore.put(audioInfoBean)
        enqueue(Command.SetAudioInfo(token))
        return token
    }

    fun setEdificationSettingCache(context: Context, settingCache: EdificationSettingCache?): String {
        appContext = context.applicationContext
        if (settingCache == null) return ""
        val token = EdificationSettingRefStore.put(settingCache)
        enqueue(Command.SetEdificationSettingCache(token))
        return token
    }

    /**
     * Empty footprint data is ignored and nothing is queued.
     */
    fun syncBookFootPrintData(context: Context, footPrintData: String) {
        appContext = context.applicationContext
        if (footPrintData.isEmpty()) return
        enqueue(Command.SyncBookFootPrintData(footPrintData))
    }

    fun playAudio(
        context: Context,
        audioInfoBean: AudioInfoBean,
        startIndex: Int = 0,
        startPosMs: Long = 0,
        autoPlay: Boolean = true
    ) {
        appContext = context.applicationContext
        enqueue(
            Command.PlayAudio(
                audioInfoBean = audioInfoBean,
                startIndex = startIndex,
                startPosMs = startPosMs,
                autoPlay = autoPlay
            )
        )
    }

    fun setPlayMode(context: Context, mode: PlayMode) {
        appContext = context.applicationContext
        enqueue(Command.SetMode(mode))
    }

    fun setSpeed(context: Context, speed: Float) {
        appContext = context.applicationContext
        enqueue(Command.SetSpeed(speed))
    }

    fun showFloatingButton(context: Context) {
        appContext = context.applicationContext
        enqueue(Command.ShowFloatingButton)
    }

    fun exitFloatingButton(context: Context) {
        appContext = context.applicationContext
        enqueue(Command.ExitFloatingButton)
    }

    fun play(context: Context) {
        appContext = context.applicationContext
        enqueue(Command.Play)
    }

    fun pause(context: Context) {
        appContext = context.applicationContext
        enqueue(Command.Pause)
    }

    fun next(context: Context) {
        appContext = context.applicationContext
        enqueue(Command.Next)
    }

    fun prev(context: Context) {
        appContext = context.applicationContext
        enqueue(Command.Prev)
    }

    fun seekTo(context: Context, posMs: Long) {
        appContext = context.applicationContext
        enqueue(Command.SeekTo(posMs))
    }

    fun playAt(context: Context, index: Int, posMs: Long = 0L, autoPlay: Boolean = true) {
        appContext = context.applicationContext
        enqueue(Command.PlayAt(index, posMs, autoPlay))
    }

    fun playByMediaId(context: Context, mediaId: String, posMs: Long = 0L, autoPlay: Boolean = true) {
        appContext = context.applicationContext
        enqueue(Command.PlayByMediaId(mediaId, posMs, autoPlay))
    }

    fun insertAudioAt(context: Context, index: Int, audioBean: AudioBean, autoPlay: Boolean = false) {
        appContext = context.applicationContext
        enqueue(Command.InsertAudioAt(index, audioBean, autoPlay))
    }

    fun removeByMediaId(context: Context, mediaId: String) {
        appContext = context.applicationContext
        enqueue(Command.RemoveByMediaId(mediaId))
    }

    /**
     * Does nothing while no controller is connected, so a stop is never queued ahead of a
     * connection.
     */
    fun stop(context: Context, stopService: Boolean = false) {
        if (controller == null) return
        appContext = context.applicationContext
        enqueue(Command.Stop(stopService))
    }

    fun addListener(context: Context, listener: Player.Listener) {
        appContext = context.applicationContext
        enqueue(Command.AddListener(listener))
    }

    /**
     * When connected, removes the listener directly on the calling thread instead of in queue
     * order. Otherwise it queues the removal without starting a connection.
     */
    fun removeListener(listener: Player.Listener) {
        controller?.removeListener(listener) ?: pending.add(Command.RemoveListener(listener))
    }

    /**
     * These getters read the live controller and fall back to neutral values when it is
     * disconnected.
     */
    fun isPlaying(): Boolean = controller?.isPlaying ?: false

    fun position(): Long = controller?.currentPosition ?: 0L

    fun currentMediaItem(): MediaItem? = controller?.currentMediaItem

    /**
     * Clamped because media3 reports an unknown duration as a negative constant, which becomes 0
     * here.
     */
    fun duration(): Long = controller?.duration?.coerceAtLeast(0L) ?: 0L

    /**
     * -1 means there is no controller.
     */
    fun currentIndex(): Int = controller?.currentMediaItemIndex ?: -1

    /**
     * Prefers a tag on the item's local configuration. Items built in this object set no tag, so
     * their title comes from the metadata title.
     */
    fun title(): String {
        val config = controller?.currentMediaItem?.localConfiguration
        val tag = config?.tag
        if (tag is AudioBean) return tag.businessName.getAudioName().orEmpty()
        if (tag is String) return tag
        return controller?.mediaMetadata?.title?.toString().orEmpty()
    }

    /**
     * The track number holds the bean id set when items were built; 0 when it is absent or
     * disconnected.
     */
    fun audioId(): Int = controller?.mediaMetadata?.trackNumber ?: 0

    /**
     * Returns the stored value, which can run ahead of the controller until the queued commands
     * have executed.
     */
    fun playMode(): PlayMode = currentMode

    fun playSpeed(): Float = currentSpeed
}
