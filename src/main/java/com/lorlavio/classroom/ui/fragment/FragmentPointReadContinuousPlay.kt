/*
 * Shows one chapter page image with tappable hotspot overlays and plays the hotspots one after
 * another in a cropped popup. loadData picks the chapter from the navigation arguments and starts
 * loadChapterImage. Once Glide delivers the image, the view is resized to fit, and
 * loadContinuousPlayHotspots measures each hotspot against it, draws an overlay and opens the
 * first one through cropImageFromView. The popup is a shared object whose end, start and pause
 * callbacks feed back into playNextHotspot and playerStateAudio, so currentHotspotIndex and
 * playerState are the state shared by taps, callbacks and overlay clicks.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.PointReadContinuousHotspot
import com.lorlavio.classroom.databinding.FragmentPointReadContinuousPlayBinding
import com.lorlavio.classroom.refactor.utils.OssImageResizeUtils
import com.lorlavio.classroom.utils.ContinuousPlayCropImagePopup
import com.lorlavio.classroom.utils.CustomOverlayImageView
import com.lorlavio.classroom.utils.PlayerState
import com.lorlavio.classroom.utils.continuousPlaybackRect
import com.lorlavio.classroom.utils.getSupportsContinuousPlayback
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * Fragment over the page view binding: initView, loadData and initObserver set up the buttons, the
 * image, the popup callbacks and the data observer, and onDestroyView closes the popup.
 */
class FragmentPointReadContinuousPlay : BaseFragment<FragmentPointReadContinuousPlayBinding>() {

    /**
     * Chapters from the arguments with null entries removed; pageIndex is applied to this filtered
     * list.
     */
    private var chapterList: MutableList<ChapterData>? = null
    private var pageIndex: Int = 0
    private val pointReadContinuousPlayArgs: FragmentPointReadContinuousPlayArgs by navArgs()
    private val pointReadViewModel: PointReadViewModel by viewModels()
    private var chapterData: ChapterData? = null
    /**
     * Starts as ENDED, and the play button and the popup's start, pause and end callbacks then
     * keep it in step with playback.
     */
    private var playerState: PlayerState = PlayerState.ENDED
    /**
     * Position in pointReadingHotspots of the hotspot being played. playNextHotspot increments it
     * before reading, and the -1 set after the last hotspot makes the next call restart at 0.
     */
    var currentHotspotIndex = 0

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPointReadContinuousPlayBinding {
        // Inflates with the fragment's own layoutInflater and no parent, so the passed inflater
        // and container are not used.
        return FragmentPointReadContinuousPlayBinding.inflate(layoutInflater)
    }

    /**
     * Dark status bar icons over a transparent bar, with titleBar padded to sit below the status
     * bar.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(true)
            titleBar(binding.titleBar)
            statusBarColor(R.color.transparent)
            init()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The exit button closes the shared popup before popping the page.
        ClickUtils.applyGlobalDebouncing(binding.llExit) { // 添加防抖处理
            ContinuousPlayCropImagePopup.dismissPopup()
            findNavController().popBackStack()
        }

        // The play button acts on the current state: READY pauses, PAUSED resumes and ENDED moves
        // on to the next hotspot; any other state is ignored.
        binding.slPointReadPlay.setOnClickListener {
            LogUtils.e("playerState=${playerState}")
            when (playerState) {
                PlayerState.READY -> {
                    ContinuousPlayCropImagePopup.pausePlayback()
                    playerStateAudio(PlayerState.PAUSED)
                }

                PlayerState.ENDED -> {
                    // Deferred through the main looper, the same route the popup's end callback
                    // takes in loadData.
                    Handler(Looper.getMainLooper()).post {
                        playNextHotspot()
                    }
                }

                PlayerState.PAUSED -> {
                    // Resumes with a null argument, and the button is switched to READY at once
                    // rather than waiting for onExoPlayerStart.
                    ContinuousPlayCropImagePopup.resumePlayback(null)
                    playerStateAudio(PlayerState.READY)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Requests the hotspot data for the chapter in the arguments; the result arrives through the
     * hotspotChapter observer set up in initObserver.
     */
    private fun loadHotspotChapterData() {
        val chapterData = pointReadContinuousPlayArgs.chapterData
        pointReadViewModel.getHotspotChapter(chapterData?.id)
    }

