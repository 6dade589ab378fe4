/*
 * Shows one audio album: the view model loads the album, and its observer either fills the screen
 * (cover, blurred backdrop, intro text cut to two lines with a tappable suffix, and the track
 * list) or shows an empty view. initView copies scan-purchase fields from the navigation args
 * before any tap is handled, and each tap to play goes through a lock check built on those fields.
 * A blocked tap may request a sales config, which then opens an exchange popup. While the fragment
 * is started, a Player.Listener on the shared audio controller keeps the selected and playing
 * flags in currentDatas in step with playback.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.isListEmpty
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.databinding.FragmentAudioAlbumBinding
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.CommonContentPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.toStudyTimeText
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewBackRouteHelper
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewScanReturnHelper
import com.lorlavio.classroom.ui.dslitem.AudioAlbumDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.BlurUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.startStayReporter
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.widget.append
import com.gyf.immersionbar.ImmersionBar

/**
 * 有声绘本
 */
class AudioAlbumFragment : BaseFragment<FragmentAudioAlbumBinding>() {
    /**
     * Fragment-scoped; supplies albumInfo and salesConfig and sends the study and duration
     * reports.
     */
    private val viewModel: BookResourcesViewModel by viewModels()
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()
    /**
     * Built on first use, which is the first back action from a camera entry; it wraps the
     * fragment-scoped gray router.
     */
    private val bookDetailNewEntryRouter by lazy {
        BookDetailNewEntryRouter(bookDetailNewGrayRouter)
    }
    private val args: AudioAlbumFragmentArgs by navArgs()
    /**
     * Set from the album id on each non-empty emission and reset to 0 by showEmptyState; the stay
     * reporter in initView sends args.businessId instead.
     */
    private var inCodesContentsId = 0
    /**
     * Last album passed to setData; showEmptyState sets it back to null.
     */
    private var albumInfoTemp: AudioAlbumInfo? = null
    /**
     * The three scan fields stay 0 unless the args carry bookResourceDetailData.
     */
    private var scanPermissionStatus = 0
    /**
     * Only ever 0 or 10; it is 10 only when the args give status 5 together with buy type 10.
     */
    private var scanPermissionBuyType = 0
    private var scanBookId = 0

