package com.lorlavio.classroom.utils

import com.lorlavio.classroom.net.RequestViewModel

/**
 * App-wide request holder for callers that have no view model of their own (popups, services):
 * the same mService and apiDSL, run in a scope that lives as long as the process.
 */
object AuthManager : RequestViewModel()
