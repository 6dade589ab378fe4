/*
 * Reads the fragment's arguments bundle at invoke time and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
