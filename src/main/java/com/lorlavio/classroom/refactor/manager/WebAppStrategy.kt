/*
 * Contract for opening one web app type; the extra parameters default to null.
 */
package com.lorlavio.classroom.refactor.manager

import android.content.Context

interface WebAppStrategy {
    val appType: WebAppType
    fun open(context: Context, businessType: Int, businessId: Int, additionalParameters: Map<String, Any?>? = null)
}
