/*
 * Renders one home-screen tile (a background image, an icon and a title) whose width is a share of
 * the screen width, and animates it between an expanded and a collapsed layout. setItemView must
 * run first: it stores the item and its name, sizes the tile and wires the click callback.
 * setViewSelected later reuses that stored name and the bound views. The binding exists only when
 * the two-argument constructor runs outside edit mode; in every other case all binding access is
 * skipped. Every animation uses the 150 ms in mDuration.
 */
package com.lorlavio.classroom.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.databinding.HomeItemViewBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.core.extension.setWidth
import com.lorlavio.classroom.utils.ImageLoader

class HomeItemView : ConstraintLayout {

    private var bannerBean : AppFunctionData.AppFunction? = null
    private var viewWith: Int = 0
    private val mDuration = 150L
    private var textStr = ""
    /**
     * Shrinks the title from sp_14 to sp_11 for the collapsed state; growTitleAnimator runs the
     * reverse for the selected state.
     */
    private val shrinkTitleAnimator = ValueAnimator.ofFloat(resources.getDimension(R.dimen.sp_14), resources.getDimension(R.dimen.sp_11))
    private val growTitleAnimator = ValueAnimator.ofFloat(resources.getDimension(R.dimen.sp_11), resources.getDimension(R.dimen.sp_14))
    var onItemClick :((AppFunctionData.AppFunction)->Unit) = {}

    private var mBinding: HomeItemViewBinding?=null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            // IDE 预览模式，手动 inflate 原始布局
            LayoutInflater.from(context).inflate(R.layout.home_item_view, this, true)
        } else {
            // 运行模式
            mBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.home_item_view,
                this,
                true
            )
        }
    }


    fun setItemView(bannerBean: AppFunctionData.AppFunction, len: Int){
        this.bannerBean = bannerBean
        // Tile width is the screen width minus dp_20, split evenly over len tiles. With a 1080 px
        // screen, dp_20 at 60 px and len 4, this gives 255 px. len must be non-zero, or the
        // integer division throws.
        viewWith = (ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.dp_20)) / len
        mBinding?.parentContainer?.setWidth(viewWith)

        mBinding?.parentContainer?.setHeight(resources.getDimensionPixelSize(R.dimen.dp_98))

        textStr = bannerBean.functionsName?:""
        // Names under six characters show whole; longer ones keep four characters plus "...", so
        // "Mathematics" becomes "Math...".
        mBinding?.tvTitle?.text = if (textStr.length < 6) textStr else textStr.take(4) + "..."
        // Sets the title back to the expanded size in pixels, so the tile starts in the expanded
        // state whatever size an earlier animation left it at.
        mBinding?.tvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_14))
        mBinding?.tvTitle?.setPadding(0,0,0,resources.getDimensionPixelSize(R.dimen.dp_8))
        mBinding?.ivBg?.let {
            ImageLoader.load(it.context,bannerBean.topImage?:"",it,R.drawable.bg_fceddd_12)
        }
        mBinding?.ivImage?.let {
            ImageLoader.load(it.context,bannerBean.topIcon,it,R.drawable.ic_default_menu)
        }

        // The handler passes the item given to this call, not the bannerBean field.
        mBinding?.container?.click{
            onItemClick.invoke(bannerBean)
        }
    }

    fun setViewSelected(isSelected: Boolean){
        // Without a binding there is nothing to animate, so the call returns early.
        val parentContainer = mBinding?.parentContainer?:return
        val ivImage = mBinding?.ivImage?:return
        val tvTitle = mBinding?.tvTitle?:return
        val container = mBinding?.container?:return

        // Read now, before the posted block runs; the target x positions below are all centered
        // within this width.
        val width = container.width
        tvTitle.setPadding(0,0,0,0)
        if (isSelected){
            tvTitle.text = if (textStr.length < 6) textStr else textStr.take(4) + "..."
            // The animations run from a posted block, so the view sizes read inside it are the
            // ones current when the block executes, not at this call.
            ivImage.post {
                animateHeight(parentContainer,parentContainer.height, resources.getDimensionPixelSize(R.dimen.dp_98))
                // shrinkTitleAnimator and growTitleAnimator are shared fields, and each call adds
                // another update listener to the same animator, so every listener ever added runs
                // while it plays.
                animateSize(tvTitle, growTitleAnimator)
                // In the expanded state the icon returns to full scale, centered horizontally and
                // pinned to the top.
                ivImage.animate()
                    .scaleX(1f )
                    .scaleY(1f )
                    .x((width -ivImage.width)/2f)
                    .y(0f)
                    .setDuration(mDuration)
                    .start()

                // The title is centered horizontally, with its bottom placed near dp_90. Its
                // current width and height are divided by 0.78 in this math.
                tvTitle.animate()
                    .x((width - (tvTitle.width/0.78f))/2f + 1f)
                    .y(resources.getDimensionPixelSize(R.dimen.dp_90) - (tvTitle.height/0.78f) -1f)
                    .setDuration(mDuration)
                    .start()
            }
        }else{
            // The collapsed state keeps a shorter title: names under five characters show whole,
            // otherwise three characters plus "...", so "Mathematics" becomes "Mat...".
            tvTitle.text = if (textStr.length < 5) textStr else textStr.take(3) + "..."
            ivImage.post { animateHeight(parentContainer,parentContainer.height, resources.getDimensionPixelSize(R.dimen.dp_50))
                animateSize(tvTitle, shrinkTitleAnimator)
                // The icon shrinks to 0.32 scale and sits on a row beside the title, vertically
                // centered in a dp_62 band.
                ivImage.animate()
                    .scaleX(0.32f )
                    .scaleY(0.32f )
                    .x((width -(tvTitle.width * 0.78f) - ivImage.width)/2f - 2f)
                    .y((resources.getDimensionPixelSize(R.dimen.dp_62) - ivImage.height)/2f - 2f)
                    .setDuration(mDuration)
                    .start()

                // The title starts where the scaled icon ends: the row of scaled icon and title
                // (title width times 0.78) is centered, then shifted right by the icon's scaled
                // width. For a container of 200, a title of 100 and an icon of 100, this gives
                // (200 - 78 - 32) / 2 + 32 = 77.
                tvTitle.animate()
                    .x(((width - (tvTitle.width * 0.78f) - (ivImage.width * 0.32f))/2f) + ivImage.width * 0.32f )
                    .y((resources.getDimensionPixelSize(R.dimen.dp_62) - (tvTitle.height * 0.78f)) / 2f)
                    .setDuration(mDuration)
                    .start()
            }
        }
    }

    /**
     * Creates a fresh animator on each call that writes each interpolated height into the view's
     * layout params. Reassigning layoutParams makes the view request a new layout every frame. The
     * view must already have layout params.
     */
    private fun animateHeight(view: View, from: Int, to: Int, duration : Long = mDuration) {
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener { animator ->
                val layoutParams = view.layoutParams
                layoutParams.height = animator.animatedValue as Int
                view.layoutParams = layoutParams
            }
            this.duration = duration
            start()
        }
    }

    /**
     * Unlike animateHeight, this reuses the shared animator it is given, so starting it again
     * restarts it from its first value. Each frame applies the value as a text size in pixels.
     */
    private fun animateSize(tv : TextView, animator: ValueAnimator) {
        animator.apply {
            duration = mDuration
            addUpdateListener { animator ->
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, animator.animatedValue as Float)
            }
            start()
        }
    }
}
