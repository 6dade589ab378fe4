package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

/**
 * Uses the owner's default factory when it has one, otherwise the fragment's own.
 */
class ViewModelFactoryProvider(private val backingFragment: () -> Any?, private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    /**
     * The safe cast gives null for owners without a default factory, triggering the fallback.
     */
    override fun invoke(): ViewModelProvider.Factory = (backingFragment() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
