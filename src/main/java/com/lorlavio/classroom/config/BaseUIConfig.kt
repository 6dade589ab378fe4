/*
 * Base type holding a nullable context and auth helper, which subclasses style through
 * configAuthPage.
 */
package com.lorlavio.classroom.config

import android.content.Context
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

abstract class BaseUIConfig(protected val activity: Context?,
                            protected val authHelper: PhoneNumberAuthHelper?) {

    abstract fun configAuthPage()
}
