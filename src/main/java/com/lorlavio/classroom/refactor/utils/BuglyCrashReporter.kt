/*
 * Sends a report entity to Bugly by serializing it to JSON with Gson, logging it, and posting it
 * as a caught exception.
 */
package com.lorlavio.classroom.refactor.utils

import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.BuglyReportEntity
import com.tencent.bugly.crashreport.CrashReport

internal class BuglyCrashReporter : ICrashReporter {
    override fun report(entity: BuglyReportEntity) {
        // Failures are swallowed, so reporting never throws to the caller.
        try {
            val json = GsonUtils.toJson(entity)
            Logger.d("BuglyCrashReporter", "BuglyCrashReporter report:$json ")
            CrashReport.postCatchedException(Throwable(json))
        } catch (_: Throwable) {
        }
    }
}
