package com.lorlavio.classroom.refactor.ui.popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.data.SysDictItem

// Walks the ContextWrapper chain up to the hosting Activity, or null if there is none.
internal fun Context.findActivity(): Activity? {
    // A non-wrapper, non-Activity context ends the walk with null; an Activity reached through
    // several wrappers is still returned.
    var cur = this
    while (true) {
        when (cur) {
            is Activity -> return cur
            is ContextWrapper -> cur = cur.baseContext
            else -> return null
        }
    }
}

fun showSelectGradeCommonPop(
    context: Context,
    grades: List<SysDictItem>,
    versions: List<SysDictItem>,
    selectGradeId: String?,
    selectVolume: String,
    defaultVolume: String,
    popup: (SelectGradeCommonPop) -> Unit
) {
    val pop = SelectGradeCommonPop(context, grades, versions, selectGradeId, selectVolume, defaultVolume)
    // Callers configure the popup here; it is shown only after this returns, at full screen
    // height.
    popup(pop)
    pop.showT(
        moveUpToKeyboard = true,
        customHeight = ScreenUtils.getScreenHeight(),
    )
}
