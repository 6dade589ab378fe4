/*
 * Shows a popup list of textbook resources anchored under a view, with one item marked as
 * selected. `initView` flags the initial item, either the one whose id equals `selectId` or the
 * first one. A tap moves the flag, reports the item through `selectActionListener` and dismisses.
 * `onDismissListener` runs from `beforeDismiss`.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.view.View
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BasePartShadowPopupView
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.databinding.PopBookResourceListBinding
import com.lorlavio.classroom.ui.dslitem.BookResourceListDslItem

/**
 * 教材资源列表弹窗
 */
class BookResourceListPop(
    context: Context,
    var selectId: Int,
    var list: List<BooksRankData>
) : BasePartShadowPopupView<PopBookResourceListBinding>(context) {

    /**
     * Receives the tapped item after its `isSelect` flag has been set and before the popup
     * dismisses.
     */
    var selectActionListener: (BooksRankData) -> Unit = { }

    var onDismissListener: () -> Unit = { }

    override fun getLayoutId(): Int = R.layout.pop_book_resource_list

    override fun initView() {
        mBinding.run {
            // `apply` flags items of the same list and returns it, so `listData` is `list`. With
            // `selectId` 0 the list must be non-empty, since `first()` throws otherwise, and an
            // unmatched non-zero id leaves no item flagged.
            val listData = list.apply {
                when {
                    selectId != 0 -> {
                        find { it.id == selectId }?.isSelect = true
                    }
                    else -> this.first().isSelect = true
                }
            }

            rvBook.append<BookResourceListDslItem>(listData) {
                // Clears the old flag before setting the new one, so at most one item stays
                // flagged.
                clickActionListener = { position ->
                    // 取消之前的选中项，选中当前点击项
                    list.find { it.isSelect }?.isSelect = false
                    list[position].isSelect = true
                    mBinding.rvBook.dslAdapter.notifyDataChanged()

                    selectActionListener.invoke(list[position])
                    dismiss()
                }
            }
        }
    }

    override fun beforeDismiss() {
        onDismissListener.invoke()
    }
}

fun showBookResourceListPop(
    context: Context,
    selectId: Int,
    list: List<BooksRankData>,
    view: View,
    popup: BookResourceListPop.() -> Unit
) {
    // The configuring block runs before `showT`, so listeners are set before the popup appears, 10
    // below the anchor.
    BookResourceListPop(context, selectId, list).apply(popup).showT(view, offsetY = 10)
}
