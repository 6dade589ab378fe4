/*
 * Places tappable Lottie markers, one-shot ripple animations and icon dots as children of the
 * FrameLayout that holds a target view. Each one is positioned by translation, using the view's
 * left/top plus the given image coordinates. Markers and dots are kept in two lists so the remove
 * functions can later cancel and detach them, while each ripple removes itself when its animation
 * ends. currentAnimView is shared by the click listeners, the end listener, stopCurrentAnimation
 * and removeAllMarkers, so at most one marker counts as active. All state lives in this singleton,
 * and views stay referenced by its lists until a remove call clears them.
 */
package com.lorlavio.classroom.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.HotspotChapterData

/**
 * Lottie动画标记工具类
 * 
 * 功能：
 * 1. 动态在任意View上添加可点击的Lottie动画标记
 * 2. 单例动画模式：同一时间只有一个标记动画保持激活状态
 * 3. 自动管理动画状态：播放结束回退到第一帧
 * 4. 支持留痕点（图标marker）
 * 5. 提供清理接口，防止内存泄漏
 * 
 * 实现要点：
 * 1. 将LottieAnimationView添加到同一个父视图中
 * 2. 使用setTranslationX/Y而不是setX/Y来设置位置
 * 3. 将动画views集中存储，确保可以统一清理
 */
object MarkerAnimationUtils {

    /**
     * 标记视图的Tag
     */
    const val MARKER_TAG = "MarkerUtils_Lottie"
    
    /**
     * 单例动画模式：当前活动的标记动画视图
     * 同一时间只能有一个标记处于激活状态
     */
    private var currentAnimView: LottieAnimationView? = null
    
    /**
     * 存储所有已创建的动画标记views，用于后续清理
     */
    private val animationViews = mutableListOf<LottieAnimationView>()
    
    /**
     * 存储所有已创建的留痕点views，用于后续清理
     */
    private val markerPoints = mutableListOf<ImageView>()
    
