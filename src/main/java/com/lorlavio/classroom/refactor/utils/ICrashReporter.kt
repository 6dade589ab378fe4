/*
 * Declares the single call that hands a crash report entity to an implementation.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.refactor.entity.BuglyReportEntity

interface ICrashReporter {
    fun report(entity: BuglyReportEntity)

}
