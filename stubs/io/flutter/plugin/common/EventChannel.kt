// Stand-in for Flutter's EventChannel (io.flutter.plugin.common), written for this project: holds
// the native stream handler; with no Flutter engine here, no Dart listener ever subscribes.
package io.flutter.plugin.common

class EventChannel(val messenger: BinaryMessenger, val name: String) {

    interface EventSink {
        fun success(event: Any?)
        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    }

    interface StreamHandler {
        fun onListen(arguments: Any?, events: EventSink?)
        fun onCancel(arguments: Any?)
    }

    var handler: StreamHandler? = null
        private set

    fun setStreamHandler(handler: StreamHandler?) {
        this.handler = handler
    }
}
