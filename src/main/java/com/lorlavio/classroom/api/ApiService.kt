/*
 * Declares the app's server calls as a Retrofit interface, from which Retrofit builds an
 * implementation at runtime. Each suspend method pairs an HTTP verb and a relative path with its
 * request data, which is a @Body object, @Query values or a caller-supplied @Url, and with the
 * type the reply is decoded into. The interface holds no state and enforces no order between
 * calls. Every reply type is either CommonResponse wrapping a typed payload or EmptyResponse.
 * Callers must invoke these from a coroutine, and a non-2xx HTTP status comes back as an exception
 * thrown from the suspend call, not as a returned value.
 */
package com.lorlavio.classroom.api

import com.lorlavio.classroom.data.AddBookRequest
import com.lorlavio.classroom.data.AddressInfo
import com.lorlavio.classroom.data.AddressRequest
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.AfterSaleDetailInfoData
import com.lorlavio.classroom.data.AfterSaleDetailRequest
import com.lorlavio.classroom.data.AfterSaleInfoData
import com.lorlavio.classroom.data.AfterSaleRequest
import com.lorlavio.classroom.data.AiUserBalancesData
import com.lorlavio.classroom.data.AlbumElementBuyTypeInfo
import com.lorlavio.classroom.data.AlbumInfoRequest
import com.lorlavio.classroom.data.AliToken
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.AppFunctionParam
import com.lorlavio.classroom.data.ApplyAfterSaleRequest
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.AuthenticationRequest
import com.lorlavio.classroom.data.BookDetailInfo
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductPage
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductRequest
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductType
import com.lorlavio.classroom.data.BookLockInfo
import com.lorlavio.classroom.data.BookLockRequest
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BookResourceRequest
import com.lorlavio.classroom.data.BookResourceTopInfo
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankClassifyLandingPageData
import com.lorlavio.classroom.data.BooksRankClassifyRequest
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BooksRankInfoData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CategoryItem
import com.lorlavio.classroom.data.CategoryTreeByCategoryData
import com.lorlavio.classroom.data.CategoryTreeByCategoryParam
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.ChargeCoinInfo
import com.lorlavio.classroom.data.CommonRequest
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CompatibilityData
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseDetailRequest
import com.lorlavio.classroom.data.CurseListDataRequest
import com.lorlavio.classroom.data.CurseTabDataRequest
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.data.CurseVersionRequest
import com.lorlavio.classroom.data.DetailData
import com.lorlavio.classroom.data.DocumentLibraryHomeData
import com.lorlavio.classroom.data.DocumentLibraryHomeParam
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.ExchangeInfoData
import com.lorlavio.classroom.data.ExchangeMaterialListData
import com.lorlavio.classroom.data.ExchangeMaterialRequest
import com.lorlavio.classroom.data.ExchangeRequest
import com.lorlavio.classroom.data.FuncSkuData
import com.lorlavio.classroom.data.HaveAlbumElementsInfo
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.data.HomeAdJumpLinkBean
import com.lorlavio.classroom.data.HomeAdRequestData
import com.lorlavio.classroom.data.HomeBookInfoData
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.HotspotChapterParam
import com.lorlavio.classroom.data.IsbnBarCodeData
import com.lorlavio.classroom.data.LastLoginType
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.LearnCenterCategoryData
import com.lorlavio.classroom.data.LearnModuleParam
import com.lorlavio.classroom.data.LearnRecentParam
import com.lorlavio.classroom.data.LocationData
import com.lorlavio.classroom.data.LongUrlRequest
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.data.MyKnowledgeRequest
import com.lorlavio.classroom.data.MyShelfBookInfo
import com.lorlavio.classroom.data.NoticesData
import com.lorlavio.classroom.data.OrderDetailInfoData
import com.lorlavio.classroom.data.OrderDetailRequest
import com.lorlavio.classroom.data.OrderException
import com.lorlavio.classroom.data.OrderInfo
import com.lorlavio.classroom.data.OrderListRequest
import com.lorlavio.classroom.data.PageAppDocumentLibraryData
import com.lorlavio.classroom.data.PageAppDocumentLibraryParam
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.PayRequestData
import com.lorlavio.classroom.data.PointReadAnswer
import com.lorlavio.classroom.data.PointReadAnswerParam
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.data.PointReadLastStudyParam
import com.lorlavio.classroom.data.PointReadMenuMode
import com.lorlavio.classroom.data.PointReadMuListParam
import com.lorlavio.classroom.data.PointReadMuLuParam
import com.lorlavio.classroom.data.PointReadNoteData
import com.lorlavio.classroom.data.PointReadNoteParam
import com.lorlavio.classroom.data.PointReadingConfigData
import com.lorlavio.classroom.data.PointReadingConfigParam
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.data.PointReadingMenuModeParam
import com.lorlavio.classroom.data.PrivacyInfo
import com.lorlavio.classroom.data.QuestionData
import com.lorlavio.classroom.data.QuestionSubmitInfo
import com.lorlavio.classroom.data.QuestionSubmitRequest
import com.lorlavio.classroom.data.RankClassifyPointReadingTypeRequest
import com.lorlavio.classroom.data.RecordListData
import com.lorlavio.classroom.data.RecordStudyParam
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.data.ResetPasswordParam
import com.lorlavio.classroom.data.ResourceListRequest
import com.lorlavio.classroom.data.ReviewDetailParam
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.data.SaveBooksStudyRequest
import com.lorlavio.classroom.data.SaveStudyLogParam
import com.lorlavio.classroom.data.ScanSaveRequest
import com.lorlavio.classroom.data.SharePosterData
import com.lorlavio.classroom.data.ShortUrlInfoData
import com.lorlavio.classroom.data.SmsCode
import com.lorlavio.classroom.data.SmsCodeParam
import com.lorlavio.classroom.data.SubmitParam
import com.lorlavio.classroom.data.TextDefaultInfo
import com.lorlavio.classroom.data.TextDefaultRequest
import com.lorlavio.classroom.data.UpgradeCityParams
import com.lorlavio.classroom.data.UpgradeData
import com.lorlavio.classroom.data.UpgradeDeviceData
import com.lorlavio.classroom.data.UpgradeParam
import com.lorlavio.classroom.data.UpgradeRelationData
import com.lorlavio.classroom.data.UpgradeStageData
import com.lorlavio.classroom.data.UserCourseRequest
import com.lorlavio.classroom.data.UserCustomerData
import com.lorlavio.classroom.data.UserDate
import com.lorlavio.classroom.data.UserDetailInfo
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.data.UserResourceInfo
import com.lorlavio.classroom.data.VerifyExchangeCodeRequest
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.data.WalletInfo
import com.lorlavio.classroom.data.WebUrl
import com.lorlavio.classroom.data.WeekListData
import com.lorlavio.classroom.data.WeekListRequest
import com.lorlavio.classroom.data.WeekRecordListRequest
import com.lorlavio.classroom.refactor.entity.MemberVipLevelBean
import com.lorlavio.classroom.refactor.entity.UpgradeGradeInfo
import com.lorlavio.classroom.refactor.entity.UserVipData
import com.lorlavio.classroom.refactor.entity.UserVipInfo
import com.lorlavio.classroom.refactor.request.CheckOrderSubmitRequest
import com.lorlavio.classroom.refactor.request.HomeAdLinkRequest
import com.lorlavio.classroom.refactor.request.UpgradeGradeRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * None of the annotation paths start with a slash, so Retrofit appends each one to the base URL's
 * path instead of replacing it. Retrofit requires that base URL to end with a slash. Methods are
 * grouped by their leading path segment (api/, order/, app-books/, octopus/ and so on), and those
 * segments are treated here only as fixed strings.
 */
