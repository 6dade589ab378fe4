/*
 * Adapts an audio row's url, index and state callback to DynamicDslItem.playListener, adding the
 * parent itemPosition.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

class DynamicDslItemPlayCallback(
    private val dslItem: DynamicDslItem,
    private val itemPosition: Int,
) : (String, Int, Boolean) -> Unit {

    override fun invoke(url: String, index: Int, state: Boolean) {
        // From this path the third argument is always -1.
        dslItem.playListener(
            url,
            itemPosition,
            -1,
            index,
            state
        )
    }
}
