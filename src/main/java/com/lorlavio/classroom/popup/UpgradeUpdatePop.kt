/*
 * Centered popup that offers an app upgrade and either sends the user to an app market or
 * downloads the APK itself. Observers on the splash view model copy the upgrade data into fields
 * and switch between the optional layout (skip, update, close) and the forced layout. A theme
 * observer restyles the update and close buttons. The update clicks and startUpdate read
 * channelUrl, downloadUrl and forceUpdate, so they only act once upgrade data has arrived. During
 * a download the listener fills the slash progress bar and slides a thumb image along it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.AppUpgradeUpdateBinding
import com.lorlavio.classroom.utils.jumpToAppMarket
import com.lorlavio.classroom.viewmodel.SplashViewModel
import com.lorlavio.classroom.viewmodel.ThemeViewModel
import com.lxj.xpopup.core.CenterPopupView

/**
 * nextUpdate runs on skip or close; onUpdate gets false from the optional update button and true
 * from the forced one.
 */
class UpgradeUpdatePop(
    val mContext: Context,
    private var viewModel: ThemeViewModel,
    var splashViewModel: SplashViewModel,
    private val nextUpdate: () -> Unit,
    private val onUpdate: (Boolean) -> Unit
) : CenterPopupView(mContext) {

    /**
     * Stays null until onCreate binds contentView, so every use goes through ?. and does nothing
     * before then.
     */
    private var binding: AppUpgradeUpdateBinding ?= null // 通过databinding成功后才会生成
    private var downloamanager: DownloadManager? = null
    /**
     * Null when the upgrade data has no forceUpdate value; startUpdate then leaves the background
     * toast setting at the downloader's default.
     */
    private var forceUpdate: Boolean? = false
    private var channelUrl: String? = null
    private var downloadUrl: String? = null
    /**
     * Overwritten by the observer, possibly with null, in which case skipping records nothing.
     */
    private var latestVersion: String? = ""

    override fun onCreate() {
        super.onCreate()
        binding = AppUpgradeUpdateBinding.bind(contentView)
        binding?.apply {
            tvCurrentVersion.text = "当前：V" + AppUtils.getAppVersionName()
            ClickUtils.applySingleDebouncing(slNextUpdate) {
                nextUpdate.invoke()
                // 储存当次的忽略版本记录
                latestVersion?.let {
                    ConfigHelper.ignoreUpdateVersion = it
                }
                dismiss()
            }
            // Optional path: the popup is dismissed right after the update starts, so no progress
            // is shown here.
            ClickUtils.applySingleDebouncing(includeUpdate.slImmediateUpdating) {
                if (TextUtils.isEmpty(channelUrl)) {
                    startUpdate()
                } else {
                    // With a non-empty channel URL the market jump is tried, and the trailing
                    // lambda runs startUpdate as the alternative.
                    mContext.jumpToAppMarket(channelUrl) {
                        startUpdate()
                    }
                }
                onUpdate.invoke(false)
                dismiss()
            }
            // Forced path: the popup is not dismissed, so the download listener can swap the
            // button for the progress view.
            ClickUtils.applySingleDebouncing(includeForceUpdate.slImmediateUpdating) {
                if (TextUtils.isEmpty(channelUrl)) {
                    startUpdate()
                } else {
                    mContext.jumpToAppMarket(channelUrl) {
                        startUpdate()
                    }
                }
                onUpdate.invoke(true)
            }
            // 关闭点击
            ClickUtils.applySingleDebouncing(icClose) {
                nextUpdate.invoke()
                dismiss()
            }
        }
        // 观察主题色相关的信息变化  立即部分改变了主题色相
        viewModel.themeConfig.observe(this) { it ->
            it?.apply {
                // Only the optional button and close icon are themed; a null themeKey clears the
                // background instead of falling back to orange.
                binding?.includeUpdate?.slImmediateUpdating?.background = this.themeKey?.let { key -> drawable(key) }
                binding?.icClose?.background = this.themeKey?.let { key -> closeDrawable(key) }
            }
        }
        splashViewModel.upgradeData.observe(this) {
            channelUrl = it?.channel?.channelUrl
            downloadUrl = it?.channel?.downloadUrl
            latestVersion = it?.latestVersion
            forceUpdate = it?.forceUpdate
            binding?.apply {
                tvLatestVersion.text = "最新：V" + it?.latestVersion
                tvUpdateIntroduction.text = it?.releaseNote
                // A null forceUpdate is treated as optional.
                if (it?.forceUpdate == true) {
                    clSuggestion.visibility = View.GONE
                    includeForceUpdate.root.visibility = View.VISIBLE
                    icClose.visibility = View.GONE
                } else {
                    clSuggestion.visibility = View.VISIBLE
                    includeForceUpdate.root.visibility = View.GONE
                    icClose.visibility = View.VISIBLE
                }
            }
        }
    }

    private val listenerAdapter: OnDownloadListenerAdapter =
        object : OnDownloadListenerAdapter() {
            override fun downloading(max: Int, progress: Int) {
                // Percent as float, e.g. progress 30 of max 120 gives 25.0.
                val curr = (progress * 1.0 / max * 100.0).toFloat()
                LogUtils.e("curr=$curr%")
                LogUtils.e("progress=$progress")
                binding?.apply {
                    // Only the forced layout is still on screen, so only it trades its button for
                    // the progress view.
                    if (forceUpdate == true){
                        clProgressView.visibility = View.VISIBLE
                        includeForceUpdate.root.visibility = View.GONE
                    }
                    // The view takes a 0 to 1 fraction, so 25.0 becomes 0.25.
                    slashProgressView.setProgress(curr / 100)
                    // Deferred until after layout so the widths read below are measured values.
                    slashProgressView.post {
                        val slashProgressViewWidth: Int? = binding?.slashProgressView?.width
                        val thumbImageWidth: Int? = binding?.thumbImage?.width
                        // Travel is the bar width minus (thumb width - 10), times the fraction; a
                        // 500 px bar with a 60 px thumb at 25% gives (500 - 50) × 0.25 = 112.5 px.
                        val progressWidth = thumbImageWidth?.minus(10)
                            ?.let { slashProgressViewWidth?.minus(it) }
                            ?.times(curr / 100)
                        if (progressWidth != null && thumbImageWidth != null) {
                            LogUtils.e(
                                " translationX=${binding?.thumbImage?.translationX}" +
                                        " progressWidth=$progressWidth  " +
                                        "slashProgressView=${slashProgressViewWidth}" +
                                        "  thumbImageWidth=${thumbImageWidth}"
                            )
                            binding?.thumbImage?.translationX = progressWidth
                        }
                    }
                }

            }
        }

    /**
     * 执行更新任务
     */
    internal fun startUpdate() {
        LogUtils.e("downloadUrl=$downloadUrl")
        // Does nothing while downloadUrl is null, for example before any upgrade data has arrived.
        downloadUrl?.let {
            val builder: DownloadManager.Builder = DownloadManager.Builder(activity)
            builder.apkUrl(it)
                .apkName(resources.getString(R.string.app_name)+".apk")
                .smallIcon(R.mipmap.app_icon)
                .onDownloadListener(listenerAdapter)
                .jumpInstallPage(true)
            // The background toast is enabled only for optional updates.
            forceUpdate?.let { force -> builder.showBgdToast(!force) }
            downloamanager = builder.build()
            downloamanager?.download()
        }
    }
    // 根据存储的主题色 key 获取当前的主题色改变ui
    private fun drawable(it: String?): Drawable? {
        // Any key other than "blue", null included, gets the orange gradient.
        return if (it == "blue") {
            ContextCompat.getDrawable(activity, R.drawable.bg_blue_gradient)
        } else {
            ContextCompat.getDrawable(activity, R.drawable.bg_orange_gradient)
        }
    }
    // 关闭按钮颜色变化
    private fun closeDrawable(it: String?): Drawable? {
        // Same rule as drawable: only "blue" picks the blue icon.
        return if (it == "blue") {
            ContextCompat.getDrawable(activity, R.drawable.ic_close_blue)
        } else {
            ContextCompat.getDrawable(activity, R.drawable.ic_close)
        }
    }

    /**
     * The base class inflates this layout, and onCreate then binds contentView to it.
     */
    override fun getImplLayoutId(): Int = R.layout.app_upgrade_update

}
