/*
 * Shows a book's detail page: a header with the book title, cover and an optional book selector, a
 * horizontal strip of classify tabs kept in step with a ViewPager2 of content pages, and the flows
 * for receiving, buying, exchanging or upgrading to VIP. initView builds the adapters and the page
 * callback, and initData configures the view model from the route params and starts the observers.
 * observeState then renders each uiState snapshot and compares it with the previous one to decide
 * whether tabs or pages must be resubmitted. Tab clicks, page swipes and posted centering jobs
 * share pendingTabClickIndex and tabCenterRequestVersion, so stale callbacks drop out. Permission
 * actions go through BookResourcesViewModel: sales config, then a popup, then pay info, then the
 * payment call, then an order status check. Flags set when other screens are opened make onResume
 * run delayed "last study" refreshes when the user comes back.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.OpenReadSource
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.databinding.FragmentBookDetailNewBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.BuyBookBottomPop
import com.lorlavio.classroom.popup.CommonReceiveSuccessPop
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.base.BaseCoreFragment
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.manager.BookAnnouncementHelper
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.popup.ContentUnavailablePop
import com.lorlavio.classroom.refactor.ui.popup.ShareCommonPop
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewAudioLastStudyProvider
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewAudioVideoPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewClassifyTab
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewClassifyType
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEvent
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewMapper
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteParams
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewVideoLastStudyProvider
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewViewModel
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.ui.fragment.BusinessType
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * initData reads routeParams, and initView fills it, so initView must already have run when
 * initData configures the view model. Most fields below are plain mutable state on the main
 * thread, shared by the observers, the page callback and the posted runnables.
 */
