/*
 * Turns a no-argument callback into a click handler for an AppCompatTextView; the tapped view is
 * ignored.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.appcompat.widget.AppCompatTextView

class ActionButtonOnClick(private val onClick: () -> Unit) : Function1<AppCompatTextView, Unit> {

    override fun invoke(it: AppCompatTextView) {
        onClick()
    }
}
