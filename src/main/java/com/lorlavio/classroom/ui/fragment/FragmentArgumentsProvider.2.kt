package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(private val fragment: Fragment) :
    () -> Bundle {

    /**
     * Fails fast when the fragment was created without arguments.
     */
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) return args
        else throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
