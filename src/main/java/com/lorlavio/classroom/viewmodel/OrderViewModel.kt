/*
 * Exposes course, VIP, exchange-code, payment, order and after-sale requests to the screens that
 * observe this view model. Each public function builds a request object and runs it through the
 * apiDSL builder inherited from RequestViewModel, with an onRequest call and an onResponse
 * handler. Most handlers receive this view model and post results into its internal
 * MutableLiveData fields, which the UI reads through the read-only LiveData twins. Course-list
 * calls also record a generation number in latestGen. checkVerifyCompleteSku instead creates a
 * fresh LiveData on every call and returns it to the caller.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.AfterSaleDetailInfoData
import com.lorlavio.classroom.data.AfterSaleDetailRequest
import com.lorlavio.classroom.data.AfterSaleInfoData
import com.lorlavio.classroom.data.AfterSaleRequest
import com.lorlavio.classroom.data.ApplyAfterSaleRequest
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductPage
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductRequest
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductRequestData
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductType
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.CurseDetailRequest
import com.lorlavio.classroom.data.CurseListDataRequest
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.data.ExchangeInfoData
import com.lorlavio.classroom.data.ExchangeRequest
import com.lorlavio.classroom.data.GoodsInfo
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.MyKnowledgeRequest
import com.lorlavio.classroom.data.OrderData
import com.lorlavio.classroom.data.OrderDetailInfoData
import com.lorlavio.classroom.data.OrderDetailRequest
import com.lorlavio.classroom.data.OrderException
import com.lorlavio.classroom.data.OrderInfo
import com.lorlavio.classroom.data.OrderListRequest
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.PayRequestData
import com.lorlavio.classroom.data.PrivacyInfo
import com.lorlavio.classroom.data.UserCourseRequest
import com.lorlavio.classroom.data.UserCustomerData
import com.lorlavio.classroom.data.VerifyExchangeCodeRequest
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.net.RequestViewModel

/**
 * Each request function returns at once; results arrive later through the LiveData fields or
 * callbacks that the handlers are given.
 */
class OrderViewModel : RequestViewModel() {

    /**
     * latestGen is written before the request starts, so a newer call overwrites it while an older
     * response may still be in flight. The handler receives both this call's gen and the view
     * model, so it can read latestGen when the response arrives.
     */
    fun getSynchronousCoursesList(textbookId: Int? = 0, gradeCode: String? = "", cityCode: String? = "", gen: Long) {
        latestGen = gen
        var request = CurseListDataRequest(textbookId, gradeCode, cityCode)
        apiDSL<CommonResponse<List<CruseInfoData>>> {
            onRequest { SynchronousCoursesListCall(this@OrderViewModel, request)() }
            onResponse(SynchronousCoursesListHandler(gen, this@OrderViewModel))
        }
    }

    private val _curseTabListInfoData = MutableLiveData<List<CurseTabListInfoData>>()
    val curseTabListInfoData: LiveData<List<CurseTabListInfoData>> = _curseTabListInfoData

    /**
     * Internal rather than private, so handler objects such as SynchronousCoursesListHandler can
     * post to it while screens see only curseListData.
     */
    internal val _curseListData = MutableLiveData<List<CruseInfoData>>()
    val curseListData: LiveData<List<CruseInfoData>> = _curseListData

    internal val _curseDetailData = MutableLiveData<CurseTabListInfoData>()
    val curseDetailData: LiveData<CurseTabListInfoData> = _curseDetailData


    /**
     * With the default, a CurseDetailRequest with id 0 is sent; the handler posts the result into
     * _curseDetailData.
     */
    fun getSynchronousCoursesDetail(id: Int = 0) {
        val request = CurseDetailRequest(id)
        apiDSL<CommonResponse<CurseTabListInfoData>> {
            onRequest { SynchronousCoursesDetailCall(this@OrderViewModel, request)() }
            onResponse(SynchronousCoursesDetailHandler(this@OrderViewModel))
        }
    }

    /**
     * Verification only; the result is posted to _verifyExchange and nothing is redeemed here.
     */
    fun verifyExchangeCode(code: String = "") {
        val request = VerifyExchangeCodeRequest(code)
        apiDSL<CommonResponse<Boolean>> {
            onRequest { requestVerifyExchangeCode(request) }
            onResponse(VerifyExchangeCodeResultHandler(this@OrderViewModel))
        }
    }

    internal val _verifyExchange = MutableLiveData<Boolean>()
    val verifyExchange: LiveData<Boolean> = _verifyExchange


