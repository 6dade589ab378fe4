/*
 * Binds one refresh run's state to a no-argument function that calls the activity's completion
 * routine with that state.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.internal.Ref

internal class RunRefreshTasksAction(
    private val finished: Ref.BooleanRef,
    private val pending: Ref.IntRef,
    private val layout: RefreshLayout,
    private val timeout: Runnable,
    private val finishDelayMs: Int
) : () -> Unit {
    // Reference to the activity's refresh-completion routine
    override fun invoke() {
        // The Ref wrappers are held rather than their values, so each call reads the current
        // finished flag and pending count.
        VideoCenterActivity.`runRefreshTasks$done`(finished, pending, layout, timeout, finishDelayMs)
    }
}
