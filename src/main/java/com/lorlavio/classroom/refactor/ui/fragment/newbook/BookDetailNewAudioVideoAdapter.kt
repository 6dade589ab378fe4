/*
 * Renders a book's album as one RecyclerView list of header, play-all bar, media rows and an empty
 * placeholder, and formats durations for those rows. The isVideo flag, fixed at construction,
 * picks the audio or video layouts. Callers submit BookDetailNewUiItem lists;
 * updateAudioPlaybackState and updateRangeExpanded derive copies of the current list and resubmit
 * only when something changed, and DIFF (stableId for identity, equals for contents) decides which
 * rows rebind. Row, cover, play-all, range and pause taps leave through the constructor callbacks,
 * while the lookup helpers translate between media ids, 0-based episode indexes and adapter
 * positions.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemBookDetailNewAlbumEmptyBinding
import com.lorlavio.classroom.databinding.ItemBookDetailNewAlbumPlayAllBinding
import com.lorlavio.classroom.databinding.ItemBookDetailNewAudioAlbumHeaderBinding
import com.lorlavio.classroom.databinding.ItemBookDetailNewAudioMediaBinding
import com.lorlavio.classroom.databinding.ItemBookDetailNewVideoAlbumHeaderBinding
import com.lorlavio.classroom.databinding.ItemBookDetailNewVideoMediaBinding
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPlayButtonState
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem
import com.lorlavio.classroom.utils.isTablet

/**
 * Splits seconds into hour, minute and second parts and drops the parts that are zero; null, zero
 * and negative input give "0秒". Example: 3725 gives 1 hour, 2 minutes and 5 seconds, so "1小时2分5秒".
 * 3600 gives "1小时", because the zero seconds part is skipped once something has been appended.
 */
internal fun Int?.toLegacyAlbumDurationText(): String {
    val value = (this ?: 0).coerceAtLeast(0)
    if (value <= 0) return "0秒"

    val hour = value / 3600
    val minute = value % 3600 / 60
    val second = value % 60
    val sb = StringBuilder()
    if (hour > 0) sb.append("${hour}小时")
    if (minute > 0) sb.append("${minute}分")
    if (second > 0 || sb.isEmpty()) sb.append("${second}秒")
    return sb.toString()
}

/**
 * onCurrentAudioPauseClick is optional. When it is null, the icon on the current audio row never
 * takes taps, so those taps reach the row listener and onItemClick.
 */