    /**
     * Failure is reported through the failed callback given to the handler, not through a
     * LiveData. With the default ids, the request carries an empty goods list.
     */
    fun exchangeCode(code: String = "", ids: List<GoodsInfo> = listOf(), failed: (error: String) -> Unit) {
        val request = ExchangeRequest(code, ids)
        apiDSL<CommonResponse<Boolean>> {
            onRequest { exchangeCodeFetch(request) }
            onResponse(exchangeCodeResultHandler(failed))
        }
    }

    /**
     * Reuses VerifyExchangeCodeRequest, so the request body matches verifyExchangeCode; only the
     * endpoint and the response type differ.
     */
    fun exchangeDetail(code: String = "") {
        val request = VerifyExchangeCodeRequest(code)
        apiDSL<CommonResponse<ExchangeInfoData>> {
            onRequest { exchangeDetailFetch(request) }
            onResponse(exchangeDetailResultHandler())
        }
    }

    internal val _exchangeDetail = MutableLiveData<ExchangeInfoData>()
    val exchangeDetail: LiveData<ExchangeInfoData> = _exchangeDetail

    internal val _exchangeCode = MutableLiveData<Boolean>()
    val exchangeCode: LiveData<Boolean> = _exchangeCode

    /**
     * Takes no parameters; the VipSkuListResultHandler fills _vipSkuList.
     */
    fun getVipSkuList_2() {
        apiDSL<CommonResponse<List<VipInfoData>>> {
            onRequest { fetchVipSkuList() }
            onResponse(VipSkuListResultHandler(this@OrderViewModel))
        }
    }

    internal val _vipSkuList = MutableLiveData<List<VipInfoData>>()
    val vipSkuList: LiveData<List<VipInfoData>> = _vipSkuList

    /**
     * type goes straight into VipDetailCall, and the resulting PrivacyInfo is posted to
     * _vipDetail.
     */
    fun getVipDetail(type: Int) {
        apiDSL<CommonResponse<PrivacyInfo>> {
            onRequest { VipDetailCall(this@OrderViewModel, type)() }
            onResponse(VipDetailResultHandler(this@OrderViewModel))
        }
    }

    internal val _vipDetail = MutableLiveData<PrivacyInfo>()
    val vipDetail: LiveData<PrivacyInfo> = _vipDetail

    /**
     * One of the few calls here with an onError handler. block, when given, is passed to
     * PayInfoHandler along with this view model and receives a nullable PayInfo.
     */
    fun getPayInfo(
        orderType: String,
        payMethod: String,
        totalAmount: Double,
        goodsOrders: List<GoodsOrder>,
        payList: List<PayDetail>,
        block: ((info: PayInfo?) -> Unit)? = null
    ) {
        // Named arguments map goodsOrders to orderDetailSaveBOList and payList to
        // orderPayDetailBOList; totalAmount is sent as a Double.
        val data = PayRequestData(orderType = orderType, totalAmount = totalAmount, payMethod = payMethod, orderDetailSaveBOList = goodsOrders, orderPayDetailBOList = payList)
        apiDSL<CommonResponse<PayInfo>> {
            onRequest { requestPayInfo(data) }
            onResponse(PayInfoHandler(this@OrderViewModel, block))
            onError(PayInfoErrorHandler(this@OrderViewModel))
        }
    }


    internal val _payInfo = MutableLiveData<PayInfo>()
    val payInfo: LiveData<PayInfo> = _payInfo

    /**
     * hasType may be null and is passed unchanged into MyKnowledgeRequest.
     */
    fun getMyKnowledgeList(hasType: Int?) {
        val request = MyKnowledgeRequest(hasType)
        apiDSL<CommonResponse<List<CurseTabListInfoData>>> {
            onRequest { requestMyKnowledgeList(request) }
            onResponse(MyKnowledgeListHandler(this@OrderViewModel))
        }
    }

    internal val _knowledgeList = MutableLiveData<List<CurseTabListInfoData>>()
    val knowledgeList: LiveData<List<CurseTabListInfoData>> = _knowledgeList

    /**
     * Error responses go to UserBuyProductTypesErrorHandler, separate from the success path that
     * fills _userBuyProductTypes.
     */
    fun getUserBuyProductTypes_2() {
        apiDSL<CommonResponse<List<BookDetailNewUserBuyProductType>>> {
            onRequest { UserBuyProductTypesCall(this@OrderViewModel)() }
            onResponse(UserBuyProductTypesHandler(this@OrderViewModel))
            onError(UserBuyProductTypesErrorHandler(this@OrderViewModel))
        }
    }

