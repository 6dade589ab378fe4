/*
 * Binds a category header plus a nested three-column grid of that category's children. Each bind
 * reloads the grid from data.children through the nested adapter's updateData. Each child becomes
 * a VideoClassificationDslItem whose selection is forwarded to clickActionListener with the child
 * bean and its adapter item. Page size is Int.MAX_VALUE, so the whole children list is handled as
 * a single page and the nested list reports no more to load.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.refactor.widget.XRecyclerView

class ClassificationRightDslItem :
    BaseDslItem<ClassificationListInfoBean>(R.layout.item_classification_right) {

    /**
     * Receives the child bean chosen in the inner grid, not this row's own data.
     */
    var clickActionListener: (data: ClassificationListInfoBean, item: DslAdapterItem) -> Unit =
        { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.let { data ->

            itemHolder.tv(R.id.tv_classification_tag)?.text = data.name

            itemHolder.v<XRecyclerView>(R.id.rv_right_inner)?.apply {
                // Runs on every bind with three columns, so a recycled row always gets the same
                // grid shape.
                this.applyGridLayoutManager(3)

                // The count check stops a recycled view from adding another 8dp spacing decoration
                // on each bind, which would pile up the gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(GridSpacingItemDecoration(3, resources.getDimensionPixelSize(R.dimen.dp_8), resources.getDimensionPixelSize(R.dimen.dp_8), false))
                }

                val list = data.children

                // On the first page the old items are cleared, so a reused row never shows another
                // category's children. The refresh is shaken with a 300 ms delay.
                if (pageIndex == 1) {
                    // 第一页, 清除旧数据
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }

                dslAdapter.updateData {
                    // Page 1 gives updatePage 0 and pageSize Int.MAX_VALUE, so every child lands
                    // in one page starting at index 0.
                    updatePage = (pageIndex - 1) * Int.MAX_VALUE
                    pageSize = Int.MAX_VALUE
                    updateDataList = list

                    // Reuses an existing item of this class or creates one. It rewires
                    // onSelectedListener each time so the child always reports to this row's
                    // current listener.
                    updateOrCreateItem = { updateAdapterItem, _, _ ->
                        updateOrCreateItemByClass(VideoClassificationDslItem::class.java, updateAdapterItem) {
                            (this as VideoClassificationDslItem).onSelectedListener = { vRightData, dslAdapterItem ->
                                clickActionListener(vRightData, dslAdapterItem)
                            }
                        }
                    }

                }

                // 没有更多数据的处理
                noLoadMore = (list?.size ?: 0) < Int.MAX_VALUE
                // A null list counts as 0. Any real list is shorter than Int.MAX_VALUE, for
                // example 12 children, so toLoadNoMore is taken.
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }

                // The grid goes back to the top only on page 1, so a reused row starts at the top
                // of its new category.
                if (pageIndex == 1) {
                    //滚动到顶部
                    scrollToPosition(0)
                }
            }
        }
    }

}
