/*
 * Shows the details of one captured network request, passed in the intent extra "network_log", and
 * registers the activity with ActivityManager from onCreate until onDestroy. onCreate must assign
 * log before setupViews runs, because every view reads that lateinit field. If the extra is
 * missing, the activity finishes instead. Empty or missing sections show "无", the error card is
 * hidden when there is no error, and the cURL text can be copied to the clipboard.
 */
package com.lorlavio.classroom.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.google.gson.GsonBuilder

class NetworkRequestLogDetailActivity : AppCompatActivity() {

    private lateinit var log: NetworkLog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_request_log_detail)

        ActivityManager.addActivity(this)
        // 获取传递的日志对象
        val parcelableExtra =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload is used on API 33 and later, and the deprecated untyped call
                // on older versions, so both paths return a NetworkLog or null.
                intent.getParcelableExtra("network_log", NetworkLog::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<NetworkLog>("network_log")
            }
        // Returning here matters: without it, setupViews would read the uninitialized log and
        // throw UninitializedPropertyAccessException.
        if (parcelableExtra == null) {
            finish()
            return
        }
        log = parcelableExtra

        setupToolbar()
        setupViews()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The up arrow shown here is handled by onSupportNavigateUp, which finishes the activity.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupViews() {
        // 基本信息
        findViewById<AppCompatTextView>(R.id.tv_method_detail).text = log.method
        findViewById<AppCompatTextView>(R.id.tv_url_detail).text = log.url
        findViewById<AppCompatTextView>(R.id.tv_status_detail).text = "状态码: ${log.statusCode ?: "N/A"}"
        findViewById<AppCompatTextView>(R.id.tv_duration_detail).text = "耗时: ${log.duration}ms"
        findViewById<AppCompatTextView>(R.id.tv_page_detail).text =
            "页面: ${log.currentPage ?: "Unknown"}"

        // Headers
        val headersText = log.headers?.let { headers ->
            if (headers.isNotEmpty()) {
                // The headers are shown as pretty-printed JSON. If serialization throws, the map's
                // toString is shown instead, and a null or empty map both show "无".
                val gson = GsonBuilder().setPrettyPrinting().create()
                try {
                    gson.toJson(headers)
                } catch (e: Exception) {
                    headers.toString()
                }
            } else "无"
        } ?: "无"
        findViewById<AppCompatTextView>(R.id.tv_headers_content).text = headersText

        // Parameters
        val parametersText = log.parametersConvertToString()
        // ifEmpty replaces only a zero-length string, so a whitespace-only result is displayed as
        // it is.
        findViewById<AppCompatTextView>(R.id.tv_params_content).text =
            parametersText.ifEmpty { "无" }

        // Response
        val responseText = log.responseConvertToString()
        findViewById<AppCompatTextView>(R.id.tv_response_content).text =
            responseText.ifEmpty { "无" }

        // Error
        val errorCard = findViewById<CardView>(R.id.card_error)
        val errorContent = findViewById<AppCompatTextView>(R.id.tv_error_content)

        // A null error and an empty error string both hide the error card.
        if (!log.error.isNullOrEmpty()) {
            errorCard.visibility = View.VISIBLE
            errorContent.text = log.error
        } else {
            errorCard.visibility = View.GONE
        }

        // cURL
        val curlText = findViewById<AppCompatTextView>(R.id.tv_curl_content)
        curlText.text = log.curlString ?: "无"

        // cURL复制按钮
        findViewById<AppCompatTextView>(R.id.tv_copy_curl).setOnClickListener {
            // When curlString is null, an empty string is passed, so copyToClipboard shows the
            // "内容为空" toast instead of copying anything.
            copyToClipboard(log.curlString ?: "")
        }

    }
    private fun copyToClipboard(text: String) {
        if (text.isEmpty()) {
            Toast.makeText(this, "内容为空", Toast.LENGTH_SHORT).show()
            return
        }

        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is the clip's label and the second is the text that is actually
        // copied.
        val clip = ClipData.newPlainText("cURL命令", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.removeActivity(this)
    }
}
