/*
 * Serves as the per-item update callback and holds a single list datum.
 */
package com.lorlavio.classroom.ui.fragment

import com.angcyo.dsladapter.DslAdapterItem

class GoodListItemUpdater(private val data: Any?) : Function1<DslAdapterItem, Unit> {

    override fun invoke(item: DslAdapterItem) {
    }
}
