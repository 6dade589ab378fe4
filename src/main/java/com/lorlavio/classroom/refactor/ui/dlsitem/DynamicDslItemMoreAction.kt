/*
 * Handles a tap on a dynamic's more icon. It builds a four-option vertical popup and gives each
 * option an action object that shares the same holder, item, info bean and position.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.widget.ImageView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.popup.CommonVerticalPop

class DynamicDslItemMoreAction(
    private val itemHolder: DslViewHolder,
    private val dslItem: DynamicDslItem,
    private val info: DynamicInfoBean,
    private val itemPosition: Int,
    private val adapterItem: DslAdapterItem
) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        view.apply {
            // The labels read forward, delete, cancel and comment. isShowTop and isShowCenter turn
            // on the top and center rows.
            val pop = CommonVerticalPop(
                itemHolder.context,
                tvTopText = "转发",
                tvMiddleText = "删除",
                tvBottomText = "取消",
                tvCenterText = "评论",
                isShowTop = true,
                isShowCenter = true
            )
            // All four listeners are set before showT, so each option has its action when the
            // popup appears. Share and dismiss receive pop itself, while delete and comment get
            // the adapter item instead.
            pop.topListener = ShareClickAction(dslItem, itemHolder, info, pop)
            pop.middleListener = DeleteDynamicAction(dslItem, info, itemPosition, adapterItem)
            pop.bottomListener = DismissPopAction(pop)
            pop.centerListener = PublishCommentAction(itemHolder, dslItem, info, itemPosition, adapterItem)
            pop.showT()
        }
    }
}
