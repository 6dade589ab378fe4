/*
 * Binds one node of a book's resource tree into a row, showing its name, arrow, lock and type
 * icons, a last-study tag, and a nested list of its children built as
 * BookResourceSecondChildDslItem rows. A click on this row, or on any nested child row, is routed
 * by the node's type string to one of the listener fields. For unlocked resources a main-thread
 * coroutine first moves the last-study mark to the clicked node across childAllData. Directory
 * rows instead flip isExpand and fade the nested list in or out, so a bind after that shows or
 * hides the list to match.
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
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.widget.ORecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each instance renders one BookResourceInfo held in data and is laid out with
 * item_book_child_resource.
 */
class BookResourceChildDslItem : BaseDslItem<BookResourceInfo>(R.layout.item_book_child_resource) {
    /// 音频 子资源
    var audioChildActionListener: (bookInfo: BookResourceInfo) -> Unit = {}

    /// 视频  子资源
    var videoChildActionListener: (bookInfo: BookResourceInfo) -> Unit = {}

    /// 选择题  子资源
    var questionChildActionListener: (bookInfo: BookResourceInfo) -> Unit = {}

    /// 资料题  子资源
    var resourceChildActionListener: (bookInfo: BookResourceInfo) -> Unit = {}

    /// 点读  子资源
    var readChildActionListener: (bookInfo: BookResourceInfo) -> Unit = {}

    /// 听写  子资源
    var dictationChildActionListener: (bookInfo: BookResourceInfo) -> Unit = {}

    /// 舒尔特 子资源
    var schulteChildActionListener: (bookInfo: BookResourceInfo) -> Unit = {}
    /**
     * Receives clicks on ENGLISH_DICTATION resources, from this row or from its nested child rows.
     */
    var enDictationChildActionListener: (bookInfo: BookResourceInfo) -> Unit = {}

