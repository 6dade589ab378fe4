/*
 * Shows the left-hand category list and tracks one selected row in selectPosition. Binding styles
 * the selected row with a visible line, selected state and bold text. It gives every row a
 * background from calculateBgType, so the rows just above and below the selection get joining
 * shapes. A click stores the new position, rebinds all rows through notifyDataSetChanged and
 * reports the click to leftTypeClickListener.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.CategoryTreeByCategoryData

class DataCenterLeftTypeAdapter(
    private val mContext: Context,
    private var dataList: List<CategoryTreeByCategoryData.CategoryByLevelData>,
    var leftTypeClickListener: (Int, CategoryTreeByCategoryData.CategoryByLevelData) -> Unit
) : RecyclerView.Adapter<DataCenterLeftTypeAdapter.MyLeftViewHolder>() {

    // 当前选中的Position
    var selectPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataCenterLeftTypeAdapter.MyLeftViewHolder {
        return MyLeftViewHolder(LayoutInflater.from(mContext).inflate(R.layout.left_item, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(
        holder: DataCenterLeftTypeAdapter.MyLeftViewHolder,
        position: Int
    ) {
        val data = dataList[position]

        holder.typeName.text = data.libraryCategoryName

        // Both branches set every state property because holders are recycled and would otherwise
        // keep the previous row's selected look.
        if (selectPosition == position) {
            holder.typeLine.visibility = View.VISIBLE
            holder.typeLayout.isSelected = true
            holder.typeName.isSelected = true
            holder.typeName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            holder.typeLine.visibility = View.INVISIBLE
            holder.typeLayout.isSelected = false
            holder.typeName.isSelected = false
            holder.typeName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        // 初始状态添加背景状态
        val type = calculateBgType(position)
        applyBackground(holder, type)
        // 设置点击处理逻辑
        holder.typeLayout.setOnClickListener {
            // 检查点击的位置是否有效
            if (holder.adapterPosition in 0 until itemCount) {
                // Clicks are ignored while the holder has no valid adapter position. The holder's
                // current adapter position, not the bound one, becomes the selection, and
                // notifyDataSetChanged rebinds every row so all backgrounds are recalculated from
                // it.
                selectPosition = holder.adapterPosition
                notifyDataSetChanged()
                // The listener receives the position captured when this row was bound, together
                // with its data.
                leftTypeClickListener(position, data)
                // 计算新的背景类型并应用
                applyBackground(holder, calculateBgType(position))
            }
        }
        applyBackground(holder, type)
    }

    // 类型及其对应的Drawable资源
    private enum class BgType(val drawableRes: Int) {
        TOP_ROUNDED(R.drawable.bg_left_item_top_rounded),
        TOP_GROUP_LAST(R.drawable.bg_bottom_group_first),
        MIDDLE(R.drawable.bg_left_item_middle),
        BOTTOM_GROUP_FIRST(R.drawable.bg_top_group_last),
        SELECTED(R.drawable.bg_left_item_selected)
    }

    /**
     * Only TOP_ROUNDED varies: when the selection is at index 2 or beyond, row 0 uses
     * bg_left_item_top_rounded_1 instead; every other type uses its own drawableRes.
     */
    private fun applyBackground(holder: MyLeftViewHolder, type: BgType) {
        holder.typeLayout.background = ContextCompat.getDrawable(
            mContext, when (type) {
                BgType.TOP_ROUNDED -> if (selectPosition >1)  R.drawable.bg_left_item_top_rounded_1  else type.drawableRes
                else -> type.drawableRes
            }
        )
    }

    /**
     * Example with selectPosition 3: rows 0 to 5 map to TOP_ROUNDED, MIDDLE, TOP_GROUP_LAST,
     * SELECTED, BOTTOM_GROUP_FIRST and MIDDLE. With selectPosition 1, row 0 is TOP_ROUNDED because
     * the position-zero test runs before the neighbour test.
     */
    private fun calculateBgType(position: Int): BgType {
        return when {
            position == selectPosition -> BgType.SELECTED
            position < selectPosition -> if (position == 0) BgType.TOP_ROUNDED else if (position == selectPosition - 1) BgType.TOP_GROUP_LAST else BgType.MIDDLE
            position > selectPosition -> if (position == selectPosition + 1) BgType.BOTTOM_GROUP_FIRST else BgType.MIDDLE
            else -> BgType.MIDDLE // 默认情况，尽管不太可能到达这里
        }
    }


    /**
     * Looks up three views once from left_item: the name text, the clickable row layout and the
     * selection line.
     */
    inner class MyLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeName = view.findViewById<AppCompatTextView>(R.id.left_menu_textview)
        val typeLayout = view.findViewById<ConstraintLayout>(R.id.left_menu_item)
        val typeLine = view.findViewById<View>(R.id.v_left_menu_item_line)
    }
}
