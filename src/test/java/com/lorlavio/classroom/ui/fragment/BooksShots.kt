package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lorlavio.classroom.TestSession
import java.io.File

/** Screenshots of the book and study screens (the test class needs @GraphicsMode(NATIVE)). */
object BooksShots {

    /** Draws the windows on screen, the lowest first, into target/screenshots/<name>.png. */
    fun save(name: String) {
        TestSession.settle(600)
        val windows = TestSession.windows().reversed()
        val base = windows.first()
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screenshots/$name.png")
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
