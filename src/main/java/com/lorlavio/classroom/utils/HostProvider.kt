/*
 * Resolves the server addresses the app talks to. apiHost and webHost ask EnvironmentManager for
 * an environment's host and fall back to fixed addresses when there is no context or no stored
 * value. baseUrl appends Constants.API_VERSION to that API host, and isProdApiHost tests the
 * resolved host against two production domains. The OSS getters read single settings under the
 * release key and return null rather than falling back. Every method defaults its context to the
 * application instance, so callers may pass nothing.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.common.Constants

object HostProvider {

    /**
     * Environment key used for host lookups when isReleaseBuild is true, and always for the OSS
     * settings.
     */
    private const val RELEASE_ENV_KEY = "release"

    private const val RELEASE_API_HOST = "https://api.service.example/"

    private const val RELEASE_WEB_HOST = "https://test.service.example/"

    /**
     * 当前生效的 API host。
     * 发布版取 release 环境的地址，否则取环境管理器当前环境的地址；都取不到时用固定地址。
     */
    fun apiHost(context: Context? = MyApplication.getInstance()): String {
        if (context != null) {
            val envHost = if (isReleaseBuild()) {
                EnvironmentManager.getApiHostByEnvKey(context, RELEASE_ENV_KEY)
            } else {
                EnvironmentManager.getApiHost(context)
            }
            if (envHost != null) return envHost
        }

        return RELEASE_API_HOST
    }

    fun webHost(context: Context? = MyApplication.getInstance()): String {
        if (context != null) {
            val webHost = if (isReleaseBuild()) {
                EnvironmentManager.getWebHostByEnvKey(context, RELEASE_ENV_KEY)
            } else {
                EnvironmentManager.getWebHost(context)
            }
            if (webHost != null) return webHost
        }

        return RELEASE_WEB_HOST
    }

    /** The object store's endpoint (OSS_ENDPOINT in env_config.json); null when not set there. */
    fun ossEndpoint(context: Context? = MyApplication.getInstance()): String? =
        context?.let { EnvironmentManager.getSettingByEnvKey(it, RELEASE_ENV_KEY, "OSS_ENDPOINT") }

    /** The uploaded files' URL prefix (OSS_URL in env_config.json); null when not set there. */
    fun ossUrl(context: Context? = MyApplication.getInstance()): String? =
        context?.let { EnvironmentManager.getSettingByEnvKey(it, RELEASE_ENV_KEY, "OSS_URL") }

    fun baseUrl(context: Context? = MyApplication.getInstance()): String = "${apiHost(context)}${Constants.API_VERSION}"

    /**
     * 当前 apiHost 是否指向生产（发布）域名。
     */
    fun isProdApiHost(context: Context? = MyApplication.getInstance()): Boolean {
        val host = apiHost(context)
        // This is a substring match, so the fixed fallback from apiHost counts as production, and
        // so does any host that contains either string.
        return host.contains("https://api.service.example/") || host.contains("https://admin.service.example")
    }

    /**
     * Returns a constant true, so apiHost and webHost take the release-key branch.
     */
    fun isReleaseBuild(): Boolean = true
}
