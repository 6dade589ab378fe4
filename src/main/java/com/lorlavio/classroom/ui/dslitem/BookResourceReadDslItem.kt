/*
 * Binds one row of a book's point-reading tree: the node's name, lock icon, page label and
 * last-studied tag, plus a nested list that shows its children through
 * BookResourceReadChildDslItem. Type-1 nodes act as headers whose click toggles isExpand and fades
 * the child list in or out; type-2 nodes are leaves whose click is forwarded to
 * pointReadingActionListener. For unlocked leaves and children, delayShowTag first clears
 * isLastStudy across the whole oneAllData tree and then flags the chosen node, so oneAllData
 * should be set before binding. Child items get the same tree and forward to the same listener.
 */
package com.lorlavio.classroom.ui.dslitem

import android.graphics.Typeface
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

class BookResourceReadDslItem : BaseDslItem<PointReadData>(R.layout.item_book_resource) {

    /**
     * Called on every click of a type-2 row or a child row, locked or not; the default does
     * nothing.
     */
    var pointReadingActionListener: (PointReadData) -> Unit = {}
    /**
     * Root list of the whole tree; delayShowTag resets isLastStudy across all of it, so with the
     * empty default only the clicked node ends up flagged.
     */
    var oneAllData = emptyList<PointReadData>()


    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With no data bound, the row's views are left as they were.
        data?.let {
            itemHolder.tv(R.id.tv_last_study)?.makeGone()//是否是最新学习
            itemHolder.tv(R.id.tv_name)?.run {
                text = it.name
            }
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeVisible()

            itemHolder.v<ORecyclerView>(R.id.rv_child)?.apply {
                isNestedScrollingEnabled = false
                val newData = it.children
                val pageIndex = this.pageIndex
                // A page size of Int.MAX_VALUE puts all children into one page; for pageIndex 1,
                // updatePage is (1 - 1) * MAX_VALUE = 0.
                val pageSize = Int.MAX_VALUE
                val alwaysEnableLoadMoreIndex = -1
                //默认页码
                val NO_INDEX = 1
                if (pageIndex == NO_INDEX) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }
                dslAdapter.updateData {
                    updatePage = (pageIndex - 1) * pageSize//每页开始的索引/总数量
                    this.pageSize = pageSize//每页大小
                    updateDataList = newData
                    // Reuses the old item when it is already a BookResourceReadChildDslItem,
                    // otherwise creates one; either way it gets the shared tree and a fresh
                    // listener.
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(
                            BookResourceReadChildDslItem::class.java,
                            oldItem
                        ) {
                            (this as BookResourceReadChildDslItem).apply {
                                childAllData = oneAllData
                                readChildActionListener = {
                                    if (it.isLock == false) {
                                        // Refreshes this row's nested list after the flag moves;
                                        // locked children are only forwarded.
                                        delayShowTag(oneAllData, it, itemHolder)
                                    }
                                    pointReadingActionListener(it)
                                }
                            }
                        }
                    }
                    if (alwaysEnableLoadMoreIndex != -1) {
                        alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (newData?.size ?: 0)
                    }
                }
                // Null children count as 0, and any real list is shorter than MAX_VALUE, so with 5
                // children 5 < MAX_VALUE gives the no-more state.
                noLoadMore = (newData?.size ?: 0) < pageSize

                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }

                if (pageIndex == NO_INDEX) {
                    scrollToPosition(0)
                }
            }

            // Types other than 1 and 2 leave these views untouched, so a recycled holder keeps
            // what its previous bind set.
            when (it.type) {
                1 -> {
                    itemHolder.tv(R.id.tv_name)?.run {
                        setTextSize(16f)
                        setTypeface(typeface, Typeface.BOLD)
                    }

                    itemHolder.img(R.id.img_flag)?.run {
                        makeVisible()
                        setImageResource(R.mipmap.ic_read_mulu)
                    }

                    if (it.isExpand) {
                        itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_drop_up)
                    } else {
                        itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_drop_down)
                    }
                }

                2 -> {
                    itemHolder.tv(R.id.tv_name)?.run {
                        setTextSize(14f)
                        // A null family with NORMAL resets the bold face a recycled header row may
                        // have left.
                        setTypeface(null, Typeface.NORMAL)
                    }
                    itemHolder.img(R.id.img_flag)?.makeGone()
                    itemHolder.img(R.id.iv_arrow)?.setImageResource(R.mipmap.ic_gray_right_arrow)
                }
            }

            // A locked node hides the page label whatever its type.
            if (it.isLock == true) {
                itemHolder.img(R.id.img_lock)?.makeVisible()
                itemHolder.tv(R.id.tv_page)?.makeGone()
            } else {
                itemHolder.img(R.id.img_lock)?.makeGone()
                when (it.type) {
                    2 -> {
                        itemHolder.tv(R.id.tv_page)?.run {
                            if (it.chapterIndex == null) {
                                makeGone()
                            } else {
                                makeVisible()
                            }
                            text = "第${it.chapterIndex}页"
                        }
                    }

                    else -> {
                        itemHolder.tv(R.id.tv_page)?.makeGone()
                    }
                }
            }

            // Only leaves can show the tag; for other types it stays hidden from the earlier
            // reset.
            when (it.type) {
                2 -> {
                    if (it.isLastStudy == true) {
                        itemHolder.tv(R.id.tv_last_study)?.makeVisible()
                    } else {
                        itemHolder.tv(R.id.tv_last_study)?.makeGone()
                    }
                }
            }


            // The list is shown only when expanded and non-empty; alpha is restored to 1 because
            // collapseToTop leaves the view at alpha 0.
            if (it.isExpand) {
                if (isListEmpty(it.children)) {
                    itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeGone()
                } else {
                    itemHolder.v<ORecyclerView>(R.id.rv_child)?.alpha = 1f
                    itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeVisible()
                }
            } else {
                itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeGone()
            }

            // The lambda captures this bind's data object, so toggling isExpand changes the model
            // and later binds see it.
            itemHolder.clickItem { _ ->
                when (it.type) {
                    1 -> {
                        if (it.isExpand) {
                            // Rotation is added on top of the drop_up or drop_down image set
                            // during bind.
                            itemHolder.img(R.id.iv_arrow)?.rotation = 0f
                            it.isExpand = false
                            itemHolder.rv(R.id.rv_child)?.collapseToTop()
                        } else {
                            itemHolder.img(R.id.iv_arrow)?.rotation = 90f
                            it.isExpand = true

                            // An empty child list is not animated in, matching the bind rule that
                            // hides it.
                            if (!isListEmpty(it.children)) {
                                itemHolder.v<ORecyclerView>(R.id.rv_child)?.expandFromTop()
                            }
                        }
                        itemHolder.v<ORecyclerView>(R.id.rv_child)?.let {
                            // Re-binds the child items so they pick up any flag changes.
                            it.dslAdapter.notifyDataSetChanged()
                        }
                    }

                    2 -> {
                        if (it.isLock == false) {
                            delayShowTag(oneAllData, it, itemHolder)
                        }
                        pointReadingActionListener(it)
                    }
                }
            }
        }
    }

    /**修改选择中状态*/
    internal fun delayShowTag(
        list: List<PointReadData>,
        pointReadData: PointReadData,
        itemHolder: DslViewHolder
    ) {
        // Each call launches on its own main-thread scope, so the update runs on the UI thread 200
        // ms later.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)

            // Clearing the whole tree before setting the flag leaves pointReadData as the only
            // flagged node in list.
            updateIsLastStudy(list)
            pointReadData.isLastStudy = true
            // Only this row's nested list is refreshed; other rows show the new flags when they
            // are next bound.
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.let {
                it.dslAdapter.notifyDataSetChanged()
            }
        }
    }

    // 递归更新isLastStudy状态的方法
    private fun updateIsLastStudy(nodes: List<PointReadData>) {
        // Depth-first; a null or empty children list ends the recursion, and the call depth equals
        // the tree depth.
        for (node in nodes) {
            // 将当前节点的isLastStudy状态设置为false
            node.isLastStudy = false

            // 如果有子节点，递归更新子节点的状态
            val children = node.children
            if (children != null && children.isNotEmpty()) {
                updateIsLastStudy(children)
            }
        }
    }

    /**
     * Fades alpha to 1 and makes the view visible only when the animation ends.
     */
    private fun View.expandFromTop(duration: Long = 300L) {
        animate()
            .alpha(1f) // 动画结束后的透明度
            .setDuration(duration) // 动画时长
            .withEndAction {
                visibility = View.VISIBLE
            }
            .start()
    }

    private fun View.collapseToTop(duration: Long = 300L) {
        animate()
            .alpha(0f) // 动画结束后的透明度
            .setDuration(duration) // 动画时长
            .withEndAction {
                // Removes the view from layout after the fade and invalidates the parent so it
                // redraws without it.
                visibility = View.GONE
                (parent as? View)?.invalidate()
            }
            .start()
    }

}
