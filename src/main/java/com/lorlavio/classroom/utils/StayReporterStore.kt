package com.lorlavio.classroom.utils

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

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

/**
 * Starts (or resumes) the stay-time reporter of business id for this fragment: the reporter lives
 * in the fragment's store, so it stops when the fragment is destroyed.
 */
fun Fragment.startStayReporter(id: Int, reportAction: suspend (Long) -> Unit): ActivityStayReporter =
    ViewModelProvider(this)[StayReporterStore::class.java]
        .getOrCreate(requireActivity(), id, reportAction).also { it.start() }

@JvmName("startStayReporterFor")
fun startStayReporter(fragment: Fragment, id: Int, reportAction: suspend (Long) -> Unit): ActivityStayReporter =
    fragment.startStayReporter(id, reportAction)

/** The same for an activity, kept in the activity's store. */
fun ComponentActivity.stayActivityReporter(id: Int, reportAction: suspend (Long) -> Unit): ActivityStayReporter =
    ViewModelProvider(this)[StayReporterStore::class.java]
        .getOrCreate(this, id, reportAction).also { it.start() }

@JvmName("stayActivityReporterFor")
fun stayActivityReporter(activity: ComponentActivity, id: Int, reportAction: suspend (Long) -> Unit): ActivityStayReporter =
    activity.stayActivityReporter(id, reportAction)
