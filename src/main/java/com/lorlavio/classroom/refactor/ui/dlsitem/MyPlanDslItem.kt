/*
 * Binds one learning plan bean into a card row: title, cover image, status colors and labels, time
 * text, task count and progress bar, plus a tap that opens SignupPlanActivity for the plan.
 * onItemBind reads every field through the nullable data, so a null bean falls back to 0 counts
 * and a false flag. The spacing under the title is decided only after layout, through a one-shot
 * global layout listener, because the line count isn't known until the TextView has been measured.
 * getProgressPercent turns the completed and total counts into the bar's 0 to 100 value.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.SelectUserLearnPlanBean
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.lorlavio.classroom.utils.ImageLoader
import com.lihang.ShadowLayout
import kotlin.math.roundToInt

/**
 *  我的学习计划item
 */
class MyPlanDslItem : BaseDslItem<SelectUserLearnPlanBean>(R.layout.item_my_plan) {

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        val tvPlanTitle = itemHolder.tv(R.id.tv_plan_title)
        tvPlanTitle?.text = data?.planName
        // Null data or null counts fall back to 0, which getProgressPercent turns into a 0 percent
        // bar.
        val completeNum = data?.completeNum ?: 0
        val totalNum = data?.totalNum ?: 0
        val progressBar = itemHolder.v<ProgressBar>(R.id.task_progressBar)
        val learnStatus = data?.learnStatus
        val tvPlanTime = itemHolder.tv(R.id.tv_plan_time)
        val slPlanBg = itemHolder.v<ShadowLayout>(R.id.sl_plan_bg)
        val tvPlanStatus = itemHolder.tv(R.id.tv_plan_status)
        val tvTaskCount = itemHolder.tv(R.id.tv_task_count)
        val clBackTuitionFees = itemHolder.v<ConstraintLayout>(R.id.cl_back_tuition_fees)
        // The tuition-fee block follows isActivity, and a null bean or flag counts as false.
        clBackTuitionFees?.unGone(data?.isActivity ?: false)
        val ivPlanImage = itemHolder.img(R.id.iv_plan_image)
        ivPlanImage?.let {
            // The corner radius is the dp_12 dimension converted to pixels for the current
            // display.
            ImageLoader.loadRadius(
                itemHolder.context, data?.picUrl, it,
                itemHolder.context.resources.getDimensionPixelSize(R.dimen.dp_12)
            )
        }

        //根据title是几行判断间距
        tvPlanTitle?.run {
            // lineCount is only meaningful once the TextView has been laid out, so the spacing
            // check waits for the next global layout pass.
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it fire once per registration; without
                    // this, every later layout pass of the row would rerun the check.
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    val lineCount = this@run.lineCount
                    // Only statuses 0 and 1 touch view_space: a title wrapping to two or more
                    // lines hides the spacer, and a single line shows it. For other statuses the
                    // spacer stays as it was.
                    if (lineCount > 1) {
                        if (learnStatus == 0 || learnStatus == 1) {
                            itemHolder.v<View>(R.id.view_space)?.makeGone()
                        }

                    } else {
                        if (learnStatus == 0 || learnStatus == 1) {
                            itemHolder.v<View>(R.id.view_space)?.makeVisible()
                        }
                    }
                }
            })
        }
        // Each known status sets the background tint, the status label and its color, the time
        // text, and whether the progress bar and task count are shown. Any other learnStatus,
        // including null, changes none of these.
        when (learnStatus) {
            0 -> {
                //待开始
                val context = itemHolder.context
                slPlanBg?.setLayoutBackground(context.color(R.color.colorFFF4F4F4))
                tvPlanStatus?.run {
                    text = "待开始"
                    setTextColor(context.color(R.color.color40000000))
                }
                // 开始时间
                if (!TextUtils.isEmpty(data?.beginTimeStr)) {
                    tvPlanTime?.text = "${data?.beginTimeStr}开始"
                }
                progressBar?.makeGone()
                tvTaskCount?.makeGone()
            }
            1 -> {
                //待学习
                val context = itemHolder.context
                slPlanBg?.setLayoutBackground(context.color(R.color.color2937AEFF))
                tvPlanStatus?.run {
                    text = "待学习"
                    setTextColor(context.color(R.color.color_FF37AEFF))
                }
                if (!TextUtils.isEmpty(data?.beginTimeStr)) {
                    tvPlanTime?.text = "${data?.beginTimeStr}已开始"
                }
                progressBar?.makeGone()
                tvTaskCount?.makeGone()
            }
            2 -> {
                //在学
                val context = itemHolder.context
                slPlanBg?.setLayoutBackground(context.color(R.color.color_1AFF8912))
                tvPlanStatus?.run {
                    text = "在学"
                    setTextColor(context.color(R.color.color_ffff8912))
                }
                // Statuses 2 and 3 need both the begin and end strings before they show the range
                // joined by a hyphen.
                if (!TextUtils.isEmpty(data?.beginTimeStr) && !TextUtils.isEmpty(data?.endTimeStr)) {
                    tvPlanTime?.text = "${data?.beginTimeStr}-${data?.endTimeStr}"
                }
                progressBar?.makeVisible()
                tvTaskCount?.makeVisible()
                // The count shows completed over total with a trailing space, so 2 of 3 tasks
                // gives "2/3 ".
                tvTaskCount?.text = "$completeNum/$totalNum "
            }
            3 -> {
                //已完成
                val context = itemHolder.context
                slPlanBg?.setLayoutBackground(context.color(R.color.color1A2ACF6E))
                tvPlanStatus?.run {
                    text = "已完成"
                    setTextColor(context.color(R.color.color_FF2ACF6E))
                }
                if (!TextUtils.isEmpty(data?.beginTimeStr) && !TextUtils.isEmpty(data?.endTimeStr)) {
                    tvPlanTime?.text = "${data?.beginTimeStr}-${data?.endTimeStr}"
                }
                progressBar?.makeVisible()
                tvTaskCount?.makeVisible()
                tvTaskCount?.text = "$completeNum/$totalNum "
            }

        }

        // The progress value is set for every status, even when the bar was hidden above.
        val progressPercent = getProgressPercent(totalNum,completeNum)
        progressBar?.progress = progressPercent
        itemHolder.clickItem {
            // The plan id goes into the Bundle through putId, using 0 when data or clockPlanId is
            // null.
            jump(SignupPlanActivity::class.java, Bundle().putId(data?.clockPlanId ?: 0))
        }
    }

    /**
     * Returns completed over total as a whole percent capped at 100. For example, 2 of 3 gives
     * 66.67, rounded to 67, and 5 of 4 gives 125, capped to 100. A total of 0 or less returns 0
     * and so never divides by zero.
     */
    fun getProgressPercent(totalNum: Int, completeNum: Int): Int {
        return if (totalNum <= 0) 0
        else ((completeNum.toDouble() / totalNum * 100).roundToInt()).let {
            // Because let is inline, this return leaves getProgressPercent directly from inside
            // the lambda.
            return if (it <= 100) it else 100
        }
    }


}
