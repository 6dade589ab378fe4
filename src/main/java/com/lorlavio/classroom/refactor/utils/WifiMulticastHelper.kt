/*
 * Holds a single app-wide Wi-Fi multicast lock. init must store an application context first, or
 * acquire returns false. acquire creates the lock and takes it, and release drops it.
 */
package com.lorlavio.classroom.refactor.utils

import android.content.Context
import android.net.wifi.WifiManager

// ✅ 抢组播锁工具类
object WifiMulticastHelper {
    private var multicastLock: WifiManager.MulticastLock? = null
    private var context: Context? = null

    @Synchronized
    fun init(ctx: Context) {
        context = ctx.applicationContext
    }

    @Synchronized
    fun acquire(): Boolean {
        return try {
            val appContext = context ?: return false
            // A lock that is already held is reported as success without creating another one.
            if (multicastLock?.isHeld == true) return true

            val wifi = appContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
                ?: return false
            // At this point any existing lock is not held, so this mainly clears the stale
            // reference.
            releaseInternal()
            multicastLock = wifi.createMulticastLock("dlna_multicast_lock").apply {
                setReferenceCounted(true)
                acquire()
            }
            // Success depends on whether the system actually granted the lock, not on whether
            // creating it worked.
            multicastLock?.isHeld == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Synchronized
    fun release() = releaseInternal()
    fun isAcquired() = multicastLock?.isHeld == true

    private fun releaseInternal() {
        try {
            multicastLock?.takeIf { it.isHeld }?.release()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The reference is cleared even when release throws, so the next acquire always builds
            // a fresh lock.
            multicastLock = null
        }
    }
}
