/*
 * Request payload pairing a business id with a rank classify id.
 */
package com.lorlavio.classroom.data

data class SaveStudyLogRequest(val businessId: Int, val rankClassifyId: Int)
