// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo), written for this project: the phone
// maker's push service isn't on this device, so registering does nothing.
package org.android.agoo.vivo

import android.content.Context

object VivoRegister {
    @JvmStatic
    fun register(context: Context) {}
}
