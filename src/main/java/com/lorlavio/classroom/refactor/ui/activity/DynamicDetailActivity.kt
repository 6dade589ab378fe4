/*
 * Shows one posted dynamic with its author, text, picture and audio attachments and a paged list
 * of replies, and lets the user delete it, comment, build a poster or share an image. initData
 * loads the detail and then the poster config, and passes both to setData. setData fills the views
 * and draws the first three replies through initSubReply. The check-more, fold-up and comment
 * actions then grow, trim or prepend to the same themeTopicsRepliesList held in dynamicInfoBean
 * and redraw through initSubReply. A single ExoPlayer plays audio from both the dynamic and its
 * replies, and currentAudioUrl, index and audioIndex track the playing item so stopLottieAnimation
 * can clear its playing flag.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.angcyo.dsladapter.DslLoadMoreItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityDynamicDetailBinding
import com.lorlavio.classroom.popup.ImageViewerPopup
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setBackendFormattedText
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.PosterInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsContent
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.refactor.request.CommentSaveRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.DynamicAudioDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.DynamicFirstDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.DynamicPicDslItem
import com.lorlavio.classroom.refactor.ui.popup.CommonVerticalPop
import com.lorlavio.classroom.refactor.ui.popup.SignDynamicSharePop
import com.lorlavio.classroom.refactor.ui.popup.PublishReplayPop
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.viewmodel.SysDictType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation

class DynamicDetailActivity : BaseActivity<ActivityDynamicDetailBinding, SignupViewModel>() {

    /**
     * Read lazily from the launching intent; every request below falls back to 0 when it is null.
     */
    private val id: Int? by lazy {
        intent.getId()
    }
    /**
     * Set by setData. Its themeTopicsRepliesList is the local reply store that check-more, fold-up
     * and saveComment change in place.
     */
    var dynamicInfoBean: DynamicInfoBean? = null

    /**
     * Last reply page requested from dynamicReplyPage. Fold-up resets it to 1 and check-more
     * increments it before each request, so the first network request asks for page 2.
     */
    private var pageNum = 1

    var isComment = false

    var posterConfigInfoBean: PosterConfigInfoBean? = null
    /**
     * Read from the intent extra in initView (0 if absent) and sent with every posterConfig
     * request; clockTskId is copied from taskRefId in setData.
     */
    var clockPlanId = 0
    var clockTskId = 0
    /**
     * Daily quote image URL taken from setData, empty until then; createPoster loads it as the
     * bitmap handed to the share popup.
     */
    private var taskImgPath = ""

    /**
     * Built once on first use. The first callback pauses the shared exoPlayerService, and
     * runCatching swallows any failure; the second relaunches this app's own package.
     */
    val permissionsPop: BasePopupView by lazy {
        XPopup.Builder(this@DynamicDetailActivity)
            .asCustom(PermissionsPop(this@DynamicDetailActivity, PermissionType.REQUEST_PIC, {
                runCatching {
                    ServiceManager.exoPlayerService?.pause()
                }
            }, {
                AppUtils.launchApp(AppUtils.getAppPackageName())
            }))
    }

    //region 播放音频

    var player: ExoPlayer? = null
    /**
     * URL last given to playAudio. A tap on the same URL resumes instead of reloading; it is
     * cleared when playback ends.
     */
    var currentAudioUrl = ""
    /**
     * Row in rvComment whose attachment is playing, or -1 when the audio belongs to the dynamic
     * itself. audioIndex is the audio's position in its list, and -1 there means nothing needs
     * resetting.
     */
    private var index = -1
    var audioIndex = -1

    //endregion


    override fun getLayoutId(): Int = R.layout.activity_dynamic_detail

    override fun isRegistered(): Boolean = true

    override fun initView() {
        // bindListener attaches its end-of-playback listener through player?, which does nothing
        // if the player has not been built by then.
        player = ExoPlayer.Builder(this).build()
        clockPlanId = intent.getIntExtra("clockPlanId", 0)
        mBinding.rvComment.setStatusItem("暂无评论", marginVertical = R.dimen.dp_60)
    }

    override fun initData() {
        // The poster config is requested only after the detail arrives, and a null detail leaves
        // the screen empty. Status 1, which shows the poster button, is passed only when the
        // config carries a posterConfig.
        mViewModel.dynamicDetail(this.id ?: 0).observe(this) { bean ->
            mViewModel.posterConfig(clockPlanId).observe(this) { config ->
                posterConfigInfoBean = config
                setData(bean ?: return@observe, if (config?.posterConfig != null) 1 else 0)
            }
        }
    }

    override fun bindListener() {
        val activity = this
        mBinding.apply {
            // The delete option removes the dynamic by id (0 if missing) and finishes the activity
            // once the result LiveData emits.
            xToolBar.setActionOnClickListener {
                CommonVerticalPop(activity, "", "删除", "取消", "", false, false).apply {
                    //删除动态
                    middleListener = {
                        mViewModel.deleteDynamic(this@DynamicDetailActivity.id ?: 0).observe(activity) {
                            finish()
                        }
                    }
                    bottomListener = { dismiss() }//取消
                }.showT(isDestroyOnDismiss = true)
            }

            //查看更多回复
            llCheckMore.click {
                // the first page of replies is already loaded locally, show the rest of it first
                if (rvComment.dslAdapter.dataItems.size == 3
                    && (dynamicInfoBean?.themeTopicsRepliesList?.size ?: 0) > 3
                ) {
                    // Example: with 7 replies held locally and 3 rows shown, the first tap appends
                    // replies 4 to 7 without a request. The next tap skips this branch because the
                    // row count is no longer 3.
                    dynamicInfoBean?.let { bean ->
                        bean.themeTopicsRepliesList?.drop(3)?.let { initSubReply(false, bean, it) }
                    }
                    return@click
                }
                // Page results are appended to the local list and to the adapter without reload. A
                // null page gives an empty list, which only refreshes the more and fold-up
                // visibility.
                pageNum += 1
                mViewModel.dynamicReplyPage(id ?: 0, pageNum).observe(activity) { page ->
                    dynamicInfoBean?.let { bean ->
                        val replies = page?.data?.filterNotNull() ?: emptyList()
                        bean.themeTopicsRepliesList?.addAll(replies)
                        initSubReply(false, bean, replies)
                    }
                }
            }

            //收起
            tvFoldUp.click {
                // Example: with 25 replies loaded, the list is trimmed to 10 and 3 rows are
                // redrawn. The next check-more then shows replies 4 to 10 from memory before
                // requesting page 2.
                pageNum = 1
                val list = dynamicInfoBean?.themeTopicsRepliesList?.take(10) ?: emptyList()
                dynamicInfoBean?.themeTopicsRepliesList?.clear()
                dynamicInfoBean?.themeTopicsRepliesList?.addAll(list)
                dynamicInfoBean?.let { bean ->
                    bean.themeTopicsRepliesList?.take(3)?.let { initSubReply(true, bean, it) }
                }
            }

            //评论
            csReply.click {
                // Top-level comment: saveComment is called with a null parent id.
                PublishReplayPop(this@DynamicDetailActivity, true, "").apply {
                    confirmActionListener = { content ->
                        dynamicInfoBean?.let { saveComment(it, null, content) }
                    }
                }.showT(moveUpToKeyboard = true, isDestroyOnDismiss = true)
            }

            //生成海报
            llCreateSign.click {
                // Re-fetches the poster config and builds the poster with a CompleteTaskBean whose
                // fields are all null. The delayed call hides the loading after 1.5 s whether or
                // not a result has arrived.
                showLoading("海报生成中")

                mViewModel.posterConfig(clockPlanId)
                    .observe(activity) { info ->
                        posterConfigInfoBean = info
                        createPoster(info ?: return@observe, CompleteTaskBean(null, null, null, null, null, null, null, null, null, null, null, null, null, null))
                    }

                it.postDelayed({
                    stopLoading()
                }, 1500)
            }

            //生成图片
            llCreatePic.click {
                showLoading("海报生成中")

                // The share result goes to ShareInfoHandler. Loading is stopped on the result or
                // after 1500 ms, whichever comes first.
                mViewModel.dynamicShare(id ?: 0).observe(activity) {
                    stopLoading()
                    ShareInfoHandler(activity)(it)
                }

                it.postDelayed({
                    stopLoading()
                }, 1500)
            }


        }

        // At the end of playback, stopLottieAnimation runs while index and audioIndex still point
        // at the finished item, then the tracking is cleared. A later tap on the same URL
        // therefore reloads through playAudio.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        stopLottieAnimation()
                        currentAudioUrl = ""
                        index = -1
                        audioIndex = -1
                    }
                }
            }
        })
    }

    /**
     * Reads the system dictionary and builds the poster list from its POSTER_TEMPLATE entries. If
     * that list is missing, no popup is shown.
     */
    fun createPoster(info: PosterConfigInfoBean, completeTaskBean: CompleteTaskBean) {
        val list = arrayListOf<PosterBean>()
        mViewModel.getSysDictInfoAll().observe(this) { map ->
            SysDictCacheManager.getSysDictList(map, SysDictType.POSTER_TEMPLATE)?.apply {
                // posterType 1 keeps the template whose itemValue equals posterTemplateCode, 2
                // keeps one random template, and 3 keeps all of them. Any other type leaves the
                // list empty, but the popup still opens.
                when (info.posterConfig?.posterType) {
                    //所有下系统模版
                    1 -> {
                        find {
                            it.itemValue == info.posterConfig?.posterTemplateCode
                        }?.apply {
                            // itemName holds JSON for a PosterInfoBean. A parse failure or a blank
                            // url skips that template.
                            runCatching {
                                GsonUtils.fromJson(itemName, PosterInfoBean::class.java)
                            }.getOrNull()?.url?.apply {
                                if (isNotBlank()) {
                                    list.add(PosterBean(this, info, completeTaskBean))
                                }
                            }
                        }
                    }
                    //随机生成
                    2 -> {
                        randomOrNull()?.apply {
                            runCatching {
                                GsonUtils.fromJson(itemName, PosterInfoBean::class.java)
                            }.getOrNull()?.url?.apply {
                                if (isNotBlank()) {
                                    list.add(PosterBean(this, info, completeTaskBean))
                                }
                            }
                        }
                    }
                    //所有海报
                    3 -> {
                        forEach {
                            runCatching {
                                GsonUtils.fromJson(it.itemName, PosterInfoBean::class.java)
                            }.getOrNull()?.url?.apply {
                                if (isNotBlank()) {
                                    list.add(PosterBean(this, info, completeTaskBean))
                                }
                            }
                        }
                    }
                }

                // The share popup opens only after taskImgPath has loaded as a bitmap with 16 dp
                // rounded corners. If the load fails, no popup appears.
                Glide.with(this@DynamicDetailActivity).asBitmap().load(taskImgPath)
                    .transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_16)))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            XPopup.Builder(this@DynamicDetailActivity)
                                .asCustom(SignDynamicSharePop(this@DynamicDetailActivity, resource, list, info))
                                .show()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
        }
    }

    /**
     * Opens a full-screen viewer at the given position. Its callback runs an image permission
     * check through AppManager.
     */
    fun previewImage(urls: List<String>, position: Int) {
        val activity = this
        XPopup.Builder(this)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .hasNavigationBar(false)
            .asCustom(ImageViewerPopup(activity, urls, position) { _ ->
                AppManager.checkPermissions(activity,
                    AppManager.permissionsImage,
                    { granted ->
                        val results = booleanArrayOf(granted)
                        // results holds a single flag, so the loop only tests granted. On denial,
                        // permissionsPop is shown only when READ_IMAGES is already true and the
                        // pop is not already on screen.
                        for (p in results.indices) {
                            if (!results[p]) {
                                if (SPUtils.getInstance().getBoolean(AppManager.READ_IMAGES, false)) {
                                    permissionsPop.apply {
                                        if (isDismiss && !isShow) {
                                            show()
                                        }
                                    }
                                }
                                break
                            }
                        }
                    },
                    { _, _ ->
                        if (SPUtils.getInstance().getBoolean(AppManager.READ_IMAGES, false)) {
                            permissionsPop.apply {
                                if (isDismiss && !isShow) {
                                    show()
                                }
                            }
                        } else {
                            SPUtils.getInstance().put(AppManager.READ_IMAGES, true)
                        }
                    })
            })
            .show()
    }

    /**
     * Status 1 shows the poster button. clockTskId becomes 0 when taskRefId is null.
     */
    fun setData(infoBean: DynamicInfoBean, status: Int) {
        dynamicInfoBean = infoBean
        clockTskId = infoBean.taskRefId ?: 0
        taskImgPath = infoBean.dailyQuoteImgUrl ?: ""
        if (status == 1) {
            mBinding.llCreateSign.makeVisible()
        } else {
            mBinding.llCreateSign.makeGone()
        }
        mBinding.apply {
            imgDynamicUserAvatar.apply {
                // The current user's own dynamic uses loadAvatar. For others, a null avatar loads
                // the default, an http URL loads as a circle with the default as fallback, and a
                // bundled file name maps to its mipmap; any other name leaves the view unchanged.
                if (infoBean.appUserId == UserProvider.getUserId()) {
                    ImageLoader.loadAvatar(this@DynamicDetailActivity, this)
                } else {
                    val avatar = infoBean.avatar
                    if (avatar == null) {
                        ImageLoader.loadRes(this@DynamicDetailActivity, R.drawable.ic_default_avatar, this)
                    } else if (avatar.startsWith("http")) {
                        ImageLoader.loadCircle(this@DynamicDetailActivity, avatar, this, R.drawable.ic_default_avatar)
                    } else {
                        when (avatar) {
                            "ic_avatar_1.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_1, this)

                            "ic_avatar_2.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_2, this)

                            "ic_avatar_3.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_3, this)

                            "ic_avatar_4.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_4, this)

                            "ic_avatar_5.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_5, this)

                            "ic_avatar_7.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_7, this)

                            "ic_avatar_8.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_8, this)

                            "ic_avatar_9.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_9, this)

                            "ic_avatar_10.png" -> ImageLoader.loadRes(this@DynamicDetailActivity, R.mipmap.ic_avatar_10, this)
                        }
                    }
                }
            }

            tvDynamicUserName.text = infoBean.appUserName

            // A missing day or task number is shown as 0.
            tvTaskName.text = "第${infoBean.themeClockDay ?: 0}天打卡 | 第${infoBean.themeClockTaskNum ?: 0}个任务"

            tvDynamicContent.setBackendFormattedText(infoBean.content)
            // Content type 1 is a picture and type 3 is audio. Each list is hidden when its filter
            // finds nothing.
            if (infoBean.themeTopicsContentList.isListEmpty()) {
                llRvContent.makeGone()
            } else {
                //图片
                rvDynamicPic.apply {
                    unGone(!infoBean.themeTopicsContentList?.filter { it.type == 1 }.isListEmpty())
                    applyGridLayoutManager(3)
                    // Null fileUrls are dropped. Tapping opens previewImage with the URL list and
                    // the tapped position.
                    val picUrls = infoBean.themeTopicsContentList?.filter { it.type == 1 }?.mapNotNull { it.fileUrl }
                    append<DynamicPicDslItem>(picUrls) {
                        previewImageAction = { urls, position ->
                            previewImage(urls, position)
                        }
                    }
                }
                //音频
                rvDynamicAudio.apply {
                    unGone(!infoBean.themeTopicsContentList?.filter { it.type == 3 }.isListEmpty())
                    applyGridLayoutManager(2)
                    append<DynamicAudioDslItem>(infoBean.themeTopicsContentList?.filter { it.type == 3 }) {
                        // With isPlaying true, the same URL resumes; prepare re-readies the player
                        // after onStop has stopped it. A new URL is loaded, and
                        // stopLottieAnimation then clears the previously tracked item, because
                        // index and audioIndex are updated only afterwards. With false, playback
                        // pauses.
                        playAudioAction = { playUrl, position, isPlaying ->
                            if (isPlaying) {
                                if (currentAudioUrl == playUrl) {
                                    player?.prepare()
                                    player?.playWhenReady = true
                                } else {
                                    playAudio(playUrl)
                                    stopLottieAnimation()
                                }
                            } else {
                                player?.playWhenReady = false
                            }
                            this@DynamicDetailActivity.index = -1
                            this@DynamicDetailActivity.audioIndex = position
                        }
                    }
                }
            }

            tvDynamicTime.text = "提交于 ${infoBean.createTime}"

            if (infoBean.themeTopicsRepliesList.isNullOrEmpty()) {
                rvComment.append<DynamicFirstDslItem>(null)
                llCheckMore.makeGone()
            } else {
                // Check-more is shown only when more than 3 replies are held locally, and the
                // first 3 are drawn with reload.
                llCheckMore.unGone((infoBean.themeTopicsRepliesList?.size ?: 0) > 3)
                infoBean.themeTopicsRepliesList?.take(3)?.let {
                    initSubReply(true, infoBean, it)
                }
            }
        }
    }


    /**
     * With reload, the adapter is emptied first; otherwise rows are appended after the existing
     * ones. Each row gets its callbacks from mergeItem.
     */
    fun initSubReply(reload: Boolean = false, info: DynamicInfoBean, list: List<ThemeTopicsReply>?) {
        mBinding.rvComment.apply {
            if (reload) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            appendManual<DynamicFirstDslItem>(items = list) {
                mergeItem(this)
            }
            // The load-more footer's no-more state uses item_base_state, and the footer is set to
            // "no more" because paging is driven by llCheckMore.
            dslAdapter.dslLoadMoreItem.itemStateLayoutMap[DslLoadMoreItem.LOAD_MORE_NO_MORE] = R.layout.item_base_state
            // Paging comes only from llCheckMore, so the footer is always set to the no-more
            // state.
            dslAdapter.toLoadNoMore()
        }
        // Example: with replyCount 12 and 10 rows shown after paging, the more view stays visible;
        // at 12 rows it hides. After a reload it depends only on replyCount being over 3.
        val dynamicAdapterSize = mBinding.rvComment.dslAdapter.dataItems.size
        //更多
        if (reload) {
            mBinding.tvContentMore.unGone((info.replyCount ?: 0) > 3)
        } else {
            mBinding.tvContentMore.unGone(dynamicAdapterSize < (info.replyCount ?: 0))
        }
        //收起
        mBinding.tvFoldUp.unGone(dynamicAdapterSize > 3)
    }

    /**
     * A null replyId makes a top-level comment; otherwise replyId is sent as parentId under the
     * same topic.
     */
    fun saveComment(info: DynamicInfoBean, replyId: Int?, replyContent: String?) {
        val commentSaveRequest = CommentSaveRequest(
            topicId = info.id,
            userType = null,
            userId = UserProvider.getUserId(),
            parentId = replyId,
            rating = null,
            content = replyContent,
            themeTopicsContentDTOList = null
        )

        mViewModel.saveDynamic(commentSaveRequest)
            .observe(this) { reply ->
                reply?.let {
                    // The new reply is put at the front of the local list and the first 3 are
                    // redrawn, so it shows at the top. pageNum is left unchanged.
                    info.themeTopicsRepliesList?.add(0, it)
                    initSubReply(true, info, info.themeTopicsRepliesList?.take(3))
                }
            }
    }


    /**
     * Replaces whatever media item was set and starts playing at once.
     */
    fun playAudio(audioUrl: String) {
        currentAudioUrl = audioUrl
        val mediaItem = MediaItem.fromUri(audioUrl)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }

    /**
     * If audio is playing, it is paused and the playing item's flag is cleared. Otherwise pause is
     * still called. The tracking fields are kept.
     */
    override fun onPause() {
        super.onPause()
        if (player?.isPlaying == true) {
            player?.playWhenReady = false
            stopLottieAnimation()
        } else {
            player?.pause()
        }
    }

    /**
     * Returns early when audioIndex is -1. For the dynamic's own audio, audioIndex is a row in
     * rvDynamicAudio; for a reply, index is the row in rvComment and audioIndex is the position in
     * that reply's content list.
     */
    fun stopLottieAnimation() {
        if (audioIndex == -1) return

        // index == -1 means the audio belongs to the dynamic itself, otherwise to a reply
        if (index == -1) {
            val dslAdapterItem = mBinding.rvDynamicAudio.dslAdapter.dataItems[audioIndex]
            (dslAdapterItem.itemData as ThemeTopicsContent).isPlaying = false
            dslAdapterItem.updateItemDepend()
        } else {
            val dslAdapterItem = mBinding.rvComment.dslAdapter.dataItems[index]
            (dslAdapterItem.itemData as ThemeTopicsReply).themeTopicsContentList?.get(audioIndex)?.isPlaying =
                false
            dslAdapterItem.updateItemDepend()
        }
    }

    /**
     * stop keeps the media item, so a later tap on the same URL resumes through prepare and
     * playWhenReady.
     */
    override fun onStop() {
        super.onStop()
        player?.stop()
    }

    /**
     * Released before super and then set to null, so any later player? call does nothing.
     */
    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    /**
     * Wires the callbacks of each reply row. Unlike the dynamic's own audio, starting reply audio
     * also pauses the shared exoPlayerService.
     */
    fun mergeItem(dslItem: DynamicFirstDslItem) {
        dslItem.apply {
            playAudioAction = { playUrl, index, audioIndex, isPlaying ->
                if (isPlaying) {
                    if (currentAudioUrl == playUrl) {
                        player?.prepare()
                        player?.playWhenReady = true
                    } else {
                        playAudio(playUrl)
                        stopLottieAnimation()
                    }
                    ServiceManager.exoPlayerService?.pause()
                } else {
                    player?.playWhenReady = false
                }
                this@DynamicDetailActivity.index = index
                this@DynamicDetailActivity.audioIndex = audioIndex
            }

            // Null URLs are removed before the viewer opens, which can shift positions if any come
            // before index.
            previewFirstImageAction = { urls, index ->
                previewImage(urls.filterNotNull(), index)
            }

            // The popup title names the user being replied to. The reply is saved under this
            // dynamic with info.id as the parent.
            replyAction = { info, report ->
                PublishReplayPop(
                    this@DynamicDetailActivity,
                    false,
                    "回复：${info.userName ?: ""}"
                ).apply {
                    confirmActionListener = { content ->
                        dynamicInfoBean?.let { saveComment(it, info.id, content) }
                    }
                }.showT(moveUpToKeyboard = true, isDestroyOnDismiss = true)
            }
        }
    }


}
