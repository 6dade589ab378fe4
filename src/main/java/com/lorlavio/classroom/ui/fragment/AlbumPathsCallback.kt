/*
 * Stores the first picked album path as the fragment's analysisImagePath; an empty list changes
 * nothing.
 */
package com.lorlavio.classroom.ui.fragment

class AlbumPathsCallback(private val fragment: CameraFragment) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        if (paths.isNotEmpty()) {
            fragment.analysisImagePath = paths.first()
        }
    }
}
