/*
 * Hosts one navigation graph and picks its start page from the "page_content" intent extra,
 * copying the extras that page needs into an argument bundle. The navigation controller comes from
 * the NavHostFragment in the layout, and each branch of parseIntent either inflates nav_graph with
 * a new start destination and hands it to setGraph, starts another activity and finishes, or just
 * finishes. The book detail branch goes through openBookDetailPage, which may ask the gray router
 * ViewModel before choosing between the old fragment and a separate new detail activity. On
 * destroy, WebAppManager's cast-navigation state is cleared.
 */
package com.lorlavio.classroom

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.base.BaseActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.databinding.ActivityContentBinding
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.MyKnowledgeActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteParams
import java.io.Serializable

/**
 * Open so that subclasses can reuse the same page dispatch; BaseActivity calls initView, which
 * does all routing through parseIntent.
 */
open class ContentActivity : BaseActivity<ActivityContentBinding>() {

    /**
     * Lazy, so the ViewModel is only created when a book detail page with a positive bookId needs
     * a routing decision. ViewModelProvider scopes it to this activity.
     */
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by lazy {
        ViewModelProvider(this).get(BookDetailNewGrayRouter::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        parseIntent()
    }

    /**
     * Adds nothing beyond the base data setup except a debug log line.
     */
    override fun initData() {
        super.initData()
        LogUtils.d("+++++++++++initData++++++++++")
    }

    private fun parseIntent() {
        // The layout must hold a NavHostFragment under binding.fragment's id. If the lookup
        // returns null or another fragment type, the cast throws.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.fragment.id) as NavHostFragment
        val navController = navHostFragment.navController

        // Matching uses equals on the raw extra, so the extra must have the same runtime type as
        // PageSignal's value. Any non-null value that matches no branch finishes the activity.
        when (intent.extras?.get("page_content")) {
            // 未指定页面时不做任何处理
            null -> {}
            PageSignal.LOGIN_PASSWORD.value -> {
                // Each branch inflates a new graph and only changes its start destination.
                // setGraph then replaces any current graph and passes the bundle as the start
                // destination's arguments.
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.passwordFragment)
                }
                navController.setGraph(graph, null)
            }
            PageSignal.LOGIN_REGISTER.value -> {
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.loginFragment)
                }
                navController.setGraph(graph, null)
            }
            PageSignal.AUDIO_DETAIL.value -> {
                finish()
            }
            PageSignal.MAIN_FRAGMENT.value -> {
                val args = Bundle().apply {
                    // Bundle.getInt already returns 0 for a missing key, so the elvis fallback
                    // only matters when the intent has no extras at all.
                    putInt("selectIndex", intent.extras?.getInt("selectIndex") ?: 0)
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.mainFragment)
                }
                navController.setGraph(graph, args)
                val openVipRecharge =
                    intent.extras?.getBoolean("extra_open_vip_recharge_after_main") ?: false
                if (openVipRecharge) {
                    val memberCardCode = intent.extras?.getString("extra_member_card_code")
                    // Clears the flag on the held intent, so any later read of this intent sees
                    // false and the recharge page is not opened a second time.
                    intent.putExtra("extra_open_vip_recharge_after_main", false)
                    // Posting delays the VIP page until the current message has finished, which
                    // lets the main graph be set before the new activity starts.
                    binding.root.post {
                        VipCommodityActivity.jumpVipCommodity(this, memberCardCode = memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE)
                    }
                }
            }
            PageSignal.CAMERA.value -> {
                val args = Bundle().apply {
                    putInt("scanType", intent.extras?.getInt("scanType") ?: 0)
                    putParcelable("scanParams", intent.extras?.getParcelable("scanParams"))
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.cameraFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.VERIFY_PHONE.value -> {
                val args = Bundle().apply {
                    putString("key", "111111111111111")
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.verifyPhoneFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.USER_GUIDE.value -> {
                val args = Bundle().apply {
                    putString("guide", intent.extras?.getString("guide"))
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.userGuideFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.SYNCHRONOUS_COURSES.value -> {
                val args = Bundle().apply {
                    putString("city", intent.extras?.getString("city"))
                    putString("grade", intent.extras?.getString("grade"))
                    putString("cityCode", intent.extras?.getString("cityCode"))
                    putString("gradeId", intent.extras?.getString("gradeId"))
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.synchronousCoursesFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.SYNCHRONOUS_COURSES_DETAIL.value -> {
                val args = Bundle().apply {
                    putInt("id", intent.extras?.getInt("id") ?: 0)
                    putBoolean("backCenter", intent.extras?.getBoolean("backCenter") ?: false)
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.synchronousCurseDetailFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.AUDIO_ALBUM.value -> {
                val args = Bundle().apply {
                    // The album's businessId comes from the "id" extra, not from a "businessId"
                    // key. The video album branch below reads the same keys.
                    putInt("businessId", intent.extras?.getInt("id") ?: 0)
                    putInt("businessType", intent.extras?.getInt("businessType") ?: 0)
                    putString("h5Url", intent.extras?.getString("h5Url") ?: "")
                    putString("name", intent.extras?.getString("name") ?: "")
                    putString("from", intent.extras?.getString("from") ?: "")
                    // Accepts the detail data as either a JSON string or a Serializable. It is
                    // null when neither form is present.
                    putSerializable(
                        "bookResourceDetailData",
                        resolveBookResourceDetailDataExtra(),
                    )
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.audioAlbumFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.VIDEO_ALBUM.value -> {
                val args = Bundle().apply {
                    putInt("businessId", intent.extras?.getInt("id") ?: 0)
                    putInt("businessType", intent.extras?.getInt("businessType") ?: 0)
                    putString("h5Url", intent.extras?.getString("h5Url") ?: "")
                    putString("name", intent.extras?.getString("name") ?: "")
                    putString("from", intent.extras?.getString("from") ?: "")
                    putSerializable(
                        "bookResourceDetailData",
                        resolveBookResourceDetailDataExtra(),
                    )
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.videoAlbumFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.MY_KNOWLEDGE_SERVICE.value -> {
                startActivity(MyKnowledgeActivity.intent(this))
                finish()
            }
            PageSignal.MY_ORDER.value -> {
                val args = Bundle()
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.myOrderFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.BOOK_RESOURCE_DETAIL_PAGE.value -> {
                // A missing payload becomes an empty string. Gson parses empty input to null, and
                // the positional defaults object is used in that case.
                val bookJson = intent.extras?.getString("bookData") ?: ""
                val bookData = GsonUtils.fromJson(bookJson, BookResourceDetailData::class.java)
                    ?: BookResourceDetailData(0, "", 0, "", "", "", false)
                openBookDetailPage(navController, bookData)
            }
            PageSignal.BOOK_RESOURCE_LIST.value -> {
                val args = Bundle().apply {
                    putInt("id", intent.extras?.getInt("id") ?: 0)
                    putString("name", intent.extras?.getString("name") ?: "")
                    putString("thumbUrl", intent.extras?.getString("thumbUrl") ?: "")
                    putInt("bookId", intent.extras?.getInt("bookId") ?: 0)
                    putString("from", intent.extras?.getString("from") ?: "")
                    // Tries the "bookResourceDetailData" extra in both forms first. If that yields
                    // nothing, it falls back to parsing the "bookData" JSON, which can still
                    // produce null.
                    putSerializable(
                        "bookResourceDetailData",
                        resolveBookResourceDetailDataExtra()
                            ?: GsonUtils.fromJson(
                                intent.extras?.getString("bookData") ?: "",
                                BookResourceDetailData::class.java,
                            ),
                    )
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.bookResourceListFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.ORDER_DETAIL_FRAGMENT.value -> {
                val args = Bundle().apply {
                    putInt("orderId", intent.extras?.getInt("orderId") ?: 0)
                    putSerializable("orderDetailParams", intent.extras?.getSerializable("orderDetailParams"))
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.orderDetailFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.MATERIAL_DETAIL.value -> {
                val args = Bundle().apply {
                    putInt("id", intent.extras?.getInt("id") ?: 0)
                    // Both the explicit default and the elvis give false. The first covers a
                    // missing key, the second a missing extras bundle.
                    putBoolean("backCenter", intent.extras?.getBoolean("backCenter", false) ?: false)
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.materialsDetailsFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.WEBVIEW.value -> {
                val args = Bundle().apply {
                    putString("webUrl", intent.extras?.getString("webUrl") ?: "")
                    putString("title", intent.extras?.getString("title") ?: "")
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.webViewFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.VIP_COIN.value -> {
                val args = Bundle()
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.vipCoinFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.DYNAMIC_HTML.value -> {
                val args = Bundle().apply {
                    putString("htmlContent", intent.extras?.getString("htmlContent") ?: "")
                    putString("title", intent.extras?.getString("title") ?: "")
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.dynamicHtmlFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.CLICK_READ.value -> {
                val args = Bundle().apply {
                    putSerializable(
                        "readAloudOpenParameters",
                        intent.extras?.getSerializable("readAloudOpenParameters"),
                    )
                    // The keys are always present, but "from" is empty and the detail data is
                    // null, unlike the POINT_READING branch, which fills them from the intent.
                    putString("from", "")
                    putSerializable("bookResourceDetailData", null)
                }
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.clickReadFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.EXCHANGE_CENTER.value -> {
                val args = Bundle()
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.exchangeCenterConfirmFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.BOOK_SHELF.value -> {
                val args = Bundle()
                val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                    setStartDestination(R.id.myBookShelfFragment)
                }
                navController.setGraph(graph, args)
            }
            PageSignal.POINT_READING.value -> {
                // Only a non-null "bean" extra sets a graph; without it nothing is shown and the
                // activity is not finished. The bean is passed on under the
                // "readAloudOpenParameters" key that clickReadFragment also receives in the
                // CLICK_READ branch.
                intent?.extras?.getSerializable("bean")?.let {
                    val args = Bundle()
                    args.putSerializable("readAloudOpenParameters", it)
                    args.putString("from", intent.extras?.getString("from") ?: "")
                    args.putSerializable(
                        "bookResourceDetailData",
                        resolveBookResourceDetailDataExtra(),
                    )
                    val graph = navController.navInflater.inflate(R.navigation.nav_graph).apply {
                        setStartDestination(R.id.clickReadFragment)
                    }
                    navController.setGraph(graph, args)
                }
            }
            else -> finish()
        }
    }

    /**
     * extra 里既可能是 [String]（Gson）也可能是 [Serializable]。
     */
    private fun resolveBookResourceDetailDataExtra(): BookResourceDetailData? {
        // The string form is tried first and only when it is not blank. If Gson returns null,
        // control falls through to the Serializable lookup. Bundle.getString returns null when the
        // stored value is not a String, so a Serializable extra under this key skips the first
        // step.
        intent.extras?.getString("bookResourceDetailData")?.takeIf { it.isNotBlank() }?.let { json ->
            GsonUtils.fromJson(json, BookResourceDetailData::class.java)?.let { return it }
        }
        // The safe cast gives null when the key is absent or holds another type.
        return (intent.extras?.getSerializable("bookResourceDetailData") as? BookResourceDetailData)
    }

    /** 灰度开启时跳转新版详情页，否则保持旧导航流程。 */
    private fun openBookDetailPage(
        controller: NavController,
        bookData: BookResourceDetailData,
    ) {
        // A missing or non-positive bookId skips the gray router. The old fragment opens at once,
        // with a copy marked OLD so the fragment knows which flow it is in. For example, the
        // defaults object built when "bookData" fails to parse reaches this check.
        if (bookData.bookId <= 0) {
            val args = Bundle().apply {
                putSerializable("bookResourceDetailData", bookData.copy(detailRouteMode = BookDetailNewRouteMode.OLD))
            }
            val graph = controller.navInflater.inflate(R.navigation.nav_graph).apply {
                setStartDestination(R.id.bookResourceDetailFragment)
            }
            controller.setGraph(graph, args)
            return
        }
        // The route decision arrives through a callback. By the time it runs the activity may
        // already be finishing or destroyed, so it returns without touching navigation or starting
        // anything.
        bookDetailNewGrayRouter.resolveRoute { shouldOpenNew ->
            if (isFinishing || isDestroyed) return@resolveRoute
            if (shouldOpenNew) {
                // The new detail page is a separate activity given a copy marked NEW; this host
                // then finishes, so it does not stay under the new page with an empty graph. copy
                // leaves bookData itself unchanged.
                startActivity(
                    BookDetailNewRouteParams.intent(
                        this,
                        bookData.copy(detailRouteMode = BookDetailNewRouteMode.NEW),
                    ),
                )
                finish()
                return@resolveRoute
            }
            // When the router returns false, this builds the same bundle and start destination as
            // the bookId check above, so both old-flow paths give the fragment identical
            // arguments.
            val args = Bundle().apply {
                putSerializable("bookResourceDetailData", bookData.copy(detailRouteMode = BookDetailNewRouteMode.OLD))
            }
            val graph = controller.navInflater.inflate(R.navigation.nav_graph).apply {
                setStartDestination(R.id.bookResourceDetailFragment)
            }
            controller.setGraph(graph, args)
        }
    }

    /**
     * BaseActivity uses this binding, which is how parseIntent reaches binding.fragment and how
     * the MAIN_FRAGMENT branch can post on binding.root.
     */
    override fun getViewBinding(): ActivityContentBinding {
        return ActivityContentBinding.inflate(layoutInflater)
    }

    /**
     * Returning true asks BaseActivity for full-screen display on every page this activity hosts.
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destruction of this activity, whichever page it hosted and including
        // finishes triggered by the routing above.
        WebAppManager.clearNavigatingFromCast()
    }
}
