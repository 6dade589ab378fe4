/*
 * A centered two-button prompt that urges the user to set a grade or a region, with the
 * description chosen by showType. The left button dismisses and then runs onLeftButton; the right
 * button only dismisses.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.SelectGradeRegionTipPopBinding
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lxj.xpopup.core.CenterPopupView

class SelectGradeRegionTip(
    private val mContext: Context, private val showType: SysDictType?,
    private val onLeftButton: () -> Unit
) : CenterPopupView(mContext) {


    override fun getMaxWidth(): Int {
        // The width cap comes from the dp_376 dimension resource, so it scales with screen
        // density.
        return resources.getDimensionPixelSize(R.dimen.dp_376)
    }

    private var binding: SelectGradeRegionTipPopBinding? = null
    override fun onCreate() {
        super.onCreate()
        // The prompt binds contentView, the implementation layout, and not a container child.
        binding = SelectGradeRegionTipPopBinding.bind(contentView)
        binding?.let {
            // For a null or other type the description keeps the text set in the layout.
            when (showType) {
                SysDictType.GRADE -> it.tvDescribe.text = "建议您选择年级，没有年级信息会影响到您的学习体验。"
                SysDictType.CITY -> it.tvDescribe.text = "建议您选择地区，没有地区信息会影响到您的学习体验。"
                else -> Unit
            }
            ClickUtils.applySingleDebouncing(it.tvLeftButton) {
                dismiss()
                // Runs after dismiss, so the callback can open another popup without this one
                // still showing.
                onLeftButton.invoke()
            }
            ClickUtils.applySingleDebouncing(it.tvRightButton) {
                dismiss()
            }
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.select_grade_region_tip_pop
    }
}
