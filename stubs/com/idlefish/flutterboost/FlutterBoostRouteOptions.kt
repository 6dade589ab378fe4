// Stand-in for FlutterBoost's FlutterBoostRouteOptions (com.idlefish.flutterboost), written for this
// project: a page name, its arguments and the id of the page instance.
package com.idlefish.flutterboost

/**
 * Built directly here; FlutterBoost uses a Builder.
 */
class FlutterBoostRouteOptions(
    private val pageName: String,
    private val arguments: Map<String, Any>? = null,
    private val uniqueId: String? = null
) {
    fun pageName(): String = pageName
    fun arguments(): Map<String, Any>? = arguments
    fun uniqueId(): String? = uniqueId
}
