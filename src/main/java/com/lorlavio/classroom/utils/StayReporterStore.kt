package com.lorlavio.classroom.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel

/**
 * As a ViewModel, the store keeps reporters across configuration changes.
 */
class StayReporterStore : ViewModel() {
    private val map = LinkedHashMap<Int, ActivityStayReporter>()

    fun getOrCreate(
        activity: ComponentActivity,
        id: Int,
        reportAction: suspend (Long) -> Unit
    ): ActivityStayReporter {
        // An existing reporter is reused, and the activity and reportAction passed with a repeated
        // id are ignored.
        return map.getOrPut(id) {
            ActivityStayReporter(activity, id, reportAction)
        }
    }

    /**
     * Every reporter is stopped before the map is emptied.
     */
    override fun onCleared() {
        map.values.forEach { it.stop() }
        map.clear()
    }
}
