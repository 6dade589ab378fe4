/*
 * Builds the phone-number login page style and hands it to the auth helper in one call.
 * configAuthPage reads the screen size in pixels and divides it by the display density to get dp.
 * It then scales the logo size and the vertical offsets of the logo, number, slogan and switch
 * link as fractions of those dp values. Text sizes, margins, colors, image names and the three
 * agreement links are fixed values. Nothing is applied when the auth helper is null.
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

class FullScreenConfig(activity: Context?, authHelper: PhoneNumberAuthHelper?) : BaseUIConfig(activity, authHelper) {

    override fun configAuthPage() {
        Logger.i("一键登录", "create FullScreenConfig")
        val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        // Returns the display height in pixels, or null when the context gives no WindowManager or
        // no default display; the labeled return leaves the local function from inside the nested
        // lets.
        fun getDisplayMetrics(): Int? =
                windowManager?.let { manager ->
                    manager.defaultDisplay?.let { display ->
                        val dm = DisplayMetrics()
                        display.getMetrics(dm)
                        return@getDisplayMetrics dm.heightPixels
                    }
                }

        // Same lookup as getDisplayMetrics, but returns the width in pixels.
        fun getWidthMetrics(): Int? =
                windowManager?.let { manager ->
                    manager.defaultDisplay?.let { display ->
                        val dm = DisplayMetrics()
                        display.getMetrics(dm)
                        return@getWidthMetrics dm.widthPixels
                    }
                }

        // Without a context the density falls back to 1, so pixel counts are then used unchanged
        // as if they were dp.
        val scale = (activity?.resources?.displayMetrics?.density ?: 1f)
        // Pixels divided by density gives dp: 2340 px at density 3.0 is 780 dp. A size that can't
        // be read becomes 0, which turns every proportional size and offset below into 0.
        val screenHeight: Float = getDisplayMetrics()?.let { it.toFloat() / scale } ?: 0.0f
        val screenWidth: Float = getWidthMetrics()?.let { it.toFloat() / scale } ?: 0.0f

        // Arguments after ?. are evaluated only for a non-null receiver, so a null authHelper also
        // skips building the config.
        authHelper?.setAuthUIConfig(AuthUIConfig.Builder()
                .apply {
                    setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    setPageBackgroundPath("bg_auth_page_bg")
                    setStatusBarColor(Color.TRANSPARENT)
                    setLightColor(true)

                    // The three agreement links share the base web URL and differ only in the type
                    // query value, 1 to 3.
                    setAppPrivacyOne("《半斗匠用户服务协议》", Constants.WEB_URL + "agreement?type=1")
                    // 0xFFFF8912 is beyond Int range, so it is a Long literal and needs toInt;
                    // 0x59000000 fits in Int and is passed as is.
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
                    // Logo width follows screen width and logo height follows screen height. At
                    // 360 x 780 dp this gives 160 x 111, and the offset gives 115, because toInt
                    // truncates 160.2, 111.54 and 115.44.
                    setLogoWidth(((screenWidth * 0.445).toInt()))
                    setLogoHeight(((screenHeight * 0.143).toInt()))
                    setLogoOffsetY((screenHeight * 0.148).toInt())

                    setSloganTextColor(0x59000000)
                    setSloganTextSizeDp(12)
                    // The top offsets, as fractions of screen height, keep the order logo 0.148,
                    // number field 0.319, slogan 0.363, switch link 0.417; changing one fraction
                    // can make neighbours overlap.
                    setSloganOffsetY((screenHeight * 0.363).toInt())

                    setSwitchAccText("其他手机号码登录 ›")
                    setSwitchAccTextColor(0xFFFF8912.toInt())
                    setSwitchAccTextSizeDp(12)
                    setSwitchOffsetY((screenHeight * 0.417).toInt())

                    setNumberSizeDp(24)
                    setNumberColor(0xFF333940.toInt())
                    setLogBtnBackgroundPath("ic_login_bg")
                    setNumFieldOffsetY((screenHeight * 0.319).toInt())

                    setLogBtnText("本机号码一键登录")
                    setLogBtnTextColor(Color.WHITE)
                    setLogBtnTextSizeDp(16)
                    setLogBtnTypeface(Typeface.DEFAULT_BOLD)
                    // The button's margin, height and offset are fixed numbers rather than screen
                    // fractions, so unlike the elements above they do not scale with screen size.
                    setLogBtnMarginLeftAndRight(24)
                    setLogBtnHeight(48)
                    setLogBtnOffsetY_B(228)

                    setCheckboxHidden(false)
                    setUncheckedImgPath("ic_agreement_unselect")
                    setCheckedImgPath("ic_agreement_select")
                }
                .create())
    }
}
