/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each change to it, with identity
 * based on the wrapped function.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ReadAlongTaskObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Exposes the wrapped lambda so that equality and hashing both go through it.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // Two observers wrapping the same function are equal, so removeObserver finds them
    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the delegate, matching equals, so wrappers of one function collide.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function(t)
    }
}
