/*
 * Shows a user's read-along assessment results for one clock task: the score breakdown, a list of
 * per-line results, and two bottom actions. On start it loads the plan's poster configuration and
 * only then fetches the scores, so the stored configuration is ready when the bottom buttons are
 * styled. In TRY_LEARN mode the two buttons become a retry, routed through checkSignupAgain, and a
 * return, routed through finishActivity. Otherwise sharing reloads the poster configuration and
 * the task completion data, picks poster templates from the system dictionary in createPoster, and
 * opens a share popup with a cropped snapshot of the grades card.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityMyReadAlongGradesBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.addBackPressInterceptor
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getSerializable
import com.lorlavio.classroom.refactor.core.extension.getTyped
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.toCroppedBitmapWithHeightLimit
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.PosterInfoBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.ui.dlsitem.ReadAlongTaskDslItem
import com.lorlavio.classroom.refactor.ui.popup.SignDynamicSharePop
import com.lorlavio.classroom.refactor.ui.viewmodel.ReadAlongTaskViewModel
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.refactor.utils.PoemParser
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.popup.CommonPop
import com.google.gson.reflect.TypeToken

class MyReadAlongGradesActivity : BaseActivity<ActivityMyReadAlongGradesBinding, ReadAlongTaskViewModel>() {
    /**
     * Set only in initData, and only when a non-null configuration arrives; fetchData reads its
     * status, and a null value there falls back to status 0.
     */
    private var posterConfigInfoBean: PosterConfigInfoBean? = null
    /**
     * A missing extra gives 0, which is then sent to every view-model request and to the publish
     * screen.
     */
    val clockTaskId by lazy {
        intent.getIntExtra("clockTaskId", 0)
    }
    val clockPlanId by lazy {
        intent.getIntExtra("clockPlanId", 0)
    }

    /**
     * A missing or null typed extra gives "DEFAULT". Any value other than "TRY_LEARN" or "DEFAULT"
     * matches neither check, so the relabelling and setBottomButton are both skipped.
     */
    private fun getActType(): String {
        return intent?.getTyped() ?: "DEFAULT"
    }

    /**
     * Returns null if the extra is missing or has another type; the value is only forwarded to
     * ReadAlongTaskActivity in signupAgain.
     */
    private fun getFollowData(): SignupTaskDetailBean.ContentBean? {
        return intent?.getSerializable() as? SignupTaskDetailBean.ContentBean
    }

    override fun getLayoutId() = R.layout.activity_my_read_along_grades

    override fun isImmerse() = true

    override fun initView() {
        super.initView()
        mBinding.xToolBar.setShadowNavigationImage(ContextCompat.getDrawable(this, R.drawable.ic_read_along_close))
        mBinding.xToolBar.setBackTextBold(true)
        // The click handlers in bindListener branch on the same check, so these relabelled buttons
        // keep matching their behaviour.
        if (getActType() == "TRY_LEARN") {
            mBinding.xToolBar.showActionText(false)
            mBinding.tvPostNews.text = "重新打卡"
            mBinding.tvPostNews.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            mBinding.tvShare.text = "返回打卡计划"
            mBinding.tvShare.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun bindListener() {
        super.bindListener()
        // Outside TRY_LEARN, clMyGrades is captured as a bitmap with the dp_100/dp_300/dp_12
        // limits. The string that BitmapUtils.saveToCacheSmart returns for it is sent to the
        // publish screen as "post", along with both ids.
        mBinding.llPostNews.click {
            if (getActType() == "TRY_LEARN") {
                checkSignupAgain()
            } else {
                jump(PublishDynamicActivity::class.java, Bundle().also {
                    it.putInt("clockPlanId", clockPlanId)
                    it.putInt("clockTaskId", clockTaskId)
                    it.putString("ReadAlong", "ReadAlong")
                    it.putString(
                        "post",
                        BitmapUtils.saveToCacheSmart(
                            mBinding.clMyGrades.toCroppedBitmapWithHeightLimit(
                                resources.getDimensionPixelSize(R.dimen.dp_100),
                                resources.getDimensionPixelSize(R.dimen.dp_300),
                                resources.getDimensionPixelSize(R.dimen.dp_12)
                            ), this
                        )
                    )
                })
            }
        }
        // The share path nests two requests, and createPoster runs only when both the poster
        // config and the completion data are non-null. Each click registers new observers on fresh
        // LiveData.
        mBinding.llShare.click {
            if (getActType() == "TRY_LEARN") {
                finishActivity()
            } else {
                showLoading("海报生成中")
                mViewModel.posterConfig(clockPlanId).observe(this) {
                    if (it != null) {
                        mViewModel.checkCompleteTsk(clockPlanId, clockTaskId).observe(this@MyReadAlongGradesActivity) { task ->
                            if (task != null) createPoster(it, task)
                        }
                    }
                }
                // it is the clicked view. The delayed stop dismisses the loading dialog even when
                // a request returns null and createPoster never runs.
                it.postDelayed({
                    stopLoading()
                }, 1500)
            }
        }
        // The toolbar action goes through the same VIP and attempt check as the TRY_LEARN retry
        // button.
        mBinding.xToolBar.setActionOnClickListener {
            checkSignupAgain()
        }
        mBinding.xToolBar.setShadowNavigationOnClickListener {
            finishActivity()
        }
        // Back press closes the same set of screens as the close icon, instead of returning to the
        // task screen.
        addBackPressInterceptor {
            finishActivity()
        }
    }

    /**
     * Finishes every activity of these three classes through ActivityManager, so the user leaves
     * the whole read-along flow at once.
     */
    private fun finishActivity() {
        ActivityManager.finishActivity(
            listOf(
                ReadAlongTaskActivity::class.java,
                MyReadAlongGradesActivity::class.java,
                SignupTaskDetailActivity::class.java
            )
        )
    }

    /**
     * Scores load only after a non-null poster config; if the config request yields null,
     * fetchData is never called and the page stays empty.
     */
    override fun initData() {
        super.initData()
        mViewModel.posterConfig(clockPlanId).observe(this@MyReadAlongGradesActivity) {
            if (it != null) {
                posterConfigInfoBean = it
                fetchData()
            }
        }
    }

    private fun fetchData() {
        // Scores are queried under the "clock_task-follow" key, with the task id as a string. A
        // null result shows 0 for every score and an empty comment.
        mViewModel.queryUserAssessmentScores("clock_task-follow", clockTaskId.toString()).observe(this) { data ->
            mBinding.apply {
                tvScore.text = "${data?.totalScore ?: 0}"
                tvAppraise.text = data?.comment ?: ""
                tvAppraise.text = data?.comment ?: ""
                tvFluencyScore.text = "${data?.fluencyScore ?: 0}"
                tvToneScore.text = "${data?.totalScore ?: 0}"
                tvIntegrityScore.text = "${data?.completenessScore ?: 0}"
                tvPronounceScore.text = "${data?.pronunciationScore ?: 0}"
                tvRhythmScore.text = "${data?.rhythmScore ?: 0}"
            }
            // Only DEFAULT mode restyles the buttons. posterConfigInfoBean is already set here
            // because fetchData is called only after it is assigned.
            if (getActType() == "DEFAULT") setBottomButton(posterConfigInfoBean?.posterConfig?.status ?: 0)
            try {
                // content holds a JSON array of LineResult, so a TypeToken is needed to keep the
                // generic type. A null parse gives an empty list. A parse exception is printed and
                // skips the list update, while the scores above stay shown.
                val type = object : TypeToken<ArrayList<LineResult?>?>() {}.type
                val lineResult: ArrayList<LineResult?> = GsonUtils.fromJson(data?.content, type) ?: ArrayList()
                // Computed once from the non-null lines and applied as gravity to every item.
                val wordGravity = PoemParser.calculateWordSecondLine(lineResult.filterNotNull(), resources)
                mBinding.rlvReadAlong.apply {
                    // On the first page the old items are cleared before the new lines are
                    // applied.
                    if (pageIndex == 1) {
                        dslAdapter.clearItems()
                        dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                    }
                    dslAdapter.updateData {
                        // With pageSize Int.MAX_VALUE, page 1 gives updatePage 0, so all lines
                        // form a single page.
                        updatePage = (pageIndex - 1) * Int.MAX_VALUE
                        pageSize = Int.MAX_VALUE
                        updateDataList = lineResult
                        // Each row reuses or creates a ReadAlongTaskDslItem tagged
                        // "READ_ALONG_GRADES", which marks it as a results row rather than a task
                        // row.
                        updateOrCreateItem = { oldItem, _, _ ->
                            updateOrCreateItemByClass(ReadAlongTaskDslItem::class.java, oldItem) {
                                itemTag = "READ_ALONG_GRADES"
                                gravity = wordGravity
                            }
                        }
                    }
                    // This is true for any list shorter than Int.MAX_VALUE entries, so the adapter
                    // is marked as having no more pages.
                    noLoadMore = lineResult.size < Int.MAX_VALUE
                    if (noLoadMore) {
                        dslAdapter.toLoadNoMore()
                    } else {
                        dslAdapter.toLoadMoreEnd()
                    }
                    if (pageIndex == 1) scrollToPosition(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * itemName of each POSTER_TEMPLATE dictionary entry is parsed as a PosterInfoBean, and its url
     * becomes a poster. posterType picks the entries: 1 takes the entry whose itemValue equals
     * posterTemplateCode, 2 takes one at random, and 3 takes all. For any other type the list
     * stays empty, but the popup still opens.
     */
    fun createPoster(info: PosterConfigInfoBean, completeTaskBean: CompleteTaskBean) {
        val posterList = arrayListOf<PosterBean>()
        mViewModel.getSysDictInfoAll().observe(this) {
            // A null dictionary list returns before the popup. Loading is then left to the delayed
            // stop set up in bindListener.
            val line = SysDictCacheManager.getSysDictList(it, SysDictType.POSTER_TEMPLATE) ?: return@observe
            when (info.posterConfig?.posterType) {
                1 -> {
                    // runCatching turns malformed JSON, or no matching entry, into null, which is
                    // then skipped by the blank check.
                    val poster = runCatching {
                        val posterInfo = GsonUtils.fromJson(line.firstOrNull {
                            info.posterConfig?.posterTemplateCode == it.itemValue
                        }?.itemName, PosterInfoBean::class.java)
                        posterInfo?.url
                    }.getOrNull()
                    if (!poster.isNullOrBlank()) {
                        posterList.add(
                            PosterBean(
                                poster,
                                info,
                                completeTaskBean
                            )
                        )
                    }
                }

                2 -> {
                    // randomOrNull() gives null on an empty dictionary list, which leaves posterList
                    // empty.
                    val random = line.randomOrNull()
                    val poster = runCatching {
                        val posterInfo = GsonUtils.fromJson(random?.itemName, PosterInfoBean::class.java)
                        posterInfo?.url
                    }.getOrNull()
                    if (!poster.isNullOrBlank()) {
                        posterList.add(
                            PosterBean(
                                poster,
                                info,
                                completeTaskBean
                            )
                        )
                    }
                }

                // For example, three entries with one malformed or blank url add two posters.
                3 -> {
                    line.forEach {
                        val poster = runCatching {
                            val posterInfo = GsonUtils.fromJson(it.itemName, PosterInfoBean::class.java)
                            posterInfo?.url
                        }.getOrNull()
                        if (!poster.isNullOrBlank()) {
                            posterList.add(
                                PosterBean(
                                    poster,
                                    info,
                                    completeTaskBean
                                )
                            )
                        }
                    }
                }
            }
            stopLoading()
            // The snapshot here uses a height limit of dp_150, while the publish path uses dp_300.
            val bitmap = mBinding.clMyGrades.toCroppedBitmapWithHeightLimit(
                resources.getDimensionPixelSize(R.dimen.dp_100),
                resources.getDimensionPixelSize(R.dimen.dp_150),
                resources.getDimensionPixelSize(R.dimen.dp_12)
            )
            SignDynamicSharePop(this, bitmap, posterList, info, false).showT(maxHeight = ScreenUtils.getScreenHeight())
        }
    }

    /**
     * A task with completeType 2 and no study attempts left needs VIP to retry. Every other task
     * retries directly.
     */
    private fun checkSignupAgain() {
        mViewModel.querySignupTaskDetail(clockTaskId).observe(this) {
            if (it.completeType == 2 && !it.hasStudyNum()) {
                mViewModel.getAppUserVip().observe(this@MyReadAlongGradesActivity) { data ->
                    if (data.vipStatus == 2) {
                        signupAgain()
                    } else {
                        CommonPop(
                            this,
                            "该任务打卡次数已用完，\nVIP用户可解锁无限次数打卡哟！",
                            "",
                            "取消",
                            "购买" + (data.vipType?.uppercase() ?: "VIP"),
                            -1
                        ).apply {
                            // The purchase screen opens with the user's vipType as the card code,
                            // or the default member card code when it is null.
                            confirmListener = {
                                VipCommodityActivity.jumpVipCommodity(
                                    this@MyReadAlongGradesActivity,
                                    memberCardCode = data.vipType ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
                                )
                            }
                        }.showT(false, false, false, false, hasShadowBg = true)
                    }
                }
                // Without this return, signupAgain would also run right after the VIP check
                // started.
                return@observe
            }
            signupAgain()
        }
    }

    /**
     * Passes the original content bean and act type back to ReadAlongTaskActivity, then finishes
     * this screen so it is not left on the back stack.
     */
    fun signupAgain() {
        jump(ReadAlongTaskActivity::class.java, Bundle().also {
            it.putBean(getFollowData())
            it.putTyped(getActType())
        })
        finish()
    }

    /**
     * Status 0 hides the share block and gives the post button the gradient style. Status 1 shows
     * the share block with a lighter post button. Any other value changes nothing, so the layout
     * defaults stay.
     */
    private fun setBottomButton(status: Int) {
        when (status) {
            0 -> {
                mBinding.csShare.makeGone()
                mBinding.llPostNews.setBackgroundResource(R.drawable.shape_bg_gradient_ff9b1d_ffc849_max)
                mBinding.tvPostNews.setTextColor(this.color(R.color.white))
                mBinding.tvPostNews.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_theme_revise_white, 0, 0, 0)
            }

            1 -> {
                mBinding.csShare.makeVisible()
                mBinding.llPostNews.setBackgroundResource(R.drawable.shape_bg_fff2e1_max)
                mBinding.tvPostNews.setTextColor(this.color(R.color.colorTheme))
                mBinding.tvPostNews.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_theme_revise, 0, 0, 0)
            }
        }
    }
}
