/*
 * Captures 16 kHz mono 16-bit PCM from the microphone and streams it to one callback. start()
 * builds and starts an AudioRecord, then posts a read loop onto a new HandlerThread that runs
 * while the shared isRecording flag is set. The loop emits copied Buffer chunks, or an Error and
 * then stop() on a negative read. stop() clears the flag, releases the recorder, quits the thread
 * and emits Completed; start() failures go to the callback and lastErrorCode instead of being
 * thrown.
 */
package com.lorlavio.classroom.utils

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import com.lorlavio.classroom.refactor.core.utils.Logger
import java.util.concurrent.atomic.AtomicBoolean

class PcmRecorder {
    private val TAG = javaClass.name

    sealed class PcmResult {
        data class Buffer(val data: ByteArray) : PcmResult() {
            override fun hashCode(): Int {
                return data.contentHashCode()
            }
        }

        data class Error(val code: Int) : PcmResult()
        object Completed : PcmResult()
    }

    private var handlerThread: HandlerThread? = null
    private var audioRecord: AudioRecord? = null
    private val sampleRate = 16000
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    private val isRecording = AtomicBoolean(false)
    /**
     * Set by each start() failure and by negative read results; nothing here resets it to null.
     */
    var lastErrorCode: Int? = null
        private set

    /**
     * Runs on the caller's thread for start() errors and external stop() calls, but on the
     * recorder thread for buffers, read errors and the Completed that follows them.
     */
    var onRecorderResult: ((result: PcmResult) -> Unit)? = null
    fun isRecording(): Boolean {
        return isRecording.get()
    }

    fun start() {
        if (isRecording.get()) return
        val minSize =
            AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        // The fallback gives 16000 * 2 * 2 * 40 / 1000 = 2560 bytes; otherwise the reported
        // minimum is doubled, e.g. 1280 becomes 2560.
        val bufferSize = when (minSize) {
            // Fallback when the device rejects the configuration: 40 ms of audio
            AudioRecord.ERROR_BAD_VALUE ->
                sampleRate * 2 * 2 * 40 / 1000

            else -> minSize * 2
        }
        try {
            val candidate = AudioRecord(
                MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, audioFormat, bufferSize
            )
            // A constructed recorder can still be unusable; then the candidate is released and
            // start() returns before any thread exists, leaving isRecording false.
            val audioRecord = when (candidate.state) {
                AudioRecord.STATE_INITIALIZED -> candidate
                else -> {
                    lastErrorCode = 20006
                    onRecorderResult?.invoke(PcmResult.Error(20006))
                    runCatching { candidate.release() }
                    this.audioRecord = null
                    return
                }
            }

            audioRecord.startRecording()
            val handlerThread = HandlerThread("PcmRecorderThread")
            handlerThread.start()
            val handler = Handler(handlerThread.looper)
            // Assigned before posting so the loop reads this recorder from its first pass.
            this.handlerThread = handlerThread
            this.audioRecord = audioRecord
            // The flag must be true before posting, or the loop's first check would end it at
            // once.
            isRecording.set(true)
            handler.post(recordRunnable)
        } catch (e: IllegalArgumentException) {
            lastErrorCode = 20007
            onRecorderResult?.invoke(PcmResult.Error(20007))
            runCatching { this.audioRecord?.release() }
            this.audioRecord = null
            return
        } catch (e: SecurityException) {
            lastErrorCode = 20008
            onRecorderResult?.invoke(PcmResult.Error(20008))
            runCatching { this.audioRecord?.release() }
            this.audioRecord = null
            return
        }
        Logger.i(TAG, "start success")
    }

    fun stop() {
        if (!isRecording.get()) return
        isRecording.set(false)
        audioRecord?.run {
            if (state == AudioRecord.STATE_INITIALIZED && recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                stop()
                release()
            }
        }
        handlerThread?.quitSafely()
        handlerThread = null
        onRecorderResult?.invoke(PcmResult.Completed)
        Logger.i(TAG, "stop success")
    }

    private val recordRunnable = Runnable {
        // One scratch buffer is reused; each emitted Buffer gets its own copy trimmed to
        // bytesRead, e.g. a 1280-byte read yields a 1280-byte array.
        val buffer = ByteArray(4096)
        while (isRecording.get()) {
            val bytesRead = audioRecord?.read(buffer, 0, buffer.size) ?: -1
            // Local copy so the null check and the call see the same callback.
            val onRecorderResult = onRecorderResult
            if (bytesRead > 0 && onRecorderResult != null) {
                onRecorderResult.invoke(PcmResult.Buffer(buffer.copyOf(bytesRead)))
            } else if (bytesRead < 0) {
                lastErrorCode = bytesRead
                onRecorderResult?.invoke(PcmResult.Error(bytesRead))
                // stop() clears the flag, so the loop ends after this pass; a zero-byte read just
                // loops again.
                stop()
            }
        }
    }

    companion object {
        val INSTANCE = PcmRecorder()
    }

}