interface ApiService {
    /**
     * The UpgradeParam object is serialized by the configured converter as the POST body, and the
     * UpgradeData result arrives wrapped in CommonResponse.
     */
    @POST("api/version/check")
    suspend fun checkUpgrade(@Body upgradeParam: UpgradeParam): CommonResponse<UpgradeData>

    /**
     * Both values go in the query string, for example ?channelCode=a&versionCode=7, and Retrofit
     * URL-encodes them. versionCode is taken as a String, so callers must convert a numeric
     * version before calling.
     */
    @GET("api/notice/getValidNotices")
    suspend fun getValidNotices(@Query("channelCode") channelCode: String, @Query("versionCode") versionCode: String): CommonResponse<NoticesData>

    /**
     * The body is a free-form Map. The converter writes each entry as a field, so the keys the
     * caller puts in must match the field names the server expects, and nothing here checks them.
     */
    @POST("api/login/lastLogin")
    suspend fun lastLogin(@Body params: Map<String, String>): CommonResponse<LastLoginType>

    /**
     * Three endpoints take SmsCodeParam and return SmsCode: this one (password/code/send),
     * bindMobileSmsCode (mobile/bind/code/send) and smsCode (login/send/code). Because the body
     * type is shared, only the chosen method and its path decide which flow the code is sent for.
     */
    @POST("api/user/password/code/send")
    suspend fun resetPasswordCode(@Body params: SmsCodeParam): CommonResponse<SmsCode>

    /**
     * The body is declared as Any, so the compiler does not check its shape. Retrofit passes the
     * declared type to the converter, and what reaches the wire depends on that converter
     * serializing the object's runtime class. The same holds for bindMobile, loginMobile,
     * oneKeyLogin, oauth and continueLogin.
     */
    @POST("api/login/account")
    suspend fun loginAccount(@Body params: Any): CommonResponse<UserInfo>

    /**
     * EmptyResponse carries no typed payload, so success or failure of the reset is the only
     * result a caller can act on.
     */
    @POST("api/user/password/reset")
    suspend fun resetPassword(@Body params: ResetPasswordParam): EmptyResponse

    /**
     * updateRelation and updateDevice both post under api/user/guide/ and return only
     * EmptyResponse. updateStage, on the other hand, returns a Boolean payload inside
     * CommonResponse.
     */
    @POST("api/user/guide/relation")
    suspend fun updateRelation(@Body params: UpgradeRelationData): EmptyResponse

    @POST("api/user/updateStage")
    suspend fun updateStage(@Body params: UpgradeStageData): CommonResponse<Boolean>

