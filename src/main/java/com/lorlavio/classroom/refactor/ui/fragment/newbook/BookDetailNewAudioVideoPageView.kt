/*
 * Shows one audio or video album tab: a RecyclerView of album rows, a sticky "play all" bar, a
 * popup grid of ten-episode ranges and a floating button that jumps to the last studied item. bind
 * creates the adapters, installs a scroll listener, observes the state holder's LiveData and, for
 * audio albums only, attaches a lifecycle observer that listens to AudioPlayerController. dispose
 * removes those registrations and resets the installed flags so a later bind can add them again.
 * The sticky bar's visibility, the play button style and the popup state are recomputed together
 * through updateStickyBar whenever the list, the scroll position, playback or the popup flag
 * changes.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.databinding.ViewBookDetailNewAudioVideoPageBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewAudioVideoPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewClassifyType
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPlayButtonState
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem

internal class BookDetailNewAudioVideoPageView(
    context: Context,
    itemClick: (BookDetailNewUiItem) -> Unit,
    onPermissionClick: () -> Unit
) : BookDetailNewPageView<BookDetailNewAudioVideoPageStateHolder>(context, itemClick, onPermissionClick) {

    private val binding = ViewBookDetailNewAudioVideoPageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read once from the inflated layout, so applyBottomInset can add each new inset to the
     * layout's own padding instead of piling insets onto padding already changed by an earlier
     * call.
     */
    private val baseListBottomPadding: Int = binding.rvAudioVideo.paddingBottom
    private lateinit var albumAdapter: BookDetailNewAudioVideoAdapter
    private lateinit var rangeAdapter: BookDetailNewAudioVideoRangeAdapter
    /**
     * True from showRangeSelector until hideRangeSelector; it picks the sticky bar's arrow icon
     * and counter colour, and it keeps the last-study button hidden.
     */
    private var rangePopupVisible = false
    /**
     * When true, the next idle scroll state opens the range popup; hideRangeSelector clears it, so
     * closing the popup also cancels a queued open.
     */
    private var pendingRangePopupAfterScroll = false
    /**
     * These flags and the nullable listener fields let bind skip a second registration and let
     * dispose remove exactly what was added.
     */
    private var stickyListenerInstalled = false
    private var stickyScrollListener: RecyclerView.OnScrollListener? = null
    private var playbackObserverInstalled = false
    private var playbackLifecycleObserver: DefaultLifecycleObserver? = null
    /**
     * Both a track change and a play/pause change resync the current-item highlight and the play
     * button with the shared player.
     */
    private val audioPlaybackListener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            syncCurrentAudioPlaybackState()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            syncCurrentAudioPlaybackState()
        }
    }

    override fun bind(lifecycleOwner: LifecycleOwner, stateHolder: BookDetailNewAudioVideoPageStateHolder) {
        super.bind(lifecycleOwner, stateHolder)
        applyBackground(binding.vBg)
        applyBackgroundImage(binding.ivBgImage)
        // Rows render as video only when the tab type is VIDEO_ALBUM; every other tab type is
        // treated as audio here.
        albumAdapter = BookDetailNewAudioVideoAdapter(
            isVideo = stateHolder.tab.type == BookDetailNewClassifyType.VIDEO_ALBUM,
            onItemClick = ::onItemClicked,
            onAlbumHeaderClick = ::openAlbumMediaFromHeader,
            onPlayAllClick = { openPlayAllMedia() },
            onRangeClick = { toggleRangeSelector() },
            onCurrentAudioPauseClick = ::pauseCurrentAudioFromItem
        )
        // Picking a range stores its label in the state holder, and updateRangeSelectorData passes
        // that label back to the adapter so the same label is marked when the popup reopens; the
        // list then jumps to the range's first episode.
        rangeAdapter = BookDetailNewAudioVideoRangeAdapter { range ->
            stateHolder.selectedRangeText = range
            hideRangeSelector()
            scrollAlbumListToRange(range)
        }
        binding.rvAudioVideo.layoutManager = LinearLayoutManager(context)
        binding.rvAudioVideo.adapter = albumAdapter
        // Paired with restoreScroll in the submitList callback below, so the saved position is
        // applied only after new items are in the adapter.
        binding.rvAudioVideo.installScrollMemory(stateHolder)
        // The range popup lays out four range labels per row.
        binding.rvRange.layoutManager = GridLayoutManager(context, 4)
        binding.rvRange.adapter = rangeAdapter
        // Taps on the dimmed area or on the overlay container both close the popup.
        binding.vRangeOverlayBg.setOnClickListener { hideRangeSelector() }
        binding.flRangeOverlay.setOnClickListener { hideRangeSelector() }
        // Swallow clicks so taps inside the popup don't reach the overlay
        binding.clRangePopup.setOnClickListener { }
        // bind may run again on the same view, so the flag stops a second scroll listener from
        // being stacked; dispose clears it.
        if (!stickyListenerInstalled) {
            stickyListenerInstalled = true
            stickyScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Stickiness is derived from the current layout on every scroll, so the sticky
                    // bar appears as soon as the play-all row reaches the top of the list.
                    stateHolder.playAllBarSticky.value = isPlayAllBarSticked(stateHolder)
                    updateStickyBar(stateHolder)
                    updateLastStudyButton()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Starting a drag closes an open popup, since the popup is placed relative to
                    // a bar that is about to move.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideRangeSelector()
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && pendingRangePopupAfterScroll) {
                        pendingRangePopupAfterScroll = false
                        showRangeSelector()
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        updateLastStudyButton()
                    }
                }
            }.also(binding.rvAudioVideo::addOnScrollListener)
        }
        // The submitList callback runs after the new list is applied, so restoring scroll, finding
        // the play-all row by position and counting episodes all see the new items;
        // refreshPermissionArea does not wait for it.
        stateHolder.items.observe(lifecycleOwner) {
            albumAdapter.submitList(it) {
                binding.rvAudioVideo.restoreScroll(stateHolder)
                stateHolder.playAllBarSticky.value = isPlayAllBarSticked(stateHolder)
                updateStickyBar(stateHolder)
                updateRangeSelectorData()
                syncCurrentAudioPlaybackState()
                updateLastStudyButton()
            }
            refreshPermissionArea()
        }
        stateHolder.playAllBarSticky.observe(lifecycleOwner) {
            updateStickyBar(stateHolder)
        }
        stateHolder.stickyBar.observe(lifecycleOwner) {
            updateStickyBar(stateHolder)
        }
        // Tapping the bar anywhere except the play button toggles the range popup; the play button
        // opens or pauses media instead.
        binding.stickyBar.root.setOnClickListener { toggleRangeSelector() }
        binding.stickyBar.llPlayButton.setOnClickListener { openPlayAllMedia() }
        binding.stickyBar.llCounter.setOnClickListener { toggleRangeSelector() }
        binding.tvLastStudy.setOnClickListener { scrollToLastStudy() }
        // Does nothing for video tabs or when an observer is already installed.
        installPlaybackObserver(lifecycleOwner, stateHolder)
        updateTopInset(stateHolder.topInsetPx)
    }

    override fun applyTopInset(topInset: Int) {
        updateInsetHeight(binding.vTopInset, topInset)
    }

    override fun applyPermissionBarVisible(permissionBarVisible: Boolean) {
        updateLastStudyButtonBottomMargin(binding.tvLastStudy, permissionBarVisible)
    }

    /**
     * With the permission area showing, the list's bottom padding is only the inset; otherwise the
     * layout padding is added, e.g. padding 16 and inset 48 give 64 without the permission area
     * and 48 with it.
     */
    override fun applyBottomInset(bottomInset: Int) {
        binding.rvAudioVideo.updatePadding(
            bottom = if (isPermissionAreaVisible) bottomInset else bottomInset + baseListBottomPadding
        )
    }

    /**
     * The permission area is judged to have main data once the holder lists at least one media id.
     */
    override fun hasPermissionMainData(): Boolean = holder.mediaIds.isNotEmpty()

    /**
     * The player listener is removed only when a lifecycle observer was installed, so video tabs
     * never touch AudioPlayerController here.
     */
    override fun dispose(lifecycleOwner: LifecycleOwner) {
        playbackLifecycleObserver?.let {
            lifecycleOwner.lifecycle.removeObserver(it)
            AudioPlayerController.removeListener(audioPlaybackListener)
        }
        playbackLifecycleObserver = null
        playbackObserverInstalled = false
        stickyScrollListener?.let(binding.rvAudioVideo::removeOnScrollListener)
        stickyScrollListener = null
        stickyListenerInstalled = false
        holder.playAllBarSticky.removeObservers(lifecycleOwner)
        holder.stickyBar.removeObservers(lifecycleOwner)
        super.dispose(lifecycleOwner)
    }

    /**
     * The bar shows only when sticky data exists and playAllBarSticky is true, but its text, icons
     * and colours are refreshed whenever data exists, so it is already up to date when it appears;
     * while hidden its background is transparent.
     */
    private fun updateStickyBar(stateHolder: BookDetailNewAudioVideoPageStateHolder) {
        val stickyData = stateHolder.stickyBar.value
        val visible = stickyData != null && stateHolder.playAllBarSticky.value == true
        binding.stickyBar.root.visibility = if (visible) View.VISIBLE else View.GONE
        if (stickyData != null) {
            val style = resolvePlayButtonState().toStyle(isVideo = stickyData.isVideo)
            binding.stickyBar.tvCount.text = stickyData.countText
            binding.stickyBar.tvPlayAll.text = style.text
            binding.stickyBar.ivArrow.visibility = if (stickyData.canSelectRange) View.VISIBLE else View.GONE
            binding.stickyBar.ivArrow.setImageResource(
                if (rangePopupVisible) R.drawable.book_arrow_up else R.drawable.book_arrow_down
            )
            // The counter turns orange while the popup is open and goes back to the dim colour
            // when it closes.
            binding.stickyBar.tvCount.setTextColor(Color.parseColor(if (rangePopupVisible) "#FF8912" else "#99000000"))
            binding.stickyBar.ivPlay.setImageResource(style.iconRes)
            // Icon size differs between play button styles, so the layout params are rewritten on
            // each call instead of being set once.
            val playLayoutParams = binding.stickyBar.ivPlay.layoutParams as LinearLayout.LayoutParams
            playLayoutParams.width = dp2px(style.iconWidthDp)
            playLayoutParams.height = dp2px(style.iconHeightDp)
            binding.stickyBar.ivPlay.layoutParams = playLayoutParams
            binding.stickyBar.tvPlayAll.setTextColor(Color.parseColor(style.textColor))
            binding.stickyBar.tvPlayAll.setTypeface(null, style.textStyle)
            binding.stickyBar.root.setBackgroundColor(
                if (visible) {
                    ContextCompat.getColor(
                        context,
                        if (stickyData.isVideo) R.color.book_detail_new_video_sticky_bg else R.color.book_detail_new_audio_sticky_bg
                    )
                } else {
                    Color.TRANSPARENT
                }
            )
        }
    }

    /**
     * Adds the player listener in onStart and removes it in onStop, so callbacks arrive only while
     * the owner is started; onStart also resyncs because playback may have changed while stopped.
     * If the owner is already started when the observer is added, the lifecycle delivers onStart
     * at once.
     */
    private fun installPlaybackObserver(
        lifecycleOwner: LifecycleOwner,
        stateHolder: BookDetailNewAudioVideoPageStateHolder
    ) {
        if (playbackObserverInstalled || stateHolder.tab.type != BookDetailNewClassifyType.AUDIO_ALBUM) return
        playbackObserverInstalled = true
        playbackLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                AudioPlayerController.addListener(context, audioPlaybackListener)
                syncCurrentAudioPlaybackState()
            }

            override fun onStop(owner: LifecycleOwner) {
                AudioPlayerController.removeListener(audioPlaybackListener)
            }
        }.also { lifecycleOwner.lifecycle.addObserver(it) }
    }

    /**
     * Can be reached from the player listener before bind has created the adapter, hence the
     * isInitialized guard. An audio id of zero or less counts as nothing playing, so no row is
     * marked current.
     */
    private fun syncCurrentAudioPlaybackState() {
        if (!::albumAdapter.isInitialized || holder.tab.type != BookDetailNewClassifyType.AUDIO_ALBUM) return
        val currentAudioId = AudioPlayerController.audioId()?.takeIf { it > 0 }
        albumAdapter.updateAudioPlaybackState(
            currentMediaId = currentAudioId,
            isPlaying = AudioPlayerController.isPlaying(),
            playButtonState = resolvePlayButtonState(currentAudioId)
        )
        updateStickyBar(holder)
    }

    /**
     * Not sticky when there is no sticky data or range selection is off. If the play-all row is
     * laid out, it is sticky once its top reaches the list's top padding; if not, it is sticky
     * only when the first visible position is past the row, e.g. row index 1 with first visible 3
     * gives true, while a row below the viewport gives false.
     */
    private fun isPlayAllBarSticked(stateHolder: BookDetailNewAudioVideoPageStateHolder): Boolean {
        val stickyData = stateHolder.stickyBar.value ?: return false
        if (!stickyData.canSelectRange) {
            return false
        }
        val layoutManager = binding.rvAudioVideo.layoutManager as? LinearLayoutManager ?: return false
        val playAllBarIndex = albumAdapter.currentList.indexOfFirst { it is BookDetailNewUiItem.PlayAllBar }
        if (playAllBarIndex < 0) {
            return false
        }
        val playAllBarView = layoutManager.findViewByPosition(playAllBarIndex)
        return if (playAllBarView == null) {
            layoutManager.findFirstVisibleItemPosition() > playAllBarIndex
        } else {
            playAllBarView.top <= binding.rvAudioVideo.paddingTop
        }
    }

    /**
     * In the PAUSE_AUDIO state a tap pauses the player; in every other state it opens an item.
     * When lastStudyMediaId is set only that item is tried, otherwise the first unlocked item and
     * then the first item.
     */
    private fun openPlayAllMedia() {
        when (resolvePlayButtonState()) {
            BookDetailNewPlayButtonState.PAUSE_AUDIO -> {
                AudioPlayerController.pause(context)
                syncCurrentAudioPlaybackState()
            }
            else -> {
                val targetMedia = if (holder.lastStudyMediaId != null) {
                    albumAdapter.mediaItemById(holder.lastStudyMediaId)
                } else {
                    albumAdapter.firstUnlockedMediaItem() ?: albumAdapter.firstMediaItem()
                }
                targetMedia?.let(::onItemClicked)
            }
        }
    }

    /**
     * Only acts when the tapped row is both the current item and playing; other taps do nothing.
     */
    private fun pauseCurrentAudioFromItem(item: BookDetailNewUiItem.Media) {
        if (item.isCurrent && item.isPlaying) {
            AudioPlayerController.pause(context)
            syncCurrentAudioPlaybackState()
        }
    }

    /**
     * Picks its target the same way as the non-pause branch of openPlayAllMedia.
     */
    private fun openAlbumMediaFromHeader() {
        val targetMedia = if (holder.lastStudyMediaId != null) {
            albumAdapter.mediaItemById(holder.lastStudyMediaId)
        } else {
            albumAdapter.firstUnlockedMediaItem() ?: albumAdapter.firstMediaItem()
        }
        targetMedia?.let(::onItemClicked)
    }

    /**
     * The default argument reads the player when the call is made. Without a play-all row the
     * result is PLAY_ALL; video gives RESUME_VIDEO only with a last-studied item. Audio with a
     * last-studied item gives PAUSE_AUDIO only while the player plays an id in this album, e.g.
     * playing id 42 not in mediaIds gives RESUME_AUDIO.
     */
    private fun resolvePlayButtonState(
        currentMediaId: Int? = AudioPlayerController.audioId()?.takeIf { it > 0 }
    ): BookDetailNewPlayButtonState {
        val playAllData = albumAdapter.playAllBarItem() ?: return BookDetailNewPlayButtonState.PLAY_ALL
        if (playAllData.isVideo) {
            return if (holder.lastStudyMediaId != null) {
                BookDetailNewPlayButtonState.RESUME_VIDEO
            } else {
                BookDetailNewPlayButtonState.PLAY_ALL
            }
        }
        if (holder.lastStudyMediaId == null) {
            return BookDetailNewPlayButtonState.PLAY_ALL
        }
        return if (
            AudioPlayerController.isPlaying() &&
            currentMediaId != null &&
            holder.mediaIds.contains(currentMediaId)
        ) {
            BookDetailNewPlayButtonState.PAUSE_AUDIO
        } else {
            BookDetailNewPlayButtonState.RESUME_AUDIO
        }
    }

    /**
     * Public way for the owner of this view to close the range popup.
     */
    fun collapseRangeSelector() {
        hideRangeSelector()
    }

    /**
     * Order matters: an open popup closes, a sticky bar opens the popup in place, and otherwise
     * the list first scrolls the play-all row to the top.
     */
    private fun toggleRangeSelector() {
        val playAllData = albumAdapter.playAllBarItem() ?: return
        if (!playAllData.canSelectRange) {
            return
        }
        if (rangePopupVisible) {
            hideRangeSelector()
            return
        }
        if (isPlayAllBarSticked(holder)) {
            showRangeSelector()
            return
        }
        scrollPlayAllBarToTopAndShowPopup()
    }

    /**
     * A row already at or above the list's top edge opens the popup at once. Otherwise a running
     * fling is stopped, the row is jumped to the top and the bar is forced sticky so it shows at
     * once; the posted block checks stickiness again after layout and then opens the popup.
     */
    private fun scrollPlayAllBarToTopAndShowPopup() {
        val layoutManager = binding.rvAudioVideo.layoutManager as? LinearLayoutManager ?: return
        val playAllBarIndex = albumAdapter.getCurrentItems().indexOfFirst { it is BookDetailNewUiItem.PlayAllBar }
        if (playAllBarIndex < 0) {
            return
        }
        val playAllBarView = layoutManager.findViewByPosition(playAllBarIndex)
        if (playAllBarView != null && playAllBarView.top <= 0) {
            showRangeSelector()
            return
        }
        binding.rvAudioVideo.stopScroll()
        layoutManager.scrollToPositionWithOffset(playAllBarIndex, 0)
        holder.playAllBarSticky.value = true
        updateStickyBar(holder)
        // Re-evaluate stickiness once the scroll has been laid out, then open the popup
        binding.rvAudioVideo.post {
            holder.playAllBarSticky.value = isPlayAllBarSticked(holder)
            updateStickyBar(holder)
            showRangeSelector()
        }
    }

    /**
     * The overlay's top margin is the sticky bar's height when the bar is visible, or else the
     * bottom of the play-all row, so the popup hangs just below whichever bar is on screen.
     */
    private fun showRangeSelector() {
        val playAllData = albumAdapter.playAllBarItem() ?: return
        if (!playAllData.canSelectRange) {
            return
        }
        rangePopupVisible = true
        binding.tvLastStudy.visibility = View.GONE
        albumAdapter.updateRangeExpanded(true)
        updateStickyBar(holder)
        updateRangeSelectorData()
        val guideLineY = if (binding.stickyBar.root.visibility == View.VISIBLE) {
            binding.stickyBar.root.height
        } else {
            findPlayAllBarBottom()
        }
        (binding.flRangeOverlay.layoutParams as ConstraintLayout.LayoutParams).also {
            it.topMargin = guideLineY
            binding.flRangeOverlay.layoutParams = it
        }
        binding.flRangeOverlay.visibility = View.VISIBLE
        binding.clRangePopup.visibility = View.VISIBLE
        (binding.clRangePopup.layoutParams as FrameLayout.LayoutParams).also {
            it.topMargin = 0
            binding.clRangePopup.layoutParams = it
        }
        // Only the bottom corners are rounded
        binding.clRangePopup.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Radii come in x/y pairs in the order top-left, top-right, bottom-right, bottom-left,
            // each rounded corner using 24dp.
            cornerRadii = floatArrayOf(
                0f, 0f,
                0f, 0f,
                dp2px(24f).toFloat(), dp2px(24f).toFloat(),
                dp2px(24f).toFloat(), dp2px(24f).toFloat()
            )
            // The popup uses the same background colour as the sticky bar for this tab type.
            setColor(
                ContextCompat.getColor(
                    context,
                    if (holder.tab.type == BookDetailNewClassifyType.VIDEO_ALBUM) {
                        R.color.book_detail_new_video_sticky_bg
                    } else {
                        R.color.book_detail_new_audio_sticky_bg
                    }
                )
            )
        }
    }

    /**
     * The pending open is cleared before the early return, so a hide cancels a queued open even
     * when nothing is showing.
     */
    private fun hideRangeSelector() {
        pendingRangePopupAfterScroll = false
        if (!rangePopupVisible && binding.flRangeOverlay.visibility != View.VISIBLE) {
            return
        }
        rangePopupVisible = false
        albumAdapter.updateRangeExpanded(false)
        updateStickyBar(holder)
        binding.clRangePopup.visibility = View.GONE
        binding.flRangeOverlay.visibility = View.GONE
        // Brings back the last-study button that showRangeSelector hid.
        updateLastStudyButton()
    }

    /**
     * Only Media rows are counted, so header and bar rows do not change the range labels.
     */
    private fun updateRangeSelectorData() {
        val totalEpisodes = albumAdapter.getCurrentItems().count { it is BookDetailNewUiItem.Media }
        rangeAdapter.submit(generateEpisodeRanges(totalEpisodes), holder.selectedRangeText)
    }

    /**
     * Falls back to 40dp when there is no linear layout manager, no play-all row, or the row is
     * not laid out.
     */
    private fun findPlayAllBarBottom(): Int {
        val layoutManager = binding.rvAudioVideo.layoutManager as? LinearLayoutManager ?: return dp2px(40f)
        val playAllBarIndex = albumAdapter.getCurrentItems().indexOfFirst { it is BookDetailNewUiItem.PlayAllBar }
        if (playAllBarIndex < 0) {
            return dp2px(40f)
        }
        return layoutManager.findViewByPosition(playAllBarIndex)?.bottom ?: dp2px(40f)
    }

    /**
     * Kept hidden while the popup is open; otherwise the shared floating-button logic places it,
     * using the tv_last_study label inside the target row.
     */
    private fun updateLastStudyButton() {
        if (rangePopupVisible) {
            binding.tvLastStudy.visibility = View.GONE
            return
        }
        updateFloatingLastStudyButton(
            recyclerView = binding.rvAudioVideo,
            button = binding.tvLastStudy,
            targetIndex = lastStudyTargetIndex(),
            targetLabelProvider = { itemView -> itemView.findViewById(R.id.tv_last_study) }
        )
    }

    /**
     * The target row is scrolled down by the sticky bar's height so it is not left under the bar.
     */
    private fun scrollToLastStudy() {
        val targetIndex = lastStudyTargetIndex()
        if (targetIndex < 0) {
            return
        }
        val layoutManager = binding.rvAudioVideo.layoutManager as? LinearLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(targetIndex, binding.stickyBar.root.height)
    }

    /**
     * Rows match on lastStudyMediaId when they have one, else on their id; returns -1 when there
     * is no local last-studied id or no row matches.
     */
    private fun lastStudyTargetIndex(): Int {
        val localLastStudyMediaId = holder.localLastStudyMediaId ?: return -1
        return albumAdapter.getCurrentItems().indexOfFirst { item ->
            item is BookDetailNewUiItem.Media && (item.lastStudyMediaId ?: item.id) == localLastStudyMediaId
        }
    }

    /**
     * Only the number before the dash is used: "11-20" gives episode 11, which is episode index
     * 10, mapped to an adapter position; a label with no number there leaves the list unmoved.
     */
    private fun scrollAlbumListToRange(range: String) {
        val startEpisode = range.substringBefore("-").trim().toIntOrNull() ?: return
        val targetIndex = albumAdapter.adapterPositionForEpisodeIndex(startEpisode - 1)
        if (targetIndex == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = binding.rvAudioVideo.layoutManager as? LinearLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(targetIndex, binding.stickyBar.root.height)
    }

    // Groups episodes in tens, labelled like "1-10", "11-20", ...
    private fun generateEpisodeRanges(totalEpisodes: Int): List<String> {
        // Zero or negative counts give no ranges, leaving the popup grid empty.
        if (totalEpisodes <= 0) {
            return emptyList()
        }
        val pageSize = 10
        // Rounds the page count up, e.g. 23 episodes give (23 + 9) / 10 = 3 pages: "1-10",
        // "11-20", "21-23".
        return List((totalEpisodes + pageSize - 1) / pageSize) { index ->
            val start = index * pageSize + 1
            val end = minOf((index + 1) * pageSize, totalEpisodes)
            "$start-$end"
        }
    }
}
