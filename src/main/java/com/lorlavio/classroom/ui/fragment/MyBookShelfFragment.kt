/*
 * Shows the user's bookshelf: a horizontal strip of shelf books, a header with the selected book's
 * name, page count and description, a horizontal strip of that book's volumes, and a paged
 * three-column grid of related books. onResume starts both loads. The shelf list flows into
 * setShelfData, which marks the first book as selected and passes its volumes to upDateListData.
 * Selection is stored as the isSelect flag on the MyShelfBookInfo objects themselves, so the tap
 * handler and the delete handler both read it from there. A successful delete or an
 * "update_my_shelf" event reloads the shelf.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.data.MyShelfBookInfo
import com.lorlavio.classroom.data.ShelfBook
import com.lorlavio.classroom.databinding.FragmentMyBookShelfBinding
import com.lorlavio.classroom.popup.CommonDeletePop
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.ui.viewmodel.BookShelfViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import com.lorlavio.classroom.refactor.widget.XRefreshLayout
import com.lorlavio.classroom.ui.dslitem.CorrelationBookDslItem
import com.lorlavio.classroom.ui.dslitem.ShelfBookDslItem
import com.lorlavio.classroom.ui.dslitem.ShelfVolumeBookDslItem
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.validLogin
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

class MyBookShelfFragment : BaseFragment<FragmentMyBookShelfBinding>() {

    override val analyticsPageId: String
        get() = "bookshelf"

    /**
     * Supplies the shelf list, the delete call and the deleteMyShelfInfo result that initObserver
     * watches.
     */
    val viewModel by viewModels<BookResourcesViewModel>()

    private val bookShelfViewModel by viewModels<BookShelfViewModel>()
    private val bookDetailNewGrayRouter by viewModels<BookDetailNewGrayRouter>()
    /**
     * Built lazily, so the router is created on the first volume tap, when the view-model delegate
     * it wraps can be resolved.
     */
    val bookDetailNewEntryRouter by lazy {
        BookDetailNewEntryRouter(bookDetailNewGrayRouter)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvBook.dslAdapter.dslAdapterStatusItem = EmptyDataItem("", 0)
        // The volume strip's layout manager is set once here, while setShelfData applies the shelf
        // strip's layout manager on every call.
        binding.rvVolumeBook.applyLinearLayoutManager(RecyclerView.HORIZONTAL)
        binding.refreshCorrelationBook.recyclerView.isNestedScrollingEnabled = true
        binding.refreshCorrelationBook.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // Pull-to-refresh is off, so the first page of related books is requested from onResume
        // instead.
        binding.refreshCorrelationBook.setEnableRefresh(false)
        binding.refreshCorrelationBook.setEnableOverScrollBounce(false)
        binding.refreshCorrelationBook.setEnableOverScrollDrag(false)
    }

    override fun bindListener() {
        // Each callback passes the layout's page index to fetchCorrelationBookData, which starts a
        // new observation for that page.
        binding.refreshCorrelationBook.setOnRefreshListener { _, pageIndex ->
            fetchCorrelationBookData(pageIndex)
        }

        binding.imgBack.click {
            findNavController().popBackStack()
        }
        binding.tvAddBook.click {
            if (!validLogin()) return@click
            JumpUtils.jump(
                this@MyBookShelfFragment,
                R.id.myBookShelfFragment,
                MyBookShelfFragmentDirections.actionMyBookShelfFragmentToCameraFragment(1, null),
                false
            )
        }
        binding.imgDelete.click {
            // The first popup only warns; confirming it opens a second, explicit confirmation
            // popup.
            val deletePop: CommonDeletePop = CommonDeletePop(requireActivity(), "删除后将无法恢复学习进度", "删除", "",false)
            // The inner popup reuses the name deletePop. Its confirm handler collects the
            // adapter's MyShelfBookInfo items and deletes the first one flagged isSelect. If there
            // is no such item or no list, the handler sends 0 as the id.
            deletePop.confirmListener = {
                val deletePop = CommonPop(
                    requireActivity(),
                    "确认删除", "删除后，您将无法恢复该书的学习进度，您确认要删除吗?", "取消","确定",-1
                )
                deletePop.confirmListener = {
                    val dslItem =
                        binding.rvBook.dslAdapter.getDataList(true)?.map { it.itemData }?.filterIsInstance<MyShelfBookInfo>()
                    viewModel.deleteMyShelfBookData(
                        dslItem?.filter { it.isSelect }?.firstOrNull()?.booksId ?: 0
                    )
                }
                deletePop.showT(false, false, false, false, false, true)
            }
            // Only the warning popup is shown here; the confirmation popup is shown from inside
            // its confirm listener.
            deletePop.showT()
        }
        // Same login check and camera jump, with the same arguments, as tvAddBook.
        binding.csAddBook.click {
            if (!validLogin()) return@click
            JumpUtils.jump(
                this@MyBookShelfFragment,
                R.id.myBookShelfFragment,
                MyBookShelfFragmentDirections.actionMyBookShelfFragmentToCameraFragment(1, null),
                false
            )
        }
    }


    override fun initObserver() {
        // A null or false result is ignored; only true triggers a shelf reload.
        viewModel.deleteMyShelfInfo.observe(this) {
            it ?: return@observe
            if (it) {
                viewModel.getMyShelfBookData {
                    setShelfData(it)
                }
            }
        }
        // Any posted string triggers a reload; the payload is not read.
        LiveEventBus.get("update_my_shelf", String::class.java).observe(this) {
            LogUtils.e("cccccccccccccccccc")
            viewModel.getMyShelfBookData { setShelfData(it) }
        }
    }

    /**
     * A null list returns at once and leaves every view unchanged. An empty list shows llNoData
     * but still goes on to reset the shelf adapter and calls upDateListData with null.
     */
    fun setShelfData(it: List<MyShelfBookInfo>?) {
        it ?: return
        //我的书架书
        if (it.isListEmpty()) {
            binding.llNoData.makeVisible()
            binding.llBookContent.makeGone()
        } else {
            binding.llNoData.makeGone()
            binding.llBookContent.makeVisible()
            binding.tvBookName.text = it.first().bookName
            binding.tvBookCount.text = "共${it.first().contentsNum}页配套资源"
            setBookDescription(it.first().blurb)
        }
        val shelfRecyclerView = binding.rvBook
        shelfRecyclerView.applyLinearLayoutManager(RecyclerView.HORIZONTAL)
        if (!it.isListEmpty()) {
            // This mutates the data object in place. The item's isSelect flag is what the tap
            // handler clears later and what the delete handler searches for.
            it.first().isSelect = true
        }
        // On page 1 the old items are removed before the new list is applied, so a reload replaces
        // the strip rather than appending to it.
        if (shelfRecyclerView.pageIndex == 1) {
            shelfRecyclerView.dslAdapter.clearItems()
            shelfRecyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
        }

        //支持分页加载。
        shelfRecyclerView.dslAdapter.updateData {
            // With pageSize at Int.MAX_VALUE, page 1 gives updatePage 0, so the whole list is
            // treated as a single page.
            this.updatePage = (shelfRecyclerView.pageIndex - 1) * Int.MAX_VALUE
            this.pageSize = Int.MAX_VALUE
            this.updateDataList = it
            this.updateOrCreateItem = { oldItem, newData, newDataIndex -> //更新或者创建新的Item
                updateOrCreateItemByClass(ShelfBookDslItem::class.java, oldItem) {
                    // selectIndex indexes into the list captured by this call. Tapping index 2
                    // clears the flag on the previously selected book, sets it on it[2], redraws
                    // the strip, and refreshes the header and volume strip from it[2].
                    clickActionListener = { selectIndex ->
                        val dslItem0 =
                            it.filter { it.isSelect }.firstOrNull()
                        dslItem0?.isSelect = false
                        it[selectIndex].isSelect = true
                        binding.rvBook.dslAdapter.notifyDataChanged()
                        setBookDescription(it[selectIndex].blurb)
                        binding.tvBookName.text = it[selectIndex].bookName
                        binding.tvBookCount.text =
                            "共${it[selectIndex].contentsNum}页配套资源"
                        upDateListData(it[selectIndex].booksUserRankDTOList)
                    }
                }
            }
        }
        // This is true for any list shorter than Int.MAX_VALUE entries, so in practice the no-more
        // footer is shown.
        shelfRecyclerView.noLoadMore = it.size < Int.MAX_VALUE
        if (shelfRecyclerView.noLoadMore) {
            shelfRecyclerView.dslAdapter.toLoadNoMore()
        } else {
            shelfRecyclerView.dslAdapter.toLoadMoreEnd()
        }

        if (shelfRecyclerView.pageIndex == 1) {
            shelfRecyclerView.scrollToPosition(0)
        }
        //选中的书籍配套资源
        upDateListData(it.firstOrNull()?.booksUserRankDTOList)
    }

    /**
     * A null, empty or whitespace-only description hides both the description text and its scroll
     * container.
     */
    fun setBookDescription(it: String?) {
        if (!it.isNullOrBlank()) {
            binding.nest.makeVisible()
            binding.tvBookDescription.makeVisible()
            binding.tvBookDescription.text = it
        } else {
            binding.nest.makeGone()
            binding.tvBookDescription.makeGone()
        }
    }

    /**
     * Called at the end of setShelfData and again on every shelf tap, so each call rebuilds the
     * strip for the newly selected book.
     */
    fun upDateListData(list: List<ShelfBook>?) {
        val volumeRecyclerView = binding.rvVolumeBook
        if (volumeRecyclerView.pageIndex == 1) {
            volumeRecyclerView.dslAdapter.clearItems()
            volumeRecyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
        }
        //支持分页加载。
        volumeRecyclerView.dslAdapter.updateData {
            this.updatePage = (volumeRecyclerView.pageIndex - 1) * Int.MAX_VALUE
            this.pageSize = Int.MAX_VALUE
            this.updateDataList = list
            this.updateOrCreateItem = { oldItem, newData, newDataIndex -> //更新或者创建新的Item
                updateOrCreateItemByClass(ShelfVolumeBookDslItem::class.java, oldItem) {
                    // A null bookId or id becomes 0. The router decides the route and then calls
                    // back with bookData. Navigation sets detailRouteMode to OLD when the router
                    // left it null.
                    clickActionListener = { item ->
                        bookDetailNewEntryRouter.open(
                            this@MyBookShelfFragment,
                            BookResourceDetailData(
                                item.bookId ?: 0,
                                item.id.toString(),
                                item.id ?: 0,
                                "",
                                "",
                                "",
                                false,
                            )
                        ) { bookData ->
                            JumpUtils.jump(
                                this@MyBookShelfFragment,
                                R.id.myBookShelfFragment,
                                MyBookShelfFragmentDirections.actionMyBookShelfFragmentToBookResourceDetailFragment(
                                    bookData.copy(
                                        detailRouteMode = bookData.detailRouteMode
                                            ?: BookDetailNewRouteMode.OLD
                                    )
                                ),
                                false
                            )
                        }
                    }
                }
            }
        }
        // A null list counts as size 0, so it is treated as having no more pages.
        volumeRecyclerView.noLoadMore = (list?.size ?: 0) < Int.MAX_VALUE
        if (volumeRecyclerView.noLoadMore) {
            volumeRecyclerView.dslAdapter.toLoadNoMore()
        } else {
            volumeRecyclerView.dslAdapter.toLoadMoreEnd()
        }
        if (volumeRecyclerView.pageIndex == 1) {
            volumeRecyclerView.scrollToPosition(0)
        }
    }

    /**
     * Each call observes the LiveData returned for page i with the fragment as owner.
     * llCorrelation is hidden when that page's data is empty.
     */
    private fun fetchCorrelationBookData(i: Int) = bookShelfViewModel.correlationBook(i).observe(this){
        binding.llCorrelation.visible(!it.data.isListEmpty())
        //相关书籍
        val refreshLayout: XRefreshLayout = binding.refreshCorrelationBook
        // The three-column grid is applied on every emission, not only on the first.
        refreshLayout.recyclerView.applyGridLayoutManager(3)
        val correlationBookList = it.data
        // Ends the layout's refresh state before the items are applied.
        refreshLayout.onFinishRefresh()
        if (refreshLayout.hasRecyclerView){
            val recyclerView = refreshLayout.recyclerView
            if (recyclerView.pageIndex == 1) {
                recyclerView.dslAdapter.clearItems()
                recyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
            }
            //支持分页加载。
            recyclerView.dslAdapter.updateData {
                // Pages hold 20 items, so page 3 gives updatePage (3-1)*20 = 40.
                this.updatePage = (recyclerView.pageIndex - 1) * 20
                this.pageSize = 20
                this.updateDataList = correlationBookList
                this.updateOrCreateItem = { oldItem, newData, newDataIndex -> //更新或者创建新的Item
                    updateOrCreateItemByClass(CorrelationBookDslItem::class.java, oldItem) {
                    }
                }
            }
            // A short page marks the end: 12 items gives 12 < 20, so noLoadMore is set and the
            // no-more footer shows.
            recyclerView.noLoadMore = (correlationBookList?.size ?: 0) < 20
            if (recyclerView.noLoadMore) {
                recyclerView.dslAdapter.toLoadNoMore()
            } else {
                recyclerView.dslAdapter.toLoadMoreEnd()
            }

            if (recyclerView.pageIndex == 1) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Both requests run on every resume, so coming back from the camera or detail screen shows
     * current data.
     */
    override fun onResume() {
        super.onResume()
        fetchCorrelationBookData(1)
        viewModel.getMyShelfBookData {
            setShelfData(it)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyBookShelfBinding {
        // Inflates with the fragment's own layoutInflater and without the container, so the
        // binding's root is not attached here.
        return FragmentMyBookShelfBinding.inflate((layoutInflater))
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Switches the status bar to dark icons and text.
        ImmersionBar.with(this).statusBarDarkFont(true).init()

    }
}
