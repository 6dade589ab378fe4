/*
 * Runs the app's launch screen: it picks the launch image, then gates startup on privacy consent
 * before calling the review check, the upgrade check and the feature-switch dictionary load. The
 * upgrade result arrives through the upgradeData observer, which either shows the upgrade popup or
 * requests notices. The notices result then either shows the announcement popup or navigates to
 * the root page. The three popups are built lazily on first use. The showPrivacyDialog flag lets
 * onResume reopen the privacy popup after the user returns from an agreement web page.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.FragmentSplashBinding
import com.lorlavio.classroom.popup.AppPrivacyPolicyPopup
import com.lorlavio.classroom.popup.PrivacyDialog
import com.lorlavio.classroom.popup.SystemAnnouncementPop
import com.lorlavio.classroom.popup.UpgradeUpdatePop
import com.lorlavio.classroom.refactor.utils.h5module.H5ModulePreloadManager
import com.lorlavio.classroom.utils.PrivacyType
import com.lorlavio.classroom.viewmodel.PrivacyPolicyViewModel
import com.lorlavio.classroom.viewmodel.SplashViewModel
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.SysDictViewModel
import com.lorlavio.classroom.viewmodel.ThemeViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: 应用启动入口
 */
class SplashFragment : BaseFragment<FragmentSplashBinding>() {
    override val analyticsPageId: String = "welcome"

    private val viewModel: ThemeViewModel by viewModels()
    private val splashViewModel: SplashViewModel by viewModels()
    private val privacyPolicyViewModel: PrivacyPolicyViewModel by activityViewModels()
    private val sysDictViewModel: SysDictViewModel by viewModels()
    /**
     * Set true just before leaving for an agreement page and false on cancel, so onResume knows
     * whether to reopen the privacy popup.
     */
    private var showPrivacyDialog = false

    /**
     * 系统公告弹窗
     */
    private val systemAnnouncement: BasePopupView by lazy {
        // Built on first show, which needs an attached context; the lambda handed to the popup
        // leads to goToRootPage.
        XPopup.Builder(requireContext())
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .dismissOnBackPressed(false)
            .hasNavigationBar(false)
            .asCustom(SystemAnnouncementPop(requireContext(), viewModel, splashViewModel) {
                goToRootPage()
            })
    }


