// Stand-in for libpag's PAGView (org.libpag), written for this project: PAG animations are drawn by
// libpag's native renderer, which can't load on the JVM. This view draws nothing; it checks that the
// file is there, and a play with a repeat count runs through its listeners at once (start, then end).
package org.libpag

import android.content.Context
import android.util.AttributeSet
import android.view.View

class PAGView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface PAGViewListener {
        fun onAnimationStart(view: PAGView)
        fun onAnimationEnd(view: PAGView)
        fun onAnimationCancel(view: PAGView)
        fun onAnimationRepeat(view: PAGView)
        fun onAnimationUpdate(view: PAGView)
    }

    private val listeners = ArrayList<PAGViewListener>()
    private var playing = false

    /**
     * Stored but never read, so nothing is fitted; libpag's view uses this mode to scale the
     * animation to its bounds.
     */
    var scaleMode: Int = 1

    /** 0 repeats for ever. */
    var repeatCount: Int = 1

    /** Takes "assets://name" or a file path; false when there is no such file. */
    fun setPath(path: String): Boolean {
        return if (path.startsWith(ASSETS)) {
            try {
                context.assets.open(path.removePrefix(ASSETS)).close()
                true
            } catch (e: java.io.IOException) {
                false
            }
        } else java.io.File(path).isFile
    }

    fun addListener(listener: PAGViewListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PAGViewListener) {
        listeners.remove(listener)
    }

    /**
     * onAnimationRepeat and onAnimationUpdate are never called here, while libpag calls them per
     * loop and per frame.
     */
    fun play() {
        playing = true
        listeners.toList().forEach { it.onAnimationStart(this) }
        if (repeatCount > 0) {
            playing = false
            listeners.toList().forEach { it.onAnimationEnd(this) }
        }
    }

    fun stop() {
        if (!playing) return
        playing = false
        listeners.toList().forEach { it.onAnimationCancel(this) }
    }

    private companion object {
        const val ASSETS = "assets://"
    }
}
