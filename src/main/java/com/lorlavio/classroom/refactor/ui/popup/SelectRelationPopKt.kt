/*
 * Builds a SelectRelationPop, lets the caller configure it, for example onSelectListener, then
 * shows it capped at dp_600 height.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.SysDictItem

fun Context.showSelectRelationPop(
    list: List<SysDictItem>,
    selectRelation: Int,
    popup: SelectRelationPop.() -> Unit
) {
    SelectRelationPop(this, list, selectRelation).apply {
        popup.invoke(this)
    }.showT(
        maxHeight = resources.getDimensionPixelSize(R.dimen.dp_600)
    )
}
