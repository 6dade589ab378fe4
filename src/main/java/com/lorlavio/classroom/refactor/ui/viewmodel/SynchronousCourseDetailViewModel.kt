/*
 * Fetches one synchronous course's detail, places a one-unit course payment order, checks an
 * order's payment status and saves a course for the user. Each result is published through its own
 * read-only LiveData. Every public method builds one request object and runs it through Request.
 * Only that call's success callback writes the matching private MutableLiveData, except
 * loadDetail, which also writes on failure. The four flows share no state, and the class enforces
 * no order between calls.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.CurseDetailRequest
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.UserCourseRequest
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.request.GoodsOrder
import com.lorlavio.classroom.refactor.request.PayDetail
import com.lorlavio.classroom.refactor.request.PayRequest

class SynchronousCourseDetailViewModel : BaseViewModel() {
    /**
     * Null here means either that no load has run yet or that the last load failed, because
     * failures also write null.
     */
    private val _curseDetailData = MutableLiveData<CurseTabListInfoData?>()
    val curseDetailData: LiveData<CurseTabListInfoData?> = _curseDetailData

    private val _payInfo = MutableLiveData<PayInfoBean?>()
    val payInfo: LiveData<PayInfoBean?> = _payInfo

    private val _payOrderStatus = MutableLiveData<PayOrderStatusInfoData?>()
    val payOrderStatus: LiveData<PayOrderStatusInfoData?> = _payOrderStatus

    /**
     * Holds the Boolean body returned by the save call, or null until a save succeeds.
     */
    private val _userCourse = MutableLiveData<Boolean?>()
    val userCourse: LiveData<Boolean?> = _userCourse

    fun loadDetail(id: Int) {
        val request = CurseDetailRequest(id)
        Request<CurseTabListInfoData>().apply {
            // Only this load sets showToast, to false. The other three calls leave Request's own
            // setting in place.
            showToast { false }
            load { apiService.getSynchronousCourseDetail(request) }
            onSuccess { _curseDetailData.value = it }
            // A failure clears the detail to null, so a course from an earlier id does not stay
            // published after a failed load of a new id.
            onFailed { _, _ -> _curseDetailData.value = null }
        }.request()
    }

    fun requestPay(courseName: String, salePrice: Double, goodsId: Int) {
        // The order is always for one unit, with goodsNum fixed at 1, so unitPrice is both the
        // unit price and the total.
        val goodsOrder = GoodsOrder(goodsId = goodsId, unitPrice = salePrice, goodsName = courseName, goodsType = "course", goodsNum = 1)
        // The single payment line carries the whole salePrice. Its amount must equal the request
        // totalAmount below.
        val payInfoList = arrayListOf(PayDetail(payMethod = "wxPay", amount = salePrice))
        val request = PayRequest(
            payMethod = "wxPay",
            orderDetailSaveBOList = arrayListOf(goodsOrder),
            totalAmount = salePrice,
            orderType = "course",
            orderPayDetailBOList = payInfoList,
        )
        // With no failure handler, a failed pay call leaves payInfo at whatever value it last
        // held.
        Request<PayInfoBean>().apply {
            load { apiService.pay(request) }
            onSuccess { _payInfo.value = it }
        }.request()
    }

    /**
     * The nullable orderId is passed into AfterSaleData unchecked, so a null id still sends a
     * request.
     */
    fun checkPayStatus(orderId: Int?) {
        Request<PayOrderStatusInfoData>().apply {
            load { apiService.getPayOrderStatus(AfterSaleData(orderId)) }
            onSuccess { _payOrderStatus.value = it }
        }.request()
    }

    fun saveCourse(courseId: Int) {
        Request<Boolean>().apply {
            load { apiService.saveUserCourse(UserCourseRequest(courseId = courseId)) }
            // A failed save leaves userCourse unchanged, so observers cannot tell a failed save
            // from one that has not run.
            onSuccess { _userCourse.value = it }
        }.request()
    }
}
