// Stand-in for Luban's listener by source (top.zibin.luban), written for this project.
package top.zibin.luban

import java.io.File

interface OnNewCompressListener {
    fun onStart()
    fun onSuccess(source: String?, compressFile: File?)
    fun onError(source: String?, e: Throwable?)
}
