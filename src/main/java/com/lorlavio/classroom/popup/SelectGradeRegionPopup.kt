/*
 * A bottom sheet that hosts one selection page in a ViewPager, chosen by showType. GRADE adds an
 * IdentitySelectFragment and CITY adds a CitySelectFragment; any other value adds nothing. A
 * selection or a left-button press reports through selectGradeRegion, as (null, item) for grade or
 * (location, null) for city, and then dismisses. The close icon and the drop-down area are
 * debounced; the drop-down also dismisses and hands control to onSelectRegion so the caller can
 * open a region picker.
 */
package com.lorlavio.classroom.popup

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.SelectGradeRegionPageAdapter
import com.lorlavio.classroom.data.LocationData
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.SelectGradeRegionBinding
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.ui.fragment.CitySelectFragment
import com.lorlavio.classroom.ui.fragment.IdentitySelectFragment
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lxj.xpopup.core.BottomPopupView

/**
 * The view is built only in onCreate, so the constructor flags take effect when the popup is first
 * shown.
 */
class SelectGradeRegionPopup(
    private val activity: FragmentActivity,
    private val selectGradeRegion: (location: LocationData?, item: SysDictItem?) -> Unit,
    private val onSelectRegion: (() -> Unit)? = null,
    private var showType: SysDictType? = null,
    private val gradeId: String? = null,
    private val isShowPupil: Boolean = false,
    private val hideNotSet: Boolean = false,
    private val hideRegion: Boolean = false,
    private val isNoUpdateData: Boolean = false,
    private val hideSelectRegion: Boolean = false,
) :
    BottomPopupView(activity) {
    /**
     * Created in onCreate with the activity, so its fragments belong to that activity's fragment
     * manager.
     */
    private var adapter: SelectGradeRegionPageAdapter? = null


    /**
     * Last grade the user picked; it is kept but only passed on through the callback.
     */
    private var sysDictItem: SysDictItem? = null
    /**
     * Last region the user picked; it is passed to the callback together with a null grade.
     */
    private var locationData: LocationData? = null
    private var binding: com.lorlavio.classroom.databinding.SelectGradeRegionBinding? = null
    override fun onCreate() {
        super.onCreate()
        // The layout inflated from getImplLayoutId is the first child of bottomPopupContainer,
        // which is why it is bound here and not to contentView.
        binding = SelectGradeRegionBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.let {
            // This sets a first visibility from hideSelectRegion; in the GRADE branch hideRegion
            // applies afterwards and overrides it.
            it.clDropDown.unGone(!hideSelectRegion)
            adapter = SelectGradeRegionPageAdapter(activity)
            when (showType) {
                SysDictType.GRADE -> {
                    it.clDropDown.unGone(!hideRegion)
                    it.icDropDown.visibility = View.VISIBLE
                    it.tvSelectRegion.visibility = View.VISIBLE
                    it.tvSelectTitle.text = "选择年级"
                    // The grade page forwards gradeId, isShowPupil, hideNotSet and isNoUpdateData
                    // straight to the fragment.
                    adapter?.addFragment(
                        IdentitySelectFragment.newInstance(
                            isNoUpdateData,
                            showPupil = isShowPupil,
                            gradeId = gradeId,
                            hideNotSet = hideNotSet,
                        ).apply {
                            setListener(object : IdentitySelectFragment.IdentitySelectListener {
                                override fun onIdentitySelected(item: SysDictItem?) {
                                    super.onIdentitySelected(item)
                                    sysDictItem = item
                                    // A grade pick sends a null location, so a caller that needs
                                    // both values must merge them itself.
                                    selectGradeRegion.invoke(null, item)
                                    dismiss()
                                }

                                override fun onLeftButtonClicked() {
                                    super.onLeftButtonClicked()
                                    // The left button reports (null, null), which lets the caller
                                    // tell a skip apart from a real pick.
                                    selectGradeRegion.invoke(null, null)
                                    dismiss()
                                }
                            })
                        }, "选择年级"
                    )
                }

                SysDictType.CITY -> {
                    // CITY hides the drop-down icon and the region label, but clDropDown keeps the
                    // visibility set from hideSelectRegion.
                    it.icDropDown.visibility = View.GONE
                    it.tvSelectRegion.visibility = View.GONE
                    it.tvSelectTitle.text = "选择地区"
                    adapter?.addFragment(CitySelectFragment.newInstance(true).apply {
                        setListener(object : CitySelectFragment.CitySelectListener {
                            override fun onSelectCity(data: LocationData?) {
                                super.onSelectCity(data)
                                locationData = data
                                selectGradeRegion.invoke(locationData, null)
                                dismiss()
                            }

                            // Unlike the grade page, the left button here closes the popup without
                            // calling selectGradeRegion.
                            override fun onLeftButtonClicked() {
                                super.onLeftButtonClicked()
                                dismiss()
                            }
                        })
                    }, "选择地区")
                }

                else -> Unit
            }
            // For any showType other than GRADE or CITY the adapter is empty, so the sheet shows
            // only its header.
            it.viewPager.adapter = adapter
            ClickUtils.applySingleDebouncing(it.icClose) {
                dismiss()
            }
            // Dismisses first, then runs onSelectRegion. Setting showType to GRADE only matters if
            // onCreate runs again on this same instance.
            ClickUtils.applySingleDebouncing(it.clDropDown) {
                dismiss()
                showType = SysDictType.GRADE
                onSelectRegion?.invoke()
            }
        }
    }

    /**
     * Caps the sheet at three quarters of the screen, for example 1800 pixels on a 2400-pixel
     * screen.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * 0.75).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.select_grade_region
    }
}
