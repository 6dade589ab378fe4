/*
 * Wraps the backend calls behind the learning-plan, clock-in task, post ("dynamic"), payment, VIP
 * and study-time screens. Nearly every method builds its request object, creates a new
 * MutableLiveData, and starts an asynchronous call through the `request` builder inherited from
 * BaseViewModel. It returns that LiveData at once. Callers observe it, and it only gets a value
 * when the onSuccess block, or an onFailed block where one is set, writes to it. The only state
 * shared between calls is the pair of pendingRecommendPlan fields, which let identical
 * recommend-plan page requests share one call. The dictionary lookup is the one path that can
 * answer from SysDictInfoCacheManager without a network call.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.AchievementInfoBean
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.DailySignImageInfoBean
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.OssToken
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.SelectRecommendPlanBean
import com.lorlavio.classroom.refactor.entity.SelectUserLearnPlanBean
import com.lorlavio.classroom.refactor.entity.SignupCalendarBean
import com.lorlavio.classroom.refactor.entity.SignupPlanDetailBean
import com.lorlavio.classroom.refactor.entity.SignupTaskBean
import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.entity.StatisticalInfoBean
import com.lorlavio.classroom.refactor.entity.TaskCompleteInfoBean
import com.lorlavio.classroom.refactor.entity.ThemeTopicsReply
import com.lorlavio.classroom.refactor.entity.UserLearnPlanNumBean
import com.lorlavio.classroom.refactor.entity.UserVipData
import com.lorlavio.classroom.refactor.request.AchievementRequest
import com.lorlavio.classroom.refactor.request.AlbumInfoRequest
import com.lorlavio.classroom.refactor.request.CalendarRequest
import com.lorlavio.classroom.refactor.request.CalendarTaskRequest
import com.lorlavio.classroom.refactor.request.ClockPlanIdRequest
import com.lorlavio.classroom.refactor.request.ClockTaskCompleteRequest
import com.lorlavio.classroom.refactor.request.CommentRequest
import com.lorlavio.classroom.refactor.request.CommentSaveRequest
import com.lorlavio.classroom.refactor.request.DynamicData
import com.lorlavio.classroom.refactor.request.DynamicDetailRequest
import com.lorlavio.classroom.refactor.request.DynamicReplyData
import com.lorlavio.classroom.refactor.request.DynamicReplyRequest
import com.lorlavio.classroom.refactor.request.DynamicRequest
import com.lorlavio.classroom.refactor.request.DynamicShareInfoBean
import com.lorlavio.classroom.refactor.request.DynamicShareRequest
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.request.PlanReceiveRequest
import com.lorlavio.classroom.refactor.request.PlanRecordRequest
import com.lorlavio.classroom.refactor.request.PublishDynamicRequest
import com.lorlavio.classroom.refactor.request.SelectRecommendRequest
import com.lorlavio.classroom.refactor.request.SelectUserLearnRequest
import com.lorlavio.classroom.refactor.request.TaskCommonRequest
import com.lorlavio.classroom.refactor.request.ThemeTopicsContentBean
import com.lorlavio.classroom.refactor.ui.fragment.DynamicFragment

/**
 * Every result is written with `value =` rather than postValue, so the onSuccess and onFailed
 * callbacks must run on the main thread for these assignments to be legal under LiveData's rules.
 */
class SignupViewModel : BaseViewModel() {

    /**
     * 检查是否已加入计划
     */
    fun getIsHaveClockPlan(clockPlanId: Int): MutableLiveData<Boolean> {
        // onFailed writes false, so this LiveData emits on both paths. An observer therefore
        // cannot tell "not joined" apart from a failed call.
        val mLiveData = MutableLiveData<Boolean>()
        request {
            load { apiService.getIsHaveClockPlan(clockPlanId) }
            onSuccess { mLiveData.value = it }
            onFailed { _, _ -> mLiveData.value = false }
        }
        return mLiveData
    }

