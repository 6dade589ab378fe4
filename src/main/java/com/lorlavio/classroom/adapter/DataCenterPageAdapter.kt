/*
 * Supplies one DataCenterFragment page per DocumentLibraryHomeData entry to a pager through
 * FragmentPagerAdapter, and also provides tab titles. Every fragment the pager instantiates gets
 * the shared dataCenterListener, which forwards item clicks to the onDataCenterItemClick
 * constructor callback. Later category data goes to the view model by index rather than into the
 * adapter's own list.
 */
package com.lorlavio.classroom.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.DocumentLibraryHomeData
import com.lorlavio.classroom.data.HomeCategoryEnum
import com.lorlavio.classroom.ui.fragment.DataCenterFragment
import com.lorlavio.classroom.viewmodel.HomeDataCenterViewModel

class DataCenterPageAdapter(fm: FragmentManager, private val dataCenters: List<DocumentLibraryHomeData>?,private val onDataCenterItemClick: (parentId:Int?, id:Int?, homeEnum:Int?) -> Unit,private val viewModel:HomeDataCenterViewModel) :
    FragmentPagerAdapter(fm) {

    /**
     * Created once and shared by all pages; it runs the interface's default onItemClick, then
     * forwards the three values unchanged.
     */
    private val dataCenterListener = object : DataCenterFragment.DataCenterListener {
        override fun onItemClick(parentId:Int?,id:Int?,homeEnum:Int?) {
            super.onItemClick(parentId, id,homeEnum)
            onDataCenterItemClick.invoke(parentId,id,homeEnum)

        }
    }

    /**
     * The position indexes dataCenters directly; getCount returns zero for a null list, so the
     * pager has no page to request in that case.
     */
    override fun getItem(position: Int): Fragment {
        // 提供 tabPosition 和当前位置的 DocumentLibraryHomeData 参数
        return DataCenterFragment.newInstance(position,dataCenters!![position] )
    }

    override fun getCount(): Int {
        return dataCenters?.size ?: 0
    }


    // 根据位置获取标题
    fun getTitle(position: Int): String? {
        return getTabName(position)
    }

    private fun getTabName(position: Int): String? {
        // 年级类型的分类显示用户所在年级，默认一年级
        val isGrader = dataCenters?.get(position)?.homeEnum == HomeCategoryEnum.GRADE.value
        // The GRADE type shows the user's grade name, falling back to "一年级" when no user detail or
        // grade is stored; other types use the HomeCategoryEnum display name, or null if the value
        // is unknown.
        return if (isGrader) ConfigHelper.userDetailInfo?.gradeName?:"一年级" else   HomeCategoryEnum.fromValue(dataCenters?.get(position)?.homeEnum)?.displayName
    }

    /**
     * Each new category goes to viewModel.updatePositionData with its index. A null list does
     * nothing, and dataCenters and the page count stay as constructed.
     */
    fun notifyCategoryChange(newCategories: List<DocumentLibraryHomeData>?) {
        newCategories?.let {
            // 逐项更新每个位置的数据
            it.forEachIndexed { index, newCategory ->
                viewModel.updatePositionData(index, newCategory)
            }
        }
    }

    /**
     * super may return a fragment the FragmentManager already holds instead of calling getItem, so
     * attaching the listener here covers both new and restored pages.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as DataCenterFragment
        fragment.setListener(dataCenterListener)
        return fragment
    }

}
