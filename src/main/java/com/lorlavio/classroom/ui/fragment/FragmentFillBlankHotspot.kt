/*
 * Runs a fill-in-the-blank exercise over a chapter image: it loads the image and sizes two
 * overlaid image views, turns each fill-blank hotspot's percentage box into a pixel rectangle, and
 * crops that part of the image as a shuffled answer tile. The learner fills the areas in sortNum
 * order. currentAreaIndex selects the area being filled and moves ahead only on a correct tap.
 * Both overlay views are given the same area at the same index so they stay in step. When the last
 * area is filled, the fragment plays a sound, saves one completion record through the view model
 * and shows a popup offering retry, next page or exit.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.BlankAnswerAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.FillBlankHotspotAnswer
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.PointReadAnswer
import com.lorlavio.classroom.data.PointReadAnswerParam
import com.lorlavio.classroom.data.PointReadHotspotPint
import com.lorlavio.classroom.databinding.FragmentFillBlankLayoutBinding
import com.lorlavio.classroom.popup.FillBlankAnswerPop
import com.lorlavio.classroom.utils.CustomOverlayImageView
import com.lorlavio.classroom.utils.IconPosition
import com.lorlavio.classroom.utils.getDp
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

import java.util.Collections

import kotlin.comparisons.compareValues

class FragmentFillBlankHotspot : BaseFragment<FragmentFillBlankLayoutBinding>() {
    private val pointReadViewModel by viewModels<PointReadViewModel>()
    private val fillBlankHotspotArgs by navArgs<FragmentFillBlankHotspotArgs>()
    private var blankAnswerAdapter: BlankAnswerAdapter? = null
    /**
     * Cropped answer tiles for the current page, reshuffled after every crop is added and emptied
     * by resetPage.
     */
    private val answerList = arrayListOf<FillBlankHotspotAnswer>()
    private var chapterList: MutableList<ChapterData?>? = null
    private var pageIndex: Int = 0
    private var chapterData: ChapterData? = null
    /**
     * Pixel rectangles of the current page's hotspots in sortNum order; index i here is the same
     * overlay index i in anchorIv and anchorIvMask.
     */
    private val blankHotspotPint = arrayListOf<PointReadHotspotPint>()
    /**
     * Set in loadData and resetPage; totalDuration is completionTime minus this when the last area
     * is filled.
     */
    private var startTime: Long = 0L
    private var completionTime: Long = 0L
    private var totalDuration: Long = 0L
    /**
     * Area being filled; starts at 0 and only advances on a correct answer, never beyond the last
     * index of blankHotspotPint.
     */
    private var currentAreaIndex: Int = 0
    private val pointReadAnswers = arrayListOf<PointReadAnswer>() // 保存用户的所有答案
    /**
     * The answer strip scrolls horizontally, and only the tile image is registered as a clickable
     * child, so that is the only view the listener below receives.
     */
    override fun initView(savedInstanceState: Bundle?) {
        blankAnswerAdapter = BlankAnswerAdapter(requireContext()).apply {
            addChildClickViewIds(R.id.blank_rounded_image_view)
        }
        blankAnswerAdapter?.setOnItemChildClickListener(onItemChildClickListener())
        binding.answerRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = blankAnswerAdapter
            setHasFixedSize(true)
        }

        ClickUtils.applySingleDebouncing(binding.slClose) {
            findNavController().popBackStack()
        }

    }

    /**
     * Handles a tap on an answer tile by checking it against the hotspot at currentAreaIndex,
     * repainting that area in both overlay views, then advancing, finishing the page or flashing
     * the error state.
     */
    private fun onItemChildClickListener(): OnItemChildClickListener {
        return OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.blank_rounded_image_view) { // 答案点击事件
                val data = blankAnswerAdapter?.data
                // Clears every selection flag before setting the tapped one, so at most one tile
                // is marked selected after the refresh at the end.
                blankAnswerAdapter?.data?.forEach {
                    it.isSelect = false
                }
                val answer = data?.get(position)
                answer?.isSelect = true

                // 获取当前要填充的区域
                if (currentAreaIndex >= 0 && currentAreaIndex < blankHotspotPint.size) {
                    val currentHotspot = blankHotspotPint[currentAreaIndex]
                    // 检查答案是否正确
                    if (currentHotspot.id == answer?.id) { // 答案正确
                        answer?.isCorrect = true
                        // 替换区域颜色为绿色
                        val area = CustomOverlayImageView.OverlayArea(
                            getRectF(blankHotspotPint[currentAreaIndex]),
                            BitmapFactory.decodeResource(resources, R.drawable.ic_blank_dg),
                            getDp(24f),
                            strokeColor = ContextCompat.getColor(requireContext(), R.color.color_FF2ACF6E),
                            fillColor = Color.TRANSPARENT,
                            iconPosition = IconPosition.RIGHT_CENTER
                        )
                        // Both views get the same green-bordered area with the tick icon, keeping
                        // their overlay lists aligned at currentAreaIndex.
                        binding.anchorIvMask.replaceOverlayArea(currentAreaIndex, area)
                        binding.anchorIv.replaceOverlayArea(currentAreaIndex, area)

                        // 同时移除已使用的答案
                        data?.removeAt(position)

                        // 移动到下一个区域
                        if (currentAreaIndex + 1 < blankHotspotPint.size) {
                            currentAreaIndex++
                            // 下一个区域变为黄色可填充状态
                            val nextArea = CustomOverlayImageView.OverlayArea(
                                getRectF(blankHotspotPint[currentAreaIndex]),
                                strokeColor = ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                                fillColor = Color.WHITE
                            )
                            binding.anchorIvMask.replaceOverlayArea(currentAreaIndex, nextArea)
                            binding.anchorIv.replaceOverlayArea(currentAreaIndex, nextArea)

                            playSingleAudio("asset:///sound/correct_answer.mp3")
                        } else { // 指向索引超过了数组
                            //  指向索引超过了数组 说明填充完毕 现在的是最后一题
                            binding.slClose.visibility = View.GONE
                            binding.slFillBlank.visibility = View.GONE
                            // 记录结束时间
                            completionTime = System.currentTimeMillis()
                            // 计算总用时
                            totalDuration = completionTime - startTime
                            // Example: 65,000 ms of work is shown as "00时:01分:05秒"; the boolean
                            // says whether any later page has fill-blank hotspots.
                            showFillBlankAnswerPop(formatTime(totalDuration), findNextFillBlankHotspots())

                            playSingleAudio("asset:///sound/all_correct_answer.mp3")

                            // 答题
                            val userInfo = ConfigHelper.userInfo
                            val userId = userInfo?.user?.id
                            val bookId = chapterData?.bookId
                            val chapterId = chapterData?.id
                            val exerciseStartTime =
                                TimeUtils.millis2String(startTime) // 题目开始时间
                            val exerciseEndTime =
                                TimeUtils.millis2String(completionTime) // 题目结束时间
                            // One record is added per completed page. pointReadAnswers is cleared
                            // first, so each batch holds only this completion.
                            pointReadAnswers.clear()
                            // The record carries the book and chapter ids, the start and end times
                            // formatted by TimeUtils, and the user id from ConfigHelper; a null
                            // user leaves userId null.
                            pointReadAnswers.add(
                                PointReadAnswer(
                                    bookId = bookId,
                                    chapterId = chapterId,
                                    endTime = exerciseEndTime,
                                    startTime = exerciseStartTime,
                                    operationType = 2,
                                    readStatus = 1,
                                    userId = userId
                                )
                            )
                            // 保存答案
                            pointReadViewModel.batchSaveChapterHotspotAnswer(
                                PointReadAnswerParam(pointReadAnswers)
                            )
                        }
                    } else {
                        // A wrong answer leaves currentAreaIndex and the tile list as they are, so
                        // the same area can be tried again; the area turns red and the scheduled
                        // runnables later repaint it.
                        answer?.isCorrect = false
                        // 答案错误，播放错误提示
                        // 答案错误，替换区域颜色为红色
                        val area = setOverlayArea(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_FFFFE1E1
                            ),  // 填充色
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_FFFF554C
                            )   // 边框色
                        )
                        binding.anchorIvMask.replaceOverlayArea(currentAreaIndex, area)
                        binding.anchorIv.replaceOverlayArea(currentAreaIndex, area)
                        removeFlickerAnimation()
                        flickerAnimation()
                        playSingleAudio("asset:///sound/error_answer.mp3")
                    }
                    blankAnswerAdapter?.notifyDataSetChanged()
                } else {
                    LogUtils.e(" 区域索引异常")
                }
            }
        }
    }

    /**
     * 错误答案闪烁动画
     */
    private fun flickerAnimation() {
        // After 600 ms each view repaints the current area with a white fill and orange border, so
        // the red error state shows only briefly.
        binding.anchorIvMask.postDelayed(
            createHideRunnable(binding.anchorIvMask),
            600L
        )
        binding.anchorIv.postDelayed(
            createHideRunnable(binding.anchorIv),
            600L
        )
    }

    private fun removeFlickerAnimation() {
        binding.anchorIvMask.removeCallbacks(createHideRunnable(binding.anchorIvMask))
        binding.anchorIv.removeCallbacks(createHideRunnable(binding.anchorIv))
    }

    /**
     * Builds a new Runnable on each call; it reads currentAreaIndex when it runs, not when it is
     * created.
     */
    fun createHideRunnable(tagView: CustomOverlayImageView): Runnable {
        return Runnable {
            val area = setOverlayArea(
                Color.WHITE,
                ContextCompat.getColor(requireContext(), R.color.color_FFFFA431)
            )
            tagView.replaceOverlayArea(currentAreaIndex, area)
        }
    }

    /**
     * Builds an area for the rectangle at currentAreaIndex with the given colours. The index must
     * be valid for blankHotspotPint, which the click handler checks before scheduling or calling
     * this.
     */
    private fun setOverlayArea(
        fillColor: Int,
        strokeColor: Int
    ): CustomOverlayImageView.OverlayArea {
        val currentArea = CustomOverlayImageView.OverlayArea(
            getRectF(blankHotspotPint[currentAreaIndex]),
            strokeColor = strokeColor,
            fillColor = fillColor
        )
        return currentArea
    }


    /**
     * Scans only the pages after pageIndex. Example: with 5 chapters and pageIndex 1, it checks
     * indexes 2 to 4 and returns true at the first one with a non-empty fill-blank list.
     */
    private fun findNextFillBlankHotspots(): Boolean {
        val listSize = chapterList?.size ?: 0
        for (index in pageIndex + 1 until listSize) {
            val fillBlankHotspots = chapterList?.get(index)?.hotspotList?.fillBlankHotspots
            if (fillBlankHotspots?.isNotEmpty() == true) {
                return true
            }
        }
        return false
    }

    // 格式化时间工具方法
    private fun formatTime(millis: Long): String {
        // Example: 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds. Zero or
        // negative input returns the all-zero text.
        if (millis <= 0) return "00:00:00"
        val seconds = millis / 1000
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60
        // 格式化输出（带前导零）
        return String.format("%02d时:%02d分:%02d秒", hours, minutes, remainingSeconds)
    }

    /**
     * Null position or size fields count as 0. Example: x=200, y=100, width=150, height=50 gives
     * left 200, top 100, right 350, bottom 150.
     */
    private fun getRectF(hotspotPint: PointReadHotspotPint): RectF {
        val l = hotspotPint.actualX ?: 0f
        val t = hotspotPint.actualY ?: 0f
        val r = l + (hotspotPint.actualWidth ?: 0f)
        val b = t + (hotspotPint.actualHeight ?: 0f)
        return RectF(l, t, r, b)
    }

    private var exoPlayer: ExoPlayer? = null
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFillBlankLayoutBinding {
        return FragmentFillBlankLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Pads the title bar for the status bar and makes the status bar transparent so the layout
     * draws beneath it.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).titleBar(binding.titleBar)
            .statusBarColor(R.color.transparent)
            .init()
    }

    /**
     * The player is built before any tap can call playSingleAudio. The page list and starting
     * index come from the navigation arguments, and the index defaults to 0 when absent.
     */
    override fun loadData() {
        super.loadData()
        // 初始化 ExoPlayer
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        // Normal speed and normal pitch.
        exoPlayer?.playbackParameters = PlaybackParameters(1f, 1f);
        exoPlayer?.addListener(playerListener)
        // 设置页面
        chapterList = fillBlankHotspotArgs.chapterParamData?.chapterDataList?.toMutableList()
        pageIndex = fillBlankHotspotArgs.chapterParamData?.index ?: 0
        chapterData = chapterList?.get(pageIndex)
        loadHotspotChapterImage(chapterData)
        startTime = System.currentTimeMillis()
    }

    /**
     * Loads the chapter image into anchorIv. The listener sizes both views, then builds the
     * hotspots. Returning false lets Glide go on to put the drawable into anchorIv, which the
     * posted hotspot blocks later read for cropping.
     */
    private fun loadHotspotChapterImage(hotspotList: ChapterData?) {
        // 加载图片
        Glide.with(requireContext())
            .load(hotspotList?.imageUrl)
            .addListener(object : RequestListener<Drawable?> {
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
                    val (screenWidth, _) = pair()
                    val viewWidth = screenWidth
                    val imageWidth = resource.intrinsicWidth
                    val imageHeight = resource.intrinsicHeight
                    val anchorIvWidth = binding.anchorIv.width
                    // An image narrower than the view is shown at its own width and centred;
                    // otherwise both views take the view's width and a height scaled by the
                    // image's aspect ratio.
                    if (imageWidth < anchorIvWidth) {
                        binding.anchorIv.layoutParams =
                            ViewGroup.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // 设置 ImageView 的宽度和高度
                        val layoutParams = LinearLayoutCompat.LayoutParams(
                            imageWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.gravity = Gravity.CENTER
                        binding.anchorIv.layoutParams = layoutParams

                        binding.anchorIvMask.layoutParams =
                            ViewGroup.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                        val layoutParams1 = LinearLayoutCompat.LayoutParams(
                            imageWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams1.gravity = Gravity.CENTER
                        binding.anchorIvMask.layoutParams = layoutParams1
                    } else {
                        // 计算等比例缩放后的高度
                        val imageHeightTemp = imageHeight
                        // viewWidth here is the screen width from pair(). Example: a 1080-px
                        // screen and a 540×360 image give a ratio of 1.5 and h=720.
                        val h =
                            (viewWidth / (imageWidth.toFloat() / imageHeightTemp)).toInt()
                        LogUtils.e("图片缩放的高度 h=${h}")

                        binding.anchorIv.layoutParams =
                            ViewGroup.LayoutParams(anchorIvWidth, h)
                        // 设置 ImageView 的宽度和高度
                        val layoutParams = LinearLayoutCompat.LayoutParams(
                            anchorIvWidth,
                            h
                        )
                        layoutParams.gravity = Gravity.CENTER
                        binding.anchorIv.layoutParams = layoutParams

                        binding.anchorIvMask.layoutParams =
                            ViewGroup.LayoutParams(anchorIvWidth, h)
                        // 设置 ImageView 的宽度和高度
                        val layoutParams1 = LinearLayoutCompat.LayoutParams(
                            anchorIvWidth,
                            h
                        )
                        layoutParams1.gravity = Gravity.CENTER
                        binding.anchorIvMask.layoutParams = layoutParams1
                    }

                    // Hotspots are built only after the layout size has been set, because their
                    // rectangles are fractions of the view's final size.
                    loadFillBlankHotspot(hotspotList?.hotspotList?.fillBlankHotspots)
                    return false
                }
            }).into(binding.anchorIv)
    }

    /**
     * A hotspot chapter from the view model is fed through the same hotspot building as the
     * image-load path; observing with the fragment stops updates when it is destroyed.
     */
    override fun initObserver() {
        super.initObserver()
        pointReadViewModel.hotspotChapter.observe(this) {
            val fillBlankHotspots = it?.fillBlankHotspots
            loadFillBlankHotspot(fillBlankHotspots)
        }
    }

    /**
     * Rebuilds the hotspot rectangles, overlay areas and answer crops for one page. It does
     * nothing beyond clearing the rectangles when the list is null or empty, and it shows the
     * answer panel otherwise.
     */
    private fun loadFillBlankHotspot(fillBlankHotspots: List<HotspotChapterData.FillBlankHotspot?>?) {
        blankHotspotPint.clear()
        if (fillBlankHotspots?.isNotEmpty() == true) {
            binding.slFillBlank.visibility = View.VISIBLE
            val hotspot =
                fillBlankHotspots.sortedWith(Comparator<HotspotChapterData.FillBlankHotspot?> { o1, o2 -> compareValues(o1?.sortNum, o2?.sortNum) })
            hotspot.forEachIndexed { index, hotspot ->
                val (screenWidth, screenHeight) = pair()
                // Coordinates are percentages. Example: coordinateX 25 on an 800-px-wide view
                // gives 0.25 × 800 = 200 px.
                val xPercentage = (hotspot?.coordinateX ?: 0f) / 100
                val yPercentage = (hotspot?.coordinateY ?: 0f) / 100
                val heightPercentage = (hotspot?.height ?: 0f) / 100
                val widthPercentage = (hotspot?.width ?: 0f) / 100

                // 使用 imageView 等待布局完成后再获取宽高并计算坐标
                binding.anchorIv.post {
                    // 获取 ImageView 的宽度和高度
                    val imageViewWidth = binding.anchorIv.width.toFloat()
                    val imageViewHeight = binding.anchorIv.height.toFloat()
                    val calculatedX = xPercentage * imageViewWidth
                    val calculatedY = yPercentage * imageViewHeight
                    val calculatedWidth = widthPercentage * imageViewWidth
                    val calculatedHeight = heightPercentage * imageViewHeight
                    val blankHotspot = PointReadHotspotPint(
                        calculatedX,
                        calculatedY,
                        calculatedWidth,
                        calculatedHeight,
                        hotspot?.id
                    )
                    blankHotspotPint.add(blankHotspot)
                    val drawRectColor = ContextCompat.getColor(
                        requireContext(), R.color.color_ffff8912
                    )
                    // 设置图片
                    binding.anchorIvMask.addOverlayArea(
                        calculatedX,
                        calculatedY,
                        calculatedWidth,
                        calculatedHeight,
                        fillColor = Color.WHITE
                    )

                    binding.anchorIv.addOverlayArea(
                        calculatedX,
                        calculatedY,
                        calculatedWidth,
                        calculatedHeight,
                        fillColor = Color.WHITE
                    )

                    // 设置第一个区域为当前可以放置的区域
                    val currentArea = CustomOverlayImageView.OverlayArea(
                        getRectF(blankHotspotPint[currentAreaIndex]),
                        strokeColor = drawRectColor,
                        fillColor = Color.WHITE
                    )
                    // Every posted block resets mask area 0 to the orange "fill here" border,
                    // using the rectangle at currentAreaIndex.
                    binding.anchorIvMask.replaceOverlayArea(0, currentArea)

                    // Turns on the black overlay mask on anchorIv only; anchorIvMask gets the
                    // highlight border instead.
                    binding.anchorIv.setShowOverlayMask(
                        true,
                        ContextCompat.getColor(requireContext(), R.color.black)
                    )

                    // 1. 计算裁剪区域
                    val cropRect = RectF(
                        calculatedX,
                        calculatedY,
                        calculatedX + calculatedWidth,
                        calculatedY + calculatedHeight
                    )
                    // Each area's crop becomes the answer tile for that hotspot, tagged with its
                    // sorted index and id.
                    cropImageFromView(index, binding.anchorIv, cropRect, hotspot)
                    LogUtils.e("$xPercentage $xPercentage $calculatedHeight $calculatedWidth")
                }
            }

        }
    }

    /// 裁剪图片
    private fun cropImageFromView(
        index: Int,
        imageView: ImageView,
        cropRect: RectF,
        hotspot: HotspotChapterData.FillBlankHotspot?
    ) {
        // Only bitmap drawables are cropped; any other drawable produces no tile for the hotspot.
        if (imageView.drawable is BitmapDrawable) {
            val bitmapDrawable = imageView.drawable as BitmapDrawable
            val originalBitmap = bitmapDrawable.bitmap
            // 2. 处理ScaleType带来的坐标转换（关键步骤）
            val viewToImageTransform = Matrix()
            // The inverse of imageMatrix maps view pixels to bitmap pixels. Example: with a scale
            // of 0.5 and no offset, a view span of 100 to 200 becomes bitmap pixels 200 to 400.
            imageView.imageMatrix.invert(viewToImageTransform) // 获取从View到图片的逆变换矩阵
            // 将View中的裁剪区域转换到图片实际坐标系
            val imageCropRect = RectF(cropRect)
            viewToImageTransform.mapRect(imageCropRect)
            // 确保裁剪区域不越界
            imageCropRect.left = Math.max(0f, imageCropRect.left)
            imageCropRect.top = Math.max(0f, imageCropRect.top)
            imageCropRect.right =
                Math.min(originalBitmap.width.toFloat(), imageCropRect.right)
            imageCropRect.bottom =
                Math.min(originalBitmap.height.toFloat(), imageCropRect.bottom)
            // 确保裁剪区域有效
            if (imageCropRect.width() <= 0 || imageCropRect.height() <= 0) {
                return
            }

            // 3. 创建裁剪后的Bitmap
            val croppedBitmap = Bitmap.createBitmap(
                originalBitmap,
                imageCropRect.left.toInt(),
                imageCropRect.top.toInt(),
                imageCropRect.width().toInt(),
                imageCropRect.height().toInt()
            )
            val answer: FillBlankHotspotAnswer =
                FillBlankHotspotAnswer(croppedBitmap = croppedBitmap, areaIndex = index, id = hotspot?.id)
            answerList.add(answer)
            // The list is shuffled after every addition, so tile order does not follow area order;
            // setList then replaces the adapter's data with it.
            Collections.shuffle(answerList)
            blankAnswerAdapter?.setList(answerList)
        }
    }

    /**
     * 获取屏幕的宽高
     */
    private fun pair(): Pair<Float, Float> {
        // 获取屏幕的宽度和高度
        val metrics = DisplayMetrics()
        // If the fragment has no activity, the metrics stay at their default of 0 and the returned
        // width and height are 0.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val screenWidth = metrics.widthPixels.toFloat()
        val screenHeight = metrics.heightPixels.toFloat()
        return Pair(screenWidth, screenHeight)
    }

    /**
     * 显示填空题答案弹窗
     */
    private fun showFillBlankAnswerPop(
        answersTotalTime: String,
        findNextFillBlankHotspots: Boolean
    ) {
        // Back, outside touches and dragging cannot close the popup, so one of the three callbacks
        // decides what happens next.
        XPopup.Builder(requireContext())
            .enableDrag(false)
            .hasShadowBg(false)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                FillBlankAnswerPop(
                    context = requireContext(),
                    answersTotalTime = answersTotalTime,
                    findNextFillBlankHotspots = findNextFillBlankHotspots,
                    onAgain = {
                        // 再答一次 点击按钮时回调
                        resetPage()
                        loadHotspotChapterImage(chapterData)
                    },
                    onNext = {
                        // 下一题 点击按钮时回调
                        val listSize = chapterList?.size ?: 0
                        for (index in pageIndex + 1 until listSize) {
                            val fillBlankHotspots =
                                chapterList?.get(index)?.hotspotList?.fillBlankHotspots
                            if (fillBlankHotspots?.isNotEmpty() == true) {
                                it.dismiss()
                                resetPage()
                                pageIndex = index
                                chapterData = chapterList?.get(pageIndex)
                                loadHotspotChapterImage(chapterData)
                                return@FillBlankAnswerPop
                            }
                        }
                    },
                    onExitPractice = {
                        // 退出 点击按钮时回调
                        findNavController().popBackStack()
                    }
                )
            ).show()
    }

    /**
     * Clears tiles and overlays, returns to the first area and restarts the timer. The hotspot
     * rectangles and answer panel are rebuilt by the next image load.
     */
    private fun resetPage() {
        answerList.clear()
        binding.anchorIvMask.clearOverlayAreas()
        binding.anchorIv.clearOverlayAreas()
        currentAreaIndex = 0
        startTime = System.currentTimeMillis()
        binding.slClose.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player built in loadData.
        exoPlayer?.release()
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {

        }

        override fun onPlayerError(error: PlaybackException) {

        }
    }

    private fun playSingleAudio(url: String?) {
        exoPlayer?.pause()
        exoPlayer?.clearMediaItems()
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }
}
