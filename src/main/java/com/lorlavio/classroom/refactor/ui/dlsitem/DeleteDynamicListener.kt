package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

/**
 * Default delete handler that ignores the item, position and adapter item; deleting does nothing
 * until one is assigned.
 */
internal object DeleteDynamicListener : (DynamicInfoBean, Int, DslAdapterItem) -> Unit {
    override fun invoke(p1: DynamicInfoBean, p2: Int, p3: DslAdapterItem) = Unit
}
