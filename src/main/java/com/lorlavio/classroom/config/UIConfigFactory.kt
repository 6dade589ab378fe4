/*
 * Maps each OneKeyUiConfig value to its styling class. Because the when is exhaustive, adding an
 * enum value fails to compile until a branch for it is added here.
 */
package com.lorlavio.classroom.config

import android.content.Context
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

object UIConfigFactory {

    fun create(type: OneKeyUiConfig,
               activity: Context?,
               authHelper: PhoneNumberAuthHelper?): BaseUIConfig =
            when (type) {
                OneKeyUiConfig.FULL_SCREEN -> FullScreenConfig(activity, authHelper)
                OneKeyUiConfig.RICH_TEXT -> WebViewConfig(activity, authHelper)
            }
}
