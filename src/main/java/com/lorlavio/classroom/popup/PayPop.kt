/*
 * Lists payment options in a popup and reports the one the user taps through selectTypeListener,
 * then dismisses. initView marks the first entry selected and loads the whole list into the
 * adapter as one page of PayDslItem rows.
 */
package com.lorlavio.classroom.popup

import android.content.Context

import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BasePartShadowPopupView
import com.lorlavio.classroom.data.PayData
import com.lorlavio.classroom.databinding.PopPayBinding
import com.lorlavio.classroom.ui.dslitem.PayDslItem

class PayPop(
    context: Context,
    var list: ArrayList<PayData>,
) : BasePartShadowPopupView<PopPayBinding>(context) {

    override fun initView() {
        val scrollView = mBinding.rvPay
        val srcList = list
        // Preselects the first option; an empty list makes first() throw NoSuchElementException.
        srcList.first().isSelect = true
        scrollView.apply {
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(waterModeItemDelay = 300))
            }
            // Because the whole list fits in one page, pageIndex 1 gives an offset of 0.
            val lastPageSize = (pageIndex - 1) * Int.MAX_VALUE
            dslAdapter.updateData {
                updatePage = lastPageSize
                pageSize = Int.MAX_VALUE
                updateDataList = srcList
                // Each row's selection callback passes its data to selectTypeListener, then closes
                // the popup.
                updateOrCreateItem = { adapterItem, data, _ ->
                    updateOrCreateItemByClass(PayDslItem::class.java, adapterItem) {
                        (this as PayDslItem).selectActionListener = {
                            selectTypeListener(it)
                            dismiss()
                        }
                    }
                }
            }
            // Any list shorter than Int.MAX_VALUE counts as the last page, so the no-more footer
            // state is set.
            noLoadMore = srcList.size < Int.MAX_VALUE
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

    override fun getLayoutId(): Int {
        return R.layout.pop_pay
    }

    var selectTypeListener: (PayData) -> Unit = {}
}
