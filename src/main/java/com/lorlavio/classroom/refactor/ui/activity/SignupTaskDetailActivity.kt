/*
 * Shows one check-in task. The task detail is loaded through the view model and rendered into the
 * recycler view. The bottom bar then changes state based on isRead, isComplete and the act type:
 * it can show "开始任务", a three-second "请完成阅读" countdown, "去打卡", or the re-check-in, post and share
 * entries. Study time is measured from startStudyTime, which onResume, signupAgain and a
 * successful report reset. onPause sends it while isStudying is true and isToVideoPaged is false.
 * A local ExoPlayer plays clip audio and is stopped in onStop and released in onDestroy.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.databinding.ActivitySignupTaskDetailBinding
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getTyped
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setDrawableLeft
import com.lorlavio.classroom.refactor.core.extension.toCroppedBitmapWithHeightLimit
import com.lorlavio.classroom.refactor.core.utils.CountDownHelper
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.EarDeliver
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.PosterInfoBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.listener.OnCountDownListener
import com.lorlavio.classroom.refactor.ui.popup.SignDynamicSharePop
import com.lorlavio.classroom.refactor.ui.popup.showTryLearningResultPop
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.SysDictViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.zzhoujay.richtext.RichText

/**
 * 打卡任务详情页面 - SignupTaskDetailActivity
 * 
 * 功能说明：
 * 1. 显示打卡任务的详细内容
 * 2. 管理打卡任务的完成状态和学习时长
 * 3. 支持音频的播放控制
 * 4. 提供打卡、重新打卡和海报分享功能
 */
class SignupTaskDetailActivity : BaseActivity<ActivitySignupTaskDetailBinding, SignupViewModel>(){

    // 音频播放器
    var player: ExoPlayer? = null
    /**
     * Set from the loaded bean and by signupAgain. It controls both the start-time reset in
     * onResume and the duration report in onPause.
     */
    private var isStudying = false // 标记是否正在学习计划
    /**
     * Holds the URL given to playAudio and is cleared back to empty when playback reaches
     * STATE_ENDED.
     */
    var currentAudioUrl: String = ""
    /**
     * Created on first use in jumpQuestion, where its aplicationH5UrlData is observed.
     */
    private val sysDictViewModel: SysDictViewModel by lazy {
        SysDictViewModel()
    }

    // 跳转到视频页面标志
    var isToVideoPaged = false

    // 学习开始时间
    private var startStudyTime = System.currentTimeMillis()
    /**
     * Checked both before and inside the jumpQuestion request so the answer flow is not opened
     * twice, and cleared in every onResume.
     */
    var isOpeningAnswer: Boolean = false

    // 计划详情数据
    var detailBean: SignupTaskDetailBean? = null

    // 所有视频列表
    private val allVideos = ArrayList<AudioAlbum>()

    /**
     * 获取打卡任务ID
     * 
     * 作用：从Intent中获取打卡任务ID
     * 
     * @return 打卡任务ID
     */
    fun getClockTaskId(): Int {
        // Falls back to 0 when there is no intent or the id extension yields null.
        return intent?.getId() ?: 0
    }

    /**
     * 获取Activity类型
     * 
     * 作用：从Intent中获取Activity类型，用于区分不同的学习模式
     * 
     * @return Activity类型
     */
    fun getActType(): String {
        // Compared against "TRY_LEARN" in initData and in the 去打卡 click, and passed on unchanged
        // to the follow and ear screens.
        return intent?.getTyped() ?: "DEFAULT"
    }

    /**
     * 初始化视频集合
     * 
     * 作用：将内容列表中的视频信息转换为AudioAlbum对象
     * 
     * @param list 所有内容列表
     */
    fun initVideos(list: List<SignupTaskDetailBean.DetailDTOBean>?) {
        // A null or empty list leaves allVideos untouched. Items are appended without clearing, so
        // each call adds to what earlier calls stored.
        if (list.isNullOrEmpty()) return
        list.forEach { item ->
            allVideos.add(
                AudioAlbum(
                    id = item.id,
                    businessId = item.businessId,
                    materialName = item.name,
                    cover = item.cover,
                    materialPath = item.materialPath,
                    materialDuration = item.duration
                )
            )
        }
    }

    /**
     * 初始化视图
     * 
     * 作用：初始化音频播放器
     */
    override fun initView() {
        // 初始化 ExoPlayer 实例
        player = ExoPlayer.Builder(this).build()
    }

