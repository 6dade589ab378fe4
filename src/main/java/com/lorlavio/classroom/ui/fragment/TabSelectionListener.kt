/*
 * Restyles the custom views of a TabLayout's tabs as the selection changes, using the tab position
 * to index both the classify data and the title list. A selected tab gets 18sp bold text in the
 * highlight colour, or its full-size selected image, and plays its Lottie indicator. An unselected
 * tab returns to 14sp normal text, or a scaled-down default image, with its indicator hidden and
 * paused. Both lists need an entry for every tab position.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Typeface
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.google.android.material.tabs.TabLayout

/**
 * 自定义 Tab 选中监听器（实时更新样式）
 */
internal class TabSelectionListener(
    private val datas: List<BooksRankClassifyInfo>,
    private val tabTitles: List<String>,
    private val owner: BookResourceDetailFragment
) : TabLayout.OnTabSelectedListener {

    // Tab 选中时触发
    override fun onTabSelected(tab: TabLayout.Tab) {
        // 自定义 Tab 布局
        tab.customView?.let { customView ->
            val tvTitle = customView.findViewById<AppCompatTextView>(R.id.tab_text)
            val ivIcon = customView.findViewById<AppCompatImageView>(R.id.iv_tab_icon)
            tvTitle.textSize = 18f
            // Passing the current typeface keeps its family and only adds the bold style.
            tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
            tvTitle.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.color_ffff8912))
            // An image takes precedence over text. INVISIBLE hides the title while it still
            // occupies its layout space, and its text is cleared.
            if (!datas[tab.position].selectedImage.isNullOrBlank()) {
                tvTitle.visibility = View.INVISIBLE
                tvTitle.text = ""
                ivIcon.makeVisible()
                Glide.with(ivIcon).load(datas[tab.position].selectedImage)
                    .apply(RequestOptions().downsample(DownsampleStrategy.AT_MOST)).into(ivIcon)
                // Scale is reset because the unselected state shrinks image tabs to 0.7777778; for
                // example, a 36px icon is drawn at 28px when unselected and at 36px here.
                ivIcon.scaleX = 1f
                ivIcon.scaleY = 1f
            } else {
                tvTitle.visibility = View.VISIBLE
                ivIcon.makeGone()
                // Without an image, the plain title at the same position is shown, and the icon is
                // removed from layout.
                tvTitle.text = tabTitles[tab.position]
            }
            val tabIndicator = customView.findViewById<LottieAnimationView>(R.id.tab_indicator)
            tabIndicator.makeVisible()
            tabIndicator.playAnimation()
        }
    }

    // Tab 取消选中时触发
    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.let {
            val tvTitle = it.findViewById<AppCompatTextView>(R.id.tab_text)
            val ivIcon = it.findViewById<AppCompatImageView>(R.id.iv_tab_icon)
            tvTitle.textSize = 14f
            // A null typeface with NORMAL resets to the default family and drops the bold style
            // set on selection.
            tvTitle.setTypeface(null, Typeface.NORMAL)
            tvTitle.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.color_d9000000))
            // This branch mirrors selection but uses the default image, so each tab can have
            // separate selected and unselected artwork.
            if (!datas[tab.position].defaultImage.isNullOrBlank()) {
                tvTitle.visibility = View.INVISIBLE
                tvTitle.text = ""
                ivIcon.makeVisible()
                Glide.with(ivIcon).load(datas[tab.position].defaultImage)
                    .apply(RequestOptions().downsample(DownsampleStrategy.AT_MOST)).into(ivIcon)
                ivIcon.scaleX = 0.7777778f
                ivIcon.scaleY = 0.7777778f
            } else {
                tvTitle.visibility = View.VISIBLE
                ivIcon.makeGone()
                tvTitle.text = tabTitles[tab.position]
            }
            val tabIndicator = it.findViewById<LottieAnimationView>(R.id.tab_indicator)
            tabIndicator.makeGone()
            // Hiding alone would let the animation keep running off screen, so it is also paused
            // until the tab is selected again.
            tabIndicator.pauseAnimation()
        }
    }

    // Tab 再次点击时触发
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
