/*
 * Shows a bottom popup with a three-column grid of dictionary items for picking one relation.
 * initView marks the item whose itemValue matches selectRelation, loads every item into the
 * adapter as one page, and lets each item's click move the selection. The picked value is kept in
 * currentSelectRelation and passed to onSelectListener only on confirm. Selection is stored in the
 * isSelect flags of the passed-in SysDictItem objects, so those objects are changed in place.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.PopSelectRelationBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.ui.dlsitem.StudentRelationDslItem
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration

class SelectRelationPop(context: Context, var list: List<SysDictItem>, var selectRelation: Int) :
    BaseBottomPopupView<PopSelectRelationBinding>(context) {

    /**
     * Stays null until an item with a numeric itemValue is selected; confirm then calls no
     * listener.
     */
    private var currentSelectRelation: Int? = null
    var onSelectListener: (Int) -> Unit = {}
    override fun initView() {
        mBinding.tvCancel.click {
            dismiss()
        }
        mBinding.tvConfirm.click {
            // For example, itemValue "3" yields 3 here and the listener receives 3; a null value
            // skips the callback but still dismisses.
            currentSelectRelation?.apply {
                onSelectListener.invoke(this)
            }
            dismiss()
        }
        mBinding.rvRelation.apply {
            applyGridLayoutManager(3)
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    resources.getDimensionPixelSize(R.dimen.dp_21),
                    resources.getDimensionPixelSize(R.dimen.dp_16),
                    false
                )
            )
            // Compares as strings, so selectRelation 2 matches itemValue "2" but not "02"; with no
            // match nothing starts selected.
            list.find {
                it.itemValue == selectRelation.toString()
            }?.apply {
                isSelect = true
                currentSelectRelation = itemValue?.toIntOrNull()
            }
            //第一页时先清空列表
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
            }

            //刷新列表数据
            val requestPage = (pageIndex - 1) * Int.MAX_VALUE
            // A page size of Int.MAX_VALUE makes the whole list one page; on page 1, requestPage
            // is (1 - 1) * Int.MAX_VALUE = 0.
            dslAdapter.updateData {
                updatePage = requestPage
                pageSize = Int.MAX_VALUE
                updateDataList = list
                updateOrCreateItem = { itemData, itemHolder, itemPosition ->
                    updateOrCreateItemByClass(
                        StudentRelationDslItem::class.java,
                        itemData
                    ) {
                        (this as StudentRelationDslItem).onSelectListener = {
                            list.find {
                                // Clears the first selected item so that only the tapped item
                                // stays selected once it is flagged and the grid is redrawn.
                                it.isSelect
                            }?.apply {
                                isSelect = false
                            }
                            it.isSelect = true
                            dslAdapter.notifyDataChanged()
                            currentSelectRelation = it.itemValue?.toIntOrNull()
                        }
                    }
                }
            }

            //加载更多状态, 数据不满足一页自动禁用触发
            noLoadMore =
                list.size < Int.MAX_VALUE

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

    override fun getLayoutId(): Int = R.layout.pop_select_relation

}
