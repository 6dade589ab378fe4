/*
 * Bottom popup that pages through share posters and shares the currently selected poster's image.
 * Poster lists come from `ProfileViewModel.sharePoster` into `PosterAdapter`. Each page selection
 * stores that poster's `itemImage` in `shareImageUrl`. The two WeChat buttons send that value as
 * an image, and the link button copies it. Every time the popup is shown it requests the poster
 * list again.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.PosterAdapter
import com.lorlavio.classroom.databinding.ShareThirdPlatformBinding
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.shareToWechat
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.ProfileViewModel
import com.lxj.xpopup.core.BottomPopupView

class ShareThirdPlatformsPop(
    context: Context,
    private val profileViewModel: ProfileViewModel,
    private val hideLink: Boolean = false
) :
    BottomPopupView(context) {

    /**
     * Null until `onCreate` binds the inflated layout; every later access goes through safe calls.
     */
    private var binding: ShareThirdPlatformBinding? = null
    private var posterAdapter: PosterAdapter? = null
    /**
     * Starts as null and only changes in `onPageSelected`, so the share buttons send whatever page
     * was last selected.
     */
    private var shareImageUrl: String? = null

    override fun onCreate() {
        super.onCreate()
        // The first child of `bottomPopupContainer` is the view inflated from `getImplLayoutId`,
        // so the binding is attached to it rather than inflated anew.
        binding = ShareThirdPlatformBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.let {
            posterAdapter = PosterAdapter(activity)
            it.postViewPager.adapter = posterAdapter
            it.postViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Reads the adapter's current list, so the stored image tracks the latest data
                    // delivered by the observer.
                    val data = posterAdapter?.data?.get(position)
                    shareImageUrl = data?.itemImage
                }
            })

            // The link entry is hidden when hideLink is true
            it.llLink.visibility = View.GONE.takeIf { hideLink } ?: View.VISIBLE

            ClickUtils.applySingleDebouncing(it.llWechat) {
                // Unlike `SharePop`, a missing WeChat leaves this popup open after the toast.
                if(AppSystemUtils.isWeChatInstalled(context).not()){
                    ToastCustomer.show("尚未安装微信，请安装后重试")
                    return@applySingleDebouncing
                }
                // Scene argument "0" here and "1" for the moments button; empty title, description
                // and thumbnail because an image, not a link, is shared.
                shareToWechat(activity, shareImageUrl, "0", "", "", "", "image")
                dismiss()
            }
            ClickUtils.applySingleDebouncing(it.llWechatMoments) {
                if(AppSystemUtils.isWeChatInstalled(context).not()){
                    ToastCustomer.show("尚未安装微信，请安装后重试")
                    return@applySingleDebouncing
                }
                shareToWechat(activity, shareImageUrl, "1", "", "", "", "image")
                dismiss()
            }
            // Copying does not dismiss, so the user can keep browsing posters.
            ClickUtils.applySingleDebouncing(it.llLink) {
                ToastCustomer.show("复制成功")
                ClipboardUtils.copyText(shareImageUrl)
            }
            ClickUtils.applySingleDebouncing(it.clShareCancel) {
                dismiss()
            }
        }
        initObserver()

    }

    private fun initObserver() {
        // The popup itself is the lifecycle owner. Each emitted list replaces the adapter data and
        // then forces a full refresh.
        profileViewModel.sharePoster.observe(this) {
            posterAdapter?.setList(it)
            posterAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Reloading on every show keeps the poster list current across repeated displays.
     */
    override fun beforeShow() {
        super.beforeShow()
        loadData()
    }

    private fun loadData() {
        profileViewModel.getAllSharePoster()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.share_third_platform
    }
}
