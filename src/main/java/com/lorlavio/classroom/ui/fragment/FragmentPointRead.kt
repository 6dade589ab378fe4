/*
 * Shows one chapter's page image and lays point-read hotspots over it: markers for hotspots whose
 * areaType is not 10, and bordered clickable areas for those whose areaType is 10. loadData reads
 * the ChapterData argument, sizes and loads the image through Glide, and only after the first
 * successful image load asks PointReadViewModel for hotspot data. The hotspotChapter observer then
 * turns each hotspot's stored coordinates into anchorIv pixels once the view has been laid out.
 * Taps play the first media URL through the ExoPlayerHelper made in loadData, open an answer page
 * through WebAppManager, or crop the tapped region into CropImagePopup. isDataLoaded gates both
 * the first hotspot fetch and reloads asked for by the "switch_point_read_page" bus event.
 */
package com.lorlavio.classroom.ui.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.HotspotChapterData.PointReadingHotspot
import com.lorlavio.classroom.data.MarkImageType
import com.lorlavio.classroom.databinding.FragmentPointReadLayoutBinding
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.utils.OssImageResizeUtils
import com.lorlavio.classroom.utils.CropImagePopup
import com.lorlavio.classroom.utils.CustomOverlayImageView
import com.lorlavio.classroom.utils.ExoPlayerHelper
import com.lorlavio.classroom.utils.MarkerAnimationUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.dp
import com.lorlavio.classroom.utils.getImageType
import com.lorlavio.classroom.utils.getMarkLottie
import com.lorlavio.classroom.utils.getMarkType
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.lorlavio.classroom.viewmodel.StudyViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Hooks overridden from BaseFragment: getViewBinding builds the binding, loadData starts the image
 * and player, initObserver wires the hotspot pipeline, and backAction handles back navigation.
 */
class FragmentPointRead : BaseFragment<FragmentPointReadLayoutBinding>() {

    /**
     * Filled from the fragment arguments in loadData and null until then; its id drives the
     * hotspot request and is matched against page-switch events.
     */
    private var chapterData: ChapterData? = null
    /**
     * Scoped to this fragment; its hotspotChapter LiveData is the only source of hotspot data
     * drawn here.
     */
    private val pointReadViewModel: PointReadViewModel by viewModels()
    private val studyViewModel: StudyViewModel by viewModels()

    // ExoPlayerHelper用于音频播放
    private var playerHelper: ExoPlayerHelper? = null
    /**
     * Set on every overlay-area tap and read again later inside the popup show listener, so it
     * always holds the most recently tapped area hotspot.
     */
    var readingHotspot: PointReadingHotspot? = null

    // 标记数据是否已加载
    private var isDataLoaded = false

    /**
     * Holds only areaType 10 hotspots, in the same order they are passed to addOverlayArea, so an
     * overlay areaIndex can be used directly as an index into this list; it is cleared together
     * with the overlay areas on each new emission.
     */
    private val pointReadingHotspots = ArrayList<PointReadingHotspot>()

