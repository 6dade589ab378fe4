/*
 * Builds the phone-number login page style and hands it to the auth helper; UIConfigFactory
 * chooses it for RICH_TEXT. configAuthPage converts the screen size from pixels to dp and scales
 * the logo and the vertical offsets of the logo, number, slogan and switch link from it. It also
 * sets fixed sizes, colors, image names and three agreement links. Apart from the extra
 * LAYOUT_STABLE status-bar flag and a login button height of 52 instead of 48, the settings match
 * FullScreenConfig.
 */
package com.lorlavio.classroom.config

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

class WebViewConfig(activity: Context?, authHelper: PhoneNumberAuthHelper?) : BaseUIConfig(activity, authHelper) {
    override fun configAuthPage() {
        Logger.i("一键登录", "create WebViewConfig")
        val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        // Returns the display height in pixels, or null when there is no WindowManager or default
        // display; the labeled return exits the local function from within the nested lets.
        fun getDisplayMetrics(): Int? =
                windowManager?.let { manager ->
                    manager.defaultDisplay?.let { display ->
                        val dm = DisplayMetrics()
                        display.getMetrics(dm)
                        return@getDisplayMetrics dm.heightPixels
                    }
                }

        // Width counterpart of getDisplayMetrics.
        fun getWidthMetrics(): Int? =
                windowManager?.let { manager ->
                    manager.defaultDisplay?.let { display ->
                        val dm = DisplayMetrics()
                        display.getMetrics(dm)
                        return@getWidthMetrics dm.widthPixels
                    }
                }

        // Without a context the density is 1, so pixel counts pass through unchanged as dp.
        val scale = (activity?.resources?.displayMetrics?.density ?: 1f)
        // Example: 1080 x 2340 px at density 3.0 gives 360 x 780 dp. A size that can't be read
        // falls back to 0, which collapses every proportional value below to 0.
        val screenHeight: Float = getDisplayMetrics()?.let { it.toFloat() / scale } ?: 0.0f
        val screenWidth: Float = getWidthMetrics()?.let { it.toFloat() / scale } ?: 0.0f

        // Arguments after ?. are evaluated only for a non-null receiver, so a null authHelper
        // skips building the config entirely.
        authHelper?.setAuthUIConfig(AuthUIConfig.Builder()
                .apply {
                    // LAYOUT_STABLE and LAYOUT_FULLSCREEN are bit flags, OR-ed into a single int.
                    setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    setPageBackgroundPath("bg_auth_page_bg")
                    setStatusBarColor(Color.TRANSPARENT)
                    setLightColor(true)

                    // Three agreement links are built from the shared base web URL and told apart
                    // only by type=1, 2 or 3.
                    setAppPrivacyOne("《半斗匠用户服务协议》", Constants.WEB_URL + "agreement?type=1")
                    // 0xFFFF8912 is beyond Int range, so it is a Long literal that needs toInt,
                    // while 0x59000000 fits in Int and needs no conversion.
                    setPrivacyOneColor(0xFFFF8912.toInt())
                    setAppPrivacyTwo("《半斗匠隐私政策》", Constants.WEB_URL + "agreement?type=2")
                    setPrivacyTwoColor(0xFFFF8912.toInt())
                    setAppPrivacyThree("《半斗匠儿童隐私政策》", Constants.WEB_URL + "agreement?type=3")
                    setPrivacyThreeColor(0xFFFF8912.toInt())
                    setPrivacyOperatorColor(0xFFFF8912.toInt())

                    setAppPrivacyColor(0x59000000, 0xFFFF8912.toInt())
                    setPrivacyMargin(24)

                    setWebViewStatusBarColor(Color.WHITE)
                    setWebNavColor(Color.WHITE)
                    setWebNavTextColor(Color.BLACK)
                    setWebNavReturnImgPath("ic_return")

                    setNavHidden(true)
                    setLogoImgPath("ic_logo_hi")
                    // At 360 x 780 dp the logo is 160 wide, 111 high and 115 from the top, because
                    // toInt truncates 160.2, 111.54 and 115.44.
                    setLogoWidth(((screenWidth * 0.445).toInt()))
                    setLogoHeight(((screenHeight * 0.143).toInt()))
                    setLogoOffsetY((screenHeight * 0.148).toInt())

                    setSloganTextColor(0x59000000)
                    setSloganTextSizeDp(12)
                    // By screen-height fraction the vertical order is logo 0.148, number field
                    // 0.319, slogan 0.363, switch link 0.417; keep that order when changing any
                    // one of them.
                    setSloganOffsetY((screenHeight * 0.363).toInt())

                    setSwitchAccText("其他手机号码登录 ›")
                    setSwitchAccTextColor(0xFFFF8912.toInt())
                    setSwitchAccTextSizeDp(12)
                    // At a height of 780 dp the switch link sits at 325, truncated from 325.26.
                    setSwitchOffsetY((screenHeight * 0.417).toInt())

                    setNumberSizeDp(24)
                    setNumberColor(0xFF333940.toInt())
                    setLogBtnBackgroundPath("ic_login_bg")
                    setNumFieldOffsetY((screenHeight * 0.319).toInt())

                    setLogBtnText("本机号码一键登录")
                    setLogBtnTextColor(Color.WHITE)
                    setLogBtnTextSizeDp(16)
                    setLogBtnTypeface(Typeface.DEFAULT_BOLD)
                    // The button's margin, height and bottom offset are fixed numbers, not screen
                    // fractions, so the button does not scale with the screen the way the logo and
                    // text offsets do.
                    setLogBtnMarginLeftAndRight(24)
                    setLogBtnHeight(52)
                    setLogBtnOffsetY_B(228)

                    setCheckboxHidden(false)
                    setUncheckedImgPath("ic_agreement_unselect")
                    setCheckedImgPath("ic_agreement_select")
                }
                .create())
    }
}
