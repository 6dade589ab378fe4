/*
 * A bottom popup lets the user choose a playback speed from a seek bar with ticks. Each seek
 * update turns the label of the current tick into a factor through getSpeedFactor. That factor
 * goes straight into ConfigHelper.playerSpeedFactor, so the speed changes while the user drags and
 * there is no confirm step.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.PointReadSpeedPopBinding
import com.lorlavio.classroom.utils.getSpeedFactor
import com.lxj.xpopup.core.BottomPopupView
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * @description ：点读倍速
 */
class PointReadSpeedPop(context: Context) : BottomPopupView(context) {

    private var binding: PointReadSpeedPopBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = PointReadSpeedPopBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.apply {
            indicatorSeekbar.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    // The tick label is converted here, not the raw progress value.
                    ConfigHelper.playerSpeedFactor = getSpeedFactor(seekParams.tickText)
                }

                // The touch start and stop callbacks are left empty because every update is
                // already applied in onSeeking.
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                }
            })
            // Debouncing ignores quick repeat taps on the close control.
            ClickUtils.applySingleDebouncing(slSetClose) { dismiss() }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.point_read_speed_pop
}
