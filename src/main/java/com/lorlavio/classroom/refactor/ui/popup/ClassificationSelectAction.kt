/*
 * Handles a click on a left-hand category. It clears the first selected entry in the pop's
 * classification draft and marks the clicked category. It then refreshes the heading and the left
 * list and shows the category's children on the right. Last, it recomputes the select-all flag and
 * icon from those children.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean

internal class ClassificationSelectAction(
    private val owner: VideoSortPop,
) : (ClassificationListInfoBean, Int) -> Unit {
    override fun invoke(t: ClassificationListInfoBean, index: Int) {
        owner.setItemState(index)

        owner.classificationDraft.find { it.isSelect }?.isSelect = false
        t.isSelect = true
        owner.mBinding.tvAllSelect.text = "全部${t.name}内容"
        owner.mBinding.rvLeft.dslAdapter.notifyDataChanged()
        // classificationListTemp must be set before the select-all check below, because that check
        // reads it.
        owner.classificationListTemp = t.children
        owner.setClassificationRigData(t.children)
        // 每个子分类都有内容且全部选中时才算全选
        owner.selectAll =
            owner.classificationListTemp?.all { item: ClassificationListInfoBean ->
                val children = item.children
                // A null temp list gives false through the == true check, while an empty temp list
                // gives true.
                children != null && children.isNotEmpty() && children
                    .all { classificationInfoBean ->
                        classificationInfoBean.isSelect
                    }
            } == true
        owner.mBinding.imgAllSelect.setImageResource(
            if (owner.selectAll)
                R.drawable.ic_video_sort_select
            else
                R.drawable.ic_video_sort_unselect
        )
    }
}
