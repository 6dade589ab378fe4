/*
 * Applies the same paging pattern to CategoryTreeByCategoryData. Each page is a
 * DataCenterCategoryFragment built from its tab position and category id, and is titled by
 * libraryCategoryName. Every instantiated fragment gets a listener that passes clicked ids to
 * onDataCenterCategoryItemClick.
 */
package com.lorlavio.classroom.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lorlavio.classroom.data.CategoryTreeByCategoryData
import com.lorlavio.classroom.ui.fragment.DataCenterCategoryFragment

class DataCenterPageListAdapter(fm: FragmentManager, private val dataCenters: List<CategoryTreeByCategoryData>?,private val onDataCenterCategoryItemClick:(id:Int?)->Unit) :
    FragmentPagerAdapter(fm) {

    private val dataCenterListener = object : DataCenterCategoryFragment.DataCenterCategoryListener {
        override fun onItemClickListener(id: Int?) {
            onDataCenterCategoryItemClick.invoke(id)

        }
    }

    override fun getItem(position: Int): Fragment {
        // A null list or null entry gives a null id rather than an exception.
        val libraryCategoryId = dataCenters?.get(position)?.id
        // 提供 tabPosition 和当前位置的分类 id 参数
        return DataCenterCategoryFragment.newInstance(position,libraryCategoryId )
    }

    override fun getCount(): Int {
        return dataCenters?.size ?: 0
    }


    // 根据位置获取标题
    fun getTitle(position: Int): String? {
        return dataCenters?.get(position)?.libraryCategoryName
    }

    /**
     * The listener is set here rather than in getItem, so fragments that the FragmentManager
     * reuses are wired as well.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as DataCenterCategoryFragment
        fragment.setListener(dataCenterListener)
        return fragment
    }

}
