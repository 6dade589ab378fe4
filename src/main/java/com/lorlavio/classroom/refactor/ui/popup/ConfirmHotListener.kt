/*
 * A callback that takes a nullable condition and a confirm flag and does nothing with either one.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.lorlavio.classroom.refactor.entity.ConditionInfoBean

internal object ConfirmHotListener : Function2<ConditionInfoBean?, Boolean, Unit> {

  override fun invoke(data: ConditionInfoBean?, isConfirm: Boolean) {
      // null impl
  }
}
