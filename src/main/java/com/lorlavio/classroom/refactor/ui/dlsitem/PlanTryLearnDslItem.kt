/*
 * Shows one trial task's name and an icon chosen by its status, and hands the bound bean to
 * onItemClickListener when the row is tapped.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean

class PlanTryLearnDslItem :BaseDslItem<PlanSaleDetailBean.TriedTask.Children>(R.layout.item_plan_try_learn)
{
    /**
     * Defaults to a no-op. Callers assign it to react to a tap, and it receives the bean, which
     * may be null.
     */
    var onItemClickListener: (PlanSaleDetailBean.TriedTask.Children?)->Unit = {}
    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val tvTryLearnTitle = itemHolder.tv(R.id.tv_try_learn_title)
        tvTryLearnTitle?.text = data?.taskName
        val ivRightArrow = itemHolder.img(R.id.iv_right_arrow)
        // Status 0 shows the right arrow; any other status, or a null bean or status, shows the
        // green checkmark.
        ivRightArrow?.setImageResource(if (data?.status == 0) R.drawable.ic_right_arrow else R.drawable.ic_green_checkmark)

        itemHolder.clickItem {
            onItemClickListener(data)
        }
    }
}
