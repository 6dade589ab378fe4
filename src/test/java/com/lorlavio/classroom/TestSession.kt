/*
 * Shared helpers for the Robolectric tests: they put the device online, drive the main looper
 * until a condition holds, sign in the demo account, find shown views across all windows by their
 * words, tap or type as a finger would, place orders and save screenshots. Everything runs on the
 * test thread. The waits pair looper steps with real sleeps so the app's background threads can
 * post back. Lookups read WindowManagerGlobal's window list, so dialogs and popups are searched
 * too, topmost first.
 */
package com.lorlavio.classroom

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.lorlavio.classroom.data.LoginParam
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.refactor.request.GoodsOrder
import com.lorlavio.classroom.refactor.request.PayDetail
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.viewmodel.LoginViewModel
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** What the tests share: the device online, waiting for the app, the demo account signed in. */
object TestSession {

    /** The device is online: a validated network, which the app's request builder checks first. */
    fun online() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are set on the currently active network, so a ConnectivityManager query
        // about it sees internet access and a validated network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Runs the main looper, moving its clock on 100 ms a step (the app's delays), with short sleeps
     * for the app's network threads, until [done] (then true) or for [ms].
     */
    fun settle(ms: Long = 12_000, done: () -> Boolean = { false }): Boolean {
        // The timeout is wall-clock time. Each step moves the looper on 100 ms but sleeps only 30
        // ms, so the app's clock runs ahead of real time.
        val end = System.currentTimeMillis() + ms
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // done is checked only after a step, so a condition that is already true still returns
            // after one 100 ms step.
            if (done()) return true
            if (System.currentTimeMillis() >= end) return false
            Thread.sleep(30)
        }
    }

    /** [settle] until [done]; not done in [timeoutMs] fails the test. */
    fun settleUntil(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) =
        assertTrue("timed out waiting for $what", settle(timeoutMs, done))

    /**
     * The device is online and the demo account signs in with its password, as the password screen
     * does (PassWordFragment); [afresh] signs it in over whoever is signed in. The app is never left
     * signed out meanwhile: an earlier test's screens still send requests, and one sent with no
     * token signs the app out.
     */
    fun signInDemoUser(afresh: Boolean = false): BackendServer {
        val backend = BackendServer.shared()
        online()
        val before = UserProvider.getUserToken()
        // A stored token is reused unless afresh is set, so a session left by an earlier sign-in
        // carries over.
        if (before.isNotEmpty() && !afresh) return backend
        LoginViewModel().login(LoginType.ACCOUNT, LoginParam("ACCOUNT", "13800000000", password = "demo1234", account = "13800000000"))
        // The wait is for a token that differs from the one before, so a fresh sign-in is not
        // satisfied by the old token that is still stored.
        settle { UserProvider.isLogin() && UserProvider.getUserToken() != before }
        assertTrue("the demo account signs in", UserProvider.isLogin() && UserProvider.getUserToken() != before)
        return backend
    }

    /** The windows on screen, the topmost first: each activity's, dialog's and popup's root view. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // Reads WindowManagerGlobal's private mViews list by reflection. Filtering on isShown
        // drops hidden windows, and reversing puts the last added window, the topmost, first.
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        return (views.get(global) as List<View>).filter { it.isShown }.reversed()
    }

    /** Where [view] shows on its window, clipped by its parents and the screen; empty when hidden. */
    private fun shownRect(view: View): Rect {
        val rect = Rect()
        // getGlobalVisibleRect returns false for a fully clipped view. Every failing case gives an
        // empty rect, which callers test with isEmpty.
        if (!view.isShown || view.width == 0 || view.height == 0 || !view.getGlobalVisibleRect(rect)) rect.setEmpty()
        return rect
    }

    private fun find(view: View, matches: (View) -> Boolean): View? {
        // A hidden leaf ends this branch at once, but a group is still walked, and a match counts
        // only if it is shown itself. The first shown match in depth-first order wins.
        if (shownRect(view).isEmpty && view !is ViewGroup) return null
        if (matches(view) && !shownRect(view).isEmpty) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), matches)?.let { return it }
        return null
    }

    /** The shown texts of view [id] anywhere under [root]. */
    fun texts(root: View?, id: Int): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // Views match by id and shown state only, so views sharing an id across list rows each
            // add their text, in tree order.
            if (v.id == id && v is TextView && v.isShown) out += v.text.toString()
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        root?.let { walk(it) }
        return out
    }

    /** The view that shows [word] (its text, a box's hint, or an image's description), in the topmost window that shows it. */
    fun shown(word: String): View? {
        // Every window is tried for an exact match before any window is tried for a partial one.
        // An exact "88" in a lower window therefore wins over "188" in the top window.
        for (exact in listOf(true, false)) for (root in windows()) {
            find(root) { v ->
                val said = listOfNotNull((v as? TextView)?.text, (v as? TextView)?.takeIf { it.text.isEmpty() }?.hint, v.contentDescription).map { it.toString().trim() }
                if (exact) word in said else said.any { word in it }
            }?.let { return it }
        }
        return null
    }

    /**
     * A laid-out view showing [word] that its scrolling page or list holds out of sight is swiped
     * into view, as a user does; whether it now shows. A view with no size, or outside anything that
     * scrolls, stays unseen.
     */
    private fun scrolledTo(word: String): Boolean {
        fun laidOut(view: View): View? {
            if (!view.isShown) return null
            // Only the shown state and size are checked, not the visible rect, so this finds a
            // view that is laid out but scrolled off. The trimmed text must equal word exactly.
            if (view.width > 0 && view.height > 0 && ((view as? TextView)?.text?.toString()?.trim() == word)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) laidOut(view.getChildAt(i))?.let { return it }
            return null
        }
        val hidden = windows().firstNotNullOfOrNull { laidOut(it) } ?: return false
        // With immediate set to true, the scrolling parents bring the whole view on screen without
        // animation; one idle then lets layout settle before the check.
        hidden.requestRectangleOnScreen(Rect(0, 0, hidden.width, hidden.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        return shown(word) != null
    }

    /** Waits until [word] is shown (swiping it into view), then touches it at its centre, as a user's finger does; fails when it never shows. */
    fun tap(word: String) {
        // Each step looks first and then tries swiping into view, so a word below the visible area
        // can still appear. A timeout here does not fail the test; the next line throws instead.
        settle(10_000) { shown(word) != null || scrolledTo(word) }
        tap(shown(word) ?: throw AssertionError("'$word' is not shown"))
    }

    /**
     * Touches the shown [view] (a word or a shape the user sees) at its centre: a touch down and up
     * sent to the window that shows it, which hands it to whatever view is on top there.
     */
    fun tap(view: View) {
        val rect = shownRect(view)
        if (rect.isEmpty) throw AssertionError("$view is not shown")
        // The touch goes to the centre of the visible part, so a view half off screen is touched
        // where it shows.
        val (x, y) = rect.exactCenterX() to rect.exactCenterY()
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event keeps the same down time and comes 60 ms later, a short tap well under the
        // long-press timeout. The idle then runs the click work the view posts.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown box whose hint is [hint] and types [text] into it. */
    fun type(hint: String, text: String) {
        settle(10_000) { (shown(hint) as? EditText) != null }
        val box = shown(hint) as? EditText ?: throw AssertionError("no box with the hint '$hint' is shown")
        // The tap gives the box focus, as a user would, before the text is set; work that text
        // watchers post runs in the idle that follows.
        tap(box)
        box.setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** An order as the shop screens place it (by default a VIP month card, 会员月卡, sku 701), left unpaid; its id. */
    fun order(type: String = "vip", sku: Int = 701, name: String = "会员月卡", price: Double = 30.0): Int {
        // The LiveData observer sets this value. observeForever needs no lifecycle owner, and the
        // observer is never removed.
        var orderId: Int? = null
        VipCommodityViewModel().pay(
            PayRequest(
                orderType = type, totalAmount = price, payMethod = "wxPay",
                orderDetailSaveBOList = arrayListOf(GoodsOrder(price, 1, name, sku, type)),
                orderPayDetailBOList = arrayListOf(PayDetail(payMethod = "wxPay", amount = price))
            )
        ).observeForever { orderId = it?.orderId }
        settleUntil("the order of $name") { orderId != null }
        // settleUntil has already failed the test on a timeout, so orderId is set here.
        return orderId!!
    }

    /** A VIP month card order, paid (the backend's markPaid): the signed-in user is a member; its id. */
    fun paidVipCard(): Int = order().also { BackendServer.shared().markPaid(it) }

    /** Saves what the screen shows, every window drawn over the ones below, to target/screenshots/[name].png (needs @GraphicsMode(NATIVE)). */
    fun screenshot(name: String, settleMs: Long = 0) {
        // With settleMs at 0, only pending messages run; otherwise the looper is driven for that
        // long first.
        if (settleMs > 0) settle(settleMs) else shadowOf(Looper.getMainLooper()).idle()
        val shown = windows().reversed()
        // The bitmap is sized to the largest window and is at least 1x1, since a zero-sized bitmap
        // cannot be created. Windows are drawn bottom first so that later ones paint over them.
        val bitmap = Bitmap.createBitmap(shown.maxOf { it.width }.coerceAtLeast(1), shown.maxOf { it.height }.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in shown) {
            // Each window is drawn at its own screen position, so a dialog lands where it shows
            // over the activity.
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory. The folder is created if it is missing,
        // and an existing file with the same name is overwritten.
        val file = File("target/screenshots/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
