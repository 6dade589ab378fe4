package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.refactor.entity.DlnaDevice
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Remote control of a DLNA renderer through its AVTransport control URL (UPnP SOAP actions):
 * cast (find the device's service and send the video), play, pause, stop, seek, and the
 * transport state and position polls.
 */
object DlnaCastHelper {
    private const val SERVICE = "urn:schemas-upnp-org:service:AVTransport:1"
    private const val INSTANCE = "<InstanceID>0</InstanceID>"

    /** Sends the video to the device (through [CastDebugHelper]'s device discovery). */
    suspend fun cast(target: DlnaDevice, url: String, title: String): Result<Boolean> =
        runCatching { CastDebugHelper.manualCastToDevice(target, url) }

    fun playMedia(controlUrl: String): Boolean = action(controlUrl, "Play", "$INSTANCE<Speed>1</Speed>") != null

    fun pauseMedia(controlUrl: String): Boolean = action(controlUrl, "Pause", INSTANCE) != null

    fun stopMedia(controlUrl: String): Boolean = action(controlUrl, "Stop", INSTANCE) != null

    /** target is the position as "HH:MM:SS". */
    fun seekMedia(controlUrl: String, target: String): Boolean =
        action(controlUrl, "Seek", "$INSTANCE<Unit>REL_TIME</Unit><Target>$target</Target>") != null

    /** PLAYING, PAUSED_PLAYBACK, STOPPED, TRANSITIONING ..., null when the device does not answer. */
    suspend fun getTransportInfo(controlUrl: String): String? = withContext(Dispatchers.IO) {
        action(controlUrl, "GetTransportInfo", INSTANCE)?.let { tag(it, "CurrentTransportState") }
    }

    /** (position ms, duration ms) of the playing video. */
    suspend fun getPositionInfo(controlUrl: String): Pair<Long, Long>? = withContext(Dispatchers.IO) {
        val xml = action(controlUrl, "GetPositionInfo", INSTANCE) ?: return@withContext null
        val rel = tag(xml, "RelTime") ?: return@withContext null
        val duration = tag(xml, "TrackDuration") ?: return@withContext null
        Pair(toMs(rel), toMs(duration))
    }

    /** The response body of a SOAP action, or null unless the device answered 200. */
    private fun action(controlUrl: String, action: String, args: String): String? = try {
        val body = """<?xml version="1.0" encoding="utf-8"?>""" +
            """<s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/" s:encodingStyle="http://schemas.xmlsoap.org/soap/encoding/">""" +
            """<s:Body><u:$action xmlns:u="$SERVICE">$args</u:$action></s:Body></s:Envelope>"""
        val conn = URL(controlUrl).openConnection() as HttpURLConnection
        conn.connectTimeout = 3000
        conn.readTimeout = 3000
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"")
        conn.setRequestProperty("SOAPACTION", "\"$SERVICE#$action\"")
        conn.outputStream.use { it.write(body.toByteArray()) }
        val ok = conn.responseCode == 200
        val text = if (ok) conn.inputStream.bufferedReader().use { it.readText() } else null
        conn.disconnect()
        text
    } catch (e: Exception) {
        null
    }

    private fun tag(xml: String, name: String): String? =
        Regex("<(?:\\w+:)?$name>(.*?)</(?:\\w+:)?$name>", RegexOption.IGNORE_CASE).find(xml)?.groupValues?.get(1)?.trim()

    /** "H:MM:SS" or "HH:MM:SS.mmm" to milliseconds; NOT_IMPLEMENTED and the like give 0. */
    private fun toMs(time: String): Long {
        val parts = time.substringBefore('.').split(":").mapNotNull { it.toLongOrNull() }
        if (parts.size != 3) return 0
        val millis = time.substringAfter('.', "").padEnd(3, '0').take(3).toLongOrNull() ?: 0
        return (parts[0] * 3600 + parts[1] * 60 + parts[2]) * 1000 + millis
    }
}
