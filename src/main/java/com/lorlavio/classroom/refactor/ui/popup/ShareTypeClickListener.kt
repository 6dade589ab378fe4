/*
 * Click handler for share options: captures the card that orientationType selects (0 horizontal,
 * else vertical) as a bitmap, passes it to pop.share with the option's type, then dismisses the
 * popup.
 */
package com.lorlavio.classroom.refactor.ui.popup

import com.lorlavio.classroom.data.ShareTypeInfo
import com.lorlavio.classroom.refactor.core.extension.toBitmap

class ShareTypeClickListener(private val pop: UnlockAchievementPop) : (ShareTypeInfo) -> Unit {
    override fun invoke(shareType: ShareTypeInfo) {
        if (pop.orientationType == 0) {
            pop.share(shareType.type, pop.mBinding.csHorizontal.toBitmap())
        } else {
            pop.share(shareType.type, pop.mBinding.csVertical.toBitmap())
        }
        pop.dismiss()
    }
}
