/*
 * Binds each pronunciation answer to one row of a list. The row shows its 1-based position and the
 * list total, both padded to two digits. When `readStatus` is 1 and `scoreDetails` holds JSON, the
 * JSON is parsed into `EvaluatorSuntoneResponse`, which supplies the overall, fluency, integrity
 * and pronunciation figures and one word chip per word in the flexbox. Otherwise the row shows the
 * hotspot text. Chip backgrounds, triangles and the overall score colour come from two helpers
 * that share the 85 and 50 thresholds. Any exception during binding is printed and swallowed, so
 * the row keeps whatever was set before the failure.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.PointReadAnswer
import com.lorlavio.classroom.databinding.CorrectPronunciationPopItemBinding
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone
import com.lihang.ShadowLayout

class CorrectPronunciationPopAdapter(val mContext: Context) :
    BaseViewBindingAdapter<PointReadAnswer, CorrectPronunciationPopItemBinding>() {
    /**
     * Inflated with `attachToRoot` false so the RecyclerView can attach the row itself.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): CorrectPronunciationPopItemBinding {
        return CorrectPronunciationPopItemBinding.inflate(inflater, parent, false)
    }

    override fun createBaseViewHolder(view: View): ViewBindingHolder<CorrectPronunciationPopItemBinding> {
        // Narrows the base holder to the binding type that `convert` expects, relying on the base
        // class creating a `ViewBindingHolder`.
        return super.createBaseViewHolder(view) as ViewBindingHolder<CorrectPronunciationPopItemBinding>
    }

    override fun convert(holder: ViewBindingHolder<CorrectPronunciationPopItemBinding>, item: PointReadAnswer) {
        try {
            // `bindingAdapterPosition` is 0-based, so 1 is added for display: position 2 becomes 3
            // and shows as "03". `NO_POSITION` (-1) would show as "00".
            val pos = holder.bindingAdapterPosition + 1
            val positionStr = if (pos < 10) "0$pos" else pos.toString()
            // Padding stops at two digits: 7 items gives "07", 12 gives "12" and 100 gives "100".
            val sizeStr = if (data.size < 10) "0${data.size}" else data.size.toString()
            holder.viewBinding.tvSerialNumber.text = positionStr
            holder.viewBinding.tvTotalNumber.text = "/$sizeStr"
            // Recycled rows still hold word chips from the item they showed before, so the chips
            // are cleared before any new ones are added.
            holder.viewBinding.flexboxContainer.removeAllViews()
            // Only `readStatus` 1 shows the evaluation. A value of 1 with null or empty
            // `scoreDetails` changes no visibility, so the row keeps the visibilities of its
            // previous bind.
            if (item.readStatus == 1) {
                if (!item.scoreDetails.isNullOrEmpty()) {
                    holder.viewBinding.tvHotspotText.visibility = View.GONE
                    holder.viewBinding.slPointAudio.visibility = View.VISIBLE
                    holder.viewBinding.llPronunciationEvaluate.visibility = View.VISIBLE
                    holder.viewBinding.flexboxContainer.visibility = View.VISIBLE
                    holder.viewBinding.slPointAudio.visibility = View.VISIBLE
                    holder.viewBinding.tvEvaluateScore.visibility = View.VISIBLE
                    holder.viewBinding.tvReadStatus.visibility = View.GONE
                    holder.viewBinding.animationView.setAnimation("lottie/audio_animation.json")
                    // The animation is reloaded on every bind, and only an item whose `playStatus`
                    // is 1 plays it; any other value stops a recycled view's animation.
                    if (item.playStatus == 1) {
                        holder.viewBinding.animationView.playAnimation()
                    } else {
                        holder.viewBinding.animationView.cancelAnimation()
                    }
                    // Malformed JSON or a missing `result` throws here or below, and the catch at
                    // the end of the method absorbs it.
                    val suntoneResponse = GsonUtils.fromJson(
                        item.scoreDetails,
                        CorrectPronunciationSuntone.EvaluatorSuntoneResponse::class.java
                    )
                    // A null overall counts as 0, which shows "0分" in the lowest colour band.
                    val overall = suntoneResponse.result.overall ?: 0
                    holder.viewBinding.tvEvaluateScore.text = "${overall}分"
                    holder.viewBinding.tvEvaluateScore.setTextColor(getScoreBackgroundColor(overall))
                    holder.viewBinding.tvFluency.text = "${suntoneResponse.result.fluency}%"
                    holder.viewBinding.tvIntegrity.text = "${suntoneResponse.result.integrity}%"
                    holder.viewBinding.tvPronunciation.text = "${suntoneResponse.result.pronunciation}%"

                    // Adds one inflated chip per word, in response order. A null `words` list adds
                    // no chips.
                    suntoneResponse.result?.words?.forEach { wordScore ->
                        val itemView = LayoutInflater.from(mContext).inflate(
                            R.layout.layout_word_score_item,
                            holder.viewBinding.flexboxContainer, false
                        )
                        val tvScore: TextView = itemView.findViewById(R.id.tv_score)
                        val triangle: AppCompatImageView = itemView.findViewById(R.id.ic_score_triangle)
                        // A null pronunciation score hides both the number and the triangle, but
                        // the chip background is still coloured as if the score were 0.
                        val score = wordScore?.scores?.pronunciation
                        val visibility: Int = if (score == null) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        tvScore.visibility = visibility
                        tvScore.text = score?.toString() ?: ""
                        val tvScoreWord: TextView = itemView.findViewById(R.id.tv_word)
                        tvScoreWord.text = wordScore?.word
                        val scoreShadowLayout: ShadowLayout = itemView.findViewById(R.id.sl_score_bg)
                        scoreShadowLayout.setLayoutBackground(getScoreBackgroundColor(score ?: 0))

                        val visibilityTriangle: Int = if (score == null) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        triangle.visibility = visibilityTriangle
                        // Same value as `score`, with null mapped to 0 so the triangle lookup
                        // always gets an Int.
                        val scoreValue = wordScore?.scores?.pronunciation ?: 0
                        triangle.setImageResource(getScoreBackgroundTriangle(scoreValue))
                        holder.viewBinding.flexboxContainer.addView(itemView)
                    }
                }
            } else {
                // This branch covers every `readStatus` other than 1, including null. It hides all
                // evaluation views and shows the hotspot text instead.
                holder.viewBinding.slPointAudio.visibility = View.GONE
                holder.viewBinding.llPronunciationEvaluate.visibility = View.GONE
                holder.viewBinding.tvHotspotText.visibility = View.VISIBLE
                holder.viewBinding.tvHotspotText.text = item.hotspotText
                holder.viewBinding.flexboxContainer.visibility = View.GONE
                holder.viewBinding.tvReadStatus.visibility = View.VISIBLE
                holder.viewBinding.slPointAudio.visibility = View.GONE
                holder.viewBinding.tvEvaluateScore.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Binding failures do not reach RecyclerView; they only appear in the log.
            e.printStackTrace()
        }
    }

    /**
     * Bands are 85 and above, 50 to 84, and below 50. For example, 85 takes the first colour, 84
     * the second and 49 the third.
     */
    private fun getScoreBackgroundColor(score: Int): Int {
        return when {
            score >= 85 -> ContextCompat.getColor(mContext, R.color.color_FF2ACF6E)
            score >= 50 -> ContextCompat.getColor(mContext, R.color.color_FFFFA431)
            else -> ContextCompat.getColor(mContext, R.color.color_FFFF554C)
        }
    }

    /**
     * Uses the same thresholds as `getScoreBackgroundColor`, so a chip and its triangle always
     * fall in the same band; changing one without the other breaks that match.
     */
    private fun getScoreBackgroundTriangle(score: Int): Int {
        return when {
            score >= 85 -> R.drawable.ic_blue_triangle
            score >= 50 -> R.drawable.ic_orange_triangle
            else -> R.drawable.ic_red_triangle
        }
    }

}
