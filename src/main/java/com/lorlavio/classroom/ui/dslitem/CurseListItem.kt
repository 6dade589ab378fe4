/*
 * Shows one section of a course unit as a tag name above a nested ORecyclerView with one
 * CurseInnerDslItem per entry of courseList. The whole list is loaded as a single page, because
 * the page size is Int.MAX_VALUE. A tap on any inner item is forwarded to this section's
 * clickActionListener.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.widget.ORecyclerView

/**
 * 课程单元的每个部分的课程的一行展示
 */
class CurseListItem : BaseDslItem<CruseInfoData>(R.layout.item_curse_list) {

    var clickActionListener: (CurseTabListInfoData) -> Unit = {}

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.also {
            itemHolder.tv(R.id.tv_name)?.text = it.tagName

            itemHolder.v<ORecyclerView>(R.id.rv_curse)
                ?.also { view ->
                    with(view) {
                        val list = it.courseList
                        // pageIndex belongs to the nested list. On page 1 the old items are
                        // cleared and the adapter refreshed, so a rebind replaces the courses
                        // rather than adding to them.
                        if (pageIndex == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(FilterParams())
                        }
                        // For pageIndex 1 this gives 0, so the list goes in as the first page.
                        val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                        // updateOrCreateItemByClass reuses an old item of the same class or
                        // creates a new one. The block runs for either, so every item is wired to
                        // this section's listener.
                        dslAdapter.updateData {
                            updatePage = requestPage
                            pageSize = Int.MAX_VALUE
                            updateDataList = list
                            //注意这个更新规则
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(
                                    CurseInnerDslItem::class.java,
                                    oldItem
                                ) {
                                    (this as CurseInnerDslItem).innerClickActionListener = { info ->
                                        clickActionListener.invoke(info)
                                    }
                                }
                            }

                        }
                        // A null list counts as size 0, so noLoadMore is true and the adapter
                        // shows its no-more state.
                        noLoadMore = (list?.size ?: 0) < Int.MAX_VALUE
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }
                        // On the first page the list scrolls back to the top, so a new section
                        // does not open at an old offset.
                        if (pageIndex == 1) {
                            scrollToPosition(0)
                        }
                    }
                }

        }

    }

}
