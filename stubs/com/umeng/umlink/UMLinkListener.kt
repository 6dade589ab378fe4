// Stand-in for Umeng U-Link's listener (com.umeng.umlink), written for this project.
package com.umeng.umlink

import android.net.Uri

interface UMLinkListener {
    fun onLink(path: String, queryParams: HashMap<String, String>)
    fun onInstall(installParams: HashMap<String, String>, uri: Uri)
    fun onError(message: String?)
}
