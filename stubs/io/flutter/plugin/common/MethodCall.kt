// Stand-in for Flutter's MethodCall (io.flutter.plugin.common), written for this project: a method
// name and its arguments (a map when named arguments are read).
package io.flutter.plugin.common

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String): T? = (arguments as? Map<*, *>)?.get(key) as T?
}
