/*
 * Binds one signup task entry that is either a chapter or a single task, choosing the layout by
 * isChapter. A chapter shows its header (status mark, bold title, progress count, check-in count,
 * fold arrow) and fills the nested XRecyclerView with its childrenTaskList, each wrapped in a
 * SignupTaskSubDslItem tagged "TASK". A non-chapter hides the header and puts the bean itself into
 * the nested list as one item tagged "CHAPTER". Both branches run the same one-page paging
 * sequence: clear on page 1, update, set the load-more state, then scroll to the top.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.SignupTaskBean
import com.lorlavio.classroom.refactor.utils.SpannableUtil
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.getTaskCount

class SignupTaskDslItem : BaseDslItem<SignupTaskBean>(R.layout.item_signup_task) {
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        data?.let { t ->
            val clChapter = itemHolder.v<ConstraintLayout>(R.id.cl_chapter)
            val recyclerView = itemHolder.v<XRecyclerView>(R.id.recyclerView)
            if (t.isChapter) {
                //章
                val hasChildChapter = t.children != null
                itemHolder.view(R.id.v_mark)
                    ?.setBackgroundResource(
                        if (t.isEnabled == true && t.isComplete == true) {
                            R.drawable.shape_bg_dadada_max
                        } else {
                            R.drawable.shape_bg_ffa431_max
                        }
                    )
                itemHolder.tv(R.id.tv_task_title)
                    ?.apply {
                        text = t.taskName
                        setTypeface(null, if (t.isChapter) Typeface.BOLD else Typeface.NORMAL)
                    }
                itemHolder.tv(R.id.tv_task_count)?.apply {
                    val progressText =
                        "${(t.completeNum ?: 0)}/${t.taskCount ?: t.childrenTaskList?.size ?: 0}"
                    text = if (hasChildChapter)
                        progressText
                    else
                        SpannableUtil(itemHolder.context, progressText)
                            .first("${(t.completeNum ?: 0)}")
                            .textColor(R.color.colorTheme)

                    setTypeface(if (hasChildChapter) Typeface.DEFAULT else Typeface.DEFAULT_BOLD)
                }
                itemHolder.tv(R.id.tv_number)?.let {
                    // For a chapter with children, this sums each child's clockNum, treating null
                    // as 0; if the child list is null, the sum is null and the label is hidden.
                    val childrenTaskSum = if (hasChildChapter) t.childrenTaskList?.sumOf {
                        it.clockNum ?: 0
                    } else t.clockNum
                    it.unGone((childrenTaskSum ?: 0) > 0)
                    it.setText("${childrenTaskSum?.getTaskCount()}人已打卡")
                }
                itemHolder.img(R.id.iv_fold)?.let {
                    // The arrow is chosen from the visibility before it is toggled: a hidden list
                    // gets the up arrow and is then shown.
                    it.click { ivFold ->
                        recyclerView?.apply {
                            ivFold.setImageResource(
                                if (visibility != View.VISIBLE) {
                                    R.drawable.ic_arrow_point_up
                                } else {
                                    R.drawable.ic_arrow_point_down
                                }
                            )
                            unGone(visibility != View.VISIBLE)
                        }
                    }
                }
                recyclerView?.apply {
                    val childrenTaskList = t.childrenTaskList
                    // Page 1 starts from an empty adapter, so items from a previously bound bean
                    // do not remain in the recycled holder.
                    if (pageIndex == 1) {
                        dslAdapter.clearItems()
                        dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                    }
                    // With pageIndex 1 this gives 0. Together with pageSize Int.MAX_VALUE, the
                    // whole child list is written as a single page.
                    val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                    dslAdapter.updateData {
                        updatePage = requestPage
                        pageSize = Int.MAX_VALUE
                        updateDataList = childrenTaskList
                        updateOrCreateItem = { item, _, _ ->
                            updateOrCreateItemByClass(SignupTaskSubDslItem::class.java, item) {
                                (this as SignupTaskSubDslItem).itemTag = "TASK"
                            }
                        }
                    }
                    // A list shorter than the page size is treated as the last page; for example,
                    // five children give noLoadMore true and the no-more footer state.
                    noLoadMore = (childrenTaskList?.size ?: 0) < Int.MAX_VALUE
                    if (noLoadMore) {
                        dslAdapter.toLoadNoMore()
                    } else {
                        dslAdapter.toLoadMoreEnd()
                    }
                    if (pageIndex == 1) {
                        scrollToPosition(0)
                    }
                }
                // The header is shown only in this branch and hidden in the other, so recycled
                // holders switch correctly between the two kinds.
                clChapter?.makeVisible()
            } else {
                recyclerView?.apply {
                    // The nested list holds this bean itself as its only entry, so a plain task is
                    // drawn by the same sub item type as a chapter's children.
                    val list = listOf<SignupTaskBean>(t)
                    if (pageIndex == 1) {
                        dslAdapter.clearItems()
                        dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                    }
                    val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                    dslAdapter.updateData {
                        updatePage = requestPage
                        pageSize = Int.MAX_VALUE
                        updateDataList = list
                        updateOrCreateItem = { item, _, _ ->
                            updateOrCreateItemByClass(SignupTaskSubDslItem::class.java, item) {
                                (this as SignupTaskSubDslItem).itemTag = "CHAPTER"
                            }
                        }
                    }
                    noLoadMore = list.size < Int.MAX_VALUE
                    if (noLoadMore) {
                        dslAdapter.toLoadNoMore()
                    } else {
                        dslAdapter.toLoadMoreEnd()
                    }
                    if (pageIndex == 1) {
                        scrollToPosition(0)
                    }
                }
                // The chapter header is hidden for a non-chapter entry, leaving only the single
                // nested row visible.
                clChapter?.makeGone()
            }
        }
    }
}
