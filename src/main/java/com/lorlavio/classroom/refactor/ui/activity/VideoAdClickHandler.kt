package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoAdvertisementDslItem
import unnamed.goToWeChatMiniProgram

/**
 * 视频广告点击处理。
 *
 * 根据 ad.redirectType 分发跳转。
 */
class VideoAdClickHandler(
    private val item: VideoAdvertisementDslItem,
    private val activity: VideoCenterActivity
) : (HomeAdInfoData) -> Unit {

    /**
     * Dispatches on redirectType. Values with no branch, such as 6 or 8, do nothing. Most branches
     * start from the item, but types 2, 4, 10 and 11 need the activity.
     */
    override fun invoke(ad: HomeAdInfoData) {
        when (ad.redirectType) {
            // Type 1 loads redirectUri in a web view with an empty title.
            1 -> {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.WEBVIEW.value)
                    putString("webUrl", ad.redirectUri)
                    putString("title", "")
                }
                item.jump(ContentActivity::class.java, bundle)
            }

            // Type 2 passes the app id and redirectUri to the mini program launcher.
            2 -> {
                goToWeChatMiniProgram(
                    activity,
                    ad.redirectAppId,
                    ad.redirectUri
                )
            }

            // Type 3 renders ad.content as inline HTML, not a URL.
            3 -> {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.DYNAMIC_HTML.value)
                    putString("htmlContent", ad.content)
                    putString("title", ad.title)
                }
                item.jump(ContentActivity::class.java, bundle)
            }

            4 -> {
                activity.openAppPage(ad)
            }

            5 -> {
                // 报名计划详情
                val bundle = Bundle().putId(ad.businessId ?: 0)
                item.jump(SignUpPlanDetailActivity::class.java, bundle)
            }

            7 -> {
                // 视频专辑
                item.jump(VideoCenterAlbumActivity::class.java, Bundle().putId(ad.businessId ?: 0).apply {
                    putIntTyped(BusinessType.HOME_REDIRECT_VIDEO_ALBUM_BUSINESS.type)
                    putBoolean("fromVideoCenter", true)
                    putTyped("视频专辑")
                })
            }

            // Type 9 opens click-read from an advertisement; a missing ad.id is sent as 0.
            9 -> {
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.CLICK_READ.value)
                    putSerializable(
                        "readAloudOpenParameters",
                        ReadAloudOpenParameters(
                            null,
                            ad.businessId ?: 0,
                            ReadAloudOpenBusinessType.ADVERTISEMENT,
                            null,
                            ad.id?.toInt() ?: 0
                        )
                    )
                    putString("from", "")
                    putSerializable("bookResourceDetailData", null)
                }
                item.jump(ContentActivity::class.java, bundle)
            }

            10 -> {
                // A missing screenSettings is sent as 0.
                val intParamMap = mapOf("screenSettings" to (ad.screenSettings ?: 0))
                val quizId = ad.businessId ?: 0
                WebAppManager.openAnswer(
                    activity,
                    BusinessType.HOME_REDIRECT_QUESTION_BUSINESS.type,
                    quizId,
                    intParamMap
                )
            }

            11 -> {
                val intParamMap = mapOf("screenSettings" to (ad.screenSettings ?: 0))
                val quizId = ad.businessId ?: 0
                // Only DICTATION and SCHULTE open a page; any other practiceType, or null, does
                // nothing.
                when (ad.practiceType) {
                    "DICTATION" -> {
                        WebAppManager.openWordDictation(
                            activity,
                            BusinessType.HOME_REDIRECT_DICTATION_BUSINESS.type,
                            quizId,
                            intParamMap
                        )
                    }

                    "SCHULTE" -> {
                        WebAppManager.openSchulte(
                            activity,
                            BusinessType.HOME_REDIRECT_SCHULTE_BUSINESS.type,
                            quizId,
                            intParamMap
                        )
                    }
                }
            }

            12 -> {
                val bundle = Bundle().apply {
                    putId(ad.businessId ?: 0)
                    putIntTyped(BusinessType.HOME_REDIRECT_VIDEO_PROJECT_BUSINESS.type)
                    // Uses the fixed title when ad.title is null.
                    putString(ad.title ?: "视频专题")
                    putBoolean(true)
                }
                item.jump(VideoWeekRecommendActivity::class.java, bundle)
            }
        }
    }
}
