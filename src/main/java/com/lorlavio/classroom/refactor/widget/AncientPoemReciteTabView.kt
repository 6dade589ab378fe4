/*
 * A single tab item that shows a title over a Lottie highlight animation. The init block sets the
 * title's width limits, loads the animation at its first frame and hides it. Callers then switch
 * the highlight with onSelectLottie and onUnSelectLottie, and can restyle the title through
 * updateTextView.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemAncientPoemReciteTabBinding
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setWidth

/**
 * AncientPoemReciteTabView
 */
class AncientPoemReciteTabView @JvmOverloads constructor(
    context: Context,
    private val centerHorizontal: Boolean = false,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * 视图绑定
     */
    private val binding = ItemAncientPoemReciteTabBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The root is stretched to the parent's width only when centerHorizontal is set; otherwise
        // it keeps the width from the inflated layout.
        if (centerHorizontal) {
            binding.root.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The title may not be wider than the screen minus the dp_30 dimension. For example, on a
        // 1080 px screen with dp_30 at 90 px, the limit is 990 px.
        binding.tvTabTitle.maxWidth = ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.dp_30)
        binding.lottieView.also {
            it.setAnimation(R.raw.tab_animation)
            it.repeatCount = 0
            it.progress = 0f
            // The animation starts gone and becomes visible only when onSelectLottie is first
            // called.
            it.makeGone()
        }
    }


    fun setTitle(title: String) {
        binding.tvTabTitle.text = title
    }


    /**
     * 亮起动画
     */
    fun onSelectLottie(block: (LottieAnimationView) -> Unit = {}) {
        binding.lottieView.apply {
            makeVisible()
            progress = 0f
            playAnimation()
        }.also(block)
    }

    /**
     * 灭灯
     */
    fun onUnSelectLottie(block: (LottieAnimationView) -> Unit = {}) {
        binding.lottieView.apply {
            cancelAnimation()
            progress = 0f
            // Unselecting uses invisible rather than gone, so the animation view keeps its layout
            // space after it has been shown once.
            makeInVisible()
        }.also(block)
    }

    fun updateTextView(block: (AppCompatTextView) -> Unit) {
        binding.tvTabTitle.apply(block)
    }
}
