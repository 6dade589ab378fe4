/*
 * Shows one "login invalid" popup on the main thread after a token expires, no matter how many
 * times or from which thread handle is called. handle stores the latest activity and re-posts a
 * single shared runnable with a 200 ms delay, so a burst of calls ends in one showing for the last
 * activity passed. When it runs, the runnable skips if a popup is already showing or the activity
 * is finishing, destroyed or has no decor view. The popup's two buttons each check the navigation
 * host's current fragment first, so they don't navigate to a screen that is already current.
 */
package com.lorlavio.classroom.utils

import android.os.Handler
import android.os.Looper
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.ui.fragment.LoginRegisterFragment
import com.lorlavio.classroom.ui.fragment.MainFragment

object TokenExpirationHandler {

    /**
     * Read through isShow() both in handle and in the runnable, and set only when a popup is
     * built; clearCommonTitlePopup is the only thing that resets it.
     */
    private var expirationPop: CommonTitlePopup? = null
    /**
     * Overwritten on every handle call and read only when the delayed runnable fires, so the most
     * recent caller's activity is the one used.
     */
    private var pendingActivity: FragmentActivity? = null
    /**
     * Bound to the main looper, so the popup is always built on the UI thread, even when handle is
     * called from a background thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private const val DEBOUNCE_DELAY_MS = 200L

    /**
     * One shared instance, because removeCallbacks in handle can cancel an earlier post only when
     * it is given the same Runnable object.
     */
    private val showPopupRunnable = Runnable {
        if (expirationPop?.isShow() == true) {
            return@Runnable
        }
        // If the stored activity is no longer usable, nothing is shown and nothing is retried.
        pendingActivity?.takeIf(::isUsableForPopup)?.let(::showExpirationPopup)
    }

    fun clearCommonTitlePopup() {
        expirationPop = null
    }

    /**
     * Example: calls at 0, 50 and 120 ms each remove the pending post and post again, so the
     * runnable runs once, at about 320 ms, with the third activity.
     */
    fun handle(activity: FragmentActivity) {
        if (expirationPop?.isShow() == true) return

        pendingActivity = activity
        mainHandler.removeCallbacks(showPopupRunnable)
        mainHandler.postDelayed(showPopupRunnable, DEBOUNCE_DELAY_MS)
    }

    private fun showExpirationPopup(activity: FragmentActivity) {
        val message = activity.getString(R.string.offline_tips)
        expirationPop = CommonTitlePopup(
            activity,
            message,
            R.string.login_invalidation,
            R.string.relogin,
            R.string.tv_cancel
        ).apply {
            // Left button: if MainFragment is already current, it switches to its home tab and
            // asks for insets again instead of navigating; otherwise goToMainFragment is called.
            leftListener = {
                if (!isCurrentFragment(activity, MainFragment::class.java) { fragment ->
                        (fragment as? MainFragment)?.switchToHomeFragment()
                        requestWindowInsetsRefresh(activity)
                    }
                ) {
                    goToMainFragment()
                }
            }
            // Right button does nothing when the login/register screen is already current.
            rightListener = {
                if (!isCurrentFragment(activity, LoginRegisterFragment::class.java)) {
                    goToLoginRegister()
                }
            }
            showT(false, false, false, false, false, true, true)
        }
    }

    private fun isUsableForPopup(activity: FragmentActivity): Boolean =
        !activity.isFinishing &&
            !activity.isDestroyed &&
            activity.window?.decorView != null

    /**
     * Looks for a NavHostFragment under each of the two container ids in turn and takes the first
     * one that has a primary navigation fragment. It returns true and runs success only when that
     * fragment is an instance of targetClass, and false when no host is found or the fragment is
     * of another type.
     */
    private fun isCurrentFragment(
        activity: FragmentActivity,
        targetClass: Class<out Fragment>,
        success: (Fragment) -> Unit = {}
    ): Boolean {
        val currentFragment = listOf(R.id.nav_host_fragment, R.id.fragment)
            .asSequence()
            .mapNotNull { navHostId ->
                (activity.supportFragmentManager.findFragmentById(navHostId) as? NavHostFragment)
                    ?.childFragmentManager
                    ?.primaryNavigationFragment
            }
            .firstOrNull()

        if (currentFragment == null || !targetClass.isInstance(currentFragment)) {
            return false
        }

        success(currentFragment)
        return true
    }

    /**
     * Posted to the decor view so the inset requests run after the current work on the UI thread,
     * such as the tab switch. The fragment view is found by scanning all top-level fragments for a
     * NavHostFragment, not through the two ids that isCurrentFragment uses.
     */
    private fun requestWindowInsetsRefresh(activity: FragmentActivity) {
        activity.window?.decorView?.post {
            ViewCompat.requestApplyInsets(activity.window.decorView)
            val fragmentView = activity.supportFragmentManager.fragments
                .firstNotNullOfOrNull { fragment ->
                    (fragment as? NavHostFragment)?.childFragmentManager?.primaryNavigationFragment?.view
                }
            if (fragmentView != null) {
                ViewCompat.requestApplyInsets(fragmentView)
            }
        }
    }
}
