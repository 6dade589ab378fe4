/*
 * Adapts a function to Observer, passing each changed value, null included, straight to it.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.Observer

class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?): Unit {
        function(value)
    }
}