    companion object {
        private const val ARG_CHAPTER_ITEM = "chapter_item"
        // 根据ChapterData创建Fragment实例的方法
        fun newInstance(chapterItem: ChapterData?): FragmentPointRead {
            // A null chapterItem is accepted; it later yields a null chapterData, an empty image
            // URL and the failure path of the image load.
            val fragment = FragmentPointRead()
            val args = Bundle().apply {
                putParcelable(ARG_CHAPTER_ITEM, chapterItem)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPointReadLayoutBinding {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter and
        // attaches to no container.
        return FragmentPointReadLayoutBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun shouldEnableBackPressHandler(): Boolean {
        return true
    }

    override fun loadData() {
        super.loadData()
        // 从参数获取ChapterData
        chapterData = arguments?.getParcelable(ARG_CHAPTER_ITEM)
        // The image request is started before the player exists; hotspot taps that play audio use
        // playerHelper with safe calls, so they do nothing if it is still null.
        loadChapterImage()

        // 初始化ExoPlayer用于音频播放
        initExoPlayer()
    }

    /**
     * Creates the player tied to the fragment's lifecycle (not the view lifecycle) and installs
     * its callbacks; returns early when the fragment is not attached.
     */
    private fun initExoPlayer() {
        if (!isAdded || context == null) return

        playerHelper = ExoPlayerHelper(requireContext(), lifecycle)

        // 在playerHelper初始化后直接设置回调监听器
        playerHelper?.onExoPlayerEnded = {
            MarkerAnimationUtils.stopCurrentAnimation()
        }

        // The end callback stops the marker animation so a marker stops with its audio. The start
        // callback does nothing; addMarkerPointAnimation replaces both callbacks if it is called.
        playerHelper?.onExoPlayerStart = {
        }
    }

    /**
     * 加载章节图片
     */
    private fun loadChapterImage() {
        // Picks the request size: width is the screen width in pixels, height is anchorIv's
        // measured height, with the screen height as a fallback, e.g. 1080 wide and 1600 high on a
        // screen where anchorIv measured 1600.
        if (!isAdded || context == null) return

        // 先根据屏幕宽度加载图片
        val (screenWidth, screenHeight) = pair()

        // 构建带OSS参数的图片地址
        val newHeight = screenWidth.toInt() // 按宽度适配，高度自动计算

        // 如果anchorIv已经有尺寸，直接使用
        if (binding.anchorIv.height > 0) {
            // anchorIv is already measured, so its height is used at once without waiting for
            // layout.
            loadChapterImageWithHeight(newHeight, binding.anchorIv.height)
        } else {
            // 如果anchorIv没有尺寸，使用post确保在布局完成后再获取尺寸
            binding.anchorIv.post {
                // The posted block runs after the next layout pass, by which time the fragment may
                // have been detached, so attachment is checked again.
                if (!isAdded || context == null) return@post
                
                val imageViewHeight = binding.anchorIv.height
                if (imageViewHeight > 0) {
                    loadChapterImageWithHeight(newHeight, imageViewHeight)
                } else {
                    // 如果仍然没有高度，使用屏幕高度作为后备
                    loadChapterImageWithHeight(newHeight, screenHeight.toInt())
                }
            }
        }
    }
    
    /**
     * 根据指定高度加载图片
     */
    private fun loadChapterImageWithHeight(width: Int, height: Int) {
        // Loads the chapter image first at a resized URL and falls back to the original URL, then
        // fits anchorIv to the image and starts the hotspot fetch.
        if (!isAdded || context == null) return
        
        // A missing chapter or imageUrl becomes an empty string, which leads both requests to the
        // failure path.
        val originalUrl = chapterData?.imageUrl ?: ""
        val processedUrl =
            OssImageResizeUtils.buildImageUrlWithOssParams(originalUrl, width, height)
        Logger.d("当前图片地址：" + processedUrl)
        // One counter is shared by both requests, because the same listener is attached to the
        // resized request and to its fallback. Example: resized fails, so failures is 1 and the
        // fallback runs; the fallback also fails, so failures is 2 and the empty state is shown.
        var failures = 0
        val listener = object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false here still lets Glide place the drawable, but skips resizing
                    // and the hotspot fetch when the fragment has gone.
                    if (!isAdded || context == null) return false

                    // 设置anchorIv在CenterCrop模式下的最大宽高和图片长宽比一致
                    binding.anchorIv.post {
                        if (!isAdded || context == null) return@post

                        // 获取图片实际的宽度和高度
                        val imageWidth = resource.intrinsicWidth
                        val imageHeight = resource.intrinsicHeight

                        // 获取anchorIv的当前尺寸（这些是已知的）
                        val currentWidth = binding.anchorIv.width
                        // Example for the call below: anchorIv 1080×1600 and image 2000×1500 give
                        // scales 0.54 and about 1.07; the smaller one wins, so the view becomes
                        // 1080×810.
                        val currentHeight = binding.anchorIv.height

                        // 计算缩放因子
                        val scaleFactor = calculateScaleFactor(
                            currentWidth,
                            currentHeight,
                            imageWidth,
                            imageHeight
                        )

                        // 设置anchorIv的布局参数，使其最大宽高等同于图片的宽高但不超过原始尺寸
                        // 使用与父容器一致的布局参数类型
                        val layoutParams = ViewGroup.LayoutParams(
                            scaleFactor.first,
                            scaleFactor.second
                        )
                        // The second assignment below replaces this one; the FrameLayout params
                        // carry center gravity, so the view ends up centered at the fitted size.
                        // This assumes anchorIv's parent is a FrameLayout.
                        binding.anchorIv.layoutParams = layoutParams

                        val params = FrameLayout.LayoutParams(
                            scaleFactor.first,
                            scaleFactor.second
                        )
                        params.gravity = Gravity.CENTER
                        binding.anchorIv.layoutParams = params
                    }

                    // 图片加载完成后再获取hotspot数据
                    fetchChapterData()
                    // fetchChapterData runs on every success, including a success of the fallback
                    // URL, but requests data only once because of isDataLoaded. Returning false
                    // lets Glide set the drawable into anchorIv itself.
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Logs every failure, including the first one that is followed by the fallback
                    // request.
                    LogUtils.e(e?.message.toString())
                    // The first failure comes from the resized URL; the original URL is still tried.
                    if (++failures < 2) return false
                    if (!isAdded || context == null) return false

                    // Both URLs have failed: markers are removed, the image is hidden and the
                    // empty layout is shown with a load-failed message.
                    MarkerAnimationUtils.removeAll()
                    binding.anchorIv.visibility = View.GONE
                    binding.clPointReadEmpty.visibility = View.VISIBLE
                    binding.clickReadEmpty.tvNoResource.text = "资源加载失败"

                    // Broadcasts the chapter id, which may be null, so observers of this event
                    // learn that this page has no usable resource.
                    LiveEventBus.get<Int>("point_read_no_resource").post(chapterData?.id)

                    return false
                }
            }
        // The error() request starts only when the resized request fails, and it carries the same
        // listener, so at most two failures reach the counter.
        Glide.with(
            requireContext()
        )
            .load(processedUrl)
            .error(
                //如果上述地址路径加载失败 换为原始data中url
                Glide.with(requireContext()).load(originalUrl).addListener(listener)
            )
            .addListener(listener)
            .into(binding.anchorIv)
    }

    /**
     * Requests hotspot data on the first call only; later image successes fall through to the flag
     * assignment.
     */
    private fun fetchChapterData() {
        // 如果数据已经加载过，则不再重新加载
        if (isDataLoaded.not()) {
            LogUtils.e("chapterData.id=${chapterData?.id}")
            loadHotspotChapterData()
        }

        // The flag is set when the request is issued, not when data arrives, and it also opens the
        // page-switch reload path in initObserver.
        isDataLoaded = true
    }

    /**
     * 停止播放和关闭弹窗
     */
    fun stopPlayback() {
        // 关闭弹窗
        CropImagePopup.dismissPopup()
        // 停止音频播放
        playerHelper?.stop()
        // 停止动画
        MarkerAnimationUtils.stopCurrentAnimation()
    }

    /**
     * 释放播放资源
     */
    private fun releasePlayback() {
        // Called from both onDestroyView and onDestroy; on the second call playerHelper is already
        // null, so only the stop steps run again.
        stopPlayback()
        // 释放ExoPlayer资源
        playerHelper?.release()
        playerHelper = null
    }

    /**
     * 打开答题界面
     */
    private fun openAnswer(pointReadingHotspot: PointReadingHotspot?) {
        if (!isAdded || context == null) return

        // Audio, animation and popup are stopped before the answer page is opened, so nothing
        // keeps playing behind it.
        stopPlayback()
        // A hotspot without questionSettings, or a null hotspot, passes 0 for both business id and
        // type.
        val businessId = pointReadingHotspot?.questionSettings?.businessId ?: 0
        val businessType = pointReadingHotspot?.questionSettings?.businessType ?: 0
        WebAppManager.openAnswer(requireContext(), businessType, businessId)
        CropImagePopup.dismissPopup()
    }

    private fun loadHotspotChapterData() {
        // The chapter id may be null; the result arrives asynchronously through hotspotChapter,
        // which initObserver observes.
        pointReadViewModel.getHotspotChapter(chapterData?.id)
    }


    /**
     * Registers the page-switch event and the hotspot observer that builds all markers and overlay
     * areas.
     */
    override fun initObserver() {
        super.initObserver()

        // 监听切换跟读页面的数据
        LiveEventBus.get("switch_point_read_page", Int::class.java).observe(this) {
            // Page-switch events are ignored until the first image load has triggered a fetch,
            // since hotspot positions depend on anchorIv being sized. This observer uses the
            // fragment itself as owner, not viewLifecycleOwner.
            if (!isDataLoaded) {
                return@observe
            }

            // Only a switch to this fragment's own chapter id reloads; any other id is ignored.
            if (it == chapterData?.id) {
                LogUtils.e("chapterData.id=${chapterData?.id}")
                loadHotspotChapterData()
            }
        }

        // Each emission rebuilds the overlay state from scratch: the area list and the overlay
        // areas are cleared before the new hotspots are processed, which keeps list indexes and
        // area indexes aligned.
        pointReadViewModel.hotspotChapter.observe(viewLifecycleOwner) { hotspotChapterData ->
            pointReadingHotspots.clear()
            binding.anchorIv.clearOverlayAreas()
            hotspotChapterData?.pointReadingHotspots?.forEach { hotspot ->
                //hotspot  -> var name: String ?= null,  图标name  包含了跟读的类型
                val screenPair = pair()
                // Stored values are divided by 100 and later multiplied by anchorIv's size, e.g.
                // coordinateX 25 becomes 0.25; a null hotspot or field becomes 0.
                val centerX = hotspot?.coordinateX?.div(100) ?: 0f
                val centerY = hotspot?.coordinateY?.div(100) ?: 0f
                val height = hotspot?.height?.div(100) ?: 0f
                val width = hotspot?.width?.div(100) ?: 0f

                // 等待anchorIv测量完成后再计算坐标
                binding.anchorIv.post {
                    // Hotspot placement waits for layout; the view may have been destroyed in
                    // between, so the block checks attachment and parent first.
                    if (!isAdded || view == null || binding.anchorIv.parent == null) {
                        return@post
                    }

                    val context = context ?: return@post

                    // 获取anchorIv的实际宽度和高度
                    val anchorIvWidth = binding.anchorIv.width.toFloat()
                    val anchorIvHeight = binding.anchorIv.height.toFloat()

                    // 根据anchorIv尺寸计算像素坐标和尺寸
                    val x = centerX * anchorIvWidth
                    // Example: anchorIv 800×1200 with fractions 0.25, 0.5, 0.10 and 0.05 gives x
                    // 200, y 600, w 80 and h 60 pixels.
                    val y = centerY * anchorIvHeight
                    val w = width * anchorIvWidth
                    val h = height * anchorIvHeight
                    LogUtils.e("$centerX $centerX $h $w")

                    // 加载标点和边框的drawable
                    val pointIconDrawable = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_point_audio
                    )
                    // Both icons are decoded for every hotspot, but only area hotspots use them:
                    // the audio icon for eventType 10, the edit icon otherwise.
                    val editIconDrawable = BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_point_edit
                    )
                    // Orange marks eventType 10 areas and blue marks every other event type.
                    val borderColor =
                        ContextCompat.getColor(context, R.color.color_ffff8912) // orange
                    val borderColor2 =
                        ContextCompat.getColor(context, R.color.color_FF37AEFF) // blue
                    LogUtils.e("pointReadingHotspots=${pointReadingHotspots.size}")
                    //eventType 字段就是控制跟读的播放逻辑
                    val eventType = hotspot?.eventType
                    //areaType 区域类型，10 为热区
                    val aType = hotspot?.areaType
                    //圆圈  拿对应大小尺寸 和坐标， 用于获取裁切的时候的坐标位置尺寸 对该指定区域弹框 和换题
                    if (aType != 10) {
                        //区分 然后用不同控件处理
                        // 检查图标名称以确定选择哪个动画
                        val imageType = hotspot?.name?.let { getImageType(it) }
                        // Non-area hotspots are drawn by icon kind, chosen from the hotspot name:
                        // LOTTIE becomes an animated marker and IMAGE a marker point; a null name
                        // or any other kind adds nothing.
                        if (imageType == MarkImageType.LOTTIE) {
                            //贴图点
                            MarkerAnimationUtils.addMarkerAnimation(
                                context,
                                binding.anchorIv,
                                x,
                                y,
                                getMarkLottie(hotspot.name),
                                markerColor = getMarkType(hotspot.name),
                                play = (hotspot.mediaList.isNullOrEmpty()).not()
                            ){
                                // eventType 10 plays the first media item; any other value, null
                                // included, opens the answer page. An empty or null media list
                                // shows a no-resource toast instead.
                                if (eventType == null || eventType != 10) {
                                    openAnswer(hotspot)
                                } else {
                                    val mediaList = hotspot.mediaList
                                    if (mediaList.isNullOrEmpty().not()) {
                                        // Current audio, animation and popup are stopped before
                                        // the new audio starts; if the first item has no URL,
                                        // nothing plays after the stop.
                                        stopPlayback()
                                        mediaList?.get(0)?.mediaUrl?.let { mediaUrl ->
                                            //播放音频
                                            playerHelper?.playMedia(Uri.parse(mediaUrl))
                                        }
                                    } else {
                                        //播放资源为空
                                        ToastCustomer.show("暂无资源")
                                    }
                                }
                            }
                        } else if (imageType == MarkImageType.IMAGE) {
                            //贴图点
                            MarkerAnimationUtils.addMarkerPoint(
                                context,
                                binding.anchorIv,
                                x,
                                y,
                                hotspot
                            ){
                                // Same tap dispatch as the Lottie marker above, applied to image
                                // markers.
                                if (eventType == null || eventType != 10) {
                                    openAnswer(hotspot)
                                } else {
                                    val mediaList = hotspot.mediaList
                                    if (mediaList.isNullOrEmpty().not()) {
                                        stopPlayback()
                                        mediaList?.get(0)?.mediaUrl?.let { mediaUrl ->
                                            //播放音频
                                            playerHelper?.playMedia(Uri.parse(mediaUrl))
                                        }
                                    } else {
                                        //播放资源为空
                                        ToastCustomer.show("暂无资源")
                                    }
                                }
                            }
                        }
                    } else {
                        // Added before its overlay area, keeping this list's index equal to the
                        // overlay areaIndex used in the click listener.
                        pointReadingHotspots.add(hotspot)
                        //areaType 热区  添加热区即可
                        binding.anchorIv.addOverlayArea(
                            x,
                            y,
                            w,
                            h,
                            if (eventType == 10) borderColor else borderColor2,
                            iconBitmap = if (eventType == 10) pointIconDrawable else editIconDrawable,
                            borderColor = if (eventType == 10) borderColor else borderColor2
                        )
                        // 启动闪烁动画表示可交互区域
                        binding.anchorIv.startBlinkAnimation(2000)
                        // Reassigned for every area hotspot, but a single listener serves all
                        // areas through areaIndex; it is set only when at least one area hotspot
                        // exists.
                        binding.anchorIv.setOnOverlayAreaClickListener(object :
                            CustomOverlayImageView.OnOverlayAreaClickListener {
                            override fun onOverlayAreaClick(
                                areaIndex: Int,
                                event: MotionEvent,
                                area: CustomOverlayImageView.OverlayArea
                            ) {
                                // Relies on the list and the overlay areas having been filled in
                                // the same order in this emission.
                                readingHotspot = pointReadingHotspots[areaIndex]
                                // eventType 10 crops the area with its first media URL passed to
                                // the popup; every other type crops without a URL and installs a
                                // show listener first.
                                when (readingHotspot?.eventType) {
                                    10 -> {
                                        //音频
                                        stopPlayback()
                                        // getOrNull(0) yields null for an empty list, so the popup
                                        // simply gets no URL.
                                        val mediaUrl = readingHotspot?.mediaList?.getOrNull(0)?.mediaUrl
                                        binding.anchorIv.let {
                                            cropImageFromView(it, area.rect, readingHotspot?.eventType, mediaUrl)
                                        }
                                    }

                                    else -> {
                                        //答题
                                        CropImagePopup.onShowListener = {
                                            when (readingHotspot?.eventType) {
                                                // Only eventType 20 opens the answer page once the
                                                // popup shows; any other non-10 type only shows the
                                                // cropped popup.
                                                20 -> {
                                                    //只有答题的时候 才打开去答题 其他都是弹窗
                                                    //业务配置   题目id  题目类型
                                                    openAnswer(readingHotspot)
                                                }
                                            }

                                        }
                                        binding.anchorIv.let {
                                            cropImageFromView(it, area.rect, readingHotspot?.eventType)
                                        }
                                    }
                                }
                            }
                        })
                    }

                    // 外部点击回调
                    binding.anchorIv.setOnOutsideClickListener { x, y ->
                        // 当点击外部有热区的图片区域时启动闪烁 只有点到区域没点到热区了 添加热区点击后的水波纹
                        binding.anchorIv.startBlinkAnimation(2000)
                        //外部显示水波纹动画
                        MarkerAnimationUtils.showRippleAnimation(
                            context,
                            binding.anchorIv,
                            x,
                            y
                        )
                    }
                }
            }
        }

    }

