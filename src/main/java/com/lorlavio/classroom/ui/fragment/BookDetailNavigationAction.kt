/*
 * Sends the resource exception screen on to a book detail screen, picking the route from the
 * data's route mode. Data not marked NEW is copied as OLD and goes through the scan helper's
 * old-detail path, with a direct navigate and then a back-stack pop as fallbacks. NEW data first
 * tries the helper's new-detail start, and only goes to the old detail destination when that
 * reports false.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewScanReturnHelper

class BookDetailNavigationAction(private val fragment: ResourceExceptionFragment) : (BookResourceDetailData) -> Unit {
    override fun invoke(data: BookResourceDetailData): Unit {
        // Every mode other than NEW is treated as old and forced to OLD before the directions are
        // built.
        if (data.detailRouteMode != BookDetailNewRouteMode.NEW) {
            data.copy(detailRouteMode = BookDetailNewRouteMode.OLD).let { oldData ->
                val directions = ResourceExceptionFragmentDirections
                    .actionResourceExceptionFragmentToBookResourceDetailFragment(oldData)
                // A false result means the helper did not navigate, so the direct route is tried
                // next.
                if (!BookDetailNewScanReturnHelper.navigateOldDetailAfterScan(
                        fragment,
                        R.id.resourceExceptionFragment,
                        directions
                    )
                ) {
                    // Fall back to leaving this screen if the navigation fails
                    runCatching { fragment.findNavController().navigate(directions) }
                        .onFailure { fragment.findNavController().popBackStack() }
                }
            }
            // The return keeps old-mode data from also reaching the new-detail path below.
            return
        }
        val startNewDetailAfterScan = BookDetailNewScanReturnHelper.startNewDetailAfterScan(
            fragment,
            fragment.requireContext(),
            data
        )
        if (!startNewDetailAfterScan) {
            fragment.findNavController().navigate(
                ResourceExceptionFragmentDirections
                    .actionResourceExceptionFragmentToBookResourceDetailFragment(data)
            )
        }
    }
}
