/*
 * Shows one tab's categories as a horizontal list and passes taps on to a listener. newInstance
 * stores the tab position in the arguments. initObserver watches data held by the activity-scoped
 * HomeDataCenterViewModel and picks the entry for that position. It turns that entry's DTO list
 * into CategoryModel items according to its homeEnum and gives them to the adapter built in
 * initView. A tap reads the CategoryModel at the tapped adapter index and sends its ids and
 * category through the DataCenterListener, which the host supplies with setListener.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlavio.classroom.adapter.DataCenterClassifyAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.CategoryModel
import com.lorlavio.classroom.data.DocumentLibraryHomeData
import com.lorlavio.classroom.data.HomeCategoryEnum
import com.lorlavio.classroom.databinding.FragmentDataCenterLayoutBinding
import com.lorlavio.classroom.viewmodel.HomeDataCenterViewModel

class DataCenterFragment : BaseFragment<FragmentDataCenterLayoutBinding>() {

    companion object {
        fun newInstance(position: Int,data: DocumentLibraryHomeData): DataCenterFragment {
            val bundle = Bundle()
            bundle.putInt("document_library_home_pos", position)
            bundle.putParcelable("document_library_home_data", data)
            return DataCenterFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * activityViewModels shares one instance with the host activity and its other fragments, so
     * every tab observes the same dataCenterData.
     */
    private val viewModel: HomeDataCenterViewModel by activityViewModels()
    /**
     * Reads back the position stored by newInstance. It is null only when the fragment has no
     * arguments, since getInt yields 0 when the key is absent.
     */
    private val position: Int? by lazy {
        arguments?.getInt("document_library_home_pos")
    }
    private var dataCenterClassifyAdapter: DataCenterClassifyAdapter? = null

    interface DataCenterListener {
        /**
         * Has an empty default body, so an implementer that does not override it ignores clicks.
         * Note the order: parentId first, then id, then homeEnum.
         */
        fun onItemClick(parentId:Int?,id:Int?,homeEnum: Int?) {}
    }

    private var dataCenterListener:DataCenterListener? = null

    override fun initImmersionBar() {}

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is built only while the fragment is attached to an activity. Otherwise it
        // stays null and the list shows nothing.
        dataCenterClassifyAdapter = activity?.let { DataCenterClassifyAdapter(it) }
        dataCenterClassifyAdapter?.apply {
            // Here position is the tapped adapter index, which shadows the fragment's position
            // property. If the index has no model, all three forwarded values are null.
            setOnItemClickListener { adapter, view, position ->
                val model = dataCenterClassifyAdapter?.data?.get(position)
                val itemId = model?.id
                val parentId = model?.parentId
                val category = model?.homeEnum
                // Clicks are dropped until setListener has supplied a callback.
                dataCenterListener?.onItemClick(parentId,itemId,category)
            }
        }
        binding.rvDataCenter.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = dataCenterClassifyAdapter
            setHasFixedSize(true)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentDataCenterLayoutBinding.inflate(layoutInflater)

    override fun loadData() = super.loadData()

    override fun initObserver() {
        super.initObserver()
        viewModel.dataCenterData.observe(this) {
            // This is the entry for this fragment's position. If there is none, data and category
            // are null, neither branch runs, and the adapter keeps its previous list.
            val data = it[position]
            val category = data?.homeEnum
            // Entries with saleMode 0 are left out of the list
            if(category == HomeCategoryEnum.RECOMMENDED.value || category == HomeCategoryEnum.GRADE.value) {
                val categoryList = (data?.documentLibraryAppCategoryDTOList?.filter { dto->
                    dto.saleMode != 0
                }?.map { itemData ->
                    CategoryModel(itemData.id,itemData.libraryCategoryName,itemData.icon,data.homeEnum,itemData.parentId)
                } ?: emptyList())
                // setList swaps in the whole new list, so each emission redraws the row from
                // scratch.
                dataCenterClassifyAdapter?.setList(categoryList)
            }else if(category == HomeCategoryEnum.BOOK_SUPPORT.value) {
                // Book-support items come from the page DTO list and use libraryName and cover.
                // Each item gets the fixed category 3 instead of the entry's homeEnum.
                val supportList = data?.documentLibraryAppPageDTOList?.filter {dto->
                    dto.saleMode != 0
                }?.map { itemData ->
                    CategoryModel(itemData.id,itemData.libraryName,itemData.cover,3,itemData.parentId)
                } ?:  emptyList()
                dataCenterClassifyAdapter?.setList(supportList)
            }

        }
    }

    fun setListener(callback: DataCenterListener) {
        dataCenterListener = callback
    }
}
