/*
 * Bridges a SpeechEvaluator to Dart over the realtime_audio method channel. On attach it registers
 * itself as the call handler and installs an onResult callback that turns evaluator events into
 * evaluatorResults calls. The type key in each call tells Dart which value key to read. Dart's
 * startListening and stopListening calls are passed straight to the evaluator, and detaching
 * removes the handler and cancels the coroutine scope.
 */
package com.lorlavio.classroom.flutter

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class EvaluatorPlugin(private val context: Context) : FlutterPlugin, MethodChannel.MethodCallHandler {

    /// 通信channel
    private lateinit var channel: MethodChannel

    /// 评测引擎
    private lateinit var evaluator: SpeechEvaluator

    // 创建协程作用域
    private val pluginScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /// 接入flutter
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The channel name must match the one used on the Dart side.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "realtime_audio")
        channel.setMethodCallHandler(this)


        // Created only on attach; the lateinit fields throw if onMethodCall runs before
        // attachment.
        evaluator = SpeechEvaluator(context)
        // Result, Error and Current each send a map with type plus one matching key; Completed
        // sends nothing to Dart.
        evaluator.onResult = {
            when (it) {
                is SpeechEvaluator.EvaluatorEvent.Result -> {
                    channel.invokeMethod(
                        "evaluatorResults",
                        mapOf("type" to "result", "result" to it.result)
                    )
                }

                is SpeechEvaluator.EvaluatorEvent.Error -> {
                    channel.invokeMethod(
                        "evaluatorResults",
                        mapOf("type" to "error", "error" to it.code)
                    )
                }

                is SpeechEvaluator.EvaluatorEvent.Current -> {
                    channel.invokeMethod(
                        "evaluatorResults",
                        mapOf("type" to "current", "current" to it.result)
                    )
                }

                is SpeechEvaluator.EvaluatorEvent.Completed -> {}
            }
        }
    }

    /// 来自flutter的调用
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The handled methods reply with success on result, so their Dart futures
        // complete.
        when (call.method) {
            "startListening" -> {
                // A missing text argument becomes an empty string instead of failing the call.
                val text = call.argument<String>("text") ?: ""
                evaluator.startListening(text)
                // Success is returned right after starting, before any score exists; scores arrive
                // later as evaluatorResults calls.
                result.success(null)
            }

            "stopListening" -> {
                evaluator.stopListening()
                result.success(null)
            }

            else -> {
                // Any other method name is answered with notImplemented.
                result.notImplemented()
            }
        }
    }


    /// 和flutter解除绑定
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // Cancels any work launched in pluginScope once the engine is detached.
        pluginScope.coroutineContext.cancel()
    }
}
