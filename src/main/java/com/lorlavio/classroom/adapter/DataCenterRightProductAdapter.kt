/*
 * Shows a vertical list of categories where each row holds a title and a three-column grid of that
 * category's children. Each bind gives the row its own RightProductSubAdapter. A tap on a grid
 * tile is turned into a call to rightItemClickListener, passing the tapped child's id and the
 * whole parent category.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.CategoryTreeByCategoryData

class DataCenterRightProductAdapter(
    private val mContext: Context,
    private val dataList: List<CategoryTreeByCategoryData>,
    private val rightItemClickListener: (level2CategoryId: Int?, category: CategoryTreeByCategoryData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val mProductItemsView = inflater.inflate(R.layout.item_life_product_bf, parent, false)
        return MyRightProductViewHolder(mProductItemsView)
    }

    override fun getItemCount() = dataList.size

    /**
     * A new sub-adapter is built on every bind, so a recycled row never keeps the previous row's
     * grid contents or click handler.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MyRightProductViewHolder
        val adapter = RightProductSubAdapter(mContext)

        // The grid position pos is mapped back into this row's children, so the third tile of row
        // 2 reports dataList[2].children[2].id. If children is null, the id passed is null, but
        // the parent category is still passed.
        adapter.setOnItemClickListener { _, _, pos ->
            rightItemClickListener.invoke(dataList[position].children?.get(pos)?.id, dataList[position])
        }
        holder.tvLeftMenuCategory?.text = dataList[position].libraryCategoryName
        holder.rvProductItems?.apply {
            // With three columns, seven children lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(mContext, 3)
            setHasFixedSize(true)
            // Turning off nested scrolling stops the inner grid from joining in the nested
            // scrolling of the outer list.
            isNestedScrollingEnabled = false
            this.adapter = adapter
            adapter.setList(dataList[position].children)
        }
    }

    /**
     * Both views are nullable because findViewById returns null when the id is absent from the
     * inflated layout.
     */
    inner class MyRightProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rvProductItems: RecyclerView? = null
        var tvLeftMenuCategory: AppCompatTextView? = null

        init {
            rvProductItems = view.findViewById(R.id.left_menu_grid_item)
            tvLeftMenuCategory = view.findViewById(R.id.tv_left_menu_category)
        }
    }

}
