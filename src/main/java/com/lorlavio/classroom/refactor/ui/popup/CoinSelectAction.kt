/*
 * Clears the first selected entry in the pop's coin draft, marks the clicked condition, stores its
 * id as selectCoin and redraws the coin list.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

internal class CoinSelectAction(
    private val owner: VideoSortPop
) : (ConditionInfoBean) -> Unit {
    override fun invoke(t: ConditionInfoBean) {
        owner.coinDraft.find { it.isSelect }?.isSelect = false
        t.isSelect = true
        owner.selectCoin = t.id
        owner.mBinding.rvCoinCondition.dslAdapter.notifyDataChanged()
    }
}
