// Stand-in for Umeng's xiaomi push channel (org.android.agoo.xiaomi), written for this project: the
// phone maker's push service isn't on this device, so registering does nothing.
package org.android.agoo.xiaomi

import android.content.Context

object MiPushRegistar {
    @JvmStatic
    fun register(context: Context, appId: String, appKey: String, checkManifest: Boolean) {}
}
