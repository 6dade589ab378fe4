package com.lorlavio.classroom.refactor.ui.popup

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.ClassificationLeftDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.ClassificationRightDslItem

/**
 * Reuses an existing item when its class matches, otherwise creates a new one, then runs the init
 * on it: a left-hand item, or with a classification list a right-hand one.
 */
internal class ClassificationItemUpdater private constructor(
    private val classificationList: List<ClassificationListInfoBean>?,
    private val owner: VideoSortPop,
    private val right: Boolean
) : (DslAdapterItem?, Any?, Int) -> DslAdapterItem? {
    constructor(owner: VideoSortPop) : this(null, owner, false)
    constructor(classificationList: List<ClassificationListInfoBean>?, pop: VideoSortPop) :
        this(classificationList, pop, true)

    /**
     * The index argument is ignored; every item gets the same click setup.
     */
    override fun invoke(item: DslAdapterItem?, itemData: Any?, index: Int): DslAdapterItem? {
        if (right) {
            // Every right-hand item receives the same classification list and pop.
            return updateOrCreateItemByClass(ClassificationRightDslItem::class.java, item) {
                ClassificationItemInit(itemData, classificationList, owner).invoke(this)
            }
        }
        return updateOrCreateItemByClass(
            ClassificationLeftDslItem::class.java,
            item,
            ClassificationItemInit(
                itemData,
                owner
            ),
        )
    }
}