class BookDetailNewAudioVideoAdapter(
    private val isVideo: Boolean,
    private val onItemClick: (BookDetailNewUiItem) -> Unit,
    private val onAlbumHeaderClick: () -> Unit,
    private val onPlayAllClick: (BookDetailNewUiItem.PlayAllBar) -> Unit,
    private val onRangeClick: (BookDetailNewUiItem.PlayAllBar) -> Unit,
    private val onCurrentAudioPauseClick: ((BookDetailNewUiItem.Media) -> Unit)? = null
) : ListAdapter<BookDetailNewUiItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Returns ListAdapter's unmodifiable currentList; after submitList it changes only once the
     * diff has been applied.
     */
    fun getCurrentItems(): List<BookDetailNewUiItem> = currentList

    /**
     * Marks which audio row is current and playing, and refreshes the play-all text and state. For
     * audio, a Media row is active only when its id equals currentMediaId. Example: currentMediaId
     * 7 with isPlaying true sets isCurrent and isPlaying on row 7 and clears both on every other
     * row; a null id clears them all. Video Media rows are left untouched, and PlayAllBar rows are
     * updated for both kinds.
     */
    fun updateAudioPlaybackState(
        currentMediaId: Int?,
        isPlaying: Boolean,
        playButtonState: BookDetailNewPlayButtonState
    ) {
        // There is nothing to update before a list has been submitted.
        if (currentList.isEmpty()) return
        val updatedList = currentList.map { item ->
            when (item) {
                is BookDetailNewUiItem.Media -> {
                    if (isVideo) {
                        item
                    } else {
                        val active = currentMediaId != null && item.id == currentMediaId
                        // Unchanged rows keep their original instance, so the list comparison
                        // below can skip the submit.
                        if (item.isCurrent == active && item.isPlaying == (active && isPlaying)) {
                            item
                        } else {
                            item.copy(isCurrent = active, isPlaying = active && isPlaying)
                        }
                    }
                }
                is BookDetailNewUiItem.PlayAllBar -> {
                    val playText = playButtonState.toPlayText(isVideo)
                    if (item.playButtonState == playButtonState && item.playText == playText) {
                        item
                    } else {
                        item.copy(playText = playText, playButtonState = playButtonState)
                    }
                }
                else -> item
            }
        }
        // List equality compares element by element with the items' equals. A repeated identical
        // playback callback therefore costs no diff pass and no rebinding.
        if (updatedList != currentList) {
            submitList(updatedList)
        }
    }

    /**
     * Sets rangeExpanded on every PlayAllBar row, which switches the counter colour and arrow in
     * PlayAllVH.bind; it resubmits only if some bar differed.
     */
    fun updateRangeExpanded(expanded: Boolean) {
        if (currentList.isEmpty()) return
        val updatedList = currentList.map { item ->
            if (item is BookDetailNewUiItem.PlayAllBar && item.rangeExpanded != expanded) {
                item.copy(rangeExpanded = expanded)
            } else {
                item
            }
        }
        if (updatedList != currentList) {
            submitList(updatedList)
        }
    }

    /**
     * Returns the first PlayAllBar in list order, or null when there is none.
     */
    fun playAllBarItem(): BookDetailNewUiItem.PlayAllBar? {
        return currentList.firstOrNull { it is BookDetailNewUiItem.PlayAllBar }
            as? BookDetailNewUiItem.PlayAllBar
    }

    fun firstMediaItem(): BookDetailNewUiItem.Media? {
        return currentList.firstOrNull { it is BookDetailNewUiItem.Media }
            as? BookDetailNewUiItem.Media
    }

    /**
     * Skips locked rows; returns null when there are no media rows or every one is locked.
     */
    fun firstUnlockedMediaItem(): BookDetailNewUiItem.Media? {
        return currentList.firstOrNull { it is BookDetailNewUiItem.Media && !it.locked }
            as? BookDetailNewUiItem.Media
    }

    /**
     * Matches a row by its own id or by its lastStudyMediaId and returns the first hit in list
     * order. If an earlier row has lastStudyMediaId 9 and a later row has id 9, the earlier row
     * wins.
     */
    fun mediaItemById(mediaId: Int?): BookDetailNewUiItem.Media? {
        if (mediaId == null) return null
        return currentList.firstOrNull {
            it is BookDetailNewUiItem.Media && (it.id == mediaId || it.lastStudyMediaId == mediaId)
        } as? BookDetailNewUiItem.Media
    }

    /**
     * Converts a 0-based episode index, counting only Media rows, into an adapter position.
     * Example: for [AlbumHeader, PlayAllBar, Media, Media, Media], episodeIndex 1 returns position
     * 3. Negative or past-the-end indexes give NO_POSITION.
     */
    fun adapterPositionForEpisodeIndex(episodeIndex: Int): Int {
        if (episodeIndex < 0) return RecyclerView.NO_POSITION
        var mediaIndex = 0
        currentList.forEachIndexed { index, item ->
            if (item is BookDetailNewUiItem.Media) {
                // This non-local return leaves both forEachIndexed and the method as soon as the
                // match is found.
                if (mediaIndex == episodeIndex) return index
                mediaIndex++
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Works the inverse way of adapterPositionForEpisodeIndex: it returns how many Media rows come
     * before the row with this id, or NO_POSITION if no Media row has it. Only id is compared
     * here, whereas mediaItemById also accepts lastStudyMediaId. The number shown by
     * mediaDisplayIndex for that row is this value plus one.
     */
    fun mediaIndexForId(mediaId: Int): Int {
        var mediaIndex = 0
        currentList.forEach { item ->
            if (item is BookDetailNewUiItem.Media) {
                if (item.id == mediaId) {
                    return mediaIndex
                }
                mediaIndex++
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Headers and media rows get separate audio and video types, so their different layouts never
     * share recycled holders. Empty and any other item subtype map to TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is BookDetailNewUiItem.AlbumHeader -> if (isVideo) TYPE_VIDEO_HEADER else TYPE_AUDIO_HEADER
            is BookDetailNewUiItem.PlayAllBar -> TYPE_PLAY_ALL
            is BookDetailNewUiItem.Media -> if (isVideo) TYPE_VIDEO_MEDIA else TYPE_AUDIO_MEDIA
            is BookDetailNewUiItem.Empty -> TYPE_EMPTY
            else -> TYPE_EMPTY
        }
    }

    /**
     * Header and play-all holders receive their callbacks at creation and wire their listeners
     * once in init. Media holders get their data and pause callback on each bind instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_AUDIO_HEADER -> AudioHeaderVH(
                ItemBookDetailNewAudioAlbumHeaderBinding.inflate(inflater, parent, false),
                onAlbumHeaderClick
            )
            TYPE_VIDEO_HEADER -> VideoHeaderVH(
                ItemBookDetailNewVideoAlbumHeaderBinding.inflate(inflater, parent, false),
                onAlbumHeaderClick
            )
            TYPE_PLAY_ALL -> PlayAllVH(
                ItemBookDetailNewAlbumPlayAllBinding.inflate(inflater, parent, false),
                onPlayAllClick,
                onRangeClick
            )
            TYPE_AUDIO_MEDIA -> AudioMediaVH(
                ItemBookDetailNewAudioMediaBinding.inflate(inflater, parent, false)
            )
            TYPE_VIDEO_MEDIA -> VideoMediaVH(
                ItemBookDetailNewVideoMediaBinding.inflate(inflater, parent, false)
            )
            else -> EmptyVH(
                ItemBookDetailNewAlbumEmptyBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * If a holder doesn't match its item, for example an AlbumHeader landing in an EmptyVH,
     * nothing is bound; getItemViewType keeps the two aligned.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is BookDetailNewUiItem.AlbumHeader -> {
                when (holder) {
                    is AudioHeaderVH -> holder.bind(item)
                    is VideoHeaderVH -> holder.bind(item)
                }
            }
            is BookDetailNewUiItem.PlayAllBar -> (holder as? PlayAllVH)?.bind(item)
            is BookDetailNewUiItem.Media -> {
                // Media rows receive their 1-based display number, computed from the position at
                // bind time.
                when (holder) {
                    is AudioMediaVH -> holder.bind(
                        item,
                        mediaDisplayIndex(position),
                        onCurrentAudioPauseClick
                    )
                    is VideoMediaVH -> holder.bind(item, mediaDisplayIndex(position))
                }
            }
            is BookDetailNewUiItem.Empty -> (holder as? EmptyVH)?.bind(item)
            else -> Unit
        }
        // PlayAllVH is skipped because its itemView is binding.root, and the range listener set in
        // its init would otherwise be replaced. Every other holder gets a fresh listener on each
        // bind, which drops the one from the previous item it showed. The listener forwards only
        // Media items, so header and empty rows ignore row taps.
        if (holder !is PlayAllVH) {
            holder.itemView.setOnClickListener {
                if (item is BookDetailNewUiItem.Media) {
                    onItemClick(item)
                }
            }
        }
    }

    // 1-based number of media items up to and including the given position
    private fun mediaDisplayIndex(position: Int): Int {
        // Scans from position 0 up to and including position. Example: for [AlbumHeader,
        // PlayAllBar, Media, Media], position 3 gives 2.
        var index = 0
        for (i in 0..position) {
            if (getItem(i) is BookDetailNewUiItem.Media) {
                index++
            }
        }
        return index
    }

    /**
     * Shows the audio album header. The cover background forwards taps to onCoverClick, and each
     * bind rescales the whole layout before setting the title and cover.
     */
    private class AudioHeaderVH(
        private val binding: ItemBookDetailNewAudioAlbumHeaderBinding,
        onCoverClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.flCoverBg.setOnClickListener { onCoverClick() }
        }

        fun bind(item: BookDetailNewUiItem.AlbumHeader) {
            // When isTablet() is true, every dp size is multiplied by 1.5. The sizes set below
            // overwrite those of the inflated layout, so they are applied again on every bind.
            val scale = if (binding.root.context.isTablet()) 1.5f else 1f
            applyLayoutScale(scale)
            binding.tvTitle.text = item.title
            // The radius is given in dp and converted to pixels inside loadRoundedBookDetailCover:
            // 51.5 dp on a phone, 77.25 dp on a tablet.
            loadRoundedBookDetailCover(
                imageView = binding.ivCover,
                url = item.cover,
                radius = 51.5f * scale,
                defaultImage = R.mipmap.ic_audio_cover_default
            )
        }

        private fun applyLayoutScale(scale: Float) {
            // Root height is 192 dp scaled plus an unscaled 12 dp: 204 dp on a phone, 300 dp on a
            // tablet.
            binding.root.layoutParams = binding.root.layoutParams?.apply {
                height = (192f * scale + 12f).dpToPx(binding.root)
            }

            binding.ivProjection.updateConstraintSize(
                width = 53f * scale,
                height = 87f * scale,
                startMargin = 138.5f * scale,
                topMargin = 62f * scale
            )
            // The cover background's top margin stays a fixed 12 dp, and the helper's defaults
            // reset its start and end margins to 0.
            binding.flCoverBg.updateConstraintSize(
                width = 163f * scale,
                height = 163f * scale,
                topMargin = 12f
            )
            // ivCover is a FrameLayout child, so it uses the FrameLayout helper; all three of its
            // margins are reset to 0.
            binding.ivCover.updateFrameChildSize(
                width = 103f * scale,
                height = 103f * scale
            )

            // No width is passed, so llTitleBg keeps its inflated width while its height and all
            // three margins are overwritten.
            binding.llTitleBg.updateConstraintSize(
                height = 60f * scale,
                startMargin = 22f * scale,
                topMargin = 142f * scale,
                endMargin = 22f * scale
            )
            // The audio header pushes the title down with top padding on the container; the video
            // header uses a title top margin with zero padding instead.
            binding.llTitleBg.setPadding(0, (9f * scale).dpToPx(binding.root), 0, 0)
            binding.tvTitle.updateLinearChildMargins(
                start = 40f * scale,
                end = 40f * scale
            )
            // textSize is in sp: 18 on a phone, 27 on a tablet.
            binding.tvTitle.textSize = 18f * scale
        }

        /**
         * Overwrites the size and margins of a ConstraintLayout child, with values given in dp.
         * Width and height change only when passed, but all three margins are always set, so the
         * omitted ones become 0. The cast throws ClassCastException unless the view holds
         * ConstraintLayout.LayoutParams. Assigning layoutParams back makes the view request a new
         * layout.
         */
        private fun View.updateConstraintSize(
            width: Float? = null,
            height: Float? = null,
            startMargin: Float = 0f,
            topMargin: Float = 0f,
            endMargin: Float = 0f
        ) {
            (layoutParams as ConstraintLayout.LayoutParams).run {
                width?.let { this.width = it.dpToPx(this@updateConstraintSize) }
                height?.let { this.height = it.dpToPx(this@updateConstraintSize) }
                marginStart = startMargin.dpToPx(this@updateConstraintSize)
                this.topMargin = topMargin.dpToPx(this@updateConstraintSize)
                marginEnd = endMargin.dpToPx(this@updateConstraintSize)
                this@updateConstraintSize.layoutParams = this
            }
        }

        /**
         * Follows the same rules as updateConstraintSize, for a child of a FrameLayout.
         */
        private fun View.updateFrameChildSize(
            width: Float? = null,
            height: Float? = null,
            startMargin: Float = 0f,
            topMargin: Float = 0f,
            endMargin: Float = 0f
        ) {
            (layoutParams as FrameLayout.LayoutParams).run {
                width?.let { this.width = it.dpToPx(this@updateFrameChildSize) }
                height?.let { this.height = it.dpToPx(this@updateFrameChildSize) }
                marginStart = startMargin.dpToPx(this@updateFrameChildSize)
                this.topMargin = topMargin.dpToPx(this@updateFrameChildSize)
                marginEnd = endMargin.dpToPx(this@updateFrameChildSize)
                this@updateFrameChildSize.layoutParams = this
            }
        }

        /**
         * Sets only the start and end margins of a LinearLayout child and leaves its top and
         * bottom margins as inflated.
         */
        private fun View.updateLinearChildMargins(start: Float, end: Float) {
            (layoutParams as LinearLayout.LayoutParams).run {
                marginStart = start.dpToPx(this@updateLinearChildMargins)
                marginEnd = end.dpToPx(this@updateLinearChildMargins)
                this@updateLinearChildMargins.layoutParams = this
            }
        }
    }

    /**
     * Shows the video album header. It follows the same flow as AudioHeaderVH, with different dp
     * sizes, a 12 dp corner radius and its own default cover image.
     */
    private class VideoHeaderVH(
        private val binding: ItemBookDetailNewVideoAlbumHeaderBinding,
        onCoverClick: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.flCoverBg.setOnClickListener { onCoverClick() }
        }

        fun bind(item: BookDetailNewUiItem.AlbumHeader) {
            val scale = if (binding.root.context.isTablet()) 1.5f else 1f
            applyLayoutScale(scale)
            binding.tvTitle.text = item.title
            loadRoundedBookDetailCover(
                imageView = binding.ivCover,
                url = item.cover,
                radius = 12f * scale,
                defaultImage = R.mipmap.ic_album_default
            )
        }

        private fun applyLayoutScale(scale: Float) {
            binding.root.layoutParams = binding.root.layoutParams?.apply {
                // Uses the same root height rule as the audio header: 204 dp on a phone, 300 dp on
                // a tablet.
                height = (192f * scale + 12f).dpToPx(binding.root)
            }
            // Unlike the audio header, this top margin scales as well, giving 18 dp on a tablet.
            binding.flCoverBg.updateConstraintSize(
                width = 198f * scale,
                height = 136f * scale,
                topMargin = 12f * scale
            )
            binding.ivCover.updateFrameChildSize(
                width = 138f * scale,
                height = 103f * scale,
                startMargin = 17f * scale,
                topMargin = 11f * scale
            )
            binding.ivProjection.updateConstraintSize(
                width = 121f * scale,
                height = 114f * scale,
                startMargin = 112f * scale,
                topMargin = 25f * scale
            )

            // The title background's width is set in code here. Its end margin is left untouched,
            // because this updateConstraintSize has no endMargin parameter.
            binding.llTitleBg.updateConstraintSize(
                width = 331f * scale,
                height = 60f * scale,
                topMargin = 127f * scale
            )
            // The title's top offset comes from its own margin, paired with the zero container
            // padding set below.
            binding.tvTitle.updateLinearChildMargins(
                start = 41f * scale,
                top = 9f * scale,
                end = 41f * scale
            )
            binding.llTitleBg.setPadding(0, 0, 0, 0)
            binding.tvTitle.textSize = 18f * scale
        }

        /**
         * Works like the audio version but without endMargin. Width and height change only when
         * passed, start and top margins are always overwritten, and marginEnd keeps its inflated
         * value.
         */
        private fun View.updateConstraintSize(
            width: Float? = null,
            height: Float? = null,
            startMargin: Float = 0f,
            topMargin: Float = 0f
        ) {
            (layoutParams as ConstraintLayout.LayoutParams).run {
                width?.let { this.width = it.dpToPx(this@updateConstraintSize) }
                height?.let { this.height = it.dpToPx(this@updateConstraintSize) }
                marginStart = startMargin.dpToPx(this@updateConstraintSize)
                this.topMargin = topMargin.dpToPx(this@updateConstraintSize)
                this@updateConstraintSize.layoutParams = this
            }
        }

        /**
         * All four values are required, so width, height, start margin and top margin are always
         * replaced; marginEnd keeps its inflated value.
         */
        private fun View.updateFrameChildSize(
            width: Float,
            height: Float,
            startMargin: Float,
            topMargin: Float
        ) {
            (layoutParams as FrameLayout.LayoutParams).run {
                this.width = width.dpToPx(this@updateFrameChildSize)
                this.height = height.dpToPx(this@updateFrameChildSize)
                marginStart = startMargin.dpToPx(this@updateFrameChildSize)
                this.topMargin = topMargin.dpToPx(this@updateFrameChildSize)
                this@updateFrameChildSize.layoutParams = this
            }
        }

        /**
         * Sets the start, top and end margins of a LinearLayout child and leaves the bottom margin
         * as inflated.
         */
        private fun View.updateLinearChildMargins(start: Float, top: Float, end: Float) {
            (layoutParams as LinearLayout.LayoutParams).run {
                marginStart = start.dpToPx(this@updateLinearChildMargins)
                topMargin = top.dpToPx(this@updateLinearChildMargins)
                marginEnd = end.dpToPx(this@updateLinearChildMargins)
                this@updateLinearChildMargins.layoutParams = this
            }
        }
    }

    /**
     * Shows the play-all bar: the item count, a play button styled from the play state, and an
     * arrow for the range picker.
     */
    private class PlayAllVH(
        private val binding: ItemBookDetailNewAlbumPlayAllBinding,
        private val onPlayAllClick: (BookDetailNewUiItem.PlayAllBar) -> Unit,
        private val onRangeClick: (BookDetailNewUiItem.PlayAllBar) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the last bound item, so the listeners set once in init always act on the current
         * data. It is null before the first bind, and taps do nothing then.
         */
        private var currentItem: BookDetailNewUiItem.PlayAllBar? = null

        init {
            // Tapping the bar or the counter opens the range picker only when canSelectRange is
            // true. The play button always forwards to onPlayAllClick.
            binding.root.setOnClickListener {
                currentItem?.takeIf { it.canSelectRange }?.let(onRangeClick)
            }
            binding.llPlayButton.setOnClickListener {
                currentItem?.let(onPlayAllClick)
            }
            binding.llCounter.setOnClickListener {
                currentItem?.takeIf { it.canSelectRange }?.let(onRangeClick)
            }
        }

        fun bind(item: BookDetailNewUiItem.PlayAllBar) {
            currentItem = item
            // The text, icon, icon size in dp, colour string and typeface of the play button all
            // come from the style resolved for this state and media kind.
            val buttonStyle = item.playButtonState.toStyle(item.isVideo)
            binding.tvCount.text = item.countText
            binding.tvPlayAll.text = buttonStyle.text
            // The arrow shows only when a range can be picked, and it points up while the range
            // list is expanded.
            binding.ivArrow.isVisible = item.canSelectRange
            binding.ivArrow.setImageResource(
                if (item.rangeExpanded) R.drawable.book_arrow_up else R.drawable.book_arrow_down
            )
            binding.ivPlay.setImageResource(buttonStyle.iconRes)
            binding.ivPlay.updateLayoutParams<LinearLayout.LayoutParams> {
                width = buttonStyle.iconWidthDp.dpToPx(binding.ivPlay)
                height = buttonStyle.iconHeightDp.dpToPx(binding.ivPlay)
            }
            // While the range list is expanded, the counter uses the same colour as a selected
            // range label in BookDetailNewAudioVideoRangeAdapter; otherwise it uses that adapter's
            // unselected colour.
            binding.tvCount.setTextColor(Color.parseColor(if (item.rangeExpanded) "#FF8912" else "#99000000"))
            binding.tvPlayAll.setTextColor(Color.parseColor(buttonStyle.textColor))
            binding.tvPlayAll.setTypeface(null, buttonStyle.textStyle)
        }
    }

    /**
     * Shows one audio episode row: the number or a playing animation, the title and duration, the
     * lock and VIP tag, and a play or pause icon that follows isCurrent and isPlaying.
     */
    private class AudioMediaVH(
        private val binding: ItemBookDetailNewAudioMediaBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: BookDetailNewUiItem.Media,
            mediaIndex: Int,
            onCurrentAudioPauseClick: ((BookDetailNewUiItem.Media) -> Unit)?
        ) {
            binding.tvIndex.text = mediaIndex.toMediaIndex()
            binding.tvTitle.text = item.title
            // Layout depends on which of title and duration exist. With both, the title is pinned
            // 12 dp from the top and the duration sits 4 dp under it. With only a title, the title
            // is centred vertically. With only a duration, the duration is centred on tvIndex.
            val hasTitle = item.title.isNotBlank()
            val hasDuration = item.durationSeconds.hasValidDuration()

            binding.tvTitle.isVisible = hasTitle
            binding.tvTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = if (hasDuration) {
                    ConstraintLayout.LayoutParams.UNSET
                } else {
                    ConstraintLayout.LayoutParams.PARENT_ID
                }
                topMargin = if (hasDuration) 12.dpToPx(binding.root) else 0
            }
            binding.llDuration.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topToTop = if (hasTitle) ConstraintLayout.LayoutParams.UNSET else binding.tvIndex.id
                bottomToBottom = if (hasTitle) ConstraintLayout.LayoutParams.UNSET else binding.tvIndex.id
                topToBottom = if (hasTitle) binding.tvTitle.id else ConstraintLayout.LayoutParams.UNSET
                marginStart = 0
                topMargin = if (hasTitle) 4.dpToPx(binding.root) else 0
            }
            bindDuration(binding.tvDuration, binding.llDuration, item.durationSeconds)

            binding.ivLock.isVisible = item.locked
            // The VIP tag needs all three conditions: the row is locked, lockFlag equals 1, and
            // the tag text is not blank.
            val isLockedVip = item.locked && item.lockFlag == 1 && !item.vipTagText.isNullOrBlank()
            binding.btnVipTag.isVisible = isLockedVip
            binding.btnVipTag.text = item.vipTagText?.takeIf { it.isNotBlank() } ?: "VIP"
            applyVipTagStyle(binding.btnVipTag, item.vipDisplayStyle)

            // The last-study label is hidden only while this row is both current and playing.
            binding.tvLastStudy.isVisible = item.lastStudy && (!item.isCurrent || !item.isPlaying)
            // bringToFront raises the label in its parent's drawing order, so overlapping siblings
            // don't cover it.
            binding.tvLastStudy.bringToFront()
            // Each branch sets every play-related view, because a recycled holder may still carry
            // the previous row's icon, listener or running animation. Locked rows show the number,
            // no play icon, and take no pause taps.
            if (item.locked) {
                binding.ivPlay.isVisible = false
                clearPauseClick()
                binding.tvIndex.isVisible = true
                binding.playAnimationView.isVisible = false
                binding.playAnimationView.cancelAnimation()
                binding.playAnimationView.progress = 0f
            } else if (item.isCurrent) {
                binding.ivPlay.isVisible = true
                binding.ivPlay.setImageResource(
                    if (item.isPlaying) R.drawable.book_audio_pause else R.drawable.book_audio_play
                )
                bindPauseClickIfNeeded(item, onCurrentAudioPauseClick)
                binding.tvIndex.isInvisible = true
                binding.playAnimationView.isVisible = true
                if (item.isPlaying) {
                    binding.playAnimationView.playAnimation()
                } else {
                    binding.playAnimationView.cancelAnimation()
                    binding.playAnimationView.progress = 0f
                }
            } else {
                // Other unlocked rows show the plain play icon and the number, with no pause
                // handler.
                binding.ivPlay.isVisible = true
                binding.ivPlay.setImageResource(R.drawable.book_audio_play)
                clearPauseClick()
                binding.tvIndex.isVisible = true
                binding.playAnimationView.isVisible = false
                binding.playAnimationView.cancelAnimation()
                binding.playAnimationView.progress = 0f
            }
        }

        /**
         * Wires the icon to onCurrentAudioPauseClick only while this row is playing and a callback
         * exists. The lambda captures the item bound now, and a later bind replaces it or clears
         * it.
         */
        private fun bindPauseClickIfNeeded(
            item: BookDetailNewUiItem.Media,
            onCurrentAudioPauseClick: ((BookDetailNewUiItem.Media) -> Unit)?
        ) {
            if (!item.isPlaying || onCurrentAudioPauseClick == null) {
                clearPauseClick()
                return
            }

            binding.ivPlay.isClickable = true
            binding.ivPlay.setOnClickListener { onCurrentAudioPauseClick(item) }
        }

        private fun clearPauseClick() {
            // setOnClickListener makes the view clickable even when passed null, so isClickable
            // must be reset afterwards. A non-clickable icon lets taps reach the row listener and
            // onItemClick.
            binding.ivPlay.setOnClickListener(null)
            binding.ivPlay.isClickable = false
        }
    }

    /**
     * Shows one video episode row: a cover with an optional progress bar, the number, title,
     * duration, lock and VIP tag.
     */
    private class VideoMediaVH(
        private val binding: ItemBookDetailNewVideoMediaBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookDetailNewUiItem.Media, mediaIndex: Int) {
            binding.tvIndex.text = mediaIndex.toMediaIndex()
            binding.tvTitle.text = item.title
            // With a duration, the title drops its vertical centring and sits 15 dp from the top.
            // Without one, it is centred and its top margin cleared. Both branches set both
            // values, so a recycled holder doesn't keep the other state.
            binding.tvTitle.updateLayoutParams<RelativeLayout.LayoutParams> {
                if (item.durationSeconds.hasValidDuration()) {
                    removeRule(RelativeLayout.CENTER_VERTICAL)
                    topMargin = 15.dpToPx(binding.root)
                } else {
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    topMargin = 0
                }
            }
            bindDuration(binding.tvDuration, binding.llDuration, item.durationSeconds)

            binding.ivLock.isVisible = item.locked
            // The mask and play icon are shown on every row, locked or not; only ivLock depends on
            // locked.
            binding.vLockMask.isVisible = true
            binding.ivPlay.isVisible = true

            binding.tvLastStudy.isVisible = item.lastStudy
            binding.tvLastStudy.bringToFront()
            // The progress bar shows only on the last-studied row, and only when coverProgress is
            // above 0. The value is clamped to 0..1000, so 1500 is drawn as 1000.
            binding.progressBar.isGone = !item.lastStudy || item.coverProgress <= 0
            binding.progressBar.progress = item.coverProgress.coerceIn(0, 1000)

            loadVideoCover(item.cover)
            val isLockedVip = item.locked && item.lockFlag == 1 && !item.vipTagText.isNullOrBlank()
            binding.tvVip.isVisible = isLockedVip
            binding.tvVip.text = item.vipTagText?.takeIf { it.isNotBlank() } ?: "VIP"
            applyVipTagStyle(binding.tvVip, item.vipDisplayStyle)
        }

        /**
         * Loads the cover as a bitmap, centre-cropped and then rounded to 8 dp, and caches it on
         * disk with DiskCacheStrategy.ALL. The placeholder shows while the cover loads. On
         * failure, a second request loads the default image through the same options, so it gets
         * the same crop and corners, which Glide does not apply to plain placeholder or error
         * drawables.
         */
        private fun loadVideoCover(url: String?) {
            val context = binding.root.context
            val radius = 8f.dpToPx(binding.root)
            val options = RequestOptions.bitmapTransform(
                MultiTransformation(CenterCrop(), RoundedCorners(radius))
            )
                .downsample(DownsampleStrategy.AT_MOST)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)

            val defaultRequest = Glide.with(context)
                .asBitmap()
                .load(R.mipmap.ic_album_default)
                .apply(options)

            Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(options)
                .placeholder(R.mipmap.ic_album_default)
                .error(defaultRequest)
                .into(binding.ivCover)
        }
    }

    /**
     * Shows the empty state. The text is always set, the image only when imageRes is non-null;
     * otherwise the drawable is cleared, so a recycled row doesn't keep an old image.
     */
    private class EmptyVH(
        private val binding: ItemBookDetailNewAlbumEmptyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BookDetailNewUiItem.Empty) {
            binding.tvEmpty.text = item.text
            val imageRes = item.imageRes
            binding.ivEmpty.isVisible = imageRes != null
            if (imageRes != null) {
                binding.ivEmpty.setImageResource(imageRes)
            } else {
                binding.ivEmpty.setImageDrawable(null)
            }
        }
    }

    companion object {
        /**
         * Each view type id maps to one holder class in onCreateViewHolder, and any unknown value
         * falls back to EmptyVH.
         */
        private const val TYPE_AUDIO_HEADER = 1
        private const val TYPE_VIDEO_HEADER = 2
        private const val TYPE_PLAY_ALL = 3
        private const val TYPE_AUDIO_MEDIA = 4
        private const val TYPE_VIDEO_MEDIA = 5
        private const val TYPE_EMPTY = 6

        /**
         * Rows count as the same item when stableId matches and are rebound when equals differs,
         * so copy()-based updates rebind only the rows whose fields changed.
         */
        private val DIFF = object : DiffUtil.ItemCallback<BookDetailNewUiItem>() {
            override fun areItemsTheSame(oldItem: BookDetailNewUiItem, newItem: BookDetailNewUiItem): Boolean {
                return oldItem.stableId == newItem.stableId
            }

            override fun areContentsTheSame(oldItem: BookDetailNewUiItem, newItem: BookDetailNewUiItem): Boolean {
                return oldItem == newItem
            }
        }

        /**
         * Hides the container and the text together and clears the text when the duration is null
         * or not positive; otherwise the text is the formatted duration, for example 3725 becomes
         * "1小时2分5秒".
         */
        private fun bindDuration(textView: TextView, containerView: View, durationSeconds: Int?) {
            val hasValidDuration = durationSeconds.hasValidDuration()
            containerView.isVisible = hasValidDuration
            textView.isVisible = hasValidDuration
            textView.text = if (hasValidDuration) durationSeconds.toLegacyAlbumDurationText() else ""
        }

        private fun Int?.hasValidDuration(): Boolean = this != null && this > 0

        /**
         * Sets the background and text colour from the VipRightsUiStyle resolved from
         * displayStyle; the caller sets the tag's visibility and text.
         */
        private fun applyVipTagStyle(tagView: TextView, displayStyle: String?) {
            val style = VipRightsUiStyle.fromDisplayStyle(displayStyle)
            tagView.setBackgroundResource(style.flagBg)
            tagView.setTextColor(tagView.context.getColor(style.textColor))
        }

        /**
         * Plain decimal with no padding: 5 shows as "5".
         */
        private fun Int.toMediaIndex(): String = toString()

        /**
         * Loads a header cover, centre-cropped with corners whose radius arrives in dp and is
         * converted here. The default image, loaded with the same options, shows as a thumbnail
         * while the real cover loads and again as the error result. The thumbnail gets a clone, so
         * the thumbnail and error slots don't share one request builder.
         */
        private fun loadRoundedBookDetailCover(imageView: ImageView, url: String?, radius: Float, defaultImage: Int) {
            val options = RequestOptions.bitmapTransform(
                MultiTransformation(CenterCrop(), RoundedCorners(radius.dpToPx(imageView)))
            )
                .downsample(DownsampleStrategy.AT_MOST)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)

            val requestManager = Glide.with(imageView)
            val defaultRequest = requestManager.asBitmap()
                .load(defaultImage)
                .apply(options)

            requestManager.asBitmap()
                .load(url)
                .apply(options)
                .thumbnail(defaultRequest.clone())
                .error(defaultRequest)
                .into(imageView)
        }

        /**
         * Converts dp to px by multiplying by screen density and truncating: 12 dp at density 2.75
         * is 33 px, and 51.5 dp at density 3 is 154 px.
         */
        private fun Int.dpToPx(view: View): Int = (this * view.resources.displayMetrics.density).toInt()

        private fun Float.dpToPx(view: View): Int = (this * view.resources.displayMetrics.density).toInt()
    }
}
