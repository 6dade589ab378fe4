// Stand-in for Flutter's MethodChannel (io.flutter.plugin.common), written for this project: holds
// the native handler; with no Flutter engine here, calls made towards Dart go nowhere.
package io.flutter.plugin.common

class MethodChannel(val messenger: BinaryMessenger, val name: String) {

    interface Result {
        fun success(result: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
        fun notImplemented()
    }

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    var handler: MethodCallHandler? = null
        private set

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        this.handler = handler
    }

    fun invokeMethod(method: String, arguments: Any?) {}
}
