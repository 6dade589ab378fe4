/*
 * Runs a document-library search screen. A keyword typed and submitted, or a tapped history tag,
 * is moved to the front of the search history held by DataRepositoryHelper, then a page is
 * requested through DataCenterViewModel. The LiveData observer switches between the history panel,
 * the result list and the empty view. It also fills documentSearchList page by page. currentPage
 * and isLoadMore are shared between the refresh/load-more listener, loadPageAppDocumentLibrary and
 * the observer, and the observer reads them when a result arrives.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.DataCenterSearchAdapter
import com.lorlavio.classroom.adapter.SearchTagAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.DataRepositoryHelper
import com.lorlavio.classroom.data.PageAppDocumentLibraryData
import com.lorlavio.classroom.data.PageAppDocumentLibraryParam
import com.lorlavio.classroom.databinding.FragmentDataCenterSearchBinding
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.viewmodel.DataCenterViewModel
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class DataCenterSearchFragment : BaseFragment<FragmentDataCenterSearchBinding>() {
    private val dataCenterViewModel by viewModels<DataCenterViewModel>()
    private var dataCenterSearchAdapter: DataCenterSearchAdapter? = null
    private var searchTagAdapter: SearchTagAdapter? = null
    /**
     * Rewritten by the text watcher on every edit, by the search button and by tag clicks; refresh
     * and load-more reuse whatever value it holds then.
     */
    private var searchText: String? = null
    private val repo = DataRepositoryHelper()
    /**
     * Accumulates records across pages; it is cleared only when a non-empty result arrives while
     * currentPage is 1.
     */
    private val documentSearchList = ArrayList<PageAppDocumentLibraryData.Record>()
    /**
     * Set by loadPageAppDocumentLibrary before each request; the observer reads it to choose
     * between replacing and appending.
     */
    private var currentPage = 1
    /**
     * Read only by the observer, and only when a later page comes back empty.
     */
    private var isLoadMore = false
    private val pageSize = 20

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDataCenterSearchBinding =
        FragmentDataCenterSearchBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            titleBar(binding.clSearchTopView)
        }.init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // searchText is null on first creation; keywords reach the adapter later through
            // updateSearchKeyword in the observer.
            dataCenterSearchAdapter = DataCenterSearchAdapter(requireContext(), searchText).apply {
                setOnItemClickListener(itemClickListener())
            }
            rvSearchHistory.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = dataCenterSearchAdapter
            }
            searchTagAdapter = SearchTagAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    if (!repo.searchHistoryData.isNullOrEmpty()) {
                        // The position indexes repo.searchHistoryData directly, which holds
                        // because initFlowLayout fills this adapter from that same list.
                        searchText = repo.searchHistoryData?.get(position)
                        // This moves the tapped keyword to the front of the history, but the tags
                        // are not reset here, so the new order only shows on the next
                        // initFlowLayout call.
                        saveHistorySearchText(searchText ?: "")
                        loadPageAppDocumentLibrary(searchText = searchText)
                        // setText fires editSearchTextWatcher, which sets searchText again and
                        // shows the clear icon.
                        editSearchText.setText(searchText)
                    }
                }
            }
            rvSearchHistory.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = dataCenterSearchAdapter
            }
            rlvSearchTag.run {
                layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexDirection = FlexDirection.ROW
                    flexWrap = FlexWrap.WRAP
                }
                adapter = searchTagAdapter
            }
            ClickUtils.applySingleDebouncing(icSearchBack) {
                findNavController().popBackStack()
            }

            ClickUtils.applySingleDebouncing(ivSearchDelete) {
                // With an empty list, initFlowLayout clears the tags and hides the history panel.
                repo.searchHistoryData = emptyList()
                initFlowLayout(repo.searchHistoryData)
            }

            initFlowLayout(repo.searchHistoryData)

            // The keyboard's search key is routed through slSearchBtn so it shares the button's
            // debouncing and logic; returning false leaves the action to the editor's default
            // handling.
            binding.editSearchText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.slSearchBtn.performClick()
                }
                false
            }

            ClickUtils.applySingleDebouncing(slSearchBtn) {
                KeyboardUtils.hideSoftInput(editSearchText)
                searchText = editSearchText.text.toString()
                // Blank input sends no request; saveHistorySearchText also returns early on it.
                if (TextUtils.isEmpty(searchText).not()) {
                    loadPageAppDocumentLibrary(searchText = searchText)
                }
                saveHistorySearchText(searchText)
            }

            // Clearing the text fires the watcher, which hides this clear icon again.
            ClickUtils.applySingleDebouncing(icSearchClear) {
                editSearchText.setText("")
                clSearchHistory.visibility = View.VISIBLE
                clSearchResult.visibility = View.GONE
                emptyViewLayout.root.visibility = View.GONE
                initFlowLayout(repo.searchHistoryData)
            }

            editSearchText.addTextChangedListener(editSearchTextWatcher)

            with(editSearchText) {
                // Focus and the soft keyboard are requested 100 ms after initView, not during it.
                postDelayed({
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    KeyboardUtils.showSoftInput(this)
                }, 100)
            }


            refreshLayout.setOnMultiListener(object : SimpleMultiListener() {

                // A pull-to-refresh restarts paging at page 1 and re-enables load-more after an
                // earlier no-more-data state.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    isLoadMore = false
                    currentPage = 1
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.resetNoMoreData()
                    loadPageAppDocumentLibrary(page = currentPage, searchText = searchText)
                    refreshLayout.finishRefresh(2000)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is raised before the request, so the observer sees a page other
                    // than 1 and appends.
                    currentPage += 1
                    isLoadMore = true
                    binding.refreshLayout.finishLoadMore()
                    loadPageAppDocumentLibrary(page = currentPage, searchText = searchText)
                }
            })
        }
    }

    private val editSearchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            searchText = editable.toString()
            binding.icSearchClear.isVisible = !TextUtils.isEmpty(searchText)
        }
    }

    /**
     * Opens the details screen for the tapped record, passing id 0 when the record or its id is
     * missing.
     */
    private fun itemClickListener() =
        OnItemClickListener { _, _, position ->
            val materialsBean = dataCenterSearchAdapter?.data?.get(position)
            val action =
                DataCenterSearchFragmentDirections.actionDataCenterSearchFragmentMaterialsDetailsFragment(
                    materialsBean?.id ?: 0, false
                )
            JumpUtils.jump(this, R.id.dataCenterSearchFragment, action)
        }

    private fun initFlowLayout(searchHistoryList: List<String>?) {
        searchTagAdapter?.setList(searchHistoryList)
        // Visibility follows repo.searchHistoryData rather than the argument; every call here
        // passes that same list.
        binding.clSearchHistory.isVisible = repo.searchHistoryData?.isNotEmpty() == true
    }


    /*保存搜索历史*/
    private fun saveHistorySearchText(searchText: String?) {
        // Null or empty keywords are never stored.
        if (searchText == null) return
        if (TextUtils.isEmpty(searchText)) return
        // If searchHistoryData is null, tempList is null and the history stays null, so nothing is
        // saved.
        val tempList = repo.searchHistoryData?.toMutableList()
        tempList?.let {
            // Duplicates are removed before inserting at the front: history [a, b, c] searched
            // with "b" becomes [b, a, c].
            it.removeAll { str: String -> str == searchText }
            it.add(0, searchText)
        }
        repo.searchHistoryData = tempList
    }

    override fun initObserver() {
        super.initObserver()
        with(dataCenterViewModel.pageAppDocumentLibraryData) {
            observe(this@DataCenterSearchFragment) {
                // Any non-empty page switches the screen to the result list.
                if (!it?.data.isNullOrEmpty()) {
                    with(binding) {
                        clSearchHistory.visibility = View.GONE
                        clSearchResult.visibility = View.VISIBLE
                        emptyViewLayout.root.visibility = View.GONE
                    }

                    // Page 1 replaces the list and later pages append: 20 records on page 1 plus 5
                    // on page 2 give 25 rows.
                    if (currentPage == 1) documentSearchList.clear()
                    it?.data?.let { data -> documentSearchList.addAll(data) }
                    dataCenterSearchAdapter?.apply {
                        updateSearchKeyword(searchText)
                        setList(documentSearchList)
                    }
                } else {
                    // An empty first page shows the empty view with its tip text instead of
                    // results.
                    if (currentPage == 1) {
                        binding.run {
                            clSearchHistory.visibility = View.GONE
                            clSearchResult.visibility = View.GONE
                            emptyViewLayout.root.visibility = View.VISIBLE
                            emptyViewLayout.tvEmptyTips.text = "暂无搜索结果"
                        }
                    } else {
                        if (isLoadMore) {
                            // On an empty later page, load-more is closed only when the rows shown
                            // equal the total reported by the response.
                            if (dataCenterSearchAdapter?.itemCount == it?.total) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadPageAppDocumentLibrary(
        page: Int = 1,
        searchText: String? = null,
    ) {
        // Calls that use the default page of 1, such as the search button and tag clicks, reset
        // paging to the first page here.
        currentPage = page
        // The keyword is sent as libraryName; a null keyword is passed through unchanged.
        val data = PageAppDocumentLibraryParam.Data(libraryName = searchText)
        dataCenterViewModel.getPageAppDocumentLibrary(
            param = PageAppDocumentLibraryParam(
                data,
                true,
                pageNum = currentPage,
                pageSize = pageSize
            )
        )
    }
}
