/*
 * Describes one tab; the key selects its cached page and state.
 */
package com.lorlavio.classroom.refactor.ui.fragment

data class MyKnowledgeTab(
    val key: String,
    val title: String,
    val productType: String?
)
