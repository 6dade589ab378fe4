/*
 * Keeps app settings and cached session data in one shared-preferences file. Each property's
 * getter reads storage on every access and each setter writes at once, so only the two buy-status
 * fields are held in memory. Structured entries, such as the home menu, user info, report list and
 * point-reading menus, are stored as Gson JSON strings and parsed again on each read. Some keys
 * are built at runtime: the point-reading menu keys come from pointMenuStorageId, the study-center
 * tab key from the current user id, and the grade-upgrade record from the user id plus the current
 * year.
 */
package com.lorlavio.classroom.common.helper

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.HomeMenuData
import com.lorlavio.classroom.data.PointReadMenuMode
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.data.ReportInfo
import com.lorlavio.classroom.data.UserDetailInfo
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * As a Kotlin object, it is created once per process, so every caller shares the same preferences
 * handle and the same in-memory buy-status fields.
 */
object ConfigHelper {

    /**
     * 打点阅读输入 businessType 的归一化（兼容旧入参）。
     * 路由开关开启时原样返回；
     * 关闭时会将别名（`*_V2`）收敛为主 key `BOOK_RANK_CLASSIFY` / `BOOK_IN_CODES`。
     */
    fun normalizePointReadingBusinessType(businessType: String?): String? {
        // A null input is passed straight back as null, so callers never get a key they did not
        // ask for.
        if (businessType == null) return null
        // The flag's getter below always returns true, so every non-null value comes back
        // unchanged from here and the alias mapping only runs if that getter changes.
        if (pointReadingTypeRoutingEnabled) return businessType
        // With the flag off, "BOOK_IN_CODES_V2" would become "BOOK_IN_CODES". Any other string,
        // including the two main keys, passes through as given.
        return when (businessType) {
            "BOOK_RANK_CLASSIFY_V2" -> "BOOK_RANK_CLASSIFY"
            "BOOK_IN_CODES_V2" -> "BOOK_IN_CODES"
            else -> businessType
        }
    }

    /**
     * Mode 0 is the private mode. Every property in this object reads and writes this single file,
     * so key names must stay unique across all of them.
     */
    private val spUtils: SPUtils = SPUtils.getInstance("FlutterSharedPreferences", 0)

    // 微信appId
    var wxAppId: String
        get() = spUtils.getString("wx_app_id", "YOUR_WX_APP_ID")
        set(value) {
            spUtils.put("wx_app_id", value)
        }

    var agreePrivacy: Boolean
        get() = spUtils.getBoolean("agree_privacy_state", false)
        set(value) {
            spUtils.put("agree_privacy_state", value)
        }

    //获取PageName
    var pageName: String
        get() = spUtils.getString("pageName", "")
        set(value) {
            spUtils.put("pageName", value)
        }

    var appLaunchImageKey: String
        get() = spUtils.getString("app_launch_image_key", "default")
        set(value) {
            spUtils.put("app_launch_image_key", value)
        }

    // 记录已忽略的版本号
    var ignoreUpdateVersion: String
        get() = spUtils.getString("ignore_update_version", "")
        set(value) {
            spUtils.put("ignore_update_version", value)
        }

    // 判断是否从scheme启动
    var isScheme: Boolean
        get() = spUtils.getBoolean("scheme", false)
        set(value) {
            spUtils.put("scheme", value)
        }

    var tabIndex: Int
        get() = spUtils.getInt("tabIndex", 0)
        set(value) {
            spUtils.put("tabIndex", value)
        }

    var homeMenu: List<HomeMenuData>
        get() {
            // No default is given here, so a missing key falls to SPUtils' own default, which the
            // empty check below turns into an empty list.
            val homeData = spUtils.getString("home_menu")
            if (homeData.isNullOrEmpty()) {
                return emptyList()
            }
            // Saving an empty list stores "[]", which parses back to an empty list rather than
            // taking the early return.
            return GsonUtils.fromJson(
                homeData,
                object : TypeToken<List<HomeMenuData?>?>() {}.type
            )
        }
        set(value) {
            spUtils.put("home_menu", GsonUtils.toJson(value))
        }

    var resourceMaps: String
        get() = spUtils.getString("resourceMaps", "")
        set(value) {
            spUtils.put("resourceMaps", value)
        }

    /**
     * An empty string means no token has been saved.
     */
    var accessToken: String
        get() = spUtils.getString("accessToken", "")
        set(value) {
            spUtils.put("accessToken", value)
        }

    /**
     * Reads fall back to "official" until a channel code is written.
     */
    var channel: String
        get() = spUtils.getString("channelCode", "official")
        set(value) {
            spUtils.put("channelCode", value)
        }

    // user
    var deviceUUID: String
        get() = spUtils.getString("DeviceUUID", "")
        set(value) {
            spUtils.put("DeviceUUID", value)
        }

