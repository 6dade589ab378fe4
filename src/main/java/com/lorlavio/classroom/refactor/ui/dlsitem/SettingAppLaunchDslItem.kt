/*
 * Binds one app-launch option row in a settings list, with two ways to draw it chosen by the
 * update payload. A "REFRESH_SELECT" payload only restyles the selection: checkbox state, label
 * colour and bold. Any other bind also loads the preview image with rounded corners, sets the
 * label text and attaches the click handler. Selection state comes from the bound LaunchOptionUi.
 * The item only reports clicks through onLaunchOptionClick and never changes isSelected itself.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemSettingAppLaunchBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.ui.activity.SettingAppLaunchActivity.LaunchOptionUi
import com.lorlavio.classroom.utils.ImageLoader

class SettingAppLaunchDslItem : BaseDslItem<LaunchOptionUi>(R.layout.item_setting_app_launch) {

    /**
     * Set by the owner before binding. It is called with the tapped option, but only when that
     * option is not already selected.
     */
    var onLaunchOptionClick: (LaunchOptionUi) -> Unit = {}

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // A view holder without this binding ends the bind here, so nothing below runs for it.
        val binding = getBinding<ItemSettingAppLaunchBinding>(itemHolder) ?: return

        // The partial-refresh branch leaves the image, the text and the click listener as set by
        // the last full bind.
        data?.let { option ->
            if (payloads.firstOrNull() == "REFRESH_SELECT") {
                // 局部刷新选中状态
                binding.checkBox.isSelected = option.isSelected
                with(binding) {
                    tvLabel.setTextColor(
                        ContextCompat.getColor(
                            itemHolder.context,
                            if (!option.isSelected) R.color.color_d9000000 else R.color.color_ffff8912
                        )
                    )
                    // Fake bold makes the selected label look bold without swapping the typeface.
                    tvLabel.paint.isFakeBoldText = option.isSelected
                }
            } else {
                // 全量渲染
                ImageLoader.loadRes(
                    itemHolder.context, option.previewRes, binding.ivPreview,
                    itemHolder.context.resources.getDimension(R.dimen.dp_16)
                )
                binding.checkBox.isSelected = option.isSelected
                with(binding) {
                    tvLabel.setText(option.labelRes)
                    tvLabel.setTextColor(
                        ContextCompat.getColor(
                            itemHolder.context,
                            if (!option.isSelected) R.color.color_d9000000 else R.color.color_ffff8912
                        )
                    )
                    tvLabel.paint.isFakeBoldText = option.isSelected
                }

                // The listener is set again on every full bind and reads the option captured here.
                // Tapping the option that is already selected does nothing.
                itemHolder.clickItem {
                    if (!option.isSelected) {
                        onLaunchOptionClick(option)
                    }
                }
            }
        }
    }
}
