// Stand-in for FlutterBoost (com.idlefish.flutterboost), written for this project: no Flutter engine
// runs here, so events for Flutter go nowhere; it tracks the FlutterBoostActivity in front and hands
// the app its (stand-in) engine to register plugins on.
package com.idlefish.flutterboost

import android.app.Activity
import android.app.Application
import io.flutter.embedding.engine.FlutterEngine
import java.lang.ref.WeakReference

class FlutterBoost private constructor() {

    private var current = WeakReference<Activity>(null)
    var engine: FlutterEngine? = null
        private set

    /**
     * Ignores the delegate and runs no Dart, unlike FlutterBoost.
     */
    fun setup(application: Application, delegate: FlutterBoostDelegate, callback: (FlutterEngine) -> Unit) {
        engine = FlutterEngine(application).also(callback)
    }

    fun currentActivity(): Activity? = current.get()

    internal fun setCurrentActivity(activity: Activity) {
        current = WeakReference(activity)
    }

    /**
     * These drop events; FlutterBoost sends them to Flutter.
     */
    fun dispatchBackForegroundEvent(background: Boolean) {}

    fun sendEventToFlutter(key: String, args: Map<String, Any>?) {}

    companion object {
        private val instance = FlutterBoost()

        @JvmStatic
        fun instance() = instance
    }
}