    var isLogin: Boolean
        get() = spUtils.getBoolean("is_login", false)
        set(value) {
            spUtils.put("is_login", value)
        }

    var userDetailInfo: UserDetailInfo?
        get() {
            val infoString = spUtils.getString("user_detail_info", "")
            // Gson returns null for an empty string, so null here means nothing was stored.
            // Setting null writes the text "null", which also reads back as null.
            return GsonUtils.fromJson(infoString, UserDetailInfo::class.java)
        }
        set(value) {
            spUtils.put("user_detail_info", GsonUtils.toJson(value))
        }

    var userInfo: UserInfo?
        get() {
            val infoString = spUtils.getString("user_info", "")
            return GsonUtils.fromJson(infoString, UserInfo::class.java)
        }
        set(value) {
            spUtils.put("user_info", GsonUtils.toJson(value))
        }

    // user
    //  设备功能配置
    var channelReview: Boolean
        get() = spUtils.getBoolean("channel_review", false)
        set(value) {
            spUtils.put("channel_review", value)
        }

    // 荣耀设备功能配置
    var honorChannelReview: Boolean
        get() = spUtils.getBoolean("honor_channel_review", false)
        set(value) {
            spUtils.put("honor_channel_review", value)
        }

    var volumeCode: String
        get() = spUtils.getString("volumeCode", "")
        set(value) {
            spUtils.put("volumeCode", value)
        }

    var textBookId: Int
        get() = spUtils.getInt("textBookId", 0)
        set(value) {
            spUtils.put("textBookId", value)
        }

    // 广告提示
    var advertiseRemind: String
        get() = spUtils.getString("advertiseRemind", "")
        set(value) {
            spUtils.put("advertiseRemind", value)
        }

    // 主页弹窗显示缓存
    var homePopupDisplayCache: String
        get() = spUtils.getString("homePopupDisplayCache", "")
        set(value) {
            spUtils.put("homePopupDisplayCache", value)
        }

    // 是否做过点读引导弹窗
    var clickReadGuide: Boolean
        get() = spUtils.getBoolean("click_read_guide", false)
        set(value) {
            spUtils.put("click_read_guide", value)
        }
    /**
     * The speed is stored as a float and reads as 1.0 until first set.
     */
    var playerSpeedFactor: Float
        get() = spUtils.getFloat("player_speed_factor", 1.0F)
        set(value) {
            spUtils.put("player_speed_factor", value)
        }

    //悬浮窗权限
    var overlayPermission: Boolean
        get() = spUtils.getBoolean("overlay_permission", false)
        set(value) {
            spUtils.put("overlay_permission", value)
        }

    // 核心资源点阅读
    var bookResourceBookId: Int
        get() = spUtils.getInt("bookResourceBookId", 0)
        set(value) {
            spUtils.put("bookResourceBookId", value)
        }
    var bookResourceSelectId: Int
        get() = spUtils.getInt("bookResourceSelectId", 0)
        set(value) {
            spUtils.put("bookResourceSelectId", value)
        }

    // 专辑音频的背景图
    var albumAudioCover: String
        get() = spUtils.getString("albumAudioCover", "")
        set(value) {
            spUtils.put("albumAudioCover", value)
        }

    var isFirstUse: Boolean
        get() = spUtils.getBoolean("is_first_use", false)
        set(value) {
            spUtils.put("is_first_use", value)
        }

    // 上报资源点信息与学习明细数据
    var reportInfos: ArrayList<ReportInfo>
        get() {
            val infoString = spUtils.getString("report_info", "")
            // The literal "null" is checked because serializing a null list writes that text, and
            // an empty list is returned instead of null.
            if (infoString.isNullOrBlank() || infoString == "null") {
                return arrayListOf()
            }
            // Each read builds a new list. Adding to or removing from the result changes nothing
            // on disk until the list is assigned back through the setter.
            return try {
                GsonUtils.fromJson<ArrayList<ReportInfo>>(
                    infoString,
                    object : TypeToken<ArrayList<ReportInfo>>() {}.type
                ) ?: arrayListOf()  // 如果转换结果为null，返回空集合
            } catch (e: Exception) {
                arrayListOf()  // 转换失败，返回空集合
            }
        }
        set(value) {
            // 序列化失败时存空数组
            val json = try {
                // If serializing fails, "[]" is stored, so the next read gets an empty list and
                // the old report data is replaced.
                GsonUtils.toJson(value)
            } catch (e: Exception) {
                "[]"
            }
            spUtils.put("report_info", json)
        }
    var appEnvConfig: String
        get() = spUtils.getString("app_env_config")
        set(value) {
            spUtils.put("app_env_config", value)
        }