    /**
     * 查询计划详情 继续学习计划
     */
    fun getSignupPlanDetail(clockPlanId: Int): MutableLiveData<SignupPlanDetailBean?>{
        // showToast is switched off and onFailed writes null, so the observer always receives an
        // emission. A null means either that the call failed or that the server returned no body.
        val mLiveData = MutableLiveData<SignupPlanDetailBean?>()
        request {
            showToast { false }
            load { apiService.getSignupPlanDetail(clockPlanId) }
            onSuccess { mLiveData.value = it }
            onFailed { _, _ -> mLiveData.value = null }
        }
        return mLiveData
    }

    /**
     * 查询计划详情 计划概略
     */
    fun getUnjoinSignupPlanDetail(clockPlanId: Int): MutableLiveData<SignupPlanDetailBean?>{
        // Same shape as getSignupPlanDetail, but it calls the endpoint for a plan the user has not
        // joined. Failure also yields null.
        val mLiveData = MutableLiveData<SignupPlanDetailBean?>()
        request {
            showToast { false }
            load { apiService.getUnjoinSignupPlanDetail(clockPlanId) }
            onSuccess { mLiveData.value = it }
            onFailed { _, _ -> mLiveData.value = null }
        }
        return mLiveData
    }

    /**
     * 获取计划详情
     */
    fun getPlanSaleDetail(clockPlanId: Int?): MutableLiveData<PlanSaleDetailBean?>{
        // clockPlanId may be null and is passed to apiService unchanged. As in the two methods
        // above, failure is reported as a null emission.
        val mLiveData = MutableLiveData<PlanSaleDetailBean?>()
        request {
            showToast { false }
            load { apiService.getPlanSaleDetail(clockPlanId) }
            onSuccess { mLiveData.value = it }
            onFailed { _, _ -> mLiveData.value = null }
        }
        return mLiveData
    }

