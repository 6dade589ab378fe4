/*
 * Wraps the study-center server calls (video pages, ad cards, VIP area, classifications, system
 * dictionary, search, submission check and study logging) so that each one returns a new
 * MutableLiveData that a screen can observe. Every method builds its request body, hands Request a
 * load lambda that calls apiService, registers an onSuccess that assigns the result to the
 * LiveData, and only then calls request(). Only onSuccess is registered here, so a LiveData gets a
 * value only through a successful response or, for the dictionary, a cache hit. The only state
 * shared between calls is the dictionary cache in SysDictInfoCacheManager.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.data.HomeAdRequestData
import com.lorlavio.classroom.data.QuestionData
import com.lorlavio.classroom.data.SubmitParam
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.entity.VideoCenterListInfoBean
import com.lorlavio.classroom.refactor.entity.VideoSearchInfoBean
import com.lorlavio.classroom.refactor.entity.VideoVipAreaList
import com.lorlavio.classroom.refactor.request.ClassificationListInfoRequest
import com.lorlavio.classroom.refactor.request.VideoListRequest
import com.lorlavio.classroom.refactor.request.VideoSearchRequest
import com.lorlavio.classroom.refactor.request.VideoStudyRequest
import com.lorlavio.classroom.refactor.request.VideoVipListRequest

class StudyCenterViewModel : BaseViewModel() {

    /**
     * Each call makes a new LiveData and a new Request, so a caller that calls twice must observe
     * the second returned instance to see the second page.
     */
    fun getVideoListInfo(request: PageDataRequest<VideoListRequest>): MutableLiveData<PageDataResponse<List<VideoCenterListInfoBean>>> {
        val liveData = MutableLiveData<PageDataResponse<List<VideoCenterListInfoBean>>>()
        Request<PageDataResponse<List<VideoCenterListInfoBean>>>().apply {
            load { apiService.getVideoPageList(request) }
            onSuccess { liveData.value = it }
            // request() comes last so that load and onSuccess are already registered when it is
            // invoked.
            request()
        }
        return liveData
    }

    /**
     * gradeId may be null and goes into the ad request unchanged, next to a fixed placement key
     * and count.
     */
    fun getVideoAdInfo(gradeId: String?): MutableLiveData<List<HomeAdInfoData>> {
        val request = HomeAdRequestData("homeVideoCard", 1, gradeId)
        val liveData = MutableLiveData<List<HomeAdInfoData>>()
        Request<List<HomeAdInfoData>>().apply {
            load { apiService.getVideoAdvertisement(request) }
            onSuccess { liveData.value = it }
            request()
        }
        return liveData
    }

    /**
     * Both filters default to null; gradeId fills the request's gradeCode field, so an unfiltered
     * call is getVipAreaList().
     */
    fun getVipAreaList(
        gradeId: String? = null,
        volumeCode: String? = null,
    ): MutableLiveData<VideoVipAreaList> {
        val request = VideoVipListRequest(
            gradeCode = gradeId,
            volumeCode = volumeCode,
        )
        val liveData = MutableLiveData<VideoVipAreaList>()
        Request<VideoVipAreaList>().apply {
            load { apiService.getVipAreaList(request) }
            onSuccess {
                // LiveData.value may only be set on the main thread, so this callback must be run
                // there.
                liveData.value = it
            }
            request()
        }
        return liveData
    }

    fun getClassificationListInfo(): MutableLiveData<List<ClassificationListInfoBean>> {
        // The business type is fixed, so this always asks for the video classifications.
        val request = ClassificationListInfoRequest(
            businessType = "app_video",
        )
        val liveData = MutableLiveData<List<ClassificationListInfoBean>>()
        Request<List<ClassificationListInfoBean>>().apply {
            load { apiService.getClassificationListInfo(request) }
            onSuccess { liveData.value = it }
            request()
        }
        return liveData
    }

    /**
     * Typed as Any because the dictionary payload is passed through unchanged to both the cache
     * and the observer.
     */
    fun getSysDictInfoAll(): MutableLiveData<Any> {
        val sysDictInfoAllBeanList = MutableLiveData<Any>()
        // Serve the cached dictionary when present, otherwise fetch and cache it
        val response = SysDictInfoCacheManager.getCachedData()
        if (response != null) {
            // On a cache hit the value is set before this method returns and no network request is
            // made.
            sysDictInfoAllBeanList.value = response
        } else {
            Request<Any>().apply {
                load { apiService.getSysDictInfoAll() }
                onSuccess { data ->
                    SysDictInfoCacheManager.putData(data)
                    sysDictInfoAllBeanList.value = data
                }
                request()
            }
        }
        return sysDictInfoAllBeanList
    }

    /**
     * Only videoName is required; each null filter is passed through as null. For example,
     * videoSearch("math") sends no grade, volume, VIP or free-type filter, and isVip fills the
     * request's isVipTopic field.
     */
    fun videoSearch(
        videoName: String,
        isVip: Boolean? = null,
        gradeId: String? = null,
        volumeCode: String? = null,
        vipFreeType: Int? = null,
    ): MutableLiveData<List<VideoSearchInfoBean>> {
        val request = VideoSearchRequest(
            gradeCode = gradeId,
            volumeCode = volumeCode,
            videoName = videoName,
            isVipTopic = isVip,
            vipFreeType = vipFreeType,
        )
        val liveData = MutableLiveData<List<VideoSearchInfoBean>>()
        Request<List<VideoSearchInfoBean>>().apply {
            load { apiService.videoSearch(request) }
            onSuccess { liveData.value = it }
            request()
        }
        return liveData
    }

    /**
     * Both ids are nullable and are copied into SubmitParam as they are; the server's answer
     * arrives as QuestionData.
     */
    fun checkSubmit(
        businessId: Int?,
        businessType: Int?,
    ): MutableLiveData<QuestionData> {
        val liveData = MutableLiveData<QuestionData>()
        val param = SubmitParam(
            businessId = businessId,
            businessType = businessType,
        )
        Request<QuestionData>().apply {
            load { apiService.checkSubmit(param) }
            onSuccess { liveData.value = it }
            request()
        }
        return liveData
    }

    /**
     * The observer receives the Boolean returned by the server for this videoId and materialId
     * pair.
     */
    fun studyLogs(
        videoId: Int,
        materialId: Int,
    ): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        val request = VideoStudyRequest(
            materialId = materialId,
            videoId = videoId,
        )
        Request<Boolean>().apply {
            load { apiService.studyLogs(request) }
            onSuccess { liveData.value = it }
            request()
        }
        return liveData
    }

}
