/*
 * Carries a single non-null integer transaction type for a request.
 */
package com.lorlavio.classroom.data

data class RecordRequestData(
  val transactionType: Int
)
