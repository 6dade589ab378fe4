/*
 * A footer row for the course list that only inflates its layout. Its String data is never read,
 * and binding adds nothing to the base class.
 */
package com.lorlavio.classroom.ui.dslitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R

class CourseListFooterDslItem:BaseDslItem<String>(R.layout.item_course_list_footer){

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
    }

}
