// Stand-in for Umeng's oppo push channel (org.android.agoo.oppo), written for this project: the phone
// maker's push service isn't on this device, so registering does nothing.
package org.android.agoo.oppo

import android.content.Context

object OppoRegister {
    @JvmStatic
    fun register(context: Context, appKey: String, appSecret: String) {}
}
