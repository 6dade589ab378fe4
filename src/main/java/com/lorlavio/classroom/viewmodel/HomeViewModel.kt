/*
 * Loads the home screen's content through apiDSL and exposes each part as a read-only LiveData
 * backed by a mutable field. The parts are book info, ceramic, list, popup and promotion ads,
 * course tabs, function entries, the document library, ad jump links and grade changes. Several
 * loaders first show the cached value from repo, then request mService, post the result on success
 * and write it back to repo. Book info requests are throttled by a timestamp, and course requests
 * are skipped when their parameters match the last successful ones. The grade-change calls return
 * a new LiveData on each call instead of using a shared field.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.refactor.request.UpgradeGradeRequest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.common.helper.DataRepositoryHelper
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.AppFunctionParam
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseTabDataRequest
import com.lorlavio.classroom.data.DocumentLibraryHomeData
import com.lorlavio.classroom.data.DocumentLibraryHomeParam
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.data.HomeAdJumpLinkBean
import com.lorlavio.classroom.data.HomeAdRequestData
import com.lorlavio.classroom.data.HomeBookInfoData
import com.lorlavio.classroom.data.RequestBusinessType
import com.lorlavio.classroom.refactor.request.HomeAdLinkRequest
import com.lorlavio.classroom.net.RequestViewModel
import com.lorlavio.classroom.net.UIResult
import com.lorlavio.classroom.refactor.entity.UpgradeGradeInfo

/**
 * 首页ViewModel
 */
class HomeViewModel : RequestViewModel() {
    /**
     * Holds the throttle window that getHomeBookInfo compares against lastHomeBookInfoRequestTime.
     */
    companion object {
        /** 首页信息请求去抖间隔（ms） */
        private const val HOME_BOOK_INFO_DEBOUNCE_MS = 3000L
    }

    /**
     * Shared cache store: loaders read it before or after a failed request and write it after a
     * successful one.
     */
    internal val repo = DataRepositoryHelper()

    internal val _homeBookInfo = MutableLiveData<HomeBookInfoData>()
    val homeBookInfo: LiveData<HomeBookInfoData> = _homeBookInfo

    internal val _homeCeramicAdInfo = MutableLiveData<HomeCeramicAdInfo>()
    val homeCeramicAdInfo: LiveData<HomeCeramicAdInfo> = _homeCeramicAdInfo

    private val _homeListAdInfo = MutableLiveData<List<HomeAdData>>()
    val homeListAdInfo: LiveData<List<HomeAdData>> = _homeListAdInfo

    private val _homePopAdInfo = MutableLiveData<List<HomeAdData>>()
    val homePopAdInfo: LiveData<List<HomeAdData>> = _homePopAdInfo

    private val _homePromotionAdInfo = MutableLiveData<List<HomeAdData>>()
    val homePromotionAdInfo: LiveData<List<HomeAdData>> = _homePromotionAdInfo

    internal val _homeAdJumpLink = MutableLiveData<HomeAdJumpLinkBean>()
    val homeAdJumpLink: LiveData<HomeAdJumpLinkBean> = _homeAdJumpLink

    /**
     * Can be set twice per course load, first from the repo cache and then from the network.
     */
    internal val _curseData = MutableLiveData<List<CruseInfoData>>()
    val curseData: LiveData<List<CruseInfoData>> = _curseData

    internal val _appFunctionData = MutableLiveData<List<AppFunctionData>>()
    val appFunctionData: LiveData<List<AppFunctionData>> = _appFunctionData

    internal val _documentCenterData = MutableLiveData<List<DocumentLibraryHomeData>>()
    val documentCenterData: LiveData<List<DocumentLibraryHomeData>> = _documentCenterData

    /** 上一次请求的课程参数 */
    internal var lastCourseRequest: CurseTabDataRequest? = null

    /** 首页信息最近一次发起请求时间（ms） */
    private var lastHomeBookInfoRequestTime: Long = 0L

