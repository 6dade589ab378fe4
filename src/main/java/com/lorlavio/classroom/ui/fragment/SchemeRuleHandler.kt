/*
 * Acts on a WebUrl list by checking only the first entry's schemeRuleUrl, then either routing it
 * through SchemeRouter or opening url externally.
 */
package com.lorlavio.classroom.ui.fragment

import com.lorlavio.classroom.data.WebUrl
import com.lorlavio.classroom.utils.SchemeRouter

class SchemeRuleHandler(private val fragment: WebViewFragment, private val url: String) :
    (List<WebUrl>?) -> Unit {
    override fun invoke(list: List<WebUrl>?) {
        val webUrl = list?.firstOrNull()
        val schemeUrl = webUrl?.schemeRuleUrl
        if (!schemeUrl.isNullOrEmpty()) {
            SchemeRouter.open(
                fragment.requireContext(),
                schemeUrl,
                LoadSchemeUrl(fragment, url)
            )
        } else {
            // A null or empty list, or a null or empty schemeRuleUrl, lands here.
            SchemeRouter.openExternalBrowser(fragment.requireContext(), url)
        }

    }


}
