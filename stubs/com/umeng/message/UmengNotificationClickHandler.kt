// Stand-in for Umeng push's UmengNotificationClickHandler (com.umeng.message), written for this
// project: what a tap on a push notification does; each action does nothing unless overridden.
package com.umeng.message

import android.content.Context
import com.umeng.message.entity.UMessage

open class UmengNotificationClickHandler {
    open fun launchApp(context: Context?, msg: UMessage?) {}
    open fun openActivity(context: Context?, msg: UMessage?) {}
    open fun dealWithCustomAction(context: Context?, msg: UMessage?) {}
    open fun dismissNotification(context: Context?, msg: UMessage?) {}
}
