/*
 * Singleton that records PCM into a new cache file on each start() and forwards each buffer to the
 * stream callback. start() sets the result handler before starting the recorder. Buffers are
 * written and forwarded, errors are reported, and Completed closes the file. stop() stops the
 * recorder and also closes the file, so whichever comes first closes it.
 */
package com.lorlavio.classroom.utils

import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream

/**
 * Records the microphone (16 kHz mono 16-bit PCM, through [PcmRecorder]) into a file of the cache
 * folder, passing each buffer to the stream callback as well; getRecordedAudioPath() gives the
 * file of the last recording.
 */
class RecorderTool private constructor() {
    interface AudioStreamCallback {
        fun onData(data: ByteArray)
        fun onError(error: String)
    }

    private val recorder = PcmRecorder()
    private var callback: AudioStreamCallback? = null
    private var output: FileOutputStream? = null
    private var recordedPath: String? = null

    fun setAudioStreamCallback(callback: AudioStreamCallback?) {
        this.callback = callback
    }

    fun start() {
        // A second start() while recording is ignored and keeps the current file.
        if (recorder.isRecording()) return
        val file = File(Utils.getApp().cacheDir, "record_${System.currentTimeMillis()}.pcm")
        val stream = FileOutputStream(file)
        output = stream
        // Set before recording begins, so it names the new file even if the recorder then fails to
        // start.
        recordedPath = file.absolutePath
        recorder.onRecorderResult = { result ->
            when (result) {
                is PcmRecorder.PcmResult.Buffer -> {
                    // Writes through the captured stream, not the output field, so late buffers go
                    // to their own file; write errors are dropped.
                    runCatching { stream.write(result.data) }
                    callback?.onData(result.data)
                }
                is PcmRecorder.PcmResult.Error -> callback?.onError("record error ${result.code}")
                PcmRecorder.PcmResult.Completed -> runCatching { stream.close() }
            }
        }
        recorder.start()
        if (!recorder.isRecording()) {
            // The recorder did not start, so the empty file's stream is closed at once.
            runCatching { stream.close() }
            output = null
        }
    }

    fun stop() {
        recorder.stop()
        runCatching { output?.close() }
        output = null
    }

    fun isRecording(): Boolean = recorder.isRecording()

    fun getLastErrorCode(): Int? = recorder.lastErrorCode

    fun getRecordedAudioPath(): String? = recordedPath

    companion object {
        private val holder by lazy { RecorderTool() }

        fun getInstance(): RecorderTool = holder
    }
}
