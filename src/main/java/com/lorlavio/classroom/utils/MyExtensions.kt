/*
 * Gathers app-wide Kotlin extension helpers: dp/sp to pixel conversion, view setup and visibility
 * shortcuts, money and count formatting, text span styling, device-class checks, lookup tables
 * keyed by mark type strings, and the on-image area a hotspot uses for follow-along playback.
 * apiFlow wraps a suspending call that returns CommonResponse into a cold Flow that emits UIResult
 * on the IO dispatcher, and turns both unsuccessful responses and thrown errors into a failure
 * result. None of the helpers keeps state between calls. The JvmName-tagged functions at the end
 * only forward to the properties above, so callers can use call forms.
 */
package com.lorlavio.classroom.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NumberUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.MarkImageType
import com.lorlavio.classroom.data.MarkType
import com.lorlavio.classroom.net.ApiException
import com.lorlavio.classroom.net.UIResult

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 封装一些通用扩展函数
 */

/**
 * dp值转px
 */
val Int.dp: Int get() = ConvertUtils.dp2px(this.toFloat())

/**
 * sp值转px
 */
val Int.sp: Int get() = ConvertUtils.sp2px(this.toFloat())


/**
 * dp值转px
 */
val Float.dp: Float get() = ConvertUtils.dp2px(this).toFloat()

/**
 * sp值转px
 */
val Float.sp: Float get() = ConvertUtils.sp2px(this).toFloat()

/**
 * 十进制转16进制
 */
val Int.hexString: String
    get() = Integer.toHexString(this)

/**
 * 封装RecyclerView的init方法
 */
fun RecyclerView.init(layoutManager: RecyclerView.LayoutManager,
                      adapter: RecyclerView.Adapter<*>,
                      decorations: Array<RecyclerView.ItemDecoration>,
                      hasFixSize: Boolean = false) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    // Decorations are added in array order, and an empty array adds none. addItemDecoration
    // appends, so calling init twice on one RecyclerView stacks a second copy of each decoration.
    decorations.forEach {
        addItemDecoration(it)
    }
    overScrollMode = View.OVER_SCROLL_NEVER
    // Defaults to false; pass true only when item changes never alter the RecyclerView's own size.
    setHasFixedSize(hasFixSize)
}

/**
 * 逻辑简单，你可以影藏或者显示
 */
fun View.setGone(isGone: Boolean) {
    // Passing false always forces VISIBLE, so it also clears an INVISIBLE state set elsewhere.
    visibility = if (isGone) View.GONE else View.VISIBLE
}

/**
 * Unlike setGone, the hidden view still takes its space in the layout.
 */
fun View.setInvisible(isInVisible: Boolean) {
    visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
}


/**
 * ViewPager2 removeOverScroll
 */
fun ViewPager2.removeOverScroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/**
 * 封装公用的 Response to Flow<UIResult<Response>> ,统一了错误处理，success的处理
 */
inline fun <Response> apiFlow(crossinline block: suspend () -> CommonResponse<Response>) =
    flow {
        // The block runs inside the flow builder, so it runs again on every collection, and flowOn
        // moves it onto the IO dispatcher.
        val response = block.invoke()
        if (response.isSuccess) {
            // A successful response whose data is null emits nothing, so the collector sees
            // completion without any result.
            response.data?.let { emit(UIResult.success(it)) }
        } else {
            // The catch operator below turns this exception into UIResult.failure, so collectors
            // receive a value instead of an exception.
            throw ApiException(response.code, response.msg.orEmpty())
        }
    }.catch {
        // catch only sees upstream errors, which include exceptions thrown by block itself.
        emit(UIResult.failure(it))
    }.flowOn(Dispatchers.IO)


/**
 * 格式化Price，保留两位小数
 */
val String.toRMB: String get() = "¥" + NumberUtils.format(this.toFloat(), 2)


/**
 * Reverses toRMB by removing the currency sign and parsing, e.g. "¥12.50" gives 12.5. Any other
 * non-numeric character left in the string makes toFloat throw NumberFormatException.
 */
val String.RMBValue: Float
    get() = this.replace("¥", "").toFloat()


/**
 * 将price换位RMB的形式， price以分为单位
 */
val Int.toPrice: String get() = NumberUtils.format(this / 100f, 2)


/**
 * 将20000及以上的数字转为统一，显示为 200
 */
val Int.toFirstDotPrice: String
    get() = if (this >= 20000) "200" else this.toPrice


/**
 * 去除字符串括号中的内容，包括括号本身
 */
val String.deleteBracketContent: String
    get() = this.replace(Regex("[(（][^)）]+[)）]"), "")

/**
 * 增加字符串的点击事件 , color 是需要跳色的片段
 */
