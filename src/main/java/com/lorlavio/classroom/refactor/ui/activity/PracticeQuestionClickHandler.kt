/*
 * Handles a tap on a practice question by logging it, asking the activity to reload the practice
 * list on resume, and opening the question page through WebAppManager.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.manager.WebAppManager

internal class PracticeQuestionClickHandler(
    private val activity: VideoPlayActivity
) : (HotspotChapterData.PointReadingHotspot.QuestionSettings) -> Unit {
    override fun invoke(info: HotspotChapterData.PointReadingHotspot.QuestionSettings) {
        Logger.i(activity.TAG, "答题练习点击 info=$info")
        activity.shouldRefreshPracticeListOnResume = true
        val type = info.type
        val screen = info.screenSettings
        // Type 2 always passes screen setting 1 and a true last flag; any other type passes
        // screenSettings, or 1 when it is null.
        WebAppManager.commonQuestionJumpWeb(
            activity,
            info.id,
            info.businessType,
            info.type,
            info.practiceType,
            if ((type == null || type != 2) && screen != null) screen else 1,
            type != null && type == 2
        )
    }
}
