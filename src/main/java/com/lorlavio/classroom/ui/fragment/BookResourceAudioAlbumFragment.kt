/*
 * Shows one audio album inside the book resource navigation: its cover, title, total duration, a
 * one-line introduction and a list of tracks. The view model loads the album in initData. It loads
 * it again when the event bus asks for a resource refresh or the shared tab model reports a
 * selection. Each result goes through the albumInfo observer into setData, which fills
 * currentDatas and the adapter. Player state broadcasts then move the selected and playing marks
 * within currentDatas, but only when this page's position matches the index last sent on
 * "audio_update_index".
 */
package com.lorlavio.classroom.ui.fragment

import android.annotation.SuppressLint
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
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.databinding.FragmentBookResourceAudioAlbumBinding
import com.lorlavio.classroom.popup.CommonContentPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.toStudyTimeText
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.PlayResourceBackStatusManager
import com.lorlavio.classroom.viewmodel.BookResourceAudioClickActionViewModel
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.UpdateAudioViewModel
import com.lorlavio.classroom.ui.dslitem.BookResourceAudioAlbumDslItem
import com.jeremyliao.liveeventbus.LiveEventBus

//资源导航-音频专辑-Fragment
class BookResourceAudioAlbumFragment : BaseFragment<FragmentBookResourceAudioAlbumBinding>() {
    /**
     * Business id of the album, read from the arguments in initView and passed to every load and
     * jump.
     */
    var businessId: Int = 0
    private var bookPic: String? = null
    /**
     * Position of this page among its sibling pages, read from the "position" argument and
     * compared with currentSelectIndex.
     */
    private var currentIndex = 0
    /**
     * Last index received on "audio_update_index"; player updates apply only while it equals
     * currentIndex.
     */
    private var currentSelectIndex = 0
    private var inCodesContentsId: Int = 0
    private val viewModel: BookResourcesViewModel by viewModels()
    /**
     * Track list backing the adapter; setData clears and refills it, and the player observer flips
     * isSelect and isPlaying on its items in place.
     */
    private var currentDatas = arrayListOf<AudioAlbum>()
    private var map = HashMap<Int, ArrayList<AudioAlbum>>()

    // 共享 ViewModel：用于接收点击事件，将点击的内容存到这
    private val jumpActionViewModel: BookResourceAudioClickActionViewModel by activityViewModels()
    private val updateModel: UpdateAudioViewModel by activityViewModels()
    private var entryTime: Long = 0L
    /**
     * Set after the albumInfo observer runs setData and cleared by showEmpty; the player observer
     * ignores state while it is false.
     */
    private var isDataReady = false    // 数据是否加载完成

