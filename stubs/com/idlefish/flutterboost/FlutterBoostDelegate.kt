// Stand-in for FlutterBoost's FlutterBoostDelegate (com.idlefish.flutterboost), written for this
// project: how the app opens native and Flutter pages.
package com.idlefish.flutterboost

interface FlutterBoostDelegate {
    fun pushNativeRoute(options: FlutterBoostRouteOptions)
    fun pushFlutterRoute(options: FlutterBoostRouteOptions)
    fun popRoute(options: FlutterBoostRouteOptions): Boolean = false
}
