/*
 * A confirm callback for a classification id list that does nothing with its argument.
 */
package com.lorlavio.classroom.refactor.ui.popup

internal object ConfirmClassificationListener : Function1<ArrayList<Int>, Unit> {

  override fun invoke(data: ArrayList<Int>) {
      // null impl
  }
}
