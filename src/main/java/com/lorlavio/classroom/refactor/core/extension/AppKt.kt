/*
 * Extension helpers for screens and views: they create ViewModels through the application-wide
 * factory, start activities with an optional Bundle, and write and read Bundle and Intent extras
 * under fixed keys such as "ID", "BEAN" and "BUNDLE". Each put helper has a matching get helper
 * that reads the same key. The Intent getters go through extras and fall back to defaults such as
 * -1, false, "" or null when the key or the extras are absent. The remaining helpers convert
 * between dp, px and sp using the system display metrics, format numbers and strings for display,
 * open an image viewer popup, and register back-press callbacks.
 */
package com.lorlavio.classroom.refactor.core.extension

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.refactor.core.utils.ToastUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import java.io.Serializable
import java.math.BigDecimal
import java.util.Locale
import kotlin.math.roundToInt

/**
 * AndroidViewModelFactory.create builds a new instance on every call, and nothing is kept in a
 * ViewModelStore, so two calls never return the same ViewModel.
 */
fun <T: ViewModel> Activity.getViewModel(clazz: Class<T>): T {
    val f = ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.instance())
    return f.create(clazz)
}

fun <T: ViewModel> Fragment.getViewModel(clazz: Class<T>): T {
    val f = ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.instance())
    return f.create(clazz)
}

fun <T: ViewModel> BasePopupView.getViewModel(clazz: Class<T>): T {
    val f = ViewModelProvider.AndroidViewModelFactory.getInstance(MyApplication.instance())
    return f.create(clazz)
}

/**
 * The optional Bundle is copied into the Intent's extras, so the target reads it through the
 * Intent getters below.
 */
fun <T> Activity.jump(activity: Class<T>, intent: Bundle? = null) {
    val intent = Intent(this, activity).apply {
        intent?.also {
            putExtras(it)
        }
    }
    startActivity(intent)
}

/**
 * The result comes back through the Fragment's onActivityResult with requestCode, which is 8888
 * unless the caller passes one.
 */
fun <T> Fragment.jumpResult(activity: Class<T>, intent: Bundle? = null, requestCode : Int = 8888) {
    val intent = Intent(context, activity).apply {
        intent?.also {
            putExtras(it)
        }
    }
    startActivityForResult(intent, requestCode)
}

fun <T> Activity.jumpResult(activity: Class<T>, intent: Bundle? = null, requestCode : Int = 8888) {
    val intent = Intent(this, activity).apply {
        intent?.also {
            putExtras(it)
        }
    }
    startActivityForResult(intent, requestCode)
}

fun <T> Fragment.jump(activity: Class<T>, intent: Bundle? = null) {
    val intent = Intent(context, activity).apply {
        intent?.also {
            putExtras(it)
        }
    }
    startActivity(intent)
}

fun <T> DslAdapterItem.jump(activity: Class<T>, intent: Bundle? = null) {
    // Returns without starting anything when the item is not yet attached to an adapter with a
    // RecyclerView, because there is no Context to start from.
    val context = this.itemDslAdapter?._recyclerView?.context ?: return
    val intent = Intent(context, activity).apply {
        intent?.also {
            putExtras(it)
        }
    }
    context.startActivity(intent)
}

/**
 * Starts the activity from the popup's own context.
 */
fun <T> BasePopupView.jump(activity: Class<T>, intent: Bundle? = null) {
    val intent = Intent(this.context, activity).apply {
        intent?.also {
            putExtras(it)
        }
    }
    context.startActivity(intent)
}

fun Bundle.putExtra(value: Bundle?) = apply { putBundle("BUNDLE", value) }
fun Bundle.getExtra(): Bundle? = getBundle("BUNDLE")
fun Intent.putExtra(value: Bundle?) = apply { putExtra("BUNDLE", value) }
fun Intent.getExtra(): Bundle? = getBundleExtra("BUNDLE")

fun Bundle.putId(value: Int) = apply { putInt("ID", value) }
/**
 * Bundle.getInt returns 0 when "ID" is absent, but Intent.getId returns null when the Intent has
 * no extras at all.
 */
fun Bundle.getId(): Int = getInt("ID")
fun Intent.getId(): Int? = extras?.getId()

