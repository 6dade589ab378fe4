/*
 * Binds one row of a reading resource tree from a PointReadData: its name, arrow, lock icon,
 * last-study tag, page label and a nested list whose children are built as
 * BookResourceReadSecondDslItem entries. A tap on a type 1 row toggles isExpand and fades the
 * nested list in or out. A tap on a type 2 row, or a report from a nested item, calls
 * readChildActionListener. When the row's isLock is exactly false, that tap also runs
 * delayShowTag, which after 200 ms clears isLastStudy across a list of nodes, sets it on the row's
 * own data and refreshes the nested adapter.
 */
package com.lorlavio.classroom.ui.dslitem

import android.view.View
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.widget.ORecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BookResourceReadChildDslItem : BaseDslItem<PointReadData>(R.layout.item_book_child_resource) {

    /**
     * Defaults to a no-op. It receives the tapped row's own data on a type 2 click, or the nested
     * item's data when a second-level item reports a tap.
     */
    var readChildActionListener: (PointReadData) -> Unit = {}

    /**
     * Nodes whose isLastStudy flags are all cleared, children included, before a tapped type 2 row
     * is marked. The empty default means nothing is cleared.
     */
    var childAllData: List<PointReadData> = emptyList()

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        val data = this.data ?: return
        // The holder is recycled, so the tag is hidden first and shown again further down only for
        // a type 2 row with isLastStudy true.
        itemHolder.tv(R.id.tv_last_study)?.makeGone()
        itemHolder.tv(R.id.tv_name)?.text = data.name

        // At bind time the arrow follows only whether children exist (-90° if so), not isExpand.
        // The click handler rotates it by isExpand.
        if (!isListEmpty(data.children)) {
            itemHolder.img(R.id.iv_arrow)?.apply {
                rotation = -90f
            }
        } else {
            itemHolder.img(R.id.iv_arrow)?.apply {
                rotation = 0f
            }
        }


        // The nested list shows only when there are children and the row is expanded.
        if (isListEmpty(data.children)) {
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.apply {
                makeGone()
            }
        } else {
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.apply {
                if (data.isExpand) {
                    makeVisible()
                } else {
                    makeGone()
                }
            }
        }


        itemHolder.v<ORecyclerView?>(R.id.rv_child)?.apply {
            val children = data.children
            isNestedScrollingEnabled = false
            // On the first page the old nested items are dropped before the new data is applied.
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
            }

            dslAdapter.updateData {
                // With pageIndex 1 this is 0. Since pageSize is Int.MAX_VALUE, every child lands
                // on one page.
                updatePage = (pageIndex - 1) * Int.MAX_VALUE

                pageSize = Int.MAX_VALUE

                updateDataList = children

                // Reuses oldItem when it is already a BookResourceReadSecondDslItem and otherwise
                // creates one, then rewires its listener on each bind.
                updateOrCreateItem = { oldItem, _, _ ->
                    updateOrCreateItemByClass(
                        BookResourceReadSecondDslItem::class.java,
                        oldItem
                    ) {
                        val secondItem = this as BookResourceReadSecondDslItem
                        secondItem.readSecondActionListener = { pointReadData ->
                            if (data.isLock == false) {
                                // Clears flags across the nested item's own childAllData, then
                                // marks this parent row's data, not the tapped child's.
                                delayShowTag(secondItem.childAllData, data, itemHolder)
                            }
                            readChildActionListener.invoke(pointReadData)
                        }
                    }
                }
            }


            // For a list of 5 children, 5 < Int.MAX_VALUE makes noLoadMore true, so the adapter
            // shows its no-more state.
            noLoadMore = (children?.size ?: 0) < Int.MAX_VALUE
            if (noLoadMore) {
                dslAdapter.toLoadNoMore()
            } else {
                dslAdapter.toLoadMoreEnd()
            }

            if (pageIndex == 1) {
                scrollToPosition(0)
            }
        }


        // Only type 2 rows can show the last-study tag.
        if (data.type == 2) {
            if (data.isLastStudy == true) {
                itemHolder.tv(R.id.tv_last_study)?.makeVisible()
            } else {
                itemHolder.tv(R.id.tv_last_study)?.makeGone()
            }
        }

        // A null isLock takes the else branch, so the lock icon is hidden, yet delayShowTag still
        // will not run because it needs isLock == false.
        if (data.isLock == true) {
            itemHolder.img(R.id.img_lock)?.makeVisible()
            itemHolder.tv(R.id.tv_child_page)?.makeGone()
        } else {
            itemHolder.img(R.id.img_lock)?.makeGone()

            if (data.type == 2) {
                val tvChildPage = itemHolder.tv(R.id.tv_child_page)
                // The label is hidden when chapterIndex is null and shown otherwise. Its text is
                // set in both cases.
                if (data.chapterIndex == null) {
                    tvChildPage?.makeGone()
                } else {
                    tvChildPage?.makeVisible()
                }
                tvChildPage?.text = "第${data.chapterIndex}页"
            } else {
                itemHolder.tv(R.id.tv_child_page)?.makeGone()
            }
        }

        itemHolder.clickItem {

            if (data.type == 1) {
                if (data.isExpand) {// 收起
                    itemHolder.img(R.id.iv_arrow)?.apply {
                        rotation = 0f
                    }
                    data.isExpand = false
                    itemHolder.rv(R.id.rv_child)?.let { v -> collapseToTop(v) }
                } else {// 展开
                    itemHolder.img(R.id.iv_arrow)?.apply {
                        rotation = -90f
                    }

                    data.isExpand = true
                    if (!isListEmpty(data.children)) {
                        itemHolder.v<ORecyclerView>(R.id.rv_child)?.let { rv ->
                            expandFromTop(rv)
                        }
                    }
                }
                // Rebinds the nested items after the expand state changes.
                itemHolder.v<ORecyclerView>(R.id.rv_child)?.dslAdapter?.notifyDataSetChanged()

            } else if (data.type==2) {
                if (data.isLock == false) {
                    delayShowTag(childAllData, data, itemHolder)
                }
                readChildActionListener.invoke(data)
            }


        }
    }


    /**
     * Fades the view to full opacity. Visibility becomes VISIBLE only when the 300 ms animation
     * ends.
     */
    private fun expandFromTop(view: View, duration: Long = 300L) {
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction {
                view.visibility = View.VISIBLE
            }
            .start()
    }

    /**
     * Fades the view out, then sets GONE once the animation ends so the row stops taking layout
     * space.
     */
    private fun collapseToTop(view: View, duration: Long = 300L) {
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                view.visibility = View.GONE
            }
            .start()
    }


    private fun delayShowTag(
        list: List<PointReadData>,
        pointReadData: PointReadData,
        itemHolder: DslViewHolder
    ) {
        // Runs on the main thread because it changes data and notifies an adapter. The 200 ms
        // delay lets the tap's callback run first.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)

            updateIsLastStudy(list)
            pointReadData.isLastStudy = true
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.dslAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * 递归更新所有节点及其子节点的 isLastStudy = false
     */
    private fun updateIsLastStudy(nodes: List<PointReadData>) {
        // Works depth-first and changes the nodes in place. An empty list does nothing.
        for (node in nodes) {
            node.isLastStudy = false
            val children = node.children
            if (!children.isNullOrEmpty()) {
                updateIsLastStudy(children)
            }
        }
    }


}