inline fun SpannableString.click(
    start: Int,
    end: Int,
    underLine: Boolean,
    @ColorRes color: Int,
    crossinline block: () -> Unit
) {
    // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted at either edge is not covered. onClick
    // fires only when the TextView has a link-handling movement method such as LinkMovementMethod.
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            block.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // color is a resource id, and it is resolved to a colour value on every redraw.
            ds.color = ColorUtils.getColor(color)
            ds.isUnderlineText = underLine
        }
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * 改变字符串的颜色
 */
fun SpannableString.changeColor(
    start: Int,
    end: Int,
    @ColorRes color: Int,
    type: Int = Spanned.SPAN_INCLUSIVE_INCLUSIVE
): SpannableString {
    // The span is a ClickableSpan with an empty onClick and only changes the colour. The default
    // INCLUSIVE_INCLUSIVE flag lets text inserted at either edge take the colour. Returning this
    // allows chained calls.
    setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ColorUtils.getColor(color)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {

        }
    }, start, end, type)
    return this
}

/**
 * 判断是否是压缩包
 */
fun File.isCompress(): Boolean = extension == "rar" || extension == "zip"


/**
 * TextView 判断文字居右还是居左
 */
val TextView.setTextGravity: Unit
    get() {
        // Reading the property registers a pre-draw listener that stays attached and runs before
        // every draw. Each read adds one more listener. Returning true lets the draw go ahead.
        viewTreeObserver.addOnPreDrawListener {
            gravity = if (lineCount <= 1) {
                Gravity.RIGHT
            } else {
                Gravity.LEFT
            }
            true
        }
    }


/**
 * 将店铺金额进行转换
 */
val Double.amountToRMB: String get() = if (this > 0) this.plusToRMB else this.minusToRMB


/**
 * 将店铺支出格式转换
 */
val Double.minusToRMB: String get() = "-¥" + NumberUtils.format(abs(this), 2)

/**
 * 将店铺收入格式转换
 */
val Double.plusToRMB: String get() = "+¥" + NumberUtils.format(abs(this), 2)


/**
 * 判断是否是平板（屏幕对角线是否不小于 7.0 英寸）
 */
fun Context.isTablet(): Boolean {
    // 如果是用了配置文件，这种适配最简单最准确
    val layout = resources.configuration.screenLayout and
            // The mask keeps only the size-class bits of screenLayout.
            Configuration.SCREENLAYOUT_SIZE_MASK
    // Matches both the LARGE and XLARGE size classes, because XLARGE has the higher value.
    val largeScreen = layout >= Configuration.SCREENLAYOUT_SIZE_LARGE
    val largeConfigScreen = resources.configuration.smallestScreenWidthDp >= 600

    // 如果没有用配置文件，只能用尺寸判断
    val displayMetrics = resources.displayMetrics
    // Physical size in inches is pixels divided by dots per inch. For example, 1200px at 240 xdpi
    // is 5in wide, and 1920px at 240 ydpi is 8in high. The diagonal is then sqrt(25+64) ≈ 9.43in,
    // which is at least 7.
    val screenWidth = displayMetrics.widthPixels / displayMetrics.xdpi
    val screenHeight = displayMetrics.heightPixels / displayMetrics.ydpi
    val diagonalInches = Math.sqrt(
        (screenWidth.pow(2) + screenHeight.pow(2)).toDouble()
    ).toFloat()
    val largeDeviceScreen = diagonalInches >= 7.0
    // Any one of the three checks is enough to count the device as a tablet.
    return largeScreen || largeConfigScreen || largeDeviceScreen
}

fun Context.isLandscapeTablet(): Boolean =
    isTablet() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * 屏幕类型
 */
val Context.screenType: String get() = if (isLandscapeTablet()) "LANDSCAPE" else "PORTRAIT"

/**
 * 手机号脱敏处理
 */
val String.maskPhoneNumber: String get() = replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")

/**
 * 获取主题色
 */
val Map<String, *>.primary: Int
    get() {
        // The fallback colour is used only when the key is absent. A present value is turned into
        // a string, and it must be a format that Color.parseColor accepts, otherwise parseColor
        // throws IllegalArgumentException.
        return if (this.containsKey("primary")) {
            Color.parseColor(this["primary"]?.toString())
        } else {
            Color.parseColor("#FFFF8912")
        }
    }

val HotspotChapterData.PointReadingHotspot?.supportsContinuousPlayback: Boolean
    get() {
        // A null receiver gives false, because the safe call yields null and null is never equal
        // to 10.
        return this?.eventType == 10
    }

/**
 * 计算热点跟随音频范围。
 * 显式框体区域始终保持热点范围（坐标转换），icon或无框兜底才会居中点回退
 */
