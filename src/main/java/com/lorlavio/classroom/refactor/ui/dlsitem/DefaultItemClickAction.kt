/*
 * A click handler for a DynamicInfoBean that does nothing when called.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

 internal  object DefaultItemClickAction : (DynamicInfoBean) -> Unit {
    override fun invoke(
        info: DynamicInfoBean) = Unit

}
