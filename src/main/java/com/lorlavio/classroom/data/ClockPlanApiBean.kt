/*
 * Holds an id and a redirectPage, and either one may be null.
 */
package com.lorlavio.classroom.data

data class ClockPlanApiBean(val id: Int?,val redirectPage:Int?)
