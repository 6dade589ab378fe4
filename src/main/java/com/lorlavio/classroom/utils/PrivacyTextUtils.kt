/*
 * Fills a TextView with an agreement sentence made of a string resource and three coloured,
 * clickable agreement titles joined by '、'. Tapping a title sends its PrivacyType to a callback
 * that the caller supplies. Both public builders use commonPrivacyAgreement, which calls
 * setHighlightText once per title. That helper styles each title and appends it to a shared
 * SpannableStringBuilder. Because every step appends at the builder's end, the order of the calls
 * decides the order of the visible text.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R

//设置阅读子协议、
object PrivacyTextUtils {

    /**
     * Places the three titles between the privacy_agreement_start and privacy_agreement_end
     * resources.
     */
    fun buildClickableText(
        context: Context,
        textView: TextView,
        @ColorRes highlightColor: Int = R.color.color_ffff8912,
        clickActions: (PrivacyType) -> Unit
    ) {

        val spannableStringBuilder =
            SpannableStringBuilder(context.resources.getString(R.string.privacy_agreement_start))

        // This must run after the start text and before the end text, because the titles are
        // appended at the builder's current end.
        commonPrivacyAgreement(context, highlightColor, spannableStringBuilder, clickActions)

        spannableStringBuilder.append(context.resources.getString(R.string.privacy_agreement_end))

        // Without LinkMovementMethod, taps on the ClickableSpan would never reach onClick.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableStringBuilder

        // A transparent highlight hides the background that the TextView would otherwise paint
        // over a pressed link.
        textView.highlightColor = ContextCompat.getColor(context, R.color.transparent)
    }

    /**
     * Appends the titles in a fixed order: service agreement, privacy policy, then children's
     * policy. A '、' separates them, and none follows the last.
     */
    private fun commonPrivacyAgreement(
        context: Context,
        @ColorRes highlightColor: Int,
        spannableStringBuilder: SpannableStringBuilder,
        clickActions: (PrivacyType) -> Unit
    ) {

        val spannableUser = SpannableString("《示例课堂用户服务协议》")
        setHighlightText(
            spannableUser,
            context,
            highlightColor,
            spannableStringBuilder,
            PrivacyType.DBJ_SERVICE_AGREEMENT,
            clickActions
        )
        spannableStringBuilder.append("、")
        val spannablePrivacyPolicy = SpannableString("《示例课堂隐私政策》")
        setHighlightText(
            spannablePrivacyPolicy,
            context,
            highlightColor,
            spannableStringBuilder,
            PrivacyType.DBJ_AGREEMENT,
            clickActions
        )
        spannableStringBuilder.append("、")
        val spannableChildrenPrivacy = SpannableString("《儿童隐私政策》")
        setHighlightText(
            spannableChildrenPrivacy,
            context,
            highlightColor,
            spannableStringBuilder,
            PrivacyType.CHILDREN_AGREEMENT,
            clickActions
        )
    }

    private fun setHighlightText(
        spannableUser: SpannableString,
        context: Context,
        @ColorRes highlightColor: Int,
        spannableStringBuilder: SpannableStringBuilder,
        type: PrivacyType,
        clickActions: (PrivacyType) -> Unit
    ) {
        // Both spans run from 0 to the title's length, for example 0..12 for the twelve-character
        // first title. With EXCLUSIVE_EXCLUSIVE, text added at either edge, such as the following
        // '、', is not covered.
        spannableUser.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                clickActions(type)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Removes the default link underline but keeps the rest of the styling applied by
                // super.
                ds.isUnderlineText = false
            }

        }, 0, spannableUser.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableUser.setSpan(
            ForegroundColorSpan(highlightColor),
            0,
            spannableUser.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Appending a SpannableString carries its spans into the builder, so each title keeps its
        // own click target and colour.
        spannableStringBuilder.append(spannableUser)
    }

    /**
     * Uses the same three titles as buildClickableText, but places them after the single
     * login_privacy_agreement resource with no closing text.
     */
    fun loginPrivacyAgreement(
        context: Context,
        textView: TextView,
        @ColorRes highlightColor: Int = R.color.color_ffff8912,
        clickActions: (PrivacyType) -> Unit
    ) {
        val spannableStringBuilder =
            SpannableStringBuilder(context.resources.getString(R.string.login_privacy_agreement))
        commonPrivacyAgreement(context, highlightColor, spannableStringBuilder, clickActions)

        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannableStringBuilder
        textView.highlightColor = ContextCompat.getColor(context, R.color.transparent)
    }
}
