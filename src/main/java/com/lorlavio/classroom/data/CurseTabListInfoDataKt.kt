/*
 * Converts VideoAlbum items into AudioAlbum, fitting the Long duration into an Int range so large
 * values clamp instead of wrapping around.
 */
package com.lorlavio.classroom.data

fun VideoAlbum.toAudioAlbum():AudioAlbum{
    // Arguments are positional, so each one must stay in the same slot as AudioAlbum's constructor
    // parameters; the nulls and the fixed 0, false and true values fill the other parameters.
    return AudioAlbum(
            id,
            businessId,
            businessType,
            appMaterialId,
            appMaterialName,
            appMaterialCaption,
            appMaterialTypeStr,
            null,
            materialOriginUrl,
            materialIcon,
            null,
            null,
            businessName,
            appMaterialType,
            appMaterialSize,
            cover,
            materialPath,
            null,
            materialDuration.safeToInt(),
            isLock,
            0,
            isSelect,
            false,
            false,
            false,
            true,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
    )
}

/**
 * Null stays null. For example, 3_000_000_000L gives Int.MAX_VALUE (2147483647), where a plain
 * toInt() would wrap to a negative number.
 */
fun Long?.safeToInt(): Int? {
    return this?.let {
        if (it > Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else if (it < Int.MIN_VALUE) {
            Int.MIN_VALUE
        } else {
            it.toInt()
        }
    }
}
