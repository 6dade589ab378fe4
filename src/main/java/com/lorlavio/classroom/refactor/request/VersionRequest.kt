package com.lorlavio.classroom.refactor.request

/**
 * Version defaults to 1, so an empty constructor call means the x86 build.
 */
data class VersionRequest(
    val version:Int=1  //1 x86 2 arm32 3 arm64
)
