/*
 * Lets the user compose a post with text and up to nine pictures and recordings combined, then
 * publishes it together with a screenshot of a study card. initView reads the intent extras and
 * makes sure OSS is ready. It then fills either the question-analysis card or the common task card
 * from the task completion info. Pictures are uploaded as soon as they are picked, and only their
 * returned URLs are stored. The submit button turns the stored pictures and recordings into
 * ThemeTopicsContentBean entries and hands them, with a cropped card image, to
 * UploadDynamicImagesTask and PublishDynamicTask. completeTask later chains the poster config and
 * completion check into createPoster. A single ExoPlayer serves both the record popup and the
 * recording list.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.*
import com.angcyo.dsladapter.data.*
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.GlideEngine
import com.lorlavio.classroom.databinding.ActivityPublishDynamicBinding
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.*
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.refactor.core.utils.SecondTimer
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.PosterInfoBean
import com.lorlavio.classroom.refactor.entity.QuestionShareInfoBean
import com.lorlavio.classroom.refactor.entity.TaskCompleteInfoBean
import com.lorlavio.classroom.refactor.request.ThemeTopicsContentBean
import com.lorlavio.classroom.refactor.ui.popup.CommonConfirmPop
import com.lorlavio.classroom.refactor.ui.popup.CommonVerticalPop
import com.lorlavio.classroom.refactor.ui.popup.RecordAudioPop
import com.lorlavio.classroom.refactor.ui.popup.SignDynamicSharePop
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.OssUtils
import com.lorlavio.classroom.refactor.utils.RecordManager
import com.lorlavio.classroom.refactor.utils.RecordManager.RecordResult
import com.lorlavio.classroom.refactor.utils.UploadUtils
import com.lorlavio.classroom.utils.ImagePickerHelper
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.SysDictType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import java.io.File
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Helper objects such as PublishPicUpdateConfig, AudioUpdateAction, RecordPopOpener and the upload
 * and publish tasks receive this activity. Its state therefore lives in fields that are internal
 * rather than private, so those helpers can read and change it.
 */
