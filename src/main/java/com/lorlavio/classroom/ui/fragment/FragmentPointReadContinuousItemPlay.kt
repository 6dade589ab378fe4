/*
 * Shows one chapter page image and marks its continuous-playback hotspots as overlay areas, then
 * plays each hotspot's audio in turn by cropping its area into the shared
 * ContinuousPlayCropImagePopup. The flow runs in this order: newInstance packs the arguments,
 * onVisible attaches this page as popup host and unpacks them, and 500 ms later it plays a cached
 * hotspot list or loads the image. Loading the image resizes the view and calls loadAnchorArea,
 * which builds the hotspots and auto-starts the first one. The popup's ended callback advances
 * through playNextHotspot. After the last hotspot, an event asks for the next chapter that has
 * hotspots, or playback ends. The fields pageIndex, currentHotspotIndex, pageHotspotsMap,
 * shouldAutoStartFirstHotspot and currentState carry this progress between callbacks.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.PointReadContinuousHotspot
import com.lorlavio.classroom.databinding.FragmentPointReadContinuousItemPlayBinding
import com.lorlavio.classroom.refactor.utils.OssImageResizeUtils
import com.lorlavio.classroom.utils.BundleCompressor
import com.lorlavio.classroom.utils.ClickPlayListener
import com.lorlavio.classroom.utils.ContinuousPlayCropImagePopup
import com.lorlavio.classroom.utils.CustomOverlayImageView
import com.lorlavio.classroom.utils.continuousPlaybackRect
import com.lorlavio.classroom.utils.getSupportsContinuousPlayback
import com.lorlavio.classroom.utils.PlayButtonStateListener
import com.lorlavio.classroom.utils.PlaybackStateListener
import com.lorlavio.classroom.utils.PlayerState
import com.lorlavio.classroom.utils.ToastCustomer
import com.jeremyliao.liveeventbus.LiveEventBus

import java.util.ArrayList
import java.util.UUID

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements ClickPlayListener so that PlayButtonStateListener can forward play-button presses; it
 * registers in onVisible and unregisters in onInvisible and onDestroyView.
 */
class FragmentPointReadContinuousItemPlay : BaseFragment<FragmentPointReadContinuousItemPlayBinding>(), ClickPlayListener {

