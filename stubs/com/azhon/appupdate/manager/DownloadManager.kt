// Stand-in for appupdate's DownloadManager (com.azhon.appupdate.manager), written for this project:
// downloads the apk over HTTP(S) with the platform's HttpURLConnection into the app's external (or
// internal) cache, reports progress on the main thread, shows a notification with the small icon,
// and on completion opens the system installer through the app's FileProvider when asked to.
package com.azhon.appupdate.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class DownloadManager private constructor(private val builder: Builder) {

    private val main = Handler(Looper.getMainLooper())
    @Volatile private var cancelled = false

    fun download() {
        val context = builder.context.applicationContext
        val dir = context.externalCacheDir ?: context.cacheDir
        val apk = File(dir, builder.apkName)
        if (builder.showBgdToast) Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show()
        val listener = builder.listener
        main.post { listener?.start() }
        // Here the download runs on a plain thread, while the library runs it in its own download
        // service.
        Thread {
            try {
                val connection = URL(builder.apkUrl).openConnection() as HttpURLConnection
                connection.connectTimeout = 30_000
                connection.readTimeout = 30_000
                if (connection.responseCode !in 200..299) throw java.io.IOException("HTTP " + connection.responseCode)
                val max = connection.contentLength
                var done = 0
                var reported = -1
                connection.inputStream.use { input ->
                    apk.outputStream().use { output ->
                        val buffer = ByteArray(16 * 1024)
                        while (!cancelled) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            done += n
                            val percent = if (max > 0) done * 100 / max else -1
                            if (percent != reported) {
                                reported = percent
                                val progress = done
                                main.post { listener?.downloading(max, progress); notify(context, percent) }
                            }
                        }
                    }
                }
                connection.disconnect()
                if (cancelled) {
                    apk.delete()
                    main.post { listener?.cancel() }
                    return@Thread
                }
                main.post {
                    notify(context, 100)
                    listener?.done(apk)
                    if (builder.jumpInstallPage) install(context, apk)
                }
            } catch (e: Exception) {
                apk.delete()
                main.post { listener?.error(e) }
            }
        }.start()
    }

    fun cancel() {
        cancelled = true
    }

    private fun notify(context: Context, percent: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "应用更新", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(builder.smallIcon)
            .setContentTitle(builder.apkName)
            .setProgress(100, percent.coerceAtLeast(0), percent < 0)
            .setOnlyAlertOnce(true)
            .build()
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Notifications not allowed: the download goes on without one.
        }
    }

    private fun install(context: Context, apk: File) {
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    class Builder(internal val context: Context) {
        internal var apkUrl = ""
        internal var apkName = "update.apk"
        internal var smallIcon = android.R.drawable.stat_sys_download
        internal var listener: OnDownloadListenerAdapter? = null
        internal var jumpInstallPage = true
        internal var showBgdToast = true

        fun apkUrl(url: String) = apply { apkUrl = url }
        fun apkName(name: String) = apply { apkName = name }
        fun smallIcon(icon: Int) = apply { smallIcon = icon }
        fun onDownloadListener(listener: OnDownloadListenerAdapter) = apply { this.listener = listener }
        fun jumpInstallPage(jump: Boolean) = apply { jumpInstallPage = jump }
        fun showBgdToast(show: Boolean) = apply { showBgdToast = show }
        fun build() = DownloadManager(this)
    }

    private companion object {
        const val CHANNEL = "appupdate"
        const val NOTIFICATION_ID = 1011
    }
}
