/*
 * Maps guide type ids "1" to "4" onto named constants and converts an id back to a constant name.
 */
package com.lorlavio.classroom.data

enum class GuideType(val id: String) {
    IDENTITY("1"),     // 身份认证
    CITY("2"),         // 城市补充
    RELATIONSHIP("3"), // 关系补充
    EQUIPMENT("4");

    companion object {

        private val map = values().associateBy(GuideType::id)

        /**
         * Returns the constant's name, not the constant, so fromId("2") gives "CITY"; an unknown
         * id throws IllegalArgumentException.
         */
        fun fromId(id: String): String {
            return map[id]?.name ?: throw IllegalArgumentException("无效ID: $id")
        }
    }
}