    /**
     * The body is untyped here as well, and the reply is EmptyResponse, so a caller learns nothing
     * about the bound number from this call.
     */
    @POST("api/user/mobile/bind")
    suspend fun bindMobile(@Body params: Any): EmptyResponse

    @POST("api/user/guide/login/device")
    suspend fun updateDevice(@Body params: UpgradeDeviceData): EmptyResponse

    /**
     * This reuses SmsCodeParam, the same body type the code-sending endpoints take. It returns
     * only EmptyResponse, so verification succeeds or fails without a payload.
     */
    @POST("api/user/verify/mobile")
    suspend fun verifyMobile(@Body params: SmsCodeParam): EmptyResponse

    @POST("api/user/mobile/bind/code/send")
    suspend fun bindMobileSmsCode(@Body params: SmsCodeParam): CommonResponse<SmsCode>

    @POST("api/login/send/code")
    suspend fun smsCode(@Body params: SmsCodeParam): CommonResponse<SmsCode>

    /**
     * loginMobile, oneKeyLogin, oauth and continueLogin return the same UserInfo type as
     * loginAccount, so whatever handles a successful login can work the same way whichever route
     * produced it.
     */
    @POST("api/login/mobile")
    suspend fun loginMobile(@Body params: Any): CommonResponse<UserInfo>

    @POST("api/login/one-click-mobile")
    suspend fun oneKeyLogin(@Body oneKeyLoginParam: Any): CommonResponse<UserInfo>

    @POST("api/login/oauth")
    suspend fun oauth(@Body params: Any): CommonResponse<UserInfo>

    @POST("api/login/continue")
    suspend fun continueLogin(@Body params: Any): CommonResponse<UserInfo>

    /**
     * getUserDate (api/user/current) and getUserDetail take no arguments and decode into different
     * types, UserDate and UserDetailInfo, so the two are not interchangeable.
     */
    @GET("api/user/current")
    suspend fun getUserDate(): CommonResponse<UserDate>

    @GET("api/user/getUserDetail")
    suspend fun getUserDetail(): CommonResponse<UserDetailInfo>

    @POST("api/user/cancel")
    suspend fun logoffAccount(@Body params: EmptyRequest): CommonResponse<Boolean>

    @POST("api/user/updateNickCity")
    suspend fun updateNickCity(@Body params: UpgradeCityParams): CommonResponse<Boolean>

    @POST("api/user/idCard/check")
    suspend fun authenticationId(@Body params: AuthenticationRequest): CommonResponse<Boolean>

    /**
     * getOrderDetail, payOrderAgain and cancelOrder below all take OrderDetailRequest, so one
     * request object built for an order can be reused across them. payOrderAgain returns PayInfo,
     * the same type as pay and payCoin.
     */
    @POST("order/pageOrder")
    suspend fun getOrderList(@Body orderRequest: OrderListRequest): CommonResponse<OrderInfo>

    @POST("order/getOrderInfo")
    suspend fun getOrderDetail(@Body orderDetailRequest: OrderDetailRequest): CommonResponse<OrderDetailInfoData>

    @POST("order/againPayOrderInfo")
    suspend fun payOrderAgain(@Body cancelOrderRequest: OrderDetailRequest): CommonResponse<PayInfo>

    @POST("order/cancelOrderInfo")
    suspend fun cancelOrder(@Body cancelOrderRequest: OrderDetailRequest): CommonResponse<Boolean>

    /**
     * pay and payCoin take the same PayRequestData and return the same PayInfo. Only the path
     * (order/saveOrder versus order/saveIOctopusCoinOrder) decides which kind of order is created.
     */
    @POST("order/saveOrder")
    suspend fun pay(@Body orderSaveBO: PayRequestData): CommonResponse<PayInfo>

    @POST("order/saveIOctopusCoinOrder")
    suspend fun payCoin(@Body orderSaveBO: PayRequestData): CommonResponse<PayInfo>

    /**
     * The isbn is sent as a query value, and the payload is a list of IsbnBarCodeData, which may
     * be empty.
     */
    @GET("app-books/books/user/scan/code/list")
    suspend fun scanCodeList(@Query("isbn") isbn: String): CommonResponse<List<IsbnBarCodeData>>

    @POST("app-books-scan/app/books/user/scan/save")
    suspend fun scanSave(@Body request: ScanSaveRequest?): CommonResponse<Boolean>

    /**
     * Two receiveBooks overloads share this path. They can coexist because Int compiles to a
     * primitive and Int? to a boxed Integer, giving distinct JVM signatures. A call with a
     * non-null Int resolves to this Boolean-returning version, and only a nullable argument picks
     * the EmptyResponse one.
     */
    @GET("app-books/books/user/receiveBooks")
    suspend fun receiveBooks(@Query("id") id: Int): CommonResponse<Boolean>

    /**
     * When id is null, Retrofit leaves the query parameter out entirely, so the request goes to
     * the path with no id rather than with an empty value.
     */
    @GET("app-books/books/user/receiveBooks")
    suspend fun receiveBooks(@Query("id") id: Int?): EmptyResponse