    internal val _userBuyProductTypes = MutableLiveData<List<BookDetailNewUserBuyProductType>>()
    val userBuyProductTypes: LiveData<List<BookDetailNewUserBuyProductType>> = _userBuyProductTypes

    fun getUserBuyProductList(productType: String?, pageNum: Int) {
        // A null or empty productType sends no filter object, while a value such as "vip" is
        // wrapped in BookDetailNewUserBuyProductRequestData. The page size is fixed at 10, and
        // pageNum is passed through unchanged.
        val request =
            BookDetailNewUserBuyProductRequest(productType?.takeIf { it.isNotEmpty() }?.let { BookDetailNewUserBuyProductRequestData(it) }, 10, pageNum)
        apiDSL<CommonResponse<BookDetailNewUserBuyProductPage>> {
            onRequest { UserBuyProductListCall(this@OrderViewModel, request)() }
            onResponse(UserBuyProductListSuccessHandler(this@OrderViewModel))
            onError(UserBuyProductListErrorHandler(this@OrderViewModel))
        }
    }

    internal val _userBuyProductPage = MutableLiveData<BookDetailNewUserBuyProductPage>()
    val userBuyProductPage: LiveData<BookDetailNewUserBuyProductPage> = _userBuyProductPage

    /**
     * Page size is fixed at 20. A null orderStatusList is passed into OrderData as is, with no
     * status list.
     */
    fun getOrderList(pageNum: Int, orderStatusList: List<Int>? = null) {
        val data = OrderData(orderStatusList = orderStatusList)
        val request = OrderListRequest(data, 20, pageNum)
        apiDSL<CommonResponse<OrderInfo>> {
            onRequest { requestOrderList(request) }
            onResponse(OrderListHandler(this@OrderViewModel))
        }
    }

    internal val _orderList = MutableLiveData<OrderInfo>()
    val orderList: LiveData<OrderInfo> = _orderList

    /**
     * The orderId is wrapped in OrderDetailRequest, the same type that cancelOrder and
     * payOrderAgain use.
     */
    fun getOrderDetail(orderId: Int) {
        val request = OrderDetailRequest(orderId)
        apiDSL<CommonResponse<OrderDetailInfoData>> {
            onRequest { requestOrderDetail(request) }
            onResponse(OrderDetailHandler(this@OrderViewModel))
        }
    }

    internal val _orderDetail = MutableLiveData<OrderDetailInfoData>()
    val orderDetail: LiveData<OrderDetailInfoData> = _orderDetail

    /**
     * Pages the after-sale records of one order, 20 per page, with the orderId carried inside
     * AfterSaleData.
     */
    fun getAfterSaleList(pageNum: Int, orderId: Int) {
        val data = AfterSaleData(orderId = orderId)
        val request = AfterSaleRequest(data, 20, pageNum)
        apiDSL<CommonResponse<AfterSaleInfoData>> {
            onRequest { requestAfterSaleList(request) }
            onResponse(AfterSaleListHandler(this@OrderViewModel))
        }
    }

    internal val _afterSaleList = MutableLiveData<AfterSaleInfoData>()
    val afterSaleList: LiveData<AfterSaleInfoData> = _afterSaleList

    /**
     * The caller builds the full ApplyAfterSaleRequest, and it is sent without changes.
     */
    fun applyAfterSale(request: ApplyAfterSaleRequest) {
        apiDSL<CommonResponse<Boolean>> {
            onRequest { applyAfterSaleFetch(request) }
            onResponse(applyAfterSaleResultHandler())
        }
    }

    internal val _applyAfterSale = MutableLiveData<Boolean>()
    val applyAfterSale: LiveData<Boolean> = _applyAfterSale

    /**
     * The same AfterSaleDetailRequest type also serves revokeAfterSale.
     */
    fun afterSaleDetail(id: Int) {
        val request = AfterSaleDetailRequest(id)
        apiDSL<CommonResponse<AfterSaleDetailInfoData>> {
            onRequest { afterSaleDetailFetch(request) }
            onResponse(afterSaleDetailResultHandler())
        }
    }

    internal val _afterSaleDetail = MutableLiveData<AfterSaleDetailInfoData>()
    val afterSaleDetail: LiveData<AfterSaleDetailInfoData> = _afterSaleDetail

