/*
 * Shows each category of app functions as a row with a title and a nested grid of function tiles.
 * For each row, convert builds a new GridLayoutManager and a new inner HomeSubAdapter. It drops
 * functions whose dict code is in FilterConfig's exclude list and hides the row when nothing is
 * left. The inner adapter loads each icon with Glide and passes taps to the onSubItemClick
 * callback given to the outer adapter, which it can reach because it is an inner class.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.AppFunctionData.AppFunction
import com.lorlavio.classroom.databinding.HomeVpMenuItemLayoutBinding
import com.lorlavio.classroom.databinding.ItemClassifyLayoutBinding
import com.lorlavio.classroom.utils.FilterConfig

/**
 * 工作台列表
 */
class HomeMenuClassifyAdapter(
    val mContext: Context,
    val spanCount: Int,
    val onSubItemClick: (AppFunction) -> Unit         // List<AppFunctionData.AppFunction>点击事件
) : BaseViewBindingAdapter<AppFunctionData, ItemClassifyLayoutBinding>() {


    override fun convert(holder: ViewBindingHolder<ItemClassifyLayoutBinding>, item: AppFunctionData) {
        val viewBinding = holder.viewBinding
        Log.e("HomeMenuClassifyAdapter", "clCategoryName=${item.classifyName}")
        Log.e("HomeMenuClassifyAdapter", "appFunctions=${item.appFunctionsList?.size}")

        viewBinding.tvCategoryName.text = item.classifyName
        viewBinding.rvSubItems.apply {
            // A new layout manager is set on every bind, so the grid always uses the spanCount
            // given to this adapter. Nested scrolling is turned off so the outer list does the
            // scrolling.
            val gridLayoutManager = GridLayoutManager(mContext, spanCount)
            layoutManager = gridLayoutManager
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
        val adapter = HomeSubAdapter(context)
        viewBinding.rvSubItems.adapter = adapter
        // Filtering runs again on every bind. A null appFunctionsList stays null and skips the
        // filter, so that category stays visible.
        val appFunctionsList = item.appFunctionsList?.filter { item ->
            //过滤掉配置中排除的功能
            item.functionConfig?.dictCode !in FilterConfig.getExcludeDictCodes()
        }
        //解决无数据类目占位空间问题
        if (appFunctionsList != null && appFunctionsList.isEmpty()) {
            // Only a list that is empty after filtering hides the row. For example, a category
            // whose two functions are both excluded takes up no space.
            viewBinding.rvSubItems.visibility = View.GONE
            viewBinding.clCategoryName.visibility = View.GONE
        } else {
            // Visibility is reset in both branches because holders are recycled, and a row hidden
            // for one category may be reused for a category with data.
            viewBinding.rvSubItems.visibility = View.VISIBLE
            viewBinding.clCategoryName.visibility = View.VISIBLE
        }
        // The list handed over may be null when the category had no list at all.
        adapter.setList(appFunctionsList)

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemClassifyLayoutBinding {
        return ItemClassifyLayoutBinding.inflate(inflater, parent, false)
    }

    private inner class HomeSubAdapter(context: Context) :
        BaseViewBindingAdapter<AppFunction, HomeVpMenuItemLayoutBinding>() {

        override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): HomeVpMenuItemLayoutBinding {
            return HomeVpMenuItemLayoutBinding.inflate(inflater, parent, false)
        }
        override fun convert(
            holder: ViewBindingHolder<HomeVpMenuItemLayoutBinding>,
            item: AppFunction
        ) {
            with(holder.viewBinding) {
                // AUTOMATIC lets Glide choose a disk cache strategy for the source, and ARGB_8888
                // decoding keeps full colour and alpha for the icon.
                Glide.with(context).load(item.functionIcon).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)).into(imageMenu)
                tvName.text = item.functionsName
                // The listener is set again on every bind, so it captures the item that is bound
                // now.
                root.setOnClickListener {
                    onSubItemClick(item)
                }
            }
        }
    }
}
