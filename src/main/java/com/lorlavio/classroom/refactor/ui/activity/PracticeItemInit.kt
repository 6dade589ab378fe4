/*
 * Runs on each practice list item; the cast assumes a VideoPracticeListDslItem and sends its
 * clicks to PracticeQuestionClickHandler.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoPracticeListDslItem

internal class PracticeItemInit(
    private val data: Any?,
    private val activity: VideoPlayActivity
) : (DslAdapterItem) -> Unit {
    override fun invoke(item: DslAdapterItem) {
        (item as VideoPracticeListDslItem).onItemClick = PracticeQuestionClickHandler(activity)
    }
}
