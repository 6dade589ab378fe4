/*
 * Forwards a share request for a dynamic to the item's shareListener with the row's item view and
 * id, then dismisses the popup that offered it.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.view.View

import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.ui.popup.CommonVerticalPop

internal class ShareClickAction(
    private val dynamicDslItem: DynamicDslItem,
    private val itemHolder: DslViewHolder,
    private val info: DynamicInfoBean,
    private val pop: CommonVerticalPop
) : () -> Unit {
    override fun invoke() {
        // A missing id is sent as 0.
        dynamicDslItem.shareListener.invoke(itemHolder.itemView, info.id ?: 0)
        pop.dismiss()
    }

}
