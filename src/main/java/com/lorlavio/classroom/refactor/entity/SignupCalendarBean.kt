/*
 * Holds a plan's calendar as a list of per-day status entries, and each entry derives its day
 * label from its date string.
 */
package com.lorlavio.classroom.refactor.entity

import com.lorlavio.classroom.refactor.utils.DateUtils

data class SignupCalendarBean(
    val clockPlanId: Int,
    val dayStatList: List<DayStatBean>,
    val mode: Int,
    val modeDesc: String
) {
    data class DayStatBean(
        val date: String,
        val mode: Int,
        val selectable: Boolean,
        val statusCode: Int,
        val statusDesc: String,
        var isSelected: Boolean = false,
        var isToday: Boolean = false
    ) {
        /**
         * Computed on every access rather than stored, so it always follows date.
         */
        val dateStr: String
            get() = DateUtils.extractDayWithoutLeadingZero(date)
    }
}
