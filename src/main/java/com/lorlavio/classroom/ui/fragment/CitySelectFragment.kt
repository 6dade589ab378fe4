/*
 * Lets the user pick a city during the user guide, either by tapping an entry in a list filled
 * from region search results and the device location, or by choosing not to set one. On load, the
 * view model's IP lookup fills the current-city label. Tapping the location row checks both
 * location permissions, asks through a popup and then the system dialog, and on success takes one
 * location fix. The view model reverse-geocodes that fix into an entry for the list. Each choice
 * is sent to the view model as UpgradeCityParams, which pairs the IP-derived city with the chosen
 * one, and is reported to a CitySelectListener.
 */
package com.lorlavio.classroom.ui.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.adapter.LocationAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.LocationData
import com.lorlavio.classroom.data.UpgradeCityParams
import com.lorlavio.classroom.databinding.FragmentCitySelectBinding
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.popup.SelectGradeRegionTip
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.UserGuideViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlin.random.Random
import unnamed.LocationUtils

class CitySelectFragment : BaseFragment<FragmentCitySelectBinding>() {
    //选择列表适配器
    private var locationAdapter: LocationAdapter? = null

    //定位数据
    private var gaoDeIpData: LocationData? = null

    //选择的城市数据
    private var selectData: LocationData? = null
    /**
     * Scoped to this fragment, so its LiveData results are only seen by the observers registered
     * in initObserver.
     */
    private val userGuideViewModel: UserGuideViewModel by viewModels()
    private var locationClient: AMapLocationClient? = null

    //默认获取城市数据列表
    private var localLocationList: ArrayList<LocationData> = arrayListOf()
    /**
     * Holds the latest geocoded device city; the item-click handler uses it as the fallback for
     * empty fields of the tapped entry.
     */
    private var localLocation: LocationData? = null

    //选择的城市数据列表
    private var selectCityData = arrayListOf<LocationData>()

    //请求定位
    private val permissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Picked once per fragment instance in 0..9999. onRequestPermissionsResult ignores any result
     * whose code differs.
     */
    private val permissionsRequestCode = Random.nextInt(0, 10000)

    /**
     * Both popup references are kept only so that onDestroy can dismiss them.
     */
    private var requestLocationPermissionPop: BasePopupView? = null
    private var locationPermissionRejectPop: BasePopupView? = null

    //是否不设置城市
    private var isNotSet=false
    /**
     * Reads the flag that newInstance stores under the same key, and falls back to false when
     * there are no arguments.
     */
    private val isShowPlaceholder by lazy {
        arguments?.getBoolean("IS_SHOW_PLACEHOLDER", false) ?: false
    }

    /**
     * The popup is built on first show and reused after that. Its callback marks the not-set state
     * and sends the IP city with four empty strings in place of a chosen city. It then reports the
     * last tapped entry, or null, and triggers the listener's back action.
     */
    private val selectCityTipPop by lazy {
        XPopup.Builder(requireContext()).asCustom(SelectGradeRegionTip(requireContext(),SysDictType.CITY) {
            isNotSet=true
            userGuideViewModel.updateNickCity(UpgradeCityParams(gaoDeIpData?.cityName,
                gaoDeIpData?.adCode,
                gaoDeIpData?.provinceName,
                gaoDeIpData?.provinceCode,
                "",
                "",
                "",
                ""))
            listener?.onSelectCity(selectData)
            listener?.onLeftButtonClicked()
        })
    }

