/*
 * Shows a study group's QR code image and lets the user long-press it to save the image to the
 * gallery after confirming in a popup. initData observes the view model's study group info, caches
 * it in studyGroupInfo and renders it, and only then requests the fetch. The long-press handler
 * reads that cached value, so saving is refused until data arrives. initView pads the scroll
 * content by the navigation bar inset, since isImmerse and isTransparentNavigationBar both return
 * true.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityStudyGroupJoinBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.entity.FeedbackInfoBean
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.refactor.ui.viewmodel.SettingsViewModel
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.utils.ToastCustomer

class StudyGroupJoinActivity : BaseActivity<ActivityStudyGroupJoinBinding, SettingsViewModel>() {

    private var studyGroupInfo: FeedbackInfoBean? = null
    /**
     * Holds the scroll view's original bottom padding, with -1 meaning it is not yet captured.
     * Keeping this fixed base means each inset pass adds the inset to the base instead of stacking
     * on the last result.
     */
    private var scrollBaseBottomPadding = -1

    override fun getLayoutId(): Int = R.layout.activity_study_group_join

    override fun isImmerse(): Boolean = true

    override fun isTransparentNavigationBar(): Boolean = true

    override fun initView() {
        applyBottomInset()
        mBinding.xToolBar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        mViewModel.studyGroupInfoData.observe(this) { info ->
            studyGroupInfo = info
            renderStudyGroupInfo(info)
        }
        mViewModel.getStudyGroupInfo()
    }

    override fun bindListener() {
        mBinding.ivQrCode.setOnLongClickListener {
            val url = studyGroupInfo?.itemImage
            // The long press is consumed even when there is no URL, and a toast is shown instead
            // of the save popup.
            if (url.isNullOrBlank()) {
                ToastCustomer.show("暂无可保存的二维码")
                return@setOnLongClickListener true
            }
            CommonTitlePopup(
                this,
                getString(R.string.feedback_save_qr_confirm_content),
                R.string.feedback_save_qr_confirm_title,
                R.string.feedback_save_qr_confirm_action,
                R.string.tv_cancel
            ).apply {
                rightListener = {
                    BitmapUtils.saveImageToGallery(this@StudyGroupJoinActivity, url)
                }
            }.showT(isDismissOnTouchOutside = true, isDismissOnBackPressed = true)
            true
        }
    }

    private fun renderStudyGroupInfo(info: FeedbackInfoBean?) {
        val imageUrl = info?.itemImage
        // A missing or blank URL shows the default drawable directly. Glide also shows that
        // drawable while loading and on error.
        if (imageUrl.isNullOrBlank()) {
            mBinding.ivQrCode.setImageResource(R.drawable.ic_customer_service)
            return
        }

        Glide.with(this)
            .load(imageUrl)
            .placeholder(R.drawable.ic_customer_service)
            .error(R.drawable.ic_customer_service)
            .into(mBinding.ivQrCode)
    }

    private fun applyBottomInset() {
        // Captures the base padding after layout, then requests insets again so the listener,
        // which skipped earlier passes, can apply them.
        mBinding.nsvContent.post {
            if (scrollBaseBottomPadding < 0) {
                scrollBaseBottomPadding = mBinding.nsvContent.paddingBottom
            }
            ViewCompat.requestApplyInsets(mBinding.nsvContent)
        }
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.nsvContent) { view, insets ->
            val bottomInset = try {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
            } catch (e: Throwable) {
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }

            // For example, a base padding of 16 and an inset of 48 give a bottom padding of 64,
            // recomputed from the base each time.
            if (scrollBaseBottomPadding >= 0) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    scrollBaseBottomPadding + bottomInset
                )
            }

            insets
        }
        ViewCompat.requestApplyInsets(mBinding.nsvContent)
    }
}
