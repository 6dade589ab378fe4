/*
 * Shows one chapter page image with its follow-read hotspots outlined, plays a selected hotspot's
 * audio, counts down for that audio's length, then records the learner and shows the evaluator's
 * pronunciation scores. loadData builds the player and loads the image through Glide. When the
 * image is ready, both image views are sized and loadCorrectPronunciationHotspot turns the
 * hotspots' percentage coordinates into view rectangles held in pointReadingHotspots. The
 * microphone and previous/next taps pick a hotspot through currentAreaIndex and start its audio;
 * the player's ready state starts the countdown job, and recording follows. A status-2 evaluator
 * result updates the scores, uploads the WAV, and only then saves the answer.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.common.helper.OssHelper
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.PointReadAnswer
import com.lorlavio.classroom.data.PointReadAnswerParam
import com.lorlavio.classroom.data.PointReadContinuousHotspot
import com.lorlavio.classroom.databinding.FragmentCorrectPronunciationBinding
import com.lorlavio.classroom.popup.CorrectPronunciationPop
import com.lorlavio.classroom.utils.CircleCountDownView
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone.EvaluatorCallback
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone.EvaluatorSuntoneResponse
import com.lorlavio.classroom.utils.CustomOverlayImageView
import com.lorlavio.classroom.utils.PcmToWavConverter
import com.lorlavio.classroom.utils.PronunciationCropImagePopup
import com.lorlavio.classroom.utils.RecorderTool
import com.lorlavio.classroom.utils.dp
import com.lorlavio.classroom.viewmodel.ConfigViewModel
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.lihang.ShadowLayout
import com.lxj.xpopup.XPopup

import java.io.File

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Per-selection state (language, verifyText, hotspotId, bookId) is copied from the chosen hotspot
 * before playback and read later by recording and saving. The player lives from loadData until one
 * of the release calls.
 */
class FragmentCorrectPronunciation : BaseFragment<FragmentCorrectPronunciationBinding>() {

    private val pointReadViewModel: PointReadViewModel by viewModels()

    private val configViewModel: ConfigViewModel by viewModels()

    private val fragmentShadowingArgs: FragmentCorrectPronunciationArgs by navArgs()

    /**
     * Non-null chapters from the navigation argument; pageIndex picks chapterData out of it.
     */
    private var chapterList: List<ChapterData>? = null

    private var chapterData: ChapterData? = null

    private var pageIndex: Int = 0

    /**
     * Index i here matches overlay area i on both image views, because entries and overlay areas
     * are always added in the same order after a clear. updateAreaScore relies on this.
     */
    var pointReadingHotspots: ArrayList<PointReadContinuousHotspot> = arrayListOf()

    /**
     * language and verifyText must both be non-blank, or startRecordEvaluate does nothing.
     */
    var language: String? = null

    var verifyText: String? = null

    /**
     * Length of the current audio in whole seconds, never below 1; it is the countdown length.
     */
    private var durationSec: Long = 0

    /**
     * The countdown coroutine. It is cancelled when recording starts, when the user stops, and in
     * onDestroyView.
     */
    private var job: Job? = null

    private var exoPlayer: ExoPlayer? = null

    /**
     * Total score of the latest evaluation; it stays null until the first status-2 result.
     */
    private var overall: Int? = null

    /**
     * Only navigateToIndex changes this. The microphone handler replays whatever index is current.
     */
    var currentAreaIndex: Int = 0

    /**
     * Set just before the evaluator starts; saveChapterHotspotAnswer formats it as the answer's
     * start time.
     */
    var startTime: Long = 0

    /**
     * Reused for every save and cleared first, so each batch sent holds exactly one answer.
     */
    private val pointReadAnswers: ArrayList<PointReadAnswer> = ArrayList()

    var hotspotId: Int? = null

    var bookId: Int? = null

    /**
     * True when hotspot audio is played, so STATE_READY starts the countdown. False when the
     * learner's own recording is replayed, so listening back does not start a new round.
     */
    var showRecordCountdown = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCorrectPronunciationBinding {
        // The view is inflated without the container, so no parent layout params are applied here.
        return FragmentCorrectPronunciationBinding.inflate(inflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            titleBar(binding.titleBar)
            statusBarColor(R.color.transparent)
            init()
        }
    }