    /**
     * exchangeDetail and verifyExchangeCode take the same VerifyExchangeCodeRequest and differ in
     * path and payload: ExchangeInfoData versus a Boolean. exchangeCode then takes the separate
     * ExchangeRequest type.
     */
    @POST("exchange/code/detail")
    suspend fun exchangeDetail(@Body exchangeBatchDetailAppBO:VerifyExchangeCodeRequest): CommonResponse<ExchangeInfoData>

    @POST("exchange/code/checked")
    suspend fun verifyExchangeCode(@Body exchangeBatchDetailAppBO:VerifyExchangeCodeRequest): CommonResponse<Boolean>

    @POST("exchange/code/redeem")
    suspend fun exchangeCode(@Body exchangeBatchRedeemBO: ExchangeRequest): CommonResponse<Boolean>

    /**
     * These octopus/ endpoints post EmptyRequest or a small request object and return wallet data,
     * weekly lists, purchase options, a claim result or a paged record list.
     */
    @POST("octopus/wallet/user-wallet-get")
    suspend fun walletInfo(@Body param: EmptyRequest): CommonResponse<WalletInfo>

    @POST("octopus/vip-weekly/info-list")
    suspend fun getWeekList(@Body param: WeekListRequest): CommonResponse<List<WeekListData>>

    @POST("octopus/sku/list-active-with-purchase-info")
    suspend fun getPurchaseList(@Body param: EmptyRequest): CommonResponse<List<ChargeCoinInfo>>

    @POST("octopus/vip-weekly/claim")
    suspend fun receiveWeek(@Body param: EmptyRequest): CommonResponse<Boolean>

    /**
     * The body type is WeekRecordListRequest even though the path is octopus/transaction/page, and
     * the reply is a single RecordListData rather than a list.
     */
    @POST("octopus/transaction/page")
    suspend fun getRecordList(@Body param: WeekRecordListRequest): CommonResponse<RecordListData>

    @POST("appUserProduct/selectUserBuyProduct")
    suspend fun selectUserBuyProduct(@Body request: BookDetailNewUserBuyProductRequest): CommonResponse<BookDetailNewUserBuyProductPage>

    @POST("appUserProduct/selectUserBuyProductType")
    suspend fun selectUserBuyProductType(): CommonResponse<List<BookDetailNewUserBuyProductType>>

    @GET("vip/getVipSkuList")
    suspend fun getVipSkuList(): CommonResponse<List<VipInfoData>>

    @GET("vip/getAppUserVip")
    suspend fun getAppUserVip(): CommonResponse<UserVipData>

    /**
     * The book id goes in the query string as ?id=..., and it must be non-null here.
     */
    @GET("app-books/books/info/detail")
    suspend fun bookDetail(@Query("id") id: Int): CommonResponse<BookDetailInfo>

    /**
     * getBookSalesConfig and getSalesConfig hit the same path and return the same type. The only
     * difference is that this one accepts a null id, in which case Retrofit drops the id parameter
     * from the URL.
     */
    @GET("app-books/books/info/getSalesConfig")
    suspend fun getBookSalesConfig(@Query("id") id: Int?): CommonResponse<SalesConfigInfo>

    @GET("app-books/books/info/getSalesConfig")
    suspend fun getSalesConfig(@Query("id") id: Int): CommonResponse<SalesConfigInfo>

    /**
     * The Boolean payload answers the ownership question for the given id.
     */
    @GET("app-books/books/user/hasBook")
    suspend fun hasBook(@Query("id") id: Int): CommonResponse<Boolean>

    /**
     * The payload is a list of BooksRankData for the criteria in BooksRankInfoData.
     */
    @POST("app-books-rank/app/books/rank/list")
    suspend fun booksRankList(@Body booksRankInfoData: BooksRankInfoData): CommonResponse<List<BooksRankData>>

    /**
     * The parameter named response is the request body here, as it is in getResourceTopData,
     * getResourceListData, addBook, getMyShelfBook and getUploadToken.
     */
    @POST("app-books-rank-in-code-contents/app/books/rank/in/code/contents/tree")
    suspend fun getBookResourceData(@Body response: BookResourceRequest): CommonResponse<List<BookResourceInfo>>

    @POST("api/materialBusinessRef/getMaterialBusinessRefTypeCount")
    suspend fun getResourceTopData(@Body response: CommonRequest): CommonResponse<List<BookResourceTopInfo>>

    /**
     * BookLockRequest goes in and BookLockInfo comes back. The path sits under the same classify
     * prefix used by getClassifyType.
     */
    @POST("app-books-rank-in-code-contents/books/rank/classify/isLock")
    suspend fun getBookIsLock(@Body param: BookLockRequest): CommonResponse<BookLockInfo>

    @POST("api/materialBusinessRef/refBusinessList")
    suspend fun getResourceListData(@Body response: ResourceListRequest): CommonResponse<List<AudioAlbum>>

    @GET("app-config-item/getAllSharePoster")
    suspend fun getAllSharePoster(): CommonResponse<List<SharePosterData>>

    @POST("pointReading/ref/chapterList")
    suspend fun getChapterList(@Body param: Any): CommonResponse<List<ChapterData>>

