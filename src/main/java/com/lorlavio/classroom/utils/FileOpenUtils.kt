package com.lorlavio.classroom.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import java.io.File

object FileOpenUtils {

    /**
     * 根据文件扩展名选择合适的应用打开文件。
     */
    fun openFileWithThirdPartyApp(context: Context, file: File) {
        if (!file.exists()) {
            ToastCustomer.show("文件不存在")
            return
        }

        val mimeType = getMimeType(file)

        try {
            // The authority must match a provider declared as packageName plus .fileprovider.
            // getUriForFile throws for a file outside that provider's configured paths, and that
            // exception lands in the catch below.
            val fileUri: Uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, mimeType)
                // Without this flag the receiving app cannot read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // NEW_TASK lets the intent start from a non-Activity context, such as the
                // application context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            val pm = context.packageManager
            // An empty result means no installed activity handles this URI and MIME type, so the
            // user gets a toast instead of an empty chooser.
            val appList = pm.queryIntentActivities(intent, 0)
            if (appList.isEmpty()) {
                ToastCustomer.show("未找到可以打开此类型文件的应用")
                return
            }

            // The chooser is a new intent and needs its own NEW_TASK flag; the inner intent keeps
            // its read grant.
            context.startActivity(Intent.createChooser(intent, "选择应用打开文件").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        } catch (e: Exception) {
            e.printStackTrace()
            ToastCustomer.show("无法打开文件")
        }
    }

    private fun getMimeType(file: File): String {
        // Lower-casing makes report.PDF and report.pdf both map to application/pdf.
        return when (file.extension.lowercase()) {
            "pdf" -> "application/pdf"
            "doc", "docx" -> "application/msword"
            "xls", "xlsx" -> "application/vnd.ms-excel"
            "ppt", "pptx" -> "application/vnd.ms-powerpoint"
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "txt" -> "text/plain"
            "zip" -> "application/zip"
            "rar" -> "application/x-rar-compressed"
            "mp4" -> "video/mp4"
            "apk" -> "application/vnd.android.package-archive"
            else -> {
                val ext = file.extension.lowercase()
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "*/*"

            }
        }
    }


    fun openFileThirdPartyApp(context: Context, file: File) {
        if (!file.exists()) {
            ToastCustomer.show("文件不存在")
            return
        }

        val mimeType = getMimeTypeBack(file) ?: "*/*"
        // This call sits outside the try, so a path the provider cannot serve throws to the
        // caller.
        val fileUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            file
        )
        val pm = context.packageManager

        // 文档打开 Intent（takeApps）
        val openDocIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, mimeType)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val takeApps = pm.queryIntentActivities(openDocIntent, 0)

        // 文件管理器打开 Intent（应放在 takeFileManagers）
        val openFolderIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(fileUri, "*/*")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val takeFileManagers = pm.queryIntentActivities(openFolderIntent, 0).filter {
            isFileManager(it)
        }


        val initialIntents = mutableListOf<Intent>()
        // 先添加所有“打开文件夹”应用（takeFileManagers）
        takeFileManagers.forEach {
            // Each entry copies the base intent, flags included, and pins it to one package so the
            // chooser shows that app.
            initialIntents.add(Intent(openFolderIntent).apply {
                setPackage(it.activityInfo.packageName)
            })
        }
        // 再添加所有“打开文档”应用（takeApps）
        takeApps.forEach {
            initialIntents.add(Intent(openDocIntent).apply {
                setPackage(it.activityInfo.packageName)
            })
        }


        if (initialIntents.isEmpty()) {
            ToastCustomer.show("没有可以打开该文件的应用")
            return
        }

        // The first collected intent becomes the chooser's target, and the rest go in
        // EXTRA_INITIAL_INTENTS, which the chooser lists ahead of the target's matches. With two
        // file managers and three viewers, the first file manager is the target and the other four
        // are extras. A package found by both queries appears twice.
        val chooserIntent = Intent.createChooser(initialIntents.removeAt(0), "选择应用打开文件")
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        if (initialIntents.isNotEmpty()) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents.toTypedArray())
        }
        try {
            context.startActivity(chooserIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastCustomer.show("无法打开文件")
        }
    }


    // 判断 ResolveInfo 是否是文件管理器
    private fun isFileManager(resolveInfo: ResolveInfo): Boolean {
        val pkgName = resolveInfo.activityInfo.packageName
        val fileMgrKeywords = listOf("file", "documents", "explorer", "manager")
        // Returns true when the package name contains any of the keywords, ignoring case, or
        // equals one of the listed packages; com.example.filebox matches on "file".
        return fileMgrKeywords.any { pkgName.contains(it, ignoreCase = true) ||
                setOf(
                    "com.mi.android.globalFileexplorer",
                    "com.android.fileexplorer",
                    "com.huawei.hidisk",
                    "com.coloros.filemanager",
                    "com.vivo.filemanager",
                    "com.samsung.android.myfiles",
                    "com.motorola.filemanager"
                ).contains(pkgName)
        }
    }
    private fun getMimeTypeBack(file: File): String? {
        return when (file.extension.lowercase()) {
            "pdf" -> "application/pdf"
            "doc", "docx" -> "application/msword"
            "xls", "xlsx" -> "application/vnd.ms-excel"
            "ppt", "pptx" -> "application/vnd.ms-powerpoint"
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "txt" -> "text/plain"
            "zip" -> "application/zip"
            "rar" -> "application/x-rar-compressed"
            "mp4" -> "video/mp4"
            "apk" -> "application/vnd.android.package-archive"
            else -> {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
            }
        }
    }
}
