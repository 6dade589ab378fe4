/*
 * Shows one zoomable page per image URL and closes the viewer on tap. Each bind clears the Glide
 * target left on the recycled holder. It then loads the URL as an RGB_565 Bitmap, capped at twice
 * the container size. When the bitmap arrives, the view's height is set to the image scaled to the
 * container width, limited to the container height, and calculateShouldCrop picks CENTER_CROP or
 * FIT_CENTER. The holder keeps the current target so the next bind can cancel it.
 */
package com.lorlavio.classroom.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.luck.picture.lib.photoview.PhotoView

class ImagePagerAdapter(
    private val imageUrls: List<String>,
    private val dismissListener: () -> Unit,
    private val containerMaxWidth: Int,
    private val containerMaxHeight: Int
) : RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: PhotoView = view.findViewById(R.id.img_picture)
        /**
         * Target of the load started by the last bind; it is cleared before the holder is reused
         * so a slow earlier request cannot paint a different URL into this view.
         */
        var imageTarget: CustomTarget<Bitmap>? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_picture, parent, false)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val imageUrl = imageUrls[position]

        val imageView = holder.imageView

        // 设置所有图片都可以缩放
        imageView.setZoomable(true)

        // 使用采样加载优化大图显示
        val options = RequestOptions()
            .downsample(DownsampleStrategy.AT_MOST)
            // 指定为容器两倍的尺寸
            .override(containerMaxWidth * 2, containerMaxHeight * 2)
            // 使用RGB_565减少内存使用
            .format(DecodeFormat.PREFER_RGB_565)
            // 确保使用缓存策略
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            // 不使用加载动画
            .dontAnimate()

        // 加载图片
        Glide.with(holder.itemView.context).clear(holder.imageTarget)
        // into() returns the same CustomTarget object, so storing it lets the next bind of this
        // holder clear exactly this request.
        holder.imageTarget = Glide.with(holder.itemView.context)
            .asBitmap()
            .apply(options)
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // 判断图片是否需要裁切显示
                    val shouldCrop = calculateShouldCrop(
                        resource.width,
                        resource.height,
                        containerMaxWidth,
                        containerMaxHeight,
                        containerMaxWidth / 2
                    )
                    // resource is the decoded bitmap after AT_MOST downsampling to the override
                    // size, so its width and height can be smaller than those of the source image.
                    val layoutParams = imageView.layoutParams
                    // 根据图片实际情况设置高度
                    val scaledHeight = (resource.height * (containerMaxWidth.toFloat() / resource.width)).toInt()
                    // Example: a 1080x1920 container and a 500x2000 bitmap give scaledHeight 2000
                    // * 1080/500 = 4320, above 1920, so the height is capped at 1920; a 1000x800
                    // bitmap gives 864, which is used as is.
                    if (scaledHeight > containerMaxHeight) {
                        layoutParams.height = containerMaxHeight
                    } else {
                        layoutParams.height = scaledHeight
                    }
                    imageView.layoutParams = layoutParams

                    // 根据裁切需求设置图片的 ScaleType
                    if (shouldCrop) {
                        // In the 500x2000 case the crop check uses halfWidth 540: 2000 * 540/500 =
                        // 2160 > 1920, so the image fills the capped box and its top and bottom
                        // are cut.
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    } else {
                        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    }
                    imageView.setImageBitmap(resource)
                }

                // Glide calls this when the target is cleared or replaced, after which the bitmap
                // may be reused, so the view drops it and shows the placeholder instead.
                override fun onLoadCleared(placeholder: Drawable?) {
                    imageView.setImageDrawable(placeholder)
                }
            })

        // 为图片添加点击关闭功能
        imageView.setOnClickListener { dismissListener() }
        // The item view also dismisses, so a tap on the area around a fitted image closes the
        // viewer too.
        holder.itemView.setOnClickListener { dismissListener() }
    }

    override fun getItemCount(): Int = imageUrls.size

    // 计算图片是否需要裁切显示
    private fun calculateShouldCrop(
        imageWidth: Int,
        imageHeight: Int,
        containerWidth: Int,
        containerHeight: Int,
        halfWidth: Int
    ): Boolean {
        // The check uses three bands by bitmap width. Below half the container width, the height
        // is scaled to half width. Between half and full width, cropping needs both the raw height
        // and that half-width height to exceed the container. At or above full width, the height
        // is scaled to the container width. Example: 2000x4000 in 1080x1920 gives 4000 * 1080/2000
        // = 2160 > 1920, so it crops.
        if (imageWidth < halfWidth) {
            // 图片宽度小于半宽，计算是否需要裁切高度
            return (imageHeight * (halfWidth.toFloat() / imageWidth)) > containerHeight
        } else if (imageWidth < containerWidth) {
            // 图片宽度大于半宽且仍小于容器宽度
            return imageHeight > containerHeight && (imageHeight * (halfWidth.toFloat() / imageWidth)) > containerHeight
        } else {
            // 图片宽度大于容器宽度
            return imageHeight * (containerWidth.toFloat() / imageWidth) > containerHeight
        }
    }
}