    //记录打点阅读菜单组件模式打点阅读菜单信息
    var pointReadingMenu: PointReadingMenu?
        get() {
            // The storage key is whatever pointMenuStorageId holds at call time. Changing that id
            // switches which saved menu is read, and menus saved under earlier ids stay in
            // storage.
            return GsonUtils.fromJson(
                spUtils.getString(pointMenuStorageId, ""),
                PointReadingMenu::class.java
            )
        }
        set(value) {
            spUtils.put(pointMenuStorageId, GsonUtils.toJson(value))
        }

    //记录打点阅读菜单模式数据
    var pointReadMenuMode: PointReadMenuMode?
        get() {
            return GsonUtils.fromJson(
                spUtils.getString(pointMenuStorageId + "_mode", ""),
                PointReadMenuMode::class.java
            )
        }
        set(value) {
            // This writes a key of its own beside pointReadingMenu's, so neither setter
            // overwrites the other's JSON.
            spUtils.put(pointMenuStorageId + "_mode", GsonUtils.toJson(value))
        }

    //记录打点阅读菜单数据缓存ID
    var pointMenuStorageId: String
        get() = spUtils.getString("pointMenuStorageId")
        set(value) {
            spUtils.put("pointMenuStorageId", value)
        }

    // Last point-reading buy status fetched (getBuySectionStatus) and the book it belongs to.
    var savedBuyBookId: Int = 0
    /**
     * Both fields live only in memory. They reset to 0 and null when the process restarts, and
     * nothing here keeps them in step with each other.
     */
    var buySectionStatusData: BuySectionStatusData? = null

    // 第三方推送认证类型
    var pushAuthType: String
        get() = spUtils.getString("push_auth_type", "")
        set(value) {
            spUtils.put("push_auth_type", value)
        }

    // 第三方推送的用户 ID
    var pushUserId: Int
        get() = spUtils.getInt("push_user_id", 0)
        set(value) {
            spUtils.put("push_user_id", value)
        }

    // 推送设备令牌
    var pushDeviceToken: String
        get() = spUtils.getString("push_device_token", "")
        set(value) {
            spUtils.put("push_device_token", value)
        }

    // 推送应用唯一标识
    var pushAppKey: String
        get() = spUtils.getString("push_app_key", "")
        set(value) {
            spUtils.put("push_app_key", value)
        }

    // 推送注册快照缓存
    var pushRegisterSnapshot: String
        get() = spUtils.getString("push_register_snapshot", "")
        set(value) {
            spUtils.put("push_register_snapshot", value)
        }
    var customerUrl: String
        get() = spUtils.getString("customer_url")
        set(value) {
            spUtils.put("customer_url", value)
        }

    var customerCropId: String
        get() = spUtils.getString("customer_cropid")
        set(value) {
            spUtils.put("customer_cropid", value)
        }

    // 同步课程接口重构：是否使用新路径
    var syncCourseRefactorEnabled: Boolean
        get() = spUtils.getBoolean("sync_course_refactor_enabled", false)
        set(value) {
            spUtils.put("sync_course_refactor_enabled", value)
        }

    // 系统dict信息接口缓存
    var sysDictInfoAllData: String
        get() = spUtils.getString("sys_dict_info_all_data", "")
        set(value) {
            spUtils.put("sys_dict_info_all_data", value)
        }

    var studyCenterTabId: Int
        get() = spUtils.getInt("study_center_tab_id_" + UserProvider.getUserId(), 0)
        set(value) {
            spUtils.put("study_center_tab_id_" + UserProvider.getUserId(), value)
        }
    /**
     * Only one record is kept. It is written by upgradeGradeDone and compared by
     * isUserUpgradeGrade, so marking another user overwrites the previous user's record.
     */
    private var upgradeGradeCache: String
        get() = spUtils.getString("upgrade_grade_done_cache")
        set(value) {
            spUtils.put("upgrade_grade_done_cache", value)
        }
    //生成当前应该判断的升年级缓存格式
    private fun generateUpgradeCache(): String {
        // If no user detail is stored, the id interpolates as "null", giving a record like
        // "null_<year>" that no real user id will match.
        val userId = userDetailInfo?.id
        val year = Calendar.getInstance().get(Calendar.YEAR) // 获取当前年份
        // For example, user id 42 gives "42_<current year>". A new calendar year yields a
        // different string, so the stored record stops matching.
        return "${userId}_$year"
    }

    //判断当前用户今年是否已记录升年级
    fun isUserUpgradeGrade(): Boolean {
        // This returns true only when both the stored user id and the stored year match the
        // current ones. Another user, or a later year, reads as not yet upgraded.
        return upgradeGradeCache == generateUpgradeCache()
    }

    //标记已升级年级，按当前用户与年份记录
    fun upgradeGradeDone() {
        Logger.d("升年级，upgradeGradeDone")
        // The record is built from the user detail and the current date at call time, so it should
        // be called after userDetailInfo holds the user being upgraded.
        upgradeGradeCache = generateUpgradeCache()
    }

    /** 恒返回 true。 */
    val pointReadingTypeRoutingEnabled: Boolean
        get() = true

}
