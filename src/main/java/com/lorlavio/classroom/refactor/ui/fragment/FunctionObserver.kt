package com.lorlavio.classroom.refactor.ui.fragment

import androidx.lifecycle.Observer

/**
 * Purpose: Generic Observer that forwards LiveData values to a provided function.
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value passes through untyped, so the function has to cast it.
        function(value)
    }
}
