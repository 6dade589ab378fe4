/*
 * Records microphone audio to an AAC file in an MPEG-4 container, tracks how many seconds were
 * recorded, and plays recordings back. One shared State value decides which calls take effect:
 * start works only from IDLE, pause only from RECORDING, resume only from PAUSED, and play is
 * refused while a recording is active. Recorded time is measured two ways, by a one-second
 * CountDownTimer that increments elapsedSec and by wall-clock timestamps shifted past pauses, and
 * finishRecord reconciles the two. The callbacks given to start are kept in fields, fired by the
 * timer and by finishRecord, and cleared when the recording ends.
 */
package com.lorlavio.classroom.refactor.utils

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import java.io.File

object RecordManager {
    /** 录音状态 */
    private enum class State {
        IDLE,           // 空闲（未录音/未播放）
        RECORDING,      // 录音中
        PAUSED,         // 手动暂停（可恢复）
        PAUSED_MAX,     // 达到最大时长暂停（不可恢复）
        PLAYING         // 播放中
    }

    /**录音结果数据类**/
    data class RecordResult(
        val path: String,
        val duration: Int,
        var isPlaying: Boolean = false)

    /**录音时长不足异常**/
    class RecordTooShortException(var realDuration: Int) : Exception("Record too short: ${realDuration}s")

    /**录音暂停不支持异常**/
    class RecordPauseNotSupportedException : Exception("Current Android version does not support pause/resume (requires >= Android 7.0)")

    // ========== 全局变量 ==========
    private var mediaRecorder: MediaRecorder? = null
    /**
     * Non-null only between a successful play() and the next releasePlayerInternal().
     */
    private var mediaPlayer: MediaPlayer? = null

    // 默认录音最大时长
    private var maxDurationSec = 60
    // 默认录音最小时长
    private var minDurationSec = 1
    private var state: State = State.IDLE

    private var startTime = 0L
    /**
     * Set by pause; resume uses it to shift startTime, and finishRecord uses it as the end time
     * when stopped while paused.
     */
    private var pauseStartTime = 0L
    /**
     * Counts timer ticks spent in RECORDING and is kept across pause and resume, so startTimer
     * only counts down the seconds still allowed; start, resetForReRecord and releaseInternal
     * reset it to 0.
     */
    private var elapsedSec = 0
    private var timer: CountDownTimer? = null
    /**
     * Stays set after finishRecord so playCurrent and getCurrentRecordFilePath can reach the last
     * take; only resetForReRecord and releaseInternal clear it.
     */
    private var outputPath: String? = null

    // ========== 回调 ==========
    private var onTickCallback: ((Int) -> Unit)? = null // 每秒回调
    private var onFinishedCallback: ((RecordResult) -> Unit)? = null    // 完成回调
    private var onErrorCallback: ((Throwable) -> Unit)? = null  // 错误回调
    private var onMaxDurationReachedCallback: (() -> Unit)? = null  // 最大时长回调

    // ========== 录音main core ==========
    /**
     * 开始录音
     * [context] 上下文
     * [maxDuration] 最大录音时长
     * [minDuration] 最小录音时长
     * [onTick] 每秒回调
     * [onFinished] 录制成功回调
     * [onError] 录制过程错误回调
     * [onMaxDurationReached] 达到最大时长回调
     */
    @Synchronized
    fun start(
        context: Context,
        maxDuration: Int = 60,
        minDuration: Int = 1,
        onTick: ((Int) -> Unit)? = null,
        onFinished: ((RecordResult) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null,
        onMaxDurationReached: (() -> Unit)? = null
    ) {
        // A second start while recording, paused or playing is ignored without any error callback.
        if (state != State.IDLE) return
        // A maximum of 0 or less becomes 1 second, and a negative minimum becomes 0, which accepts
        // a recording of any length.
        maxDurationSec = maxDuration.coerceAtLeast(1)
        minDurationSec = minDuration.coerceAtLeast(0)
        // Callbacks are stored before the try block so a failure during recorder setup can still
        // reach onError.
        onTickCallback = onTick
        onFinishedCallback = onFinished
        onErrorCallback = onError
        onMaxDurationReachedCallback = onMaxDurationReached
        elapsedSec = 0
        // This wall-clock start is compared in finishRecord; resume() moves it forward by the
        // time spent paused.
        startTime = System.currentTimeMillis()

        try {
            val outputFile = createOutputFile(context)
            outputPath = outputFile.absolutePath

            mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(128000)
                setAudioSamplingRate(44100)
                setOutputFile(outputPath)
                prepare()
                start()
            }

            // State changes only after start succeeded, so a failed setup never leaves RECORDING
            // behind.
            state = State.RECORDING
            startTimer()
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorCallback?.invoke(e)
            // Runs after the error callback because it clears every callback, outputPath and the
            // timer, and returns the state to IDLE.
            releaseInternal()
        }
    }

