/*
 * Binds one device row of a DSL adapter list: it fills in the icon, name and last login time, then
 * sets up the right-hand controls according to itemMode. onItemBind calls one bind helper per
 * mode. Every helper sets the visibility of checkBox, multiSelectCheckBox, tvActionButton and
 * llRightAction, so a recycled row never keeps controls left over from another mode. Selection
 * state lives in each DeviceInfoBean's isSelected field, which the click handlers write before
 * calling clickSelected or multiSelect, so callers read the beans rather than the views. itemMode
 * and clickOffLine are read only at bind time, so they must be set before the row binds.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ItemDeviceManagerBinding
import com.lorlavio.classroom.refactor.core.base.BaseDslItem
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.entity.DeviceInfoBean
import com.lorlavio.classroom.refactor.entity.getDeviceIcon

class DeviceManagerDslItem : BaseDslItem<DeviceInfoBean>(R.layout.item_device_manager) {

    //点击下线
    var clickOffLine: ((DeviceInfoBean) -> Unit)? = null

    //点击选中
    var clickSelected: ((DeviceInfoBean) -> Unit)? = null

    //多选
    var multiSelect: (() -> Unit)? = null

    //item 样式模式
    var itemMode: DeviceManagerItemMode = DeviceManagerItemMode.NONE

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>,
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        // When no bean is attached, or getBinding yields null, the row keeps whatever it showed
        // from its previous bind.
        data?.let { deviceBean ->
            getBinding<ItemDeviceManagerBinding>(itemHolder)?.let { binding ->
                // 设置设备图标和名称
                binding.ivDeviceIcon.setImageResource(deviceBean.getDeviceIcon())
                binding.tvDeviceName.text = deviceBean.showDeviceName
                // 设置最后登录时间
                binding.tvLastLoginTime.text = deviceBean.loginTime ?: ""

                // 根据模式绑定相应的UI状态
                when (itemMode) {
                    DeviceManagerItemMode.SINGLE_SELECT -> {
                        bindSingleSelectState(binding, itemHolder, deviceBean)
                    }

                    DeviceManagerItemMode.MULTI_SELECT -> {
                        bindMultiSelectState(binding, itemHolder, deviceBean)
                    }

                    DeviceManagerItemMode.LOGIN_DEVICES -> {
                        bindLoginDeviceState(binding, deviceBean)
                    }

                    DeviceManagerItemMode.LOGIN_DEVICES_HIDE_ACTION -> {
                        bindLoginDeviceHideActionState(binding, deviceBean)
                    }

                    DeviceManagerItemMode.NONE -> {
                        // 无状态，所有视图都隐藏
                        bindNoneState(binding)
                    }
                }
            }
        }
    }

    /**
     * 绑定单选模式状态
     */
    private fun bindSingleSelectState(
        binding: ItemDeviceManagerBinding,
        itemHolder: DslViewHolder,
        deviceBean: DeviceInfoBean,
    ) {
        // 设置单选模式可见
        binding.multiSelectCheckBox.gone()
        binding.tvActionButton.gone()
        binding.checkBox.visible()
        // 设置选择状态
        binding.checkBox.isChecked = deviceBean.isSelected
        // 右侧按钮区域
        binding.llRightAction.visible()
        // 点击切换选中状态
        itemHolder.itemView.click {
            // The checkbox is toggled first and its new state is copied into the bean, so the
            // callback receives a bean that is already updated. Other rows are not cleared here,
            // so any single-choice rule has to come from clickSelected.
            binding.checkBox.isChecked = !binding.checkBox.isChecked
            deviceBean.isSelected = binding.checkBox.isChecked
            clickSelected?.invoke(deviceBean)
        }
    }

    /**
     * 绑定多选模式状态
     */
    private fun bindMultiSelectState(
        binding: ItemDeviceManagerBinding,
        itemHolder: DslViewHolder,
        deviceBean: DeviceInfoBean,
    ) {
        // 设置多选模式可见
        binding.checkBox.gone()
        binding.multiSelectCheckBox.visible()
        // The current device is forced to unselected on every bind, overwriting any earlier value
        // in the bean, so it never ends up among the selected devices.
        if (deviceBean.isCurrentDevice()) {
            deviceBean.isSelected = false
        }
        binding.multiSelectCheckBox.isChecked = deviceBean.isSelected
        // 当前设备不可选
        binding.multiSelectCheckBox.isEnabled =
            !deviceBean.isCurrentDevice()
        // The 0.3 alpha dims the disabled checkbox of the current device, while all other devices
        // show at full opacity.
        binding.multiSelectCheckBox.alpha = if (deviceBean.isCurrentDevice()) 0.3f else 1.0f
        // 右侧区域
        binding.tvActionButton.gone()
        binding.llRightAction.visible()
        // 点击切换选中状态
        itemHolder.itemView.click {
            // Clicks on the current device's row do nothing. multiSelect passes no argument, so
            // listeners must recount the selection from each bean's isSelected.
            if (!deviceBean.isCurrentDevice()) {
                binding.multiSelectCheckBox.isChecked = !binding.multiSelectCheckBox.isChecked
                deviceBean.isSelected = binding.multiSelectCheckBox.isChecked
                multiSelect?.invoke()
            }
        }
    }

    /**
     * 绑定我的设备状态
     */
    private fun bindLoginDeviceState(
        binding: ItemDeviceManagerBinding,
        deviceBean: DeviceInfoBean,
    ) {
        // 我的设备模式
        binding.checkBox.gone()
        binding.multiSelectCheckBox.gone()
        binding.tvActionButton.apply {
            //当前设备不允许点击
            isEnabled = !deviceBean.isCurrentDevice() && deviceBean.isLoginDevice()
            text = when {
                deviceBean.isCurrentDevice() -> "本机"
                deviceBean.isLoginDevice() -> "下线"
                else -> "已下线"
            }
            // The colour uses the same order of checks as the text, so the label and its colour
            // always match.
            setTextColor(
                ContextCompat.getColor(
                    context,
                    when {
                        deviceBean.isCurrentDevice() -> R.color.color_FF262626
                        deviceBean.isLoginDevice() -> R.color.color_d9000000
                        else -> R.color.color_FFB3B3B3
                    }
                )
            )
            visible()
            // The offline handler is attached only when clickOffLine is already set at bind time.
            // Because the button is disabled for the current device and for logged-out devices,
            // their clicks never reach the handler.
            clickOffLine?.let { block -> click { block(deviceBean) } }
        }
        binding.llRightAction.visible()
    }

    /**
     * 绑定我的设备获取隐藏状态
     */
    private fun bindLoginDeviceHideActionState(
        binding: ItemDeviceManagerBinding,
        deviceBean: DeviceInfoBean,
    ) {
        //我的设备，只显示本机标签
        binding.checkBox.gone()
        binding.multiSelectCheckBox.gone()
        // Only the current device gets a fixed, disabled label; every other row hides the whole
        // right-hand area.
        if (deviceBean.isCurrentDevice()) {
            binding.tvActionButton.apply {
                text = "本机"
                isEnabled = false
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF262626
                    )
                )
                visible()
            }
            binding.llRightAction.visible()
        } else {
            binding.tvActionButton.apply {
                gone()
            }
            binding.llRightAction.gone()
        }
    }

    /**
     * 绑定无状态
     */
    private fun bindNoneState(binding: ItemDeviceManagerBinding) {
        binding.checkBox.gone()
        binding.multiSelectCheckBox.gone()
        binding.tvActionButton.gone()
        binding.llRightAction.gone()
    }

}
