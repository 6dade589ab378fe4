// Stand-in for Flutter's FlutterActivityLaunchConfigs (io.flutter.embedding.android), written for
// this project.
package io.flutter.embedding.android

class FlutterActivityLaunchConfigs {
    @Suppress("EnumEntryName")
    enum class BackgroundMode { opaque, transparent }
}
