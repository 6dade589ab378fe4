/*
 * Writes a WAV file as a fixed header followed by the unchanged PCM bytes, reading the whole
 * recording into memory.
 */
package com.lorlavio.classroom.utils

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Wraps raw PCM recordings in a 44-byte RIFF/WAVE header so players and the upload accept them.
 */
object PcmToWavConverter {
    fun convert(pcmPath: String, wavPath: String, sampleRate: Int, channelCount: Int, bitDepth: Int) {
        val pcm = File(pcmPath).readBytes()
        // Example: 16 kHz mono 16-bit gives 32000 bytes per second and a block align of 2.
        val byteRate = sampleRate * channelCount * bitDepth / 8
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the
            // data.
            put("RIFF".toByteArray()); putInt(36 + pcm.size); put("WAVE".toByteArray())
            // A format chunk length of 16 and format code 1 mark uncompressed PCM.
            put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(channelCount.toShort())
            putInt(sampleRate); putInt(byteRate); putShort((channelCount * bitDepth / 8).toShort())
            putShort(bitDepth.toShort())
            put("data".toByteArray()); putInt(pcm.size)
        }.array()
        FileOutputStream(wavPath).use {
            it.write(header)
            it.write(pcm)
        }
    }
}
