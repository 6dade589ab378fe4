/*
 * Shows one book's video album: a header with title, remark, total duration and cover, plus a list
 * of its videos, and each tap on the list or the play-all bar opens VideoPlayActivity. initView
 * reads the arguments and initData asks BookResourcesViewModel for the album, which also reloads
 * on an event-bus message or a tab signal from the activity-scoped UpdateVideoViewModel. Each
 * albumInfo value goes to showEmpty or setData, and setData caches it in infoTemp for the play-all
 * bar. After layout, the remark is cut to one line ending in a tappable "...更多>" that opens the
 * full text in a popup.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.databinding.FragmentBookResourceVideoAlbumBinding
import com.lorlavio.classroom.popup.CommonContentPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.toStudyTimeText
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.ui.dslitem.BookResourceVideoAlbumDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.UpdateVideoViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 书籍资源-视频专辑
 */
class BookResourceVideoAlbumFragment :
    BaseFragment<FragmentBookResourceVideoAlbumBinding>() {
    /**
     * Fragment-scoped, so the album LiveData lives as long as this fragment and is shared only
     * between initData, the refresh observers and albumInfo.
     */
    private val viewModel: BookResourcesViewModel by viewModels()
    internal val videoViewModel by viewModels<VideoViewModel>()

    //需要缓存 数据
    private var infoTemp: AudioAlbumInfo? = null
    private var entryTime = 0L

    internal var businessId: Int = 0
    internal var receiveId: Int = 0
    private var inCodesContentsId = 0 //视频codesId
    /**
     * Activity-scoped, so tab changes signalled by the parent or sibling fragments reach this
     * fragment through the same instance.
     */
    private val updateModel by activityViewModels<UpdateVideoViewModel>()
    internal var bookPic: String? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookResourceVideoAlbumBinding =
        FragmentBookResourceVideoAlbumBinding.inflate(layoutInflater)

    /**
     * Keys read here are the ones newInstance writes; missing ints fall back to 0 and a missing
     * bookPic stays null.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            businessId = it.getInt("businessId", 0)
            receiveId = it.getInt("receiveId", 0)
            bookPic = it.getString("bookPic")
        }
        val navigationBarHeight =
            AppSystemUtils.getNavigationBarHeight(requireActivity())
        // The navigation bar height is added to the existing bottom padding so the last video row
        // can scroll clear of the system bar.
        binding.rvVideoAlbum.setPadding(
            binding.rvVideoAlbum.paddingLeft,
            binding.rvVideoAlbum.paddingTop,
            binding.rvVideoAlbum.paddingRight,
            binding.rvVideoAlbum.paddingBottom + navigationBarHeight
        )
        binding.rvVideoAlbum.dslAdapter.setDslAdapterStatusItem(
            EmptyDataItem(
                "暂无视频~",
                R.mipmap.ic_empty_course_detail
            )
        )
        // entryTime is written here and nowhere else in this file.
        entryTime = System.currentTimeMillis()
    }

    override fun bindListener() {
        // Play-all passes targetVideoId 0 and the cached album with its cover swapped for the book
        // picture; if no album has loaded yet, infoTemp is null and so is appAlbum.
        binding.llVideoTop.click {
            val bundle = Bundle()
            bundle.putId(businessId)
            bundle.putIntTyped(27)
            val appAlbum = infoTemp?.copy(albumCover = bookPic)
            bundle.putBean(appAlbum)
            bundle.putString(VideoPlayActivity.VideoSource.BOOK_ALBUM.value)
            bundle.putInt("targetVideoId", 0)
            val parentFragment = parentFragment as? BookResourceDetailFragment
            // Buy type comes from the parent only when it is a BookResourceDetailFragment; any
            // other parent, or none, gives 0.
            bundle.putInt("videoBuyType", parentFragment?.getCurrentBuyType() ?: 0)
            this.jump(VideoPlayActivity::class.java, bundle)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getAlbumData(businessId, 27, 4)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initObserver() {
        //更新
        LiveEventBus
            .get("update_resource_child_fragment", String::class.java)
            .observe(this) {
                viewModel.getAlbumData(businessId, 27, 4)
            }
        // When the pair's first is true, the album is reloaded with the pair's second as the
        // business id; businessId itself is not changed, so play-all and video taps still send the
        // id from the arguments.
        updateModel.selectedTab.observe(this) {
            if (it.first) {
                LogUtils.e("BookResourceVideoAlbumFragment----------------------->${it.second}")
                viewModel.getAlbumData(it.second!!, 27, 4)
            }
        }
        // A null album means nothing to show, so the header is hidden and the list emptied;
        // otherwise its id is kept and the view filled.
        viewModel.albumInfo.observe(this) {
            if (it == null) {
                showEmpty()
                return@observe
            }
            LogUtils.e("setData----------------------->")
            inCodesContentsId = it.id ?: 0
            setData(it)
        }
    }

    /**
     * Clearing infoTemp makes a later play-all tap send no album instead of a stale one.
     */
    private fun showEmpty() {
        infoTemp = null
        binding.csVidepContent.makeGone()
        binding.csEmpty.makeVisible()
        binding.rvVideoAlbum.clearItems()
    }

    /**
     * A null refBusinessList is treated like an empty one, so it hides the play-all bar and shows
     * the adapter's empty status instead of the list.
     */
    private fun setData(info: AudioAlbumInfo) {
        val courseService = info.refBusinessList ?: listOf()
        infoTemp = info
        binding.csVidepContent.makeVisible()
        binding.csEmpty.makeGone()
        binding.tvVideoAlbumName.text = info.albumTitle
        binding.tvVideoIntroduction.text = info.albumRemark
        binding.tvVideoDurationTitle.text =
            (info.materialDurations ?: 0).toStudyTimeText()
        ImageLoader.loadRadius(
            requireActivity(),
            info.albumCover,
            binding.imgVideoAlbumCover,
            12f,
            R.mipmap.ic_album_default
        )

        //不展示视频列表
        if (courseService.isEmpty()) {
            binding.llVideoTop.makeGone()

            binding.rvVideoAlbum.clearItems()
            binding.rvVideoAlbum.setAdapterStatus()
            // The introduction is still fitted here because the return below skips the call at the
            // end.
            handleVideoIntroductionDisplay(info.albumRemark ?: "")
            return
        }
        binding.llVideoTop.makeVisible()

        // With three videos the bar reads "播放全部（3）".
        binding.tvVideoAll.text = "播放全部（${courseService.size}）"

        //展示列表
        if (binding.rvVideoAlbum.pageIndex == 1) {
            // On the first page the adapter is emptied before the new list is merged, so rows from
            // an earlier load don't linger.
            binding.rvVideoAlbum.dslAdapter.clearItems()
            binding.rvVideoAlbum.dslAdapter.updateAllDataItem(
                FilterParams(null, false, false, false, false, false, null, null, 0L, 300L)
            )
        }
        binding.rvVideoAlbum.dslAdapter.updateData {
            // With pageSize Int.MAX_VALUE the whole list is one page; on pageIndex 1 updatePage is
            // 0, so the entire courseService list replaces page one.
            updatePage = (binding.rvVideoAlbum.pageIndex - 1) * Int.MAX_VALUE
            pageSize = Int.MAX_VALUE
            updateDataList = courseService
            updateOrCreateItem = { item, _, _ ->
                updateOrCreateItemByClass(BookResourceVideoAlbumDslItem::class.java, item) {
                    val videoItem = this as BookResourceVideoAlbumDslItem
                    // isLock must be exactly false to play; a null isLock goes down the locked
                    // branch like true.
                    videoItem.VideoClickActionListener = { data, _ ->
                        if (data.isLock == false) {
                            // 获取sales配置
                            videoViewModel.getSalesConfig(receiveId).observe(viewLifecycleOwner) { salesUtils ->
                                val bundle = Bundle()
                                bundle.putId(businessId)
                                bundle.putIntTyped(27)
                                bundle.putString(VideoPlayActivity.VideoSource.BOOK_ALBUM.value)
                                //以书籍ID请求API视频数据
                                val appAlbum = setBookIdToAppAlbumId(
                                    salesUtils?.booksId ?: 0,
                                    salesUtils?.bookName ?: "",
                                    info.copy()
                                ).copy(albumCover = bookPic)
                                bundle.putBean(appAlbum)

                                bundle.putInt("targetVideoId", data.id ?: 0)
                                val parentFragment =
                                    this@BookResourceVideoAlbumFragment.parentFragment as? BookResourceDetailFragment
                                bundle.putInt("videoBuyType", parentFragment?.getCurrentBuyType() ?: 0)
                                videoItem.jump(VideoPlayActivity::class.java, bundle)
                            }
                        } else {
                            // 处理锁定内容点击事件
                            val parentFragment =
                                this@BookResourceVideoAlbumFragment.parentFragment as? BookResourceDetailFragment
                            parentFragment?.handleLockedContentClick()
                        }
                    }
                }
            }
        }

        // Any list shorter than Int.MAX_VALUE marks the end, e.g. 5 videos gives 5 <
        // Int.MAX_VALUE, so the adapter shows its no-more footer.
        binding.rvVideoAlbum.noLoadMore = courseService.count() < Int.MAX_VALUE
        if (binding.rvVideoAlbum.noLoadMore) {
            binding.rvVideoAlbum.dslAdapter.toLoadNoMore()
        } else {
            binding.rvVideoAlbum.dslAdapter.toLoadMoreEnd()
        }
        if (binding.rvVideoAlbum.pageIndex == 1) {
            binding.rvVideoAlbum.scrollToPosition(0)
        }

        handleVideoIntroductionDisplay(info.albumRemark ?: "")

    }

    /**
     * The TextView's width is 0 until it is laid out, and getMaxMainTextLength needs that width.
     * The listener removes itself on first call so the text is fitted once per setData, not on
     * every later layout pass.
     */
    private fun handleVideoIntroductionDisplay(albumRemark: String) {
        // 等待布局完成后再计算
        binding.tvVideoIntroduction.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tvVideoIntroduction.viewTreeObserver.removeOnGlobalLayoutListener(this)
                handleTextDisplay1(albumRemark)
            }
        })
    }

    /** 为TextView添加"更多>"的可点击效果 */
    private fun setClickableExpandText(displayText: String, originalText: String) {
        val spannableString = SpannableString(displayText)
        // 计算"更多>"的起始位置和结束位置
        val expandStartIndex = displayText.length - 3
        val expandEndIndex = displayText.length
        // 为"更多>"部分设置可点击样式
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // ...更多 --->代表单纯的文字弹窗
                    CommonContentPop(
                        requireActivity(),
                        originalText
                    ).showT(true)
                }

                // Grey, no underline and a fixed 12dp size set the link apart from the remark
                // text.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#FFA8A8A8")
                    ds.isUnderlineText = false
                    ds.textSize = 12f.dp2px().toFloat()
                }
            },
            expandStartIndex,
            expandEndIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置到TextView
        binding.tvVideoIntroduction.text = spannableString
        // Without LinkMovementMethod a ClickableSpan in a TextView does not receive taps.
        binding.tvVideoIntroduction.movementMethod = LinkMovementMethod.getInstance()
        // 防止点击"...更多>"时触发其他点击事件
        binding.tvVideoIntroduction.setTextIsSelectable(false)
    }

    /**
     * True when the one-line text would not fit the first line once room is kept for "...更多>"; an
     * unmeasured view yields Int.MAX_VALUE, so this is false and the full text is shown.
     */
    private fun needShowExpand(
        textView: AppCompatTextView,
        fullText: String
    ): Boolean {
        // 计算可显示的主内容（排除"...更多>"）的最大长度
        val maxMainTextLength = getMaxMainTextLength(textView, fullText)
        return fullText.length > maxMainTextLength
    }

    // 封装重复逻辑：处理文本展开/更多显示
    private fun handleTextDisplay1(originalText: String) {
        // Line breaks are turned into spaces so the one-line measurement is done on the text as it
        // will be shown.
        val collapsedText = getCollapsedIntroductionText(originalText)
        if (needShowExpand(binding.tvVideoIntroduction, collapsedText)) {
            val maxMainTextLength = getMaxMainTextLength(binding.tvVideoIntroduction, collapsedText)
            val displayMainText = collapsedText.substring(0, maxMainTextLength)
            setClickableExpandText("$displayMainText...更多>", originalText)
        } else {
            // Short remarks are shown as given, line breaks included; only the truncated form uses
            // the collapsed text.
            binding.tvVideoIntroduction.text = originalText
        }
    }

    // 1. 核心逻辑：折叠简介文本（替换连续/混合换行为单个空格）
    private fun getCollapsedIntroductionText(content: String): String {
        // Matches literal backslash-r/backslash-n escape text, "/n", and runs of real CR/LF.
        // "a\r\n\r\nb" with real breaks becomes "a b", but the escape text "a\n\nb" gives two
        // matches and "a  b".
        val regex = "(\\\\r\\\\n|\\\\n|\\\\r|/n|[\\r\\n]+)".toRegex()
        return content.replace(regex, " ") // 统一替换为单个空格
    }

    // 计算TextView首行（预留"...更多>"宽度后）可显示的最大字符数
    private fun getMaxMainTextLength(
        textView: AppCompatTextView,
        originalText: String
    ): Int {
        // Padding is subtracted because text is drawn only inside it.
        val width = textView.width - textView.paddingLeft - textView.paddingRight
        // An unmeasured view returns Int.MAX_VALUE, which no string length exceeds, so no
        // truncation happens.
        if (width <= 0) return Int.MAX_VALUE

        val lineCount = 1
        val lineSpacingExtra = textView.lineSpacingExtra
        val lineSpacingMultiplier = textView.lineSpacingMultiplier
        val moreTextWidth = textView.paint.measureText("...更多>")
        // E.g. a 300px inner width and a 60px "...更多>" leave 240px for the main text.
        val availableWidth = width - moreTextWidth

        if (availableWidth <= 0) return 0

        val staticLayout = StaticLayout.Builder.obtain(
            originalText, 0, originalText.length,
            textView.paint, availableWidth.toInt()
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        var maxLength = 0
        for (i in 0 until staticLayout.lineCount) {
            if (i >= lineCount) break
            maxLength = staticLayout.getLineEnd(i)
        }

        // Keeps the result a valid end index for substring in handleTextDisplay1.
        return maxLength.coerceAtMost(originalText.length)
    }

    companion object {
        /**
         * Writes the same three keys that initView reads back, so instances made here restore
         * their ids after recreation.
         */
        fun newInstance(businessId: Int, receiveId: Int, bookPic: String): BookResourceVideoAlbumFragment {
            val fragment = BookResourceVideoAlbumFragment()
            val args = Bundle().apply {
                putInt("businessId", businessId)
                putInt("receiveId", receiveId)
                putString("bookPic", bookPic)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Applies the default immersion-bar setup for this fragment after the base class setup.
        ImmersionBar.with(this)
            .init()
    }

    /**
     * Mutates and returns the same instance it is given; there is no copy. The video tap passes a
     * copy, so the AudioAlbumInfo held in infoTemp keeps the album's own id and title.
     */
    internal fun setBookIdToAppAlbumId(
        booksId: Int,
        bookName: String,
        appAlbum: AudioAlbumInfo
    ): AudioAlbumInfo {
        appAlbum.apply {
            appAlbumId = booksId
            albumTitle = bookName
        }
        return appAlbum
    }
}
