/*
 * Forwards process-wide foreground and background transitions to the page in a WebView. setup
 * stores a weak WebView reference and registers this observer with ProcessLifecycleOwner once.
 * onStart and onStop then call notifyAppStateChange, which builds a JSON payload and posts a
 * script that hands it to window.ClasspalJsBridge.receiveMessage. cleanup unregisters the
 * observer, and notifications are dropped until setup is called again.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.os.PowerManager
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 应用状态监听管理器
 * 实时监听应用进入前台和后台的变化，并通知Web端
 */
class AppStateObserverManager : DefaultLifecycleObserver {
    
    private var webViewRef: WeakReference<WebView>? = null
    /**
     * Keeps the same observer from being added twice when setup is called for several WebViews;
     * later calls only swap the target WebView.
     */
    private var isObserving = false

    /**
     * 设置WebView并开始监听应用状态变化
     */
    fun setup(webView: WebView) {
        this.webViewRef = WeakReference(webView)
        
        if (!isObserving) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            isObserving = true
            Log.d("JSSDK", "AppStateObserverManager: 已开始监听应用生命周期")
        }
    }

    /**
     * 应用启动时触发（进入前台）
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        notifyAppStateChange("active")
    }


    /**
     * 应用停止时触发（进入后台）
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // A stop caused by the screen going off is not reported, so locking the device does not
        // look to the page like leaving the app.
        if (isScreenTurningOff()) {
            Log.d("JSSDK", "AppStateObserverManager: 锁屏触发 onStop，跳过 background 通知")
            return
        }
        notifyAppStateChange("background")
    }
    
    /**
     * 通知应用状态变化
     * @param state 应用状态：active（前台）, background（后台）, inactive（即将进入后台）
     */
    fun notifyAppStateChange(state: String) {
        // If no WebView was set, or it has been garbage collected, the state change is silently
        // dropped.
        val webView = webViewRef?.get() ?: return
        
        val stateData = JSONObject().apply {
            put("state", state)

            put("timestamp", System.currentTimeMillis())
        }
        
        Log.d("JSSDK", "应用状态变化 - $state")
        // post defers the script to the WebView's message queue, so this public method can be
        // called from any thread.
        webView.post {
            callWebMethod("onAppStateChange", stateData.toString(),webView)
        }
    }
    
    /**
     * 通知应用进入前台（激活状态）
     */
    fun notifyAppBecameActive() {
        notifyAppStateChange("active")
    }
    
    /**
     * 通知应用进入后台
     */
    fun notifyAppEnteredBackground() {
        notifyAppStateChange("background")
    }

    /**
     * 通知应用即将失去活动状态
     */
    fun notifyAppWillResignActive() {
        notifyAppStateChange("inactive")
    }

    /**
     * 判断是否是锁屏触发的 onStop
     *
     * - 锁屏/息屏触发 onStop 时：isInteractive() = false
     * - 正常切后台时：isInteractive() = true
     *
     * @return true 表示是锁屏/息屏触发，false 表示是正常退出应用等行为
     */
    private fun isScreenTurningOff(): Boolean {
        // Without a live WebView there is no context to query, so the stop is treated as a normal
        // move to the background.
        val context = webViewRef?.get()?.context ?: return false

        // 通过 PowerManager.isInteractive() 判断屏幕是否处于交互状态
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        return if (powerManager != null) {
            !powerManager.isInteractive
        } else {
            // 兜底：PowerManager 不可用，保守不拦截，避免误判导致漏通知
            false
        }
    }
    
    /**
     * 调用Web方法
     */
    private fun callWebMethod(method: String,dataJson: String,webView: WebView) {
        // The JSON is embedded in a single-quoted JS string. Backslashes are escaped first so the
        // backslashes added for quotes and control characters are not doubled; for example, it's
        // becomes it\'s.
        val jsBridgeCall = """
            if (window.ClasspalJsBridge && window.ClasspalJsBridge.receiveMessage) {
                try {
                    window.ClasspalJsBridge.receiveMessage('$method', '${dataJson
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\t", "\\t")}');
                } catch (e) {
                    console.error('JSSDK: 调用 receiveMessage 失败', e);
                }
            } else {
                console.warn('JSSDK: window.ClasspalJsBridge.receiveMessage 未初始化');
            }
        """.trimIndent()

        Log.d("JSSDK", "调用Web方法 - $method, 数据: $dataJson")

        webView.evaluateJavascript(jsBridgeCall) { result ->
            if (result != null) {
                Log.d("JSSDK", "调用Web方法成功 - $method")
            } else {
                Log.w("JSSDK", "调用Web方法失败 - ClasspalJsBridge 未初始化，方法: $method")
            }
        }
    }
    
    /**
     * 清理资源
     */
    fun cleanup() {
        if (isObserving) {
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
            isObserving = false
            Log.d("JSSDK", "AppStateObserverManager: 已停止监听应用生命周期")
        }
        
        webViewRef?.clear()
        webViewRef = null
    }
}
