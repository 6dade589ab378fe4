/*
 * Shows network logs in a RecyclerView list, one row per log, and reports a tapped row's log
 * through the constructor callback. Lists are submitted through ListAdapter, which uses
 * DiffCallback to match rows by id and to redraw only the rows whose data changed. ViewHolder
 * looks up its views once, and bind refills them each time the row is reused.
 */
package com.lorlavio.classroom.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NetworkLogAdapter(
    private val onItemClick: (NetworkLog) -> Unit
) : ListAdapter<NetworkLog, NetworkLogAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_network_log, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to the adapter.
        holder.bind(getItem(position), onItemClick)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvMethod: AppCompatTextView = itemView.findViewById(R.id.tv_method)
        private val tvStatusCode: AppCompatTextView = itemView.findViewById(R.id.tv_status_code)
        private val tvDuration: AppCompatTextView = itemView.findViewById(R.id.tv_duration)
        private val tvUrl: AppCompatTextView = itemView.findViewById(R.id.tv_url)
        private val tvPage: AppCompatTextView = itemView.findViewById(R.id.tv_page)
        private val tvTime: AppCompatTextView = itemView.findViewById(R.id.tv_time)

        fun bind(log: NetworkLog, onItemClick: (NetworkLog) -> Unit) {
            // 请求方式标签
            tvMethod.text = log.method
            // Uppercasing makes the match case-insensitive, so "post" gets the same background as
            // "POST". Any other method gets the grey fallback.
            when (log.method.uppercase()) {
                "GET" -> tvMethod.setBackgroundResource(R.drawable.shape_bg_3c95ff_8)
                "POST" -> tvMethod.setBackgroundResource(R.drawable.shape_bg_2acf6e_8)
                "PUT" -> tvMethod.setBackgroundResource(R.drawable.shape_bg_ff8912_8)
                "DELETE" -> tvMethod.setBackgroundResource(R.drawable.shape_bg_ff554c_8)
                else -> tvMethod.setBackgroundResource(R.drawable.shape_bg_999999_8)
            }

            // 状态码标签
            val statusCode = log.statusCode ?: 0
            tvStatusCode.text = statusCode.toString()
            // A missing status becomes 0 above, so it shows "0" on grey. 302 also falls outside
            // every range and is grey, 404 is orange and 503 is red.
            val statusDrawable = when {
                statusCode in 200..299 -> R.drawable.shape_bg_2acf6e_8
                statusCode in 400..499 -> R.drawable.shape_bg_ff8912_8
                statusCode >= 500 -> R.drawable.shape_bg_ff554c_8
                else -> R.drawable.shape_bg_999999_8
            }
            tvStatusCode.setBackgroundResource(statusDrawable)

            // 耗时
            tvDuration.text = "${log.duration}ms"

            // URL
            tvUrl.text = log.url

            // 当前页面
            tvPage.text = log.currentPage ?: "Unknown"

            // 时间
            val dateFormat = SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault())
            // log.date is read as epoch milliseconds. The pattern shows month, day and time but no
            // year, and a new formatter is created on every bind.
            tvTime.text = dateFormat.format(Date(log.date))

            // 点击事件
            itemView.setOnClickListener {
                // The listener is replaced on every bind, so a recycled row reports the log it
                // currently shows.
                onItemClick(log)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<NetworkLog>() {
        override fun areItemsTheSame(oldItem: NetworkLog, newItem: NetworkLog): Boolean {
            // Rows are the same item when their ids match, even if other fields differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NetworkLog, newItem: NetworkLog): Boolean {
            // Data-class equality compares every constructor property, including the headers map,
            // so any changed field triggers a rebind.
            return oldItem == newItem
        }
    }
}
