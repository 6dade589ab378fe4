// Stand-in for RichText (com.zzhoujay.richtext), written for this project: renders HTML into a
// TextView with android.text.Html; pictures are fetched into the cache directory on a background
// thread and the text is rendered again once they are there.
package com.zzhoujay.richtext

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

class RichText private constructor(private val html: String?) {

    private var autoPlay = false

    /** GIFs are shown as still pictures here, so this is only kept. */
    fun autoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

    fun into(textView: TextView) {
        shown[textView] = html
        render(textView)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun render(textView: TextView) {
        val dir = cacheDir ?: File(textView.context.cacheDir, "richText").also { cacheDir = it }
        val missing = ArrayList<String>()
        val getter = Html.ImageGetter { source ->
            val file = File(dir, source.hashCode().toString())
            if (file.length() > 0) picture(textView, file) else { missing.add(source); null }
        }
        textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY, getter, null)
        if (missing.isEmpty()) return
        val owner = textView.context
        loader.execute {
            dir.mkdirs()
            var fetched = false
            for (source in missing) {
                val file = File(dir, source.hashCode().toString())
                try {
                    URL(source).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                    fetched = true
                } catch (e: Exception) {
                    file.delete()
                }
            }
            main.post {
                if (fetched && owner !in cleared && shown[textView] == html) render(textView)
            }
        }
    }

    private fun picture(textView: TextView, file: File): Drawable? {
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        val drawable = BitmapDrawable(textView.resources, bitmap)
        val room = textView.width - textView.paddingLeft - textView.paddingRight
        val width = if (room in 1 until bitmap.width) room else bitmap.width
        drawable.setBounds(0, 0, width, bitmap.height * width / bitmap.width)
        return drawable
    }

    companion object {
        private val shown = java.util.WeakHashMap<TextView, String?>()
        private val loader = Executors.newSingleThreadExecutor()
        private val main = Handler(Looper.getMainLooper())
        private val cleared = java.util.Collections.newSetFromMap(java.util.WeakHashMap<Any, Boolean>())
        private var cacheDir: File? = null

        @JvmStatic
        fun initCacheDir(context: Context) {
            cacheDir = File(context.cacheDir, "richText")
        }

        @JvmStatic
        fun from(html: String?) = RichText(html)

        /** Pictures still loading for views of [tag] (their activity) are not put in any more. */
        @JvmStatic
        fun clear(tag: Any) {
            cleared.add(tag)
        }
    }
}
