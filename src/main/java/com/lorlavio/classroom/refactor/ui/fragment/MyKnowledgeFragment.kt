/*
 * Shows the user's purchased resources as swipeable tabbed pages and opens the matching screen
 * when an item is tapped. The page adapter's callbacks pass refresh, paging, scroll saving and
 * item clicks to MyKnowledgeViewModel, and ViewPager2 page changes are sent back through
 * selectPage. initData starts loading the tabs. observeState then rebuilds the tab strip only when
 * the tab keys change, and moves the pager to the model's selected index. onDestroyView
 * unregisters the page callback, detaches and clears the adapter, and resets the remembered tab
 * keys.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.BookDetailNewUserBuyProduct
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.databinding.FragmentMyKnowledgeV2Binding
import com.lorlavio.classroom.refactor.core.base.BaseCoreFragment
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.initTabWithLottie
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterAlbumActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.MyKnowledgeViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import com.lorlavio.classroom.utils.AppSystemUtils

class MyKnowledgeFragment : BaseCoreFragment<FragmentMyKnowledgeV2Binding, MyKnowledgeViewModel>() {
    private lateinit var pageAdapter: MyKnowledgePageAdapter
    /**
     * Kept so that onDestroyView can unregister the exact instance that was registered; it is null
     * before initView and after teardown.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()
    /**
     * Built lazily on top of the fragment-scoped gray router, so it is only created on the first
     * "books" click.
     */
    private val bookDetailNewEntryRouter by lazy {
        BookDetailNewEntryRouter(bookDetailNewGrayRouter)
    }
    /**
     * Holds the tab keys from the last render. observeState compares them against the new keys to
     * decide whether the tab strip needs rebuilding. They are reset in onDestroyView so that a
     * recreated view always builds its tabs again.
     */
    private var currentTabKeys: List<String> = emptyList()

    override fun getLayoutId(): Int = R.layout.fragment_my_knowledge_v2

    override fun initView() {
        mViewModel.attach(this)
        applyBottomNavigationInset()
        pageAdapter = MyKnowledgePageAdapter(
            lifecycleOwner = viewLifecycleOwner,
            onRefresh = { type -> mViewModel.refreshPage(type) },
            onLoadMore = { type, current -> mViewModel.loadPage(type, current) },
            onScrollChanged = { type, position, offset -> mViewModel.saveScroll(type, position, offset) },
            onItemClick = { item -> handleUserBuyProductClick(item) }
        )
        mBinding.viewPager.adapter = pageAdapter
        // Keeps one page on each side of the current page alive while swiping.
        mBinding.viewPager.offscreenPageLimit = 1
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The selection goes to the view model, which returns it as selectedIndex.
                // observeState only calls setCurrentItem when the index differs, so this round
                // trip does not loop.
                mViewModel.selectPage(position)
            }
        }
        mBinding.viewPager.registerOnPageChangeCallback(callback)
        pageChangeCallback = callback
        observeState()
    }

    /**
     * 在 ViewPager2 原有底部内边距上追加导航栏高度。
     */
    private fun applyBottomNavigationInset() {
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        // Zero or negative heights leave the padding alone. Otherwise the height is added to the
        // existing bottom padding instead of replacing it.
        if (navigationBarHeight <= 0) {
            return
        }
        mBinding.viewPager.setPadding(
            mBinding.viewPager.paddingLeft,
            mBinding.viewPager.paddingTop,
            mBinding.viewPager.paddingRight,
            mBinding.viewPager.paddingBottom + navigationBarHeight
        )
    }

    override fun bindListener() {
        mBinding.imgBack.click { activity?.finish() }
    }

    override fun initData() {
        mViewModel.loadTabs()
    }

    override fun onDestroyView() {
        pageChangeCallback?.let { mBinding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        // The adapter is a field that outlives the view, so it is detached and cleared here.
        // initView creates a new one for the next view.
        mBinding.viewPager.adapter = null
        pageAdapter.clear()
        currentTabKeys = emptyList()
        super.onDestroyView()
    }

    private fun observeState() {
        mViewModel.uiState.observe(viewLifecycleOwner) { state ->
            val tabs = state.tabs
            val tabKeys = tabs.map { it.key }
            // Only the key list decides this. For example, [a, b] followed by [a, b] keeps the
            // tabs, while [a, b] followed by [a, c] rebuilds them.
            val shouldInitTab = currentTabKeys != tabKeys
            currentTabKeys = tabKeys

            // The empty view needs both conditions, so it stays hidden while the first tab load is
            // still pending and tabs are empty only because nothing has arrived yet.
            mBinding.emptyView.root.visibility = if (state.tabsLoaded && tabs.isEmpty()) View.VISIBLE else View.GONE
            mBinding.tabLayout.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE
            mBinding.viewPager.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE

            if (tabs.isEmpty()) {
                // Submitting an empty list drops any pages left over from an earlier non-empty
                // state.
                pageAdapter.submit(emptyList())
                return@observe
            }

            pageAdapter.submit(mViewModel.holders())
            if (shouldInitTab) {
                mBinding.tabLayout.initTabWithLottie(tabs.map { it.title }, mBinding.viewPager)
            }
            // tabs is non-empty here, so the range is valid. With 3 tabs, a selectedIndex of 5
            // becomes 2 and -1 becomes 0.
            val targetIndex = state.selectedIndex.coerceIn(0, tabs.lastIndex)
            if (mBinding.viewPager.currentItem != targetIndex) {
                // Jumps without animation, and is skipped when the pager is already on that page.
                mBinding.viewPager.setCurrentItem(targetIndex, false)
            }
            if (shouldInitTab) {
                // Only a freshly built tab strip needs its current item set here. When the tabs
                // are unchanged, the pager switch above is all that happens.
                mBinding.tabLayout.setCurrentItem(targetIndex, true, false)
            }
        }
    }


    /**
     * 处理我的资源页商品点击后的跳转逻辑。
     *
     * 该方法根据 productType 将用户带到对应的详情/阅读页面。
     *
     * 当前支持（按后端产品类型）：
     * - books：绘本阅读（新详情/原详情）
     * - pointReadingBookV2：点读
     * - documentLibrary：资料详情
     * - course：同步课程详情
     * - audio：音频专辑详情
     * - video：视频专辑详情
     */
    internal fun handleUserBuyProductClick(item: BookDetailNewUserBuyProduct) {
        // A missing id, an id of zero or below, or a missing type returns without navigating.
        // Unknown product types also fall through the when and do nothing.
        val productId = item.productId ?: return
        if (productId <= 0) return
        val productType = item.productType ?: return

        when (productType) {
            "books" -> {
                bookDetailNewEntryRouter.open(
                    fragment = this,
                    bookData = BookResourceDetailData(productId, "", 0, "", "", "", false),
                    openOld = { bookData ->
                        val params = Bundle().apply {
                            putString(
                                "page_content",
                                PageSignal.BOOK_RESOURCE_DETAIL_PAGE.value
                            )
                            // A null detailRouteMode is filled in as OLD before the data is
                            // serialized to JSON, so the old detail page always receives an
                            // explicit mode. A mode that is already set is kept.
                            putString("bookData", GsonUtils.toJson(bookData.copy(detailRouteMode = bookData.detailRouteMode ?: BookDetailNewRouteMode.OLD)))
                        }
                        this.jump(ContentActivity::class.java, params)
                    }
                )
            }

            "pointReadingBookV2" -> {
                // 该产品 id 与 pointReadingId 一致。
                WebAppManager.openReadPointV2FromHomeFunction(
                    context = requireContext(),
                    businessId = productId,
                    rankClassifyId = productId
                )
            }

            "pointReadingBook" -> {

            }

            "documentLibrary" -> {
                // The documentLibrary and course branches build the same bundle and differ only in
                // page_content.
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.MATERIAL_DETAIL.value)
                    putInt("id", productId)
                    putBoolean("backCenter", false)
                }
                this.jump(ContentActivity::class.java, bundle)
            }

            "course" -> {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.SYNCHRONOUS_COURSES_DETAIL.value)
                    putInt("id", productId)
                    putBoolean("backCenter", false)
                }
                this.jump(ContentActivity::class.java, bundle)
            }

            "audio" -> {
                val bundle = Bundle().apply {
                    // The audio album page also receives a business type, a display name, an empty
                    // h5Url and a "myKnowledge" origin tag.
                    putString("page_content", PageSignal.AUDIO_ALBUM.value)
                    putInt("id", productId)
                    putInt("businessType", BusinessType.AUDIO_ALBUM_BUSINESS.type)
                    putString("name", "音频专辑")
                    putString("h5Url", "")
                    putString("from", "myKnowledge")
                }
                this.jump(ContentActivity::class.java, bundle)
            }

            "video" -> {
                val bundle = Bundle().apply {
                    // The video branch uses the typed bundle helpers and opens
                    // VideoCenterAlbumActivity instead of ContentActivity.
                    putId(productId)
                    putIntTyped(BusinessType.VIDEO_ALBUM_BUSINESS.type)
                    putTyped("视频专辑")
                }
                this.jump(VideoCenterAlbumActivity::class.java, bundle)
            }
        }
    }
}
