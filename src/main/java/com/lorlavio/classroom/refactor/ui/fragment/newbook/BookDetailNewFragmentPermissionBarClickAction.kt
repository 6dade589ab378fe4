/*
 * Keeps the fragment and calls handlePermissionBarClick on every invocation.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

/**
 * Zero-argument callback that hands the permission bar click to the fragment.
 */
internal class BookDetailNewFragmentPermissionBarClickAction (private val fragment: BookDetailNewFragment) : Function0<Unit>
{
    override fun invoke () = fragment.handlePermissionBarClick()
}
