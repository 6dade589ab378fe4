/*
 * Implements X509TrustManager with empty checks that never throw, so client and server chains pass
 * whatever their content or authType, null included; getAcceptedIssuers names no issuer.
 */
package com.lorlavio.classroom.net

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * Trust manager of non-release builds (test servers with self-signed certificates): accepts any
 * certificate. Request only installs it when HostProvider.isReleaseBuild() is false.
 */
class XTrustManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {}

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
