/*
 * Shows one page at a time of the products the user has bought, filtered by an optional product
 * type taken from the fragment arguments. The first load, and each page the refresh widget asks
 * for, go through fetchData to OrderViewModel. Results come back through the userBuyProductPage
 * observer, which replaces or appends adapter items, sets the load-more state and scrolls to the
 * top on the first page. Item clicks are passed to the parent fragment when it is a
 * MyKnowledgeServiceFragment.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.data.BookDetailNewUserBuyProduct
import com.lorlavio.classroom.databinding.FragmentMyKnowledgeListBinding
import com.lorlavio.classroom.ui.dslitem.BookDetailNewMyResourceProductDslItem
import com.lorlavio.classroom.viewmodel.OrderViewModel

class MyKnowledgeListFragment : BaseFragment<FragmentMyKnowledgeListBinding>() {

    private val viewModel by viewModels<OrderViewModel>()

    /**
     * Read from the arguments on every access; it is null when newInstance got a null type,
     * because the key is then never stored.
     */
    private val productType: String?
        get() = arguments?.getString(ARG_PRODUCT_TYPE)

    override fun initView(savedInstanceState: Bundle?) {
        // Status item the adapter shows with this message and image when it has no items.
        binding.refresh.recyclerView.dslAdapter.dslAdapterStatusItem =
            EmptyDataItem(
                "暂无数据",
                R.mipmap.ic_empty_kownledge
            )
    }

    override fun bindListener() {
        // The page number the refresh widget supplies is passed on unchanged.
        binding.refresh.setOnRefreshListener { _, page ->
            fetchData(page)
        }
    }

    override fun loadData() {
        // The first load always asks for page 1.
        fetchData(1)
    }

    private fun fetchData(page: Int) {
        viewModel.getUserBuyProductList(productType = productType, pageNum = page)
    }

    override fun initObserver() {
        viewModel.userBuyProductPage.observe(viewLifecycleOwner) { pageData ->
            val data = pageData?.data ?: emptyList<BookDetailNewUserBuyProduct>()
            binding.refresh.apply {
                // Captured before the refresh state is reset
                val isFirst = recyclerView.pageIndex == 1
                onFinishRefresh()
                if (hasRecyclerView) {
                    // On the first page the old items are cleared, so results from an earlier
                    // refresh do not remain.
                    if (recyclerView.pageIndex == 1 || isFirst) {
                        recyclerView.dslAdapter.clearItems()
                        recyclerView.dslAdapter.updateAllDataItem(
                            FilterParams(shakeDelay = 300L)
                        )
                    }
                    recyclerView.dslAdapter.updateData {
                        // Offset where the new page starts in the list: for page 3 it is (3 - 1) *
                        // 20 = 40, so items from index 40 on are updated or created.
                        updatePage = (recyclerView.pageIndex - 1) * PAGE_SIZE
                        pageSize = PAGE_SIZE
                        updateDataList = data
                        // Reuses the old item when it is already of this class and otherwise
                        // creates one; either way the click listener is set to this fragment's
                        // handler.
                        updateOrCreateItem = { oldItem, newItem, position ->
                            updateOrCreateItemByClass(
                                BookDetailNewMyResourceProductDslItem::class.java,
                                oldItem
                            ) {
                                clickActionListener = {
                                    handleItemClick(it)
                                }
                            }
                        }
                    }

                    // A short page counts as the last one: 12 items stop loading more, while
                    // exactly 20 items keep it on even if no more data follows.
                    recyclerView.noLoadMore = data.size < PAGE_SIZE
                    if (recyclerView.noLoadMore) {
                        recyclerView.dslAdapter.toLoadNoMore()
                    } else {
                        recyclerView.dslAdapter.toLoadMoreEnd()
                    }
                    if (recyclerView.pageIndex == 1 || isFirst) {
                        recyclerView.scrollToPosition(0)
                    }
                }
            }
        }
    }

    private fun handleItemClick(
        userBookDetailUserBuyProduct: BookDetailNewUserBuyProduct
    ) {
        (this.parentFragment as? MyKnowledgeServiceFragment)?.handleUserBuyProductClick(
            item = userBookDetailUserBuyProduct
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyKnowledgeListBinding =
        FragmentMyKnowledgeListBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    companion object {
        private const val ARG_PRODUCT_TYPE = "product_type"
        private const val PAGE_SIZE = 20

        fun newInstance(productType: String?): MyKnowledgeListFragment {
            val fragment = MyKnowledgeListFragment()
            val args = Bundle()
            // The key is stored only for a non-null type, so the productType getter returns null
            // otherwise.
            productType?.let { args.putString(ARG_PRODUCT_TYPE, it) }
            fragment.arguments = args
            return fragment
        }
    }
}
