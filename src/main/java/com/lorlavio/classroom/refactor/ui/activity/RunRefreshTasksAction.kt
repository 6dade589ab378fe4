package com.lorlavio.classroom.refactor.ui.activity

import android.view.View
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.jvm.internal.Ref

internal class RunRefreshTasksAction(
    private val finished: Ref.BooleanRef,
    private val pending: Ref.IntRef,
    private val layout: RefreshLayout,
    private val timeout: Runnable,
    private val finishDelayMs: Int
) : () -> Unit {
    // The activity's refresh-completion routine (VideoCenterActivity.runRefreshTasks)
    override fun invoke() {
        // The shared finished flag and pending counter coordinate all refresh tasks and the
        // timeout: the last task to report finishes the refresh, once, and drops the timeout.
        if (finished.element) return
        pending.element--
        if (pending.element <= 0) {
            finished.element = true
            (layout as? View)?.removeCallbacks(timeout)
            layout.finishRefresh(finishDelayMs)
        }
    }
}
