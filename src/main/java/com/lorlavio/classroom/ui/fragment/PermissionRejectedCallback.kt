/*
 * Ignores both arguments and always shows the fragment's permissionsImagePop.
 */
package com.lorlavio.classroom.ui.fragment

class PermissionRejectedCallback(private val fragment: CameraFragment) : (Boolean, List<String>) -> Unit {
    override fun invoke(granted: Boolean, permissions: List<String>) {
        fragment.permissionsImagePop.show()
    }
}
