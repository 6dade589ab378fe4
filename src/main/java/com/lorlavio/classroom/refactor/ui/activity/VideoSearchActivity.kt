/*
 * Search screen for study-center videos. The edit box drives live suggestions, a history panel
 * shows up to five past keywords, and a tag section lists suggested terms from the system
 * dictionary. Every pick runs the same three steps: jumpToSearchResult opens the result screen for
 * a result, writeTextToEdit puts the word into the box and caches it, and saveHistoryCache moves
 * it to the front of the stored history. The text watcher keeps searchStr and the cached current
 * query in step with the box, and onActivityResult reads that cache back to restore the box after
 * returning. Focus and keyboard are forced on entry and on resume, and hidden on pause.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.doOnLayout
import com.angcyo.dsladapter.isListEmpty
import com.blankj.utilcode.util.KeyboardUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ActivityVideoSearchBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getBoolean
import com.lorlavio.classroom.refactor.core.extension.getString
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.ui.dlsitem.SearchListDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoHistoryTagDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.StudyCenterViewModel
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.viewmodel.SysDictType
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

/**
 * 学习中心-视频搜索
 */
class VideoSearchActivity : BaseActivity<ActivityVideoSearchBinding, StudyCenterViewModel>() {
    /**
     * Null until the first text change, so the first afterTextChanged always sets both panels'
     * visibility; after that they change only when the text switches between blank and non-blank.
     */
    private var lastHasQuery: Boolean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_video_search
    }

    /**
     * Keyword used by the search button. It starts as the keyword passed in the intent and falls
     * back to it whenever the box is emptied, so the button can search an incoming keyword that is
     * shown only as a hint.
     */
    private var searchStr: String = ""

    private val isVip: Boolean by lazy { intent.getBoolean() }

    // 出版社类型
    private val volumeCode: String? by lazy { intent.getStringExtra("Volume") }

    // 年级类型
    private val gradeId: String? by lazy { intent.getStringExtra("grade") }

    /**
     * -1 marks a missing extra, and any negative value becomes null so the key is left out of the
     * result bundle; 0 and above are passed on.
     */
    private val vipFreeType: Int? by lazy {
        val t = intent.getIntExtra("vipFreeType", -1)
        if (t >= 0) t else null
    }

    private val clickTvSearchHint: Boolean by lazy {
        intent.getBooleanExtra("clickTvSearchHint", false)
    }

    private val justJumpResult: Boolean by lazy {
        intent.getBooleanExtra("justJumpResult", false)
    }

    /**
     * Cache key for the text currently in the box; it is written on each edit and by
     * writeTextToEdit, and read back in onActivityResult.
     */
    private val currentSearchCacheKey = "video_search_current_query"
    private val requestSearchResult = 1001

    override fun keyboardEnable(): Boolean {
        return true
    }

    override fun initView() {
        searchStr = intent.getString() ?: ""

        mBinding.rvSearch.setStatusItem("暂无数据",  0 ,R.dimen.dp_100)

        // 从其他页面跳转过来的
        if (searchStr.isNotBlank()) {
            // With clickTvSearchHint the incoming keyword appears only as a hint and the box stays
            // empty, so no suggestion query runs yet. Otherwise setting the text fires the watcher
            // and starts one.
            if (clickTvSearchHint) {
                mBinding.etSearch.hint = intent.getString() ?: ""
            } else {
                mBinding.etSearch.setText(searchStr)
                mBinding.etSearch.setSelection(searchStr.length)
            }
        }

        if (justJumpResult) {
            // 如果是只跳转结果页面，则在这里判断是否需要跳转
            mBinding.etSearch.setText(searchStr)
            // The text is set first so the box is filled and suggestions load, leaving the page
            // ready when the user returns from the result screen opened here.
            jumpToSearchResult(searchStr)
        }
    }

    override fun initData() {

        getAllSearchData()

        getSearchHistoryData()
        showKeyboardOnEnter()
    }

    private fun showKeyboardOnEnter() {
        // Delayed by 100 ms so focus and keyboard are requested after the window has settled;
        // onResume repeats the same steps.
        mBinding.etSearch.postDelayed({
            // ✅ 强制获取焦点
            mBinding.etSearch.isFocusable = true
            mBinding.etSearch.isFocusableInTouchMode = true
            mBinding.etSearch.requestFocus()

            // ✅ 显示键盘
            KeyboardUtils.showSoftInput(mBinding.etSearch)
        }, 100)
    }

    override fun onResume() {
        super.onResume()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // ✅ 延迟确保布局完成
        val searchEditText = mBinding.etSearch

        // The keyboard can only attach once the box has a size. When the box is laid out with no
        // pending layout, the steps run now; otherwise they wait for the next layout pass.
        if (searchEditText.isLaidOut && !searchEditText.isLayoutRequested) {
            // 已经布局完成，直接执行
            searchEditText.apply {
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                // The cursor goes after the existing text: a 5-character query gets selection 5,
                // and null text gives 0.
                setSelection(text?.length ?: 0)
                isCursorVisible = true

                // ✅ 强制显示键盘
                val imm = getSystemService(InputMethodManager::class.java)
                imm?.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            }
        } else {
            // 还没布局完成，等待布局完成
            searchEditText.addOnLayoutChangeListener(object : android.view.View.OnLayoutChangeListener {
                override fun onLayoutChange(v: android.view.View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on its first call so focus and keyboard are forced once per resume,
                    // not on every later relayout.
                    v.removeOnLayoutChangeListener(this)

                    searchEditText.apply {
                        isFocusable = true
                        isFocusableInTouchMode = true
                        requestFocus()
                        setSelection(text?.length ?: 0)
                        isCursorVisible = true

                        val imm = getSystemService(InputMethodManager::class.java)
                        imm?.showSoftInput(this, InputMethodManager.SHOW_FORCED)
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Keyboard and focus are dropped on leaving; onResume forces them back.
        KeyboardUtils.hideSoftInput(this)
        mBinding.etSearch.clearFocus()
    }

    override fun bindListener() {

        mBinding.imgBack.click {
            finish()
        }

        mBinding.tvSearch.click {
            // Nothing happens when searchStr is empty, meaning no text was typed and no keyword
            // came in the intent.
            if (searchStr.isEmpty()) return@click
            jumpToSearchResult(searchStr)
            // writeTextToEdit sets the text again, which runs the watcher and re-queries
            // suggestions.
            writeTextToEdit(searchStr)
            saveHistoryCache(searchStr)
        }

        mBinding.etSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty()
                // The raw text is cached on every change, blank included, before the empty branch
                // below clears the key.
                CacheManager.getInstance().putString(currentSearchCacheKey, query)

                val hasQuery = query.isNotBlank()
                // Checking against the previous state switches the two panels only on a
                // blank/non-blank change, not on every keystroke.
                if (lastHasQuery != hasQuery) {
                    lastHasQuery = hasQuery
                    mBinding.rvSearch.unGone(hasQuery)
                    mBinding.csHistory.unGone(!hasQuery)
                }

                if (s.toString().isNotEmpty()) {
                    searchStr = s.toString()
                    // Each non-empty change starts a new query and a new observer; its results are
                    // appended to the suggestion list.
                    searchData(s.toString())
                } else {
                    // 搜索为空时恢复精准搜索条件
                    CacheManager.getInstance().clear(currentSearchCacheKey)
                    // Emptying the box restores the intent keyword as searchStr, so the search
                    // button still searches it.
                    searchStr = intent.getString() ?: ""
                }
            }

        })

        mBinding.imgClearSearchText.click {
            if (mBinding.etSearch.text.toString().isNotEmpty())
                mBinding.etSearch.setText("")
        }

        mBinding.imgDeleteHistory.click {
            // After the key is cleared, the reload finds no stored list and hides the history
            // title, the delete icon and the list.
            CacheManager.getInstance().clear("historyList")
            getSearchHistoryData()
        }
    }


    private fun searchData(videoName: String) {

        // Filters by the VIP flag, grade, volume and free type taken from the intent. A tapped
        // suggestion runs the same jump, fill and save steps as the search button.
        mViewModel.videoSearch(videoName, isVip, gradeId, volumeCode, vipFreeType).observe(this) { data ->
            mBinding.rvSearch.append<SearchListDslItem>(data) {
                onClickAction = { item ->
                    jumpToSearchResult(item.videoName ?: "")
                    writeTextToEdit(item.videoName ?: "")
                    saveHistoryCache(item.videoName ?: "")
                }
            }
        }
    }



    fun writeTextToEdit(data: String) {
        searchStr = data
        // searchStr and the cache are set before setText, so the watcher sees the same value and
        // stores it again.
        CacheManager.getInstance().putString(currentSearchCacheKey, data)
        mBinding.etSearch.setText(data)
        mBinding.etSearch.setSelection(data.length)
    }

    private fun getSearchHistoryData() {
        val jsonStr = MMKV.defaultMMKV().decodeString("historyList")
        // A missing key, a null parse result or malformed JSON all give an empty list, which hides
        // the history section.
        val hl: List<String> = if (jsonStr == null) {
            emptyList<String>()
        } else {
            try {
                val type = object : TypeToken<List<String>>() {}.type
                Gson().fromJson<List<String>>(jsonStr, type) ?: emptyList<String>()
            } catch (e: Exception) {
                emptyList<String>()
            }
        }
        // Only the first five entries, the most recent, are shown; the stored list itself is not
        // trimmed here.
        val historyList = hl.take(5)
        mBinding.tvSearchHistory.unGone(historyList.isNotEmpty())
        mBinding.imgDeleteHistory.unGone(historyList.isNotEmpty())
        mBinding.rvHistory.unGone(historyList.isNotEmpty())
        if (historyList.isEmpty()) return

        val manager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }

        // Posted so the width is read after layout; a zero width returns without filling the list.
        mBinding.rvHistory.post {
            val containerWidthPx = (mBinding.rvHistory.width - mBinding.rvHistory.paddingLeft - mBinding.rvHistory.paddingRight).coerceAtLeast(0)
            if (containerWidthPx <= 0) return@post

            val itemEndMarginPx = resources.getDimensionPixelSize(R.dimen.dp_8)
            // The widest a tag may be: the inner width minus 8 dp twice, one of them the tag's end
            // margin. For example, 1000 px with 8 dp at 24 px gives 952 px.
            val tagMaxWidthPx = (containerWidthPx - resources.getDimensionPixelSize(R.dimen.dp_8) - itemEndMarginPx).coerceAtLeast(0)
            val itemBottomMarginPx = resources.getDimensionPixelSize(R.dimen.dp_8)

            mBinding.rvHistory.apply {
                layoutManager = manager
                append<VideoHistoryTagDslItem>(historyList) {
                    this.tagMaxWidthPx = tagMaxWidthPx
                    this.itemEndMarginPx = itemEndMarginPx
                    this.itemBottomMarginPx = itemBottomMarginPx
                    onClickListener = { name ->
                        jumpToSearchResult(name)
                        writeTextToEdit(name)
                        saveHistoryCache(name)
                    }
                }
            }
        }
    }

    private fun getAllSearchData() {
        // Uses the dictionary entries of the VIDEO_WANNA_SEARCH type as suggested tags; an empty
        // list leaves the section unfilled.
        mViewModel.getSysDictInfoAll().observe(this) { data ->

            var allSearchList = SysDictCacheManager.getSysDictList(
                data,
                SysDictType.VIDEO_WANNA_SEARCH
            )

            if(allSearchList.isListEmpty()) return@observe

            val manager = FlexboxLayoutManager(this).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }

            // doOnLayout runs now if the list is already laid out, otherwise after its next
            // layout, so the width below is real. The sizing matches the history tags.
            mBinding.rvSearchAll.doOnLayout { rv ->
                val containerWidthPx = (rv.width - rv.paddingLeft - rv.paddingRight).coerceAtLeast(0)
                if (containerWidthPx <= 0) return@doOnLayout

                val itemEndMarginPx = resources.getDimensionPixelSize(R.dimen.dp_8)
                val tagMaxWidthPx = (containerWidthPx - resources.getDimensionPixelSize(R.dimen.dp_8) - itemEndMarginPx).coerceAtLeast(0)
                val itemBottomMarginPx = resources.getDimensionPixelSize(R.dimen.dp_8)

                mBinding.rvSearchAll.apply {
                    layoutManager = manager
                    // Entries with no name become empty tags instead of being dropped.
                    this.append<VideoHistoryTagDslItem>(allSearchList.map { it.itemName.orEmpty() }) {
                        this.tagMaxWidthPx = tagMaxWidthPx
                        this.itemEndMarginPx = itemEndMarginPx
                        this.itemBottomMarginPx = itemBottomMarginPx
                        onClickListener = { name ->
                            jumpToSearchResult(name)
                            writeTextToEdit(name)
                            saveHistoryCache(name)
                        }
                    }
                }
            }

        }
    }

    fun saveHistoryCache(cache: String) {
        val manager = CacheManager.getInstance()
        val stringList = MMKV.defaultMMKV().decodeString("historyList")
        val list: ArrayList<String> = if (stringList == null) {
            arrayListOf()
        } else {
            try {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                Gson().fromJson<ArrayList<String>>(stringList, type) ?: arrayListOf()
            } catch (e: Exception) {
                arrayListOf()
            }
        }

        // 首先删除历史记录中值相同的数据
        list.removeAll { it == cache }

        // 把最新的数据添加到第一个位置
        list.add(0, cache)

        // Stored under the same key that getSearchHistoryData reads, which is then called to
        // redraw the tags.
        manager.putArrayList("historyList", list)
        getSearchHistoryData()

    }

    fun jumpToSearchResult(keyword: String) {
        // An empty or missing intent grade falls back to the user's profile grade, then to an
        // empty string.
        val finalGradeId = gradeId?.takeIf { it.isNotEmpty() }
            ?: ConfigHelper.userDetailInfo?.gradeId.orEmpty()
        val intent = Intent(this, VideoSearchResultActivity::class.java).apply {
            val bundle = Bundle().apply {
                putString(keyword)
                putBoolean(isVip)
                putString("Volume", volumeCode)
                putString("grade", finalGradeId)
                if (vipFreeType != null) {
                    // Added only when the intent carried a non-negative value; otherwise the
                    // result screen gets no such key.
                    putInt("vipFreeType", vipFreeType!!)
                }
            }
            putExtras(bundle)
        }
        startActivityForResult(intent, requestSearchResult)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from this screen's own request restores the box.
        if (requestCode == requestSearchResult && resultCode == RESULT_OK) {
            val query = CacheManager.getInstance().getString(currentSearchCacheKey)?.takeIf { it.isNotBlank() }
            // 从搜索结果页返回时同步搜索框内容
            if (query != null && !clickTvSearchHint) {
                mBinding.etSearch.setText(query)
                mBinding.etSearch.setSelection(query.length)
            }
        }
    }

    override fun isImmerse(): Boolean = true
}
