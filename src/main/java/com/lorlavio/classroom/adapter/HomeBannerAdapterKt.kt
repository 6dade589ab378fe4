/*
 * Unwraps a context through its ContextWrapper base contexts until an Activity is found, or
 * returns null when the chain ends without one.
 */
@file:JvmName("HomeBannerAdapterKt")

package com.lorlavio.classroom.adapter

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

internal fun Context.findActivity(): Activity? {
    var context = this
    while (context !is Activity) {
        if (context is ContextWrapper) {
            context = context.baseContext
        } else {
            return null
        }
    }
    return context
}
