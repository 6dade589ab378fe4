/*
 * Keeps the member VIP level list in memory, fetched from getUserVipInfo on the IO dispatcher, and
 * posts every outcome to memberCardList. getOrFetch returns the cached list when there is one.
 * Otherwise it takes the mutex and checks the cache again before calling refreshData, so
 * concurrent first callers cause a single request. refreshData replaces the cache only on success;
 * on failure or exception it re-posts whatever was cached. clearCache empties both the cache and
 * the LiveData.
 */
package com.lorlavio.classroom.refactor.core.cache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.api.ApiService
import com.lorlavio.classroom.net.Request
import com.lorlavio.classroom.refactor.entity.MemberVipLevelBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 会员卡管理器 - 单例模式
 * 1. 自己管理缓存，不依赖外部Provider
 * 2. 直接使用ApiService获取数据
 * 3. 提供LiveData供外部观察
 * 4. 由类自身保存缓存数据
 */
object UserMemberCardManager {
    
    private const val TAG = "UserMemberCardManager"
    private val apiService by lazy { Request.apiService(ApiService::class.java) }
    private val mutex = Mutex()
    
    // 缓存数据 - 由类自身管理
    @Volatile
    private var cachedData: List<MemberVipLevelBean>? = null
    
    // LiveData用于观察数据变化
    private val _memberCardList = MutableLiveData<List<MemberVipLevelBean>?>()
    val memberCardList: LiveData<List<MemberVipLevelBean>?> = _memberCardList
    
    /**
     * 检查是否有缓存
     */
    fun hasCache(): Boolean = cachedData != null
    
    /**
     * 获取缓存数据（不触发网络请求）
     */
    fun getCachedData(): List<MemberVipLevelBean>? = cachedData
    
    /**
     * 强制刷新数据 - 直接调用ApiService
     */
    suspend fun refreshData() {
        try {
            val response = withContext(Dispatchers.IO) {
                apiService.getUserVipInfo()
            }
            if (response.isSuccess) {
                // If data is null here, the cache stays empty and the next getOrFetch goes to the
                // network again.
                cachedData = response.data
                // postValue is used because this can run off the main thread; observers receive
                // only the latest posted value.
                _memberCardList.postValue(response.data)
                LogUtils.dTag(TAG, "会员卡列表刷新成功")
            } else {
                // API失败时，尝试使用缓存数据
                _memberCardList.postValue(cachedData)
            }
        } catch (e: Exception) {
            LogUtils.e(TAG, "refreshData failed: ${e.message}")
            // 异常时使用缓存数据
            _memberCardList.postValue(cachedData)
        }
    }
    
    /**
     * 获取数据 - 优先使用缓存，无缓存时调用网络
     */
    suspend fun getOrFetch(): List<MemberVipLevelBean>? {
        // 1. 如果有缓存，直接返回（同步）
        cachedData?.let { 
            _memberCardList.postValue(it)
            return it 
        }
        
        // 2. 无缓存时，使用互斥锁防止并发请求
        mutex.withLock {
            // 双重检查，防止重复请求
            if (cachedData == null) {
                refreshData()
            } else {
                // 其他线程已经刷新了数据，直接返回
                _memberCardList.postValue(cachedData)
            }
        }
        
        // Because refreshData swallows errors, a failed first fetch leaves the cache empty, so
        // this returns null.
        return cachedData
    }
    
    /**
     * 清除缓存
     */
    fun clearCache() {
        // After this, the next getOrFetch sends a new request.
        cachedData = null
        _memberCardList.postValue(null)
    }
}
