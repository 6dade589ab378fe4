/*
 * Runs a debug screen where a URL is typed or picked from a saved history and then opened in
 * `ContentActivity`'s WebView page. Every URL is first passed through
 * `DebugSdkWebViewUrlHistoryStore.normalizeUrl`, which adds a scheme when needed and rejects blank
 * input. A valid URL is saved to the store before launch. Each change to the history (save,
 * delete, clear all) is followed by `reloadHistory`, which re-reads the store and pushes the full
 * list into the private `HistoryAdapter`. `onResume` also reloads, so the list reflects the store
 * whenever the screen returns to the foreground.
 */
package com.lorlavio.classroom.debug

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.utils.ActivityManager

class DebugSdkWebViewUrlActivity : AppCompatActivity() {

    private lateinit var etUrl: AppCompatEditText
    private lateinit var tvClearAll: AppCompatTextView
    private lateinit var adapter: HistoryAdapter
    /**
     * Holds the last snapshot read from the store and is replaced on every reload.
     */
    private var history: List<String> = emptyList()

    /**
     * `reloadHistory` touches the lateinit `tvClearAll` and `adapter`, so it must run after
     * `bindViews` and `setupRecyclerView`, or it throws `UninitializedPropertyAccessException`.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_sdk_webview_url)
        // Registered with `ActivityManager` here and removed again in `onDestroy`.
        ActivityManager.addActivity(this)
        setupToolbar()
        bindViews()
        setupRecyclerView()
        setupActions()
        reloadHistory()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun bindViews() {
        etUrl = findViewById(R.id.et_url)
        tvClearAll = findViewById(R.id.tv_clear_all)
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_history)
        // Tapping a row only copies its URL into the field and puts the cursor at the end. The
        // row's open button launches it, and delete removes it from the store and refreshes the
        // list.
        adapter = HistoryAdapter(
            onItemClick = { url ->
                etUrl.setText(url)
                etUrl.setSelection(url.length)
            },
            onOpenClick = { url ->
                openUrl(url)
            },
            onDeleteClick = { url ->
                DebugSdkWebViewUrlHistoryStore.remove(url)
                reloadHistory()
            }
        )
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    private fun setupActions() {
        findViewById<View>(R.id.btn_open).click {
            // A null or empty field becomes "", which `normalizeUrl` rejects, so the toast is
            // shown instead of a launch.
            openUrl(etUrl.text?.toString().orEmpty())
        }
        // Both the GO and DONE keyboard actions open the URL. Returning true consumes the action,
        // and any other action keeps its default handling.
        etUrl.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                openUrl(etUrl.text?.toString().orEmpty())
                true
            } else {
                false
            }
        }
        tvClearAll.click {
            DebugSdkWebViewUrlHistoryStore.clearAll()
            reloadHistory()
        }
    }

    /**
     * On first start this reloads a second time right after `onCreate`; later it picks up changes
     * made while the screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        reloadHistory()
    }

    private fun reloadHistory() {
        history = DebugSdkWebViewUrlHistoryStore.load()
        // The clear-all control is hidden while there is nothing to clear.
        tvClearAll.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        adapter.submitList(history)
    }

    private fun openUrl(raw: String) {
        val url = DebugSdkWebViewUrlHistoryStore.normalizeUrl(raw)
        if (url == null) {
            ToastUtils.showShort("请输入有效 URL")
            return
        }
        DebugSdkWebViewUrlHistoryStore.save(url)
        reloadHistory()
        // Writes back the normalized form so the field shows any scheme that was added.
        etUrl.setText(url)

        val intent = Intent(this, ContentActivity::class.java)
        // The `page_content` extra selects the WebView page; the URL and a fixed title go in
        // separate extras.
        intent.putExtra("page_content", PageSignal.WEBVIEW.value)
        intent.putExtra("webUrl", url)
        intent.putExtra("title", "SDK WebView")
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityManager.removeActivity(this)
    }

    /**
     * `submitList` swaps the whole list and calls `notifyDataSetChanged`, so every visible row is
     * rebound on each reload.
     */
    private class HistoryAdapter(
        private val onItemClick: (String) -> Unit,
        private val onOpenClick: (String) -> Unit,
        private val onDeleteClick: (String) -> Unit
    ) : RecyclerView.Adapter<HistoryAdapter.Holder>() {
        private var items: List<String> = emptyList()

        fun submitList(list: List<String>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_debug_sdk_webview_url_history, parent, false)
            return Holder(view)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvUrl: TextView = itemView.findViewById(R.id.tv_url)
            private val btnOpen: TextView = itemView.findViewById(R.id.btn_open_item)
            private val btnDelete: TextView = itemView.findViewById(R.id.btn_delete_item)

            /**
             * Listeners are reassigned on every bind because holders are recycled, so each click
             * captures this row's current URL.
             */
            fun bind(url: String) {
                tvUrl.text = url
                itemView.setOnClickListener { onItemClick(url) }
                btnOpen.setOnClickListener { onOpenClick(url) }
                btnDelete.setOnClickListener { onDeleteClick(url) }
            }
        }
    }
}
