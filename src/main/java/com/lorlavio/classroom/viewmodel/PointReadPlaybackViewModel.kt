/*
 * Tracks two separate player states in StateFlows that hold null until their first emit; each emit
 * method writes only a state that differs from the current one.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel
import com.lorlavio.classroom.utils.PlayerState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class PointReadPlaybackViewModel : ViewModel() {

    private val _playbackEvent = MutableStateFlow<PlayerState?>(null)
    val playbackEvent: StateFlow<PlayerState?> = _playbackEvent.asStateFlow()

    private val _buttonPlayerStateEvents = MutableStateFlow<PlayerState?>(null)
    /**
     * Exposed as a SharedFlow but still backed by a StateFlow, so each new collector first
     * receives the latest state and repeats are dropped.
     */
    val buttonPlayerStateEvents: SharedFlow<PlayerState?> = _buttonPlayerStateEvents.asSharedFlow()

    fun emitPlaybackState(state: PlayerState) {
        if (_playbackEvent.value != state) {
            _playbackEvent.value = state
        }
    }

    fun emitButtonPlayerStateEvents(state: PlayerState) {
        if (_buttonPlayerStateEvents.value != state) {
            _buttonPlayerStateEvents.value = state
        }
    }
}
