/*
 * A part-shadow popup base that binds its inflated layout with data binding and shows itself
 * anchored to a view. getLayoutId supplies the layout. initPopupContent binds the container's
 * first child to mBinding and then calls initView, so subclasses can use mBinding from initView
 * onward. showT builds the XPopup options and shows this instance.
 */
package com.lorlavio.classroom.base

import android.content.Context
import android.view.View
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView

abstract class BasePartShadowPopupView<B : ViewDataBinding>(context: Context) :
    PartShadowPopupView(context) {
    lateinit var mBinding: B
        protected set

    override fun getImplLayoutId(): Int = getLayoutId()

    override fun initPopupContent() {
        super.initPopupContent()// 获取布局容器的子 View（这里假设只有一个子 View）
        val contentView: View = this.attachPopupContainer[0]
        // mBinding is first assigned here, so it must not be read before the popup content has
        // been initialised.
        mBinding = DataBindingUtil.bind(contentView)!!
        initView()


    }

    abstract fun getLayoutId(): Int
    abstract fun initView()

    /**
     * By default the popup is capped at 400 dp converted to pixels, animates for 500 ms and has no
     * vertical offset. It shows a shadow background and does not move up with the keyboard.
     */
    fun showT(view: View,maxHeight: Int= dp2px(400f),duration: Int=500, offsetY: Int = 0) {

        XPopup.Builder(this.context)
            .atView(view).offsetY(offsetY).animationDuration(duration).maxHeight(maxHeight).hasShadowBg(true).hasNavigationBar(false).isLightStatusBar(true).moveUpToKeyboard(false).asCustom(this).show()
         }

}
