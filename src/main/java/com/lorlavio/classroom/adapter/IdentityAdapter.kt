/*
 * Shows identity groups, each as a title above a three-column grid of SysDictItem choices drawn by
 * IdentityChildAdapter. A tap on a child is reported through itemClick as two values: the group
 * row's adapter position and the child's position. Selection handling is left to the caller, which
 * must update the data and rebind to show the change.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.UserGuideEntity
import com.lorlavio.classroom.databinding.IdentitItemBinding
import com.google.gson.reflect.TypeToken

class IdentityAdapter(var mContext:Context,private val itemClick: (head: Int,child:Int) -> Unit)
    : BaseViewBindingAdapter<UserGuideEntity,IdentitItemBinding>() {
    /**
     * Holds only the child adapter from the most recent bind. Each convert replaces it, so it does
     * not belong to any one row.
     */
    private var identityChildAdapter: IdentityChildAdapter? = null


    override fun convert(
        holder: ViewBindingHolder<IdentitItemBinding>,
        userGuideEntity: UserGuideEntity
    ) {
        holder.viewBinding.tvGrade.text = userGuideEntity.groupTitle
        val childRecyclerView = holder.viewBinding.childRecyclerView
        // adapterPosition is read when the tap happens, not when the row is bound, so it gives the
        // row's position at tap time.
        identityChildAdapter = IdentityChildAdapter(mContext){
            itemClick.invoke(holder.adapterPosition,it)
        }
       val layoutManager =  GridLayoutManager(childRecyclerView.context,3)
        // The measurement cache is off, and setHasFixedSize(false) below lets the grid measure
        // again when its child count changes from group to group.
        layoutManager.setMeasurementCacheEnabled(false);
        childRecyclerView.layoutManager = layoutManager
        childRecyclerView.isNestedScrollingEnabled = false
        childRecyclerView.adapter = identityChildAdapter
        childRecyclerView.setHasFixedSize(false)
        identityChildAdapter?.setList(sysDictItems(userGuideEntity))
        identityChildAdapter?.notifyDataSetChanged()
    }

    private fun sysDictItems(userGuideEntity: UserGuideEntity): ArrayList<SysDictItem> {
        // Sends items through JSON and back to get a new ArrayList<SysDictItem>, whatever type
        // items is declared as. The TypeToken keeps the generic element type for Gson.
        val userListData = GsonUtils.fromJson<ArrayList<SysDictItem>>(
            GsonUtils.toJson(userGuideEntity.items),
            object : TypeToken<ArrayList<SysDictItem>>() {}.type
        )
        return userListData
    }
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): IdentitItemBinding {
         return IdentitItemBinding.inflate(inflater, parent, false)
    }
}
