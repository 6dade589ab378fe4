/*
 * Shows a signup task video's cover image with rounded corners and sends taps on the whole item to
 * the host through onPlayerOnClick. The callback receives the bean's id as a string along with the
 * bean itself.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.utils.ImageLoader

class SignupTaskVideoDslItem :
    BaseDslItem<SignupTaskDetailBean.DetailDTOBean>(R.layout.item_signup_task_video) {

    /**
     * The host assigns this before binding; the default lambda ignores taps. The first argument is
     * the id rendered by string interpolation.
     */
    var onPlayerOnClick: (String, SignupTaskDetailBean.DetailDTOBean) -> Unit =
        { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            itemHolder.img(R.id.ic_cover)?.let { iv ->
                ImageLoader.loadRadius(itemHolder.context,
                    it.cover,
                    iv,
                    itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_16)
                )
            }
            itemHolder.clickItem { _ ->
                onPlayerOnClick("${it.id}", it)
            }
        }
    }
}
