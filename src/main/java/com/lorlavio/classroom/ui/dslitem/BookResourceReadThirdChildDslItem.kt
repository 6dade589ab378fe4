/*
 * Binds one PointReadData entry into a list row, showing its name, a last-studied badge, and
 * either a lock icon or a page label, and showing or hiding a nested child list. onItemBind runs
 * on every adapter bind and reads the bean held in the base item's data. When data is present,
 * each view it touches gets an explicit visibility in every branch, so a recycled holder never
 * keeps a previous row's state. Row clicks forward the bean to readThirdActionListener, which
 * callers assign.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.widget.ORecyclerView

/**
 * 书籍 > 资源列表 > 阅读第三级子项
 */
class BookResourceReadThirdChildDslItem : BaseDslItem<PointReadData>(R.layout.item_book_third_child_resource) {
    /**
     * Defaults to a no-op, so clicks do nothing until a caller assigns a handler.
     */
    var readThirdActionListener: (PointReadData) -> Unit = {

    }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // With null data nothing is rebound, and the views keep whatever the previous bind left.
        data?.let { bean ->
            itemHolder.tv(R.id.tv_last_study)?.makeGone()
            itemHolder.tv(R.id.tv_name)?.let {
                it.text = bean.name
            }
            // Only the nested list's visibility and scrolling flag are set here; its contents are
            // not filled by this method.
            if (bean.children.isListEmpty()) {
                itemHolder.v<ORecyclerView?>(R.id.rv_child)?.makeGone()
            } else {
                itemHolder.v<ORecyclerView?>(R.id.rv_child)?.let {
                    it.makeVisible()
                    // Turning off nested scrolling makes the inner list scroll together with the
                    // outer one instead of taking the scroll gestures itself.
                    it.isNestedScrollingEnabled = false
                }
            }
            // Comparing with true treats a null flag as not last-studied.
            if (bean.isLastStudy == true) {
                itemHolder.tv(R.id.tv_last_study)?.makeVisible()
            } else {
                itemHolder.tv(R.id.tv_last_study)?.makeGone()
            }

            // Lock takes priority: a locked row hides the page label whatever its type.
            if (bean.isLock == true) {
                itemHolder.img(R.id.img_lock)?.makeVisible()
                itemHolder.tv(R.id.tv_third_page)?.makeGone()
            } else {
                itemHolder.img(R.id.img_lock)?.makeGone()
                // Only type 2 entries can show a page label, and only when chapterIndex is set.
                if (bean.type == 2) {
                    itemHolder.tv(R.id.tv_third_page)?.apply {
                        if (bean.chapterIndex == null) {
                            makeGone()
                        } else {
                            makeVisible()
                        }
                        // For example, chapterIndex 5 gives 第5页.
                        text = "第${bean.chapterIndex}页"
                    }
                } else {
                    itemHolder.tv(R.id.tv_third_page)?.makeGone()
                }
            }

            // The listener property is read at click time, so assigning a new handler after
            // binding still takes effect.
            itemHolder.clickItem {
                readThirdActionListener.invoke(bean)
            }
        }

    }
}