    @Synchronized
    fun pause() {
        if (state != State.RECORDING) return
        try {
            // Android 7.0+ 支持暂停
            mediaRecorder?.pause()
            pauseStartTime = System.currentTimeMillis()
            state = State.PAUSED
            // Cancelling the timer freezes elapsedSec while paused; resume starts a new timer for
            // the remaining seconds.
            timer?.cancel()
            timer = null
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorCallback?.invoke(e)
            // 暂停异常直接停止录音
            finishRecord()
        }
    }

    @Synchronized
    fun resume() {
        when (state) {
            State.PAUSED -> {
                try {
                    mediaRecorder?.resume()
                    // Example: start at 0 ms, pause at 10000, resume at 30000; startTime becomes
                    // 20000, so at 35000 the wall-clock length is 15 s.
                    startTime += System.currentTimeMillis() - pauseStartTime
                    state = State.RECORDING
                    startTimer()
                } catch (e: Exception) {
                    e.printStackTrace()
                    onErrorCallback?.invoke(e)
                    finishRecord()
                }
            }
            // Any state other than PAUSED and PAUSED_MAX makes resume do nothing.
            State.PAUSED_MAX -> {
                // 达到最大时长后不允许恢复，提示错误
                onErrorCallback?.invoke(IllegalStateException("Reached max duration, cannot resume recording."))
            }
            else -> {}
        }
    }

    @Synchronized
    fun stop() {
        when (state) {
            // stop() does not end playback; stopPlay() does.
            State.IDLE, State.PLAYING -> return
            else -> finishRecord()
        }
    }

    /**
     * 判断录音是否正在录音
     * 返回值：是否正在录音
     */
    fun isRecording(): Boolean = state == State.RECORDING

    // ========== 工具方法 ==========
    /**
     * 创建录音文件
     * [context] 上下文
     */
    private fun createOutputFile(context: Context): File {
        // getExternalFilesDir returns null when external storage is unavailable, so the app cache
        // directory is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: context.cacheDir
        if (!dir.exists()) dir.mkdirs()
        // The millisecond timestamp gives each start a new file; earlier files are not removed
        // here.
        val fileName = "record_${System.currentTimeMillis()}.m4a"
        return File(dir, fileName)
    }
    /**
     定时器启动
     */
    private fun startTimer() {
        timer?.cancel()
        // Example: maximum 60 and elapsedSec 25 after a pause gives a 35000 ms countdown ticking
        // every 1000 ms.
        val remain = (maxDurationSec - elapsedSec).coerceAtLeast(0)
        // If the tick count already reached the maximum, the recording is finished at once instead
        // of starting a timer.
        if (remain <= 0) {
            handleMaxDurationReached()
            return
        }
        timer = object : CountDownTimer(remain * 1000L, 1000L) {
            // The first tick fires as soon as the timer starts, before any second has passed.
            private var firstTick = true

            override fun onTick(millisUntilFinished: Long) {
                if (firstTick) {
                    firstTick = false
                    return
                }
                // Ticks arriving after a pause or after finishing are ignored, so elapsedSec only
                // grows while recording.
                if (state == State.RECORDING) {
                    elapsedSec++
                    val tickSec = elapsedSec.coerceAtMost(maxDurationSec)
                    onTickCallback?.invoke(tickSec)
                    if (elapsedSec >= maxDurationSec) {
                        handleMaxDurationReached()
                    }
                }
            }

            override fun onFinish() {
                // The countdown ends once all remaining seconds have passed, so the maximum is
                // reached here unless onTick has already set the state to IDLE.
                if (state == State.RECORDING) {
                    handleMaxDurationReached()
                }
            }
        }.start()
    }

