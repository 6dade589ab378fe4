/*
 * Tells FlutterBoost how to open pages. Native routes go to NativeRouter with the current
 * activity. Each Flutter route starts a new FlutterHostActivity on the cached engine, carrying the
 * page name, unique id and arguments.
 */
package com.lorlavio.classroom.flutter

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class MyFlutterBoostDelegate : FlutterBoostDelegate {
    override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
        LogUtils.d("pageName=" + options.pageName() + "..." + "arguments=" + options.arguments())
        // The page name and argument map are passed on unchanged.
        NativeRouter.openPageByUrl(
            FlutterBoost.instance().currentActivity(),
            options.pageName(),
            options.arguments()
        )
    }

    override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
        val urlParams = options.arguments()
        val url = options.pageName()
        LogUtils.d("url=" + url + "...." + "urlParams=" + urlParams)

        // destroyEngineWithActivity(false) keeps the shared cached engine alive when this activity
        // finishes.
        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(
            FlutterHostActivity::class.java
        ).backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque).destroyEngineWithActivity(false)
            .url(options.pageName())
            .uniqueId(options.uniqueId())
            .urlParams(
                options.arguments()
            ).build(FlutterBoost.instance().currentActivity())

        // FlutterHostActivity reads this extra on resume to pick the status bar style and set
        // ConfigHelper.pageName.
        intent.putExtra("pageName", options.pageName());
        ActivityUtils.startActivity(intent)
    }

    override fun popRoute(options: FlutterBoostRouteOptions): Boolean {
        // Returns false for every pop request, adding no pop handling of its own.
        return false
    }

}
