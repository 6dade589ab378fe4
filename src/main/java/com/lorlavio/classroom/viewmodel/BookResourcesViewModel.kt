/*
 * Loads and changes the book, shelf, album, study and payment data of the classroom screens
 * through the request helper inherited from RequestViewModel. Each public method packs its
 * arguments into a request object and hands a call on mService to apiDSL. In onResponse it writes
 * the response's data field into one MutableLiveData, which screens read through the matching
 * read-only LiveData. A few methods also pass non-null data to a callback. The only state that
 * changes what a call does is lastResourceRequest, which makes getBookResourceData skip a repeated
 * id until it is forced or reset.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.AddBookRequest
import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.AlbumElementBuyTypeInfo
import com.lorlavio.classroom.data.AlbumInfoRequest
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BookDetailInfo
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BookResourceRequest
import com.lorlavio.classroom.data.BookResourceTopInfo
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankClassifyRequest
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BooksRankInfoData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CommonRequest
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.DetailData
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.HaveAlbumElementsInfo
import com.lorlavio.classroom.data.MyShelfBookInfo
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.PayRequestData
import com.lorlavio.classroom.data.QuestionSubmitInfo
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.data.ResourceListRequest
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.data.SaveBooksStudyRequest
import com.lorlavio.classroom.data.ScanSaveRequest
import com.lorlavio.classroom.net.RequestViewModel

/**
 * Every exposed stream is a pair: an underscored MutableLiveData and a public LiveData view of the
 * same object. The MutableLiveData is internal, so code in the same module can write it too. The
 * handlers set value rather than calling postValue, so apiDSL's onResponse must run on the main
 * thread.
 */
class BookResourcesViewModel : RequestViewModel() {
    internal val _albumInfo = MutableLiveData<AudioAlbumInfo>()
    val albumInfo: LiveData<AudioAlbumInfo> = _albumInfo

    internal val _myShelfInfo = MutableLiveData<List<MyShelfBookInfo>>()
    val myShelfInfo: LiveData<List<MyShelfBookInfo>> = _myShelfInfo

    internal val _deleteMyShelfInfo = MutableLiveData<Boolean>()
    val deleteMyShelfInfo: LiveData<Boolean> = _deleteMyShelfInfo

    internal val _addBookInfo = MutableLiveData<Boolean>()
    val addBookInfo: LiveData<Boolean> = _addBookInfo

    internal val _bookResourceInfo = MutableLiveData<List<BookResourceInfo>>()
    val bookResourceInfo: LiveData<List<BookResourceInfo>> = _bookResourceInfo

    internal val _booksRankData = MutableLiveData<List<BooksRankData>>()
    val booksRankData: LiveData<List<BooksRankData>> = _booksRankData

    private val _checkQuestionSubmit = MutableLiveData<QuestionSubmitInfo>()
    val checkQuestionSubmit: LiveData<QuestionSubmitInfo> = _checkQuestionSubmit

    internal val _bookResourceTopInfo = MutableLiveData<List<BookResourceTopInfo>>()
    val bookResourceTopInfo: LiveData<List<BookResourceTopInfo>> = _bookResourceTopInfo

    internal val _bookResourceListInfo = MutableLiveData<List<AudioAlbum>>()
    val bookResourceListInfo: LiveData<List<AudioAlbum>> = _bookResourceListInfo

    internal val _studyDurationInfo = MutableLiveData<Boolean>()
    val studyDurationInfo: LiveData<Boolean> = _studyDurationInfo

    internal val _shareLinkInfo = MutableLiveData<DetailData>()
    val shareLinkInfo: LiveData<DetailData> = _shareLinkInfo

    internal val _saveStudy = MutableLiveData<Boolean>()
    val saveStudy: LiveData<Boolean> = _saveStudy

    internal val _scanSave = MutableLiveData<Boolean>()
    val scanSave: LiveData<Boolean> = _scanSave

    internal val _booksRankClassifyInfo = MutableLiveData<List<BooksRankClassifyInfo>>()
    val booksRankClassifyInfo: LiveData<List<BooksRankClassifyInfo>> = _booksRankClassifyInfo

