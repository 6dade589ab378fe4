/*
 * Keeps an in-memory, process-wide list of NetworkLog entries, newest first and capped at
 * MAX_REQUESTS. Writers change the list while holding its lock and then post
 * networkRequestDidUpdate. Readers get snapshot copies or filtered lists. The LiveData carries no
 * data, so observers must call getAllRequests or filterRequests again when it fires.
 */
package com.lorlavio.classroom.debug

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList

object NetworkRequestLogManager {

    private val requests = CopyOnWriteArrayList<NetworkLog>() // 线程安全的列表
    private const val MAX_REQUESTS = 200 // 最多保存的请求条数

    // LiveData，用于通知 UI 更新
    val networkRequestDidUpdate = MutableLiveData<Unit>()


    // 添加请求，超过最大数量时移除最旧的
    fun addRequest(request: NetworkLog) {
        synchronized(requests) {
            // 将最新的请求添加到列表的开头
            requests.add(0, request)
            // 如果超过最大数量，则移除最旧的（最后一个）
            if (requests.size > MAX_REQUESTS) {
                // Each add inserts one entry, so at most one removal is needed: the 201st entry
                // pushes out the oldest.
                requests.removeAt(requests.size - 1)
            }
        }
        // 使用 postValue 从任何线程安全地通知 UI 更新
        networkRequestDidUpdate.postValue(Unit)
    }

    fun getAllRequests(): List<NetworkLog> {
        // 返回一个副本以避免并发修改异常
        return synchronized(requests) {
            requests.toList()
        }
    }

    fun clearAllRequests() {
        synchronized(requests) {
            requests.clear()
        }
        // 清空后也通知 UI 更新
        networkRequestDidUpdate.postValue(Unit)
    }

    // 按 URL、请求方法或错误信息筛选（不区分大小写）
    fun filterRequests(text: String): List<NetworkLog> {
        // Empty text returns every entry. A single space is not empty, so it still filters.
        if (text.isEmpty()) {
            return getAllRequests()
        }

        val filterText = text.lowercase()
        return synchronized(requests) {
            requests.filter { request ->
                request.url.lowercase().contains(filterText) ||
                        request.method.lowercase().contains(filterText) ||
                        (request.error?.lowercase()?.contains(filterText) ?: false)
            }
        }
    }

}
