/*
 * Mutable pair of an id and a Long report time, updatable in place.
 */
package com.lorlavio.classroom.data

data class ReportInfo(var id: Int, var reportTime: Long)