    /**
     * Each tap handler is debounced through ClickUtils, so a quick double tap runs only once.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            recordAnimation.setAnimation("lottie/record_animation.json")
            // The player is stopped and released before leaving, so audio does not continue after
            // navigation.
            ClickUtils.applySingleDebouncing(arrayOf<View>(slClose, llExit)) {
                resetPlayerState()
                findNavController().popBackStack()
            }

            ClickUtils.applySingleDebouncing(slCj) {
                showCorrectPronunciationPop()
            }

            // 麦克风
            ClickUtils.applySingleDebouncing(clMicrophone) {
                // Returns silently while the list is empty, for example before the posted hotspot
                // runnables have run.
                val hotspotSize = pointReadingHotspots.size
                if (currentAreaIndex < 0 || currentAreaIndex >= hotspotSize) return@applySingleDebouncing
                clPronunciationEvaluate.visibility = View.GONE
                val pointReadingHotspot =
                    pointReadingHotspots[currentAreaIndex]?.pointReadingHotspot
                val rectF = pointReadingHotspots[currentAreaIndex]?.rectF

                language = pointReadingHotspot?.language

                hotspotId = pointReadingHotspot?.id
                bookId = pointReadingHotspot?.bookId

                verifyText = pointReadingHotspot?.verifyText

                val media = pointReadingHotspot?.mediaList?.firstOrNull()?.mediaUrl

                tvVerify.text = pointReadingHotspot?.verifyText

                showRecordCountdown = true

                // A blank media URL leaves the player untouched, so no countdown starts for that
                // hotspot.
                playSingleAudio(media)

                rectF?.let {
                    cropImageFromView(
                        binding.anchorIv,
                        it,
                        pointReadingHotspot?.eventType,
                        media
                    )
                }
            }

            // Stops an active recording early. It halts the circle timer, stops the evaluator,
            // then redraws every hotspot in the normal color with its last saved score.
            ClickUtils.applySingleDebouncing(slRecordAnimation) {
                circleCountDownView.stopCountdownImmediately()
                stopRecordCountdown()
                CorrectPronunciationSuntone.getInstance().stop()
                binding.clTextSlicing.visibility = View.GONE
                // Areas are cleared and re-added in list order, which keeps area i aligned with
                // hotspot i for updateAreaScore.
                clearOverlayAreas()
                pointReadingHotspots.forEachIndexed { index, it ->
                    val actualX = it?.actualX ?: 0f
                    val actualY = it?.actualY ?: 0f
                    val actualWidth = it?.actualWidth ?: 0f
                    val actualHeight = it?.actualHeight ?: 0f
                    val normalColor =
                        ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                    setOverlayArea(
                        actualX,
                        actualY,
                        actualWidth,
                        actualHeight,
                        normalColor,
                    )
                    val overall = it?.overall
                    // A null overall shows empty score text, styled with the color band for 0.
                    updateAreaScore(index, overall)
                }
                job?.cancel()
            }

            // Skips the rest of the waiting countdown and starts recording at once.
            // stopRecordCountdown resets the UI first, and startRecordEvaluate then switches it to
            // the recording state. If verifyText or language is blank, that switch does not happen
            // and the stopped-state UI remains.
            ClickUtils.applySingleDebouncing(clCountDownMask) {
                pausePlayback()
                stopRecordCountdown()
                startRecordEvaluate()
                stopLottieAnimation()
            }

            // navigateToIndex ignores out-of-range targets, so tapping previous at index 0 does
            // nothing.
            ClickUtils.applySingleDebouncing(llPreviousOne) {
                navigateToIndex(currentAreaIndex - 1)
            }

            ClickUtils.applySingleDebouncing(llNextOne) {
                navigateToIndex(currentAreaIndex + 1)
            }

            // Closes the score panel, brings back the close and switch buttons, and redraws all
            // hotspots with their stored scores.
            ClickUtils.applySingleDebouncing(slScoreClose) {
                binding.clPronunciationEvaluate.visibility = View.GONE
                binding.imagePronunciationEvaluateSj.visibility = View.GONE
                binding.llContinuousBottom.visibility = View.GONE
                binding.slClose.visibility = View.VISIBLE
                binding.slCj.visibility = View.VISIBLE
                clearOverlayAreas()
                pointReadingHotspots.forEachIndexed { index, it ->
                    val actualX = it?.actualX ?: 0f
                    val actualY = it?.actualY ?: 0f
                    val actualWidth = it?.actualWidth ?: 0f
                    val actualHeight = it?.actualHeight ?: 0f
                    val normalColor =
                        ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                    setOverlayArea(
                        actualX,
                        actualY,
                        actualWidth,
                        actualHeight,
                        normalColor
                    )
                    val overall = it?.overall
                    updateAreaScore(index, overall)
                }
                job?.cancel()
            }


            // Runs when the recording time limit runs out. The cleanup matches the stop button,
            // except the timer is not stopped again because it has already finished.
            binding.circleCountDownView.setOnCountDownFinishListener(object :
                CircleCountDownView.OnCountDownFinishListener {
                override fun onFinish() {
                    CorrectPronunciationSuntone.getInstance().stop()
                    stopRecordCountdown()
                    binding.clTextSlicing.visibility = View.GONE
                    clearOverlayAreas()
                    pointReadingHotspots.forEachIndexed { index, it ->
                        val actualX = it?.actualX ?: 0f
                        val actualY = it?.actualY ?: 0f
                        val actualWidth = it?.actualWidth ?: 0f
                        val actualHeight = it?.actualHeight ?: 0f
                        val normalColor =
                            ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                        setOverlayArea(
                            actualX,
                            actualY,
                            actualWidth,
                            actualHeight,
                            normalColor
                        )
                        val overall = it?.overall
                        updateAreaScore(index, overall)
                    }
                    job?.cancel()
                }
            })

            // These listeners are static on the popup class and are reassigned each time the view
            // is created. Showing the popup hides the overlays; dismissing it shows the text strip
            // and its animation.
            PronunciationCropImagePopup.onDismissListener = {
                // 弹窗关闭回调方法
                showTextSlicing()
            }
            PronunciationCropImagePopup.onShowListener = {
                // 弹窗显示回调方法
                clearOverlayAreas()
            }
            binding.clBubble.visibility = View.VISIBLE

            binding.scoreAnimationView.setAnimation("lottie/audio_orange_animation.json")

            // Replays the learner's last recording: the PCM is converted to WAV and that file is
            // played with the countdown disabled.
            ClickUtils.applySingleDebouncing(scoreAnimationView) {
                showRecordCountdown = false
                playSingleAudio(pcmToWavConverter())
            }
        }
    }

    /**
     * Moves the selection and replays it the same way the microphone tap does. It also closes any
     * score panel left from the previous hotspot.
     */
    private fun navigateToIndex(targetIndex: Int) {
        if (
            targetIndex < 0 || targetIndex >= pointReadingHotspots.size
        ) return // 边界检查
        currentAreaIndex = targetIndex
        binding.clPronunciationEvaluate.visibility = View.GONE
        val rectF = pointReadingHotspots[currentAreaIndex]?.rectF
        val pointReadingHotspot = pointReadingHotspots[currentAreaIndex]?.pointReadingHotspot
        val media = pointReadingHotspot?.mediaList?.firstOrNull()?.mediaUrl

        language = pointReadingHotspot?.language

        verifyText = pointReadingHotspot?.verifyText

        // hotspotId and bookId are set here and in the microphone handler;
        // saveChapterHotspotAnswer then stores them.
        hotspotId = pointReadingHotspot?.id
        bookId = pointReadingHotspot?.bookId

        binding.tvVerify.text = pointReadingHotspot?.verifyText

        showRecordCountdown = true

        playSingleAudio(media)
        rectF?.let {
            cropImageFromView(
                binding.anchorIv,
                it,
                pointReadingHotspot?.eventType,
                media,
            )
        }
    }

