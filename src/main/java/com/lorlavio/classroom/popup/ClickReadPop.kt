/*
 * Shows a bottom sheet with a horizontal list and passes each tapped item's position to the
 * callback given at construction. onCreate binds the view from the container's first child and
 * wires the adapter and layout manager. beforeShow calls loadData each time, before the popup
 * appears.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.ClickReadPopAdapter
import com.lorlavio.classroom.databinding.ClickReadPopBinding
import com.lxj.xpopup.core.BottomPopupView

class ClickReadPop(context: Context,private  val onItemClick: (Int)->Unit) : BottomPopupView(context) {
    private var binding: ClickReadPopBinding? = null
    private var clickReadPopAdapter: ClickReadPopAdapter? = null
    private var list = listOf("1", "1", "1", "1")
    override fun onCreate() {
        super.onCreate()
        binding = ClickReadPopBinding.bind(bottomPopupContainer.getChildAt(0))
        binding?.apply {
            // The adapter is built only when an activity is present. Otherwise it stays null, and
            // the list gets no adapter and no click wiring.
            clickReadPopAdapter = activity?.let { ClickReadPopAdapter(it) }
            clickReadPopAdapter?.setOnItemClickListener { _, _, position ->
                onItemClick.invoke(position)
            }
            recyclerView.layoutManager =
                LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = clickReadPopAdapter
            recyclerView.setHasFixedSize(true)
        }

    }

    override fun beforeShow() {
        super.beforeShow()
        loadData()
    }

    private fun loadData() {
    }

    override fun getImplLayoutId(): Int {
        return R.layout.click_read_pop
    }
}
