/*
 * A side drawer lists a book's point-read menu as a tree and reports which entry the user picks.
 * On creation it binds the drawer's content view, gives the menu list to the tree adapter and
 * wires a close button. When an item is tapped, the drawer dismisses first and then passes the
 * position and item to the caller's callback.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.PointReadTreeAdapter
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.databinding.PointReadDrawerLayoutBinding
import com.lxj.xpopup.core.DrawerPopupView

/**
 * @description ：点读抽屉
 */
class PointReadDrawerPopupView(
    mContext: Context,
    private val bookName: String?,
    private var pointReadMenuList: List<PointReadData>?,
    private var onDrawerItemClick: (Int, PointReadData) -> Unit
) :
    DrawerPopupView(mContext) {

    private var binding: PointReadDrawerLayoutBinding? = null
    private var pointReadTreeAdapter: PointReadTreeAdapter? = null

    override fun onCreate() {
        super.onCreate()
        // The binding wraps the first child of the drawer container, which is where the layout
        // from getImplLayoutId ends up.
        binding = PointReadDrawerLayoutBinding.bind(drawerContentContainer.getChildAt(0))
        binding?.apply {
            pointReadTreeAdapter = PointReadTreeAdapter(context, pointReadMenuList) { position, item ->
                dismiss()
                onDrawerItemClick.invoke(position, item)
            }
            drawerRecyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = pointReadTreeAdapter
            }
            ClickUtils.applySingleDebouncing(drawerTopView.slDrawerClose) {
                dismiss()
            }
            // The book name is shown as the drawer title.
            drawerTopView.tvPointReadName.text = bookName
        }
    }

    override fun getImplLayoutId(): Int = R.layout.point_read_drawer_layout
}
