/*
 * Ignores its string argument and loads the stored webUrl into vWeb; a null webUrl becomes an
 * empty string.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.databinding.FragmentWebviewBinding

class LoadWebUrl(private val fragment: WebViewFragment, private val webUrl: String?) :
    (String) -> Unit {
    override fun invoke(it: String) {
        (fragment.binding as FragmentWebviewBinding).vWeb.loadUrl(webUrl ?: "")
    }
}
