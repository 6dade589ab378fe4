/*
 * Keeps a thread-safe map from page URL to the permission and share settings an H5 page
 * registered, with one entry per exact URL string. storeConfig and storeShareData both write that
 * entry, and each keeps the other's part. The isConfigured and getUnconfigured checks read it by
 * the same URL key, so a lookup under a different URL form finds nothing. Entries leave only
 * through the clear methods or the one-hour age sweep.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/**
 * URL权限配置管理器
 * 用于存储和管理H5页面初始化时配置的权限信息
 */
object URLConfigManager {
    
    /**
     * URL配置信息
     */
    data class URLConfig(
        val url: String,
        val jsApiList: List<String>,
        val features: List<String>,
        val debug: Boolean,
        val timestamp: Long,
        val shareData: ShareData? = null
    )
    
    /**
     * 分享数据
     */
    data class ShareData(
        val title: String,
        val content: String,
        val shareUrl: String,
        val imageUrl: String? = null
    )
    
    // 存储URL的权限配置，key为URL
    private val urlConfigs = ConcurrentHashMap<String, URLConfig>()
    
    /**
     * 存储URL的权限配置
     */
    fun storeConfig(url: String, jsApiList: List<String>, features: List<String>, debug: Boolean) {
        // 保留现有的分享数据
        val existingConfig = urlConfigs[url]
        /**
         * Share data set earlier by storeShareData survives a repeated config call; only APIs,
         * features, debug and timestamp are replaced.
         */
        val shareData = existingConfig?.shareData
        
        val config = URLConfig(
            url = url,
            jsApiList = jsApiList,
            features = features,
            debug = debug,
            timestamp = System.currentTimeMillis(),
            shareData = shareData
        )
        /**
         * The write replaces any earlier entry and gives it a fresh timestamp, which restarts its
         * age for cleanExpiredConfigs.
         */
        urlConfigs[url] = config
        Log.d("JSSDK", "URL配置已存储 - URL: $url, APIs: $jsApiList, Features: $features")
        Log.d("JSSDK", "当前所有配置的URL: ${urlConfigs.keys}")
    }
    
    /**
     * 获取URL的配置信息
     */
    fun getConfig(url: String): URLConfig? {
        return urlConfigs[url]
    }
    
    /**
     * 检查URL是否已配置某个API权限
     */
    fun isAPIConfigured(url: String, api: String): Boolean {
        val config = urlConfigs[url] ?: return false
        return config.jsApiList.contains(api)
    }
    
    /**
     * 检查URL是否已配置某个功能权限
     */
    fun isFeatureConfigured(url: String, feature: String): Boolean {
        val config = urlConfigs[url] ?: return false
        return config.features.contains(feature)
    }
    
    /**
     * 获取URL未配置的API列表
     */
    fun getUnconfiguredAPIs(url: String, requestedAPIs: List<String>): List<String> {
        // An unknown URL counts every requested API as unconfigured; e.g. configured [a, b] and
        // requested [a, c] give [c], while no entry at all gives [a, c].
        val config = urlConfigs[url] ?: return requestedAPIs
        return requestedAPIs.filter { it !in config.jsApiList }
    }
    
    /**
     * 获取URL未配置的功能列表
     */
    fun getUnconfiguredFeatures(url: String, requestedFeatures: List<String>): List<String> {
        val config = urlConfigs[url] ?: return requestedFeatures
        return requestedFeatures.filter { it !in config.features }
    }
    
    /**
     * 清理过期的配置（超过1小时的配置）
     */
    fun cleanExpiredConfigs() {
        // Entries stamped strictly before now minus one hour are removed; at now 10,000,000 the
        // cutoff is 6,400,000, so an entry at 6,399,999 goes and one at 6,400,000 stays.
        val oneHourAgo = System.currentTimeMillis() - 3600000 // 1小时 = 3600000毫秒
        urlConfigs.entries.removeAll { it.value.timestamp < oneHourAgo }
        Log.d("JSSDK", "已清理过期配置，当前配置数量: ${urlConfigs.size}")
    }
    
    /**
     * 清理指定URL的配置
     */
    fun clearConfig(url: String) {
        urlConfigs.remove(url)
        Log.d("JSSDK", "已清理URL配置: $url")
    }
    
    /**
     * 清理所有配置
     */
    fun clearAllConfigs() {
        urlConfigs.clear()
        Log.d("JSSDK", "已清理所有URL配置")
    }
    
    /**
     * 获取所有已配置的URL列表
     */
    fun getAllConfiguredURLs(): List<String> {
        // Returns a copied list, so later changes to the map do not alter it.
        return urlConfigs.keys.toList()
    }
    
    /**
     * 存储分享数据
     */
    fun storeShareData(url: String, title: String, content: String, shareUrl: String, imageUrl: String? = null) {
        val config = urlConfigs[url]
        val shareData = ShareData(title, content, shareUrl, imageUrl)
        
        if (config != null) {
            // 如果已有配置，更新分享数据
            val updatedConfig = config.copy(shareData = shareData)
            urlConfigs[url] = updatedConfig
        } else {
            // 如果没有配置，创建新的配置条目
            val newConfig = URLConfig(
                url = url,
                jsApiList = emptyList(),
                features = emptyList(),
                debug = false,
                timestamp = System.currentTimeMillis(),
                shareData = shareData
            )
            urlConfigs[url] = newConfig
        }
        Log.d("JSSDK", "分享数据已存储 - URL: $url, Title: $title")
    }
    
    /**
     * 获取分享数据
     */
    fun getShareData(url: String): ShareData? {
        return urlConfigs[url]?.shareData
    }
}