    /**
     * Advances to and opens the next hotspot. Example: with 3 hotspots and index 2, the increment
     * gives 3, which is out of range, so playback ends, ENDED dismisses the popup and the index
     * becomes -1; the next call raises it to 0 and starts again from the first hotspot.
     */
    private fun playNextHotspot() {
        currentHotspotIndex++
        if (currentHotspotIndex < pointReadingHotspots.size) {
            val hotStop = pointReadingHotspots[currentHotspotIndex]
            val pointReadingHotspot = hotStop?.pointReadingHotspot
            val cropRect = hotStop?.rectF
            val eventType = pointReadingHotspot?.eventType
            val mediaUrl = pointReadingHotspot?.mediaList?.get(0)?.mediaUrl
            // A hotspot without a rect opens nothing, but the state is still set to READY.
            if (cropRect != null) {
                cropImageFromView(binding.anchorIv, cropRect, eventType, mediaUrl)
            }
            playerStateAudio(PlayerState.READY)
        } else {
            playerStateAudio(PlayerState.ENDED)
            currentHotspotIndex = -1
        }
    }

    override fun loadData() {
        super.loadData()
        chapterList = pointReadContinuousPlayArgs.chapterParamData?.chapterDataList?.filterNotNull()?.toMutableList()
        // A missing index falls back to the first chapter.
        pageIndex = pointReadContinuousPlayArgs.chapterParamData?.index ?: 0
        chapterData = chapterList?.get(pageIndex)
        loadChapterImage(chapterData)
        // The popup is a shared object, so these assignments replace any callbacks set earlier;
        // the end callback is what chains playback on to the next hotspot.
        ContinuousPlayCropImagePopup.onExoPlayerEnded = {
            // 延迟到主线程处理
            Handler(Looper.getMainLooper()).post {
                playNextHotspot()
            }
        }
        // Start and pause are reported back here so the button icon and label follow the popup's
        // player.
        ContinuousPlayCropImagePopup.onExoPlayerStart = {
            playerStateAudio(PlayerState.READY)
        }
        ContinuousPlayCropImagePopup.onExoPlayerPaused = {
            playerStateAudio(PlayerState.PAUSED)
        }
        ContinuousPlayCropImagePopup.onDismissListener = {

        }
    }

    /**
     * Sets playerState and the button icon and label for READY, PAUSED or ENDED; only ENDED also
     * dismisses the popup, and any other state changes nothing.
     */
    private fun playerStateAudio(stateType: PlayerState) {
        when (stateType) {
            PlayerState.READY -> {
                playerState = stateType
                binding.icPointReadPlay.setImageResource(R.drawable.ic_point_read_pause)
                binding.tvPointReadPlay.text = "点击暂停"
            }

            PlayerState.ENDED -> {//显示播放
                binding.icPointReadPlay.setImageResource(R.drawable.ic_point_read_play)
                binding.tvPointReadPlay.text = "点击播放"
                playerState = stateType
                ContinuousPlayCropImagePopup.dismissPopup()
            }

            PlayerState.PAUSED -> {
                playerState = stateType
                binding.icPointReadPlay.setImageResource(R.drawable.ic_point_read_play)
                binding.tvPointReadPlay.text = "点击播放"
            }

            else -> {}
        }
    }

    override fun initObserver() {
        super.initObserver()
        // A new hotspot chapter result rebuilds the list and overlays through the same method the
        // image load uses.
        pointReadViewModel.hotspotChapter.observe(this) {
            loadContinuousPlayHotspots(it?.pointReadingHotspots)
        }
    }

    /**
     * Hotspots in play order, each with its rect in view coordinates. Entries are added only
     * inside view posts, and the list is indexed both by currentHotspotIndex and by the overlay
     * areaIndex.
     */
    private val pointReadingHotspots =
        java.util.ArrayList<PointReadContinuousHotspot>()

