/*
 * Holds one shared ToneGenerator on the music stream. init must run before play or stopAll do
 * anything, since both skip when the generator is null.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Short sound effects for the page's playSound / stopAllSound: each effect type plays its own
 * system tone; an unknown type plays the plain beep.
 */
object SoundEffectManager {

    private var toneGenerator: ToneGenerator? = null

    fun init(context: Context) {
        if (toneGenerator == null) {
            // The ToneGenerator constructor can throw when the audio system refuses it.
            // runCatching then leaves null, and a later init call tries again.
            toneGenerator = runCatching { ToneGenerator(AudioManager.STREAM_MUSIC, 80) }.getOrNull()
        }
    }

    fun play(type: String) {
        // The type is lowercased first, so "Correct" picks the ack tone.
        val tone = when (type.lowercase()) {
            "success", "right", "correct" -> ToneGenerator.TONE_PROP_ACK
            "error", "wrong", "fail" -> ToneGenerator.TONE_PROP_NACK
            "click", "tap" -> ToneGenerator.TONE_PROP_BEEP
            else -> ToneGenerator.TONE_PROP_BEEP2
        }
        toneGenerator?.startTone(tone, 200)
    }

    fun stopAll() {
        toneGenerator?.stopTone()
    }
}
