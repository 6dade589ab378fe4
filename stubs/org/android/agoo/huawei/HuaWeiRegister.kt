// Stand-in for Umeng's huawei push channel (org.android.agoo.huawei), written for this project: the phone
// maker's push service isn't on this device, so registering does nothing.
package org.android.agoo.huawei

import android.content.Context

object HuaWeiRegister {
    @JvmStatic
    fun register(context: Context) {}
}
