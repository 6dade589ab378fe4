/*
 * Shows a poem as a list of lines, plays its original audio through the shared
 * GlobalExoPlayerManager, and marks words as read while the audio advances. initData parses the
 * passed poem into originalLines, fills the adapter with the same LineResult objects, and starts
 * playback. When the player reports readiness, buildLinePlayTimes gives each line a time span and
 * buildWordPlayTimes splits each span among that line's words. Each progress tick then goes
 * through syncReadState, which marks words in the current line, refreshes that row and centres it
 * in the nested scroll view. bindListener keeps the shared player running while the page is
 * stopped, and onDestroy restores that behaviour.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityAncientPoemAutoReadBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getParcelable
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.AncientPoemAudioMediaBean
import com.lorlavio.classroom.refactor.entity.AncientPoemDetailBean
import com.lorlavio.classroom.refactor.entity.LinePlayTime
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.ReadStatus
import com.lorlavio.classroom.refactor.entity.WordPlayTime
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemReciteDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.GlobalExoPlayerManager
import com.lorlavio.classroom.refactor.utils.PoemParser
import com.lorlavio.classroom.refactor.utils.PoemParser.parseOriginText
import com.lorlavio.classroom.utils.ImageLoader

/**
 * 古诗沉浸式朗读功能页面
 */
