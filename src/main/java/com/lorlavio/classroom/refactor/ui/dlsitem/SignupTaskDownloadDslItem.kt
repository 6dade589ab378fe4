/*
 * Binds one downloadable task material row when data is present: it loads the cover with rounded
 * corners and a default placeholder, shows the name in a middle-ellipsized title, and routes a tap
 * on the whole row to a replaceable callback.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.widget.MiddleEllipsizeTextView

class SignupTaskDownloadDslItem :
    BaseDslItem<SignupTaskDetailBean.DetailDTOBean>(R.layout.item_signup_task_download) {

    /**
     * Gets the bean's businessId as a string plus the bean itself; the default does nothing, so
     * taps are ignored until the host assigns a handler.
     */
    var onDownloadOnClick: (String, SignupTaskDetailBean.DetailDTOBean) -> Unit =
        { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        data?.let {
            itemHolder.img(R.id.ic_cover)?.let { ivCover ->
                ImageLoader.loadRadius(
                    itemHolder.context,
                    it.cover,
                    ivCover,
                    itemHolder.context.resources.getDimensionPixelSize(
                        R.dimen.dp_12
                    ),
                    R.drawable.ic_task_material_default
                )
            }
            (itemHolder.v<MiddleEllipsizeTextView>(R.id.tv_title))?.setFileName(it.name ?: "")

            // The listener is set again on every bind and captures the bean bound in this pass, so
            // a recycled holder reports the item it currently shows.
            itemHolder.clickItem { _ ->
                onDownloadOnClick.invoke(it.businessId.toString(), it)
            }
        }
    }

}
