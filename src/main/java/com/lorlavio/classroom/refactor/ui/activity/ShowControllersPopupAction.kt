/*
 * When popup sync is requested, controllers are showing and the player isn't shrunk, expands the
 * seek bar's axis-point popup if needed.
 */
package com.lorlavio.classroom.refactor.ui.activity

internal class ShowControllersPopupAction(
    private val syncPopup: Boolean,
    private val activity: VideoPlayActivity,
) : () -> Unit {
    override fun invoke() {
        if (syncPopup && activity.isControllersVisible && !activity.isShrinkMode) {
            activity.mBinding.videoSeekBar.expandAxisPointPopupIfNeeded()
        }
    }
}
