/*
 * Predicate keeping only tags whose isPaused equals 1; any other value fails.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean

internal object CrossedPauseTagFilter : (TimeTagInfoBean) -> Boolean {
    override fun invoke(it: TimeTagInfoBean) = it.isPaused == 1
}
