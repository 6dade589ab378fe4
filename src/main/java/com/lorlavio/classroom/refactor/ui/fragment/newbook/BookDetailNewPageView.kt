/*
 * An abstract page for a book-detail screen that subclasses bind to a state holder of type T. It
 * remembers each list's scroll position by stable item id and shows a floating "last study" button
 * when the target row is out of view, choosing one of two icons depending on whether the row lies
 * above or below. It also overlays a purchase/permission bar at the bottom. bind must come first,
 * because updateTopInset, hasPermissionMainData and the background helpers read holder without
 * checking it. Subclasses react through the applyTopInset, applyBottomInset and
 * applyPermissionBarVisible hooks; while the bar is shown, the bottom hook receives the bar area
 * height instead of the system inset.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.databinding.ViewBookDetailNewPermissionBarBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewMapper
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewPageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewTabBadgeType
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem

import net.center.blurview.ShapeBlurView

/**
 * Both callbacks default to no-ops, so a page can be built without click handling; the permission
 * callback is shared by every clickable part of the bar.
 */
abstract class BookDetailNewPageView<T : BookDetailNewPageStateHolder>(
    context: Context,
    private val itemClick: (BookDetailNewUiItem) -> Unit = {},
    private val onPermissionClick: () -> Unit = {}
) : FrameLayout(context) {
    private companion object {
        /**
         * The bar is 72dp high and sits 30dp above the bottom of this 122dp area, which leaves 122
         * - 72 - 30 = 20dp of fading gradient above it.
         */
        const val PERMISSION_BOTTOM_AREA_HEIGHT_DP = 122f
        const val PERMISSION_VIEW_HEIGHT_DP = 72f
        const val PERMISSION_HORIZONTAL_MARGIN_DP = 16f
        const val PERMISSION_BOTTOM_MARGIN_DP = 30f
        /**
         * Matching the bar's bottom margin puts the last-study button at the same 30dp height
         * whether or not the bar is present.
         */
        const val LAST_STUDY_BOTTOM_MARGIN_DP = PERMISSION_BOTTOM_MARGIN_DP
        const val PERMISSION_CORNER_RADIUS_DP = 16f
    }

    // Assigned only in bind; reading it earlier throws, which is why dispose and
    // refreshPermissionArea test isInitialized first.
    protected lateinit var holder: T

    // Keeps the raw system inset so it can be restored after the permission bar hides; while the
    // bar shows, this value is stored but not applied.
    private var bottomSystemInsetPx = 0
    // May stay null; it is passed to the mapper as-is, and bindPermissionView falls back to
    // default texts when it is null.
    private var currentBuyStatusInfo: BuySectionStatusData? = null
    // Written only by refreshPermissionArea, so subclasses read it but cannot change it.
    protected var isPermissionAreaVisible = false
        private set

    // Created together with permissionBinding by ensurePermissionOverlay the first time the bar
    // must show; both stay null until then.
    private var bottomBgView: FrameLayout? = null
    private var permissionBinding: ViewBookDetailNewPermissionBarBinding? = null
    // Keyed by list so each RecyclerView has at most one scroll-saving listener from this page;
    // dispose detaches and clears them all.
    private val scrollMemoryListeners =
        mutableMapOf<RecyclerView, RecyclerView.OnScrollListener>()

    // Routes clicks through onItemClicked rather than calling itemClick directly, so a subclass
    // override also applies to this adapter.
    protected val contentAdapter = BookDetailNewTextAdapter { onItemClicked(it) }


    // Calls refreshPermissionArea right away, so a buy status delivered before bind takes effect
    // now; overrides must call super before touching holder.
    open fun bind(lifecycleOwner: LifecycleOwner, stateHolder: T) {
        holder = stateHolder
        refreshPermissionArea()
    }

    // Only the items, loading and emptyText observers are removed, and only if bind ran; scroll
    // listeners are detached in either case.
    open fun dispose(lifecycleOwner: LifecycleOwner) {
        if (::holder.isInitialized) {
            holder.items.removeObservers(lifecycleOwner)
            holder.loading.removeObservers(lifecycleOwner)
            holder.emptyText.removeObservers(lifecycleOwner)
        }
        scrollMemoryListeners.forEach { (recyclerView, listener) ->
            recyclerView.removeOnScrollListener(listener)
        }
        scrollMemoryListeners.clear()
    }

    // Stores the inset on the holder as well as passing it to the hook; with no bind beforehand
    // this throws.
    open fun updateTopInset(topInset: Int) {
        holder.topInsetPx = topInset
        applyTopInset(topInset)
    }

    // The stored value reaches applyBottomInset only while the permission bar is hidden; otherwise
    // the bar area height wins.
    open fun updateBottomInset(bottomInset: Int) {
        bottomSystemInsetPx = bottomInset
        applyEffectiveBottomInset()
    }

    fun updatePermissionState(info: BuySectionStatusData?) {
        currentBuyStatusInfo = info
        refreshPermissionArea()
    }

    // Default rule: the bar needs at least one item, and a null items value counts as empty;
    // subclasses with other main data override this.
    protected open fun hasPermissionMainData(): Boolean {
        return holder.items.value.orEmpty().isNotEmpty()
    }

    protected open fun onItemClicked(item: BookDetailNewUiItem) {
        itemClick(item)
    }

    protected fun applyBackground(view: View) {
        // Vertical gradient from the holder's start colour at the top to its end colour at the
        // bottom.
        view.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(holder.background.gradientStart, holder.background.gradientEnd)
        )
    }

    protected fun applyBackgroundImage(view: ImageView) {
        val imageRes = holder.background.imageRes
        // Hides the view and clears its drawable when no image is set, so no image from an earlier
        // bind is left showing.
        view.isVisible = imageRes != null
        if (imageRes != null) {
            view.setImageResource(imageRes)
        } else {
            view.setImageDrawable(null)
        }
    }

    protected fun applyResourceBlur(view: ShapeBlurView) {
        // When the holder has no overlay colour the view is left untouched, keeping whatever it
        // showed before.
        val resourceBlurColor = holder.background.blurOverlayColor ?: return
        view.setBackgroundColor(resourceBlurColor)
        // The first two corner values are 16dp and the last two are 0, with an 8dp blur radius;
        // applyPointBlur uses the same settings.
        view.refreshView(
            ShapeBlurView.build(context)
                .setBlurMode(0)
                .setOverlayColor(resourceBlurColor)
                .setCornerRadius(16f.dp2px().toFloat(), 16f.dp2px().toFloat(), 0f, 0f)
                .setBlurRadius(8f.dp2px().toFloat())
        )
    }

    protected fun applyPointBlur(view: ShapeBlurView) {
        // Same blur setup as applyResourceBlur, but with a fixed overlay colour instead of one
        // taken from the holder.
        val overlayColor = Color.parseColor("#EDFCF1")
        view.setBackgroundColor(overlayColor)
        view.refreshView(
            ShapeBlurView.build(context)
                .setBlurMode(0)
                .setOverlayColor(overlayColor)
                .setCornerRadius(16f.dp2px().toFloat(), 16f.dp2px().toFloat(), 0f, 0f)
                .setBlurRadius(8f.dp2px().toFloat())
        )
    }

    protected fun RecyclerView.installScrollMemory(stateHolder: BookDetailNewPageStateHolder) {
        // Detaching the earlier listener before adding the new one keeps a list from being saved
        // by two listeners after a repeat call.
        scrollMemoryListeners.remove(this)?.let { oldListener ->
            this.removeOnScrollListener(oldListener)
        }
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Lists with a non-linear layout manager are not saved.
                val layoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                if (firstVisiblePosition == RecyclerView.NO_POSITION) return

                // The child at index 0 is taken as the view at firstVisiblePosition; its top is,
                // for example, -40 when 40px of it has scrolled past the top edge.
                val anchorView = recyclerView.getChildAt(0) ?: return
                val sectionOffset = anchorView.top
                // Saving the row's stable id lets restoreScroll find the same row after positions
                // shift; adapters not listed here save no id.
                val anchorStableId = when (val adapter = this@installScrollMemory.adapter) {
                    is BookDetailNewTextAdapter -> adapter.currentList.getOrNull(firstVisiblePosition)?.stableId
                    is BookDetailNewResourceContentAdapter -> adapter.currentList.getOrNull(firstVisiblePosition)?.stableId
                    is BookDetailNewPointContentAdapter -> adapter.getCurrentList().getOrNull(firstVisiblePosition)?.stableId
                    is BookDetailNewAudioVideoAdapter -> adapter.currentList.getOrNull(firstVisiblePosition)?.stableId
                    else -> null
                }
                // Runs on every onScrolled callback, including layout-driven calls with dx and dy
                // both 0, so the holder always has the latest position.
                stateHolder.saveScroll(
                    position = firstVisiblePosition,
                    offset = sectionOffset,
                    anchorId = anchorStableId,
                    anchorTop = anchorView.top
                )
            }
        }
        this.addOnScrollListener(listener)
        scrollMemoryListeners[this] = listener
    }

    protected fun RecyclerView.restoreScroll(stateHolder: BookDetailNewPageStateHolder) {
        // Deferred with post so it runs after messages already queued on the view rather than
        // inside the caller.
        this.post {
            val layoutManager = this.layoutManager as? LinearLayoutManager ?: return@post
            // Prefers the saved anchor id: if two rows were inserted above a row saved at position
            // 5, the search finds it at 7.
            stateHolder.stableAnchorId?.let { stableId ->
                val anchorPosition = when (val adapter = this.adapter) {
                    is BookDetailNewTextAdapter -> adapter.currentList.indexOfFirst { it.stableId == stableId }
                    is BookDetailNewResourceContentAdapter -> adapter.currentList.indexOfFirst { it.stableId == stableId }
                    is BookDetailNewPointContentAdapter -> adapter.getCurrentList().indexOfFirst { it.stableId == stableId }
                    is BookDetailNewAudioVideoAdapter -> adapter.currentList.indexOfFirst { it.stableId == stableId }
                    else -> RecyclerView.NO_POSITION
                }
                // indexOfFirst returns -1 when the id is gone, and unknown adapters give
                // NO_POSITION; both fall through to the saved position and offset.
                if (anchorPosition >= 0) {
                    layoutManager.scrollToPositionWithOffset(anchorPosition, stateHolder.anchorOffsetTop)
                    return@post
                }
            }
            layoutManager.scrollToPositionWithOffset(
                stateHolder.firstVisiblePosition,
                stateHolder.firstVisibleOffset
            )
        }
    }

    // These hooks do nothing by default; subclasses override only the ones whose layout depends on
    // them.
    protected open fun applyTopInset(topInset: Int) = Unit

    protected open fun applyBottomInset(bottomInset: Int) = Unit

    protected open fun applyPermissionBarVisible(permissionBarVisible: Boolean) = Unit

    // Despite the parameter name, this sets any target's height; it skips reassigning layoutParams
    // when the height is unchanged, which avoids a needless relayout.
    protected fun updateInsetHeight(target: View, topInset: Int) {
        val layoutParams = target.layoutParams
        if (layoutParams.height == topInset) return
        layoutParams.height = topInset
        target.layoutParams = layoutParams
    }

    // With the bar visible, the margin is the full 122dp area so the button clears the bar and its
    // fade; otherwise it is 30dp. The cast throws if the button's params are not margin params.
    protected fun updateLastStudyButtonBottomMargin(
        button: View,
        permissionBarVisible: Boolean
    ) {
        val bottomMargin = if (permissionBarVisible) {
            PERMISSION_BOTTOM_AREA_HEIGHT_DP.dp2px()
        } else {
            LAST_STUDY_BOTTOM_MARGIN_DP.dp2px()
        }
        val layoutParams = button.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomMargin
        button.layoutParams = layoutParams
    }

    protected fun updateFloatingLastStudyButton(
        recyclerView: RecyclerView,
        button: TextView,
        targetIndex: Int,
        targetLabelProvider: (View) -> View?
    ) {
        // With no target, or when the content is no taller than the list and nothing can scroll,
        // the button stays hidden.
        if (targetIndex < 0 || recyclerView.computeVerticalScrollRange() <= recyclerView.height) {
            button.isVisible = false
            return
        }

        val layoutManager =
            recyclerView.layoutManager as? LinearLayoutManager ?: run {
                button.isVisible = false
                return
            }
        val targetRelation = lastStudyTargetRelation(
            recyclerView = recyclerView,
            layoutManager = layoutManager,
            targetIndex = targetIndex,
            targetLabelProvider = targetLabelProvider
        )
        // Shown only when the target is not fully in view; for ABOVE, the up icon is set at the
        // start side.
        button.isVisible = targetRelation != LastStudyTargetRelation.VISIBLE
        if (targetRelation != LastStudyTargetRelation.VISIBLE) {
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (targetRelation == LastStudyTargetRelation.ABOVE) {
                    R.drawable.bg_book_detail_new_last_study_icon_up
                } else {
                    R.drawable.bg_book_detail_new_last_study_icon
                },
                0,
                0,
                0
            )
        }
    }

    // Decides in three steps: by adapter position, then by whether a view exists and is shown,
    // then by comparing on-screen bounds.
    private fun lastStudyTargetRelation(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        targetIndex: Int,
        targetLabelProvider: (View) -> View?
    ): LastStudyTargetRelation {
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // With no visible rows, the target is treated as below.
        if (firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION) {
            return LastStudyTargetRelation.BELOW
        }
        if (targetIndex < firstVisiblePosition) return LastStudyTargetRelation.ABOVE
        if (targetIndex > lastVisiblePosition) return LastStudyTargetRelation.BELOW

        // A target that is in range but has no laid-out view counts as visible, which hides the
        // button.
        val targetRoot = layoutManager.findViewByPosition(targetIndex) ?: return LastStudyTargetRelation.VISIBLE
        // The provider can narrow the check to a label inside the row, so a row that shows while
        // its label is clipped still counts as out of view.
        val target = targetLabelProvider(targetRoot) ?: targetRoot
        // A hidden label counts as visible, so the button does not appear for it.
        if (!target.isShown) return LastStudyTargetRelation.VISIBLE

        val recyclerBounds = Rect()
        if (!recyclerView.getGlobalVisibleRect(recyclerBounds)) return LastStudyTargetRelation.VISIBLE
        val targetBounds = globalBounds(target)
        // Visible only if fully contained. With the list from 100 to 900, a label from 880 to 940
        // is BELOW, and one from 40 to 90 is ABOVE because 90 <= 100.
        if (recyclerBounds.contains(targetBounds)) return LastStudyTargetRelation.VISIBLE
        return if (targetBounds.bottom <= recyclerBounds.top) {
            LastStudyTargetRelation.ABOVE
        } else {
            LastStudyTargetRelation.BELOW
        }
    }

    // Uses the view's full width and height from its on-screen origin, ignoring any clipping by
    // parents.
    private fun globalBounds(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(
            location[0],
            location[1],
            location[0] + view.width,
            location[1] + view.height
        )
    }

    // A no-op before bind. The bar shows only outside channel review, with a status other than
    // NOT_SHOW, a tab badge other than NONE, and main data present.
    protected fun refreshPermissionArea() {
        if (!::holder.isInitialized) return
        // Mapping NOT_SHOW to null lets one null check cover both "no status" and "do not show".
        val showBuyStatus = with(BookDetailNewMapper) { currentBuyStatusInfo.showBuyStatus() }
            .takeUnless { it == ShowBuyStatus.NOT_SHOW }
        val shouldShowPermission =
            !ConfigHelper.channelReview &&
                showBuyStatus != null &&
                holder.tab.badgeType != BookDetailNewTabBadgeType.NONE &&
                hasPermissionMainData()
        isPermissionAreaVisible = shouldShowPermission

        // The extra null test lets showBuyStatus be used as non-null; the overlay is built only on
        // first need and is then rebound on each refresh.
        if (shouldShowPermission && showBuyStatus != null) {
            ensurePermissionOverlay()
            bindPermissionView(showBuyStatus, currentBuyStatusInfo)
        }

        // Safe calls because the overlay may never have been created, in which case there is
        // nothing to hide.
        bottomBgView?.isVisible = shouldShowPermission
        permissionBinding?.rlTop?.isVisible = shouldShowPermission
        applyEffectiveBottomInset()
        // Raised on every refresh so views that subclasses add later do not cover the bar.
        bringPermissionOverlayToFront()
    }

    // For example, a 48px system inset is ignored and 122dp is applied while the bar shows; the
    // inset hook runs before the visibility hook.
    private fun applyEffectiveBottomInset() {
        val effectiveBottomInset = if (isPermissionAreaVisible) {
            PERMISSION_BOTTOM_AREA_HEIGHT_DP.dp2px()
        } else {
            bottomSystemInsetPx
        }
        applyBottomInset(effectiveBottomInset)
        applyPermissionBarVisible(isPermissionAreaVisible)
    }

    private fun ensurePermissionOverlay() {
        // Runs once; later calls return here since both fields are set together.
        if (bottomBgView != null && permissionBinding != null) return

        val frameLayout = FrameLayout(context).apply {
            background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor("#00FFFFFF"),
                    Color.parseColor("#FFFFFFFF")
                )
            )
            // The fade container neither takes clicks nor focus, so taps on its transparent part
            // are not consumed by it.
            isClickable = false
            isFocusable = false
            isVisible = false
        }
        val binding = ViewBookDetailNewPermissionBarBinding.inflate(
            LayoutInflater.from(context),
            frameLayout,
            false
        ).apply {
            // Starts hidden; refreshPermissionArea makes it visible together with the container.
            rlTop.isVisible = false
            rlTop.setOnClickListener { onPermissionClick() }
            csContent.setOnClickListener { onPermissionClick() }
            tvTopAction.setOnClickListener { onPermissionClick() }
        }

        // Bar of 72dp pinned to the bottom of the container, inset 16dp on each side and 30dp from
        // the bottom.
        frameLayout.addView(
            binding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                PERMISSION_VIEW_HEIGHT_DP.dp2px(),
                Gravity.BOTTOM
            ).apply {
                leftMargin = PERMISSION_HORIZONTAL_MARGIN_DP.dp2px()
                rightMargin = PERMISSION_HORIZONTAL_MARGIN_DP.dp2px()
                bottomMargin = PERMISSION_BOTTOM_MARGIN_DP.dp2px()
            }
        )
        // The 122dp container is pinned to the bottom of this page over the content.
        addView(
            frameLayout,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                PERMISSION_BOTTOM_AREA_HEIGHT_DP.dp2px(),
                Gravity.BOTTOM
            )
        )
        bottomBgView = frameLayout
        permissionBinding = binding
    }

    private fun bringPermissionOverlayToFront() {
        bottomBgView?.bringToFront()
    }

    private fun bindPermissionView(
        showBuyStatus: ShowBuyStatus,
        buyStatusInfo: BuySectionStatusData?
    ) {
        // Returns without effect until ensurePermissionOverlay has created the binding.
        val permissionBinding = permissionBinding ?: return
        val vipInfo = buyStatusInfo?.appUserVipRightsRemoteApiDTO
        // Falls back to "VIP" when there is no rights data or no display name; the member code
        // falls back to empty.
        val memberTypeName = vipInfo?.displayName ?: "VIP"
        val memberTypeCode = vipInfo?.memberCardCode.orEmpty()
        // Lowercased so the code matches "vip" or "svip" regardless of case.
        val normalizedMemberTypeCode = memberTypeCode.lowercase()
        val kTitle = "开通${memberTypeName}"
        val kContent = "畅享${memberTypeName}专属资源"

        // The button text always comes from the status. VIP_RIGHTS and RENEW_NOW pick a style by
        // member code, and any other code, including an empty one, gets the third style; the
        // remaining statuses share the first palette with fixed texts.
        val permissionUi = when (showBuyStatus) {
            ShowBuyStatus.RECEIVE_NOW -> PermissionUiConfig(
                title = "限时免费",
                desc = "可直接领取学习",
                action = showBuyStatus.buttonText,
                titleColor = "#724117",
                descColor = "#A55024",
                actionColor = "#FFFFFF",
                buttonBg = R.drawable.book_detail_permission1,
                gradientStart = "#FFFFEED9",
                gradientEnd = "#FFFBE2C2"
            )

            ShowBuyStatus.BUY_NOW -> PermissionUiConfig(
                title = "付费专享",
                desc = "快来解锁全部学习资源吧",
                action = showBuyStatus.buttonText,
                titleColor = "#724117",
                descColor = "#A55024",
                actionColor = "#FFFFFF",
                buttonBg = R.drawable.book_detail_permission1,
                gradientStart = "#FFFFEED9",
                gradientEnd = "#FFFBE2C2"
            )

            ShowBuyStatus.VIP_RIGHTS,
            ShowBuyStatus.RENEW_NOW -> when (normalizedMemberTypeCode) {
                "vip" -> PermissionUiConfig(
                    title = kTitle,
                    desc = kContent,
                    action = showBuyStatus.buttonText,
                    titleColor = "#724117",
                    descColor = "#A55024",
                    actionColor = "#FFFFFF",
                    buttonBg = R.drawable.book_detail_permission1,
                    gradientStart = "#FFFFEED9",
                    gradientEnd = "#FFFBE2C2"
                )

                "svip" -> PermissionUiConfig(
                    title = kTitle,
                    desc = kContent,
                    action = showBuyStatus.buttonText,
                    titleColor = "#FFFFFF",
                    descColor = "#FFFFFF",
                    actionColor = "#FFFFFF",
                    buttonBg = R.drawable.book_detail_permission2,
                    gradientStart = "#FF9275FF",
                    gradientEnd = "#FF82B1FF"
                )

                else -> PermissionUiConfig(
                    title = kTitle,
                    desc = kContent,
                    action = showBuyStatus.buttonText,
                    titleColor = "#FFFFFF",
                    descColor = "#FFFFFF",
                    actionColor = "#37AEFF",
                    buttonBg = R.drawable.book_detail_permission3,
                    gradientStart = "#FF00E7B5",
                    gradientEnd = "#FF37AEFF"
                )
            }

            ShowBuyStatus.EXCHANGE_NOW -> PermissionUiConfig(
                title = "解锁专享内容",
                desc = "快来解锁全部学习资源吧！",
                action = showBuyStatus.buttonText,
                titleColor = "#724117",
                descColor = "#A55024",
                actionColor = "#FFFFFF",
                buttonBg = R.drawable.book_detail_permission1,
                gradientStart = "#FFFFEED9",
                gradientEnd = "#FFFBE2C2"
            )

            // Already filtered out by refreshPermissionArea, but the when must cover every status.
            ShowBuyStatus.NOT_SHOW -> return
        }

        // All colours are parsed from the hex strings in the chosen config on each bind.
        permissionBinding.tvTopTitle.text = permissionUi.title
        permissionBinding.tvTopContent.text = permissionUi.desc
        permissionBinding.tvTopAction.text = permissionUi.action
        permissionBinding.tvTopTitle.setTextColor(Color.parseColor(permissionUi.titleColor))
        permissionBinding.tvTopContent.setTextColor(Color.parseColor(permissionUi.descColor))
        permissionBinding.tvTopAction.setTextColor(Color.parseColor(permissionUi.actionColor))
        permissionBinding.tvTopAction.setBackgroundResource(permissionUi.buttonBg)
        // Builds a new left-to-right gradient with 16dp corners each time, so the previous style's
        // colours never carry over.
        permissionBinding.csContent.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(
                Color.parseColor(permissionUi.gradientStart),
                Color.parseColor(permissionUi.gradientEnd)
            )
        ).apply {
            cornerRadius = PERMISSION_CORNER_RADIUS_DP.dp2px().toFloat()
        }
    }

    // ABOVE and BELOW select the button's icon, and VISIBLE hides the button.
    private enum class LastStudyTargetRelation {
        ABOVE,
        VISIBLE,
        BELOW
    }

    // Colours are kept as hex strings and parsed only when bound.
    private data class PermissionUiConfig(
        val title: String,
        val desc: String,
        val action: String,
        val titleColor: String,
        val descColor: String,
        val actionColor: String,
        @DrawableRes val buttonBg: Int,
        val gradientStart: String,
        val gradientEnd: String
    )
}
