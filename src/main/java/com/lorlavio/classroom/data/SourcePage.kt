/*
 * Each constant carries its display text in the source property.
 */
package com.lorlavio.classroom.data

enum class SourcePage(val source: String) {
    VERIFY_PHONE("验证手机号码")
}
