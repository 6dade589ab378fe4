/*
 * Holds one row's data value for the step that receives a DslAdapterItem.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.DslAdapterItem

class RatingItemUpdateLambda(private val data: Any?) : (DslAdapterItem) -> Unit {

    override fun invoke(item: DslAdapterItem) {

    }

}
