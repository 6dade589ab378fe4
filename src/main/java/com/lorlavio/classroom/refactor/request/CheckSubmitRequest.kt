package com.lorlavio.classroom.refactor.request

/**
 * @className CheckSubmitRequest
 */
data class CheckSubmitRequest(val businessId: Int,
                              val businessType:Int = 203)
