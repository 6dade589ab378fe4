/*
 * Binds each course to a card. Each bind sets the card's margins from its position, loads the
 * cover into a centre-cropped, 12 dp rounded image with a default drawable shown while loading or
 * on failure, and sets the course name.
 */
package com.lorlavio.classroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseViewBindingAdapter
import com.lorlavio.classroom.base.ViewBindingHolder
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.databinding.HomeCourseItemBinding
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.utils.getDp

//课程adapter
class CourseDataAdapter(val mContext: Context) :
    BaseViewBindingAdapter<CurseTabListInfoData, HomeCourseItemBinding>() {
    /**
     * Not attached to the parent; the RecyclerView attaches the row.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup): HomeCourseItemBinding {
        return HomeCourseItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: ViewBindingHolder<HomeCourseItemBinding>, item: CurseTabListInfoData) {
        val container: ConstraintLayout = holder.viewBinding.container
        val spacing = mContext.resources.getDimensionPixelSize(R.dimen.dp_12)
        // The first row, or the only row, gets `dp_12` in both of the first two margin slots;
        // every other row gets it only in the second slot. The margins are set on every bind
        // because recycled cards keep the margins of their previous position.
        if (itemCount == 1 || holder.adapterPosition == 0) {
            container.setMargin(spacing, spacing, 0, 0)
        } else {
            container.setMargin(0, spacing, 0, 0)
        }
        // `CenterCrop` runs before `RoundedCorners`, so the corners are cut from the already
        // cropped bitmap. A null or failing `coverUrl` ends on the default drawable.
        val requestOptions = RequestOptions()
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_course_default))
            .error(ContextCompat.getDrawable(context, R.drawable.ic_course_default))
            .transform(CenterCrop(), RoundedCorners(getDp(12)))
        Glide.with(context).load(item.coverUrl).apply(requestOptions).into(holder.viewBinding.courseImage)
        holder.viewBinding.tvCourseName.text = item.courseName
    }

}
