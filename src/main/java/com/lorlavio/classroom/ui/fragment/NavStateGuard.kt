package com.lorlavio.classroom.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.lorlavio.classroom.viewmodel.SysDictViewModel

/**
 * Runs [block] on this controller only while [destinationId] is the current destination, so a
 * second tap during a transition does not navigate twice (or from another page).
 */
internal inline fun NavController.withNavStateGuard(destinationId: Int, block: NavController.() -> Unit) {
    if (currentDestination?.id == destinationId) block()
}

/** The fragment's own SysDictViewModel. */
internal fun Fragment.createSysDictViewModel(): SysDictViewModel =
    ViewModelProvider(this)[SysDictViewModel::class.java]
