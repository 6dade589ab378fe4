/*
 * Shows a row of five playback-speed tabs with the tab for currentSeepId preselected. When the
 * user taps a tab, the popup reports that tab as a speed id through selectSpeedListener and closes
 * itself. The two private converters map speed ids 1..5 to tab indexes 0..4 and back. On dismissal
 * it clears the shared reference in VideoSpeedRatePopManager and then calls onDismissListener.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopVideoSpeedRateBinding
import com.lorlavio.classroom.refactor.core.base.BaseAttachPopupView
import com.lorlavio.classroom.refactor.core.extension.initial

class VideoSpeedRatePop(
    context: Context,
    var currentSeepId: Int = 3,
) : BaseAttachPopupView<PopVideoSpeedRateBinding>(context) {

    /**
     * Receives the chosen speed id (1..5), never the raw tab index.
     */
    var selectSpeedListener: (Int) -> Unit = {}

    var onDismissListener: () -> Unit = {}

    override fun getLayoutId(): Int {
        return R.layout.pop_video_speed_rate
    }

    override fun initView() {
        val selectColor = ContextCompat.getColor(context, R.color.color_ffff8912)
        val unSelectColor = ContextCompat.getColor(context, R.color.white)
        // 渐变指示器颜色
        val gradientColor = ContextCompat.getColor(context, R.color.color_80b3b3b3)

        // 倍速选项
        val items = listOf("0.5X", "0.75X", "1X", "1.5X", "2X")
        mBinding.tabSpeed.itemIsEquWidth = true
        // 初始化倍速标签
        mBinding.tabSpeed.initial(
            items,
            fontSize = 16f,
            textColor = R.color.white,
        )
        mBinding.tabSpeed.setTabLayoutConfig {
            setTabEnableTextColor(true)
            setTabEnableGradientTextSize(false)
            setTabSelectColor(selectColor)
            setTabDeselectColor(unSelectColor)
            // Only the newest entry in selectList is used, and only when select is true, so
            // deselect events send nothing; e.g. tapping "1.5X" (index 3) sends id 4 and then
            // dismisses the popup.
            setOnSelectIndexChange { _, selectList, _, select ->
                selectList.lastOrNull()?.let {
                    if (select) {
                        selectSpeedListener.invoke(indexToSpeedId(it))
                        dismiss()
                    }
                }
            }
        }
        mBinding.tabSpeed.tabIndicator.apply {
            // 背景样式指示器，居中并铺满标签
            indicatorStyle = 4
            indicatorHeight = ViewGroup.LayoutParams.MATCH_PARENT
            indicatorWidth = ViewGroup.LayoutParams.MATCH_PARENT
            indicatorGravity = 4
            // 指示器背景颜色与圆角
            configDrawable {
                gradientSolidColor = gradientColor
                fillRadii(mBinding.tabSpeed.resources.getDimension(R.dimen.dp_10))
            }
        }
        // 开启指示器动画平滑过渡
        mBinding.tabSpeed.tabIndicator.indicatorAnim = true

        // With the default id 3 this gives index 2, so "1X" starts highlighted; id 2 would give
        // index 1, "0.75X".
        val speedIndex = speedIdToIndex(currentSeepId)
        mBinding.tabSpeed.setCurrentItem(speedIndex, true, false)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the reference before notifying the caller means
        // VideoSpeedRatePopManager.isShowing no longer sees this closed popup.
        VideoSpeedRatePopManager.clearPopup()
        onDismissListener.invoke()
    }

    // 倍速 id 1..5 依次对应 0.5X、0.75X、1X、1.5X、2X
    private fun indexToSpeedId(index: Int): Int {
        return when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 3
        }
    }

    /**
     * Unknown ids such as 0, 6 or negatives map to index 2, so the 1X tab is selected.
     */
    private fun speedIdToIndex(speedId: Int): Int {
        return when (speedId) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            else -> 2
        }
    }
}