    companion object {
        /**
         * Packs the three values into arguments so the fragment can be recreated; initView reads
         * them back under the same keys.
         */
        fun newInstance(
            businessId: Int,
            bookPic: String,
            position: Int
        ): BookResourceAudioAlbumFragment {
            val fragment = BookResourceAudioAlbumFragment()
            val bundle = Bundle()
            bundle.putInt("businessId", businessId)
            bundle.putString("bookPic", bookPic)
            bundle.putInt("position", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            businessId = it.getInt("businessId")
            bookPic = it.getString("bookPic")
            currentIndex = it.getInt("position")
        }

        //适配应用内小白条
        binding.rvAlbum.setPadding(
            binding.rvAlbum.paddingLeft,
            binding.rvAlbum.paddingTop,
            binding.rvAlbum.paddingRight,
            binding.rvAlbum.paddingBottom + AppSystemUtils.getNavigationBarHeight(requireActivity())
        )

        // Empty-state item the adapter shows when setAdapterStatus runs with no items.
        binding.rvAlbum.dslAdapter.setDslAdapterStatusItem(
            EmptyDataItem(
                "暂无音频~", R.mipmap.ic_empty_course
            )
        )

        entryTime = System.currentTimeMillis()
    }

    override fun bindListener() {
        // Plays the whole album by passing the first track's material path and id to the shared
        // action callback; does nothing when the list is empty or no callback is set.
        binding.llTop.click {
            if (currentDatas.isNotEmpty()) {
                jumpActionViewModel.bookResourceMaterialAction?.invoke(
                    businessId,
                    26,
                    3,
                    currentDatas.first().materialPath ?: "",
                    currentDatas.first().id ?: 0,
                    "",
                    "BookResourceAudioAlbumFragment",
                    "",
                )
            }
        }
    }

    /**
     * 获取专辑
     */
    override fun initData() {
        super.initData()
        viewModel.getAlbumData(businessId, 26, 3)
    }

    override fun initObserver() {
        // Only records which page index is current, so a later player update can tell whether it
        // belongs to this page.
        LiveEventBus.get("audio_update_index", Int::class.java).observe(this) {
            currentSelectIndex = it
            LogUtils.e("currentSelectIndex----------------------->$currentSelectIndex")
        }

        LiveEventBus.get(
            "update_resource_child_fragment",
            String::class.java
        ).observe(this) {
            LogUtils.e("BookResourceAudioAlbumFragment----------------------->")
            // Reloads with the fragment's own businessId; the event payload is ignored.
            viewModel.getAlbumData(businessId, 26, 3)
        }

        updateModel.selectedTab.observe(this) { id ->
            LogUtils.e("id------------BookResourceAudioAlbumFragment----------->$id")
            // The pair's first value gates the reload, and its second value is used as the
            // business id instead of the stored businessId.
            if (id.first)
                viewModel.getAlbumData(id.second, 26, 3)
        }
        //资源导航栏专辑数据
        viewModel.albumInfo.observe(this) {
            // A null album switches the screen to the empty layout instead of calling setData.
            if (it == null) {
                showEmpty()
                return@observe
            }
            inCodesContentsId = it.id ?: 0
            setData(it)
            isDataReady = true
        }

        //资源导航播放器状态
        PlayResourceBackStatusManager.state.observe(this) { playerState ->
            if(!isDataReady) return@observe
            LogUtils.e("isPlaying=================${playerState.isPlaying}")
            // Pages whose position differs from the selected index skip the update, so only the
            // visible album tracks playback.
            if (currentSelectIndex == currentIndex) {
                LogUtils.e("currentIndex=================$currentIndex")
                LogUtils.e("currentItem=================$currentSelectIndex")
                // Clears the old selection first so at most one track is marked. A position
                // outside the list still clears it but marks nothing.
                currentDatas.find { it.isSelect }?.isSelect = false
                currentDatas.getOrNull(playerState.position)?.apply {
                    isSelect = true
                    isPlaying = playerState.isPlaying
                    binding.rvAlbum.dslAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 设置更多可点击
     */
    private fun setClickableExpandText(displayText: String, originalText: String) {
        val spannable = SpannableString(displayText)
        // The last three characters are exactly "更多>", so only they are clickable; the "..."
        // before them is not.
        val startIndex = displayText.length - 3 // "更多>" 的起始位置
        val endIndex = displayText.length
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Tapping "更多>" shows the full untruncated introduction in a popup.
                CommonContentPop(requireActivity(), originalText).showT(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FFA8A8A8")
                ds.isUnderlineText = false
                ds.textSize = dp2px(12f).toFloat()
            }
        }
        spannable.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvIntroduction.text = spannable
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        binding.tvIntroduction.movementMethod = LinkMovementMethod.getInstance()
        binding.tvIntroduction.setTextIsSelectable(false)
    }

    /**
     * 检查是否需要显示"展开"
     */
    private fun needShowExpand(textView: AppCompatTextView, fullText: String): Boolean {
        // Text longer than what fits on one line, after room is kept for "...更多>", needs the
        // expand link.
        val maxMainTextLength = getMaxMainTextLength(textView, fullText)
        return fullText.length > maxMainTextLength
    }

    /**
     * 处理文本显示
     */
    private fun handleTextDisplay1(originalText: String) {
        if (needShowExpand(binding.tvIntroduction, originalText)) {
            // Recomputes the same cut point measured in needShowExpand.
            val maxMainTextLength = getMaxMainTextLength(binding.tvIntroduction, originalText)
            val mainText = originalText.substring(0, maxMainTextLength)
            setClickableExpandText("$mainText...更多>", originalText)
        } else {
            binding.tvIntroduction.text = originalText
        }
    }

    /**
     * 计算最大主文本长度
     */
    private fun getMaxMainTextLength(textView: AppCompatTextView, fullText: String): Int {
        // 获取可用宽度
        val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight
        // An unmeasured view (width 0) returns Int.MAX_VALUE, so needShowExpand is false and the
        // full text is shown unchanged.
        if (availableWidth <= 0) {
            return Integer.MAX_VALUE
        }

        // 预留"...更多>"的空间
        val expandText = "...更多>"
        val expandTextWidth = textView.paint.measureText(expandText)
        val mainTextWidth = availableWidth - expandTextWidth

        // If "...更多>" alone fills the width, the cut point is 0 and only the suffix is shown.
        if (mainTextWidth <= 0) {
            return 0
        }

        // 创建StaticLayout来获取行信息
        val staticLayout = StaticLayout.Builder.obtain(
            fullText, 0, fullText.length, textView.paint, mainTextWidth.toInt()
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        // 获取前maxLines行的最后一个字符位置
        val lineCount = staticLayout.lineCount
        // Only the first line is kept. For example, with a usable width of 300px and a suffix 60px
        // wide, the text is wrapped at 240px; if the first line ends after character 20, the
        // result is 20.
        val maxLines = 1
        var lastCharIndex = 0
        for (i in 0 until (maxLines.coerceAtMost(lineCount))) {
            lastCharIndex = staticLayout.getLineEnd(i)
        }

        // Ensures the cut index never exceeds the text length, so substring in handleTextDisplay1
        // stays in range.
        return lastCharIndex.coerceAtMost(fullText.length)
    }

    private fun setData(
        info: AudioAlbumInfo,
    ) {
        // A null track list is treated as empty.
        val dataList = info.refBusinessList ?: mutableListOf()
        currentDatas.clear()
        binding.csContent.makeVisible()
        binding.csEmpty.makeGone()
        // 显示音频专辑信息
        binding.tvAlbumName.text = info.albumTitle
        // Shows the raw remark at once; handleAudioIntroductionDisplay replaces it after layout
        // with the truncated version.
        binding.tvIntroduction.text = info.albumRemark
        binding.tvDurationTitle.text = (info.materialDurations?:0).toStudyTimeText()
        ImageLoader.loadRadius(
            requireActivity(),
            info.albumCover,
            binding.imgAlbumCover,
            12f,
            R.mipmap.ic_album_default
        )
        // With no tracks, the play-all bar is hidden and the adapter is emptied so its status item
        // shows "暂无音频~".
        if (dataList.isEmpty()) {
            isDataReady = false
            binding.llTop.makeGone()
            binding.rvAlbum.clearItems()
            binding.rvAlbum.setAdapterStatus()
        } else {
            currentDatas.addAll(dataList)
            binding.llTop.makeVisible()
            binding.tvAll.text = "播放全部（${dataList.size}）"
            // On the first page the old items are removed before new ones are added.
            if (binding.rvAlbum.pageIndex == 1) {
                binding.rvAlbum.dslAdapter.clearItems()
                binding.rvAlbum.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            binding.rvAlbum.dslAdapter.updateData {
                // The page size is Int.MAX_VALUE, so the whole list is treated as a single page
                // starting at 0 when pageIndex is 1.
                updatePage = (binding.rvAlbum.pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = currentDatas
                // Reuses an existing BookResourceAudioAlbumDslItem when the old item has that
                // class, and otherwise creates one.
                updateOrCreateItem = { oldItem, _, _ ->
                    updateOrCreateItemByClass(BookResourceAudioAlbumDslItem::class.java, oldItem) {
                        audioClickActionListener = { data, position ->
                            if (data.isLock == false) {
                                // currentDatas holds the same objects as refBusinessList, so
                                // moving isSelect here also updates the list the player observer
                                // reads.
                                info.refBusinessList?.find { it.isSelect }?.isSelect = false
                                info.refBusinessList?.get(position)?.isSelect = true
                                binding.rvAlbum.dslAdapter.notifyItemChanged(position)
                                jump(AudioPlayerActivity::class.java, Bundle().apply {
                                    putId(businessId)
                                    putIntTyped(26)
                                    putInt("IN_AUDIO_ID", data.id ?: 0)
                                    putTyped("form_book_album")
                                })
                            } else {
                                // Locked tracks are handled by the parent only when it is a
                                // BookResourceDetailFragment; under any other parent the tap does
                                // nothing.
                                val parentFragment = this@BookResourceAudioAlbumFragment.parentFragment
                                if (parentFragment is BookResourceDetailFragment) {
                                    parentFragment.handleLockedContentClick()
                                }
                            }
                        }
                    }
                }
            }

            binding.rvAlbum.apply {
                // Any list shorter than Int.MAX_VALUE sets noLoadMore, so the adapter shows its
                // no-more footer.
                noLoadMore = currentDatas.size < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }

                if (pageIndex == 1) {
                    scrollToPosition(0)
                }
            }
        }
        // Runs in both the empty and non-empty branches, with a null remark treated as "".
        handleAudioIntroductionDisplay(info.albumRemark ?: "")
    }

    /**
     * 显示音频专辑简介
     */
    private fun handleAudioIntroductionDisplay(albumRemark: String) {
        // Waits for the next layout pass so tvIntroduction has a measured width before truncating.
        // The listener removes itself, so each setData call truncates once.
        binding.tvIntroduction.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @SuppressLint("SetTextI18n")
            override fun onGlobalLayout() {
                // 移除监听器，避免重复调用
                binding.tvIntroduction.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 处理文本显示
                val originalText = albumRemark
                handleTextDisplay1(originalText)
            }
        })
    }

    /**
     * 没有专辑数据
     */
    private fun showEmpty() {
        // Resets the selection state so player updates are ignored until data arrives again.
        isDataReady = false
        currentDatas.clear()
        binding.csContent.makeGone()
        binding.csEmpty.makeVisible()
        binding.rvAlbum.clearItems()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookResourceAudioAlbumBinding {
        // Inflates without the container argument, so the root view is not attached to a parent
        // and gets no parent layout params at inflation.
        return FragmentBookResourceAudioAlbumBinding.inflate(layoutInflater)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
