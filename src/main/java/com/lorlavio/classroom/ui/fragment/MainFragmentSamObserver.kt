/*
 * Adapts a plain Kotlin function to a LiveData Observer by forwarding each changed value to it.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.lifecycle.Observer

private class MainFragmentSamObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }
}
