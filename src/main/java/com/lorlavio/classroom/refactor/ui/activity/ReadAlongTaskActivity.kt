/*
 * Runs a read-along exercise: the task's follow text is parsed into lines of words and shown in a
 * DslAdapter list. A sample recording plays through ExoPlayer and highlights words as it goes. The
 * learner's reading is streamed to a pronunciation evaluator whose partial results recolor words
 * live. Playback progress flows from the player listener into a 100 ms handler loop, which maps
 * the position onto per-line and per-word time windows built when the player becomes ready.
 * Evaluator results are merged into a running word list counted from the second line; on
 * completion, scores are uploaded and the result page opens. The list rows, the evaluation
 * counters and the record and left buttons share fields here, and lineList must be assigned by
 * fetchData before any path that reads it.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityReadAlongTaskBinding
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getNormalizeContent
import com.lorlavio.classroom.refactor.core.extension.getSerializable
import com.lorlavio.classroom.refactor.core.extension.getTyped
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.entity.LinePlayTime
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.entity.WordItem
import com.lorlavio.classroom.refactor.entity.WordPlayTime
import com.lorlavio.classroom.refactor.request.UserAssessmentScoreRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.ReadAlongTaskDslItem
import com.lorlavio.classroom.refactor.ui.popup.CommonConfirmPop
import com.lorlavio.classroom.refactor.ui.viewmodel.ReadAlongTaskViewModel
import com.lorlavio.classroom.refactor.utils.PoemParser
import com.lorlavio.classroom.refactor.utils.RecordTimer
import com.lorlavio.classroom.refactor.widget.RecordVoiceButton
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone
import com.lorlavio.classroom.utils.Language
import com.lorlavio.classroom.utils.ToastCustomer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlin.math.abs
import kotlin.random.Random

/**
 * Coordinates three controls: the record button, whose state drives evaluation; the left button,
 * which switches between sample playback, cancel and idle; and the reread button.
 */
