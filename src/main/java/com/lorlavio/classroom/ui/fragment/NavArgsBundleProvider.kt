/*
 * Hands out a fragment's arguments Bundle on each call, reading it at call time rather than at
 * construction.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        // Fails with IllegalStateException when no arguments are set.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
