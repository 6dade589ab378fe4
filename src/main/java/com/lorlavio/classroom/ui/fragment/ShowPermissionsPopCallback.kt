/*
 * A permission callback that shows the fragment's permissions popup, whatever flag or list it
 * receives.
 */
package com.lorlavio.classroom.ui.fragment

internal class ShowPermissionsPopCallback(
    private val fragment: BookResourceListFragmentTemp
) : (Boolean, List<String>) -> Unit {
    override fun invoke(granted: Boolean, permissions: List<String>) {
        fragment.permissionsPop.show()
    }
}
