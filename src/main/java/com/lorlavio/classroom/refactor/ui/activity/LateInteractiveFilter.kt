/*
 * Predicate choosing the time tags that VideoLearnProgressCache treats as interactive question
 * markers.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache

internal object LateInteractiveFilter : (TimeTagInfoBean) -> Boolean {
    override fun invoke(it: TimeTagInfoBean) = VideoLearnProgressCache.isInteractiveQuestionMarker(it)
}
