/*
 * Holds at most one popup reference. showInput builds a new popup on every call, a send clears the
 * reference and fires the dismiss listener, and hideInput clears the reference before dismissing.
 * setInputContent must be called before showInput to take effect.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.content.Context
import com.lorlavio.classroom.refactor.ui.popup.PublishReplayPop

/**
 * 动态的评论输入框: takes one comment or reply through [PublishReplayPop] and hands the typed text
 * to [sendContent]. [setInputContent] is the hint shown in the empty input.
 */
class InputPopupWindow(private val context: Context) {

    /** Gets the trimmed text when the user sends it. */
    var sendContent: (String) -> Unit = {}

    private var inputContent = ""
    private var isComment = false
    private var dismissListener: () -> Unit = {}
    /**
     * Null when no popup opened from here is showing, which keeps hideInput from dismissing the
     * same popup twice.
     */
    private var pop: PublishReplayPop? = null

    fun setInputContent(content: String) {
        inputContent = content
    }

    /** true: a comment on the dynamic; false: a reply in a thread. */
    fun setInputComment(comment: Boolean) {
        isComment = comment
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun showInput() {
        pop = PublishReplayPop(context, false, inputContent).apply {
            // The dismiss listener runs only after a send; it does not run when hideInput closes
            // the popup.
            confirmActionListener = { text ->
                sendContent(text)
                // The popup closes itself after this listener.
                pop = null
                dismissListener()
            }
            showT(moveUpToKeyboard = true, isDestroyOnDismiss = true)
        }
    }

    fun hideInput() {
        val shown = pop ?: return
        pop = null
        shown.dismiss()
    }

    fun gone() {
        hideInput()
    }
}
