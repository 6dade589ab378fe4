/*
 * Keeps one ExoPlayer per audioId in an insertion-ordered map and drives each player from the
 * bridge calls routed through invoke. Each player's StateListener reports state changes to the
 * page by running JavaScript on the stored WebView, so setWebView must be called before any state
 * can reach the page. bindContext must come before playAudio, because building a player needs the
 * live context. unbindContext stops every player without events and drops both the context and the
 * WebView.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Bridge plugin for the page's audio: "playAudio" and, on the same instance, "pauseAudio",
 * "resumeAudio", "stopAudio", "seekAudio", "setAudioPlaybackRate" and "stopAllAudios".
 * params: { "audioId": "...", "url": "...", "loop": false, "playbackRate": 1.0, "position": seconds,
 * "rate": 1.0 }; each audioId has its own player. State changes go to the page as
 * "onAudioStateChange" { audioId, state: playing | paused | ended | stopped | error }.
 */
class PlayAudioPlugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "playAudio"

    private var contextRef: WeakReference<Context>? = null
    private var webView: WebView? = null
    /**
     * LinkedHashMap keeps start order, so stopping all walks the players from oldest to newest.
     */
    private val players = LinkedHashMap<String, ExoPlayer>()

    fun setWebView(webView: WebView) {
        this.webView = webView
    }

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        forceStopPlayback()
        contextRef?.clear()
        webView = null
    }

    /** Stops and releases every player. */
    fun forceStopPlayback() {
        // Copies the keys first because release removes entries while the loop runs; notify false
        // means the page is not told.
        players.keys.toList().forEach { release(it, notify = false) }
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Blank params become an empty object; malformed JSON throws a JSONException out of invoke
        // before any callback runs.
        val json = if (params.isBlank()) JSONObject() else JSONObject(params)
        // Calls without an audioId all share the key "default".
        val audioId = json.optString("audioId", "default")
        val result = JSONObject().put("audioId", audioId)
        when (method) {
            "playAudio" -> {
                // Falls back to "src" when "url" is missing; when both are missing the result is
                // an empty string, which leads to the error response.
                val url = json.optString("url", json.optString("src", ""))
                val context = contextRef?.get()
                if (url.isBlank() || context == null) {
                    callback(H5BridgeHelper.BridgeResponse.error("api:param_invalid", "缺少 url 参数", eventId))
                    return
                }
                // The old player under this id is stopped and released without a "stopped" event,
                // so the page only sees the new one.
                release(audioId, notify = false)
                val player = ExoPlayer.Builder(context).build()
                players[audioId] = player
                player.addListener(StateListener(audioId, player))
                player.repeatMode = if (json.optBoolean("loop", false)) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                player.setPlaybackSpeed(json.optDouble("playbackRate", 1.0).toFloat())
                // The start position arrives in seconds; for example 2.5 becomes 2500 ms.
                player.setMediaItem(MediaItem.fromUri(url), (json.optDouble("position", 0.0) * 1000).toLong())
                player.prepare()
                player.play()
            }
            "pauseAudio" -> players[audioId]?.pause()
            "resumeAudio" -> players[audioId]?.play()
            "stopAudio" -> release(audioId, notify = true)
            "seekAudio" -> players[audioId]?.seekTo((json.optDouble("position", 0.0) * 1000).toLong())
            "setAudioPlaybackRate" -> players[audioId]?.setPlaybackSpeed(json.optDouble("rate", 1.0).toFloat())
            "stopAllAudios" -> players.keys.toList().forEach { release(it, notify = true) }
            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
        // Every branch that reaches here answers success with the audioId. This holds even when
        // pause, resume, seek or rate name an id that has no player.
        callback(H5BridgeHelper.BridgeResponse.success(result, eventId))
    }

    private fun release(audioId: String, notify: Boolean) {
        // An unknown id returns at once, so stopAudio on it sends no event.
        val player = players.remove(audioId) ?: return
        player.stop()
        player.release()
        if (notify) sendState(audioId, "stopped")
    }

    private fun sendState(audioId: String, state: String, message: String? = null) {
        val data = JSONObject().put("audioId", audioId).put("state", state)
        message?.let { data.put("message", it) }
        // $data prints the JSONObject as JSON text, which the script receives as an object
        // literal.
        val js = "window.ClasspalJsBridge.receiveMessage('onAudioStateChange', $data)"
        // The post runs on the WebView's thread and reads webView again there, so an unbind in
        // between drops the message.
        webView?.post { webView?.evaluateJavascript(js, null) }
    }

    private inner class StateListener(private val audioId: String, private val player: ExoPlayer) : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // At the end of playback isPlaying turns false while the state is ENDED; skipping that
            // case makes "ended" the only event sent, not "paused" as well.
            if (player.playbackState != Player.STATE_ENDED) sendState(audioId, if (isPlaying) "playing" else "paused")
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // With REPEAT_MODE_ONE the player loops instead of ending, so looping audio never
            // sends this event.
            if (playbackState == Player.STATE_ENDED) sendState(audioId, "ended")
        }

        override fun onPlayerError(error: PlaybackException) {
            LogUtils.e("PlayAudioPlugin", "audio $audioId: ${error.message}")
            // A null error message leaves the message field out of the event.
            sendState(audioId, "error", error.message)
        }
    }
}
