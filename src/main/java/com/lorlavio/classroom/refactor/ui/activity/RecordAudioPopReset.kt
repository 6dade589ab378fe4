/*
 * Launches a coroutine on the main dispatcher in the record popup's lifecycle scope, so it is
 * cancelled when that lifecycle is destroyed.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.lifecycleScope
import com.lorlavio.classroom.refactor.ui.popup.RecordAudioPop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在弹窗的生命周期作用域内于主线程启动协程。
 */
internal class RecordAudioPopReset(
    private val pop: RecordAudioPop,
) : (Int) -> Unit {
    override fun invoke(isCompleteRecord: Int) {
        pop.lifecycleScope.launch(Dispatchers.Main) {
        }
    }
}
