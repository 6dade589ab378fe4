/*
 * Starts the transport-state and progress queries together on the IO dispatcher in the caller's
 * scope, then waits for both and returns them as a pair.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 并行查询投屏播放状态和进度。
 */
suspend fun CoroutineScope.loadManualCastState(): Pair<String?, Pair<Long, Long>?> {
    val transportDeferred = async(Dispatchers.IO) { fetchCastTransportState() }
    val progressDeferred = async(Dispatchers.IO) { fetchCastProgress() }
    // Either half of the pair may be null.
    return transportDeferred.await() to progressDeferred.await()
}
