// Stand-in for Luban's listener by index (top.zibin.luban), written for this project.
package top.zibin.luban

import java.io.File

interface OnCompressListener {
    fun onStart()
    fun onSuccess(index: Int, compressFile: File?)
    fun onError(index: Int, e: Throwable?)
}
