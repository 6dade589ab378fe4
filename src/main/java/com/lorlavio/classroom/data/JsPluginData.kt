/*
 * Reads a loosely typed replace flag as a strict boolean.
 */
package com.lorlavio.classroom.data

// Accepts true, 1, or the strings "1", "true", "yes" (trimmed, case-insensitive)
fun isReplaceTruthy(value: Any?): Boolean = when (value) {
    true -> true
    // Numbers are truncated first, so 1.9 counts as true but 2 does not.
    false, null -> false
    is Number -> value.toInt() == 1
    is String -> when (value.trim().lowercase()) {
        "1", "true", "yes" -> true
        else -> false
    }
    else -> false
}

/**
 * Either the top-level replace or params.replace may enable it; a null params only disables the
 * nested side.
 */
fun OpenPageParams.resolveReplaceCurrent(): Boolean =
    isReplaceTruthy(replace) || isReplaceTruthy(params?.replace)
