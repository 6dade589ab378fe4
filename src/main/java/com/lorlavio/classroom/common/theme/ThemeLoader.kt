/*
 * Parses the `ConfigHelper.resourceMaps` JSON string into a `ThemeConfig`. It returns null when
 * that string is null or empty.
 */
package com.lorlavio.classroom.common.theme

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.google.gson.Gson

object ThemeLoader {
    fun loadTheme(): ThemeConfig? {
        if ( TextUtils.isEmpty(ConfigHelper.resourceMaps)) return null;
        LogUtils.d("resourceMaps=========="+ConfigHelper.resourceMaps)
    // Malformed JSON makes Gson throw here, because nothing catches it.
    return Gson().fromJson(ConfigHelper.resourceMaps, ThemeConfig::class.java)
}
}
