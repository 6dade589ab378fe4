// Stand-in for FlutterBoost (com.idlefish.flutterboost), written for this project: no Flutter engine
// runs here, so events for Flutter go nowhere; it tracks the FlutterBoostActivity in front, keeps the
// app's delegate and hands the app its (stand-in) engine to register plugins on.
package com.idlefish.flutterboost

import android.app.Activity
import android.app.Application
import io.flutter.embedding.engine.FlutterEngine
import java.lang.ref.WeakReference

class FlutterBoost private constructor() {

    private var current = WeakReference<Activity>(null)
    var isAppInBackground = false
        private set

    var delegate: FlutterBoostDelegate? = null
        private set
    var engine: FlutterEngine? = null
        private set

    fun setup(application: Application, delegate: FlutterBoostDelegate, callback: (FlutterEngine) -> Unit) {
        this.delegate = delegate
        engine = FlutterEngine(application).also(callback)
    }

    fun currentActivity(): Activity? = current.get()

    internal fun setCurrentActivity(activity: Activity) {
        current = WeakReference(activity)
    }

    fun dispatchBackForegroundEvent(background: Boolean) {
        isAppInBackground = background
    }

    fun sendEventToFlutter(key: String, args: Map<String, Any>?) {}

    companion object {
        private val instance = FlutterBoost()

        @JvmStatic
        fun instance() = instance
    }
}