    /**
     * A listener already supplied through setListener is kept. Otherwise the listener is taken
     * from a parent UserGuideFragment. Any other parent leaves it null, and the listener calls
     * then do nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (listener == null) {
            listener = when (parentFragment) {
                is UserGuideFragment -> {
                    (parentFragment as UserGuideFragment).citySelectListener
                }

                else -> {
                    null
                }
            }
        }
    }

    /**
     * Clearing the listener here means callbacks that arrive after detach reach no one.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            // The adapter is only created when an activity is attached. With no activity, the
            // later adapter calls are skipped through the safe calls.
            locationAdapter = activity?.let { LocationAdapter(it) }
            locationAdapter?.apply {
                setOnItemClickListener { _, _, position ->
                    selectData = locationAdapter?.data?.get(position)
                    // Only one entry is highlighted: all flags are cleared before the tapped one
                    // is set. notifyDataSetChanged then redraws every row.
                    locationAdapter?.data?.forEach {
                        it.isSelect = false
                    }
                    locationAdapter?.data?.get(position)?.isSelect = true
                    locationAdapter?.notifyDataSetChanged()
                    // For each of the four second-half fields, a non-empty value from the
                    // tapped item wins and localLocation is the fallback. For example, a
                    // tapped item with adCode "" sends localLocation's adCode. The first four
                    // fields always come from the IP lookup.
                    userGuideViewModel.updateNickCity(UpgradeCityParams(gaoDeIpData?.cityName,
                        gaoDeIpData?.adCode,
                        gaoDeIpData?.provinceName,
                        gaoDeIpData?.provinceCode,
                        selectData?.cityName.takeUnless { it.isNullOrEmpty() }
                        ?: localLocation?.cityName,
                        selectData?.adCode.takeUnless { it.isNullOrEmpty() } ?: localLocation?.adCode,
                        selectData?.provinceName.takeUnless { it.isNullOrEmpty() }
                        ?: localLocation?.provinceName,
                        selectData?.ipProvinceCode.takeUnless { it.isNullOrEmpty() } ?:localLocation?.ipProvinceCode))

                    
                    // Navigation is requested before the selection is reported, so the listener
                    // sees the next-page call first.
                    listener?.onNavigateToNextPage()
                    listener?.onSelectCity(selectData)
                }
            }
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = locationAdapter
            // Debounced so that quick repeated taps do not start several permission flows or
            // location requests.
            ClickUtils.applySingleDebouncing(llStartLocation) {
                activity?.let { _activity -> checkPermissions(_activity) }
            }
            ClickUtils.applySingleDebouncing(icEditClear) {
                editSearLocation.setText("")
            }
            ClickUtils.applySingleDebouncing(tvNotSet) {
                selectCityTipPop.show()
            }
            // Only the keyboard's search action is handled. Returning true consumes it, and false
            // leaves other actions to the default handling.
            editSearLocation.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(editSearLocation)
                    // Blank input only hides the keyboard, and no search is sent.
                    if (!TextUtils.isEmpty(editSearLocation.text.toString())) {
                        // 输入框不为空时搜索
                        userGuideViewModel.regionsSearch(editSearLocation.text.toString())
                    }
                    true
                } else {
                    false
                }
            }
        }
    }


    private fun addNotSetData() {
        localLocation = LocationData(
            cityName = "暂不设置", isPlaceholder = true, placeholderText = "暂不设置"
        )
        selectCityData.add(localLocation!!)
        locationAdapter?.setList(selectCityData)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCitySelectBinding {
        return FragmentCitySelectBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun loadData() {
        super.loadData()
        // Starts the IP lookup; the result arrives through the gaoDeIpData observer below.
        userGuideViewModel.getGaodeIp()
    }

    override fun initObserver() {
        super.initObserver()
        userGuideViewModel.apply {
            // Observing with the fragment as owner ties delivery to the fragment's lifecycle
            // rather than the view's.
            gaoDeIpData.observe(this@CitySelectFragment) {
                this@CitySelectFragment.gaoDeIpData = it
                binding.tvCurrentCity.text = "当前城市：" + it?.cityName
            }

            // Search results are appended to whatever the list already shows, not swapped in for
            // it.
            displayLocations.observe(this@CitySelectFragment, Observer {
                it?.let { locations ->
                    locationAdapter?.addData(locations)
                }
            })
            // After an update confirms, the highlight is cleared only in the not-set case, so no
            // entry looks chosen.
            upgradeCity.observe(this@CitySelectFragment,Observer {
                if (isNotSet){
                    locationAdapter?.data?.firstOrNull { selectLocationData ->
                        selectLocationData.isSelect
                    }?.isSelect=false
                    locationAdapter?.notifyDataSetChanged()
                }
            })

            // Receives the reverse-geocoded result of startLocation and rebuilds localLocation
            // from it, marked as local.
            addressData.observe(this@CitySelectFragment) {
                LogUtils.e("addressData=${it}")
                localLocation = LocationData()
                localLocation?.apply {
                    cityName = it?.cityName
                    provinceName = it?.provinceName
                    adCode = it?.adCode
                    isLocal = true
                }
                // A city is added only if no entry already in localLocationList has the same
                // adCode. For example, a second fix inside the same district adds nothing.
                if (!localLocationList.any { locationData ->
                        locationData.adCode == it?.adCode
                    }) {
                    localLocation?.apply {
                        localLocationList.add(this)
                        locationAdapter?.addData(localLocationList)
                    }
                }
            }
        }
    }

    private fun checkPermissions(activity: FragmentActivity) {
        // Both permissions must be granted to go straight to locating. Otherwise the explanatory
        // popup is shown first, and the system dialog only opens from its confirm action.
        if (hasPermissions(activity)) {
            startLocation()
        } else {
            showRequestLocationPermissionPop()
        }
    }

    /**
     * 申请定位权限
     */
    private fun showRequestLocationPermissionPop() {
        // Each popup helper returns early when the fragment is not added, because requireContext
        // would otherwise throw.
        if (!isAdded) {
            return
        }
        requestLocationPermissionPop = XPopup.Builder(requireContext())
            .asCustom(PermissionsPop(requireContext(), PermissionType.REQUEST_LOCATION, {

            }, {
                // 申请定位权限
                requestSystemLocationPermission()
            }))
        requestLocationPermissionPop?.show()
    }

