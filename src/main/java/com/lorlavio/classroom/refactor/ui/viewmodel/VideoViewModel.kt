/*
 * Backs the video screen with server data loaders and a DLNA casting controller. Each network
 * method builds a Request, wires its load and success or failure callbacks, starts it and hands
 * back a fresh MutableLiveData that this code writes only when the call completes, so callers must
 * observe it rather than read it at once. Casting runs as coroutines in viewModelScope: a device
 * search, then a cast, then a 600 ms polling loop that turns raw device progress into
 * CastControlState, with a 200 ms local interpolation loop moving the progress bar between polls.
 * Play, pause, stop, seek and exit commands update the tracking fields expectedPlaying,
 * lastProgressMs, stagnantCount and firstProgressSample, which the polling logic reads. Each
 * command branches to a manual session path when CastDebugHelper.activeSession is set.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import android.content.Context
import android.net.wifi.WifiManager
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.AlbumRelatedInfo
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.CommonRequest
import com.lorlavio.classroom.data.CurseDetailRequest
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.PayRequestData
import com.lorlavio.classroom.data.QuestionData
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.data.ResourceListRequest
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.data.SubmitParam
import com.lorlavio.classroom.data.WalletInfo
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.CastControlState
import com.lorlavio.classroom.refactor.entity.CastResult
import com.lorlavio.classroom.refactor.entity.CastErrorType
import com.lorlavio.classroom.refactor.entity.toCastErrorType
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import com.lorlavio.classroom.refactor.entity.HlsAudioTrack
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.request.AlbumInfoRequest
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.request.PlanRecordRequest
import com.lorlavio.classroom.refactor.request.SingleIdRequest
import com.lorlavio.classroom.refactor.request.VideoBusinessListRequest
import com.lorlavio.classroom.refactor.request.VideoStudyRequest
import com.lorlavio.classroom.refactor.utils.BuglyReportHelper
import com.lorlavio.classroom.refactor.utils.CastDebugHelper
import com.lorlavio.classroom.refactor.utils.CastEnvironmentChecker
import com.lorlavio.classroom.refactor.utils.DlnaCastHelper
import com.lorlavio.classroom.refactor.utils.DlnaSearchHelper
import com.lorlavio.classroom.refactor.utils.HlsUrlHelper
import com.lorlavio.classroom.refactor.utils.WifiMulticastHelper
import com.yinnho.upnpcast.DLNACast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 投屏前UI视图模型
 * 负责投屏设备搜索、视频播放、音频管理和专辑数据处理
 */
class VideoViewModel : BaseViewModel() {

    // ==================== 数据源 ====================

    val castDevicesLiveData = MutableLiveData<List<DlnaDevice>>()
    /**
     * Set to true by the search callback once DlnaSearchHelper reports results; nothing in this
     * class sets it back to false.
     */
    val searchCompletedLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the latest environment check from searchDevices. It is written before the early return
     * on failure, so the UI can show why a search was refused.
     */
    val castEnvironmentResult = MutableLiveData<CastEnvironmentChecker.CheckResult>()

    /**
     * The running 600 ms status loop. startCastControlPolling checks it to avoid a second loop,
     * and stopCastControlPolling cancels and clears it.
     */
    private var pollingJob: Job? = null
    /**
     * Starts at a default CastControlState and is written by both the polling refresh and the
     * interpolation loop. Observers therefore see device values on each poll and extrapolated
     * values in between.
     */
    val castControlState = MutableLiveData(CastControlState())
    /**
     * Short status text shown after a play, pause, stop, exit or seek command. The seek path
     * writes an empty string for an unknown type.
     */
    val castControlResult = MutableLiveData<String?>("")
    val castErrorMessage = MutableLiveData<String?>()

    /**
     * 期望的播放状态：true=期望播放中，false=期望暂停，null=未操作
     */
    private var expectedPlaying: Boolean? = null

    /**
     * Job of the 200 ms progress interpolation loop. It is started or stopped after every status
     * refresh, and stopped directly on pause and when polling stops.
     */
    private var interpolationJob: Job? = null

    /**
     * 上次轮询采到的播放进度（毫秒）
     * 用于判断播放是否推进
     */
    private var lastProgressMs: Long = 0L

    /**
     * 第一次采样标记：首次采样只作为进度基准，不判定为推进
     */
    private var firstProgressSample: Boolean = true

    /**
     * 进度连续停滞计数：连续3次采样进度无推进，认为播放已停止
     * 用于辅助判断暂停
     */
    private var stagnantCount: Int = 0

    // ==================== 网络请求方法 ====================

