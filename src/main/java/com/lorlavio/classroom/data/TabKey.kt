/*
 * Compile-time string keys for tabs; the values mix camelCase and snake_case spellings.
 */
package com.lorlavio.classroom.data

object TabKey {
    const val HOME = "home"
    const val STUDY = "study"
    const val LEARN_CENTER = "learnCenter"
    const val CLOCK_IN = "clock_in"
    const val PROFILE = "profile"
}
