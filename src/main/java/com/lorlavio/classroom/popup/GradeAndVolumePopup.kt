/*
 * A bottom popup that lets the user pick one grade and one volume from two dictionary lists and
 * returns the choice through onConfirm. The choice is kept in each SysDictItem's isSelect flag.
 * initView sets the flags from gradeId and volumeId, binds each list to its own RecyclerView of
 * CurseVolumeDslItem rows, and the row click handlers change the flags. The confirm button reads
 * the flags back, so the lists passed in are changed and keep their marks after the popup closes.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.PopGradeVolumeBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.ui.dslitem.CurseVolumeDslItem
import com.lorlavio.classroom.utils.AppSystemUtils

/**
 * 选择年级和册的弹窗
 */
class GradeAndVolumePopup(
    context: Context,
    private val gradeList: ArrayList<SysDictItem>,
    private val volumeList: ArrayList<SysDictItem>,
    private val gradeId: String?,
    private val volumeId: String?
) : BaseBottomPopupView<PopGradeVolumeBinding>(context) {

    // 确认回调，参数为选中的年级（可能为空）和册
    var onConfirm: (grade: SysDictItem?, volume: SysDictItem) -> Unit = { _, _ -> }

    /**
     * Order: the navigation bar inset is applied first, then each section is filled, and the
     * buttons are wired last.
     */
    override fun initView() {
        updateBottomInset()

        if (gradeList.isListEmpty()) {
            mBinding.rvGrade.makeGone()
        } else {
            mBinding.rvGrade.makeVisible()
            gradeList.forEach {
                // Every flag is reset first, so marks left from an earlier use of the same list
                // objects are cleared. A grade is marked only when its itemValue equals gradeId.
                it.isSelect = it.itemValue == gradeId
            }
            // When gradeId is null or empty, no grade is marked, so a confirm without tapping a
            // grade passes null as grade.
            if (gradeList.none { it.isSelect } && gradeList.isNotEmpty()) {
                // 仅在传入了年级 id 但没有匹配项时默认选中第一个
                if (!gradeId.isNullOrEmpty()) {
                    gradeList.first().apply {
                        isSelect = true
                    }
                }
            }
            mBinding.rvGrade.run {
                applyStaggeredGridLayoutManager(3)
                // On the first page the adapter is emptied before the list is applied, so rows
                // from earlier data are not kept.
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }
                // With pageIndex 1 this is 0, and pageSize Int.MAX_VALUE lets that single page
                // hold the whole grade list.
                val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                val alwaysEnableLoadMoreIndex = -1
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = Int.MAX_VALUE
                    updateDataList = gradeList
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(CurseVolumeDslItem::class.java, oldItem) {
                            (this as CurseVolumeDslItem).itemActionListener = { index ->
                                gradeList.forEach {
                                    // Clearing every flag before setting the tapped index keeps a
                                    // single grade selected. notifyDataChanged then redraws the
                                    // rows from the flags.
                                    it.isSelect = false
                                }
                                gradeList[index].isSelect = true
                                this@run.dslAdapter.notifyDataChanged()
                            }
                        }
                    }
                    if (alwaysEnableLoadMoreIndex != -1) {
                        isAlwaysEnableLoadMore = alwaysEnableLoadMoreIndex < gradeList.size
                    }
                }
                // A list of 6 grades gives 6 < Int.MAX_VALUE, so noLoadMore is true and the
                // adapter is put in the no-more state.
                noLoadMore = gradeList.size < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (pageIndex == 1) {
                    scrollToPosition(0)
                }
            }
        }

        // An empty volume list hides the whole llVolume container, while an empty grade list hides
        // only rvGrade.
        if (volumeList.isListEmpty()) {
            mBinding.llVolume.makeGone()
        } else {
            mBinding.llVolume.makeVisible()
            volumeList.forEach {
                it.isSelect = it.itemValue == volumeId
            }
            // Unlike grades, the first volume is marked here whatever volumeId is. For example, a
            // null or unmatched volumeId selects item 0, so a non-empty volume list always gives a
            // volume at confirm.
            if (volumeList.none { it.isSelect } && volumeList.isNotEmpty()) {
                volumeList.first().apply {
                    isSelect = true
                }
            }
            mBinding.rvVolume.run {
                applyStaggeredGridLayoutManager(3)
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }
                val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                val alwaysEnableLoadMoreIndex = -1
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = Int.MAX_VALUE
                    updateDataList = volumeList
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(CurseVolumeDslItem::class.java, oldItem) {
                            (this as CurseVolumeDslItem).itemActionListener = { index ->
                                volumeList.forEach {
                                    it.isSelect = false
                                }
                                volumeList[index].isSelect = true
                                this@run.dslAdapter.notifyDataChanged()
                            }
                        }
                    }
                    if (alwaysEnableLoadMoreIndex != -1) {
                        isAlwaysEnableLoadMore = alwaysEnableLoadMoreIndex < volumeList.size
                    }
                }
                noLoadMore = volumeList.size < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (pageIndex == 1) {
                    scrollToPosition(0)
                }
            }
        }

        // Cancel closes the popup without calling onConfirm.
        mBinding.imgCancel.click {
            dismiss()
        }

        // The result is whichever items have isSelect set at tap time, first match in list order.
        mBinding.tvConfirm.click {
            val grade = gradeList.firstOrNull {
                it.isSelect
            }
            val volume = volumeList.firstOrNull {
                it.isSelect
            }
            // volume is null only when volumeList has no marked item, for example when it is
            // empty. The tap then does nothing and the popup stays open.
            if (volume != null) {
                onConfirm(grade, volume)
                dismiss()
            }
        }
    }

    /**
     * Raises the root's bottom padding by the navigation bar height so the content sits above the
     * bar.
     */
    private fun updateBottomInset() {
        val activity = context.findActivity() ?: return
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(activity)
        // Without an activity or a positive bar height, the padding stays unchanged.
        if (navigationBarHeight <= 0) {
            return
        }
        // The height is added to the existing bottom padding, so 16 px from the layout plus a 48
        // px bar gives 64 px.
        mBinding.root.setPadding(
            mBinding.root.paddingLeft,
            mBinding.root.paddingTop,
            mBinding.root.paddingRight,
            mBinding.root.paddingBottom + navigationBarHeight
        )
    }

    /**
     * The layout resource this popup supplies to its base class.
     */
    override fun getLayoutId(): Int = R.layout.pop_grade_volume

}
