/*
 * Drives a book detail screen. loadBookDetail fetches the book's ranks, its buy status and its
 * category tabs, builds one page-state holder per tab, and publishes everything as a single
 * BookDetailNewUiState; one-shot navigation requests go out through the nullable event LiveData.
 * Each holder is filled lazily, when its page or a neighbour is selected, by a loader for its
 * kind: point reading, audio or video album, resource tree, or landing page. pageStateStore is
 * keyed by classifyId in tab order, and it is what links a tab index in the UI state to its
 * holder, so it must be rebuilt whenever the tab list changes. The refresh methods re-read
 * permissions and last-study positions without a full reload and push new items into the existing
 * holders; values are set with value=, which viewModelScope's main dispatcher allows.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.entity.BookDetailNewPointMapper
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BookDetailNewViewModel : BaseViewModel() {

    companion object {
        /**
         * Minimum gap between two resource-tree refreshes started by
         * refreshCurrentResourceLastStudy. A call made within 1.5 s of the last accepted one is
         * ignored.
         */
        private const val RESOURCE_TREE_REFRESH_DEBOUNCE_MS = 1_500L
    }

    private val repository = BookDetailNewRepository()

    private val _uiState = MutableLiveData(BookDetailNewUiState())
    val uiState: LiveData<BookDetailNewUiState> = _uiState

    /**
     * Nullable so that consumeEvent can clear an event once it has been delivered. LiveData
     * replays its last value to every new observer, so an event left uncleared would fire again
     * when an observer re-subscribes.
     */
    private val _event = MutableLiveData<BookDetailNewEvent?>()
    val event: LiveData<BookDetailNewEvent?> = _event

    /**
     * Route input read by loadBookDetail and resolveInitialIndex. selectBook rewrites its rankId
     * and clears its rankClassifyId.
     */
    private var params = BookDetailNewRouteParams()
    /**
     * Only the newest loadBookDetail run is kept; starting another run cancels this one.
     */
    private var loadJob: Job? = null
    private var resourceTreeRefreshJob: Job? = null
    /**
     * Wall-clock time in ms of the last accepted resource refresh. It stays 0 until then, so the
     * first call always passes the debounce.
     */
    private var lastResourceTreeRefreshTime = 0L

    /**
     * One holder per tab, keyed by classifyId. mutableMapOf keeps insertion order, so its values
     * follow tab order and holderAt(i) matches classifies[i] as long as no two tabs share a
     * classifyId.
     */
    private val pageStateStore = mutableMapOf<Int, BookDetailNewPageStateHolder>()
    /**
     * Rank list and chosen rank are kept between calls so that selectBook can move the isSelect
     * mark before the reload finishes.
     */
    private var booksCache: List<BooksRankData> = emptyList()
    private var selectedBookCache: BooksRankData? = null

    /**
     * Call this after handling an event so that it is not delivered again.
     */
    fun consumeEvent() {
        _event.value = null
    }

    /**
     * Returns early when the same params are already applied and holders exist, so repeated calls
     * change nothing. It never starts loading by itself.
     */
    fun configure(routeParams: BookDetailNewRouteParams) {
        if (params == routeParams && pageStateStore.isNotEmpty()) {
            return
        }
        params = routeParams
    }

    /**
     * preferredClassifyId picks the initial tab only when it is positive and present in the new
     * tab list. Otherwise resolveInitialIndex falls back to the route's rankClassifyId and then to
     * index 0.
     */
    fun loadBookDetail(preferredClassifyId: Int? = null) {
        // A non-positive bookId only sets an error message. No request is made and the loading
        // flag is not touched.
        if (params.bookData.bookId <= 0) {
            _uiState.value = _uiState.value?.copy(errorMessage = "图书参数缺失")
            return
        }
        // Cancelling the previous run makes sure a slower, older response cannot overwrite the
        // state of a newer request.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.value = _uiState.value?.copy(loading = true, errorMessage = null)
            // A failure of loadBookRanks or loadClassifies lands in onFailure. A failed buy-status
            // call does not, because it is wrapped separately below.
            runCatching {
                val books = repository.loadBookRanks(params.bookData.bookId)
                val selectedBook = BookDetailNewMapper.selectedBook(books, params.bookData.rankId)
                // The rank id comes from the selected rank, else from the route string, else 0.
                // With no selected rank, a rankId of "12" gives 12 and "abc" gives 0.
                val rankId = (selectedBook?.id ?: params.bookData.rankId.toIntOrNull() ?: 0)
                val bookId = selectedBook?.bookId ?: params.bookData.bookId
                // Builds a buy status from the scan route values. It exists only when both values
                // are present, and it is used only when the live request fails or returns null.
                val cacheStatus = if (
                    params.bookData.scanBuyStatus != null &&
                    params.bookData.scanBuyType != null
                ) {
                    BuySectionStatusData(
                        status = params.bookData.scanBuyStatus,
                        type = params.bookData.scanBuyType,
                        desc = null,
                        bookId = bookId,
                        appUserVipRightsRemoteApiDTO = null,
                        salesConfig = null,
                        dialogStatus = null
                    )
                } else {
                    null
                }
                // The caches are set before the classify request, so they already hold the new
                // ranks even if that request fails.
                booksCache = books
                selectedBookCache = selectedBook
                // A failed buy-status request falls back to the scan-based status instead of
                // failing the whole load.
                val buyStatus = runCatching { repository.loadBuyStatus(bookId) }
                    .getOrNull()
                    ?: cacheStatus
                val classifyInfos = repository.loadClassifies(rankId)
                val tabs = BookDetailNewMapper.tabs(classifyInfos, buyStatus)

                // Old holders are dropped only after every request has succeeded, so a failed load
                // keeps the previous pages in the store.
                pageStateStore.clear()
                tabs.forEach { tab ->
                    pageStateStore[tab.classifyId] = createHolder(tab)
                }

                val selectedIndex = resolveInitialIndex(tabs, preferredClassifyId)
                val permissionText = BookDetailNewMapper.permissionText(buyStatus)
                // A fresh state object replaces the old one, which also clears any previous
                // errorMessage.
                _uiState.value = BookDetailNewUiState(
                    loading = false,
                    title = selectedBook?.productItemName.orEmpty(),
                    coverUrl = selectedBook?.picUrl,
                    selectedBook = selectedBook,
                    books = books,
                    classifies = tabs,
                    selectedIndex = selectedIndex,
                    buyStatusInfo = buyStatus,
                    permissionText = permissionText.first,
                    permissionAction = permissionText.second
                )
                // Only the initially selected page is loaded here; its neighbours are loaded by
                // selectPage. The lookup by index depends on the store's insertion order matching
                // the tab order.
                val selectedHolder = pageStateStore.values.elementAtOrNull(selectedIndex)
                selectedHolder?.let { loadPageIfNeeded(it) }
            }.onFailure { error ->
                if (error is CancellationException) return@launch
                _uiState.value = _uiState.value?.copy(
                    loading = false,
                    errorMessage = error.message ?: "图书详情加载失败"
                )
            }
        }
    }

    /**
     * Returns a new list in tab order on every call. holderAt builds this list for each lookup and
     * returns null for an index out of range, such as -1.
     */
    fun holders(): List<BookDetailNewPageStateHolder> = pageStateStore.values.toList()

    fun holderAt(index: Int): BookDetailNewPageStateHolder? = holders().getOrNull(index)

    /**
     * Prefers the tab in the current UI state, which carries the latest permission fields after
     * refreshCurrentPermissionState. Falls back to the holder's own tab.
     */
    private fun currentTabState(classifyId: Int): BookDetailNewClassifyTab? {
        _uiState.value?.classifies?.firstOrNull { it.classifyId == classifyId }?.let { return it }
        return pageStateStore[classifyId]?.tab
    }

    /**
     * Does nothing when there is no UI state or the rank has no id. Only the rank whose non-null
     * id equals the target is marked as selected.
     */
    fun selectBook(book: BooksRankData) {
        val currentState = _uiState.value ?: return
        val targetId = book.id ?: return
        booksCache = booksCache.map { item ->
            item.copy(isSelect = item.id != null && item.id == targetId)
        }
        // Falls back to the passed object when the cache does not contain the rank.
        selectedBookCache = booksCache.firstOrNull { it.id == targetId } ?: book
        // Clearing rankClassifyId makes resolveInitialIndex open the new rank on its first tab.
        params = params.copy(
            bookData = params.bookData.copy(
                rankId = targetId.toString(),
                rankClassifyId = ""
            )
        )
        // The tabs are emptied at once, so the UI shows no pages from the previous rank while
        // loadBookDetail runs.
        _uiState.value = currentState.copy(
            title = selectedBookCache?.productItemName.orEmpty(),
            coverUrl = selectedBookCache?.picUrl,
            books = booksCache,
            selectedBook = selectedBookCache,
            classifies = emptyList(),
            selectedIndex = 0
        )
        pageStateStore.clear()
        loadBookDetail()
    }

    /**
     * Indexes outside the tab list are ignored. The page and its two neighbours are loaded if they
     * have not been yet, so an adjacent page is ready when the user swipes; at index 0 the left
     * lookup just returns null.
     */
    fun selectPage(index: Int) {
        val currentState = _uiState.value ?: return
        if (index !in currentState.classifies.indices) return
        _uiState.value = currentState.copy(selectedIndex = index)
        holderAt(index)?.let { loadPageIfNeeded(it) }
        holderAt(index - 1)?.let { loadPageIfNeeded(it) }
        holderAt(index + 1)?.let { loadPageIfNeeded(it) }
    }

    /**
     * Skips a page that has loaded once or is loading now, so repeated selections do not start
     * duplicate requests.
     */
    fun loadPageIfNeeded(holder: BookDetailNewPageStateHolder) {
        if (holder.hasLoaded || holder.loading.value == true) return
        loadPage(holder)
    }

    /**
     * Always starts a request, even while another one for the same page is running. Callers that
     * must avoid this use loadPageIfNeeded or the reloadAfterCurrentLoad flag. The request key is
     * the classifyId, an underscore, then the millisecond clock, so classifyId 42 gives a key
     * starting with 42_.
     */
    fun loadPage(holder: BookDetailNewPageStateHolder) {
        holder.loading.value = true
        holder.reloadAfterCurrentLoad = false
        holder.loadingRequestKey = "${holder.tab.classifyId}_${System.currentTimeMillis()}"
        // loadPageCoroutine marks the page loaded, shows a failure as an error item, ends the
        // loading state and runs a pending reload.
        viewModelScope.launch { loadPageCoroutine(holder) }
    }

    /**
     * Loads the whole resource tree for the tab and hands it to applyResourceTree, which rebuilds
     * the item list.
     */
    internal suspend fun loadResourcePage(holder: BookDetailNewResourcePageStateHolder) {
        val tree = repository.loadResourceTree(holder.tab.classifyId)
        applyResourceTree(holder, tree)
    }

    /**
     * The order of steps matters. The business type must be known before the menu is fetched with
     * it, and the book id is taken from that menu before the last-study record can be requested.
     * The snapshot is published before the last-study request, so the menu shows even when that
     * request is slow, and a failure there only yields a null record.
     */
    internal suspend fun loadPointPage(holder: BookDetailNewPointPageStateHolder) {
        holder.pointBusinessType = repository.loadPointReadingBusinessType(
            classifyId = holder.tab.classifyId,
            fallbackBusinessType = resolvePointReadingBusinessTypeFallback(holder)
        )
        val data = repository.loadPointReadingMenu(holder.tab.classifyId, holder.pointBusinessType)
        repositoryPointMenuCache[holder.tab.classifyId] = data
        holder.sourceMenu = data
        val bookId = resolvePointReadingBookId(data)
        holder.pointReadingBookId = bookId
        holder.pointV2BuyStatus = null
        // A currentSetId of zero or less is stored as null.
        holder.currentSetId = data?.currentSetId?.takeIf { it > 0 }
        publishPointSnapshot(holder)
        // Without a positive book id no last-study request is made, and any previous record is
        // cleared.
        if (bookId == null || bookId <= 0) {
            holder.lastStudy.value = null
            return
        }
        val lastStudy = runCatching {
            repository.loadPointReadingLastStudy(
                pointReadingBookId = bookId,
                businessType = holder.pointBusinessType,
                setId = holder.currentSetId
            )
        }.getOrNull()
        applyPointLastStudy(holder, lastStudy)
    }

    private val repositoryPointMenuCache = mutableMapOf<Int, PointReadingMenu?>()

    /**
     * Tabs whose raw type is POINT_READING fall back to BOOK_RANK_CLASSIFY_V2, and every other tab
     * falls back to BOOK_RANK_CLASSIFY. The result is passed to loadPointReadingBusinessType as
     * its fallback.
     */
    private fun resolvePointReadingBusinessTypeFallback(
        holder: BookDetailNewPointPageStateHolder
    ): String {
        return if (holder.tab.rawType == "POINT_READING") {
            "BOOK_RANK_CLASSIFY_V2"
        } else {
            "BOOK_RANK_CLASSIFY"
        }
    }

    /**
     * Uses the menu's own book id when it is positive; otherwise it searches the menu tree.
     */
    private fun resolvePointReadingBookId(menu: PointReadingMenu?): Int? {
        menu?.pointReadingBook?.id?.takeIf { it > 0 }?.let { return it }
        return findPointReadingBookId(menu?.menuList.orEmpty())
    }

    /**
     * Depth-first, pre-order search: an item's own positive bookId wins over its children's, and
     * earlier siblings win over later ones. Example: items A (bookId 0, with child C whose bookId
     * is 7) and B (bookId 3) give 7, because A's subtree is searched before B.
     */
    private fun findPointReadingBookId(list: List<PointReadData>): Int? {
        list.forEach { item ->
            item.bookId?.takeIf { it > 0 }?.let { return it }
            findPointReadingBookId(item.children.orEmpty())?.let { return it }
        }
        return null
    }

    /**
     * Decides how a point-reading row opens, checking in this order. With no buy status, the row's
     * own lock is used with the tab's badge fields. A locked row stays locked. A buy status that
     * unlocks point reading directly clears every badge and reports NOT_SHOW. In any other case
     * the dialog status from BookDetailNewBuyStatusResolver is reported. trialUnlocked is false on
     * every path.
     */
    fun pointReadingEntryAccess(
        classifyId: Int,
        rowLocked: Boolean,
        menuId: Int?,
        chapterId: Int?
    ): PointReadingEntryAccess {
        val holder = pageStateStore[classifyId] as? BookDetailNewPointPageStateHolder
        val tab = currentTabState(classifyId) ?: holder?.tab
        val buyStatus = _uiState.value?.buyStatusInfo
        // Takes the lock from the loaded menu when menuId is known, and otherwise uses the
        // rowLocked value passed by the caller.
        val entryLocked = resolvePointV1MenuLock(holder, menuId, rowLocked)
        if (buyStatus == null) {
            return PointReadingEntryAccess(
                locked = entryLocked,
                trialUnlocked = false,
                lockFlag = tab?.lockFlag,
                vipTagText = tab?.vipTagText,
                vipDisplayStyle = tab?.vipDisplayStyle,
                permissionStatus = null,
                dialogStatus = null
            )
        }
        if (entryLocked) {
            // sourceLockFlag is preferred here because refreshTabsFromCurrentState overwrites
            // lockFlag with a value computed from the buy status but leaves sourceLockFlag
            // unchanged.
            return PointReadingEntryAccess(
                locked = true,
                trialUnlocked = false,
                lockFlag = tab?.sourceLockFlag ?: tab?.lockFlag,
                vipTagText = tab?.vipTagText,
                vipDisplayStyle = tab?.vipDisplayStyle,
                permissionStatus = buyStatus.showStatus.status,
                dialogStatus = buyStatus.dialogStatus
            )
        }
        if (BookDetailNewBuyStatusResolver.shouldUnlockPointReadingDirectly(buyStatus)) {
            return PointReadingEntryAccess(
                locked = false,
                trialUnlocked = false,
                lockFlag = null,
                vipTagText = null,
                vipDisplayStyle = null,
                permissionStatus = ShowBuyStatus.NOT_SHOW.status,
                dialogStatus = buyStatus.dialogStatus
            )
        }
        val vipLock = entryLocked &&
            BookDetailNewBuyStatusResolver.shouldShowPointReadingVipTag(buyStatus)
        val dialogShowStatus = BookDetailNewBuyStatusResolver
            .resolvePointReadingDialogShowStatus(buyStatus)
            ?.status
        return PointReadingEntryAccess(
            locked = entryLocked,
            trialUnlocked = false,
            lockFlag = if (vipLock) 1 else tab?.sourceLockFlag ?: tab?.lockFlag,
            vipTagText = if (vipLock) {
                buyStatus.appUserVipRightsRemoteApiDTO?.displayName
            } else {
                tab?.vipTagText
            },
            vipDisplayStyle = if (vipLock) {
                buyStatus.appUserVipRightsRemoteApiDTO?.displayStyle
            } else {
                tab?.vipDisplayStyle
            },
            permissionStatus = dialogShowStatus,
            dialogStatus = buyStatus.dialogStatus
        )
    }

    /**
     * Returns fallbackLocked when menuId is null or not positive, when the holder or its menu is
     * missing, when no node has that id, or when the node's isLock is null.
     */
    private fun resolvePointV1MenuLock(
        holder: BookDetailNewPointPageStateHolder?,
        menuId: Int?,
        fallbackLocked: Boolean
    ): Boolean {
        val currentMenuId = menuId?.takeIf { it > 0 } ?: return fallbackLocked
        return findPointReadData(
            id = currentMenuId,
            list = holder?.sourceMenu?.menuList.orEmpty()
        )?.isLock ?: fallbackLocked
    }

    /**
     * Depth-first, pre-order search: the first node with the id wins, and a parent is checked
     * before its children.
     */
    private fun findPointReadData(id: Int, list: List<PointReadData>): PointReadData? {
        list.forEach { item ->
            if (item.id == id) return item
            findPointReadData(id, item.children.orEmpty())?.let { return it }
        }
        return null
    }

    /**
     * Result of pointReadingEntryAccess. permissionStatus and dialogStatus are both null when no
     * buy status is known.
     */
    data class PointReadingEntryAccess(
        val locked: Boolean,
        val trialUnlocked: Boolean,
        val lockFlag: Int?,
        val vipTagText: String?,
        val vipDisplayStyle: String?,
        val permissionStatus: Int?,
        val dialogStatus: Int?
    )

    /**
     * Video and audio tabs share this loader but read ids differently. Video takes a media id from
     * appMaterialId first and id second, audio does the reverse, and each sends its own
     * businessType and materialType pair. The last-studied media comes from local history first;
     * video falls back to the server's mark, but audio does not. The holder fields set here are
     * the baseline that refreshCurrentAlbumLastStudy compares against later.
     */
    internal suspend fun loadAudioVideoPage(holder: BookDetailNewAudioVideoPageStateHolder) {
        val isVideo = holder.tab.type == BookDetailNewClassifyType.VIDEO_ALBUM
        val tabState = currentTabState(holder.tab.classifyId) ?: holder.tab
        val albumInfo = repository.loadAlbum(
            businessId = holder.tab.classifyId,
            businessType = if (isVideo) 27 else 26,
            materialType = if (isVideo) 4 else 3
        )
        holder.albumInfo = albumInfo
        val refs = albumInfo?.refBusinessList.orEmpty()
        /**
         * The server's last-study mark is the first ref whose isLastStudy is true.
         */
        val derivedLastStudyMediaId = refs.firstOrNull { it.isLastStudy == true }?.let { item ->
            if (isVideo) item.appMaterialId ?: item.id else item.id ?: item.appMaterialId
        }
        holder.serverLastStudyMediaId = derivedLastStudyMediaId
        holder.mediaIds = refs.mapNotNull { item ->
            if (isVideo) item.appMaterialId ?: item.id else item.id ?: item.appMaterialId
        }
        /**
         * materialDuration is in seconds, so 90 becomes 90_000 ms. Refs with no id, or with a
         * duration of 0 or less, are left out, so those items never get cover progress.
         */
        holder.mediaDurationMsMap = refs.mapNotNull { item ->
            val mediaId = if (isVideo) item.appMaterialId ?: item.id else item.id ?: item.appMaterialId
            val durationMs = (item.materialDuration ?: 0).takeIf { it > 0 }?.times(1_000L)
            if (mediaId == null || durationMs == null) {
                null
            } else {
                mediaId to durationMs
            }
        }.toMap()
        /**
         * Only one identifier is filled for each page type and the other stays blank. A blank
         * identifier makes the provider lookups below skip.
         */
        holder.albumIdentifier = if (isVideo) {
            ""
        } else {
            BookDetailNewAudioLastStudyProvider.buildAlbumIdentifier(albumInfo, holder.tab.classifyId)
        }
        holder.videoLastStudyAlbumIdentifier = if (isVideo) {
            BookDetailNewVideoLastStudyProvider.buildAlbumIdentifier(albumInfo, holder.tab.classifyId)
        } else {
            ""
        }
        /**
         * Local history is matched only against this album's media ids. The ids are passed to the
         * provider as strings and converted back to Int, so a result that is not a number becomes
         * null.
         */
        val localLastStudyMediaId = if (isVideo && holder.videoLastStudyAlbumIdentifier.isNotBlank()) {
            BookDetailNewVideoLastStudyProvider.resolveLastStudyMediaId(
                albumIdentifier = holder.videoLastStudyAlbumIdentifier,
                validMediaIds = holder.mediaIds.map { it.toString() }
            )?.toIntOrNull()
        } else if (!isVideo && holder.albumIdentifier.isNotBlank()) {
            BookDetailNewAudioLastStudyProvider.resolveLastStudyMediaId(
                albumIdentifier = holder.albumIdentifier,
                validMediaIds = holder.mediaIds.map { it.toString() }
            )?.toIntOrNull()
        } else {
            null
        }
        holder.localLastStudyMediaId = localLastStudyMediaId
        val resolvedLastStudyMediaId = if (isVideo) {
            localLastStudyMediaId ?: derivedLastStudyMediaId
        } else {
            localLastStudyMediaId
        }
        holder.lastStudyMediaId = resolvedLastStudyMediaId
        /**
         * Cover progress uses only the local id, so a video marked only by the server shows no
         * progress.
         */
        val videoProgress = if (isVideo) {
            resolveVideoLastStudyCoverProgress(holder, localLastStudyMediaId)
        } else {
            null
        }
        holder.videoLastStudyProgressMediaId = videoProgress?.first
        holder.videoLastStudyCoverProgress = videoProgress?.second ?: 0
        val items = BookDetailNewMapper.albumItems(
            album = albumInfo,
            isVideo = isVideo,
            rangeText = holder.selectedRangeText,
            lockFlag = tabState.lockFlag,
            vipRightsInfo = _uiState.value?.buyStatusInfo?.appUserVipRightsRemoteApiDTO,
            lastStudyMediaIdOverride = holder.lastStudyMediaId,
            serverLastStudyMediaIdOverride = holder.serverLastStudyMediaId,
            lastStudyProgressMediaId = holder.videoLastStudyProgressMediaId,
            lastStudyProgress = holder.videoLastStudyCoverProgress
        )
        holder.items.value = items
        /**
         * The first PlayAllBar item, if there is one, is mirrored into stickyBar.
         */
        holder.stickyBar.value = items.firstNotNullOfOrNull { it as? BookDetailNewUiItem.PlayAllBar }
    }

    /**
     * The landing content goes to landingPageData. The items list holds a single Empty placeholder
     * with the stable id landing_<classifyId>.
     */
    internal suspend fun loadLandingPage(holder: BookDetailNewLandingPageStateHolder) {
        val landingPage = repository.loadLandingPage(holder.tab.classifyId)
        holder.landingPageData.value = landingPage
        holder.items.value = listOf(
            BookDetailNewUiItem.Empty(
                stableId = "landing_${holder.tab.classifyId}",
                text = ""
            )
        )
    }

    /**
     * Example with tab classifyIds [10, 20, 30]: a preferred id of 30 gives 2. A preferred id of 0
     * or 99 falls through to rankClassifyId, where "20" gives 1, and "" or anything that is not a
     * number gives 0.
     */
    private fun resolveInitialIndex(
        tabs: List<BookDetailNewClassifyTab>,
        preferredClassifyId: Int? = null
    ): Int {
        if (preferredClassifyId != null && preferredClassifyId > 0) {
            val index = tabs.indexOfFirst { it.classifyId == preferredClassifyId }
            if (index >= 0) return index
        }
        val rankClassifyId = params.bookData.rankClassifyId.toIntOrNull()
        val targetIndex = tabs.indexOfFirst { rankClassifyId != null && it.classifyId == rankClassifyId }
        return if (targetIndex >= 0) targetIndex else 0
    }

    /**
     * Chooses the holder subclass from the tab type; both album types share one holder class.
     * Because this is a when expression with no else branch, it must cover every type, so a new
     * classify type needs a branch here.
     */
    private fun createHolder(tab: BookDetailNewClassifyTab): BookDetailNewPageStateHolder {
        val bg = BookDetailNewMapper.background(tab.type)
        return when (tab.type) {
            BookDetailNewClassifyType.POINT_READING -> BookDetailNewPointPageStateHolder(tab, bg)
            BookDetailNewClassifyType.AUDIO_ALBUM,
            BookDetailNewClassifyType.VIDEO_ALBUM -> BookDetailNewAudioVideoPageStateHolder(tab, bg)
            BookDetailNewClassifyType.RESOURCE -> BookDetailNewResourcePageStateHolder(tab, bg)
            BookDetailNewClassifyType.LANDING_PAGE -> BookDetailNewLandingPageStateHolder(tab, bg)
        }
    }

    /**
     * Turns a tapped item into a navigation event. Content of a point-reading type is routed by
     * its type: pointReadingBook opens the old page directly, and the other point-reading types
     * may ask the server for a type when routing is enabled. Directory and section-header taps
     * change page state instead of sending an event.
     */
    fun onContentClicked(item: BookDetailNewUiItem) {
        when (item) {
            is BookDetailNewUiItem.Content -> {
                if (isPointReadingResourceType(item.type)) {
                    // pointReadingBook → 旧路由；pointReadingBookV2/其他 → pointReadingType 动态判断
                    if (item.type == "pointReadingBook") {
                        _event.value = BookDetailNewEvent.OpenPointReading(item)
                        return
                    }
                    // The event is set only after the network call, so it can arrive well after
                    // the tap. With routing disabled, resolvedType is null and item.type alone
                    // decides.
                    viewModelScope.launch {
                        val resolvedType = if (!ConfigHelper.pointReadingTypeRoutingEnabled) {
                            null
                        } else {
                            repository.loadPointReadingType(item.id)
                        }
                        // Example: an item of type pointReading, with routing on, where the server
                        // returns BOOK_IN_CODES_V2, gives OpenPointReadingV2 with that type; any
                        // other result gives OpenPointReading. A pointReadingBookV2 item always
                        // goes to V2, with BOOK_IN_CODES_V2 used when the resolved type is null or
                        // blank.
                        if (resolvedType == "BOOK_IN_CODES_V2" || item.type == "pointReadingBookV2") {
                            _event.value = BookDetailNewEvent.OpenPointReadingV2(
                                item,
                                resolvedType?.takeIf { it.isNotBlank() } ?: "BOOK_IN_CODES_V2"
                            )
                        } else {
                            _event.value = BookDetailNewEvent.OpenPointReading(item)
                        }
                    }
                } else {
                    _event.value = BookDetailNewEvent.OpenContent(item)
                }
            }
            is BookDetailNewUiItem.PointReadingEntry -> {
                // Menu entries choose their screen by business type, using the same string as
                // resolvePointReadingBusinessTypeFallback.
                if (item.businessType == "BOOK_RANK_CLASSIFY_V2") {
                    _event.value = BookDetailNewEvent.OpenPointReadingMenuV2(item)
                } else {
                    _event.value = BookDetailNewEvent.OpenPointReadingMenu(item)
                }
            }
            is BookDetailNewUiItem.Media -> {
                // Whether the media opens as video depends on the selected tab's type, not on the
                // item.
                val currentHolder = holderAt(_uiState.value?.selectedIndex ?: 0)
                val isVideoPage = currentHolder?.tab?.type == BookDetailNewClassifyType.VIDEO_ALBUM
                _event.value = BookDetailNewEvent.OpenMedia(
                    item = item,
                    isVideo = isVideoPage
                )
            }
            is BookDetailNewUiItem.PlayAllBar -> Unit
            is BookDetailNewUiItem.ResourceSectionHeader -> onResourceHeaderClicked(item)
            is BookDetailNewUiItem.Directory -> onDirectoryClicked(item)
            is BookDetailNewUiItem.Empty -> Unit
            else -> Unit
        }
    }

    /**
     * Resource pages toggle expandedKeys. Point pages toggle the key in collapsedDirectoryKeys: if
     * add returns false, the key was already there and is removed instead.
     */
    private fun onDirectoryClicked(item: BookDetailNewUiItem.Directory) {
        val holder = holderAt(_uiState.value?.selectedIndex ?: 0)
        when (holder) {
            is BookDetailNewResourcePageStateHolder ->
                toggleResourceDirectory(holder, item.id, item.stableId, item.expanded)
            is BookDetailNewPointPageStateHolder -> {
                if (!holder.collapsedDirectoryKeys.add(item.stableId)) {
                    holder.collapsedDirectoryKeys.remove(item.stableId)
                }
                publishPointSnapshot(holder)
            }
            else -> Unit
        }
    }

    /**
     * Re-reads the last-study record for the selected point page. A book id resolved from the menu
     * is saved on the holder for later calls, and with no book id nothing is requested. A failed
     * request clears the record, because applyPointLastStudy then receives null.
     */
    fun refreshCurrentPointLastStudy() {
        val holder = holderAt(_uiState.value?.selectedIndex ?: 0) as? BookDetailNewPointPageStateHolder
            ?: return
        val bookId = holder.pointReadingBookId
            ?: resolvePointReadingBookId(holder.sourceMenu)?.also {
                holder.pointReadingBookId = it
            }
            ?: return
        viewModelScope.launch {
            val lastStudy = runCatching {
                repository.loadPointReadingLastStudy(
                    pointReadingBookId = bookId,
                    businessType = holder.pointBusinessType,
                    setId = holder.currentSetId
                )
            }.getOrNull()
            applyPointLastStudy(holder, lastStudy)
        }
    }

    /**
     * Each refresher checks the type of the selected holder and returns early if it does not
     * match, so at most one of them does any work per call.
     */
    fun refreshCurrentLastStudy() {
        refreshCurrentResourceLastStudy()
        refreshCurrentPointLastStudy()
        refreshCurrentAlbumLastStudy()
    }

    /**
     * Example: after a refresh accepted at 10_000 ms, a call at 11_000 ms is ignored and one at
     * 11_600 ms runs. The timestamp is taken before the request, so a failed request still blocks
     * calls for 1.5 s, and the current tree is kept.
     */
    fun refreshCurrentResourceLastStudy() {
        val holder = holderAt(_uiState.value?.selectedIndex ?: 0)
            as? BookDetailNewResourcePageStateHolder
            ?: return
        if (!holder.hasLoaded) return
        val now = System.currentTimeMillis()
        if (now - lastResourceTreeRefreshTime < RESOURCE_TREE_REFRESH_DEBOUNCE_MS) {
            return
        }
        lastResourceTreeRefreshTime = now
        // A newer refresh cancels the one still running.
        resourceTreeRefreshJob?.cancel()
        resourceTreeRefreshJob = viewModelScope.launch {
            val tree = runCatching { repository.loadResourceTree(holder.tab.classifyId) }
                .getOrNull()
                ?: return@launch
            applyResourceTree(holder, tree)
        }
    }

    /**
     * Re-reads buy status and tabs for the selected book while keeping the user on the same tab.
     * It does nothing without a selected book or with a non-positive book id, and it stops if the
     * buy-status request fails. A failed or empty classify request leads to permissions being
     * recomputed on the current tabs instead.
     */
    fun refreshCurrentPermissionState() {
        val currentState = _uiState.value ?: return
        val selectedBook = currentState.selectedBook ?: return
        val currentSelectedClassifyId = currentState.classifies
            .getOrNull(currentState.selectedIndex)
            ?.classifyId
        val selectedBookId = selectedBook.bookId ?: params.bookData.bookId
        val bookRankId = selectedBook.id ?: params.bookData.rankId.toIntOrNull() ?: 0
        if (selectedBookId <= 0) return

        viewModelScope.launch {
            val buyStatus = runCatching { repository.loadBuyStatus(selectedBookId) }.getOrNull()
                ?: return@launch
            val classifyInfos = runCatching { repository.loadClassifies(bookRankId) }.getOrNull()
            val latestState = _uiState.value ?: return@launch
            // Results for a book that is no longer selected are discarded.
            if (latestState.selectedBook?.id != selectedBook.id) return@launch
            val latestSelectedClassifyId = latestState.classifies
                .getOrNull(latestState.selectedIndex)
                ?.classifyId
            val permissionText = BookDetailNewMapper.permissionText(buyStatus)
            val tabs = if (classifyInfos.isNullOrEmpty()) {
                refreshTabsFromCurrentState(latestState.classifies, buyStatus)
            } else {
                BookDetailNewMapper.tabs(classifyInfos, buyStatus)
            }
            // Holders are reused by classifyId and given their new tab, so loaded pages keep their
            // data. New tabs get fresh holders, and holders of tabs that are gone are dropped.
            val oldHolders = pageStateStore.toMap()
            pageStateStore.clear()
            tabs.forEach { tab ->
                val holder = oldHolders[tab.classifyId]?.apply { this.tab = tab }
                    ?: createHolder(tab)
                pageStateStore[tab.classifyId] = holder
            }
            // Stays on the tab with the same classifyId. If that tab is gone, the old index is
            // clamped to the new range, so index 4 with 3 tabs becomes 2. With no tabs, lastIndex
            // is -1, which coerceAtLeast raises to 0.
            val preservedIndex = latestSelectedClassifyId
                ?.let { id -> tabs.indexOfFirst { it.classifyId == id }.takeIf { it >= 0 } }
                ?: latestState.selectedIndex.coerceIn(0, tabs.lastIndex.coerceAtLeast(0))
            _uiState.value = latestState.copy(
                buyStatusInfo = buyStatus,
                classifies = tabs,
                selectedIndex = preservedIndex,
                permissionText = permissionText.first,
                permissionAction = permissionText.second,
                errorMessage = null
            )
            // Loaded pages are reloaded so their items pick up the new permissions.
            refreshLoadedPermissionPages()
        }
    }

    /**
     * Recomputes the permission fields of existing tabs from buyStatus. Tabs that are not point
     * reading are rebuilt into a BooksRankClassifyInfo from their sourceLocked and sourceLockFlag,
     * so the result starts from the classify's own lock rather than a value computed earlier.
     */
    private fun refreshTabsFromCurrentState(
        tabs: List<BookDetailNewClassifyTab>,
        buyStatus: BuySectionStatusData
    ): List<BookDetailNewClassifyTab> {
        return tabs.map { tab ->
            val permission = if (tab.type == BookDetailNewClassifyType.POINT_READING) {
                BookDetailNewTabPermissionResolver.resolveForPointTab(tab, buyStatus)
            } else {
                BookDetailNewTabPermissionResolver.resolve(
                    classify = BooksRankClassifyInfo(
                        tab.classifyId,
                        tab.title,
                        tab.rawType,
                        null,
                        null,
                        tab.sourceLocked,
                        tab.sourceLockFlag
                    ),
                    buyStatus = buyStatus
                )
            }
            tab.copy(
                locked = permission.locked,
                lockFlag = permission.lockFlag,
                badgeType = permission.badgeType,
                vipTagText = permission.vipTagText,
                vipDisplayStyle = permission.vipDisplayStyle
            )
        }
    }

    /**
     * Pages that were never loaded are skipped, because they read the current permissions when
     * they first load. A page that is loading right now is flagged to reload after that load ends,
     * instead of starting a second request.
     */
    private fun refreshLoadedPermissionPages() {
        pageStateStore.values.forEach { holder ->
            if (!holder.hasLoaded) return@forEach
            when {
                holder.loading.value == true -> holder.reloadAfterCurrentLoad = true
                else -> loadPage(holder)
            }
        }
    }

    /**
     * Recomputes an album page's last-study marks and video cover progress from local history,
     * without any network call.
     */
    private fun refreshCurrentAlbumLastStudy() {
        val holder = holderAt(_uiState.value?.selectedIndex ?: 0)
            as? BookDetailNewAudioVideoPageStateHolder
            ?: return
        if (!holder.hasLoaded) return
        val isVideo = holder.tab.type == BookDetailNewClassifyType.VIDEO_ALBUM
        val nextLocalLastStudyMediaId = if (isVideo && holder.videoLastStudyAlbumIdentifier.isNotBlank()) {
            BookDetailNewVideoLastStudyProvider.resolveLastStudyMediaId(
                albumIdentifier = holder.videoLastStudyAlbumIdentifier,
                validMediaIds = holder.mediaIds.map { it.toString() }
            )?.toIntOrNull()
        } else if (!isVideo && holder.albumIdentifier.isNotBlank()) {
            BookDetailNewAudioLastStudyProvider.resolveLastStudyMediaId(
                albumIdentifier = holder.albumIdentifier,
                validMediaIds = holder.mediaIds.map { it.toString() }
            )?.toIntOrNull()
        } else {
            null
        }
        val previousLocalLastStudyMediaId = holder.localLastStudyMediaId
        val previousVideoProgressMediaId = holder.videoLastStudyProgressMediaId
        val previousVideoCoverProgress = holder.videoLastStudyCoverProgress
        // Without local history, a video keeps the media currently marked lastStudy in its items,
        // while audio is left with no last-study media.
        val nextLastStudyMediaId = nextLocalLastStudyMediaId
            ?: if (isVideo) {
                holder.items.value?.filterIsInstance<BookDetailNewUiItem.Media>()
                    ?.firstOrNull { it.lastStudy }
                    ?.let { it.lastStudyMediaId ?: it.id }
            } else {
                null
            }
        holder.localLastStudyMediaId = nextLocalLastStudyMediaId
        val nextVideoProgress = if (isVideo) {
            resolveVideoLastStudyCoverProgress(holder, nextLocalLastStudyMediaId)
        } else {
            null
        }
        holder.videoLastStudyProgressMediaId = nextVideoProgress?.first
        holder.videoLastStudyCoverProgress = nextVideoProgress?.second ?: 0
        // Nothing changed, so the item list is not sent to observers again.
        if (
            holder.lastStudyMediaId == nextLastStudyMediaId &&
            previousLocalLastStudyMediaId == nextLocalLastStudyMediaId &&
            previousVideoProgressMediaId == holder.videoLastStudyProgressMediaId &&
            previousVideoCoverProgress == holder.videoLastStudyCoverProgress
        ) {
            return
        }
        holder.lastStudyMediaId = nextLastStudyMediaId
        val nextPlayButtonState = resolveAlbumPlayButtonState(isVideo, nextLastStudyMediaId)

        // The PlayAllBar switches between its resume and play-all texts and button states. A media
        // item is marked when it matches the new id, or else when it matches the server mark, so
        // two items can be marked at once. Cover progress stays only on the video item that has
        // progress.
        holder.items.value = holder.items.value?.map { item ->
            when (item) {
                is BookDetailNewUiItem.PlayAllBar -> item.copy(
                    playText = if (nextLastStudyMediaId != null) "继续播放" else "播放全部",
                    playButtonState = nextPlayButtonState
                )
                is BookDetailNewUiItem.Media -> {
                    val itemMediaId = item.lastStudyMediaId ?: item.id
                    item.copy(
                        lastStudy = when {
                            nextLastStudyMediaId != null && itemMediaId == nextLastStudyMediaId -> true
                            else -> holder.serverLastStudyMediaId == itemMediaId
                        },
                        coverProgress = if (isVideo && itemMediaId == holder.videoLastStudyProgressMediaId) {
                            holder.videoLastStudyCoverProgress
                        } else {
                            0
                        }
                    )
                }
                else -> item
            }
        }
        holder.stickyBar.value = holder.items.value?.firstNotNullOfOrNull { it as? BookDetailNewUiItem.PlayAllBar }
    }

    private fun resolveAlbumPlayButtonState(isVideo: Boolean, lastStudyMediaId: Int?): BookDetailNewPlayButtonState {
        return when {
            lastStudyMediaId == null -> BookDetailNewPlayButtonState.PLAY_ALL
            isVideo -> BookDetailNewPlayButtonState.RESUME_VIDEO
            else -> BookDetailNewPlayButtonState.RESUME_AUDIO
        }
    }

    /**
     * Returns the media id paired with its progress, or null when there is no id, no video
     * identifier, no positive duration, or no valid stored position. Example: a position of 30_000
     * ms in a video of 120_000 ms gives 250.
     */
    private fun resolveVideoLastStudyCoverProgress(
        holder: BookDetailNewAudioVideoPageStateHolder,
        lastStudyMediaId: Int?
    ): Pair<Int, Int>? {
        if (lastStudyMediaId == null || holder.videoLastStudyAlbumIdentifier.isBlank()) {
            return null
        }
        val durationMs = holder.mediaDurationMsMap[lastStudyMediaId] ?: return null
        if (durationMs <= 0L) return null
        val positionMs = BookDetailNewVideoLastStudyProvider.resolveValidPlaybackTimeMs(
            albumIdentifier = holder.videoLastStudyAlbumIdentifier,
            mediaId = lastStudyMediaId.toString(),
            durationMs = durationMs
        ) ?: return null
        // 千分比进度，范围 1..1000
        val progress = ((positionMs.toDouble() / durationMs.toDouble()) * 1000).toInt()
            .coerceIn(1, 1000)
        return lastStudyMediaId to progress
    }

    /**
     * A record whose pointReadingMenuId is zero or less is treated as absent.
     */
    private fun applyPointLastStudy(
        holder: BookDetailNewPointPageStateHolder,
        lastStudy: LastStudyLogData?
    ) {
        holder.lastStudy.value = lastStudy?.takeIf { it.pointReadingMenuId > 0 }
    }

    /**
     * Rebuilds the point page's snapshot from its menu, business type, collapsed keys and chapter
     * payloads. The selected sidebar id is kept while it still exists in the new snapshot;
     * otherwise it moves to the first sidebar item, or to null when there is none.
     */
    private fun publishPointSnapshot(holder: BookDetailNewPointPageStateHolder) {
        val snapshot = BookDetailNewPointMapper.buildSnapshot(
            holder.sourceMenu,
            holder.pointBusinessType,
            holder.collapsedDirectoryKeys,
            holder.chapterPayloads,
            false,
            false
        )
        if (
            holder.selectedSidebarId == null ||
            snapshot.sidebarItems.none { it.id == holder.selectedSidebarId }
        ) {
            holder.selectedSidebarId = snapshot.sidebarItems.firstOrNull()?.id
        }
        holder.snapshot.value = snapshot
    }

    /**
     * A directory header with children toggles the same way as a directory item, using the key
     * resource_<id>. Any other header is looked up in the tree and, if it is not a directory,
     * handled as a Content tap; a directory without children does nothing.
     */
    private fun onResourceHeaderClicked(item: BookDetailNewUiItem.ResourceSectionHeader) {
        val holder = holderAt(_uiState.value?.selectedIndex ?: 0)
            as? BookDetailNewResourcePageStateHolder
            ?: return
        if (item.contentType == "directory" && item.hasChildren) {
            toggleResourceDirectory(holder, item.id, "resource_${item.id}", item.expanded)
            return
        }
            resolveResourceContent(holder.sourceTree, item.id, item.sectionGroupId)
                ?.let { onContentClicked(it) }
    }

    /**
     * In default-expand-all mode, only the clicked key is toggled, and it is added when the
     * directory was expanded. Otherwise, clicking an expanded directory adds its key and removes
     * its descendants' keys, while clicking a collapsed one removes its key and adds all its
     * descendants' keys. BookDetailNewMapper.resourceSectionItems reads the set together with the
     * same flag.
     */
    private fun toggleResourceDirectory(
        holder: BookDetailNewResourcePageStateHolder,
        directoryId: Int,
        stableId: String,
        currentlyExpanded: Boolean
    ) {
        // Example: directory 5 contains directory 7, which contains directory 9. With stableId
        // resource_5, the set holds resource_5, resource_7 and resource_9.
        val descendantKeys = linkedSetOf(stableId)
            .apply { addAll(resourceDescendantDirectoryKeys(holder.sourceTree, directoryId)) }
        if (holder.defaultExpandAllDirectories) {
            if (currentlyExpanded) {
                holder.expandedKeys.add(stableId)
            } else {
                holder.expandedKeys.remove(stableId)
            }
        } else if (currentlyExpanded) {
            holder.expandedKeys.add(stableId)
            holder.expandedKeys.removeAll(descendantKeys - stableId)
        } else {
            holder.expandedKeys.remove(stableId)
            holder.expandedKeys.addAll(descendantKeys - stableId)
        }
        updateResourceHolderItems(holder)
    }

    /**
     * Depth-first, pre-order search that returns the first node with the id, checking a parent
     * before its children.
     */
    private fun findResourceInfo(id: Int, list: List<BookResourceInfo>): BookResourceInfo? {
        list.forEach { item ->
            if (item.id == id) return item
            findResourceInfo(id, item.children.orEmpty())?.let { return it }
        }
        return null
    }

    /**
     * Returns null when the id is missing from the tree or the node is a directory. Otherwise it
     * maps the node to a Content item: missing names and types become empty, null lock flags
     * become false, and the stable id is resource_<id>.
     */
    private fun resolveResourceContent(
        tree: List<BookResourceInfo>,
        targetId: Int,
        sectionGroupId: Int?
    ): BookDetailNewUiItem.Content? {
        val info = findResourceInfo(targetId, tree) ?: return null
        return if (info.type == "directory") {
            null
        } else {
            BookDetailNewUiItem.Content(
                id = info.id ?: targetId,
                stableId = "resource_${info.id ?: targetId}",
                parentId = info.fatherId,
                sectionGroupId = sectionGroupId,
                title = info.contentName.orEmpty(),
                type = info.type.orEmpty(),
                locked = info.isLock == true,
                lastStudy = info.isLastStudy == true,
                h5PageUrl = info.h5PageUrl.orEmpty(),
                screenSettings = info.screenSettings,
                bookId = info.booksId,
                rankId = info.rankId,
                rankClassifyId = info.rankClassifyId
            )
        }
    }

    /**
     * Same depth-first, pre-order search, used to find the directory whose descendants are
     * collected.
     */
    private fun findResourceNode(id: Int, list: List<BookResourceInfo>): BookResourceInfo? {
        list.forEach { item ->
            if (item.id == id) return item
            findResourceNode(id, item.children.orEmpty())?.let { return it }
        }
        return null
    }

    /**
     * Adds resource_<id> for each directory child that has an id, and descends only into
     * directories. A directory with a null id is still descended into, but directories under a
     * node that is not a directory are never collected.
     */
    private fun collectDirectoryKeys(info: BookResourceInfo, output: MutableSet<String>) {
        info.children.orEmpty().forEach { child ->
            if (child.type == "directory") {
                child.id?.let { output.add("resource_$it") }
                collectDirectoryKeys(child, output)
            }
        }
    }

    private fun resourceDescendantDirectoryKeys(
        tree: List<BookResourceInfo>,
        directoryId: Int
    ): Set<String> {
        val directory = findResourceNode(directoryId, tree) ?: return emptySet()
        return linkedSetOf<String>().also { collectDirectoryKeys(directory, it) }
    }

    /**
     * The mapper receives the flag along with the keys, because the meaning of expandedKeys
     * depends on it.
     */
    private fun updateResourceHolderItems(holder: BookDetailNewResourcePageStateHolder) {
        holder.items.value = BookDetailNewMapper.resourceSectionItems(
            tree = holder.sourceTree,
            expandedKeys = holder.expandedKeys,
            defaultExpandAll = holder.defaultExpandAllDirectories
        )
    }

    /**
     * Sets defaultExpandAllDirectories to true on every tree load but keeps expandedKeys, so keys
     * toggled earlier still apply to the new tree.
     */
    private fun applyResourceTree(
        holder: BookDetailNewResourcePageStateHolder,
        tree: List<BookResourceInfo>
    ) {
        holder.sourceTree = tree
        holder.defaultExpandAllDirectories = true
        updateResourceHolderItems(holder)
    }

    /**
     * True only for the three point-reading type strings; onContentClicked uses it to choose
     * point-reading routing.
     */
    fun isPointReadingResourceType(type: String?) =
        type == "pointReading" || type == "pointReadingBook" || type == "pointReadingBookV2"
}