    internal val _buyStatusInfo = MutableLiveData<BuySectionStatusData>()
    val buyStatusInfo: LiveData<BuySectionStatusData> = _buyStatusInfo

    internal val _receiveBook = MutableLiveData<Boolean>()
    val receiveBook: LiveData<Boolean> = _receiveBook

    internal val _payOrderStatus = MutableLiveData<PayOrderStatusInfoData>()
    val payOrderStatus: LiveData<PayOrderStatusInfoData> = _payOrderStatus

    internal val _payInfo = MutableLiveData<PayInfo>()
    val payInfo: LiveData<PayInfo> = _payInfo

    internal val _salesConfig = MutableLiveData<SalesConfigInfo>()
    val salesConfig: LiveData<SalesConfigInfo> = _salesConfig

    internal val _hasBook = MutableLiveData<Boolean>()
    val hasBook: LiveData<Boolean> = _hasBook

    internal val _bookDetailInfo = MutableLiveData<BookDetailInfo>()
    val bookDetailInfo: LiveData<BookDetailInfo> = _bookDetailInfo
    internal val _haveAlbumElements = MutableLiveData<HaveAlbumElementsInfo>()
    val haveAlbumElements: LiveData<HaveAlbumElementsInfo> = _haveAlbumElements
    internal val _albumElementBuyType = MutableLiveData<AlbumElementBuyTypeInfo>()
    val albumElementBuyType: LiveData<AlbumElementBuyTypeInfo> = _albumElementBuyType
    internal val _albumElementFreeReceive = MutableLiveData<Boolean>()
    val albumElementFreeReceive: LiveData<Boolean> = _albumElementFreeReceive

    fun getAlbumData(
        businessId: Int,
        businessType: Int,
        appMaterialType: Int
    ) {
        // All three arguments are Int and passed by position, so their order must match
        // AlbumInfoRequest's constructor, and a mismatch would still compile.
        val data = AlbumInfoRequest(
            businessId,
            businessType,
            appMaterialType
        )
        apiDSL<CommonResponse<AudioAlbumInfo>> {
            onRequest { mService.getAlbumData(data) }
            // it.data is written as it is, so a response without data sets albumInfo to null and
            // observers receive null instead of the previous album.
            onResponse { _albumInfo.value = it.data }
        }
    }


    fun getMyShelfBookData(block: (List<MyShelfBookInfo>) -> Unit) {
        val data = EmptyRequest()
        apiDSL<CommonResponse<List<MyShelfBookInfo>>> {
            onRequest { mService.getMyShelfBook(data) }
            onResponse {
                // The LiveData is updated first, even with null data, while block runs only when
                // data is non-null, so a caller waiting on block gets no call for an empty
                // response.
                _myShelfInfo.value = it.data
                it.data?.let { list -> block(list) }
            }
        }
    }


