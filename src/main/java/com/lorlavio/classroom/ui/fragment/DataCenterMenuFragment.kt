/*
 * Drives a two-pane data centre screen: a left list of categories and a right pane that shows
 * either a sectioned category tree with a horizontal tag strip kept in step with it, or a paged
 * flat list of documents for the two special categories. loadData requests the level-1 categories
 * and the first pages of both special lists, and the LiveData observers in initObserver fill the
 * shared lists, pick the default category and swap which right-hand view is visible. A left
 * selection, whether tapped or reached by pulling the refresh layout, always runs through the left
 * adapter's click callback, which records the position, loads the right pane and resets paging.
 * Pulling down moves to the previous category; pulling up loads the next page for special
 * categories and otherwise moves to the next category. The isUserScrolling flag is shared between
 * tag or popup taps and the right list's scroll listener so that code-driven scrolls do not
 * overwrite the chosen tag.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.DataCenterLeftTypeAdapter
import com.lorlavio.classroom.adapter.DataCenterRightProductAdapter
import com.lorlavio.classroom.adapter.DataCenterTagViewAdapter
import com.lorlavio.classroom.adapter.DynamicResourceCategoryAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.CategoryTreeByCategoryData
import com.lorlavio.classroom.data.LeftCategoryType
import com.lorlavio.classroom.data.PageAppDocumentLibraryData
import com.lorlavio.classroom.data.PageAppDocumentLibraryParam
import com.lorlavio.classroom.databinding.FragmentDataCenterMenuBinding
import com.lorlavio.classroom.popup.DataCenterMorePop
import com.lorlavio.classroom.ui.view.OctopusRefreshFooter
import com.lorlavio.classroom.ui.view.OctopusRefreshHeader
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.viewmodel.DataCenterViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.TopSmoothScroller

class DataCenterMenuFragment : BaseFragment<FragmentDataCenterMenuBinding>() {

    /**
     * Scoped to this fragment, so the observers and the loaders below talk to the same instance.
     */
    private val dataCenterViewModel by viewModels<DataCenterViewModel>()

    // 左侧分类适配器
    private var leftAdapter: DataCenterLeftTypeAdapter? = null
    // 右侧产品列表示配器
    private var rightAdapter: DataCenterRightProductAdapter? = null
    // 顶部显示TAG适配器
    var tagViewAdapter: DataCenterTagViewAdapter? = null


    private val dataCenterMenuArgs by navArgs<DataCenterMenuFragmentArgs>()

    /**
     * Handed by reference to leftAdapter; code here mutates it and then calls notifyDataSetChanged
     * rather than giving the adapter a new list.
     */
    private val leftCategoryList = arrayListOf<CategoryTreeByCategoryData.CategoryByLevelData>()
    /**
     * Shared by reference with rightAdapter and with the more popup, so both see the sections of
     * the last category tree result.
     */
    private val rightCategoryList = arrayListOf<CategoryTreeByCategoryData>()
    /**
     * Accumulates the pages of whichever special category is shown; it is cleared only when a
     * result arrives while currentPage is 1.
     */
    private val rightDynamicCategoryList = arrayListOf<PageAppDocumentLibraryData.Record>()

    var leftClickType = false
    /**
     * Index of the current left category; updateRefreshText uses it to choose between the refresh
     * wording and the switch-to-previous wording.
     */
    private var leftPosition = 0
    private var isLoadMore = false
    /**
     * One-based page for the special lists; the observers read it to choose between replacing and
     * appending, and resetRefreshState puts it back to 1.
     */
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Null or any other value marks an ordinary category, for which pulling up switches to the
     * next category instead of loading another page.
     */
    private var leftCategoryType: LeftCategoryType? = null
    private var categoryName : String ? = null
    private var dynamicResourceCategoryAdapter : DynamicResourceCategoryAdapter? =null

    /**
     * Cleared before a tag tap or a popup pick starts a smooth scroll, and set again once the
     * right list goes idle, so onScrolled ignores the frames of that animation.
     */
    var isUserScrolling = true
    override fun initView(savedInstanceState: Bundle?) {

        // Added to the bottom padding of all three lists, with clipToPadding off, so their last
        // items can scroll clear of the system navigation bar.
        val bottomNavigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        val viewBinding = binding
        // The same callback runs for a real tap and for updateSelectedPosition, which invokes
        // leftTypeClickListener directly.
        leftAdapter = DataCenterLeftTypeAdapter(
            requireContext(),
            leftCategoryList
        ){ index, item ->
            // 左侧分类点击事件
            leftPosition = index
            leftClickType = true
            categoryName = item.libraryCategoryName
            loadDataCenterLeft(item, index)
            // Only the last category gets the rounded background on the spacer; with five
            // categories, that is index 4.
            if (index == leftCategoryList.size -1){
                viewBinding.spaceAroundView.setBackgroundResource(R.drawable.bg_top_group_last)
            }else{
                viewBinding.spaceAroundView.setBackgroundColor(Color.WHITE)
            }
            updateRefreshText()
            // Returns currentPage to 1 so that the next result from the new category replaces the
            // right list instead of being appended to it.
            resetRefreshState()

        }

        // Opens the category list for a tapped section, passing its id and product type as strings
        // along with its name.
        rightAdapter = DataCenterRightProductAdapter(
            requireContext(), rightCategoryList
        ) { productType, typeItem ->
            // 右侧列表点击事件，跳转到分类列表
            val direction =
                DataCenterMenuFragmentDirections.actionDataCenterMenuFragmentToDataCenterCategoryListFragment(
                    typeItem?.id.toString(), productType.toString(), typeItem?.libraryCategoryName, false
                )
            findNavController().navigate(direction)

        }
        dynamicResourceCategoryAdapter = DynamicResourceCategoryAdapter(requireContext()).apply {
            // Looks the record up in the adapter's own data by position and falls back to id 0 if
            // it is absent.
            setOnItemClickListener { adapter, view, position ->
                JumpUtils.jump(
                    this@DataCenterMenuFragment,
                    R.id.dataCenterMenuFragment,
                    DataCenterMenuFragmentDirections.actionDataCenterMenuFragmentToMaterialsDetailsFragment(
                        dynamicResourceCategoryAdapter?.data?.get(position)?.id ?: 0, false
                    )
                )
            }
        }
        viewBinding.leftMenu.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = leftAdapter
            clipToPadding = false
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + bottomNavigationBarHeight
            )
        }


        viewBinding.rightMenu.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = rightAdapter
            clipToPadding = false
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + bottomNavigationBarHeight
            )
        }

        viewBinding.rightDynamicCategory.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = dynamicResourceCategoryAdapter
            clipToPadding = false
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + bottomNavigationBarHeight
            )
        }
        // Keeps the tag strip in step with the right list, which relies on both adapters being
        // filled from the same list in the same order.
        viewBinding.rightMenu.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isUserScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Skips frames produced by a code-driven smooth scroll; otherwise the intermediate
                // positions would reselect tags one after another.
                if (!isUserScrolling) return // 如果是代码触发的滑动，直接返回
                // 监听列表滚动
                val scrollPosition = recyclerView.canScrollVertically(1) // 检查右侧列表是否滑动到底部
                // At the bottom no tag is reselected, so the last tapped tag stays highlighted
                // even when its section cannot reach the top.
                if (!scrollPosition) {
                    LogUtils.e(" onScrolled 右侧列表滑动到底部时 dx=$dx")
                } else {

                    val layoutManager = viewBinding.rightMenu.layoutManager as LinearLayoutManager
                    // The first visible section index is used directly as the tag index; if
                    // section 3 is at the top, tag 3 is selected and the strip scrolls to it.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    val selectedItem = tagViewAdapter?.data?.get(firstVisibleItemPosition)

                    // 更新选中状态
                    tagViewAdapter?.data?.forEach {
                        it.tagSelect = false
                    }
                    selectedItem?.tagSelect = true
                    tagViewAdapter?.notifyDataSetChanged()
                    val tagViewLayoutManager = viewBinding.rvTagView.layoutManager
                    if (tagViewLayoutManager is LinearLayoutManager) {
                        val smoothScroller =
                            TopSmoothScroller(viewBinding.rvTagView.context)
                        smoothScroller.targetPosition = firstVisibleItemPosition
                        tagViewLayoutManager.startSmoothScroll(smoothScroller)
                    }
                }
            }
        })

        tagViewAdapter = DataCenterTagViewAdapter(requireContext()).apply {
            // Registers the child view so that setOnItemChildClickListener receives its clicks.
            addChildClickViewIds(R.id.sl_tag_view)
        }
        // A tag tap selects that tag and scrolls both the right list and the tag strip to the same
        // index.
        tagViewAdapter?.setOnItemChildClickListener { _, _, position ->
            isUserScrolling = false

            val selectedItem = tagViewAdapter?.data?.get(position)

            // 更新选中状态
            tagViewAdapter?.data?.forEach {
                it.tagSelect = false
            }
            selectedItem?.tagSelect = true
            tagViewAdapter?.notifyDataSetChanged()
            // 跳转到对应的 RecyclerView 位置
            val layoutManager = viewBinding.rightMenu.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {

                val smoothScroller = TopSmoothScroller(requireContext())
                smoothScroller.targetPosition = position
                layoutManager.startSmoothScroll(smoothScroller)
            }
            val tagViewLayoutManager = viewBinding.rvTagView.layoutManager
            if (tagViewLayoutManager is LinearLayoutManager) {
                val smoothScroller = TopSmoothScroller(requireContext())
                smoothScroller.targetPosition = position
                tagViewLayoutManager.startSmoothScroll(smoothScroller)
            }
        }
        viewBinding.rvTagView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tagViewAdapter

        }

        // Debounced so that repeated taps do not stack popups; the popup opens below the top bar
        // and lists the current sections.
        ClickUtils.applySingleDebouncing(viewBinding.llMoreView) {
            XPopup.Builder(requireActivity()).atView(viewBinding.clTopBarLayout)
                .popupPosition(PopupPosition.Bottom)
                .asCustom(DataCenterMorePop(requireContext(),categoryName,rightCategoryList){ index, item ->
                    isUserScrolling = false
                    // 跳转到对应的 RecyclerView 位置
                    val layoutManager = viewBinding.rightMenu.layoutManager as? LinearLayoutManager
                    if (layoutManager != null) {

                        val smoothScroller = TopSmoothScroller(requireContext())
                        smoothScroller.targetPosition = index
                        layoutManager.startSmoothScroll(smoothScroller)
                    }
                    val tagViewLayoutManager = viewBinding.rvTagView.layoutManager
                    if (tagViewLayoutManager is LinearLayoutManager) {
                        val smoothScroller = TopSmoothScroller(requireContext())
                        smoothScroller.targetPosition = index
                        tagViewLayoutManager.startSmoothScroll(smoothScroller)
                    }

                    tagViewAdapter?.data?.forEach{
                        it.tagSelect = false
                    }
                    item.tagSelect = true
                    tagViewAdapter?.notifyDataSetChanged()

                })
                .show()
        }
        ClickUtils.applySingleDebouncing(viewBinding.icDataCenterBack) {
            findNavController().popBackStack()
        }

        ClickUtils.applySingleDebouncing(viewBinding.ivDataCenterSearch) {
            val direction = DataCenterMenuFragmentDirections.actionGlobalDataCenterSearchFragment()
            findNavController().navigate(direction)
        }


        // Every footer state shows the same prompt to pull up for the next category.
        viewBinding.refreshLayout.apply {
            // 设置默认提示文本
            setRefreshFooter(OctopusRefreshFooter(requireContext()).apply {
                pullToLoadText = "上拉切换下一个分类"
                releaseToLoadText = "上拉切换下一个分类"
                loadSuccessText = "上拉切换下一个分类"
                loadFailedText = "上拉切换下一个分类"
            })
        }
        updateRefreshText()

        // A single listener handles both directions; the refresh and load-more gestures are used
        // for paging and for moving between categories.
        viewBinding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                super.onLoadMore(refreshLayout)
                // currentPage also advances for ordinary categories; the category change that
                // follows resets it through resetRefreshState.
                currentPage++
                isLoadMore = true
                updateRefreshText()
                // The load-more indicator is closed straight away; the page observers later mark
                // no more data or a failure if needed.
                refreshLayout.finishLoadMore()
                when(leftCategoryType) {
                    LeftCategoryType.BOOK_RESOURCES -> {
                        loadBooksRefDocumentLibraryPage(page = currentPage)
                    }
                    LeftCategoryType.FREE_RESOURCES -> {
                        loadPageAppDocumentLibrary(page = currentPage, saleMode = 2, orderType = 1)
                    }
                    else -> {
                        switchToNextCategory()
                    }
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                resetRefreshState()
                // On the first category the target clamps to 0, so updateSelectedPosition returns
                // early and only the delayed finishRefresh in resetRefreshState ends the gesture.
                switchToPrevCategory()
            }
        })
        // Registered once; from then on the listener re-evaluates after every layout pass of the
        // tag strip.
        checkScrollAbility()
    }

    /**
     * Rebuilds the header each time, because its wording depends on leftPosition: at 0 it reads as
     * a refresh, and above 0 it reads as a switch to the previous category.
     */
    private fun updateRefreshText() {
        binding.refreshLayout.apply {
            setRefreshHeader(OctopusRefreshHeader(requireContext()).apply {
                setPullDownText(if(leftPosition > 0) "下拉切换上一个分类" else "下拉刷新")
                setReleaseText(if(leftPosition > 0) "松手切换" else "松手刷新")
                setRefreshingText(if(leftPosition > 0) "松手切换" else "松手刷新")
                setRefreshFinishText(if(leftPosition > 0) "松手切换" else "松手刷新")
            })

        }
    }

    private fun checkScrollAbility() {
        binding.rvTagView.viewTreeObserver.addOnGlobalLayoutListener {
            val isScrollable = isRecyclerViewScrollable(binding.rvTagView)
            // The more icon and its background appear only when the strip overflows in either
            // direction.
            binding.ivTagMore.visibility = if(isScrollable) View.VISIBLE else View.GONE
            binding.tagViewBg.visibility = if(isScrollable) View.VISIBLE else View.GONE
        }
    }

    private fun isRecyclerViewScrollable(recyclerView: RecyclerView): Boolean {
        return recyclerView.canScrollHorizontally(1) ||
                recyclerView.canScrollHorizontally(-1)
    }

    /**
     * resetNoMoreData lets the footer fire again after a category finished with no more data;
     * finishRefresh(500) closes the header after a 500 ms delay.
     */
    private fun resetRefreshState() {
        isLoadMore = false
        currentPage = 1
        binding.refreshLayout.apply {
            resetNoMoreData()
            finishRefresh(500)
        }
    }

    private fun switchToPrevCategory() {
        // For example, selectPosition 3 gives 2, and 0 stays 0; a null adapter returns without
        // doing anything.
        val targetPos = leftAdapter?.let { adapter ->
            (adapter.selectPosition - 1).coerceAtLeast(0)
        }
        updateSelectedPosition(targetPos ?: return)
    }

    private fun switchToNextCategory() {
        // With six categories the cap is 5; with an empty list it is -1, and
        // updateSelectedPosition then does nothing because the list size check fails.
        val totalCategories = leftCategoryList.size - 1
        val targetPos = leftAdapter?.let { adapter ->
            (adapter.selectPosition + 1).coerceAtMost(totalCategories)
        }
        updateSelectedPosition(targetPos ?: return)
    }

    private fun updateSelectedPosition(newPos: Int) {
        // Selecting the position that is already active is ignored, so pulling past either end
        // does not reload anything.
        if (leftAdapter != null && newPos == leftAdapter?.selectPosition) return

        if (leftCategoryList.size > 0) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            leftAdapter?.run {
                selectPosition = newPos
                notifyDataSetChanged()
                // Goes through the same click callback as a tap, so loading, the spacer
                // background, the header text and the paging reset all follow.
                leftTypeClickListener?.invoke(newPos, leftCategoryList[newPos])
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDataCenterMenuBinding {
        // Inflates with the fragment's own layoutInflater and does not attach to the container.
        return FragmentDataCenterMenuBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // White status bar text, with clTopLayout padded down as the title bar below the status
        // bar.
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .titleBar(binding.clTopLayout)
            .init()
    }

    /**
     * 加载数据
     */
    override fun loadData() {
        super.loadData()
        // The three requests run in order in the view model's scope, spaced 300 ms and then 100 ms
        // apart; both special list calls pass isUpdateUI as false.
        dataCenterViewModel.viewModelScope.launch {
            dataCenterViewModel.getAppHomeCategoryByLevel(1)
            delay(300)
            // saleMode 2 with orderType 1 is the query used for the free resources list everywhere
            // in this class.
            loadPageAppDocumentLibrary(page = currentPage, saleMode = 2, orderType = 1, isUpdateUI = false)
            delay(100)
            loadBooksRefDocumentLibraryPage(isUpdateUI = false)
        }
    }

    /**
     * Wraps the filters and the paging into the request object, with a fixed page size of 20; null
     * filters are passed through as they are.
     */
    private fun loadPageAppDocumentLibrary(
        page: Int = 1,
        saleMode: Int? = null,
        orderType: Int? = null,
        isUpdateUI: Boolean? = true
    ) {
        dataCenterViewModel.getPageAppDocumentLibrary(
            PageAppDocumentLibraryParam(
                data = PageAppDocumentLibraryParam.Data(
                    orderType = orderType,
                    saleMode = saleMode
                ),
                pageNum = page,
                pageSize = pageSize
            ),
            isUpdateUI = isUpdateUI
        )
    }

    /**
     * Builds the same request as the free list, but sets isPage; callers pass no filters for the
     * book list.
     */
    private fun loadBooksRefDocumentLibraryPage(
        page: Int = 1,
        saleMode: Int? = null,
        orderType: Int? = null,
        isUpdateUI: Boolean? = true
    ) {
        dataCenterViewModel.getBooksRefDocumentLibraryPage(
            PageAppDocumentLibraryParam(
                data = PageAppDocumentLibraryParam.Data(
                    orderType = orderType,
                    saleMode = saleMode
                ),
                pageNum = page,
                pageSize = pageSize,
                isPage = true
            ),
            isUpdateUI = isUpdateUI
        )
    }

    /**
     * The observers use the fragment, not its view lifecycle, as the owner.
     */
    override fun initObserver() {
        super.initObserver()
        /**
         * 检查图书配套是否有图书会员资源，有则展示
         */
        dataCenterViewModel.checkBookResourcesClassify.observe(this){
            if (it == true) {
                // dynamicCategory adds at most one entry for each type, so repeated true values do
                // not duplicate it.
                dynamicCategory(LeftCategoryType.BOOK_RESOURCES)
            }
        }

        /**
         * 检查是否有专享资源，有则展示
         */
        dataCenterViewModel.checkFreeResourcesClassify.observe(this) {
            if (it == true) {
                dynamicCategory(LeftCategoryType.FREE_RESOURCES)
            }
        }

        dataCenterViewModel.booksRefDocumentLibraryData.observe(this){
            // A non-empty page hides the tag strip and the sectioned list and shows the flat list;
            // page 1 replaces earlier records, and later pages are appended.
            if (it?.data.isNullOrEmpty().not()) {
                binding.llTagView.visibility = View.GONE
                binding.rightMenu.visibility = View.GONE
                binding.emptyViewLayout.root.visibility = View.GONE
                binding.rightDynamicCategory.visibility = View.VISIBLE
                binding.clRlvView.visibility = View.VISIBLE
                if (currentPage == 1) rightDynamicCategoryList.clear()
                rightDynamicCategoryList.addAll(it?.data ?: mutableListOf())
                dynamicResourceCategoryAdapter?.setList(rightDynamicCategoryList)
            } else {
                if (currentPage == 1) {
                    binding.clRlvView.visibility = View.GONE
                    binding.emptyViewLayout.root.visibility = View.VISIBLE
                    binding.emptyViewLayout.tvEmptyTips .text = "暂无资料"
                } else {
                    // When a later page is empty, the shown count is compared with total: if 45
                    // records came back as 20, 20 and 5 and total is 45, the list ends and the
                    // next category is selected; otherwise the load is marked failed.
                    if ((dynamicResourceCategoryAdapter?.itemCount
                            ?: 0) == (it?.total ?: 0)) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        switchToNextCategory()
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }
        }

        dataCenterViewModel.pageAppDocumentLibraryData.observe(this) {
            // Same handling as the book list; an empty first page shows the empty layout but
            // leaves its tip text unchanged.
            if (it?.data.isNullOrEmpty().not()) {
                binding.llTagView.visibility = View.GONE
                binding.rightMenu.visibility = View.GONE
                binding.emptyViewLayout.root.visibility = View.GONE
                binding.rightDynamicCategory.visibility = View.VISIBLE
                binding.clRlvView.visibility = View.VISIBLE
                if (currentPage == 1) rightDynamicCategoryList.clear()
                rightDynamicCategoryList.addAll(it?.data ?: mutableListOf())
                dynamicResourceCategoryAdapter?.setList(rightDynamicCategoryList)
            } else {
                if (currentPage == 1) {
                    binding.clRlvView.visibility = View.GONE
                    binding.emptyViewLayout.root.visibility = View.VISIBLE
                } else {
                    if ((dynamicResourceCategoryAdapter?.itemCount
                            ?: 0) == (it?.total ?: 0)) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        switchToNextCategory()
                    } else {
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
            }

        }

        // 左侧运营后台分类的目录
        dataCenterViewModel.categoryByLevelData.observe(this){ data ->
            if (data.isNullOrEmpty().not()){
                // The list is replaced in place, so leftAdapter sees the new entries after the
                // notify below.
                leftCategoryList.clear()
                leftCategoryList.addAll(data)
                // 如果当前用户有年级，默认选中对应年级
                ConfigHelper.userDetailInfo?.gradeName?.let { gradeName ->
                    val indexPosition: Int = data.indexOfFirst {
                        it.libraryCategoryName.equals(gradeName)
                    }
                    if (indexPosition > -1){
                        leftAdapter?.selectPosition = indexPosition
                        leftPosition = indexPosition
                    }
                }
                leftAdapter?.notifyDataSetChanged()
                // The selected category's name feeds the more popup, and its id requests the
                // right-hand tree.
                val firstCategory : CategoryTreeByCategoryData.CategoryByLevelData = data[leftPosition]
                categoryName = firstCategory.libraryCategoryName
                dataCenterViewModel.getDocumentLibraryHome(firstCategory.id)
            }else{
                // Without level-1 categories, the right pane falls back to the free resources
                // list.
                loadPageAppDocumentLibrary(page = currentPage, saleMode = 2, orderType = 1, isUpdateUI = true)
            }
        }

        dataCenterViewModel.categoryTreeByCategoryData.observe(this) {
            // Shows the tag strip and the sectioned list; rightCategoryList and the tag adapter
            // get the same items, which keeps section and tag indexes aligned.
            if (it.isNullOrEmpty().not()) {
                binding.llTagView.visibility = View.VISIBLE
                binding.clRlvView.visibility = View.VISIBLE
                binding.rightMenu.visibility = View.VISIBLE
                binding.rightDynamicCategory.visibility = View.GONE
                binding.emptyViewLayout.root.visibility = View.GONE
                rightCategoryList.clear()
                rightCategoryList.addAll(it)
                rightAdapter?.notifyDataSetChanged()
                // The list is non-empty here, so the first tag is marked selected before the
                // adapter receives the list.
                it[0].tagSelect = true
                tagViewAdapter?.setList(it)
            }else{
                binding.clRlvView.visibility = View.GONE
                binding.llTagView.visibility = View.GONE
                binding.emptyViewLayout.root.visibility = View.VISIBLE
                binding.emptyViewLayout.tvEmptyTips.text = "暂无资料"
            }
        }
    }

    /**
     * Appends a synthetic left entry that carries only a label and the type; the FREE_RESOURCES
     * type gets the free resources label, and any other type gets the book companion label.
     */
    private fun dynamicCategory(type: LeftCategoryType?= null){
        val bookResourcesCategory  =
            CategoryTreeByCategoryData.CategoryByLevelData(
                libraryCategoryName = if (type == LeftCategoryType.FREE_RESOURCES) "免费资源" else "图书配套",
                type = type
            )

        // A lookup by type stops a second entry from being added when the flag is observed more
        // than once.
        val run = leftCategoryList.find {
            it.type == type
        }
        if (run == null) {
            leftCategoryList.add(bookResourcesCategory)
        }
        leftAdapter?.notifyDataSetChanged()
    }

    private fun loadDataCenterLeft(item: CategoryTreeByCategoryData.CategoryByLevelData, index: Int) {
        // Stored so that a later pull-up knows whether to page this list or to move to the next
        // category.
        leftCategoryType = item.type
        // The special types load page 1 of their flat list, and every other category requests its
        // tree by id.
        when (item.type) {
            LeftCategoryType.BOOK_RESOURCES -> {
                binding.llTagView.visibility = View.GONE
                loadBooksRefDocumentLibraryPage()
            }
            LeftCategoryType.FREE_RESOURCES -> {
                binding.llTagView.visibility = View.GONE
                loadPageAppDocumentLibrary(saleMode = 2, orderType = 1)
            }
            else -> {
                binding.llTagView.visibility = View.VISIBLE
                dataCenterViewModel.getDocumentLibraryHome(item.id)
            }
        }
        // 左侧列表平滑滚动，使选中项的前一项置顶
        if (binding.leftMenu.layoutManager is LinearLayoutManager){
            (binding.leftMenu.layoutManager as? LinearLayoutManager)?.run {
                // Scrolls the entry before the selected one to the top, so the selection stays
                // visible with its neighbour above it; tapping index 5 brings 4 to the top, and
                // index 0 does not scroll.
                if (this.canScrollVertically() && (index - 1) >= 0 && (index - 1) < this.itemCount) {
                    val smoothScroller = TopSmoothScroller(requireContext())
                    smoothScroller.targetPosition = index - 1
                    this.startSmoothScroll(smoothScroller)
                }
            }
        }
    }

}
