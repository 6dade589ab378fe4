/*
 * Ignores its string argument and loads the fragment argument's webUrl into vWeb, or an empty
 * string if null.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.databinding.FragmentWebviewBinding

class LoadArgumentUrl(private val fragment: WebViewFragment) : (String) -> Unit {

    override fun invoke(it: String) {
        (fragment.binding as FragmentWebviewBinding).vWeb.loadUrl(fragment.argument.webUrl ?: "")
    }


}
