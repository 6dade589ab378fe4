/*
 * Lists search results by library name and colours every case-insensitive occurrence of the
 * current keyword. The keyword is read at bind time. updateSearchKeyword therefore changes the
 * highlighting only for rows bound after it is called.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.PageAppDocumentLibraryData
import com.lorlavio.classroom.databinding.DataCenterSearchResourceItemBinding
import java.util.regex.Pattern

class DataCenterSearchAdapter(
    val mContext: Context,
    private var searchKeyword: String?
) : BaseViewBindingAdapter<PageAppDocumentLibraryData.Record, DataCenterSearchResourceItemBinding>() {

    override fun convert(
        holder: ViewBindingHolder<DataCenterSearchResourceItemBinding>,
        item: PageAppDocumentLibraryData.Record
    ) {
        // A null name or keyword becomes an empty string, and an empty keyword leaves the text
        // unstyled.
        holder.viewBinding.tvSearchResult.text = highlightSearchText(item.libraryName ?: "", searchKeyword ?: "")
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): DataCenterSearchResourceItemBinding {
        return DataCenterSearchResourceItemBinding.inflate(inflater, parent, false)
    }

    /**
     * Each match gets its own colour span over [start, end). For "Math math" and keyword "math",
     * the spans cover 0–4 and 5–9.
     */
    private fun highlightSearchText(fullText: String, keyword: String): SpannableString {
        val spannable = SpannableString(fullText)
        // Without this early return, an empty pattern would match a zero-length range at every
        // index. Blank keywords made only of spaces are skipped as well.
        if (keyword.isBlank()) return spannable

        // 使用正则表达式进行不区分大小写的匹配
        val pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(fullText)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // A fresh span is created for each match, because setting the same span object again
            // on a Spannable moves it instead of adding a second range.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_ffff8912
                    )
                ),  // 设置高亮颜色
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    // 方法：更新关键词
    fun updateSearchKeyword(newKeyword: String?) {
        // Only the stored keyword is replaced. Rows already on screen keep their old highlights
        // until they are rebound.
        searchKeyword = newKeyword
    }
}
