/*
 * Shows one full-size page per tab in a RecyclerView. Each tab key gets one cached
 * MyKnowledgePageView, built the first time that tab binds. Binding moves the view into whichever
 * container is binding, so a page outlives holder recycling. submit replaces the state holders and
 * drops cached views for removed tabs. clear releases every cached view. The five callbacks are
 * handed unchanged to each page view.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.data.BookDetailNewUserBuyProduct

class MyKnowledgePageAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val onRefresh: (tabKey: String) -> Unit,
    private val onLoadMore: (tabKey: String, nextPage: Int) -> Unit,
    private val onScrollChanged: (tabKey: String, firstVisiblePosition: Int, firstVisibleOffset: Int) -> Unit,
    private val onItemClick: (BookDetailNewUserBuyProduct) -> Unit
) : RecyclerView.Adapter<MyKnowledgePageAdapter.VH>() {

    /**
     * The holder is only an empty FrameLayout; the real page view is moved into it on each bind.
     */
    class VH(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    /**
     * List order defines adapter positions; getItemId and onBindViewHolder index it directly.
     */
    private val holders = mutableListOf<MyKnowledgePageStateHolder>()
    /**
     * Keyed by tab key, not position, so a tab keeps its view when tabs reorder.
     */
    private val pageViews = linkedMapOf<String, MyKnowledgePageView>()

    init {
        /**
         * Ids come from tab keys, so after notifyDataSetChanged a position whose tab is unchanged
         * keeps its item id.
         */
        setHasStableIds(true)
    }

    fun submit(list: List<MyKnowledgePageStateHolder>) {
        // Keys are taken before the list is replaced so the old and new tab order can be compared.
        val oldKeys = holders.map { it.tab.key }
        val newKeys = list.map { it.tab.key }
        holders.clear()
        holders.addAll(list)
        // Drop cached page views for tabs that no longer exist
        pageViews.keys.retainAll(newKeys.toSet())
        // A changed tab set needs a full rebind; otherwise only refresh the existing pages
        if (oldKeys != newKeys) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, holders.size)
        }
    }

    override fun getItemId(position: Int): Long {
        // Derived only from the key's hashCode, so the same tab yields the same id across every
        // submit.
        return holders[position].tab.key.hashCode().toLong()
    }

    override fun getItemCount(): Int = holders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return VH(container)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = holders[position]
        // Page views are cached per tab key and moved between containers
        val pageView = pageViews.getOrPut(item.tab.key) {
            MyKnowledgePageView(
                context = holder.container.context,
                lifecycleOwner = lifecycleOwner,
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                onScrollChanged = onScrollChanged,
                onItemClick = onItemClick
            )
        }
        pageView.bindHolder(item)
        (pageView.parent as? ViewGroup)?.removeView(pageView)
        holder.container.removeAllViews()
        holder.container.addView(
            pageView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onViewRecycled(holder: VH) {
        // Detaching here lets the cached page view be attached to another container on its next
        // bind.
        holder.container.removeAllViews()
        super.onViewRecycled(holder)
    }

    fun clear() {
        // Each cached view is released before the cache drops it.
        pageViews.values.forEach { it.release() }
        pageViews.clear()
        holders.clear()
        notifyDataSetChanged()
    }
}
