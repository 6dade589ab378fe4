/*
 * Adapts a function taking Any? into an androidx Observer that passes each changed value straight
 * to it.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import androidx.lifecycle.Observer

internal class BookDetailNewFragmentObserver (private val function: (Any?) -> Unit) : Observer<Any?>
{
    override fun onChanged (value: Any?) = function.invoke(value)

    // Observers wrapping the same function are treated as equal.
    override fun equals (other: Any?): Boolean = other is BookDetailNewFragmentObserver && function == other.function

    /**
     * Kept consistent with equals for hashed lookups.
     */
    override fun hashCode (): Int = function.hashCode()
}
