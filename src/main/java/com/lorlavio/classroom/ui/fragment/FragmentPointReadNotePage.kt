/*
 * Shows one page of a point-read note: loadData picks the entry at index from the supplied note
 * data and loads its resourceUrl into anchorIv with Glide. When the drawable arrives, a request
 * listener resizes anchorIv from the drawable's intrinsic size, the view's current width and the
 * display width from pair(). Both callbacks return false, so Glide still handles failure and sets
 * the image itself.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.PointReadNoteData
import com.lorlavio.classroom.databinding.FragmentPointReadNotePageBinding

class FragmentPointReadNotePage(
    private val index: Int = 0,
    private val pointReadRecordData: PointReadNoteData? = null
) : BaseFragment<FragmentPointReadNotePageBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentPointReadNotePageBinding {
        return FragmentPointReadNotePageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun loadData() {
        super.loadData()
        LogUtils.e("index=$index")
        // If the note data or its data list is null, the model passed to load is null.
        Glide.with(requireContext())
            .load(pointReadRecordData?.data?.get(index)?.resourceUrl)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide's default behaviour.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean { //资源加载完成的回调
                    // The display size is read when the callback runs, and only its width is used
                    // below.
                    val p: Pair<Float, Float> = pair()
                    val screenWidth = p.first
                    val screenHeight = p.second
                    val ivWidth = resource.intrinsicWidth
                    val ivHeight = resource.intrinsicHeight
                    //指定的imageview的宽度
                    val assignWidth = binding.anchorIv.width

                    //图片宽度小于指定的宽度，就按照图片的宽度显示
                    if (ivWidth < assignWidth) {
                        binding.anchorIv.layoutParams = ViewGroup.LayoutParams(
                            ivWidth,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // This replaces the params set just above, and the LinearLayoutCompat type
                        // carries the gravity that centers the view in its parent.
                        binding.anchorIv.setLayoutParams(
                            LinearLayoutCompat.LayoutParams(
                                ivWidth,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            })
                        return false
                    }

                    // 根据宽度比例计算高度
                    // 屏幕宽度 / 宽高比 = 高度
                    val h: Int = (screenWidth / (ivWidth / ivHeight.toFloat())).toInt()
                    LogUtils.e("图片缩放的高度 h=$h")
                    binding.anchorIv.setLayoutParams(
                        ViewGroup.LayoutParams(
                            assignWidth,
                            h
                        )
                    )
                    binding.anchorIv.setLayoutParams(
                        LinearLayoutCompat.LayoutParams(
                            assignWidth,
                            h
                        ).apply {
                            gravity = Gravity.CENTER
                        })

                    // False lets Glide place the drawable into anchorIv through into().
                    return false
                }
            })
            .into(binding.anchorIv)


    }

    /**
     * Fills a DisplayMetrics from the activity's default display; with no attached activity its
     * fields stay 0, which makes h 0.
     */
    private fun pair(): Pair<Float, Float> {
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        val screenWidth = dm.widthPixels.toFloat()
        val screenHeight = dm.heightPixels.toFloat()
        return Pair(screenWidth, screenHeight)
    }
}
