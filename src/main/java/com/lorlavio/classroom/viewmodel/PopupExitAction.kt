/*
 * Wraps the coordinator's popup-exit handling as a no-argument function that can be passed as a
 * callback.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.utils.MultiDeviceLoginCoordinator

internal class PopupExitAction(
    private val coordinator: MultiDeviceLoginCoordinator
) : () -> Unit {
    override fun invoke() {
        coordinator.handlePopupExit()
    }
}
