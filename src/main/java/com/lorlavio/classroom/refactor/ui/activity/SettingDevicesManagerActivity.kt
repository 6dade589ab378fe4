/*
 * Shows the login-device management screen. It splits the fetched device list into logged-in and
 * logged-out lists, draws them in two adapter-backed lists, shows login limits and a membership
 * button, and lets the user log one device out or remove several logged-out devices. fetchData
 * runs on every onResume and asks SettingsViewModel for data. The loginDeviceManageData observer
 * then stores the bean and calls renderDeviceManageInfo, followed by renderUserVipInfo with the
 * VIP info carried inside that bean. Multi-select state lives in offlineDevicesMultiSelectMode
 * plus the isSelected flags on the device beans. State changes are followed by updateMultiSelectUi
 * and list re-rendering, so the bottom bar, item modes and remove-button alpha stay in step.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import com.angcyo.dsladapter.DslLoadMoreItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.invisible
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ActivitySettingDevicesManagerBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.entity.DeviceInfoBean
import com.lorlavio.classroom.refactor.entity.LoginDeviceManageInfoBean
import com.lorlavio.classroom.refactor.entity.UserVipInfo
import com.lorlavio.classroom.refactor.ui.dlsitem.DeviceManagerDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.DeviceManagerItemMode
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.refactor.utils.SpannableUtil
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer

// 设置设备管理界面
class SettingDevicesManagerActivity :
    BaseActivity<ActivitySettingDevicesManagerBinding, SettingsViewModel>() {

    /**
     * Latest bean from the observer. renderUserVipInfo reads its device counts, so the observer
     * assigns it before rendering VIP info.
     */
    private var loginDeviceManageInfo: LoginDeviceManageInfoBean? = null

    // 是否进入已下线设备的多选状态。
    var offlineDevicesMultiSelectMode = false

    /**
     * Rebuilt from the bean on each renderDeviceManageInfo call. Selection flags live on these
     * bean objects, so replacing the list also replaces any selection state.
     */
    private var onlineDevicesList: List<DeviceInfoBean> = emptyList()
    private var offlineDevicesList: List<DeviceInfoBean> = emptyList()

    // noMoreLayoutRoot 基础 bottomMargin；首次记录，用于叠加导航栏高度。
    private var offlineListBaseBottomMargin: Int = -1
    /**
     * -1 means the base height has not been recorded yet. The first posted run stores it so later
     * runs add the navigation bar height to the base, not to an already enlarged height.
     */
    private var bottomButtonBaseHeight: Int = -1
    /**
     * Set by renderUserVipInfo and read when the membership button is tapped. It stays OPEN_VIP
     * until VIP info has been rendered.
     */
    private var currentVipButtonStyle = VipButtonStyle.OPEN_VIP

    /**
     * Each code is shared by two styles. The code chooses the commodity page to open, and the
     * style also chooses the button text and colours.
     */
    enum class VipButtonStyle(
        val memberCardCode: String
    ) {
        OPEN_VIP("vip"),
        UPGRADE_SVIP("svip"),
        RENEW_VIP("vip"),
        RENEW_SVIP("svip")
    }

    override fun getLayoutId(): Int = R.layout.activity_setting_devices_manager

    override fun isImmerse(): Boolean = true

    /**
     * 需要不透明导航栏时不使用透明导航栏。
     */
    override fun isTransparentNavigationBar(): Boolean {
        // Decided each time it is asked. shouldUseOpaqueNavigationBar falls back to the navigation
        // bar height when root insets are not available yet.
        return if (shouldUseOpaqueNavigationBar()) {
            false
        }
        else {
            true
        }
    }


    /**
     * Results come back through the LiveData observers registered in initData, not as return
     * values. Called on resume and after a successful log-out or removal.
     */
    fun fetchData() {
        mViewModel.refreshLoginDeviceManage()
        mViewModel.getAppUserVip()
    }

    override fun initView() {
        // 为底部提示和底部按钮补上导航栏高度。
        applyNoMoreLayoutNavigationBarMargin()
        // Both inset adjustments are posted to their views, so they take effect after the first
        // layout.
        applyBottomButtonNavigationBarInset()
        applyOpaqueNavigationBarStyleIfNeeded()

    }

    override fun initData() {
        // This observer drives the whole page render. The VIP part runs only when the bean and its
        // embedded VIP info are non-null; otherwise the membership button keeps its previous
        // state.
        mViewModel.loginDeviceManageData.observe(this) {
            loginDeviceManageInfo = it
            renderDeviceManageInfo(it)
            it?.vipOrSvipRightsApiDTO?.let { vipInfo ->
                renderUserVipInfo(vipInfo)
            }
        }

        mViewModel.userVipData.observe(this) {

        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume makes the lists and membership reflect changes made while the
        // screen was not in front.
        fetchData()
    }


    /**
     * Avatar and nickname are set once here from ConfigHelper; fetchData does not refresh them.
     */
    override fun bindListener() = mBinding.run {
        // 用户信息基础展示
        ImageLoader.loadAvatar(this@SettingDevicesManagerActivity, ivAvatar)
        tvUserName.text = ConfigHelper.userDetailInfo?.nickname

        tvGoToUpgradeVip.click {
            VipCommodityActivity.jumpVipCommodity(
                this@SettingDevicesManagerActivity,
                memberCardCode = currentVipButtonStyle.memberCardCode
            )
        }

        llOfflineDevicesMultiSelect.click {
            enableOfflineDevicesMultiSelect()
        }

        // After clearing the flags, both the bottom bar and the lists are refreshed so items drop
        // their multi-select mode.
        tvCancel.click {
            clearAllMultiSelectState()
            updateMultiSelectUi()
            renderDeviceLists()
        }

        tvRemoveDevices.click {
            val deviceIds = getSelectedDeviceIds()
            // With nothing selected no dialog or request is made; the user only gets a warning
            // toast.
            if (deviceIds.isEmpty()) {
                updateRemoveButtonAlpha()
                ToastCustomer.show("未选移除设备哟~", R.mipmap.ic_white_warn_tips)
                return@click
            }
            CommonTitlePopup(
                this@SettingDevicesManagerActivity,
                getString(R.string.remove_device_confirm_content),
                R.string.remove_device_confirm_title,
                R.string.confirm_remove_device,
                R.string.tv_cancel
            ).apply {
                rightListener = {
                    // 批量移除所有已选设备；删除成功后统一刷新设备管理页。
                    mViewModel.delDevice(deviceIds.toIntArray()).observe(this@SettingDevicesManagerActivity) {
                        if (it == true) {
                            ToastCustomer.show("设备移除成功", R.mipmap.ic_white_complele)
                            clearAllMultiSelectState()
                            updateMultiSelectUi()
                            fetchData()
                        }
                    }
                }
            }.showT(false, false, false, false, false, true, true)
        }
    }

    private fun renderDeviceManageInfo(data: LoginDeviceManageInfoBean?) = mBinding.run {
        // Never below 1, so a null or 0 limit both become 1.
        val canLoginDeviceNum = (data?.canLoginDeviceNum ?: 1).coerceAtLeast(1)
        val devices = data?.deviceList.orEmpty()
        // The current device counts as online even if not logged in. Sorting descending on a
        // boolean puts it first: [A login, C current, B offline] gives online [C, A] and offline
        // [B].
        onlineDevicesList = devices
            .filter { it.isLoginDevice() || it.isCurrentDevice() }
            .sortedByDescending { it.isCurrentDevice() }
        offlineDevicesList = devices.filter { !it.isLoginDevice() && !it.isCurrentDevice() }

        // Uses the server count when present, otherwise the online list size. For example, 2
        // logged in with a limit of 2 is full, so the "enough" tag shows.
        val currentLoginDeviceNum = data?.currentLoginDeviceNum ?: onlineDevicesList.size
        val deviceFull = currentLoginDeviceNum >= canLoginDeviceNum

        tvDeviceEnoughTag.visible(deviceFull)
        val canLoginNumText = canLoginDeviceNum.toString()
        // Both texts use the same login_device_limit resource with different numbers. The number
        // part is coloured and bolded.
        tvLoginLimit.text = SpannableUtil(this@SettingDevicesManagerActivity, getString(R.string.login_device_limit, canLoginNumText))
            .first(canLoginNumText)
            .textColor(R.color.color_ffff8912)
            .bold()
        val currentLoginNumText = currentLoginDeviceNum.toString()
        tvCurrentCount.text = SpannableUtil(this@SettingDevicesManagerActivity, getString(R.string.login_device_limit, currentLoginNumText))
            .first(currentLoginNumText)
            .textColor(R.color.color_ffff8912)
            .bold()
        llAlreadyLoginArea.visible(onlineDevicesList.isNotEmpty())
        llAlreadyOfflineArea.visible(offlineDevicesList.isNotEmpty())
        llOfflineDevicesMultiSelect.visible(offlineDevicesList.isNotEmpty())

        // updateNoMoreLayoutVisibility is posted, so it measures the lists after they are rebuilt.
        // The multi-select flag itself survives a refresh.
        updateMultiSelectUi()
        renderDeviceLists()
        updateNoMoreLayoutVisibility()
    }

    private fun renderUserVipInfo(vipInfo: UserVipInfo) = mBinding.run {
        tvNotVip.visible(vipInfo.notAnyVip())
        // Both counts default to 1 when the bean or field is null, which makes deviceFull true (1
        // >= 1). This differs from renderDeviceManageInfo, which falls back to the online list
        // size.
        val currentLoginDeviceNum = loginDeviceManageInfo?.currentLoginDeviceNum ?: 1
        val canLoginDeviceNum = loginDeviceManageInfo?.canLoginDeviceNum ?: 1
        val deviceFull = currentLoginDeviceNum >= canLoginDeviceNum
        val showUpgradeSvip = vipInfo.isUpSVip == true && deviceFull
        // The VIP card check comes before the SVIP check. Any other case uses displayName, or "会员"
        // if that is null.
        val vipLabel = when {
            vipInfo.isVipCard() -> "VIP"
            vipInfo.isSVip() -> "SVIP"
            else -> vipInfo.displayName ?: "会员"
        }
        when {
            // 非会员时展示开通按钮；不按已登录设备数是否超限判断会员身份。
            vipInfo.notAnyVip() -> {
                // The when branches are tried in order, so a non-member always gets the open
                // button, even when an upgrade flag is set.
                tvGoToUpgradeVip.text = getString(R.string.upgrade_vip_plain, vipLabel)
                tvGoToUpgradeVip.visible()
                currentVipButtonStyle = VipButtonStyle.OPEN_VIP
            }

            // 可升级 SVIP 且登录设备已满时，展示升级 SVIP；否则按当前状态展示续费 VIP/SVIP。
            showUpgradeSvip -> {
                tvGoToUpgradeVip.setText(R.string.upgrade_svip)
                tvGoToUpgradeVip.visible()
                currentVipButtonStyle = VipButtonStyle.UPGRADE_SVIP
            }

            else -> {
                tvGoToUpgradeVip.text = getString(R.string.renew_vip, vipLabel)
                tvGoToUpgradeVip.visible()
                // Renewal style follows isUserSVip, which also decides below whether the SVIP
                // colours are used.
                currentVipButtonStyle = if (vipInfo.isUserSVip()) {
                    VipButtonStyle.RENEW_SVIP
                } else {
                    VipButtonStyle.RENEW_VIP
                }
            }
        }
        // SVIP 升级/续费按钮使用 bg_svip_text + 白字；VIP 使用金色渐变底。
        val useSvipButtonStyle = currentVipButtonStyle == VipButtonStyle.UPGRADE_SVIP ||
            currentVipButtonStyle == VipButtonStyle.RENEW_SVIP
        tvGoToUpgradeVip.setTextColor(
            if (useSvipButtonStyle) Color.WHITE else getColor(R.color.colorFF724117)
        )
        tvGoToUpgradeVip.setBackgroundResource(
            if (useSvipButtonStyle) R.drawable.bg_svip_text else R.drawable.bg_gradient_fffddfba_fff2bf85_bg
        )
        // 会员状态使用 VIP 与 SVIP 两套角标；过期态使用过期角标，非会员隐藏角标。
        if (vipInfo.isVip == true){
            ivVipTag.setImageResource(
                if (vipInfo.isUserSVip()) R.drawable.img_svip_tag else R.drawable.img_vip_tag
            )
        }else if (vipInfo.vipStatus == 3) {
            ivVipTag.setImageResource(
                if (vipInfo.isSVipExpired()) R.drawable.img_svip_expire_tag else R.drawable.img_vip_expire_tag
            )
        }

        // Visibility only depends on notAnyVip, independent of which image branch ran above.
        ivVipTag.visible(!vipInfo.notAnyVip())
    }

    /**
     * 已登录设备点击下线时的二次确认弹窗；确认后调用设备下线接口。
     */
    fun confirmOfflineDevice(device: DeviceInfoBean) {
        val deviceName = device.showDeviceName
        val content = SpannableUtil(
            this@SettingDevicesManagerActivity,
            getString(R.string.offline_device_tips, deviceName),
        )
            .first(deviceName)
            .textColor(R.color.color_ffff8912)
            .bold()

        CommonTitlePopup(
            this@SettingDevicesManagerActivity,
            content,
            R.string.offline_device_confirm_title,
            R.string.confirm_offline_device,
            R.string.tv_cancel
        ).apply {
            rightListener = rightListener@{
                // A device without an id makes no request when confirmed.
                val deviceId = device.id ?: return@rightListener
                mViewModel.deviceOffline(deviceId).observe(this@SettingDevicesManagerActivity) {
                    if (it == true) {
                        ToastCustomer.show("下线成功", R.mipmap.ic_white_complele)
                        fetchData()
                    }
                }
            }
        }.showT(false, false, false, false, false, true, true)
    }

    private fun renderDeviceLists() = mBinding.run {
        rvLoginDevicesList.dslAdapter.apply {
            val onlineDevices = onlineDevicesList

            clearItems()
            updateAllDataItem(FilterParams(uiThreadDuration = 300))
            // requestPage is read from itemCount right after clearing and applying the cleared
            // state.
            val requestPage = itemCount
            updateData {
                updatePage = requestPage
                // pageSize equals the list size, so every device is supplied in one update. The
                // load-more item is then forced to no-more, since there is no paging.
                pageSize = onlineDevices.size
                updateDataList = onlineDevices
                updateOrCreateItem = { item, payload, i ->
                    updateOrCreateItemByClass(DeviceManagerDslItem::class.java, item) {
                        // While logged-out devices are in multi-select, logged-in items hide their
                        // action and get no log-out callback. Otherwise tapping log-out opens
                        // confirmOfflineDevice.
                        itemMode = if (offlineDevicesMultiSelectMode) {
                            DeviceManagerItemMode.LOGIN_DEVICES_HIDE_ACTION
                        } else {
                            DeviceManagerItemMode.LOGIN_DEVICES
                        }
                        // Logged-in items never report selection.
                        multiSelect = null
                        clickOffLine = if (!offlineDevicesMultiSelectMode) {
                            { selectedDevice -> confirmOfflineDevice(selectedDevice) }
                        } else {
                            null
                        }
                    }
                }
            }
            // The no-more state is mapped to item_base_state on the load-more item before it is set
            // to "no more".
            dslLoadMoreItem.itemStateLayoutMap.put(DslLoadMoreItem.LOAD_MORE_NO_MORE, R.layout.item_base_state)
            toLoadNoMore()
        }

        rvOfflineDevicesList.dslAdapter.apply {
            val offlineDevices = offlineDevicesList

            clearItems()
            updateAllDataItem(FilterParams(uiThreadDuration = 300))
            val requestPage = itemCount
            updateData {
                updatePage = requestPage
                pageSize = offlineDevices.size
                updateDataList = offlineDevices
                updateOrCreateItem = { item, payload, i ->
                    updateOrCreateItemByClass(DeviceManagerDslItem::class.java, item) {
                        // In multi-select mode each toggle refreshes the remove-button alpha.
                        // Outside it, items use the normal mode and their log-out tap does
                        // nothing.
                        itemMode = if (offlineDevicesMultiSelectMode) {
                            DeviceManagerItemMode.MULTI_SELECT
                        } else {
                            DeviceManagerItemMode.LOGIN_DEVICES
                        }
                        multiSelect = if (offlineDevicesMultiSelectMode) {
                            { updateRemoveButtonAlpha() }
                        } else {
                            null
                        }
                        clickOffLine = if (!offlineDevicesMultiSelectMode) {
                            { _ -> }
                        } else {
                            null
                        }
                    }
                }
            }
            dslLoadMoreItem.itemStateLayoutMap.put(DslLoadMoreItem.LOAD_MORE_NO_MORE, R.layout.item_base_state)
            toLoadNoMore()
        }

        // Recomputed after both lists are rebuilt, because a new selection may have come with the
        // new beans.
        updateRemoveButtonAlpha()
    }


    /**
     * 进入已下线设备多选状态，并清除已登录设备的选中状态。
     */
    private fun enableOfflineDevicesMultiSelect() {
        // Re-entry is ignored. Logged-in selections are cleared because getSelectedDeviceIds only
        // reads the logged-out list.
        if (offlineDevicesMultiSelectMode) return
        clearSelection(onlineDevicesList)
        offlineDevicesMultiSelectMode = true
        updateMultiSelectUi()
        renderDeviceLists()
    }

    /**
     * 退出多选状态，并清除所有设备列表中的选中状态。
     */
    fun clearAllMultiSelectState() {
        // Only resets state. The Cancel handler and the removal callback then call
        // updateMultiSelectUi, and the lists are re-rendered directly or through fetchData.
        offlineDevicesMultiSelectMode = false
        clearSelection(onlineDevicesList)
        clearSelection(offlineDevicesList)
    }

    /**
     * 清空指定列表里的选择标记。
     */
    private fun clearSelection(devices: List<DeviceInfoBean>) {
        devices.forEach { it.isSelected = false }
    }

    /**
     * 获取当前已选择设备id。
     */
    private fun getSelectedDeviceIds(): List<Int> {
        // Only logged-out devices in multi-select mode count, and null ids are dropped. For
        // example, selected id 5, selected null id, and unselected id 7 give [5].
        return (if (offlineDevicesMultiSelectMode) offlineDevicesList else emptyList())
            .filter { it.isSelected }
            .mapNotNull { it.id }
    }

    fun updateMultiSelectUi() = mBinding.run {
        llBottomButton.visible(offlineDevicesMultiSelectMode)
        // invisible, not gone, so the entry keeps its layout space while the bottom bar is shown.
        llOfflineDevicesMultiSelect.invisible(offlineDevicesMultiSelectMode)
        updateRemoveButtonAlpha()
    }


    fun updateRemoveButtonAlpha() = mBinding.run {
        // The button stays enabled even with no selection, so a tap still reaches the click
        // handler's toast. Alpha only signals the state: 1 with a selection, 0.5 without.
        tvRemoveDevices.isEnabled = true
        tvRemoveDevices.alpha = if (getSelectedDeviceIds().isNotEmpty()) 1f else 0.5f
    }

    /**
     * 为 `noMoreLayoutRoot` 的底部外边距补上导航栏高度，避免底部提示贴底。
     */
    private fun applyNoMoreLayoutNavigationBarMargin() = mBinding.noMoreLayoutRoot.root.post {
        // Skipped if the params are not margin params. The base is recorded once, so with a base
        // of 16 and a bar of 48 the margin is 64 on every call, not growing each time.
        val params = mBinding.noMoreLayoutRoot.root.layoutParams as? ViewGroup.MarginLayoutParams ?: return@post
        if (offlineListBaseBottomMargin < 0) {
            offlineListBaseBottomMargin = params.bottomMargin
        }
        params.bottomMargin = offlineListBaseBottomMargin + getNavigationBarHeight()
        mBinding.noMoreLayoutRoot.root.layoutParams = params
    }

    /**
     * Height grows by the bar height and the same amount is used as bottom padding, keeping
     * content above the bar. For example, a 60 base with a 48 bar gives height 108 with 48 bottom
     * padding.
     */
    private fun applyBottomButtonNavigationBarInset() = mBinding.llBottomButton.post {
        val navigationBarHeight = getNavigationBarHeight()
        if (bottomButtonBaseHeight < 0) {
            bottomButtonBaseHeight = mBinding.llBottomButton.layoutParams.height
        }
        mBinding.llBottomButton.layoutParams = mBinding.llBottomButton.layoutParams.apply {
            height = bottomButtonBaseHeight + navigationBarHeight
        }
        mBinding.llBottomButton.setPadding(
            mBinding.llBottomButton.paddingLeft,
            mBinding.llBottomButton.paddingTop,
            mBinding.llBottomButton.paddingRight,
            navigationBarHeight
        )
    }

    /**
     * 需要不透明导航栏时，将导航栏设为浅灰底色并使用深色图标。
     */
    private fun applyOpaqueNavigationBarStyleIfNeeded() {
        if (!shouldUseOpaqueNavigationBar()) return
        window.navigationBarColor = getColor(R.color.color_fff7f7f7)
        // isNavigationBarContrastEnforced exists from API 29, so older versions only get the
        // colour.
        if (Build.VERSION.SDK_INT >= 29) {
            window.isNavigationBarContrastEnforced = false
        }
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // A light navigation bar appearance means dark icons on the light grey bar.
            isAppearanceLightNavigationBars = true
        }
    }

    /**
     * 导航栏有高度且高于手势区域时使用不透明导航栏；拿不到 insets 时按导航栏高度判断。
     */
    private fun shouldUseOpaqueNavigationBar(): Boolean {
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return getNavigationBarHeight() > 0
        // The navigation bar inset is measured even when hidden and compared with the gesture
        // inset. For example, bar 48 and gestures 0 gives opaque; bar 24 and gestures 24 is not
        // greater, so it stays transparent.
        val visibleBottom = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
        val gestureBottom = insets.getInsets(WindowInsetsCompat.Type.systemGestures()).bottom
        return visibleBottom > 0 && visibleBottom > gestureBottom
    }

    /**
     * 已下线设备存在且内容超出可视区域时才显示底部无更多提示。
     */
    private fun updateNoMoreLayoutVisibility() = mBinding.llScrollArea.post {
        // The footer's own height is subtracted so its presence does not keep it visible. For
        // example, content 900 minus a shown footer of 100 gives 800; with root 1000 minus toolbar
        // 150 = 850, it hides.
        val noMoreLayoutVisible = offlineDevicesList.isNotEmpty() &&
            mBinding.llScrollArea.height - (if (mBinding.noMoreLayoutRoot.root.isVisible) mBinding.noMoreLayoutRoot.root.height else 0) > mBinding.root.height - mBinding.xToolBar.height
        mBinding.noMoreLayoutRoot.root.visible(noMoreLayoutVisible)
    }

}
