/*
 * Lists the two share payload kinds: url and image.
 */
package com.lorlavio.classroom.utils

enum class WechatShareDataType {
    url,
    image
}