    /**
     * 上报学习时长
     * @param list 上报学习记录请求参数
     * @return 上报结果
     * 说明：上报学习时长，失败不提示用户
     */
    fun reportStudyDuration(list: List<ReportStudyRequest>): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        val request = Request<Boolean>()
        // Toasts are off, and the onFailed below is empty, so a failure is silent. The returned
        // LiveData is written only from onSuccess and gets no value in that case.
        request.showToast { false }
        request.load {
            apiService.reportStudyDuration(list)
        }
        request.onSuccess {
            result.value = it
        }
        request.onFailed { _, _ ->
        }
        request.request()
        return result
    }

    /**
     * 上报当前课表记录及时长
     * @param clockPlanId 时钟计划ID
     * @param clockTaskId 时钟任务ID
     * @param startTime 开始时间（毫秒）
     * @return 上报结果
     * 说明：
     * 1. 使用系统当前时间计算时长
     * 2. startTime 须为系统当前时间（毫秒）
     */
    fun reportPlanDuration(clockPlanId: Int, clockTaskId: Int, startTime: Long): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()

        val request = Request<Boolean>()
        request.load(dslLoad@{
            // 使用系统时间计算时长
            val durationSeconds = (System.currentTimeMillis() - startTime) / 1000
            // Integer division truncates: a startTime of 1,000,000 and a current time of 1,090,500
            // give 90 seconds. The Long is then narrowed to Int for the request.
            val request = PlanRecordRequest(clockPlanId, clockTaskId, durationSeconds.toInt())
            return@dslLoad apiService.planRecord(request)
        })
        request.onSuccess {
            result.value = it
        }
        request.request()
        return result
    }

    /**
     * 获取专辑数据
     * @param businessId 业务ID
     * @param businessType 业务类型
     * @param appMaterialType 应用材料类型
     * @param gradeCode 年级编码（可选）
     * @param volumeCode 册次编码（可选）
     * @return 专辑信息
     */
    fun getAlbumData(
        businessId: Int,
        businessType: Int,
        appMaterialType: Int,
        gradeCode: String? = null,
        volumeCode: String? = null
    ): MutableLiveData<AudioAlbumInfo> {
        val request = AlbumInfoRequest(businessId, businessType, appMaterialType, gradeCode, volumeCode)
        val response = MutableLiveData<AudioAlbumInfo>()

        val loader = Request<AudioAlbumInfo>()
        loader.showToast { false }
        loader.load(dslLoad@{
            return@dslLoad apiService.getAlbumData(request)
        })
        loader.onSuccess {
            response.value = it
        }
        // Unlike most sibling loaders, a failure writes null, so observers get a signal for both
        // outcomes. With toasts off, that null is the only failure indication this method gives.
        loader.onFailed { _, _ ->
            response.value = null
        }
        loader.request()
        return response
    }

    /**
     * 获取专辑视频相关列表
     * @param businessId 业务ID
     * @param businessType 业务类型
     * @param appMaterialType 应用材料类型
     * @return 专辑相关信息列表
     */
    fun getAlbumVideoRelatedList(businessId: Int, businessType: Int, appMaterialType: Int): MutableLiveData<List<AlbumRelatedInfo>> {
        val response = MutableLiveData<List<AlbumRelatedInfo>>()

        val request = Request<List<AlbumRelatedInfo>>()
        request.load(dslLoad@{
            // Uses the three-argument AlbumInfoRequest, so the grade and volume codes take
            // whatever defaults that constructor declares.
            return@dslLoad apiService.getAlbumVideoRelatedList(AlbumInfoRequest(businessId, businessType, appMaterialType))
        })
        request.onSuccess {
            response.value = it
        }
        request.request()
        return response
    }

    /**
     * 获取资源列表数据
     * @param id 资源列表ID
     * @param appMaterialType 应用材料类型
     * @return 音频专辑列表
     */
    fun getResourceListData(id: Int, appMaterialType: Int): MutableLiveData<List<AudioAlbum>> {
        val response = MutableLiveData<List<AudioAlbum>>()
        // The other request fields are fixed here; only id and appMaterialType vary per call.
        val request = ResourceListRequest(0, id, 3, "", appMaterialType)

        val loader = Request<List<AudioAlbum>>()
        loader.load(dslLoad@{
            return@dslLoad apiService.getResourceListData(request)
        })
        loader.onSuccess {
            response.value = it
        }
        loader.request()
        return response
    }

    /**
     * 获取支付订单状态
     * @param orderId 订单ID
     * @return 支付订单状态信息
     */
    fun getPayOrderStatus(orderId: Int?): MutableLiveData<PayOrderStatusInfoData> {
        // orderId may be null and is passed unchanged into AfterSaleData.
        val request = AfterSaleData(orderId)
        val response = MutableLiveData<PayOrderStatusInfoData>()

        val loader = Request<PayOrderStatusInfoData>()
        loader.load(dslLoad@{
            return@dslLoad apiService.getPayOrderStatus(request)
        })
        loader.onSuccess {
            response.value = it
        }
        loader.request()
        return response
    }

    /**
     * 专辑要素免费领取
     * @param id 要素ID
     * @return 是否成功
     */
    fun albumElementFreeReceive(id: Int): MutableLiveData<Boolean> {
        val request = CommonRequest(id)
        val result = MutableLiveData<Boolean>()
        val loader = Request<Boolean>()
        loader.load(dslLoad@{
            return@dslLoad apiService.albumElementFreeReceive(request)
        })
        loader.onSuccess {
            result.value = it
        }
        loader.request()
        return result
    }

    /**
     * 支付请求
     * @param request 支付请求参数
     * @return 支付信息
     */
    fun pay(request: PayRequest): MutableLiveData<PayInfoBean> {
        val result = MutableLiveData<PayInfoBean>()
        val loader = Request<PayInfoBean>()
        // The payment response reaches the caller only through the returned LiveData on success.
        // No failure callback is registered here.
        loader.load {
            apiService.pay(request)
        }
        loader.onSuccess {
            result.value = it
        }
        loader.request()
        return result
    }

    /**
     * 获取钱包信息
     * @return 钱包信息
     */
    fun getWalletInfo(): MutableLiveData<WalletInfo> {
        val request = EmptyRequest()
        val response = MutableLiveData<WalletInfo>()

        val loader = Request<WalletInfo>()
        loader.load(dslLoad@{
            return@dslLoad apiService.walletInfo(request)
        })
        loader.onSuccess {
            response.value = it
        }
        loader.request()
        return response
    }

    /**
     * 获取支付金币信息
     * @param orderType 订单类型
     * @param payMethod 支付方式
     * @param totalAmount 总金额
     * @param goodsOrders 订单列表
     * @param payList 支付详情列表
     * @param isVideoCenter 是否为视频中心
     * @param businessId 业务ID（可选）
     * @param failed 失败回调（可选）
     * @return 支付信息
     */
    fun getPayCoinInfo(
        orderType: String,
        payMethod: String,
        totalAmount: Double,
        goodsOrders: List<GoodsOrder>,
        payList: List<PayDetail>,
        isVideoCenter: Boolean = false,
        businessId: Int? = null,
        failed: (() -> Unit)? = null
    ): MutableLiveData<PayInfo> {
        // businessId and businessType are sent only for the video center; otherwise both stay null.
        val data = PayRequestData(
            payChannels = 8,
            orderType = orderType,
            totalAmount = totalAmount,
            payMethod = payMethod,
            orderDetailSaveBOList = goodsOrders,
            orderPayDetailBOList = payList,
            businessId = if (isVideoCenter) businessId else null,
            businessType = if (isVideoCenter) 600 else null
        )
        val result = MutableLiveData<PayInfo>()
        val request = Request<PayInfo>()
        request.load {
            apiService.payCoin(data)
        }
        request.onSuccess {
            result.value = it
        }
        // The failed callback is the only failure signal from this method, because the returned
        // LiveData is written only on success. Callers that must react to a failed coin payment
        // need to pass it.
        request.onFailed { _, _ ->
            failed?.invoke()
        }
        request.request()
        return result
    }

    /**
     * 获取视频相关业务列表（点读题）
     * @param materialId 素材ID
     * @return 点读热点章节问题设置列表
     */
    fun getVideoRelatedBusinessList(materialId: Int): MutableLiveData<List<HotspotChapterData.PointReadingHotspot.QuestionSettings>>  {
        val results = MutableLiveData<List<HotspotChapterData.PointReadingHotspot.QuestionSettings>>()
        val request = Request<List<HotspotChapterData.PointReadingHotspot.QuestionSettings>>()
        request.load(dslLoad@{
            // The returned list is written only on success. A failed call leaves the LiveData
            // without a value.
            return@dslLoad apiService.getVideoRelatedBusinessList(VideoBusinessListRequest(materialId))
        })
        request.onSuccess {
            results.value = it
        }
        request.request()
        return results
    }

    /**
     * 获取视频相关信息业务列表
     * @param materialId 素材ID
     * @return 素材详细信息列表
     */
    fun getVideoRelatedInformationBusinessList(materialId: Int): MutableLiveData<List<MaterialDetailInfo>> {
        val results = MutableLiveData<List<MaterialDetailInfo>>()
        val request = Request<List<MaterialDetailInfo>>()
        request.load(dslLoad@{
            return@dslLoad apiService.getVideoRelatedInformationBusinessList(VideoBusinessListRequest(materialId))
        })
        request.onSuccess {
            results.value = it
        }
        request.request()
        return results
    }

    /**
     * 根据业务ID获取素材详细信息
     * @param businessId 业务ID
     * @return 音频专辑详细信息
     */
    fun getMaterialBusinessDetail(businessId: Int): MutableLiveData<AudioAlbum> {
        val response = MutableLiveData<AudioAlbum>()
        val request = Request<AudioAlbum>()
        request.load(dslLoad@{
            return@dslLoad apiService.getMaterialBusinessDetail(SingleIdRequest(businessId))
        })
        request.onSuccess {
            response.value = it
        }
        request.request()
        return response
    }

    /**
     * 检查提交设置
     * @param businessId 业务ID
     * @param businessType 业务类型
     * @return 问题数据
     */
    fun checkSubmit(businessId: Int?, businessType: Int?): MutableLiveData<QuestionData> {
        // Both ids may be null and are passed into SubmitParam as given.
        val data = SubmitParam(businessId, businessType)
        val response = MutableLiveData<QuestionData>()
        val request = Request<QuestionData>()
        request.load { apiService.checkSubmit(data) }
        request.onSuccess { response.value = it }
        request.request()
        return response
    }

    // ==================== 投屏相关方法 ====================

    /**
     * 搜索DLNA设备
     * 后台执行搜索，不阻塞UI
     * @param timeoutMs 搜索超时时间（毫秒）
     * @return 设备列表LiveData
     */
    fun searchDevices(timeoutMs: Long = 5000L): MutableLiveData<List<DlnaDevice>> {
        // Starts as an empty list, so observers get a value before the search coroutine produces
        // anything.
        val resultLiveData = MutableLiveData<List<DlnaDevice>>(emptyList())
        // viewModelScope dispatches on the main thread. That is why the later .value assignments
        // are allowed here, while the search callback has to use postValue.
        viewModelScope.launch {
            // 0. 读取当前网络信息（调试用）
            debugPrintNetworkInfo()

            // 1. 检测环境
            val checkResult = CastEnvironmentChecker.check(MyApplication.instance())
            // Written before the success test so that a refused search still exposes its reason.
            this@VideoViewModel.castEnvironmentResult.value = checkResult
            if (!checkResult.isOk) {
                Logger.w("VideoViewModel", "投屏环境检测失败: ${checkResult.message}")
                BuglyReportHelper.reportCastError("投屏环境检测失败:${checkResult.message}")
                resultLiveData.value = emptyList()
                return@launch
            }

            // 2. 获取 MulticastLock
            WifiMulticastHelper.init(MyApplication.instance())
            // A failed lock acquisition is only logged and reported; the search still proceeds.
            if (!WifiMulticastHelper.acquire()) {
                Logger.w("VideoViewModel", "获取多播锁失败，搜索可能受限")
                BuglyReportHelper.reportCastError("获取多播锁失败，搜索可能受限")
            }

            // try/finally ties the multicast lock release to the search, so it runs even if the
            // search throws or the coroutine is cancelled.
            try {
                // 3. 使用DlnaSearchHelper搜索设备
                // The helper calls back from its IO thread, so the values are posted to the main thread.
                val devices = DlnaSearchHelper.searchDevices(timeoutMs, 2) { devices, _ ->
                    this@VideoViewModel.castDevicesLiveData.postValue(devices)
                    resultLiveData.postValue(devices)
                    this@VideoViewModel.searchCompletedLiveData.postValue(true)
                }
                // Both this assignment and the callback's posts write resultLiveData. Whichever
                // reaches the main thread last is the list observers keep.
                resultLiveData.value = devices
            } finally {
                // 4. 释放多播锁
                WifiMulticastHelper.release()
            }
        }
        return resultLiveData
    }

    /**
     * 调试：读取当前网络信息
     */
    private fun debugPrintNetworkInfo() {
        // Reads Wi-Fi connection and DHCP info through the deprecated WifiManager getters. Any
        // exception, including a failed cast of the system service, is logged and swallowed so the
        // search still runs.
        try {
            val wifiManager =
                MyApplication.instance().getSystemService(Context.WIFI_SERVICE) as WifiManager
            @Suppress("DEPRECATION")
            val wifiInfo = wifiManager.connectionInfo
            @Suppress("DEPRECATION")
            val dhcp = wifiManager.dhcpInfo
        } catch (e: Exception) {
            Logger.e("VideoViewModel", "获取网络信息失败: ${e.message}")
        }
    }

    private fun intToIp(ip: Int): String {
        // Reads the address low byte first: 0x0100A8C0 yields 192.168.0.1.
        return "${ip and 0xFF}.${ip shr 8 and 0xFF}.${ip shr 16 and 0xFF}.${ip shr 24 and 0xFF}"
    }

    /**
     * 投屏到指定设备
     * @param target 目标设备
     * @param url 视频URL
     * @param title 视频标题
     * @return 投屏结果LiveData
     */
    fun castToDevice(target: DlnaDevice, url: String, title: String): MutableLiveData<CastResult> {
        val resultLiveData = MutableLiveData<CastResult>()
        viewModelScope.launch {
            // runCatching sends any exception thrown in the block to onFailure below. Only a
            // successful Result holding true maps to success; false, null or a failed Result all
            // map to the UNKNOWN failure with the retry message.
            val result = runCatching {
                val result = DlnaCastHelper.cast(target, url, title)
                val castResult = result.getOrNull().let {
                    if (result.isSuccess && it == true)
                        CastResult.success(target)
                    else CastResult.failed(CastErrorType.UNKNOWN, "投屏发送失败，请尝试重新搜索设备，或者重启玩具再次尝试~")
                }
                resultLiveData.value = castResult
            }
            // Exceptions thrown inside the block, including those from DlnaCastHelper.cast, are
            // reported and shown as a failed CastResult with their message.
            result.onFailure {
                val msg = it.message ?: "投屏异常"
                BuglyReportHelper.reportCastError(msg, it)
                resultLiveData.value = CastResult.failed(it.toCastErrorType(), msg)
            }
        }

        return resultLiveData
    }

    /**
     * 加载可用音轨列表
     * @param masterUrl m3u8主播放列表URL
     * @return 音轨列表LiveData，失败返回空列表
     */
    fun loadAudioTracks(masterUrl: String): MutableLiveData<List<HlsAudioTrack>> {
        val liveData = MutableLiveData<List<HlsAudioTrack>>()
        viewModelScope.launch {
            try {
                // Any exception from fetching or parsing becomes an empty list. Observers cannot
                // tell a failure from a playlist with no audio tracks.
                val tracks = HlsUrlHelper.fetchAndParseAudioTracks(masterUrl)
                liveData.value = tracks
            } catch (e: Exception) {
                Logger.e("VideoViewModel", "loadAudioTracks异常: ${e.message}")
                liveData.value = emptyList()
            }
        }
        return liveData
    }

    fun startCastControlPolling() {
        // Returns early while a loop is running, so repeated calls neither reset the visible state
        // nor start a second loop.
        if (pollingJob?.isActive == true) return
        // Resets the visible state before the first poll, so values from an earlier session are
        // not shown.
        castControlState.value = CastControlState()
        pollingJob = viewModelScope.launch {
            // Each cycle waits 600 ms after the refresh returns, so the real period is 600 ms plus
            // the refresh time. The three-sample stall threshold in the refresh is counted in
            // these cycles.
            while (isActive) {
                refreshCastControlState()
                delay(600)
            }
        }
    }

    fun stopCastControlPolling() {
        // Also stops interpolation and resets the tracking fields, so the next polling session
        // starts from a baseline sample with no expected state. castControlState itself keeps its
        // last value.
        pollingJob?.cancel()
        pollingJob = null
        stopLocalInterpolation()
        expectedPlaying = null
        lastProgressMs = 0L
        stagnantCount = 0
        firstProgressSample = true
    }

    /**
     * 相关课程学习上报
     * @param videoId 视频ID
     * @param materialId 素材ID
     * @return 上报结果，成功true/失败false
     */
    fun studyLogs(videoId: Int, materialId: Int): MutableLiveData<Boolean> {
        val response = MutableLiveData<Boolean>()

        // Reports one video view for the material. The result is written only on success.
        val loader = Request<Boolean>()
        loader.load(dslLoad@{
            return@dslLoad apiService.studyLogs(VideoStudyRequest(videoId, materialId))
        })
        loader.onSuccess {
            response.value = it
        }
        loader.request()
        return response
    }

    /**
     * Called by the polling loop and after each command. A manual session takes priority.
     * Otherwise DLNACast state and progress are read inside runCatching, so a failure stops
     * interpolation instead of ending the calling coroutine.
     */
    suspend fun refreshCastControlState() {
        if (CastDebugHelper.activeSession != null) {
            refreshManualCastState()
            return
        }
        runCatching {
            val state = DLNACast.state
            val progress = DLNACast.getProgress()
            val rawCurrentMs = progress?.first
            // 进度回退超过2秒时沿用上次进度
            val currentMs = if (rawCurrentMs != null && rawCurrentMs < lastProgressMs - 2000) lastProgressMs else rawCurrentMs ?: 0L
            val totalMs = progress?.second ?: 0L

            // 第一次采样只记录基准，不判定为推进
            val hasProgressed = if (firstProgressSample) {
                firstProgressSample = false
                false
            } else {
                // At a 600 ms poll, normal playback advances about 600 ms between samples, so the
                // 300 ms margin separates playback from jitter. For example, 10000 then 10400
                // counts as progress, but 10000 then 10250 does not.
                currentMs > lastProgressMs + 300
            }
            // 累计停滞次数：无推进则+1，有推进则清零
            if (hasProgressed) {
                stagnantCount = 0
            } else {
                stagnantCount++
            }
            // Stored after the comparison so the next sample is measured against this one. The
            // seek paths also write this field, so a deliberate backward seek is not mistaken for
            // a rollback.
            lastProgressMs = currentMs

            // isPlaying根据expectedPlaying决策，而非纯依赖isPlaying
            // 期望暂停时强制false；期望播放中时连续3次（约1.8秒）无推进才判停；未操作时以进度推进为准
            val actualIsPlaying = when (expectedPlaying) {
                // After a successful play, three stalled samples at 10000 raise stagnantCount to
                // 1, 2 and 3. The third sample flips isPlaying to false.
                true -> stagnantCount < 3
                false -> false
                null -> hasProgressed
            }
            val currentDevice = state.currentDevice
            // isPaused is always the inverse of isPlaying, so a stopped device also shows as
            // paused.
            val result = CastControlState(
                isConnected = state.isConnected,
                isPlaying = actualIsPlaying,
                isPaused = !actualIsPlaying,
                currentMs = currentMs,
                totalMs = totalMs,
                isMuted = state.isMuted,
                deviceName = currentDevice?.name ?: ""
            )
            result
        }.onSuccess { state ->
            castControlState.postValue(state)
            // Interpolation runs only while playing with a known duration, because the duration is
            // the cap for the extrapolated position.
            if (state.isPlaying && state.totalMs > 0) {
                startLocalInterpolation()
            } else {
                stopLocalInterpolation()
            }
        }.onFailure { e ->
            Logger.e("CastViewModel", e.message ?: "获取投屏状态失败，请重试~")
            // This runs on every failing poll, so a device that keeps failing is reported about
            // once per polling cycle.
            BuglyReportHelper.reportCastError("获取投屏状态失败，请重试:${e.message}", null)
            stopLocalInterpolation()
        }
    }

    private suspend fun refreshManualCastState() {
        try {
            // If the session was cleared after the caller checked it, the visible state is reset
            // to defaults and no query is made.
            val session = CastDebugHelper.activeSession ?: run {
                castControlState.postValue(CastControlState())
                return
            }
            // Transport state and position are fetched concurrently inside coroutineScope, so a
            // poll waits for the slower of the two. An exception from either call cancels the
            // other and lands in the catch below.
            val (transportState, rawProgress) = coroutineScope {
                val transportDeferred =
                    async { DlnaCastHelper.getTransportInfo("http://${CastDebugHelper.activeSession!!.deviceIp}:49152/control/xbmc/AVTransport") }
                val progressDeferred =
                    async { DlnaCastHelper.getPositionInfo("http://${CastDebugHelper.activeSession!!.deviceIp}:49152/control/xbmc/AVTransport") }
                Pair(transportDeferred.await(), progressDeferred.await())
            }
            val rawCurrentMs = rawProgress?.first
            // 进度回退超过2秒时沿用上次进度
            val currentMs = if (rawCurrentMs != null && rawCurrentMs < lastProgressMs - 2000) lastProgressMs else rawCurrentMs ?: lastProgressMs
            // A missing or non-positive total falls back to the last positive total in the visible
            // state, then to 0. With 0, interpolation stays off.
            val totalMs = rawProgress?.second?.takeIf { it > 0 }
                ?: castControlState.value?.totalMs?.takeIf { it > 0 } ?: 0L

            // 第一次采样只记录基准，不判定为推进
            val hasProgressed = if (firstProgressSample) {
                firstProgressSample = false
                false
            } else {
                currentMs > lastProgressMs + 300
            }
            // 累计停滞次数：无推进则+1，有推进则清零
            if (hasProgressed) {
                stagnantCount = 0
            } else {
                stagnantCount++
            }
            lastProgressMs = currentMs

            // 结合传输状态与进度推进判定播放
            // 期望暂停时强制false；期望播放中时连续3次（约1.8秒）无推进才判停；未操作时以进度推进或传输状态为准
            val realPlaying = transportState == "PLAYING"
            val actualIsPlaying = when (expectedPlaying) {
                true -> stagnantCount < 3
                false -> false
                null -> hasProgressed || realPlaying
            }
            
            // On this path isConnected is always true and isMuted always false, because only
            // transport and position are queried.
            castControlState.postValue(
                CastControlState(
                    isConnected = true,
                    isPlaying = actualIsPlaying,
                    isPaused = !actualIsPlaying,
                    currentMs = currentMs,
                    totalMs = totalMs,
                    isMuted = false,
                    deviceName = session.deviceName
                )
            )
            if (actualIsPlaying && totalMs > 0) {
                startLocalInterpolation()
            } else {
                stopLocalInterpolation()
            }
        } catch (e: Exception) {
            Logger.e("CastViewModel", "手动状态刷新异常: ${e.message}")
            stopLocalInterpolation()
        }
    }

    /**
     * 启动本地进度内插
     * 每200ms递增currentMs，使进度条平滑移动
     * 与refreshCastControlState的600ms轮询互补
     */
    private fun startLocalInterpolation() {
        // Returns early if a loop is already running. The refresh relies on this, since it calls
        // this method on every poll while playing.
        if (interpolationJob?.isActive == true) return
        interpolationJob = viewModelScope.launch {
            while (isActive) {
                delay(200)
                if (!isActive) break
                val state = castControlState.value ?: continue
                if (state.isPlaying && state.totalMs > 0) {
                    // Adds 200 ms per tick, capped at totalMs: 59900 of 60000 becomes 60000 and
                    // stays there. After about three ticks, the next poll replaces currentMs with
                    // the device reading.
                    val newCurrentMs = (state.currentMs + 200).coerceAtMost(state.totalMs)
                    castControlState.postValue(state.copy(
                        currentMs = newCurrentMs,
                        isPlaying = true,
                        isPaused = false
                    ))
                }
            }
        }
    }

    /**
     * 停止本地进度内插
     */
    private fun stopLocalInterpolation() {
        // Cancelling through the null-safe call makes this a no-op when no loop is running.
        interpolationJob?.cancel()
        interpolationJob = null
    }

    fun playCast() {
        // A manual session routes the command to DlnaCastHelper, using an AVTransport control URL
        // built from the session's device IP. Otherwise DLNACast controls its current device.
        if (CastDebugHelper.activeSession != null) {
            viewModelScope.launch {
                // The helper call runs on Dispatchers.IO. Handling then resumes on the main
                // thread, where castControlResult.value can be set directly.
                val result = withContext(Dispatchers.IO) {
                    DlnaCastHelper.playMedia("http://${CastDebugHelper.activeSession!!.deviceIp}:49152/control/xbmc/AVTransport")
                }
                if (result) {
                    // On success the controller expects playback, clears the stall count and skips
                    // the baseline sample, so the very next poll can already register progress.
                    expectedPlaying = true
                    stagnantCount = 0
                    firstProgressSample = false
                    castControlResult.value = "播放中"
                    // Updates the visible state at once, so the controls respond before the next
                    // poll confirms playback.
                    castControlState.postValue(
                        castControlState.value?.copy(
                            isPlaying = true,
                            isPaused = false
                        )
                    )
                } else {
                    castControlResult.value = "播放失败，请重试~"
                }
                // Waits 500 ms for the device to act, then refreshes once outside the polling
                // cycle. This happens even when the command failed.
                delay(500)
                refreshCastControlState()
            }
            return
        }
        viewModelScope.launch {
            runCatching {
                // Unlike the manual path, this branch leaves the visible state unchanged; the
                // state follows from the refresh below.
                val result = DLNACast.control(DLNACast.MediaAction.PLAY)
                if (result) {
                    expectedPlaying = true
                    stagnantCount = 0
                    firstProgressSample = false
                    castControlResult.value = "播放中"
                } else {
                    castControlResult.value = "播放失败，请重试~"
                    BuglyReportHelper.reportCastError("播放失败，请重试~")
                }
            }.onFailure { e ->
                Logger.e("CastViewModel", e.message ?: "播放失败，请重试~")
                castControlResult.value = "播放失败，请重试~"
                BuglyReportHelper.reportCastError("播放失败，请重试~", e)
            }
            delay(500)
            refreshCastControlState()
        }
    }

    fun pauseCast() {
        if (CastDebugHelper.activeSession != null) {
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    DlnaCastHelper.pauseMedia("http://${CastDebugHelper.activeSession!!.deviceIp}:49152/control/xbmc/AVTransport")
                }
                if (result) {
                    // expectedPlaying false makes every later poll report paused regardless of
                    // progress, until playCast sets it to true. Interpolation is stopped at once
                    // so the bar freezes immediately.
                    expectedPlaying = false
                    stagnantCount = 0
                    stopLocalInterpolation()
                    castControlResult.value = "已暂停"
                    castControlState.postValue(
                        castControlState.value?.copy(
                            isPlaying = false,
                            isPaused = true
                        )
                    )
                } else {
                    castControlResult.value = "暂停失败，请重试~"
                }
                delay(500)
                refreshCastControlState()
            }
            return
        }
        viewModelScope.launch {
            runCatching {
                val result = DLNACast.control(DLNACast.MediaAction.PAUSE)
                if (result) {
                    expectedPlaying = false
                    stagnantCount = 0
                    stopLocalInterpolation()
                    castControlResult.value = "已暂停"
                } else {
                    castControlResult.value = "暂停失败，请重试~"
                    BuglyReportHelper.reportCastError("暂停失败，请重试~")
                }
            }.onFailure { e ->
                Logger.e("CastViewModel", e.message ?: "暂停失败")
                castControlResult.value = "暂停失败，请重试~"
                BuglyReportHelper.reportCastError("暂停失败，请重试~", e)
            }
            delay(500)
            refreshCastControlState()
        }
    }

    fun stopCast() {
        if (CastDebugHelper.activeSession != null) {
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    DlnaCastHelper.stopMedia("http://${CastDebugHelper.activeSession!!.deviceIp}:49152/control/xbmc/AVTransport")
                }
                if (result) {
                    expectedPlaying = false
                    stagnantCount = 0
                    // Resets the baseline so the first sample after a stop is only recorded.
                    // Without clearing lastProgressMs, a last value of 50000 would make a new
                    // reading of 0 look like a rollback, and 50000 would be kept.
                    firstProgressSample = true
                    lastProgressMs = 0L
                    castControlResult.value = "已停止"
                } else {
                    castControlResult.value = "停止失败，请重试~"
                }
                delay(500)
                refreshCastControlState()
            }
            return
        }
        viewModelScope.launch {
            runCatching {
                val result = DLNACast.control(DLNACast.MediaAction.STOP)
                if (result) {
                    expectedPlaying = false
                    stagnantCount = 0
                    firstProgressSample = true
                    lastProgressMs = 0L
                    castControlResult.value = "已停止"
                } else {
                    castControlResult.value = "停止失败，请重试~"
                    BuglyReportHelper.reportCastError("停止失败，请重试~")
                }
            }.onFailure { e ->
                Logger.e("CastViewModel", e.message ?: "停止失败，请重试~")
                castControlResult.value = "停止失败，请重试~"
                BuglyReportHelper.reportCastError("停止失败，请重试~", e)
            }
            delay(500)
            refreshCastControlState()
        }
    }

    fun exitCast() {
        if (CastDebugHelper.activeSession != null) {
            viewModelScope.launch {
                // The stop result is ignored on the manual path: the session is cleared and the
                // state reset whether or not the device stopped.
                withContext(Dispatchers.IO) {
                    DlnaCastHelper.stopMedia("http://${CastDebugHelper.activeSession!!.deviceIp}:49152/control/xbmc/AVTransport")
                }
                CastDebugHelper.clearSession()
                expectedPlaying = false
                stagnantCount = 0
                firstProgressSample = true
                lastProgressMs = 0L
                // stopCastControlPolling repeats these resets and cancels the polling and
                // interpolation jobs. castControlState is reset afterwards, because
                // stopCastControlPolling leaves it unchanged.
                stopCastControlPolling()
                castControlState.value = CastControlState()
                castControlResult.value = "已退出投屏"
            }
            return
        }
        viewModelScope.launch {
            runCatching {
                // If stopping fails here, polling keeps running and the state is left as is.
                // Neither exit path ends with a refresh.
                val stopResult = DLNACast.control(DLNACast.MediaAction.STOP)
                if (stopResult) {
                    expectedPlaying = false
                    stagnantCount = 0
                    firstProgressSample = true
                    lastProgressMs = 0L
                    stopCastControlPolling()
                    castControlState.value = CastControlState()
                    castControlResult.value = "已退出投屏"
                } else {
                    castControlResult.value = "退出投屏失败，请重试~"
                    BuglyReportHelper.reportCastError("退出投屏失败，请重试~")
                }
            }.onFailure { e ->
                Logger.e("CastViewModel", e.message ?: "退出投屏失败，请重试~")
                castControlResult.value = "退出投屏失败，请重试~"
                BuglyReportHelper.reportCastError("退出投屏失败，请重试~", e)
            }
        }
    }

    fun seekToCast(positionMs: Long, type: Int) {
        if (CastDebugHelper.activeSession != null) {
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    // The manual path sends the target as a formatMs string, so sub-second parts
                    // are dropped: 65500 ms becomes 01:05.
                    val target = formatMs(positionMs)
                    DlnaCastHelper.seekMedia("http://${CastDebugHelper.activeSession!!.deviceIp}:49152/control/xbmc/AVTransport", target)
                }
                // type selects the message: 1 is a jump to a time, 2 a fast forward, 3 a rewind,
                // and anything else an empty string.
                castControlResult.value = when (type) {
                    1 -> if (result) "已成功跳转到${formatMs(positionMs)}" else "跳转失败，请重试~"
                    2 -> if (result) "快进 5s" else "快进失败，请重试~"
                    3 -> if (result) "快退 5s" else "快退失败，请重试~"
                    else -> ""
                }
                if (result) {
                    stagnantCount = 0
                    // Setting lastProgressMs to the target lets a backward seek pass the 2-second
                    // rollback guard. Without it, a seek from 30000 to 10000 would be read as a
                    // rollback, and the bar would snap back to 30000.
                    lastProgressMs = positionMs
                    castControlState.postValue(
                        castControlState.value?.copy(currentMs = positionMs)
                    )
                }
                delay(500)
                refreshCastControlState()
            }
            return
        }
        viewModelScope.launch {
            runCatching {
                // This path passes the position in milliseconds directly. When an exception is
                // thrown, no message is set, only the log and the report.
                val result = DLNACast.seek(positionMs)
                castControlResult.value = when (type) {
                    1 -> if (result) "已成功跳转到${formatMs(positionMs)}" else "跳转失败，请重试~"
                    2 -> if (result) "快进 5s" else "快进失败，请重试~"
                    3 -> if (result) "快退 5s" else "快退失败，请重试~"
                    else -> ""
                }
                if (result) {
                    stagnantCount = 0
                    lastProgressMs = positionMs
                    castControlState.postValue(
                        castControlState.value?.copy(currentMs = positionMs)
                    )
                }
            }.onFailure { e ->
                Logger.e("CastViewModel", e.message ?: "跳转失败，请重试~")
                BuglyReportHelper.reportCastError("跳转失败，请重试~", e)
            }
            delay(500)
            refreshCastControlState()
        }
    }

    fun seekByCast(deltaMs: Long) {
        // Returns without seeking when there is no state or the duration is unknown, since the
        // target could not be clamped.
        val state = castControlState.value ?: return
        if (state.totalMs <= 0) return
        // The target is clamped to the media: at 3000 of 60000, a delta of -5000 gives 0 and +5000
        // gives 8000. A negative delta picks the rewind message, and any other delta the
        // fast-forward one.
        val targetMs = (state.currentMs + deltaMs).coerceIn(0L, state.totalMs)
        seekToCast(targetMs, if (deltaMs < 0) 3 else 2)
    }

    fun setCastVolume(volume: Int) {
        viewModelScope.launch {
            runCatching {
                // The volume is clamped before sending, so 120 becomes 100 and -5 becomes 0. It
                // always goes through DLNACast, and the refresh follows without the 500 ms wait
                // used by the playback commands.
                DLNACast.setVolume(volume.coerceIn(0, 100))
            }.onFailure { e ->
                Logger.e("CastViewModel", e.message ?: "设置音量失败，请重试~")
                BuglyReportHelper.reportCastError("设置音量失败，请重试~", e)
            }
            refreshCastControlState()
        }
    }

    fun setCastMute(mute: Boolean) {
        viewModelScope.launch {
            runCatching {
                // Sent through DLNACast only. The manual status path always reports isMuted false,
                // so a mute made while a manual session is active is not reflected there.
                DLNACast.setMute(mute)
            }.onFailure { e ->
                Logger.e("CastViewModel", e.message ?: "设置静音失败，请重试~")
                BuglyReportHelper.reportCastError("设置静音失败，请重试~", e)
            }
            refreshCastControlState()
        }
    }

    private fun formatMs(ms: Long): String {
        val totalSec = ms / 1000
        val h = totalSec / 3600
        val m = (totalSec % 3600) / 60
        val s = totalSec % 60
        // Hours appear only when non-zero: 3725000 ms gives 01:02:05 and 65000 gives 01:05.
        // String.format uses the default locale.
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s)
        else String.format("%02d:%02d", m, s)
    }

    // ==================== 销售配置 ====================

    /**
     * 获取销售配置信息
     * @param id 配置ID
     * @return 销售配置信息
     */
    fun getSalesConfig(id: Int): MutableLiveData<SalesConfigInfo> {
        val response = MutableLiveData<SalesConfigInfo>()
        val request = Request<SalesConfigInfo>()
        // The id is passed straight to the API call, not wrapped in a request object as in the
        // other loaders.
        request.load { apiService.getSalesConfig(id) }
        request.onSuccess { response.value = it }
        request.request()
        return response
    }

    // ==================== 同步课详情 ====================

    /**
     * 加载同步课表详情
     * @param id 同步课表ID
     * @return 课表标签列表
     */
    fun loadDetail(id: Int): MutableLiveData<CurseTabListInfoData> {
        val response = MutableLiveData<CurseTabListInfoData>()
        val loader = Request<CurseTabListInfoData>()
        loader.load(dslLoad@{
            // The id is wrapped in CurseDetailRequest. This code writes the returned LiveData only
            // on success.
            return@dslLoad apiService.getSynchronousCourseDetail(CurseDetailRequest(id))
        })
        loader.onSuccess {
            response.value = it
        }
        loader.request()
        return response
    }


}
