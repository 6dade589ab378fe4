/*
 * Scores speech read aloud against a text by wrapping the iFlytek SpeechEvaluator. setParameter
 * creates the engine on first use and applies a fixed parameter set plus caller overrides.
 * startListening then feeds one prepared audio buffer through start, write and stop. Results come
 * back through this object's own EvaluatorListener methods, which pass them to the callback saved
 * by startListening. The isCompleted flag links the two sides: startListening clears it and only a
 * last onResult or an onError sets it again, so at most one evaluation runs at a time.
 */
package com.lorlavio.classroom.flutter

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.iflytek.cloud.EvaluatorListener
import com.iflytek.cloud.EvaluatorResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechEvaluator
import java.util.concurrent.atomic.AtomicBoolean

class Evaluator(private var context: Context) : EvaluatorListener {

    private var speechEvaluator: SpeechEvaluator? = null
    /**
     * True when no evaluation is running; it starts true so the first startListening may proceed.
     */
    val isCompleted = AtomicBoolean(true)

    /// 携带默认参数
    fun setParameter(parameters: Map<String, String> = mapOf()) {

        // The engine is created only here, so startListening reports an error unless setParameter
        // has already run at least once.
        if (speechEvaluator == null) {
            speechEvaluator = SpeechEvaluator.createEvaluator(context, null)
        }

        val evaluator = speechEvaluator ?: return

        /// 携带默认参数 以及自定义参数
        baseParameters().forEach { entry ->
            evaluator.setParameter(entry.key, entry.value)
        }
        // Caller values are applied after the defaults, so for a key in both maps the caller's
        // value is set last, e.g. passing category replaces read_sentence.
        parameters.forEach { entry ->
            evaluator.setParameter(entry.key, entry.value)
        }
    }


    private fun baseParameters(): Map<String, String> {
        return mapOf(
            "subject" to "ise",
            "plev" to "0",
            "ise_unite" to "1",

            // 返回全部信息
            "rst" to "entirety",
            // 增强音素信息
            "extra_ability" to "syll_phone_err_msg;pitch;multi_dimension",

            // 前端点超时时间
            "vad_bos" to "10000",
            // 后端点超时时间
            "vad_eos" to "10000",
            // 采样率
            "sample_rate" to "16000",

            "result_type" to "xml",

            "category" to "read_sentence",

            "language" to "cn_vip",

            "result_level" to "complete",

            "text_encoding" to "utf-8",

            "speech_timeout" to "60000",
            // 音频通过 writeAudio 写入
            "audio_source" to "-1",
        )
    }


    /// 开始监听
    fun startListening(
        text: String,
        buffer: ByteArray,
        parameters: Map<String, String> = emptyMap(),
        callback: (Result) -> Unit
    ) {
        val evaluator = speechEvaluator
        if (evaluator == null) {
            callback(Result.Error("引擎初始化失败"))
            return
        }

        // While an earlier run is unfinished the call is dropped, and the callback is not invoked.
        if (isCompleted.get() != true) {
            return;
        }

        isCompleted.set(false)
        this.callback = callback

        /// 设置参数
        setParameter(parameters)

        // The whole buffer, expected at the 16000 Hz sample_rate set above, is written in one call
        // and evaluation is stopped right after.
        evaluator.startEvaluating(text, null, this)
        // Blocks the calling thread for 100 ms between starting evaluation and writing the audio.
        Thread.sleep(100)
        evaluator.writeAudio(buffer, 0, buffer.size)
        evaluator.stopEvaluating()
    }

    /**
     * Does not reset isCompleted; the flag returns to true only through onResult or onError.
     */
    fun stopListening() {
        speechEvaluator?.stopEvaluating()
    }


    sealed class Result {
        data class Value(val data: String) : Result()
        /**
         * code holds the engine's error description or a fixed message, not a numeric code.
         */
        data class Error(val code: String) : Result()
    }


    private var callback: ((Result) -> Unit)? = null

    // 开始录音。
    override fun onBeginOfSpeech() {
    }

    // 结束录音。
    override fun onEndOfSpeech() {
        LogUtils.d("onEndOfSpeech")
    }


    /**
     * 评测结果回调。
     *
     * @param results 评测结果。
     * @param isLast  是否最后一条结果。
     */
    override fun onResult(results: EvaluatorResult?, isLast: Boolean) {
        // Partial results are ignored and only the last one is delivered; a null result becomes an
        // empty string.
        if (isLast) {
            val result = results?.resultString ?: ""
            callback?.invoke(Result.Value(result))
            // Set after the callback returns, so a startListening issued from inside the callback
            // is still dropped.
            isCompleted.set(true)
        }
    }


    /**
     * 评测错误回调。
     *
     * @param error 错误码描述。
     */
    override fun onError(error: SpeechError?) {
        callback?.invoke(
            Result.Error(error?.errorDescription ?: "")
        )

        // As in onResult, the flag is reset only after the callback has run.
        isCompleted.set(true)
        if (error != null) {
            LogUtils.d("onError = " + error.errorCode + " " + error.errorDescription)
        }
    }

    /**
     * 音频音量回调。
     *
     * @param volume 音量值。
     * @param data   音频数据。
     */
    override fun onVolumeChanged(volume: Int, data: ByteArray?) {

    }

    /**
     * 扩展用接口。
     */
    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        LogUtils.d("onEvent p0= $eventType p1=$arg1 p2=$arg2 p3=$obj")
    }


}
