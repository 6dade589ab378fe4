/*
 * Immutable tab list, selected tab index, and whether tabs have loaded.
 */
package com.lorlavio.classroom.refactor.ui.fragment

data class MyKnowledgeUiState(
    val tabs: List<MyKnowledgeTab> = emptyList(),
    val selectedIndex: Int = 0,
    val tabsLoaded: Boolean = false
)
