/*
 * Restores the study position from a last-study log when one exists, and otherwise defers to the
 * supplied menu-list fallback.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.LastStudyLogData

class LastStudyLogRestoreAction(
    private val fragment: ClickReadFragment,
    private val useMenuListId: () -> Unit,
) : (LastStudyLogData?) -> Unit {
    override fun invoke(data: LastStudyLogData?) {
                    val lastLog = data
                    // With a log, its menu is requested with index restore switched off; a null
                    // log runs useMenuListId instead.
                    if (lastLog != null) {
                        fragment.lastStudyLogData = lastLog
                        fragment.shouldRestoreIndex = false
                        fragment.requestMenuAll(lastLog.pointReadingMenuId)
                    } else {
                        useMenuListId()
                    }
    }
}
