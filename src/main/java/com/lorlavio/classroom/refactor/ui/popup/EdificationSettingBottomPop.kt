/*
 * A bottom popup that edits one shared playback settings object: how many times each item repeats,
 * and when playback stops (after a number of minutes, after a number of items, or at the end).
 * initView reads that object from EdificationSettingRefStore by token and wires the repeat switch
 * and picker, the stop switch, the minute tiles and the count grid so each writes its fields and
 * recomputes the remaining counters. Counter writes and most listener calls wait until
 * initDataDone turns true, 500 ms after setup, so restoring the saved state is not treated as a
 * user edit. When rights are given but not available, the popup grows, shows a purchase prompt and
 * turns the settings off, and beforeDismiss saves the object.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.angcyo.dsladapter.visible
import com.angcyo.dsladapter.DslAdapterItem
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.EdificationSettingCache
import com.lorlavio.classroom.audio.EdificationSettingProvider
import com.lorlavio.classroom.audio.EdificationSettingRefStore
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.databinding.PopEdificationSettingBottomBinding
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setDrawableLeft
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.widget.CenterPointerPickerView
import com.lorlavio.classroom.refactor.widget.append
import com.lorlavio.classroom.utils.getDp
import com.lorlavio.classroom.utils.isTablet

/**
 * 熏听设置弹框
 */
