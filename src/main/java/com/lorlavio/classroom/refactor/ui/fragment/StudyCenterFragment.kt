/*
 * Runs the study-center screen: a ViewPager2 with a video-study page and a plan page, tied to a
 * tab layout, under a header that shows the grade and city and offers a scan button. initView
 * restores the last tab from ConfigHelper and sets up the pager and tabs. It also subscribes to
 * LiveEventBus events that redraw the header and reload the video page. The grade popup can open
 * the region popup. Both popups write their choice into local fields and
 * ConfigHelper.userDetailInfo, then call updateGradeCity to redraw the header.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import com.angcyo.dsladapter.className
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.FragmentStudyCenterBinding
import com.lorlavio.classroom.popup.SelectGradeRegionPopup
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.ui.viewmodel.StudyCenterViewModel
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.utils.validLogin
import com.lorlavio.classroom.viewmodel.SysDictType
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import androidx.databinding.ViewDataBinding
import org.greenrobot.eventbus.EventBus
import kotlin.collections.firstOrNull
import kotlin.collections.lastIndex
import kotlin.ranges.coerceIn

class StudyCenterFragment : BaseFragment<FragmentStudyCenterBinding, StudyCenterViewModel>() {

    companion object {
        fun newInstance(): StudyCenterFragment = StudyCenterFragment()
    }

    override val analyticsPageId: String = "study"

    /**
     * Tab labels, in the same order as fragments, because a tab index is also a page index. Its
     * lastIndex (1) is the upper bound for the restored tab id.
     */
    private val tabTaskStates = listOf("视频学习", "打卡计划")
    /**
     * These four fields are read once, when the fragment is constructed. Each becomes an empty
     * string if no user info is loaded.
     */
    private var gradeName: String = ConfigHelper.userDetailInfo?.gradeName ?: ""
    private var gradeId: String = ConfigHelper.userDetailInfo?.gradeId ?: ""
    private var cityCode: String = ConfigHelper.userDetailInfo?.ipCityCode ?: ""
    private var cityName: String = ConfigHelper.userDetailInfo?.scanCity ?: ""



    /**
     * Built lazily, once per fragment instance. The switch_tab handler expects a
     * VideoStudyFragment at index 0.
     */
    private val fragments: List<BaseFragment<out ViewDataBinding, out BaseViewModel>> by lazy {
        listOf(
            VideoStudyFragment.newInstance(),
            MyPlanFragment.newInstance(true)
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_study_center

    override fun initView() {
        /** 读取上次停留的 Tab */
        val savedTabId = ConfigHelper.studyCenterTabId.coerceIn(0, tabTaskStates.lastIndex)
        // Exactly one of the two header images is shown: the tablet one on tablets and the phone
        // one otherwise.
        mBinding.imgTopTabletBg.unGone(isTablet(requireContext()))
        mBinding.imgTop.unGone(!isTablet(requireContext()))
        /**可以滑动的辅导Fragment*/
        mBinding.viewPager.initial(this, fragments) {
            // Saves the index passed to this callback, so the next initView reopens the same tab.
            ConfigHelper.studyCenterTabId = it
        }
        mBinding.tabLayout.initial(
            tabTaskStates,
            indicatorHeight = 4f
        )
        mBinding.tabLayout.setupViewPager(ViewPager2Delegate(mBinding.viewPager, mBinding.tabLayout))
        // The pager page is set before the tab indicator is synced by
        // applyStudyCenterInitialTabIndicator.
        mBinding.viewPager.setCurrentItem(savedTabId, false)
        applyStudyCenterInitialTabIndicator(savedTabId)

        /**刷新年级城市*/
        LiveEventBus.get("refreshGradeRegion", String::class.java).observe(this) {
            // A payload equal to this class's name is ignored. Any other value redraws the header
            // from ConfigHelper.
            if (it != className()) {
                updateGradeCity(ConfigHelper.userDetailInfo?.gradeName, ConfigHelper.userDetailInfo?.scanCity)
            }
        }
        /**切换tab*/
        LiveEventBus.get("switch_tab", String::class.java).observe(this) {
            if (it == "learnCenter") {
                updateGradeCity(ConfigHelper.userDetailInfo?.gradeName, ConfigHelper.userDetailInfo?.scanCity)
                (fragments.firstOrNull() as? VideoStudyFragment)?.let { fragment ->
                    mBinding.viewPager.post {
                        // The posted block runs later, when this fragment or the video page may no
                        // longer be attached. These checks skip the reload in that case.
                        if (!this.isAdded || this.isRemoving || this.isDetached) return@post//当前页面不可用时不刷新
                        fragment.view ?: return@post//视频页视图不存在时不刷新
                        fragment.initData()
                    }
                }
            }
        }

    }

    /**
     * 按已保存的 Tab 同步 TabLayout 选中项，并关闭指示器滑动动画。
     * 已保存的是第 0 页时，先切到第 1 页再切回第 0 页。
     */
    private fun applyStudyCenterInitialTabIndicator(savedTabId: Int) {
        // With no adapter, the tab layout is left untouched.
        val adapter = mBinding.viewPager.adapter ?: return
        val itemCount = adapter.itemCount
        // With a single page, the range 0..0 forces tab 0 whatever was saved.
        if (itemCount <= 1) {
            val safeTabId = savedTabId.coerceIn(0, itemCount - 1)
            mBinding.tabLayout.setCurrentItem(safeTabId, true, false)
            lockIndicatorNoSlide()
            return
        }

        // Example: savedTabId 0. In one posted pass the pager moves to page 1, and in a nested
        // later pass it moves back to 0 and selects tab 0. The other branch selects the saved tab
        // directly, with no round trip.
        if (savedTabId == 0) {
            mBinding.viewPager.post {
                mBinding.viewPager.setCurrentItem(1, false)
                mBinding.viewPager.post {
                    mBinding.viewPager.setCurrentItem(0, false)
                    mBinding.tabLayout.setCurrentItem(0, false, false)
                    lockIndicatorNoSlide()
                }
            }
        } else {
            mBinding.tabLayout.setCurrentItem(savedTabId, true, false)
            lockIndicatorNoSlide()
        }
    }

    private fun lockIndicatorNoSlide() {
        // Turns off indicator animation on the tab layout. Every branch of
        // applyStudyCenterInitialTabIndicator ends here.
        mBinding.tabLayout.tabIndicator.setIndicatorAnim(false)
    }

    /**
     * Left empty. Data loading is done by the child pages and the switch_tab handler.
     */
    override fun initData() {

    }

    override fun bindListener() {
        mBinding.clTopLayout.llGradeRegion.click {
            // If validLogin() is false, the click does nothing and no popup opens.
            if (!validLogin()) {
                return@click
            }
            showSelectGradePopup()
        }
        mBinding.clTopLayout.icScan.click {
            // The extras open the camera page of ContentActivity with scanType 1. scanParams is
            // put explicitly as null.
            val bundle = Bundle().apply {
                putString("page_content", PageSignal.CAMERA.value)
                putInt("scanType", 1)
                putParcelable("scanParams", null)
            }
            this.jump(ContentActivity::class.java, bundle)
        }
    }

    @SuppressLint("CheckResult")
    private fun showSelectGradePopup() {
        val sysDictData = XPopup.Builder(requireContext())
            .moveUpToKeyboard(false)
            .asCustom(activity?.let {
                SelectGradeRegionPopup(it,
                    { locationItemData, sysDictItem ->
                        gradeId = sysDictItem?.itemValue.orEmpty()
                        gradeName = sysDictItem?.itemName.orEmpty()
                        // Sticky posting keeps the new gradeId for subscribers that register after
                        // this post.
                        EventBus.getDefault().postSticky(MessageEvent(EventBusCode.UPDATE_VIDEO_CENTER_LIST_STUDY, gradeId))
                        // If userDetailInfo is null it stays null and nothing is stored. The
                        // header still shows the chosen grade from sysDictItem.
                        ConfigHelper.userDetailInfo = ConfigHelper.userDetailInfo?.apply {
                            gradeName = sysDictItem?.itemName
                            gradeId = sysDictItem?.itemValue
                        }
                        // The city part comes from the local cityName, so choosing a grade leaves
                        // the city unchanged.
                        updateGradeCity(sysDictItem?.itemName, cityName)
                    }, {
                        // This second callback chains from the grade popup to the region popup.
                        showSelectRegionPopup()
                    }, showType = SysDictType.GRADE, gradeId = ConfigHelper.userDetailInfo?.gradeId
                )
            })
        sysDictData.show()
    }

    @SuppressLint("CheckResult")
    private fun showSelectRegionPopup() {
        val sysDictData = XPopup.Builder(requireContext()).moveUpToKeyboard(false).asCustom(
            activity?.let {
                SelectGradeRegionPopup(it, { locationItemData, sysDictItem ->
                    cityCode = locationItemData?.adCode.orEmpty()
                    cityName = locationItemData?.cityName.orEmpty()
                    ConfigHelper.userDetailInfo = ConfigHelper.userDetailInfo?.apply {
                        scanCity = locationItemData?.cityName
                        scanCityCode = locationItemData?.adCode
                    }
                    // The grade comes from the stored user info first, then falls back to the
                    // local gradeName.
                    updateGradeCity(ConfigHelper.userDetailInfo?.gradeName ?: gradeName, locationItemData?.cityName)
                }, showType = SysDictType.CITY)
            }
        )
        sysDictData.show()
    }

    private fun updateGradeCity(gradeName: String? = null, cityName: String? = null) {
        // A null or empty value shows as "--". For example, grade "Grade 3" with a null city gives
        // "Grade 3/--".
        val tvGradeName = if (gradeName.isNullOrEmpty()) "--" else gradeName
        val tvGradeCity = if (cityName.isNullOrEmpty()) "--" else cityName
        mBinding.clTopLayout.tvGradeRegion.text = "$tvGradeName/$tvGradeCity"
        // The avatar is reloaded on every header redraw, not only when it changes.
        ImageLoader.loadAvatar(requireContext(), mBinding.clTopLayout.imgAvatar)
    }

}
