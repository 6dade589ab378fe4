/*
 * Binds a UserGuideEntity through view binding: the group title goes into the text, and each of
 * the group's items goes into the nested list as a GradeDslItem whose tap reports that item.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.UserGuideEntity
import com.lorlavio.classroom.databinding.ItemGradeGroupListBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.widget.append

/**
 * 年级分组: a group title (e.g. 小学) over the grid of its grades; a tap on a grade reports it.
 */
class GradeGroupDslItem : BaseDslItem<UserGuideEntity>(R.layout.item_grade_group_list) {

    /**
     * Receives null when the tapped item is not a SysDictItem, because the cast uses as?.
     */
    var onGradeClickListener: (SysDictItem?) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // If there is no binding or no data, the row is left unbound.
        getBinding<ItemGradeGroupListBinding>(itemHolder)?.run {
            data?.let { group ->
                tvGroupName.text = group.groupTitle
                rvGrade.append<GradeDslItem>(group.items) { item ->
                    itemClick = { onGradeClickListener(item as? SysDictItem) }
                }
            }
        }
    }
}
