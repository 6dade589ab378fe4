/*
 * Wraps Glide in a singleton of helpers that load a URL, a resource id or a resource name into an
 * ImageView. Each helper builds a request from placeholder and error images, crop and corner
 * transformations and cache options, then calls into. The dp-radius loadRadius and
 * loadRadiusWithType attach a RequestListener that logs the decoded bitmap's size and swaps in the
 * default image above 64 MB. CornerType codes map to GranularRoundedCorners, avatar helpers
 * resolve preset file names through getUserAvatarRes, and getDominantColorFromImage returns a
 * Palette colour through a callback.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.palette.graphics.Palette
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.refactor.core.cache.UserMemberCardManager
import com.lorlavio.classroom.refactor.core.extension.dp2px
import jp.wasabeef.glide.transformations.BlurTransformation
import java.util.Locale

/**
 * 图片加载工具
 */
object ImageLoader {

    /**
     * Loads a URL with one resource as both placeholder and error image; defaultImage is handed to
     * Glide unchanged, including its -1 default.
     */
    fun load(context: Context, url: String?, imageView: ImageView, defaultImage: Int = -1) {
        Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage).into(imageView)
    }

    fun loadRes(context: Context, image: Int, imageView: ImageView, defaultImage: Int = -1) {
        Glide.with(context).load(image).placeholder(defaultImage).error(defaultImage).into(imageView)
    }

    /**
     * getUserAvatarRes is tried first, so a preset name such as "ic_avatar_3.png" loads the
     * bundled mipmap. Anything else, including a full URL, goes to the branch that loads url
     * directly. Both branches crop to a circle.
     */
    fun loadCircle(context: Context, url: String?, imageView: ImageView, defaultImage: Int = -1) {
        val res = getUserAvatarRes(url)
        if (res != -1) {
            Glide.with(context).load(res).placeholder(defaultImage)
                .error(defaultImage).centerCrop().circleCrop().into(imageView)
        } else {
            Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage)
                .centerCrop().circleCrop()
                .into(imageView)
        }
    }

    /**
     * dp-based radius variant: radius goes through dp2px, and -1 for defaultImage selects
     * R.mipmap.ic_default_text as placeholder and fallback.
     */
    fun loadRadius(
        context: Context, url: String?, imageView: ImageView, radius: Float = 8f,
        defaultImage: Int = -1
    ) {
        val imgRes = if (defaultImage != -1) defaultImage else R.mipmap.ic_default_text
        // The URL request, the error fallback and the oversize reload all share this options
        // object, so they get the same crop, corners and downsampling.
        val options = RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(radius.dp2px())))
            .downsample(DownsampleStrategy.AT_MOST) // 控制解析度
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .skipMemoryCache(false) // 可选：开启内存缓存
        // Built but not started here; it is passed to error(), so Glide runs it only if the URL
        // request fails.
        val builder = Glide.with(context)
            .asBitmap()
            .load(imgRes)
            .apply(options)
        Glide.with(context).asBitmap().load(url)
            .apply(options)
            .placeholder(imgRes)
            .error(builder)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its own failure handling, which
                    // includes starting the error request.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // byteCount divided by 1024*1024 gives mebibytes. For example, a 4000x3000
                    // ARGB_8888 bitmap is 48,000,000 bytes, about 45.776 MB.
                    val sizeInMB = resource.byteCount / (1024.0 * 1024.0)
                    val sizeStr = String.format(java.util.Locale.US, "%.3f", sizeInMB)

                    LogUtils.e(
                        "GlideCheck",
                        "图片尺寸=${resource.width}x${resource.height}, 大小=${sizeStr}MB, 来源=$model"
                    )

                    // 图片过大时改为加载默认图
                    if (sizeInMB > 64.0) {
                        // The test is strictly greater, so a 4096x4096 ARGB_8888 bitmap of
                        // 67,108,864 bytes (exactly 64.000 MB) is still shown. Posting moves the
                        // new load out of this callback, because Glide disallows starting or
                        // clearing loads from inside listener callbacks.
                        imageView.post {
                            Glide.with(context)
                                .asBitmap().load(imgRes)
                                .apply(options).into(imageView)
                        }
                        // Returning true tells Glide the result was handled, so the oversized
                        // bitmap is never set on the view.
                        return true
                    }

                    // Because this listener returns true, Glide does not set the bitmap itself, so
                    // this call is what makes the image appear.
                    imageView.setImageBitmap(resource) // 或使用 into 加载
                    return true
                }
            })
            .into(imageView)
    }

    /**
     * Uses the same dp radius and default-image rule as loadRadius, but has no size listener. With
     * centerCrop false only rounded corners apply, and DiskCacheStrategy.ALL caches both the
     * source data and the transformed result.
     */
    fun loadRadiusFast(
        context: Context, url: String?, imageView: ImageView, radius: Float = 8f,
        defaultImage: Int = -1, centerCrop: Boolean = true
    ) {
        val imgRes = if (defaultImage != -1) defaultImage else R.mipmap.ic_default_text
        val bitmapTransList = ArrayList<BitmapTransformation>()
        if (centerCrop) {
            bitmapTransList.add(CenterCrop())
        }
        bitmapTransList.add(RoundedCorners(radius.dp2px()))
        Glide.with(context).load(url)
            .placeholder(imgRes)
            .error(imgRes)
            .apply(
                RequestOptions.bitmapTransform(MultiTransformation(*bitmapTransList.toTypedArray()))
                    .downsample(DownsampleStrategy.AT_MOST) // 控制解析度
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false) // 可选：开启内存缓存
            )
            .into(imageView)
    }

    /**
     * Follows the listener flow of the dp loadRadius, including the oversize fallback, but its
     * shared options hold only rounded corners, with no CenterCrop.
     */
    fun loadRadiusWithType(
        context: Context, url: String?, imageView: ImageView, radius: Float = 8f,
        defaultImage: Int = -1
    ) {
        val imgRes = if (defaultImage != -1) defaultImage else R.mipmap.ic_default_text
        val options =
            RequestOptions.bitmapTransform(MultiTransformation(RoundedCorners(radius.dp2px())))
        val builder =
            Glide.with(context).asBitmap().load(imgRes).apply(options)
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(options)
            .error(builder)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, including the error
                    // request built above.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val sizeInMB = resource.byteCount / (1024.0 * 1024.0)
                    val sizeStr = String.format(Locale.US, "%.3f", sizeInMB)

                    LogUtils.e(
                        "GlideCheck",
                        "图片尺寸=${resource.width}x${resource.height}, 大小=${sizeStr}MB, 来源=$model"
                    )

                    // 图片过大时改为加载默认图
                    if (sizeInMB > 64.0) {
                        // Uses the same 64 MB threshold as loadRadius; the reload is posted so
                        // that it starts outside this callback.
                        imageView.post {
                            Glide.with(context)
                                .asBitmap().load(imgRes)
                                .apply(options).into(imageView)
                        }
                        return true
                    }

                    // Needed because returning true below stops Glide from setting the bitmap.
                    imageView.setImageBitmap(resource) // 或使用 into 加载
                    return true
                }
            })
            .placeholder(imgRes)
            .fitCenter()
            .apply(options)
            .into(imageView)
    }

    /**
     * 加载圆角图片
     *
     * @param context  上下文
     * @param url      图片地址
     * @param imageView:  加载控件
     * @param radius   圆角半径
     */
    fun loadRadius(
        context: Context, url: String?, imageView: ImageView, radius: Int,
        defaultImage: Int = -1
    ) {
        // Int overload: radius goes straight to RoundedCorners in pixels, with no dp2px
        // conversion.
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(defaultImage)
            .error(defaultImage)
            .apply( RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(radius))))
            .into(imageView)
    }

    /**
     * 加载圆角图片
     *
     * @param context  上下文
     * @param url      图片地址
     * @param imageView:  加载控件
     * @param radius   圆角半径
     */
    fun loadRadius(
        context: Context,
        url: String?,
        imageView: ImageView,
        radius: Int,
        defaultImage: Int = -1,
        isCenterCrop: Boolean
    ) {
        // CenterCrop is added before RoundedCorners, so corners are cut on the cropped bounds.
        // With isCenterCrop false, only the rounding applies.
        val bitmapTransList = ArrayList<BitmapTransformation>()
        if (isCenterCrop) {
            bitmapTransList.add(CenterCrop())
        }
        bitmapTransList.add(RoundedCorners(radius))
        Glide.with(context).load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(defaultImage)
            .error(defaultImage)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(*bitmapTransList.toTypedArray())))
            .into(imageView)
    }

    fun loadRadius(
        context: Context, image: Int, imageView: ImageView, radius: Float,
        defaultImage: Int = -1
    ) {
        // Drawable-id variant of the dp radius loader; the resource id is the model, with
        // CenterCrop followed by dp corners.
        Glide.with(context).load(image).placeholder(defaultImage).error(defaultImage).apply(
            RequestOptions.bitmapTransform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(radius.dp2px())
                )
            )
        ).into(imageView)
    }

    fun loadRadiusWithBlurEffect(
        context: Context, url: String?, imageView: ImageView, radius: Float,
        defaultImage: Int = -1
    ) {
        // Transformations run in list order: crop, then BlurTransformation(25, 3), then rounding,
        // so the corners are cut after the blur.
        Glide.with(context).load(url).placeholder(defaultImage).error(defaultImage)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(),
                        BlurTransformation(25, 3),
                        RoundedCorners(radius.dp2px())
                    )
                )
            ).into(imageView)
    }

    fun load(context: Context, url: String?, imageView: ImageView, radius: Float, type: Int = CornerType.ALL) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right, bottom-left; LEFT gives
        // (r, 0, 0, r), which rounds both left corners. ALL and any unknown type round all four.
        // radius is used in pixels as given.
        val transformations = when (type) {
            CornerType.TOP -> GranularRoundedCorners(radius, radius, 0f, 0f)
            CornerType.BOTTOM -> GranularRoundedCorners(0f, 0f, radius, radius)
            CornerType.LEFT -> GranularRoundedCorners(radius, 0f, 0f, radius)
            CornerType.RIGHT -> GranularRoundedCorners(0f, radius, radius, 0f)
            CornerType.TOP_LEFT -> GranularRoundedCorners(radius, 0f, 0f, 0f)
            CornerType.TOP_RIGHT -> GranularRoundedCorners(0f, radius, 0f, 0f)
            CornerType.BOTTOM_RIGHT -> GranularRoundedCorners(0f, 0f, radius, 0f)
            CornerType.BOTTOM_LEFT -> GranularRoundedCorners(0f, 0f, 0f, radius)
            else -> GranularRoundedCorners(radius, radius, radius, radius)
        }
        Glide.with(context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), transformations)))
            .into(imageView)
    }

    /**
     * 加载指定尺寸的图片
     *
     * @param context  上下文
     * @param url      图片地址
     * @param imageView:  加载控件
     * @param width    控件宽度
     * @param height   控件高度
     */
    fun load(context: Context, url: String, imageView: ImageView, width: Int, height: Int) {
        // override fixes the decoded size to width x height pixels instead of the view's measured
        // size.
        Glide.with(context).load(url).override(width, height).into(imageView)
    }

    /**
     * 加载图片，禁用内存缓存
     *
     * @param context
     * @param url
     * @param imageView
     */
    fun loadUnCache(context: Context, url: String, imageView: ImageView) {
        // Skips only the memory cache; disk caching keeps Glide's default.
        Glide.with(context).load(url).skipMemoryCache(true).into(imageView)
    }

    fun preload(context: Context, url: String) {
        // Fetches into Glide's caches without a target, so a later load of the same URL with
        // matching options can be served from cache.
        Glide.with(context).load(url).preload()
    }

    /**
     * Integer codes for which corners get rounded. They are read by the load overload with type,
     * by createRoundedCornersTransformation and by loadRes with radius; any other value behaves as
     * ALL.
     */
    object CornerType {
        const val ALL = 0
        const val TOP = 1
        const val BOTTOM = 2
        const val LEFT = 3
        const val RIGHT = 4
        const val TOP_LEFT = 5
        const val TOP_RIGHT = 6
        const val BOTTOM_RIGHT = 7
        const val BOTTOM_LEFT = 8
    }

    /**
     * callback is invoked only from onResourceReady, so a failed load never calls it. CustomTarget
     * is created without a size, so the bitmap is requested at its original size.
     */
    fun getDominantColorFromImage(context: Context, imageUrl: String, callback: (Int) -> Unit) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // hsl[2] is lightness in 0..1. Swatches outside 0.05..0.95 are dropped, e.g. a
                    // near-black at 0.02 or a near-white at 0.98.
                    val palette = Palette.from(resource)
                        .addFilter { _, hsl ->
                            // 过滤掉过亮或过暗的颜色
                            val lightness = hsl[2]
                            lightness in 0.05f..0.95f
                        }
                        .generate()
                    // Tries light vibrant, vibrant, dark vibrant, then muted. If none exists,
                    // getDominantColor(0) returns the dominant swatch's colour, or 0 when the
                    // filtered palette is empty.
                    val color = palette.lightVibrantSwatch?.rgb
                        ?: palette.vibrantSwatch?.rgb
                        ?: palette.darkVibrantSwatch?.rgb
                        ?: palette.mutedSwatch?.rgb
                        ?: palette.getDominantColor(0)
                    callback(color)
                }

                // Nothing to release: the bitmap is only read inside onResourceReady and is not
                // kept.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Loads a string model and sets placeholder and error only when defaultImage is not -1.
     * GlideScaleType picks the transformation, and NONE leaves Glide's defaults.
     */
    fun loadRes(
        context: Context, image: String, imageView: ImageView, defaultImage: Int = -1,
        scaleType: GlideScaleType = GlideScaleType.NONE
    ) {
        val request = Glide.with(context)
            .load(image)
            .let { if (defaultImage != -1) it.placeholder(defaultImage).error(defaultImage) else it }

        when (scaleType) {
            GlideScaleType.CENTER_CROP -> request.centerCrop().into(imageView)
            GlideScaleType.FIT_CENTER -> request.fitCenter().into(imageView)
            GlideScaleType.CENTER_INSIDE -> request.centerInside().into(imageView)
            GlideScaleType.CIRCLE_CROP -> request.circleCrop().into(imageView)
            GlideScaleType.TOP_CROP -> request.transform(TopCropTransformation()).into(imageView)
            else -> request.into(imageView)
        }
    }

    fun loadTopCrop(
        context: Context,
        image: String?,
        imageView: ImageView,
        defaultImage: Int = -1,
        radius: Float = 0f,
        cornerType: Int = CornerType.ALL
    ) {
        // TopCropTransformation is always first. Corner rounding is added only when radius > 0, so
        // radius 0 yields no rounding.
        val transformations = mutableListOf<BitmapTransformation>(TopCropTransformation())
        
        if (radius > 0) {
            val roundedTransformation = createRoundedCornersTransformation(radius, cornerType)
            transformations.add(roundedTransformation)
        }

        // Both dimensions are dp_80 resolved to pixels, so the image and the default are decoded
        // at that fixed square size regardless of view size.
        val options = RequestOptions()
            .override(
                context.resources.getDimensionPixelSize(R.dimen.dp_80),
                context.resources.getDimensionPixelSize(R.dimen.dp_80)
            )
            .transform(MultiTransformation(transformations))

        val request = Glide.with(context)
            .load(image)
            .apply(options)

        if (defaultImage != -1) {
            // The default image reuses the same options, so it gets identical crop, corners and
            // size. As thumbnail it shows while the URL loads, and as error it stays if the URL
            // fails.
            val defaultRequest = Glide.with(context)
                .load(defaultImage)
                .apply(options)
            request.thumbnail(defaultRequest)
                .error(defaultRequest)
                .into(imageView)
        } else {
            request.into(imageView)
        }
    }

    /**
     * Same corner mapping as the load overload with type; radius is in pixels, and an unknown
     * cornerType rounds all four corners.
     */
    private fun createRoundedCornersTransformation(radius: Float, cornerType: Int): GranularRoundedCorners {
        return when (cornerType) {
            CornerType.TOP -> GranularRoundedCorners(radius, radius, 0f, 0f)
            CornerType.BOTTOM -> GranularRoundedCorners(0f, 0f, radius, radius)
            CornerType.LEFT -> GranularRoundedCorners(radius, 0f, 0f, radius)
            CornerType.RIGHT -> GranularRoundedCorners(0f, radius, radius, 0f)
            CornerType.TOP_LEFT -> GranularRoundedCorners(radius, 0f, 0f, 0f)
            CornerType.TOP_RIGHT -> GranularRoundedCorners(0f, radius, 0f, 0f)
            CornerType.BOTTOM_RIGHT -> GranularRoundedCorners(0f, 0f, radius, 0f)
            CornerType.BOTTOM_LEFT -> GranularRoundedCorners(0f, 0f, 0f, radius)
            else -> GranularRoundedCorners(radius, radius, radius, radius)
        }
    }

    /**
     * 加载本地图片
     * @param res 本地资源ID
     * @param radius 圆角半径
     * @param type 圆角类型
     */
    fun loadRes(context: Context, res: Int, imageView: ImageView, radius: Float = 0f, type: Int = CornerType.ALL) {
        // radius defaults to 0f, so without a radius GranularRoundedCorners rounds nothing and
        // only CenterCrop changes the image.
        val transformations = when (type) {
            CornerType.TOP -> GranularRoundedCorners(radius, radius, 0f, 0f)
            CornerType.BOTTOM -> GranularRoundedCorners(0f, 0f, radius, radius)
            CornerType.LEFT -> GranularRoundedCorners(radius, 0f, 0f, radius)
            CornerType.RIGHT -> GranularRoundedCorners(0f, radius, radius, 0f)
            CornerType.TOP_LEFT -> GranularRoundedCorners(radius, 0f, 0f, 0f)
            CornerType.TOP_RIGHT -> GranularRoundedCorners(0f, radius, 0f, 0f)
            CornerType.BOTTOM_RIGHT -> GranularRoundedCorners(0f, 0f, radius, 0f)
            CornerType.BOTTOM_LEFT -> GranularRoundedCorners(0f, 0f, 0f, radius)
            else -> GranularRoundedCorners(radius, radius, radius, radius)
        }

        Glide.with(context)
            .load(res)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), transformations)))
            .into(imageView)
    }

    /**
     * Picks the avatar source from ConfigHelper.userDetailInfo. A missing or empty avatar shows
     * the VIP or default drawable, an http-prefixed value loads as a URL, and any other value is
     * treated as a preset file name.
     */
    fun loadAvatar(
        context: Context,
        avatarView: ImageView,
    ){
        val avatar = ConfigHelper.userDetailInfo?.avatar
        if (avatar.isNullOrEmpty()){
            // The user counts as VIP when any cached member card has isLive set; a null cache
            // counts as not VIP.
            val isVip = UserMemberCardManager.getCachedData()?.any { it.isLive } ?: false
            loadRes(context, if (isVip) R.drawable.ic_vip_avatar else R.drawable.ic_default_avatar, avatarView)
        }else if (avatar.startsWith("http")){
            load(context,avatar, avatarView, R.drawable.ic_default_avatar)
        }else{
            // An unknown name maps to -1, which reaches Glide as the resource id, with
            // ic_default_avatar as placeholder and error.
            loadRes(context, getUserAvatarRes(avatar), avatarView, R.drawable.ic_default_avatar)
        }
    }

    /**
     * Maps preset avatar file names to bundled mipmaps and returns -1 for null or unknown names;
     * callers compare against -1. Called with no argument, it reads the current user's avatar.
     */
    fun getUserAvatarRes(name : String? = ConfigHelper.userDetailInfo?.avatar) = when (name) {
        "ic_avatar_1.png" -> R.mipmap.ic_avatar_1
        "ic_avatar_2.png" -> R.mipmap.ic_avatar_2
        "ic_avatar_3.png" -> R.mipmap.ic_avatar_3
        "ic_avatar_4.png" -> R.mipmap.ic_avatar_4
        "ic_avatar_5.png" -> R.mipmap.ic_avatar_5
        "ic_avatar_7.png" -> R.mipmap.ic_avatar_7
        "ic_avatar_8.png" -> R.mipmap.ic_avatar_8
        "ic_avatar_9.png" -> R.mipmap.ic_avatar_9
        "ic_avatar_10.png" -> R.mipmap.ic_avatar_10
        else -> -1
    }

    /**
     * Selects the transformation in the string-model loadRes; TOP_CROP uses TopCropTransformation
     * and NONE applies none.
     */
    enum class GlideScaleType {
        CENTER_CROP,
        FIT_CENTER,
        CENTER_INSIDE,
        CIRCLE_CROP,
        TOP_CROP,
        NONE
    }
}
