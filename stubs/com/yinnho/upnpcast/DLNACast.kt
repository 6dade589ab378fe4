// Stand-in for upnpcast (com.yinnho.upnpcast.DLNACast), written for this project: DLNA casting needs
// media renderers on the local network, which can't be had here. A search finds no device, no
// device gets connected, and every control call answers false.
package com.yinnho.upnpcast

import android.content.Context

object DLNACast {

    data class Device(val id: String, val name: String, val address: String, val isTV: Boolean)

    enum class MediaAction { PLAY, PAUSE, STOP }

    data class State(
        val isConnected: Boolean = false,
        val isPlaying: Boolean = false,
        val isMuted: Boolean = false,
        val currentDevice: Device? = null
    )

    var state = State()
        private set

    fun init(context: Context) {}

    fun search(timeoutMs: Long): List<Device> = emptyList()

    fun castToDevice(device: Device, url: String, title: String?): Boolean = false

    fun control(action: MediaAction): Boolean = state.isConnected

    fun seek(positionMs: Long): Boolean = state.isConnected

    fun setVolume(volume: Int): Boolean = state.isConnected

    fun setMute(mute: Boolean): Boolean = state.isConnected

    /** Position and length in ms of what is playing on the connected device; null with none. */
    fun getProgress(): Pair<Long, Long>? = null
}
