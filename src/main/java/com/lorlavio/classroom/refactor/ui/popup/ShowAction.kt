/*
 * A zero-argument callback that has no effect when invoked.
 */
package com.lorlavio.classroom.refactor.ui.popup

internal object ShowAction : Function0<Unit> {

  override fun invoke() {
      // empty
  }
}