    /**
     * 领取计划
     */
    fun planReceive(clockPlanId: Int? = null, type: Int? = null): MutableLiveData<Boolean> {
        // Both arguments default to null and go straight into PlanReceiveRequest. No onFailed is
        // set here, so this LiveData only ever receives a value from onSuccess.
        val requestData = PlanReceiveRequest(clockPlanId, type)
        val mLiveData = MutableLiveData<Boolean>()
        request {
            load { apiService.planReceive(requestData) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }
    /**
     * 创建支付订单
     */
    fun pay(requestData: PayRequest): MutableLiveData<PayInfoBean?> {
        // The caller builds the PayRequest. This method only forwards it, and the LiveData is
        // written solely on success.
        val mLiveData = MutableLiveData<PayInfoBean?>()
        request {
            load { apiService.pay(requestData) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 查询支付订单状态
     */
    fun getPayOrderStatus(orderId: Int?): MutableLiveData<PayOrderStatusInfoData?> {
        // The order id is wrapped in AfterSaleData, the same request type the status endpoint
        // expects. A null orderId is forwarded as is.
        val requestData = AfterSaleData(orderId)
        val mLiveData = MutableLiveData<PayOrderStatusInfoData?>()
        request {
            load { apiService.getPayOrderStatus(requestData) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 获取用户会员信息
     */
    fun getAppUserVip(): MutableLiveData<UserVipData?> {
        // Takes no parameters; the result is whatever the VIP endpoint returns for the current
        // session.
        val mLiveData = MutableLiveData<UserVipData?>()
        request {
            load { apiService.getAppUserVip() }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 获取当前报名计划的所有任务
     */
    fun querySignupTasks(request: PageDataRequest<ClockPlanIdRequest>): MutableLiveData<PageDataResponse<List<SignupTaskBean>>> {
        // `this.request` is required here because the parameter named `request` shadows the
        // inherited builder function. Inside load, `request` refers to the page parameter.
        val mLiveData = MutableLiveData<PageDataResponse<List<SignupTaskBean>>>()
        this.request {
            load { apiService.querySignupTasks(request) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 获取未报名计划的所有任务
     */
    fun queryUnjoinSignupTasks(request: PageDataRequest<ClockPlanIdRequest>): MutableLiveData<PageDataResponse<List<SignupTaskBean>>> {
        // Same paging contract as querySignupTasks, but for plans the user has not joined; the
        // same `this.request` shadowing applies.
        val mLiveData = MutableLiveData<PageDataResponse<List<SignupTaskBean>>>()
        this.request {
            load { apiService.queryUnjoinSignupTasks(request) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 是否第一次进入计划解锁成就
     */
    fun checkFirstUnlockAchievement(clockPlanId: Int?): MutableLiveData<Boolean> {
        val mLiveData = MutableLiveData<Boolean>()
        request {
            load {
                // The ClockPlanIdRequest is built inside load, using a named argument, so it is
                // created only when the call runs.
                apiService.checkFirstUnlockAchievement(ClockPlanIdRequest(clockPlanId = clockPlanId))
            }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 计划当前学习信息
     */
    fun getSignupStatisticalInfo(clockPlanId: Int?): MutableLiveData<StatisticalInfoBean?> {
        val mLiveData = MutableLiveData<StatisticalInfoBean?>()
        request {
            load {
                // Sends the same ClockPlanIdRequest shape as checkFirstUnlockAchievement; a null
                // plan id is forwarded unchanged.
                apiService.getSignupStatisticalInfo(ClockPlanIdRequest(clockPlanId = clockPlanId))
            }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 查询任务详情
     */
    fun querySignupTaskDetail(clockTaskId: Int): MutableLiveData<SignupTaskDetailBean?>{
        val mLiveData = MutableLiveData<SignupTaskDetailBean?>()
        request {
            // This is one of the few calls that turns on the loading indicator, so the screen
            // shows progress while task detail loads.
            isLoading { true }
            load { apiService.querySignupTaskDetail(clockTaskId) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 获取日历卡卡片
     */
    fun getSignupCalendar(request: CalendarRequest): MutableLiveData<SignupCalendarBean?> {
        val mLiveData = MutableLiveData<SignupCalendarBean?>()
        this.request {
            // The calendar request comes from the caller, and the parameter shadows the builder,
            // hence `this.request`.
            load { apiService.getSignupCalendar(request) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }


    /**
     * Both the list and its elements are nullable, so observers must handle a null list and null
     * entries.
     */
    fun getSignupCalendarTask(request: CalendarTaskRequest): MutableLiveData<List<SignupTaskBean?>?> {
        val mLiveData = MutableLiveData<List<SignupTaskBean?>?>()
        this.request {
            load { apiService.getSignupCalendarTask(request) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 删除动态
     */
    fun deleteDynamic(id: Int): MutableLiveData<Boolean> {
        val mLiveData = MutableLiveData<Boolean>()
        request {
            load {
                // The post id is wrapped in CommentRequest inside load; the Boolean result is
                // passed through unchanged.
                val param = CommentRequest(id)
                apiService.deleteDynamic(param)
            }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 动态分页查询
     */
    fun dynamicPage(businessId: String, pageNum:Int): MutableLiveData<PageDataResponse<List<DynamicInfoBean>>> {
        // Visibility is fixed to DynamicVisibleMode.VISIBLEYOURSELF's value and the page size to
        // 20. Only businessId and pageNum vary per call.
        val dynamicData = DynamicData(businessId = businessId, themeVisibleType = DynamicFragment.DynamicVisibleMode.VISIBLEYOURSELF.value)
        val dynamicRequest = DynamicRequest(dynamicData, 20, pageNum)
        val mLiveData = MutableLiveData<PageDataResponse<List<DynamicInfoBean>>>()
        request {
            load { apiService.dynamicPage(dynamicRequest) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    fun dynamicReplyPage(topicId: Int, pageNum: Int): MutableLiveData<PageDataResponse<List<ThemeTopicsReply>>> {
        // Replies are paged 10 at a time, compared with 20 for posts, and are filtered only by
        // topicId.
        val requestBean = DynamicReplyRequest(DynamicReplyData(topicId), 10, pageNum)
        val mLiveData = MutableLiveData<PageDataResponse<List<ThemeTopicsReply>>>()
        request {
            load { apiService.dynamicReplyPage(requestBean) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * Returns the saved reply object from the server, so the caller can insert it into the list
     * without refetching.
     */
    fun saveDynamic(commentSaveRequest: CommentSaveRequest): MutableLiveData<ThemeTopicsReply?> {
        val mLiveData = MutableLiveData<ThemeTopicsReply?>()
        request {
            load {
                apiService.saveDynamic(commentSaveRequest)
            }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }
    /**
     * 动态详情
     */
    fun dynamicDetail(id: Int): MutableLiveData<DynamicInfoBean?> {
        // The id is wrapped in DynamicDetailRequest before the call starts; there is no onFailed,
        // so failures produce no emission.
        val dynamicDetailRequest = DynamicDetailRequest(id)
        val mLiveData = MutableLiveData<DynamicInfoBean?>()
        request {
            load { apiService.dynamicDetail(dynamicDetailRequest) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * Holds the LiveData of the recommend-plan request currently in flight. It is non-null only
     * from the start of that request until its onSuccess or onFailed clears it.
     */
    internal var pendingRecommendPlanLiveData : MutableLiveData<PageDataResponse<List<SelectRecommendPlanBean>>>?= null

    /**
     * The request paired with pendingRecommendPlanLiveData. Incoming requests are compared to it
     * with `==`, so reuse depends on SelectRecommendRequest's equals.
     */
    internal var pendingRecommendPlanRequest : SelectRecommendRequest ?= null

    /**
     * 分页获取推荐计划
     */
    fun querySelectRecommendPlanPage(
        gradeCode: String?,
        cityCode: String?,
        pageNum: Int
    ): MutableLiveData<PageDataResponse<List<SelectRecommendPlanBean>>> {
        val mLiveData: MutableLiveData<PageDataResponse<List<SelectRecommendPlanBean>>>
        val recommendParams = SelectRecommendRequest.SelectRecommendData(gradeCode = gradeCode,
            cityCode = cityCode)
        val requestBean =
            SelectRecommendRequest(recommendParams, pageNum = pageNum, pageSize = 20)
        // 相同请求仍在进行时复用同一个 LiveData
        if (requestBean == pendingRecommendPlanRequest && pendingRecommendPlanLiveData != null) {
            mLiveData = pendingRecommendPlanLiveData!!
        } else {
            // A new request replaces both pending fields before it starts, so any later identical
            // call attaches to this LiveData.
            mLiveData = MutableLiveData()
            pendingRecommendPlanRequest = requestBean
            pendingRecommendPlanLiveData = mLiveData
            this.request {
                load { apiService.selectRecommendPlanPage(requestBean) }
                onSuccess {
                    // The value is delivered first, then both fields are reset, so a finished
                    // LiveData is never handed out again for a new call.
                    mLiveData.value = it
                    this@SignupViewModel.pendingRecommendPlanRequest = null
                    this@SignupViewModel.pendingRecommendPlanLiveData = null
                }
                onFailed { _, _ ->
                    pendingRecommendPlanRequest = null
                    pendingRecommendPlanLiveData = null
                }
            }
        }
        return mLiveData
    }

    /**
     * 分页获取我的计划
     */
    fun querySelectUserLearnPlanPage(
        learnStatus: Int?,
        pageNum: Int
    ): MutableLiveData<PageDataResponse<List<SelectUserLearnPlanBean>>> {
        // Unlike the recommend list, this call has no deduplication: each call makes its own
        // request, paged 20 at a time and filtered only by learnStatus.
        val mLiveData = MutableLiveData<PageDataResponse<List<SelectUserLearnPlanBean>>>()
        val requestParams = SelectUserLearnRequest.SelectUserLearnData(learnStatus = learnStatus)
        val requestBean =
            SelectUserLearnRequest(requestParams, pageNum = pageNum, pageSize = 20)
        this.request {
            load { apiService.selectUserLearnPlanPage(requestBean) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 我的计划-不同状态计划数量
     */
    fun querySelectUserLearnPlanNum(): MutableLiveData<ArrayList<UserLearnPlanNumBean>?> {
        // Returns one entry per plan status as an ArrayList, or null if the server sends none.
        val mLiveData = MutableLiveData<ArrayList<UserLearnPlanNumBean>?>()
        this.request {
            load { apiService.selectUserLearnPlanNum() }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 上传token
     */
    fun getUploadToken(): MutableLiveData<OssToken?> {
        // Fetches an OssToken on every call; nothing here caches or reuses it.
        val mLiveData = MutableLiveData<OssToken?>()
        request {
            load { apiService.getUploadToken() }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 发布任务动态
     */
    fun publishDynamic(
        clockPlanId: Int,
        clockTaskId: Int,
        content: String,
        taskPostPath: String,
        themeTopicsContent: ArrayList<ThemeTopicsContentBean>
    ): MutableLiveData<Boolean> {
        // Arguments are renamed for the request: clockPlanId becomes businessId, clockTaskId
        // becomes taskRefId, and taskPostPath becomes dailyQuoteImgUrl.
        val requestBean = PublishDynamicRequest(businessId = clockPlanId, taskRefId = clockTaskId, content = content, dailyQuoteImgUrl = taskPostPath, themeTopicsContent = themeTopicsContent)
        val mLiveData = MutableLiveData<Boolean>()
        request {
            // Publishing shows a loading dialog with the "发布中" tip over a shadowed background,
            // covering the screen until the call ends.
            isLoading { true }
            loadingTips { "发布中" }
            loadingHasShadowBg { true }
            load { apiService.publishDynamic(requestBean) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 获取数据字典
     */
    fun getSysDictInfoAll(): MutableLiveData<Any?> {
        val mLiveData = MutableLiveData<Any?>()
        //数据字典获取接口走缓存
        SysDictInfoCacheManager.getCachedData()?.let{
            mLiveData.value = it
            return mLiveData
        }
        request {
            load { apiService.getSysDictInfoAll() }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 检查任务/计划是否可完成
     */
    fun checkCompleteTsk(clockPlanId: Int, clockTaskId: Int? = null): MutableLiveData<CompleteTaskBean?> {
        // With no task id, the one-argument TaskCommonRequest constructor is used, so the plan is
        // checked on its own. The local `request` shadows the builder, which is why `this.request`
        // follows.
        val request = if (clockTaskId == null) TaskCommonRequest(clockPlanId)
            else TaskCommonRequest(clockPlanId, clockTaskId)
        val mLiveData = MutableLiveData<CompleteTaskBean?>()
        this.request {
            load { apiService.checkCompleteTsk(request) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 动态分享
     */
    fun dynamicShare(themeTopicsId: Int): MutableLiveData<DynamicShareInfoBean?> {
        // The post id is wrapped in DynamicShareRequest, the same type dailySignImage uses for its
        // own endpoint.
        val requestBean = DynamicShareRequest(themeTopicsId)
        val mLiveData = MutableLiveData<DynamicShareInfoBean?>()
        request {
            load { apiService.dynamicShare(requestBean) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 成就墙
     */
    fun getAchievementInfo(clockPlanId: Int): MutableLiveData<AchievementInfoBean?> {
        val mLiveData = MutableLiveData<AchievementInfoBean?>()
        request {
            // AchievementRequest carries only the plan id; posterConfig builds the same type for
            // its call.
            load { apiService.getAchievementInfo(AchievementRequest(clockPlanId)) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 获取专辑数据
     */
    fun getAlbumData(businessId: Int, businessType: Int, appMaterialType: Int): MutableLiveData<AudioAlbumInfo?> {
        // All three ids are passed by name into AlbumInfoRequest and sent unchanged.
        val requestBean = AlbumInfoRequest(businessId = businessId, businessType = businessType, appMaterialType = appMaterialType)
        val mLiveData = MutableLiveData<AudioAlbumInfo?>()
        request {
            load { apiService.getAlbumData(requestBean) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 打卡任务完成
     */
    fun clockTaskComplete(clockTaskId: Int?): MutableLiveData<Boolean> {
        val mLiveData = MutableLiveData<Boolean>()
        // A null clockTaskId is allowed and goes into ClockTaskCompleteRequest as null.
        val requestBean = ClockTaskCompleteRequest(clockTaskId)
        request {
            load { apiService.clockTaskComplete(requestBean) }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 获取任务完成详情
     */
    fun getTaskCompleteInfo(clockTaskId: Int): MutableLiveData<TaskCompleteInfoBean?>{
        val mLiveData = MutableLiveData<TaskCompleteInfoBean?>()
        request {
            // The raw task id is passed directly, with no wrapper request object.
            load { apiService.getTaskCompleteInfo(clockTaskId)}
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 海报配置
     */
    fun posterConfig(clockPlanId: Int?): MutableLiveData<PosterConfigInfoBean?>{
        // Reuses AchievementRequest as the poster-config body, accepting a nullable plan id.
        val requestBean = AchievementRequest(clockPlanId)
        val mLiveData = MutableLiveData<PosterConfigInfoBean?>()
        request {
            load{apiService.posterConfig(requestBean)}
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 打卡后图片分享
     */
    fun dailySignImage(themeTopicsId: Int): MutableLiveData<DailySignImageInfoBean?>{
        val mLiveData = MutableLiveData<DailySignImageInfoBean?>()
        // Sends the same DynamicShareRequest as dynamicShare but to the daily-sign image endpoint,
        // which returns a DailySignImageInfoBean.
        val requestBean = DynamicShareRequest(themeTopicsId)
        request {
            load { apiService.dailySignImage(requestBean)}
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 计划打卡时间上报
     */
    fun reportPlanDuration(clockPlanId: Int, clockTaskId: Int, startTime: Long): MutableLiveData<Boolean>{
        // startTime must be an epoch-millisecond value from System.currentTimeMillis. A startTime
        // later than the moment load runs yields a negative amount.
        val mLiveData = MutableLiveData<Boolean>()
        request {
            load {
                // The seconds (amount) are computed inside load, so they are measured when the request
                // actually runs. Integer division truncates: with startTime 12,999 ms earlier, 12
                // seconds are reported.
                val requestBean = PlanRecordRequest(clockPlanId = clockPlanId, clockTaskId = clockTaskId, amount = (((System.currentTimeMillis() - startTime) / 1000).toInt()))
                apiService.planRecord(requestBean)
            }
            onSuccess { mLiveData.value = it }
        }
        return mLiveData
    }

    /**
     * 上报打卡时间
     */
    fun reportStudyDuration(list: List<ReportStudyRequest>): MutableLiveData<Boolean>{
        val mLiveData = MutableLiveData<Boolean>()
        request {
            // Toasts are off and onFailed does nothing, so a failed report leaves the LiveData
            // without a value and the user sees nothing. The list is sent as given, even when it
            // is empty.
            showToast { false }
            load {
                apiService.reportStudyDuration(list)
            }
            onSuccess { mLiveData.value = it }
            onFailed { _, _ -> }
        }
        return mLiveData
    }

}