    @POST("books-rank-classify/books/rank/classify/list")
    suspend fun getClassifyType(@Body request: BooksRankClassifyRequest): CommonResponse<List<BooksRankClassifyInfo>>

    /**
     * rankClassifyId is an Int query value, and the landing page data is a single object.
     */
    @GET("books-rank-classify-landing-page/books/rank/classify/landingPage/get")
    suspend fun getLandingPage(@Query("rankClassifyId") rankClassifyId: Int): CommonResponse<BooksRankClassifyLandingPageData>

    /**
     * This and getPointReadingType return a bare String payload rather than a structured type.
     * This one takes a request body, while getPointReadingType takes an id query value.
     */
    @POST("books-rank-classify/books/rank/classify/pointReadingType")
    suspend fun getRankClassifyPointReadingType(@Body request: RankClassifyPointReadingTypeRequest): CommonResponse<String>

    /**
     * Again an EmptyRequest is serialized as the body rather than the call having no body.
     */
    @POST("api/user/resources")
    suspend fun getResourceInfo(@Body param: EmptyRequest): CommonResponse<UserResourceInfo>

    /**
     * This is a GET with the shelf entry id in the query string. The Boolean payload is the only
     * outcome reported.
     */
    @GET("app-user-books/books/user/bookshelf/del")
    suspend fun deleteMyShelfBook(@Query("id") id: Int): CommonResponse<Boolean>

    @POST("app-user-books/books/user/bookshelf/batchSave")
    suspend fun addBook(@Body response: AddBookRequest): CommonResponse<Boolean>

    /**
     * contentsDetail and rankDetail both decode into DetailData but hit different paths, so the id
     * each one takes belongs to a different kind of record.
     */
    @GET("app-books-rank-in-code-contents/books/rank/in/code/contents/detail")
    suspend fun contentsDetail(@Query("id") id: Int): CommonResponse<DetailData>

    @GET("app-books-rank-in-code-contents/books/rank/in/code/contents/pointReadingType")
    suspend fun getPointReadingType(@Query("id") id: Int): CommonResponse<String>

    /**
     * SaveBooksStudyRequest is posted and a Boolean returned. This is separate from saveStudyLog
     * and recordStudy, which return EmptyResponse.
     */
    @POST("app-books-in-code-study-log/app/books/user/rank/in/code/study/log/save")
    suspend fun saveStudy(@Body request: SaveBooksStudyRequest): CommonResponse<Boolean>

    @POST("books-compatibility/books/compatibility/detail")
    suspend fun compatibility(@Query("internalCode") internalCode: String): CommonResponse<CompatibilityData>

    /**
     * myKnowledgeList returns the same CurseTabListInfoData type, in list form, that
     * getSynchronousCourseDetail returns singly.
     */
    @POST("app-course/selectUserCourseList")
    suspend fun myKnowledgeList(@Body request: MyKnowledgeRequest): CommonResponse<List<CurseTabListInfoData>>

    @GET("sys-dict/getSysDictInfoAll")
    suspend fun getSysDictInfoAll(): EmptyResponse

    /**
     * getSynchronousCourseList and getSynchronousCoursesTab take different request types but both
     * return a list of CruseInfoData.
     */
    @POST("app-course/selectAppCourseShowList")
    suspend fun getSynchronousCourseList(@Body appSyncCourseTextbookBO: CurseListDataRequest): CommonResponse<List<CruseInfoData>>

    @POST("app-course/selectAppHomeCourse")
    suspend fun getSynchronousCoursesTab(@Body appSyncCourseBO: CurseTabDataRequest): CommonResponse<List<CruseInfoData>>

    @POST("app-course/selectSyncCourseInfo")
    suspend fun getSynchronousCourseDetail(@Body commonIdApiBO: CurseDetailRequest): CommonResponse<CurseTabListInfoData>

    @POST("app-course/saveUserCourse")
    suspend fun saveUserCourse(@Body userCourseRequest: UserCourseRequest): CommonResponse<Boolean>

    /**
     * The path names selectAppSyncCourseCheckInfo, and the reply is a single TextDefaultInfo.
     */
    @POST("app-course/selectAppSyncCourseCheckInfo")
    suspend fun setDefaultTextSelect(@Body textDefaultRequest: TextDefaultRequest): CommonResponse<TextDefaultInfo>

    @POST("app-course/selectAppTextBookList")
    suspend fun getBookList(@Body curseVersionRequest: CurseVersionRequest): CommonResponse<List<BookVolumeInfoData>>

    /**
     * checkSubmit and checkQuestionSubmit post to the same app-question/checkSubmit path with
     * different body and result types. The caller's choice of method only changes how the body is
     * written and how the reply is decoded, not which endpoint is called.
     */
    @POST("app-question/checkSubmit")
    suspend fun checkSubmit(@Body params: SubmitParam): CommonResponse<QuestionData>

    @POST("app-question/checkSubmit")
    suspend fun checkQuestionSubmit(@Body response: QuestionSubmitRequest): CommonResponse<QuestionSubmitInfo>

    /**
     * The whole list is serialized as one body, so several study-time reports go in a single
     * request. An empty list still sends a request, with an empty collection as its body.
     */
    @POST("app-books-rank-study-time-log/app/books/rank/studytime/report")
    suspend fun reportStudyDuration(@Body response: List<ReportStudyRequest>): CommonResponse<Boolean>

