/*
 * Requests the book rank list for the given BooksRankInfoData via mService and returns the
 * response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BooksRankInfoData
import com.lorlavio.classroom.data.CommonResponse

suspend fun SplashViewModel.checkBookListCall(booksRankData: BooksRankInfoData): CommonResponse<List<BooksRankData>> = mService.booksRankList(booksRankData)