    /**
     * 添加标记点到 anchorIv 内部
     */
    private fun addMarkerPointAnimation(
        x: Float,
        y: Float,
        pointReadingHotspot: PointReadingHotspot?
    ) {
        // Positions an animated marker in anchorIv's parent and wires its tap to the hotspot's
        // first media URL.
        if (!isAdded || context == null) return

        // Any exception while building or adding the marker is printed and swallowed, so no marker
        // appears.
        try {
            // 获取anchorIv的父容器（应该是FrameLayout）
            val parentContainer = binding.anchorIv.parent as? FrameLayout
            // 计算实际位置，添加anchorIv在父容器中的偏移
            val actualX = x + binding.anchorIv.left
            // Adding anchorIv's left and top turns view-local coordinates into parent coordinates,
            // e.g. x 200 with left 40 becomes 240, plus 7dp below.
            val actualY = y + binding.anchorIv.top

            // 创建 标记动画
            val context = context ?: return
            val lottieView = LottieAnimationView(context).apply {
                // A null hotspot or name passes a null animation name.
                setAnimation(pointReadingHotspot?.name?.let { getMarkLottie(it) }) // 加载icon
                layoutParams = FrameLayout.LayoutParams(28.dp, 28.dp)//注意拿来点的贴图 必传尺寸

                // 设置位置
                translationX = actualX + 7.dp
                // The marker is moved with translation, so it keeps its layout position at the
                // parent's origin and is shifted visually by the offset.
                translationY = actualY + 7.dp  //标记动画尺寸28

                // 添加点击事件
                setOnClickListener {
                    pointReadingHotspot?.let {
                        // Plays the first media item's URL; a hotspot without a media list plays
                        // nothing but still runs the animation.
                        it.mediaList?.get(0)?.let {
                            //播放音频
                            it.mediaUrl?.let { url -> playerHelper?.playMedia(Uri.parse(url)) }
                        }
                    }
                    playAnimation() // 播放Lottie动画
                }

                // 在playerHelper中添加回调来控制动画开始/停止
                playerHelper?.onExoPlayerEnded = {
                    cancelAnimation()
                }

                // Both callbacks now cancel this marker's animation, replacing those set in
                // initExoPlayer, so after this call audio end no longer stops the
                // MarkerAnimationUtils animation.
                playerHelper?.onExoPlayerStart = {
                    cancelAnimation()
                }

                // 创建一个新的背景drawable
                val background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    // Background color comes from the mark type of the name, or orange when the
                    // hotspot or its name is null.
                    setColor(
                        ContextCompat.getColor(
                            context,
                            pointReadingHotspot?.name?.let { getMarkType(it) }
                                ?: R.color.color_ffff8912
                        )
                    ) // 使用标记类型对应的颜色或默认颜色
                }

                // 设置背景
                this.background = background

                // 设置Lottie动画的循环次数为0（播放一次）
                repeatCount = 0

                // 添加监听器以获取动画结束的回调
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    // The listener is attached but does nothing when the animation ends.
                    override fun onAnimationEnd(animation: Animator) {
                    }
                })
            }

            // 添加到父容器中
            parentContainer?.addView(lottieView)

            // 确保标记点在最上层
            parentContainer?.bringToFront()
        } catch (e: Exception) {
            // 处理可能的异常（如图片加载失败等）
            e.printStackTrace()
        }
    }

    private fun addMarkerPoint(
        x: Float,
        y: Float,
        pointReadingHotspot: PointReadingHotspot?
    ) {
        // Places a 28dp icon, loaded by Glide from the hotspot's icon field, in anchorIv's parent;
        // a tap opens the answer page.
        if (!isAdded || context == null) return

        try {
            // 获取anchorIv的父容器（应该是FrameLayout）
            val parentContainer = binding.anchorIv.parent as? FrameLayout
            // 计算实际位置，添加anchorIv在父容器中的偏移
            val actualX = x + binding.anchorIv.left
            val actualY = y + binding.anchorIv.top

            // 创建 标记图标
            val context = context ?: return
            val imgView = ImageView(context).apply {
                Glide.with(context)
                    .load(pointReadingHotspot?.icon)
                    .into(this)

                // Unlike the animated marker, this one is positioned with margins, so its layout
                // position itself moves.
                val layoutParams = FrameLayout.LayoutParams(28.dp, 28.dp)
                layoutParams.leftMargin = (actualX + 7.dp).toInt()
                layoutParams.topMargin = (actualY + 7.dp).toInt()
                this.layoutParams = layoutParams

                // 添加点击事件
                setOnClickListener {
                    openAnswer(pointReadingHotspot)
                }
            }

            // 添加到父容器中
            parentContainer?.addView(imgView)
        } catch (e: Exception) {
            // 处理可能的异常（如图片加载失败等）
            e.printStackTrace()
        }
    }

    /**
     * 从 ImageView 的 Drawable 中裁切矩形区域，并在弹窗中显示
     * @param imageView  需要裁切子区域的 ImageView
     * @param cropRect   裁切矩形区域（基于 ImageView 坐标系）
     */
    fun cropImageFromView(
        imageView: ImageView,
        cropRect: RectF,
        eventType: Int?,
        mediaUrl: String? = ""
    ) {
        // Returns without effect when the fragment is detached.
        if (!isAdded || context == null) return

        val drawable = imageView.drawable
        // Only a BitmapDrawable can be cropped here; any other drawable type produces no popup.
        if (drawable is BitmapDrawable) {
            val originalBitmap = drawable.bitmap

            // 创建变换矩阵，将 ImageView 坐标系的矩形映射到原图坐标系
            val inverseMatrix = Matrix()
            // The inverse of imageMatrix maps view coordinates to bitmap pixels, e.g. a bitmap
            // 1600 wide shown at 800 maps a view left of 200 to 400 in the bitmap.
            imageView.imageMatrix.invert(inverseMatrix)
            // Mapping is done on a copy, so the cropRect handed to the popup stays in view
            // coordinates.
            val imageCropRect = RectF(cropRect)
            inverseMatrix.mapRect(imageCropRect)

            // 确保裁切区域在图片范围内
            imageCropRect.left = Math.max(0f, imageCropRect.left)
            // Clamping keeps the rectangle inside the bitmap, e.g. a mapped right edge of 1700 on
            // a 1600-wide bitmap becomes 1600.
            imageCropRect.top = Math.max(0f, imageCropRect.top)
            imageCropRect.right = Math.min(originalBitmap.width.toFloat(), imageCropRect.right)
            imageCropRect.bottom = Math.min(originalBitmap.height.toFloat(), imageCropRect.bottom)

            // 如果裁切区域无效，直接返回
            if (imageCropRect.width() <= 0 || imageCropRect.height() <= 0) {
                // An area lying fully outside the bitmap collapses to zero or negative size and
                // produces no popup.
                return
            }

            // 创建裁切后的 Bitmap
            val croppedBitmap = Bitmap.createBitmap(
                originalBitmap,
                imageCropRect.left.toInt(),
                imageCropRect.top.toInt(),
                imageCropRect.width().toInt(),
                imageCropRect.height().toInt()
            )

            // Bitmap.createBitmap takes integer bounds, so the float edges above are truncated.
            LogUtils.e("croppedBitmap=" + croppedBitmap)

            // The popup needs an activity; a detached fragment stops here after the bitmap has
            // been cut.
            val activity = activity ?: return
            // The popup gets both the cropped bitmap and the original view-space rectangle along
            // with the event type and media URL.
            CropImagePopup.showCropPopup(
                eventType,
                activity,
                croppedBitmap,
                imageView,
                cropRect,
                mediaUrl
            )
        }
    }

    /**
     * Shows the given bitmap in a dialog built from the enlarged-view layout; it returns early
     * when the fragment is detached.
     */
    private fun showEnlargedDialog(bitmap: Bitmap) {
        if (!isAdded || context == null) return

        val context = context ?: return
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_enlarged_view)

        val imageView = dialog.findViewById<ImageView>(R.id.img_enlarged)
        imageView.setImageBitmap(bitmap)

        // The dismiss listener does nothing.
        dialog.setOnDismissListener {
        }

        dialog.show()
    }

    /**
     * Nothing is set up here; view setup happens in loadData and initObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {}

    /**
     * Returns the display width and height in pixels as floats; without an activity both are 0,
     * which then becomes the request width in loadChapterImage.
     */
    private fun pair(): Pair<Float, Float> {
        val displayMetrics = DisplayMetrics()
        val windowManager = activity?.windowManager ?: return 0f to 0f
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels.toFloat()
        val screenHeight = displayMetrics.heightPixels.toFloat()
        return screenWidth to screenHeight
    }

    /**
     * 计算图片在CenterCrop模式下的正确缩放因子
     * 确保图片按比例缩放且不超过原始尺寸
     */
    fun calculateScaleFactor(
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int
    ): Pair<Int, Int> {
        // 确保图片尺寸有效
        if (imageWidth <= 0 || imageHeight <= 0) {
            // Invalid image sizes are only logged, and the calculation continues.
            LogUtils.e("图片尺寸必须大于0")
        }

        // 确保当前尺寸有效
        if (viewWidth <= 0 || viewHeight <= 0) {
            // An unmeasured view returns the image's own size unchanged.
            return Pair(imageWidth, imageHeight) // 如果当前尺寸无效，返回图片原始尺寸
        }

        // 计算按比例缩放的因子
        val scaleWidth = viewWidth.toFloat() / imageWidth.toFloat()
        val scaleHeight = viewHeight.toFloat() / imageHeight.toFloat()

        // 使用较小的缩放因子以确保图片完整显示
        val scale = Math.min(scaleWidth, scaleHeight)

        // 确保缩放因子不会使图片超出原始尺寸（即不超过1.0）
        if (scale > 1.0f) {
            // 如果计算出的缩放因子大于1，则使用图片的原始尺寸
            return Pair(imageWidth, imageHeight)
        }

        // 返回按比例缩放后的尺寸
        val newWidth = (imageWidth * scale + 0.5f).toInt()
        // Adding 0.5 before truncating rounds to the nearest pixel. When the smaller scale exceeds
        // 1 the image size is kept, e.g. view 1080×1600 with image 800×600 gives scale 1.35 and
        // returns 800×600, so images are never enlarged.
        val newHeight = (imageHeight * scale + 0.5f).toInt()

        return Pair(newWidth, newHeight)
    }

    override fun onDestroyView() {
        // Releases the player with the view; onDestroy calls the same method again, where
        // playerHelper is already null.
        releasePlayback()
        super.onDestroyView()
    }

    override fun onDestroy() {
        releasePlayback()
        super.onDestroy()
    }

    override fun backAction() {
        // The base handling runs first; an open crop popup then consumes the back press by being
        // dismissed.
        super.backAction()
        //如果弹窗是显示的  那么关闭弹窗
        if (CropImagePopup.isPopupShowing()) {
            CropImagePopup.dismissPopup()
            return
        }
        val parent = parentFragment
        // Inside a ClickReadFragment the parent handles back navigation; otherwise the navigation
        // back stack is popped.
        if (parent is ClickReadFragment) {
            parent.backAction()
        } else {
            findNavController().popBackStack()
        }
    }

}