    /**
     * 页面恢复时的处理
     * 
     * 作用：记录学习开始时间，重置页面状态
     */
    override fun onResume() {
        super.onResume()
        // 记录学习开始时间（仅在学习中且未跳转到视频页时更新）
        if (isStudying && !isToVideoPaged) {
            // Restarts timing on return to a study session, since time up to onPause was already
            // reported. Returning from the video page keeps the old start, because no report was
            // sent for it.
            startStudyTime = System.currentTimeMillis()
        }
        // 重置跳转到视频页标志
        isToVideoPaged = false
        // 重置答案弹窗状态
        isOpeningAnswer = false
    }

    /**
     * 初始化数据
     * 
     * 作用：查询和显示打卡任务详情，处理不同状态的界面显示
     */
    override fun initData() {
        // Each emission replaces detailBean and re-renders the list. The bean is asserted
        // non-null, so a null result throws.
        mViewModel.querySignupTaskDetail(getClockTaskId()).observe(this) { bean ->
            detailBean = bean
            // A null isComplete compares unequal to false, so only an explicit false marks the
            // page as studying.
            isStudying = bean!!.isComplete == false
            mBinding.recyclerView.dslAdapter.render(RenderContentList(bean, this@SignupTaskDetailActivity))
            // Read tasks branch three ways. A completed trial shows 重新打卡 plus 回到打卡计划 and stops. A
            // completed normal task shows the post entry, the toolbar action and the poster check.
            // An incomplete task shows the do-task button behind the countdown.
            if (bean.isRead){//已学习
                if (getActType() == "TRY_LEARN" && detailBean?.isComplete == true) {
                    mBinding.tvPostNews.setDrawableLeft(null, 0)
                    mBinding.tvPostNews.text = "重新打卡"
                    mBinding.llPostNews.makeVisible()
                    mBinding.tvShare.setDrawableLeft(null, 0)
                    mBinding.tvShare.text = "回到打卡计划"
                    mBinding.llShare.makeVisible()
                    return@observe
                }
                if (detailBean?.isComplete == true) {
                    mBinding.llPostNews.makeVisible()
                    mBinding.xToolBar.showActionText(true)
                    // 存在配置但未开启的不显示入口
                    posterConfig(detailBean?.contentList?.firstOrNull()?.clockPlanId)
                    //重新打卡
                    mBinding.xToolBar.setActionOnClickListener {
                        // The toolbar action runs the same attempt-limit check as the 重新打卡 button.
                        checkSignupAgain()
                    }
                } else {
                    mBinding.clDoTask.makeVisible()
                    //前三秒禁止点击
                    countDown()
                }
            }else{//未学习
                // For unread tasks the button is labelled 开始任务. The click handler matches this
                // exact text to choose jumpFollow, jumpQuestion or jumpEar.
                mBinding.shadowDoTask.setBackgroundResource(R.drawable.shape_bg_theme_max)
                mBinding.tvDoTask.text = "开始任务"
                mBinding.tvDoTask.setTextColor(color(R.color.white))
                mBinding.tvDoTask.setBackgroundResource(R.drawable.shape_bg_gradient_ff9b1d_ffc849_max)
                mBinding.clDoTask.makeVisible()
            }
        }
    }

    /**
     * Restyles the post button and reveals the share entry only when the poster config has status
     * 1. A null response or any other status leaves both as they were.
     */
    private fun posterConfig(clockPlanId: Int?) {
        mViewModel.posterConfig(clockPlanId).observe(this) {
            if(it?.posterConfig?.status == 1) {
                mBinding.vPostNews.setBackgroundResource(R.drawable.shape_bg_ffe4c3_max)
                mBinding.btnPostNews.setBackgroundResource(R.drawable.shape_bg_fff2e1_max)
                mBinding.tvPostNews.setTextColor(color(R.color.colorTheme))
                mBinding.tvPostNews.setDrawableLeft(R.drawable.ic_theme_revise,resources.getDimensionPixelSize(R.dimen.dp_4))
                mBinding.llShare.makeVisible()
            }
        }
    }

