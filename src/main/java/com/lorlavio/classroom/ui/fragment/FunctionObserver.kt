package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.Observer

internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    /**
     * Forwards every value, including null, to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
