/*
 * Clears the first selected entry in the pop's difficulty draft, marks the clicked condition,
 * stores its id as selectDifficult and redraws the difficulty list.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

internal class DifficultSelectAction(
    private val owner: VideoSortPop,
) : (ConditionInfoBean) -> Unit {
    override fun invoke(t: ConditionInfoBean) {
        owner.difficultDraft.find { it.isSelect }?.isSelect = false
        t.isSelect = true
        owner.selectDifficult = t.id
        owner.mBinding.rvDifficultCondition.dslAdapter.notifyDataChanged()
    }
}
