/*
 * Receives the minutes chosen in a PlayStopTimePicker and applies them to the popup as a
 * time-based stop. Values of 10, 20, 30 or 60 go through the matching preset option's own click
 * handling. Any other value clears the time and count selections, stores the minutes in
 * settingCache with stopMode 0, highlights the custom option showing that value and turns the
 * timer switch on.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.util.TypedValue
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.makeVisible

internal class StopTimeSelectListener(
    private val pop: EdificationSettingBottomPop,
    private val picker: PlayStopTimePicker
) : ((Int) -> Unit) {
    override fun invoke(minutes: Int) {
        // Preset values trigger the matching button's click instead of repeating its state changes
        // here.
        when (minutes) {
            10 -> pop.mBinding.llStop10.performClick()
            20 -> pop.mBinding.llStop20.performClick()
            30 -> pop.mBinding.llStop30.performClick()
            60 -> pop.mBinding.llStop60.performClick()
            else -> {
                pop.initStopTime()
                pop.initStopNum(isSelected = false)
                pop.mBinding.tvLastTime.text = "${minutes}分钟 后停止播放"
                pop.settingCache?.stopTime = minutes
                // The remaining time is kept in seconds, so 15 minutes stores 900.
                pop.settingCache?.remainingTime = minutes * 60
                pop.settingCache?.stopMode = 0
                pop.mBinding.llStopCustom.setBackgroundResource(R.drawable.shape_bg_theme_max)
                pop.mBinding.tvCustomTime.setTextColor(picker.context.color(R.color.white))
                pop.mBinding.tvCustomTime.text = pop.settingCache?.stopTime.toString()
                pop.mBinding.tvCustomTime.makeVisible()
                pop.mBinding.tvCustomText.setTextColor(picker.context.color(R.color.white))
                // The size is applied as pixels, taken from the dimension resource that
                // getDimension returns already scaled.
                pop.mBinding.tvCustomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, picker.context.resources.getDimension(R.dimen.sp_10))
                // As with count stops, the change callback runs here only if the switch was
                // already on.
                if (pop.mBinding.switchTime.isChecked) {
                    pop.onStopChangeListener()
                }
                pop.mBinding.switchTime.isChecked = true
            }
        }
    }
}
