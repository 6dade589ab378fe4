/*
 * Maps book item types and directory levels to title icons and shows them beside a title view. The
 * two factory methods pick a local drawable and return null when there is neither a drawable nor a
 * non-blank URL. bind then toggles the image, shifts the title's start margin, and loads through
 * Glide, preferring the URL and keeping the drawable as a fallback.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams

import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.utils.dp

object BookDetailNewTitleIconHelper {
    /**
     * Type matching is case-sensitive; an unknown type still gives an icon when iconUrl is
     * non-blank, for example resId null with that URL.
     */
    fun resource(type: String?, iconUrl: String? = null): BookDetailNewTitleIcon? {
        val resId = when (type) {
            "DICTATION" -> R.drawable.ic_book_wordlisten_new
            "SCHULTE" -> R.drawable.ic_book_schulte_new
            "ENGLISH_DICTATION" -> R.drawable.ic_books_en_dictation_new
            "audio" -> R.drawable.ic_audio_matching_new
            "directory" -> R.drawable.ic_first_directory_new
            "pointReading", "pointReadingBook", "pointReadingBookV2" -> R.drawable.ic_point_read_new
            "question" -> R.drawable.ic_question_matching_new
            "resource" -> R.drawable.ic_book_resource_matching_new
            "video" -> R.drawable.ic_video_mathing_new
            else -> null
        }
        if (resId == null && iconUrl.isNullOrBlank()) return null
        return BookDetailNewTitleIcon(resId, iconUrl)
    }

    fun pointDirectory(level: Int, iconUrl: String? = null): BookDetailNewTitleIcon? {
        // Only level 0 gets the directory drawable; deeper levels depend on iconUrl alone.
        val resId = R.drawable.ic_read_mulu_new.takeIf { level == 0 }
        if (resId == null && iconUrl.isNullOrBlank()) return null
        return BookDetailNewTitleIcon(resId, iconUrl)
    }

    fun bind(imageView: ImageView, titleView: TextView, icon: BookDetailNewTitleIcon?, iconSpacingDp: Int = 6) {
        // A null icon counts as no icon.
        val hasIcon = icon?.resId != null || icon?.url?.isNotBlank() == true
        imageView.isVisible = hasIcon
        // The margin appears only with an icon, so a hidden image leaves no gap; it is 6 dp by
        // default.
        titleView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = if (hasIcon) iconSpacingDp.dp else 0
        }
        if (!hasIcon) {
            // Clearing cancels any pending Glide load, so a late remote image cannot reappear in a
            // reused view.
            Glide.with(imageView).clear(imageView)
            imageView.setImageDrawable(null)
            return
        }
        val url = icon?.url
        if (url.isNullOrBlank()) {
            Glide.with(imageView).clear(imageView)
            // resId is set here, because hasIcon held while the URL is blank.
            imageView.setImageResource(icon?.resId ?: 0)
        } else {
            // If the remote load fails, Glide shows the local drawable instead.
            Glide.with(imageView).load(url).error(icon?.resId).into(imageView)
        }
    }
}
