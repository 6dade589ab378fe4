/*
 * Adapts a Kotlin function into a lifecycle Observer that forwards each changed value to that
 * function.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    /**
     * Exposing the wrapped function lets two adapters built around the same function compare
     * equal.
     */
    override fun getFunctionDelegate(): Function<*> = function

    // 以包装的函数判断相等，便于按同一函数移除观察者
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * The hash follows the wrapped function, so it agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
