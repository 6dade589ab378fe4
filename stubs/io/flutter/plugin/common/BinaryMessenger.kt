// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common), written for this project: there
// is no Flutter engine here, so nothing is on the other end of a channel.
package io.flutter.plugin.common

interface BinaryMessenger
