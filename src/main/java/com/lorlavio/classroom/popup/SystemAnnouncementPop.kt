/*
 * Centered notice dialog. Its text and button behaviour come from `SplashViewModel.noticesDate`,
 * and its button background follows `ThemeViewModel.themeConfig`. The notice observer stores
 * `noticeType`, which the debounced button click later reads. After dismissing, type 1 runs
 * `announcementCallback` and type 2 exits the app.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.SystemAnnouncementBinding
import com.lorlavio.classroom.viewmodel.SplashViewModel
import com.lorlavio.classroom.viewmodel.ThemeViewModel
import com.lxj.xpopup.core.CenterPopupView

class SystemAnnouncementPop(
    context: Context,
    var viewModel: ThemeViewModel,
    var splashViewModel: SplashViewModel,
    private val announcementCallback: () -> Unit
) : CenterPopupView(context) {

    private var binding: SystemAnnouncementBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.system_announcement
    }

    /**
     * Caps the dialog at 60% of screen height, truncated; e.g. 2000 px gives 1200.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight() * .6).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        binding = SystemAnnouncementBinding.bind(contentView)
        binding?.let {
            // Debouncing keeps a quick double tap from running the callback or exit twice.
            ClickUtils.applySingleDebouncing(it.clBtn) {
                dismiss()
                // A null or any other type only dismisses, even though the button then shows the
                // exit label.
                when (noticeType) {
                    1 -> {
                        announcementCallback.invoke()
                    }

                    2 -> {
                        AppUtils.exitApp()
                    }

                    else -> {}
                }
            }
        }

        viewModel.themeConfig.observe(this) {
            // A null `themeKey` assigns a null background, removing any drawable the layout set.
            it?.let { config ->
                binding?.clBtn?.background = config.themeKey?.let { even ->
                    drawable(
                        even
                    )
                }
            }
        }

        initObserver()
    }

    /**
     * Null until the first notice arrives. A click before that only dismisses.
     */
    private var noticeType: Int? = null
    private fun initObserver() {
        splashViewModel.noticesDate.observe(this) {
            binding?.tvAnnouncementIntroduction?.text = it?.noticeContent
            noticeType = it?.noticeType
            // Only type 1 gets the acknowledgement label. Every other value, including 2 and null,
            // gets the exit label.
            when (noticeType) {
                1 -> {
                    binding?.tvButton?.text = "我知道了"
                }

                else -> {
                    binding?.tvButton?.text = "退出"
                }
            }
        }
    }

    private fun drawable(key: String): Drawable? {
        // Only the exact key "blue" selects the blue gradient; any other key falls back to orange.
        return if (key == "blue") {
            ContextCompat.getDrawable(activity, com.lorlavio.classroom.R.drawable.bg_blue_gradient)
        } else {
            ContextCompat.getDrawable(
                activity,
                com.lorlavio.classroom.R.drawable.bg_orange_gradient
            )
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        loadData()
    }

    private fun loadData() {

    }
}
