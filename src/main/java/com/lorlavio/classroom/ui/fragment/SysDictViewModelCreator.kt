/*
 * Factory lambda that builds a new SysDictViewModel on every call and keeps no reference to it.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.viewmodel.SysDictViewModel

private object SysDictViewModelCreator : () -> SysDictViewModel {
    override fun invoke(): SysDictViewModel = SysDictViewModel()
}
