/*
 * Navigates from a fragment with slide animations, but only while the nav controller still sits on
 * the expected source destination.
 */
package com.lorlavio.classroom.utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.lorlavio.classroom.R

/**
 * 跳转工具类
 */
object JumpUtils {
    /**
     * 带参数跳转
     */
    fun jump(
        fragment: Fragment,
        id: Int,
        action: NavDirections,
        isFinish: Boolean = false,
    ) {
        val navController = NavHostFragment.findNavController(
            fragment
        )

        // A second call made after navigation has already left id sees a different destination and
        // does nothing.
        if (navController.currentDestination?.id != id) return

        // setPopUpTo with isFinish true also removes id from the back stack, so Back skips the
        // source screen; with false the source screen is kept.
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left)
            .setPopExitAnim(R.anim.slide_out_right)
            .setPopUpTo(id, isFinish)
            .build()
        navController.navigate(action, navOptions)
    }


}
