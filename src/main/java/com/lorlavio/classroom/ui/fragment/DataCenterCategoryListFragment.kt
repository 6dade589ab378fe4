/*
 * Shows one document-library category as a swipeable pager of sub-category pages with a tab strip
 * and a row of sort filters (recommend, newest, hottest, price). The view model's category data
 * builds the pager adapter and tabs, and the page named by the `selectId` argument is opened
 * first. Filter taps flow through `toggleSelection` or `togglePriceSort` into `updateUiState`,
 * which keeps `currentFilter` and `priceSortState` in step with the highlighted labels.
 * `loadDataByFilter` then broadcasts the choice as a `FilterTypeData` on the "FILTER_TYPE_DATA"
 * LiveEventBus key. Back handling depends on the `backCenter` argument: it either jumps to the
 * menu fragment or pops the stack.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.DataCenterPageListAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.FilterType
import com.lorlavio.classroom.data.FilterTypeData
import com.lorlavio.classroom.data.PriceSortState
import com.lorlavio.classroom.databinding.FragmentDataCenterCategoryListBinding
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.viewmodel.DataCenterViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

class DataCenterCategoryListFragment :
    BaseFragment<FragmentDataCenterCategoryListBinding>() {

    /**
     * Fragment-scoped view model; its `categoryTreeByCategoryData` feeds the pager in
     * `initObserver`.
     */
    private val dataCenterViewModel: DataCenterViewModel by viewModels()
    private val dataCenterCategoryListArgs by navArgs<DataCenterCategoryListFragmentArgs>()
    /**
     * Starts as RECOMMEND to match the `updateUiState(FilterType.RECOMMEND)` call in `initView`;
     * NONE means no filter label is highlighted.
     */
    private var currentFilter = FilterType.RECOMMEND
    /**
     * Is only ASC or DESC while `currentFilter` is PRICE; `updateUiState` resets it to NONE for
     * every other filter.
     */
    private var priceSortState = PriceSortState.NONE

    /**
     * Created with enabled = true, so it replaces the default back behaviour for as long as it is
     * registered.
     */
    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A nullable Boolean argument, so only an explicit true routes to the menu
                // fragment; null or false falls through to `doBack`.
                if (dataCenterCategoryListArgs.backCenter == true) {
                    onBackTriggered("system")
                    return
                }
                doBack()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDataCenterCategoryListBinding {
        return FragmentDataCenterCategoryListBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            titleBar(binding.commonTitle.root)
            init()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to `viewLifecycleOwner`, so the callback is removed when the view is destroyed and
        // is registered again on each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }

    /**
     * Pops this fragment when a destination lies beneath it; otherwise it is the stack root, so
     * the whole activity is closed.
     */
    private fun doBack() {
        val navController = findNavController()
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * `source` is not read here; the system back path and the title back arrow reach the same
     * jump.
     */
    private fun onBackTriggered(source: String) {
        // Both menu-fragment arguments are passed as empty strings.
        val actionToA = DataCenterCategoryListFragmentDirections
            .actionDataCenterCategoryListFragmentToDataCenterMenuFragment("","")
        JumpUtils.jump(this,R.id.dataCenterCategoryListFragment,actionToA,true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            commonTitle.run {
                tvMiddleTitle.visibility = View.VISIBLE
                tvMiddleTitle.text = dataCenterCategoryListArgs.name.toString()
                imageLeft.visibility = View.VISIBLE
                imageRight.visibility = View.VISIBLE
                imageRight.setImageResource(R.drawable.ic_black_search)
                // Debounced, so a double tap cannot start two back navigations; it mirrors the
                // branching in `backCallback`.
                ClickUtils.applySingleDebouncing(imageLeft) {
                    if (dataCenterCategoryListArgs.backCenter == true) {
                        onBackTriggered("ui")
                    } else {
                        doBack()
                    }
                }
                ClickUtils.applySingleDebouncing(imageRight) {
                    // 跳转到搜索页面
                    findNavController().navigate(
                        DataCenterCategoryListFragmentDirections.actionGlobalDataCenterSearchFragment()
                    )
                }
            }
            tvRecommend.run {
                setOnClickListener {
                    toggleSelection(FilterType.RECOMMEND)
                }
            }
            tvNewest.run {
                setOnClickListener {
                    toggleSelection(FilterType.NEWEST)
                }
            }
            tvHottest.run {
                setOnClickListener {
                    toggleSelection(FilterType.HOTTEST)
                }
            }
            // The price cell uses its own cycling handler instead of `toggleSelection`, so PRICE
            // never reaches that method from a click.
            llPrice.run {
                setOnClickListener {
                    togglePriceSort()
                }
            }
            // Highlights RECOMMEND and posts the first filter event before any user input.
            updateUiState(FilterType.RECOMMEND) // 初始化UI状态
            vpDataCategory.addOnPageChangeListener(pageChangeListener())
        }
    }
    /**
     * Tapping the filter that is already active clears it to NONE; tapping another one switches to
     * it. Example: with RECOMMEND active, tapping RECOMMEND gives NONE, and tapping NEWEST gives
     * NEWEST.
     */
    private fun toggleSelection(selectedType: FilterType) {
        val newFilter = if (currentFilter == selectedType && selectedType != FilterType.PRICE) {
            FilterType.NONE
        } else {
            selectedType
        }
        updateUiState(newFilter)
    }

    /**
     * Cycles NONE → ASC → DESC → ASC, so after the first tap the price sort never returns to NONE
     * here. Only leaving the price filter resets it.
     */
    private fun togglePriceSort() {
        priceSortState = when (priceSortState) {
            PriceSortState.NONE -> PriceSortState.ASC
            PriceSortState.ASC -> PriceSortState.DESC
            else -> PriceSortState.ASC
        }

        // Coming from another filter, `updateUiState(PRICE)` keeps the ASC just set, because its
        // reset applies only to non-price filters. If PRICE is already active, only the arrow icon
        // and the data change.
        if (currentFilter != FilterType.PRICE) {
            updateUiState(FilterType.PRICE)
        } else {
            updatePriceSortIcon()
            loadDataByFilter()
        }
    }
    /**
     * Clears all four labels, marks the chosen one, and then reloads. `currentFilter` is assigned
     * before `loadDataByFilter` runs, because that method reads it to choose the event.
     */
    private fun updateUiState(selectedType: FilterType) {
        with(binding) {
            // 重置所有选项
            listOf(tvRecommend, tvNewest, tvHottest, tvPrice).forEach { tv ->
                tv.isSelected = false
                tv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
            currentFilter = selectedType

            // 设置选中状态
            when (selectedType) {
                FilterType.RECOMMEND -> {
                    tvRecommend.isSelected = true
                    tvRecommend.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                }

                FilterType.NEWEST -> {
                    tvNewest.isSelected = true
                    tvNewest.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                }

                FilterType.HOTTEST -> {
                    tvHottest.isSelected = true
                    tvHottest.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                }

                // `priceSortState` has already been advanced by `togglePriceSort`, so the arrow
                // shows the new direction.
                FilterType.PRICE -> {
                    updatePriceSortIcon()
                    tvPrice.isSelected = true
                    tvPrice.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
                }

                // Leaves every label unselected; the next block then resets the price state.
                FilterType.NONE -> {
                    // 重置价格排序状态
                    priceSortState = PriceSortState.NONE
                    updatePriceSortIcon()
                }
            }
            // 重置价格排序状态（非价格排序时）
            if (selectedType != FilterType.PRICE) {
                // Leaving the price filter discards its direction, so a later price tap starts
                // again from ASC.
                priceSortState = PriceSortState.NONE
                updatePriceSortIcon()
            }
            // 加载对应数据
            loadDataByFilter()
        }
    }
    /**
     * Besides picking the arrow, the NONE branch also clears the price label's selected state and
     * bold style.
     */
    private fun updatePriceSortIcon() {
        with(binding) {
            val iconRes = when (priceSortState) {
                PriceSortState.ASC -> R.drawable.ic_arrow_up
                PriceSortState.DESC -> R.drawable.ic_arrow_down
                PriceSortState.NONE -> {
                    tvPrice.isSelected = false
                    tvPrice.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
                    R.drawable.ic_sort_default
                }
            }
            ivPriceSort.setImageResource(iconRes)
        }
    }

    /**
     * Requests the category tree for the `id` argument; a null id is passed on as null.
     */
    override fun loadData() {
        super.loadData()
        val id = dataCenterCategoryListArgs.id
        dataCenterViewModel.getDocumentLibraryHome(id?.toInt())
    }

    /**
     * Translates the current filter and price direction into the matching `FilterTypeData` post;
     * only the PRICE case carries a sort direction.
     */
    private fun loadDataByFilter() {
        when (currentFilter) {
            FilterType.RECOMMEND -> {
                loadRecommended()
            }

            FilterType.NEWEST -> {
                loadNewest()
            }

            FilterType.HOTTEST -> {
                loadHottest()
            }

            FilterType.PRICE -> {
                when (priceSortState) {
                    PriceSortState.ASC -> {
                        loadPriceAsc()
                    }

                    PriceSortState.DESC -> {
                        loadPriceDesc()
                    }

                    PriceSortState.NONE -> {
                        loadDefaultPrice()
                    }
                }
            }

            FilterType.NONE -> {
                loadDefaultData()
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Observed with the fragment as lifecycle owner, so each new emission rebuilds the adapter
        // and tabs from scratch.
        dataCenterViewModel.categoryTreeByCategoryData.observe(this) { data ->
            // 处理数据并更新 UI
            binding.run {
                LogUtils.e("data=$data")
                // Each page's item click opens the materials detail screen; a null item id becomes
                // 0, and the second argument is false.
                val pagerAdapter = DataCenterPageListAdapter(
                    childFragmentManager,
                    data
                ) { id ->
                    val actionToA = DataCenterCategoryListFragmentDirections
                        .actionDataCenterCategoryListFragmentMaterialsDetailsFragment(id?:0,false)
                    JumpUtils.jump(this@DataCenterCategoryListFragment, R.id.dataCenterCategoryListFragment, actionToA)
                }
                vpDataCategory.adapter = pagerAdapter
                // Recreates the tabs from the adapter's pages, which is why `setupCustomTabs` must
                // run after this call.
                dataCategoryTabLayout.setupWithViewPager(vpDataCategory)
                // 安全查找位置
                val initialIndex = data?.indexOfFirst {
                    // Compares ids as strings with the `selectId` argument. If `data` is null the
                    // index is 0; if no id matches it is -1.
                    it.id.toString() == dataCenterCategoryListArgs.selectId
                } ?: 0
                // With -1 the pager keeps its default page, and `setupCustomTabs` then styles
                // every tab as unselected.
                if (initialIndex != -1) {
                    vpDataCategory.currentItem = initialIndex
                    // 立即同步Tab状态
                    dataCategoryTabLayout.getTabAt(initialIndex)?.let { tab ->
                        tab.select()
                    }
                }
                // 设置自定义样式
                setupCustomTabs(initialIndex, dataCategoryTabLayout, pagerAdapter)
            }
        }
    }

    /**
     * Each call creates a custom view only for tabs that lack one, so repeated calls reuse
     * existing views. Only the tab at `position` is styled as selected.
     */
    private fun setupCustomTabs(
        position: Int = 0,
        tabLayout: TabLayout,
        adapter: DataCenterPageListAdapter?
    ) {
        for (i in 0 until tabLayout.tabCount) {
            // Titles come from `adapter.getTitle(i)`; with a null adapter the text is set to null.
            val tab = tabLayout.getTabAt(i)?:continue
            // 避免重复设置自定义视图
            if (tab.customView == null) {
                val customView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.custom_data_category_tab_item, tabLayout, false)
                customView.findViewById<AppCompatTextView>(R.id.tv_data_center_title)
                    .text = adapter?.getTitle(i)
                tab.customView = customView
            }
            // 强制更新样式
            updateTabStyle(tab, i == position)
        }
        // 添加监听器
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Selection and unselection both restyle the tab, so moving from tab 1 to tab 2
            // unstyles 1 and styles 2.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, true)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyle(tab, false)
            }
        })
    }

    /**
     * Only styles the newly selected page's tab; unstyling the old tab is left to the tab
     * listener's `onTabUnselected`.
     */
    private fun pageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // true=选中状态 false=未选中状态
                updateTabStyle(binding.dataCategoryTabLayout.getTabAt(position), true)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
    }

    /**
     * Selected tabs get 18sp bold text in the highlight colour, and their indicator animation is
     * shown and played. Unselected tabs get 16sp normal text in the other colour, with the
     * animation paused and hidden.
     */
    fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        // Tabs without a custom view are skipped entirely, so this has no effect before
        // `setupCustomTabs` has run.
        tab?.customView?.run{
            val textView = findViewById<AppCompatTextView>(R.id.tv_data_center_title)
            val iconIv = findViewById<LottieAnimationView>(R.id.tab_indicator)
            textView.run {
                val originalTypeFace = typeface ?: Typeface.DEFAULT
                // 切换字体样式和大小
                textSize = if (isSelected) 18f else 16f
                setTypeface(
                    if (isSelected) typeface else null,
                    if (isSelected) Typeface.BOLD else Typeface.NORMAL
                )
                // 颜色变化
                setTextColor( ContextCompat.getColor(requireContext(),if (isSelected) R.color.color_ffff8912 else R.color.color_d9000000))
            }
            // Safe-called so a custom layout without the indicator view is still styled.
            iconIv?.run{
                if (isSelected) {
                    makeVisible()
                    playAnimation()
                } else {
                    pauseAnimation()
                    makeGone()
                }
            }
        }?:return
    }

    /**
     * Every load method posts to the same "FILTER_TYPE_DATA" key and differs only in the filter
     * and sort it carries.
     */
    private fun loadDefaultData() {
        LiveEventBus.get<Any>("FILTER_TYPE_DATA").post(FilterTypeData(FilterType.NONE))
    }

    private fun loadRecommended() {
        LiveEventBus.get<Any>("FILTER_TYPE_DATA").post(FilterTypeData(FilterType.RECOMMEND))
    }

    private fun loadNewest() {
        LiveEventBus.get<Any>("FILTER_TYPE_DATA").post(FilterTypeData(FilterType.NEWEST))
    }

    private fun loadHottest() {
        LiveEventBus.get<Any>("FILTER_TYPE_DATA").post(FilterTypeData(FilterType.HOTTEST))
    }

    /**
     * Ascending and descending price are sent as separate `PriceSortState` values with the PRICE
     * filter.
     */
    private fun loadPriceAsc() {
        LiveEventBus.get<Any>("FILTER_TYPE_DATA").post(FilterTypeData(FilterType.PRICE,PriceSortState.ASC))
    }

    private fun loadPriceDesc() {
        LiveEventBus.get<Any>("FILTER_TYPE_DATA").post(FilterTypeData(FilterType.PRICE,PriceSortState.DESC))
    }

    /**
     * Chosen by `loadDataByFilter` when the filter is PRICE but no direction is set.
     */
    private fun loadDefaultPrice() {
        LiveEventBus.get<Any>("FILTER_TYPE_DATA").post(FilterTypeData(FilterType.PRICE,PriceSortState.NONE))
    }
}
