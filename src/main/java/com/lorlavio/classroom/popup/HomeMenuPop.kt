/*
 * Shows a bottom sheet with a four-column grid of menu entries that the user can reorder by
 * dragging or tap to pick. The constructor takes the entries and two callbacks. onItemDrag
 * receives the adapter's list after each drag ends, and onItemChildClick receives the tapped view
 * and the entry's type before the sheet closes. onCreate binds the layout and builds the adapter
 * only when an activity exists. It then wires both listeners, attaches the grid and loads the
 * entries last.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.HomeMenuDragAdapter
import com.lorlavio.classroom.data.HomeMenuData
import com.lorlavio.classroom.data.HomeMenuType
import com.lorlavio.classroom.databinding.HomeMenuPopBinding
import com.lorlavio.classroom.utils.SpacingDecoration
import com.lorlavio.classroom.utils.dp
import com.lxj.xpopup.core.BottomPopupView

class HomeMenuPop(private val mContext: Context, private val menuDataList: List<HomeMenuData>?, private val onItemDrag: (MutableList<HomeMenuData>?) -> Unit, private val onItemChildClick: (View, HomeMenuType?) -> Unit) :
    BottomPopupView(mContext) {

    private lateinit var binding: HomeMenuPopBinding
    private var homeMenuDragAdapter: HomeMenuDragAdapter? = null


    override fun getImplLayoutId(): Int {
        return R.layout.home_menu_pop
    }

    override fun onCreate() {
        super.onCreate()

        // Binds to the container's first child, the view built from the layout named in
        // getImplLayoutId.
        binding = HomeMenuPopBinding.bind(bottomPopupContainer.getChildAt(0))
        // With no activity the adapter stays null, so every safe call below is skipped and the
        // grid stays empty.
        homeMenuDragAdapter = activity?.let { HomeMenuDragAdapter(it) }
        homeMenuDragAdapter?.run {
            // Only taps on sl_menu_bg reach the listener; position indexes the adapter's data, and
            // a missing entry passes a null type.
            addChildClickViewIds(R.id.sl_menu_bg)
            setOnItemChildClickListener { adapter, view, position ->
                onItemChildClick(view, homeMenuDragAdapter?.data?.get(position)?.type)
                // Runs after the callback, so the caller sees the tap before the sheet closes.
                dismiss()
            }
        }

        homeMenuDragAdapter?.draggableModule?.isDragEnabled = true // 打开拖拽
        homeMenuDragAdapter?.draggableModule?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {

            }

            override fun onItemDragMoving(source: RecyclerView.ViewHolder?, from: Int, target: RecyclerView.ViewHolder?, to: Int) {
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Passes the adapter's whole list in its new order, not just the moved entry.
                onItemDrag(homeMenuDragAdapter?.data)
            }
        })

        binding.rvDragMenu.run {
            // Four columns with 16dp spacing between items both ways.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = homeMenuDragAdapter
            addItemDecoration(SpacingDecoration(16.dp, 16.dp))
        }

        homeMenuDragAdapter?.setList(menuDataList)
        homeMenuDragAdapter?.notifyDataSetChanged()

    }


    override fun getMaxHeight(): Int {
        // Caps the sheet at three quarters of the screen, for example 1500px on a 2000px-tall
        // screen.
        return (ScreenUtils.getScreenHeight() * 0.75).toInt()
    }

}
