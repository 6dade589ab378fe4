/*
 * Supplies a new SysDictViewModel on every call, acting as a no-argument factory.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.viewmodel.SysDictViewModel

internal object SysDictViewModelProvider : (() -> SysDictViewModel) {
    override fun invoke(): SysDictViewModel = SysDictViewModel()
}
