/*
 * Records PCM audio and repeatedly scores all audio captured so far against a reference text.
 * startListening registers a recorder callback that appends chunks under a lock, starts the
 * recorder, and launches a loop that runs once per second and sends the joined chunks to
 * Evaluator; these interim scores arrive as Current events. stopListening stops the recorder and
 * the loop, then runs one last evaluation with category read_chapter, which arrives as a Result
 * event.
 */
package com.lorlavio.classroom.flutter

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 语音评测引擎
 */
class SpeechEvaluator(private val context: Context) {
    var onResult: ((EvaluatorEvent) -> Unit)? = null

    private var isEnd = false
    private val buffers: MutableList<ByteArray> = mutableListOf()
    private val bufferLock = Any()

    private val speechEvaluator = Evaluator(context)
    private val pcmRecorder = PcmRecorder.INSTANCE
    private var text: String = ""
    private val scope = CoroutineScope(Dispatchers.Default)
    private var timerJob: Job? = null

    internal var isEvaluating = false

    fun startListening(text: String, parameters: Map<String, String> = emptyMap()){
        isEnd = false
        this.text = text
        // Drops the previous session's chunks, so the evaluation covers only this session's audio.
        buffers.clear()
        speechEvaluator.setParameter(parameters)
        pcmRecorder.onRecorderResult = { result ->
            when(result){
                is PcmRecorder.PcmResult.Buffer -> synchronized(bufferLock) { buffers.add(result.data) }
                is PcmRecorder.PcmResult.Error -> onResult?.invoke(EvaluatorEvent.Error(result.code))
                else -> {}
            }
        }
        pcmRecorder.start()
        // Evaluate the accumulated audio once per second while recording
        timerJob = scope.launch {
            while (isActive) {
                delay(1000)
                processBuffers()
            }
        }
    }

    private fun processBuffers(parameters: Map<String, String> = emptyMap()){
        // Copies the list under the lock so the recorder callback can keep appending while the
        // chunks are joined; an empty list returns without calling the evaluator.
        val chunks = synchronized(bufferLock) {
            if (buffers.isEmpty()) return
            buffers.toList()
        }
        // The chunks are never removed, so each tick resends the whole recording, e.g. three
        // 3200-byte chunks give a 9600-byte buffer.
        var buffer = ByteArray(0)
        chunks.forEach {
            buffer += it
        }
        speechEvaluator.startListening(text, buffer, parameters){ result ->
            when(result){
                is Evaluator.Result.Error ->{
                    onResult?.invoke(EvaluatorEvent.Error(-1))
                }
                is Evaluator.Result.Value ->{
                    // Only stopListening passes a category, which marks this as the final result.
                    if(parameters["category"] != null) {
                        onResult?.invoke(EvaluatorEvent.Result(result.data))
                    } else {
                        onResult?.invoke(EvaluatorEvent.Current(result.data))
                    }
                }
            }
            isEvaluating = false
        }
    }

    fun stopListening(){
        isEnd = true
        pcmRecorder.stop()
        timerJob?.cancel()
        val parameters = mapOf("category" to "read_chapter")
        // If no evaluation is running, the final one runs at once on the caller's thread;
        // otherwise a loop checks the flag each second.
        if (speechEvaluator.isCompleted.get()) {
            processBuffers(parameters)
        } else {
            // Wait for the running evaluation to finish before the final one
            timerJob = scope.launch {
                while (isActive) {
                    delay(timeMillis = 1000)
                    if (speechEvaluator.isCompleted.get()) {
                        processBuffers(parameters)
                        // Ends the polling loop, so the final evaluation is sent once.
                        timerJob?.cancel()
                    }
                }
            }
        }
    }

    /**
     * Error carries the recorder's code, or -1 when the evaluator fails.
     */
    sealed class EvaluatorEvent {
        data class Current(val result: String) : EvaluatorEvent()
        data class Result(val result: String) : EvaluatorEvent()
        data class Completed(val error: SpeechError) : EvaluatorEvent()
        data class Error(val code: Int) : EvaluatorEvent()
    }

    data class SpeechError(val errorCode: Int, val errorType: String, val errorDesc: String)
}
