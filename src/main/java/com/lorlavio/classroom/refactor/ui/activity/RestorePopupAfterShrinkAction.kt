/*
 * Deferred callback that re-shows the seek bar's point popup after the list collapses, but only
 * when asked to, with controllers visible and shrink mode off.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal class RestorePopupAfterShrinkAction(
    private val shouldRestorePopupAfterListCollapsed: Boolean,
    private val activity: VideoPlayActivity,
) : () -> Unit {
    override fun invoke() {
        if (shouldRestorePopupAfterListCollapsed && activity.isControllersVisible && !activity.isShrinkMode) {
            activity.mBinding.videoSeekBar.forceShowPointPopupByProgress()
        }
    }
}
