package com.lorlavio.classroom.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's arguments bundle for nav args.
 */
class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Throws instead of returning null when no arguments were set.
        return fragment.getArguments() ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