    //加载继续连读
    private fun loadContinuousPlayHotspots(pointReadingHotspots: List<HotspotChapterData.PointReadingHotspot?>?) {
        // Rebuilds the play list and overlays from scratch. Both are cleared first because this
        // runs from the image load and from the observer, and a second run would otherwise append
        // duplicates. Only hotspots that support continuous playback are kept.
        this.pointReadingHotspots.clear()
        binding.anchorIv.clearOverlayAreas()
        val datas = pointReadingHotspots?.filterNotNull()?.filter {
            it.getSupportsContinuousPlayback()
        }
        datas?.forEach {
            val coordinateX = (it.coordinateX?.div(100) ?: 0f)
            val height = (it.height?.div(100) ?: 0f)
            val width = (it.width?.div(100) ?: 0f)

            // Each hotspot is measured in its own post, so the view's width and height are read
            // after layout. Posts run in order, so list entries and overlay areas are added in the
            // same order, which lets areaIndex index this list.
            binding.anchorIv.post {
                // 获取容器尺寸
                val containerW = binding.anchorIv.width.toFloat()
                val containerH = binding.anchorIv.height.toFloat()

                val contentW = width * containerW
                val contentH = height  * containerH
                // 计算图片连读热点位置
                val rect = continuousPlaybackRect(it, containerW, containerH)
                // A hotspot without a rect gets no list entry and no overlay; the size check below
                // then never reaches datas.size, so no hotspot opens on its own.
                if (rect == null) return@post
                //添加到列表
                this.pointReadingHotspots.add(
                    PointReadContinuousHotspot(
                        rectF = rect,
                        pointReadingHotspot = it
                    )
                )
                LogUtils.e("${coordinateX} ${coordinateX} ${contentH} ${contentW}")
                val drawableAudio = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_point_audio
                )
                val drawableVideo = BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_point_edit
                )
                //eventType 为 10 时按音频显示，否则按视频显示
                val colorAudio = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_ffff8912
                )
                val colorVideo = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_FF37AEFF
                )
                val flag = it.eventType == 10
                val drawable = if (flag) drawableAudio else drawableVideo
                val bgBorderColor = if (flag) colorAudio else colorVideo
                // Border and fill use the same colour.
                val bgColor = if (flag) colorAudio else colorVideo
                // 添加蒙层区域
                binding.anchorIv.addOverlayArea(
                    x = rect.left,
                    y = rect.top,
                    width = rect.width(),
                    height = rect.height(),
                    borderColor = bgBorderColor,
                    iconBitmap = drawable,
                    fillColor = bgColor
                )
                //所有都加载成功再切割
                if (this.pointReadingHotspots.size == datas.size) {
                    // Runs only in the post that adds the last hotspot, and opens the first one.
                    // currentHotspotIndex is not reset here, so playNextHotspot continues from
                    // whatever value it holds.
                    val pointReadingHotspot = this.pointReadingHotspots[0]?.pointReadingHotspot
                    val cropRect = this.pointReadingHotspots[0]?.rectF
                    val eventType = pointReadingHotspot?.eventType
                    val mediaUrl = pointReadingHotspot?.mediaList?.get(0)?.mediaUrl
                    if (cropRect != null) {
                        cropImageFromView(binding.anchorIv, cropRect, eventType, mediaUrl)
                    }
                }
                // 启动蒙层闪烁动画
                binding.anchorIv.startBlinkAnimation(durationMs = 2000L) // 闪烁间隔2000ms
                // 设置点击监听
                binding.anchorIv.setOnOverlayAreaClickListener(object :
                    CustomOverlayImageView.OnOverlayAreaClickListener {
                    // The listener is set again in every post, and the last one set stays. A click
                    // moves the index to the clicked area, so the next end callback continues with
                    // the hotspot after it, and the overlay's own rect is cropped.
                    override fun onOverlayAreaClick(
                        areaIndex: Int,
                        event: MotionEvent,
                        area: CustomOverlayImageView.OverlayArea
                    ) {
                        //当前到指定播放索引
                        currentHotspotIndex = areaIndex
                        val pointReadingHotspot =
                            this@FragmentPointReadContinuousPlay.pointReadingHotspots[areaIndex]?.pointReadingHotspot
                        val mediaUrl = pointReadingHotspot?.mediaList?.get(0)?.mediaUrl
                        cropImageFromView(
                            binding.anchorIv,
                            area.rect,
                            pointReadingHotspot?.eventType,
                            mediaUrl
                        )
                    }
                })
            }
        }
    }

    //裁剪
    fun cropImageFromView(
        imageView: ImageView,
        cropRect: RectF,
        eventType: Int?,
        mediaUrl: String? = ""
    ) {
        // Crops the hotspot out of the displayed bitmap and shows it in the popup. Only a
        // BitmapDrawable is handled; with any other drawable nothing is shown.
        val drawable = imageView.drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // 获取matrix的逆矩阵，用于将视图坐标转换为Bitmap坐标
            val matrix = Matrix()
            // The inverse of imageMatrix maps view coordinates to bitmap pixels. Example: a 2000
            // px wide bitmap drawn 1000 px wide has scale 0.5, so the inverse scales by 2 and a
            // view span from 100 to 300 becomes 200 to 600 in the bitmap.
            imageView.imageMatrix.invert(matrix)

            // 将裁剪框坐标转换到Bitmap坐标系
            val bitmapCropRect = RectF(cropRect)
            // Mapping a copy leaves cropRect in view coordinates, and that view-space rect is what
            // the popup receives.
            matrix.mapRect(bitmapCropRect)

            // 确保裁剪区域在Bitmap范围内
            bitmapCropRect.left = maxOf(0f, bitmapCropRect.left)
            bitmapCropRect.top = maxOf(0f, bitmapCropRect.top)
            // Clamping keeps createBitmap inside the bitmap; a rect lying wholly outside ends with
            // zero or negative size and returns below.
            bitmapCropRect.right = minOf(bitmap.width.toFloat(), bitmapCropRect.right)
            bitmapCropRect.bottom = minOf(bitmap.height.toFloat(), bitmapCropRect.bottom)

            // 检查裁剪区域是否有效
            if (bitmapCropRect.width() <= 0 || bitmapCropRect.height() <= 0) {
                return // 裁剪区域无效，不进行裁剪
            }

            // 从原始Bitmap中裁剪
            val croppedBitmap = Bitmap.createBitmap(
                bitmap,
                bitmapCropRect.left.toInt(),
                bitmapCropRect.top.toInt(),
                bitmapCropRect.width().toInt(),
                bitmapCropRect.height().toInt()
            )
            // 以弹窗显示裁剪后的图片
            ContinuousPlayCropImagePopup.showCropPopup(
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
     * Full display size in pixels from the activity's window manager; with no activity attached,
     * the metrics stay at zero.
     */
    private fun pair(): Pair<Float, Float> {
        val metrics: DisplayMetrics = DisplayMetrics()
        val windowManager: WindowManager? = activity?.windowManager
        windowManager?.defaultDisplay?.getMetrics(metrics)

        // 获取屏幕尺寸
        val newWidth: Float = metrics.widthPixels.toFloat()
        val newHeight: Float = metrics.heightPixels.toFloat()
        return Pair(newWidth, newHeight)
    }

    /**
     * Fits the bitmap inside the container, keeping its aspect ratio and never enlarging it.
     * Example: a 1080x1920 container and a 2000x1500 bitmap give scaleX 0.54 and scaleY 1.28; the
     * smaller, 0.54, yields 1080x810.
     */
    fun calculateScaleFactor(
        containerW: Int, containerH: Int, bitmapW: Int, bitmapH: Int
    ): Pair<Int, Int> {
        // Non-positive bitmap sizes are only logged, and the method carries on.
        if (bitmapW <= 0 || bitmapH <= 0) {
            LogUtils.e("图片尺寸必须大于0")
        }

        // An unmeasured container leaves the bitmap size unchanged.
        if (containerW <= 0 || containerH <= 0) {
            return Pair(bitmapW, bitmapH)
        }

        val scaleX = containerW / bitmapW.toFloat()
        val scaleY = containerH / bitmapH.toFloat()

        val scale = minOf(scaleX, scaleY)
        // A bitmap smaller than the container on both axes keeps its own size.
        if (scale > 1) {
            return Pair(bitmapW, bitmapH)
        }
        // 四舍五入
        val width = (scale * bitmapW + 0.5f).toInt()
        val height = (scale * bitmapH + 0.5f).toInt()
        return Pair(width, height)
    }

    /**
     * Loads the chapter image sized to the view, or to the screen before the view is measured; a
     * missing chapter or URL becomes an empty string.
     */
    private fun loadChapterImage(chapterData: ChapterData?) {
        val imageUrl = chapterData?.imageUrl ?: ""
        val outMetrics = pair()
        val newWidth: Float = outMetrics.first
        val newHeight: Float = outMetrics.second
        // The view's measured width and height are used when positive, and the screen's size
        // otherwise.
        val originalUrl = binding.anchorIv.width.takeIf { it > 0 } ?: newWidth.toInt()
        val originalUri = binding.anchorIv.height.takeIf { it > 0 } ?: newHeight.toInt()
        val imageUrlWithOssParams = OssImageResizeUtils.buildImageUrlWithOssParams(
            originalUrl = imageUrl,
            width = originalUrl,
            height = originalUri
        )
        val glideRequest = Glide.with(requireContext()).load(imageUrlWithOssParams)
        // When the OSS parameters changed the URL, a failed load falls back to the plain URL.
        if (imageUrlWithOssParams != imageUrl) {
            val builder = Glide.with(requireContext()).load(imageUrl)
            glideRequest.error(builder)
        }

        // Both callbacks return false, so Glide still handles the result itself: on failure the
        // error request runs, and on success the drawable is set into anchorIv.
        glideRequest.addListener(object : RequestListener<Drawable?> {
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
                // Posted so the resize runs after Glide has set the drawable, taking the view's
                // current size as the container.
                binding.anchorIv.post {
                    val (screenWidth, screenHeight) = pair()

                    val width = resource.intrinsicWidth
                    val height = resource.intrinsicHeight
                    val pair = calculateScaleFactor(
                        binding.anchorIv.width,
                        binding.anchorIv.height,
                        width,
                        height
                    )
                    val scaledWidth = pair.first
                    val scaledHeight = pair.second
                    // These params are replaced on the next lines by centred LinearLayoutCompat
                    // params of the same size.
                    binding.anchorIv.layoutParams = ViewGroup.LayoutParams(
                        scaledWidth,
                        scaledHeight
                    )
                    val lParams = LinearLayoutCompat.LayoutParams(
                        scaledWidth,
                        scaledHeight
                    )
                    lParams.gravity = Gravity.CENTER
                    binding.anchorIv.layoutParams = lParams
                    // Hotspots are measured against the view's final size: their measuring is
                    // posted only after the new size was asked for, so it runs after that relayout.
                    loadContinuousPlayHotspots(chapterData?.hotspotList?.pointReadingHotspots)
                }
                return false
            }
        }).into(binding.anchorIv)
    }

    /**
     * When the popup is showing, back stops playback and closes it but keeps the page; only a
     * later back pops the page. currentHotspotIndex is kept, so the next play tap continues after
     * the hotspot that was showing.
     */
    override fun backAction() {
        super.backAction()
        if (ContinuousPlayCropImagePopup.isPopupShowing()) {
            playerStateAudio(PlayerState.ENDED)
        } else {
            findNavController().popBackStack()
        }
    }

    override fun shouldEnableBackPressHandler(): Boolean {
        return true
    }

    /**
     * The popup lives in a shared object rather than in this view, so it is dismissed when the
     * view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ContinuousPlayCropImagePopup.dismissPopup()
    }


}
