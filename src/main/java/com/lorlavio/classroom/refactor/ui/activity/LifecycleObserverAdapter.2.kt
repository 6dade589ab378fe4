package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer

internal class LifecycleObserverAdapter(private val function: (Any?) -> (Unit)) :
    Observer<Any?> {
    override fun onChanged(it: Any?) {
        function.invoke(it)
    }

    // Adapters wrapping the same function are considered equal.
    override fun equals(other: Any?): Boolean =
        other is LifecycleObserverAdapter && function == other.function

    /**
     * Hash matches equals, so adapters wrapping one function collide in sets and removal lookups.
     */
    override fun hashCode(): Int = function.hashCode()
}
