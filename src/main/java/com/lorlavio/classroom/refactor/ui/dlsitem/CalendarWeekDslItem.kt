/*
 * Binds a week row whose data is a list of DayStatBean by filling an inner XRecyclerView with one
 * CalendarDayDslItem per day. Page 1 clears the inner adapter first. The whole list is loaded as
 * one page of Int.MAX_VALUE items, and each day's click is passed on to onSelectedListener.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.SignupCalendarBean.DayStatBean
import com.lorlavio.classroom.refactor.widget.XRecyclerView

class CalendarWeekDslItem : BaseDslItem<List<DayStatBean>>(R.layout.item_calendar_week) {

    var onSelectedListener: (position: Int, data: DayStatBean) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        itemHolder.v<XRecyclerView>(R.id.recyclerView)?.let {
            val dataList: List<DayStatBean>? = data
            // On page 1 the old day items are removed before the new list is applied, so a rebind
            // replaces the week instead of adding to it.
            if (it.pageIndex == 1) {
                //第一页, 清空所有界面数据
                it.dslAdapter.clearItems()
                it.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            //起始页从0开始
            var startIndex = (it.pageIndex - 1) * Int.MAX_VALUE
            it.dslAdapter.updateData {
                // With pageIndex 1 this is (1 - 1) * Int.MAX_VALUE = 0, the first page.
                updatePage = startIndex
                pageSize = Int.MAX_VALUE
                updateDataList = dataList

                updateOrCreateItem = { old, _, _ ->
                    //item的创建/更新操作

                    updateOrCreateItemByClass(CalendarDayDslItem::class.java, old) {
                        // Seven cells share the screen width minus dp_60. With a 1080 px screen
                        // and dp_60 at 180 px, each cell is 900 / 7 = 128 px after integer
                        // division.
                        itemWidth = (ScreenUtils.getScreenWidth() - itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_60)) / 7

                        // This is set on every create or update, so a reused day item passes its
                        // clicks to this row's current listener.
                        onSelectedClick = { position, data ->
                            onSelectedListener(position, data)
                        }
                    }
                }

                //手动控制, 是否开启加载更多
                val alwaysEnableLoadMoreIndex: Int = -1
                if (alwaysEnableLoadMoreIndex != -1) {
                    //用来控制始终触发load more的逻辑
                    alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (dataList?.size ?: 0)
                }
            }

            //数据不足 Int.MAX_VALUE 时, 提示没有更多数据
            it.noLoadMore = dataList?.size ?: 0 < Int.MAX_VALUE

            // Shows the no-more footer when noLoadMore is set; otherwise it ends the load-more
            // state.
            if (it.noLoadMore) {
                it.dslAdapter.toLoadNoMore()
            } else {
                it.dslAdapter.toLoadMoreEnd()
            }

            // A fresh first page is scrolled back to the first day.
            if (it.pageIndex == 1) {
                it.scrollToPosition(0)
            }
        }
    }
}
