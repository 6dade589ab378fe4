/*
 * Bottom popup that lists grade categories in a DSL recycler adapter and reports the one tapped.
 * initView loads the whole gradeList as a single page and builds an AncientPoemGradeDslItem for
 * each entry. On a tap it marks that bean as the only selected one, passes it to onSelectListener,
 * and dismisses the popup. Because isSelect is changed on the caller's own beans, the selection
 * stays in the list that was passed in.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupGradeSelectorBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemGradeDslItem

class GradeSelectorPop(
    context: Context,
    private val gradeList: List<AncientPoemCategoryBean>,
    private val onSelectListener: (bean: AncientPoemCategoryBean) -> Unit
) :
    BaseBottomPopupView<PopupGradeSelectorBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.popup_grade_selector
    }

    override fun initView() {
        val rvContent = mBinding.rvContent
        // On the first page, old items are cleared and the adapter is refreshed before the new
        // data is set.
        if (rvContent.pageIndex == 1) {
            rvContent.dslAdapter.clearItems()
            rvContent.dslAdapter.updateAllDataItem(
                FilterParams(null, false, false, false, false, false, null, null, 0L, 300L)
            )
        }
        // Page size is Int.MAX_VALUE, so the whole list is one page; with pageIndex 1, requestPage
        // is (1-1)*MAX = 0.
        val requestPage = (rvContent.pageIndex - 1) * Int.MAX_VALUE
        rvContent.dslAdapter.updateData {
            updatePage = requestPage
            pageSize = Int.MAX_VALUE
            updateDataList = gradeList
            updateOrCreateItem = { oldItem, _, _ ->
                updateOrCreateItemByClass(AncientPoemGradeDslItem::class.java, oldItem) {
                    val item = this as AncientPoemGradeDslItem
                    item.itemClick = {
                        item.data?.let { bean ->
                            //只保留当前点击的年级为选中状态
                            gradeList.filter { it.isSelect }.forEach {
                                it.isSelect = false
                            }
                            bean.isSelect = true
                            onSelectListener(bean)
                            dismiss()
                        }
                    }
                }
            }
        }
        // True for any list shorter than Int.MAX_VALUE, so the footer shows the no-more state.
        rvContent.noLoadMore = gradeList.size < Int.MAX_VALUE
        if (rvContent.noLoadMore) {
            rvContent.dslAdapter.toLoadNoMore()
        } else {
            rvContent.dslAdapter.toLoadMoreEnd()
        }
        if (rvContent.pageIndex == 1) {
            rvContent.scrollToPosition(0)
        }
    }
}
