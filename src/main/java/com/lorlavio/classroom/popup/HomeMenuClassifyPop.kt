/*
 * A bottom sheet listing the home menu's app functions by category in a vertical RecyclerView, at
 * most three quarters of the screen tall. onCreate binds the layout, builds the adapter with the
 * popup's activity and spanCount, loads allAppFunctionData into it, and wires the close button. A
 * tapped item is handed to onSubItemClick and the sheet is dismissed, except in the one case below
 * that does neither.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.HomeMenuClassifyAdapter
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.databinding.HomeMenuClassifyPopBinding
import com.lorlavio.classroom.utils.isWeChatInstalled
import com.lxj.xpopup.core.BottomPopupView

class HomeMenuClassifyPop(
    val mContext: Context,
    val spanCount: Int,
    val allAppFunctionData: List<AppFunctionData>?,
    val onSubItemClick: (function: AppFunctionData.AppFunction?) -> Unit,
) : BottomPopupView(mContext) {
    var binding: HomeMenuClassifyPopBinding?=null
    var homeMenuClassifyAdapter: HomeMenuClassifyAdapter?=null

    override fun onCreate() {
        super.onCreate()

        binding=HomeMenuClassifyPopBinding.bind(bottomPopupContainer.getChildAt(0))


        binding?.apply {
            // When activity is null, no adapter is built, and the safe calls below leave the list
            // without an adapter or data.
            homeMenuClassifyAdapter=activity?.let {
                HomeMenuClassifyAdapter(it,spanCount) {function ->
                    val isWechat = function?.functionsType == 3
                    if(isWechat){
                        // 微信小程序类型需已安装微信才回调并关闭
                        if(isWeChatInstalled(mContext)){
                            onSubItemClick(function)
                            dismiss()
                        }
                    }else{
                        // All other function types call back and close unconditionally.
                        onSubItemClick(function)
                        dismiss()
                    }
                }
            }
            homeMenuClassifyAdapter?.setList(allAppFunctionData)
            categoryRecyclerView.let {
                it.layoutManager= LinearLayoutManager(it.context)
                it.adapter=homeMenuClassifyAdapter
            }

            ClickUtils.applySingleDebouncing(icClose) {
                dismiss()
            }
        }
    }

    override fun getMaxHeight(): Int {
        // For example, a 2400-pixel-tall screen gives a maximum height of 1800.
        return (ScreenUtils.getScreenHeight() * 0.75).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.home_menu_classify_pop
    }

}
