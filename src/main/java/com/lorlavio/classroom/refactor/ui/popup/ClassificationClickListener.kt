/*
 * Toggles a clicked classification's selection and refreshes its item. It then sets the popup's
 * selectAll flag and all-select icon from whether every classification passes
 * allLeafSelectedStrict.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean

internal class ClassificationClickListener(
  private val classificationList: List<ClassificationListInfoBean>?,
  private val pop: VideoSortPop
) : Function2<ClassificationListInfoBean, DslAdapterItem, Unit> {

  override fun invoke(bean: ClassificationListInfoBean, item: DslAdapterItem) {
      bean.isSelect = !bean.isSelect
      item.updateItemDepend()

      // an empty or missing list never counts as all selected
      var isSelect = false
      if (!classificationList.isNullOrEmpty()) {
          // all returns false at the first classification that fails the check.
          isSelect = classificationList.all { with(pop) { it.allLeafSelectedStrict() } }
      }
      pop.selectAll = isSelect
      pop.mBinding.imgAllSelect.setImageResource(
          if (isSelect) R.drawable.ic_video_sort_select
          else R.drawable.ic_video_sort_unselect
      )
  }
}