    @POST("functions/getFunctionsList")
    suspend fun getFunctionsList(@Body param: AppFunctionParam): CommonResponse<List<AppFunctionData>>

    /**
     * getLearnModules and getLearnRecent both post under study-center/ and return lists.
     * deleteStudyRecord and recordStudy below use the same prefix but return EmptyResponse.
     */
    @POST("study-center/home")
    suspend fun getLearnModules(@Body params: LearnModuleParam): CommonResponse<List<LearnCenterCategoryData>>

    @POST("study-center/recent")
    suspend fun getLearnRecent(@Body params: LearnRecentParam): CommonResponse<List<CategoryItem>>

    /**
     * getBooksRefDocumentLibraryPage takes and returns exactly these types, so a
     * PageAppDocumentLibraryParam can be sent to either path.
     */
    @POST("document-library/pageAppDocumentLibrary")
    suspend fun getPageAppDocumentLibrary(@Body param: PageAppDocumentLibraryParam): CommonResponse<PageAppDocumentLibraryData>

    /**
     * getMenuModeList and getMenuTree use fixed pointReading/ref/ paths. getMenuList and
     * getMenuAllList below take the endpoint from the caller instead.
     */
    @POST("pointReading/ref/menuModeList")
    suspend fun getMenuModeList(@Body param: PointReadingMenuModeParam): CommonResponse<PointReadMenuMode>

    @POST("pointReading/ref/menuTree")
    suspend fun getMenuTree(@Body param: PointReadMuLuParam): CommonResponse<List<PointReadData>>


    @POST
    suspend fun getChapterList(@Url url: String, @Body param: Any): CommonResponse<List<ChapterData>>

    /**
     * getMenuList and getMenuAllList have identical signatures and no fixed path. Only the url the
     * caller passes decides which menu is fetched.
     */
    @POST
    suspend fun getMenuList(@Url url: String, @Body param: PointReadMuListParam): CommonResponse<PointReadingMenu>

    @POST
    suspend fun getMenuAllList(@Url url: String, @Body param: PointReadMuListParam): CommonResponse<PointReadingMenu>

    /**
     * This dynamic-URL POST decodes into the same LastStudyLogData as getLastStudyLog, which is a
     * GET with a fixed path and a pointReadingBookId query value.
     */
    @POST
    suspend fun getPointReadingLastStudyLog(@Url url: String, @Body param: PointReadLastStudyParam): CommonResponse<LastStudyLogData>

    @POST("study-center/deleteStudyRecord")
    suspend fun deleteStudyRecord(@Body params: EmptyRequest): EmptyResponse

    /**
     * saveStudyLog and recordStudy write study data and return only EmptyResponse.
     */
    @POST("pointReading/ref/saveStudyLog")
    suspend fun saveStudyLog(@Body param: SaveStudyLogParam): EmptyResponse

    @POST("study-center/recordStudy")
    suspend fun recordStudy(@Body params: RecordStudyParam): EmptyResponse

    @GET("pointReading/ref/getLastStudyLog")
    suspend fun getLastStudyLog(@Query("pointReadingBookId") pointReadingBookId: Int) : CommonResponse<LastStudyLogData>


    /**
     * The payload is declared as a MutableList, so callers can modify the decoded list in place.
     */
    @GET("regions/search")
    suspend fun regionsSearch(@Query("name") name: String) : CommonResponse<MutableList<LocationData>>

    /**
     * The CommonRequest body is shared with getResourceTopData and albumElementFreeReceive. Here
     * it yields a MaterialDetailInfo.
     */
    @POST("document-library/getAppDocumentLibrary")
    suspend fun getMaterialDetailInfo(@Body param: CommonRequest) : CommonResponse<MaterialDetailInfo>


    /**
     * AddressRequest is posted to an ip2region/ path and an AddressInfo is returned.
     */
    @POST("ip2region/geocoder")
    suspend fun getAddressByGeocoder(@Body param: AddressRequest) : CommonResponse<AddressInfo>

    @POST("document-library/getDocumentLibraryHome")
    suspend fun getDocumentLibraryHome(@Body param: DocumentLibraryHomeParam) : CommonResponse<List<DocumentLibraryHomeData>>

    /**
     * EmptyRequest goes in and a list of FuncSkuData comes back.
     */
    @POST("functions/product/getFuncSkuList")
    suspend fun getFuncSkuList(@Body param: EmptyRequest) : CommonResponse<List<FuncSkuData>>

    /**
     * saveChapterHotspotAnswer, getChapterHotspotAnswerDetail and getHotspotChapter take untyped
     * bodies. batchSaveChapterHotspotAnswer and getChapterHotspotAnswerList use typed params. The
     * detail call decodes into ChapterData, the same type getChapterList returns.
     */
    @POST("point-reading-chapter-hotspot-answer/save")
    suspend fun saveChapterHotspotAnswer(@Body param: Any) : EmptyResponse

    @POST("point-reading-chapter-hotspot-answer/detail")
    suspend fun getChapterHotspotAnswerDetail(@Body param: Any) : CommonResponse<List<ChapterData>>