    /**
     * 在指定视图上添加可点击的Lottie动画标记
     * 
     * 交互逻辑：
     * 1. 未点击状态：动画显示第一帧（静态）
     * 2. 点击后：
     *    - 如果之前有其他激活的标记，先取消其动画
     *    - play为true时播放当前标记的动画一次
     *    - 设置当前标记为激活状态
     * 3. 动画结束后：自动回退到第一帧，若仍是激活标记则清空激活引用
     * 4. 只有一个标记处于激活状态，点击其他标记时会改变激活标记
     * 
     * @param context 上下文
     * @param view 要添加标记的目标视图
     * @param x 标记X坐标
     * @param y 标记Y坐标
     * @param animResId Lottie动画资源路径
     * @param markerSizeDp 标记大小（dp）
     * @param markerColor 标记背景颜色资源ID
     * @param play 点击时是否播放动画
     * @param onClick 点击回调
     */
    fun addMarkerAnimation(
        context: Context,
        view: View,
        x: Float,
        y: Float,
        animResId: String,
        markerSizeDp: Int = 28,
        markerColor: Int = R.color.color_ffff8912,
        play: Boolean = false,
        onClick: (() -> Unit)? = null
    ) {
        // 隐藏之前的动画
        currentAnimView?.let { previousView ->
            previousView.cancelAnimation()
        }

        // Only a FrameLayout parent is accepted because the marker uses FrameLayout.LayoutParams.
        // Any other parent logs and returns, but the previous active marker has already been
        // cancelled above.
        val parent = view.parent
        if (parent !is FrameLayout) {
            LogUtils.e("MarkerAnim", "Parent view is not a valid ViewGroup.")
            return
        }

        // 1. 计算正确的坐标。传入的 x,y 是图片的原始坐标，需要加上图片在屏幕上的起始偏移量 (view.left, view.top)。
        val finalX = x + view.left
        // view.left/top are relative to that same parent, so adding them maps image coordinates
        // into parent space: x=100 with view.left=20 gives finalX=120.
        val finalY = y + view.top

        val lottieView = LottieAnimationView(context).apply {
            tag = MARKER_TAG
            setAnimation(animResId)
            repeatCount = 0 // 不循环
            
            // 2. 使用 translationX/Y 进行定位
            this.layoutParams = FrameLayout.LayoutParams(markerSizeDp.dp , markerSizeDp.dp)
            // Subtracting 14dp, half the default 28dp, centres a default-size marker on
            // finalX/finalY; the offset does not scale with markerSizeDp.
            this.translationX = (finalX - 14.dp)
            this.translationY = (finalY - 14.dp)
            
            // The 4dp padding insets the animation inside the oval background, leaving the
            // coloured circle visible around its edge.
            setPadding(4.dp, 4.dp, 4.dp, 4.dp)
            background = createBackgroundDrawable(context, markerColor)

            // The previous active marker is cancelled and this one becomes active before onClick
            // runs. With play false, the marker becomes active without animating and stays active
            // until another marker takes over or the markers are removed.
            setOnClickListener {

                // 取消之前的动画（如果有）
                currentAnimView?.cancelAnimation()
                currentAnimView = this

                onClick?.invoke()
                if (play){
                    playAnimation()  // 播放动画，但不自动重置
                }
            }

            // 添加动画结束监听器
            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Setting progress to 0 and pausing shows the first frame again. The reference
                    // is cleared only if it still points here, so a marker clicked later keeps its
                    // active state.
                    progress = 0f  // 强制到第一帧
                    pauseAnimation()  // 暂停
                    // 如果当前是激活视图，清空引用
                    if (currentAnimView == this@apply) {
                        currentAnimView = null
                    }
                }
            })

        }

        // A newly added marker becomes the active one immediately, before any click.
        currentAnimView = lottieView

        parent.addView(lottieView)
        // Tracked so removeAllMarkers can cancel, detach and forget it.
        animationViews.add(lottieView)
    }

    /**
     * 显示一个光圈动画（Ripple Animation）在指定的View上
     * @param context Context
     * @param view 目标视图，其父容器需为FrameLayout
     * @param x 光圈动画的X坐标
     * @param y 光圈动画的Y坐标
     */
    fun showRippleAnimation(
        context: Context,
        view: CustomOverlayImageView,
        x: Float,
        y: Float
    ) {
        try {
            // The safe cast yields null for any non-FrameLayout parent, which ends the call after
            // logging.
            val parentView = view.parent as? FrameLayout
            if (parentView == null) {
                LogUtils.e("MarkerAnim", "Parent view is not a valid ViewGroup.")
                return
            }

            // 计算光圈的正确位置，传入的 x,y 是图片的原始坐标，需要加上图片在屏幕上的起始偏移量 (view.left, view.top)。
            val finalX = x + view.left
            val finalY = y + view.top

            val lottie = LottieAnimationView(context).apply {
                setAnimation("lottie/ripple_animation.json")
                layoutParams = FrameLayout.LayoutParams(65.dp , 65.dp)
                // The same 50dp offset is used on both axes of a 65dp square, so the point lies
                // 15dp inside the view's right and bottom edges.
                translationX = (finalX - 50.dp)
                translationY = (finalY - 50.dp)

                repeatCount = 0 // 不循环

                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // 动画结束后，移除这个 LottieView
                        parentView.removeView(this@apply)
                    }
                })
            }
            // 将新的 LottieAnimationView 添加到 FrameLayout 中，子控件显示在父控件上。
            lottie.playAnimation()
            // playAnimation starts before the view is attached. bringToFront is called on the
            // FrameLayout itself, raising the container within its own parent rather than the
            // ripple within the container.
            parentView.addView(lottie)
            parentView.bringToFront()

        }catch (e : Exception){
            // Exceptions are printed and swallowed, so the caller gets no sign that the ripple was
            // not shown.
            e.printStackTrace()
        }
    }

    /**
     * 在指定视图上添加留痕点（图标标记）
     * 
     * 留痕点特性：
     * 1. 图标通过Glide加载
     * 2. 不参与单例动画管理（可以同时存在多个）
     * 
     * @param context 上下文
     * @param view 要添加留痕点的目标视图
     * @param x 标记X坐标
     * @param y 标记Y坐标
     * @param pointReadingHotspot 点读热点数据，提供图标地址
     * @param onClick 点击回调
     */
    fun addMarkerPoint(
        context: Context,
        view: View,
        x: Float,
        y: Float,
        pointReadingHotspot: HotspotChapterData.PointReadingHotspot?,
        onClick: (() -> Unit)? = null
    ) {
        try {
            if (view.parent !is FrameLayout) {
                LogUtils.e("MarkerAnim", "Parent view is not a valid ViewGroup.")
                return
            }

            // 计算留痕点的正确位置，传入的 x,y 是图片的原始坐标，需要加上图片在屏幕上的起始偏移量 (view.left, view.top)。
            val finalX = x + view.left
            val finalY = y + view.top

            val dotView = ImageView(context).apply {
                // 留痕点不设置tag
                Glide.with(context)
                    .load(pointReadingHotspot?.icon)
                    .into(this)
                // The dot has a fixed 28dp size, the same 14dp centring offset as a default
                // marker, and no background.
                this.layoutParams = FrameLayout.LayoutParams(28.dp, 28.dp)
                
                // 设置定位
                this.translationX = (finalX - 14.dp)
                this.translationY = (finalY - 14.dp)

                setOnClickListener {
                    onClick?.invoke()
                }
            }

            (view.parent as FrameLayout).addView(dotView)
            // Dots never touch currentAnimView, so any number can coexist, and only
            // removeAllMarkerPoints clears them.
            markerPoints.add(dotView)

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * 停止当前激活的标记动画
     * 
     * @param resetToStart true=取消动画，false=暂停在当前帧（保持点击状态）
     */
    fun stopCurrentAnimation(resetToStart: Boolean = true) {
        // Neither branch clears currentAnimView, so the marker stays active after this call.
        currentAnimView?.let { lottieView ->
            if (resetToStart) {
                lottieView.cancelAnimation() // 取消动画
            } else {
                lottieView.pauseAnimation()  // 暂停在当前帧（保持点击状态）
            }
        }
    }

    /**
     * 移除所有通过本工具类添加的Lottie标记
     * 调用时机：视图销毁时、切换场景时、需要清理标记时
     * 
     * 清理逻辑：
     * 1. 遍历所有已存储的动画views
     * 2. 清理监听器和动画
     * 3. 从父容器中移除
     * 4. 清空集合和当前引用
     */
    fun removeAllMarkers() {
        // Each marker is cancelled, stripped of its animator listeners and detached. Click
        // listeners stay set, and a marker with no parent is skipped by the safe cast.
        animationViews.forEach { lottieView ->
            lottieView.cancelAnimation() // 停止动画
            lottieView.removeAllAnimatorListeners() // 清理监听器
            
            (lottieView.parent as? android.view.ViewGroup)?.removeView(lottieView)
        }
        
        // 清空集合和引用
        animationViews.clear()
        // Dropping the reference keeps stopCurrentAnimation from reaching a removed marker.
        currentAnimView = null
    }

    /**
     * 移除所有留痕点标记
     */
    fun removeAllMarkerPoints() {
        // Clearing the click listener releases the onClick lambda before the dot is detached.
        markerPoints.forEach { dotView ->
            dotView.setOnClickListener(null)
            (dotView.parent as? android.view.ViewGroup)?.removeView(dotView)
        }
        markerPoints.clear()
    }

    /**
     * 移除所有标记（Lottie + 留痕点）
     */
    fun removeAll() {
        // Markers and dots are held in separate lists, so the order of these two calls does not
        // change the result.
        removeAllMarkers()
        removeAllMarkerPoints()
    }

    /**
     * 创建圆形背景Drawable
     */
    private fun createBackgroundDrawable(context: Context, colorRes: Int): Drawable {
        // An oval filled with the resolved colour resource; on a square marker it draws as a
        // circle.
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, colorRes))
        }
    }

}
