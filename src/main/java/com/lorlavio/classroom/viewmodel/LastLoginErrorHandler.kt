/*
 * On a failed last-login request, clears the last login type and returns false.
 */
package com.lorlavio.classroom.viewmodel

internal class LastLoginErrorHandler(
    private val viewModel: LoginViewModel
) : (Exception) -> Boolean {
    override fun invoke(exception: Exception): Boolean {
        viewModel._lastLoginType.value = null
        return false
    }
}
