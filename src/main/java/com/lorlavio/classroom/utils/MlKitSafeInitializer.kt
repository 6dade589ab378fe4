/*
 * Initializes ML Kit at most once per process with the application context, using double-checked
 * locking on a volatile flag.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import com.google.mlkit.common.MlKit

object MlKitSafeInitializer {
    @Volatile
    private var initialized = false

    fun ensureInitialized(context: Context) {
        if (initialized) return
        synchronized(this) {
            if (initialized) return
            runCatching {
                MlKit.initialize(context.applicationContext)
            }.onFailure {
                if (!(it.message.orEmpty().contains("already"))) {
                    it.printStackTrace()
                }
            }
            // Set even after a failure, so no retry happens.
            initialized = true
        }
    }
}
