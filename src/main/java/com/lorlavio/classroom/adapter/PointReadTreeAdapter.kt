/*
 * Shows a chapter tree as one flat list: each PointReadData's type picks a directory row or a page
 * row, and its level sets the left indent. Directory rows show a card for level 1 and a plain row
 * for level 2. Page rows show either a lock icon or a page label, and they color the selected
 * item. Tapping a page that has a chapterIndex passes its position and item to onPageItemClick;
 * pages without one show a toast.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.getDp
import com.lihang.ShadowLayout

class PointReadTreeAdapter( val mContext: Context,val data: List<PointReadData>?, private val onPageItemClick:(position: Int ,item:PointReadData)->Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // A null type maps to 0, which onCreateViewHolder treats as a page row.
        return data?.get(position)?.type ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets the directory layout; every other type, including 0, gets the page
        // layout.
        return when (viewType) {
            1 -> DirectoryHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_point_read_directory, parent, false)
            )

            else -> PageHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_point_tread_page, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only types 1 and 2 are bound; the casts hold because onCreateViewHolder gave type 1 a
        // DirectoryHolder and every other type a PageHolder.
        when (data?.get(position)?.type) {
            1 ->{ data?.let { (holder as DirectoryHolder).bind(position, it.get(position)) } }
            2 ->{data?.let { (holder as PageHolder).bind(position, it.get(position)) }}
        }
    }

    override fun getItemCount() = data?.size?:0

    inner class DirectoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, item: PointReadData) {
            // The indent is level times getDp(16), so level 2 gets twice the level-1 indent and a
            // null level gets none.
            itemView.apply {
                // 根据层级缩进
                setPadding((item.level ?: 0) * getDp(16), 0, 0, 0)
                // 根据层级显示不同样式
                val shadowLayout = findViewById<ShadowLayout>(R.id.sl_directory)
                val linearLayout = findViewById<LinearLayoutCompat>(R.id.ll_directory)
                // Each of the two levels hides the other layout because rows are recycled and may
                // have shown the other style before.
                when (item.level) {
                    1 -> {
                        shadowLayout.visibility = View.VISIBLE
                        linearLayout.visibility = View.GONE
                        findViewById<TextView>(R.id.tv_sl_name).text = item.name
                    }

                    2 -> {
                        linearLayout.visibility = View.VISIBLE
                        shadowLayout.visibility = View.GONE
                        findViewById<AppCompatImageView>(R.id.iv_ll_icon).visibility =
                            View.GONE
                        findViewById<TextView>(R.id.tv_ll_name).text = item.name
                    }
                }
            }
        }
    }

    inner class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(position: Int, item: PointReadData) {
            itemView.apply {
                val tvPageNumber = findViewById<AppCompatTextView>(R.id.tv_page_number)
                val icPointReadLock = findViewById<AppCompatImageView>(R.id.ic_point_read_lock)
                val tvName = findViewById<TextView>(R.id.tvName)
                // 根据层级缩进
                setPadding((item.level ?: 0) * getDp(16), 0, 0, 0)
                // 页码显示控制
                val isLock = item.isLock ?: false
                // A locked page swaps the page label for the lock icon; the label text is still
                // set below.
                icPointReadLock.visibility = if (isLock) View.VISIBLE else View.GONE
                tvPageNumber.visibility = if (isLock) View.GONE else View.VISIBLE
                // A chapterIndex of 3 shows "第3页"; a null index leaves the label empty.
                tvPageNumber.text =
                    if (item.chapterIndex != null) "第${item.chapterIndex}页" else ""
                tvName.text = item.name

                // Selected pages use color_FFFFA431 for name and number. Otherwise the two get
                // different default colors, which are reset on every bind.
                if (item.isSelect==true){
                    tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFA431))
                    tvPageNumber.setTextColor(ContextCompat.getColor(mContext,R.color.color_FFFFA431))
                }else{
                    tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_d9000000))
                    tvPageNumber.setTextColor(ContextCompat.getColor(mContext,R.color.color_59000000))
                }

                val clPage= findViewById<ConstraintLayout>(R.id.cl_page)
                // The listener is replaced on every bind, so it captures this row's current
                // position and item.
                clPage.setOnClickListener {
                    // A page without a chapterIndex has no book resource, so the tap shows a toast
                    // and never reaches onPageItemClick.
                    if (item.chapterIndex==null){
                        ToastCustomer.show("暂无图书资源")
                    }else{
                        onPageItemClick?.invoke(position,item)
                    }
                }
            }
        }
    }
}
