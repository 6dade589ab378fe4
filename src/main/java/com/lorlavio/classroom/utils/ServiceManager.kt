/*
 * Keeps one process-wide binding to ExoPlayerService and gives callers the bound instance. init
 * stops audio playback, tries to start the service in the foreground, then binds it with the
 * application context. Callbacks passed while a bind is in flight are queued in pendingBlocks and
 * run once onServiceConnected sets exoPlayerService. unbindService tears down that same connection
 * and resets all shared state, so init must run again before exoPlayerService can be used.
 */
package com.lorlavio.classroom.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.service.ExoPlayerService

object ServiceManager {

    /**
     * Non-null only between onServiceConnected and a disconnect or unbindService, so callers must
     * check for null.
     */
    var exoPlayerService: ExoPlayerService? = null

    private var serviceConnection: ServiceConnection? = null
    private var isServiceBound = false
    /**
     * Callbacks from init calls that arrived while a bind was pending; they run once, in order, on
     * connect and are dropped by unbindService.
     */
    private val pendingBlocks = mutableListOf<() -> Unit>()

    /**
     * 初始化并绑定服务
     * @param context 上下文
     * @param block 服务初始化完成后的回调，可在服务绑定并初始化完成后使用 exoPlayerService
     */
    fun init(context: Context, block: (() -> Unit)? = null) {
        // Runs on every call, including the ones that return early below.
        AudioPlayerController.stop(context, true)
        // serviceConnection is set before the bind completes, so a second call while binding is
        // pending also skips. In that case block waits until exoPlayerService is connected.
        if (isServiceBound || serviceConnection != null) {
            LogUtils.d("com.lorlavio.classroom.utils.ServiceManager", "服务绑定中或已绑定，跳过 init")
            if (exoPlayerService != null) block?.invoke() else block?.let { pendingBlocks.add(it) }
            return
        }
        val appContext = context.applicationContext
        val intent = Intent(appContext, ExoPlayerService::class.java)
        // A failed start is only logged and binding still proceeds below; BIND_AUTO_CREATE creates
        // the service even when the foreground start is skipped.
        try {
            // Android 12+ 前台限制保护
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !isAppForeground()) {
                LogUtils.w("ServiceManager", "应用不在前台，跳过启动前台服务")
            } else {
                appContext.startForegroundService(intent)
            }
        } catch (e: Exception) {
            LogUtils.e("ServiceManager", "启动服务失败：${e.message}")
        }
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The cast throws ClassCastException if the binder is not the service's
                // LocalBinder.
                val binder = service as ExoPlayerService.LocalBinder
                exoPlayerService = binder.getService()
                block?.invoke()
                // The list is copied and then cleared, so it is already empty while the queued
                // blocks run.
                val pending = pendingBlocks.toList()
                pendingBlocks.clear()
                pending.forEach { it.invoke() }
                // Set only after every callback has run.
                isServiceBound = true
                LogUtils.e("ExoPlayerService 已绑定")
            }

            // serviceConnection stays set here, so later init calls keep skipping and queue their
            // blocks until the system reconnects.
            override fun onServiceDisconnected(name: ComponentName?) {
                exoPlayerService?.unregisterPlayerStateCallback()
                exoPlayerService?.unregisterPlayModeCallback()
                exoPlayerService = null
                isServiceBound = false
                LogUtils.e("ExoPlayerService 已解绑")
            }
        }
        appContext.bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
    }

    /**
     * 判断应用是否在前台
     */
    private fun isAppForeground(): Boolean {
        return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
            Lifecycle.State.STARTED
        )
    }

    /**
     * 解绑服务
     */
    fun unbindService(context: Context) {
        // Does nothing when no connection was ever made; any queued blocks are discarded and never
        // run.
        serviceConnection?.let { connection ->
            try {
                // 绑定时使用的是 application context，解绑需使用同一个
                context.applicationContext.unbindService(connection)
            } catch (e: IllegalArgumentException) {
                // 服务可能已经解绑，记录警告但不中断流程
                LogUtils.w("com.lorlavio.classroom.utils.ServiceManager", "尝试解绑未绑定的服务：${e.message}")
            }

            // 清理引用
            exoPlayerService?.unregisterPlayerStateCallback()
            exoPlayerService?.unregisterPlayModeCallback()
            exoPlayerService = null
            serviceConnection = null
            isServiceBound = false
            pendingBlocks.clear()
            LogUtils.e("ExoPlayerService 已解绑")
        }
    }

    /**
     * 检查服务是否在运行
     */
    fun isServiceRunning(context: Context): Boolean {
        // Matches by class name across running services; Integer.MAX_VALUE asks for all of them.
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // 逐个服务实例进行检查
        return manager.getRunningServices(Integer.MAX_VALUE)
            .any { it.service.className == ExoPlayerService::class.java.name }
    }
}