    /**
     * 查询首页信息
     * 3 秒内重复调用直接跳过。
     */
    fun getHomeBookInfo() {
        // The timestamp starts at 0, so the first call always passes. With a call at 10000 ms, a
        // call at 12000 ms gives 2000 < 3000 and is skipped, while one at 13000 ms proceeds.
        val now = System.currentTimeMillis()
        if (now - lastHomeBookInfoRequestTime < HOME_BOOK_INFO_DEBOUNCE_MS) {
            return
        }
        // The time is stamped before the request, so a failed request also blocks retries for the
        // rest of the window.
        lastHomeBookInfoRequestTime = now
        apiDSL {
            onRequest {
                mService.getHomeBookInfo()
            }
            onResponse { UIResult.success(it).run {
                onSuccess { data ->
                    _homeBookInfo.postValue(data)
                }
                // Falls back to the repo copy only when one exists, so a failure never clears a
                // value already shown.
                onFailure {
                    val cacheData = repo.homeBookInfo
                    if (cacheData != null) {
                        _homeBookInfo.postValue(cacheData)
                    }
                }
            } }
        }
    }

    /**
     * 广告-瓷片广告
     */
    fun getCeramicAdInfo() {
        //加载缓存
        _homeCeramicAdInfo.value = HomeCeramicAdInfo(
            repo.homeBannerAd,
            repo.homeTopRightAd?.filterNotNull() ?: emptyList(),
            repo.homeBottomRightAd?.filterNotNull() ?: emptyList()
        )

        // The cached ads are set synchronously with value (main thread only), with null entries
        // dropped, before the network result replaces them.
        apiDSL {
            onRequest {
                CeramicAdInfoBlock(this@HomeViewModel)()
            }
            onResponse { UIResult.success(it).run {
                onSuccess { data ->
                    _homeCeramicAdInfo.postValue(data)
                    // Only non-null parts overwrite the cache, so a slot missing from the response
                    // keeps its previously cached ads.
                    data.banner?.let {
                        repo.homeBannerAd = it
                    }
                    data.topRight?.let {
                        repo.homeTopRightAd = it
                    }
                    data.bottomRight?.let {
                        repo.homeBottomRightAd = it
                    }
                }
            } }
        }
    }

    /**
     *  广告-列表
     */
    fun getAdListAd() {
        // List ads are the only ad type that is both shown from cache first and saved after
        // success.
        requestAdNew(
            "ceramicList",
            loadCache = { loadHomeListAdInfoCache() },
            saveCache = { repo.homeListAdInfo = it },
            onSuccess = { _homeListAdInfo.value = it }
        )
    }

    /**
     * 广告-弹窗
     */
    fun getHomePopAd() {
        // Popup ads have no cache, so nothing is shown until the request succeeds.
        requestAdNew(
            "homePopup",
            onSuccess = { _homePopAdInfo.value = it }
        )
    }

    /**
     * 广告-首页推广
     */
    fun getHomePagePromotion() {
        requestAdNew(
            "homePagePromotion",
            onSuccess = { _homePromotionAdInfo.value = it }
        )
    }

    fun getSynchronousCourses(
        gradeCode: String? = null,
        subjectCode: String? = null,
        volumeCode: String? = null,
        cityCode: String? = null,
        forceRefresh: Boolean = false,
    ) {
        val request = CurseTabDataRequest(gradeCode, subjectCode, volumeCode, cityCode)
        // The request is compared with == against the last successful one. lastCourseRequest is
        // set only on success, so a failed request with the same codes can still be retried.
        if (!forceRefresh && request == lastCourseRequest) return
        // Runs before the request and may set null when nothing is cached yet.
        loadCoursesCache()
        apiDSL {
            onRequest {
                mService.getSynchronousCoursesTab(request)
            }
            onResponse { UIResult.success(it).run {
                onSuccess { data ->
                    lastCourseRequest = request
                    _curseData.postValue(data)
                    repo.coursesData = data
                }
                onFailure {
                    val cacheData = repo.coursesData
                    if (cacheData != null) {
                        _curseData.postValue(cacheData)
                    }
                }
            } }
        }
    }

    /**
     * isLoadCache is nullable; only true shows the cache first, and both null and false skip it.
     */
    fun getFunctionsList(appFunctionParam: AppFunctionParam, isLoadCache: Boolean? = false) {
        if (isLoadCache == true) {
            loadAppFunctionDataCache()
        }
        apiDSL {
            onRequest {
                mService.getFunctionsList(appFunctionParam)
            }
            onResponse { UIResult.success(it).run {
                onSuccess { data ->
                    _appFunctionData.postValue(data)
                }
                onFailure {
                    // Unlike the other fallbacks, this posts even when there is no cache, which
                    // can post null.
                    _appFunctionData.postValue(repo.appFunctionData?.filterNotNull())
                }
            } }
        }
    }

