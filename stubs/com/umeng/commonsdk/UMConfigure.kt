// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure), written for this project: the
// served SDK's bytecode fails the JVM verifier and its service can't be reached here. init records
// that the SDK was set up, which is all the app reads back.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    private var initialized = false

    @JvmStatic
    fun submitPolicyGrantResult(context: Context, granted: Boolean) {}

    @JvmStatic
    fun init(context: Context, appKey: String?, channel: String?, deviceType: Int, pushSecret: String?) {
        initialized = true
    }

    @JvmStatic
    fun getInitStatus(): Boolean = initialized
}