    /** 音频内容数据源 */
    var currentDatas = arrayListOf<AudioAlbum>()

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before any listener fires, because every lock check reads the scan fields.
        initScanPermissionFromArgs()
        applyBottomNavigationInset()
        binding.albumName.text = args.name
        //播放器正在播放时不启动停留上报
        ServiceManager.exoPlayerService?.exoPlayer?.let {
            if (it.isPlaying) {
                return
            }
        }
        startStayReporter(args.businessId) { stayTime -> //开始上报
            val body = arrayListOf(ReportStudyRequest(inCodesContentsId = args.businessId, studyTime = stayTime.toInt()))
            viewModel.reportStudyDuration(body)
        }
    }

    /**
     * The list gets extra bottom padding equal to the navigation bar height so its last rows can
     * scroll clear of the transparent bar set in initImmersionBar. For example, a bottom padding
     * of 16 px with a 48 px bar becomes 64 px. clipToPadding false lets rows draw into that
     * padding while scrolling.
     */
    private fun applyBottomNavigationInset() {
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        if (navigationBarHeight <= 0) return
        binding.rvAlbum.apply {
            clipToPadding = false
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + navigationBarHeight
            )
        }
    }

    override fun bindListener() {
        binding.imgBack.click {
            handleBookDetailGrayBack()
        }
        // Play all does nothing on an empty list. The blocking flag goes straight to the Boolean
        // overload, so one locked track blocks the whole play-all path whatever the scan status
        // is.
        binding.llTop.click {
            if (!currentDatas.isListEmpty()) {
                val shouldBlock = currentDatas.any { it.isLock == true }
                interceptIfLocked(shouldBlock) {
                    val bundle = Bundle()
                    bundle.putId(args.businessId)
                    bundle.putIntTyped(args.businessType)
                    // Unlike the per-track path, no IN_AUDIO_ID is added, so the player gets only
                    // the album.
                    bundle.putTyped("form_book_album")
                    jump(AudioPlayerActivity::class.java, bundle)
                }
            }
        }
    }

    override fun loadData() {
        viewModel.getAlbumData(args.businessId, args.businessType, 3)
        // The visit is saved as study unless the caller passed from = "study".
        if (args.from != "study") {
            viewModel.saveStudy(args.businessId)
        }
    }

    override fun initObserver() {
        // A null album or an empty track list shows the empty view; otherwise the album id (0 if
        // null) is stored before setData runs.
        viewModel.albumInfo.observe(this) {
            if (it == null || it.refBusinessList.isNullOrEmpty()) {
                showEmptyState()
                return@observe
            }
            inCodesContentsId = it.id ?: 0
            setData(it)
        }
        viewModel.salesConfig.observe(this) { salesConfig ->
            if (salesConfig == null) {
                return@observe
            }
            // The popup only opens while the buy type is 10; confirming it navigates to the
            // exchange center confirm screen.
            if (scanPermissionBuyType == 10) {
                BookExchangeDescPopup.show(requireActivity(), salesConfig) {
                    findNavController().navigate(R.id.action_audioAlbumFragment_to_exchangeCenterConfirmFragment)
                }
            }
        }
    }

    /**
     * 设置可点击的展开文本
     */
    private fun setClickableExpandText(displayText: String, originalText: String) {
        // The last three characters of displayText get the grey colour and the click span, and
        // everything before them gets the main colour. The only caller appends "...更多", so the
        // start index is never negative.
        val spannableString = SpannableString(displayText)

        // 设置"更多"文字颜色
        val moreStartIndex = displayText.length - 3
        val moreEndIndex = displayText.length
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FFA8A8A8)),
            moreStartIndex,
            moreEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置主文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_59000000)),
            0,
            moreStartIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置点击事件
        val clickableSpan = object : ClickableSpan() {
            // A tap opens a popup with the full, untruncated text, not the preview.
            override fun onClick(widget: View) {
                CommonContentPop(requireActivity(), originalText).showT(true)
            }

            // Overrides the default link look: grey, no underline, and the same size as the intro
            // view's text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_FFA8A8A8)
                ds.isUnderlineText = false
                ds.textSize = binding.tvIntroduction.textSize
            }
        }
        spannableString.setSpan(
            clickableSpan,
            moreStartIndex,
            moreEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvIntroduction.text = spannableString
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        binding.tvIntroduction.movementMethod = LinkMovementMethod.getInstance()
        binding.tvIntroduction.setTextIsSelectable(false)
    }

    /**
     * 判断是否需要显示展开按钮
     * @param textView 文本控件
     * @param fullText 完整的文本内容
     * @return 如果文本行数超过2行返回true，否则返回false
     */
    private fun needShowExpand(textView: AppCompatTextView, fullText: String): Boolean {
        // True when the text is longer than what fits in two lines with room kept for the suffix;
        // an unmeasured view gives Int.MAX_VALUE and so returns false.
        val maxMainTextLength = getMaxMainTextLength(textView, fullText)
        return fullText.length > maxMainTextLength
    }

    /**
     * 处理文本显示逻辑
     * @param originalText 原始文本内容
     */
    private fun handleTextDisplay1(originalText: String) {
        // Example: if a 120-character remark fits 40 characters in two lines, the view shows those
        // 40 characters followed by "...更多". If no room is left for any text (length 0), any
        // non-empty remark shows only the suffix.
        val textView = binding.tvIntroduction
        // 先检查文本是否需要展开功能（使用原始文本检测）
        if (needShowExpand(textView, originalText)) {
            // 需要展开功能：精确测量并截取到第2行的文本
            val maxMainTextLength = getMaxMainTextLength(textView, originalText)
            val previewText = originalText.substring(0, maxMainTextLength)
            // 显示预览文本，点击"更多"弹窗显示完整文本
            setClickableExpandText("$previewText...更多", originalText)
        } else {
            // 不需要展开：直接显示完整文本
            textView.text = originalText
        }
    }

    /**
     * 获取最大主文本长度
     * @param textView 文本控件
     * @param fullText 完整的文本内容
     * @return 前2行可容纳的主文本长度，宽度无效时返回 Int.MAX_VALUE
     */
    private fun getMaxMainTextLength(textView: AppCompatTextView, fullText: String): Int {
        // 获取TextView的可用宽度
        val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight

        // Before layout the width is 0, so the full text is kept.
        if (availableWidth <= 0) {
            return Int.MAX_VALUE // 宽度无效，显示完整文本
        }

        val expandText = "..." + "更多"

        // 为"...更多"预留宽度
        val layoutWidth = availableWidth - textView.paint.measureText(expandText)
        if (layoutWidth <= 0f) {
            return 0
        }

        // 创建StaticLayout用于精确计算文本布局
        val staticLayout = StaticLayout.Builder.obtain(
            fullText, 0, fullText.length,
            textView.paint,
            layoutWidth.toInt()
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        // 获取总行数
        val totalLines = staticLayout.lineCount

        // 取前2行中最后一行的结束位置
        var lineEnd = 0
        var line = 0
        while (line < totalLines && line < 2) {
            lineEnd = staticLayout.getLineEnd(line)
            line++
        }

        // The result never exceeds the text length.
        return minOf(lineEnd, fullText.length)
    }


    /**
     * 设置数据
     */
    private fun setData(data: AudioAlbumInfo) {
        showContentState()
        albumInfoTemp = data
        // Old rows are removed before the new album's rows are added.
        binding.rvAlbum.clearItems()
        binding.tvAlbumName.text = data.albumTitle
        // The raw remark is shown first; the layout listener below replaces it with the truncated
        // form once the view has a width.
        binding.tvIntroduction.text = data.albumRemark
        // A null duration is treated as 0 before formatting.
        var materialDurations = (data.materialDurations ?: 0).toStudyTimeText()
        binding.tvDurationTitle.text = materialDurations
        ImageLoader.loadRadius(
            requireContext(),
            data.albumCover,
            binding.imgAlbumCover,
            12f,
            R.mipmap.ic_album_default
        )
        binding.imgAudioTop.makeVisible()
        binding.tvAll.makeVisible()
        binding.csTop.makeVisible()
        binding.llTop.makeVisible()
        // The count comes from refBusinessList, which the observer has already checked is not
        // empty.
        binding.tvAll.text = "播放全部（${data.refBusinessList?.size}）"


        // The cover is decoded a second time as an ARGB_8888 bitmap at screen width × 3 by 1125
        // and passed to the async blur for the backdrop; a null cover URL is turned into an empty
        // string.
        Glide.with(this).asBitmap()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override((ScreenUtils.getScreenWidth() * 3), 1125)
            .load(data.albumCover ?: "").into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // A result that arrives after the fragment has been detached is dropped,
                    // because requireContext would throw.
                    if (!isAdded) return
                    BlurUtils.blurBitmapAsync(
                        requireContext(),
                        resource,
                        50f,
                        1080,
                        false,
                        true
                    ) { blurredBitmap ->
                        binding.imgBlur.setImageBitmap(blurredBitmap)
                    }

                }

                // Nothing is released here; imgBlur keeps the last blurred bitmap it was given.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })

        // 更新音频列表数据源
        data.refBusinessList?.let { bookList ->
            currentDatas.clear()
            // The list is refilled in place, so the listener and the click handlers, which read
            // currentDatas, see the new tracks.
            currentDatas.addAll(bookList)
        }

        // 填充音频列表
        binding.rvAlbum.append<AudioAlbumDslItem>(currentDatas, pageSize = Int.MAX_VALUE) {
            // A track tap runs the per-track lock check, moves the single selected flag to the
            // tapped row, refreshes only that row, and opens the player with the track id (0 if
            // null).
            audioClickActionListener = { audioData, position ->
                interceptIfLocked(audioData.isLock) {
                    //设置当前选中的音频
                    currentDatas.find { it.isSelect }?.let {
                        it.isSelect = false
                    }
                    currentDatas[position].isSelect = true
                    binding.rvAlbum.dslAdapter.notifyItemChanged(position)
                    val bundle = Bundle()
                    bundle.putId(args.businessId)
                    bundle.putIntTyped(args.businessType)
                    bundle.putInt("IN_AUDIO_ID", audioData.id ?: 0)
                    bundle.putTyped("form_book_album")
                    jump(AudioPlayerActivity::class.java, bundle)
                }
            }
        }

        // The listener removes itself before doing any work, so the truncation runs once, after
        // tvIntroduction has been measured; a null remark is treated as empty.
        binding.tvIntroduction.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tvIntroduction.viewTreeObserver.removeOnGlobalLayoutListener(this)
                handleTextDisplay1(
                    originalText = data.albumRemark ?: ""
                )
            }
        })
    }

    /**
     * Every field that holds album state goes back to its empty value, so later clicks and the
     * player listener find no tracks.
     */
    private fun showEmptyState() {
        inCodesContentsId = 0
        albumInfoTemp = null
        currentDatas.clear()
        binding.rvAlbum.clearItems()
        binding.csContent.makeGone()
        binding.csEmpty.makeVisible()
        // Raised so the empty view draws above any sibling views.
        binding.csEmpty.bringToFront()
    }

    private fun showContentState() {
        binding.csEmpty.makeGone()
        binding.csContent.makeVisible()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            transparentNavigationBar()
            init()
        }
    }

    override fun shouldEnableBackPressHandler(): Boolean = true

    /**
     * 从 Fragment Args 初始化权限信息
     */
    private fun initScanPermissionFromArgs() {
        // Without detail data in the args the scan fields keep their default of 0.
        val bookData = args.bookResourceDetailData ?: return
        scanPermissionStatus = bookData.scanBuyStatus ?: 0
        // Example: status 5 with buy type 10 gives 10; status 5 with buy type 3 gives 0.
        scanPermissionBuyType = if (bookData.scanBuyStatus == 5 && bookData.scanBuyType == 10) {
            10
        } else {
            0
        }
        scanBookId = bookData.bookId
    }

    /**
     * An unlocked track (false) always passes. Since initScanPermissionFromArgs only sets buy type
     * 10 together with status 5, the next check blocks every locked or null-lock track in that
     * case. Otherwise only a locked track with a non-zero status is blocked, for example isLock
     * true with status 3. A null lock with any other status passes.
     */
    private fun shouldBlockLockedAccess(isLock: Boolean?): Boolean {
        if (isLock == false) return false

        if (scanPermissionBuyType == 10 && scanPermissionStatus == 5) {
            return true
        }

        return isLock == true && scanPermissionStatus != 0
    }

    private fun interceptIfLocked(isLock: Boolean?, onAllowed: () -> Unit) {
        interceptIfLocked(shouldBlockLockedAccess(isLock), onAllowed)
    }

    /**
     * A blocked tap runs nothing from onAllowed; it only reaches showLockedPermissionAction.
     */
    private fun interceptIfLocked(shouldBlock: Boolean, onAllowed: () -> Unit) {
        if (shouldBlock) {
            showLockedPermissionAction()
        } else {
            onAllowed()
        }
    }

    /**
     * For any buy type other than 10, or without a positive book id, a blocked tap does nothing.
     * Otherwise the result comes back through the salesConfig observer.
     */
    private fun showLockedPermissionAction() {
        if (scanPermissionBuyType == 10 && scanBookId > 0) {
            viewModel.getSalesConfig(scanBookId)
        }
    }

    override fun backAction() {
        handleBookDetailGrayBack()
    }

    /**
     * A camera entry with detail data reopens the scan detail through the router and falls back to
     * JumpUtils.jump if the scan-return helper does not navigate; a camera entry without data does
     * nothing. For other entries, popBackStack is only tried when a previous entry exists. If
     * there is none, or the pop fails, the hosting activity is finished, and the first branch
     * first checks that it is not already finishing or destroyed.
     */
    private fun handleBookDetailGrayBack() {
        if (args.from == "CameraFragment") {
            args.bookResourceDetailData?.let { bookDetailData ->
                bookDetailNewEntryRouter.reopenFromScanSecondary(this, bookDetailData) { scanDetailData ->
                    val action =
                        AudioAlbumFragmentDirections.actionAudioAlbumFragmentToBookResourceDetailFragment(
                            scanDetailData
                        )
                    if (!BookDetailNewScanReturnHelper.navigateOldDetailAfterScan(this, R.id.audioAlbumFragment, action)) {
                        JumpUtils.jump(this, R.id.audioAlbumFragment, action, true)
                    }
                }
            }
        } else if (findNavController().previousBackStackEntry == null || !findNavController().popBackStack()) {
            if (BookDetailNewBackRouteHelper.shouldHandleGrayBack(args.from, args.bookResourceDetailData) && isAdded) {
                activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.finish()
            } else if (isAdded) {
                requireActivity().finish()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAudioAlbumBinding {
        // The fragment's own layoutInflater is used and the container is ignored, so the view is
        // not attached here.
        return FragmentAudioAlbumBinding.inflate(layoutInflater)
    }

    /**
     * Registered in onStart and removed in onStop, so it only updates the list while the fragment
     * is visible.
     */
    private val listener = object : Player.Listener {
        // The selection moves to the last track whose id, as a string, equals the new mediaId; a
        // null id compares as "null". If nothing matches, no track is selected. The whole list is
        // then redrawn.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            //item切换
            currentDatas.find { it.isSelect }?.let {
                it.isSelect = false
            }
            currentDatas.findLast {
                it.id.toString() == mediaItem?.mediaId
            }?.let {
                it.isSelect = true
            }
            binding.rvAlbum.dslAdapter.notifyDataSetChanged()
        }

        // Only the selected track's playing flag is updated; the full redraw still runs when no
        // track is selected.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            //当前播放的状态
            currentDatas.find { it.isSelect }?.let {
                it.isPlaying = isPlaying
            }
            binding.rvAlbum.dslAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The listener is only added when the controller has a track id above 0. The selection is
     * rebuilt from the controller's current track, so changes made while stopped show up on
     * return.
     */
    override fun onStart() {
        super.onStart()
        if (AudioPlayerController.audioId() > 0) {
            AudioPlayerController.addListener(requireContext(), listener)
        }
        currentDatas.find { it.isSelect }?.let {
            it.isSelect = false
        }
        currentDatas.find { it.id == AudioPlayerController.audioId() }?.let {
            it.isSelect = true
            it.isPlaying = AudioPlayerController.isPlaying()
        }
        binding.rvAlbum.dslAdapter.notifyDataSetChanged()
    }

    override fun onStop() {
        // Removed before super.onStop so it stops firing while the fragment is stopped.
        AudioPlayerController.removeListener(listener)
        super.onStop()
    }
}
