/*
 * Ignores its string argument and loads the url fixed at construction into the fragment's vWeb.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.databinding.FragmentWebviewBinding

class LoadSchemeUrl(private val fragment: WebViewFragment, private val url: String) :
    (String) -> Unit {
    override fun invoke(it: String) {
        (fragment.binding as FragmentWebviewBinding).vWeb.loadUrl(url)
    }
}
