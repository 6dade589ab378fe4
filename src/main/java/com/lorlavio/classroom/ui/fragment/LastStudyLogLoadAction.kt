/*
 * Saves the last study log on the fragment, then loads the fragment's data from that same log.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.LastStudyLogData

class LastStudyLogLoadAction(private val fragment: ClickReadFragment) : (LastStudyLogData) -> Unit {
    override fun invoke(data: LastStudyLogData) {
                fragment.lastStudyLogData = data
                fragment.loadLastStudyData(data)
    }
}
