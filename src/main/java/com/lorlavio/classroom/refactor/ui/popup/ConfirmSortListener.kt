/*
 * A callback for three nullable Int sort values that discards all three.
 */
package com.lorlavio.classroom.refactor.ui.popup

internal object ConfirmSortListener : Function3<Int?, Int?, Int?, Unit> {

  override fun invoke(first: Int?, second: Int?, third: Int?) {
      // null impl
  }
}
