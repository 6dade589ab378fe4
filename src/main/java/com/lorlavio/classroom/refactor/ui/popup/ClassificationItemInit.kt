package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.ClassificationLeftDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.ClassificationRightDslItem

/**
 * Hooks each list item to the category click handling: the left-hand list (no classification
 * list given) or the right-hand list; itemData is held but not read here.
 */
internal class ClassificationItemInit private constructor(
    private val itemData: Any?,
    private val classificationList: List<ClassificationListInfoBean>?,
    private val owner: VideoSortPop,
    private val right: Boolean
) : (DslAdapterItem) -> Unit {
    constructor(itemData: Any?, owner: VideoSortPop) : this(itemData, null, owner, false)
    constructor(data: Any?, classificationList: List<ClassificationListInfoBean>?, pop: VideoSortPop) :
        this(data, classificationList, pop, true)

    override fun invoke(item: DslAdapterItem) {
        if (right) {
            // Throws ClassCastException for other item types; the click listener shares the full
            // classification list to recompute the select-all state.
            item as ClassificationRightDslItem
            item.clickActionListener = ClassificationClickListener(classificationList, owner)
            return
        }
        // Cast fails if the updater ever creates a different item class for this list.
        val dslItem = item as ClassificationLeftDslItem
        dslItem.clickActionListener = ClassificationSelectAction(owner)
    }
}
