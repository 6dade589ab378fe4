/*
 * Keeps pairs whose start the playhead has reached and passed by no more than the activity's
 * interactiveLateCatchUpGraceMs.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean

internal class LateInteractiveRangeFilter(
    private val currentPositionMs: Long,
    private val activity: VideoPlayActivity
) : (Pair<TimeTagInfoBean, Long>) -> Boolean {
    /**
     * With current 5000 and grace 1500, a start of 4000 passes, 3000 fails as too late, and 6000
     * fails as not yet reached.
     */
    override fun invoke(pair: Pair<TimeTagInfoBean, Long>) =
        currentPositionMs >= pair.second &&
            currentPositionMs - pair.second <= activity.interactiveLateCatchUpGraceMs
}
