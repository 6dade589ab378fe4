// Stand-in for Aliyun number authentication's AuthUIConfig (com.mobile.auth.gatewayauth), written
// for this project: the one-tap login page's style, kept as named settings.
package com.mobile.auth.gatewayauth

import android.graphics.Typeface

/**
 * Unlike the SDK, whose config fields are drawn onto its login page, this stub only records each
 * value under its setter's name and draws nothing.
 */
class AuthUIConfig private constructor(val settings: Map<String, Any?>) {

    class Builder {
        private val settings = LinkedHashMap<String, Any?>()
        private fun put(name: String, value: Any?) = apply { settings[name] = value }

        fun setStatusBarUIFlag(flag: Int) = put("statusBarUIFlag", flag)
        fun setPageBackgroundPath(path: String) = put("pageBackgroundPath", path)
        fun setStatusBarColor(color: Int) = put("statusBarColor", color)
        fun setLightColor(light: Boolean) = put("lightColor", light)
        fun setAppPrivacyOne(name: String, url: String) = put("appPrivacyOne", name to url)
        fun setAppPrivacyTwo(name: String, url: String) = put("appPrivacyTwo", name to url)
        fun setAppPrivacyThree(name: String, url: String) = put("appPrivacyThree", name to url)
        fun setPrivacyOneColor(color: Int) = put("privacyOneColor", color)
        fun setPrivacyTwoColor(color: Int) = put("privacyTwoColor", color)
        fun setPrivacyThreeColor(color: Int) = put("privacyThreeColor", color)
        fun setPrivacyOperatorColor(color: Int) = put("privacyOperatorColor", color)
        fun setAppPrivacyColor(baseColor: Int, linkColor: Int) = put("appPrivacyColor", baseColor to linkColor)
        fun setPrivacyMargin(margin: Int) = put("privacyMargin", margin)
        fun setWebViewStatusBarColor(color: Int) = put("webViewStatusBarColor", color)
        fun setWebNavColor(color: Int) = put("webNavColor", color)
        fun setWebNavTextColor(color: Int) = put("webNavTextColor", color)
        fun setWebNavReturnImgPath(path: String) = put("webNavReturnImgPath", path)
        fun setNavHidden(hidden: Boolean) = put("navHidden", hidden)
        fun setLogoImgPath(path: String) = put("logoImgPath", path)
        fun setLogoWidth(width: Int) = put("logoWidth", width)
        fun setLogoHeight(height: Int) = put("logoHeight", height)
        fun setLogoOffsetY(offset: Int) = put("logoOffsetY", offset)
        fun setSloganTextColor(color: Int) = put("sloganTextColor", color)
        fun setSloganTextSizeDp(size: Int) = put("sloganTextSizeDp", size)
        fun setSloganOffsetY(offset: Int) = put("sloganOffsetY", offset)
        fun setSwitchAccText(text: String) = put("switchAccText", text)
        fun setSwitchAccTextColor(color: Int) = put("switchAccTextColor", color)
        fun setSwitchAccTextSizeDp(size: Int) = put("switchAccTextSizeDp", size)
        fun setSwitchOffsetY(offset: Int) = put("switchOffsetY", offset)
        fun setNumberSizeDp(size: Int) = put("numberSizeDp", size)
        fun setNumberColor(color: Int) = put("numberColor", color)
        fun setNumFieldOffsetY(offset: Int) = put("numFieldOffsetY", offset)
        fun setLogBtnBackgroundPath(path: String) = put("logBtnBackgroundPath", path)
        fun setLogBtnText(text: String) = put("logBtnText", text)
        fun setLogBtnTextColor(color: Int) = put("logBtnTextColor", color)
        fun setLogBtnTextSizeDp(size: Int) = put("logBtnTextSizeDp", size)
        fun setLogBtnTypeface(typeface: Typeface) = put("logBtnTypeface", typeface)
        fun setLogBtnMarginLeftAndRight(margin: Int) = put("logBtnMarginLeftAndRight", margin)
        fun setLogBtnHeight(height: Int) = put("logBtnHeight", height)
        fun setLogBtnOffsetY_B(offset: Int) = put("logBtnOffsetY_B", offset)
        fun setCheckboxHidden(hidden: Boolean) = put("checkboxHidden", hidden)
        fun setUncheckedImgPath(path: String) = put("uncheckedImgPath", path)
        fun setCheckedImgPath(path: String) = put("checkedImgPath", path)

        fun create() = AuthUIConfig(LinkedHashMap(settings))
    }
}