    /**
     * 系统弹窗进行权限请求
     */
    private fun requestSystemLocationPermission() {
        if (!isAdded) {
            return
        }
        requestPermissions(permissions.toTypedArray(), permissionsRequestCode)
    }

    /**
     * 显示拒绝权限弹窗
     */
    private fun showLocationPermissionRejectPop() {
        if (!isAdded) {
            return
        }
        locationPermissionRejectPop = XPopup.Builder(requireContext())
            .asCustom(PermissionsPop(requireContext(),
                PermissionType.REQUEST_LOCATION_REJECT,
                {}, {
                //去设置开启定位权限
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val packageName = AppUtils.getAppPackageName()
                // Builds a package URI so that the settings screen opens on this app's own details
                // page.
                intent.data = Uri.fromParts("package", packageName, null)
                startActivity(intent)
            }))
        locationPermissionRejectPop?.show()
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onRequestPermissionsResult(requestCode, permissions, grantResults)"))
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("grantResults=${grantResults}")
        // Nothing is done without an activity, because both the permission check and the rationale
        // query need one.
        activity?.let { _activity ->
            when {
                (requestCode == permissionsRequestCode && hasPermissions(_activity)) -> startLocation()
                requestCode == permissionsRequestCode -> {
                    // shouldShowRequestPermissionRationale returns false after a "don't ask again"
                    // denial. If that holds for either permission, the user is sent to settings
                    // through the popup; otherwise only a toast is shown.
                    val isRejected: Boolean = permissions
                        .any { !ActivityCompat.shouldShowRequestPermissionRationale(_activity, it) }
                    if (isRejected) {
                        showLocationPermissionRejectPop()
                    } else {
                        ToastCustomer.show("定位权限已禁用,请在系统设置中开启定位权限")
                    }
                }
            }
        }
    }

    private fun hasPermissions(context: Context): Boolean {
        // all() needs every entry granted. If the user allows only coarse location, this returns
        // false.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun startLocation() {
        try {
            // Asks for a single fix. A null location is ignored, and a valid one is passed to the
            // view model as longitude first, then latitude.
            LocationUtils.requestSingleLocation(requireContext()) { location ->
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    userGuideViewModel.getAddressByGeocoder(longitude, latitude)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun startAMapLocation() {
        //初始化定位
        locationClient = AMapLocationClient(activity)
        locationClient?.startLocation()
        // 创建配置对象
        val option = AMapLocationClientOption()

        // 选择是否进行逆地址信息查询
        option.isNeedAddress = true
        //设置只会获取一次location对象
        option.isOnceLocation = true

        // 应用配置对象
        locationClient?.setLocationOption(option)

        // 设置定位监听器
        locationClient?.setLocationListener(aMapLocationListener())
    }

    private fun aMapLocationListener(): AMapLocationListener {
        return AMapLocationListener { location ->
            LogUtils.e("location=$location")
            localLocation = LocationData()
            localLocation?.apply {
                cityName = location.city
                provinceName = location.province
                adCode = location.adCode
                cityCode = location.cityCode
                isLocal = true

            }
            if (!localLocationList.any { locationData ->
                    locationData.adCode == location.adCode
                }) {
                localLocation?.apply {
                    localLocationList.add(this)
                    locationAdapter?.addData(localLocationList)
                }
            }

        }
    }
    /**
     * The popups are dismissed and their references dropped before super.onDestroy.
     */
    override fun onDestroy() {
        requestLocationPermissionPop?.dismiss()
        requestLocationPermissionPop = null

        locationPermissionRejectPop?.dismiss()
        locationPermissionRejectPop = null
        super.onDestroy()
        // 取消定位
        locationClient?.let {
            // The client is stopped before it is destroyed. After onDestroy it cannot be reused.
            it.stopLocation()
            // 销毁定位客户端，销毁后资源不可用，且不可恢复
            it.onDestroy()
        }
    }

    private var listener: CitySelectListener? = null

    /**
     * Setting a listener here before attach keeps onAttach from replacing it with the parent's.
     */
    fun setListener(callback: CitySelectListener) {
        this.listener = callback
    }

    interface CitySelectListener {
        /**
         * Every method has an empty default, so an implementer overrides only the events it needs.
         */
        fun onSelectCity(location: LocationData?) {}
        //点击上一步
        fun onLeftButtonClicked(){}
        fun onNavigateToNextPage(){}
    }

    companion object {
        /**
         * Stores the flag in the arguments bundle, so the value survives the fragment being
         * recreated.
         */
        fun newInstance(isShowPlaceholder: Boolean = false): CitySelectFragment {
            val fragment = CitySelectFragment()
            val args = Bundle()
            args.putBoolean("IS_SHOW_PLACEHOLDER", isShowPlaceholder)
            fragment.arguments = args
            return fragment
        }
    }

}
