/*
 * Resolves per-environment API and web hosts from a JSON asset, using an environment key kept in
 * shared preferences. init loads the asset once into configMap and stores a default key on first
 * run. Every getter calls ensureInit first, so it can run before init. setEnv maps a button label
 * through two tables, then writes one key to the native prefs and another to the Flutter prefs and
 * ConfigHelper.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import org.json.JSONObject

object EnvironmentManager {
    private const val PREFS_NAME = "env_prefs"
    private const val PREF_KEY_ENV = "env"
    private const val FLUTTER_PREFS_NAME = "FlutterSharedPreferences"
    private const val FLUTTER_PREF_KEY_ENV = "app_env_config"
    private const val CONFIG_FILE = "env_config.json"

    /**
     * Uppercased button labels map to native keys, which must match top-level objects in the
     * asset, e.g. "dev" becomes "DEV", then "debug".
     */
    private val envKeyMap = mapOf(
        "DEV" to "debug",
        "DEBUG" to "stagingTestRelease",
        "PRE" to "preRelease",
        "PROFILE" to "release"
    )

    /**
     * Native keys map to the value written for Flutter, e.g. "preRelease" becomes "pre".
     */
    private val envMap = mapOf(
        "debug" to "dev",
        "stagingTestRelease" to "test",
        "preRelease" to "pre",
        "release" to "profile"
    )

    private lateinit var configMap: JSONObject
    private var isInitialized = false

    fun init(context: Context?) {
        if (isInitialized) return
        isInitialized = true
        // Each top-level key of the asset names an environment object that holds API_HOST and
        // WEB_HOST.
        configMap = JSONObject(context?.assets?.open(CONFIG_FILE)?.bufferedReader()?.use { reader ->
            reader.readText()
        })
        val sp = context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        var env = sp?.getString(PREF_KEY_ENV, null)
        // A missing or empty stored value is replaced by "stagingTestRelease" and persisted, so
        // later reads agree with it.
        if (env.isNullOrEmpty()) {
            env = "stagingTestRelease"
            sp?.edit()?.putString(PREF_KEY_ENV, env)?.apply()
            LogUtils.w("EnvironmentManager", "首次运行，写入默认环境：stagingTestRelease")
        }
        LogUtils.e("EnvironmentManager", """
            [init]
            当前环境: $env
            API_HOST: ${configMap.getJSONObject(env).getString("API_HOST")}
            WEB_HOST: ${configMap.getJSONObject(env).getString("WEB_HOST")}
        """.trimIndent())
    }

    fun setEnv(context: Context, buttonEnvName: String) {
        val envKey = buttonEnvName.uppercase()
        // An unknown label falls back to "debug", which envMap turns into "dev", so the "test"
        // fallback is never reached from here.
        val envKeyNative = envKeyMap[envKey] ?: "debug" // 原生使用的环境key
        val envKeyFlutter = envMap[envKeyNative] ?: "test" // flutter使用的环境key

        val sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        // 写入原生环境
        sp.edit().putString(PREF_KEY_ENV, envKeyNative).commit()

        // 写入Flutter环境
        val flutterSp = context.getSharedPreferences(FLUTTER_PREFS_NAME, Context.MODE_PRIVATE)
        // commit writes synchronously, so both stores hold the new keys before the method returns.
        flutterSp.edit().putString(FLUTTER_PREF_KEY_ENV, envKeyFlutter).commit()
        ConfigHelper.appEnvConfig = envKeyFlutter
        val readEnv = sp.getString(PREF_KEY_ENV, null)
        LogUtils.e("EnvironmentManager", """
            [setEnv]
            写入环境: $envKeyNative
            Flutter环境: $envKeyFlutter
            读出环境: $readEnv
            API_HOST: ${configMap.getJSONObject(readEnv).getString("API_HOST")}
        """.trimIndent())

    }

    private fun getCurrentEnv(context: Context): String {
        val sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The stored key wins; otherwise a top-level "env" string in the asset is used, else
        // "debug".
        return sp.getString(PREF_KEY_ENV, configMap.optString("env", "debug")) ?: "debug"
    }

    fun getApiHost(context: Context): String {
        ensureInit(context)
        val env = getCurrentEnv(context)
        return configMap.getJSONObject(env).getString("API_HOST")
    }

    fun getWebHost(context: Context): String {
        ensureInit(context)
        val env = getCurrentEnv(context)
        return configMap.getJSONObject(env).getString("WEB_HOST")
    }

    fun getApiHostByEnvKey(context: Context, envKey: String): String {
        ensureInit(context)
        // envKey must be a native key such as "preRelease"; getJSONObject throws JSONException for
        // any other key.
        return configMap.getJSONObject(envKey).getString("API_HOST")
    }

    fun getWebHostByEnvKey(context: Context, envKey: String): String {
        ensureInit(context)
        return configMap.getJSONObject(envKey).getString("WEB_HOST")
    }

    /** A setting of env_config.json under envKey; null when the setting is absent. */
    fun getSettingByEnvKey(context: Context, envKey: String, key: String): String? {
        ensureInit(context)
        // optString gives "" for a missing key, so an empty setting also yields null.
        return configMap.getJSONObject(envKey).optString(key).ifEmpty { null }
    }

    private fun ensureInit(context: Context) {
        if (!isInitialized) {
            init(context)
        }
    }
}