fun Bundle.putString(value: String?) = apply { putString("DATA", value) }
fun Bundle.getString(): String? = getString("DATA")
fun Bundle.putWebType(value: String?) = apply { putString("WebType", value) }
fun Bundle.getWebType(): String? = getString("WebType")
/**
 * An absent web type gives "" rather than null.
 */
fun Intent.getWebType(): String = extras?.getWebType() ?: ""
fun Intent.getString(): String? = extras?.getString()

fun Bundle.putUrl(value: String?) = apply { putString("URL", value) }
fun Bundle.getUrl(): String? = getString("URL")
/**
 * Tries "URL" in extras first, then a string extra under "Url", and finally the literal "url is
 * null", so the result is never null.
 */
fun Intent.getUrl(): String = extras?.getUrl() ?: getStringExtra("Url") ?: "url is null"

fun Bundle.putTyped(value: String?) = apply { putString("TYPE", value) }
/**
 * A null value is stored as 0. The getter uses -1 only when the key was never written, so
 * putIntTyped(null) reads back as 0, not -1.
 */
fun Bundle.putIntTyped(value: Int?) = apply { putInt("INT_TYPE", value ?: 0) }
fun Bundle.getTyped(): String? = getString("TYPE")
fun Bundle.getIntTyped(): Int = getInt("INT_TYPE", -1)
fun Intent.getTyped(): String? = extras?.getTyped()
fun Intent.getIntTyped(): Int = extras?.getIntTyped() ?: -1

fun Bundle.putIndex(value: Int) = apply { putInt("INDEX", value) }
fun Bundle.getIndex(): Int = getInt("INDEX", -1)
fun Intent.getIndex(): Int = extras?.getIndex() ?: -1
/**
 * Checks for the key itself, so a stored -1 can be told apart from a missing index.
 */
fun Intent.hasIndex(): Boolean = extras?.containsKey("INDEX") ?: false

fun Bundle.putBoolean(value: Boolean) = apply { putBoolean("BOOLEAN", value) }
fun Bundle.getBoolean(): Boolean = getBoolean("BOOLEAN", false)
fun Intent.getBoolean(): Boolean = extras?.getBoolean() ?: false

fun Bundle.putLong(value: Long) = apply { putLong("LONG", value) }
fun Bundle.getLong(): Long = getLong("LONG", -1)
fun Intent.getLong(): Long = extras?.getLong() ?: -1

fun Intent.putBoolean(bool: Boolean): Intent {
    putExtra("BOOLEAN", bool)
    return this
}

fun Intent.putBean(bean: Serializable?): Intent {
    putExtra("BEAN", bean)
    return this
}

fun Bundle.putBean(bean: Serializable?) = apply { putSerializable("BEAN", bean) }
fun Bundle.getSerializable(): Serializable? = getSerializable("BEAN")
/**
 * The cast is checked against the reified T, so a stored bean of another type throws
 * ClassCastException. getSerializable_3 returns null in that case instead.
 */
inline fun <reified T> Bundle.getSerializable_2(): T? = getSerializable() as T?
fun Intent.getSerializable(): Serializable? = extras?.getSerializable()
/**
 * The JvmName keeps this property's getter from clashing on the JVM with the getSerializable()
 * function above.
 */
val Intent.serializable: Serializable? @JvmName("serializableOf") get() = getSerializable()
inline fun <reified T> Intent.getSerializable_3(): T? = getSerializable() as? T

/**
 * The list is copied into an ArrayList because putSerializable needs a Serializable value, and a
 * plain List is not guaranteed to be one.
 */
fun <T: Serializable> Bundle.putArrayList(list: List<T>?, key: String = "SerializableArrayList") = apply { putSerializable(key, list?.let { ArrayList(it) }) }
fun <T: Serializable> Intent.putArrayList(list: List<T>?, key: String = "SerializableArrayList") = putExtra(key, list?.let { ArrayList(it) })

/**
 * On API 33 and above, the typed getSerializable is used. In both branches, elements that are not
 * T are dropped and a new ArrayList is returned. For example, a stored [a, 1] read as String gives
 * [a].
 */
