package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a lambda as a LiveData observer; equality follows the wrapped lambda, so removing with an
 * equal wrapper matches the registered one.
 */
class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean{
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            // Any observer adapting the same function counts as equal, regardless of its concrete
            // class.
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode() = function.hashCode()
}
