/*
 * Pairs a non-null integer value with a non-null text label.
 */
package com.lorlavio.classroom.refactor.entity

data class StatItem(val value: Int, val label: String)