class BookDetailNewFragment :
    BaseCoreFragment<FragmentBookDetailNewBinding, BookDetailNewViewModel>() {

    /**
     * A second view model scoped to this fragment. It handles receiving, sales config, pay info,
     * order status and study saving, and its LiveData results are handled in
     * observePermissionFlow.
     */
    private val permissionViewModel: BookResourcesViewModel by viewModels()

    private lateinit var pageAdapter: BookDetailNewPageAdapter
    internal lateinit var tabAdapter: BookDetailNewTabAdapter
    private lateinit var bookSelectorAdapter: BookDetailNewBookSelectorAdapter

    /**
     * Starts as the default params and is replaced in initView by the serialized params from the
     * arguments when they are present.
     */
    private var routeParams: BookDetailNewRouteParams = BookDetailNewRouteParams()
    /**
     * Snapshots from the previous render. observeState compares them with each new state to tell
     * tab structure changes, tab content changes and page holder replacement apart.
     */
    private var lastTabIds: List<Int> = emptyList()
    private var lastRenderedTabs: List<BookDetailNewClassifyTab> = emptyList()
    /**
     * Identity hashes of the page holders, so a holder swapped for a new instance counts as a
     * change even when it compares equal to the old one.
     */
    private var lastHolderIdentityKeys: List<Int> = emptyList()
    /**
     * The tab index whose settle animation was last played. -1 means none, so the next settle
     * animates. It is reset whenever tabs are resubmitted.
     */
    private var lastSettledAnimatedTabIndex: Int = -1
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Mirrors ViewPager2's scroll state. Preloading runs only while it is not idle, and selection
     * or centering from state updates waits until it is idle.
     */
    private var pageScrollState: Int = ViewPager2.SCROLL_STATE_IDLE
    /**
     * The tab the user tapped, held until the pager lands on it. While it is set, page callbacks
     * and centering requests for any other index are ignored, so intermediate positions do not
     * move the selection.
     */
    private var pendingTabClickIndex: Int? = null
    /**
     * Bumped by every centering request, by a user drag and in onDestroyView. Each posted
     * centering runnable carries the version it was made with and quits if the counter has moved
     * on.
     */
    private var tabCenterRequestVersion = 0
    /**
     * Bottom navigation bar and top status bar heights in px, written by the window insets
     * listener.
     */
    private var navigationBarInsetPx = 0
    private var statusBarInsetPx = 0
    /**
     * Layout height and padding of the nav bar captured before any insets apply. Each inset
     * dispatch adds the status bar height to these originals, so repeated dispatches do not stack.
     */
    private var navBarBaseHeightPx = 0
    private var navBarBasePaddingStartPx = 0
    private var navBarBasePaddingTopPx = 0
    private var navBarBasePaddingEndPx = 0
    private var navBarBasePaddingBottomPx = 0
    /**
     * The book list and selected book from the latest uiState. The selector, share, id fallbacks
     * and footprint code read them.
     */
    private var currentBooks: List<BooksRankData> = emptyList()
    private var currentSelectedBook: BooksRankData? = null
    /**
     * Tells the salesConfig observer which popup to open for the next config result. It is cleared
     * after each use.
     */
    private var pendingSalesConfigAction: SalesConfigAction? = null
    /**
     * The order id from the last pay info. It stays set until a payOrderStatus result arrives, so
     * onResume and the payment callbacks can ask for its status.
     */
    private var pendingPayOrderId: Int? = null
    /**
     * Blocks overlapping status requests: checkPendingPayOrderStatus sets it and the
     * payOrderStatus observer clears it.
     */
    private var isCheckingPayOrderStatus = false
    /**
     * The numeric status of the current ShowBuyStatus, or 0 when the mapper gives none.
     * handlePermissionBarClick and handleLockedContentClick branch on it.
     */
    private var permissionStatus: Int = 0
    /**
     * Set by applyBuyStatus and read by the buy confirmation popup. It is null for statuses
     * without a mapping.
     */
    private var courseType: BuyType? = null

    companion object {
        /**
         * Bundle key for the serialized route params.
         */
        private const val ARG_ROUTE_PARAMS = "arg_book_detail_new_route_params"

        /**
         * Stores the params with putSerializable, so BookDetailNewRouteParams must stay
         * Serializable for the fragment to be restored.
         */
        fun newInstance(params: BookDetailNewRouteParams): BookDetailNewFragment {
            return BookDetailNewFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_ROUTE_PARAMS, params)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_book_detail_new

    override fun initView() {
        // Attaches the view model before the adapters are built, because the page adapter takes
        // view model callbacks and a method reference.
        mViewModel.attach(this)
        // A missing argument or one of another type falls back to the default params instead of
        // failing.
        routeParams = arguments
            ?.getSerializable(ARG_ROUTE_PARAMS)
            as? BookDetailNewRouteParams
            ?: BookDetailNewRouteParams()

        // Page items forward clicks to the view model. Point reading entries ask the view model
        // for access, and the permission bar goes back to this fragment.
        pageAdapter = BookDetailNewPageAdapter(
            lifecycleOwner = viewLifecycleOwner,
            itemClick = { item -> mViewModel.onContentClicked(item) },
            pointEntryAccessResolver = mViewModel::pointReadingEntryAccess,
            onPermissionClick = ::handlePermissionBarClick
        )
        tabAdapter = BookDetailNewTabAdapter { index ->
            onClassifyTabClicked(index)
        }

        // Hides the selector before selecting, so the panel is gone when the next state renders
        // the new book.
        bookSelectorAdapter = BookDetailNewBookSelectorAdapter { book ->
            hideBookSelector()
            mViewModel.selectBook(book)
        }

        mBinding.classifyTab.rvClassifyTab.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        mBinding.classifyTab.rvClassifyTab.adapter = tabAdapter

        mBinding.bookSelector.rvBookSelector.layoutManager = LinearLayoutManager(requireContext())
        mBinding.bookSelector.rvBookSelector.adapter = bookSelectorAdapter

        // With one page kept offscreen on each side, neighbouring pages stay alive during swipes.
        mBinding.vpMainDirectory.adapter = pageAdapter
        mBinding.vpMainDirectory.offscreenPageLimit = 1
        // The base values are captured before applyWindowInsets installs its listener, because
        // that listener adds the status bar height on top of them.
        navBarBaseHeightPx = mBinding.navBar.layoutParams.height
        navBarBasePaddingStartPx = mBinding.navBar.paddingStart
        navBarBasePaddingTopPx = mBinding.navBar.paddingTop
        navBarBasePaddingEndPx = mBinding.navBar.paddingEnd
        navBarBasePaddingBottomPx = mBinding.navBar.paddingBottom
        applyWindowInsets()

        // Any change to the top overlay's bounds pushes its new bottom edge to the pages as their
        // top inset.
        mBinding.topOverlayContainer.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            syncPageTopInset()
        }

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Preloads only while a drag or settle is in progress, so idle position reports do
                // not trigger loads.
                if (pageScrollState != ViewPager2.SCROLL_STATE_IDLE) {
                    preloadVisiblePages(position, positionOffset)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                pageScrollState = state
                // A user drag overrides any pending tab click. It clears the target, bumps the
                // centering version so queued centering jobs abort, and stops a tab strip fling.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    pageAdapter.collapseAudioVideoRangeSelectors()
                    pendingTabClickIndex = null
                    tabClickInFlight = false
                    tabCenterRequestVersion += 1
                    mBinding.classifyTab.rvClassifyTab.stopScroll()
                }
                // If a tab click is still pending and the pager settled elsewhere, this settle is
                // ignored. For example, tapping tab 4 while on tab 1 waits for the settle on 4.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    val currentIndex = mBinding.vpMainDirectory.currentItem
                    if (pendingTabClickIndex != null && currentIndex != pendingTabClickIndex) {
                        return
                    }
                    pendingTabClickIndex = null
                    tabClickInFlight = false
                    // Syncs the selected tab without animation. The settle animation plays only
                    // once per index until tabs are resubmitted.
                    tabAdapter.updateSelected(currentIndex, animate = false)
                    if (lastSettledAnimatedTabIndex != currentIndex) {
                        tabAdapter.triggerSettledSelectionAnimation(currentIndex)
                        lastSettledAnimatedTabIndex = currentIndex
                    }
                    centerTabIfNeeded(currentIndex, animated = false)
                }
            }

            override fun onPageSelected(position: Int) {
                // While a tab click is pending, positions passed on the way to the target are not
                // reported to the view model.
                if (pendingTabClickIndex != null && position != pendingTabClickIndex) {
                    return
                }
                mViewModel.selectPage(position)
                // During a scroll the idle handler does the centering, so centering happens here
                // only when the change came while idle.
                if (pageScrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    centerTabIfNeeded(position, animated = false)
                }
            }
        }
        // Registered here and unregistered in onDestroyView, which also drops the reference.
        mBinding.vpMainDirectory.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun bindListener() {
        mBinding.ivBack.click {
            // runCatching keeps a tap that arrives after detachment from crashing on
            // requireActivity.
            runCatching { requireActivity().finish() }
        }
        mBinding.ivShare.click {
            showSharePopup()
        }
        mBinding.tvNavBookDesc.click {
            toggleBookSelector()
        }
        mBinding.bookSelector.viewBookSelectorScrim.click {
            hideBookSelector()
        }
        mBinding.bookSelector.layoutBookSelectorPanel.click {
            // Prevent taps inside the panel from falling through to the scrim.
        }
    }

    override fun initData() {
        // Route params must be set before the load, because the view model takes the book and
        // selection from them.
        mViewModel.configure(routeParams)
        mViewModel.loadBookDetail()

        // Registers getFootPrintBean as the supplier for book footprints. It returns null until a
        // state with a book exists, and onDestroy stops the task.
        FootPrintManager.startUpdateTask(FootPrintManager.FootPrintType.BOOK.value) {
            getFootPrintBean()
        }
        observeState()
        observePermissionFlow()
        observeBookDetailNotifications()

        // Runs in the view lifecycle scope, so it is cancelled with the view. The fetch finishes
        // before the popup and banner checks use its result.
        viewLifecycleOwner.lifecycleScope.launch {
            BookAnnouncementHelper.fetch(routeParams.bookData.bookId)
            BookAnnouncementHelper.showPopupIfNeeded(requireContext(), routeParams.bookData.bookId)
            BookAnnouncementHelper.showBannerIfNeeded(
                container = mBinding.bannerContainer,
                bookId = routeParams.bookData.bookId
            )
        }
    }

    private fun observeState() {
        mViewModel.uiState.observe(viewLifecycleOwner) { state ->
            currentBooks = state.books
            currentSelectedBook = state.selectedBook
            bindNavigationHeader(
                title = state.title,
                selectedBook = state.selectedBook,
                books = state.books
            )
            // An empty or null URL leaves the cover alone here. bindNavigationHeader sets the
            // default image in that case.
            state.coverUrl?.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                ImageLoader.loadRadius(requireContext(), imageUrl, mBinding.ivNavCover, 4f)
            }
            applyBuyStatus(state.buyStatusInfo)

            // The tab ids, tab content and holder identities are compared with the last render,
            // and the result decides how much is resubmitted.
            val newIds = state.classifies.map { it.classifyId }
            val newHolderKeys = mViewModel.holders().map { holder -> System.identityHashCode(holder) }
            val tabStructureChanged = lastTabIds != newIds
            val tabContentChanged = lastRenderedTabs != state.classifies
            val holderSetChanged = lastHolderIdentityKeys != newHolderKeys
            // If tabs changed, the tab adapter is resubmitted and the settle animation reset.
            // Pages are resubmitted only if the ids or the holders changed. For example, a renamed
            // tab with the same id and holders refreshes the tab strip but keeps the pages.
            if (tabStructureChanged || tabContentChanged) {
                lastTabIds = newIds
                lastRenderedTabs = state.classifies
                lastSettledAnimatedTabIndex = -1
                tabAdapter.submit(state.classifies, state.selectedIndex)
                if (tabStructureChanged || holderSetChanged) {
                    lastHolderIdentityKeys = newHolderKeys
                    pageAdapter.submit(mViewModel.holders())
                }
            } else if (holderSetChanged) {
                lastHolderIdentityKeys = newHolderKeys
                pageAdapter.submit(mViewModel.holders())
            } else if (pageScrollState == ViewPager2.SCROLL_STATE_IDLE) {
                tabAdapter.updateSelected(state.selectedIndex, animate = false)
            }
            // Insets are pushed again after any resubmission so new pages get the current values.
            syncPageTopInset()
            syncPageBottomInset()
            pageAdapter.updatePermissionState(state.buyStatusInfo)
            // Centering runs only when the tab set changed. Selection changes from swipes or
            // clicks center through their own paths.
            if (tabStructureChanged) {
                centerTabIfNeeded(state.selectedIndex, animated = false)
            }

            // The pager follows the view model's selectedIndex without animation. Equal values are
            // skipped to avoid extra page callbacks.
            if (mBinding.vpMainDirectory.currentItem != state.selectedIndex) {
                mBinding.vpMainDirectory.setCurrentItem(state.selectedIndex, false)
            }

            // A toast appears for every state that carries a non-blank error message.
            if (!state.errorMessage.isNullOrBlank()) {
                ToastCustomer.show(state.errorMessage)
            }
        }

        // A null event means nothing is pending. The event is cleared through consumeEvent before
        // it is dispatched, and types not listed are ignored.
        mViewModel.event.observe(viewLifecycleOwner) { event ->
            val value = event ?: return@observe
            mViewModel.consumeEvent()

            when (value) {
                is BookDetailNewEvent.Toast -> ToastCustomer.show(value.message)
                is BookDetailNewEvent.OpenContent -> openResourceContent(value.item)
                is BookDetailNewEvent.OpenMedia -> openMedia(value.item, value.isVideo)
                is BookDetailNewEvent.OpenPointReading -> openPointReading(value.item)
                is BookDetailNewEvent.OpenPointReadingV2 -> openPointReadingV2(value.item, value.businessType)
                is BookDetailNewEvent.OpenPointReadingMenu -> openPointReadingMenu(value.item)
                is BookDetailNewEvent.OpenPointReadingMenuV2 -> openPointReadingMenuV2(value.item)
                is BookDetailNewEvent.SelectPage -> mBinding.vpMainDirectory.setCurrentItem(value.index, true)
                else -> Unit
            }
        }

        // Sets the first top inset once the overlay has been laid out. Later changes come through
        // the layout change listener in initView.
        mBinding.topOverlayContainer.doOnLayout {
            syncPageTopInset()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the current tab's last study right away. The flag-driven refreshes below cover
        // screens that need time to save progress after they close.
        mViewModel.refreshCurrentLastStudy()
        refreshCurrentResourceLastStudyAfterResume()
        // Set when resource content was opened. It is consumed once and refreshes after 800 ms.
        if (shouldRefreshResourceLastStudyOnResume) {
            shouldRefreshResourceLastStudyOnResume = false
            viewLifecycleOwner.lifecycleScope.launch {
                delay(800)
                mViewModel.refreshCurrentResourceLastStudy()
            }
        }

        // 点读页面是直接打开的，不是结果回传，返回后延迟刷新最近学习。
        if (shouldRefreshPointReadingV1LastStudyOnResume) {
            shouldRefreshPointReadingV1LastStudyOnResume = false
            view?.postDelayed(
                { mViewModel.refreshCurrentPointLastStudy() },
                300
            )
        }

        if (shouldRefreshPointReadingV2LastStudyOnResume) {
            shouldRefreshPointReadingV2LastStudyOnResume = false
            view?.postDelayed(
                { mViewModel.refreshCurrentPointLastStudy() },
                300
            )
        }

        // Video playback may save progress late, so this path retries several times; see
        // refreshVideoAlbumLastStudyAfterResume.
        if (shouldRefreshVideoAlbumLastStudyOnResume) {
            shouldRefreshVideoAlbumLastStudyOnResume = false
            refreshVideoAlbumLastStudyAfterResume()
        }
        // Covers a return from the payment app without a callback: if an order is still pending,
        // its status is requested.
        checkPendingPayOrderStatus()
    }

    /**
     * Refreshes only if the page currently shown is a RESOURCE tab, after 500 ms. A RESOURCE tab
     * can also get the 800 ms flagged refresh on the same resume.
     */
    private fun refreshCurrentResourceLastStudyAfterResume() {
        val currentTab = mViewModel.uiState.value
            ?.classifies
            ?.getOrNull(mBinding.vpMainDirectory.currentItem)
        if (currentTab?.type != BookDetailNewClassifyType.RESOURCE) return

        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            mViewModel.refreshCurrentResourceLastStudy()
        }
    }

    /**
     * One-shot flags set by the open* methods before leaving this screen, and reset by onResume
     * when it acts on them.
     */
    private var shouldRefreshPointReadingV1LastStudyOnResume: Boolean = false
    private var shouldRefreshPointReadingV2LastStudyOnResume: Boolean = false
    private var shouldRefreshVideoAlbumLastStudyOnResume: Boolean = false
    private var shouldRefreshResourceLastStudyOnResume: Boolean = false
    /**
     * Set together with pendingTabClickIndex and cleared in the same places.
     */
    private var tabClickInFlight = false

    /**
     * The delays run one after another, so refreshes happen about 300, 1100 and 2600 ms after
     * resume. Each one is skipped if the visible tab's classify id no longer matches the one
     * captured at the start.
     */
    private fun refreshVideoAlbumLastStudyAfterResume() {
        val classifyId = currentClassifyId()
        viewLifecycleOwner.lifecycleScope.launch {
            for (delayMs in listOf(300L, 800L, 1_500L)) {
                delay(delayMs)
                if (currentClassifyId() == classifyId) {
                    mViewModel.refreshCurrentLastStudy()
                }
            }
        }
    }

    private fun onClassifyTabClicked(index: Int) {
        // Indexes outside the adapter are ignored. Any click also collapses the open audio and
        // video range selectors.
        val hasTab = index in 0 until tabAdapter.itemCount
        if (!hasTab) return
        pageAdapter.collapseAudioVideoRangeSelectors()
        val currentIndex = mBinding.vpMainDirectory.currentItem
        // Tapping the current tab does nothing while idle with no pending click. A repeat tap on
        // the target that is already pending is dropped too.
        if (index == currentIndex && pageScrollState == ViewPager2.SCROLL_STATE_IDLE && pendingTabClickIndex == null) return
        if (pendingTabClickIndex == index) return

        // The target is recorded before centering, because centerTabIfNeeded drops requests for
        // any index other than the pending one.
        tabClickInFlight = true
        pendingTabClickIndex = index
        centerTabIfNeeded(index, animated = false)
        switchToPageWithoutScrollAnimation(index)
    }

    private fun bindNavigationHeader(
        title: String?,
        selectedBook: BooksRankData?,
        books: List<BooksRankData>,
    ) {
        // Uses the selected book's item name when it is not blank, and the state title otherwise.
        mBinding.tvNavTitle.let { textView ->
            textView.text = selectedBook?.productItemName
                .takeUnless { it.isNullOrBlank() }
                ?: title

            // Clears the selected state and horizontal scrolling, so the title stays within the
            // max width set after layout.
            textView.isSelected = false
            textView.setHorizontallyScrolling(false)
        }

        // Without a cover URL the default image is shown. With one, observeState loads it.
        if (selectedBook?.picUrl.isNullOrEmpty()) {
            mBinding.ivNavCover.setImageResource(R.mipmap.ic_default_text)
        }

        // For example, 5 books with the selected one at index 2 shows "3/5册". A selection that is
        // not in the list counts as index 0 and shows "1/5册".
        if (books.size > 1) {
            val selectedPositionIndex = books.indexOfFirst { it.id == selectedBook?.id }
            val safePositionIndex:Int? = selectedPositionIndex.takeIf { it >= 0 }
            val current = (safePositionIndex ?: 0) + 1
            mBinding.tvNavBookDesc.text = "$current/${books.size}册"
            mBinding.tvNavBookDesc.visibility = View.VISIBLE
        } else {
            mBinding.tvNavBookDesc.visibility = View.GONE
        }

        // Posted so the width is measured after this frame's layout changes, including the book
        // count label's visibility.
        mBinding.navBar.post {
            updateNavTitleMaxWidth()
            mBinding.tvNavTitle.requestLayout()
            mBinding.tvNavTitle.invalidate()
        }
    }

    /**
     * Limits the title so it ends before the share button, and before the book count label when
     * that is shown, with 8 dp to spare. For example, a nav bar 1080 px wide with the title at
     * left 200, the share button at 60 + 30, the label at 100 + 20 and 8 dp at 24 px gives a max
     * width of 1080 − 200 − 234 = 646.
     */
    private fun updateNavTitleMaxWidth() {
        val navTitle = mBinding.tvNavTitle
        val navBar = mBinding.navBar
        val availableWidth = navBar.width
        // Returns before layout, when widths or the title position are still zero. A failed layout
        // params cast also leaves the current width.
        if (availableWidth <= 0) return

        val shareParams = mBinding.ivShare.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val bookDescParams = mBinding.tvNavBookDesc.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val titleLeft = navTitle.left
        if (titleLeft <= 0) return

        val rightReservedWidth = (if (mBinding.tvNavBookDesc.visibility == View.VISIBLE) {
            shareParams.marginEnd + mBinding.ivShare.width +
                    bookDescParams.marginEnd + mBinding.tvNavBookDesc.width
        } else {
            shareParams.marginEnd + mBinding.ivShare.width
        }) + dp2px(8f)

        val targetMaxWidth = (availableWidth - titleLeft - rightReservedWidth).coerceAtLeast(0)
        if (navTitle.maxWidth != targetMaxWidth) {
            navTitle.maxWidth = targetMaxWidth
        }
    }

    private fun showBookSelectorPopup() {
        // With one book or none the selector has nothing to offer and does not open.
        if (currentBooks.size <= 1) return

        val selectedBookId = currentSelectedBook?.id
        // Submits copies with isSelect set only on the book whose id matches the selected one. The
        // state's own list is not changed.
        bookSelectorAdapter.submitList(
            currentBooks.map { book -> book.copy(isSelect = book.id == selectedBookId) }
        )

        updateNavBarBackgroundForBookSelector(true)

        // Places the scrim and the panel right below the nav bar, which may have grown by the
        // status bar inset.
        val selectorTopY = mBinding.navBar.bottom
        mBinding.bookSelector.viewBookSelectorScrim.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = selectorTopY
        }
        mBinding.bookSelector.layoutBookSelectorPanel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = selectorTopY
        }
        mBinding.bookSelector.layoutBookSelectorPanel.updateLayoutParams<ViewGroup.LayoutParams> {
            height = oldBookSelectorHeightPx(currentBooks.size)
        }

        mBinding.bookSelector.root.visibility = View.VISIBLE

        val selectedIndex = currentBooks.indexOfFirst { book -> book.id == selectedBookId }
        val safeSelectedIndex: Int = selectedIndex.takeIf { it >= 0 } ?: 0
        // Scrolls to the selected row, or to the first row when the selection is not in the list.
        mBinding.bookSelector.rvBookSelector.scrollToPosition(safeSelectedIndex)
    }

    private fun hideBookSelector() {
        mBinding.bookSelector.root.visibility = View.GONE
        updateNavBarBackgroundForBookSelector(false)
    }

    private fun toggleBookSelector() {
        if (mBinding.bookSelector.root.visibility == View.VISIBLE) {
            hideBookSelector()
        } else {
            showBookSelectorPopup()
        }
    }

    /**
     * At most three rows are shown. For example, 5 books gives 3 × 128 + 20 = 404 dp, and 2 books
     * gives 276 dp, converted to px.
     */
    private fun oldBookSelectorHeightPx(bookCount: Int): Int {
        val visibleRowCount = bookCount.coerceAtMost(3)
        return dp2px(visibleRowCount * 128f) + dp2px(20f)
    }

    /**
     * The nav bar is a light grey while the selector is open and transparent otherwise.
     */
    private fun updateNavBarBackgroundForBookSelector(isVisible: Boolean) {
        mBinding.navBar.setBackgroundColor(
            if (isVisible) {
                requireContext().getColor(R.color.color_FFF7F7F7)
            } else {
                Color.TRANSPARENT
            }
        )
    }

    private fun showSharePopup() {
        // Sharing needs a selected book with a non-blank page URL. Without a book it does nothing;
        // with a blank URL it shows a toast.
        val book = currentSelectedBook ?: return
        val shareUrl = book.h5PageUrl.orEmpty()
        if (shareUrl.isBlank()) {
            ToastCustomer.show("暂无可分享内容")
            return
        }

        ShareCommonPop(
            context = requireActivity(),
            url = shareUrl,
            title = book.productItemName.orEmpty(),
            thumbUrl = book.picUrl.orEmpty()
        ).showT()
    }

    private fun observePermissionFlow() {
        // A successful receive refreshes the permission state and last study, then shows the
        // success popup.
        permissionViewModel.receiveBook.observe(viewLifecycleOwner) { received ->
            if (received == true) {
                refreshBookDetailAfterOwnershipChanged()
                showReceiveSuccessPop()
            }
        }

        permissionViewModel.salesConfig.observe(viewLifecycleOwner) { config ->
            val salesConfig = config ?: return@observe
            // Uses the action stored by requestSalesConfig. Without one, the exchange status picks
            // EXCHANGE and anything else picks PURCHASE.
            val action = pendingSalesConfigAction
                ?: if (permissionStatus == ShowBuyStatus.EXCHANGE_NOW.status) {
                    SalesConfigAction.EXCHANGE
                } else {
                    SalesConfigAction.PURCHASE
                }
            // Cleared right away, so a later config without a new request falls back to the status
            // rule.
            pendingSalesConfigAction = null

            when (action) {
                SalesConfigAction.EXCHANGE -> {
                    // The exchange description popup leads to the buy confirmation popup.
                    BookExchangeDescPopup.show(
                        context = requireActivity(),
                        info = salesConfig
                    ) {
                        showBuyConfirmPop()
                    }
                }

                SalesConfigAction.PURCHASE -> {
                    // The purchase sheet starts pay with this config when the buy action is
                    // tapped.
                    BuyBookBottomPop(
                        context = requireActivity(),
                        title = salesConfig.bookName,
                        coverUrl = salesConfig.picUrl,
                        salesPrice = salesConfig.salesPrice,
                        originalPrice = salesConfig.originalPrice
                    ).apply {
                        buyListener = { pay(salesConfig) }
                    }.showT(isDestroyOnDismiss = true)
                }
            }
        }

        // Each non-null pay info starts the payment call.
        permissionViewModel.payInfo.observe(viewLifecycleOwner) { payInfo ->
            if (payInfo == null) return@observe
            payAction(payInfo)
        }

        // Any status result ends the pending check. Only payStatus 2 refreshes the ownership data.
        permissionViewModel.payOrderStatus.observe(viewLifecycleOwner) { status ->
            if (status == null) return@observe
            pendingPayOrderId = null
            isCheckingPayOrderStatus = false
            if (status.payStatus == 2) {
                refreshBookDetailAfterOwnershipChanged()
            }
        }
    }

    /**
     * All three bus events refresh the same way. Their String payloads are not read.
     */
    private fun observeBookDetailNotifications() {
        LiveEventBus
            .get("receive_success", String::class.java)
            .observe(viewLifecycleOwner) {
                refreshBookDetailAfterOwnershipChanged()
            }

        LiveEventBus
            .get("receive_common_success", String::class.java)
            .observe(viewLifecycleOwner) {
                refreshBookDetailAfterOwnershipChanged()
            }

        LiveEventBus
            .get("update_book_resource_detail_data", String::class.java)
            .observe(viewLifecycleOwner) {
                refreshBookDetailAfterOwnershipChanged()
            }
    }

    /**
     * Reloads permission state and the current tab's last study after ownership may have changed.
     */
    private fun refreshBookDetailAfterOwnershipChanged() {
        mViewModel.refreshCurrentPermissionState()
        mViewModel.refreshCurrentLastStudy()
    }

    private fun applyBuyStatus(status: BuySectionStatusData?) {
        // The mapper's extension turns the optional status data into a ShowBuyStatus, which can be
        // null.
        val showBuyStatus = with(BookDetailNewMapper) { status.showBuyStatus() }
        permissionStatus = showBuyStatus?.status ?: 0
        // The confirm popup branches on this type. EXCHANGE_NOW and unmapped statuses give null.
        courseType = when (showBuyStatus) {
            ShowBuyStatus.RECEIVE_NOW -> BuyType.FREE
            ShowBuyStatus.BUY_NOW -> BuyType.PAY
            ShowBuyStatus.VIP_RIGHTS,
            ShowBuyStatus.RENEW_NOW -> BuyType.VIP

            else -> null
        }

        pageAdapter.updatePermissionState(status)
    }

    /**
     * Codes: 1 receives the book directly, 2 starts the purchase flow, 3 and 4 open the VIP page,
     * 5 asks for an exchange config. Any other code does nothing.
     */
    internal fun handlePermissionBarClick() {
        when (permissionStatus) {
            1 -> {
                // Without a positive book id, nothing is requested.
                val bookId = currentPermissionBookId() ?: return
                permissionViewModel.receiveBooks(id = bookId)
            }

            2 -> goToPurchaseCourses()
            3,
            4 -> goToPurchaseVIP()

            5 -> {
                requestSalesConfig(currentPermissionBookId(), SalesConfigAction.EXCHANGE)
            }

            else -> Unit
        }
    }

    /**
     * On confirm, FREE receives the book and PAY requests the purchase config. VIP and null types
     * do nothing in this callback.
     */
    private fun showBuyConfirmPop() {
        showConfirmBuyPopup(
            mContext = requireContext(),
            courseType = courseType,
            vipRightsInfo = mViewModel.uiState.value
                ?.buyStatusInfo
                ?.appUserVipRightsRemoteApiDTO
        ) {
            when (courseType) {
                BuyType.FREE -> {
                    val bookId = currentPermissionBookId() ?: return@showConfirmBuyPopup
                    permissionViewModel.receiveBooks(id = bookId)
                }

                BuyType.PAY -> goToPurchaseCourses()
                else -> Unit
            }
        }
    }

    /**
     * Locked items with the exchange status start the exchange flow, status 0 shows a "coming
     * soon" popup, and any other status shows the buy confirmation.
     */
    private fun handleLockedContentClick() {
        when (permissionStatus) {
            ShowBuyStatus.EXCHANGE_NOW.status -> {
                requestSalesConfig(currentPermissionBookId(), SalesConfigAction.EXCHANGE)
            }

            0 -> {
                ContentUnavailablePop(
                    context = requireContext(),
                    title = "内容即将开放",
                    tips = "内容正在准备中，敬请期待~"
                ).showT(
                    isDismissOnBackPressed = true,
                    isDestroyOnDismiss = true,
                    isLightStatusBar = true
                )
            }

            else -> showBuyConfirmPop()
        }
    }

    /**
     * The popup's callback is empty, so dismissing it only closes it.
     */
    private fun showReceiveSuccessPop() {
        XPopup.Builder(requireContext())
            .asCustom(
                CommonReceiveSuccessPop(
                    mContext = requireActivity(),
                    coverUrl = currentSelectedBook?.picUrl,
                    name = currentSelectedBook?.productItemName
                ) {
                }
            )
            .show()
    }

    /**
     * Missing VIP rights data falls back to the fixed card type and the activity's default card
     * code.
     */
    private fun goToPurchaseVIP() {
        val vipRightsInfo = mViewModel.uiState.value
            ?.buyStatusInfo
            ?.appUserVipRightsRemoteApiDTO
        VipCommodityActivity.jumpVipCommodity(
            context = requireContext(),
            memberCardType = vipRightsInfo?.memberCardType ?: "memberCard",
            memberCardCode = vipRightsInfo?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
    }

    private fun goToPurchaseCourses() {
        requestSalesConfig(currentPermissionBookId(), SalesConfigAction.PURCHASE)
    }

    /**
     * A null or non-positive id cancels the request. The action is stored before the request so
     * the salesConfig observer opens the matching popup.
     */
    private fun requestSalesConfig(bookId: Int?, action: SalesConfigAction) {
        val safeBookId = bookId?.takeIf { it > 0 } ?: return
        pendingSalesConfigAction = action
        permissionViewModel.getSalesConfig(safeBookId)
    }

    /**
     * Stops with a toast if the required app is missing. Otherwise it builds a one-item order with
     * a missing price as 0.0 and a missing id as 0. The result comes back through payInfo.
     */
    internal fun pay(data: SalesConfigInfo) {
        if (!AppSystemUtils.isWeChatInstalled(requireContext())) {
            ToastCustomer.show("尚未安装微信，请安装后重试")
            return
        }

        val order = GoodsOrder(
            unitPrice = data.salesPrice ?: 0.0,
            goodsNum = 1,
            goodsName = data.bookName.orEmpty(),
            goodsId = data.booksId ?: 0,
            goodsType = "books"
        )
        val detail = PayDetail(
            payMethod = "wxPay",
            amount = data.salesPrice ?: 0.0
        )

        permissionViewModel.getPayInfo(
            orderType = "books",
            payMethod = "wxPay",
            totalAmount = data.salesPrice ?: 0.0,
            goodsOrders = mutableListOf(order),
            payList = mutableListOf(detail)
        )
    }

    /**
     * A missing order id is stored as 0, which checkPendingPayOrderStatus skips. A null or empty
     * timestamp is sent as 0.
     */
    private fun payAction(info: PayInfo) {
        pendingPayOrderId = info.orderId ?: 0

        PaymentHelper.toWechatPay(
            requireActivity(),
            info.data?.noncestr.orEmpty(),
            info.data?.partnerId.orEmpty(),
            info.data?.prepayId.orEmpty(),
            info.data?.sign.orEmpty(),
            info.data?.packageValue.orEmpty(),
            info.data?.timestamp?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L,
            object : PaymentListener  {
                // Success, cancel and failure all ask the server for the order status, so the
                // payStatus result decides whether the book is refreshed.
                override fun onSuccess() {
                    checkPendingPayOrderStatus()
                }

                override fun onCancel() {
                    checkPendingPayOrderStatus()
                }

                override fun onFailure(e: Exception) {
                    checkPendingPayOrderStatus()
                }
            }
        )
    }

    /**
     * Runs only for a positive pending order id with no check in flight. The flag stays set until
     * the payOrderStatus observer clears it.
     */
    private fun checkPendingPayOrderStatus() {
        val orderId = pendingPayOrderId ?: return
        if (orderId <= 0 || isCheckingPayOrderStatus) return

        isCheckingPayOrderStatus = true
        permissionViewModel.getPayOrderStatus(orderId)
    }

    /**
     * The selected book's bookId when positive, then the route's bookId when positive, otherwise
     * null.
     */
    private fun currentPermissionBookId(): Int? {
        return currentSelectedBook?.bookId?.takeIf { it > 0 }
            ?: routeParams.bookData.bookId.takeIf { it > 0 }
    }

    /**
     * Maps the current buy status to the integer the video player takes as videoBuyType. Any other
     * status gives 0.
     */
    private fun currentVideoBuyType(): Int {
        val buyStatus = with(BookDetailNewMapper) {
            mViewModel.uiState.value?.buyStatusInfo.showBuyStatus()
        }

        return when (buyStatus) {
            ShowBuyStatus.RECEIVE_NOW -> 3
            ShowBuyStatus.BUY_NOW -> 4
            ShowBuyStatus.VIP_RIGHTS -> 2
            ShowBuyStatus.RENEW_NOW -> 6
            ShowBuyStatus.EXCHANGE_NOW -> 10
            else -> 0
        }
    }

    private fun prepareVideoAlbumInfoForPlayer(
        albumInfo: AudioAlbumInfo
    ): AudioAlbumInfo {
        // 播放器使用书籍 ID 作为专辑 ID，缺失时保留原专辑 ID。
        val safeBookId = currentPermissionBookId()
            ?: albumInfo.appAlbumId

        // 书名优先使用新详情当前选中的书；缺失时再使用 routeParams 兜底。
        val safeBookName = currentSelectedBook
            ?.productItemName
            .takeUnless { it.isNullOrBlank() }
            ?: routeParams.bookData.name
                .takeUnless { it.isNullOrBlank() }
            ?: albumInfo.albumTitle

        // 封面同理，优先当前选中书封面，兜底 routeParams 封面。
        val safeAlbumCover = currentSelectedBook
            ?.picUrl
            .takeUnless { it.isNullOrBlank() }
            ?: routeParams.bookData.thumbUrl
                ?.takeIf { it.isNotBlank() }
            ?: albumInfo.albumCover

        // Only the album id, cover and title are replaced. The other album fields are copied
        // unchanged.
        return albumInfo.copy(
            appAlbumId = safeBookId,
            albumCover = safeAlbumCover,
            albumTitle = safeBookName
        )
    }

    /**
     * Uses the item's own positive bookId, then the selected book's, then the route's bookId as it
     * is, even if that is not positive.
     */
    private fun itemBookId(item: BookDetailNewUiItem.Content): Int {
        return item.bookId
            ?.takeIf { it > 0 }
            ?: currentSelectedBook?.bookId
                ?.takeIf { it > 0 }
            ?: routeParams.bookData.bookId
    }

    /**
     * Uses the item rankId, then the selected book id, then the route rankId parsed as Int. For
     * example, a route rankId of "12" gives 12, and a non-numeric or null one gives 0.
     */
    private fun itemRankId(item: BookDetailNewUiItem.Content): Int {
        return item.rankId
            ?.takeIf { it > 0 }
            ?: currentSelectedBook?.id
                ?.takeIf { it > 0 }
            ?: routeParams.bookData.rankId?.toIntOrNull() ?: 0
    }

    /**
     * Falls back to the classify id of the tab currently shown, which is 0 when there is none.
     */
    private fun itemRankClassifyId(item: BookDetailNewUiItem.Content): Int {
        return item.rankClassifyId
            ?.takeIf { it > 0 }
            ?: currentClassifyId()
    }

    /**
     * The order is the selected book id, the route selectId, the route rankId parsed as Int, then
     * 0. Each is used only when positive.
     */
    private fun selectedRankId(): Int {
        return currentSelectedBook?.id
            ?.takeIf { it > 0 }
            ?: routeParams.bookData.selectId.takeIf { it > 0 }
            ?: routeParams.bookData.rankId?.toIntOrNull()?.takeIf { it > 0 } ?: 0
    }

    /**
     * V2 point reading takes the selected rank first, then the item's rankId, and only then a
     * classify id. The first positive value wins.
     */
    private fun itemPointReadingV2RankParam(item: BookDetailNewUiItem.Content): Int {
        selectedRankId()
            .takeIf { it > 0 }
            ?.let { return it }

        item.rankId
            ?.takeIf { it > 0 }
            ?.let { return it }

        // 这里保留当前分类 ID，用于兜底定位。
        return item.rankClassifyId
            ?.takeIf { it > 0 }
            ?: currentClassifyId()
    }

    /**
     * Locked items go to the permission flow instead. Otherwise the resource refresh flag is set
     * and the item's type string, in either case spelling, picks the destination.
     */
    private fun openResourceContent(item: BookDetailNewUiItem.Content) {
        if (item.locked) {
            handleLockedContentClick()
            return
        }

        shouldRefreshResourceLastStudyOnResume = true

        // Types the view model treats as point reading are skipped here. openPointReading saves
        // the study record itself.
        if (!mViewModel.isPointReadingResourceType(item.type)) {
            saveBookResourceStudy(item)
        }

        // Built once and sent as JSON to the content screens below, which carry the book, rank,
        // classify and buy status data with them.
        val resourceData = currentBookResourceData(item)

        when (item.type) {
            "pointReading",
            "pointReadingBook" -> openPointReading(item)

            "SCHULTE",
            "schulte" -> {
                WebAppManager.openSchulte(
                    context = requireContext(),
                    businessType = BusinessType.BOOKS_SCHULTE_BUSINESS.value,
                    businessId = item.id,
                    additionalParameters = commonPracticeParams(item)
                )
            }

            "question" -> {
                WebAppManager.openAnswer(
                    context = requireContext(),
                    businessType = BusinessType.QUESTION_BUSINESS.value,
                    businessId = item.id,
                    additionalParameters = mapOf("screenSettings" to (item.screenSettings ?: 0))
                )
            }

            "dictation",
            "DICTATION" -> {
                WebAppManager.openWordDictation(
                    context = requireContext(),
                    businessType = BusinessType.BOOKS_DICTATION_BUSINESS.value,
                    businessId = item.id,
                    additionalParameters = commonPracticeParams(item)
                )
            }

            "ENGLISH_DICTATION",
            "english_dictation" -> {
                WebAppManager.openENWordDictation(
                    context = requireContext(),
                    businessType = BusinessType.BOOKS_ENGLISH_DICTATION_BUSINESS.value,
                    businessId = item.id,
                    additionalParameters = commonPracticeParams(item)
                )
            }

            "resource" -> {
                // Opens the resource list screen with the item id and title, the selected cover,
                // the resolved book id, and the detail data as JSON.
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.BOOK_RESOURCE_LIST.value)
                    putInt("id", item.id)
                    putString("name", item.title)
                    putString("thumbUrl", currentSelectedBook?.picUrl.orEmpty())
                    putInt("bookId", itemBookId(item))
                    putString("from", "BookDetailNewFragment")
                    putString("bookResourceDetailData", GsonUtils.toJson(resourceData))
                }
                jump(ContentActivity::class.java, bundle)
            }

            "pointReadingBookV2" -> {
                // V2 point reading books go back to the view model, which decides through its
                // events what to open.
                mViewModel.onContentClicked(item)
            }

            "audio" -> {
                // The audio and video album screens get the same keys and differ in page_content
                // and businessType.
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.AUDIO_ALBUM.value)
                    putInt("id", item.id)
                    putInt("businessType", BusinessType.BOOKS_AUDIO_BUSINESS.value)
                    putString("h5Url", item.h5PageUrl)
                    putString("name", item.title)
                    putString("from", "BookDetailNewFragment")
                    putString("bookResourceDetailData", GsonUtils.toJson(resourceData))
                }
                jump(ContentActivity::class.java, bundle)
            }

            "video" -> {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.VIDEO_ALBUM.value)
                    putInt("id", item.id)
                    putInt("businessType", BusinessType.BOOKS_VIDEO_BUSINESS.value)
                    putString("h5Url", item.h5PageUrl)
                    putString("name", item.title)
                    putString("from", "BookDetailNewFragment")
                    putString("bookResourceDetailData", GsonUtils.toJson(resourceData))
                }
                jump(ContentActivity::class.java, bundle)
            }

            else -> ToastCustomer.show(item.title)
        }
    }

    private fun openPointReading(item: BookDetailNewUiItem.Content) {
        if (item.locked) {
            handleLockedContentClick()
            return
        }

        // Saves the study record for positive ids before leaving, and sets both refresh flags so
        // the return refreshes resource and point reading last study.
        saveBookResourceStudy(item)

        // 从点读页返回时也要刷新“最近学习”。
        shouldRefreshResourceLastStudyOnResume = true

        // 页面是直接 jump 打开的，返回后在 onResume 刷新最近学习。
        shouldRefreshPointReadingV1LastStudyOnResume = true

        val bundle = Bundle().apply {
            putString(
                "page_content",
                PageSignal.POINT_READING.value
            )

            // Opens from a book resource item with no chapter. The classify falls back to the
            // current tab through itemRankClassifyId.
            putSerializable(
                "bean",
                ReadAloudOpenParameters(
                    booksId = itemBookId(item),
                    businessId = item.id,
                    businessType = ReadAloudOpenBusinessType.BOOK_IN_CODES,

                    chapterId = null,

                    rankClassifyId = itemRankClassifyId(item),

                    openReadSource = OpenReadSource.BOOK_RESOURCE_DETAIL
                )
            )

            putString("from", "BookDetailNewFragment")
            putString("bookResourceDetailData", GsonUtils.toJson(currentBookResourceData(item)))
        }

        jump(ContentActivity::class.java, bundle)
    }

    /**
     * The point argument is passed as the business type query, and the item id is both the
     * business id and the node id.
     */
    private fun openPointReadingV2(item: BookDetailNewUiItem.Content, point: String) {
        if (item.locked) {
            handleLockedContentClick()
            return
        }

        saveBookResourceStudy(item)
        // 该页面是 WebAppManager.openReadPointV2(...) 打开，返回后再刷新。
        shouldRefreshResourceLastStudyOnResume = true
        shouldRefreshPointReadingV2LastStudyOnResume = true

        WebAppManager.openReadPointV2(
            context = requireContext(),
            businessId = item.id,
            businessTypeQuery = point,
            nodeId = item.id,
            bookId = itemBookId(item),

            rankClassifyId = itemPointReadingV2RankParam(item)
        )
    }

    /**
     * Ids of 0 or below are not saved.
     */
    private fun saveBookResourceStudy(item: BookDetailNewUiItem.Content) {
        if (item.id > 0) {
            permissionViewModel.saveStudy(id = item.id)
        }
    }

    /**
     * Menu entries do not save a study record. The book id falls back to the route's, and the rank
     * classify id falls back to the route's parsed rankId, then 0.
     */
    private fun openPointReadingMenu(item: BookDetailNewUiItem.PointReadingEntry) {
        if (item.locked) {
            handleLockedContentClick()
            return
        }

        shouldRefreshPointReadingV1LastStudyOnResume = true

        val bundle = Bundle().apply {
            putString(
                "page_content",
                PageSignal.POINT_READING.value
            )

            putSerializable(
                "bean",
                ReadAloudOpenParameters(
                    booksId = currentSelectedBook?.bookId ?: routeParams.bookData.bookId,

                    businessId = item.classifyId,

                    businessType = ReadAloudOpenBusinessType.BOOK_RANK_CLASSIFY,

                    chapterId = item.nodeId,

                    rankClassifyId = currentSelectedBook?.id
                        ?: routeParams.bookData.rankId?.toIntOrNull() ?: 0,

                    openReadSource = OpenReadSource.BOOK_RESOURCE_TAB_MENU,

                    pageId = item.chapterId
                )
            )

            putString("from", "BookDetailNewFragment")
        }

        jump(ContentActivity::class.java, bundle)
    }

    /**
     * Opens the web point reader for a menu entry, with its classify id as both the business id
     * and the rank classify id.
     */
    private fun openPointReadingMenuV2(item: BookDetailNewUiItem.PointReadingEntry) {
        if (item.locked) {
            handleLockedContentClick()
            return
        }

        shouldRefreshPointReadingV2LastStudyOnResume = true

        WebAppManager.openReadPointV2(
            context = requireContext(),
            businessId = item.classifyId,
            businessTypeQuery = item.businessType,
            nodeId = item.nodeId,
            chapterId = item.chapterId,
            bookId = currentSelectedBook?.bookId ?: routeParams.bookData.bookId,
            rankClassifyId = item.classifyId
        )
    }

    private fun openMedia(item: BookDetailNewUiItem.Media, isVideo: Boolean) {
        if (item.locked) {
            handleLockedContentClick()
            return
        }

        // For video, the last-studied media id is used when present so resume data matches that
        // episode. targetVideoId still carries the tapped item's id.
        if (isVideo) {
            shouldRefreshVideoAlbumLastStudyOnResume = true

            // The holder is null when the current page is not an audio or video page, and then no
            // album info or resume extras are added.
            val holder =
                mViewModel.holderAt(mBinding.vpMainDirectory.currentItem)
                    as? BookDetailNewAudioVideoPageStateHolder

            val playbackVideoId = item.lastStudyMediaId ?: item.id
            // The resume time is looked up only when the holder has a non-blank identifier, using
            // the item's duration from the map or 0 when unknown.
            val playbackTimeMs = holder?.videoLastStudyAlbumIdentifier
                ?.takeIf { it.isNotBlank() }
                ?.let { identifier ->
                    BookDetailNewVideoLastStudyProvider.resolveValidPlaybackTimeMs(
                        albumIdentifier = identifier,
                        mediaId = playbackVideoId.toString(),
                        durationMs = holder.mediaDurationMsMap[playbackVideoId] ?: 0L
                    )
                }
            jump(
                VideoPlayActivity::class.java,
                Bundle().apply {
                    putId(currentClassifyId())
                    putIntTyped(27)
                    putBean(holder?.albumInfo?.let { prepareVideoAlbumInfoForPlayer(it) })
                    putString(VideoPlayActivity.VideoSource.BOOK_ALBUM.value)

                    putInt(
                        "videoBuyType",
                        currentVideoBuyType()
                    )

                    putInt(
                        "targetVideoId",
                        item.id
                    )
                    // Resume extras are written only when an identifier exists. With none, the
                    // player gets no resume position from this screen.
                    holder?.videoLastStudyAlbumIdentifier
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            BookDetailNewVideoLastStudyProvider.putResumeExtras(
                                bundle = this,
                                albumIdentifier = it,
                                mediaId = playbackVideoId.toString(),
                                playbackTimeMs = playbackTimeMs
                            )
                        }
                }
            )
        } else {
            val holder = mViewModel.holderAt(mBinding.vpMainDirectory.currentItem)
                as? BookDetailNewAudioVideoPageStateHolder

            // A live position from the player takes priority. Otherwise the saved last study time
            // is checked against the item's duration.
            val currentPlaybackTimeMs = resolveCurrentAudioPlaybackTimeMs(holder, item)

            // 当前正在播放该音频时使用实时进度，否则使用最近学习进度。
            val playbackTimeMs = currentPlaybackTimeMs ?: holder?.albumIdentifier
                ?.takeIf { it.isNotBlank() }
                ?.let { identifier ->
                    BookDetailNewAudioLastStudyProvider.resolveValidPlaybackTimeMs(
                        albumIdentifier = identifier,
                        mediaId = item.id.toString(),
                        durationMs = holder.mediaDurationMsMap[item.id] ?: 0L
                    )
                }
            jump(
                AudioPlayerActivity::class.java,
                Bundle().apply {

                    putId(currentClassifyId())
                    putIntTyped(26)
                    putTyped("form_book_detail_new_album")
                    putInt("IN_AUDIO_ID", item.id)

                    holder?.albumIdentifier
                        ?.takeIf { it.isNotBlank() }
                        ?.let {
                            BookDetailNewAudioLastStudyProvider.putResumeExtras(
                                bundle = this,
                                albumIdentifier = it,
                                mediaId = item.id.toString(),
                                playbackTimeMs = playbackTimeMs
                            )
                        }
                }
            )
        }
    }

    /**
     * Returns the player's current position only if all of these hold: the page is an audio album
     * with an identifier, the controller's audio is this item, the item is in this album, the
     * position is above 0, and the provider accepts it for the duration. For example, a position
     * of 0 gives null, so the saved progress is used.
     */
    private fun resolveCurrentAudioPlaybackTimeMs(
        holder: BookDetailNewAudioVideoPageStateHolder?,
        item: BookDetailNewUiItem.Media
    ): Long? {
        val mediaId = item.id
        val tab =
            holder?.tab ?: return null

        if (tab.type != BookDetailNewClassifyType.AUDIO_ALBUM) {
            return null
        }

        if (holder.albumIdentifier.isNullOrBlank()) {
            return null
        }

        if (AudioPlayerController.audioId() != mediaId) {
            return null
        }

        val mediaExistsInCurrentAlbum =
            holder.mediaIds.any { it == mediaId }

        if (!mediaExistsInCurrentAlbum) {
            return null
        }

        val currentPositionMs =
            AudioPlayerController.position()
                ?: return null

        if (currentPositionMs <= 0L) {
            return null
        }

        val durationMs = holder.mediaDurationMsMap[mediaId] ?: 0L

        return currentPositionMs.takeIf {
            BookDetailNewAudioLastStudyProvider.isPlaybackTimeValid(
                playbackTimeMs = it,
                durationMs = durationMs
            )
        }
    }


    /**
     * Finds the position of the media id among the current page's Media items, ignoring other item
     * types. It returns 0 when the id is missing.
     */
    private fun currentMediaIndex(mediaId: Int): Int {
        val holder = mViewModel.holderAt(mBinding.vpMainDirectory.currentItem)
        val items = holder?.items?.value.orEmpty()
        return items.filterIsInstance<BookDetailNewUiItem.Media>().indexOfFirst { it.id == mediaId }.takeIf { it >= 0 } ?: 0
    }

    /**
     * rankId and selectId both come from itemRankId, the type is fixed, and the buy status is the
     * latest in the state. detailRouteMode defaults to NEW when the route gives none.
     */
    private fun currentBookResourceData(item: BookDetailNewUiItem.Content): BookResourceDetailData {
        return BookResourceDetailData(
            bookId = itemBookId(item),
            rankId = itemRankId(item).toString(),
            selectId = itemRankId(item),
            type = "BOOK_IN_CODES",
            rankClassifyId = itemRankClassifyId(item).toString(),
            inCodesContentsId = item.id.toString(),
            isScan = routeParams.bookData.isScan,
            name = currentSelectedBook?.productItemName.orEmpty(),
            thumbUrl = currentSelectedBook?.picUrl.orEmpty(),
            id = item.id,
            h5PageUrl = item.h5PageUrl,
            buySectionStatusData = mViewModel.uiState.value?.buyStatusInfo,
            scanBuyStatus = routeParams.bookData.scanBuyStatus,
            scanBuyType = routeParams.bookData.scanBuyType,
            detailRouteMode = routeParams.bookData.detailRouteMode ?: BookDetailNewRouteMode.NEW
        )
    }

    /**
     * The classify id of the tab under the pager's current item. It is 0 before the first state or
     * for an index outside the list.
     */
    private fun currentClassifyId(): Int {
        return mViewModel.uiState.value
            ?.classifies
            ?.getOrNull(mBinding.vpMainDirectory.currentItem)
            ?.classifyId
            ?: 0
    }

    /**
     * Returns null until a state and a book exist. For example, 6 tabs with selectedIndex 2 store
     * duration 6 and position 3. A negative index is treated as 0.
     */
    private fun getFootPrintBean(): FootPrintBean? {
        val state = mViewModel.uiState.value ?: return null
        val safeBook = currentSelectedBook ?: state.selectedBook ?: return null
        val selectedIndex = state.selectedIndex.coerceAtLeast(0)
        val selectedClassify = state.classifies.getOrNull(selectedIndex)

        val extraInfoBean = FootPrintBean.ExtraInfoBean(
            duration = state.classifies.size,
            position = selectedIndex + 1,
            chapterId = selectedClassify?.classifyId,
            currentId = safeBook.id ?: routeParams.bookData.selectId
        )

        return FootPrintBean(
            businessId = safeBook.bookId?.takeIf { it > 0 } ?: routeParams.bookData.bookId.takeIf { it > 0 },
            businessType = FootPrintManager.FootPrintType.BOOK.value,
            contentCoverUrl = safeBook.picUrl,
            contentSubtitle = selectedClassify?.title,
            contentTitle = safeBook.productItemName ?: routeParams.bookData.name,
            studySeconds = 0,
            studyTimeStr = null,
            extraInfo = GsonUtils.toJson(extraInfoBean),
            version = 1
        )
    }

    private fun commonPracticeParams(item: BookDetailNewUiItem.Content): Map<String, Any> {
        return mapOf(
            "bookId" to itemBookId(item),
            "contentId" to item.id,
            "rankId" to itemRankId(item),
            "screenSettings" to (item.screenSettings ?: 0)
        )
    }

    /**
     * Returns quietly if pageAdapter is not yet assigned. Pages use the overlay's bottom edge as
     * their top inset, so content starts below the header.
     */
    private fun syncPageTopInset() {
        if (!this::pageAdapter.isInitialized) return
        val topInset = mBinding.topOverlayContainer.bottom
        pageAdapter.updateTopInset(topInset)
    }

    /**
     * The navigation bar inset reaches pages only through the adapter. The pager's bottom margin
     * is kept at 0 so the inset is not applied twice.
     */
    private fun syncPageBottomInset() {
        pageAdapter.updateBottomInset(navigationBarInsetPx)
        mBinding.vpMainDirectory.updateLayoutParams<ConstraintLayout.LayoutParams> {
            if (bottomMargin != 0) bottomMargin = 0
        }
    }

    /**
     * Loads the current page, the next page once the offset is above 0, and the page after that
     * from half way. For example, position 2 at offset 0.3 loads pages 2 and 3, and at 0.6 it also
     * loads page 4.
     */
    private fun preloadVisiblePages(position: Int, positionOffset: Float) {
        mViewModel.holderAt(position)?.let(mViewModel::loadPageIfNeeded)
        val nextPosition = position + 1
        if (positionOffset > 0f) mViewModel.holderAt(nextPosition)?.let(mViewModel::loadPageIfNeeded)
        if (positionOffset >= 0.5f) mViewModel.holderAt(nextPosition + 1)?.let(mViewModel::loadPageIfNeeded)
    }

    /**
     * Taking a new version makes every earlier posted request for the tab strip stale.
     */
    private fun centerTabIfNeeded(index: Int, animated: Boolean) {
        val requestVersion = ++tabCenterRequestVersion
        centerTabIfNeeded(index, animated, requestVersion)
    }

    /**
     * Runs after the next frame. Stale versions and indexes other than a pending click are
     * dropped, and a strip that fits its width is scrolled back to the start.
     */
    private fun centerTabIfNeeded(index: Int, animated: Boolean ,requestVersion: Int) {
        val recyclerView = mBinding.classifyTab.rvClassifyTab
        recyclerView.post {

            if (requestVersion != tabCenterRequestVersion) return@post

            if (pendingTabClickIndex != null && index != pendingTabClickIndex) return@post

            if (!isTabStripScrollable(recyclerView)) {
                resetTabScrollIfNeeded(recyclerView)
                return@post
            }

            // Without animation it tries direct placement first. The code below runs only if that
            // placement gave up.
            if (!animated) {
                if (scrollTabToSettledPosition(recyclerView, index)) return@post
            }

            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                ?: return@post

            // If the tab is not laid out yet, it scrolls that way and posts a retry with the same
            // version. The retry measures the real view and stops when a newer request has come
            // in.
            val itemView = layoutManager.findViewByPosition(index)
            if (itemView == null) {
                if (animated) {
                    startCenteredTabSmoothScroll(layoutManager, index)
                } else {
                    layoutManager.scrollToPositionWithOffset(index, 0)
                }

                recyclerView.post {
                    if (requestVersion == tabCenterRequestVersion) {
                        centerTabIfNeeded(index, animated, requestVersion)
                    }
                }
                return@post
            }

            // For example, a tab at left 300 with width 200 has its center at 400. In a strip 1080
            // wide the center is 540, so dx is −140, and scrollBy(−140) brings the tab to the
            // middle.
            val itemCenter = itemView.left + itemView.width / 2
            val recyclerViewCenter = recyclerView.width / 2
            val dx = itemCenter - recyclerViewCenter

            if (dx == 0) return@post

            if (animated) {
                startCenteredTabSmoothScroll(layoutManager, index)
            } else {
                recyclerView.scrollBy(dx, 0)
            }
        }
    }

    /**
     * Places the tab without animation: the first at the start padding, the last against the end
     * padding, the others centered. For example, a 200 px tab in a 1080 px strip is placed at
     * offset 440. It returns false when the index, width or layout manager is not usable.
     */
    private fun scrollTabToSettledPosition(
        recyclerView: RecyclerView,
        index: Int
    ): Boolean {
        if (index !in 0 until tabAdapter.itemCount || recyclerView.width <= 0) return false

        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false

        val itemWidth = tabAdapter.itemWidthForPosition(index, recyclerView)
        if (itemWidth <= 0) return false

        val targetStart = when (index) {
            0 -> recyclerView.paddingStart
            tabAdapter.itemCount - 1 ->
                recyclerView.width - recyclerView.paddingEnd - itemWidth
            else -> (recyclerView.width - itemWidth) / 2
        }

        recyclerView.stopScroll()

        // 直接布局到固定起点：首个靠左、末个靠右、其余居中。
        layoutManager.scrollToPositionWithOffset(index, targetStart)
        return true
    }

    /**
     * Jumps without the swipe animation. If the pager did not land on the target, the pending
     * state stays set so the page callbacks finish the selection.
     */
    private fun switchToPageWithoutScrollAnimation(targetIndex: Int) {
        mBinding.vpMainDirectory.setCurrentItem(targetIndex, false)
        if (mBinding.vpMainDirectory.currentItem != targetIndex) return

        pendingTabClickIndex = null
        tabClickInFlight = false
        tabAdapter.updateSelected(targetIndex, animate = false)
        // The same settle handling as the idle branch of the page callback, so a click that lands
        // at once gets the animation only once.
        if (lastSettledAnimatedTabIndex != targetIndex) {
            tabAdapter.triggerSettledSelectionAnimation(targetIndex)
            lastSettledAnimatedTabIndex = targetIndex
        }
    }

    /**
     * Prefers insets that ignore bar visibility, and falls back to getInsets if that call throws.
     * For example, a base height of 132 px and a 72 px status bar give a nav bar 204 px high with
     * 72 px added to its top padding.
     */
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.root) { _, insets ->
            val statusBars = runCatching {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
            }.getOrElse {
                insets.getInsets(WindowInsetsCompat.Type.statusBars())
            }
            val navigationBars = runCatching {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            }.getOrElse {
                insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            }
            statusBarInsetPx = statusBars.top
            navigationBarInsetPx = navigationBars.bottom
            mBinding.navBar.updateLayoutParams<ViewGroup.LayoutParams> {
                height = navBarBaseHeightPx + statusBarInsetPx
            }
            mBinding.navBar.setPadding(
                navBarBasePaddingStartPx,
                navBarBasePaddingTopPx + statusBarInsetPx,
                navBarBasePaddingEndPx,
                navBarBasePaddingBottomPx
            )
            syncPageTopInset()
            syncPageBottomInset()
            // The insets are returned as they are, so they are not consumed here.
            insets
        }
        // Asks for a dispatch so the listener runs without waiting for the next system change.
        ViewCompat.requestApplyInsets(mBinding.root)
    }

    /**
     * The same placement rule as scrollTabToSettledPosition, but animated. For example, a middle
     * tab spanning 300–500 in a 0–1080 box moves by 540 − 400 = 140.
     */
    private fun startCenteredTabSmoothScroll(layoutManager: LinearLayoutManager, index: Int) {
        val recyclerView = mBinding.classifyTab.rvClassifyTab
        recyclerView.stopScroll()

        // 平滑滚动到目标标签：首个靠左、末个靠右、其余居中。
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                return when (index) {
                    0 -> boxStart - viewStart
                    tabAdapter.itemCount - 1 -> boxEnd - viewEnd
                    else -> (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
                }
            }
        }
        smoothScroller.targetPosition = index
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * The strip is scrollable only once it has a width and its content is wider than the visible
     * part.
     */
    private fun isTabStripScrollable(recyclerView: RecyclerView): Boolean {
        val scrollRange = recyclerView.computeHorizontalScrollRange()
        val visibleExtent = recyclerView.computeHorizontalScrollExtent()

        return recyclerView.width > 0 && scrollRange > visibleExtent
    }

    /**
     * Nothing happens when the strip is already at offset 0.
     */
    private fun resetTabScrollIfNeeded(recyclerView: RecyclerView) {
        if (recyclerView.computeHorizontalScrollOffset() != 0) {
            recyclerView.stopScroll()

            // 按当前偏移量反向滚动回起点。
            recyclerView.scrollBy(
                -recyclerView.computeHorizontalScrollOffset(),
                0
            )
        }
    }

    /**
     * Clears pending click state and bumps the centering version, so runnables posted to the tab
     * strip exit before the adapters are detached and released.
     */
    override fun onDestroyView() {
        hideBookSelector()
        pageChangeCallback?.let(mBinding.vpMainDirectory::unregisterOnPageChangeCallback)
        pageChangeCallback = null
        pendingTabClickIndex = null
        tabCenterRequestVersion += 1
        tabAdapter.clear()
        mBinding.classifyTab.rvClassifyTab.stopScroll()
        if (this::pageAdapter.isInitialized) pageAdapter.release()
        mBinding.vpMainDirectory.adapter = null
        mBinding.classifyTab.rvClassifyTab.adapter = null
        mBinding.bookSelector.rvBookSelector.adapter = null
        super.onDestroyView()
    }

    /**
     * The final footprint is saved before the task stops. runCatching keeps a failure in either
     * call from skipping super.onDestroy.
     */
    override fun onDestroy() {
        runCatching {
            FootPrintManager.updateFootPrintCache(
                FootPrintManager.FootPrintType.BOOK.value,
                getFootPrintBean()
            )
            FootPrintManager.stopUpdateTask(FootPrintManager.FootPrintType.BOOK.value)
        }
        super.onDestroy()
    }

    /**
     * The popup the next sales config result should open.
     */
    private enum class SalesConfigAction {
        PURCHASE,
        EXCHANGE
    }

}
