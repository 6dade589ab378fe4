/*
 * Captures 16 kHz mono 16-bit PCM from the microphone and passes each chunk to one
 * onRecorderResult callback as a PcmResult. start opens an AudioRecord, sets the atomic
 * isRecording flag and posts a read loop onto a dedicated HandlerThread. The loop keeps reading
 * until that flag clears. stop clears the flag with compareAndSet, queues stop and release of the
 * AudioRecord on the same thread behind the loop, and reports Completed. The companion exposes one
 * shared INSTANCE, so every user of it shares the callback and the recording state.
 */
package com.lorlavio.classroom.flutter

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import java.util.concurrent.atomic.AtomicBoolean

class PcmRecorder {
    private val sampleRate = 16000;
    private val channelConfig = AudioFormat.CHANNEL_IN_MONO
    private val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    /**
     * This flag is shared between the calling thread and the recorder thread. The read loop polls
     * it, and stop needs compareAndSet on it so that only one caller does the teardown.
     */
    private val isRecording = AtomicBoolean(false)
    private var handlerThread: HandlerThread? = null
    private var audioRecord: AudioRecord? = null
    /**
     * The callback runs on whichever thread produced the result. Buffer and read errors come from
     * the recorder thread. Start errors come from the caller of start. Completed comes from the
     * caller of stop, which is the recorder thread when a read error ends the loop.
     */
    var onRecorderResult: ((PcmResult) -> Unit)? = null

    companion object {
        val INSTANCE = PcmRecorder()
    }

    @SuppressLint("MissingPermission")
    fun start() {
        // A call to start while already recording is ignored.
        if (isRecording.get()) return;
        val minBufferSize = AudioRecord.getMinBufferSize(
            sampleRate,
            channelConfig,
            audioFormat
        )
        var bufferSizeInBytes = minBufferSize;
        // getMinBufferSize returns ERROR_BAD_VALUE for unsupported parameters. The fallback then
        // sizes the buffer for 40 ms: 16000 × 2 × 2 × 40 / 1000 = 2560 bytes.
        if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
            val desiredLatencyMs = 40;
            bufferSizeInBytes =
                sampleRate * 2 * 2 * desiredLatencyMs / 1000;
        } else {
            // Otherwise the reported minimum is doubled, so a 1280-byte minimum becomes 2560.
            bufferSizeInBytes *= 2
        }
        try {
            val record = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                channelConfig,
                audioFormat,
                bufferSizeInBytes
            )
            // A constructed AudioRecord can still fail to initialize. In that case code 20006 is
            // reported, isRecording stays false and no thread is started.
            if (record.state != AudioRecord.STATE_INITIALIZED) {
                onRecorderResult?.invoke(PcmResult.Error(20006))
                return;
            }
            record.startRecording()
            // The flag must be true before the loop is posted; if it were not, the loop would exit
            // on its first check.
            isRecording.set(true)
            val thread = HandlerThread("PcmRecorderThread").apply {
                start()
            }
            val handler: Handler = Handler(thread.looper)
            handlerThread = thread;
            // Assigned before posting so the runnable sees the record on its first read.
            audioRecord = record;
            handler.post(recordRunnable)
        } catch (e: IllegalArgumentException) {
            // The AudioRecord constructor throws IllegalArgumentException for rejected parameters.
            // That path reports code 20007 and leaves isRecording false.
            onRecorderResult?.invoke(PcmResult.Error(20007))
        }

    }

    /**
     * Each pass reads up to 4096 bytes into a reused buffer and hands out a copy trimmed to the
     * bytes read, so a listener can keep the array after the next read overwrites it. A zero-byte
     * read just loops again. A negative result (an AudioRecord error code, or -1 when audioRecord
     * is null) is reported, and recording then ends through stop, which clears the flag the loop
     * checks.
     */
    private val recordRunnable = Runnable {
        val buffer = ByteArray(4096)
        while (isRecording.get()) {
            val readBytes = audioRecord?.read(buffer, 0, buffer.size) ?: -1
            if (readBytes > 0) {
                val data = buffer.copyOf(readBytes)
                onRecorderResult?.invoke(PcmResult.Buffer(data))
            } else if (readBytes < 0) {
                onRecorderResult?.invoke(PcmResult.Error(readBytes))
                stop()
            }
        }
    }

    fun stop() {
        // When the plugin and a read error both call stop, only one passes this check and reports
        // Completed; the other returns at once.
        if (!isRecording.compareAndSet(true, false)) return
        // The record is captured now so that the posted release acts on this session's
        // AudioRecord.
        val record = audioRecord
        handlerThread?.let { thread ->
            // Released on the recorder thread once the read loop has returned.
            Handler(thread.looper).post {
                record?.apply {
                    stop()
                    release()
                }
            }
            // quitSafely still runs messages that are already queued, so the release posted above
            // executes before the looper ends.
            thread.quitSafely()
        }
        handlerThread = null
        onRecorderResult?.invoke(PcmResult.Completed)
    }

    /**
     * Buffer carries PCM bytes. Error carries 20006, 20007 or a negative read code. Completed is
     * sent once per successful stop.
     */
    sealed class PcmResult {
        object Completed : PcmResult();
        data class Error(val code: Int) : PcmResult();
        data class Buffer(val data: ByteArray) : PcmResult() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Buffer) return false
                return data == other.data
            }

            override fun hashCode(): Int {
                return data.contentHashCode()
            }
        };
    }
    
}
