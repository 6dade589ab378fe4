/*
 * Clears the first selected entry in the pop's vip draft, marks the clicked condition, stores its
 * id as selectVip and redraws the vip list.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

internal class VipSelectAction(
    private val owner: VideoSortPop
) : (ConditionInfoBean) -> Unit {
    override fun invoke(t: ConditionInfoBean) {
        owner.vipDraft.find { it.isSelect }?.isSelect = false
        t.isSelect = true
        owner.selectVip = t.id
        owner.mBinding.rvVipCondition.dslAdapter.notifyDataChanged()
    }
}