inline fun <reified T: Serializable> Bundle.getArrayList(key: String = "SerializableArrayList"): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, ArrayList::class.java)
    } else {
        @Suppress("DEPRECATION")
        getSerializable(key)
    }?.let { it as? ArrayList<*> }?.filterIsInstance<T>()?.let { ArrayList(it) }
}

inline fun <reified T: Serializable> Intent.getArrayList(key: String = "SerializableArrayList"): ArrayList<T>? {
    return extras?.let {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            it.getSerializable(key, ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            it.getSerializable(key)
        }?.let { it as? ArrayList<*> }?.filterIsInstance<T>()?.let { ArrayList(it) }
    }
}


fun <T : Parcelable> Bundle.putParcelableListExtra(list: List<T>?, key: String = "ParcelableArrayList") = apply { putParcelableArrayList(key, list?.let { ArrayList(it) }) }
fun <T : Parcelable> Intent.putParcelableListExtra(list: List<T>?, key: String = "ParcelableArrayList") = apply { putParcelableArrayListExtra(key, list?.let { ArrayList(it) }) }

/**
 * On API 33 and above, the class-checked getParcelableArrayList is used. The result is copied into
 * a new ArrayList.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableListExtra(key: String = "ParcelableArrayList"): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }?.let { ArrayList(it) }

}

inline fun <reified T : Parcelable> Intent.getParcelableListExtra(key: String = "ParcelableArrayList"): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(key)
    }?.let { ArrayList(it) }
}

fun Intent.hasBean(): Boolean = hasExtra("BEAN")

fun Bundle.putBean(bean: Parcelable) = apply { putParcelable("BEAN", bean) }
inline fun <reified T> Bundle.getParcelable(): T? = getParcelable("BEAN")
inline fun <reified T> Intent.getParcelable(): T? {
    return getParcelableExtra("BEAN")
}

/**
 * toInt truncates: 1.5dp at density 3.0 gives 4.5, which becomes 4px.
 */
fun Float.dp2px(): Int {
    val dpVal = this
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dpVal, Resources.getSystem().displayMetrics
    ).toInt()
}

// dp2px in the call form most callers use.
@JvmName("dp2pxOf") fun dp2px(dp: Float): Int = dp.dp2px()
/**
 * Widens an Int dp to Float so Int callers get the same truncating conversion.
 */
@JvmName("dp2pxOfInt") fun dp2px(dp: Int): Int = dp.toFloat().dp2px()

fun Float.px2dp(): Int {
    val pxValue = this
    // Uses density, as dp2px does, so the user's font scale does not change it; e.g. 30px at 3.0
    // gives 10.
    val scale = Resources.getSystem().displayMetrics.density
    // Rounds to the nearest dp: 31px at 3.0 gives 10.33, which rounds to 10.
    return (pxValue / scale).roundToInt()
}

/**
 * Double扩展：去掉末尾多余的0后转换为字符串
 * @return 清洁后的字符串（1.00 → "1", 1.50 → "1.5"）
 */
fun Double.toCleanString(): String {
    // Goes through Double.toString so the BigDecimal holds the printed value: 0.1 stays "0.1"
    // instead of its long binary expansion.
    return BigDecimal(this.toString()).stripTrailingZeros().toPlainString()
}
/**
 * Strips trailing zeros, then drops one final 0 from whole numbers of two or more digits. For
 * example, 80.0 gives "80" and then "8", 100.0 gives "10", 8.0 stays "8" and 8.5 stays "8.5".
 */
fun Double.toDiscountString(): String {
    val bd  = BigDecimal(this.toString()).stripTrailingZeros();
    val str = bd.toPlainString()
    /**
     * 纯整数 &&该整数不少于10 && 该整数最后结尾为0
     * 则去掉最后一位结尾
     * */
    return  if (!str.contains(".") && str.length >= 2 && str.endsWith("0"))
        str.dropLast(1) else str
}
/**
 * Double扩展：格式化为两位小数，为 null 时按 0.0 处理
 * @return 格式化后的价格字符串，如 "19.99"
 */
fun Double?.toPrice2(): String{
    // Locale.US keeps "." as the decimal separator whatever the device locale is.
    return String.format(Locale.US, "%.2f", this ?: 0.0) // 强制 0.0
}

