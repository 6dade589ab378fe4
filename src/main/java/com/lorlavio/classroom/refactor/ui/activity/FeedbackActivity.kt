/*
 * Shows a feedback screen with a QR code image and a button that opens a WeChat mini program.
 * initData observes feedbackInfoData and then calls getFeedbackInfo. Each result is stored in
 * feedbackInfo and rendered. The click handlers read that field later, so they show a toast until
 * usable data has arrived. The scroll area's bottom padding is its base padding plus the
 * navigation bar inset.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityFeedbackBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.entity.FeedbackInfoBean
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.utils.ToastCustomer
import unnamed.goToWeChatMiniProgram

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, SettingsViewModel>() {

    // 记录 ScrollView 原本的 paddingBottom，避免被 WindowInsets 重复累加。
    private var scrollBaseBottomPadding = -1

    // 当前反馈配置，供进入小程序和长按保存二维码复用。
    private var feedbackInfo: FeedbackInfoBean? = null

    override fun isImmerse(): Boolean = true

    override fun isTransparentNavigationBar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun initView() {
        applyBottomInset()
        mBinding.xToolBar.setNavigationOnClickListener { finish() }
    }

    override fun initData() {
        mViewModel.feedbackInfoData.observe(this) { result ->
            feedbackInfo = result
            renderFeedbackInfo(result)
        }
        mViewModel.getFeedbackInfo()
    }

    override fun bindListener() {
        ClickUtils.applySingleDebouncing(mBinding.tvJoinFeedback) {
            // Blank strings count as missing, so a title or URL made only of whitespace also leads
            // to the toast.
            val itemTitle = feedbackInfo?.itemTitle
                ?.takeIf { it.isNotBlank() }
            val itemUrl = feedbackInfo?.itemUrl
                ?.takeIf { it.isNotBlank() }
            if (itemTitle == null || itemUrl == null) {
                ToastCustomer.show("暂未获取到反馈入口")
                return@applySingleDebouncing
            }
            goToWeChatMiniProgram(
                context = this,
                userName = itemTitle,
                path = itemUrl
            )
        }
        // Both branches return true, so the long press is consumed even when there is nothing to
        // save.
        mBinding.ivQrCode.setOnLongClickListener {
            val qrCodeUrl = feedbackInfo?.itemImage
            if (qrCodeUrl.isNullOrBlank()) {
                ToastCustomer.show("暂无可保存的二维码")
                return@setOnLongClickListener true
            }
            // The save runs only from the popup's right action, using the URL read when the long
            // press happened.
            CommonTitlePopup(
                this,
                getString(R.string.feedback_save_qr_confirm_content),
                R.string.feedback_save_qr_confirm_title,
                R.string.feedback_save_qr_confirm_action,
                R.string.tv_cancel
            ).also { popup ->
                popup.rightListener = {
                    BitmapUtils.saveImageToGallery(this, qrCodeUrl)
                }
            }.showT(
                false,
                false
            )
            true
        }
    }

    // 展示反馈二维码，没有图片地址时显示默认客服图。
    private fun renderFeedbackInfo(feedbackInfo: FeedbackInfoBean?) {
        val qrCodeUrl = feedbackInfo?.itemImage
        if (qrCodeUrl.isNullOrBlank()) {
            mBinding.ivQrCode.setImageResource(R.drawable.ic_customer_service)
            return
        }
        // The default image shows while the QR code loads and stays if loading fails.
        Glide.with(this)
            .load(qrCodeUrl)
            .placeholder(R.drawable.ic_customer_service)
            .error(R.drawable.ic_customer_service)
            .into(mBinding.ivQrCode)
    }

    // 给可滚动的二维码内容区域补一次导航栏内边距，保证底部内容不会被导航栏遮挡。
    private fun applyBottomInset() {
        mBinding.nsvContent.post {
            // The padding is read inside post, after layout, and only while the field is still -1.
            if (scrollBaseBottomPadding < 0) {
                scrollBaseBottomPadding = mBinding.nsvContent.paddingBottom
            }
            // Requests a new inset pass now that the base padding is known.
            ViewCompat.requestApplyInsets(mBinding.nsvContent)
        }
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.nsvContent) { scrollView, insets ->
            val bottomInset = runCatching {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
            }.getOrElse {
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            // Inset passes that arrive before the base is captured leave the padding unchanged.
            if (scrollBaseBottomPadding >= 0) {
                // With a base of 16px and a 48px navigation bar, the padding becomes 64px. A
                // repeated pass computes 64px again, not 112px.
                scrollView.updatePadding(bottom = scrollBaseBottomPadding + bottomInset)
            }
            insets
        }
        // Requests an inset pass once the listener is set.
        ViewCompat.requestApplyInsets(mBinding.nsvContent)
    }
}
