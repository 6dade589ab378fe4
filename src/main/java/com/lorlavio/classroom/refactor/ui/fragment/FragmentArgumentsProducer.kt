/*
 * Gives the fragment's arguments bundle, failing at once instead of returning null.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // A fragment that was never given arguments throws IllegalStateException naming that
        // fragment.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
