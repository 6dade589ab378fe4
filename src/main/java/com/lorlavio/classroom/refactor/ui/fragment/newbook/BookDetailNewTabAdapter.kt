/*
 * Drives a horizontal strip of category tabs in a RecyclerView. Each tab shows either a remote
 * image or a title truncated to eight code points, with an optional VIP, lock or exchange badge
 * after it. A per-index selection progress from 0 to 1 controls each tab's scale, text colour and
 * image swap. That progress is set instantly, animated by a ValueAnimator, or split between two
 * neighbouring tabs by scroll callbacks, and every change is pushed to holders as lightweight
 * payload rebinds. Item widths come from measured text or from image aspect ratios that Glide
 * prefetches, which lets callers compute centres and total width for tabs that are off screen.
 * One-shot play tokens make the Lottie effect for a settled selection run once per trigger.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemBookDetailNewTabBinding
import com.lorlavio.classroom.refactor.entity.CardType
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewClassifyTab
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewTabBadgeType

import kotlin.math.ceil

/**
 * The click callback receives the position captured when the holder was last fully bound, not a
 * position looked up at click time.
 */
class BookDetailNewTabAdapter(
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<BookDetailNewTabAdapter.VH>() {

    /**
     * Replaced as a whole by submit; every index-keyed map below refers to positions in this list.
     */
    private val tabs = mutableListOf<BookDetailNewClassifyTab>()
    /**
     * Last width applied to each position, used when no RecyclerView is at hand or an image width
     * is not cached yet; submit drops entries past the new size.
     */
    private val measuredWidths = mutableMapOf<Int, Int>()
    /**
     * Keyed by image URL, not by position, and never cleared, so widths survive submit and are
     * shared by tabs using the same image.
     */
    private val imageItemWidthCache = mutableMapOf<String, Int>()
    /**
     * selectedIndex and lastKnownSelectedIndex are always assigned together; updateSelected reads
     * the latter as the tab to animate away from.
     */
    private var selectedIndex = 0
    private var lastKnownSelectedIndex: Int = 0
    private var selectionAnimator: ValueAnimator? = null
    /**
     * Missing entries mean 0. Progress of 0.5 or more counts as selected for image choice, colour
     * and width, and only exactly 1 shows the Lottie view.
     */
    private val selectionProgress = mutableMapOf<Int, Float>()
    /**
     * Pending play token per index, issued by triggerSettledSelectionAnimation and removed once a
     * holder reports playing it.
     */
    private val lottiePlayTokenByIndex = mutableMapOf<Int, Int>()
    /**
     * Last token each index reported as played, checked by shouldPlayLottie.
     */
    private val consumedLottiePlayTokenByIndex = mutableMapOf<Int, Int>()
    /**
     * Incremented before each use, so tokens start at 1 and never repeat; VH uses -1 to mean
     * nothing played.
     */
    private var animationVersionSeed: Int = 0
    /**
     * Needed by prefetchImageWidths both to start loads and to resize visible items when a load
     * finishes.
     */
    private var attachedRecyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedRecyclerView = null
    }

    /**
     * Resets selection and Lottie state for the new list. Example: with 3 tabs and selected = 7
     * the selection clamps to 2; with an empty list lastIndex is -1, so the range becomes 0..0.
     */
    fun submit(list: List<BookDetailNewClassifyTab>, selected: Int) {
        val oldSize = tabs.size
        tabs.clear()
        tabs.addAll(list)
        // Widths for surviving positions are kept and are overwritten on the next bind or attach.
        measuredWidths.keys.removeAll { it >= tabs.size }
        // Cancelling also fires the old animator's onAnimationEnd, which writes progress; the
        // clear below runs afterwards, so the new selection wins.
        selectionAnimator?.cancel()
        selectedIndex = selected.coerceIn(0, tabs.lastIndex.coerceAtLeast(0))
        lastKnownSelectedIndex = selectedIndex
        selectionProgress.clear()
        lottiePlayTokenByIndex.clear()
        consumedLottiePlayTokenByIndex.clear()
        if (tabs.isNotEmpty()) {
            selectionProgress[selectedIndex] = 1f
        }
        // Does nothing until the adapter is attached to a RecyclerView.
        prefetchImageWidths(list)
        // Same size keeps the existing holders and rebinds them in place; a size change forces a
        // full refresh.
        if (oldSize == tabs.size) {
            notifyItemRangeChanged(0, tabs.size)
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * Starts one Glide load per distinct non-blank image URL that is not cached and stores width =
     * aspect ratio × dp_22 height + badge tail + spacing. Example: a 300×100 image with dp_22 at
     * 66px gives 198px, plus a 4dp VIP tail of 12px and 24dp spacing of 72px at density 3, so
     * 282px. Spacing is added here regardless of the tab's position.
     */
    private fun prefetchImageWidths(list: List<BookDetailNewClassifyTab>) {
        val rv = attachedRecyclerView ?: return
        val context = rv.context
        val displayMetrics = context.resources.displayMetrics
        val sizePx = context.resources.getDimensionPixelSize(R.dimen.dp_22)
        val spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            TAB_ITEM_SPACING_DP,
            displayMetrics
        ).toInt()

        // Every URL in the list is checked, whether or not its tab is visible.
        list.forEach { tab ->
            val urls = listOfNotNull(
                tab.defaultImage?.takeIf { it.isNotBlank() },
                tab.selectedImage?.takeIf { it.isNotBlank() }
            ).distinct()
            // Same tail widths that itemWidthPx uses for text tabs.
            val tailWidthPx = when (tab.badgeType) {
                BookDetailNewTabBadgeType.VIP -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    TAB_VIP_TAIL_WIDTH_DP,
                    displayMetrics
                ).toInt()
                BookDetailNewTabBadgeType.LOCK -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    TAB_LOCK_TAIL_WIDTH_DP,
                    displayMetrics
                ).toInt()
                BookDetailNewTabBadgeType.EXCHANGE -> TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    TAB_EXCHANGE_TAIL_WIDTH_DP,
                    displayMetrics
                ).toInt()
                BookDetailNewTabBadgeType.NONE -> 0
            }
            // Only the cache is checked, so a URL whose load is still in flight can be requested
            // again by a later submit.
            urls.filterNot { imageItemWidthCache.containsKey(it) }.forEach { url ->
                Glide.with(context)
                    .load(url)
                    .apply(RequestOptions().downsample(DownsampleStrategy.AT_MOST))
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            val intrinsicWidth = resource.intrinsicWidth
                            val intrinsicHeight = resource.intrinsicHeight
                            // Drawables with no intrinsic size report -1, which would give a
                            // meaningless ratio, so they are left uncached.
                            if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return
                            val ratio = intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
                            val widthPx = (ratio * sizePx).toInt() + tailWidthPx + spacingPx
                            imageItemWidthCache[url] = widthPx

                            // Resize visible tabs that currently display this image
                            val lm = attachedRecyclerView?.layoutManager as? LinearLayoutManager ?: return
                            tabs.forEachIndexed { index, tabData ->
                                if (tabData.defaultImage != url && tabData.selectedImage != url) return@forEachIndexed
                                // Stored even when the tab is currently showing its other image.
                                measuredWidths[index] = widthPx
                                val isSelected = (selectionProgress[index] ?: 0f) >= 0.5f
                                val activeUrl = if (isSelected) tabData.selectedImage else tabData.defaultImage
                                // Only tabs whose current state shows this URL get their view
                                // resized now; the rest pick up the cached width on the next bind
                                // or attach.
                                if (activeUrl?.takeIf { it.isNotBlank() } != url) {
                                    return@forEachIndexed
                                }
                                // Returns null for positions without a laid-out view; assigning
                                // layoutParams requests a new layout.
                                lm.findViewByPosition(index)?.apply {
                                    layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                                        width = widthPx
                                    }
                                }
                            }
                        }

                        // Nothing to release, because the drawable is only read for its size.
                        override fun onLoadCleared(placeholder: Drawable?) = Unit
                    })
            }
        }
    }

    /**
     * Moves the selection to index, either animated from the previous tab or snapped at once.
     * Example: going from 1 to 4 with animate set runs a cross-fade; calling it again with 4 once
     * progress[4] is 1 returns early.
     */
    fun updateSelected(index: Int, animate: Boolean) {
        if (tabs.isEmpty()) return
        // Clamped because the stored index may exceed a list that has since shrunk.
        val oldIndex = lastKnownSelectedIndex.coerceIn(0, tabs.lastIndex)
        val newIndex = index.coerceIn(0, tabs.lastIndex)
        // Only returns early when the target is also fully selected, so a half-finished scroll at
        // the same index still snaps to 1.
        if (selectedIndex == newIndex && selectionProgress[newIndex] == 1f) return
        selectedIndex = newIndex
        lastKnownSelectedIndex = newIndex
        if (animate && oldIndex != newIndex) {
            animateSelection(oldIndex, newIndex)
        } else {
            // The cancel triggers the old end listener; the clear and set below run after it and
            // override what it wrote.
            selectionAnimator?.cancel()
            selectionProgress.clear()
            selectionProgress[newIndex] = 1f
            notifyIndicesChanged(oldIndex, newIndex)
        }
    }

    /**
     * Splits selection between position and the next tab by the scroll offset. Example: position
     * 2, offset 0.3 gives progress[2] = 0.7 and progress[3] = 0.3 with 2 selected; offset 0.6
     * makes 3 selected. On the last tab, or at offset 0, one tab gets full progress.
     */
    fun updateScrollProgress(position: Int, positionOffset: Float) {
        if (tabs.isEmpty()) return
        val leftIndex = position.coerceIn(0, tabs.lastIndex)
        val rightIndex = (leftIndex + 1).coerceAtMost(tabs.lastIndex)
        val offset = positionOffset.coerceIn(0f, 1f)
        // Snapshot taken before clearing, so tabs that lose their progress are also rebound back
        // to 0.
        val dirty = selectionProgress.keys.toMutableSet()
        selectionAnimator?.cancel()
        selectionProgress.clear()
        if (rightIndex == leftIndex || offset <= 0f) {
            selectedIndex = leftIndex
            selectionProgress[leftIndex] = 1f
            dirty += leftIndex
        } else {
            selectedIndex = if (offset >= 0.5f) rightIndex else leftIndex
            selectionProgress[leftIndex] = 1f - offset
            selectionProgress[rightIndex] = offset
            dirty += leftIndex
            dirty += rightIndex
        }
        lastKnownSelectedIndex = selectedIndex
        notifyIndicesChanged(dirty)
    }

    /**
     * Stops animation and drops pending Lottie tokens but keeps the tabs and selection progress.
     */
    fun clear() {
        selectionAnimator?.cancel()
        selectionAnimator = null
        lottiePlayTokenByIndex.clear()
        consumedLottiePlayTokenByIndex.clear()
    }

    /**
     * Issues a fresh token and rebinds the tab. The holder plays only if that tab's progress is
     * exactly 1 at bind time; otherwise the token stays pending for a later bind.
     */
    fun triggerSettledSelectionAnimation(index: Int) {
        if (index !in tabs.indices) return
        animationVersionSeed++
        lottiePlayTokenByIndex[index] = animationVersionSeed
        notifyItemChanged(index, PAYLOAD_LOTTIE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemBookDetailNewTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = tabs.size

    /**
     * Full bind: applies the width, binds content and badge, then the click listener.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Before the view is attached its parent is null, so the width falls back to
        // measuredWidths, and to WRAP_CONTENT if that is 0.
        val width = itemWidthPx(position, holder.itemView.parent as? RecyclerView)
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            this.width = if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (width > 0) {
            measuredWidths[position] = width
        }
        holder.bind(
            position = position,
            tab = tabs[position],
            selectedProgress = selectionProgress[position] ?: 0f,
            lottiePlayToken = lottiePlayTokenByIndex[position],
            shouldPlayLottie = shouldPlayLottie(position),
            onSelectionAnimationPlayed = ::markSelectionAnimationPlayed
        )
        // Correct positions here rely on submit notifying every item.
        holder.itemView.setOnClickListener { onClick(position) }
    }

    /**
     * Progress and Lottie payloads recompute the width, because crossing 0.5 can swap the image
     * and change it, then restyle without rebinding title or badge; any other payload goes through
     * a full bind.
     */
    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains(PAYLOAD_PROGRESS) || payloads.contains(PAYLOAD_LOTTIE)) {
            val width = itemWidthPx(position, holder.itemView.parent as? RecyclerView)
            holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                this.width = if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (width > 0) {
                measuredWidths[position] = width
            }
            holder.updateProgress(
                position = position,
                selectedProgress = selectionProgress[position] ?: 0f,
                lottiePlayToken = lottiePlayTokenByIndex[position],
                shouldPlayLottie = shouldPlayLottie(position),
                onSelectionAnimationPlayed = ::markSelectionAnimationPlayed
            )
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * Resets the Lottie view so a reused holder never carries over a playing animation or a played
     * token.
     */
    override fun onViewRecycled(holder: VH) {
        holder.recycle()
        super.onViewRecycled(holder)
    }

    /**
     * Reapplies the width once a parent exists, for holders that were bound while detached with a
     * fallback width.
     */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        // Can be NO_POSITION (-1) during updates; the indices check below rejects it.
        val position = holder.bindingAdapterPosition
        if (position !in tabs.indices) return
        val width = itemWidthPx(position, holder.itemView.parent as? RecyclerView)
        holder.itemView.layoutParams = (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            this.width = if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        if (width > 0) {
            measuredWidths[position] = width
        }
    }

    /**
     * A single notification when both indices are equal avoids a duplicate payload for the same
     * item.
     */
    private fun notifyIndicesChanged(oldIndex: Int, newIndex: Int) {
        if (oldIndex == newIndex) {
            notifyItemChanged(newIndex, PAYLOAD_PROGRESS)
            return
        }
        notifyItemChanged(oldIndex, PAYLOAD_PROGRESS)
        notifyItemChanged(newIndex, PAYLOAD_PROGRESS)
    }

    /**
     * Out-of-range indices can appear when the snapshot predates a smaller list, so they are
     * filtered out.
     */
    private fun notifyIndicesChanged(indices: Set<Int>) {
        indices.filter { it in tabs.indices }.distinct().forEach { position ->
            notifyItemChanged(position, PAYLOAD_PROGRESS)
        }
    }

    /**
     * Cross-fades progress from oldIndex to newIndex over 180ms, rebinding both tabs on every
     * frame; their sum stays 1 throughout.
     */
    private fun animateSelection(oldIndex: Int, newIndex: Int) {
        selectionAnimator?.cancel()
        selectionProgress[oldIndex] = 1f
        selectionProgress[newIndex] = 0f
        selectionAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 180L
            addUpdateListener {
                val p = it.animatedValue as Float
                selectionProgress[oldIndex] = 1f - p
                selectionProgress[newIndex] = p
                notifyItemChanged(oldIndex, PAYLOAD_PROGRESS)
                notifyItemChanged(newIndex, PAYLOAD_PROGRESS)
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                // Also runs after cancel(), so it resets progress to this animator's newIndex;
                // callers that cancel write their own state afterwards.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    selectionProgress.clear()
                    selectionProgress[newIndex] = 1f
                    selectionAnimator = null
                    notifyIndicesChanged(oldIndex, newIndex)
                }

                override fun onAnimationStart(animation: android.animation.Animator) = Unit
                override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
            })
            start()
        }
    }

    // A tab plays its lottie only for a token that has not been consumed yet
    private fun shouldPlayLottie(index: Int): Boolean {
        // Example: token 5 pending and 4 consumed means play; after markSelectionAnimationPlayed
        // stores 5 and removes the pending token, this returns false.
        val token = lottiePlayTokenByIndex[index] ?: return false
        return consumedLottiePlayTokenByIndex[index] != token
    }

    /**
     * The holder calls this once the token is handled, even if it had already played that token,
     * so later rebinds of the index do not replay it.
     */
    private fun markSelectionAnimationPlayed(index: Int, token: Int?) {
        if (index == RecyclerView.NO_POSITION || token == null) return
        consumedLottiePlayTokenByIndex[index] = token
        lottiePlayTokenByIndex.remove(index)
    }

    /**
     * Returns the centre in scrolled content coordinates: scroll offset plus the child's left plus
     * half its width. Without a laid-out child it sums widths from paddingStart. Example:
     * paddingStart 16 with widths 100 and 120 gives 16 + 100 + 60 = 176 for index 1.
     */
    fun itemCenterX(index: Int, recyclerView: RecyclerView): Float? {
        if (index !in tabs.indices) return null
        val lm = recyclerView.layoutManager as? LinearLayoutManager
        val child = lm?.findViewByPosition(index)
        if (child != null) {
            return recyclerView.computeHorizontalScrollOffset().toFloat() + child.left + child.width / 2f
        }
        var x = recyclerView.paddingStart.toFloat()
        repeat(index) { pos -> x += itemWidthPx(pos, recyclerView) }
        return x + itemWidthPx(index, recyclerView) / 2f
    }

    /**
     * Sums every tab's width plus both paddings; image tabs with no cached or measured width add
     * 0.
     */
    fun totalContentWidth(recyclerView: RecyclerView): Int {
        var total = recyclerView.paddingStart + recyclerView.paddingEnd
        repeat(tabs.size) { index -> total += itemWidthPx(index, recyclerView) }
        return total
    }

    /**
     * Returns 0 for positions outside the list instead of indexing tabs.
     */
    fun itemWidthForPosition(index: Int, recyclerView: RecyclerView): Int {
        return if (index in tabs.indices) itemWidthPx(index, recyclerView) else 0
    }

    /**
     * With no RecyclerView this returns only the last applied width. Image tabs use the width
     * cached for their active URL. Text tabs are measured at the selected size and font, so the
     * width stays fixed while the scale animates. Example: text 65.2px rounds up to 66, plus 24dp
     * spacing of 72px and an 18dp lock tail of 54px at density 3, gives 192px; the last tab gets
     * no spacing.
     */
    private fun itemWidthPx(index: Int, recyclerView: RecyclerView?): Int {
        val rv = recyclerView ?: return measuredWidths[index] ?: 0
        val displayMetrics = rv.resources.displayMetrics
        val tab = tabs[index]
        val isSelected = (selectionProgress[index] ?: 0f) >= 0.5f
        // A selected tab uses only selectedImage, so a blank selectedImage falls through to text
        // measurement even if defaultImage is set.
        val imageUrl = when {
            isSelected -> tab.selectedImage
            !tab.defaultImage.isNullOrBlank() -> tab.defaultImage
            else -> null
        }?.takeIf { it.isNotBlank() }
        if (imageUrl != null) {
            return imageItemWidthCache[imageUrl] ?: measuredWidths[index] ?: 0
        }
        val title = formatDisplayTabTitle(tabs[index].title)
        val textPaint = TextPaint().apply {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                TAB_SELECTED_TEXT_SIZE_SP,
                displayMetrics
            )
            typeface = bookDetailNewTabTypeface(rv.context)
        }
        val textWidth = ceil(textPaint.measureText(title)).toInt()
        val spacingPx = if (index < tabs.lastIndex) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                TAB_ITEM_SPACING_DP,
                displayMetrics
            ).toInt()
        } else {
            0
        }
        val badgeWidth = when (tabs[index].badgeType) {
            BookDetailNewTabBadgeType.VIP -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                TAB_VIP_TAIL_WIDTH_DP,
                displayMetrics
            ).toInt()
            BookDetailNewTabBadgeType.LOCK -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                TAB_LOCK_TAIL_WIDTH_DP,
                displayMetrics
            ).toInt()
            BookDetailNewTabBadgeType.EXCHANGE -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                TAB_EXCHANGE_TAIL_WIDTH_DP,
                displayMetrics
            ).toInt()
            BookDetailNewTabBadgeType.NONE -> 0
        }
        return textWidth + badgeWidth + spacingPx
    }

    /**
     * Remembers the image URLs and title from the last full bind, so updateProgress can restyle
     * without the tab data.
     */
    class VH(private val binding: ItemBookDetailNewTabBinding) : RecyclerView.ViewHolder(binding.root) {
        private val colorEvaluator = ArgbEvaluator()
        /**
         * ARGB colours; text switches between them at progress 0.5 rather than blending.
         */
        private val normalColor = Color.parseColor("#80000000")
        private val selectedColor = Color.parseColor("#FFFF8912")
        private var hasImage = false
        private var defaultImageUrl: String? = null
        private var selectedImageUrl: String? = null
        /**
         * Token whose animation this holder last started; recycle resets it to -1.
         */
        private var lastPlayedSelectionAnimationVersion = -1
        private var tabTitle: String = ""

        /**
         * The animation plays once from the start and stays hidden until the tab is fully
         * selected.
         */
        init {
            binding.lottieView.apply {
                setAnimation(R.raw.tab_animation)
                repeatCount = 0
                repeatMode = android.animation.ValueAnimator.RESTART
                progress = 0f
                visibility = View.INVISIBLE
            }
        }

        fun bind(
            position: Int,
            tab: BookDetailNewClassifyTab,
            selectedProgress: Float,
            lottiePlayToken: Int?,
            shouldPlayLottie: Boolean,
            onSelectionAnimationPlayed: (Int, Int?) -> Unit
        ) {
            // Counts as an image tab if either URL is set, but shows the image only when the URL
            // for the current state is non-blank and otherwise falls back to text.
            hasImage = !tab.defaultImage.isNullOrBlank() || !tab.selectedImage.isNullOrBlank()
            defaultImageUrl = tab.defaultImage
            selectedImageUrl = tab.selectedImage
            tabTitle = formatDisplayTabTitle(tab.title)
            binding.tvTab.text = tabTitle
            if (hasImage) {
                val activeUrl = if (selectedProgress >= 0.5f) selectedImageUrl else defaultImageUrl
                if (!activeUrl.isNullOrBlank()) {
                    binding.ivTabIcon.visibility = View.VISIBLE
                    // The text is emptied and hidden so only the image is visible.
                    binding.tvTab.visibility = View.INVISIBLE
                    binding.tvTab.text = ""
                    Glide.with(binding.ivTabIcon).load(activeUrl)
                        .apply(RequestOptions().downsample(DownsampleStrategy.AT_MOST))
                        .into(binding.ivTabIcon)
                } else {
                    binding.ivTabIcon.visibility = View.GONE
                    binding.tvTab.visibility = View.VISIBLE
                }
            } else {
                binding.ivTabIcon.visibility = View.GONE
                binding.tvTab.visibility = View.VISIBLE
                binding.tvTab.text = formatDisplayTabTitle(tab.title)
            }
            // VIP uses the text label with a gradient background; lock and exchange reuse one icon
            // view sized dp_22 or dp_24.
            when (tab.badgeType) {
                BookDetailNewTabBadgeType.VIP -> {
                    binding.tabFlag.apply {
                        visibility = View.VISIBLE
                        // Falls back to "VIP" when no tag text is given or it is blank.
                        this.text = tab.vipTagText?.takeIf { it.isNotBlank() } ?: "VIP"
                        val style = VipRightsUiStyle.fromDisplayStyle(tab.vipDisplayStyle)
                        background = bookDetailNewTabBadgeBackground(binding.root, style)
                        setTextColor(binding.root.context.getColor(bookDetailNewTabBadgeTextColor(tab.vipDisplayStyle)))
                        minWidth = 0
                        // Badge text size and colour depend on the display style, not on the tab's
                        // selection.
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, bookDetailNewTabBadgeTextSizeSp(tab.vipDisplayStyle))
                    }
                    binding.imgTabLock.visibility = View.GONE
                }
                BookDetailNewTabBadgeType.LOCK -> {
                    binding.tabFlag.visibility = View.GONE
                    binding.imgTabLock.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.book_lock_tab_icon)
                        layoutParams = layoutParams.apply {
                            width = binding.root.resources.getDimensionPixelSize(R.dimen.dp_22)
                            height = binding.root.resources.getDimensionPixelSize(R.dimen.dp_22)
                        }
                    }
                }
                BookDetailNewTabBadgeType.EXCHANGE -> {
                    binding.tabFlag.visibility = View.GONE
                    binding.imgTabLock.apply {
                        visibility = View.VISIBLE
                        setImageResource(R.drawable.book_exchange_tab_icon)
                        layoutParams = layoutParams.apply {
                            width = binding.root.resources.getDimensionPixelSize(R.dimen.dp_24)
                            height = binding.root.resources.getDimensionPixelSize(R.dimen.dp_24)
                        }
                    }
                }
                BookDetailNewTabBadgeType.NONE -> {
                    binding.tabFlag.visibility = View.GONE
                    binding.imgTabLock.visibility = View.GONE
                }
            }
            updateProgress(position, selectedProgress, lottiePlayToken, shouldPlayLottie, onSelectionAnimationPlayed)
        }

        /**
         * Scale goes linearly from 15/16.5 ≈ 0.909 at progress 0 to 1 at progress 1, for example ≈
         * 0.955 at 0.5. Text is always set at 16.5sp and scaled down, so its layout width does not
         * change.
         */
        fun updateProgress(
            position: Int,
            selectedProgress: Float,
            lottiePlayToken: Int?,
            shouldPlayLottie: Boolean,
            onSelectionAnimationPlayed: (Int, Int?) -> Unit
        ) {
            val progress = selectedProgress.coerceIn(0f, 1f)
            val scale = TAB_NORMAL_TEXT_SCALE + (1f - TAB_NORMAL_TEXT_SCALE) * progress
            if (hasImage) {
                // Reloads through Glide on every call, including each animation frame.
                val activeUrl = if (progress >= 0.5f) selectedImageUrl else defaultImageUrl
                if (!activeUrl.isNullOrBlank()) {
                    binding.ivTabIcon.visibility = View.VISIBLE
                    binding.tvTab.visibility = View.INVISIBLE
                    binding.tvTab.text = ""
                    Glide.with(binding.ivTabIcon).load(activeUrl)
                        .apply(RequestOptions().downsample(DownsampleStrategy.AT_MOST))
                        .into(binding.ivTabIcon)
                    binding.ivTabIcon.scaleX = scale
                    binding.ivTabIcon.scaleY = scale
                } else {
                    binding.ivTabIcon.visibility = View.GONE
                    binding.tvTab.visibility = View.VISIBLE
                    binding.tvTab.text = tabTitle
                    binding.tvTab.scaleX = scale
                    binding.tvTab.scaleY = scale
                    binding.tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_SELECTED_TEXT_SIZE_SP)
                    binding.tvTab.typeface = bookDetailNewTabTypeface(binding.root.context)
                    binding.tvTab.setTextColor(
                        if (progress >= 0.5f) selectedColor else normalColor
                    )
                }
            } else {
                binding.tvTab.setTextColor(
                    if (progress >= 0.5f) selectedColor else normalColor
                )
                binding.tvTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_SELECTED_TEXT_SIZE_SP)
                binding.tvTab.typeface = bookDetailNewTabTypeface(binding.root.context)
                binding.tvTab.scaleX = scale
                binding.tvTab.scaleY = scale
            }
            val lottieView = binding.lottieView
            // Only full progress counts here, so tabs caught mid-scroll or mid-animation hide and
            // rewind the Lottie view.
            val isSelected = progress >= 1f
            lottieView.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            if (!isSelected) {
                lottieView.cancelAnimation()
                lottieView.progress = 0f
            } else if (lottiePlayToken != null && shouldPlayLottie) {
                if (lastPlayedSelectionAnimationVersion != lottiePlayToken) {
                    lottieView.cancelAnimation()
                    lottieView.progress = 0f
                    lottieView.playAnimation()
                    lastPlayedSelectionAnimationVersion = lottiePlayToken
                }
                onSelectionAnimationPlayed(position, lottiePlayToken)
            } else if (!lottieView.isAnimating) {
                lottieView.cancelAnimation()
                lottieView.progress = 1f
            }
        }

        fun recycle() {
            binding.lottieView.cancelAnimation()
            binding.lottieView.progress = 0f
            binding.lottieView.visibility = View.INVISIBLE
            lastPlayedSelectionAnimationVersion = -1
        }
    }

    companion object {
        /**
         * Payload keys that route notifications to the partial-bind path.
         */
        private const val PAYLOAD_PROGRESS = "book_detail_new_tab_progress"
        private const val PAYLOAD_LOTTIE = "book_detail_new_tab_lottie"
        private const val TAB_NORMAL_TEXT_SIZE_SP = 15f
        private const val TAB_SELECTED_TEXT_SIZE_SP = 16.5f
        /**
         * Equals 15 / 16.5 ≈ 0.909, the scale for an unselected tab.
         */
        private const val TAB_NORMAL_TEXT_SCALE = TAB_NORMAL_TEXT_SIZE_SP / TAB_SELECTED_TEXT_SIZE_SP
        private const val MAX_TAB_TITLE_CODE_POINTS = 8
        private const val TAB_TITLE_ELLIPSIS = "..."
        private const val TAB_ITEM_SPACING_DP = 24f
        private const val TAB_VIP_TAIL_WIDTH_DP = 4f
        private const val TAB_LOCK_TAIL_WIDTH_DP = 18f
        private const val TAB_EXCHANGE_TAIL_WIDTH_DP = 12f

        /**
         * Truncates by code points, so a surrogate pair is never split. Example: a 10-code-point
         * title becomes its first 8 code points plus "..."; exactly 8 is returned unchanged.
         */
        internal fun formatDisplayTabTitle(title: String): String {
            val codePointCount = title.codePointCount(0, title.length)
            if (codePointCount <= MAX_TAB_TITLE_CODE_POINTS) return title
            val endIndex = title.offsetByCodePoints(0, MAX_TAB_TITLE_CODE_POINTS)
            return title.substring(0, endIndex) + TAB_TITLE_ELLIPSIS
        }

        /**
         * Falls back to the system medium sans-serif when the font resource resolves to null.
         */
        private fun bookDetailNewTabTypeface(context: Context) =
            ResourcesCompat.getFont(context, R.font.alimama_shu_hei_ti_bold)
                ?: Typeface.create("sans-serif-medium", Typeface.NORMAL)

        /**
         * 12sp for the VIP and SVIP display styles, 10sp for any other style or null.
         */
        private fun bookDetailNewTabBadgeTextSizeSp(displayStyle: String?): Float {
            return if (displayStyle == CardType.VIP.type || displayStyle == CardType.SVIP.type) 12f else 10f
        }

        /**
         * A null style uses the same text colour as VIP; any other style uses white.
         */
        private fun bookDetailNewTabBadgeTextColor(displayStyle: String?): Int {
            return when (displayStyle) {
                null, CardType.VIP.type -> R.color.colorFF724117
                else -> R.color.white
            }
        }

        /**
         * cornerRadii pairs run top-left, top-right, bottom-right, bottom-left, so three corners
         * are 8dp and the bottom-left is 2dp, over a left-to-right gradient of the style's two
         * colours.
         */
        private fun bookDetailNewTabBadgeBackground(view: View, style: VipRightsUiStyle): GradientDrawable {
            val topRadius = view.dpToPx(8f)
            val cornerRadii = floatArrayOf(
                topRadius, topRadius,
                topRadius, topRadius,
                topRadius, topRadius,
                view.dpToPx(2f), view.dpToPx(2f)
            )
            return GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(
                    view.context.getColor(style.startColor),
                    view.context.getColor(style.endColor)
                )
            ).apply {
                this.cornerRadii = cornerRadii
            }
        }

        /**
         * Multiplies by display density, for example 8dp at density 3 gives 24px.
         */
        private fun View.dpToPx(value: Float): Float = value * resources.displayMetrics.density
    }
}
