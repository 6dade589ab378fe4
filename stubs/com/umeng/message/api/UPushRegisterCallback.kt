// Stand-in for Umeng push's UPushRegisterCallback (com.umeng.message.api), written for this project.
package com.umeng.message.api

interface UPushRegisterCallback {
    fun onSuccess(deviceToken: String?)
    fun onFailure(errCode: String?, errDesc: String?)
}
