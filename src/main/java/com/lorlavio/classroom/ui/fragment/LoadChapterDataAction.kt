/*
 * Asks the fragment to load its chapter data when invoked.
 */
package com.lorlavio.classroom.ui.fragment

class LoadChapterDataAction(private val fragment: ClickReadFragment) : () -> Unit {
    override fun invoke() {
                    fragment.loadChapterData()
    }
}
