/*
 * Suspends for 100 ms in the caller's coroutine, then switches to the main dispatcher so the tab
 * view's text is set bold on the UI thread.
 */
package com.lorlavio.classroom.refactor.core.extension

import com.lorlavio.classroom.refactor.widget.AncientPoemReciteTabView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** 当前项需要选中 */
internal suspend fun boldTabTextAfterDelay(view: AncientPoemReciteTabView) {
    delay(100)
    withContext(Dispatchers.Main) {
        view.updateTextView(BoldTypefaceSetter)
    }
}
