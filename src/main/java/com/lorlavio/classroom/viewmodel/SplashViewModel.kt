/*
 * Wraps a set of server calls for a splash screen and the screens that follow it, delivering each
 * result to observers. Each method builds a request object where one is needed, gives a call on
 * mService to apiDSL through onRequest, and in onResponse copies the response's data into one
 * MutableLiveData. That holder is exposed read-only to observers. scanCodeList delivers its result
 * through a callback instead, and compatibility does both. scanSaveSilently and getReviewCheck
 * publish nothing. No method depends on another having run first, and each holder keeps only the
 * latest value delivered to it.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AiUserBalancesData
import com.lorlavio.classroom.data.AuthenticationRequest
import com.lorlavio.classroom.data.BookLockInfo
import com.lorlavio.classroom.data.BookLockRequest
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BooksRankInfoData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CompatibilityData
import com.lorlavio.classroom.data.DetailData
import com.lorlavio.classroom.data.IsbnBarCodeData
import com.lorlavio.classroom.data.LongUrlRequest
import com.lorlavio.classroom.data.NoticesData
import com.lorlavio.classroom.data.QuestionSubmitInfo
import com.lorlavio.classroom.data.QuestionSubmitRequest
import com.lorlavio.classroom.data.ScanSaveRequest
import com.lorlavio.classroom.data.ShortUrlInfoData
import com.lorlavio.classroom.data.UpgradeData
import com.lorlavio.classroom.data.UpgradeParam
import com.lorlavio.classroom.data.UserDate
import com.lorlavio.classroom.net.RequestViewModel

class SplashViewModel : RequestViewModel() {
    /**
     * Each state pair is a MutableLiveData with internal visibility beside a read-only LiveData
     * view of the same object. Code anywhere in the same module can still write the value, while
     * outside observers can only read it.
     */
    internal val _userDate: MutableLiveData<UserDate> = MutableLiveData()
    val userDate: LiveData<UserDate> = _userDate

    internal val _noticesDate: MutableLiveData<NoticesData> = MutableLiveData()
    val noticesDate: LiveData<NoticesData> = _noticesDate

    internal val _upgradeData: MutableLiveData<UpgradeData> = MutableLiveData()
    val upgradeData: LiveData<UpgradeData> = _upgradeData

    internal val _booksRankData: MutableLiveData<List<BooksRankData>> = MutableLiveData()
    val booksRankData: LiveData<List<BooksRankData>> = _booksRankData

    internal val _shortUrl: MutableLiveData<ShortUrlInfoData> = MutableLiveData()
    val shortUrl: LiveData<ShortUrlInfoData> = _shortUrl

    internal val _compatibilityData: MutableLiveData<CompatibilityData> = MutableLiveData()
    val compatibilityData: LiveData<CompatibilityData> = _compatibilityData

    internal val _rankDetail: MutableLiveData<DetailData> = MutableLiveData()
    val rankDetail: LiveData<DetailData> = _rankDetail

    internal val _contentsDetail: MutableLiveData<DetailData> = MutableLiveData()
    val contentsDetail: LiveData<DetailData> = _contentsDetail

    internal val _aiUserBalances: MutableLiveData<AiUserBalancesData> = MutableLiveData()
    val aiUserBalances: LiveData<AiUserBalancesData> = _aiUserBalances

    internal val _authenticationId: MutableLiveData<Boolean> = MutableLiveData()
    val authenticationId: LiveData<Boolean> = _authenticationId

    internal val _scanSave: MutableLiveData<Boolean> = MutableLiveData()
    val scanSave: LiveData<Boolean> = _scanSave

    internal val _checkQuestionSubmit: MutableLiveData<QuestionSubmitInfo> = MutableLiveData()
    val checkQuestionSubmit: LiveData<QuestionSubmitInfo> = _checkQuestionSubmit

    internal val _buyStatusInfo: MutableLiveData<BuySectionStatusData> = MutableLiveData()
    val buyStatusInfo: LiveData<BuySectionStatusData> = _buyStatusInfo

    internal val _bookLockInfo: MutableLiveData<BookLockInfo> = MutableLiveData()
    val bookLockInfo: LiveData<BookLockInfo> = _bookLockInfo

    internal val _longUrl: MutableLiveData<ShortUrlInfoData> = MutableLiveData()
    val longUrl: LiveData<ShortUrlInfoData> = _longUrl

    /**
     * Results are assigned with value rather than posted, so every onResponse block in this class
     * must run on the main thread. Each call overwrites the previous value, so observers see only
     * the most recent response.
     */
    fun getCurrentUserDate() {
        apiDSL {
            onRequest { mService.getUserDate() }
            onResponse { _userDate.value = it.data }
        }
    }

    fun getValidNotices(channelCode: String, versionCode: String) {
        apiDSL {
            onRequest { mService.getValidNotices(channelCode, versionCode) }
            onResponse { _noticesDate.value = it.data }
        }
    }

    /**
     * The UpgradeParam is built once, before apiDSL, and the request lambda captures it.
     */
    fun checkUpgrade(channelCode: String, currentVersion: String) {
        val param = UpgradeParam(channelCode, currentVersion)
        apiDSL {
            onRequest { mService.checkUpgrade(param) }
            onResponse { _upgradeData.value = it.data }
        }
    }

    fun checkBookList(bookId: Int) {
        val data = BooksRankInfoData(bookId)
        apiDSL {
            onRequest { mService.booksRankList(data) }
            onResponse { _booksRankData.value = it.data }
        }
    }

    /**
     * shortUrlInfo sends the raw string, while longUrlInfo wraps its code in a LongUrlRequest.
     * Both receive ShortUrlInfoData but write to separate holders, so observers of one are not
     * triggered by the other.
     */
    fun shortUrlInfo(shortUrl: String) {
        apiDSL {
            onRequest { mService.shortUrlInfo(shortUrl) }
            onResponse { _shortUrl.value = it.data }
        }
    }

    fun longUrlInfo(shortCode: String) {
        apiDSL {
            onRequest { mService.getPLongUrl(LongUrlRequest(shortCode)) }
            onResponse { _longUrl.value = it.data }
        }
    }

    /**
     * The callback receives a new mutable copy of the list, and it is skipped when the response
     * data is null. Nothing is stored in a LiveData, so only this caller sees the result.
     */
    fun scanCodeList(isbn: String, scanCodeSuccess: (MutableList<IsbnBarCodeData>) -> Unit) {
        apiDSL {
            onRequest { mService.scanCodeList(isbn) }
            onResponse { response -> response.data?.let { data -> scanCodeSuccess(data.toMutableList()) } }
        }
    }

    /**
     * The value is stored before block runs, so block can read compatibilityData.value and find
     * the new result rather than the previous one.
     */
    fun compatibility(internalCode: String, block: () -> Unit) {
        apiDSL{
            onRequest { mService.compatibility(internalCode) }
            onResponse {
                _compatibilityData.value = it.data
                block()
            }
        }
    }

    /**
     * rankDetail and contentsDetail both yield DetailData but keep separate holders, so a screen
     * observing one never receives the other's result.
     */
    fun rankDetail(id: Int) {
        apiDSL {
            onRequest { mService.rankDetail(id) }
            onResponse { _rankDetail.value = it.data }
        }
    }

    fun contentsDetail(id: Int) {
        apiDSL {
            onRequest { mService.contentsDetail(id) }
            onResponse { _contentsDetail.value = it.data }
        }
    }

    fun getAiUserBalances(workflowCode: String) {
        apiDSL {
            onRequest { mService.getAiUserBalances(workflowCode) }
            onResponse { _aiUserBalances.value = it.data }
        }
    }

    /**
     * The name and identity number travel together in a single AuthenticationRequest. The Boolean
     * answer lands in authenticationId.
     */
    fun authenticationId(realName: String, idCard: String) {
        val request = AuthenticationRequest(realName, idCard)
        apiDSL {
            onRequest { mService.authenticationId(request) }
            onResponse { _authenticationId.value = it.data }
        }
    }

    /**
     * The four ids are passed by position and must keep this order; swapping two would send each
     * to the wrong field. scanCodeType is passed by name.
     */
    fun scanSave(
        booksId: Int, rankId: Int, rankClassifyId: Int, inCodesContentsId: Int, scanCodeType : String,
    ) {
        val request = ScanSaveRequest(
            booksId, rankId, rankClassifyId, inCodesContentsId, scanCodeType = scanCodeType
        )
        apiDSL {
            onRequest { mService.scanSave(request) }
            onResponse { _scanSave.value = it.data }
        }
    }

    /**
     * The request is identical to the one scanSave sends, but no holder is updated, so observers
     * of scanSave are not notified.
     */
    fun scanSaveSilently(
        booksId: Int, rankId: Int, rankClassifyId: Int, inCodesContentsId: Int, scanCodeType : String,
    ) {
        val request = ScanSaveRequest(
            booksId, rankId, rankClassifyId, inCodesContentsId, scanCodeType = scanCodeType
        )
        apiDSL {
            onRequest { mService.scanSave(request) }
            // The result is not published to any observer
            onResponse { }
        }
    }

    /**
     * Only businessId varies; the second argument is the constant 4 on every call.
     */
    fun checkQuestionSubmit(businessId: Int) {
        val request = QuestionSubmitRequest(businessId, 4)
        apiDSL {
            onRequest { mService.checkQuestionSubmit(request) }
            onResponse { _checkQuestionSubmit.value = it.data }
        }
    }

    fun buySectionStatus(id: Int) {
        apiDSL {
            onRequest { mService.getBuySectionStatus(id) }
            onResponse { _buyStatusInfo.value = it.data }
        }
    }

    /**
     * inCodesContentsId is wrapped in a BookLockRequest, and the result replaces bookLockInfo.
     */
    fun getBookIsLock(inCodesContentsId : Int) {
        val request = BookLockRequest(inCodesContentsId)
        apiDSL {
            onRequest { mService.getBookIsLock(request) }
            onResponse { _bookLockInfo.value = it.data }
        }
    }

    /**
     * This view model is passed to fetchReviewCheck, and the response block is empty, so this
     * method itself publishes no result.
     */
    fun getReviewCheck() {
        apiDSL {
            onRequest { fetchReviewCheck(this@SplashViewModel) }
            onResponse { }
        }
    }
}
