/*
 * Routes navigation requests to handlers by their action id string. An unknown id or a failing
 * handler is logged instead of being thrown to the caller.
 */
package com.lorlavio.classroom.common.helper

import android.util.Log
import androidx.navigation.NavController

class NavigationHandler(private val navController: NavController) {
    fun handleFlutterNavigation(actionId: String, args: Map<String, Any?>) {
        try {
            // Any unmatched id throws into the catch below, so the caller only sees a log entry.
            when (actionId) {
                "actionLoginFragmentToMainFragment" -> handleLoginToMain(args)
                else -> throw IllegalArgumentException("Invalid action ID")
            }
        } catch (e: Exception) {
            Log.e("Navigation", "Jump failed: ${e.message}")
        }
    }

    private fun handleLoginToMain(args: Map<String, Any?>) {
    }

}
