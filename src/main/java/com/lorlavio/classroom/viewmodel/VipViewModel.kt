/*
 * Wraps the wallet, weekly-reward, VIP, purchase, payment and material endpoints of mService: each
 * method builds a request object, runs the call through apiDSL, and on success publishes the
 * response data to one LiveData. Every private MutableLiveData is exposed read-only through a
 * LiveData of the same name without the underscore, so observers only see values written here.
 * Most methods show the server's msg as a toast on failure. getUserVipOrSvip is silent on failure,
 * and getPayCoinInfo reports through optional callbacks instead. getPayCoinInfo is also the only
 * method that reads back its own earlier value.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.ChargeCoinInfo
import com.lorlavio.classroom.data.CommonRequest
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.ExchangeMaterialListData
import com.lorlavio.classroom.data.ExchangeMaterialRequest
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayRequestData
import com.lorlavio.classroom.data.RecordListData
import com.lorlavio.classroom.data.RecordRequestData
import com.lorlavio.classroom.data.WalletInfo
import com.lorlavio.classroom.data.WeekListData
import com.lorlavio.classroom.data.WeekListRequest
import com.lorlavio.classroom.data.WeekRecordListRequest
import com.lorlavio.classroom.net.RequestViewModel
import com.lorlavio.classroom.refactor.entity.UserVipInfo
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * Screens observe the public LiveData fields and trigger loads by calling the methods below. A
 * later successful call overwrites the previous value.
 */
class VipViewModel : RequestViewModel() {
    private val _walletInfo = MutableLiveData<WalletInfo>()
    val walletInfo: LiveData<WalletInfo> = _walletInfo

    private val _receiveWeek = MutableLiveData<Boolean>()
    val receiveWeek: LiveData<Boolean> = _receiveWeek

    private val _weekListData = MutableLiveData<MutableList<WeekListData>>()
    val weekListData: LiveData<MutableList<WeekListData>> = _weekListData

    private val _recordListData = MutableLiveData<RecordListData>()
    val recordListData: LiveData<RecordListData> = _recordListData

    private val _chargeCoinInfo = MutableLiveData<MutableList<ChargeCoinInfo>>()
    val chargeCoinInfo: LiveData<MutableList<ChargeCoinInfo>> = _chargeCoinInfo

    private val _materialDetailInfo = MutableLiveData<MaterialDetailInfo>()
    val materialDetailInfo: LiveData<MaterialDetailInfo> = _materialDetailInfo

    /**
     * Nullable because a successful response may carry no data. Its current value is also handed
     * to the insufficient-balance callback.
     */
    private val _payCoinInfo = MutableLiveData<PayInfo?>()
    val payCoinInfo: LiveData<PayInfo?> = _payCoinInfo

    private val _exchangeListData = MutableLiveData<ExchangeMaterialListData>()
    val exchangeListData: LiveData<ExchangeMaterialListData> = _exchangeListData

    private val _userVipData = MutableLiveData<UserVipInfo>()
    val userVipData: LiveData<UserVipInfo> = _userVipData

    /**
     * vipType defaults to 0 when the caller gives none and is sent as-is inside WeekListRequest.
     */
    fun getWeekList(vipType: Int = 0) {
        val request = WeekListRequest(vipType)
        apiDSL<CommonResponse<List<WeekListData>>> {
            onRequest { mService.getWeekList(request) }
            onResponse {
                if (it.isSuccess) {
                    // A null data field publishes null. Otherwise the list is converted to the
                    // MutableList type the LiveData declares.
                    _weekListData.value = it.data?.toMutableList()
                } else {
                    ToastCustomer.show(it.msg ?: "")
                }
            }
        }
    }

    fun getRecordList(pageNum: Int, transactionType: Int) {
        val data = RecordRequestData(transactionType)
        // The page size is fixed at 20, and pageNum is passed through unchanged, so the caller
        // tracks which page comes next. For example, pageNum 3 asks for the third block of up to
        // 20 records.
        val request = WeekRecordListRequest(data, 20, pageNum)
        apiDSL<CommonResponse<RecordListData>> {
            onRequest { mService.getRecordList(request) }
            onResponse {
                if (it.isSuccess) {
                    _recordListData.value = it.data
                } else {
                    ToastCustomer.show(it.msg ?: "")
                }
            }
        }
    }

