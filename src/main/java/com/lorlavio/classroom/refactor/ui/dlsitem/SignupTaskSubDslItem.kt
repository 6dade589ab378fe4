/*
 * Renders one task row of a sign-up plan list and sends a tap on it to the screen that fits the
 * task's content. onItemBind fills in the title, check-in count and level/unlock text, then picks
 * one status visual: a lock icon, a green checkmark or the shadow layout. A tap is first checked
 * against the hosting activity's VIP-expiry and plan-start flags before jump runs. jump fetches
 * the task detail through querySignupTaskDetail, observes the returned LiveData on the activity,
 * and picks a destination from the detail's flags. Question tasks also fetch poster settings
 * through posterConfig before the answer screen opens.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.entity.EarDeliver
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.SignupTaskBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.request.AchievementRequest
import com.lorlavio.classroom.refactor.ui.activity.AudioAlbumDetailActivity
import com.lorlavio.classroom.refactor.ui.activity.MyReadAlongGradesActivity
import com.lorlavio.classroom.refactor.ui.activity.ReadAlongTaskActivity
import com.lorlavio.classroom.refactor.ui.activity.SignupCalendarActivity
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.lorlavio.classroom.refactor.ui.activity.SignupTaskDetailActivity
import com.lorlavio.classroom.refactor.utils.openAnswer
import com.lorlavio.classroom.refactor.widget.TaskTitleLayout
import com.lorlavio.classroom.utils.getTaskCount
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lihang.ShadowLayout
import com.blankj.utilcode.util.LogUtils

class SignupTaskSubDslItem : BaseDslItem<SignupTaskBean>(R.layout.item_signup_task_sub) {
    /**
     * Calls RetrofitHelper.getInstance() on every access instead of keeping a reference.
     */
    private val apiService: Api
        get() = RetrofitHelper.getInstance()

    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem, payloads: List<Any>) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)

        itemHolder.view(R.id.v_line)?.let {
            // Gets false only for the row at position 0, so the first row's divider is handled
            // differently from all later rows.
            it.unInVisible(itemPosition != 0)
        }

        data?.let { data ->
            itemHolder.v<TaskTitleLayout>(R.id.tv_task_name)?.let {
                it.setTitle(data.taskName)
                // The tag label is shown only when taskTag is neither null nor empty.
                it.showPractice(!data.taskTag.isNullOrEmpty(), data.taskTag)
                it.showLast(false)
            }
            itemHolder.tv(R.id.tv_number)?.let {
                // Shown only for a "CHAPTER" itemTag with a positive clockNum. A null clockNum
                // counts as 0, so the text it would produce is always hidden.
                it.text = "${data.clockNum?.getTaskCount()}人已打卡"
                it.unGone(itemTag == "CHAPTER" && (data.clockNum ?: 0) > 0)
            }
            itemHolder.tv(R.id.tv_level)?.let {
                val num = data.taskNum
                // With taskNum 3 the text reads "第3关" plus two spaces and the date. An empty date
                // turns the text grey below, and any other date turns it orange.
                val date = data.nextUnlockDateStr()
                it.text = "第${num}关  $date"

                if (data.nextUnlockDateStr().isEmpty()) {
                    it.setTextColor(itemHolder.context.color(R.color.color_FFA8A8A8))
                } else {
                    it.setTextColor(itemHolder.context.color(R.color.color_ffff8912))
                }

                // Hidden when taskNum is null, so the "null" text is never seen.
                it.unGone(data.taskNum != null)
            }

            val ivStatus = itemHolder.img(R.id.iv_status)
            val shadowLayout = itemHolder.v<ShadowLayout>(R.id.shadow_layout)
            // Both views are reset first because rows are recycled, and an icon left over from an
            // earlier binding would otherwise stay visible.
            ivStatus?.makeGone()
            shadowLayout?.makeGone()
            // Branch order matters. An activity-wide lock from SignupPlanActivity wins over the
            // task's own state, and a null isEnabled falls to the lock in else. Only an enabled
            // task that is not complete shows the shadow layout.
            when {
                (itemHolder.context as? SignupPlanActivity)?.shouldLockTaskItems() == true -> {
                    ivStatus?.setImageResource(R.drawable.ic_lock_img)
                    ivStatus?.makeVisible()
                }
                data.isEnabled == false -> {
                    ivStatus?.setImageResource(R.drawable.ic_lock_img)
                    ivStatus?.makeVisible()
                }
                data.isEnabled == true -> {
                    if (data.isComplete == true) {
                        ivStatus?.setImageResource(R.drawable.ic_green_checkmark)
                        ivStatus?.makeVisible()
                    } else {
                        shadowLayout?.makeVisible()
                    }
                }
                else -> {
                    ivStatus?.setImageResource(R.drawable.ic_lock_img)
                    ivStatus?.makeVisible()
                }
            }

            // The listener is replaced on each bind, so it always captures the current row's data.
            itemHolder.view(R.id.clickView)?.click {
                when (val context = itemHolder.context) {
                    is SignupPlanActivity -> {
                        // A true result means the activity has handled the tap, and nothing else
                        // runs.
                        if (context.dispatchClickEvent()) {
                            return@click
                        }
                        val expiration = context.vipExpiration()
                        val unStart = context.taskUnStart()
                        // If either flag is still null, the tap is ignored.
                        if (expiration != null && unStart != null) {
                            if (expiration) {
                                showConfirmBuyPopup(itemHolder.context, BuyType.VIP)
                            } else if (unStart) {
                                //打卡计划未开始
                                CommonPop(itemHolder.context, "计划未开始", "", "", "知道了", -1).showT(false, false, isDestroyOnDismiss = true, moveUpToKeyboard = false)
                            } else {
                                if (data.isEnabled == false) {
                                    // With no nextUnlockDate the user is told to finish earlier
                                    // tasks; otherwise the message shows the next check-in time.
                                    val toast = if (data.nextUnlockDate.isNullOrEmpty()) "请先完成前面的任务" else null
                                    val msg = toast ?: "下次打卡时间：${data.nextUnlockDate}"
                                    CommonPop(itemHolder.context, "未到打卡时间哟!\n$msg", "", "", "知道了", -1).showT(false, false, isDestroyOnDismiss = true, moveUpToKeyboard = false)
                                } else {
                                    // The context is known to be a SignupPlanActivity here, so
                                    // this cast succeeds.
                                    jump(itemHolder.context as AppCompatActivity, data)
                                }
                            }
                        }
                    }

                    is SignupCalendarActivity -> {
                        // Same checks as the plan screen, but without dispatchClickEvent. Taps
                        // from any other host context do nothing.
                        val expiration = context.vipExpiration()
                        val unStart = context.taskUnStart()
                        if (expiration != null && unStart != null) {
                            if (expiration) {
                                showConfirmBuyPopup(itemHolder.context, BuyType.VIP)
                            } else if (unStart) {
                                //打卡计划未开始
                                CommonPop(itemHolder.context, "计划未开始", "", "", "知道了", -1).showT(false, false, isDestroyOnDismiss = true, moveUpToKeyboard = false)
                            } else {
                                if (data.isEnabled == false) {
                                    val toast = if (data.nextUnlockDate.isNullOrEmpty()) "请先完成前面的任务" else null
                                    val msg = toast ?: "下次打卡时间：${data.nextUnlockDate}"
                                    CommonPop(itemHolder.context, "未到打卡时间哟!\n$msg", "", "", "知道了", -1).showT(false, false, isDestroyOnDismiss = true, moveUpToKeyboard = false)
                                } else {
                                    jump(itemHolder.context as AppCompatActivity, data)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when data.id is null. Each call starts a new detail request and adds an
     * observer tied to the activity's lifecycle.
     */
    internal fun jump(context: Context, data: SignupTaskBean) {
        //判断任务类型，跳对应的界面
        data.id?.let { clockTaskId ->
            querySignupTaskDetail(clockTaskId).observe(context as AppCompatActivity) {
                // This check uses the list row's isComplete and isFollow, not the fetched detail.
                // A finished follow task opens the grades screen with the last "follow" content
                // entry.
                if (data.isComplete == true && data.isFollow) {//听读任务成绩界面
                    ServiceManager.exoPlayerService?.pause()
                    val config = it?.contentList?.findLast { "follow" == it.type }
                    jump(MyReadAlongGradesActivity::class.java, Bundle().apply {
                        putInt("clockTaskId", clockTaskId)
                        putInt("clockPlanId", data.clockPlanId ?: 0)
                    }.putBean(config))
                    return@observe
                }

                // Content-count rules run before the type flags. An empty or null list does
                // nothing. For example, 3 entries with the detail not complete open the task
                // detail screen, while a single entry falls through to the read, follow, question
                // and ear checks in that order.
                val taskNum = it.contentList?.size ?: 0
                if (taskNum == 0) {
                } else if (taskNum > 1 && it.isComplete == false) {
                    jump(SignupTaskDetailActivity::class.java, Bundle().apply {
                        putId(data.id)
                        putInt("clockPlanId", data.clockPlanId ?: 0)
                    })
                } else if (it.isRead) {
                    jump(SignupTaskDetailActivity::class.java, Bundle().apply {
                        putId(data.id)
                        putInt("clockPlanId", data.clockPlanId ?: 0)
                    })
                } else if (it.isFollow) {
                    ServiceManager.exoPlayerService?.pause()
                    val content = it?.contentList?.findLast { "follow" == it.type }
                    jump(ReadAlongTaskActivity::class.java, Bundle().putBean(content))
                } else if (it.isQuestion) {
                    ServiceManager.exoPlayerService?.pause()
                    // The list has at least one entry here, because a size of 0 was handled above.
                    val content = it.contentList?.first()
                    val clockPlanId = content?.clockPlanId
                    // The answer screen opens only after the poster request succeeds. If it fails,
                    // the LiveData never gets a value and openAnswer is not called. A missing
                    // poster status is passed as 0.
                    posterConfig(clockPlanId).observe(context as AppCompatActivity) { posterBean: PosterConfigInfoBean? ->
                        val questionLeavePraiseContent = it?.contentList?.findLast { "question" == it.type }
                        LogUtils.d("reopen SignupTaskSubDslItem invoking openAnswer (user clicked task) clockTaskId=${questionLeavePraiseContent?.id}")
                        openAnswer(context, context,
                                questionLeavePraiseContent?.clockPlanId,
                                questionLeavePraiseContent?.clockTaskId,
                                questionLeavePraiseContent?.id,
                                0,
                                posterBean?.posterConfig?.status ?: 0)
                    }


                    // Stores the current time when the question branch runs. This happens right
                    // after the poster request starts, not when the answer screen opens.
                    CacheManager.getInstance().clear("currentTime")
                    CacheManager.getInstance().put("currentTime", System.currentTimeMillis())
                } else if (it.isEar) {
                    val content = it?.contentList?.findLast { "ear" == it.type }

                    // If the player service is already holding this ear content's audio, its
                    // player screen is reopened instead of the album detail.
                    if (ServiceManager.exoPlayerService != null && ServiceManager.exoPlayerService?.currentAudioId == content?.id) {
                        ServiceManager.exoPlayerService?.intoPlayerActivity(context)
                    } else {
                        // The fifth EarDeliver argument is true only when completeType equals 2
                        // and hasStudyNum() is true. Missing ids fall back to 0.
                        jump(AudioAlbumDetailActivity::class.java, Bundle().putBean(EarDeliver(
                                it.isComplete ?: false, "DEFAULT",
                                content?.clockPlanId ?: 0,
                                content?.clockTaskId ?: 0,
                                it.completeType == 2 && it.hasStudyNum(),
                                "SignupTaskItem", "", content?.id ?: 0)
                        ))
                    }
                }
            }
        }
    }

    /**
     * Returns the LiveData at once and fills it later from onSuccess. On failure it never gets a
     * value, so jump's observer never runs. The request is set up with isLoading returning true,
     * unlike posterConfig.
     */
    private fun querySignupTaskDetail(clockTaskId: Int): MutableLiveData<SignupTaskDetailBean> {
        val data = MutableLiveData<SignupTaskDetailBean>()
        Request<SignupTaskDetailBean>().apply {
            isLoading { true }
            load { apiService.querySignupTaskDetail(clockTaskId) }
            onSuccess { data.value = it }
        }.request()
        return data
    }

    /**
     * A null clockPlanId is passed into AchievementRequest as it is. As with the detail query,
     * only a successful response reaches observers.
     */
    fun posterConfig(clockPlanId: Int?): MutableLiveData<PosterConfigInfoBean> {
        val data = MutableLiveData<PosterConfigInfoBean>()
        val request = AchievementRequest(clockPlanId)
        Request<PosterConfigInfoBean>().apply {
            load {
                apiService.posterConfig(request)
            }
            onSuccess { data.value = it }
        }.request()
        return data
    }

}
