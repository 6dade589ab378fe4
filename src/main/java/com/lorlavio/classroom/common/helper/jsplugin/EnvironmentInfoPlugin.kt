/*
 * Answers the bridge method "getEnvironmentInfo" by collecting the system language, the day/night
 * theme, device details and network state into an EnvironmentInfo, then returning it as JSON
 * through the callback. The host binds a Context first, and the plugin keeps it only as a weak
 * reference. The language and theme helpers read from that Context and return an empty string once
 * it is cleared or collected. Any other method name throws a BridgeException with code 404.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.content.res.Configuration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse
import com.lorlavio.classroom.data.DeviceInfo
import com.lorlavio.classroom.data.EnvironmentInfo
import com.lorlavio.classroom.data.NetworkInfo
import com.lorlavio.classroom.data.UserPreferences
import java.lang.ref.WeakReference
import org.json.JSONObject

class EnvironmentInfoPlugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "getEnvironmentInfo"

    /**
     * Must be assigned by bindContext before invoke or unbindContext runs, because reading a
     * lateinit property before assignment throws.
     */
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        contextRef.clear()
    }

    @Throws(BridgeException::class)
    override fun invoke(
        method: String,
        params: String,
        callback: (BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        when (method) {
            "getEnvironmentInfo" -> getEnvironmentInfo {
                val systemLanguage = getSystemLanguage(contextRef.get())
                val theme = getSystemTheme(contextRef.get())
                // Result is not used; the reported font size stays fixed
                SystemSettingsUtils.getFontSettings(contextRef.get())
                val userPreferences = UserPreferences(
                    theme = theme,
                    language = systemLanguage,
                    fontSize = 12.0f
                )
                val info = EnvironmentInfo(
                    userPreferences,
                    DeviceInfo(
                        DeviceUtils.getModel(),
                        DeviceUtils.getSDKVersionName(),
                        AppUtils.getAppVersionName(),
                        ConfigHelper.deviceUUID,
                    ),
                    NetworkInfo(
                        NetworkUtils.getNetworkType(),
                        NetworkUtils.isConnected()
                    )
                )
                // Serializes with Gson and parses the result back into a JSONObject, so the
                // response carries a JSON object rather than a quoted string.
                val resultJSON = JSONObject(GsonUtils.toJson(info))
                callback(BridgeResponse.success(resultJSON, eventId))
            }

            else -> throw BridgeException(404, "Invalid method")
        }
    }

    /**
     * Runs the block at once on the calling thread, so the callback fires before invoke returns.
     */
    private fun getEnvironmentInfo(callback: () -> Unit) {
        callback()
    }

    fun getSystemLanguage(context: Context?): String {
        // Takes the language of the first configured locale and uppercases it, so "en" becomes
        // "EN"; a null context or a missing locale gives "".
        return context?.resources?.configuration?.locales?.get(0)?.language?.uppercase() ?: ""
    }

    fun getSystemTheme(context: Context?): String {
        return context?.let {
            // Masks uiMode down to its night bits; only UI_MODE_NIGHT_YES maps to dark, so both NO
            // and UNDEFINED report light.
            when (it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> "dark"
                else -> "light"
            }
        } ?: ""
    }
}
