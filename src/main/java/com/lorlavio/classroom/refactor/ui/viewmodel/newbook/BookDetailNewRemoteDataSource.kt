/*
 * Wraps Api calls for the book detail screen in suspend functions that each make one request and
 * return only the response's data field. List results fall back to an empty list when data is
 * null, while single-object and string results stay nullable. The only state is the injected api,
 * which defaults to RetrofitHelper.getInstance(). The point-reading methods take a business type
 * string that picks the endpoint URL through RetrofitHelper.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BookResourceRequest
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankClassifyLandingPageData
import com.lorlavio.classroom.data.BooksRankClassifyRequest
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BooksRankInfoData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.PointReadLastStudyParam
import com.lorlavio.classroom.data.PointReadMuListParam
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.data.RankClassifyPointReadingTypeRequest
import com.lorlavio.classroom.data.isVisibleOnApp
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.request.AlbumInfoRequest

/**
 * New book detail remote data source.
 */
class BookDetailNewRemoteDataSource(
    private val api: Api = RetrofitHelper.getInstance(),
) {

    /**
     * Returns true only when the response code is the string "200" and data is exactly true, so a
     * null data or any other code gives false.
     */
    suspend fun grayCheck(featureCode: String): Boolean {
        val response = api.grayCheck(featureCode)
        return response.code == "200" && response.data == true
    }

    suspend fun loadBookRanks(bookId: Int): List<BooksRankData> {
        val response = api.getBooksRankList(BooksRankInfoData(bookId))
        return response.data ?: emptyList()
    }

    suspend fun loadBuyStatus(bookId: Int): BuySectionStatusData? {
        val response = api.getBuySectionStatus(bookId)
        return response.data
    }

    suspend fun loadClassifies(rankId: Int): List<BooksRankClassifyInfo> {
        val response = api.getClassifyType(BooksRankClassifyRequest(rankId))
        // Null data becomes an empty list before filtering, and items failing isVisibleOnApp are
        // dropped, so the result is never null but may be empty.
        return (response.data ?: emptyList()).filter { it.isVisibleOnApp() }
    }

    suspend fun loadResourceTree(rankClassifyId: Int): List<BookResourceInfo> {
        val response = api.getBookResourceData(
            BookResourceRequest(rankClassifyId = rankClassifyId)
        )
        return response.data ?: emptyList()
    }

    /**
     * The materialType argument is sent as appMaterialType; a response without data returns null
     * rather than an empty album.
     */
    suspend fun loadAlbum(businessId: Int, businessType: Int, materialType: Int): AudioAlbumInfo? {
        val response = api.getAlbumData(
            AlbumInfoRequest(
                businessId = businessId,
                businessType = businessType,
                appMaterialType = materialType,
            )
        )
        return response.data
    }

    suspend fun loadPointReadingBusinessType(classifyId: Int): String? {
        return api.getRankClassifyPointReadingType(
            RankClassifyPointReadingTypeRequest(id = classifyId)
        ).data
    }

    /**
     * The same businessType string both selects the menu URL and is sent in the request body
     * alongside the classify id as businessId.
     */
    suspend fun loadPointReadingMenu(classifyId: Int, businessType: String): PointReadingMenu? {
        return api.getMenuList(
            url = RetrofitHelper.pointReadingMenuListUrl(businessType),
            request = PointReadMuListParam(
                businessId = classifyId,
                businessType = businessType,
            )
        ).data
    }

    suspend fun loadPointReadingLastStudy(
        pointReadingBookId: Int,
        businessType: String,
        setId: Int? = null,
    ): LastStudyLogData? {
        // Only the exact string "BOOK_RANK_CLASSIFY_V2" uses the request-body call that carries
        // setId; any other type goes to the V1 call with just the book id, so setId is dropped
        // there.
        return if (businessType == "BOOK_RANK_CLASSIFY_V2") {
            api.getPointReadingLastStudyLog(
                url = RetrofitHelper.pointReadingLastStudyUrl(businessType),
                request = PointReadLastStudyParam(
                    pointReadingBookId = pointReadingBookId,
                    setId = setId,
                )
            ).data
        } else {
            api.getPointReadingLastStudyLogV1(
                url = RetrofitHelper.pointReadingLastStudyUrl(businessType),
                pointReadingBookId = pointReadingBookId,
            ).data
        }
    }

    /**
     * Returns the response's data as is, so a missing type comes back as null.
     */
    suspend fun loadPointReadingType(nodeId: Int): String? {
        return api.getPointReadingType(nodeId).data
    }

    suspend fun loadLandingPage(rankClassifyId: Int): BooksRankClassifyLandingPageData? {
        return api.getLandingPage(rankClassifyId).data
    }
}