    /**
     * 达到最大时长时调用
     */
    @Synchronized
    private fun handleMaxDurationReached() {
        // elapsedSec is forced to the maximum before the final tick callback and finishRecord, so
        // both report exactly the limit.
        timer?.cancel()
        timer = null
        elapsedSec = maxDurationSec
        onTickCallback?.invoke(elapsedSec)
        // This fires before finishRecord, that is, before onFinished and before the callbacks are
        // cleared.
        onMaxDurationReachedCallback?.invoke()
        // 达到最大时长直接自动停止录音
        if (state == State.RECORDING || state == State.PAUSED || state == State.PAUSED_MAX) {
            finishRecord()
        }
    }

    /**
     录制完成,生成录音文件
     */
    @Synchronized
    private fun finishRecord() {
        timer?.cancel()
        timer = null
        // Stopping while paused ends the span at the pause moment, so the paused time is not
        // counted.
        val endTime = if (state == State.PAUSED) pauseStartTime else System.currentTimeMillis()
        // Integer division truncates, so 4.9 s becomes 4.
        val realDuration = ((endTime - startTime) / 1000L).coerceAtLeast(0L).toInt()
        // The reported length is the larger of the tick count and the wall-clock seconds since
        // start, capped at the maximum. Paused spans are excluded from the wall-clock time, so
        // 10 s recorded, a 20 s pause and 5 s more gives 15.
        val recordDuration = maxOf(elapsedSec, realDuration).coerceAtMost(maxDurationSec)
        // A local copy is used, so the failure branch below can drop the path without changing
        // outputPath.
        var path = outputPath

        try {
            mediaRecorder?.apply {
                try {
                    stop()
                } catch (e: RuntimeException) {
                    // 文件损坏或时长太短时stop会崩溃
                    path?.let { runCatching { File(it).delete() } }
                    path = null
                } finally {
                    // reset and release run whether or not stop threw.
                    reset()
                    release()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorCallback?.invoke(e)
        } finally {
            mediaRecorder = null
            // The state returns to IDLE even if releasing the recorder threw.
            state = State.IDLE
        }

        // Example: minimum 1, stopped after 0.8 s with no ticks, gives recordDuration 0, so the
        // file is deleted and onError receives RecordTooShortException(0).
        if (path.isNullOrEmpty() || recordDuration < minDurationSec) {
            if (!path.isNullOrEmpty()) runCatching { File(path!!).delete() }
            onErrorCallback?.invoke(RecordTooShortException(recordDuration))
            clearRecordCallbacks()
            return
        }
        onFinishedCallback?.invoke(RecordResult(path!!, recordDuration))
        // Clearing here means onFinished or the too-short error fires at most once per recording.
        clearRecordCallbacks()
    }

    // ========== for play() ==========
    /**
     播放当前录音
     [onCompleted] 播放完成回调
     [onError] 播放过程错误回调
     */
    @Synchronized
    fun playCurrent(
        onCompleted: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        val path = outputPath
        if (path.isNullOrEmpty()) {
            onError?.invoke(IllegalStateException("No recording file to play"))
            return
        }
        play(path, onCompleted, onError)
    }

    /**
     播放指定录音文件
     [path] 录音文件路径
     [onCompleted] 播放完成回调
     [onError] 播放过程错误回调
     */
    @Synchronized
    fun play(
        path: String,
        onCompleted: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // 录音中禁止播放
        if (state == State.RECORDING || state == State.PAUSED || state == State.PAUSED_MAX) {
            onError?.invoke(IllegalStateException("Please stop recording before playing"))
            return
        }
        // Any earlier playback is released first, so a new play call replaces it, even when the
        // file check below fails.
        releasePlayerInternal()
        if (!File(path).exists()) {
            onError?.invoke(IllegalStateException("Record file not found: $path"))
            return
        }
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                prepare()
                start()
                // Setting PLAYING makes start return early, so no recording can begin during
                // playback.
                state = State.PLAYING
                setOnCompletionListener {
                    state = State.IDLE
                    onCompleted?.invoke()
                    releasePlayerInternal()
                }
                setOnErrorListener { _, what, extra ->
                    state = State.IDLE
                    onError?.invoke(IllegalStateException("MediaPlayer error: what=$what, extra=$extra"))
                    releasePlayerInternal()
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Covers failures in setDataSource, prepare or start, for example an unreadable file.
            state = State.IDLE
            onError?.invoke(e)
            releasePlayerInternal()
        }
    }

    @Synchronized
    fun stopPlay() {
        releasePlayerInternal()
        // Only PLAYING goes back to IDLE, so calling this during a recording leaves the recorder
        // state untouched.
        if (state == State.PLAYING) state = State.IDLE
    }
    /**
     播放器内部释放资源
     */
    private fun releasePlayerInternal() {
        mediaPlayer?.apply {
            try {
                // A failing stop is ignored so reset and release still run.
                if (isPlaying) stop()
            } catch (_: Exception) {
            }
            reset()
            release()
        }
        mediaPlayer = null
    }

    // ========== for re-record ==========
    /**
     重置录音状态
     */
    @Synchronized
    fun resetForReRecord() {
        // Discards the current take without calling finishRecord, so neither onFinished nor a
        // too-short error is reported.
        timer?.cancel()
        timer = null
        if (state == State.RECORDING || state == State.PAUSED || state == State.PAUSED_MAX) {
            try {
                mediaRecorder?.apply {
                    try { stop() } catch (_: Exception) { } finally { reset(); release() }
                }
            } catch (_: Exception) {
            } finally {
                mediaRecorder = null
            }
        }
        if (state == State.PLAYING) {
            releasePlayerInternal()
        }
        // 删除老录音文件
        outputPath?.let { runCatching { File(it).delete() } }
        outputPath = null
        state = State.IDLE
        elapsedSec = 0
        clearRecordCallbacks()
    }

    /**
     内部释放资源
     */
    @Synchronized
    private fun releaseInternal() {
        try {
            // Used after a failed start; unlike resetForReRecord it leaves any created file on
            // disk.
            mediaRecorder?.apply { reset(); release() }
        } catch (_: Exception) {
        }
        mediaRecorder = null
        releasePlayerInternal()
        timer?.cancel()
        timer = null
        state = State.IDLE
        elapsedSec = 0
        outputPath = null
        clearRecordCallbacks()
    }

    /**
     * 清除录音相关回调
     */
    private fun clearRecordCallbacks() {
        // After this, the next recording must pass its callbacks to start again.
        onTickCallback = null
        onFinishedCallback = null
        onErrorCallback = null
        onMaxDurationReachedCallback = null
    }

    /**
     工具：获取音频文件时长（秒）
     [filePath] 音频文件路径
     */
    fun getAudioDurationSec(filePath: String?): Int {
        // Null, empty or unreadable paths give 0.
        if (filePath.isNullOrEmpty()) return 0
        return try {
            val mp = MediaPlayer()
            mp.setDataSource(filePath)
            mp.prepare()
            // Milliseconds are truncated to whole seconds: 2999 ms gives 2.
            val duration = mp.duration / 1000
            mp.release()
            duration
        } catch (e: Exception) {
            0
        }
    }

    /**
     获取当前录音文件路径
     */
    @Synchronized
    fun getCurrentRecordFilePath(): String?  {
        // Still returns the last path after finishRecord, until resetForReRecord or
        // releaseInternal clears it.
        return outputPath
    }

    /**
     获取当前录音逻辑时长
     */
    @Synchronized
    fun getCurrentLogicDuration(): Int{
        // This is the tick count, not wall-clock time, so it excludes pauses and can lag the real
        // length by up to a second.
        return elapsedSec
    }
}
