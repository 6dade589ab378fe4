package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * "Get ready" countdown before reading aloud: shows 3, 2, 1 under its title, one a second, plays
 * the start sound when started, then calls the finish block.
 */
class CustomCountdownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val title = TextView(context).apply {
        text = "准备开始"
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        gravity = Gravity.CENTER
    }
    private val number = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 64f)
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
    }
    private var soundUrl: String? = null
    private var player: MediaPlayer? = null
    private var timer: CountDownTimer? = null
    private var onFinish: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(number)
    }

    fun setTitleTextColor(@ColorRes color: Int) {
        val c = ContextCompat.getColor(context, color)
        title.setTextColor(c)
        number.setTextColor(c)
    }

    fun setSound(url: String?) {
        soundUrl = url
    }

    fun onFinish(block: () -> Unit) {
        onFinish = block
    }

    fun start(seconds: Int = 3) {
        stop()
        number.text = seconds.toString()
        soundUrl?.let { url ->
            player = runCatching {
                MediaPlayer().apply {
                    setDataSource(url)
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }
            }.getOrNull()
        }
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                number.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() {
                this@CustomCountdownView.onFinish?.invoke()
            }
        }.start()
    }

    fun stop() {
        timer?.cancel()
        timer = null
        player?.release()
        player = null
    }
}
