/*
 * Shared payment callback that ignores the PayData it receives.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.PayData

internal val NoOp: (PayData) -> Unit = {}
