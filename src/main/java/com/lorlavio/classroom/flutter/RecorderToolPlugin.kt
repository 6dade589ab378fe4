/*
 * Bridges the shared PcmRecorder to Flutter. A method channel accepts start and stop, and an event
 * channel streams recorded audio back to Dart. On attach, the plugin installs a recorder callback
 * that moves every result onto the main thread. There, Buffer becomes a map under the key data and
 * Error becomes a map under the key error, while Completed sends nothing. The event sink exists
 * only between onListen and onCancel, and both cancelling the stream and detaching from the engine
 * stop recording.
 */
package com.lorlavio.classroom.flutter

import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.LinkedHashMap

class RecorderToolPlugin : FlutterPlugin, MethodChannel.MethodCallHandler,
    EventChannel.StreamHandler {
    private lateinit var methodChannel: MethodChannel;
    private lateinit var eventChannel: EventChannel
    private var pcmRecorder = PcmRecorder.INSTANCE
    private val mainHandler = Handler(Looper.getMainLooper())
    private var eventSink: EventChannel.EventSink? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel =
            MethodChannel(
                binding.binaryMessenger,
                "com.dbj.companionclassroom/recorder_tool_method"
            ).also {
                it.setMethodCallHandler(this)
            }
        eventChannel =
            EventChannel(
                binding.binaryMessenger,
                "com.dbj.companionclassroom/recorder_tool_event"
            ).also {
                it.setStreamHandler(this)
            }
        // The callback is posted to mainHandler because results arrive on the recorder thread.
        // Results that arrive while no listener holds a sink are dropped by the null-safe sink
        // call. Since INSTANCE is shared, this assignment replaces any callback set earlier.
        pcmRecorder.onRecorderResult = {
            mainHandler.post {
                if (it is PcmRecorder.PcmResult.Buffer) {
                    eventSink?.success(
                        LinkedHashMap<String, Any>().apply {
                            // The ByteArray goes through the standard codec, which delivers it to
                            // Dart as a Uint8List.
                            put("data", it.data)
                        }
                    )
                } else if (it is PcmRecorder.PcmResult.Error) {
                    eventSink?.success(
                        LinkedHashMap<String, Any>().apply {
                            // The numeric error code is not forwarded; Dart receives only this
                            // fixed message.
                            put("error", "录音失败")
                        }
                    )
                } else if (it is PcmRecorder.PcmResult.Completed) {

                }
            }
        }
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // Both start and stop reply with result once the recorder call returns.
        when (call.method) {
            "start" -> {
                pcmRecorder.start()
                // The reply is success even when start fails. A start failure shows up later as an
                // error map on the event stream.
                result.success(null)
            }

            "stop" -> {
                pcmRecorder.stop()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // After the channels are released, stop ends any recording still running. If nothing is
        // recording, the call returns without effect.
        methodChannel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
        pcmRecorder.stop()
    }

    override fun onListen(
        arguments: Any?,
        eventSink: EventChannel.EventSink?
    ) {
        // Only the latest sink is kept; a later onListen replaces the previous one.
        this.eventSink = eventSink
    }

    override fun onCancel(arguments: Any?) {
        // Clearing the sink first drops any results still queued on the main handler. Stopping
        // here ties the recording to the lifetime of the Dart stream.
        this.eventSink = null
        pcmRecorder.stop()
    }
}
