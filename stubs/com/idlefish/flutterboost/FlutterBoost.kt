// Stand-in for FlutterBoost (com.idlefish.flutterboost), written for this project: no Flutter engine
// runs here, so events for Flutter go nowhere; it tracks the FlutterBoostActivity in front.
package com.idlefish.flutterboost

import android.app.Activity
import java.lang.ref.WeakReference

class FlutterBoost private constructor() {

    private var current = WeakReference<Activity>(null)
    var isAppInBackground = false
        private set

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
