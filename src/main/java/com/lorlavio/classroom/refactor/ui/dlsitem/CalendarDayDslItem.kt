/*
 * Binds one day cell of a calendar row from the DayStatBean in data. It sets the date or a fixed
 * today label, a status text or completion icon chosen by statusCode, and a weekday label picked
 * from the adapter position. It then applies selected or unselected colours, shadow and
 * background. Clicks on the clickView area go to onSelectedClick with the position and bean, so
 * the owner decides what selection means.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.graphics.Typeface
import android.os.Build
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.entity.SignupCalendarBean.DayStatBean
import com.lihang.ShadowLayout

class CalendarDayDslItem : BaseDslItem<DayStatBean>(R.layout.item_calendar_day) {

    /**
     * Defaults to a no-op so binding works before a listener is set; CalendarWeekDslItem replaces
     * it.
     */
    var onSelectedClick: (position: Int, data: DayStatBean) -> Unit = { _, _ -> }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        // When data is null the whole bind is skipped, and the recycled view keeps whatever it
        // last showed.
        data?.let { it ->
            val tvDate = itemHolder.tv(R.id.tv_date)
            // Typeface.create with a numeric weight exists only from API 28, and 500 is medium
            // weight; older devices keep the layout's typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                tvDate?.setTypeface(Typeface.create(tvDate.typeface, 500, false))
            }
            val tvWeek = itemHolder.tv(R.id.tv_week)
            val tvStatus = itemHolder.tv(R.id.tv_status)
            val ivComplete = itemHolder.img(R.id.iv_complete)

            if (it.isToday){
                tvDate?.text = "今天"
                // getDimension already returns pixels, so the size is applied in PX units to avoid
                // scaling it a second time.
                tvDate?.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemHolder.context.resources.getDimension(R.dimen.sp_12))
            }else{
                tvDate?.text = it.dateStr
                tvDate?.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemHolder.context.resources.getDimension(R.dimen.sp_16))
            }
            // Codes 1 and 4 show a text with the icon hidden, code 2 shows only the completion
            // icon, and code 3 shows neither; any other code leaves the text and icon as they
            // were.
            when(it.statusCode){
                1 -> {
                    ivComplete?.makeInVisible()
                    tvStatus?.text = "可打卡"
                }
                2 -> {
                    tvStatus?.text = ""
                    ivComplete?.makeVisible()
                }
                3 -> {
                    tvStatus?.text = ""
                    ivComplete?.makeInVisible()
                }
                4 -> {
                    ivComplete?.makeInVisible()
                    tvStatus?.text = "未打卡"
                }
            }

            // The label comes from the adapter position, not the bean, so position 0 gets the
            // first label and position 6 or higher gets the last.
            tvWeek?.text = when(itemPosition){
                0 -> "一"
                1 -> "二"
                2 -> "三"
                3 -> "四"
                4 -> "五"
                5 -> "六"
                else -> "日"
            }

            if (it.isSelected){
                tvDate?.setTextColor(itemHolder.context.color(R.color.white))
                tvStatus?.setTextColor(itemHolder.context.color(R.color.white))
                tvStatus?.setTypeface(null, Typeface.BOLD)

                tvWeek?.setTextColor(itemHolder.context.color(R.color.colorTheme))
                tvWeek?.setTypeface(null, Typeface.BOLD)

                val shadowLayout : ShadowLayout? = itemHolder.v(R.id.shadow_layout)
                shadowLayout?.setShadowHiddenBottom(false)
                val clCalendar : ConstraintLayout? = itemHolder.v(R.id.cl_calendar)
                clCalendar?.setBackgroundResource(R.drawable.shape_calendar_check)
            }else{
                tvDate?.setTextColor(itemHolder.context.color(R.color.color_d9000000))
                tvStatus?.setTextColor(itemHolder.context.color(R.color.colorTheme))
                tvStatus?.setTypeface(null, Typeface.NORMAL)

                tvWeek?.setTextColor(itemHolder.context.color(R.color.color_59000000))
                tvWeek?.setTypeface(null, Typeface.NORMAL)

                val shadowLayout : ShadowLayout? = itemHolder.v(R.id.shadow_layout)
                shadowLayout?.setShadowHiddenBottom(true)
                val clCalendar : ConstraintLayout? = itemHolder.v(R.id.cl_calendar)
                // Unselected cells are tinted by status: codes 1, 2 and 4 each get their own
                // background, and code 3 or any other code falls back to the default one.
                clCalendar?.setBackgroundResource(when(it.statusCode){
                    1 -> R.drawable.shape_bg_1aff8912_12
                    2 -> R.drawable.shape_bg_ffedf9e8_12
                    4 -> R.drawable.shape_bg_1aff554c_12
                    else -> R.drawable.shape_bg_fff6f6f6_12
                })
            }

            // The listener captures itemPosition and the bean of this bind, so a click reports the
            // values from the latest bind.
            itemHolder.view(R.id.clickView)?.click { _ ->
                onSelectedClick(itemPosition,it)
            }
        }

    }
}
