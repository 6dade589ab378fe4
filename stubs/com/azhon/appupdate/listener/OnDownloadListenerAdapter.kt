// Stand-in for appupdate's OnDownloadListenerAdapter (com.azhon.appupdate.listener), written for this
// project: the download events, each doing nothing unless overridden.
package com.azhon.appupdate.listener

import java.io.File

open class OnDownloadListenerAdapter {
    open fun start() {}
    open fun downloading(max: Int, progress: Int) {}
    open fun done(apk: File) {}
    open fun cancel() {}
    open fun error(e: Throwable) {}
}
