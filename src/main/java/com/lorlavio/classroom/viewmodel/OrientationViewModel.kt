/*
 * Keeps an integer orientation in a StateFlow starting at 0; updateOrientation overwrites it, and
 * writing the current value again emits nothing.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrientationViewModel : ViewModel() {
    private val _orientationState = MutableStateFlow(0)
    val orientationState: StateFlow<Int> = _orientationState

    fun updateOrientation(newOrientation: Int) {
        _orientationState.value = newOrientation
    }
}
