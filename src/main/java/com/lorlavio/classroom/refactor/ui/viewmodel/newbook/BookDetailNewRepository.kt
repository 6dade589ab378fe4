/*
 * Wraps one remote data source for the new book detail screen and exposes suspend loaders for
 * ranks, buy status, classifies, resource trees, audio albums, point-reading data and landing
 * pages. Most calls pass straight through, so any exception from the data source reaches the
 * caller. Only the two point-reading type lookups catch failures: one substitutes a fallback and
 * the other yields null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankClassifyLandingPageData
import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.PointReadingMenu

class BookDetailNewRepository {

    /**
     * Each repository instance builds and keeps its own remote data source.
     */
    private val remoteDataSource = BookDetailNewRemoteDataSource()

    suspend fun loadBookRanks(bookId: Int): List<BooksRankData> = remoteDataSource.loadBookRanks(bookId)

    suspend fun loadBuyStatus(bookId: Int): BuySectionStatusData? = remoteDataSource.loadBuyStatus(bookId)

    suspend fun loadClassifies(rankId: Int): List<BooksRankClassifyInfo> = remoteDataSource.loadClassifies(rankId)

    suspend fun loadResourceTree(rankClassifyId: Int): List<BookResourceInfo> =
        remoteDataSource.loadResourceTree(rankClassifyId)

    suspend fun loadAlbum(businessId: Int, businessType: Int, materialType: Int): AudioAlbumInfo? =
        remoteDataSource.loadAlbum(businessId, businessType, materialType)

    // Falls back to the given type when the request fails or returns a blank value
    suspend fun loadPointReadingBusinessType(classifyId: Int, fallbackBusinessType: String): String {
        // A result that is only whitespace counts as a failure, so a blank answer with fallback
        // "X" still returns "X".
        return runCatching { remoteDataSource.loadPointReadingBusinessType(classifyId) }
            .getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?: fallbackBusinessType
    }

    suspend fun loadPointReadingMenu(classifyId: Int, businessType: String): PointReadingMenu? =
        remoteDataSource.loadPointReadingMenu(classifyId, businessType)

    /**
     * setId defaults to null and is passed to the data source unchanged.
     */
    suspend fun loadPointReadingLastStudy(
        pointReadingBookId: Int,
        businessType: String,
        setId: Int? = null
    ): LastStudyLogData? =
        remoteDataSource.loadPointReadingLastStudy(pointReadingBookId, businessType, setId)

    suspend fun loadPointReadingType(nodeId: Int): String? {
        // Any thrown exception becomes null here instead of propagating to the caller.
        return runCatching { remoteDataSource.loadPointReadingType(nodeId) }.getOrNull()
    }

    suspend fun loadLandingPage(rankClassifyId: Int): BooksRankClassifyLandingPageData? =
        remoteDataSource.loadLandingPage(rankClassifyId)

    companion object {
        const val BOOK_RANK_CLASSIFY_V2 = "BOOK_RANK_CLASSIFY_V2"
    }
}