fun Float.px2sp(): Float {
    val pxValue = this
    // Divides by scaledDensity, so the user's font scale counts here, unlike px2dp. For example,
    // 42px at a scaledDensity of 3.0 gives 14.0.
    val fontScale = Resources.getSystem().displayMetrics.scaledDensity
    return (pxValue / fontScale)
}

fun Context.toast(message: String?, topImg: Int = -1, startImg: Int = -1) {
    // The receiver is not used; only the message and the two image arguments are passed on, each
    // defaulting to -1.
    ToastUtil.show(message, topImg, startImg)
}

fun Fragment.toast(message: String?, topImg: Int = -1, startImg: Int = -1) {
    ToastUtil.show(message, topImg, startImg)
}

fun Context.color(color: Int): Int = ContextCompat.getColor(this, color)
fun Activity.showImage(list: List<String>?, itemPosition: Int, view: ImageView) {
    // isDestroyOnDismiss(true) makes the popup get destroyed when it is dismissed instead of being
    // kept for reuse. itemPosition selects which URL in list is shown first.
    XPopup.Builder(this)
        .isDestroyOnDismiss(true)
        .asImageViewer(
            view, itemPosition, list,
            { _, _ ->

            },
            object : SmartGlideImageLoader() {

            })
        .show()
}

fun Fragment.showImage(list: List<String>?, itemPosition: Int, view: ImageView) {
    XPopup.Builder(requireContext())
        .isDestroyOnDismiss(true)
        .asImageViewer(
            view, itemPosition, list,
            { _, _ ->

            },
            object : SmartGlideImageLoader() {

            })
        .show()
}

/**
 * 统一规范化内容格式，去掉所有换行和空白字符
 */
fun String.getNormalizeContent(): String {
    // For example, "a b\r\nc" becomes "abc".
    return this
        .replace("\n", "")
        .replace("\r", "")
        .replace(Regex("\\s+"), "")
}

fun ComponentActivity.addBackPressInterceptor(
    enabled: Boolean = true,
    onBackPressed: () -> Unit
): OnBackPressedCallback {
    // Being registered with this activity as the lifecycle owner, the callback is removed when the
    // activity is destroyed. It is returned so the caller can toggle isEnabled or remove it early.
    val callback = object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            onBackPressed()
        }
    }
    onBackPressedDispatcher.addCallback(this, callback)
    return callback
}

/**
 * Matches opening or closing tags of the listed names, with any attributes, ignoring case. For
 * example, "<BR/>" and "</span>" both match.
 */
private val HTML_TAG_REGEX = Regex(
    """</?(b|i|u|strong|em|font|span|p|br|img|a)[^>]*>""",
    RegexOption.IGNORE_CASE
)

fun isHtmlText(text: String?): Boolean {
    // Null, empty and whitespace-only text are never treated as HTML.
    if (text.isNullOrBlank()) return false
    return HTML_TAG_REGEX.containsMatchIn(text)
}



/**
 * 超出maxChars 拼接 "…"
 *  不超过 maxChars 不拼接 "…"
 */
fun String.ellipsizeTo(maxChars: Int): String =
    when {
        // A limit of zero or below always gives "", even for an empty string.
        maxChars <= 0    -> ""
        // Otherwise, for example, "abcdef" with 3 gives "abc…", which is one character longer than
        // maxChars.
        this.length <= maxChars -> this
        else             -> substring(0, maxChars) + "…"
    }

/**
 * 为空 显示 【音频】
 *  不为空 显示 音频名称
 */
fun String?.getAudioName(): String? {
    // Only null or an empty string is replaced. A blank name such as " " is returned as is.
    return if (this == null || this.isEmpty()) "【音频】"
    else this
}
/**
 * 遮罩 11 位数字的手机号：
 * 保留前 3 位、后 4 位，中间以 **** 代替。
 * 为空或空白时返回空串，其他情况直接返回原值。
 */
fun String?.maskPhone(): String? {
    // Null and blank input both give "", so this never returns null despite its nullable return
    // type.
    if (this.isNullOrBlank()) return ""
    return when {
        // For example, "13812345678" becomes "138****5678". Ten digits or input containing other
        // characters is returned unchanged.
        this.length == 11 && all { it.isDigit() } ->
            this.substring(0, 3) + "****" + this.substring(7)
        else -> this   // 其他码保持原样
    }
}
