/*
 * Reloads the tabs of a SynchronousCoursesFragment from its titles, first version entry and tab
 * version map.
 */
package com.lorlavio.classroom.refactor.ui.fragment

class TryLoadTabAction(private val fragment: SynchronousCoursesFragment) : () -> Unit {
    override fun invoke() {
        // An empty version list makes versionName an empty string.
        val versionName = fragment.versionList.firstOrNull()?.version ?: ""
        fragment.loadTab(
            fragment.titles.toTypedArray<String>(),
            versionName,
            null,
            fragment.tabVersionNamesMap
        )
    }
}
