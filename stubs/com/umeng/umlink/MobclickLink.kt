// Stand-in for Umeng U-Link (com.umeng.umlink.MobclickLink), written for this project: the link
// service can't be reached here, so a link is read as it stands: its path and its query
// parameters go to the listener's onLink.
package com.umeng.umlink

import android.content.Context
import android.net.Uri

object MobclickLink {
    @JvmStatic
    fun handleUMLinkURI(context: Context?, uri: Uri?, listener: UMLinkListener?) {
        if (listener == null) return
        if (uri == null || uri.toString().isEmpty()) {
            listener.onError("empty link")
            return
        }
        val params = HashMap<String, String>()
        for (name in uri.queryParameterNames) params[name] = uri.getQueryParameter(name) ?: ""
        listener.onLink(uri.path ?: "", params)
    }
}