class AncientPoemImmerseReadActivity :
    BaseActivity<ActivityAncientPoemAutoReadBinding, AncientPoemReciteViewModel>() {

    /**
     * Assigned in onReady, with one entry per element of originalLines at the same index.
     */
    private lateinit var linePlayTimes: List<LinePlayTime>
    /**
     * Holds the same objects that are passed to the adapter, so readState changes made through
     * this list appear in the rows after a refresh.
     */
    private val originalLines = mutableListOf<LineResult>()
    /**
     * Index of the line last centred, or -1 before any line has been centred; it keeps scrolling
     * from repeating on every progress tick.
     */
    private var lastCenterIndex = -1

    /**
     * Keyed by line index; each value lines up one to one with that line's words.
     */
    private val wordPlayTimeMap = mutableMapOf<Int, List<WordPlayTime>>()

    private val playbackListener = object : GlobalExoPlayerManager.PlaybackListener {
        override fun onPlay() {
            mBinding.lottieView.playAnimation()
        }

        override fun onPause() {
            mBinding.lottieView.pauseAnimation()
        }

        // Rebuilds both timelines from the real duration, because the last line's end comes from
        // the duration.
        override fun onReady(durationMs: Long) {
            if (originalLines.isEmpty()) {
                return
            }
            linePlayTimes = buildLinePlayTimes(durationMs)
            Logger.i("AncientPoemImmerseRead", "时间轴 : ${linePlayTimes}")
            // Cleared first so entries from an earlier readiness report do not remain.
            wordPlayTimeMap.clear()
            originalLines.forEachIndexed { index, line ->
                wordPlayTimeMap[index] = buildWordPlayTimes(line, linePlayTimes[index])
            }
        }

        override fun onProgress(positionMs: Long, durationMs: Long) {
            syncReadState(positionMs)
        }

        override fun onError(message: String?) {
            Logger.e("AncientPoemImmerseRead", "播放出错 message: $message")
            mBinding.lottieView.pauseAnimation()
        }
    }

    /** 传递过来的古诗对象 */
    private fun getFollowData(): AncientPoemDetailBean? {
        // Returns null when no poem was passed, and in that case initData does nothing.
        return intent?.extras?.getParcelable()
    }

    override fun getLayoutId() = R.layout.activity_ancient_poem_auto_read

    override fun isImmerse() = true

    override fun isTransparentNavigationBar() = true

    override fun initData() {
        val bean = getFollowData()
        if (bean != null) {
            mBinding.apply {
                val backgroundUrl = bean.backgroundUrl
                if (backgroundUrl.isNullOrEmpty().not()) {
                    ImageLoader.load(this@AncientPoemImmerseReadActivity, backgroundUrl!!, ivContentBg)
                }
                // The parsed lines arrive in this callback; the list, the adapter and the later
                // timelines all use them.
                bean.parseOriginText { originalList ->
                    originalLines.clear()
                    originalLines.addAll(originalList)
                    // Computed once from all the lines and applied to every row.
                    val gravity = PoemParser.calculateWordSecondLine(originalList, resources)
                    val xRecyclerView = rvContent
                    if (xRecyclerView.pageIndex == 1) {
                        xRecyclerView.dslAdapter.clearItems()
                        xRecyclerView.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                    }
                    xRecyclerView.dslAdapter.updateData {
                        // With pageSize at Int.MAX_VALUE the whole poem is one page, and on the
                        // first page updatePage is 0.
                        updatePage = (xRecyclerView.pageIndex - 1) * Int.MAX_VALUE
                        pageSize = Int.MAX_VALUE
                        updateDataList = originalList
                        updateOrCreateItem = { oldItem, _, _ ->
                            updateOrCreateItemByClass(AncientPoemReciteDslItem::class.java, oldItem) {
                                val item = this as AncientPoemReciteDslItem
                                item.itemTag = "AUTO_READ_MODE"
                                item.gravity = gravity
                            }
                        }
                    }
                    // In practice the list is smaller than Int.MAX_VALUE, so this is true and the
                    // no-more footer is shown.
                    xRecyclerView.noLoadMore = originalList.size < Int.MAX_VALUE
                    if (xRecyclerView.noLoadMore) {
                        xRecyclerView.dslAdapter.toLoadNoMore()
                    } else {
                        xRecyclerView.dslAdapter.toLoadMoreEnd()
                    }
                    if (xRecyclerView.pageIndex == 1) {
                        xRecyclerView.scrollToPosition(0)
                    }
                }

                val audioUrl: AncientPoemAudioMediaBean? = bean.originalAudioMedia
                // Passes restart as true on entry, while the play button passes the default false.
                startAutoPlay(audioUrl?.materialOriginUrl, true)
            }
        }
    }

    override fun bindListener() {
        // 离开页面或切到后台时不暂停播放
        GlobalExoPlayerManager.pauseOnLifecycle = false
        GlobalExoPlayerManager.pauseOnStop = false
        // Called after the two flags are set, so init runs with the no-pause settings.
        GlobalExoPlayerManager.init(lifecycle)
        GlobalExoPlayerManager.addListener(playbackListener)
        mBinding.apply {
            lottieView.setAnimation("lottie/audio_play_animation_white.json")
            llExit.click {
                onBackPressed()
            }

            // Acts as a toggle: it pauses while playing and otherwise starts the same audio again.
            llPlay.click {
                if (GlobalExoPlayerManager.isPlaying()) {
                    GlobalExoPlayerManager.pause()
                } else {
                    startAutoPlay(getFollowData()?.originalAudioMedia?.materialOriginUrl)
                }
            }
        }
    }

    //播放原文音频
    private fun startAutoPlay(url: String?, restart: Boolean = false) {
        if (url.isNullOrBlank()) {
            return
        }
        GlobalExoPlayerManager.play(url, restart, 1)
    }

    private fun syncReadState(currentTime: Long) {
        if (linePlayTimes.isEmpty()) {
            return
        }
        //回到开头时重置为默认样式
        if (currentTime < 200) {
            for (line in originalLines) {
                for (word in line.words) {
                    word.readState = ReadStatus.DEFAULT
                }
            }
            //刷新列表
            mBinding.rvContent.dslAdapter.notifyDataChanged()
        }

        var targetLineIndex = -1
        // Spans are half-open, start inclusive and end exclusive, and the first match wins; a
        // position in a gap or past the last end leaves -1, and the method returns with nothing
        // changed.
        for (i in linePlayTimes.indices) {
            val playTime = linePlayTimes[i]
            if (currentTime >= playTime.startTime && currentTime < playTime.endTime) {
                targetLineIndex = i
                break
            }
        }
        if (targetLineIndex == -1) return
        val targetLine: LineResult = originalLines[targetLineIndex]
        val wordPlayTimes: List<WordPlayTime> = wordPlayTimeMap[targetLineIndex] ?: return

        targetLine.words.forEachIndexed { index, word ->
            val wordTime = wordPlayTimes[index]
            // Passed words and the word being spoken both become READ_COMPLETE, so a word is
            // marked once the position reaches its start. For example, with a line spanning
            // 1000–4000 ms and 3 words, at 2500 ms words 0 and 1 are complete and word 2 stays
            // DEFAULT.
            word.readState = when {
                currentTime > wordTime.endTime -> {
                    ReadStatus.READ_COMPLETE
                }

                currentTime <= wordTime.endTime && currentTime >= wordTime.startTime -> {
                    ReadStatus.READ_COMPLETE
                }

                else -> {
                    ReadStatus.DEFAULT
                }
            }
        }
        //局部刷新
        mBinding.rvContent.dslAdapter.notifyItemChanged(
            targetLineIndex,
            AncientPoemReciteDslItem.ANCIENT_POEM_REFRESH_PROGRESS
        )
        // 自动滚动到当前行中间
        scrollToCenter(targetLineIndex)
    }

    /** 滚动到中间 */
    private fun scrollToCenter(targetIndex: Int) {
        // Only a change of line causes a scroll.
        if (targetIndex == lastCenterIndex) {
            return
        }
        val recyclerView = mBinding.rvContent
        val scrollview = mBinding.nsContent
        // Posted so that pending layout finishes before views are measured.
        recyclerView.post {
            val llm = recyclerView.layoutManager as? LinearLayoutManager ?: return@post
            // 获取目标行的View
            val targetView = llm.findViewByPosition(targetIndex)
            // The row is not laid out yet, so the list scrolls to it and the check runs again on a
            // later frame; lastCenterIndex changes only after a successful scroll.
            if (targetView == null) {
                // 滚动到目标行，等待布局完成
                recyclerView.scrollToPosition(targetIndex)
                recyclerView.post { scrollToCenter(targetIndex) }
                return@post
            }

            // 获取View和容器高度
            val scrollViewHeight = scrollview.height
            val targetViewHeight = targetView.height
            // Zero heights mean the views are not measured yet; returning without setting
            // lastCenterIndex lets the next tick try again.
            if (scrollViewHeight == 0 || targetViewHeight == 0) return@post

            // Puts the row's middle at the scroll view's middle. For example, with a list top of
            // 100, a row top of 800, a scroll view height of 1000 and a row height of 120, the
            // result is 100+800-(500-60) = 460.
            val scroll =
                recyclerView.top + targetView.top - (scrollViewHeight / 2 - targetViewHeight / 2)
            scrollview.smoothScrollTo(0, scroll)
            lastCenterIndex = targetIndex
        }
    }

    /** 解析时间字符串，先按 时:分:秒，不足三段再按 分:秒.毫秒 */
    private fun parseTimeToMsHms(time: String): Long {
        // For example, "00:01:05" splits into three parts and gives (0+60+5)*1000 = 65000.
        // "01:05.300" gives only two parts at first, is split again into 01, 05 and 300, and gives
        // 60000+5000+300 = 65300.
        var parts = time.split(":")
        var isMsHms = false
        if (parts.size < 3) {
            parts = time.split(":", ".")
            isMsHms = true
        }
        // Text that still has fewer than three parts gives 0, and so does a part that is not a
        // number.
        if (parts.size < 3) {
            Log.e("parseTimeToMsHms", "Invalid time format: $time parts=$parts")
            return 0
        }
        return try {
            val h = parts[0].toLong()
            val m = parts[1].toLong()
            val s = parts[2].toLong()
            if (isMsHms) {
                (h * 60 * 1000 + m * 1000 + s)
            } else {
                (h * 3600 + m * 60 + s) * 1000
            }
        } catch (e: Exception) {
            Log.e("parseTimeToMsHms", "Error parsing time: $time", e)
            0
        }
    }

    //构建每行的播放时间轴
    fun buildLinePlayTimes(audioDuration: Long): List<LinePlayTime> {
        if (originalLines.isEmpty()) {
            return emptyList()
        }
        val result = mutableListOf<LinePlayTime>()
        var lastEndTime = 0L
        originalLines.forEachIndexed { index, line ->
            val start = parseTimeToMsHms(line.time)
            // A line ends where the next line starts; when the next line has no time text, the
            // line after it is used if one exists. The last line ends at the audio duration.
            val end = if (index < originalLines.size - 1) {
                var endStr = originalLines[index + 1].time
                if (endStr == "" && index + 1 < originalLines.size - 1) {
                    endStr = originalLines[index + 2].time
                }
                parseTimeToMsHms(endStr)
            } else {
                audioDuration
            }
            // 有作者行时，首行与作者行按字数比例分配首行的时间段
            val authorLine: LineResult? = originalLines.find { it.isAuthor }
            if (index == 0 && authorLine != null) {
                // Splits line 0's span between line 0 and the author line by character count. With
                // a 6000 ms span, 5 words and an author string of 3 characters, the divisor is
                // 5+3-1=7, giving 6000/7*5 = 857*5 = 4285 ms. Integer division happens before the
                // multiply, so the result rounds down.
                val boundEndTime =
                    start + (end - start) / (line.words.size + authorLine.words.first().character.length - 1) * line.words.size
                result.add(LinePlayTime(start, boundEndTime))
                lastEndTime = boundEndTime  // 用于下一行的计算
            } else if (index == 1 && authorLine != null) {
                result.add(LinePlayTime(lastEndTime, end))
            } else {
                result.add(LinePlayTime(start, end))
            }
        }
        return result
    }

    //构建每个字的播放时间轴
    fun buildWordPlayTimes(line: LineResult, lineTime: LinePlayTime): List<WordPlayTime> {
        // The span is split evenly, and the remainder from integer division goes to the last word.
        // For example, 1000 ms over 3 words gives an average of 333 and spans of 0–333, 333–666
        // and 666–1000.
        val total = lineTime.endTime - lineTime.startTime
        val wordCount = line.words.size
        val avg = total / wordCount
        return line.words.mapIndexed { i, _ ->
            val start = lineTime.startTime + i * avg
            val end =
                if (i == wordCount - 1) lineTime.endTime else start + avg
            WordPlayTime(start, end)
        }
    }

    override fun onDestroy() {
        // Removing the listener stops callbacks that reach this page's views, and setting both
        // flags back makes the shared player pause with the lifecycle again for other screens.
        GlobalExoPlayerManager.removeListener(playbackListener)
        GlobalExoPlayerManager.pauseOnLifecycle = true
        GlobalExoPlayerManager.pauseOnStop = true
        super.onDestroy()
    }

}