class PublishDynamicActivity :
    BaseActivity<ActivityPublishDynamicBinding, SignupViewModel>() {

    /**
     * Assigned in initView only when GlideEngine.createGlideEngine() returns non-null. takePhoto
     * and openAlbumGallery read it without a check, so they depend on that assignment having
     * happened.
     */
    private lateinit var picker: ImagePickerHelper
    /**
     * Shared by record-popup playback and list-item playback. It is set to null in onDestroy,
     * which is why every use goes through a null-safe call.
     */
    internal var player: ExoPlayer? = null
    internal var recordAudioPop: RecordAudioPop? = null
    /**
     * Holds remote URLs returned by the upload, not local file paths. Its size plus audioList's
     * size is held against the cap of 9 everywhere a picture or recording can be added.
     */
    internal var picList: ArrayList<String> = arrayListOf()
    /**
     * Each entry's path and duration are copied into the submitted content list. Entries also
     * carry an isPlaying flag that the list UI reads.
     */
    internal var audioList: ArrayList<RecordResult> = arrayListOf()
    /**
     * Read from the intent extras, with 0 when absent. Used as the plan and task keys for the
     * view-model requests.
     */
    internal var clockPlanId: Int = 0
    internal var clockTaskId: Int = 0

    /**
     * Local file of the task image shown in the common card. If no file exists at this path,
     * fetchCommonShot leaves the card without an image or background.
     */
    private var taskPostPath = ""

    /**
     * Parsed from the "questionResult" extra. When it is non-empty and fromQuestion is set, the
     * question card is used instead of the common card. createPoster looks only at whether it is
     * empty.
     */
    var list: List<QuestionShareInfoBean> = emptyList<QuestionShareInfoBean>()

    /**
     * Full snapshot of csTop, taken after layout in fetchQuestionData.
     */
    private var bitmapFromQuestionAll: Bitmap? = null

    /**
     * From the "question" extra. Combined with list emptiness on load, and with attachment
     * presence on submit, to choose between the two cards.
     */
    private var fromQuestion = false

    /**
     * Snapshot of csContentQuestion, taken after layout in fetchQuestionData.
     */
    internal var bitmapFromQuestion: Bitmap? = null

    /**
     * Cache-file path of the cropped csTop image. fetchQuestionData uploads it right after saving
     * it.
     */
    private var fromQuestionPath = ""

    /**
     * When equal to "read", the submit button gets the complete-check-in label instead of the
     * plain submit label.
     */
    internal var typeStr = ""

    /**
     * Loaded by Glide in createPoster as the share image whenever list is non-empty.
     */
    internal var taskImgPath = ""

    internal var taskImgShotPath = ""

    /**
     * URL last passed to playAudio. It is cleared when list-item playback reaches the end.
     */
    internal var currentAudioUrl = ""

    /**
     * Index in rvAudio's data items of the item currently shown as playing. -1 means none, and
     * stopLottieAnimation returns early on it.
     */
    internal var audioIndex = -1

    internal var currentAudioPosition: Long = 0

    /**
     * Tells the STATE_ENDED handler which UI to reset. true means a list item was playing; false
     * means the record popup was playing.
     */
    internal var isClickAudioItem = false

    /**
     * Set when playback started from the record popup reaches its end.
     */
    internal var audioPlayEnd = false

    internal var lastRecordResult: RecordResult? = null

    /**
     * Only the exact value "ReadAlong" switches the common card to the padded background style.
     */
    private var readAlong = ""

    override fun getLayoutId(): Int = R.layout.activity_publish_dynamic

    /**
     * Order matters here: intent extras, list and fromQuestion must be set before
     * ensureOssReadyAndLoadInitialData, because its loader reads them to pick the card.
     */
    override fun initView() {
        // 初始化图片选择器
        GlideEngine.createGlideEngine()?.let { imageEngine ->
            picker = ImagePickerHelper(this, this, imageEngine)
        }
        // 初始化播放器
        player = ExoPlayer.Builder(this).build()

        // Starts disabled. setSubmitButtonEnable turns it on once text, a picture or a recording
        // exists.
        mBinding.tvSubmitDynamic.setBtnEnabled(false)

        val intent = intent
        clockPlanId = intent.getIntExtra("clockPlanId", 0)
        clockTaskId = intent.getIntExtra("clockTaskId", 0)
        taskPostPath = intent.getStringExtra("post") ?: ""
        readAlong = intent.getStringExtra("ReadAlong") ?: ""
        // getTyped is a project extension on Intent; a null result becomes an empty string.
        typeStr = intent.getTyped() ?: ""

        if (typeStr == "read") {
            mBinding.tvSubmitDynamic.text = "提交并完成打卡"
        } else {
            mBinding.tvSubmitDynamic.text = "提交动态"
        }

        intent.getStringExtra("questionResult")?.let { questionResult ->
            val type = object : TypeToken<List<QuestionShareInfoBean>>() {}.type
            // The TypeToken keeps the element type, so Gson builds QuestionShareInfoBean objects
            // rather than maps. Nothing here catches a parse error from a malformed extra.
            list = Gson().fromJson<Any>(questionResult, type) as List<QuestionShareInfoBean>
        }
        fromQuestion = intent.getBooleanExtra("question", false)

        ensureOssReadyAndLoadInitialData()
    }

    /**
     * A back press opens the same leave-confirmation popup as the toolbar navigation button.
     */
    override fun initData() {
        addBackPressInterceptor {
            showExitPop()
        }
    }

    /**
     * If player is still null when this runs, no listener is attached and the end-of-playback UI
     * reset never happens.
     */
    override fun bindListener() {
        // 监听播放器状态，用于在音频播放结束后自动重置UI
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // Only the ended state is handled. Buffering, ready and idle changes leave the UI
                // unchanged.
                if (state == Player.STATE_ENDED) {
                    // 播放结束时，更新UI为默认状态
                    if (isClickAudioItem) {
                        // List item finished: stop its animation first, while audioIndex still
                        // points at it, then forget the URL and index.
                        stopLottieAnimation()
                        currentAudioUrl = ""
                        audioIndex = -1
                    } else {
                        // Popup playback finished: the flag and the PAUSE icon let the popup offer
                        // replay.
                        audioPlayEnd = true
                        recordAudioPop?.currentState = RecordAudioPop.IconState.PAUSE
                    }
                }
            }
        })

        mBinding.toolbar.setNavigationOnClickListener {
            showExitPop()
        }

        mBinding.tvSubmitDynamic.click {
            // Any playback is stopped so audio does not keep running while the post is uploaded.
            if (player != null) {
                if (player!!.isPlaying) {
                    player!!.stop()
                }
            }
            val content = mBinding.etLearn.text.toString()
            // Pictures go first as type 1 with their URL, then recordings as type 3 with path and
            // duration. For example, two pictures and one recording give types [1, 1, 3] in that
            // order.
            val allImgAudioList = ArrayList<ThemeTopicsContentBean>()
            for (it1 in picList) {
                allImgAudioList.add(ThemeTopicsContentBean(1, it1))
            }
            for (it2 in audioList) {
                allImgAudioList.add(
                    ThemeTopicsContentBean(
                        3,
                        it2.path,
                        it2.duration
                    )
                )
            }
            // The question analysis card is uploaded only when attachments exist and the screen
            // came from a question. In every other case the common task screenshot is used. Either
            // way the uploaded URL becomes taskImgShotPath before the dynamic is published.
            val publish = PublishDynamicTask(this, Ref.ObjectRef<String>().also { it.element = content },
                Ref.ObjectRef<ArrayList<ThemeTopicsContentBean>>().also { it.element = allImgAudioList })
            // The check looks at attachments (allImgAudioList), not at list. The two crops differ:
            // the question card allows up to dp_250 height with dp_8 radius, the task shot up to
            // dp_150 with dp_12. Both run inside lifecycleScope, so they end with the activity's
            // lifecycle.
            if (allImgAudioList.isNotEmpty() && fromQuestion) {
                lifecycleScope.launch { UploadDynamicImagesTask(mutableListOf( // 问题分析生成的图片
                    BitmapUtils.saveToCacheSmart(
                        mBinding.csContentQuestion.toCroppedBitmapWithHeightLimit(
                            resources.getDimensionPixelSize(R.dimen.dp_100),
                            resources.getDimensionPixelSize(R.dimen.dp_250),
                            resources.getDimensionPixelSize(
                                R.dimen.dp_8
                            )
                        ), this@PublishDynamicActivity
                    )
                ), this@PublishDynamicActivity, publish).execute(this) }
            } else {
                lifecycleScope.launch { UploadDynamicImagesTask(mutableListOf(
                    BitmapUtils.saveToCacheSmart(
                        mBinding.imgShot.toCroppedBitmapWithHeightLimit(
                            resources.getDimensionPixelSize(R.dimen.dp_100),
                            resources.getDimensionPixelSize(R.dimen.dp_150),
                            resources.getDimensionPixelSize(R.dimen.dp_12)
                        ), this@PublishDynamicActivity
                    )
                ), this@PublishDynamicActivity, publish).execute(this) }
            }
        }

        mBinding.etLearn.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the current character count over 256. length counts UTF-16 units, so some
                // characters count as two.
                mBinding.tvWordCount.text = "${s.toString().length}/256"
                setSubmitButtonEnable()
            }
        })

        mBinding.llPic.click {
            // The cap is checked with equality. It relies on the sum never going past 9, which
            // openAlbumGallery supports by asking only for the remaining slots.
            if (audioList.size + picList.size == 9) {
                ToastCustomer.show("最多可选9张", R.drawable.ic_toast_warn)
                return@click
            }
            // Three-choice popup: the top option takes a photo, the middle one opens the album,
            // and the last closes it.
            CommonVerticalPop(
                this@PublishDynamicActivity,
                "拍照",
                "从相册上传",
                "取消",
                "",
                true,
                false
            ).apply {
                topListener = {
                    takePhoto()
                }
                middleListener = {
                    openAlbum()
                }
            }.showT(false, false, true)
        }

        mBinding.llAudio.click {
            // Playback is stopped and every row's isPlaying is cleared before recording starts, so
            // no list item keeps showing a playing state while the recorder is open.
            if (player?.isPlaying == true) {
                player!!.stop()
                for (recordResult in audioList) {
                    recordResult.isPlaying = false
                }
                mBinding.rvAudio.dslAdapter.notifyDataChanged()
            }

            if (audioList.size + picList.size == 9) {
                ToastCustomer.show("最多可选9张", R.drawable.ic_toast_warn)
                return@click
            }

            // On grant, the record popup opens. On denial, the reject popup explains the situation
            // and can open the app settings.
            AppManager.checkPermissions(this, AppManager.permissionsAudio, {
                // 直接打开录音弹窗
                RecordPopOpener(this).onGranted()
            }, { _, _ ->
                // 权限被拒绝时的处理
                requestPermissionPop(PermissionType.RECORD_AUDIO_REJECT)
            })
        }
    }

	/**
	 * The two requests are nested, so the completion check starts only after the poster config
	 * arrives. A null from either request silently skips createPoster, and no poster popup
	 * appears.
	 */
	internal fun completeTask() {
        mViewModel.posterConfig(clockPlanId).observe(this@PublishDynamicActivity) { bean ->
            // 先拿完成任务信息
            mViewModel.checkCompleteTsk(clockPlanId, clockTaskId)
                .observe(this@PublishDynamicActivity) { result ->
                    // 按照posterType生成海报
                    createPoster(bean ?: return@observe, result ?: return@observe)
                }
        }
    }

    /**
     * 确保 OSS 初始化完成后再加载分享数据。
     * 已初始化时立即加载；未初始化时通过 uploadToken 接口获取凭证。
     */
    private fun ensureOssReadyAndLoadInitialData() {
        // Both branches fetch the same completion info. Only the card they fill differs: the
        // question card needs a non-empty list and fromQuestion; everything else gets the common
        // card.
        val loadData: () -> Unit = {
            if (list.isNotEmpty() && fromQuestion) {
                mViewModel.getTaskCompleteInfo(clockTaskId)
                    .observe(this@PublishDynamicActivity) { bean ->
                        fetchQuestionData(list, bean ?: return@observe)
                    }
            } else {
                mViewModel.getTaskCompleteInfo(clockTaskId)
                    .observe(this@PublishDynamicActivity) { bean ->
                        fetchCommonShot(bean ?: return@observe)
                    }
            }
        }

        // With OSS ready, data loads at once. Otherwise a token is fetched first. A null token
        // shows a toast and loads no card data at all, so later uploads are not attempted from
        // here.
        if (OssUtils.isInitialized) {
            loadData()
        } else {
            // 未初始化，调用 uploadToken 接口获取凭证后初始化 OSS
            mViewModel.getUploadToken().observe(this@PublishDynamicActivity) { ossToken ->
                ossToken?.let {
                    OssUtils.initInstanceOss(it)
                    loadData()
                } ?: toast("上传初始化失败，请稍后重试")
            }
        }
    }

    /**
     * Builds posterList from the POSTER_TEMPLATE dictionary according to posterType. Type 1 takes
     * the entry whose itemValue equals the configured template code, type 2 takes one random
     * entry, and type 3 takes every entry. Each entry's itemName is parsed as PosterInfoBean JSON.
     * Parse failures and blank URLs are skipped. For example, type 3 with three entries where one
     * has a blank url yields two posters. Any other type or a null posterConfig leaves the list
     * empty, but the share popup is still shown.
     */
    internal fun createPoster(info: PosterConfigInfoBean, completeTaskBean: CompleteTaskBean) {
        val posterList = arrayListOf<PosterBean>()
        val context = this
        mViewModel.getSysDictInfoAll().observe(this@PublishDynamicActivity) { bean ->
            val posterData = SysDictCacheManager.getSysDictList(bean, SysDictType.POSTER_TEMPLATE)
            LogUtils.e("posterData == $posterData")
            // A null dictionary list stops here, so neither popup branch runs.
            posterData?.let {
                when (info.posterConfig?.posterType) {
                    1 -> {
                        val posterUrl = runCatching {
                            val data =
                                posterData.find { it.itemValue == info.posterConfig.posterTemplateCode }
                            GsonUtils.fromJson(data?.itemName, PosterInfoBean::class.java)
                        }.getOrNull()?.url
                        if (!posterUrl.isNullOrBlank()) {
                            posterList.add(PosterBean(posterUrl, info, completeTaskBean))
                        }
                    }

                    2 -> {
                        // randomOrNull() gives null on an empty list, so no template is added then.
                        val item = posterData.randomOrNull()
                        val posterUrl = runCatching {
                            GsonUtils.fromJson(item?.itemName, PosterInfoBean::class.java)
                        }.getOrNull()?.url
                        if (!posterUrl.isNullOrBlank()) {
                            posterList.add(PosterBean(posterUrl, info, completeTaskBean))
                        }
                    }

                    3 -> {
                        for (i in posterData) {
                            val posterUrl = runCatching {
                                GsonUtils.fromJson(i.itemName, PosterInfoBean::class.java)
                            }.getOrNull()?.url
                            // Bad or blank entries are skipped one by one, so a single broken
                            // template does not drop the others.
                            if (posterUrl.isNullOrBlank()) continue
                            posterList.add(PosterBean(posterUrl, info, completeTaskBean))
                        }
                    }
                }
                // 做了问题分析时使用问题分析截图生成分享
                if (list.isNotEmpty()) {
                    Glide.with(context).asBitmap().load(taskImgPath)
                        .transform(RoundedCorners(resources.getDimensionPixelSize(R.dimen.dp_8)))
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                SignDynamicSharePop(
                                    context,
                                    resource,
                                    posterList,
                                    info,
                                    false
                                ).apply {
                                    // Clearing the lists before the rebinds makes both grids
                                    // render empty and hides their container. After that, the text
                                    // is cleared and both the popup and the screen close.
                                    cancelActionListener = {
                                        picList.clear()
                                        audioList.clear()
                                        setPicToRv()
                                        setAudioToRv()
                                        setRvContainerVisible()
                                        this@PublishDynamicActivity.mBinding.etLearn.setText("")
                                        dismiss()
                                        finish()
                                    }
                                }.showT(false, false, false, false, false, ScreenUtils.getScreenHeight())
                            }

                            override fun onLoadCleared(placeholder: Drawable?) {

                            }
                        })
                } else {
                    // Cropped synchronously from the current imgShot view, with a dp_120 height
                    // limit and dp_16 corner radius, then passed straight to the popup.
                    val bp = mBinding.imgShot.toCroppedBitmapWithHeightLimit(
                        resources.getDimensionPixelSize(R.dimen.dp_100),
                        resources.getDimensionPixelSize(R.dimen.dp_120),
                        resources.getDimensionPixelSize(R.dimen.dp_16)
                    )
                    SignDynamicSharePop(
                        context,
                        bp,
                        posterList,
                        info,
                        false
                    ).apply {
                        cancelActionListener = {
                            picList.clear()
                            audioList.clear()
                            setPicToRv()
                            setAudioToRv()
                            setRvContainerVisible()
                            this@PublishDynamicActivity.mBinding.etLearn.setText("")
                            dismiss()
                            finish()
                        }
                    }.showT(false, false, false, false, false, ScreenUtils.getScreenHeight())
                }

            }
        }

    }

    /**
     * 调用拍照
     */
    internal fun takePhoto() {
        // Photos are uploaded as soon as they are taken. The failure callback does nothing, so a
        // cancelled or failed capture leaves the lists unchanged.
        picker.takePhoto(
            { paths -> if (paths.isNotEmpty()) uploadImages(paths) },
            { _, _ -> }
        )
    }

    /**
     * 显示退出确认弹窗
     */
    private fun showExitPop() {
        // Only the left button has an action: it finishes the activity and drops whatever has been
        // entered.
        CommonConfirmPop(
            this,
            "离开您已输入的内容将不会被保存",
            "",
            "不保存退出",
            "继续编辑"
        ).apply {
            leftListener = {
                finish()
            }
        }.showT(true, true)
    }

    /**
     * 调用相册
     */
    internal fun openAlbum() {
        openAlbumGallery()
    }

    /**
     * 申请权限弹窗
     *
     * @param type PermissionType 权限类型
     */
    private fun requestPermissionPop(type: PermissionType) {
        // Generic permission popup. Its second callback opens this app's detail page in system
        // settings.
        XPopup.Builder(this)
            .asCustom(
                PermissionsPop(
                    this, type,
                    {
                        // 取消操作处理

                    }, {
                    // 前往设置处理
                    AppUtils.launchAppDetailsSettings()
                })
            )
            .show()
    }

    /**
     * Keeps the popup most recently built by showPermissionsPop.
     */
    private var basePopupView: PermissionsPop? = null

    /**
     * Built once, on first access. Its second callback opens another REQUEST_PIC popup through
     * requestPermissionPop.
     */
    internal val permissionsPop: BasePopupView by lazy {
        XPopup.Builder(this@PublishDynamicActivity).asCustom(
            PermissionsPop(
                this@PublishDynamicActivity,
                PermissionType.REQUEST_PIC,
                {},
                {
                    requestPermissionPop(type = PermissionType.REQUEST_PIC)
                })
        )
    }

    /**
     * Builds a new popup on every call and does not show it; the caller must call show(). The
     * settings callback opens the system app-details screen for this package through a package:
     * URI.
     */
    internal fun showPermissionsPop(type: PermissionType): PermissionsPop {
        basePopupView = XPopup.Builder(this)
            .asCustom(
                PermissionsPop(
                    this, type,
                    {
                        LogUtils.e(type)
                    }, {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.setData(
                        Uri.fromParts(
                            "package", AppUtils.getAppPackageName(), null
                        )
                    )
                    startActivity(intent)
                })
            ) as PermissionsPop
        return basePopupView as PermissionsPop
    }

    /**
     * 打开相册选择图片
     */
    internal fun openAlbumGallery() {
        // Counts the free slots. For example, 3 pictures and 2 recordings leave 9 - 3 - 2 = 4
        // pictures for the album to allow.
        val maxCount = 9 - picList.size - audioList.size
        picker.pickImages(
            maxCount = maxCount,
            result = { paths -> if (paths.isNotEmpty()) uploadImages(paths) },
            failBlock = { _, _ ->
                showPermissionsPop(PermissionType.REQUEST_ALBUM_REJECT).show()
            }
        )
    }


    // 批量绑定图片数据到 RecyclerView
    internal fun setPicToRv() {
        // A four-column grid. With Int.MAX_VALUE as the page size, the whole picList fits in one
        // page, and the offset on page 1 is 0. noLoadMore is then true for any real list size, so
        // the adapter always shows its no-more state.
        mBinding.rvPic.applyGridLayoutManager(4)
        val allData = picList
        // On the first page the old items are cleared before rebinding, so calling this after
        // every list change redraws the full list rather than appending to it.
        if (mBinding.rvPic.pageIndex == 1) {
            mBinding.rvPic.dslAdapter.clearItems()
            mBinding.rvPic.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        mBinding.rvPic.dslAdapter.updateData(
            PublishPicUpdateConfig(
                (mBinding.rvPic.pageIndex - 1) * Int.MAX_VALUE, Int.MAX_VALUE, allData, -1,
                allData.toMutableList<Any>(), this, mBinding.rvPic
            )
        )
        mBinding.rvPic.noLoadMore = allData.size < Int.MAX_VALUE
        if (mBinding.rvPic.noLoadMore) {
            mBinding.rvPic.dslAdapter.toLoadNoMore()
        } else {
            mBinding.rvPic.dslAdapter.toLoadMoreEnd()
        }
        if (mBinding.rvPic.pageIndex == 1) {
            mBinding.rvPic.scrollToPosition(0)
        }
    }

    // 批量绑定录音数据到 RecyclerView
    internal fun setAudioToRv() {
        // Same single-page binding as setPicToRv, with a three-column grid. AudioUpdateAction
        // receives audioList itself rather than a copy.
        mBinding.rvAudio.applyGridLayoutManager(3)
        val allData = audioList
        if (mBinding.rvAudio.pageIndex == 1) {
            mBinding.rvAudio.dslAdapter.clearItems()
            mBinding.rvAudio.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        mBinding.rvAudio.dslAdapter.updateData(
            AudioUpdateAction(
                (mBinding.rvAudio.pageIndex - 1) * Int.MAX_VALUE, Int.MAX_VALUE, allData, -1,
                allData, this, mBinding.rvAudio
            )
        )
        mBinding.rvAudio.noLoadMore = allData.size < Int.MAX_VALUE
        if (mBinding.rvAudio.noLoadMore) {
            mBinding.rvAudio.dslAdapter.toLoadNoMore()
        } else {
            mBinding.rvAudio.dslAdapter.toLoadMoreEnd()
        }
        if (mBinding.rvAudio.pageIndex == 1) {
            mBinding.rvAudio.scrollToPosition(0)
        }
    }

    // 播放音频
    internal fun playAudio(audioUrl: String) {
        // The URL doubles as the media id. setMediaItem replaces whatever was loaded before, and
        // prepare must run before play for the new item to load.
        currentAudioUrl = audioUrl
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(audioUrl))
            .setMediaId(audioUrl)
            .build()
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()
    }


    /**
     * 统一控制图片和录音容器的显示/隐藏
     * 当 picList 和 audioList 都为空时，隐藏整个容器
     */
    internal fun setRvContainerVisible() {
        // Returns early when the container is already in the target state, so repeated calls do
        // not touch the view. Both lists are non-null fields, so isNullOrEmpty acts as isEmpty
        // here.
        if (picList.isNullOrEmpty() && audioList.isNullOrEmpty()) {
            if (mBinding.llPicAudio.visibility == View.GONE) return
            mBinding.llPicAudio.makeGone()
        } else {
            if (mBinding.llPicAudio.visibility == View.VISIBLE) return
            mBinding.llPicAudio.makeVisible()
        }
    }

    /**
     * 批量上传图片到 OSS，成功后加入 picList
     */
    internal fun uploadImages(paths: List<String>) {
        // Uploads run one after another on the IO dispatcher, and each failure is dropped by
        // runCatching. For example, 3 paths with 1 failure append 2 URLs. Only a complete failure
        // shows the error toast. After a success, the grid, container, submit button and add
        // buttons are all refreshed.
        if (paths.isEmpty()) return
        showLoading()
        lifecycleScope.launch {
            val urls = withContext(Dispatchers.IO) {
                paths.mapNotNull { path ->
                    runCatching { UploadUtils.uploadImageSuspend(path) }.getOrNull()
                }
            }
            stopLoading()
            if (urls.isNotEmpty()) {
                picList.addAll(urls)
                setPicToRv()
                setRvContainerVisible()
                setSubmitButtonEnable()
                setPicRecordAlpha()
            } else {
                toast("图片上传失败，请重试")
            }
        }
    }

    /**
     * Same upload loop, but with no loading indicator and no UI refresh. block always runs:
     * synchronously when paths is empty, and otherwise after the uploads, even if all of them
     * failed.
     */
    private fun uploadDynamicImages(
        paths: List<String>,
        block: () -> Unit
    ) {
        if (paths.isEmpty()) {
            block()
            return
        }
        lifecycleScope.launch {
            val urls = withContext(Dispatchers.IO) {
                paths.mapNotNull { path ->
                    runCatching { UploadUtils.uploadImageSuspend(path) }.getOrNull()
                }
            }
            if (urls.isNotEmpty()) {
                picList.addAll(urls)
            }
            block()
        }
    }

    /**
     * 从后台获取任务完成信息后，填充普通任务分享卡。
     */
    internal fun fetchCommonShot(bean: TaskCompleteInfoBean) {
        // Text fields are filled before the file check. A missing task image therefore still shows
        // the name, time and day, with a null study time shown as 0 seconds.
        mBinding.tvShotName.text = "我正在学 ${bean.clockPlanName}"
        mBinding.tvShotTime.text = "学习时长:${DateUtils.formatSeconds(bean.taskStudyTime ?: 0)}"
        mBinding.tvShotTask.text =
            "第${bean.themeClockDay}天打卡 | 第${bean.themeClockTaskNum}个任务"
        val file = File(taskPostPath)
        if (!file.exists()) return
        // The read-along style adds 8dp padding on every side and a bitmap background. On load
        // failure it falls back to the page color. The other style clears padding and background,
        // so a reused view does not keep the old style.
        if (readAlong == "ReadAlong") {
            mBinding.csShotContainer.setPadding(
                mBinding.csShotContainer.resources.getDimensionPixelSize(R.dimen.dp_8),
                mBinding.csShotContainer.resources.getDimensionPixelSize(R.dimen.dp_8),
                mBinding.csShotContainer.resources.getDimensionPixelSize(R.dimen.dp_8),
                mBinding.csShotContainer.resources.getDimensionPixelSize(R.dimen.dp_8)
            )
            Glide.with(mBinding.csShotContainer)
                .asBitmap()
                .load(R.drawable.bg_task_top)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        bm: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // A recycled bitmap cannot be drawn, so the background is left unchanged.
                        if (bm.isRecycled) return
                        mBinding.csShotContainer.background =
                            createImageBackground(
                                this@PublishDynamicActivity,
                                bm
                            )
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // 备用方案
                        mBinding.csShotContainer.setBackgroundColor(
                            ContextCompat.getColor(
                                this@PublishDynamicActivity, R.color.bg_page
                            )
                        )
                    }
                })
        } else {
            mBinding.csShotContainer.setPadding(0, 0, 0, 0)
            mBinding.csShotContainer.background = null
        }
        // Posting waits until imgShot has been laid out and has a real height. A height of 0 skips
        // the load. override keeps the image's original width and decodes to the measured height,
        // for example 300px tall.
        mBinding.imgShot.post {
            // 获取ImageView测量后的真实高度
            val measuredHeight = mBinding.imgShot.height
            if (measuredHeight <= 0) return@post
            Glide.with(this)
                .asBitmap()
                .load(file)
                .override(Target.SIZE_ORIGINAL, measuredHeight)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        mBinding.imgShot.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // 加载被清除时的处理（可选）
                    }
                })
        }
    }

    internal fun fetchQuestionData(
        list: List<QuestionShareInfoBean>,
        bean: TaskCompleteInfoBean
    ) {
        // 问题分析
        if (list.find { it.type == 0 } != null) {
            mBinding.llSingle.makeVisible()
            mBinding.tvSingleErrorCount.text = "${list.find { it.type == 0 }?.errorNumber}题"
            mBinding.tvSingleRightCount.text = "${list.find { it.type == 0 }?.correctNumber}题"
        } else {
            mBinding.llSingle.makeGone()
        }
        if (list.find { it.type == 1 } != null) {
            mBinding.llMultiple.makeVisible()
            mBinding.tvMultipleErrorCount.text = "${list.find { it.type == 1 }?.errorNumber}题"
            mBinding.tvMultipleRightCount.text = "${list.find { it.type == 1 }?.correctNumber}题"
        } else {
            mBinding.llMultiple.makeGone()
        }
        if (list.find { it.type == 2 } != null) {
            mBinding.llJudge.makeVisible()
            mBinding.tvJudgeErrorCount.text = "${list.find { it.type == 2 }?.errorNumber}题"
            mBinding.tvJudgeRightCount.text = "${list.find { it.type == 2 }?.correctNumber}题"
        } else {
            mBinding.llJudge.makeGone()
        }
        if (list.find { it.type == 3 } != null) {
            mBinding.llBlank.makeVisible()
            mBinding.tvBlankErrorCount.text = "${list.find { it.type == 3 }?.errorNumber}题"
            mBinding.tvBlankRightCount.text = "${list.find { it.type == 3 }?.correctNumber}题"
        } else {
            mBinding.llBlank.makeGone()
        }
        if (list.find { it.type == 4 } != null) {
            mBinding.llSort.makeVisible()
            mBinding.tvSortErrorCount.text = "${list.find { it.type == 4 }?.errorNumber}题"
            mBinding.tvSortRightCount.text = "${list.find { it.type == 4 }?.correctNumber}题"
        } else {
            mBinding.llSort.makeGone()
        }
        if (list.find { it.type == 5 } != null) {
            mBinding.llCompleteBlank.makeVisible()
            mBinding.tvCompleteBlankErrorCount.text =
                "${list.find { it.type == 5 }?.errorNumber}题"
            mBinding.tvCompleteBlankRightCount.text =
                "${list.find { it.type == 5 }?.correctNumber}题"
        } else {
            mBinding.llCompleteBlank.makeGone()
        }
        if (list.find { it.type == 6 } != null) {
            mBinding.llChinese.makeVisible()
            mBinding.tvChineseCondition.text =
                "练习${list.find { it.type == 6 }?.correctNumber}个汉字"
        } else {
            mBinding.llChinese.makeGone()
        }
        if (list.find { it.type == 7 } != null) {
            mBinding.llMatch.makeVisible()
            mBinding.tvMatchCondition.text =
                "练习${list.find { it.type == 7 }?.correctNumber}组"
        } else {
            mBinding.llMatch.makeGone()
        }
        mBinding.tvName.text = "我正在学 ${bean.clockPlanName}"
        mBinding.tvTime.text = "学习时长:${DateUtils.formatSeconds(bean.taskStudyTime ?: 0)}"
        mBinding.tvTask.text =
            "第${bean.themeClockDay}天打卡 | 第${bean.themeClockTaskNum}个任务"

        // Runs after layout so the snapshots have real sizes. The saved crop is sent through
        // uploadImages, so the card image is appended to picList, takes one of the nine slots and
        // enables submit.
        mBinding.csTop.post {
            bitmapFromQuestion = mBinding.csContentQuestion.toBitmap()
            bitmapFromQuestionAll = mBinding.csTop.toBitmap()
            fromQuestionPath = BitmapUtils.saveToCacheSmart(
                mBinding.csTop.toCroppedBitmapWithHeightLimit(
                    resources.getDimensionPixelSize(R.dimen.dp_100),
                    resources.getDimensionPixelSize(R.dimen.dp_250),
                    resources.getDimensionPixelSize(
                        R.dimen.dp_12
                    )
                ), this@PublishDynamicActivity
            )
            uploadImages(listOf(fromQuestionPath))
        }
    }

    /**
     * 根据录音列表状态设置提交按钮是否启用
     * 录音列表不为空、图片列表不为空或输入内容不为空时启用
     */
    internal fun setSubmitButtonEnable() {
        // Any recording, any picture or any typed text enables the button. Whitespace-only text
        // counts, because only length is checked.
        mBinding.tvSubmitDynamic.setBtnEnabled(
            !audioList.isNullOrEmpty() || !picList.isNullOrEmpty() || mBinding.etLearn.text.toString().length > 0)
    }

    /**
     * 设置图片和录音按钮的可用状态
     * 当选择图片数和录音数之和为9时，设置为不可选状态
     */
    internal fun setPicRecordAlpha() {
        // Both add buttons are disabled together exactly when the combined count reaches 9, and
        // enabled at any other count.
        mBinding.llPic.setBtnEnabled((audioList.size + picList.size) != 9)
        mBinding.llAudio.setBtnEnabled((audioList.size + picList.size) != 9)
    }

    override fun onPause() {
        super.onPause()
        // While playing, clearing playWhenReady pauses playback and the list item's animation is
        // stopped. Otherwise pause is still called, so no pending start resumes while the screen
        // is paused.
        if (player?.isPlaying == true) {
            player?.playWhenReady = false
            stopLottieAnimation()
        } else {
            player?.pause()
        }
    }

    internal fun stopLottieAnimation() {
        // The early return covers the no-item case. Otherwise audioIndex must be a valid index
        // into dataItems whose itemData is a RecordResult, or the lookup or cast throws.
        if (this@PublishDynamicActivity.audioIndex == -1) return
        mBinding.rvAudio.dslAdapter.dataItems[this@PublishDynamicActivity.audioIndex]
            .run {
                (itemData as RecordResult).isPlaying = false
                // Clearing the flag alone does not redraw. updateItemDepend refreshes the item so
                // the animation stops on screen.
                updateItemDepend()
            }
    }


    override fun onStop() {
        super.onStop()
        // Stopping the player in onStop means a screen that returns to the foreground does not
        // resume the previous audio by itself.
        player?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recorder state and SecondTimer are reset here. The player is stopped and released,
        // then set to null so any late null-safe call does nothing.
        RecordManager.resetForReRecord()
        player?.stop()
        player?.release()
        player = null
        SecondTimer.stop()
    }

}
