/*
 * Function object taking a view and a position; calling it does nothing.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.view.View

/**
 * 分享
 */
internal object ShareListener : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
    }
}
