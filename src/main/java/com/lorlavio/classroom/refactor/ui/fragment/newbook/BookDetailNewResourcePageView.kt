/*
 * Shows a book's resource page as a vertical list, with an empty-state layout and a floating
 * button that jumps to the item marked as last studied. bind sets up the background, adapter and a
 * scroll listener, then observes the state holder's items. Each emission switches between the list
 * and the empty layout and submits the list. Only after the diff is committed does it restore the
 * saved scroll and re-check the last-study button. The scroll listener is kept in a field so a
 * repeated bind, or dispose, can detach it first.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ViewBookDetailNewResourcePageBinding
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewResourcePageStateHolder
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewUiItem

class BookDetailNewResourcePageView(
    context: Context,
    itemClick: (BookDetailNewUiItem) -> Unit,
    onPermissionClick: () -> Unit
) : BookDetailNewPageView<BookDetailNewResourcePageStateHolder>(context, itemClick, onPermissionClick) {

    private val binding = ViewBookDetailNewResourcePageBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Row clicks go through the base class's onItemClicked rather than straight to itemClick.
     */
    private val resourceAdapter = BookDetailNewResourceContentAdapter { onItemClicked(it) }
    /**
     * The layout's own bottom padding is read once at construction. applyBottomInset rebuilds the
     * padding from this value, so repeated inset calls do not stack on top of earlier ones.
     */
    private val baseContentBottomPadding = binding.rvContent.paddingBottom
    private var contentScrollListener: RecyclerView.OnScrollListener? = null

    override fun bind(lifecycleOwner: LifecycleOwner, stateHolder: BookDetailNewResourcePageStateHolder) {
        super.bind(lifecycleOwner, stateHolder)
        applyBackground(binding.vBg)
        applyBackgroundImage(binding.ivBgImage)
        applyResourceBlur(binding.blurView)
        resourceAdapter.updateHorizontalMarginDp(15)
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = resourceAdapter
        (binding.rvContent.itemAnimator as? SimpleItemAnimator)
            ?.supportsChangeAnimations = false
        // Dropping the animator entirely makes list updates appear at once, including moves and
        // removals, not just change animations.
        binding.rvContent.itemAnimator = null
        binding.rvContent.installScrollMemory(stateHolder)
        // A second bind on the same view would otherwise leave the old listener attached, so each
        // scroll would update the button twice.
        contentScrollListener?.let(binding.rvContent::removeOnScrollListener)
        contentScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateLastStudyButton()
            }
        }.also(binding.rvContent::addOnScrollListener)
        binding.tvLastStudy.setOnClickListener { scrollToLastStudy() }

        stateHolder.items.observe(lifecycleOwner) { items ->
            val isEmpty = items.isResourceEmptyState()
            binding.rvContent.isInvisible = isEmpty
            binding.layoutEmpty.isVisible = isEmpty
            // The button stays hidden until the new list is committed, because its position is
            // worked out from the adapter's current list, not from the incoming items.
            binding.tvLastStudy.isVisible = false
            refreshPermissionArea()
            // The commit callback runs only after the adapter's currentList holds the new items,
            // so scroll restore and the button lookup see the right positions. An empty state
            // submits an empty list, so no placeholder row is bound.
            resourceAdapter.submitList(if (isEmpty) emptyList() else items) {
                if (!isEmpty) {
                    binding.rvContent.restoreScroll(stateHolder)
                    updateLastStudyButton()
                }
            }
        }
        updateTopInset(stateHolder.topInsetPx)
    }

    override fun dispose(lifecycleOwner: LifecycleOwner) {
        contentScrollListener?.let(binding.rvContent::removeOnScrollListener)
        contentScrollListener = null
        super.dispose(lifecycleOwner)
    }

    override fun applyTopInset(topInset: Int) {
        updateInsetHeight(binding.vTopInset, topInset)
    }

    override fun applyBottomInset(bottomInset: Int) {
        // With a base padding of 20 and an inset of 48, the bottom padding becomes 68 with no
        // permission area and 48 when the permission area is visible.
        binding.rvContent.setPadding(
            binding.rvContent.paddingLeft,
            binding.rvContent.paddingTop,
            binding.rvContent.paddingRight,
            bottomInset + if (isPermissionAreaVisible) 0 else baseContentBottomPadding
        )
    }

    override fun applyPermissionBarVisible(permissionBarVisible: Boolean) {
        updateLastStudyButtonBottomMargin(binding.tvLastStudy, permissionBarVisible)
    }

    override fun hasPermissionMainData(): Boolean {
        return holder.sourceTree.isNotEmpty()
    }

    /**
     * [Context]: the list holds the pure empty state.
     * [Code Flow]: detect only a single dedicated empty placeholder item.
     */
    private fun List<BookDetailNewUiItem>.isResourceEmptyState(): Boolean {
        // A list of just [Empty] counts as empty, while [Empty, Content] or an empty list does
        // not.
        return size == 1 && firstOrNull() is BookDetailNewUiItem.Empty
    }

    private fun updateLastStudyButton() {
        // Both headers and content rows can carry the lastStudy flag, and the first match wins;
        // indexOfFirst gives -1 when no item is flagged.
        val target = resourceAdapter.currentList.indexOfFirst {
            when (it) {
                is BookDetailNewUiItem.ResourceSectionHeader -> it.lastStudy
                is BookDetailNewUiItem.Content -> it.lastStudy
                else -> false
            }
        }
        updateFloatingLastStudyButton(binding.rvContent, binding.tvLastStudy, target) { root ->
            root.findViewById(R.id.tv_last_study)
        }
    }

    private fun scrollToLastStudy() {
        val position = resourceAdapter.currentList.indexOfFirst {
            when (it) {
                is BookDetailNewUiItem.ResourceSectionHeader -> it.lastStudy
                is BookDetailNewUiItem.Content -> it.lastStudy
                else -> false
            }
        }
        // With no flagged item there is nowhere to go. Otherwise an offset of 0 puts that row at
        // the top of the list.
        if (position < 0) return
        (binding.rvContent.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }
}
