/*
 * Renders one grade tab from an ancient-poem category. data.isSelect drives three things: the
 * label's selected flag, its text colour and the shadow colour. A tap is forwarded to the optional
 * itemClick callback rather than handled here. Selection is read only during onItemBind, so the
 * look of a tab changes only when isSelect changes and the item is bound again.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemAncientPoemGradeListBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean

class AncientPoemGradeDslItem : BaseDslItem<AncientPoemCategoryBean>(R.layout.item_ancient_poem_grade_list) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        getBinding<ItemAncientPoemGradeListBinding>(itemHolder)?.also {
            data?.also { data ->

                it.tvGradeName.text = data.title
                it.tvGradeName.isSelected = data.isSelect

                // Selected tabs get white text; all others get color_59000000 text.
                it.tvGradeName.setTextColor(
                    itemHolder.context.getColor(
                        if (data.isSelect) {
                            R.color.white
                        } else {
                            R.color.color_59000000
                        }
                    )
                )
                // Selected tabs get the color_20ff8d1a shadow; the rest get a transparent shadow,
                // so no shadow is visible.
                it.shadowLayout.setShadowColor(
                    itemHolder.context.getColor(
                        if (data.isSelect) {
                            R.color.color_20ff8d1a
                        } else {
                            R.color.transparent
                        }
                    )
                )

                it.shadowLayout.click {
                    // When itemClick is null, the tap does nothing.
                    itemClick?.invoke(it)
                }
            }
        }
    }
}