    fun walletInfo() {
        val request = EmptyRequest()
        apiDSL<CommonResponse<WalletInfo>> {
            onRequest { mService.walletInfo(request) }
            onResponse {
                if (it.isSuccess) {
                    _walletInfo.value = it.data
                } else {
                    ToastCustomer.show(it.msg)
                }
            }
        }
    }

    /**
     * On success, publishes the server's Boolean result.
     */
    fun receiveWeek() {
        val request = EmptyRequest()
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.receiveWeek(request) }
            onResponse {
                if (it.isSuccess) {
                    _receiveWeek.value = it.data
                } else {
                    ToastCustomer.show(it.msg)
                }
            }
        }
    }

    /**
     * 获取用户vip、svip信息
     */
    fun getUserVipOrSvip() {
        // Sends no request body. On failure nothing is published or shown, so observers keep their
        // previous value.
        apiDSL<CommonResponse<UserVipInfo>> {
            onRequest {
                mService.getUserVipOrSvip()
            }
            onResponse {
                if (it.isSuccess) {
                    _userVipData.value = it.data
                }
            }
        }
    }

    fun getPurchaseList() {
        val request = EmptyRequest()
        apiDSL<CommonResponse<List<ChargeCoinInfo>>> {
            onRequest { mService.getPurchaseList(request) }
            onResponse {
                if (it.isSuccess) {
                    _chargeCoinInfo.value = it.data?.toMutableList()
                } else {
                    ToastCustomer.show(it.msg ?: "")
                }
            }
        }
    }

    fun getPayCoinInfo(
        orderType: String,
        payMethod: String,
        totalAmount: Double,
        goodsOrders: MutableList<GoodsOrder>,
        payList: MutableList<PayDetail>,
        block: ((PayInfo?) -> Unit)? = null,
        failed: (() -> Unit)? = null
    ) {
        // All of the caller's order fields go into a single PayRequestData, together with a fixed
        // first argument of 8.
        val data =
            PayRequestData(
                8,
                orderType,
                totalAmount = totalAmount,
                payMethod = payMethod,
                orderDetailSaveBOList = goodsOrders,
                orderPayDetailBOList = payList
            )

        apiDSL<CommonResponse<PayInfo>> {
            onRequest {
                mService.payCoin(
                    data
                )
            }
            onResponse {
                // The insufficient-balance code is checked before isSuccess. In that case the
                // response data is ignored and _payCoinInfo is left unchanged. block instead
                // receives whatever PayInfo was published earlier, which is null if no payment has
                // succeeded yet.
                if (it.code == "OCTOPUS_COIN_INSUFFICIENT_BALANCE_10000023") {
                    block?.invoke(_payCoinInfo.value)
                } else if (it.isSuccess) {
                    // A success updates the LiveData but does not call block, so the caller must
                    // observe payCoinInfo to get the new PayInfo.
                    _payCoinInfo.value = it.data
                } else {
                    // Any other failure only calls failed, with no toast. If failed is null, the
                    // failure goes unreported.
                    failed?.invoke()
                }
            }
        }
    }

    // 资料包详情info
    fun getMaterialDetailInfo(id: Int) {
        // The material id is wrapped in CommonRequest as the only request field.
        val request = CommonRequest(id)
        apiDSL<CommonResponse<MaterialDetailInfo>> {
            onRequest { mService.getMaterialDetailInfo(request) }
            onResponse {
                if (it.isSuccess) {
                    _materialDetailInfo.value = it.data
                } else {
                    ToastCustomer.show(it.msg ?: "")
                }
            }
        }
    }

    //资料兑换列表
    fun getExchangeMaterialList(pageNum: Int) {
        // Uses the same fixed page size of 20 as getRecordList. The caller passes the page number
        // to load next.
        val request = ExchangeMaterialRequest(20, pageNum)
        apiDSL<CommonResponse<ExchangeMaterialListData>> {
            onRequest { mService.getExchangeMaterialList(request) }
            onResponse {
                if (it.isSuccess) {
                    _exchangeListData.value = it.data
                } else {
                    ToastCustomer.show(it.msg ?: "")
                }
            }
        }
    }
}
