/*
 * Imitates the photo picker in Robolectric tests. picture makes a one-colour PNG and registers it
 * under a new content URI on the shadow content resolver. pick answers the activity's last
 * start-for-result with those URIs, and shows checks the pixel at a view's centre. Pictures must
 * exist before pick, and pick needs the activity to have started a picker.
 */
package com.lorlavio.classroom

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.abs

/** The phone's photo album, as the system photo picker hands its pictures to the app. */
object Album {
    /**
     * This counter is appended to each URI, so every picture in a run gets a distinct URI; it
     * starts at 1000 and only goes up.
     */
    private var next = 1000

    /** A picture of one colour in the album: its content URI, as the photo picker returns it. */
    fun picture(color: Int): Uri {
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // The bitmap is compressed once, and the supplier hands out a new stream over the same
        // bytes on every open, so the URI can be read more than once.
        val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/${next++}")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver)
            .registerInputStreamSupplier(uri) { ByteArrayInputStream(bytes) }
        return uri
    }

    /** The user picks [pictures] in the picker that [activity] opened last, which returns them to it. */
    fun pick(activity: Activity, vararg pictures: Uri) {
        // Takes the pending start-for-result, so each call uses up one opened picker.
        val opened = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("no picker was opened")
        val result = Intent().apply {
            // The first picture goes both in data and as the clip's first item, with the rest
            // following in clipData, so a reader of either field finds them. An empty pictures
            // array throws NoSuchElementException here.
            data = pictures.first()
            clipData = ClipData.newRawUri(null, pictures.first()).also { clip ->
                pictures.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
            }
        }
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, result)
    }

    /** Whether [view], on screen, shows [color] at its centre (JPEG's small shifts allowed). */
    fun shows(view: View, color: Int): Boolean {
        // A hidden, zero-sized or fully clipped view counts as not showing the colour.
        if (!view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(Rect())) return false
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val seen = bitmap.getPixel(view.width / 2, view.height / 2)
        // Each channel may differ by at most 39: a red of 200 drawn as 230 passes, while 240 does
        // not.
        return abs(Color.red(seen) - Color.red(color)) < 40 && abs(Color.green(seen) - Color.green(color)) < 40 &&
            abs(Color.blue(seen) - Color.blue(color)) < 40
    }
}
