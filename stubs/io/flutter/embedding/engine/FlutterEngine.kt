// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine), written for this project: no
// Dart code runs here; the engine attaches each plugin added to it to its messenger,
// so their channels and handlers are set up as they would be.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine(context: Context) : BinaryMessenger {

    val plugins = PluginRegistry(FlutterPlugin.FlutterPluginBinding(context.applicationContext, this))

    class PluginRegistry(private val binding: FlutterPlugin.FlutterPluginBinding) {
        fun add(plugin: FlutterPlugin) {
            plugin.onAttachedToEngine(binding)
        }
    }
}
