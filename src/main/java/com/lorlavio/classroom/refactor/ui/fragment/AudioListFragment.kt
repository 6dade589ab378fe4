/*
 * Shows a bottom-sheet list of the audio items in an AudioInfoBean, which is looked up by token in
 * AudioInfoRefStore. onViewCreated runs initView and then initData, and initData passes the token
 * to fetchData, which stores the bean and hands its list to renderAudioItems. Item taps and enable
 * toggles go through insertAudio and removeAudio. These change the bean's list in place, write the
 * flag through AudioInfoProvider and edit the AudioPlayerController queue. Sort and source changes
 * are passed to the host, which is cast to AudioPlayerActivity. A Player.Listener, registered only
 * between onStart and onStop, refreshes the rows when playback changes.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioBean
import com.lorlavio.classroom.audio.AudioInfoBean
import com.lorlavio.classroom.audio.AudioInfoProvider
import com.lorlavio.classroom.audio.AudioInfoRefStore
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.audio.EdificationSettingRefStore
import com.lorlavio.classroom.databinding.FragmentAudioListBinding
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setDrawableRight
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.ui.activity.AudioBatchManagerActivity
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.dlsitem.AudioDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.EmptyFooterDslItem
import com.lorlavio.classroom.refactor.ui.popup.ChangeAudioFromPop
import com.lorlavio.classroom.refactor.ui.popup.CommonConfirmPop
import com.lorlavio.classroom.utils.ImageLoader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 播放音频列表
 */
class AudioListFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * Packs every value into the arguments bundle. The keys must match the strings that
         * initView and initData read back.
         */
        fun newInstance(
            audioInfoBeanToken: String,
            settingCacheToken: String,
            form: String,
            showPage: Boolean,
            bookName: String,
            bookCover: String,
            pageName: String
        ) = AudioListFragment().apply {
            // A null changeType makes the bundle fall back to THIS_BOOK.name, so showPage=false
            // always stores the whole-book type rather than an empty value.
            val changeType = if (showPage) {
                AudioPlayerActivity.ChangeType.THIS_PAGE
            } else {
                null
            }
            arguments = bundleOf(
                "audio_token" to audioInfoBeanToken,
                "setting_token" to settingCacheToken,
                "audio_from" to form,
                "audio_show_type" to (changeType?.name ?: AudioPlayerActivity.ChangeType.THIS_BOOK.name),
                "audio_book_name" to bookName,
                "audio_book_cover" to bookCover,
                "audio_page_name" to pageName
            )
        }
    }

    /**
     * Assigned in onCreateView. The listener's posted callbacks and every other method read it, so
     * none of them may run before the view exists.
     */
    lateinit var mBinding: FragmentAudioListBinding//xml控件集合
    /**
     * Set by fetchData. removeAudio, insertAudio and the enable toggle change the isEnable flags
     * of its list elements in place.
     */
    var audioInfoBean: AudioInfoBean? = null
    /**
     * Index 0 is normal order and index 1 is reversed, which matches the isReverse mapping used in
     * setCurrentItem.
     */
    private val tabSort = listOf("正序", "倒序")
    /**
     * Holds the last non-empty token given to fetchData, and it is forwarded to the batch manager
     * screen.
     */
    private var token = ""
    private var bookName = ""
    private var bookCover = ""
    private var pageName = ""

    // 播放器监听器，用于UI与播放状态同步
    private val listener = object : Player.Listener {
        // The 100 ms post delays the full adapter refresh until the player has moved to the new
        // item, and then the list scrolls to the selected row.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // 切换播放项时更新UI，并自动滚动到当前播放项
            mBinding.container.postDelayed({
                mBinding.recyclerView.dslAdapter?.notifyDataSetChanged()
                scrollToSelected()
            }, 100)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // 播放状态变化时刷新当前项UI
            mBinding.container.postDelayed({
                mBinding.recyclerView.dslAdapter?.notifyDataSetChanged()
            }, 100)
        }
    }

    /** 创建根布局 */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_audio_list, container, false)
        return mBinding.root
    }

    /** 视图初始化入口 */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    //region ---------- 初始化 ----------

    /** 初始化：正倒序 / 音频切换 / 列表初始化 */
    private fun initView() {
        // 设置列表容器高度
        mBinding.llContent.setHeight(ScreenUtils.getScreenHeight() - resources.getDimensionPixelSize(R.dimen.dp_88))
        // 配置底部弹出行为
        dialog?.findViewById<View>(com.lxj.xpopup.R.id.design_bottom_sheet)?.let {
            // If the sheet view is not found, the elvis return skips the rest of initView, so the
            // tabs, click handlers and footer are never set up.
            BottomSheetBehavior.from(it).apply {
                isGestureInsetBottomIgnored = true
                // With fitToContents off, the Material behavior applies halfExpandedRatio and
                // expandedOffset, so the sheet opens at 73% of the parent height and expands only
                // up to dp_68 from the top.
                isFitToContents = false
                state = BottomSheetBehavior.STATE_HALF_EXPANDED
                skipCollapsed = false
                isDraggable = true
                expandedOffset = resources.getDimensionPixelSize(R.dimen.dp_68)
                halfExpandedRatio = 0.73f
            }
        } ?: return

        // 正倒序
        mBinding.tabLayout.apply {
            initial(tabSort, indicatorHeight = 6f)
            // The starting tab comes from the stored setting: isReverse == true selects tab 1, and
            // a false, missing or null setting selects tab 0.
            setCurrentItem(
                if (EdificationSettingRefStore.get(requireArguments().getString("setting_token") ?: "")?.isReverse == true) 1 else 0
            )
            configTabLayoutConfig {
                // Only a change the user makes to a different tab asks the activity to flip the
                // order, so the setCurrentItem call above does not trigger a reload.
                onSelectIndexChange = { fromIndex, selectIndexList, _, fromUser ->
                    if (fromUser && fromIndex != selectIndexList.first()) {
                        (requireActivity() as AudioPlayerActivity).changeAudioInfoBean(AudioPlayerActivity.ChangeType.EXCHANGE_SORT)
                    }
                }
            }
        }

        mBinding.llChangeFrom.click {
            // While the popup is open, the header shows the neutral label with an up arrow and
            // hides the cover. The dismiss callback restores the arrow and the label.
            mBinding.tvFrom.text = "音频来源"
            mBinding.tvFrom.setDrawableRight(
                R.drawable.ic_gray_up,
                resources.getDimensionPixelSize(R.dimen.dp_2)
            )
            mBinding.ivCover.makeGone()
            val pop = ChangeAudioFromPop(
                requireContext(),
                bookName,
                bookCover,
                pageName,
                audioInfoBean?.showPage ?: false
            )
            // The type is resolved as changeFrom if given, else THIS_PAGE when the bean shows a
            // page, else THIS_BOOK. The label is always refreshed, but the activity reloads only
            // when isChange is true.
            pop.onDismissListener = { isChange, changeFrom ->
                mBinding.tvFrom.setDrawableRight(
                    R.drawable.ic_gray_down,
                    pop.resources.getDimensionPixelSize(R.dimen.dp_2)
                )
                val type = changeFrom ?: (if (audioInfoBean?.showPage == true) {
                    AudioPlayerActivity.ChangeType.THIS_PAGE
                } else {
                    null
                }) ?: AudioPlayerActivity.ChangeType.THIS_BOOK
                initChangeFrom(type.name)
                if (isChange) {
                    (requireActivity() as AudioPlayerActivity).changeAudioInfoBean(type)
                }
            }
            pop.showT(atView = mBinding.tabLayout)
        }

        // Adds a blank footer whose height comes from dp_180, so the last rows can scroll up above
        // the bottom of the sheet.
        mBinding.recyclerView.appendFooter(EmptyFooterDslItem().apply { itemData = R.dimen.dp_180 })

        mBinding.ivBatch.click {
            jump(AudioBatchManagerActivity::class.java, Bundle().putString(token))
        }

    }

    /** 接收参数并驱动UI与切换逻辑；**/
    // region ---------- DATA ----------
    private fun initData() {
        val form = requireArguments().getString("audio_from") ?: ""
        val showType = requireArguments().getString("audio_show_type") ?: ""
        bookName = requireArguments().getString("audio_book_name") ?: ""
        bookCover = requireArguments().getString("audio_book_cover") ?: ""
        pageName = requireArguments().getString("audio_page_name") ?: ""
        // Only this source value shows the source switcher. For any other form the row stays in
        // its layout state and showType is ignored.
        if (form == "form_book_resources") {
            mBinding.llChangeFrom.makeVisible()
            initChangeFrom(showType)
        }
        fetchData(requireArguments().getString("audio_token"))
    }
    /** 接收音频列表数据并驱动列表展示 */
    fun fetchData(audioToken: String?, fastRefresh: Boolean = false) {
        // A null or empty token is ignored and the previous token is kept. If the store has no
        // bean for a valid token, the token is still updated but nothing is rendered.
        if (audioToken.isNullOrEmpty()) return
        token = audioToken
        AudioInfoRefStore.get(audioToken)?.let { audioInfoBean ->
            this.audioInfoBean = audioInfoBean
            renderAudioItems(audioInfoBean.refBusinessList, fastRefresh)
            mBinding.tvAudioNum.text = "（共${audioInfoBean.refBusinessList?.size}首）"
            scrollToSelected()
        }
    }

    /** 渲染音频列表（支持全量刷新与分页），使用 DSL 适配器更新；**/
    private fun renderAudioItems(items: List<AudioBean>?, fastRefresh: Boolean) {
        // A fast refresh rebuilds every row from scratch with fresh listeners and skips the paging
        // state below.
        if (fastRefresh) {
            mBinding.recyclerView.dslAdapter?.clearItems()
            (items.orEmpty()).forEach {
                mBinding.recyclerView.dslAdapter?.addLastItem(createAudioDslItem(it))
            }
            mBinding.recyclerView.dslAdapter?.notifyDataChanged()
            return
        }

        mBinding.recyclerView.run {
            // pageIndex and noLoadMore belong to the recycler view. On page 1 the old rows are
            // cleared before the update.
            if (pageIndex == 1) {
                dslAdapter?.clearItems()
                dslAdapter?.updateAllDataItem(FilterParams(notifyDiffDelay = 300))
            }
            dslAdapter?.updateData {
                // A page size of Int.MAX_VALUE makes the whole list one page. Page 1 gives an
                // offset of (1-1)*MAX = 0.
                updatePage = (pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = items
                // Existing AudioDslItem rows are reused and rebound, so their click and enable
                // listeners always point at this fragment's handlers.
                updateOrCreateItem = { oldItem, _, _ ->
                    updateOrCreateItemByClass(AudioDslItem::class.java, oldItem) {
                        bindAudioDslItem(this)
                    }
                }
                val lastMinCount = -1
                if (lastMinCount != -1) {
                    alwaysEnableLoadMore = lastMinCount < items.orEmpty().size
                }
            }
            // Any real list is shorter than Int.MAX_VALUE. For example, 12 items gives noLoadMore
            // = true, so the adapter is set to the no-more state.
            noLoadMore = items.orEmpty().size < Int.MAX_VALUE
            if (noLoadMore) {
                dslAdapter?.toLoadNoMore()
            } else {
                dslAdapter?.toLoadMoreEnd()
            }
            if (pageIndex == 1) {
                scrollToPosition(0)
            }
        }
    }
    //endregion

    //region ---------- 接口交互 ----------
    /** 构建单条音频 Item */
    private fun createAudioDslItem(audio: AudioBean) = AudioDslItem().apply {
        itemData = audio
        // Binds the listeners right away, because the fast-refresh path adds items directly
        // without the updateOrCreateItem hook.
        bindAudioDslItem(this)
    }

    /** 绑定音频项点击与启用事件；**/
    private fun bindAudioDslItem(item: AudioDslItem) {
        item.onClickListener = { itemBean ->
            // 点击音频项，播放或暂停
            when {
                !itemBean.isEnable -> {
                    CommonConfirmPop(
                        requireContext(),
                        "此音频已关闭，播放将跳过。是否开启并继续播放？",
                        "", "取消", "开启并播放",
                    ).apply {
                        rightListener = {
                            insertAudio(itemBean, true)
                        }
                    }.showT(true, true)
                }

                itemBean.isEnable && itemBean.isSelected && itemBean.isPlaying -> AudioPlayerController.pause(requireContext())
                itemBean.isEnable && itemBean.isSelected && itemBean.isPlaying.not() -> AudioPlayerController.play(requireContext())
                else -> AudioPlayerController.playByMediaId(requireContext(), itemBean.id.toString())
            }
        }
        // The branch depends on the item's current flag. A disabled item is enabled without
        // autoplay. Disabling the selected item needs at least two enabled items: with 3 enabled
        // it asks first, and with 1 it only shows a toast.
        item.onEnableListener = { audio ->
            if (audio.isEnable.not()) {
                insertAudio(audio, false)
                mBinding.recyclerView.dslAdapter?.notifyDataSetChanged()
            } else if (audio.isEnable && audio.isSelected) {//如果是当前播放音频需要询问,如果不是当前播放音频 则直接移除
                val hasEnableCount = audioInfoBean?.refBusinessList.orEmpty().count { it.isEnable }
                if (hasEnableCount > 1) {
                    CommonConfirmPop(
                        requireContext(),
                        "关闭当前音频并播放下一首？",
                        "", "取消", "确定",
                    ).apply {
                        rightListener = {
                            removeAudio(audio)
                        }
                    }.showT(true, true)
                } else {
                    toast("请至少保留一个音频开启")
                }
            } else {
                removeAudio(audio)
                mBinding.recyclerView.dslAdapter?.notifyDataSetChanged()
            }
        }
    }

    /** 移除音频并更新 enable 状态 */
    private fun removeAudio(audio: AudioBean) {
        // Under single-item loop, the player moves to the next item before the selected one is
        // removed from the queue.
        if (AudioPlayerController.playMode() == AudioPlayerController.PlayMode.LOOP_ONE && audio.isSelected) {//单曲循环强制切换播放器
            AudioPlayerController.next(requireContext())
        }
        // The flag is set on the last list element with the same id, which may be a different
        // instance from the one that was tapped.
        audioInfoBean?.refBusinessList?.findLast { it.id == audio.id }?.isEnable = false
        // A missing cache key is passed as an empty string and a null id as 0.
        AudioInfoProvider.setAudioEnable(audioInfoBean?.cacheAudioKey ?: "", audio.id ?: 0, false)
        AudioPlayerController.removeByMediaId(requireContext(), audio.id.toString())
    }

    /** 插入音频并更新 enable 状态，可指定是否自动播放 */
    private fun insertAudio(audio: AudioBean, isAutoPlay: Boolean) {
        audioInfoBean?.refBusinessList?.findLast { it.id == audio.id }?.isEnable = true
        AudioInfoProvider.setAudioEnable(audioInfoBean?.cacheAudioKey ?: "", audio.id ?: 0, true)
        // The position is computed after the flag is set, so the item counts itself. For example,
        // in [A on, B off, C on], enabling B gives the enabled list [A, B, C] and index 1.
        val index = audioInfoBean?.refBusinessList.orEmpty().filter { it.isEnable }.indexOf(audio)
        AudioPlayerController.insertAudioAt(requireContext(), index, audio, isAutoPlay)
    }

    /** 更新“音频来源”展示状态（页内/整本）和封面选择 */
    private fun initChangeFrom(changeType: String?) {
        // Any value other than the THIS_PAGE name, including an empty string, shows the whole-book
        // label and loads the cover with rounded corners.
        if (changeType == AudioPlayerActivity.ChangeType.THIS_PAGE.name) {
            mBinding.tvFrom.text = "本页音频"
            mBinding.ivCover.makeGone()
        } else {
            mBinding.tvFrom.text = "全册音频"
            ImageLoader.loadRadius(
                requireContext(),
                bookCover,
                mBinding.ivCover,
                resources.getDimensionPixelSize(R.dimen.dp_2),
                R.mipmap.ic_default_text
            )
            mBinding.ivCover.makeVisible()
        }
    }

    /** 滚动到当前播放项 */
    fun scrollToSelected() {
        // Scrolls to the first selected item, or to position 0 when none is selected or the list
        // is null.
        audioInfoBean?.run {
            mBinding.recyclerView.scrollToPosition(
                refBusinessList?.indexOfFirst {
                    it.isSelected
                }?.takeIf {
                    it != -1
                } ?: 0
            )
        }
    }
    //endregion

    //region ---------- 生命周期 ----------
    /** 注册播放器监听 */
    override fun onStart() {
        super.onStart()
        // The listener lives only from onStart to onStop, so player events are not handled while
        // the dialog is stopped.
        AudioPlayerController.addListener(requireContext(), listener)
    }

    /** 移除播放器监听 */
    override fun onStop() {
        AudioPlayerController.removeListener(listener)
        super.onStop()
    }
    //endregion

}
