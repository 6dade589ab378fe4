package com.lorlavio.classroom.refactor.request

/**
 * @className ClockTaskCompleteRequest
 */
data class ClockTaskCompleteRequest(val clockTaskId : Int?)
