/*
 * Shows a per-question-type score summary for a finished check-in task, then opens a share popup
 * carrying poster images and a snapshot of that summary. initView reads the task id, plan id and a
 * JSON list of question results from the intent, then loads the task's completion info.
 * fetchQuestion fills the summary rows and calls completeTask, which chains the poster config
 * request and the completion check. Only after both are non-null does createPoster build the
 * poster list from the poster-template dictionary entries and show the popup. The three fields
 * must be set in initView before any of these observers run, since every later step reads them.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.isListEmpty
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityShareEmptyBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.toCroppedBitmapWithHeightLimit
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.PosterInfoBean
import com.lorlavio.classroom.refactor.entity.QuestionShareInfoBean
import com.lorlavio.classroom.refactor.entity.TaskCompleteInfoBean
import com.lorlavio.classroom.refactor.ui.popup.SignDynamicSharePop
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.viewmodel.SysDictType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ShareEmptyActivity : BaseActivity<ActivityShareEmptyBinding, SignupViewModel>() {

    /**
     * Question results parsed from the "questionResult" extra; stays empty when that extra is
     * absent.
     */
    var list: List<QuestionShareInfoBean> = listOf()
    /**
     * Both ids fall back to 0 when their extras are missing; the task id drives
     * getTaskCompleteInfo and checkCompleteTsk, the plan id drives posterConfig and
     * checkCompleteTsk.
     */
    var clockTaskId: Int = 0
    var clockPlanId: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_share_empty
    }

    override fun initData() {
    }

    override fun initView() {
        super.initView()
        clockTaskId = intent.getIntExtra("clockTaskId",0)
        clockPlanId = intent.getIntExtra("clockPlanId",0)
        val fromJson = intent.getStringExtra("questionResult")
        fromJson?.apply {
            // The TypeToken keeps the element type, so Gson builds QuestionShareInfoBean items
            // instead of untyped maps.
            list = Gson().fromJson<List<QuestionShareInfoBean>>(this, object : TypeToken<List<QuestionShareInfoBean>>() {}.type)
        }
        // If the completion info is null or no results were passed, nothing is filled and the
        // poster flow never starts, so no share popup appears.
        mViewModel.getTaskCompleteInfo(clockTaskId).observe(this){
            it?.apply {
                if (!list.isListEmpty()){
                    fetchQuestion(list,this)
                }
            }
        }
    }

    private fun fetchQuestion(list: List<QuestionShareInfoBean>, bean: TaskCompleteInfoBean) {
        mBinding.tvName.text = bean.clockPlanName
        // A null study time is shown as 0 seconds.
        mBinding.tvTime.text = "学习时长:${DateUtils.formatSeconds(bean.taskStudyTime ?: 0)}"
        mBinding.tvTask.text = "第${bean.themeClockDay}天打卡 | 第${bean.themeClockTaskNum}个任务"
        // Each type code 0 to 7 owns one row; a row shows only when the list has that type, and
        // only the first entry of a type is used. Example: [{type=0, errorNumber=2,
        // correctNumber=8}] shows the single-choice row as "2题" and "8题" and hides the seven other
        // rows.
        if (list.firstOrNull { it.type == 0 } != null){
            mBinding.llSingle.makeVisible()
            mBinding.tvSingleErrorCount.text = "${list.firstOrNull { it.type == 0 }?.errorNumber}题"
            mBinding.tvSingleRightCount.text = "${list.firstOrNull { it.type == 0 }?.correctNumber}题"
        }else{
            mBinding.llSingle.makeGone()
        }

        if (list.firstOrNull { it.type == 1 } != null){
            mBinding.llMultiple.makeVisible()
            mBinding.tvMultipleErrorCount.text = "${list.firstOrNull { it.type == 1 }?.errorNumber}题"
            mBinding.tvMultipleRightCount.text = "${list.firstOrNull { it.type == 1 }?.correctNumber}题"
        } else{
            mBinding.llMultiple.makeGone()
        }


        if (list.firstOrNull { it.type == 2 } != null){
            mBinding.llJudge.makeVisible()
            mBinding.tvJudgeErrorCount.text = "${list.firstOrNull { it.type == 2 }?.errorNumber}题"
            mBinding.tvJudgeRightCount.text = "${list.firstOrNull { it.type == 2 }?.correctNumber}题"
        }else{
            mBinding.llJudge.makeGone()
        }

        if (list.firstOrNull { it.type == 3 } != null){
            mBinding.llBlank.makeVisible()
            mBinding.tvBlankErrorCount.text = "${list.firstOrNull { it.type == 3 }?.errorNumber}题"
            mBinding.tvBlankRightCount.text = "${list.firstOrNull { it.type == 3 }?.correctNumber}题"
        }else{
            mBinding.llBlank.makeGone()
        }


        if (list.firstOrNull { it.type == 4 } != null){
            mBinding.llSort.makeVisible()
            mBinding.tvSortErrorCount.text = "${list.firstOrNull { it.type == 4 }?.errorNumber}题"
            mBinding.tvSortRightCount.text = "${list.firstOrNull { it.type == 4 }?.correctNumber}题"
        } else{
            mBinding.llSort.makeGone()
        }

        if (list.firstOrNull { it.type == 5 } != null){
            mBinding.llCompleteBlank.makeVisible()
            mBinding.tvCompleteBlankErrorCount.text = "${list.firstOrNull { it.type == 5 }?.errorNumber}题"
            mBinding.tvCompleteBlankRightCount.text = "${list.firstOrNull { it.type == 5 }?.correctNumber}题"
        } else{
            mBinding.llCompleteBlank.makeGone()
        }

        if (list.firstOrNull { it.type == 6 } != null){
            // Types 6 and 7 show only correctNumber, as a count of items practised, with no error
            // count.
            mBinding.llChinese.makeVisible()
            mBinding.tvChineseCondition.text = "练习${list.firstOrNull { it.type == 6 }?.correctNumber}个汉字"
        } else{
            mBinding.llChinese.makeGone()
        }

        if (list.firstOrNull { it.type == 7 } != null){
            mBinding.llMatch.makeVisible()
            mBinding.tvMatchCondition.text = "练习${list.firstOrNull { it.type == 7 }?.correctNumber}组"
        } else{
            mBinding.llMatch.makeGone()
        }
        // Runs after the rows are filled, so the snapshot taken in createPoster captures the
        // populated summary.
        completeTask()
    }


    private fun completeTask(){
        // The completion check is requested only once a non-null poster config arrives, and
        // createPoster needs both results.
        mViewModel.posterConfig(clockPlanId).observe(this){ config ->
            config?.apply {
                mViewModel.checkCompleteTsk(clockPlanId,clockTaskId).observe(this@ShareEmptyActivity){ completeTask ->
                    completeTask?.apply {
                        createPoster(config,this)
                    }
                }
            }
        }

    }

    /**
     * The list is local to this call and is filled inside the dictionary observer before the popup
     * gets it.
     */
    fun createPoster(config: PosterConfigInfoBean, completeTask: CompleteTaskBean) {
        val posterList = arrayListOf<PosterBean>()

        mViewModel.getSysDictInfoAll().observe(this) { data ->
            val sysDictAll = SysDictCacheManager.getSysDictList(
                data,
                SysDictType.POSTER_TEMPLATE
            )

            LogUtils.e("posterData == $sysDictAll")
            // Without dictionary data the method stops, and no popup is shown.
            if (sysDictAll == null) return@observe
            // Type 1 uses the entry whose itemValue equals posterTemplateCode, type 2 one random
            // entry, type 3 every entry; any other or null type leaves posterList empty, but the
            // popup is still shown.
            when (config.posterConfig?.posterType) {
                1 -> {
                    // 指定模板
                    val url = runCatching {
                        // The entry's itemName holds PosterInfoBean JSON; a missing match or a
                        // parse failure ends in a null url via runCatching, and that poster is
                        // skipped.
                        GsonUtils.fromJson(sysDictAll.find {
                            it.itemValue == config.posterConfig.posterTemplateCode
                        }?.itemName, PosterInfoBean::class.java)
                    }.getOrNull()?.url
                    if (!url.isNullOrBlank()) {
                        posterList.add(PosterBean(url, config, completeTask))
                    }
                }

                2 -> {
                    // 随机模板
                    val url = sysDictAll.randomOrNull()?.itemName?.run {
                        // randomOrNull returns null for an empty dictionary list, so no poster is
                        // added.
                        runCatching { GsonUtils.fromJson(this, PosterInfoBean::class.java) }.getOrNull()?.url
                    }
                    if (!url.isNullOrBlank()) {
                        posterList.add(PosterBean(url, config, completeTask))
                    }
                }

                3 -> {
                    // 全部模板
                    sysDictAll.forEach { sysDictItem ->
                        sysDictItem.itemName.run {
                            val url = runCatching {
                                GsonUtils.fromJson(
                                    this,
                                    PosterInfoBean::class.java
                                )
                            }.getOrNull()?.url
                            // Entries whose url is blank or fails to parse are dropped one at a
                            // time, so posterList can be shorter than the dictionary list or
                            // empty.
                            if (!url.isNullOrBlank()) {
                                posterList.add(PosterBean(url, config, completeTask))
                            }
                        }
                    }
                }
            }

            // The capture is at least dp_100 and at most dp_150 high, with dp_12 corners; this
            // depends on the summary views being laid out.
            val bitmap1 = mBinding.csContentQuestion.toCroppedBitmapWithHeightLimit(
                minHeightDp = resources.getDimensionPixelSize(R.dimen.dp_100).toFloat(),
                maxHeightDp = resources.getDimensionPixelSize(R.dimen.dp_150).toFloat(),
                cornerRadiusDp = resources.getDimensionPixelSize(R.dimen.dp_12)
            )
            // The popup's height is capped at the full screen height.
            SignDynamicSharePop(this, bitmap1,posterList,config,true).showT(maxHeight = ScreenUtils.getScreenHeight())
        }
    }
}
