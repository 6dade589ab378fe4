package com.lorlavio.classroom

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File

/** Screenshots of the audio, video and poem screens: every shown window, drawn bottom up, to target/screenshots/[name].png. */
object MediaShots {
    fun shot(name: String) {
        TestSession.settle(1500)
        val windows = TestSession.windows().reversed()
        val base = windows.first()
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in windows) {
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screenshots/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