class ReadAlongTaskActivity :
    BaseActivity<ActivityReadAlongTaskBinding, ReadAlongTaskViewModel>() {

    companion object {
        private const val LOG_TAG = "ReadAlongTask"
    }

    private var adapter: DslAdapter? = null
    /**
     * Number of target units after which the evaluator is told to stop: characters for Chinese,
     * whitespace-separated words otherwise. Null disables that stop.
     */
    private var endTextCountLength: Int? = null

    /**
     * On resume this is set equal to evalWordIndex, so words merged from the new session land
     * right after the ones already kept.
     */
    private var evalSessionStartIndex = 0 // 当前这一次 start 才开始的全局词 index

    private var evalWordIndex = 0 // 累计评测了多少个词（这是全局进度）

    private var exoPlayer: ExoPlayer? = null

    // 是否正在录音评测
    private var isEvaluating = false

    // 示范朗读是否在播放
    private var isSamplePlaying = false

    // 解析后的每行文本
    private lateinit var lineList: List<LineResult>

    // 每行播放的时间范围
    private lateinit var linePlayTimes: List<LinePlayTime>
    /**
     * Main-looper handler that drives playRunnable, so every progress update and list change from
     * playback runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 左侧按钮状态
    private var leftBtnState: LeftBtnState = LeftBtnState.DEFAULT

    // 计时器
    internal var timer: RecordTimer? = null

    // 跟读开始时间,毫秒
    private var startTime = 0L

    // 每个词的播放时间范围,用来滚动屏幕
    private val wordPlayTimeMap = mutableMapOf<Int, List<WordPlayTime>>() // key = lineIndex

    // 跟读评测用的拼接文本
    private val evalCombinedWords =
        mutableListOf<CorrectPronunciationSuntone.EvaluatorSuntoneWord>()

    // 跟读评测用的文本
    private var evalText = ""

    // 最新一次居中滚动的index
    private var lastCenterIndex = -1

    // 单词2行时的排列方式
    internal var wordsGravity: Int = 2

    /**
     * Picked once per activity instance. onRequestPermissionsResult treats a result as its own
     * only when the code matches.
     */
    private val permissionsRequestCode = Random.nextInt(0, 10000)

    // 当前的模式, 开始/暂停/恢复
    private var currentState = RecordVoiceButton.State.DEFAULT

    /**
     * 返回结果为 OK 时重置跟读页面
     */
    private val retryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            resetReadAlongPage()
        }
    }

    /**
     * Built once on first show. Its retry action re-checks and requests permissions, and its other
     * action only dismisses this popup through back().
     */
    private val requestPermissionPop: BasePopupView by lazy {
        XPopup.Builder(this)
            .asCustom(
                PermissionsPop(
                    this,
                    PermissionType.REQUEST_RECORD_AUDIO,
                    { checkRecordAudioPermissions(this) },
                    { back() },
                )
            )
    }

    /**
     * Shown after a denied request. Its second action dismisses this same lazily built popup.
     */
    private val permissionsPop: BasePopupView by lazy {
        XPopup.Builder(this)
            .asCustom(
                PermissionsPop(
                    this,
                    PermissionType.RECORD_AUDIO_REJECT,
                    { checkRecordAudioPermissions(this) },
                    { permissionsPop.dismiss() },
                )
            )
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // Tracking pauses while idle or buffering. The stop() call in stopPlay moves the
                // player to STATE_IDLE, so stopping the sample also ends the 100 ms loop.
                Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                    stopTrack()
                }

                Player.STATE_READY -> {
                    // 计算各行时间戳和各个单词耗时
                    val player = exoPlayer ?: return
                    val audioDuration = player.duration
                    val list = lineList
                    if (list.isEmpty()) return
                    linePlayTimes = buildLinePlayTimes(list, audioDuration)

                    wordPlayTimeMap.clear()
                    list.forEachIndexed { index, line ->
                        wordPlayTimeMap[index] = buildWordPlayTimes(line, linePlayTimes[index])
                    }

                    // 开始进度追踪 (每100ms)
                    startTrack()
                }

                Player.STATE_ENDED -> {
                    // When the sample ends while the button shows it playing, the button returns
                    // to DEFAULT. That stops playback and resets the word colors.
                    if (leftBtnState == LeftBtnState.PLAYING) {
                        updateLeftBtnStatus(LeftBtnState.DEFAULT)
                    }
                }
            }
        }
    }

    // 记录播放进度, 用来作为滚动标记
    private val playRunnable = object : Runnable {
        override fun run() {
            // The runnable reposts itself only while tracking is true, so clearing the flag or
            // removing callbacks ends the loop.
            if (tracking && exoPlayer != null) {
                val currentTime = exoPlayer!!.currentPosition

                onPlayProgress(currentTime)

                // 每100ms回调一次
                handler.postDelayed(this, 100)
            }
        }
    }

    /**
     * Read from the intent on every access. A missing or non-ContentBean extra gives null;
     * language checks then take the non-Chinese paths, and the IDs default to 0 in
     * jumpToResultPage.
     */
    private val followData: SignupTaskDetailBean.ContentBean?
        get() = intent?.getSerializable() as? SignupTaskDetailBean.ContentBean

    private val actType: String
        get() = intent?.getTyped() ?: "DEFAULT"

    // 所有词（不含第一行）
    private val evalTargetWords: List<WordItem>
        get() = lineList
            .drop(1)
            .flatMap { it.words }

    /**
     * Guards startTrack against posting a second loop, which would double the update rate. Only
     * startTrack and stopTrack change it.
     */
    private var tracking = false

    override fun getLayoutId(): Int {
        return R.layout.activity_read_along_task
    }

    override fun initView() {
        super.initView()
        // Start of the session; reportPlanDuration receives it once the score upload returns.
        startTime = System.currentTimeMillis()

        // 计时器
        timer = RecordTimer(
            scope = lifecycleScope,
            onTick = { time ->
                mBinding.tvDuration.text = time
            },
        )

        // 初始化播放器
        initExoPlayer()
    }

    override fun bindListener() {

        // 带权限监听的按钮（长按等场景）
        mBinding.followReadButton.setPermissionListener(object :
            RecordVoiceButton.PermissionListener {

            override fun onPermissionGranted() {
                // Evaluation starts here without a permission check, because the button reports
                // the grant result itself.
                startFollowReadCorrection()
            }

            override fun onPermissionDenied() {
                requestPermissionPop.show()
            }
        })

        // 按钮状态变化监听
        mBinding.followReadButton.setOnStateChangedListener { state ->
            currentState = state
            // Every state change re-checks permissions. Evaluation proceeds only when all required
            // permissions are granted; otherwise the request popup is shown and currentState keeps
            // the new value for a later retry.
            if (!hasPermissions(this)) {
                requestPermissionPop.show()
            } else {
                startFollowReadCorrection()
            }
        }

        // 点击监听
        mBinding.followReadButton.setOnClickListener { state ->
            currentState = state
            // Returning the record button to DEFAULT also sets the left button to DEFAULT. That
            // stops sample playback and resets every word's read and evaluation state.
            if (state == RecordVoiceButton.State.DEFAULT) {
                updateLeftBtnStatus(LeftBtnState.DEFAULT)
            }
            // Only RECORDING and RESUME count as evaluating. The evaluator callback drops results
            // whenever this is false.
            isEvaluating = (currentState == RecordVoiceButton.State.RECORDING ||
                    currentState == RecordVoiceButton.State.RESUME)
        }

        // 示范朗读
        mBinding.llLeftBtn.click {
            // The left button's meaning depends on leftBtnState: CANCEL while recording, PLAYING
            // while the sample plays, and DEFAULT when idle.
            when (leftBtnState) {
                LeftBtnState.CANCEL -> {
                    // 取消跟读
                    stopEvaluationConnection()
                    // The button is set to DEFAULT after the connection is closed, so no further
                    // results are merged for this session.
                    mBinding.followReadButton.state = RecordVoiceButton.State.DEFAULT
                    mBinding.llReread.makeGone()
                    // Switching to DEFAULT resets the page, which clears the evaluation caches
                    // before the timer is reset.
                    updateLeftBtnStatus(LeftBtnState.DEFAULT)
                    timer?.reset()
                }

                LeftBtnState.PLAYING -> {
                    // 取消示范朗读
                    updateLeftBtnStatus(LeftBtnState.DEFAULT)
                }

                LeftBtnState.DEFAULT -> {
                    // 播放示范朗读
                    updateLeftBtnStatus(LeftBtnState.PLAYING)
                }
            }

        }

        // 重读
        mBinding.llReread.click {
            // Recording is halted and the timer paused before asking. Both dialog answers then
            // start from this stopped state.
            mBinding.followReadButton.state = RecordVoiceButton.State.DEFAULT
            stopEvaluationConnection()
            timer?.pause()

            val confirmPop = CommonConfirmPop(
                context = this,
                title = "确定重读吗？",
                tips = null,
                leftText = null,
                rightText = null,
            )

            // Declining keeps the stopped state: the timer is cleared, the reread button is
            // hidden, and words are reset through the DEFAULT left button.
            confirmPop.leftListener = {
                timer?.reset()
                mBinding.llReread.makeGone()
                updateLeftBtnStatus(LeftBtnState.DEFAULT)
            }
            // Confirming restarts from scratch. Setting currentState before
            // startFollowReadCorrection makes it take the RECORDING branch.
            confirmPop.rightListener = {
                timer?.reset()
                resetReadAlongPage()
                currentState = RecordVoiceButton.State.RECORDING
                mBinding.followReadButton.state = RecordVoiceButton.State.RECORDING
                startFollowReadCorrection()
            }

            confirmPop.showT(true, true)
        }
    }

    /**
     * 开始跟读评测
     */
    fun startRecordEvaluate(isResume: Boolean = false) {
        // evalText is normally built in fetchData. It is rebuilt here when still blank, and
        // evaluation is skipped if the task content is empty.
        if (evalText.isBlank()) {
            evalText = buildEvalText()
        }
        if (evalText.isBlank()) return

        // A resume continues from the number of words merged so far. A fresh start clears the
        // merged list, so indexes count from the first word of the second line.
        if (isResume) {
            // 继续上次的位置
            evalSessionStartIndex = evalWordIndex.coerceAtLeast(0)
        } else {
            // 第一次开始：从头来
            evalWordIndex = 0
            evalSessionStartIndex = 0
            evalCombinedWords.clear()
        }

        isEvaluating = true

        // 只发送"剩余文本"
        val remainingText = buildRemainingText(isResume)
        // No request is sent when nothing remains, for example on resume after all words were
        // merged; isEvaluating stays true.
        if (remainingText.isBlank()) return

        LogUtils.dTag(
            LOG_TAG,
            "startRecordEvaluate resume=$isResume, startIndex=$evalSessionStartIndex, " +
                    "totalLen=${evalText.length}, remainingLen=${remainingText.length}，remainingText=$remainingText",
        )

        // Partial and final results arrive through evaluatorCallback, tagged with the task
        // language.
        CorrectPronunciationSuntone.getInstance().startWebsocketWork(
            false,
            remainingText,
            followData?.language,
            evaluatorCallback(),
        )
    }

    /**
     * Called right after startRecordEvaluate in the RECORDING branch. It repeats the counter
     * reset, marks first-line words as read and all others as unread, and redraws the list.
     */
    private fun prepareUiForEvaluation() {
        isEvaluating = true
        evalWordIndex = 0
        evalSessionStartIndex = 0
        evalCombinedWords.clear()

        lineList.forEachIndexed { index, line ->
            line.words.forEach {
                if (index == 0) {
                    it.readState = 1
                    it.evaluationState = 0
                } else {
                    it.readState = 0
                    it.evaluationState = 0
                }
            }
        }

        adapter?.notifyDataSetChanged()
    }

    private fun evaluatorCallback(): CorrectPronunciationSuntone.EvaluatorCallback {
        // Results can arrive on a non-UI thread, so merging happens here and all view work is
        // posted with runOnUiThread.
        return CorrectPronunciationSuntone.EvaluatorCallback { response ->
            if (response == null) return@EvaluatorCallback
            try {
                // Results that arrive after cancel, pause or finish are dropped.
                if (!isEvaluating) return@EvaluatorCallback

                // Each response carries the words of the current session from its first word, so
                // merging is positional relative to evalSessionStartIndex.
                val evalWords = response.result?.words ?: return@EvaluatorCallback

                // merge result -> combined
                mergeEvaluatorWords(evalWords)

                // move global index to end of combined
                evalWordIndex = evalCombinedWords.size

                // The per-session words color the list, and the merged total decides both
                // completion and the length stop.
                runOnUiThread {
                    updateWordsByRealtimeEvaluation(
                        evalWords = evalWords,
                        startIndex = evalSessionStartIndex,
                    )
                    adapter?.notifyDataSetChanged()

                    // finished
                    if (response.status == 2) {
                        // Cleared first so that a late partial result cannot recolor words after
                        // the final one.
                        isEvaluating = false
                        // Replaces the session-only words with the merged list across all resumes,
                        // so the uploaded result covers the whole reading.
                        response.result.words = evalCombinedWords
                        LogUtils.dTag(
                            LOG_TAG,
                            "evaluation finished, " +
                                    "totalEvaluated=${evalCombinedWords.size}, " +
                                    "endTextCountLength=$endTextCountLength",
                        )
                        onEvaluationFinished(response)
                    }
                }

                // length reached
                if (endTextCountLength?.let { evalCombinedWords.size >= it } == true) {
                    // Once merged words reach the expected count, the evaluator is stopped. This
                    // check runs on the callback's thread, outside the runOnUiThread block.
                    CorrectPronunciationSuntone.getInstance().stop()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Marks evaluated words as read and colors them by pronunciation score, then centers the line
     * holding the last word covered.
     */
    private fun updateWordsByRealtimeEvaluation(
        evalWords: List<CorrectPronunciationSuntone.EvaluatorSuntoneWord?>,
        startIndex: Int,
    ) {
        val targetWords = evalTargetWords
        if (startIndex >= targetWords.size) return

        // Example: startIndex 10, 12 target words and 5 results gives count 2, so only words 10
        // and 11 are touched and extra results are ignored.
        val count = minOf(
            evalWords.size,
            targetWords.size - startIndex,
        )

        for (i in 0 until count) {
            val evalWord = evalWords[i]
            val wordItem = targetWords[startIndex + i]
            val score = evalWord?.scores?.pronunciation

            if (score == null) {
                wordItem.readState = 1
                wordItem.evaluationState = 0
            } else {
                wordItem.readState = 1
                // A score of 50 or more keeps the normal color (0); below 50 flags the word (1). A
                // missing score is treated as normal.
                wordItem.evaluationState = if (score >= 50) 0 else 1
            }
        }

        // refresh visible items
        val currentWordIndex = startIndex + count - 1
        // With count 0 and startIndex 0 there is no word to scroll to.
        if (currentWordIndex < 0) return

        val lineIndex = findLineIndexByWordIndex(currentWordIndex)
        if (lineIndex != -1) {
            scrollToCenter(lineIndex)
        }
    }

    private fun findLineIndexByWordIndex(wordIndex: Int): Int {
        var remaining = wordIndex
        for (i in 1 until lineList.size) { // 1开始排除第一行
            val line = lineList[i]
            val count = line.words.size
            if (remaining < count) return i
            remaining -= count
        }
        return -1
    }

    private fun mergeEvaluatorWords(
        evalWords: List<CorrectPronunciationSuntone.EvaluatorSuntoneWord?>,
    ) {
        // Null entries are skipped. Each word's slot is its session offset plus its position, so a
        // repeated partial result overwrites earlier entries instead of duplicating them.
        evalWords.forEachIndexed { index, word ->
            if (word == null) return@forEachIndexed
            val global = evalSessionStartIndex + index
            // Example: evalSessionStartIndex 5 with 5 merged words. Three results append at slots
            // 5 to 7; a later four-word result replaces 5 to 7 and appends 8.
            if (global < evalCombinedWords.size) {
                evalCombinedWords[global] = word
            } else {
                evalCombinedWords.add(word)
            }
        }
    }

    /**
     * Runs on the UI thread after the final result. It settles word states, uploads scores, and
     * returns the controls to idle.
     */
    private fun onEvaluationFinished(
        response: CorrectPronunciationSuntone.EvaluatorSuntoneResponse,
    ) {
        // 强制兜底：未读的词 readState=2
        evalTargetWords.forEach {
            // Words the evaluator never reached get readState 2, so they show differently from
            // words that were read.
            if (it.readState == 0) {
                it.readState = 2
            }
        }

        adapter?.notifyDataSetChanged()

        // 上传成绩
        val poemList = lineList.map { line ->
            line.copy(words = line.words.map { it.copy() })
        }

        // poemList holds copies of each line and word, made after the unread words were marked.
        saveAppUserAssessment(response, poemList)

        // 重置录音时间
        timer?.reset()
        mBinding.llReread.makeGone()
        mBinding.followReadButton.state = RecordVoiceButton.State.DEFAULT
        updateLeftBtnStatus(LeftBtnState.DEFAULT)
    }

    /**
     * 上传评分
     */
    private fun saveAppUserAssessment(
        response: CorrectPronunciationSuntone.EvaluatorSuntoneResponse,
        poemList: List<LineResult>,
    ) {
        // Maps the evaluator's overall result onto the request: overall goes to the total, tone to
        // toneScore, and pronunciation to pronunciationScore. The content field is the JSON of
        // lineList with the current word states.
        val taskId = followData?.clockTaskId
        val similarity = response.result.overall
        val fluency = response.result.fluency
        val integrity = response.result.integrity
        val rhythm = response.result.rhythm
        val speed = response.result.tone
        val accuracy = response.result.pronunciation
        val feedback = GsonUtils.toJson(lineList)

        val request = UserAssessmentScoreRequest(
            businessId = taskId,
            businessType = "clock_task-follow",
            totalScore = similarity,
            content = feedback,
            fluencyScore = fluency,
            pronunciationScore = accuracy,
            rhythmScore = rhythm,
            toneScore = speed,
            completenessScore = integrity,
        )

        // Each emission from the save call marks the task complete, reports duration since
        // startTime, and opens the result page.
        mViewModel.appUserAssessmentSave(request).observe(this) {
            // 任务已完成
            mViewModel.clockTaskComplete(followData?.clockTaskId)
            mViewModel.reportPlanDuration(followData?.clockPlanId, followData?.clockTaskId, startTime)
            // 跳转至跟读成绩页面
            jumpToResultPage()
        }
    }

    /**
     * The result page receives both IDs, defaulting to 0 when followData is null, plus the bean
     * and the act type. This activity then finishes.
     */
    private fun jumpToResultPage() {
        val bundle = Bundle().apply {
            putInt("clockTaskId", followData?.clockTaskId ?: 0)
            putInt("clockPlanId", followData?.clockPlanId ?: 0)
            putBean(followData)
            putTyped(actType)
        }
        jump(MyReadAlongGradesActivity::class.java, bundle)
        finish()
    }

    /**
     * 状态 : 恢复初始状态
     */
    private fun resetReadAlongPage() {
        // Restores the initial coloring, first line read and the rest unread, and clears all
        // evaluation counters. Every DEFAULT left-button transition and every confirmed reread
        // calls this.
        lineList.forEachIndexed { lineIndex, line ->
            line.words.forEach { word ->
                word.readState = if (lineIndex == 0) {
                    1
                } else {
                    0
                }
                word.evaluationState = 0
            }
        }

        // 清理评测缓存
        evalWordIndex = 0
        evalSessionStartIndex = 0
        evalCombinedWords.clear()
        isEvaluating = false

        // 使用和 fetchData 一样的加载方式
        val rlv = mBinding.rlvReadAlong

        // 第一页时清空列表
        if (rlv.pageIndex == 1) {
            // On the first page the list is emptied before rebinding, mirroring fetchData.
            rlv.dslAdapter.clearItems()
            rlv.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300))
        }

        // Rebinds the same LineResult objects, so word-state changes made elsewhere show after any
        // notify.
        rlv.dslAdapter.updateData {
            updatePage = rlv.pageIndex
            pageSize = Int.MAX_VALUE
            updateDataList = lineList
            updateOrCreateItem = { oldItem, data, _ ->
                updateOrCreateItemByClass(ReadAlongTaskDslItem::class.java, oldItem) {
                    itemData = data
                }
            }
        }

        // pageSize is Int.MAX_VALUE, so any real line count is smaller and load-more is always
        // switched off.
        if (lineList.size < Int.MAX_VALUE) {
            rlv.noLoadMore = true
            rlv.dslAdapter.toLoadNoMore()
        } else {
            rlv.noLoadMore = false
            rlv.dslAdapter.toLoadMoreEnd()
        }

        // 滚动到顶部
        if (rlv.pageIndex == 1) {
            rlv.scrollToPosition(0)
        }
    }

    /**
     * 左侧按钮文字
     * @param state 播放的状态
     */
    private fun updateLeftBtnStatus(
        state: LeftBtnState,
    ) {
        // Sets both the visuals and the behavior of the left button. DEFAULT and PLAYING also stop
        // or start the sample; CANCEL only changes visuals.
        leftBtnState = state

        val leftBtnBinding = mBinding.llLeftBtn
        leftBtnBinding.makeVisible()

        when (state) {
            // Stops the sample, which clears isSamplePlaying, and calls resetReadAlongPage. That
            // also ends any evaluation in progress on the client side.
            LeftBtnState.DEFAULT -> {
                mBinding.ivSoundPlay.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_sound_play)
                }
                mBinding.lottieSound.visibility = View.GONE
                mBinding.tvLeftDec.text = "范读"

                // 停止播放
                stopPlay()
                // 重置字颜色
                resetReadAlongPage()
            }

            LeftBtnState.PLAYING -> {
                mBinding.ivSoundPlay.visibility = View.GONE
                mBinding.lottieSound.apply {
                    visibility = View.VISIBLE
                    setAnimation("lottie/orange_sound_play.json")
                    playAnimation()
                }
                mBinding.tvLeftDec.text = "范读"

                // 开始播放 重置字颜色
                isSamplePlaying = true
                // All words go gray before playback, including the first line, so the highlight
                // advances only as the audio reaches each word.
                resetReadStateToGray()
                // Only the first material's path is played; a null list or path makes
                // playSingleAudio log and return.
                playSingleAudio(followData?.detailDTOList?.get(0)?.materialPath)
            }

            // Shown while recording, so the next tap cancels evaluation rather than playing the
            // sample.
            LeftBtnState.CANCEL -> {
                mBinding.ivSoundPlay.apply {
                    visibility = View.VISIBLE
                    setImageResource(R.drawable.ic_read_along_close)
                }
                mBinding.lottieSound.visibility = View.GONE
                mBinding.tvLeftDec.text = "取消"
            }
        }
    }

    override fun initData() {
        super.initData()
        fetchData()
    }

    /**
     * Parses the follow text into lineList and binds it to the list. Every method that touches
     * lineList depends on this having run first.
     */
    private fun fetchData() {
        evalText = buildEvalText()

        val text = followData?.followText.orEmpty()
        lineList = PoemParser.parsePoemText(text, followData?.language.orEmpty())
        // Must come after lineList is assigned, because the Chinese count is summed from the
        // parsed words.
        endTextCountLength = getEndTextCount()
        wordsGravity = PoemParser.calculateWordSecondLine(lineList, resources)

        // --- DslAdapter 的分页加载逻辑 ---
        val rlv = mBinding.rlvReadAlong

        // 第一页时清空列表
        if (rlv.pageIndex == 1) {
            rlv.dslAdapter.clearItems()
            rlv.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300))
        }

        rlv.dslAdapter.updateData {
            updatePage = rlv.pageIndex
            pageSize = Int.MAX_VALUE
            updateDataList = lineList
            updateOrCreateItem = { oldItem, data, _ ->
                updateOrCreateItemByClass(ReadAlongTaskDslItem::class.java, oldItem) {
                    itemData = data
                }
            }
        }

        if (lineList.size < Int.MAX_VALUE) {
            rlv.noLoadMore = true
            rlv.dslAdapter.toLoadNoMore()
        } else {
            rlv.noLoadMore = false
            rlv.dslAdapter.toLoadMoreEnd()
        }

        // 滚动到顶部
        if (rlv.pageIndex == 1) {
            rlv.scrollToPosition(0)
        }
        // --- DslAdapter 的分页加载逻辑 ---

        adapter = mBinding.rlvReadAlong.adapter as DslAdapter
    }

    /**
     * Chinese content is normalized with getNormalizeContent; other languages are sent as given.
     */
    private fun buildEvalText(): String {
        val raw = followData?.content.orEmpty()
        return if (Language.CHINESE.value == followData?.language) {
            raw.getNormalizeContent()
        } else {
            raw
        }
    }

    /**
     * resume=true → 剩余文本
     * resume=false → 全文
     */
    private fun buildRemainingText(isResume: Boolean): String {
        // A fresh start sends the whole text. A resume cuts off what was already evaluated, using
        // evalSessionStartIndex as a character offset for Chinese and a word count otherwise.
        if (!isResume) return evalText

        return if (Language.CHINESE.value == followData?.language) {
            // 中文：按字
            val start =
                evalSessionStartIndex.coerceAtMost(evalText.length)
            // The start is clamped to the text length, so an index past the end gives an empty
            // string instead of throwing.
            evalText.substring(start)
        } else {
            // 英文：按空格词
            val parts = evalText
                .split(Regex("\\s+"))
                .filter { it.isNotBlank() }

            if (evalSessionStartIndex >= parts.size) return ""
            parts.drop(evalSessionStartIndex).joinToString(" ")
        }
    }

    /**
     * Closes the evaluator connection without clearing the counters, so a RESUME can continue from
     * evalWordIndex.
     */
    private fun stopEvaluationConnection() {
        LogUtils.dTag(LOG_TAG, "stopEvaluationConnection")
        CorrectPronunciationSuntone.getInstance().disconnect()
    }

    /**
     * For Chinese, the count is the total character length of the words after the first line, and
     * only when normalization returns non-null. Otherwise it is the number of whitespace-separated
     * tokens in the content.
     */
    fun getEndTextCount(): Int? {
        val language = followData?.language
        val text = followData?.content

        return if (language == Language.CHINESE.value) {
            text?.takeIf { text.getNormalizeContent() != null }
                ?.let {
                    // 计算长度
                    lineList
                        .drop(1)
                        .flatMap { it.words }
                        .sumOf { item ->
                            item.character.length
                        }
                }
        } else {
            text?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.size
        }
    }

    /**
     * 时间字符串转毫秒, 支持 时:分:秒 和 分:秒.毫秒
     */
    fun parseTimeToMs(time: String): Long {
        // A string with three colon parts is read as hours, minutes and seconds. With fewer, it is
        // split on both ':' and '.' and read as minutes, seconds and milliseconds. Fewer than
        // three parts, or any non-numeric part, gives 0 and a log entry.
        var parts = time.split(":")
        var isMinuteFormat = false
        if (parts.size < 3) {
            parts = time.split(":", ".")
            isMinuteFormat = true
        }
        if (parts.size < 3) {
            Log.e("PoemPlayer", "Invalid time format: $time parts=$parts")
            return 0L
        }
        var result = 0L
        try {
            val first = parts[0].toLong()
            val second = parts[1].toLong()
            val third = parts[2].toLong()
            result = if (isMinuteFormat) {
                // Example: "01:02.500" gives 60000 + 2000 + 500 = 62500. The third part is taken
                // as raw milliseconds, so "01:02.5" gives 62005. "01:02:03" gives 3723000.
                first * 60000 + second * 1000 + third
            } else {
                (first * 3600 + second * 60 + third) * 1000
            }
        } catch (e: Exception) {
            Log.e("PoemPlayer", "Error parsing time: $time", e)
        }
        return result
    }

    /**
     * 每行的播放时间范围, 结束时间为下一行开始时间, 最后一行到音频结束
     */
    fun buildLinePlayTimes(lines: List<LineResult>, audioDuration: Long): List<LinePlayTime> {
        // Each line runs from its own time to the next line's time, and the last line ends at
        // audioDuration. Example: times 0:00.000 and 0:03.000 with a 5000 ms clip give 0 to 3000
        // and 3000 to 5000.
        if (lines.isEmpty()) return emptyList()

        return lines.mapIndexed { index, line ->
            val start = parseTimeToMs(line.time)
            val end = if (index < lines.lastIndex) {
                parseTimeToMs(lines[index + 1].time)
            } else {
                audioDuration
            }
            LinePlayTime(start, end)
        }
    }

    /**
     * 把一行的时长平均分给每个词
     */
    fun buildWordPlayTimes(line: LineResult, lineTime: LinePlayTime): List<WordPlayTime> {
        // Lines are split evenly by integer division, and the last word absorbs the remainder.
        // Example: 1000 ms over 3 words gives 333, 333 and 334. A line with no words makes the
        // division by zero throw.
        val lineDuration = lineTime.endTime - lineTime.startTime
        val size = line.words.size
        val perWord = lineDuration / size

        return line.words.mapIndexed { index, _ ->
            val start = lineTime.startTime + index * perWord
            val end = if (index == size - 1) lineTime.endTime else start + perWord
            WordPlayTime(start, end)
        }
    }

    /**
     * Words whose window contains or precedes the position are marked read, and later ones unread.
     * wordTimes must match the line's word count, which holds when both were built from the same
     * line.
     */
    fun updateReadStateByPlayTime(currentTime: Long, line: LineResult, wordTimes: List<WordPlayTime>) {
        line.words.forEachIndexed { index, word ->
            val time = wordTimes[index]
            word.readState = if (currentTime in time.startTime..time.endTime) {
                1
            } else if (currentTime > time.endTime) {
                1
            } else {
                0
            }
        }
    }

    /**
     * 检查录音权限, 已授权则开始跟读
     */
    fun checkRecordAudioPermissions(activity: Activity) {
        // Requests the same set that hasPermissions checks: record audio, plus external storage up
        // to Android 12L (S_V2) or media audio on Android 13 and later.
        val recordAudioPermission = Manifest.permission.RECORD_AUDIO

        if (!hasPermissions(activity)) {
            val needPermissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                arrayOf(
                    recordAudioPermission,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            } else {
                arrayOf(
                    recordAudioPermission,
                    Manifest.permission.READ_MEDIA_AUDIO,
                )
            }
            // The answer comes back through onRequestPermissionsResult, matched by
            // permissionsRequestCode.
            requestPermissions(needPermissions, permissionsRequestCode)
        } else {
            startFollowReadCorrection()
        }
    }

    /**
     * Dismisses the request popup without starting anything.
     */
    fun back() {
        requestPermissionPop.dismiss()
    }

    /**
     * Maps the current button state onto evaluation actions. DEFAULT and any other state do
     * nothing.
     */
    private fun startFollowReadCorrection() {
        when (currentState) {
            RecordVoiceButton.State.RECORDING -> {
                // 开始录音和评测
                timer?.start()
                // The socket is opened before prepareUiForEvaluation, which resets the counters to
                // the same fresh-start values and recolors the words.
                startRecordEvaluate()
                mBinding.llReread.makeVisible()
                updateLeftBtnStatus(LeftBtnState.CANCEL)
                prepareUiForEvaluation()
            }

            RecordVoiceButton.State.PAUSE -> {
                // 暂停录音评测
                stopEvaluationConnection()
                mBinding.llReread.makeVisible()
                timer?.pause()
            }

            RecordVoiceButton.State.RESUME -> {
                startRecordEvaluate(true)
                timer?.resume()
            }

            else -> {}
        }
    }

    /**
     * Only a matching code with every required permission granted starts evaluation; any other
     * result, including a different request code, shows the denial popup and a toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionsRequestCode && hasPermissions(this)) {
            // 主动申请录音权限,省略ui交互
            permissionsPop.dismiss()
            startFollowReadCorrection()
            // The button is set to RECORDING after startFollowReadCorrection ran with the earlier
            // currentState.
            mBinding.followReadButton.state = RecordVoiceButton.State.RECORDING
        } else {
            // 用户拒绝录音申请, 显示权限弹窗
            permissionsPop.show()
            ToastCustomer.show("录音权限已禁用,请在系统设置中开启录音权限")
        }
    }

    /**
     * 1. 判断权限
     * 2. 返回权限是否通过
     */
    private fun hasPermissions(context: Context): Boolean {
        // 根据不同Android版本判断录音权限
        val permissions = getRequiredPermissions()
        // Every required permission must be granted, not only record audio.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 需要的权限
     */
    private fun getRequiredPermissions(): Array<String> {
        // Built per call from the running SDK level, so the check and the request always ask for
        // the same set.
        return buildList {
            // 录音权限通用的
            add(Manifest.permission.RECORD_AUDIO)

            // Android 12 及以下
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                add(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                // Android 13+
                add(Manifest.permission.READ_MEDIA_AUDIO)
            }
        }.toTypedArray()
    }

    /**
     * The listener is attached once here; playback starts only when the PLAYING left-button state
     * calls playSingleAudio.
     */
    private fun initExoPlayer() {
        exoPlayer = ExoPlayer.Builder(this).build()

        exoPlayer?.addListener(playerListener)
    }

    private fun startTrack() {
        // A second post would run two loops at once, so an active loop is left alone.
        if (tracking) return

        tracking = true
        handler.post(playRunnable)
    }

    private fun stopTrack() {
        tracking = false
        handler.removeCallbacks(playRunnable)
    }

    /**
     * Progress from the sample is ignored unless the sample is playing, so evaluation coloring is
     * not overwritten.
     */
    private fun onPlayProgress(currentTime: Long) {
        if (!isSamplePlaying) {
            return // 只在示范朗读状态下滚动
        }
        // Windows are half-open, so a position equal to one line's end belongs to the next line.
        // Positions before the first line's start find no line and are skipped.
        val lineIndex = linePlayTimes
            .indexOfFirst { (startTime, endTime) ->
                currentTime in startTime..<endTime
            }
            .takeIf { it != -1 } ?: return

        val line = lineList[lineIndex]
        val wordTimes = wordPlayTimeMap[lineIndex] ?: return

        updateReadStateByPlayTime(
            currentTime = currentTime,
            line = line,
            wordTimes = wordTimes,
        )
        // Only the current line is redrawn, with a payload that lets the row update without a full
        // rebind.
        adapter?.notifyItemChanged(lineIndex, "PLAY_PROGRESS")
        scrollToCenter(lineIndex)
    }

    // 把指定position的item滚动到中间
    private fun scrollToCenter(targetIndex: Int) {
        // Repeated calls for the same line are dropped, so the 100 ms loop does not restart the
        // scroll each tick.
        if (targetIndex == lastCenterIndex) return // 如果已经是目标index，不需要滚动

        val rv = mBinding.rlvReadAlong
        rv.post {
            val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return@post
            val targetView = layoutManager.findViewByPosition(targetIndex)

            // An off-screen row is first brought into view and then centered on the next frame by
            // calling this again.
            if (targetView == null) {
                // 如果没有这个view，就用scrollToPosition简单地放到视图
                rv.scrollToPosition(targetIndex)

                // scrollToPosition后不是立刻到，所以延迟一帧再检查一下
                rv.post {
                    scrollToCenter(targetIndex)
                }
            } else {
                // 尚未完成布局时不处理
                if (rv.height == 0 || targetView.height == 0) return@post

                // Example: a list 1000 px high has its center at 500. A 200 px row with top 700
                // has its center at 800, giving dy 300.
                val recyclerCenter = rv.height / 2
                val targetViewCenter = targetView.top + targetView.height / 2

                // 计算要滚动的量
                val dy = targetViewCenter - recyclerCenter

                // Offsets within a quarter of the row's height are left alone; in the example
                // above, 300 exceeds 50, so the list scrolls. In both cases the index is
                // remembered.
                if (
                    abs(dy) > targetView.height / 4
                ) {
                    // 平滑滚动
                    rv.smoothScrollBy(0, dy)
                    lastCenterIndex = targetIndex
                } else {
                    lastCenterIndex = targetIndex
                }
            }
        }
    }

    /**
     * Used before sample playback, so every word, the first line included, starts unread and
     * unflagged.
     */
    private fun resetReadStateToGray() {
        lineList.forEach { line ->
            line.words.forEach { word ->
                word.readState = 0
                word.evaluationState = 0
            }
        }
        adapter?.notifyDataSetChanged()
    }

    /**
     * An empty or null URL is logged and nothing plays.
     */
    private fun playSingleAudio(url: String?) {
        if (TextUtils.isEmpty(url)) {
            LogUtils.e("url is null")
            return
        }

        // Any previous sample is cleared, so a new play always starts from the beginning.
        // playWhenReady starts playback once READY triggers timing and tracking.
        exoPlayer?.pause()
        exoPlayer?.clearMediaItems()

        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
    }

    /**
     * 重置播放状态，特殊：移除listener
     */
    private fun resetPlayerState(listener: Player.Listener? = null) {
        // Stops and releases the player. The listener is removed only when one is passed in.
        exoPlayer?.stop()
        exoPlayer?.clearMediaItems()
        exoPlayer?.playWhenReady = false
        listener?.let {
            exoPlayer?.removeListener(it)
        }
        exoPlayer?.release()
    }

    /**
     * 停止播放
     */
    fun stopPlay() {
        // Clearing the flag first makes any queued progress tick return early; the stop then leads
        // to IDLE, which ends tracking.
        isSamplePlaying = false
        exoPlayer?.apply {
            stop()
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlay() {
        // Pauses only while playing, so repeated calls have no effect.
        exoPlayer?.apply {
            if (isPlaying) pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The evaluator connection and the player are closed when the activity is destroyed.
        CorrectPronunciationSuntone.getInstance().disconnect()
        resetPlayerState()
    }

    override fun isImmerse(): Boolean {
        return true
    }
}
