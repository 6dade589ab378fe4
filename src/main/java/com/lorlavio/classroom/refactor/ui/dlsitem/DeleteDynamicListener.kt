/*
 * A default delete listener that takes the info, position and adapter item and does nothing with
 * them.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

internal object DeleteDynamicListener : (DynamicInfoBean, Int, DslAdapterItem) -> Unit {
    override fun invoke(info: DynamicInfoBean, position: Int, adapterItem: DslAdapterItem) = Unit
}
