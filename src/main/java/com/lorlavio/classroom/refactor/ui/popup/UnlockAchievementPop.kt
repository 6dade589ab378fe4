package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.refactor.entity.AchievementInfoBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean

fun showUnlockAchievementPop(
    context: Context,
    bean: AchievementInfoBean,
    info: PosterConfigInfoBean,
    popup: (UnlockAchievementPop) -> Unit
) {
    val pop = UnlockAchievementPop(context, bean, info)
    // The caller configures the pop before it is shown.
    popup(pop)
    // The popup height matches the full screen height.
    pop.showT(height = ScreenUtils.getScreenHeight())
}
