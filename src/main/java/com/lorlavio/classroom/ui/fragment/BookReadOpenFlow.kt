/*
 * Decides how a book's point reading is opened from the detail fragment. When the remote routing
 * switch is on, it asks the service for the point-reading type of the resource id; the V2 type
 * hands off to the web app reader. Every other case navigates to the click-read screen through the
 * navigation graph.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.NavController

import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.OpenReadSource
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.refactor.manager.WebAppManager

internal suspend fun BookResourceDetailFragment.openBookReadFlow(
    id: Int,
    bookId: Int,
    rankClassifyId: Int,
    navController: NavController
) {
    // With routing disabled the type stays null, so the flow always falls through to in-app
    // navigation.
    val pointReadingType = if (!ConfigHelper.pointReadingTypeRoutingEnabled) {
        null
    } else {
        try {
            // A failed response and a thrown exception both yield null, so service errors fall
            // back to the click-read screen instead of stopping the flow.
            viewModel.mService.getPointReadingType(id).takeIf { it.isSuccess }?.data
        } catch (e: Exception) {
            null
        }
    }

    if (pointReadingType == "BOOK_IN_CODES_V2") {
        WebAppManager.openReadPointV2(
            requireContext(),
            id,
            pointReadingType,
            id,
            bookId = bookId,
            rankClassifyId = rankClassifyId
        )
        return
    }

    // navigate throws when the current destination lacks this action. Checking for the detail
    // screen skips navigation once the user has already left it, for example after a second tap.
    if (navController.currentDestination?.id == R.id.bookResourceDetailFragment) {
        navController.navigate(
            BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToClickReadFragment(
                ReadAloudOpenParameters(
                    booksId = bookId,
                    businessId = id,
                    businessType = ReadAloudOpenBusinessType.BOOK_IN_CODES,
                    chapterId = null,
                    rankClassifyId = rankClassifyId,
                    openReadSource = OpenReadSource.BOOK_RESOURCE_DETAIL
                ),
                "",
                bookResourceDetailFragmentArgs.bookResourceDetailData
            )
        )
    }
}
