/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit generates the
 * implementation, and each suspend method sends one request and suspends until it has a reply.
 * Each `@Body` argument is serialized by the configured converter, and each `@Query` value is
 * appended to the URL. Every reply is decoded into `BaseResponse<T>`, and that wrapper is handed
 * back to the caller as is. Paged endpoints take a `PageDataRequest` that wraps a filter type, and
 * return either `PageDataResponse` or `DataIncludeDataBean` around a list. The interface holds no
 * state, so the methods can be called in any order.
 */
package com.lorlavio.classroom.refactor.core.network

import com.lorlavio.classroom.audio.AudioInfoBean
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.AlbumElementBuyTypeInfo
import com.lorlavio.classroom.data.AlbumRelatedInfo
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BookAnnouncementData
import com.lorlavio.classroom.data.BookDetailNewPointReadingV2AccessRequest
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductPage
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductRequest
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductType
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BookResourceRequest
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankClassifyLandingPageData
import com.lorlavio.classroom.data.BooksRankClassifyRequest
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BooksRankInfoData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.ChapterParam
import com.lorlavio.classroom.data.CommonRequest
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseDetailRequest
import com.lorlavio.classroom.data.CurseListDataRequest
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.data.CurseVersionRequest
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.FuncSkuData
import com.lorlavio.classroom.data.HaveAlbumElementsInfo
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.data.HomeAdRequestData
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.data.NewPhoneSmsCodeParam
import com.lorlavio.classroom.data.OldPhoneSmsCodeParam
import com.lorlavio.classroom.data.OrderException
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.PayRequestData
import com.lorlavio.classroom.data.PointReadLastStudyParam
import com.lorlavio.classroom.data.PointReadMuListParam
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.data.PrivacyInfo
import com.lorlavio.classroom.data.QuestionData
import com.lorlavio.classroom.data.RankClassifyPointReadingTypeRequest
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.data.ResourceListRequest
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.data.SmsCode
import com.lorlavio.classroom.data.SmsCodeParam
import com.lorlavio.classroom.data.SmsCodeResult
import com.lorlavio.classroom.data.SubmitParam
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.TextDefaultInfo
import com.lorlavio.classroom.data.TextDefaultRequest
import com.lorlavio.classroom.data.UserCourseRequest
import com.lorlavio.classroom.data.UserDetailInfo
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.data.WalletInfo
import com.lorlavio.classroom.refactor.entity.AchievementInfoBean
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean
import com.lorlavio.classroom.refactor.entity.AncientPoemDetailBean
import com.lorlavio.classroom.refactor.entity.AncientPoemListBean
import com.lorlavio.classroom.refactor.entity.AncientPoemReciteCount
import com.lorlavio.classroom.refactor.entity.AncientPoemTabCategory
import com.lorlavio.classroom.refactor.entity.BookResourcesBean
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.CorrelationBookInfoBean
import com.lorlavio.classroom.refactor.entity.DailySignImageInfoBean
import com.lorlavio.classroom.refactor.entity.DataIncludeDataBean
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean
import com.lorlavio.classroom.refactor.entity.FeedbackInfoBean
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.entity.FootPrintTypeBean
import com.lorlavio.classroom.refactor.entity.FunctionSkuRightBean
import com.lorlavio.classroom.refactor.entity.LoginDeviceManageInfoBean
import com.lorlavio.classroom.refactor.entity.MemberCardTypeBean
import com.lorlavio.classroom.refactor.entity.NullDataBean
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
import com.lorlavio.classroom.refactor.entity.UserVipInfo
import com.lorlavio.classroom.refactor.entity.VideoCenterListInfoBean
import com.lorlavio.classroom.refactor.entity.VideoSearchInfoBean
import com.lorlavio.classroom.refactor.entity.VideoVipAreaList
import com.lorlavio.classroom.refactor.entity.VideoVipInfoBean
import com.lorlavio.classroom.refactor.request.AchievementRequest
import com.lorlavio.classroom.refactor.request.AlbumInfoRequest
import com.lorlavio.classroom.refactor.request.AncientPoemCollectionRequest
import com.lorlavio.classroom.refactor.request.AncientPoemReciteResultRequest
import com.lorlavio.classroom.refactor.request.AncientPoemSystemRequest
import com.lorlavio.classroom.refactor.request.AvatarRequest
import com.lorlavio.classroom.refactor.request.BindThirdRequest
import com.lorlavio.classroom.refactor.request.BusinessTypeRequest
import com.lorlavio.classroom.refactor.request.CalendarRequest
import com.lorlavio.classroom.refactor.request.CalendarTaskRequest
import com.lorlavio.classroom.refactor.request.CheckOrderSubmitRequest
import com.lorlavio.classroom.refactor.request.ClassificationListInfoRequest
import com.lorlavio.classroom.refactor.request.ClockPlanIdRequest
import com.lorlavio.classroom.refactor.request.ClockTaskCompleteRequest
import com.lorlavio.classroom.refactor.request.CommentRequest
import com.lorlavio.classroom.refactor.request.CommentSaveRequest
import com.lorlavio.classroom.refactor.request.CorrelationBookRequest
import com.lorlavio.classroom.refactor.request.DictCodeListRequest
import com.lorlavio.classroom.refactor.request.DictCodeRequest
import com.lorlavio.classroom.refactor.request.DynamicDetailRequest
import com.lorlavio.classroom.refactor.request.DynamicReplyRequest
import com.lorlavio.classroom.refactor.request.DynamicRequest
import com.lorlavio.classroom.refactor.request.DynamicShareInfoBean
import com.lorlavio.classroom.refactor.request.DynamicShareRequest
import com.lorlavio.classroom.refactor.request.GenderRequest
import com.lorlavio.classroom.refactor.request.MessageSwitchRequest
import com.lorlavio.classroom.refactor.request.NicknameRequest
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.request.PlanReceiveRequest
import com.lorlavio.classroom.refactor.request.PlanRecordRequest
import com.lorlavio.classroom.refactor.request.PublishDynamicRequest
import com.lorlavio.classroom.refactor.request.RelationRequest
import com.lorlavio.classroom.refactor.request.SelectRecommendRequest
import com.lorlavio.classroom.refactor.request.SelectUserLearnRequest
import com.lorlavio.classroom.refactor.request.SingleIdRequest
import com.lorlavio.classroom.refactor.request.TaskCommonRequest
import com.lorlavio.classroom.refactor.request.UMDeviceRequest
import com.lorlavio.classroom.refactor.request.UnbindRequest
import com.lorlavio.classroom.refactor.request.UserAssessmentScoreRequest
import com.lorlavio.classroom.refactor.request.VersionRequest
import com.lorlavio.classroom.refactor.request.VideoBusinessListRequest
import com.lorlavio.classroom.refactor.request.VideoListRequest
import com.lorlavio.classroom.refactor.request.VideoSearchRequest
import com.lorlavio.classroom.refactor.request.VideoStudyRequest
import com.lorlavio.classroom.refactor.request.VideoVipListRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface Api {

    /**
     * 测评
     */
    @POST("appUserAssessmentScores/save")
    suspend fun appUserAssessmentSave(@Body request: UserAssessmentScoreRequest): BaseResponse<Boolean>

    /**
     * 测评结果查询
     */
    @GET("appUserAssessmentScores/query")
    suspend fun queryUserAssessmentScores(
        @Query("businessType") businessType: String,
        @Query("businessId") businessId: String
    ): BaseResponse<UserAssessmentScoreRequest>

    /**
     * 点读信息
     */
    @GET("app-books-rank-in-code-contents/books/rank/in/code/contents/pointReadingType")
    suspend fun getPointReadingType(@Query("id") id: Int): BaseResponse<String>

    @POST
    suspend fun getMenuList(
        @Url url: String,
        @Body request: PointReadMuListParam
    ): BaseResponse<PointReadingMenu>

    /**
     * Unlike `getMenuList` and the study-log calls around it, this point-reading call has a fixed
     * v2 path. It returns the same `BuySectionStatusData` type as `getBuySectionStatus`, but it is
     * keyed by a request body rather than a nullable `id` query. So the two status calls cannot be
     * swapped by changing only the URL.
     */
    @POST("point-reading/v2/product-access/buy-section-status")
    suspend fun getPointReadingV2BuySectionStatus(
        @Body request: BookDetailNewPointReadingV2AccessRequest
    ): BaseResponse<BuySectionStatusData>

    /**
     * This is the body-based form of the last-study-log lookup, with the address chosen by the
     * caller. It pairs with `getPointReadingLastStudyLogV1` below. Both decode into
     * `LastStudyLogData`, but this one sends a `PointReadLastStudyParam` JSON body with a POST,
     * and the other sends a single query value with a GET.
     */
    @POST
    suspend fun getPointReadingLastStudyLog(
        @Url url: String,
        @Body request: PointReadLastStudyParam
    ): BaseResponse<LastStudyLogData>

    /**
     * This is the GET form of the last-study-log lookup. `pointReadingBookId` is a non-null `Int`,
     * so it is always appended: for example, book 42 on a url of `x/log` becomes a GET to
     * `x/log?pointReadingBookId=42`. If `url` already carries a query string, Retrofit appends
     * this parameter after it.
     */
    @GET
    suspend fun getPointReadingLastStudyLogV1(
        @Url url: String,
        @Query("pointReadingBookId") pointReadingBookId: Int
    ): BaseResponse<LastStudyLogData>

    /**
     * This checks the rights for one function SKU. The caller posts a single `DictCodeRequest` and
     * gets one `FunctionSkuRightBean` back. `getFunctionsSkuIsRights` below is the batch form on a
     * sibling path: it takes a `DictCodeListRequest` and returns a list of the same bean, so one
     * round trip can cover several codes.
     */
    @POST("functions/product/getFunctionsSkuUserIsRights")
    suspend fun getFunctionsSkuUserIsRights(
        @Body params: DictCodeRequest
    ): BaseResponse<FunctionSkuRightBean>

    /**
     * 点读权限管控接口
     */
    @POST("functions/product/getFunctionsSkuIsRights")
    suspend fun getFunctionsSkuIsRights(
        @Body params: DictCodeListRequest
    ): BaseResponse<List<FunctionSkuRightBean>>

    /**
     * This returns the same `SignupPlanDetailBean` as `getSignupPlanDetail`, but from `clock/plan`
     * under `user` rather than `user/clock/plan/detail`. Callers pick between the two by whether
     * the user has joined the plan, and `getIsHaveClockPlan` answers that question for the same
     * `clockPlanId`. Because the id is non-null, it is always sent.
     */
    @GET("user/clock/plan/getDetail")
    suspend fun getUnjoinSignupPlanDetail(@Query("clockPlanId") clockPlanId: Int): BaseResponse<SignupPlanDetailBean>

    /**
     * 获取过第一个打卡成就后通知服务器
     */
    @POST("clock/honor/popup/ack")
    suspend fun checkFirstUnlockAchievement(@Body request: ClockPlanIdRequest): BaseResponse<Boolean>

    /**
     * 主动拉取任务是否完成任务
     */
    @POST("user/clock/plan/realStat")
    suspend fun checkCompleteTsk(@Body request: TaskCommonRequest): BaseResponse<CompleteTaskBean>

    /**
     * 领取计划
     */
    @POST("user/clock/plan/receive")
    suspend fun planReceive(@Body request: PlanReceiveRequest): BaseResponse<Boolean>

    /**
     * 打卡任务完成
     */
    @POST("user/clock/task/complete")
    suspend fun clockTaskComplete(@Body request: ClockTaskCompleteRequest): BaseResponse<Boolean>

    /*
     * 提交校验
     */
    @POST("app-question/checkSubmit")
    suspend fun checkSubmit(@Body params: SubmitParam): BaseResponse<QuestionData>

    /*
     * 系统字典
     * */
    @GET("sys-dict/getSysDictInfoAll")
    suspend fun getSysDictInfoAll(): BaseResponse<Any>

    /*
     * 上传token
     * */
    @POST("file-oss/getStsToken")
    suspend fun getUploadToken(): BaseResponse<OssToken>

    /*
    * 成就
    * */
    @POST("clock/honor/check")
    suspend fun getAchievementInfo(@Body request: AchievementRequest): BaseResponse<AchievementInfoBean>

    /*
     * 每日签到图片
     * */
    @POST("themeTopics/dailySignImage")
    suspend fun dailySignImage(@Body request: DynamicShareRequest): BaseResponse<DailySignImageInfoBean>

    /*
     * 分享动态内容
     * */
    @POST("themeTopics/share")
    suspend fun dynamicShare(@Body request: DynamicShareRequest): BaseResponse<DynamicShareInfoBean>

    /*
     * 海报配置
     * */
    @POST("clock/poster/config")
    suspend fun posterConfig(@Body request: AchievementRequest): BaseResponse<PosterConfigInfoBean>

    /*
    * 动态列表
    * */
    @POST("themeTopics/page")
    suspend fun dynamicPage(@Body request: DynamicRequest): BaseResponse<PageDataResponse<List<DynamicInfoBean>>>

    /**
     * This fetches the items of a single dictionary by its code, typed as `List<SysDictItem>`. By
     * contrast, `getSysDictInfoAll` returns everything as `Any`, so its structure is left to the
     * converter's default mapping. An empty `dictCode` is still sent, as `dictCode=`, because only
     * null values are dropped.
     */
    @GET("sys-dict/getDictItemListByCode")
    suspend fun getDictItemListByCode(@Query("dictCode") dictCode: String): BaseResponse<List<SysDictItem>>

    /*
    * 动态详情
    * */
    @POST("themeTopics/getDetailById")
    suspend fun dynamicDetail(@Body request: DynamicDetailRequest): BaseResponse<DynamicInfoBean>

    /**
     * 资源列表
     */
    @POST("api/materialBusinessRef/refBusinessList")
    suspend fun getResourceListData(@Body response: ResourceListRequest): BaseResponse<List<AudioAlbum>>

    /**
     * 上报学习内容
     */
    @POST("user/study/clock/plan/record")
    suspend fun planRecord(@Body request: PlanRecordRequest): BaseResponse<Boolean>

    /*
   * 动态回复列表
   * */
    @POST("themeTopicsReplies/page")
    suspend fun dynamicReplyPage(@Body request: DynamicReplyRequest): BaseResponse<PageDataResponse<List<ThemeTopicsReply>>>

    /**
     * Despite its name, this posts to the replies endpoint, not to `themeTopics/save`. It returns
     * the stored `ThemeTopicsReply`, the same element type that `dynamicReplyPage` pages through,
     * instead of a bare Boolean.
     */
    @POST("themeTopicsReplies/save")
    suspend fun saveDynamic(@Body request: CommentSaveRequest): BaseResponse<ThemeTopicsReply>

    /**
     * This deletes a topic through `themeTopics/appDel`, taking a `CommentRequest` body rather
     * than `SingleIdRequest` or `DynamicDetailRequest`. Only a Boolean comes back, so nothing
     * about the removed item is returned.
     */
    @POST("themeTopics/appDel")
    suspend fun deleteDynamic(@Body request: CommentRequest): BaseResponse<Boolean>

    /**
     * This creates a topic at `themeTopics/save`. The reply carries only a Boolean, not the
     * created `DynamicInfoBean`, so any list built from `dynamicPage` gets no new item from this
     * call.
     */
    @POST("themeTopics/save")
    suspend fun publishDynamic(@Body request: PublishDynamicRequest): BaseResponse<Boolean>

    /**
     * 打卡计划详情
     */
    @GET("user/clock/plan/detail")
    suspend fun getSignupPlanDetail(@Query("clockPlanId") clockPlanId: Int): BaseResponse<SignupPlanDetailBean>

    /**
     * 检测是否已有打卡计划
     */
    @GET("user/clock/plan/isHave")
    suspend fun getIsHaveClockPlan(@Query("clockPlanId") clockPlanId: Int): BaseResponse<Boolean>

    /**
     * 计划售卖详情
     */
    @GET("clock/plan/getSaleDetail")
    suspend fun getPlanSaleDetail(@Query("clockPlanId") id: Int?): BaseResponse<PlanSaleDetailBean>

    /*
    * 查询用户任务详情
    * */
    @GET("user/clock/task/detail")
    suspend fun querySignupTaskDetail(@Query("clockTaskId") clockTaskId: Int?): BaseResponse<SignupTaskDetailBean>

    /*
    * 任务完成提示
    * */
    @POST("user/clock/task/getTaskCompleteInfo")
    suspend fun getTaskCompleteInfo(@Query("clockTaskId") clockTaskId: Int): BaseResponse<TaskCompleteInfoBean>

    /*
       * 查询用户任务
       * */
    @POST("user/clock/task/pageTaskList")
    suspend fun querySignupTasks(@Body request: PageDataRequest<ClockPlanIdRequest>): BaseResponse<PageDataResponse<List<SignupTaskBean>>>

    /*
       * 查询用户任务
       * */
    @POST("clock/task/getTaskList")
    suspend fun queryUnjoinSignupTasks(@Body request: PageDataRequest<ClockPlanIdRequest>): BaseResponse<PageDataResponse<List<SignupTaskBean>>>

    /*
        * 统计
        * */
    @POST("user/clock/plan/statNorm")
    suspend fun getSignupStatisticalInfo(@Body request: ClockPlanIdRequest): BaseResponse<StatisticalInfoBean>

    /*
    * 统计视频学习时长
    * */
    @POST("app-video/study-logs")
    suspend fun studyLogs(@Body params: VideoStudyRequest): BaseResponse<Boolean>

    /*
    * 日历
    * */
    @POST("user/clock/plan/sevenDayStat")
    suspend fun getSignupCalendar(@Body request: CalendarRequest): BaseResponse<SignupCalendarBean>

    /*
    * 按日期查询任务
    * */
    @POST("user/clock/task/taskListByDate")
    suspend fun getSignupCalendarTask(@Body request: CalendarTaskRequest): BaseResponse<List<SignupTaskBean>>

    /*
    * 查询足迹类型
    * */
    @POST("studyFootprints/businesstype")
    suspend fun queryFootPrintType(@Body request: VersionRequest): BaseResponse<ArrayList<FootPrintTypeBean>>

    /**
     * 足迹前10条
     */
    @POST("studyFootprints/top10")
    suspend fun queryFootPrintTop10(): BaseResponse<List<FootPrintBean>>

    /**
     * 足迹分页
     */
    @POST("studyFootprints/page")
    suspend fun queryFootPrint(@Body request: PageDataRequest<BusinessTypeRequest>): BaseResponse<PageDataResponse<List<FootPrintBean>>>

    /**
     * 删除足迹
     */
    @POST("studyFootprints/del")
    suspend fun delFootPrint(@Body request: SingleIdRequest): BaseResponse<Boolean>

    /**
     * 上报学习记录
     */
    @POST("studyFootprints/report")
    suspend fun reportFootPrint(@Body request: ArrayList<FootPrintBean>): BaseResponse<Boolean>

    /**
     * 上报学习时长
     */
    @POST("app-books-rank-study-time-log/app/books/rank/studytime/report")
    suspend fun reportStudyDuration(@Body request: List<ReportStudyRequest>): BaseResponse<Boolean>

    /**
     * 领取图书
     */
    @POST("albumElementsBusinessRef/app/albumElementFreeReceive")
    suspend fun albumElementFreeReceive(@Body param: CommonRequest): BaseResponse<Boolean>

    /**
     * 领取图书 购买状态
     */
    @GET("albumElementsBusinessRef/app/albumElementBuyType")
    suspend fun albumElementBuyType(@Query("albumElementsId") albumElementsId: Int): BaseResponse<AlbumElementBuyTypeInfo>

    /**
     * 听本书
     */
    @POST("albumElementsBusinessRef/app/getElementsBusinessRefMaterialRef")
    suspend fun getAlbumData(@Body albumInfoRequest: AlbumInfoRequest): BaseResponse<AudioAlbumInfo>

    /**
     * 听见电子绘本
     */
    @POST("albumElementsBusinessRef/albumElementsBusinessRef/getAudioBusinessRefMaterialRef")
    suspend fun getAudioInfoData(@Body albumInfoRequest: AlbumInfoRequest): BaseResponse<AudioInfoBean>

    /**
     * 是否拥有专辑元素
     */
    @GET("albumElementsBusinessRef/app/haveAlbumElements")
    suspend fun haveAlbumElements(@Query("albumElementsId") albumElementsId: Int): BaseResponse<HaveAlbumElementsInfo>

    /**
     * 查询推荐内容
     */
    @POST("albumElementsBusinessRef/app/getAlbumVideoList")
    suspend fun getAlbumVideoRelatedList(@Body albumInfoRequest: AlbumInfoRequest): BaseResponse<List<AlbumRelatedInfo>>

    /**
     * 榜单列表
     */
    @POST("app-books-rank/app/books/rank/list")
    suspend fun getBooksRankList(@Body booksRankInfoData: BooksRankInfoData): BaseResponse<List<BooksRankData>>

    /**
     * 教材版本
     */
    @POST("app-course/selectAppTextBookList")
    suspend fun getBookList(@Body request: CurseVersionRequest): BaseResponse<List<BookVolumeInfoData>>

    /**
     * 教材版本展示
     */
    @POST("app-books-rank-in-code-contents/app/books/rank/in/code/contents/tree")
    suspend fun getBookResourceData(@Body request: BookResourceRequest): BaseResponse<List<BookResourceInfo>>

    /**
     * 章节列表
     */
    @POST
    suspend fun getChapterList(@Url url: String, @Body request: ChapterParam): BaseResponse<List<ChapterData>>

    /**
     * 同步课程列表
     */
    @POST("app-course/selectAppCourseShowList")
    suspend fun getSynchronousCourseList(@Body request: CurseListDataRequest): BaseResponse<List<CruseInfoData>>

    /**
     * 同步课程详情
     */
    @POST("app-course/selectSyncCourseInfo")
    suspend fun getSynchronousCourseDetail(@Body commonIdApiBO: CurseDetailRequest): BaseResponse<CurseTabListInfoData>

    /**
     * 同步课程详情筛选
     */
    @POST("app-course/selectAppSyncCourseCheckInfo")
    suspend fun setDefaultPageSelect(@Body textDefaultRequest: TextDefaultRequest): BaseResponse<TextDefaultInfo>

    /**
     * 保存用户课程
     */
    @POST("app-course/saveUserCourse")
    suspend fun saveUserCourse(@Body userCourseRequest: UserCourseRequest): BaseResponse<Boolean>

    /**
     * 榜单分类
     */
    @POST("books-rank-classify/books/rank/classify/list")
    suspend fun getClassifyType(@Body request: BooksRankClassifyRequest): BaseResponse<List<BooksRankClassifyInfo>>

    /**
     * 分类列表
     */
    @POST("app-common-category/tree")
    suspend fun getClassificationListInfo(@Body params: ClassificationListInfoRequest): BaseResponse<List<ClassificationListInfoBean>>

    /**
     * 销售配置查询
     */
    @GET("app-books/books/info/getSalesConfig")
    suspend fun getSalesConfig(@Query("id") id: Int): BaseResponse<SalesConfigInfo>

    /**
     * 绘本购买状态
     */
    @GET("app-books/books/detail/buySectionStatus")
    suspend fun getBuySectionStatus(@Query("id") id: Int?): BaseResponse<BuySectionStatusData>

    /**
     * 资源详情
     */
    @GET("app-books-rank-in-code-contents/books/rank/in/code/contents/detail")
    suspend fun getContentsDetail(@Query("id") id: Int): BaseResponse<BookResourcesBean>

    /**
     * 会员权益
     */
    @GET("vip/getAppUserVip")
    suspend fun getAppUserVip(): BaseResponse<UserVipData>

    /**
     * 会员SKU列表
     */
    @GET("vip/getNewVipSkuList")
    suspend fun getVipSkuList(@Query("memberCardCode") memberCardCode: String): BaseResponse<List<VipInfoData>>

    /**
     * 灰度检查
     */
    @GET("api/gray/check")
    suspend fun grayCheck(@Query("featureCode") featureCode: String): BaseResponse<Boolean>

    /**
     * vip会员卡类型
     */
    @POST("vip/getVipSkuMemberCardType")
    suspend fun getMemberCardType(@Query("memberCardType") memberCardType: String): BaseResponse<List<MemberCardTypeBean>>

    /**
     * 推荐计划
     */
    @POST("user/clock/plan/selectRecommendPlanPage")
    suspend fun selectRecommendPlanPage(@Body request: SelectRecommendRequest): BaseResponse<PageDataResponse<List<SelectRecommendPlanBean>>>

    /**
     * 我加入的计划
     */
    @POST("user/clock/plan/selectUserLearnPlanPage")
    suspend fun selectUserLearnPlanPage(@Body request: SelectUserLearnRequest): BaseResponse<PageDataResponse<List<SelectUserLearnPlanBean>>>

    /**
     * 我加入的计划数量
     */
    @POST("user/clock/plan/selectUserLearnPlanNum")
    suspend fun selectUserLearnPlanNum(): BaseResponse<ArrayList<UserLearnPlanNumBean>>

    /**
     * 用户已购产品
     */
    @POST("appUserProduct/selectUserBuyProduct")
    suspend fun selectUserBuyProduct(@Body request: BookDetailNewUserBuyProductRequest): BaseResponse<BookDetailNewUserBuyProductPage>

    /**
     * 用户已购产品类型
     */
    @POST("appUserProduct/selectUserBuyProductType")
    suspend fun selectUserBuyProductType(): BaseResponse<List<BookDetailNewUserBuyProductType>>

    /**
     * 登录
     */
    @POST("api/login/mobile")
    suspend fun loginMobile(@Body params: Any): BaseResponse<UserInfo>

    /**
     * This is the account-based sibling of `loginMobile`, and both take an untyped `Any` body.
     * Whatever object is passed is serialized as is, so the compiler does not check the field set.
     * All four login calls (`loginMobile`, this one, `oneKeyLogin` and `oauth`) return `UserInfo`.
     */
    @POST("api/login/account")
    suspend fun loginAccount(@Body params: Any): BaseResponse<UserInfo>

    /**
     * 退出登录
     */
    @POST("api/user/logout")
    suspend fun logout(): BaseResponse<Boolean>

    /**
     * 发送验证码
     */
    @POST("api/login/send/code")
    suspend fun smsCode(@Body params: SmsCodeParam): BaseResponse<SmsCode>

    /**
     * 一键登录接口
     */
    @POST("api/login/one-click-mobile")
    suspend fun oneKeyLogin(@Body oneKeyLoginParam: Any): BaseResponse<UserInfo>

    /**
     * 第三方登入
     */
    @POST("api/login/oauth")
    suspend fun oauth(@Body params: Any): BaseResponse<UserInfo>

    /**
     * This binds a third-party login to the signed-in user under `api/user/oauth`. It uses a typed
     * `BindThirdRequest`, whereas the `oauth` login posts an untyped `Any`.
     */
    @POST("api/user/oauth/bind")
    suspend fun bindThird(@Body request: BindThirdRequest): BaseResponse<Boolean>

    /**
     * The path is `api/user/auth/unbind`, not the `oauth` prefix that `bindThird` uses. The
     * request type is `UnbindRequest`, and the call answers only with a Boolean.
     */
    @POST("api/user/auth/unbind")
    suspend fun unbindPhone(@Body request: UnbindRequest): BaseResponse<Boolean>

    /**
     * 忘记密码-发送验证码
     */
    @POST("api/user/password/code/send")
    suspend fun resetPasswordCode(@Body params: SmsCodeParam): BaseResponse<SmsCode>

    /**
     * 获取用户详情
     */
    @GET("api/user/getUserDetail")
    suspend fun getUserDetail(): BaseResponse<UserDetailInfo>

    /**
     * 修改性别
     */
    @POST("api/user/updateSex")
    suspend fun updateSex(@Body request: GenderRequest): BaseResponse<Boolean>

    /**
     * 消息通知开关
     */
    @POST("api/user/message/switch")
    suspend fun messageSwitch(@Body request: MessageSwitchRequest): BaseResponse<Boolean>

    /**
     * 更新头像
     */
    @POST("api/user/avatar")
    suspend fun updateAvatar(@Body request: AvatarRequest): BaseResponse<Boolean>

    /**
     * 修改昵称
     */
    @POST("api/user/nickname")
    suspend fun updateNickName(@Body request: NicknameRequest): BaseResponse<Boolean>

    /**
     * 填写引导关系
     */
    @POST("api/user/guide/relation")
    suspend fun updateRelation(@Body request: RelationRequest): BaseResponse<Boolean>

    /**
     * 获取协议
     */
    @GET("app-agreement/getAppAgreementByTypeId")
    suspend fun getPrivacyAgreement(
        @Query("uniqueCode") uniqueCode: String,
        @Query("agreementType") agreementType: Int
    ): BaseResponse<PrivacyInfo>

    /**
     * 绑定手机号
     */
    @POST("api/user/mobile/bind/code/send")
    suspend fun bindMobileSmsCode(@Body params: SmsCodeParam): BaseResponse<SmsCode>

    /**
     * `bindMobileSmsCode` above posts a `SmsCodeParam` to the `code/send` path under this same
     * `api/user/mobile/bind` prefix. This call then posts an untyped `Any` body to the prefix
     * itself, and only a Boolean comes back.
     */
    @POST("api/user/mobile/bind")
    suspend fun bindMobile(@Body params: Any): BaseResponse<Boolean>

    /**
     * This takes the same `SmsCodeParam` type as the code-sending calls. It returns a Boolean
     * instead of `SmsCode`, so no code metadata is available from this endpoint.
     */
    @POST("api/user/verify/mobile")
    suspend fun verifyMobile(@Body params: SmsCodeParam): BaseResponse<Boolean>

    /**
     * 验证手机号码验证码
     */
    @POST("api/user/mobile/check")
    suspend fun verifyOldPhoneSmsCode(@Body params: OldPhoneSmsCodeParam): BaseResponse<SmsCodeResult>

    /**
     * 旧手机号发送验证码
     */
    @POST("api/user/mobile/change/old/code/send")
    suspend fun verifyOldPhoneNum(@Body params: SmsCodeParam): BaseResponse<SmsCode>

    /**
     * 新手机号发送验证码
     */
    @POST("api/user/mobile/change/new/code/send")
    suspend fun verifyNewPhoneNum(@Body params: SmsCodeParam): BaseResponse<SmsCode>

    /**
     * 验证新手机验证码
     */
    @POST("api/user/mobile/change")
    suspend fun verifyNewPhoneSmsCode(@Body params: NewPhoneSmsCodeParam): BaseResponse<Boolean>

    /**
     * 解绑设备
     */
    @POST("api/user/delDevice")
    suspend fun delDevice(@Body params: Map<String, IntArray>): BaseResponse<Boolean>

    /**
     * 查询设备列表
     */
    @POST("api/user/loginDeviceManage")
    suspend fun getLoginDeviceManage(): BaseResponse<LoginDeviceManageInfoBean>

    /**
     * This sits next to `delDevice` and also posts a map. There, each value is an `IntArray`;
     * here, each value is a single `Int`, so each key carries exactly one number.
     */
    @POST("api/user/deviceOffline")
    suspend fun deviceOffline(@Body params: Map<String, Int>): BaseResponse<Boolean>

    /**
     * 获取意见反馈中的内容
     */
    @GET("app-config-item/getFeedBack")
    suspend fun getFeedbackInfo(): BaseResponse<FeedbackInfoBean>

    /**
     * 获取学习群信息
     */
    @GET("app-config-item/getTogether")
    suspend fun getStudyGroupInfo(): BaseResponse<FeedbackInfoBean>

    /**
     * 订单提交校验
     */
    @POST("order/checkVerifyCompleteSku")
    suspend fun checkVerifyCompleteSku(@Body param: CheckOrderSubmitRequest): BaseResponse<OrderException>

    /**
     * 生成订单
     */
    @POST("order/saveIOctopusCoinOrder")
    suspend fun payCoin(@Body orderSaveBO: PayRequestData): BaseResponse<PayInfo>

    /*
     * 用户下单
     * */
    @POST("order/saveOrder")
    suspend fun pay(@Body orderSaveBO: PayRequest): BaseResponse<PayInfoBean>

    /*
     * 资源明细
     * */
    @POST("api/materialVideoRef/getMaterialBusinessDetail")
    suspend fun getMaterialBusinessDetail(@Body param: SingleIdRequest): BaseResponse<AudioAlbum>

    /*
     * 视频关联业务列表
     * */
    @POST("api/materialVideoRef/getVideoRelatedBusinessList")
    suspend fun getVideoRelatedBusinessList(@Body param: VideoBusinessListRequest): BaseResponse<List<HotspotChapterData.PointReadingHotspot.QuestionSettings>>

    /*
     * 视频关联资料业务列表
     * */
    @POST("api/materialVideoRef/getVideoRelatedInformationBusinessList")
    suspend fun getVideoRelatedInformationBusinessList(@Body param: VideoBusinessListRequest): BaseResponse<List<MaterialDetailInfo>>

    /**
     * 查询用户钱包
     */
    @POST("octopus/wallet/user-wallet-get")
    suspend fun walletInfo(@Body param: EmptyRequest): BaseResponse<WalletInfo>

    /**
     * 查询订单状态信息
     */
    @POST("order/getOrderInfoPayStart")
    suspend fun getPayOrderStatus(@Body cancelOrderRequest: AfterSaleData): BaseResponse<PayOrderStatusInfoData>

    /**
     * 友盟设备收集接口
     */
    @POST
    suspend fun collectionDevice(@Url fullUrl: String, @Body request: UMDeviceRequest): BaseResponse<Boolean>

    @POST("functions/product/getFuncSkuList")
    suspend fun getFuncSkuList(@Body param: EmptyRequest): BaseResponse<List<FuncSkuData>>


    /*
    * 获取视频列表
    * */
    @POST("app-video/page-info")
    suspend fun getVideoPageList(@Body param: PageDataRequest<VideoListRequest>): BaseResponse<PageDataResponse<List<VideoCenterListInfoBean>>>

    /*
    * 获取视频搜索
    * */
    @POST("app-video/search")
    suspend fun videoSearch(@Body params: VideoSearchRequest): BaseResponse<List<VideoSearchInfoBean>>

    /**
     * 获取绘本最新公告
     */
    @POST("book/announcement/getLatest")
    suspend fun getLatestBookAnnouncement(@Body params: Map<String, Int>): BaseResponse<BookAnnouncementData>

    /**
     * This posts to the advertisement trends path using the `HomeAdRequestData` and
     * `HomeAdInfoData` types. The reply is a list, so several ads can come back from one call.
     */
    @POST("advertisement/getAdvertisementTrends")
    suspend fun getVideoAdvertisement(@Body params: HomeAdRequestData): BaseResponse<List<HomeAdInfoData>>

    /**
     * This is a bodiless POST that decodes `UserVipInfo`. `getAppUserVip` is a GET on a different
     * path under `vip` and decodes `UserVipData`, so their results are not interchangeable.
     */
    @POST("vip/getVipOrSvip")
    suspend fun getUserVipOrSvip(): BaseResponse<UserVipInfo>

    /**
     * This shares `VideoVipListRequest` with `getVipAreaList` below, but it returns a flat
     * `List<VideoVipInfoBean>` from `vip-home-list`.
     */
    @POST("app-video/vip-home-list")
    suspend fun getVideoVipList(@Body params: VideoVipListRequest): BaseResponse<List<VideoVipInfoBean>>

    /**
     * This takes the same request as `getVideoVipList`, posted to the `-new` path. It returns a
     * single `VideoVipAreaList` object rather than a list, so callers cannot substitute one call
     * for the other.
     */
    @POST("app-video/vip-home-list-new")
    suspend fun getVipAreaList(@Body params: VideoVipListRequest): BaseResponse<VideoVipAreaList>

    /**
     * 榜单分类落地页
     */
    @GET("books-rank-classify-landing-page/books/rank/classify/landingPage/get")
    suspend fun getLandingPage(@Query("rankClassifyId") rankClassifyId: Int): BaseResponse<BooksRankClassifyLandingPageData>

    /**
     * This is the rank-classify counterpart of `getPointReadingType`. That call is a GET keyed by
     * an `id` query; this one posts a `RankClassifyPointReadingTypeRequest` body. Both decode
     * their data as a `String`.
     */
    @POST("books-rank-classify/books/rank/classify/pointReadingType")
    suspend fun getRankClassifyPointReadingType(@Body request: RankClassifyPointReadingTypeRequest): BaseResponse<String>

    // 古诗词详情
    @GET("ancient-poem-recite-app-user-assessment-scores/detail")
    suspend fun getAncientPoemDetail(@Query("poemId") poemId: Int): BaseResponse<AncientPoemDetailBean>

    // 关联图书
    @POST("app-user-books/books/user/bookRecommended/page")
    suspend fun correlationBook(@Body param: PageDataRequest<CorrelationBookRequest>): BaseResponse<PageDataResponse<List<CorrelationBookInfoBean>>>


    // 古诗词体系列表
    @POST("ancient-poem-business-ref/app/ancientPoemBusinessRef/pageAncientPoemBusinessRef")
    suspend fun getAncientPoemSystemList(@Body params: PageDataRequest<AncientPoemSystemRequest>): BaseResponse<DataIncludeDataBean<List<AncientPoemListBean>>>

    // 古诗词收藏列表
    @POST("ancient-poem-recite-collection/ancientPoemReciteCollection/page")
    suspend fun getAncientPoemCollectionList(@Body params: PageDataRequest<AncientPoemCollectionRequest>): BaseResponse<DataIncludeDataBean<List<AncientPoemCategoryBean>>>

    // 古诗词收藏二级
    @POST("ancient-poem-recite-collection/ancientPoemReciteCollection/listAncientPoemReciteCollection")
    suspend fun getAncientPoemGradeCategory(@Body params: AncientPoemCollectionRequest): BaseResponse<List<AncientPoemCategoryBean>>

    // 背诵个数
    @GET("ancient-poem-recite-app-user-assessment-scores/count")
    suspend fun getAncientPoemReciteCount(): BaseResponse<AncientPoemReciteCount>

    // 已经背过的列表
    @POST("ancient-poem-recite-app-user-assessment-scores/pageAncientPoemReciteAppUserAssessmentScore")
    suspend fun getAncientPoemRecitedRecordList(@Body params: PageDataRequest<NullDataBean>): BaseResponse<DataIncludeDataBean<List<AncientPoemListBean>>>

    /**
     * 提交背诵成绩
     */
    @POST("ancient-poem-recite-app-user-assessment-scores/save")
    suspend fun saveAncientPoemReciteScores(@Body params: AncientPoemReciteResultRequest): BaseResponse<Any>

    // 古诗词分类
    @POST("ancient-poem-recite-category/listAncientPoemReciteCategory")
    suspend fun getAncientPoemTabCategory(): BaseResponse<List<AncientPoemTabCategory>>
}