class EdificationSettingBottomPop(context: Context,private val settingCacheToken: String,
                                  private val canEdificationSkuRights : SkuRights?,
                                  private var initDataDone: Boolean = false
) :
    BaseBottomPopupView<PopEdificationSettingBottomBinding>(context) {

    /**
     * Null when the store has nothing for the token; every write then falls through the safe calls
     * and the labels show their fallback numbers.
     */
    internal var settingCache: EdificationSettingCache? = null

    /**
     * Called after the repeat switch flips, and after a user pick in the repeat picker once setup
     * is done.
     */
    var onRepeatNumChangeListener: () -> Unit = {}
    /**
     * Called after a stop setting changes; with the stop switch already on, a tile or custom pick
     * calls it directly.
     */
    var onStopChangeListener: () -> Unit = {}

    override fun initView() {
        // The grid holds the stop counts 1, 2, 3 and 5: four columns on tablets, three otherwise.
        mBinding.rvStopNum.applyGridLayoutManager(if (isTablet(context)) 4 else 3)
        settingCache = EdificationSettingRefStore.get(settingCacheToken)

        // Until repeat has been switched on once, the label shows only the stored count, for
        // example "3次".
        if (settingCache?.openRepeatFirstTime != true) {
            mBinding.tvLastNum.text = "${settingCache?.repeatNum ?: 3}次"
        }
        // The chosen count is stored even while repeat is off; with repeat on, remaining plays
        // become count × stopNum, e.g. 4 × 2 = 8.
        mBinding.pickerNum.onSelectedChanged = { item, _ ->
            settingCache?.repeatNum = item.text.toInt()
            if (mBinding.switchNum.isChecked) {
                settingCache?.remainingNum = (settingCache?.repeatNum ?: 3) *( settingCache?.stopNum?:1)
                mBinding.tvLastNum.text = "${item.text}次 后播放下一首"
            }
            if (initDataDone) {
                // A user pick turns repeat on; if the switch was off, this also runs the switch
                // listener below, which recomputes the counters.
                mBinding.switchNum.isChecked = true
            }
            if (initDataDone) {
                onRepeatNumChangeListener()
                onStopChangeListener()
            }
        }

        // On: marks first use, sets remaining plays to repeatNum × stopNum after setup and enables
        // the picker. Off: remaining plays fall back to stopNum alone. The listener is called
        // either way, even during setup.
        mBinding.switchNum.setOnCheckedChangeListener { _, isChecked ->
            settingCache?.openRepeatNum = isChecked
            if (isChecked) {
                settingCache?.openRepeatFirstTime = true
                if(initDataDone){
                    settingCache?.remainingNum = (settingCache?.repeatNum ?: 3) * (settingCache?.stopNum?:1)
                }
                mBinding.pickerNum.setEnable(true)
                mBinding.tvLastNum.text = "${settingCache?.repeatNum ?: 2}次 后播放下一首"
            } else {
                if(initDataDone){
                    settingCache?.remainingNum = settingCache?.stopNum ?: 1
                }

                mBinding.pickerNum.setEnable(false)
                mBinding.tvLastNum.text = "上次熏听：${settingCache?.repeatNum ?: 2}次"
            }
            onRepeatNumChangeListener()
        }
        // The picker lists 2 to 10; a stored count of 2 selects index 0. The listeners are set
        // first, so the restore steps below go through them.
        mBinding.pickerNum.setData(getData(true), findIndex(settingCache?.repeatNum ?: 2))

        // If this changes the checked state, the listener above runs while initDataDone is still
        // false (its default), so only the label and picker state change and the counters stay as
        // stored.
        mBinding.switchNum.isChecked = settingCache?.openRepeatNum ?: false
        if(!mBinding.switchNum.isChecked){
            mBinding.tvLastNum.text = "上次熏听：${settingCache?.repeatNum ?: 2}次"
        }

        // The stop label depends on the first-use flag, the switch and stopMode (0 = minutes, 1 =
        // item count); a count of 0 or 1 reads "本". Example: switch on, mode 1, stopNum 3 gives
        // "3首 后停止播放".
        settingCache?.let {
            mBinding.tvLastTime.text = if(!it.openStopModeFirstTime){
                "${it.stopTime}分钟"
            }else if( it.openStopMode && it.stopMode == 0){
                "${it.stopTime}分钟 后停止播放"
            }else if( it.openStopMode && it.stopMode == 1){
                "${if (it.stopNum == 1 || it.stopNum ==0) "本" else it.stopNum}首 后停止播放"
            }else if (!it.openStopMode && it.stopMode ==0){
                "上次定时：${it.stopTime}分钟"
            }else if (!it.openStopMode &&  it.stopMode == 1){
                "上次定时：${if (it.stopNum == 1 || it.stopNum ==0) "本" else it.stopNum}首"
            }else{
                ""
            }

        }
        // The tick icon mirrors isPlayEndStop; a null object shows it unticked.
        mBinding.tvPlayEnd.setDrawableLeft(if (settingCache?.isPlayEndStop == true) R.drawable.ic_agreement_select else R.drawable.ic_agreement_unselect, context.resources.getDimensionPixelSize(R.dimen.dp_8))

        // Turning on in mode 0 sets remaining seconds to stopTime × 60 (30 gives 1800) and
        // highlights the matching tile. Any other mode sets remaining plays to stopNum × repeatNum
        // with repeat on (2 × 3 = 6), else stopNum, and draws the count grid selected.
        mBinding.switchTime.setOnCheckedChangeListener { _, isChecked ->
            settingCache?.openStopMode = isChecked
            if (isChecked) {
                settingCache?.openStopModeFirstTime = true
                when (settingCache?.stopMode) {
                    0 -> {
                        //timing stop play
                        if(initDataDone){
                            settingCache?.remainingTime = (settingCache?.stopTime ?: 0) * 60
                        }
                        mBinding.tvLastTime.text = "${settingCache?.stopTime ?: 20}分钟 后停止播放"
                        when (settingCache?.stopTime) {
                            10 -> selectedStopTime(mBinding.llStop10, mBinding.tvTime10, mBinding.tvText10)
                            20 -> selectedStopTime(mBinding.llStop20, mBinding.tvTime20, mBinding.tvText20)
                            30 -> selectedStopTime(mBinding.llStop30, mBinding.tvTime30, mBinding.tvText30)
                            60 -> selectedStopTime(mBinding.llStop60, mBinding.tvTime60, mBinding.tvText60)
                            else -> {
                                mBinding.llStopCustom.setBackgroundResource(R.drawable.shape_bg_theme_max)
                                mBinding.tvCustomTime.setTextColor(context.color(R.color.white))
                                mBinding.tvCustomTime.text = "${settingCache?.stopTime}"
                                mBinding.tvCustomTime.makeVisible()
                                mBinding.tvCustomText.setTextColor(context.color(R.color.white))
                                mBinding.tvCustomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_10))
                            }
                        }
                    }

                    else -> {
                        //quantity stop play
                        settingCache?.let {
                            mBinding.tvLastTime.text = "${if (it.stopNum == 1 || it.stopNum ==0) "本" else it.stopNum}首 后停止播放"
                            if(initDataDone){
                                it.remainingNum = if(it.openRepeatNum) {
                                    it.stopNum * (it.repeatNum)
                                } else{
                                    it.stopNum
                                }
                            }
                        }
                        initStopNum(true)
                    }
                }
            } else {
                // Turning off keeps the stored time and count, shows them as "上次定时" and clears the
                // highlights on both tiles and counts.
                settingCache?.let {
                    mBinding.tvLastTime.text = if(it.stopMode == 0){
                        "上次定时：${it.stopTime}分钟"
                    }else{
                        "上次定时：${if (it.stopNum == 1 || it.stopNum ==0) "本" else it.stopNum}首"
                    }
                }

                initStopTime()
                initStopNum(false)
            }
            // The stop listener fires only after setup, unlike the repeat switch listener.
            if(initDataDone) {
                onStopChangeListener()
            }
        }
        // Toggles stop-at-end (a missing value counts as false) and redraws the icon; no listener
        // is called for it.
        mBinding.tvPlayEnd.click {
            settingCache?.isPlayEndStop = !(settingCache?.isPlayEndStop ?: false)
            mBinding.tvPlayEnd.setDrawableLeft(if (settingCache?.isPlayEndStop == true) R.drawable.ic_agreement_select else R.drawable.ic_agreement_unselect, context.resources.getDimensionPixelSize(R.dimen.dp_8))
        }
        // Fields are written before the switch is set, so if the switch was off its listener sees
        // mode 0 and the new minutes, recomputes 600 seconds and fires once setup is done. If it
        // was already on, setting it changes nothing, so the listener is called here.
        mBinding.llStop10.click {
            initStopTime()
            mBinding.tvLastTime.text = "10分钟 后停止播放"
            settingCache?.stopTime = 10
            settingCache?.remainingTime = 600
            settingCache?.stopMode = 0
            selectedStopTime(mBinding.llStop10, mBinding.tvTime10, mBinding.tvText10)
            if(mBinding.switchTime.isChecked){
                onStopChangeListener()
            }
            mBinding.switchTime.isChecked = true
        }
        // Same steps as the 10-minute tile, with 1200 seconds.
        mBinding.llStop20.click {
            initStopTime()
            mBinding.tvLastTime.text = "20分钟 后停止播放"
            settingCache?.stopTime = 20
            settingCache?.remainingTime = 1200
            settingCache?.stopMode = 0
            selectedStopTime(mBinding.llStop20, mBinding.tvTime20, mBinding.tvText20)
            if(mBinding.switchTime.isChecked){
                onStopChangeListener()
            }
            mBinding.switchTime.isChecked = true
        }
        // Same steps as the 10-minute tile, with 1800 seconds.
        mBinding.llStop30.click {
            initStopTime()
            mBinding.tvLastTime.text = "30分钟 后停止播放"
            settingCache?.stopTime = 30
            settingCache?.remainingTime = 1800
            settingCache?.stopMode = 0
            selectedStopTime(mBinding.llStop30, mBinding.tvTime30, mBinding.tvText30)
            if(mBinding.switchTime.isChecked){
                onStopChangeListener()
            }
            mBinding.switchTime.isChecked = true
        }
        // Same steps as the 10-minute tile, with 3600 seconds.
        mBinding.llStop60.click {
            initStopTime()
            mBinding.tvLastTime.text = "60分钟 后停止播放"
            settingCache?.stopTime = 60
            settingCache?.remainingTime = 3600
            settingCache?.stopMode = 0
            selectedStopTime(mBinding.llStop60, mBinding.tvTime60, mBinding.tvText60)
            if(mBinding.switchTime.isChecked){
                onStopChangeListener()
            }
            mBinding.switchTime.isChecked = true
        }
        mBinding.llStopCustom.click {
            // The custom picker opens at the stored minutes, or 15 when there is no object.
            val dialog = PlayStopTimePicker(context, settingCache?.stopTime ?: 15)
            // Confirm follows the preset tile steps, then highlights the custom tile with its
            // number; 45 minutes gives remainingTime 2700. The picker closes afterwards.
            dialog.onConfirmListener = { minutes: Int ->
                initStopTime()
                mBinding.tvLastTime.text = "${minutes}分钟 后停止播放"
                settingCache?.stopTime = minutes
                settingCache?.remainingTime = minutes * 60
                settingCache?.stopMode = 0
                // highlight the custom option
                mBinding.llStopCustom.setBackgroundResource(R.drawable.shape_bg_theme_max)
                mBinding.tvCustomTime.setTextColor(context.color(R.color.white))
                mBinding.tvCustomTime.text = "$minutes"
                mBinding.tvCustomTime.makeVisible()
                mBinding.tvCustomText.setTextColor(context.color(R.color.white))
                mBinding.tvCustomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_10))
                if(mBinding.switchTime.isChecked){
                    onStopChangeListener()
                }
                mBinding.switchTime.isChecked = true
                dialog.dismiss()
            }
            // The picker may grow up to the full screen height.
            dialog.showT(maxHeight = ScreenUtils.getScreenHeight())
        }
        // The count grid is drawn unselected first; restoring the stop switch in mode 1 then
        // redraws it selected through the switch listener.
        initStopNum(false)
        mBinding.switchTime.isChecked = settingCache?.openStopMode ?: false
        mBinding.imgClose.click {
            dismiss()
        }

        //延迟0.5s后才响应设置变更回调
        mBinding.container.postDelayed({
            // Anything that fires before this, user taps included, leaves the remaining counters
            // alone.
            initDataDone = true
        }, 500)

        // No rights, or rights with no matching style, leave the background transparent.
        mBinding.bgVip.setBackgroundResource(
            VipRightsUiStyle.fromAvailable(canEdificationSkuRights?.funcSkuData)?.settingBg
                ?: R.color.transparent
        )
        // Null rights count as allowed and get the 610 dp height; rights that fail checkAvailable
        // get 728 dp, side padding and the disabled state.
        if (canEdificationSkuRights != null && !canEdificationSkuRights.checkAvailable()) {
            //无权益时加高容器, 展示开通提示并禁用设置
            mBinding.container.setHeight(getLimitContainerHeight(728))
            mBinding.llContent.setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_20), 0,
                resources.getDimensionPixelSize(R.dimen.dp_20), 0
            )
            unEnable()
        } else {
            mBinding.container.setHeight(getLimitContainerHeight(610))
        }
    }

    /**
     * Converts the wanted height from dp to pixels. If the screen is not taller, it uses screen
     * height minus the status bar, never below 0; e.g. 728 dp at density 3 is 2184 px, so on a
     * 2000 px screen with a 72 px bar it returns 1928.
     */
    private fun getLimitContainerHeight(exceptHeight: Int): Int {
        val exceptContainerHeight = exceptHeight.getDp()
        val screenHeightLimit = ScreenUtils.getScreenHeight()
        return if (screenHeightLimit <= exceptContainerHeight) {
            (screenHeightLimit - BarUtils.getStatusBarHeight()).coerceAtLeast(0)
        } else {
            exceptContainerHeight
        }
    }

    /**
     * A minute tile and a stop count cannot both be picked, so highlighting a tile also redraws
     * the count grid unselected.
     */
    private fun selectedStopTime(llStop: LinearLayoutCompat, tvTime: AppCompatTextView, tvText: AppCompatTextView) {
        initStopNum(false)
        llStop.setBackgroundResource(R.drawable.shape_bg_theme_max)
        tvTime.setTextColor(context.color(R.color.white))
        tvText.setTextColor(context.color(R.color.white))
    }

    /**
     * Restores a tile's grey background and dark text.
     */
    private fun unSelectedStopTime(llStop: LinearLayoutCompat, tvTime: AppCompatTextView, tvText: AppCompatTextView){
        llStop.setBackgroundResource(R.drawable.shape_fff7f7f7_max)
        tvTime.setTextColor(context.color(R.color.color_d9000000))
        tvText.setTextColor(context.color(R.color.color_59000000))
    }
    /**
     * Clears all four preset tiles and the custom tile, hides the custom number and sets its
     * caption back to the larger size, before one choice is highlighted again.
     */
    internal fun initStopTime() {
        unSelectedStopTime(mBinding.llStop10, mBinding.tvTime10, mBinding.tvText10)
        unSelectedStopTime(mBinding.llStop20, mBinding.tvTime20, mBinding.tvText20)
        unSelectedStopTime(mBinding.llStop30, mBinding.tvTime30, mBinding.tvText30)
        unSelectedStopTime(mBinding.llStop60, mBinding.tvTime60, mBinding.tvText60)
        mBinding.llStopCustom.setBackgroundResource(R.drawable.shape_fff7f7f7_max)
        mBinding.tvCustomTime.makeGone()
        mBinding.tvCustomText.setTextColor(context.color(R.color.color_59000000))
        mBinding.tvCustomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.sp_13))
    }

    //region 重播次数选择器
    private fun getData(isEnable: Boolean): List<CenterPointerPickerView.Item> {
        // Items for counts 2 to 10, with ids 0 to 8 in the same order.
        val list = mutableListOf<CenterPointerPickerView.Item>()
        for (i in 2..10) {
            list.add(CenterPointerPickerView.Item((i - 2).toLong(), i.toString(), isEnable))
        }
        return list
    }

    /**
     * Returns the picker position for a count in 2..10, e.g. 5 gives 3; any other value gives -1.
     */
    private fun findIndex(repeatNum: Int): Int {
        val list = mutableListOf<Int>()
        for (i in 2..10) {
            list.add(i)
        }
        return list.indexOf(repeatNum)
    }
    //endregion

    //region 定时暂停播放数量选择器
    internal fun initStopNum(isSelected: Boolean) {
        // Each call passes the four counts and the selected flag to StopNumItemUpdater, along with
        // this popup.
        val dataList = listOf(1, 2, 3, 5)
        mBinding.rvStopNum.append<DslAdapterItem>(dataList) { data ->
            StopNumItemUpdater(data, this@EdificationSettingBottomPop, isSelected).invoke(this)
        }
    }
    //endregion

    override fun beforeDismiss() {
        // Writes the edited object back under its user id; nothing is saved when it is null.
        settingCache?.let {
            EdificationSettingProvider.saveEdificationSettingCache(it.userId,it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pop_edification_setting_bottom
    }

    /**
     * If the rights have a style, fills the tip and the open-rights panel with the sku name and
     * colors; the panel opens the purchase popup and closes this popup afterwards. Without a
     * style, both are hidden.
     */
    private fun unEnable() {
        if (canEdificationSkuRights != null) {
            val vipRightsUiStyle = VipRightsUiStyle.fromAvailable(canEdificationSkuRights.funcSkuData)
            if (vipRightsUiStyle == null) {
                mBinding.slVipSkuTips.makeGone()
                mBinding.llOpenRights.makeGone()
            } else {
                mBinding.ivVipSku.setImageResource(vipRightsUiStyle.skuLogo)
                mBinding.tvVipSkuTips.text = mBinding.tvVipSkuTips.resources.getString(R.string.audio_listen_sku_tips, canEdificationSkuRights.funcSkuData?.displayName)
                mBinding.tvVipSkuTips.setTextColor(mBinding.tvVipSkuTips.context.getColor(vipRightsUiStyle.skuTipTextColor))
                mBinding.slVipSkuTips.apply {
                    setLayoutBackground(context.getColor(vipRightsUiStyle.skuTipBgColor))
                    visible()
                }

                mBinding.tvOpenRightsTitle.apply {
                    text = context.getString(R.string.open_rights_tips, canEdificationSkuRights.funcSkuData?.displayName)
                    setTextColor(context.getColor(vipRightsUiStyle.textColor))
                }
                mBinding.tvOpenRightsNow.apply {
                    setBackgroundResource(vipRightsUiStyle.openButtonBg)
                    setTextColor(mBinding.tvOpenRightsNow.context.getColor(vipRightsUiStyle.openButtonTextColor))
                }

                mBinding.llOpenRights.apply {
                    setBackgroundResource(vipRightsUiStyle.openPanelBg)
                    click {
                        showConfirmBuyPopup(context, BuyType.VIP, canEdificationSkuRights.funcSkuData, suffixStr = "功能") {
                            this@EdificationSettingBottomPop.dismiss()
                        }
                    }
                    visible()
                }
            }
        }

        // Unchecking runs the switch listeners, which store openRepeatNum and openStopMode as
        // false, and these are saved on dismiss; the counters stay untouched because setup is not
        // done yet.
        mBinding.switchNum.isChecked = false
        mBinding.switchTime.isChecked = false
        mBinding.tvLastNum.setTextColor(context.color(R.color.color_59000000))
        mBinding.pickerNum.setEnable(false)
        mBinding.tvLastTime.setTextColor(context.color(R.color.color_59000000))
        mBinding.tvPlayEnd.setTextColor(context.color(R.color.color_59000000))
        mBinding.tvTime10.setTextColor(context.color(R.color.color_59000000))
        mBinding.tvTime20.setTextColor(context.color(R.color.color_59000000))
        mBinding.tvTime30.setTextColor(context.color(R.color.color_59000000))
        mBinding.tvTime60.setTextColor(context.color(R.color.color_59000000))

        // This overlay opens the purchase popup with userVipData, while the panel above uses
        // funcSkuData.
        mBinding.vipClick.makeVisible()
        mBinding.vipClick.click {
            showConfirmBuyPopup(context, BuyType.VIP, canEdificationSkuRights?.userVipData, suffixStr = "功能") {
                dismiss()
            }
        }
    }

}
