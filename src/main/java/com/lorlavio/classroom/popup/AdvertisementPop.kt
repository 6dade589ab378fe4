/*
 * Centered popup that shows one home ad as a single-slide banner, with a close icon and a checkbox
 * whose state is stored per ad for the current day. The checkbox is read from and written to the
 * shared remind cache through shouldRemindPaused and updateRemindCache. A tap on the banner hands
 * the ad back to the caller. The popup records analytics both when it is shown and when the banner
 * is tapped.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.HomeBannerAdapter
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.databinding.AdvertisementPopBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.lxj.xpopup.core.CenterPopupView
import com.youth.banner.indicator.CircleIndicator

class AdvertisementPop(
    context: Context,
    private var homeAdPopupData: HomeAdData?,
    private var bannerListener: ((HomeAdData) -> Unit)
) :
    CenterPopupView(context) {
    //填充contentView的资源布局
    override fun getImplLayoutId(): Int = R.layout.advertisement_pop

    override fun onCreate() {
        super.onCreate()
        //加载自定义布局
        val binding = AdvertisementPopBinding.bind(contentView)
        // Restores the checkbox from the remind cache, so a pause set earlier today shows as
        // checked; a null ad gives unchecked.
        binding.llCheckBox.isSelected = homeAdPopupData.shouldRemindPaused()

        binding.llCheckBox.click { v ->
            v.isSelected = !v.isSelected
            updateRemindCache(homeAdPopupData, v.isSelected)
        }

        binding.icCircleClose.click { dismiss() }
        homeAdPopupData?.also { homeAd ->
            //banner轮播图
            binding.advertisementBanner
                .setAdapter(activity?.let { HomeBannerAdapter(it, mutableListOf(homeAd)) })
                ?.setIndicator(CircleIndicator(activity))
                ?.setOnBannerListener { it, position ->
                    AnalyticsTrackHelper.homeModalClick(context, homeAd.id)
                    // Dismisses before handing the ad to bannerListener, so the caller's reaction
                    // runs while the popup is already closing.
                    dismiss()
                    bannerListener.invoke(homeAd)
                }
        }
    }

    override fun onShow() {
        super.onShow()
        homeAdPopupData?.also {
            AnalyticsTrackHelper.homeModalShow(context, it.id)
        }
    }
}
