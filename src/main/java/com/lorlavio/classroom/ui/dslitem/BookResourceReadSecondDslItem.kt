/*
 * Renders one second-level row of a book resource tree and hosts its third-level children in a
 * nested list. Binding sets the title, arrow, lock icon and page label from the row's
 * PointReadData, fills the nested adapter with BookResourceReadThirdChildDslItem entries, and
 * installs a click handler. Clicking a type 1 row toggles isExpand with fade animations. Clicking
 * an unlocked type 2 row or an unlocked third-level child clears isLastStudy across childAllData
 * after 200 ms, then flags the clicked node and refreshes the nested list. Type 2 row clicks and
 * every third-level child click are also passed to readSecondActionListener.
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

class BookResourceReadSecondDslItem : BaseDslItem<PointReadData>(R.layout.item_book_second_child_resource) {
    /**
     * Receives either this row's data or a clicked third-level child; the default does nothing.
     */
    var readSecondActionListener: (PointReadData) -> Unit = { }
    /**
     * The tree whose isLastStudy flags are all cleared before a new node is flagged; while it
     * stays empty, the clear step changes nothing.
     */
    var childAllData: List<PointReadData> = listOf()

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let { item ->
            //最近学习标签隐藏
            itemHolder.tv(R.id.tv_last_study)?.makeGone()

            //标题
            itemHolder.tv(R.id.tv_name)?.text = item.name

            //展开箭头
            if (!isListEmpty(item.children)) {
                //抬头
                itemHolder.img(R.id.iv_arrow)?.rotation = -90f
            } else {
                itemHolder.img(R.id.iv_arrow)?.rotation = 0f
            }
            //展开隐藏
            if (isListEmpty(item.children)) {
                itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeGone()
            } else {
                itemHolder.v<ORecyclerView>(R.id.rv_child)?.apply {
                    if (item.isExpand) {
                        // A collapse leaves alpha at 0, which a recycled holder would keep.
                        alpha = 1f
                        makeVisible()
                    } else
                        makeGone()
                }
            }
            //孩子列表
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.apply {
                // Turned off so the inner list does not take scroll gestures from the outer one.
                isNestedScrollingEnabled = false
                val datas = item.children
                //第一页时先清空列表
                if (pageIndex == 1) {
                    // On the first page, old third-level items are dropped before the new children
                    // are loaded.
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300))
                }
                val requestPageSize = Int.MAX_VALUE
                // With pageIndex 1 this gives 0, so the update starts at the first position.
                val requestPage = (pageIndex - 1) * requestPageSize
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = requestPageSize
                    updateDataList = datas
                    // Reuses a BookResourceReadThirdChildDslItem when one exists, otherwise
                    // creates one, and hooks its click callback so child clicks reach
                    // readSecondActionListener.
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(BookResourceReadThirdChildDslItem::class.java, oldItem) {
                            (this as BookResourceReadThirdChildDslItem).readThirdActionListener = {
                                if (it.isLock == false) {
                                    // The tag is reset across childAllData and set on the
                                    // clicked third-level child.
                                    delayShowTag(childAllData, it,itemHolder)
                                }
                                readSecondActionListener(it)
                            }
                        }
                    }
                }
                // Int.MAX_VALUE is the page size, so a list of 5 children gives 5 < Int.MAX_VALUE
                // and the adapter is marked as having no more; a null list counts as 0.
                noLoadMore = (datas?.size ?: 0) < requestPageSize
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (pageIndex == 1) {
                    scrollToPosition(0)
                }
            }

            //是教材资源时 显示最近学习标签
            if(item.type == 2){
                if(item.isLastStudy == true){
                    itemHolder.tv(R.id.tv_last_study)?.makeVisible()
                }else{
                    itemHolder.tv(R.id.tv_last_study)?.makeGone()
                }
            }

            //数据为锁定时 显示锁图标 隐藏页码
            if (item.isLock == true) {
                itemHolder.img(R.id.img_lock)?.makeVisible()
                itemHolder.tv(R.id.tv_second_page)?.makeGone()
            } else {
                itemHolder.img(R.id.img_lock)?.makeGone()
                if (item.type == 2) {
                    itemHolder.tv(R.id.tv_second_page)?.apply {
                        if(item.chapterIndex == null){
                            makeGone()
                        }else{
                            makeVisible()
                        }
                        // A chapterIndex of 3 becomes "第3页". The text is set even when the label
                        // is hidden.
                        text = "第${item.chapterIndex}${"页"}"
                    }
                }  else {
                    itemHolder.tv(R.id.tv_second_page)?.makeGone()
                }
            }

            //事件
            itemHolder.clickItem {
                // Type 1 toggles expansion, type 2 records the study and forwards the item, and
                // other types do nothing on click.
                when (item.type) {
                    //是目录时
                    1 -> {
                        if (item.isExpand) {
                            itemHolder.img(R.id.iv_arrow)?.rotation = 0f
                            item.isExpand = false
                            itemHolder.rv(R.id.rv_child)?.let { view ->
                                view.collapseToTop() // 收起
                            }
                        } else {
                            itemHolder.img(R.id.iv_arrow)?.rotation = -90f
                            item.isExpand = true
                            if (!isListEmpty(item.children)) {
                                itemHolder.v<ORecyclerView>(R.id.rv_child)?.expandFromTop() // 展开
                            }
                        }
                        // Rebinds the nested list after the toggle so its items match the new
                        // state.
                        itemHolder.v<ORecyclerView>(R.id.rv_child)?.dslAdapter?.notifyDataSetChanged()
                    }

                    //是资源时
                    2 -> {
                        //最近学习置为true
                        if(item.isLock == false){
                            // Locked resources are still forwarded to the listener, but they never
                            // get the tag.
                            delayShowTag(childAllData, item,itemHolder)
                        }
                        readSecondActionListener(item)
                    }
                }
            }
        }
    }

    // 延迟显示“最近学习”标签并刷新列表
    private fun delayShowTag(childAllData: List<PointReadData>,item: PointReadData,itemHolder: DslViewHolder) {
        // Runs on the main thread because it changes views; the 200 ms delay comes before the
        // flags change.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)

            // 重置所有 lastStudy（包括子节点）
            updateIsLastStudy(childAllData)
            // 设置当前项为最近学习
            item.isLastStudy = true
            // 刷新子列表
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.dslAdapter?.notifyDataSetChanged()
        }
    }

    //将所有节点的lastStudy置为false
    private fun updateIsLastStudy(nodes: List<PointReadData>) {
        // Depth-first over the whole tree, so flags at any nesting level are cleared; an empty
        // list returns at once.
        for (node in nodes) {
            node.isLastStudy = false
            if (!node.children.isNullOrEmpty()) {
                updateIsLastStudy(node.children!!)
            }
        }
    }

    // 扩展函数：View 渐显展开动画
    private fun View.expandFromTop(duration: Long = 300) {
        // Fades to fully opaque and marks the view VISIBLE only when the animation ends.
        animate()
            .alpha(1f)
            .setDuration(duration)
            .withEndAction {
                visibility = View.VISIBLE
            }
            .start()
    }

    // 扩展函数：View 渐隐收起动画
    private fun View.collapseToTop(duration: Long = 300) {
        // Fades to transparent and then removes the view from layout, which leaves its alpha at 0.
        animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction {
                visibility = View.GONE
            }
            .start()
    }
}
