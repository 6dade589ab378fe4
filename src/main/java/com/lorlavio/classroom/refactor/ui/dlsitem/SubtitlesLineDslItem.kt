/*
 * Binds one subtitle line whose words appear in a nested XRecyclerView, with one
 * SubtitlesWordDslItem per word. A full bind loads the line's words into the nested adapter as a
 * single page. A bind carrying the "UPDATE_PROGRESS" payload only forwards that payload to every
 * nested item. Word items can then recolour by read state without being rebuilt, so their text,
 * visibility and margins stay as the last full bind left them.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.widget.XRecyclerView

class SubtitlesLineDslItem : BaseDslItem<LineResult>(R.layout.item_subtitles_line) {
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            // On the progress path the nested items keep their data, and each one re-reads its own
            // read state when the forwarded payload arrives.
            if (payloads.contains("UPDATE_PROGRESS")) {
                itemHolder.v<XRecyclerView>(R.id.rv_line)?.dslAdapter?.apply {
                    for (position in dataItems.indices) {
                        notifyItemChanged(position, "UPDATE_PROGRESS")
                    }
                }
            } else {
                itemHolder.v<XRecyclerView>(R.id.rv_line)?.let { rv ->
                    val dslAdapter = rv.dslAdapter
                    val datas = it.words

                    // On the first page the nested adapter is emptied before the words are added,
                    // so rebinding for another line does not append to the previous line's words.
                    if (rv.pageIndex == 1) {
                        dslAdapter.clearItems()
                        dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                    }
                    // All words of the line are loaded as a single page
                    dslAdapter.updateData {
                        updatePage = (rv.pageIndex - 1) * Int.MAX_VALUE
                        pageSize = Int.MAX_VALUE
                        updateDataList = datas
                        // Reuses the existing SubtitlesWordDslItem at that slot or creates one. It
                        // copies the line's language into itemTag, which the word item compares
                        // with "cn".
                        updateOrCreateItem = { item, _, _ ->
                            updateOrCreateItemByClass(SubtitlesWordDslItem::class.java, item) {
                                (this as SubtitlesWordDslItem).itemTag = it.language
                            }
                        }
                    }
                    // Any word list shorter than Int.MAX_VALUE sets noLoadMore, and so does a null
                    // list, which counts as 0. The footer then shows the no-more state.
                    rv.noLoadMore = (datas?.size ?: 0) < Int.MAX_VALUE

                    if (rv.noLoadMore) {
                        dslAdapter.toLoadNoMore()
                    } else {
                        dslAdapter.toLoadMoreEnd()
                    }

                    if (rv.pageIndex == 1) {
                        rv.scrollToPosition(0)
                    }
                }
            }
        }
    }
}