    /**
     * Nothing is cached and failures are ignored, so the last value stays after an error.
     */
    fun getDocumentLibraryHome(param: DocumentLibraryHomeParam) {
        apiDSL {
            onRequest {
                mService.getDocumentLibraryHome(param)
            }
            onResponse { UIResult.success(it).run {
                onSuccess { data ->
                    _documentCenterData.postValue(data)
                }
                onFailure {

                }
            } }
        }
    }

    /******************************************************/
    /********************* 数据缓存 ************************/
    /******************************************************/
    private fun loadCoursesCache() {
        // Uses value rather than postValue, so callers must be on the main thread.
        _curseData.value = repo.coursesData
    }

    private fun loadHomeListAdInfoCache() {
        _homeListAdInfo.value = repo.homeListAdInfo?.filterNotNull()
    }

    private fun loadAppFunctionDataCache() {
        _appFunctionData.value = repo.appFunctionData?.filterNotNull()
    }

    /**
     * Generic ad loader. loadCache runs synchronously before the request, and on success the
     * result is delivered before saveCache stores it.
     */
    private fun requestAdNew(
        advertisementType: String,
        loadCache: (() -> Unit)? = null,
        saveCache: ((List<HomeAdData>) -> Unit)? = null,
        onSuccess: (List<HomeAdData>) -> Unit,
    ) {
        loadCache?.invoke()
        val requestData = HomeAdRequestData(advertisementType, 1)
        apiDSL {
            onRequest {
                mService.getAdvertisementInfoTrends(requestData)
            }
            onResponse { UIResult.success(it).run {
                // The explicit this is needed because the onSuccess parameter shadows UIResult's
                // member. Inside the lambda, the bare onSuccess(data) resolves to the parameter.
                this.onSuccess { data ->
                    onSuccess(data)
                    saveCache?.invoke(data)
                }
            } }
        }
    }

    /**
     * Suspends instead of using apiDSL and returns an empty list when the call throws, reports not
     * successful, or has null data.
     */
    internal suspend fun requestAdList(advertisementType: String): List<HomeAdData> {
        val requestData = HomeAdRequestData(advertisementType, 1)
        return runCatching {
            mService.getAdvertisementInfoTrends(requestData)
        }.getOrNull()?.takeIf { it.isSuccess }?.data ?: emptyList()
    }

    /**
     * 免登录
     */
    fun getFunctionsLinkByBusiness(businessType: RequestBusinessType, businessId: Int) {
        apiDSL {
            onRequest {
                // The enum's name string is sent as the business type.
                mService.getFunctionsLinkByBusiness(HomeAdLinkRequest(businessType.name, businessId))
            }
            onResponse { UIResult.success(it).run {
                onSuccess { data ->
                    _homeAdJumpLink.postValue(data)
                }
            } }
        }
    }
    
    // #region 升降级
    /**
     * 功能：校验年级是否发生变化
     */
    fun checkGradePromotion(gradeId: String?): MutableLiveData<UpgradeGradeInfo> {
        // A new LiveData is created per call, so each caller must observe the one returned. Only
        // success posts, so on failure it stays empty.
        val liveData = MutableLiveData<UpgradeGradeInfo>()
        apiDSL {
            onRequest {
                mService.checkGradePromotion(UpgradeGradeRequest(gradeId))
            }
            onResponse { UIResult.success(it).run {
                onSuccess { data ->
                    liveData.postValue(data)
                }
            } }
        }
        return liveData
    }

    /**
     * 功能：选择留级
     */
    fun stayGrade(id: String): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>()
        apiDSL {
            onRequest {
                mService.stayGrade(UpgradeGradeRequest(id))
            }
            onResponse { UIResult.success(it).run {
                onSuccess {
                    liveData.postValue(true)
                }
            } }
            // An error posts false so the caller is not left waiting. The trailing false is the
            // handler's result for apiDSL.
            onError {
                liveData.postValue(false)
                false
            }
        }
        return liveData
    }

    /**
     * 功能：选择升级到新年级
     */
    fun upGrade(id: String): MutableLiveData<Boolean> {
        // Same flow as stayGrade: true on success, false on error, against the upgrade endpoint.
        val liveData = MutableLiveData<Boolean>()
        apiDSL {
            onRequest {
                mService.upGrade(UpgradeGradeRequest(id))
            }
            onResponse { UIResult.success(it).run {
                onSuccess {
                    liveData.postValue(true)
                }
            } }
            onError {
                liveData.postValue(false)
                false
            }
        }
        return liveData
    }
    // #endregion
}
