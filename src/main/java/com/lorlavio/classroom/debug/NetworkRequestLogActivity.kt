/*
 * Shows logged requests in a RecyclerView, narrowed by the search text, and opens a detail screen
 * when an item is tapped. Every change to the search field, the filter button, the clear button
 * and each networkRequestDidUpdate signal all lead to loadData. loadData picks either all requests
 * or the filtered subset from NetworkRequestLogManager and submits it to the adapter. The activity
 * registers itself with ActivityManager in onCreate and removes itself in onDestroy.
 */
package com.lorlavio.classroom.debug

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.utils.ActivityManager

/**
 * 网络请求日志列表页面
 */
class NetworkRequestLogActivity : AppCompatActivity() {

    private lateinit var adapter: NetworkLogAdapter
    /**
     * An empty string means no filter, so loadData asks for all requests.
     */
    private var currentFilterText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_request_log)

        ActivityManager.addActivity(this)

        setupToolbar()
        // Must run before setupObserver and loadData, since both reach the lateinit adapter.
        setupRecyclerView()
        setupSearchBar()
        setupObserver()

        loadData()
    }

    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_logs)
        // A tapped item is passed to the detail screen under "network_log"; the cast assumes the
        // item type is Parcelable.
        adapter = NetworkLogAdapter { networkLog ->
            val intent = Intent(this, NetworkRequestLogDetailActivity::class.java)
            intent.putExtra("network_log", networkLog as Parcelable)
            startActivity(intent)
        }

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NetworkRequestLogActivity)
            // Qualified so it reads the activity's field rather than the RecyclerView's own
            // adapter property inside apply.
            adapter = this@NetworkRequestLogActivity.adapter
        }
    }

    private fun setupSearchBar() {
        val searchEditText = findViewById<AppCompatEditText>(R.id.et_search)
        val applyFilterButton = findViewById<AppCompatTextView>(R.id.tv_filter)
        val clearFilterButton = findViewById<AppCompatTextView>(R.id.tv_clear_filter)

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit re-filters at once, so the filter button only repeats the current filter.
            override fun afterTextChanged(s: Editable?) {
                currentFilterText = s?.toString() ?: ""
                applyFilter()
            }
        })

        applyFilterButton.setOnClickListener {
            applyFilter()
        }

        clearFilterButton.setOnClickListener {
            // Clearing the text already fires afterTextChanged, which resets and reloads; the next
            // two lines repeat that.
            searchEditText.setText("")
            currentFilterText = ""
            applyFilter()
        }
    }

    private fun setupObserver() {
        // Observing with this activity as owner ties delivery to its lifecycle; each signal
        // reloads with the current filter.
        NetworkRequestLogManager.networkRequestDidUpdate.observe(this) { _ ->
            loadData()
        }
    }

    private fun loadData() {
        val requests = if (currentFilterText.isEmpty()) {
            NetworkRequestLogManager.getAllRequests()
        } else {
            NetworkRequestLogManager.filterRequests(currentFilterText)
        }

        adapter.submitList(requests)
    }

    private fun applyFilter() {
        loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_network_log, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_clear -> {
                // The list is not reloaded here; it refreshes through the observer when the
                // manager signals the change.
                NetworkRequestLogManager.clearAllRequests()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches addActivity in onCreate.
        ActivityManager.removeActivity(this)
    }
}