    /**
     * The tree whose isLastStudy flags delayShowTag clears before marking the clicked node; while
     * it stays empty, nothing is cleared and only the clicked node is marked.
     */
    var childAllData = emptyList<BookResourceInfo>()

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With null data nothing in the row is bound, including the click handler.
        data?.run {
            itemHolder.tv(R.id.tv_name)?.text = contentName
            // On bind the arrow angle depends only on whether children exist, not on isExpand;
            // only a directory click sets it from isExpand.
            if (!children.isListEmpty()) {
                itemHolder.img(R.id.iv_arrow)?.rotation = -90f
            } else {
                itemHolder.img(R.id.iv_arrow)?.rotation = 0f
            }
           // A node without children always hides the nested list; otherwise visibility follows
           // isExpand.
           if(children.isListEmpty()){
               itemHolder.v<ORecyclerView>(R.id.rv_child)?.makeGone()
           }else{
               itemHolder.v<ORecyclerView>(R.id.rv_child)?.run {
                   if (isExpand) {
                       // A collapse leaves alpha at 0, which a recycled holder would keep.
                       alpha = 1f
                       makeVisible()
                   } else {
                       makeGone()
                   }
               }
           }
            // Nested scrolling is turned off so scroll gestures in the inner list are left to the
            // outer list.
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.run {
                isNestedScrollingEnabled = false
                // 渠道审核时只展示未加锁的资源
                val datas = children?.run {
                    // Only an explicit false passes this filter, so children whose isLock is null
                    // are hidden during channel review too.
                    if (ConfigHelper.channelReview) {
                        filter { it.isLock == false }
                    } else {
                        this
                    }
                }
                // On the first page the nested adapter is emptied before new data is applied, so
                // rows from an earlier bind do not remain.
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }
                dslAdapter.updateData {
                    // With pageIndex 1 this gives updatePage 0, and with pageSize Int.MAX_VALUE
                    // all of datas is treated as a single page.
                    updatePage = (pageIndex - 1) * Int.MAX_VALUE
                    pageSize = Int.MAX_VALUE
                    updateDataList = datas

                    // 设置的UI局部刷新的规则
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(BookResourceSecondChildDslItem::class.java, oldItem) {
                            val item = this as BookResourceSecondChildDslItem
                            // Each wrapper moves the last-study mark only for unlocked children,
                            // but forwards every click, locked or not, to this item's matching
                            // listener.
                            item.audioSecondActionListener = {
                                if (it.isLock == false) delayShowTag(childAllData, it, itemHolder)
                                audioChildActionListener(it)
                            }
                            item.videoSecondActionListener = {
                                if (it.isLock == false) delayShowTag(childAllData, it, itemHolder)
                                videoChildActionListener(it)
                            }
                            item.questionSecondActionListener = {
                                if (it.isLock == false) delayShowTag(childAllData, it, itemHolder)
                                questionChildActionListener(it)
                            }
                            item.resourceSecondActionListener = {
                                if (it.isLock == false) delayShowTag(childAllData, it, itemHolder)
                                resourceChildActionListener(it)
                            }
                            item.readSecondActionListener = {
                                if (it.isLock == false) delayShowTag(childAllData, it, itemHolder)
                                readChildActionListener(it)
                            }
                            item.dictationSecondActionListener = {
                                if (it.isLock == false) delayShowTag(childAllData, it, itemHolder)
                                dictationChildActionListener(it)
                            }

                            item.schulteSecondActionListener = {
                                if (it.isLock == false) delayShowTag(childAllData, it, itemHolder)
                                schulteChildActionListener(it)
                            }
                            item.enDictationSecondActionListener = {
                                if (it.isLock == false) delayShowTag(childAllData, it, itemHolder)
                                enDictationChildActionListener(it)
                            }

                        }
                    }
                    val alwaysEnableLoadMoreIndex = -1
                    if (alwaysEnableLoadMoreIndex != -1) {
                        alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (datas?.size ?: 0)
                    }
                }
                // 根据实际数据量判断是否还有更多
                noLoadMore = with(datas) { this?.size ?: 0 } < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                // 如果是下拉刷新加载的第一页,滚动内容到顶部
                if (pageIndex == 1) {
                    // First-page binds scroll the nested list to its first row.
                    scrollToPosition(0)
                }
            }
            // The lock icon shows only when isLock is true; null hides it. Directory rows hide the
            // lock and keep the flag icon unchanged, and types outside these cases leave both
            // icons as they were.
            when (type) {
                "directory" -> {
                    itemHolder.img(R.id.img_lock)?.makeGone()
                }
                "audio" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_audio_matching)
                }
                "video" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_video_mathing)
                }
                "question" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_question_matching)
                }
                "resource" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.img(R.id.img_flag)
                        ?.setImageResource(R.mipmap.ic_book_resource_matching)
                }

                "pointReading" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_point_read)
                }

                "DICTATION" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_book_wordlisten)

                }

                "SCHULTE" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.img(R.id.img_flag)?.setImageResource(R.mipmap.ic_book_schulte)

                }
                "ENGLISH_DICTATION" -> {
                    if (isLock == true) {
                        itemHolder.img(R.id.img_lock)?.makeVisible()
                    } else {
                        itemHolder.img(R.id.img_lock)?.makeGone()
                    }
                    itemHolder.img(R.id.img_flag)?.setImageResource(R.drawable.ic_books_en_dictation)
                }

            }
            // The last-study tag is set only for non-directory rows; directory rows leave that
            // view as it already is.
            if (type != "directory") {
                if (isLastStudy == true) {
                    itemHolder.tv(R.id.tv_last_study)?.makeVisible()
                } else {
                    itemHolder.tv(R.id.tv_last_study)?.makeGone()
                }
            }

            // Each resource type sends this node to its own listener; only directory clicks change
            // state in this item.
            itemHolder.clickItem {
                when (type) {
                    "audio" -> {
                        // The last-study mark moves only when isLock is exactly false, but the
                        // listener is called in every case, locked or not.
                        if (isLock == false) delayShowTag(childAllData, this, itemHolder)
                        audioChildActionListener(this)
                    }
                    "video" -> {
                        if (isLock == false) delayShowTag(childAllData, this, itemHolder)
                        videoChildActionListener(this)
                    }
                    "question" -> {
                        if (isLock == false) delayShowTag(childAllData, this, itemHolder)
                        questionChildActionListener(this)
                    }
                    "resource" -> {
                        if (isLock == false) delayShowTag(childAllData, this, itemHolder)
                        resourceChildActionListener(this)
                    }
                    "pointReading" -> {
                        if (isLock == false) delayShowTag(childAllData, this, itemHolder)
                        readChildActionListener(this)
                    }
                    "DICTATION" -> {
                        if (isLock == false) delayShowTag(childAllData, this, itemHolder)
                        dictationChildActionListener(this)
                    }
                    "SCHULTE" -> {
                        if (isLock == false) delayShowTag(childAllData, this, itemHolder)
                        schulteChildActionListener(this)
                    }
                    "ENGLISH_DICTATION" -> {
                        if (isLock == false) delayShowTag(childAllData, this, itemHolder)
                        enDictationChildActionListener(this)

                    }
                    "directory" -> {
                        // Collapsing rotates the arrow back and fades the nested list to alpha 0
                        // before hiding it.
                        if (isExpand) {
                            itemHolder.img(R.id.iv_arrow)?.rotation = 0f
                            isExpand = false
                            itemHolder.rv(R.id.rv_child)?.let { collapseToTop(it) }
                        } else {
                            itemHolder.img(R.id.iv_arrow)?.rotation = -90f
                            isExpand = true
                            if (!children.isListEmpty()) {
                                itemHolder.v<ORecyclerView>(R.id.rv_child)?.let { expandFromTop(it) }
                            }
                        }
                        // The nested adapter is refreshed after every toggle, in either direction.
                        itemHolder.v<ORecyclerView>(R.id.rv_child)?.dslAdapter?.notifyDataSetChanged()
                    }

                }
            }
        }

    }

    /**
     * Moves the single last-study mark to bookResourceInfo and redraws the nested rows of the
     * given holder.
     */
    private fun delayShowTag(
        list: List<BookResourceInfo>,
        bookResourceInfo: BookResourceInfo,
        itemHolder: DslViewHolder
    ) {
        // Each call starts its own coroutine on the main dispatcher, so the flag writes and the
        // refresh run on the UI thread after a 200 ms delay.
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            // Clearing must come before marking: if the clicked node is inside list, the reverse
            // order would wipe its new flag. Example: with A, B, C where B is marked, clicking C
            // leaves all three false, then sets C true.
            updateIsLastStudy(list)
            bookResourceInfo.isLastStudy = true
            // Only the nested list of the holder captured at bind time is refreshed; this row's
            // own tag changes only on its next bind.
            itemHolder.v<ORecyclerView>(R.id.rv_child)?.dslAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 递归遍历所有节点（包括一级、二级、三级等），将 isLastStudy 设置为 false
     */
    private fun updateIsLastStudy(nodes: List<BookResourceInfo>) {
        // Recursion goes as deep as the tree and stops at nodes whose children are null or empty.
        nodes.forEach { node ->
            // 将当前节点的 isLastStudy 置为 false
            node.isLastStudy = false
            // 递归处理子节点（如果有子节点）
            val children = node.children
            if (children != null && children.isNotEmpty()) {
                updateIsLastStudy(children)
            }
        }
    }

    /**
     * 从顶部展开 View
     * @param view 要展开的View
     * @param duration 动画时长，默认300ms
     */
    private fun expandFromTop(view: View, duration: Long = 300) {
        // The view's visibility is set to VISIBLE only when the alpha animation ends.
        view.animate().alpha(1f).setDuration(duration).withEndAction { view.visibility = View.VISIBLE }.start()
    }

    /**
     * 收起到顶部
     * @param view 要收起的View
     * @param duration 动画时长，默认300ms
     */
    private fun collapseToTop(view: View, duration: Long = 300) {
        // After the fade-out the view is set to GONE and its parent is asked to lay out again, so
        // the space the list took is reclaimed.
        view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.GONE ; (view.parent as? View)?.requestLayout()}.start()
    }
}