    /**
     *升级更新弹窗
     */
    private val upgradeUpdatePop: BasePopupView by lazy {
        // Both callbacks continue the startup chain with the notices request; the second does so
        // only when its result is false.
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                UpgradeUpdatePop(
                    requireContext(),
                    viewModel,
                    splashViewModel,
                    {
                        splashViewModel.getValidNotices(ConfigHelper.channel, AppUtils.getAppVersionName())
                    }
                ) { result ->
                    if (!result) {
                        splashViewModel.getValidNotices(ConfigHelper.channel, AppUtils.getAppVersionName())
                    }
                })
    }

    /**
     * 用户隐私政策弹窗
     */
    private val appPrivacyPolicyPopup: BasePopupView by lazy {
        // Its confirm lambda runs the same two startup calls that loadData makes when consent is
        // already stored, so both paths reach the upgrade observer.
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isViewMode(true)
            .asCustom(
                AppPrivacyPolicyPopup(
                    requireContext(),
                    viewModel,
                    privacyPolicyViewModel,
                    privacy = PrivacyDialog.APP,
                    confirm = {
                        checkUpgrade()
                        sysDictViewModel.getSysDictInfoAll(SysDictType.FEATURE_SWITCH)
                    },
                    cancel = {
                        showPrivacyDialog = false
                    },
                    privacyActions = {
                        showPrivacyDialog  = true
                        goToWebViewFragment(it)

                    }
                )
            )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 根据启动图配置切换启动图
        updateSplashImage(ConfigHelper.appLaunchImageKey)
    }

    override fun loadData() {
        super.loadData()
        // With stored consent, the checks start at once; otherwise nothing is requested until the
        // popup's confirm lambda runs.
        if (ConfigHelper.agreePrivacy) {
            checkUpgrade()
            sysDictViewModel.getSysDictInfoAll(SysDictType.FEATURE_SWITCH)
        } else {
            appPrivacyPolicyPopup.show()
        }
    }

    private fun checkUpgrade() {
        // Only the upgrade check feeds an observer here; its result drives what the splash shows
        // next.
        splashViewModel.getReviewCheck()
        splashViewModel.checkUpgrade(ConfigHelper.channel, AppUtils.getAppVersionName())
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.themeConfig.observe(this) {

        }
        splashViewModel.noticesDate.observe(this) {
            // A null value or a blank notice content both count as no notice and go straight to
            // the root page.
            val hasNotice = !it?.noticeContent.isNullOrEmpty()

            if (hasNotice) {
                systemAnnouncement.show()
            } else {
                goToRootPage()
            }
        }

        splashViewModel.upgradeData.observe(this) {
            // A null upgrade result is ignored, so neither the popup nor the notices request
            // follows from it.
            it?.let { breakAt ->
                val ignoreUpdateVersion = ConfigHelper.ignoreUpdateVersion
                // Compares the server's latest version against the version the user chose to
                // ignore. The result is null when the server sent no latest version. An empty
                // ignored version splits to no segments and counts as all zeros, so "2.0.1"
                // against "" gives 1.
                val compareVersion = breakAt.latestVersion?.let { latestVersion ->
                    compareVersion(latestVersion, ignoreUpdateVersion)
                }
                LogUtils.e(
                    "compareVersion=$compareVersion ignoreUpdateVersion=$ignoreUpdateVersion latestVersion=${breakAt.latestVersion}"
                )
                // A forced update always shows the popup. Without force, the popup shows only when
                // compareVersion is exactly 1, meaning the latest version is newer than the
                // ignored one. Any other result, including null, goes on to the notices request.
                if (breakAt.needUpdate == true) {
                    if (breakAt.forceUpdate == true) {
                        upgradeUpdatePop.show()
                    } else if (
                        !TextUtils.isEmpty(
                            ignoreUpdateVersion
                        ) && compareVersion != null && compareVersion == 1
                    ) {
                        upgradeUpdatePop.show()
                    } else {
                        if (compareVersion != null && compareVersion == 1) {
                            upgradeUpdatePop.show()
                        } else {
                            splashViewModel.getValidNotices(
                                ConfigHelper.channel,
                                AppUtils.getAppVersionName()
                            )
                        }
                    }
                } else {
                    // No update needed, so the chain moves on to notices.
                    splashViewModel.getValidNotices(
                        ConfigHelper.channel,
                        AppUtils.getAppVersionName()
                    )
                }
            }

        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSplashBinding = FragmentSplashBinding.inflate(inflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Full-screen layout with dark status-bar icons and a transparent navigation bar, so the
        // launch image fills the screen.
        ImmersionBar.with(this).apply {
            fullScreen(true)
            statusBarDarkFont(true)
            transparentNavigationBar()
            init()
        }
    }

    /**
     * 跳转到应用根页面：已登录进入主页，否则进入登录页。
     */
    private fun goToRootPage() {
        // 短暂延迟后跳转，且仅在仍停留于启动页时执行
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine is tied to the view's lifecycle, so it is cancelled if the view is
            // destroyed during this delay.
            delay(150)
            // Re-checked after the delay because the fragment may have been detached or lost its
            // view meanwhile.
            if (!isAdded || view == null) {
                return@launch
            }
            val navController = findNavController()
            // The navigation actions below belong to the splash destination. If another page is
            // current, for example the agreement web view, navigating with them would fail, so the
            // call is skipped.
            if (navController.currentDestination?.id != R.id.splashFragment) {
                return@launch
            }
            // A non-empty access token counts as logged in. The H5 modules sync runs before
            // opening the main page with argument 0. Otherwise the global login action is used.
            if (ConfigHelper.accessToken.isNotEmpty()) {
                H5ModulePreloadManager.syncModulesAfterAuthIfNeeded()
                navController.navigate(
                    SplashFragmentDirections.actionSplashFragmentToMainFragment(
                        0
                    )
                )
            } else {
                navController.navigate(SplashFragmentDirections.actionGlobalLoginFragment())
            }
        }
    }

    private fun updateSplashImage(imageKey: String?) {
        // Only the key "hi" selects the alternate drawable; null or any other key falls back to
        // the default image.
        when (imageKey) {
            "hi" -> {
                binding.imageLaunch.setImageResource(R.drawable.splash_layer_octopus)
            }
            else -> {
                binding.imageLaunch.setImageResource(R.drawable.splash_layer_default)
            }
        }
    }

    private fun compareVersion(serviceVersion: String, currentVersion: String): Int {
        // Trailing empty segments are dropped, so "1.2." splits like "1.2".
        val splitA = serviceVersion.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        val splitB: Array<String> = currentVersion.split(Regex("\\.")).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Missing segments count as 0, so "1.2" and "1.2.0" compare equal.
        val maxLen = maxOf(splitA.size, splitB.size)
        for (i in 0 until maxLen) {
            val na = if (i < splitA.size) splitA[i].toInt() else 0
            val nb = if (i < splitB.size) splitB[i].toInt() else 0
            // Segments compare numerically, so "1.10" against "1.9" returns 1. A non-numeric
            // segment such as "2-beta" makes toInt throw NumberFormatException.
            if (na != nb) return na.compareTo(nb)
        }
        return 0
    }

    override fun onResume() {
        super.onResume()
        // Reopens the privacy popup when coming back from an agreement page, since
        // goToWebViewFragment dismissed it before navigating.
        if (showPrivacyDialog) {
            appPrivacyPolicyPopup.show()
        }
    }

    private fun goToWebViewFragment(it: PrivacyType) {
        // Dismissed before navigating, which is why onResume must show it again on return.
        appPrivacyPolicyPopup.dismiss()
        when (it) {
            // Each agreement type maps to the shared web base URL with a type query of 1, 2 or 3,
            // plus a page title.
            PrivacyType.DBJ_SERVICE_AGREEMENT -> {
                val directions = SplashFragmentDirections.actionSplashFragmentToWebViewFragment(
                    "${Constants.WEB_URL}agreement?type=1",
                    "示例学堂用户服务协议"
                )
                findNavController().navigate(directions)
            }

            PrivacyType.DBJ_AGREEMENT -> {
                val directions = SplashFragmentDirections.actionSplashFragmentToWebViewFragment(
                    "${Constants.WEB_URL}agreement?type=2",
                    "示例学堂隐私政策"
                )
                findNavController().navigate(directions)
            }

            PrivacyType.CHILDREN_AGREEMENT -> {
                val directions = SplashFragmentDirections.actionSplashFragmentToWebViewFragment(
                    "${Constants.WEB_URL}agreement?type=3",
                    "儿童隐私政策"
                )
                findNavController().navigate(directions)
            }

            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Logs only, to trace when the view is torn down.
        LogUtils.e("+++++++++++onDestroyView++++++++++")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs only, to trace when the fragment itself is destroyed.
        LogUtils.e("+++++++++++onDestroy++++++++++")
    }
}
