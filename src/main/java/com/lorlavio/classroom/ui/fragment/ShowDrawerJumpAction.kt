/*
 * Logs the functions or advertisement drawer case, then runs the supplied jumpTargetPage callback
 * to open the target page.
 */
package com.lorlavio.classroom.ui.fragment

import android.util.Log

class ShowDrawerJumpAction(private val fragment: ClickReadFragment, private val jumpTargetPage: () -> Unit) : () -> Unit {
    override fun invoke() {
        Log.i(fragment.TAG,"ReadAloudOpenBusinessType.FUNCTIONS, ReadAloudOpenBusinessType.ADVERTISEMENT -> ")
                        jumpTargetPage()
    }
}
