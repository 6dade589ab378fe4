/*
 * Makes the chosen condition the current one. It clears the first selected draft entry, marks the
 * bean selected and clicked, stores it as selectBean and redraws the whole condition list.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

internal class HotAreaSelectListener(
  private val pop: VideoSortPop
) : Function1<ConditionInfoBean, Unit> {

  override fun invoke(bean: ConditionInfoBean) {
      pop.conditionDraft.firstOrNull { it.isSelect }?.apply { isSelect = false }
      bean.isSelect = true
      bean.isClick = true
      pop.selectBean = bean
      pop.mBinding.rvSortCondition.dslAdapter.notifyDataChanged()
  }
}