    /**
     * Example with 3 hotspots: at index 0 previous is hidden and next is shown; at index 2 next is
     * hidden. INVISIBLE keeps the space, so the row does not shift. With an empty list, next is
     * hidden because 0 >= -1.
     */
    private fun updateButtonVisibility() {
        binding.llPreviousOne.visibility = if (currentAreaIndex > 0) View.VISIBLE else View.INVISIBLE
        binding.llNextOne.visibility =
            if (currentAreaIndex >= pointReadingHotspots.size - 1) View.INVISIBLE else View.VISIBLE
    }

    private fun showTextSlicing() {
        binding.animationRightTopView.setAnimation("lottie/audio_animation.json")
        binding.clTextSlicing.visibility = View.VISIBLE
        binding.animationRightTopView.playAnimation()
    }

    /**
     * STATE_READY can be reported more than once for one item. startCountdown cancels any running
     * job first, so repeats restart the countdown instead of stacking. Example: a duration of 3500
     * ms gives 3 s, and 800 ms gives 0, which becomes 1. An unknown duration (C.TIME_UNSET,
     * negative) also becomes 1.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                Player.STATE_READY -> {
                    val duration = exoPlayer?.duration ?: 1000L
                    durationSec = (duration / 1000L).takeIf { it > 0 } ?: 1L
                    if (showRecordCountdown) {
                        startRecordCountdown(durationSec)
                    }
                    binding.animationRightTopView.playAnimation()
                    binding.scoreAnimationView.playAnimation()
                }

                Player.STATE_ENDED -> {
                    stopLottieAnimation()
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            stopLottieAnimation()
        }
    }

    /**
     * Both animations are stopped and left on their midpoint frame.
     */
    private fun stopLottieAnimation() {
        binding.animationRightTopView.cancelAnimation()
        binding.animationRightTopView.setProgress(0.5f)


        binding.scoreAnimationView.cancelAnimation()
        binding.scoreAnimationView.setProgress(0.5f)
    }

    /**
     * Replaces whatever is playing with the new URL and starts it once prepared. Nothing happens
     * if the player has not been built yet.
     */
    fun playSingleAudio(url: String?) {
        if (url.isNullOrBlank()) return
        // 停止当前播放
        exoPlayer?.pause()
        exoPlayer?.clearMediaItems()
        // 播放新音频
        val mediaItem = MediaItem.fromUri(Uri.parse(url))

        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }

    /**
     * After release this player instance cannot be used again, so it is only called on exit paths.
     * A listener is removed only when one is passed, and the callers here pass none.
     */
    private fun resetPlayerState(playerListener: Player.Listener? = null) {
        exoPlayer?.stop()
        exoPlayer?.clearMediaItems()
        exoPlayer?.playWhenReady = false
        playerListener?.let {
            exoPlayer?.removeListener(it)
        }
        exoPlayer?.release()
    }

    fun pausePlayback() {
        if (exoPlayer?.isPlaying == true) {
            exoPlayer?.pause()
        }
    }

    /**
     * The order matters. chapterData needs pageIndex, which must be inside chapterList or get
     * throws. The player and its listener exist before the image loads hotspots that may be
     * played. The upload token is requested before any recording is uploaded.
     */
    override fun loadData() {
        super.loadData()

        val chapterParamData = fragmentShadowingArgs.chapterParamData
        chapterList = chapterParamData?.chapterDataList?.filterNotNull()
        pageIndex = chapterParamData?.index ?: 0
        chapterData = chapterList?.get(pageIndex)

        exoPlayer = ExoPlayer.Builder(requireContext()).build()

        // Speed comes from ConfigHelper and pitch is kept at 1, so every clip in this screen plays
        // at that speed.
        exoPlayer?.setPlaybackParameters(
            PlaybackParameters(
                /* speed = */ ConfigHelper.playerSpeedFactor,
                /* pitch = */ 1f
            )
        )
        exoPlayer?.addListener(playerListener)

        configViewModel.getUploadToken()


        loadHotspotChapterImage(chapterData)
    }