fun HotspotChapterData.PointReadingHotspot?.continuousPlaybackRect(
    imageWidth: Float,
    imageHeight: Float,
    markerSize: Float = 28f.dp
): RectF? {
    if (this == null) return null

    // Coordinates and sizes are percentages of the image. For example, coordinateX 50 on an
    // 800px-wide image gives x = 400. Null values count as 0.
    val x = ((coordinateX ?: 0f) / 100f) * imageWidth
    val y = ((coordinateY ?: 0f) / 100f) * imageHeight
    val widthValue = ((width ?: 0f) / 100f) * imageWidth
    val heightValue = ((height ?: 0f) / 100f) * imageHeight

    val hasIcon = !icon.isNullOrEmpty()
    // The stored box is used only when areaType is not 20, the hotspot has no icon, and both
    // computed sizes are positive. Every other case falls through to the centred square below.
    if (areaType != 20 && !hasIcon && widthValue > 0f && heightValue > 0f) {
        return RectF(x, y, x + widthValue, y + heightValue)
    }

    // The side is markerSize, capped at the image's smaller dimension and kept at least 1. For
    // example, an 84px marker on an 800x600 image gives side 84.
    val side = max(1f, min(markerSize, min(imageWidth, imageHeight)))
    // Centres the square on the point, then clamps it to stay inside the image. With x = 790 and
    // side 84, left is 748, which is clamped to 716, so the square spans 716..800. The max(0, …)
    // keeps the range valid when side is wider than the image.
    val left = (x - side / 2f).coerceIn(0f, max(0f, imageWidth - side))
    val top = (y - side / 2f).coerceIn(0f, max(0f, imageHeight - side))
    return RectF(left, top, left + side, top + side)
}

/**
 * 根据mark类型，返回不同的颜色值
 */
val String.markType: Int
    get() {
        // The initial value is always overwritten. Strings that match no type get the same colour
        // as HORN.
        var markType = R.color.color_ffff8912
        markType = if (this == MarkType.HORN.type) {
            R.color.color_ffff8912
        } else if (this == MarkType.SINGLE_NOTE.type) {
            R.color.color_FF2ECE78
        } else if (this == MarkType.DOUBLE_NOTE.type) {
            R.color.color_FFFF70FF
        } else if (this == MarkType.AUDIO_BAR.type) {
            R.color.color_FFC685FF
        } else if (this == MarkType.PEN.type) {
            R.color.color_FF37AEFF
        } else {
            R.color.color_ffff8912
        }
        return markType
    }

/**
 * 根据mark类型，获取不同的lottie动画
 */
val String.markLottie: String
    get() {
        // PEN has no animation entry, so it falls through to the default path, the same one HORN
        // uses.
        var lottiePath = "lottie/audio_animation.json"
        lottiePath = if (this == MarkType.HORN.type) {
            "lottie/audio_animation.json"
        } else if (this == MarkType.SINGLE_NOTE.type) {
            "lottie/singleNote.json"
        } else if (this == MarkType.DOUBLE_NOTE.type) {
            "lottie/doubleNote.json"
        } else if (this == MarkType.AUDIO_BAR.type) {
            "lottie/audio_bar.json"
        } else {
            "lottie/audio_animation.json"
        }
        return lottiePath
    }

/**
 * 获取mark类型
 */
val String.imageType: MarkImageType?
    get() {
        // Returns null for any string that matches none of the five types, so callers must handle
        // a missing kind.
        return if (this == MarkType.HORN.type || this == MarkType.SINGLE_NOTE.type ||
            this == MarkType.DOUBLE_NOTE.type || this == MarkType.AUDIO_BAR.type
        ) {
            MarkImageType.LOTTIE
        } else if (this == MarkType.PEN.type) {
            MarkImageType.IMAGE
        } else {
            null
        }
    }

val String.speedFactor: Float
    get() {
        // Removes the letter X in either case before parsing, so "1.5X" gives 1.5 and "x2" gives
        // 2. Unparsable text gives 1f.
        return replace("X", "", ignoreCase = true).toFloatOrNull() ?: 1f
    }

/**
 * 根据接口地址获取环境名称
 */
val String.appEnv: String
    get() {
        // The key must match the whole base address exactly, including the trailing slash. An
        // unknown address maps to "profile".
        val env = mapOf(
            "https://api.learning-app.example/" to "profile",
            "https://pre.api.learning-app.example/" to "pre",
            "https://test.api.learning-app.example/" to "test",
            "https://dev.api.learning-app.example/" to "dev"
        )
        return env[this] ?: "profile"
    }


