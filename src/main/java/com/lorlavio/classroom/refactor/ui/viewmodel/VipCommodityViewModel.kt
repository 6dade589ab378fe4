/*
 * Loads the data behind a VIP commodity page and its purchase flow: a tree of tabs, card types and
 * SKU lists, plus single calls for card types, SKU lists, a SKU description, payment, an order
 * pre-check and payment status. Every public method creates a new MutableLiveData, attaches load,
 * onSuccess and sometimes onFailed callbacks to a Request, starts it and returns the LiveData at
 * once, so callers observe the result later. For the page data, a cached snapshot is published
 * first, then the network result is built concurrently, written back to the cache, and published
 * only if it adds something.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.OrderException
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.PrivacyInfo
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.network.BaseResponse
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.entity.MemberCardTypeBean
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.request.CheckOrderSubmitRequest
import com.lorlavio.classroom.refactor.request.PayRequest
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class VipCommodityViewModel: BaseViewModel() {
    companion object {
        private const val VIP_COMMODITY_PAGE_CACHE_KEY = "vip_commodity_page_data"
    }

    /**
     * Cached data is emitted synchronously only when it has at least one tab. For example, if the
     * cache holds two tabs, the network returns the same two tabs and the activity data is null,
     * the JSON strings match and the LiveData is not set a second time.
     */
    fun getVipCommodityPageData(): MutableLiveData<VipCommodityPageData?> {
        val liveData = MutableLiveData<VipCommodityPageData?>()
        val cachedPageData = readVipCommodityPageCache()
        // This JSON of the cached data is compared in onSuccess with the JSON of the fresh result,
        // which also has its activity data removed.
        val cachedSnapshot = cachedPageData?.let(GsonUtils::toJson)
        val hasCacheData = cachedPageData?.tabs?.isNotEmpty() == true
        if (hasCacheData) {
            liveData.value = cachedPageData
        }
        val request = Request<VipCommodityPageData?>()
        request.load {
            val dictResponse = apiService.getDictItemListByCode("memberCard")
            val firstLevelTabs = dictResponse.takeIfSuccess().orEmpty()
            // The activity switch and the tabs are fetched only when the code is "200" and there
            // is at least one tab. The activity response's code is not checked, so its data is
            // used as returned. In every other case the dictionary code and message are passed on
            // with no data.
            if (dictResponse.code == "200" && firstLevelTabs.isNotEmpty()) {
                val activityResponse = apiService.getDictItemListByCode("CardActivitySwitch")
                val availableTabs = loadAvailableVipCommodityTabs(firstLevelTabs)
                return@load BaseResponse<VipCommodityPageData?>().apply {
                    code = "200"
                    msg = dictResponse.msg
                    data = VipCommodityPageData(activityResponse.data, availableTabs)
                }
            }
            BaseResponse<VipCommodityPageData?>().apply {
                code = dictResponse.code
                msg = dictResponse.msg
            }
        }
        // A null payload becomes an empty page, and that page is cached too. The next call then
        // finds no tabs in the cache and skips the early emission.
        request.onSuccess { pageData ->
            val targetPageData = pageData ?: VipCommodityPageData(null, emptyList())
            // The cached copy leaves out the activity switch data
            val cacheSnapshotCopy = targetPageData.copy(sysDictInfoAll = null)
            CacheManager.getInstance().putString(VIP_COMMODITY_PAGE_CACHE_KEY, GsonUtils.toJson(cacheSnapshotCopy))
            val pageDataJson = GsonUtils.toJson(cacheSnapshotCopy)
            // The cache never holds activity data, so any non-null activity data forces a
            // republish even when the tabs are unchanged.
            val shouldUpdateLiveData =
                !hasCacheData ||
                    cachedSnapshot != pageDataJson ||
                    targetPageData.sysDictInfoAll != null
            if (shouldUpdateLiveData) {
                liveData.value = targetPageData
            }
        }
        // When a cached page was already shown, it stays on screen. Otherwise an empty page is
        // emitted so observers do not wait forever.
        request.onFailed { _, _ ->
            if (!hasCacheData) {
                liveData.value = VipCommodityPageData(null, emptyList())
            }
        }
        request.request()
        return liveData
    }


    /**
     * There is no onFailed here, so the LiveData is never set when the request fails.
     */
    fun getMemberCardType(memberCardType: String): MutableLiveData<List<MemberCardTypeBean>?> {
        val liveData = MutableLiveData<List<MemberCardTypeBean>?>()
        val request = Request<List<MemberCardTypeBean>?>()
        request.load { apiService.getMemberCardType(memberCardType) }
        request.onSuccess { data -> liveData.value = data }
        request.request()
        return liveData
    }

    fun getVipSkuList(memberCardCode: String): MutableLiveData<List<VipInfoData>?> {
        val liveData = MutableLiveData<List<VipInfoData>?>()
        val request = Request<List<VipInfoData>?>()
        request.load { apiService.getVipSkuList(memberCardCode) }
        request.onSuccess { data -> liveData.value = data }
        request.request()
        return liveData
    }

    fun getVipSkuDescription(memberCardCode: String): MutableLiveData<PrivacyInfo?> {
        val liveData = MutableLiveData<PrivacyInfo?>()
        val request = Request<PrivacyInfo?>()
        request.load { apiService.getPrivacyAgreement(memberCardCode, 7) }
        request.onSuccess { data -> liveData.value = data }
        request.request()
        return liveData
    }

    fun pay(request: PayRequest): MutableLiveData<PayInfoBean?> {
        val liveData = MutableLiveData<PayInfoBean?>()
        val r = Request<PayInfoBean>()
        r.load { apiService.pay(request) }
        r.onSuccess { data -> liveData.value = data }
        // A failed payment is reported as null.
        r.onFailed { _, _ -> liveData.value = null }
        r.request()
        return liveData
    }

    fun checkVerifyCompleteSku(goodsId: Int, orderType: String = "vip"): MutableLiveData<Boolean?> {
        val liveData = MutableLiveData<Boolean?>()
        val request = Request<OrderException?>()
        request.load { apiService.checkVerifyCompleteSku(CheckOrderSubmitRequest(orderType = orderType, goodsId = goodsId)) }
        // The result is true only when the returned code equals this exact string. Null data or
        // any other code gives false, the same value a failed request gives.
        request.onSuccess { data -> liveData.value = data?.code == "ORDER_NORMAL_CODE_10000040" }
        request.onFailed { _, _ -> liveData.value = false }
        request.request()
        return liveData
    }

    /**
     * The order id is wrapped in AfterSaleData. As with getMemberCardType, a failed request leaves
     * the LiveData unset.
     */
    fun getPayOrderStatus(orderId: Int?): MutableLiveData<PayOrderStatusInfoData?> {
        val afterSaleData = AfterSaleData(orderId)
        val liveData = MutableLiveData<PayOrderStatusInfoData?>()
        val request = Request<PayOrderStatusInfoData>()
        request.load { apiService.getPayOrderStatus(afterSaleData) }
        request.onSuccess { data -> liveData.value = data }
        request.request()
        return liveData
    }

    /**
     * Returns null when the key is missing or when decoding throws, because runCatching turns the
     * exception into null. The existence check goes through CacheManager, but the string is read
     * from the default MMKV instance.
     */
    private fun readVipCommodityPageCache(): VipCommodityPageData? {
        return runCatching {
            if (!CacheManager.getInstance().hasKey(VIP_COMMODITY_PAGE_CACHE_KEY)) {
                return@runCatching null
            }
            Gson().fromJson(
                MMKV.defaultMMKV().decodeString(VIP_COMMODITY_PAGE_CACHE_KEY),
                VipCommodityPageData::class.java,
            )?.copy(sysDictInfoAll = null)
        }.getOrNull()
    }

    /**
     * Tabs are sorted by sort. Each tab's card types are then fetched in parallel, and inside each
     * tab the SKU lists of its cards are fetched in parallel. Awaiting in list order keeps the
     * sorted order. A tab is dropped if its itemValue is blank or none of its cards has a
     * non-empty SKU list. For example, if tabs A (sort 1) and B (sort 2) are loaded and all of B's
     * cards have empty SKU lists, the result is [A]. A thrown exception cancels the whole
     * coroutineScope.
     */
    private suspend fun loadAvailableVipCommodityTabs(
        firstLevelTabs: List<SysDictItem>,
    ): List<VipCommodityTabData> = coroutineScope {
        val sortedFirstLevelTabs = firstLevelTabs.sortedBy { it.sort }
        val allTabs = sortedFirstLevelTabs.map { tab ->
            async {
                val dictValue = tab.itemValue.orEmpty()
                if (dictValue.isBlank()) {
                    return@async null
                }
                val memberCardTypes = apiService.getMemberCardType(dictValue).takeIfSuccess().orEmpty()
                val cardDataList = memberCardTypes.map { card ->
                    async {
                        val cardCode = card.memberCardCode.orEmpty()
                        if (cardCode.isBlank()) {
                            return@async null
                        }
                        val vipSkuList = apiService.getVipSkuList(cardCode).takeIfSuccess().orEmpty()
                        if (vipSkuList.isEmpty()) {
                            return@async null
                        }
                        VipCommodityCardData(
                            cardType = card,
                            skuList = vipSkuList,
                        )
                    }
                }.mapNotNull { it.await() }
                if (cardDataList.isEmpty()) {
                    return@async null
                }
                VipCommodityTabData(
                    tab = tab,
                    cardTypes = cardDataList,
                )
            }
        }
        allTabs.mapNotNull { it.await() }
    }

    /**
     * Any code other than "200" yields null, and callers then use orEmpty on it.
     */
    private fun <T> BaseResponse<T>.takeIfSuccess(): T? {
        return if (code == "200") data else null
    }
}
