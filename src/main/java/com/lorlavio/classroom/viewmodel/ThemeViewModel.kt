package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.common.theme.ThemeConfig
import com.lorlavio.classroom.common.theme.ThemeLoader
import com.lorlavio.classroom.net.RequestViewModel

/**
 * 主题相关的ViewModel
 * 负责管理应用的主题状态
 *
 * 使用方式：
 *
 * 1. 在Activity/Fragment中获取ViewModel：
 * ```kotlin
 * private val themeViewModel by viewModels<ThemeViewModel>()
 *
 * // 或者使用activityViewModels()在Fragment中
 * private val themeViewModel by activityViewModels<ThemeViewModel>()
 * ```
 *
 * 2. 观察主题配置变化：
 * ```kotlin
 * themeViewModel.themeConfig.observe(this) { config ->
 *     config?.let {
 *         // 主题配置已更新，可以应用到UI
 *         updateUI(it)
 *     }
 * }
 * ```
 *
 * 3. 加载主题：
 * ```kotlin
 * themeViewModel.loadTheme("orange")
 * ```
 *
 * 4. 监听当前主题变化：
 * ```kotlin
 * themeViewModel.currentTheme.observe(this) { themeName ->
 *     // 当前主题已更新
 *     Log.d("Theme", "当前主题: $themeName")
 * }
 * ```
 */
class ThemeViewModel : RequestViewModel() {

    // ==================== LiveData ====================

    // 当前主题名称
    private val _currentTheme = MutableLiveData<String>("orange")
    val currentTheme: LiveData<String> get() = _currentTheme

    /**
     * 主题配置
     */
    private val _themeConfig = MutableLiveData<ThemeConfig?>()
    val themeConfig: LiveData<ThemeConfig?> get() = _themeConfig

    // ==================== 初始化 ====================

    init {
        // The theme loads in init, so themeConfig has a value before the first observer attaches.
        loadDefaultTheme()
    }

    // ==================== 主题加载 ====================

    /**
     * 加载主题配置并记录主题名称
     * @param themeName 主题名称
     */
    fun loadTheme(themeName: String) {
        // 加载主题配置
        val config = ThemeLoader.loadTheme()
        // ThemeLoader.loadTheme takes no name, so every theme name yields the same config. Only
        // currentTheme records which name was asked for.
        _themeConfig.value = config
        // The config is set before the name, so an observer of currentTheme that reads themeConfig
        // sees the newly loaded config.
        _currentTheme.value = themeName
    }

    /**
     * 加载默认主题
     */
    private fun loadDefaultTheme() {
        // 默认使用橙色主题
        loadTheme("orange")
    }

}