    /**
     * Only the Boolean result is published, not the id, so the results of overlapping deletions
     * can be told apart only by the order they arrive in.
     */
    fun deleteMyShelfBookData(id: Int) {
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.deleteMyShelfBook(id) }
            onResponse { _deleteMyShelfInfo.value = it.data }
        }
    }

    fun addBookData(ids: List<Int>) {
        // toMutableList builds a new list, so changes the caller makes to ids after this call do
        // not reach the request.
        val data = AddBookRequest(ids.toMutableList())
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.addBook(data) }
            onResponse { _addBookInfo.value = it.data }
        }
    }

    /**
     * Id last passed to getBookResourceData. It is null before the first call and after a reset,
     * and no Int equals null, so the next call always goes through.
     */
    private var lastResourceRequest: Int? = null

    /** The cached last-study progress (JSON) of each content kind; a tab switch clears its own. */
    var tabLastStudyJson = ""
    var audioLastStudyJson = ""
    var lessonLastStudyJson = ""
    var sectionLastStudyJson = ""

    /** Forgets the latest resource request, so the next load fetches fresh progress. */
    fun resetIntelligentService() {
        // Only the dedupe key is cleared, and the last-study JSON strings keep their values.
        lastResourceRequest = null
    }

    // 当rank 类型不一致  才会请求接口
    fun getBookResourceData(rankClassifyId: Int, forceRefresh: Boolean = false) {
        // Example: calls with 5, 5, 7, 7 send requests only for the first 5 and the first 7, and
        // with forceRefresh = true the second 5 is sent as well.
        if (!forceRefresh && rankClassifyId == lastResourceRequest) return
        // The id is stored before the request runs rather than on success. If that request brings
        // no result, a plain repeat with the same id is still skipped, and only forceRefresh or
        // resetIntelligentService lets it through.
        lastResourceRequest = rankClassifyId
        val data = BookResourceRequest(rankClassifyId)
        apiDSL<CommonResponse<List<BookResourceInfo>>> {
            onRequest { mService.getBookResourceData(data) }
            // A skipped call leaves the previous list in bookResourceInfo untouched, so observers
            // keep what they had.
            onResponse { _bookResourceInfo.value = it.data }
        }
    }

    fun getBookList(bookId: Int) {
        val data = BooksRankInfoData(bookId)
        apiDSL<CommonResponse<List<BooksRankData>>> {
            onRequest { mService.booksRankList(data) }
            onResponse { _booksRankData.value = it.data }
        }
    }

    internal val _booksTempRankData = MutableLiveData<List<BooksRankData>>()
    val booksTempRankData: LiveData<List<BooksRankData>> = _booksTempRankData

    /**
     * Same endpoint and request as getBookList, but the result goes to _booksTempRankData, so an
     * update does not notify observers of booksRankData.
     */
    fun updateBookList(bookId: Int) {
        val data = BooksRankInfoData(bookId)
        apiDSL<CommonResponse<List<BooksRankData>>> {
            onRequest { mService.booksRankList(data) }
            onResponse { _booksTempRankData.value = it.data }
        }
    }

    fun getResourceTopData(id: Int) {
        val data = CommonRequest(id)
        apiDSL<CommonResponse<List<BookResourceTopInfo>>> {
            onRequest { mService.getResourceTopData(data) }
            onResponse { _bookResourceTopInfo.value = it.data }
        }
    }

    fun getResourceListData(id: Int, appMaterialType: Int) {
        // Only id and appMaterialType vary, and the other three fields are the same for every
        // call.
        val data = ResourceListRequest(
            0,
            id,
            3,
            "",
            appMaterialType
        )
        apiDSL<CommonResponse<List<AudioAlbum>>> {
            onRequest { mService.getResourceListData(data) }
            onResponse { _bookResourceListInfo.value = it.data }
        }
    }

    /**
     * The caller's own list object is sent and later cleared in onResponse. clear() removes every
     * element present at that moment, including any appended while the request was in flight.
     * Nothing is cleared when onResponse does not run.
     */
    fun reportStudyDuration(list: MutableList<ReportStudyRequest>) {
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.reportStudyDuration(list) }
            onResponse {
                // reported entries are not sent again
                list.clear()
                _studyDurationInfo.value = it.data
            }
        }
    }

    fun shareLinkInfo(id: Int) {
        apiDSL<CommonResponse<DetailData>> {
            onRequest { mService.contentsDetail(id) }
            onResponse { _shareLinkInfo.value = it.data }
        }
    }

    fun saveStudy(id: Int) {
        val data = SaveBooksStudyRequest(id)
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.saveStudy(data) }
            onResponse { _saveStudy.value = it.data }
        }
    }

    fun scanSave(
        booksId: Int,
        rankId: Int,
        rankClassifyId: Int,
        inCodesContentsId: Int,
        scanCodeType: String
    ) {
        // The four ids are all Int and positional, and only scanCodeType is named, so a change to
        // the order of ScanSaveRequest's leading parameters would swap ids without a compile
        // error.
        val data = ScanSaveRequest(
            booksId,
            rankId,
            rankClassifyId,
            inCodesContentsId,
            scanCodeType = scanCodeType
        )
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.scanSave(data) }
            onResponse { _scanSave.value = it.data }
        }
    }

    fun getClassifyType(rankId: Int) {
        val data = BooksRankClassifyRequest(rankId)
        apiDSL<CommonResponse<List<BooksRankClassifyInfo>>> {
            onRequest { mService.getClassifyType(data) }
            onResponse { _booksRankClassifyInfo.value = it.data }
        }
    }

    fun buySectionStatus(id: Int) {
        apiDSL<CommonResponse<BuySectionStatusData>> {
            onRequest { mService.getBuySectionStatus(id) }
            onResponse { _buyStatusInfo.value = it.data }
        }
    }

    fun receiveBooks(id: Int) {
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.receiveBooks(id) }
            onResponse { _receiveBook.value = it.data }
        }
    }

    fun getPayOrderStatus(orderId: Int, block: ((PayOrderStatusInfoData) -> Unit)? = null) {
        val data = AfterSaleData(orderId)
        apiDSL<CommonResponse<PayOrderStatusInfoData>> {
            onRequest { mService.getPayOrderStatus(data) }
            // block is optional, so with a null block or null data only the LiveData changes.
            onResponse {
                _payOrderStatus.value = it.data
                it.data?.let { status -> block?.invoke(status) }
            }
        }
    }

    fun getPayInfo(
        orderType: String,
        payMethod: String,
        totalAmount: Double,
        goodsOrders: MutableList<GoodsOrder>,
        payList: MutableList<PayDetail>,
        block: ((PayInfo) -> Unit)? = null
    ) {
        // The two lists are passed as they are, not copied here.
        val data = PayRequestData(
            orderType = orderType,
            payMethod = payMethod,
            totalAmount = totalAmount,
            orderDetailSaveBOList = goodsOrders,
            orderPayDetailBOList = payList
        )
        apiDSL<CommonResponse<PayInfo>> {
            onRequest { mService.pay(data) }
            // Observers of payInfo and block receive the same PayInfo object, but on null data
            // only the LiveData, set to null, is updated.
            onResponse {
                _payInfo.value = it.data
                it.data?.let { info -> block?.invoke(info) }
            }
        }
    }

    fun getSalesConfig(id: Int) {
        apiDSL<CommonResponse<SalesConfigInfo>> {
            onRequest { mService.getSalesConfig(id) }
            onResponse { _salesConfig.value = it.data }
        }
    }

    /**
     * When the response has no data, hasBook becomes null, which observers must treat apart from
     * false.
     */
    fun hasBook(id: Int) {
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.hasBook(id) }
            onResponse { _hasBook.value = it.data }
        }

    }

    fun bookDetail(id: Int) {
        apiDSL<CommonResponse<BookDetailInfo>> {
            onRequest { mService.bookDetail(id) }
            onResponse { _bookDetailInfo.value = it.data }
        }
    }

    /**
     * This and albumElementBuyType take the same element id but report to separate streams, so a
     * screen can issue both and handle each result whenever it arrives.
     */
    fun haveAlbumElements(albumElementsId: Int) {
        apiDSL<CommonResponse<HaveAlbumElementsInfo>> {
            onRequest { mService.haveAlbumElements(albumElementsId) }
            onResponse { _haveAlbumElements.value = it.data }
        }
    }

    fun albumElementBuyType(albumElementsId: Int) {
        apiDSL<CommonResponse<AlbumElementBuyTypeInfo>> {
            onRequest { mService.albumElementBuyType(albumElementsId) }
            onResponse { _albumElementBuyType.value = it.data }
        }
    }

    fun albumElementFreeReceive(id: Int) {
        // Unlike the two element checks above, which pass the raw Int, this call wraps the id in
        // CommonRequest.
        val data = CommonRequest(id)
        apiDSL<CommonResponse<Boolean>> {
            onRequest { mService.albumElementFreeReceive(data) }
            onResponse { _albumElementFreeReceive.value = it.data }
        }
    }
}
