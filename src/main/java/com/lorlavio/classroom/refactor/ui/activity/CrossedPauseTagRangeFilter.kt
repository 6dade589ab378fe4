/*
 * Keeps pairs whose start is after previousPositionMs and at most currentPositionMs, e.g. previous
 * 1000 and current 2000 admit 1001 through 2000.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean

internal class CrossedPauseTagRangeFilter(
    private val previousPositionMs: Long,
    private val currentPositionMs: Long
) : (Pair<TimeTagInfoBean, Long>) -> Boolean {
    override fun invoke(pair: Pair<TimeTagInfoBean, Long>) =
        pair.second in (previousPositionMs + 1)..currentPositionMs
}
