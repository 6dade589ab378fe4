/*
 * Defines five fixed background variants as enum constants, carrying no extra data or behavior.
 */
package com.lorlavio.classroom.adapter

enum class BgType { TOP_ROUNDED, MIDDLE, SELECTED, TOP_GROUP_LAST, BOTTOM_GROUP_FIRST }
