/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each change to it.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function match, as
     * when removing an observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode() = getFunctionDelegate().hashCode()
}