    /**
     * Revocation is keyed by the after-sale id, not the order id, through the same request type as
     * afterSaleDetail.
     */
    fun revokeAfterSale(id: Int) {
        val request = AfterSaleDetailRequest(id)
        apiDSL<CommonResponse<Boolean>> {
            onRequest { requestRevokeAfterSale(request) }
            onResponse(RevokeAfterSaleResultHandler(this@OrderViewModel))
        }
    }

    internal val _revokeAfterSale = MutableLiveData<Boolean>()
    val revokeAfterSale: LiveData<Boolean> = _revokeAfterSale

    /**
     * Builds an OrderDetailRequest from orderId; the outcome goes to cancelOrderResultHandler.
     */
    fun cancelOrder(orderId: Int) {
        val request = OrderDetailRequest(orderId)
        apiDSL<CommonResponse<Boolean>> {
            onRequest { cancelOrderFetch(request) }
            onResponse(cancelOrderResultHandler())
        }
    }

    internal val _cancelOrder = MutableLiveData<Boolean>()
    val cancelOrder: LiveData<Boolean> = _cancelOrder

    /**
     * Answers with a new PayInfo, the same type getPayInfo returns, but posts it to _payOrderAgain
     * rather than _payInfo.
     */
    fun payOrderAgain(orderId: Int) {
        val request = OrderDetailRequest(orderId)
        apiDSL<CommonResponse<PayInfo>> {
            onRequest { requestPayOrderAgain(request) }
            onResponse(PayOrderAgainResultHandler(this@OrderViewModel))
        }
    }

    internal val _payOrderAgain = MutableLiveData<PayInfo>()
    val payOrderAgain: LiveData<PayInfo> = _payOrderAgain

    /**
     * The orderId is wrapped in AfterSaleData rather than an order request type. An optional block
     * is given to PayOrderStatusHandler along with this view model.
     */
    fun getPayOrderStatus(orderId: Int, block: ((info: PayOrderStatusInfoData?) -> Unit)? = null) {
        val data = AfterSaleData(orderId = orderId)
        apiDSL<CommonResponse<PayOrderStatusInfoData>> {
            onRequest { PayOrderStatusCall(this@OrderViewModel, data)() }
            onResponse(PayOrderStatusHandler(this@OrderViewModel, block))
        }
    }

    internal val _payOrderStatus = MutableLiveData<PayOrderStatusInfoData>()
    val payOrderStatus: LiveData<PayOrderStatusInfoData> = _payOrderStatus

    /**
     * Builds a UserCourseRequest from courseId; the Boolean result goes to _userCourse.
     */
    fun saveUserCourse(courseId: Int) {
        val request = UserCourseRequest(courseId = courseId)
        apiDSL<CommonResponse<Boolean>> {
            onRequest { requestSaveUserCourse(request) }
            onResponse(SaveUserCourseResultHandler(this@OrderViewModel))
        }
    }

    internal val _userCourse = MutableLiveData<Boolean>()
    val userCourse: LiveData<Boolean> = _userCourse

    /**
     * Takes no parameters and fills _customerLists from the response.
     */
    fun getCustomerList() {
        apiDSL<CommonResponse<List<UserCustomerData>>> {
            onRequest { requestCustomerList() }
            onResponse(CustomerListHandler(this@OrderViewModel))
        }
    }

    internal val _customerLists = MutableLiveData<List<UserCustomerData>>()
    val customerLists: LiveData<List<UserCustomerData>> = _customerLists

    /**
     * Public and mutable, unlike the field pairs above, so code outside this class can post to it
     * directly.
     */
    val dismissLoading = MutableLiveData<Boolean>()

    //最近一次课程列表请求的gen
    @Volatile
    internal var latestGen: Long = -1L

    //返回的LiveData接收核销结果
    fun checkVerifyCompleteSku(goodsId: Int, orderType: String = "vip"): MutableLiveData<Boolean> {
        // A new LiveData on every call, so concurrent checks never share a result, and each caller
        // must observe the instance it receives.
        val data = MutableLiveData<Boolean>()
        apiDSL<CommonResponse<OrderException>> {
            onRequest { checkVerifyCompleteSkuFetch(orderType, goodsId) }
            // Both handlers are built on the same data instance, so either a success or an error
            // posts into the LiveData the caller holds.
            onResponse(data.verifyCompleteSkuResultHandler())
            onError(data.verifyCompleteSkuExceptionHandler())
        }
        // Returned before the request completes; its value is set later by one of the two
        // handlers.
        return data
    }

}
