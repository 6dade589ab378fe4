// Stand-in for Luban (top.zibin.luban), written for this project: compresses pictures with the
// platform's Bitmap APIs (sampled down until the long side is at most 1280 px, saved as JPEG at
// quality 80 in the cache) on a background thread; a picture under ignoreBy KB is passed on as it is.
package top.zibin.luban

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.InputStream
import java.util.concurrent.Executors

class Luban private constructor(private val context: Context) {

    private val sources = ArrayList<Any>()
    private var ignoreKb = 100
    private var byIndex: OnCompressListener? = null
    private var bySource: OnNewCompressListener? = null

    /** Files, paths or content/file uris. */
    fun load(list: List<*>) = apply { list.filterNotNullTo(sources) }

    fun ignoreBy(kb: Int) = apply { ignoreKb = kb }

    fun setCompressListener(listener: OnCompressListener) = apply { byIndex = listener }

    fun setCompressListener(listener: OnNewCompressListener) = apply { bySource = listener }

    fun launch() {
        val main = Handler(Looper.getMainLooper())
        sources.forEachIndexed { index, source ->
            main.post { byIndex?.onStart(); bySource?.onStart() }
            worker.execute {
                val name = source.toString()
                try {
                    val out = compress(source)
                    main.post { byIndex?.onSuccess(index, out); bySource?.onSuccess(name, out) }
                } catch (e: Throwable) {
                    main.post { byIndex?.onError(index, e); bySource?.onError(name, e) }
                }
            }
        }
    }

    private fun open(source: Any): InputStream = when (source) {
        is File -> source.inputStream()
        is Uri -> if (source.scheme == null || source.scheme == "file") File(source.path!!).inputStream()
            else context.contentResolver.openInputStream(source) ?: throw java.io.IOException("cannot open $source")
        else -> File(source.toString()).inputStream()
    }

    private fun compress(source: Any): File {
        val original = (source as? File) ?: (source as? String)?.let { File(it) }
        if (original != null && original.length() in 1..ignoreKb * 1024L) return original
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(source).use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IllegalArgumentException("not a picture: $source")
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = open(source).use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
            ?: throw IllegalArgumentException("not a picture: $source")
        val dir = File(context.cacheDir, "luban_disk_cache").apply { mkdirs() }
        val out = File(dir, "${System.currentTimeMillis()}_${(Math.random() * 1000).toInt()}.jpg")
        // EXIF orientation is not applied before saving, so a photo stored sideways with an
        // orientation tag stays sideways in this JPEG, whereas the library rotates by that tag.
        // The quality is also 80 here, where the library's engine uses 60.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        if (original != null && original.length() in 1 until out.length()) {
            out.delete()
            return original
        }
        return out
    }

    companion object {
        private const val MAX_SIDE = 1280
        private val worker = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun with(context: Context) = Luban(context)
    }
}
