/*
 * Keeps tag and start-time pairs whose start lies after previousPositionMs and at most
 * currentPositionMs.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean

internal class CrossedInteractiveRangeFilter(
    private val previousPositionMs: Long,
    private val currentPositionMs: Long
) : (Pair<TimeTagInfoBean, Long>) -> Boolean {
    /**
     * The lower bound is exclusive, so with previous 1000 and current 2000 a start of 1000 fails
     * and 1001 through 2000 pass.
     */
    override fun invoke(pair: Pair<TimeTagInfoBean, Long>) =
        pair.second in (previousPositionMs + 1)..currentPositionMs
}