//跳转到应用市场
fun Context.jumpToAppMarket(channelUrl: String?, onFoundException: () -> Unit) {
    try {
        // Escaped slashes from JSON are undone before parsing; a null channelUrl goes straight
        // to the fallback.
        if (channelUrl == null) {
            onFoundException()
            return
        }
        val uri = Uri.parse(channelUrl.replace("\\/", "/"))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // NEW_TASK is needed when this Context is not an Activity, for example an application
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // 返回一个补救的方法
        onFoundException()
        // Only ActivityNotFoundException is caught here. The fallback runs before logging, and any
        // other exception from parsing or startActivity is passed on to the caller.
        LogUtils.e("jumpToAppMarket", "跳转异常 ${e.message}")
    }
}

fun Context.isWeChatInstalled(): Boolean {
    val packageManager: PackageManager = packageManager
    return try {
        // getApplicationInfo throws NameNotFoundException when the named package is not found, so
        // reaching the next line means it was found.
        packageManager.getApplicationInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // A false result also shows a toast to the user, so this check has a visible side effect.
        ToastCustomer.show("尚未安装微信，请安装后重试")
        false
    }
}


val Int.learnerCount: String
    get() {

        return if (this < 10000) this.toString() else {
            // Shifts four decimal places and truncates to two decimals, then drops trailing zeros.
            // For example, 12345 becomes 1.2345, then 1.23, giving "1.23万", and 10000 gives "1万".
            // Values below 10000, including negatives, are shown unchanged.
            BigDecimal(this)
                .movePointLeft(4)
                .setScale(2, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString() + "万"
        }

    }

val Int.taskCount: String
    get() {
        return if (this < 10000) this.toString() else {
            // Same as learnerCount but truncated to one decimal with a "W" suffix. For example,
            // 15999 gives "1.5W" and 20000 gives "2W".
            BigDecimal(this)
                .movePointLeft(4)
                .setScale(1, RoundingMode.DOWN)
                .stripTrailingZeros()
                .toPlainString() + "W"
        }
    }

fun View.setEnabledWithAlpha(enable: Boolean, alphaValue: Float = 0.5f) {
    isEnabled = enable
    // A disabled view is dimmed to alphaValue, and an enabled view always returns to full opacity.
    alpha = if (enable) 1f else alphaValue
}

/**
 * 验证手机号格式
 */
fun String.validatePhone(): Boolean {
    // The whole string must be exactly 11 digits starting with 1. Spaces or a country prefix make
    // it fail.
    return Regex("^1\\d{10}$").matches(this)
}

// The values above in the call forms their callers use (getter names, as functions).
@JvmName("dpOf") fun getDp(value: Int): Int = value.dp
@JvmName("dpOfFloat") fun getDp(value: Float): Float = value.dp
/**
 * The property getter Int.dp compiles to a static getDp(int), and so do Int.getDp() and
 * getDp(Int). Each JvmName gives these a distinct JVM name so they do not clash.
 */
@JvmName("dpOfReceiver") fun Int.getDp(): Int = dp
@JvmName("dpOfFloatReceiver") fun Float.getDp(): Float = dp
@JvmName("markTypeOf") fun getMarkType(name: String): Int = name.markType
@JvmName("markLottieOf") fun getMarkLottie(name: String): String = name.markLottie
@JvmName("imageTypeOf") fun getImageType(name: String): MarkImageType? = name.imageType
@JvmName("speedFactorOf") fun getSpeedFactor(text: String): Float = text.speedFactor
@JvmName("maskPhoneNumberOf") fun getMaskPhoneNumber(phone: String): String = phone.maskPhoneNumber
@JvmName("primaryOf") fun getPrimary(colors: Map<String, *>): Int = colors.primary
@JvmName("learnerCountOf") fun getLearnerCount(count: Int): String = count.learnerCount
@JvmName("learnerCountOfReceiver") fun Int.getLearnerCount(): String = learnerCount
@JvmName("taskCountOfReceiver") fun Int.getTaskCount(): String = taskCount
@JvmName("isTabletOf") fun isTablet(context: Context): Boolean = context.isTablet()
@JvmName("validatePhoneOf") fun validatePhone(phone: String): Boolean = phone.validatePhone()
@JvmName("isWeChatInstalledOf") fun isWeChatInstalled(context: Context): Boolean = context.isWeChatInstalled()
/**
 * This form always uses the default 28dp marker size.
 */
@JvmName("continuousPlaybackRectOf")
fun continuousPlaybackRect(hotspot: HotspotChapterData.PointReadingHotspot?, imageWidth: Float, imageHeight: Float): RectF? =
    hotspot.continuousPlaybackRect(imageWidth, imageHeight)
@JvmName("supportsContinuousPlaybackOf")
fun HotspotChapterData.PointReadingHotspot?.getSupportsContinuousPlayback(): Boolean = supportsContinuousPlayback
