/*
 * Binds LocationData rows of a location list: a marker for the local entry, a label built from
 * province, city and city code, and a background that marks the selected row.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.LocationData
import com.lorlavio.classroom.databinding.FragmentLocationBinding

class LocationAdapter(var mContext: Context) :
    BaseViewBindingAdapter<LocationData, FragmentLocationBinding>() {

    override fun convert(
        holder: ViewBindingHolder<FragmentLocationBinding>,
        item: LocationData
    ) {
        // Both branches set visibility explicitly because rows are recycled and would otherwise
        // keep the previous item's state.
        if (item.isLocal) {
            holder.viewBinding.tvLocalLocation.visibility = View.VISIBLE
        } else {
            holder.viewBinding.tvLocalLocation.visibility = View.GONE
        }
        // TextUtils.isEmpty treats a null code and an empty one alike. Without a code, placeholder
        // rows show placeholderText and other rows show province and city joined by a full-width
        // comma.
        if (TextUtils.isEmpty(item.cityCode)) {
            if (item.isPlaceholder) {
                holder.viewBinding.tvLocation.text = item.placeholderText

            } else {
                holder.viewBinding.tvLocation.text =
                    "${item.provinceName}，${item.cityName}"
            }
        } else {
            // Example: province P, city C and code 010 give "P，C(010)".
            holder.viewBinding.tvLocation.text =
                "${item.provinceName}，${item.cityName}(${item.cityCode})"
        }


        // Selected rows get color_FFFFF6ED and others white; the else branch resets the background
        // on reused rows.
        if (item.isSelect) {
            holder.viewBinding.clLocation.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_FFFFF6ED
                )
            )
        } else {
            holder.viewBinding.clLocation.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )

        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): FragmentLocationBinding {
        return FragmentLocationBinding.inflate(inflater, parent, false)
    }
}