    /**
     * Both callbacks return false, so Glide still puts the drawable into anchorIv itself. The
     * listener only adds sizing and hotspot loading on success.
     */
    private fun loadHotspotChapterImage(chapterData: ChapterData?) {
        Glide.with(requireContext())
            .load(chapterData?.imageUrl)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val (screenWidth, screenHeight) = pair()
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    // Fits the image inside anchorIv's current size; the mask view is then given
                    // the same size so both overlay coordinate systems match.
                    val (newWidth, newHeight) = calculateScaleFactor(
                        binding.anchorIv.width,
                        binding.anchorIv.height,
                        imageWidth,
                        imageHeight
                    )
                    calculateImageScale(
                        binding.anchorIv,
                        newWidth,
                        newHeight,
                    )

                    calculateImageScale(
                        binding.anchorIvMask,
                        newWidth,
                        newHeight,
                    )

                    loadCorrectPronunciationHotspot(
                        chapterData?.hotspotList?.pointReadingHotspots
                    )
                    return false
                }
            })
            .into(binding.anchorIv)
    }

    /**
     * The first params are replaced at once; the centered LinearLayoutCompat params are the ones
     * that remain on the view.
     */
    private fun calculateImageScale(view: View, newWidth: Int, newHeight: Int) {
        val layoutParams =
            ViewGroup.LayoutParams(newWidth, newHeight)
        view.layoutParams = layoutParams
        // 如果还需要居中，可以额外设置Gravity
        val linearParams =
            LinearLayoutCompat.LayoutParams(newWidth, newHeight)
        linearParams.gravity = Gravity.CENTER
        view.layoutParams = linearParams
    }

    /**
     * Fits without enlarging. Example: a 1000×800 view and a 2000×1000 image give ratios 0.5 and
     * 0.8, so the scale is 0.5 and the result is 1000×500 (the +0.5f rounds). A 500×400 image
     * gives scale 2, which is over 1, so 500×400 is kept. If the view is not laid out yet (size
     * 0), the image size is returned.
     */
    fun calculateScaleFactor(
        viewWidth: Int, viewHeight: Int,
        imageWidth: Int, imageHeight: Int
    ): Pair<Int, Int> {
        if (imageWidth <= 0 || imageHeight <= 0) {
            LogUtils.e("图片尺寸必须大于0")
        }
        if (viewWidth <= 0 || viewHeight <= 0) {
            return Pair(imageWidth, imageHeight)
        }
        val widthRatio = viewWidth.toFloat() / imageWidth.toFloat()
        val heightRatio = viewHeight.toFloat() / imageHeight.toFloat()
        val scaleFactor = minOf(widthRatio, heightRatio)
        return maxOf(1.0f, scaleFactor).let { if (it > 1.0f) Pair(imageWidth, imageHeight) else {
            val newWidth = (imageWidth * scaleFactor + 0.5f).toInt()
            val newHeight = (imageHeight * scaleFactor + 0.5f).toInt()
            Pair(newWidth, newHeight)
        } }
    }

    override fun initObserver() {
        super.initObserver()
        // When the view model publishes new hotspots, they replace the current ones with the same
        // filtering and mapping.
        pointReadViewModel.hotspotChapter.observe(this) {
            loadCorrectPronunciationHotspot(it?.pointReadingHotspots)
        }
    }

    private fun loadCorrectPronunciationHotspot(hotspots: List<HotspotChapterData.PointReadingHotspot?>?) {
        // Null or empty input keeps the current hotspots and overlays; otherwise both are cleared
        // before the new ones are built.
        if (hotspots.isNullOrEmpty()) return
        this.pointReadingHotspots.clear()
        clearOverlayAreas()
        // Only hotspots with eventType 10 and followRead 1 become selectable areas. Everything
        // else is dropped, and the list indices count only the kept ones.
        val filter = hotspots.filter { it != null && it.eventType == 10 && it.followRead == 1 }
        filter.forEach { pointReadingHotspot ->
            val (screenWidth, screenHeight) = pair()
            // Coordinates are percentages of the image. Example: coordinateX 25 becomes 0.25,
            // which is x = 200 on an 800-px-wide view.
            val x = (pointReadingHotspot?.coordinateX ?: 0f) / 100
            val y = (pointReadingHotspot?.coordinateY ?: 0f) / 100
            val height = (pointReadingHotspot?.height ?: 0f) / 100
            val width = (pointReadingHotspot?.width ?: 0f) / 100

            // 先在View中添加矩形区域
            binding.anchorIv.post {
                // 在View的坐标系中添加矩形区域
                val viewWidth = binding.anchorIv.width.toFloat()
                val viewHeight = binding.anchorIv.height.toFloat()

                // 将相对坐标转换为View中的绝对坐标
                val actualX = (x * viewWidth)
                val actualY = (y * viewHeight)
                val actualWidth = (width * viewWidth)
                val actualHeight = (height * viewHeight)

                val rectF = RectF(actualX, actualY, actualX + actualWidth, actualY + actualHeight)
                pointReadingHotspots.add(
                    PointReadContinuousHotspot(
                        rectF = rectF,
                        pointReadingHotspot = pointReadingHotspot,
                        actualX = actualX,
                        actualY = actualY,
                        actualWidth = actualWidth,
                        actualHeight = actualHeight,
                    )
                )

                val normalColor = ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                setOverlayArea(
                    actualX,
                    actualY,
                    actualWidth,
                    actualHeight,
                    normalColor
                )

                // The black overlay mask is turned on for anchorIv.
                binding.anchorIv.setShowOverlayMask(
                    true, ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )



                binding.anchorIvMask.setOnOverlayAreaClickListener(object :
                    CustomOverlayImageView.OnOverlayAreaClickListener {
                    override fun onOverlayAreaClick(
                        index: Int,
                        event: MotionEvent,
                        area: CustomOverlayImageView.OverlayArea
                    ) {
                    }

                    fun onImageClick(
                        x: Float,
                        y: Float,
                        clickedAreaIndex: Int
                    ) {

                    }

                })
            }
        }
    }


    /**
     * Both views are always cleared together so their area lists stay the same length.
     */
    private fun clearOverlayAreas() {
        binding.anchorIv.clearOverlayAreas()
        binding.anchorIvMask.clearOverlayAreas()
    }

    /**
     * Each rectangle goes to both views with the same values, so area indices agree between
     * anchorIvMask and anchorIv.
     */
    private fun setOverlayArea(
        actualX: Float,
        actualY: Float,
        actualWidth: Float,
        actualHeight: Float,
        audioBgColor: Int
    ) {
        binding.anchorIvMask.addOverlayArea(
            actualX,
            actualY,
            actualWidth,
            actualHeight,
            audioBgColor,
            0
        )
        binding.anchorIv.addOverlayArea(
            actualX,
            actualY,
            actualWidth,
            actualHeight,
            audioBgColor,
            0
        )
    }

    /**
     * Maps the view-space hotspot rectangle into bitmap pixels through the inverse of imageMatrix.
     * Example: if the image is drawn at half size, view 100..200 becomes bitmap 200..400. The
     * result is clamped to the bitmap. Nothing is shown if the drawable is not a BitmapDrawable or
     * the clamped rectangle is empty. The popup gets both the crop and the original view
     * rectangle.
     */
    fun cropImageFromView(imageView: ImageView, cropRect: RectF, eventType: Int?, mediaUrl: String? = "") {
        val drawable = imageView.drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap

            // 获取ImageView的实际显示矩阵
            val matrix = Matrix()
            imageView.imageMatrix.invert(matrix) // 获取逆矩阵

            // 将裁剪矩形从View坐标系转换到Bitmap坐标系
            val bitmapCropRect = RectF(cropRect)
            matrix.mapRect(bitmapCropRect)

            // 确保裁剪区域在Bitmap边界内
            bitmapCropRect.left = max(0f, bitmapCropRect.left)
            bitmapCropRect.top = max(0f, bitmapCropRect.top)
            bitmapCropRect.right = min(bitmap.width.toFloat(), bitmapCropRect.right)
            bitmapCropRect.bottom = min(bitmap.height.toFloat(), bitmapCropRect.bottom)

            // 确保裁剪区域有效
            if (bitmapCropRect.width() <= 0 || bitmapCropRect.height() <= 0) {
                return
            }

            // 裁剪Bitmap
            val croppedBitmap = Bitmap.createBitmap(
                bitmap,
                bitmapCropRect.left.toInt(),
                bitmapCropRect.top.toInt(),
                bitmapCropRect.width().toInt(),
                bitmapCropRect.height().toInt()
            )

            PronunciationCropImagePopup.showCropPopup(
                eventType,
                requireActivity(),
                croppedBitmap,
                imageView,
                cropRect,
                mediaUrl
            )
        }
    }

    /**
     * 获取屏幕宽高
     */
    private fun pair(): Pair<Float, Float> {
        // If there is no activity, the metrics stay at their defaults and the pair is 0×0.
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val screenWidth = dm.widthPixels.toFloat()
        val screenHeight = dm.heightPixels.toFloat()
        return Pair(screenWidth, screenHeight)
    }

    /**
     * Example with totalSeconds 3: shows 3, 2 and 1 for one second each, then starts recording 3 s
     * after launch. Because it runs in lifecycleScope, it is cancelled with the fragment's
     * lifecycle.
     */
    private fun startCountdown(totalSeconds: Long) {
        job?.cancel()
        job = lifecycleScope.launch {
            // 每秒刷新倒计时，结束后开始录制评估
            for (remaining in totalSeconds downTo 1) {
                updateCountDownText(remaining)
                delay(1000)
            }
            startRecordEvaluate()
        }
    }

    /**
     * 开始录制评估
     */
    fun startRecordEvaluate() {
        // The UI switches to the recording state even if starting the evaluator throws; the
        // failure is only logged. Cancelling the job stops a countdown that is still running when
        // recording is started from the mask tap.
        verifyText.takeIf { !it.isNullOrBlank() }?.let { verifyText ->
            language.takeIf { !it.isNullOrBlank() }?.let { language ->
                startTime = System.currentTimeMillis()

                runCatching {
                    CorrectPronunciationSuntone.getInstance()
                        .startWebsocketWork(false, verifyText, language, evaluatorCallback())
                }.onFailure {
                    LogUtils.e("startRecordEvaluate error=${it.message}")
                }

                binding.tvBottomText.text = "点击结束跟读"
                binding.circleCountDownView.startCountdown()
                binding.clRecordAnimation.visibility = View.VISIBLE
                binding.clMicrophone.visibility = View.GONE
                binding.clCountDownMask.visibility = View.GONE
                job?.cancel()
            }
        }
    }

    /**
     * 控制前后按钮的可见性
     * @param visible true显示，false隐藏
     */
    fun showPreviousNextOne(visible: Boolean) {
        // GONE here removes the buttons from layout, while updateButtonVisibility uses INVISIBLE.
        binding.llPreviousOne.setVisibility(if (visible) View.VISIBLE else View.GONE)
        binding.llNextOne.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * 更新倒计时文本显示
     * @param countdownValue 需要显示的倒计时数值
     */
    fun updateCountDownText(countdownValue: Long) {
        binding.tvCountDown.text = countdownValue.toString()
        binding.tvCountDown.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (countdownValue >= 100) 32f else 48f
        )
    }

    /**
     * 停止当前倒计时任务
     * 取消协程并将job置空
     */
    fun stopCountdown() {
        job?.cancel()
        job = null
    }

    /**
     * Starts the coroutine, then puts the screen in the waiting state. The mask and microphone
     * appear, the close and switch buttons are hidden, and only the exit stays.
     */
    private fun startRecordCountdown(durationSec: Long, tvBottomText: String? = null) {
        startCountdown(durationSec)
        binding.tvBottomText.text = tvBottomText ?: "点击开始跟读"
        binding.clMicrophone.visibility = View.VISIBLE
        binding.clCountDownMask.visibility = View.VISIBLE
        binding.clBubble.visibility = View.GONE
        binding.llContinuousBottom.visibility = View.VISIBLE
        binding.slClose.visibility = View.GONE
        binding.slCj.visibility = View.GONE
        binding.llExit.visibility = View.VISIBLE
    }


    /**
     * Returns to the ready-to-retry state: the recording animation and the mask are hidden and the
     * microphone is shown again.
     */
    private fun stopRecordCountdown() {
        // 重置录音UI
        binding.recordAnimation.cancelAnimation()
        binding.clRecordAnimation.visibility = View.GONE
        binding.clCountDownMask.visibility = View.GONE
        binding.clMicrophone.visibility = View.VISIBLE
        binding.tvBottomText.text = "再次跟读"
    }

    /**
     * Releases the player and closes any open crop popup before navigating back.
     */
    override fun backAction() {
        super.backAction()
        resetPlayerState()
        if (PronunciationCropImagePopup.isPopupShowing()) {
            PronunciationCropImagePopup.dismissPopup()
        }
        findNavController().popBackStack()
    }


    /**
     * 创建语音评测回调实例
     *
     * @return EvaluatorCallback 返回一个新的回调实例，用于处理评测过程中的各种事件
     */
    private fun evaluatorCallback(): EvaluatorCallback {
        // Only status 2 is acted on; other statuses are ignored. The callback can arrive off the
        // main thread, so UI work is posted to the UI thread. The fragment is checked again there
        // because it may have been detached in between.
        return EvaluatorCallback { response ->
            // 检查Fragment是否已添加且视图和响应都有效
            if (!isAdded || view == null || response == null) return@EvaluatorCallback

            // 处理从线程池切换到主线程的情况
            when (response.status) {
                2 -> {
                    activity?.runOnUiThread {
                        // 再次检查界面有效性
                        if (!isAdded || view == null) return@runOnUiThread

                        LogUtils.e("response=${response.result}")
                        binding.clTextSlicing.visibility = View.GONE
                        binding.clPronunciationEvaluate.visibility = View.VISIBLE
                        binding.imagePronunciationEvaluateSj.visibility = View.VISIBLE
                        updateButtonVisibility()
                        binding.llExit.visibility = View.GONE
                        // 正常UI操作
                        overall = response.result?.overall ?: 0
                        binding.tvTotalScore.text = overall.toString()
                        binding.tvPronunciation.text =
                            (response.result?.pronunciation ?: 0).toString()
                        binding.tvFluency.text = (response.result?.fluency ?: 0).toString()
                        binding.tvIntegrity.text = (response.result?.integrity ?: 0).toString()

                        loadWordScores(response)
                        binding.evaluateGradientBg.setImageResource(
                            getEvaluateBackgroundColor(
                                overall ?: 0
                            )
                        )


                        // The score is stored on the hotspot that was current when the result
                        // arrived. All area scores are then redrawn so every scored hotspot shows
                        // its value.
                        if (currentAreaIndex in 0 until pointReadingHotspots.size) {
                            // 确保索引有效
                            val currentHotspot = pointReadingHotspots[currentAreaIndex]
                            currentHotspot?.overall = response.result?.overall
                        }

                        pointReadingHotspots.forEachIndexed { index, hotspot ->
                            updateAreaScore(index, hotspot?.overall)
                        }

                        // 上传录音文件到OSS
                        uploadRecordToOss(response)
                    }
                }
            }
        }
    }

    /**
     * PCM文件转换为WAV格式
     * @return 转换后的WAV文件路径
     */
    private fun pcmToWavConverter(): String {
        // 创建WAV文件对象
        val wavFile = File(requireContext().getExternalFilesDir(null), "recording.wav")
        // 获取录音PCM文件路径
        val pcmPath = RecorderTool.getInstance().getRecordedAudioPath()
        // 如果PCM文件路径不为空，则进行转换
        if (!TextUtils.isEmpty(pcmPath)) {
            PcmToWavConverter.convert(
                pcmPath.orEmpty(),
                wavFile.path,
                /* sampleRate = */ 16000,
                /* channelCount = */ 1,
                /* bitDepth = */ 16
            )
        }
        // 返回WAV文件路径
        return wavFile.path
    }

    /**
     * 加载单词评分数据并动态创建UI组件
     * @param response SUN语音评估响应数据
     */
    private fun loadWordScores(response: EvaluatorSuntoneResponse) {
        // 清空现有的视图
        binding.flexboxContainer.removeAllViews()

        // 使用 activity（Fragment的方法）获取Activity上下文
        val context = activity ?: return

        // 使用真实数据动态创建每个单词评分项
        response.result?.words?.forEach { wordInfo ->
            // 加载单个项视图
            val itemView =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_word_score_item, binding.flexboxContainer, false)

            // 设置单词分数
            val scoreTextView = itemView.findViewById<TextView>(R.id.tv_score)
            val ivScoreTriangle = itemView.findViewById<AppCompatImageView>(R.id.ic_score_triangle)
            scoreTextView.visibility = if (wordInfo?.scores?.pronunciation != null) View.VISIBLE else View.GONE
            scoreTextView.text = wordInfo?.scores?.pronunciation?.toString().orEmpty()

            // 设置单词名称
            val wordNameTextView = itemView.findViewById<TextView>(R.id.tv_word)
            wordNameTextView.text = wordInfo?.word

            val slScoreBg = itemView.findViewById<ShadowLayout>(R.id.sl_score_bg)
            slScoreBg.setLayoutBackground(
                getScoreBackgroundColor(
                    wordInfo?.scores?.pronunciation ?: 0
                )
            )


            ivScoreTriangle.visibility = if (wordInfo?.scores?.pronunciation != null) View.VISIBLE else View.GONE
            ivScoreTriangle.setImageResource(
                getScoreBackgroundTriangle(
                    wordInfo?.scores?.pronunciation ?: 0
                )
            )

            // 将每个评分项添加到FlexboxLayout
            binding.flexboxContainer.addView(itemView)
            // A height update is posted after each word; the last one to run sees every child.
            updateFlexboxContainerHeight()
        }
    }

    /**
     * 计算 FlexboxLayout 的行数
     *
     * 通过测量每个子View的宽度和边距来判断是否需要换行，从而计算总行数。
     * 注意：GONE状态的子View不参与计算，子View需使用MarginLayoutParams。
     *
     * @param flexbox 需要计算行数的FlexboxLayout
     * @return 计算得出的行数，如果容器为空则返回0
     */
    fun calcFlexboxLineCount(flexbox: FlexboxLayout): Int {

        // Example: with an available width of 300 and children whose outer widths are 120 each,
        // the running widths are 120, then 240, then 360 > 300, which starts a second line, so the
        // result is 2. Measured sizes are used, so this must run after layout, which is why the
        // caller posts it.
        val childCount = flexbox.childCount
        if (childCount == 0) return 0

        var lines = 1
        var currentLineWidth = 0
        val availableWidth = flexbox.measuredWidth

        for (i in 0 until childCount) {
            val child = flexbox.getChildAt(i)
            if (child.visibility == View.GONE) continue

            val lp = child.layoutParams as ViewGroup.MarginLayoutParams
            val childOuterWidth =
                child.measuredWidth + lp.leftMargin + lp.rightMargin

            if (currentLineWidth + childOuterWidth > availableWidth) {
                lines += 1
                currentLineWidth = childOuterWidth
            } else {
                currentLineWidth += childOuterWidth
            }
        }

        return lines
    }

    // 结合实际行数动态调整容器高度
    private fun updateFlexboxContainerHeight() {
        // Example: 3 rows give 48×3 + 2×8 = 160dp, then max(80, 160) = 160dp, capped at the screen
        // height minus 338dp. One row or zero rows give 80dp.
        binding.flexboxContainer.post {
            val flexboxLayout = binding.flexboxContainer

            // 1. 计算FlexboxLayout实际占用的行数
            val rowCount = calcFlexboxLineCount(flexboxLayout)

            // 2. 计算FlexboxLayout的实际高度：单行80dp，多行每行48dp并加8dp行间距
            val singleRowHeight = 80.dp
            val rowHeight = 48.dp
            val rowSpacing = 8.dp
            val flexboxHeight =
                if (rowCount > 1) rowHeight * rowCount + (rowCount - 1) * rowSpacing else singleRowHeight

            // 3. 父容器slvFlexboxContainer的最小高度
            val parentSlFlexboxContainerHeight = 80.dp
            val lpSlFlexboxContainer = binding.slvFlexboxContainer.layoutParams

            val max = parentSlFlexboxContainerHeight.coerceAtLeast(flexboxHeight)

            // 不超过屏幕剩余可用高度
            val min =
                (ScreenUtils.getScreenHeight() - 186.dp - 152.dp).coerceAtMost(max)

            lpSlFlexboxContainer.height = min

            binding.slvFlexboxContainer.layoutParams = lpSlFlexboxContainer
            binding.slvFlexboxContainer.requestLayout()
        }
    }

    /**
     * 保存章节热点答案
     *
     * @param response SUN语音评估响应数据，包含评测结果信息
     */
    fun saveChapterHotspotAnswer(
        response: EvaluatorSuntoneResponse
    ) {
        // 获取用户信息
        val userInfo = ConfigHelper.userInfo
        val userId = userInfo?.user?.id

        // 获取章节信息
        val chapterId = chapterData?.id
        val bookId = this.bookId

        // 获取评测结果分数
        val score = response.result?.overall ?: 0

        // 将响应数据转换为JSON字符串
        val jsonStr = GsonUtils.toJson(response)

        // 将开始时间戳转换为格式化时间字符串
        val startTimeFormat = TimeUtils.millis2String(startTime)

        // 获取当前时间的字符串表示
        val endTimeFormat = TimeUtils.getNowString()

        // Only the latest evaluation is sent; earlier ones were saved by their own batch.
        pointReadAnswers.clear()
        pointReadAnswers.add(
            PointReadAnswer(
                null,
                bookId,
                chapterId,
                null,
                endTimeFormat,
                null,
                hotspotId,
                null,
                null,
                1,
                1,
                jsonStr,
                startTimeFormat,
                score,
                userId
            )
        )

        // 调用ViewModel批量保存答案
        pointReadViewModel.batchSaveChapterHotspotAnswer(
            PointReadAnswerParam(pointReadAnswers)
        )
    }

    /**
     * 更新指定区域的分数显示
     * @param areaIndex 区域索引
     * @param score 分数值，null表示清除分数
     */
    private fun updateAreaScore(areaIndex: Int, score: Int?) {
        binding.anchorIvMask.setAreaScore(areaIndex, score?.toString().orEmpty())
        binding.anchorIv.setAreaScore(areaIndex, score?.toString().orEmpty())


        binding.anchorIvMask.setScoreStyle(areaIndex, getScoreBackgroundColor(score ?: 0))
        binding.anchorIv.setScoreStyle(areaIndex, getScoreBackgroundColor(score ?: 0))
    }

    /**
     * Three bands: 85 and above, 50 to 84, and everything below 50, which includes 0 used for
     * missing scores. Example: 84 falls in the middle band.
     */
    private fun getScoreBackgroundColor(score: Int): Int {
        return when {
            score >= 85 -> ContextCompat.getColor(
                requireContext(),
                R.color.color_FF2ACF6E
            )

            score in 50..84 -> ContextCompat.getColor(
                requireContext(),
                R.color.color_FFFFA431
            )

            else -> ContextCompat.getColor(requireContext(), R.color.color_FFFF554C)
        }
    }


    /**
     * Nothing is uploaded or saved when there is no PCM path. If the upload fails, the callback
     * does nothing, so no answer is saved for that attempt.
     */
    private fun uploadRecordToOss(response: EvaluatorSuntoneResponse) {
        // 创建WAV文件对象
        val wavFile = File(requireContext().getExternalFilesDir(null), "recording.wav")
        // 获取录音PCM文件路径
        val pcmPath = RecorderTool.getInstance().getRecordedAudioPath()
        // 如果PCM文件路径不为空，则进行转换
        if (!TextUtils.isEmpty(pcmPath)) {
            PcmToWavConverter.convert(
                pcmPath.orEmpty(),
                wavFile.path,
                /* sampleRate = */ 16000,
                /* channelCount = */ 1,
                /* bitDepth = */ 16
            )


            OssHelper.uploadFile(
                localFile = wavFile,
                objectKeyExtra = "evaluator/evaluator_",
                success = { _, _, _, _ ->
                    saveChapterHotspotAnswer(response)
                },
                failure = { _, _, _ -> }
            )
        }


    }

    /**
     * The popup gets the live hotspot list and the view model, not copies made here.
     */
    private fun showCorrectPronunciationPop() {
        // 显示纠音弹窗
        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .asCustom(
                CorrectPronunciationPop(
                    requireContext(),
                    pointReadViewModel,
                    chapterData?.id,
                    pointReadingHotspots
                )
            )
            .show()
    }

    /**
     * Stops the countdown and disconnects the evaluator when the view goes away, so no further
     * results reach this screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
        CorrectPronunciationSuntone.getInstance().disconnect()
        LogUtils.e("FragmentCorrectPronunciationon", "onDestroyView")
    }

    /**
     * Stops the circle timer and the recorder, then releases the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.circleCountDownView.stopCountdownImmediately()
        RecorderTool.getInstance().stop()
        exoPlayer?.release()
    }


    override fun shouldEnableBackPressHandler(): Boolean {
        return true
    }

    /**
     * 根据分数获取对应的评估背景颜色
     * @param score 分数值，用于确定显示哪个背景颜色
     * @return 对应的drawable资源ID
     *   - 当分数大于等于85时，返回绿色渐变背景
     *   - 当分数在50-84之间时，返回橙色渐变背景
     *   - 其他情况返回红色渐变背景
     */
    private fun getEvaluateBackgroundColor(score: Int): Int {
        return when {
            score >= 85 -> R.drawable.shape_ffb6efce_gradient
            score in 50..84 -> R.drawable.shape_ffffe4c2_gradient
            else -> R.drawable.shape_ffffd9d6_gradient
        }
    }

    /**
     * Uses the same three score bands as getScoreBackgroundColor, so a word's triangle matches its
     * background color.
     */
    private fun getScoreBackgroundTriangle(score: Int): Int {
        return when {
            score >= 85 -> R.drawable.ic_blue_triangle
            score in 50..84 -> R.drawable.ic_orange_triangle
            else -> R.drawable.ic_red_triangle
        }
    }
}
