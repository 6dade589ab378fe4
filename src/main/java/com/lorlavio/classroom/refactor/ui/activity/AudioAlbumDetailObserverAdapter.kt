package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer

internal class AudioAlbumDetailObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * Forwards every change, null included, to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Adapters wrapping the same function are equal, so observers can be removed by function
    override fun equals(other: Any?): Boolean {
        // Equality and hash follow the wrapped function, so two adapters around one lambda count
        // as one observer.
        return other is AudioAlbumDetailObserverAdapter && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
