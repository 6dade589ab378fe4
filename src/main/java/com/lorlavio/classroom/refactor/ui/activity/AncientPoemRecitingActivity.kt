/*
 * Runs a poem recitation screen that scores the user's voice against the poem while they speak.
 * fetchData parses the poem into list lines, resets every target word and sets the record button
 * to RECORDING. The button's state listener checks permissions and calls changeReciteStatus, which
 * starts, pauses or resumes an evaluator session. Each response is merged into evalCombinedWords,
 * mapped onto evalTargetWords from evalSessionStartIndex, and scrolls its line to the middle. The
 * final response uploads the merged scores and opens the result screen. evalWordIndex,
 * evalSessionStartIndex and evalCombinedWords hold the progress that resume, hints and scoring
 * share.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityAncientPoemRecitingBinding
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getParcelable
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.AncientPoemDetailBean
import com.lorlavio.classroom.refactor.entity.EvaluationStatus
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.ReadStatus
import com.lorlavio.classroom.refactor.entity.WordItem
import com.lorlavio.classroom.refactor.request.AncientPoemReciteResultRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemReciteDslItem
import com.lorlavio.classroom.refactor.ui.popup.CommonConfirmPop
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.GlobalEventManager
import com.lorlavio.classroom.refactor.utils.PoemParser
import com.lorlavio.classroom.refactor.utils.PoemParser.parseOriginText
import com.lorlavio.classroom.refactor.widget.RecordVoiceButton
import com.lorlavio.classroom.utils.CorrectPronunciationSuntone
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.Language
import com.lorlavio.classroom.utils.ToastCustomer
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlin.math.min

class AncientPoemRecitingActivity :
    BaseActivity<ActivityAncientPoemRecitingBinding, AncientPoemReciteViewModel>() {

    private val LOG_TAG = "AncientPoemRecitingActivity"

    /**
     * Parsed lines in display order. Each line is one list item, so a line's index is also its
     * adapter position. The list is empty until parseOriginText delivers.
     */
    private var poemLineResultList: List<LineResult> = emptyList()

    /**
     * Words the user must recite. The first line is dropped, plus one more line when any line is
     * an author line, and the rest are flattened. The list is rebuilt on each access, but it holds
     * the same WordItem objects the list shows, so changing their state changes the display.
     * Example: a title, an author and four lines of five words give 20 targets.
     */
    private val evalTargetWords: List<WordItem>
        get() = poemLineResultList.drop(if (poemLineResultList.any { it.isAuthor }) 2 else 1).flatMap { it.words }

    /**
     * 当前语音识别会话对应到 [evalTargetWords] 上的起始下标（逐句续传时使用）
     */
    private var evalSessionStartIndex = 0

    /**
     * 评测服务返回的单词下标
     */
    private var evalWordIndex = 0

    /**
     * 完整背诵文本（已去除空白，供续传时截取剩余部分）
     */
    private var evalText = ""

    /**
     * 与 evalWordIndex 对齐的评分结果
     */
    private val evalCombinedWords: MutableList<CorrectPronunciationSuntone.EvaluatorSuntoneWord> = mutableListOf()
    /**
     * Hints used in the current run. prepareUiForEvaluation resets it, and the tips button caps it
     * at maxTipsCount.
     */
    private var tipsCount = 0

    /**
     * 上次居中显示的行下标
     */
    private var lastCenterLineIndex = -1

    /**
     * 录音按钮当前状态
     */
    private var currentState = RecordVoiceButton.State.DEFAULT

    /**
     * Limit checked before showRecitePromptWords runs; 5 allows five hints per run.
     */
    private var maxTipsCount = 5

    /**
     * Request code matched in onRequestPermissionsResult; results for any other code fall to the
     * denied branch.
     */
    private val permissionsRequestCode = 0x111

    /**
     * Built on first use. The left button closes the screen; the right one retries the permission
     * check, which sets RECORDING once everything is granted.
     */
    private val requestPermissionPop: BasePopupView by lazy {
        XPopup.Builder(this)
            .asCustom(
                PermissionsPop(this,
                    PermissionType.REQUEST_RECORD_AUDIO,
                    onLeftButton = {
                        finish()
                    },
                    onRightButton = {
                        checkRecordAudioPermissions()
                    })
            )
    }


    /**
     * Read afresh from the intent extras each time. It is null when the extras hold no poem bean,
     * and then fetchData does nothing and no score is saved.
     */
    private val followData: AncientPoemDetailBean?
        get() = intent?.extras?.getParcelable<AncientPoemDetailBean>()

    override fun initData() {
        fetchData()
    }

    override fun getLayoutId() = R.layout.activity_ancient_poem_reciting

    /**
     * Sets up everything from the poem bean. evalText is the verify text without whitespace, and
     * evalTextNoPinyin also drops every brace group so buildRemainingText can count evaluated
     * characters in it. Setup that needs parsed lines runs inside the parseOriginText callback and
     * ends with the switch to RECORDING.
     */
    private fun fetchData() {
        followData?.let {
            val backgroundUrl: String? = it.backgroundUrl
            if (backgroundUrl?.isNotEmpty() == true) {
                ImageLoader.load(this, backgroundUrl, mBinding.ivContentBg)
            }
            evalText = it.verifyText?.filterNot { ch -> ch.isWhitespace() } ?: ""
            evalTextNoPinyin = evalText.replace(Regex("\\{[^}]*\\}"), "")
            it.parseOriginText { origin ->
                poemLineResultList = origin
                // Computed from the full line list before the items are appended, then given to
                // every item as its gravity.
                val wordsGravity = PoemParser.calculateWordSecondLine(poemLineResultList, resources)
                // Must run before any evaluation, because scrollToCenterLine reads each word's
                // lineIndex.
                assignLineIndices()
                mBinding.rvContent.append<AncientPoemReciteDslItem>(poemLineResultList) {
                    itemTag = "RECITE_MODE"
                    gravity = wordsGravity
                }

                // Resets word states before recording, so the first word with pinyin shows as the
                // one to read.
                prepareUiForEvaluation()
                mBinding.recordVoiceButton.state = RecordVoiceButton.State.RECORDING
            }
        }
    }

    /**
     * While recording, the button goes to PAUSE and a confirm dialog opens. Cancel sets RESUME and
     * confirm leaves the screen. In any other state it leaves at once.
     */
    override fun onBackPressed() {
        if (currentState == RecordVoiceButton.State.RECORDING) {
            mBinding.recordVoiceButton.state = RecordVoiceButton.State.PAUSE
            val tipsContent = getString(R.string.exit_recite_tips)
            CommonConfirmPop(this, tipsContent, null, null, null).also { pop ->
                pop.leftListener = {
                    mBinding.recordVoiceButton.state = RecordVoiceButton.State.RESUME
                }
                pop.rightListener = {
                    super.onBackPressed()
                }
            }.showT(true, true)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Wires the toolbar arrow to the same confirm flow as the back key, the record button to the
     * permission check and changeReciteStatus, and the restart and hint buttons.
     */
    override fun bindListener() {
        mBinding.xToolBar.setNavigationOnClickListener { onBackPressed() }

        mBinding.recordVoiceButton.run {
            setPermissionListener(object : RecordVoiceButton.PermissionListener {
                override fun onPermissionGranted() {
                    changeReciteStatus()
                }

                override fun onPermissionDenied() {
                    requestPermissionPop.show()
                }
            })
            // currentState must be stored before changeReciteStatus runs, because that method
            // picks its action from it. Without permission the pop opens instead and nothing
            // starts.
            setOnStateChangedListener { this@AncientPoemRecitingActivity.currentState = it
                if (!hasPermissions(this@AncientPoemRecitingActivity)) {
                    requestPermissionPop.show()
                } else {
                    changeReciteStatus()
                }


            }
            // Only records the state that the click handler passes; it does not start or stop the
            // evaluator.
            setOnClickListener {
                this@AncientPoemRecitingActivity.currentState = it
            }
        }

        // Pauses and asks first. Confirming resets all word states and progress, then sets
        // RECORDING for a new session from the start.
        mBinding.llRestartRecite.click {
            mBinding.recordVoiceButton.state = RecordVoiceButton.State.PAUSE
            val tipsContent = getString(R.string.restart_recite_tips)
            CommonConfirmPop(this, tipsContent, null, null, null).also { pop ->
                pop.leftListener = {
                    mBinding.recordVoiceButton.state = RecordVoiceButton.State.RESUME
                }
                pop.rightListener = {
                    prepareUiForEvaluation()
                    mBinding.recordVoiceButton.state = RecordVoiceButton.State.RECORDING
                }
            }.showT(true, true)
        }

        // Gives a hint while fewer than maxTipsCount have been used; otherwise it only shows a
        // limit toast.
        mBinding.llTips.click {
            if (tipsCount < maxTipsCount) showRecitePromptWords()
            else toast(getString(R.string.exceed_recite_tips))
        }

    }

    /**
     * Maps the button state to the evaluator. RECORDING starts a fresh session over the full text
     * and resets the view, PAUSE disconnects, and RESUME reconnects with only the text not yet
     * evaluated. Other states do nothing.
     */
    private fun changeReciteStatus() {
        LogUtils.dTag(LOG_TAG, "startRecite currentState=$currentState")
        when (currentState) {
            RecordVoiceButton.State.RECORDING -> {
                startRecordEvaluate(false); prepareUiForEvaluation()
            }
            RecordVoiceButton.State.PAUSE -> CorrectPronunciationSuntone.getInstance().disconnect()
            RecordVoiceButton.State.RESUME -> startRecordEvaluate(true)
            else -> {}
        }
    }

    /**
     * 开始录音评测。
     * @param resume 是否为暂停后恢复
     */
    private fun startRecordEvaluate(resume: Boolean = false) {
        // Nothing starts when there is no verify text.
        if (evalText.isBlank()) return
        // On resume the new session is anchored at the count of words already evaluated, so
        // response word 0 maps to that target word. Example: after 7 words, the session sends text
        // from the 8th counted character, and updates start at target index 7.
        if (resume) {
            evalSessionStartIndex = evalWordIndex.coerceAtLeast(0)
        } else {
            // 新的评测会话开始：重置进度与缓存
            evalWordIndex = 0
            evalSessionStartIndex = 0
            evalCombinedWords.clear()
        }
        val textToOrigin = buildRemainingText(resume)
        // When every word has already been evaluated, no session is opened.
        if (textToOrigin.isBlank()) return

        CorrectPronunciationSuntone.getInstance()
            .startWebsocketWork(false, textToOrigin, Language.CHINESE.value, evaluatorCallback())
    }
    /**
     * Sets progress back to zero and every target word to unread and correct. It then marks the
     * first target word with pinyin as the one to read and refreshes the list. Called on load, on
     * restart, and each time recording starts fresh.
     */
    fun prepareUiForEvaluation() {
        evalWordIndex = 0
        evalSessionStartIndex = 0
        evalCombinedWords.clear()
        tipsCount = 0
        lastCenterLineIndex = -1
        poemLineResultList.firstOrNull()?.words?.forEach {
            it.readState == ReadStatus.READ_COMPLETE
        }
        this.evalTargetWords.forEach {
            it.readState = ReadStatus.NOT_READ
            it.evaluationState = EvaluationStatus.CORRECT
        }

        // 取第一个有拼音的字作为待读字
        this.evalTargetWords.firstOrNull { it.pinyin.isNotEmpty() }?.setPrepareStatus()
        mBinding.rvContent.notifyUpdateItem()
    }

    /**
     * Stores each word's line position, title and author lines included. This equals the list item
     * position used for scrolling.
     */
    private fun assignLineIndices() {
        poemLineResultList.forEachIndexed { lineIndex, line ->
            line.words.forEach { it.lineIndex = lineIndex }
        }
    }

    /**
     * Handles each evaluator response; null responses are ignored. Merging and evalWordIndex run
     * on the callback's thread, while word states, list refresh and saving are posted to the UI
     * thread. A missing words list makes !! throw, and the catch only prints it.
     */
    private fun evaluatorCallback() = CorrectPronunciationSuntone.EvaluatorCallback { response ->
        response ?: return@EvaluatorCallback
        try {
            val words = response.result.words

            mergeEvaluatorWords(words!!)
            // 实时评测结果，用合并后的单词数记录下标
            evalWordIndex = evalCombinedWords.size
            runOnUiThread {
                updateWordsByRealtimeEvaluation(words!!, evalSessionStartIndex)
                mBinding.rvContent.notifyUpdateItem()
                // 评测结束：用合并后的完整结果保存分数
                if (response.status == 2) {
                    response.result.words = evalCombinedWords
                    saveAncientPoemReciteScores(response)
                    mBinding.recordVoiceButton.state = RecordVoiceButton.State.DEFAULT
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * 将指定行滚动到 NestedScrollView 可视区域中央
     */
    private fun scrollToCenterLine(lineIndex: Int) {
        // The list sits inside a NestedScrollView, so the outer view is the one scrolled. A line
        // already centred is skipped, and lastCenterLineIndex is only set once a scroll is issued.
        if (lineIndex == lastCenterLineIndex) return
        val rv = mBinding.rvContent
        rv.post {
            val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return@post
            val targetView = layoutManager.findViewByPosition(lineIndex)
            // An item that is not laid out has no view yet, so the list jumps to it and the method
            // runs again from a later post.
            if (targetView == null) {
                rv.scrollToPosition(lineIndex)
                rv.post { scrollToCenterLine(lineIndex) }
                return@post
            }

            val viewportHeight = mBinding.nsContent.height

            // A zero height means layout has not happened yet, so no scroll is made.
            if (viewportHeight == 0 || targetView.height == 0) return@post

            // Places the item's middle at the viewport's middle. Example: list top 100, item top
            // 600, viewport 800 and item height 60 give 100 + 600 - (400 - 30) = 330.
            val nsScrollToY = rv.top + targetView.top - (viewportHeight / 2 - targetView.height / 2)

            mBinding.nsContent.smoothScrollTo(0, nsScrollToY)
            lastCenterLineIndex = lineIndex
        }
    }

    /**
     * 逐句续传：evalWords[i] 对应 evalTargetWords[startIndex + i]
     */
    private fun updateWordsByRealtimeEvaluation(
        evalWords: List<CorrectPronunciationSuntone.EvaluatorSuntoneWord?>,
        startIndex: Int,
    ) {
        // Fetched once, because evalTargetWords builds a new list on each access.
        val targetWords = evalTargetWords

        // A session that starts past the last target word changes nothing.
        if (startIndex >= targetWords.size) return

        // Clamped so response words beyond the end of the poem are ignored.
        val n = min(evalWords.size, targetWords.size - startIndex)

        var lastModifyIndex = -1
        for (i in 0 until n) {
            val evalItem = evalWords[i]
            val targetIndex = startIndex + i
            val item = targetWords[targetIndex]
            item.readState = ReadStatus.READ_COMPLETE
            lastModifyIndex = targetIndex
            // Only items with charType 0 get a verdict: a pronunciation score of 50 or more is
            // CORRECT, and anything lower is ERROR. Other items and null items are marked read but
            // keep their earlier verdict.
            if (evalItem?.charType == 0) {
                item.evaluationState = if ((evalItem.scores?.pronunciation ?: EvaluationStatus.CORRECT) >= 50) {
                    EvaluationStatus.CORRECT
                } else {
                    EvaluationStatus.ERROR
                }
            }
        }

        // evalWordIndex counts the target words covered so far; an empty response leaves it
        // unchanged.
        if (evalWords.isNotEmpty()) {
            this.evalWordIndex = startIndex + evalWords.size
        }

        // Picks the next word to read after the last evaluated one. It only moves when at least
        // one word follows that next word, and a next word without pinyin is skipped when room
        // remains. Earlier words become read and later ones unread. Example: 10 targets, start 3
        // and 2 response words give last 4 and next 5. If word 5 has no pinyin, word 6 becomes
        // next, words 0 to 5 are read and 7 to 9 unread.
        val lastEvalIndex = (startIndex + evalWords.size - 1).coerceAtLeast(0)
        var nextIndex = lastEvalIndex + 1
        if (lastEvalIndex < targetWords.size - 2) {
            // 下一个字无拼音时跳过它
            if (targetWords[nextIndex].pinyin.isEmpty() && lastEvalIndex < targetWords.size - 3) nextIndex++
            targetWords[nextIndex].setPrepareStatus()
            targetWords
                .take(nextIndex)
                .forEach { it.readState = ReadStatus.READ_COMPLETE }

            targetWords
                .drop(nextIndex + 1)
                .forEach { it.readState = ReadStatus.NOT_READ }
        }

        // Centres the line holding the last word this response marked as read.
        if (lastModifyIndex >= 0) {
            val lineIndex = targetWords[lastModifyIndex].lineIndex
            if (lineIndex >= 0) scrollToCenterLine(lineIndex)
        }
    }

    /**
     * 记录/合并评测接口返回的词句结果 追加到 evalCombinedWords
     */
    private fun mergeEvaluatorWords(evalWords: List<CorrectPronunciationSuntone.EvaluatorSuntoneWord?>) {
        // Response position i is stored at evalSessionStartIndex + i, either overwriting an entry
        // or appending. Responses in a session list words from the session start, so later ones
        // replace earlier ones. Example: from start 0, a 3-word response gives 3 entries; a later
        // 5-word response overwrites 0 to 2 and appends 2 more. Null items are skipped.
        evalWords.indices.forEach { localIndex ->
            val item = evalWords[localIndex] ?: return@forEach
            val global = evalSessionStartIndex + localIndex
            if (global < evalCombinedWords.size) {
                evalCombinedWords[global] = item
            } else {
                evalCombinedWords.add(item)
            }
        }
    }


    /**
     * Verify text with every brace group removed. Only its length is used, to cap the skip count
     * in buildRemainingText.
     */
    private var evalTextNoPinyin = ""

    /**
     * @param resume 是否为暂停后恢复
     */
    private fun buildRemainingText(resume: Boolean): String {
        // A fresh start sends the whole text, brace groups included.
        if (!resume) return evalText
        // 续传：跳过已评测的字，只发送剩余原文

        val skipNoPinyin = evalSessionStartIndex.coerceAtMost(evalTextNoPinyin.length)
        val rawStart = mapNoPinyinLengthToRawIndex(evalText, skipNoPinyin)
        // Returns empty when everything has been evaluated, which makes startRecordEvaluate return
        // early.
        return if (rawStart >= evalText.length) "" else evalText.substring(rawStart)
    }

    /**
     * Walks the raw text, skipping each brace group whole, and returns the raw index of the
     * character after noPinyinLen counted ones. Example: "A{x}BC{y}D" with 2 returns 5, the C, so
     * resuming sends "C{y}D". Zero or less returns 0, and a count past the end returns the text
     * length.
     */
    private fun mapNoPinyinLengthToRawIndex(evalText: String, noPinyinLen: Int): Int {
        if (noPinyinLen <= 0) return 0
        var stripped = 0
        var i = 0
        while (i < evalText.length) {
            if (evalText[i] == '{') {
                // An unclosed brace consumes the rest of the text.
                while (i < evalText.length && evalText[i] != '}') i++
                if (i < evalText.length) i++
                continue
            }
            if (stripped == noPinyinLen) return i
            stripped++
            i++
        }
        return evalText.length
    }

    /**
     * 上传背诵评测结果，成功后跳转结果页
     */
    private fun saveAncientPoemReciteScores(response: CorrectPronunciationSuntone.EvaluatorSuntoneResponse) {
        Logger.i(TAG, "上传背诵结果 poemId=${followData?.ancientPoemId},poemList=$poemLineResultList")
        // Saves only when the bean has a poem id. Missing scores are sent as 0, and content is the
        // JSON of all lines with their read and evaluation states.
        followData?.ancientPoemId?.let { poemId ->
            mViewModel.saveAncientPoemReciteScores(
                AncientPoemReciteResultRequest(
                    poemId = poemId,
                    totalScore = response.result.overall ?: 0,
                    fluencyScore = response.result.fluency ?: 0,
                    completenessScore = response.result.integrity ?: 0,
                    rhythmScore = response.result.rhythm ?: 0,
                    toneScore = response.result.tone ?: 0,
                    pronunciationScore = response.result.pronunciation ?: 0,
                    content = GsonUtils.toJson(poemLineResultList)
                )).observe(this) {
                // On success, any open result screen is closed before a new one opens with this
                // poem id. The new overall score is broadcast and this screen finishes. On failure
                // the user stays here.
                if (it == true) {
                    ActivityManager.finishActivity(AncientPoemReciteResultActivity::class.java) {}
                    jump(AncientPoemReciteResultActivity::class.java, Bundle().apply { putId(poemId) })
                    GlobalEventManager.postAncientPoemReciteScoreUpdate(poemId, response.result.overall ?: 0)
                    finish()
                } else {
                    toast("保存结果失败，请稍后再试")
                    Logger.e(TAG, "上传背诵结果出错，请排查接口请求")
                }

            }
        }
    }


    /**
     * 提示接下来要背诵的字（一次最多两个）
     */
    private fun showRecitePromptWords() {
        if (evalTargetWords.isEmpty()) return
        // index2 is the last evaluated target word, or 0 before any, so index2 + 1 is the next to
        // read. No hint is given at or past the last word.
        val index2 = if (evalWordIndex > 0) evalWordIndex - 1 else 0
        if (index2 !in evalTargetWords.indices) return
        // 已到最后一个字时不再提示
        if (index2 >= evalTargetWords.size - 1) return

        // Nothing happens while any word still shows a hint.
        val isHavePrompt = evalTargetWords.any { it.isPromptStatus }
        if (!isHavePrompt) {
            // At the start, the first two target words are hinted.
            if (index2 == 0) {
                evalTargetWords.take(2).forEach {                 it.setPromptStatus()
                }
            } else {
                // index2 + 1 为下一个要读的字
                if (index2 + 1 >= evalTargetWords.size) return
                val nextItem = evalTargetWords[index2 + 1]
                // With at least three words left after index2, the next two are hinted. A next
                // word without pinyin is marked read, and the two after it are hinted instead.
                // Example: 10 targets and evalWordIndex 4 give index2 3, so words 4 and 5 are
                // hinted.
                if (index2 < evalTargetWords.size - 3) {
                    if (nextItem.pinyin.isNotEmpty()) {
                        evalTargetWords.drop(index2 + 1).take(2).forEach {                     it.setPromptStatus()
                        }
                    } else {
                        nextItem.readState = ReadStatus.READ_COMPLETE
                        // 跳过无拼音的字
                        if (index2 + 2 < evalTargetWords.size) {
                            evalTargetWords.drop(index2 + 2).take(2).forEach {
                                it.setPromptStatus()
                            }
                        }
                    }
                } else if (index2 < evalTargetWords.size - 2) {
                    // 接近结尾只提示一个字
                    evalTargetWords[index2 + 1].setPromptStatus()
                }
            }
            // Counts once for each call that found no hinted word, whichever branch ran.
            tipsCount++

            mBinding.rvContent.notifyUpdateItem()
        }
        LogUtils.iTag(TAG,
            "reciteTipWords tipsCount=$tipsCount 当前index=$index2 当前文字提示状态=${this.evalTargetWords[index2].isPromptStatus} 源数据=${this.evalTargetWords}")
    }


    /**
     * Called from the permission pop's right button. It asks for missing permissions, or sets
     * RECORDING when all are granted.
     */
    fun checkRecordAudioPermissions() {
        if (!hasPermissions(this)) {
            requestPermissions(getRequiredPermissions(), permissionsRequestCode)
        } else {
            mBinding.recordVoiceButton.state = RecordVoiceButton.State.RECORDING
        }
    }

    private fun hasPermissions(context: Context): Boolean {
        return getRequiredPermissions().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Audio recording plus storage read up to API 32, or audio media read from API 33 on.
     */
    private fun getRequiredPermissions(): Array<String> {
        val params = mutableListOf<String>()
        params.add(Manifest.permission.RECORD_AUDIO)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            params.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            params.add(Manifest.permission.READ_MEDIA_AUDIO)
        }
        return params.toTypedArray()
    }

    /**
     * Any other request code, or any denied permission, shows the pop again with a toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionsRequestCode && hasPermissions(this)) {
            requestPermissionPop.dismiss()
            mBinding.recordVoiceButton.state = RecordVoiceButton.State.RECORDING
        } else {
            requestPermissionPop.show()
            ToastCustomer.show(getString(R.string.record_permission_denied))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here creates the lazy pop if it was never shown. Disconnecting the evaluator
        // keeps a session from outliving the screen.
        requestPermissionPop.dismiss()
        CorrectPronunciationSuntone.getInstance().disconnect()
    }

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isTransparentNavigationBar(): Boolean {
        return true
    }
}
