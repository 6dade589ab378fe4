/*
 * Pairs each tag with its begin time, using 0 when that time is null or negative.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean

internal object CrossedPauseTagToPair : (TimeTagInfoBean) -> Pair<TimeTagInfoBean, Long> {
    override fun invoke(it: TimeTagInfoBean) = it to (it.beginTime ?: 0L).coerceAtLeast(0L)
}
