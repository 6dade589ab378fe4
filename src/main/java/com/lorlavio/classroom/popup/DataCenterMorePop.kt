/*
 * Drops down a partial-shadow panel that shows the current category name above a flow layout of
 * tags from rightCategoryList. The flagged tag is shown in bold and preselected. Tapping a tag
 * passes its position and data to onTagClickListener and closes the panel. Tapping the collapse
 * area also closes it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.CategoryTreeByCategoryData
import com.lorlavio.classroom.databinding.DataCenterAttachLayoutBinding
import com.lxj.xpopup.impl.PartShadowPopupView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class DataCenterMorePop(
    private val mContext: Context,
    private var categoryName:String?,
    private val rightCategoryList: List<CategoryTreeByCategoryData>,
    private val onTagClickListener: (position: Int, tagData: CategoryTreeByCategoryData) -> Unit
) : PartShadowPopupView(mContext) {



    private var binding: DataCenterAttachLayoutBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = DataCenterAttachLayoutBinding.bind(attachPopupContainer.getChildAt(0)).apply {
            this.tvCategoryName.text = categoryName

            mFlowLayout.adapter =
                object : TagAdapter<String>(rightCategoryList.map { it.libraryCategoryName }.toList()) {
                    override fun getView(parent: FlowLayout, position: Int, tagData: String?): View {
                        return (LayoutInflater.from(mContext)
                            .inflate(
                                R.layout.item_more_label,
                                mFlowLayout,
                                false
                            ) as AppCompatTextView).apply {
                            text = tagData
                            // Bold only when tagSelect is true; false and null both give normal
                            // weight.
                            typeface = Typeface.defaultFromStyle(
                                if (rightCategoryList[position].tagSelect == true) {
                                    Typeface.BOLD
                                } else Typeface.NORMAL
                            )
                        }

                    }

                }

            // The callback runs before dismiss and gets the same position the adapter used to
            // build the tag.
            this.mFlowLayout.setOnTagClickListener { _, position, _ ->
                onTagClickListener.invoke(position, rightCategoryList.get(position))
                dismiss()
                true
            }
            // Only the first flagged entry is preselected, and indexOfFirst gives -1 when no entry
            // is flagged.
            this.mFlowLayout.adapter.setSelectedList(rightCategoryList.indexOfFirst {
                it.tagSelect == true
            })
            // Debounced, so quick repeated taps on the collapse area trigger a single dismiss.
            ClickUtils.applySingleDebouncing(llCollapse){
                dismiss()
            }
        }


    }

    override fun getMaxHeight(): Int {
        // Limits the panel to 75% of screen height.
        return (ScreenUtils.getScreenHeight() * 0.75).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.data_center_attach_layout
}
