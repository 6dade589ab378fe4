/*
 * Shows the activity's try-learning result popup every time it is invoked.
 */
package com.lorlavio.classroom.refactor.ui.activity

/**
 * 试学结果回调处理器
 */
internal class TryLearningResultCallback(
    private val activity: SignupTaskDetailActivity
) : (Boolean?) -> Unit {
    
    override fun invoke(chosen: Boolean?) {
        activity.showTryLearningResultPop()
    }
}
