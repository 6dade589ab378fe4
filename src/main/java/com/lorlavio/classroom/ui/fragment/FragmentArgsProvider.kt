/*
 * Supplies a fragment's arguments bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 片段参数提供者
 */
internal class FragmentArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
    }
}
