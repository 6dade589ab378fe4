/*
 * Lock state that carries both a Boolean isLock and an Int lockFlag, each nullable.
 */
package com.lorlavio.classroom.data

data class BookLockInfo(
    val isLock: Boolean?,
    val lockFlag: Int?
)