    @POST("point-reading-chapter-hotspot-answer/batch-save")
    suspend fun batchSaveChapterHotspotAnswer(@Body param: PointReadAnswerParam) : EmptyResponse

    @POST("point-reading-chapter-hotspot/hotspot/chapter")
    suspend fun getHotspotChapter(@Body param: Any) : CommonResponse<HotspotChapterData>

    @POST("point-reading-chapter-hotspot-answer/list")
    suspend fun getChapterHotspotAnswerList(@Body param: HotspotChapterParam) : CommonResponse<List<PointReadAnswer>>

    @POST("albumElementsBusinessRef/app/getElementsBusinessRefMaterialRef")
    suspend fun getAlbumData(@Body albumInfoRequest: AlbumInfoRequest) : CommonResponse<AudioAlbumInfo>

    /**
     * getAdvertisementTrends and getAdvertisementInfoTrends take the same HomeAdRequestData but
     * hit different path prefixes and decode into different element types, HomeAdInfoData versus
     * HomeAdData.
     */
    @POST("advertisement/getAdvertisementTrends")
    suspend fun getAdvertisementTrends(@Body params: HomeAdRequestData): CommonResponse<MutableList<HomeAdInfoData>>

    @POST("advertisementInfo/getAdvertisementTrends")
    suspend fun getAdvertisementInfoTrends(@Body params: HomeAdRequestData): CommonResponse<MutableList<HomeAdData>>


    /**
     * The url argument is sent as a query value, not used as the request URL. Retrofit
     * percent-encodes it, so characters such as ? and & inside it do not break the query string.
     */
    @GET("scheme-rule/getUrl")
    suspend fun getUrl(@Query("url") url: String) : CommonResponse<MutableList<WebUrl>>

    /**
     * getPLongUrl posts a LongUrlRequest, and shortUrlInfo sends shortUrl as a query value. Both
     * decode into ShortUrlInfoData.
     */
    @POST("short-url-info/getPLongUrl")
    suspend fun getPLongUrl(@Body longUrlRequest: LongUrlRequest) : CommonResponse<ShortUrlInfoData>

    @GET("short-url-info/getLongUrl")
    suspend fun shortUrlInfo(@Query("shortUrl") shortUrl: String) : CommonResponse<ShortUrlInfoData>

    /**
     * This takes no arguments and returns a single LocationData, the same type regionsSearch
     * returns as a list.
     */
    @GET("ip2region/getGaodeIp")
    suspend fun getGaodeIp() : CommonResponse<LocationData>

    @POST("app-user-books/books/user/bookshelf/booksUserShellist")
    suspend fun getMyShelfBook(@Body response: EmptyRequest) : CommonResponse<List<MyShelfBookInfo>>

    /**
     * ExchangeMaterialRequest goes to document-library/selectUserLibraryList, and a single
     * ExchangeMaterialListData is returned.
     */
    @POST("document-library/selectUserLibraryList")
    suspend fun getExchangeMaterialList(@Body param: ExchangeMaterialRequest) : CommonResponse<ExchangeMaterialListData>

    @GET("app-books-rank/books/rank/detail")
    suspend fun rankDetail(@Query("id") id: Int): CommonResponse<DetailData>

    /**
     * The Boolean payload is the result of the review check for the given ReviewDetailParam.
     */
    @POST("review/check")
    suspend fun getReviewCheck(@Body param: ReviewDetailParam): CommonResponse<Boolean>

    /**
     * getAppHomeCategoryByLevel and getAppHomeCategoryTreeByCategoryId take the same
     * CategoryTreeByCategoryParam. The first decodes into the nested CategoryByLevelData type and
     * the second into CategoryTreeByCategoryData.
     */
    @POST("document-library-category/getAppHomeCategoryByLevel")
    suspend fun getAppHomeCategoryByLevel(@Body param: CategoryTreeByCategoryParam): CommonResponse<List<CategoryTreeByCategoryData.CategoryByLevelData>>

    @POST("document-library-category/getAppHomeCategoryTreeByCategoryId")
    suspend fun getAppHomeCategoryTreeByCategoryId(@Body param: CategoryTreeByCategoryParam): CommonResponse<List<CategoryTreeByCategoryData>>

    @POST("document-library/getBooksRefDocumentLibraryPage")
    suspend fun getBooksRefDocumentLibraryPage(@Body param: PageAppDocumentLibraryParam): CommonResponse<PageAppDocumentLibraryData>

    /**
     * The name grtPointReadingModeConfig is used as it stands. The call posts
     * PointReadingConfigParam and returns a list of PointReadingConfigData.
     */
    @POST("point-reading-mode-config/book")
    suspend fun grtPointReadingModeConfig(@Body param: PointReadingConfigParam): CommonResponse<List<PointReadingConfigData>>

    /**
     * getPointRecord posts a PointReadNoteParam to the page-images path of the same config prefix
     * and returns a single PointReadNoteData.
     */
    @POST("point-reading-mode-config/page-images")
    suspend fun getPointRecord(@Body pointReadNote: PointReadNoteParam): CommonResponse<PointReadNoteData>