    /**
     * 绑定事件监听器
     * 
     * 作用：设置播放器状态监听和用户交互事件
     */
    override fun bindListener() {
        // 播放器状态监听
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // On STATE_ENDED the URL is cleared and every nested item's isPlaying flag is
                // reset, then the list is redrawn.
                if (state == Player.STATE_ENDED) {
                    currentAudioUrl = ""
                    detailBean?.contentList?.forEach {
                        it.detailDTOList?.forEach { p ->
                            p.isPlaying = false
                        }
                    }
                    mBinding.recyclerView.notifyUpdateItem()
                }
            }
        })

        // 底部按钮点击事件
        mBinding.clDoTask.click {
            // 空值检查后开始学习/完成计划
            detailBean?.let { bean ->
                val text = mBinding.tvDoTask.text
                // Routing depends on the button's current label, set by initData, countDown and
                // checkReadSignupView. During the countdown the label is "请完成阅读(2s)" or "请完成阅读",
                // which matches neither branch, so taps do nothing.
                if (text == "去打卡") {
                    // 去打卡
                    if (getActType() == "TRY_LEARN") {
                        // In trial mode the task is completed directly and the result is handed to
                        // TryLearningResultCallback instead of opening the publish screen.
                        mViewModel.clockTaskComplete(getClockTaskId()).observe(this@SignupTaskDetailActivity){
                            TryLearningResultCallback(this@SignupTaskDetailActivity)(it)
                        }
                    }else{
                        val bundle = Bundle()
                        bundle.putInt("clockPlanId",detailBean?.contentList?.firstOrNull()?.clockPlanId ?: 0)
                        bundle.putInt("clockTaskId",getClockTaskId())
                        // The list is turned into a bitmap with toCroppedBitmapWithHeightLimit and
                        // saved by BitmapUtils, and the returned string goes under "post". The
                        // post button below uses dp_250 in place of dp_150.
                        bundle.putString("post", BitmapUtils.saveToCacheSmart(mBinding.recyclerView.toCroppedBitmapWithHeightLimit(resources.getDimensionPixelSize(R.dimen.dp_100).toFloat(),resources.getDimensionPixelSize(R.dimen.dp_150).toFloat(),resources.getDimensionPixelSize(R.dimen.dp_12)), this))
                        // The completion flag and the "read" type travel through the bundle
                        // extensions alongside the two ids.
                        bundle.putBoolean(bean.isComplete ?: false)
                        bundle.putTyped("read")
                        jump(PublishDynamicActivity::class.java, bundle)
                    }
                }else if (text == "开始任务"){
                    // 开始学习计划
                    if (bean.isFollow) jumpFollow()
                    else if (bean.isQuestion) jumpQuestion()
                    else if (bean.isEar) jumpEar()
                }
            }
        }

        mBinding.llPostNews.click { //重新打卡或发布动态
            // The label decides the action. 重新打卡 re-runs the attempt check, and any other label
            // opens the publish screen with the plan id, task id and a list snapshot.
            if (mBinding.tvPostNews.text == "重新打卡") checkSignupAgain()
            else {
                val bundle = Bundle()
                bundle.putInt("clockPlanId",detailBean?.contentList?.firstOrNull()?.clockPlanId ?: 0)
                bundle.putInt("clockTaskId",getClockTaskId())
                bundle.putString("post", BitmapUtils.saveToCacheSmart(mBinding.recyclerView.toCroppedBitmapWithHeightLimit(resources.getDimensionPixelSize(R.dimen.dp_100).toFloat(),resources.getDimensionPixelSize(R.dimen.dp_250).toFloat(),resources.getDimensionPixelSize(R.dimen.dp_12)), this))
                jump(PublishDynamicActivity::class.java, bundle)
            }
        }
        mBinding.llShare.click {
            // In the completed-trial state this entry reads 回到打卡计划 and only closes the page.
            if (mBinding.tvShare.text == "回到打卡计划") {
                finish()
                return@click
            }
            // Loading is shown while the poster config is fetched. createPoster calls stopLoading
            // once the dictionary arrives.
            showLoading("海报生成中")
            mViewModel.posterConfig(detailBean?.contentList?.firstOrNull()?.clockPlanId ?: 0).observe(this) {
                CheckCompleteTaskCallback(this)(it)
            }
            // Hides the loading indicator 1500 ms after the tap, whatever state the request is in.
            it.postDelayed({
                stopLoading()
            },1500)
        }
    }

    // 显示试学习结果弹窗
    fun showTryLearningResultPop() {
        // Without a plan id in the first content item, no result popup is shown.
        val firstId = detailBean?.contentList?.firstOrNull()?.clockPlanId ?: return
        // 查询任务完成情况，结果在回调中处理
        mViewModel.checkCompleteTsk(firstId).observe(this) { task ->
            val todayStudyTime = task?.todayStudyTime
            // Derives a time in milliseconds. A null todayStudyTime gives 0. A positive value in
            // seconds is subtracted from now, so 90 becomes now minus 90000 ms. Zero or a negative
            // value falls back to startStudyTime.
            val actualStudyTimeMillis = if (todayStudyTime == null) {
                0L
            } else if (todayStudyTime * 1000L > 0) {
                System.currentTimeMillis() - (todayStudyTime * 1000L)
            } else {
                startStudyTime
            }
            showTryLearningResultPop(this, actualStudyTimeMillis, SignupTaskDetailActivityPopupInit(firstId, this))
        }
    }

    private fun checkSignupAgain() {
        detailBean ?: return
        // completeType 2 with no remaining study count requires VIP. A vipStatus of 2 re-signs at
        // once; otherwise a purchase popup opens. All other cases re-sign directly.
        if (detailBean?.completeType == 2 && detailBean?.hasStudyNum() == false) {
            mViewModel.getAppUserVip().observe(this) {
                if (it!!.vipStatus == 2) {
                    signupAgain()
                    return@observe
                }
                // The confirm label uses the uppercased vipType, or "VIP" when vipType is null.
                CommonPop(this, StringBuilder().append("该任务打卡次数已用完，\n").append("VIP用户可解锁无限次数打卡哟！").toString(), "", "取消", "购买${it.vipType?.uppercase() ?: "VIP"}", -1).apply {
                    confirmListener = VipCommodityAction(this@SignupTaskDetailActivity, it)
                }.showT(false, false, false, false, false, true)
            }
            return
        }
        signupAgain()
    }
    private fun signupAgain() {
        // Starts a fresh study session: timing resets, the completed-state entries are hidden, and
        // the do-task button goes through the countdown again.
        isStudying = true
        startStudyTime = System.currentTimeMillis()
        mBinding.xToolBar.showActionText(false)
        mBinding.llPostNews.makeGone()
        mBinding.llShare.makeGone()
        mBinding.clDoTask.makeVisible()
        countDown()
    }

    // 生成海报
    fun createPoster(info: PosterConfigInfoBean, completeTaskBean: CompleteTaskBean) {
        val posterBeans = arrayListOf<PosterBean>()
        // Template URLs are collected by posterType. Type 1 uses the entry whose itemValue equals
        // posterTemplateCode, type 2 one random entry, and type 3 every entry. Each itemName is
        // parsed as PosterInfoBean JSON, and parse failures or blank URLs are skipped. If the
        // template list is null the observer returns before stopLoading.
        mViewModel.getSysDictInfoAll().observe(this) { it1 ->
            val dicts = SysDictCacheManager.getSysDictList(it1, SysDictType.POSTER_TEMPLATE) ?: return@observe
            if (info.posterConfig?.posterType == 1) {
                runCatching {
                    GsonUtils.fromJson(dicts.firstOrNull { it.itemValue == info.posterConfig?.posterTemplateCode }?.itemName,PosterInfoBean::class.java)
                }.getOrNull()?.url?.takeIf { it.isNotBlank() }?.let { posterBeans.add(PosterBean(it, info, completeTaskBean)) }
            }else if (info.posterConfig?.posterType == 2) {
                dicts.randomOrNull()?.let { r ->
                    runCatching {
                        GsonUtils.fromJson(r.itemName,PosterInfoBean::class.java)
                    }.getOrNull()?.url?.takeIf { it.isNotBlank() }?.let { posterBeans.add(PosterBean(it, info, completeTaskBean)) }
                }
            }else if (info.posterConfig?.posterType == 3) {
                dicts.forEach { r ->
                    runCatching {
                        GsonUtils.fromJson(r.itemName,PosterInfoBean::class.java)
                    }.getOrNull()?.url?.takeIf { it.isNotBlank() }?.let { posterBeans.add(PosterBean(it, info, completeTaskBean)) }
                }
            }
            // The share popup opens even when posterBeans is empty, for example for a posterType
            // other than 1, 2 or 3.
            stopLoading()
            SignDynamicSharePop(this@SignupTaskDetailActivity,
                this@SignupTaskDetailActivity.mBinding.recyclerView.toCroppedBitmapWithHeightLimit(resources.getDimensionPixelSize(R.dimen.dp_100).toFloat(),resources.getDimensionPixelSize(R.dimen.dp_150).toFloat(),resources.getDimensionPixelSize(R.dimen.dp_16),color(R.color.colorFFFFFCF5)), posterBeans,info,false)
                .showT(false,false,false,false,false,ScreenUtils.getScreenHeight())
        }
    }

    /**
     * 跳转到跟读页面
     */
    private fun jumpFollow() {
        // Pauses the shared player service, if one exists, before opening the follow screen.
        ServiceManager.exoPlayerService?.pause()
        val bundle = Bundle()
        bundle.putTyped(getActType())
        // findLast means that with several follow items the last one is sent. If there is none, a
        // null bean is passed.
        val detailDTOBean = detailBean?.contentList?.findLast { it.type == "follow" } // 获取跟读内容
        jump(ReadAlongTaskActivity::class.java, bundle.putBean(detailDTOBean))
    }

    /**
     * 跳转到选择题页面
     */
    private fun jumpQuestion() {
        // Returns at once while the answer flow is already marked open.
        if (isOpeningAnswer) return
        ServiceManager.exoPlayerService?.pause()
        val detailDTOBean = detailBean?.contentList?.findLast { it.type == "question" } // 获取选择题内容
        mViewModel.posterConfig(detailDTOBean?.clockPlanId).observe(this){
            // Skips if the config came back null or the answer flow was opened while waiting.
            if(it == null || isOpeningAnswer) return@observe
            sysDictViewModel.apply {
                getSysDictInfoAll(SysDictType.APLICATION_H5_URL)
                // Earlier observers are removed before observing, so repeated taps do not stack
                // several callbacks on the same data.
                this.aplicationH5UrlData.removeObservers(this@SignupTaskDetailActivity)
                this.aplicationH5UrlData.observe(this@SignupTaskDetailActivity) { dictItem ->
                    OpenAnswerCallback(this@SignupTaskDetailActivity, detailDTOBean, it)(dictItem)
                }
            }
        }
    }

    /**
     * 给URL追加参数（安全拼接），保留原有query
     */
    fun String.appendUrlParams(businessType : Int,businessId: Int, clockPlanId: Int, clockTaskId: Int,trial: Int,enablePoster: Int): String {
        // Appends the six values as query parameters and keeps any existing query, so "x?a=1"
        // becomes "x?a=1&businessType=…&enablePoster=…". If Uri parsing throws, the string is
        // concatenated by hand, joining with & when it already contains ?.
        return try {
            val builder = Uri.parse(this).buildUpon()
            builder.appendQueryParameter("businessType", businessType.toString())
            builder.appendQueryParameter("businessId", businessId.toString())
            builder.appendQueryParameter("clockPlanId", clockPlanId.toString())
            builder.appendQueryParameter("clockTaskId", clockTaskId.toString())
            builder.appendQueryParameter("trial", trial.toString())
            builder.appendQueryParameter("enablePoster", enablePoster.toString())
            builder.build().toString()
        } catch (_: Exception) {
            val sep = if (this.contains("?")) "&" else "?"
            "${this}${sep}businessType=${businessType}&businessId=${businessId}&clockPlanId=${clockPlanId}&clockTaskId=${clockTaskId}&trial=${trial}&enablePoster=${enablePoster}"
        }
    }

    /**
     * 跳转到专辑详情
     */
    private fun jumpEar() {
        val detailDTOBean = detailBean?.contentList?.findLast { it.type == "ear" }
        // If the shared player already holds this ear item's audio, its player screen is opened
        // instead of the album page.
        if (ServiceManager.exoPlayerService != null && ServiceManager.exoPlayerService?.getCurrentAudioId() == detailDTOBean?.id){
            ServiceManager.exoPlayerService?.intoPlayerActivity(this)
            return
        }
        val complete = detailBean?.isComplete ?: false
        val actType = getActType()
        val clockPlanId = detailDTOBean?.clockPlanId ?: 0
        val clockTaskId = detailDTOBean?.clockTaskId ?: 0
        // Uses the same no-remaining-count condition that checkSignupAgain uses for its VIP gate.
        val isEarstudyNote = detailBean?.completeType == 2 && detailBean?.hasStudyNum() == false
        // Missing ids in the ear item default to 0.
        val albumDetailId = detailDTOBean?.id ?: 0
        val bundle = Bundle()
        jump(AudioAlbumDetailActivity::class.java, bundle.putBean(EarDeliver(
            complete,
            actType,
            clockPlanId,
            clockTaskId,
            isEarstudyNote,
            "SignupTaskDetailActivity",
            "",
            albumDetailId
        )))
    }

    /**
     * 检查阅读打卡视图
     */
    private fun checkReadSignupView() {
        // canScrollVertically(1) is false when the list cannot move further down, which includes
        // content short enough to fit on screen. In that case the button switches to 去打卡.
        if (!mBinding.recyclerView.canScrollVertically(1)) { // 已滑动到底部
            // Returns early once the label is already 去打卡, so scroll events do not restyle the
            // button again.
            if (mBinding.tvDoTask.text.equals("去打卡")) {
                return
            }
            mBinding.shadowDoTask.setBackgroundResource(R.drawable.shape_bg_theme_max)
            mBinding.tvDoTask.text = "去打卡"
            mBinding.tvDoTask.setTextColor(color(R.color.white))
            mBinding.tvDoTask.setBackgroundResource(R.drawable.shape_bg_gradient_ff9b1d_ffc849_max)
            mBinding.clDoTask.makeVisible()
        }
    }

    /**
     * 完成阅读监听
     */
    private fun completeReadListener() {
        // Checks immediately for content that fits on screen, then on every scroll. Each countdown
        // finish registers one more scroll listener, so a repeated signupAgain adds another.
        checkReadSignupView()
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkReadSignupView()
            }
        })
    }

    /**
     * 倒计时
     */
    private fun countDown() {
        // Runs a three-second countdown. Each tick shows the remaining seconds, and the finish
        // arms the scroll-to-bottom check.
        CountDownHelper.start(this, 3, object : OnCountDownListener() {
            override fun onTick(second: Long) {
                mBinding.tvDoTask.text = "请完成阅读($second" + "s)"
            }

            override fun onFinish() {
                mBinding.tvDoTask.text = "请完成阅读"
                completeReadListener()
            }
        }, false)
    }

    /**
     * 播放音频
     */
    fun playAudio(audioUrl: String) {
        // Replaces the current media item and starts playback. The URL stays in currentAudioUrl
        // until STATE_ENDED clears it.
        currentAudioUrl = audioUrl
        val mediaItem = MediaItem.fromUri(audioUrl)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }

    /**
     * 页面暂停时的处理
     */
    override fun onPause() {
        super.onPause()
        // While playing, playback is halted through playWhenReady and all isPlaying flags are
        // cleared so the list matches. Otherwise the player is simply paused.
        if (player?.isPlaying == true) {
            player?.playWhenReady = false
            detailBean?.contentList?.forEach {
                it.detailDTOList?.forEach { p ->
                    p.isPlaying = false
                }
            }
            mBinding.recyclerView.notifyUpdateItem()
        } else {
            player?.pause()
        }
        // 上报学习时长（仅在学习中且未跳转到视频页时）
        if (isStudying && !isToVideoPaged) {
            // Sends the time since startStudyTime only while studying and not on the way to the
            // video page.
            reportPlanDuration()
        }
    }

    private fun reportPlanDuration() {
        // Without a plan id nothing is reported. A true result moves startStudyTime to now so the
        // next report starts from here; false keeps the old start.
        val listId = detailBean?.contentList?.firstOrNull()?.clockPlanId ?: return
        mViewModel.reportPlanDuration(
            listId,
            getClockTaskId(),
            startStudyTime
        ).observe(this) {
            if (it) {
                startStudyTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * 停止时停止播放
     */
    override fun onStop() {
        super.onStop()
        // Stopping in onStop leaves the player instance in place for reuse until onDestroy.
        player?.stop()
    }


    /**
     * 销毁时的处理
     */
    override fun onDestroy() {
        // The player is released before super.onDestroy and the field is set to null, so later
        // player?. calls do nothing.
        player?.release()
        player = null
        RichText.clear(this)
        super.onDestroy()
    }

    /**
     * 获取布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_signup_task_detail
    }

    // 是否沉浸式状态栏
    override fun isImmerse(): Boolean {
      return true
    }
}
