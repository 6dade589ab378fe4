/*
 * Wraps one shared speech-evaluation session around the shared RecorderTool. startWebsocketWork()
 * keeps the callback and starts recording. stop() stops the recorder, and disconnect() also drops
 * the callback. The nested data classes hold every score as a nullable integer, so screens must
 * handle missing values.
 */
package com.lorlavio.classroom.utils

/**
 * Plain stand-in for the online speech evaluation engine (read-along / recite / pronunciation
 * scoring over a websocket session). No evaluation service is reachable here: a session records
 * the microphone through [RecorderTool] and delivers no evaluation results; stop() and
 * disconnect() end it. The result types are those the screens read and store.
 */
class CorrectPronunciationSuntone private constructor() {

    fun interface EvaluatorCallback {
        fun onResult(response: EvaluatorSuntoneResponse?)
    }

    data class EvaluatorSuntoneScores(
        val overall: Int? = null,
        val pronunciation: Int? = null
    )

    data class EvaluatorSuntoneWord(
        val word: String? = null,
        /** 0: a character that is scored; others (punctuation) are not. */
        val charType: Int? = null,
        val scores: EvaluatorSuntoneScores? = null
    )

    data class EvaluatorSuntoneResult(
        val overall: Int? = null,
        val pronunciation: Int? = null,
        val fluency: Int? = null,
        val integrity: Int? = null,
        val rhythm: Int? = null,
        val tone: Int? = null,
        var words: List<EvaluatorSuntoneWord?>? = null
    )

    data class EvaluatorSuntoneResponse(
        /** 2: the final result of the session; others are realtime partial results. */
        val status: Int? = null,
        val result: EvaluatorSuntoneResult = EvaluatorSuntoneResult(),
        var audioUrl: String? = null
    )

    private var callback: EvaluatorCallback? = null

    /**
     * The recorder is shared, so if a recording is already running elsewhere, start() returns
     * without making a new file.
     */
    fun startWebsocketWork(isRealtime: Boolean, text: String, language: String?, callback: EvaluatorCallback) {
        this.callback = callback
        RecorderTool.getInstance().start()
    }

    fun stop() {
        // Stops the shared recorder, including a recording that another caller started.
        RecorderTool.getInstance().stop()
    }

    fun disconnect() {
        stop()
        // Cleared after stopping so the caller's callback is no longer held.
        callback = null
    }

    companion object {
        /**
         * Created lazily on the first getInstance() call and kept for the life of the process.
         */
        private val holder by lazy { CorrectPronunciationSuntone() }

        fun getInstance(): CorrectPronunciationSuntone = holder
    }
}
