/*
 * Binds one category row in the left pane of a classification list. It shows the name and styles
 * the row from the bean's isSelect flag. It picks the row background from currentState, which
 * marks how the row sits relative to the current item. Clicks go to clickActionListener with the
 * bound bean and its position, so the owner decides what selecting a category means.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.ui.popup.VideoSortPop

class ClassificationLeftDslItem : BaseDslItem<ClassificationListInfoBean>(R.layout.item_classification_left) {

    /**
     * Defaults to a no-op so a row can bind and be clicked before the owner assigns a handler.
     */
    var clickActionListener: (data: ClassificationListInfoBean, itemPosition: Int) -> Unit = { _, _ -> }

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // When data is null nothing is bound, and the recycled view keeps whatever the previous
        // bind set.
        data?.let { data ->

            itemHolder.tv(R.id.tv_classification_name)?.text = data.name

            itemHolder.v<View>(R.id.v_flag)?.apply { unGone(data.isSelect) }

            // Both branches set the text colour and typeface because views are reused. Setting
            // only the selected style would leave a recycled, unselected row looking selected.
            if (data.isSelect) {
                itemHolder.tv(R.id.tv_classification_name)?.apply {
                    this.setTextColor(itemHolder.context.getColor(R.color.color_ffff8912))
                    this.setTypeface(null, Typeface.BOLD)
                }
            } else {
                itemHolder.tv(R.id.tv_classification_name)?.apply {
                    this.setTextColor(itemHolder.context.getColor(R.color.color_99000000))
                    this.setTypeface(null, Typeface.NORMAL)
                }
            }

            // The lambda captures itemPosition from this bind. The listener gets the position the
            // row had when it was bound, which can lag behind later inserts or removals.
            itemHolder.clickItem {
                clickActionListener(data, itemPosition)
            }

            itemHolder.v<ConstraintLayout>(R.id.cs_left)?.apply {
                // Each listed state sets its own background, so a recycled row never keeps the
                // previous row's background. The rows next to the current one (PREITEM, NEXTITEM)
                // get drawable resources, while DEFUALTITEM and CURRENTITEM get flat colours.
                when (data.currentState) {
                    VideoSortPop.ClassificationState.DEFUALTITEM -> {
                        this.setBackgroundColor(itemHolder.context.getColor(R.color.color_FFF7F7F7))
                    }
                    VideoSortPop.ClassificationState.PREITEM -> {
                        this.setBackgroundResource(R.drawable.shape_b_r_f7f7f7_r_16)
                    }
                    VideoSortPop.ClassificationState.CURRENTITEM -> {
                        this.setBackgroundColor(itemHolder.context.getColor(R.color.white))
                    }
                    VideoSortPop.ClassificationState.NEXTITEM -> {
                        this.setBackgroundResource(R.drawable.shape_t_r_f7f7f7_r_16)
                    }
                }
            }
        }
    }

}
