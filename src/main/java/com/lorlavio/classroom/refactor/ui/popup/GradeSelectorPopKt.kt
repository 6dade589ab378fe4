/*
 * Creates a GradeSelectorPop over the given grades and shows it with showT's defaults; the
 * listener gets the tapped bean after it is marked selected.
 */
@file:JvmName("GradeSelectorPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean

fun showGradeSelectorPop(
    context: Context,
    gradeList: List<AncientPoemCategoryBean>,
    onSelectListener: (bean: AncientPoemCategoryBean) -> Unit) {
    GradeSelectorPop(context, gradeList, onSelectListener).run {
        showT()
    }

}
