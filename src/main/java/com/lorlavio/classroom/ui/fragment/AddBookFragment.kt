/*
 * Shows a list of books passed in as a JSON navigation argument and lets the user toggle each
 * one's selection before adding the chosen ones. initView decodes the argument into bookList,
 * loads it into the recycler adapter as one page, and gives each item a click handler that flips
 * isSelect on the matching bookList entry and refreshes the add button. bindListener collects the
 * selected items back from the adapter and sends their ids to the view model. initObserver
 * responds to a successful add by posting a shelf update event and navigating back.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.IsbnBarCodeData
import com.lorlavio.classroom.databinding.FragmentAddBookBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setBtnEnabled
import com.lorlavio.classroom.ui.dslitem.AddBookDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import java.lang.reflect.Type

class AddBookFragment : BaseFragment<FragmentAddBookBinding>() {
    private val viewModel: BookResourcesViewModel by viewModels()
    private val args: AddBookFragmentArgs by navArgs()
    /**
     * Replaced wholesale by the decoded list in initView; the item click handlers index into it,
     * so its order must match the adapter's item order.
     */
    var bookList: ArrayList<IsbnBarCodeData> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        applyBottomNavigationInset()
        // With a null or empty argument the list stays empty, the adapter is never filled, and the
        // add button's enabled state is left as the layout defines it.
        if (args.bookListStr?.isNotEmpty() == true) {
            bookList.clear()
            // The TypeToken keeps the generic element type past erasure, so Gson builds
            // IsbnBarCodeData objects instead of generic maps.
            val token: Type = object : TypeToken<ArrayList<IsbnBarCodeData?>?>() {}.type
            bookList = Gson().fromJson(args.bookListStr, token)
            // Books that arrive already selected enable the add button straight away.
            binding.tvAdd.setBtnEnabled(bookList.any { it.isSelect })
            val rvBook = binding.rvBook
            if (rvBook.pageIndex == 1) {
                rvBook.dslAdapter.clearItems()
                rvBook.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            // All books are shown on a single page
            rvBook.dslAdapter.updateData {
                // With pageIndex 1 this is (1 - 1) * MAX = 0, and with pageSize MAX the whole list
                // falls into that single page.
                updatePage = (rvBook.pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = bookList
                // The handler toggles bookList[index], which is the list handed to the adapter as
                // updateDataList, so the selection read back in bindListener reflects these
                // clicks.
                updateOrCreateItem = { oldItem, _, _ ->
                    updateOrCreateItemByClass(AddBookDslItem::class.java, oldItem) {
                        (this as AddBookDslItem).clickActionListener = { index ->
                            bookList[index].isSelect = !bookList[index].isSelect
                            binding.tvAdd.setBtnEnabled(bookList.any { it.isSelect })
                            binding.rvBook.dslAdapter.notifyDataChanged()
                        }
                    }
                }
            }
            // No real list reaches Int.MAX_VALUE items, so in practice this is true and the footer
            // shows the no-more state.
            rvBook.noLoadMore = bookList.size < Int.MAX_VALUE
            if (rvBook.noLoadMore) {
                rvBook.dslAdapter.toLoadNoMore()
            } else {
                rvBook.dslAdapter.toLoadMoreEnd()
            }
            if (rvBook.pageIndex == 1) {
                rvBook.scrollToPosition(0)
            }
        }
    }

    /**
     * Pads the list and lifts the button by the navigation bar height, since initImmersionBar
     * makes that bar transparent and it overlaps the content. Turning clipToPadding off lets rows
     * scroll under the padding.
     */
    private fun applyBottomNavigationInset() {
        val navHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        if (navHeight <= 0) return

        binding.rvBook.run {
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + navHeight)
        }

        (binding.tvAdd.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            bottomMargin += navHeight
            binding.tvAdd.layoutParams = this
        }
    }

    override fun bindListener() {
        binding.tvAdd.click {
            val selectedBooks =
                binding.rvBook.dslAdapter.getDataList(true)
                    .mapNotNull { it.itemData as? IsbnBarCodeData }
                    .filter { it.isSelect }
            // A book without an id is sent as 0.
            val bookIds = selectedBooks.map { it.id ?: 0 }
            viewModel.addBookData(bookIds)
        }
        binding.imgBack.click {
            findNavController().popBackStack()
        }
    }

    override fun initObserver() {
        // Only an explicit true reacts; false or null leaves the screen open.
        viewModel.addBookInfo.observe(this) {
            if (it == true) {
                ToastCustomer.show("添加成功")
                LiveEventBus.get<Any>("update_my_shelf").post("")
                findNavController().popBackStack()
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            transparentNavigationBar()
            init()
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAddBookBinding {
        // Inflates with the fragment's own layoutInflater and does not attach the view to the
        // container.
        return FragmentAddBookBinding.inflate(layoutInflater)
    }
}