    companion object {
        private const val ARG_POSITION = "arg_position"
        private const val CHAPTER_CONTINUOUS_ITEM = "chapter_continuous_item"
        private const val ARG_CHAPTER_LIST = "arg_chapter_id"

        private const val ARG_IS_COMPRESSED = "arg_is_compressed"
        private const val ARG_COMPRESSED_BUNDLES = "arg_compressed_bundles"
        /**
         * Compared with getDataSize, which floors to whole KB, so a bundle of 102,399 bytes
         * measures 99 KB and is passed directly.
         */
        private const val SAFE_SIZE_THRESHOLD = 100 // 100KB安全阈值

        /**
         * Packs position, chapter and chapter list into one bundle. Above the threshold, the
         * bundle is split by BundleCompressor.pack and only the part list and a true flag go into
         * arguments. onVisible reads that flag to pick the unpack path.
         */
        fun newInstance(
            context: Context,
            chapterItem: ChapterData?,
            position: Int,
            chapters: List<ChapterData>?
        ): FragmentPointReadContinuousItemPlay {
            return FragmentPointReadContinuousItemPlay().apply {
                // The random UUID prefix makes keys differ between two instances of the same
                // chapter; a null chapter gives the suffix "null" through string templating.
                val timestampBundleID = "${UUID.randomUUID()}_${chapterItem?.id}"
                val rawBundle = Bundle().apply {
                    putInt(ARG_POSITION, position)
                    putParcelable(CHAPTER_CONTINUOUS_ITEM, chapterItem)
                    chapters?.let {
                        putParcelableArrayList(ARG_CHAPTER_LIST, ArrayList(it))
                    }
                }
                // The measurement covers the whole raw bundle, including the full chapter list.
                val dataSize = getDataSize(rawBundle)
                if (dataSize > SAFE_SIZE_THRESHOLD) {
                    // 大数据压缩传递
                    val bundlePartList =
                        BundleCompressor.pack(context, timestampBundleID, rawBundle)
                    arguments = Bundle().apply {
                        putBoolean(ARG_IS_COMPRESSED, true)
                        putParcelableArrayList(
                            ARG_COMPRESSED_BUNDLES,
                            ArrayList(bundlePartList)
                        )
                    }
                } else {
                    // 小数据直接传递
                    rawBundle.putBoolean(ARG_IS_COMPRESSED, false)
                    arguments = rawBundle
                }
            }
        }

        // 计算Bundle大小（KB）
        private fun getDataSize(bundle: Bundle?): Int {
            val parcel = Parcel.obtain()
            bundle?.writeToParcel(parcel, 0)
            val byteSize = parcel.dataSize()
            parcel.recycle() // 避免内存泄漏
            val kbSize = byteSize / 1024
            LogUtils.e("BundleDecompress 测量传递数据大小 Bundle size: $kbSize KB")
            return kbSize
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPointReadContinuousItemPlayBinding {
        return FragmentPointReadContinuousItemPlayBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {

        }

    }

    /**
     * Index of this page in chapterList, set by parseOriginalData;
     * findNextChapterWithHotspotsAndJump moves it forward.
     */
    private var pageIndex = -1
    private var chapterList: MutableList<ChapterData>? = null
    private var chapterData: ChapterData? = null // 当前页的章节数据，用于加载图片等
    /**
     * -1 means the page's hotspots are finished; playNextHotspot turns -1 into 0 and any other
     * value into the next index.
     */
    private var currentHotspotIndex = 0 // 当前播放的热点索引
    /**
     * Keyed by pageIndex. loadAnchorArea stores the same list object as hotspots, so entries added
     * later by its posted blocks show up here too.
     */
    private val pageHotspotsMap = mutableMapOf<Int, List<PointReadContinuousHotspot?>>()

    override fun onInvisible() {
        super.onInvisible()
        LogUtils.e("onInvisible+++++++++")
        // Stops play-button clicks from reaching this fragment while it is not visible.
        PlayButtonStateListener.unregisterListener(this)
    }

    /**
     * Set to true on each onVisible; every manual or automatic playback clears it, so the
     * auto-start in loadAnchorArea fires at most once per visit.
     */
    private var shouldAutoStartFirstHotspot = true

    /**
     * 恢复播放当前热点
     * 用于暂停后继续播放的场景
     * 继续播放当前热点索引对应的音频
     */
    private fun resumeCurrentHotspot() {
        // A negative index means the page was finished; playNextHotspot maps it to 0 and plays the
        // first hotspot after its delay.
        if (currentHotspotIndex < 0) {
            // 如果当前索引无效，从第一个热点开始播放
            playNextHotspot()
            return
        }

        val pageHotspotsList = pageHotspotsMap[pageIndex] ?: emptyList()
        // With an empty list, any index is out of range; playNextHotspot then passes the end and
        // goes to the chapter search.
        if (currentHotspotIndex >= pageHotspotsList.size) {
            // 如果索引超出范围，播放下一个热点
            playNextHotspot()
            return
        }

        val currentHotspot = pageHotspotsList[currentHotspotIndex]
        shouldAutoStartFirstHotspot = false

        // 恢复当前热点的播放，但不重新裁剪图片
        val audioUrl = currentHotspot?.pointReadingHotspot?.mediaList?.firstOrNull()?.mediaUrl
        if (!audioUrl.isNullOrBlank()) {
            // Resumes the popup's existing player instead of cropping again, so the shown crop
            // stays as it was.
            ContinuousPlayCropImagePopup.resumePlayback(audioUrl)
        }

        playerStateAudio(PlayerState.PLAYING)
    }

    /**
     * Ignores out-of-range indexes. It sets currentHotspotIndex before cropping so that the ended
     * callback continues from this hotspot. It crops only when the hotspot has a rect.
     */
    private fun playHotspotAtIndex(index: Int) {
        val pageHotspotsList = pageHotspotsMap[pageIndex] ?: emptyList()
        if (index < 0 || index >= pageHotspotsList.size) return

        shouldAutoStartFirstHotspot = false
        currentHotspotIndex = index
        val hotspot = pageHotspotsList[index]
        val audioUrl = hotspot?.pointReadingHotspot?.mediaList?.firstOrNull()?.mediaUrl

        hotspot?.rectF?.let { rect ->
            cropImageFromView(
                binding.anchorIv,
                rect,
                hotspot.pointReadingHotspot?.eventType,
                audioUrl
            )
        }

        playerStateAudio(PlayerState.PLAYING)
    }

    /**
     * 播放下一个热点
     * 如果所有热点都播放完毕，则跳转到下一页
     */
    private fun playNextHotspot() {
        val pageHotspotsList = pageHotspotsMap[pageIndex] ?: emptyList()
        // For example, with 3 hotspots, index 2 becomes 3, which fails the check below and ends
        // the page; index -1 becomes 0.
        currentHotspotIndex = if (currentHotspotIndex < 0) 0 else currentHotspotIndex + 1
        if (currentHotspotIndex < pageHotspotsList.size) {
            // 稍作延迟以保证UI稳定
            viewLifecycleOwner.lifecycleScope.launch {
                delay(1000L)
                // 检查 Fragment 当前是否处于活跃状态
                if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return@launch
                }
                playHotspotAtIndex(currentHotspotIndex)
            }
        } else {
            // Reset to -1 so that a later resume or ENDED press restarts from the first hotspot.
            currentHotspotIndex = -1
            // 所有热点播放完毕，查找并跳转下一章节
            findNextChapterWithHotspotsAndJump()
        }
    }

    override fun onVisible() {
        super.onVisible()
        // Attaches this page's views first, so the popup draws into this page's overlay before any
        // playback starts.
        ContinuousPlayCropImagePopup.attachHost(
            binding.clCropOverlay,
            binding.imgEnlarged,
            binding.slRightTop,
            binding.imageRightTop,
            binding.animationView
        )
        PlayButtonStateListener.registerListener(this)
        // Each visit starts from the first hotspot and allows the auto-start again.
        currentHotspotIndex = 0
        shouldAutoStartFirstHotspot = true
        arguments?.let {
            // On the compressed path, an exception is only logged. The fields keep their earlier
            // values, which are all unset on a first visit, so the delayed block below then does
            // nothing.
            if (it.getBoolean(ARG_IS_COMPRESSED, false)) {
                try {
                    val bundleList =
                        it.getParcelableArrayList<Bundle>(ARG_COMPRESSED_BUNDLES)
                    if (!bundleList.isNullOrEmpty()) {
                        val uncompressedBundle = BundleCompressor.unpack(requireContext(), bundleList)
                        parseOriginalData(uncompressedBundle)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogUtils.e("BundleDecompress", "数据解压失败", e)
                }
            } else {
                parseOriginalData(it)
            }
        }
        // After 500 ms, if this page's hotspots are already cached, it plays the first one
        // directly. Otherwise it loads the image, which leads to loadAnchorArea and its
        // auto-start.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            // 检查 Fragment 当前是否处于活跃状态
            if (!viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return@launch
            }
            if (chapterData != null) {
                val pageHotspotsList = pageHotspotsMap[pageIndex] ?: emptyList()
                if (pageHotspotsList.isNotEmpty()) {
                    playHotspotAtIndex(0)
                } else {
                    loadChapterImage(chapterData)
                }
            }
        }
        // These callbacks live on the shared popup object, so the page that became visible last
        // owns them. Ended is posted to the main looper, so playNextHotspot runs on the main
        // thread.
        ContinuousPlayCropImagePopup.apply {
            onExoPlayerEnded = {
                val r = Runnable {
                    playNextHotspot()
                }

                Handler(Looper.getMainLooper()).post(r)
            }
            onExoPlayerStart = {
                playerStateAudio(PlayerState.PLAYING)
            }
            onExoPlayerPaused = {
                playerStateAudio(PlayerState.PAUSED)
            }
            onDismissListener = {
                // do nothing
            }
        }
    }

    private fun parseOriginalData(bundle: Bundle) {
        // getInt returns 0 when the key is absent.
        pageIndex = bundle.getInt(ARG_POSITION)
        chapterData = bundle.getParcelable(CHAPTER_CONTINUOUS_ITEM)
        chapterList = bundle.getParcelableArrayList<ChapterData>(ARG_CHAPTER_LIST)
    }

    private var currentState = PlayerState.IDLE

    /**
     * Dispatches only real changes, so PLAYING from both onExoPlayerStart and playHotspotAtIndex
     * produces one event.
     */
    private fun playerStateAudio(newState: PlayerState) {
        if (currentState == newState) return
        currentState = newState
        PlaybackStateListener.dispatchState(currentState)
    }

    override fun onDestroyView() {
        // The overlay view and the host check are captured before super.onDestroyView() and used
        // after it.
        val clCropOverlay = binding.clCropOverlay
        val currentHost = ContinuousPlayCropImagePopup.isCurrentHost(clCropOverlay)
        super.onDestroyView()
        shouldAutoStartFirstHotspot = true
        // Dropping the cached list makes the next view rebuild hotspots through the image load.
        pageHotspotsMap.remove(pageIndex)
        PlayButtonStateListener.unregisterListener(this)
        // Callbacks are cleared and playback stopped only when this page's overlay is still the
        // popup host, so a page destroyed after another took over leaves that page's audio alone.
        if (currentHost) {
            ContinuousPlayCropImagePopup.apply {
                onExoPlayerEnded = null
                onExoPlayerStart = null
                onDismissListener = null
                onExoPlayerError = null
                onExoPlayerPaused = null
                stopPlaybackAndDismiss()
                detachHost(clCropOverlay)
            }
        }

    }

    override fun loadData() {
        super.loadData()

    }

    override fun initObserver() {
        super.initObserver()

    }

    override fun onPlayButtonClicked(state: PlayerState) {
        // The received state is the player state as the button knows it: IDLE or PAUSED resumes,
        // PLAYING pauses, ENDED replays the current hotspot or restarts the sequence.
        when (state) {
            PlayerState.IDLE, PlayerState.PAUSED -> {
                // 恢复播放，不重新裁剪图片
                resumeCurrentHotspot()
            }

            PlayerState.PLAYING -> {
                pauseCurrentPlayback()
            }

            PlayerState.ENDED -> {
                // 如果播放结束,允许重新开始当前热点的播放
                // 如果当前索引无效,则从第一个热点开始播放
                if (currentHotspotIndex >= 0) {
                    playHotspotAtIndex(currentHotspotIndex)
                } else {
                    playNextHotspot()
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun pauseCurrentPlayback() {
        // Clears the auto-start flag so a late hotspot layout cannot start playback over a user
        // pause.
        shouldAutoStartFirstHotspot = false
        ContinuousPlayCropImagePopup.pausePlayback()
        playerStateAudio(PlayerState.PAUSED)
    }

    /**
     * Filled by the blocks that loadAnchorArea posts, and shared by reference with the
     * pageHotspotsMap entry.
     */
    private val hotspots = mutableListOf<PointReadContinuousHotspot?>() // 当前页的热点列表

    private fun loadAnchorArea(result: List<HotspotChapterData.PointReadingHotspot?>?) {
        // Clearing both the list and the overlays keeps overlay area indexes aligned with list
        // indexes.
        hotspots.clear()
        binding.anchorIv.clearOverlayAreas()
        // Only hotspots that support continuous playback become overlay areas. The filtered count
        // is the target the auto-start waits for.
        val continuousPlayableHotspots = result?.filter { it.getSupportsContinuousPlayback() }
        continuousPlayableHotspots?.forEach { pointReadingHotspot ->
            val coordinateX = pointReadingHotspot?.coordinateX?.div(100) ?: 0f
            val height = pointReadingHotspot?.height?.div(100) ?: 0f
            val width = pointReadingHotspot?.width?.div(100) ?: 0f
            // Posting defers the work until anchorIv has been laid out, so width and height
            // reflect its final size.
            binding.anchorIv.post {
                val parentWidth = binding.anchorIv.width.toFloat()
                val parentHeight = binding.anchorIv.height.toFloat()

                val awidth = width * parentWidth
                val aHeight = height * parentHeight

                // A hotspot with no rect is skipped before either list gets an entry. The added
                // count then never reaches the filtered count, and the auto-start below does not
                // fire.
                val cropRect =
                    pointReadingHotspot.continuousPlaybackRect(parentWidth, parentHeight)
                        ?: return@post

                hotspots.add(PointReadContinuousHotspot(cropRect, pointReadingHotspot = pointReadingHotspot))
                LogUtils.e(
                    "$coordinateX $coordinateX $aHeight $awidth")
                val audioIcon = BitmapFactory.decodeResource(
                    resources, R.drawable.ic_point_audio
                )
                val editIcon = BitmapFactory.decodeResource(
                    resources, R.drawable.ic_point_edit
                )

                val audioIconColor =
                    ContextCompat.getColor(requireContext(), R.color.color_ffff8912)

                val editIconColor = ContextCompat.getColor(requireContext(), R.color.color_FF37AEFF)

                val eventType = pointReadingHotspot?.eventType

                // Event type 10 gets the audio icon and colour; every other type gets the edit
                // icon and colour.
                binding.anchorIv.addOverlayArea(
                    cropRect.left,
                    cropRect.top,
                    cropRect.width(),
                    cropRect.height(),
                    fillColor = if (eventType == 10)  audioIconColor else editIconColor,
                    iconBitmap = if (eventType == 10)  audioIcon else editIcon,
                    borderColor = if (eventType == 10)  audioIconColor else editIconColor,
                )

                // 防止热点未加载完，已经执行了自动播放
                if (shouldAutoStartFirstHotspot && hotspots.size == continuousPlayableHotspots.size) {
                    shouldAutoStartFirstHotspot = false
                    val firstHotspot = hotspots[0]
                    val pointReadingHotspotT = firstHotspot?.pointReadingHotspot
                    val rect = hotspots[0]?.rectF
                    val audioUrl = pointReadingHotspotT?.mediaList?.get(0)?.mediaUrl
                    rect?.let {
                        cropImageFromView(
                            binding.anchorIv,
                            it,
                            pointReadingHotspotT?.eventType,
                            audioUrl
                        )
                    }
                }
            }

        }

        // Starts right away, before the posted blocks have added any overlay areas.
        binding.anchorIv.startBlinkAnimation(2000)

        // Stored while still empty; the posted blocks fill this same list afterwards.
        pageHotspotsMap[pageIndex] = hotspots

        binding.anchorIv.setOnOverlayAreaClickListener(object :
            CustomOverlayImageView.OnOverlayAreaClickListener {
            override fun onOverlayAreaClick(
                areaIndex: Int,
                event: MotionEvent,
                area: CustomOverlayImageView.OverlayArea
            ) {
                // The tapped area's index is used directly as the hotspot index, which works
                // because each posted block adds one hotspot and one area together.
                currentHotspotIndex = areaIndex
                val pageHotspotsList = pageHotspotsMap[pageIndex] ?: emptyList()
                val hotspot = pageHotspotsList[areaIndex]
                val pointReadingHotspotT = hotspot?.pointReadingHotspot
                val audioUrl = pointReadingHotspotT?.mediaList?.get(0)?.mediaUrl
                cropImageFromView(binding.anchorIv, area.rect, pointReadingHotspotT?.eventType, audioUrl)
            }

        })
    }

    /**
     * Inverts the image matrix to map a rect in view coordinates onto bitmap pixels, then clamps
     * and crops it and hands the crop and audio URL to the popup. Drawables that are not bitmaps
     * are ignored. For example, with the image drawn at scale 0.5, the view rect (100,50,300,150)
     * maps to the bitmap rect (200,100,600,300).
     */
    fun cropImageFromView(
        imageView: ImageView,
        cropRect: RectF,
        eventType: Int?,
        mediaUrl: String? = ""
    ) {
        shouldAutoStartFirstHotspot = false
        val drawable = imageView.drawable
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val imgMatrix = Matrix()
            imageView.imageMatrix.invert(imgMatrix)  // 获取从控件到图片像素坐标的变换矩阵

            val mappedRect = RectF(cropRect)
            imgMatrix.mapRect(mappedRect)  // 将控件坐标系的矩形转换到原图像的像素坐标系

            // 限制在原图范围内
            mappedRect.left = max(0f, mappedRect.left)
            mappedRect.top = max(0f, mappedRect.top)
            mappedRect.right = min(bitmap.width.toFloat(), mappedRect.right)
            mappedRect.bottom = min(bitmap.height.toFloat(), mappedRect.bottom)

            // A rect lying fully outside the bitmap has no area after clamping, and then neither a
            // popup nor audio starts.
            if (mappedRect.width() > 0 && mappedRect.height() > 0) {
                val croppedBitmap = Bitmap.createBitmap(
                    bitmap,
                    mappedRect.left.toInt(),
                    mappedRect.top.toInt(),
                    mappedRect.width().toInt(),
                    mappedRect.height().toInt()
                )
                ContinuousPlayCropImagePopup.showCropPopup(
                    eventType,
                    requireActivity(), croppedBitmap, imageView, cropRect, mediaUrl
                )
            }
        }
    }

    private fun pair(): Pair<Float, Float> {
        // Reads the default display's size in pixels; without an activity the metrics stay 0.
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels.toFloat()// 屏幕宽度
        val screenHeight = displayMetrics.heightPixels.toFloat()// 屏幕高度

        return Pair(screenWidth, screenHeight)
    }


    /**
     * 计算图片的缩放尺寸，宽高都适应容器
     * 保持图片原本宽高比例，限制缩放因子不能超过1，确保图片完全显示
     * @param viewWidth 容器的宽度
     * @param viewHeight 容器的高度
     * @param imageWidth 图片的原始宽度
     * @param imageHeight 图片的原始高度
     * @return Pair<scaledWidth, scaledHeight> 缩放后的图片宽度和高度
     */
    fun calculateScaleFactor(
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int
    ): Pair<Int, Int> {
        // 验证尺寸有效性
        if (imageWidth <= 0 || imageHeight <= 0) {
            LogUtils.e("图片尺寸必须大于0")
        }

        // A view that has not been measured yet leaves the image size unchanged.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return Pair(imageWidth, imageHeight) // 容器尺寸无效时返回原始尺寸
        }

        // 计算宽高方向的缩放比例
        val scaleX = viewWidth.toFloat() / imageWidth  // 宽度方向的缩放因子
        // For example, a 1080×1920 view and a 2160×1440 image give scaleX 0.5 and scaleY 1.333, so
        // min is 0.5 and the result is 1080×720.
        val scaleY = viewHeight.toFloat() / imageHeight // 高度方向的缩放因子

        // 选择较小的缩放因子，防止图片超出容器
        val scaleFactor = Math.min(scaleX, scaleY)

        // 限制缩放因子不超过1，确保图片不会被放大
        return if (scaleFactor > 1f) {
            // A factor above 1 would enlarge the image, so the original size is kept instead.
            Pair(imageWidth, imageHeight)
        } else {
            Pair(
                (imageWidth * scaleFactor + 0.5f).toInt(),  // 计算新宽度，加0.5实现四舍五入
                (imageHeight * scaleFactor + 0.5f).toInt()  // 计算新高度，加0.5实现四舍五入
            )
        }
    }

    private fun loadChapterImage(item: ChapterData?) {
        // Before layout, the view has no size, so the screen size from pair() serves as the
        // requested OSS size.
        val imageUrl = item?.imageUrl ?: ""
        val imageWidth: Float
        val imageHeight: Float
        run {
            val (width1, height1) = pair()
            imageWidth = width1
            imageHeight = height1
        }

        // 使用AnchorImageView内部的布局尺寸，确保使用view实际尺寸
        val viewWidth =
            if (binding.anchorIv.width > 0) binding.anchorIv.width else imageWidth.toInt()
        val viewHeight =
            if (binding.anchorIv.height > 0) binding.anchorIv.height else imageHeight.toInt()

        // 使用OSS参数调整图片尺寸
        val resizedImageUrl = OssImageResizeUtils.buildImageUrlWithOssParams(
            originalUrl = imageUrl,
            width = viewWidth,
            height = viewHeight
        )

        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(requireContext()).load(resizedImageUrl)
        // The original URL is added as a fallback only when the resize changed it, so an unchanged
        // URL is not requested twice.
        if (resizedImageUrl != imageUrl) requestBuilder.error(
            Glide.with(
                requireContext()
            ).load(imageUrl)
        )
        requestBuilder.addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // 注意：如果裁剪过图片，这里获取的尺寸是裁剪后的尺寸
                binding.anchorIv.post {
                    val (screenWidth, screenHeight) = pair()
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight

                    // 使用AnchorImageView内部的布局尺寸，确保使用view实际尺寸，而不是OSS裁剪后的尺寸设置
                    val viewWidth = binding.anchorIv.width
                    val viewHeight = binding.anchorIv.height
                    LogUtils.e("imageWidth=$imageWidth imageHeight=$imageHeight")
                    LogUtils.e("viewWidth=$viewWidth viewHeight=$viewHeight")

                    val scaleFactor =
                        calculateScaleFactor(viewWidth, viewHeight, imageWidth, imageHeight)
                    val scaledWidth = scaleFactor.first
                    val scaledHeight = scaleFactor.second

                    // These plain params are replaced a few lines below by LinearLayoutCompat
                    // params that also centre the view.
                    binding.anchorIv.setLayoutParams(
                        ViewGroup.LayoutParams(
                            scaledWidth,
                            scaledHeight
                        )
                    )
                    val lpOhterRight = LinearLayoutCompat.LayoutParams(
                        scaledWidth,
                        scaledHeight
                    )
                    lpOhterRight.gravity = Gravity.CENTER
                    binding.anchorIv.setLayoutParams(lpOhterRight)

                    // Passes the unfiltered list; loadAnchorArea filters it for continuous
                    // playback.
                    val hotspots = item?.hotspotList?.pointReadingHotspots

                    if (!hotspots.isNullOrEmpty()) {
                        loadAnchorArea(hotspots)
                    }
                }
                // Returning false lets Glide put the drawable into anchorIv itself.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean = false
        }).into(binding.anchorIv)
    }

    /**
     * Moves to the next page index and searches from there for the first chapter with a
     * continuous-playable hotspot. If one is found, its index is posted on "page_play_end". If the
     * rest have none, playback is marked ENDED and the fragment goes back. Past the list end,
     * "chapter_play_end" is posted. For example, with 5 chapters and pageIndex 2, the index
     * becomes 3, and if only chapter 4 has hotspots, 4 is posted; from pageIndex 4, the index
     * becomes 5 and the end event fires.
     */
    private fun findNextChapterWithHotspotsAndJump() {
        // 将索引移动到下一个待检查的章节
        pageIndex++

        // 检查是否已经超出章节列表范围
        if (pageIndex < (chapterList?.size ?: 0)) {
            // 如果索引在列表范围内，获取该章节数据
            val nextChapter = chapterList?.get(pageIndex)
            if (nextChapter != null) {
                val resultHotW = chapterList?.withIndex()?.firstOrNull { (i, c) ->
                    i >= pageIndex && !c.hotspotList?.pointReadingHotspots?.filter { it.getSupportsContinuousPlayback() }.isNullOrEmpty()
                }?.index
                if (resultHotW != null) {
                    // 如果后续章节有热点数据，则发送事件通知跳转到新的 pageIndex
                    pageIndex = resultHotW
                    LiveEventBus.get<Any>("page_play_end").post(pageIndex)
                } else {
                    // 下一章节无热点，结束播放并返回
                    playerStateAudio(PlayerState.ENDED)
                    ToastCustomer.show("后续章节无热点数据")
                    backAction()
                }
            }
        } else {
            // 已超出章节列表范围，全部播放结束
            playerStateAudio(PlayerState.ENDED)
            LiveEventBus.get<Any>("chapter_play_end").post("")
        }
    }

    override fun shouldEnableBackPressHandler(): Boolean = true

    override fun backAction() {
        // ENDED is reported only when the popup is showing, before the fragment pops itself off
        // the back stack.
        super.backAction()
        if (ContinuousPlayCropImagePopup.isPopupShowing()) {
            playerStateAudio(PlayerState.ENDED)
        }
        findNavController().popBackStack()
    }
}
