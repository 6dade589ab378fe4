/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException when the fragment has no
 * arguments.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class CommonVideoAlbumNavArgsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
