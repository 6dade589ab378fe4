// Stand-in for Umeng's honor push channel (org.android.agoo.honor), written for this project: the phone
// maker's push service isn't on this device, so registering does nothing.
package org.android.agoo.honor

import android.content.Context

object HonorRegister {
    @JvmStatic
    fun register(context: Context) {}
}
