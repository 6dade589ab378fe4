/*
 * Click handler for a stop-after-N-tracks option: it resets the time options, shows the count
 * label, writes count-based stop settings into the popup's cache, marks the count list as selected
 * and turns the timer switch on.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.view.View

internal class StopNumClickListener(
    private val pop: EdificationSettingBottomPop,
    private val num: Int
) : ((View) -> Unit) {
    override fun invoke(it: View) {
        pop.initStopTime()
        // Counts 0 and 1 both show a fixed word instead of the number.
        pop.mBinding.tvLastTime.text = "${if (num == 1 || num == 0) "本" else num}首 后停止播放"
        pop.settingCache?.also { settingCache ->
            settingCache.stopMode = 1
            settingCache.stopNum = num
            // With repeat on, each track counts repeatNum times, so num 3 with repeatNum 2 gives
            // remainingNum 6; a null repeatNum counts as 1.
            settingCache.remainingNum =
                if (pop.settingCache?.openRepeatNum == false) num else (num * (pop.settingCache?.repeatNum
                    ?: 1))
        }
        pop.initStopNum(isSelected = true)
        // The change callback is called here only when the switch is already on; otherwise the
        // click just turns the switch on below.
        if (pop.mBinding.switchTime.isChecked) {
            pop.onStopChangeListener()
        }
        pop.mBinding.switchTime.isChecked = true
    }
}
