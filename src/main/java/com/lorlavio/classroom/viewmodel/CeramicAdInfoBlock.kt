/*
 * Starts three ad-list requests on the view model at once, writes each result to the view model's
 * repo, and returns all three bundled as a HomeCeramicAdInfo.
 */
package com.lorlavio.classroom.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class CeramicAdInfoBlock(private val viewModel: HomeViewModel) {

    suspend operator fun invoke(): HomeCeramicAdInfo = coroutineScope {
        // All three requests start before any await, so they overlap; inside coroutineScope a
        // failure in one cancels the rest.
        val bannerList = async { viewModel.requestAdList("ceramicBanner") }
        val topRightList = async { viewModel.requestAdList("ceramicTopRight") }
        val bottomRightList = async { viewModel.requestAdList("ceramicBottomRight") }
        val resultBannerAdList = bannerList.await()
        viewModel.repo.homeBannerAd = resultBannerAdList
        val resultTopRightList = topRightList.await()
        viewModel.repo.homeTopRightAd = resultTopRightList
        val resultBottomRightList = bottomRightList.await()
        viewModel.repo.homeBottomRightAd = resultBottomRightList

        HomeCeramicAdInfo(
            banner = resultBannerAdList,
            topRight = resultTopRightList,
            bottomRight = resultBottomRightList
        )
    }
}
