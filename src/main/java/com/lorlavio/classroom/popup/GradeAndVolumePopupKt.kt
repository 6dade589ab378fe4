/*
 * Context helpers for popups. findActivity follows baseContext through nested ContextWrappers
 * until it meets an Activity, and returns null if the chain ends first. showGradeAndVolumePopup
 * builds the grade and volume picker, applies the configuration block, and shows it with dragging
 * enabled.
 */
package com.lorlavio.classroom.popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView

fun Context.findActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

fun Context.showGradeAndVolumePopup(
    gradeList: ArrayList<SysDictItem>,
    volumeList: ArrayList<SysDictItem>,
    gradeId: String? = null,
    volumeId: String? = null,
    popup: GradeAndVolumePopup.() -> Unit
) {
    val grade = GradeAndVolumePopup(this, gradeList, volumeList, gradeId, volumeId)
    grade.popup()
    grade.showT(enableDrag = true)
}
