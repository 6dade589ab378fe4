/*
 * Adapts a receiver lambda to a LiveData Observer and runs it with each new value as receiver.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * '[androidx.lifecycle.LiveData]'的观察者包装类
 */
class LiveDataObserverWrapper<T> constructor(private val function: T.() -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(param: T) {
        function(param)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash follow the wrapped lambda, so two wrappers of one lambda count as the same
     * observer.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
