/*
 * Presents a bottom popup with two three-column grids, one of grades and one of versions, each
 * allowing a single choice. The choice is tracked by the isSelect flag on the caller's own
 * SysDictItem objects. initView first pads the root above the navigation bar. It then moves each
 * list's flag to its starting item, fills the grids, and wires taps so that a new choice moves the
 * flag. Confirm reads the flagged items and passes their values and names to onConfirmListener.
 * showSelectGradeCommonPop constructs the popup, lets the caller attach the listener, and shows
 * it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.PopSelectGradeCommonBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.ui.dlsitem.CommonGradeDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.CommonVersionDslItem
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.utils.AppSystemUtils

// Walks the ContextWrapper chain up to the hosting Activity, or null if there is none.
internal fun Context.findActivity(): Activity? {
    var cur = this
    while (true) {
        // For an Application context, the walk steps to its base, which is not a wrapper, and so
        // returns null.
        when (cur) {
            is Activity -> return cur
            is ContextWrapper -> cur = cur.baseContext
            else -> return null
        }
    }
}

fun showSelectGradeCommonPop(
    context: Context,
    grades: List<SysDictItem>,
    versions: List<SysDictItem>,
    selectGradeId: String?,
    selectVolume: String,
    defaultVolume: String,
    popup: (SelectGradeCommonPop) -> Unit
) {
    val pop = SelectGradeCommonPop(context, grades, versions, selectGradeId, selectVolume, defaultVolume)
    popup(pop)
    // The popup may grow to the full screen height and moves up when a keyboard opens.
    pop.showT(
        moveUpToKeyboard = true,
        maxHeight = ScreenUtils.getScreenHeight(),
    )
}

class SelectGradeCommonPop(
    context: Context,
    val grades: List<SysDictItem>,
    val versions: List<SysDictItem>,
    val selectGradeId: String?,
    val selectVolume: String,
    val defaultVolume: String
) : BaseBottomPopupView<PopSelectGradeCommonBinding>(context) {

    /**
     * Receives the flagged grade's value, which is null when no grade is flagged. It then receives
     * the grade name, version value and version name, each of which is empty when nothing is
     * flagged.
     */
    var onConfirmListener: ((String?, String, String, String) -> Unit) =
        { _: String?, _: String, _: String, _: String -> }

    override fun initView() {
        updateBottomInset()

        mBinding.imgClose.click { dismiss() }

        //阶段
        mBinding.rvGrade.apply {
            //设置布局管理器
            applyGridLayoutManager(3)
            //初始化默认的间隔线
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        resources.getDimensionPixelSize(R.dimen.dp_12),
                        resources.getDimensionPixelSize(R.dimen.dp_16),
                        false
                    )
                )
            }

            //选中默认的项
            val selectGrade = grades.find { it.isSelect }
            // Only the first flagged item is cleared. Because the flags live on the caller's
            // objects, a flag left over from an earlier popup over the same list is reset here.
            selectGrade?.isSelect = false
            // With no grade id given, the grade from the user profile is preselected. If no item
            // matches, no grade starts flagged.
            if (selectGradeId.isNullOrEmpty()) {
                grades.find { it.itemValue == ConfigHelper.userDetailInfo?.gradeId }?.isSelect =
                    true
            } else {
                grades.find { it.itemValue == selectGradeId }?.isSelect = true
            }

            //更新数据
            append<CommonGradeDslItem>(grades) {
                // Keeps a single choice: unflag the current item, flag the tapped one, then redraw
                // the whole grid.
                onSelectedListener = { item ->
                    grades.find { it.isSelect }?.isSelect = false
                    item.isSelect = true
                    this@apply.dslAdapter.notifyDataChanged()
                }
            }
        }

        //版本
        mBinding.rvVersion.apply {
            //设置布局管理器
            applyGridLayoutManager(3)
            //初始化默认的间隔线
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        resources.getDimensionPixelSize(R.dimen.dp_12),
                        resources.getDimensionPixelSize(R.dimen.dp_16),
                        false
                    )
                )
            }

            //选中默认的项
            val selectVersion = versions.find { it.isSelect }
            selectVersion?.isSelect = false
            // An empty selectVolume falls back to defaultVolume; for example, "" and "A" flag the
            // item whose itemValue is "A".
            if (selectVolume.isNotEmpty()) {
                versions.find { it.itemValue == selectVolume }?.isSelect = true
            } else {
                versions.find { it.itemValue == defaultVolume }?.isSelect = true
            }

            //更新数据
            append<CommonVersionDslItem>(versions) {
                onSelectedListener = { item ->
                    versions.find { it.isSelect }?.isSelect = false
                    item.isSelect = true
                    this@apply.dslAdapter.notifyDataChanged()
                }
            }
        }

        //确定
        mBinding.tvConfirm.click {
            // The selection is read at tap time, so it reflects every tap made after the grids
            // were filled.
            onConfirmListener.invoke(
                grades.find { it.isSelect }?.itemValue,
                grades.find { it.isSelect }?.itemName ?: "",
                versions.find { it.isSelect }?.itemValue ?: "",
                versions.find { it.isSelect }?.itemName ?: "",
            )
            dismiss()
        }
    }


    /**
     * Adds the navigation bar height to the root's existing bottom padding. For example, 16 px of
     * padding and a 48 px bar give 64 px. The padding is left unchanged when there is no Activity
     * or the height is zero or less.
     */
    private fun updateBottomInset() {
        val activity = context.findActivity() ?: return
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(activity)
        if (navigationBarHeight <= 0) {
            return
        }
        mBinding.root.setPadding(
            mBinding.root.paddingLeft,
            mBinding.root.paddingTop,
            mBinding.root.paddingRight,
            mBinding.root.paddingBottom + navigationBarHeight
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_select_grade_common
    }
}
