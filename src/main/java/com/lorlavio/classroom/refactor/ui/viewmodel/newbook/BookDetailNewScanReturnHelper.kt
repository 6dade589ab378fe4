/*
 * Leaves the scan flow once a book is chosen, in one of two ways. It either starts the new detail
 * activity or navigates within the graph to the old detail screen. Both methods return false
 * without acting when the fragment is not added. The new-detail path also stops if the activity is
 * finishing or destroyed, and pops the scan destination before starting the activity.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.BookResourceDetailData

object BookDetailNewScanReturnHelper {
    fun startNewDetailAfterScan(
        fragment: Fragment,
        context: Context,
        bookData: BookResourceDetailData
    ): Boolean {
        if (!fragment.isAdded) {
            return false
        }
        val activity = fragment.activity ?: return false
        if (activity.isFinishing || activity.isDestroyed) {
            return false
        }

        // Errors while popping are swallowed so the activity still starts. If the current
        // destination cannot be popped, the camera destination is tried instead. The camera
        // destination is also used when nothing is current.
        runCatching {
            val navController = fragment.findNavController()
            val currentDestinationId = navController.currentDestination?.id ?: R.id.cameraFragment
            if (!navController.popBackStack(currentDestinationId, true)) {
                navController.popBackStack(R.id.cameraFragment, true)
            }
        }

        context.startActivity(BookDetailNewRouteParams.intent(context, bookData))
        return true
    }

    fun navigateOldDetailAfterScan(
        fragment: Fragment,
        originId: Int,
        action: NavDirections
    ): Boolean {
        if (!fragment.isAdded) {
            return false
        }

        val navController = fragment.findNavController()
        val currentDestination = navController.currentDestination
        // Returns false unless the graph is currently on originId, which includes the case where
        // it has no destination.
        if (currentDestination?.id != originId) {
            return false
        }

        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .setPopUpTo(originId, true)
            .build()

        // A navigation exception yields false instead of crashing.
        return runCatching {
            navController.navigate(action, options)
            true
        }.getOrDefault(false)
    }
}