    /**
     * workflowCode goes in the query string, and the balances come back as one AiUserBalancesData
     * object.
     */
    @GET("ai-user-balances/getAiUserBalances")
    suspend fun getAiUserBalances(@Query("workflowCode") workflowCode: String) : CommonResponse<AiUserBalancesData>

    @GET("app-agreement/getAppAgreementByTypeId\n")
    suspend fun getPrivacyAgreement(@Query("agreementType") agreementType: Int) : CommonResponse<PrivacyInfo>

    /**
     * An EmptyRequest body is posted, and an AliToken payload is returned.
     */
    @POST("file-oss/getStsToken")
    suspend fun getUploadToken(@Body response: EmptyRequest) : CommonResponse<AliToken>

    /**
     * This takes AfterSaleData as its body, not OrderDetailRequest like the other order/ calls,
     * and decodes into PayOrderStatusInfoData.
     */
    @POST("order/getOrderInfoPayStart")
    suspend fun getPayOrderStatus(@Body cancelOrderRequest: AfterSaleData): CommonResponse<PayOrderStatusInfoData>

    /**
     * HomeAdLinkRequest goes in and HomeAdJumpLinkBean comes back.
     */
    @POST("functionsRef/getFunctionsLinkByBusiness")
    suspend fun getFunctionsLinkByBusiness(@Body params: HomeAdLinkRequest): CommonResponse<HomeAdJumpLinkBean>

    @POST("vip/getVipOrSvip")
    suspend fun getUserVipOrSvip(): CommonResponse<UserVipInfo>

    /**
     * Like getUserVipOrSvip, this is a body-less POST, and the reply is a list of
     * MemberVipLevelBean.
     */
    @POST("vip/appUserVip/getAppUserVipMemberCardList")
    suspend fun getUserVipInfo(): CommonResponse<List<MemberVipLevelBean>>

    @POST("app-user-books/books/user/last/study")
    suspend fun getHomeBookInfo(): CommonResponse<HomeBookInfoData>

    /**
     * checkGradePromotion, upGrade and stayGrade all take UpgradeGradeRequest. The check returns
     * UpgradeGradeInfo, while the other two report only a Boolean.
     */
    @POST("app-user-grade-promotion/checkGradePromotion")
    suspend fun checkGradePromotion(@Body param: UpgradeGradeRequest): CommonResponse<UpgradeGradeInfo>

    @POST("app-user-grade-promotion/upGrade")
    suspend fun upGrade(@Body param: UpgradeGradeRequest): CommonResponse<Boolean>

    @POST("app-user-grade-promotion/stayGrade")
    suspend fun stayGrade(@Body param: UpgradeGradeRequest): CommonResponse<Boolean>

    @POST("app-config-item/getCustomerList")
    suspend fun getCustomers(): CommonResponse<List<UserCustomerData>>

    /**
     * A null id is dropped from the query string by Retrofit, as in getBookSalesConfig.
     */
    @GET("app-books/books/detail/buySectionStatus")
    suspend fun getBuySectionStatus(@Query("id") id: Int?): CommonResponse<BuySectionStatusData>

    /**
     * albumElementBuyType and haveAlbumElements send albumElementsId as a non-null Int query
     * value. albumElementFreeReceive posts a CommonRequest body instead.
     */
    @GET("albumElementsBusinessRef/app/albumElementBuyType")
    suspend fun albumElementBuyType(@Query("albumElementsId") albumElementsId: Int) : CommonResponse<AlbumElementBuyTypeInfo>

    @GET("albumElementsBusinessRef/app/haveAlbumElements")
    suspend fun haveAlbumElements(@Query("albumElementsId") albumElementsId: Int) : CommonResponse<HaveAlbumElementsInfo>

    @POST("albumElementsBusinessRef/app/albumElementFreeReceive")
    suspend fun albumElementFreeReceive(@Body param: CommonRequest) : CommonResponse<Boolean>

    /**
     * getAfterSaleList pages through order-return/v1/. afterSaleDetail and revokeAfterSale share
     * AfterSaleDetailRequest, so the same request object identifies the record to show or revoke.
     */
    @POST("order-return/v1/pageOrderReturn")
    suspend fun getAfterSaleList(@Body afterSaleRequest: AfterSaleRequest): CommonResponse<AfterSaleInfoData>

    @POST("order-return/v1/getOrderReturnInfo")
    suspend fun afterSaleDetail(@Body afterSaleDetailRequest: AfterSaleDetailRequest): CommonResponse<AfterSaleDetailInfoData>

    @POST("order-return/v1/saveOrderReturn")
    suspend fun applyAfterSale(@Body applyAfterSaleRequest: ApplyAfterSaleRequest): CommonResponse<Boolean>

    @POST("order-return/v1/revokeOrderReturn")
    suspend fun revokeAfterSale(@Body afterSaleDetailRequest: AfterSaleDetailRequest): CommonResponse<Boolean>

    /**
     * The payload type is OrderException, decoded from a normal CommonResponse rather than thrown,
     * so callers inspect it as data.
     */
    @POST("order/checkVerifyCompleteSku")
    suspend fun checkVerifyCompleteSku(@Body param: CheckOrderSubmitRequest): CommonResponse<OrderException>
}
