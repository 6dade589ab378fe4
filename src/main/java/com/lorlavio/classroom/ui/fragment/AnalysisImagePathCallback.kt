/*
 * Copies a path onto the fragment, turning null into an empty string.
 */
package com.lorlavio.classroom.ui.fragment

class AnalysisImagePathCallback(private val fragment: CameraFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        fragment.analysisImagePath = it ?: ""
    }
}
