/*
 * Shows timed subtitle lines for an audio player in a RecyclerView inside a NestedScrollView,
 * hidden behind a purchase mask when the subtitle rights are unavailable. setCanSubtitles stores
 * the rights and renders the mask either at once or later in initView. initAudioSubtitlesAsync
 * clears the list, parses the text off the main thread, precomputes each line's start time, then
 * startAutoAppendAllBatches appends lines three at a time, pausing about a frame plus 80 ms
 * between batches. updatePlayIndex, fed the playback time, moves the highlight to the line that
 * has started and scrollToCenter centres it unless the user is pressing. initAudioSubtitlesAsync
 * needs the view to exist, since it uses mBinding and viewLifecycleOwner.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Looper
import android.view.Choreographer
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslLoadMoreItem
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.google.android.flexbox.JustifyContent
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.FragmentAudioSubtitlesBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.ReadStatus
import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemReciteDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.AudioPlayerViewModel
import com.lorlavio.classroom.refactor.utils.PoemParser
import com.lorlavio.classroom.refactor.utils.PoemParser.parseOriginTextAuto
import com.lorlavio.classroom.refactor.utils.PoemParser.parseTimeToMsHms
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.math.min

class AudioSubtitlesFragment :
    BaseFragment<FragmentAudioSubtitlesBinding, AudioPlayerViewModel>() {

    companion object {
        fun newInstance(): AudioSubtitlesFragment = AudioSubtitlesFragment()
    }

    private var initJob: Job? = null
    private var autoLoadJob: Job? = null
    /**
     * Full parsed list; loadedCount counts how many of its lines have already been handed to the
     * adapter, and each batch starts there.
     */
    private var allLines: List<LineResult> = emptyList()
    private var loadedCount = 0
    private val batchSize = 3
    /**
     * Set from the parsed lines and copied onto every subtitle item as it is created.
     */
    var wordsGravity = JustifyContent.CENTER
    /**
     * Index of the highlighted line, reset to 0 on each init to match the first line being marked
     * read during parsing.
     */
    private var lastCenterIndex = 0
    /**
     * Start time in ms per line, in the same order as allLines; while null, updatePlayIndex does
     * nothing.
     */
    private var linePlayTimes: List<Long>? = null

    /**
     * While true, scrollToCenter still records the new index but skips the scroll.
     */
    @Volatile
    private var userPressing = false
    private var canSubtitlesSkuRights: SkuRights? = null

    /**
     * True while the 3 s release timer is pending; press changes arriving then are dropped.
     */
    @Volatile
    private var isDelaying = false

    override fun getLayoutId(): Int = R.layout.fragment_audio_subtitles

    override fun initView() {
        mBinding.recyclerView.itemAnimator = null
        mBinding.recyclerView.dslAdapter.dslLoadMoreItem.itemStateLayoutMap[DslLoadMoreItem.LOAD_MORE_NO_MORE] =
            R.layout.item_empty_footer
        // The first change sets userPressing; the next one starts a 3 s timer that clears it, so
        // auto-scroll resumes 3 s after the second change.
        mBinding.touchRoot.setOnPressChanged {
            if (!isDelaying) {
                if (userPressing) {
                    isDelaying = true
                    mBinding.touchRoot.postDelayed({
                        userPressing = false
                        isDelaying = false
                    }, 3000)
                } else {
                    userPressing = true
                }
            }
        }
        // Rights may arrive before the bindings exist; setCanSubtitles only stores them then, and
        // they are applied here.
        canSubtitlesSkuRights?.let {
            renderCanSubtitles(it)
        }
    }

    fun setCanSubtitles(subtitlesSkuRights: SkuRights) {
        canSubtitlesSkuRights = subtitlesSkuRights
        if (!isBindingReady()) return
        renderCanSubtitles(subtitlesSkuRights)
    }

    private fun renderCanSubtitles(subtitlesSkuRights: SkuRights) {
        // Available rights show the list and hide the mask; a null style hides both, with the list
        // kept invisible so it still takes its space.
        if (subtitlesSkuRights.checkAvailable()) {
            mBinding.nestedScrollView.visible()
            mBinding.csSkuMask.gone()
        } else {
            val style = VipRightsUiStyle.fromAvailable(subtitlesSkuRights.funcSkuData)
            if (style == null) {
                mBinding.csSkuMask.gone()
                mBinding.nestedScrollView.makeInVisible()
                return
            }
            mBinding.ivVipSku.setBackgroundResource(style.largeImage)
            mBinding.tvRightsDesc.apply {
                text = getString(
                    R.string.danmu_vip_sku_rights,
                    subtitlesSkuRights.funcSkuData?.displayName ?: "VIP"
                )
                setTextColor(context.getColor(style.textColor))
            }
            mBinding.tvOpenRights.apply {
                setText(
                    if (subtitlesSkuRights.isOtherRights()) {
                        R.string.open_rights
                    } else {
                        R.string.open_vip
                    }
                )
                setTextColor(context.getColor(style.textColor))
            }
            mBinding.llOpenRights.setBackgroundResource(style.actionBg)
            mBinding.nestedScrollView.makeInVisible()
            // Opens the purchase page, falling back to "memberCard" and the default card code when
            // the SKU data lacks them.
            mBinding.csSkuMask.click {
                VipCommodityActivity.jumpVipCommodity(
                    requireContext(),
                    subtitlesSkuRights.funcSkuData?.memberCardType ?: "memberCard",
                    subtitlesSkuRights.funcSkuData?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
                )
            }
            mBinding.csSkuMask.visible()
        }
    }

    fun initAudioSubtitlesAsync(subtitles: String?) {
        // Both jobs are cancelled so an earlier parse or batch loop cannot refill the list after
        // it is cleared.
        initJob?.cancel()
        autoLoadJob?.cancel()
        // 重置上次滚动到的位置
        lastCenterIndex = 0
        linePlayTimes = null
        mBinding.recyclerView.clearItems()

        // Blank input leaves the list empty and linePlayTimes null.
        if (subtitles.isNullOrBlank()) return
        initJob = viewLifecycleOwner.lifecycleScope.launch {
            allLines = withContext(Dispatchers.IO) {
                // Bridges the callback parser into the coroutine; resume is guarded by isActive
                // because the job may already be cancelled when the callback fires.
                suspendCancellableCoroutine<List<LineResult>> { continuation ->
                    subtitles.parseOriginTextAuto {
                        it.firstOrNull()?.words?.forEach { word ->
                            word.readState = ReadStatus.READ_COMPLETE
                        }
                        wordsGravity = PoemParser.calculateWordSecondLine(it, resources)
                        // 恢复协程并返回结果
                        if (continuation.isActive) {
                            continuation.resume(it) { _ ->
                            }
                        }
                    }
                }
            }
            // updatePlayIndex binary-searches these values, so it relies on them being ascending.
            linePlayTimes = withContext(Dispatchers.IO) {
                // 预计算每行开始时间（毫秒）
                allLines.map { it.time.parseTimeToMsHms() }
            }
            loadedCount = 0
            startAutoAppendAllBatches()
        }
    }

    private fun startAutoAppendAllBatches() {
        autoLoadJob?.cancel()
        autoLoadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Example with 7 lines: batches cover [0,3), [3,6) and [6,7), and loadedCount goes 3,
            // 6, 7 before the loop ends.
            while (loadedCount < allLines.size) {
                val start = loadedCount
                val end = min(start + batchSize, allLines.size)
                val nextBatch = allLines.subList(start, end)
                mBinding.recyclerView.dslAdapter.updateData {
                    // 开始索引
                    updatePage = start
                    // 每批数量
                    pageSize = batchSize
                    updateDataList = nextBatch
                    // Each slot reuses or creates an AncientPoemReciteDslItem, tagged for this
                    // mode and given the current gravity.
                    updateOrCreateItem = { oldItem, newData, _ ->
                        oldItem.updateOrCreateItemByClass(AncientPoemReciteDslItem::class.java) { item ->
                            item.itemTag = "AUDIO_SUBTITLES_MODE"
                            item.gravity = wordsGravity
                        }
                    }
                }
                // Shows the no-more footer, which initView mapped to item_empty_footer.
                mBinding.recyclerView.dslAdapter.toLoadNoMore()
                loadedCount = end
                // 等待下一帧，让 DiffUtil 的动画/更新稳定后再插入
                awaitNextFrame(mBinding.recyclerView)

            }

        }

    }

    fun updatePlayIndex(time: Long) {
        // Highlighting stops only when rights are known and unavailable; with no rights set it
        // proceeds.
        if (canSubtitlesSkuRights != null && canSubtitlesSkuRights?.checkAvailable() == false) {
            return
        }
        val times = linePlayTimes ?: return
        // Example with times [0, 2000, 5000]: 3000 gives 1, 9000 gives 2, and 0 finds nothing,
        // which becomes 0.
        val currentIndex = times.lastIndexLessThan(time)
        if (currentIndex != lastCenterIndex) {
            Logger.d(
                "updatePlayIndex ==> ",
                "时间戳：$time   上一个角标：$lastCenterIndex   角标：$currentIndex"
            )
            // Only lines already appended are in this list; if either index is past its end
            // nothing changes, and the same time is retried on a later call.
            val oldList =
                mBinding.recyclerView.dslAdapter.getDataList(true)
                    .mapNotNull { if (it.itemData is LineResult) it.itemData as LineResult else null }
            if (lastCenterIndex <= oldList.size - 1 && currentIndex <= oldList.size - 1) {
                // Read state is changed in place, then both rows are refreshed with the progress
                // payload rather than fully rebound.
                oldList[lastCenterIndex].words?.forEach { it.readState = ReadStatus.DEFAULT }
                oldList[currentIndex].words?.forEach { it.readState = ReadStatus.READ_COMPLETE }
                mBinding.recyclerView.dslAdapter.notifyItemChanged(
                    lastCenterIndex,
                    AncientPoemReciteDslItem.ANCIENT_POEM_REFRESH_PROGRESS
                )
                mBinding.recyclerView.dslAdapter.notifyItemChanged(
                    currentIndex,
                    AncientPoemReciteDslItem.ANCIENT_POEM_REFRESH_PROGRESS
                )
                // lastCenterIndex is updated inside the posted runnable, so calls made before it
                // runs still compare against the old index.
                scrollToCenter(currentIndex)

            }
        }
    }

    private fun scrollToCenter(targetIndex: Int) {
        val recyclerView = mBinding.recyclerView

        recyclerView.post {
            val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
            val child = lm.findViewByPosition(targetIndex)
            // If the row is not laid out yet, the list is moved to it and the centring is retried
            // on a later post.
            if (child == null) {
                recyclerView.scrollToPosition(targetIndex)
                recyclerView.post { scrollToCenter(targetIndex) }
                return@post
            }
            val scrollView = mBinding.nestedScrollView
            val svHeight = scrollView.height
            val childHeight = child.height
            // A zero height means layout has not finished; returning here leaves lastCenterIndex
            // unchanged.
            if (svHeight == 0 || childHeight == 0) return@post
            // Example: recycler top 50, child top 600, scroll view height 1000, row height 100, so
            // the row sits at 650, centreTarget is 450 and the scroll goes to y = 200, putting the
            // row at 450–550.
            val recyclerToScrollView = recyclerView.top
            val childTopInScrollView = recyclerToScrollView + child.top
            val centerTarget = (svHeight / 2) - (childHeight / 2)
            val deltaY = childTopInScrollView - centerTarget
            if (!userPressing) {
                scrollView.smoothScrollTo(0, deltaY)
            }
            lastCenterIndex = targetIndex
        }
    }

    /**
     * Binary search on an ascending list for the last index whose value is below t; with no match,
     * or an empty list, it returns 0.
     */
    private fun List<Long>.lastIndexLessThan(t: Long): Int {
        var lo = 0
        var hi = this.size - 1
        var ans = -1
        while (lo <= hi) {
            // ushr halves the sum as unsigned, so a sum past Int.MAX_VALUE still gives a correct
            // middle.
            val mid = (lo + hi) ushr 1
            if (this[mid] < t) {
                ans = mid;
                lo = mid + 1
            } else hi = mid - 1
        }
        return ans.coerceAtLeast(0)
    }

    /**
     * 等待下一帧渲染。
     * - 主线程优先用 Choreographer，非主线程退化到 View.post。
     * - 额外再延后 80ms，跳过 DiffUtil 的渲染抖动。
     */
    private suspend fun awaitNextFrame(anchor: View) = withContext(Dispatchers.Main.immediate) {
        // 下一帧
        suspendCancellableCoroutine<Unit> { k ->
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // The body runs on Dispatchers.Main.immediate, so this check sees the main thread
                // and the Choreographer branch is the usual path.
                anchor.post { if (k.isActive) k.resume(Unit) }
            } else {
                try {
                    Choreographer.getInstance()
                        .postFrameCallback { if (k.isActive) k.resume(Unit) }
                } catch (_: Throwable) {
                    // If the frame callback cannot be registered, a view post still resumes the
                    // coroutine.
                    anchor.post { if (k.isActive) k.resume(Unit) }
                }
            }
        }
        delay(80) // 再等 80ms 缓冲
    }

    /**
     * Cancels both jobs before the base class tears down the view they write to.
     */
    override fun onDestroyView() {
        autoLoadJob?.cancel()
        initJob?.cancel()
        super.onDestroyView()
    }

}
