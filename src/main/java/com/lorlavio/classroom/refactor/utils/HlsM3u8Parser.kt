/*
 * Turns the text of an HLS master playlist into audio track entries, keeping their order. Each
 * matching EXT-X-MEDIA line has its attribute list split on commas outside quotes and mapped by
 * key. Entries without a group, name or URI are dropped. The rest get their URI resolved against
 * the master URL, and duplicates are removed at the end.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.refactor.entity.HlsAudioTrack
import java.net.URI

object HlsM3u8Parser {

    fun parseAudioTracks(masterUrl: String, content: String): List<HlsAudioTrack> {
        if (content.isBlank()) return emptyList()

        val tracks = mutableListOf<HlsAudioTrack>()
        for (line in content.lines()) {
            val trimmed = line.trim()
            // Only lines starting with #EXT-X-MEDIA whose text contains TYPE=AUDIO anywhere pass,
            // and both checks ignore case.
            if (!trimmed.startsWith("#EXT-X-MEDIA", ignoreCase = true)) continue
            if (!trimmed.contains("TYPE=AUDIO", ignoreCase = true)) continue

            // The text after the first colon is the attribute list, for example
            // TYPE=AUDIO,GROUP-ID="aac",NAME="English",URI="en/a.m3u8".
            val attributes = parseAttributes(trimmed.substringAfter(":"))
            val groupId = trimQuotes(attributes["GROUP-ID"].orEmpty())
            val name = trimQuotes(attributes["NAME"].orEmpty())
            val language = attributes["LANGUAGE"]?.let { trimQuotes(it) }
            // Comparing a null attribute with equals yields false, so a missing DEFAULT or
            // AUTOSELECT means false.
            val isDefault = attributes["DEFAULT"].equals("YES", ignoreCase = true)
            val isAutoSelect = attributes["AUTOSELECT"].equals("YES", ignoreCase = true)
            val uri = attributes["URI"]?.let { trimQuotes(it) }.orEmpty()

            if (groupId.isBlank() || name.isBlank() || uri.isBlank()) continue

            tracks.add(
                HlsAudioTrack(
                    groupId = groupId,
                    name = name,
                    language = language,
                    isDefault = isDefault,
                    autoSelect = isAutoSelect,
                    relativeUri = uri,
                    absoluteUri = resolveUrl(masterUrl, uri)
                )
            )
        }

        // The first entry wins when group, name and absolute URI all repeat.
        return tracks.distinctBy { it.groupId + "_" + it.name + "_" + it.absoluteUri }
    }

    private fun parseAttributes(input: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val parts = splitRespectingQuotes(input)
        for (part in parts) {
            val idx = part.indexOf('=')
            // Parts with no '=' (index -1) or an empty key (index 0) are skipped. Keys match
            // case-sensitively, and values keep their quotes.
            if (idx <= 0) continue
            val key = part.take(idx).trim()
            val value = part.substring(idx + 1).trim()
            result[key] = value
        }
        return result
    }

    private fun splitRespectingQuotes(input: String): List<String> {
        val output = mutableListOf<String>()
        val current = StringBuilder()
        var inQuotes = false
        for (ch in input) {
            // A quote flips the state and is kept, so NAME="A,B" stays one part instead of
            // splitting at the inner comma.
            if (ch == '"') {
                inQuotes = !inQuotes
                current.append(ch)
                continue
            }
            if (ch == ',' && !inQuotes) {
                output.add(current.toString())
                current.clear()
            } else {
                current.append(ch)
            }
        }
        // An empty tail, as after a trailing comma, adds nothing.
        if (current.isNotEmpty()) output.add(current.toString())
        return output
    }

    private fun trimQuotes(value: String): String {
        // Removes at most one quote from each end, then surrounding whitespace.
        return value.removePrefix("\"").removeSuffix("\"").trim()
    }

    private fun resolveUrl(masterUrl: String, childUri: String): String {
        return try {
            val base = URI(masterUrl)
            // Relative children resolve against the master's directory, so .../v/master.m3u8 with
            // en/a.m3u8 gives .../v/en/a.m3u8. Absolute children come back unchanged.
            base.resolve(childUri).toString()
        } catch (_: Exception) {
            // If either string fails to parse as a URI, the raw child value is used.
            childUri
        }
    }
}
