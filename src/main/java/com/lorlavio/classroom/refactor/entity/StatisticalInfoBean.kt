/*
 * Groups task counts and day-streak counts; every field may be null.
 */
package com.lorlavio.classroom.refactor.entity

data class StatisticalInfoBean(val completeTaskNum: Int?, val currContinuityDays: Int?, val maxContinuityDays: Int?, val totalDaysNum: Int?, val totalTaskNum: Int?)
