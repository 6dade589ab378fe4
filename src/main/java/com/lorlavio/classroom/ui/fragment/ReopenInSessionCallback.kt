/*
 * Navigates to the book resource detail screen with whatever data the router's session reopen
 * supplies, serving as the callback BuyStatusClickAction passes in.
 */
package com.lorlavio.classroom.ui.fragment

import androidx.navigation.fragment.findNavController

import com.lorlavio.classroom.data.BookResourceDetailData

class ReopenInSessionCallback(private val fragment: ResourceExceptionFragment) : (BookResourceDetailData) -> Unit {
    override fun invoke(data: BookResourceDetailData): Unit {
        fragment.findNavController().navigate(ResourceExceptionFragmentDirections.actionResourceExceptionFragmentToBookResourceDetailFragment(data))
    }
}
