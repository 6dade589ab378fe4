/*
 * Wraps a lambda as a LiveData Observer and forwards each value to it. Equality and hashing follow
 * the wrapped function, so two adapters around the same lambda count as the same observer.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any other object that is both an Observer and a FunctionAdapter counts as equal when its
     * delegate function equals this one's.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate()
        else false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
