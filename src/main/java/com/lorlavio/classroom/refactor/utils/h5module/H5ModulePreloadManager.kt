/*
 * Keeps a local disk cache of H5 web modules in step with a remote registry. The public sync calls
 * launch one background job on an IO scope. That job resolves the registry URL and fetches the
 * registry. Then, under a mutex, it syncs each module in ascending preloadPriority order. For each
 * module whose stored revision differs, it loads the manifest, reuses assets whose hash is already
 * cached and downloads the rest plus the entry HTML. It then saves a new record and deletes files
 * left from the previous revision.
 */
package com.lorlavio.classroom.refactor.utils.h5module

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

object H5ModulePreloadManager {

    private const val TAG = "H5ModulePreload"

    /** 系统字典中存放 h5_in_app_base 条目的字典键 */
    private const val DICT_KEY = "aplication_h5_url"
    /**
     * Value matched against itemValue; the matching item's remark holds the base URL.
     */
    private const val DICT_ITEM_H5_IN_APP_BASE = "h5_in_app_base"

    private const val REGISTRY_FILE = "modules-registry.json"

    /**
     * Memoized once non-empty, so the fallback host is kept too if the dictionary was unavailable
     * on the first call.
     */
    @Volatile
    private var cachedRegistryUrl: String? = null
    /**
     * Set before the job starts, so a failed sync is not retried in this session until
     * resetSessionSyncState clears it.
     */
    @Volatile
    private var hasSyncedThisSession: Boolean = false

    /**
     * SupervisorJob keeps the scope usable after one launched job fails.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Holds the last launched job so repeated calls while it runs are ignored.
     */
    private var preloadJob: Job? = null
    /**
     * syncModulesInternal is public, so direct calls and the launched job can overlap; the lock
     * keeps their module syncing serialized.
     */
    private val syncMutex = Mutex()

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Lazy because it needs the application context from Utils.getApp().
     */
    private val cacheStore by lazy { H5ModuleCacheStore(Utils.getApp()) }

    fun resolveRegistryUrl(): String? {
        cachedRegistryUrl?.takeIf { it.isNotEmpty() }?.let { return it }
        val base = resolveH5InAppBaseFromDict()
            ?: "https://test.h5-host.example/app"

        cachedRegistryUrl = "${base.trimEnd('/')}/$REGISTRY_FILE"
        return cachedRegistryUrl
    }

    fun syncModulesAfterAuthIfNeeded() {
        if (!hasValidAccessToken()) {
            return
        }
        if (hasSyncedThisSession) {
            // 当前登录会话已同步过，避免重复请求 modules-registry.json
            return
        }
        hasSyncedThisSession = true
        syncModulesIfNeeded()
    }

    fun resetSessionSyncState() {
        hasSyncedThisSession = false
    }

    fun syncModulesIfNeeded() {
        if (preloadJob?.isActive == true) {
            return
        }
        preloadJob = scope.launch {
            // Catching here logs failures instead of passing them to the scope.
            runCatching { syncModulesInternal() }.onFailure {
                LogUtils.w(TAG, "sync failed: ${it.message}")
            }
        }
    }

    private fun hasValidAccessToken(): Boolean {
        return ConfigHelper.accessToken.isNotEmpty()
    }

    suspend fun syncModulesInternal() {
        val registryUrl = resolveRegistryUrl() ?: return
        // The registry fetch runs outside the lock; only the per-module work is serialized.
        val registry = fetchRegistry(buildRegistryFetchUrl(registryUrl)) ?: return
        syncMutex.withLock {
            // A lower preloadPriority value is synced first.
            registry.modules.sortedBy { it.preloadPriority }.forEach { module ->
                syncModule(module)
            }
        }
    }

    private fun buildRegistryFetchUrl(registryUrl: String): String {
        val ts = System.currentTimeMillis()
        // Example: "…/modules-registry.json?v=2" becomes "…?v=2&_t=<millis>", making each fetch
        // URL unique.
        return if (registryUrl.contains("?")) {
            "$registryUrl&_t=$ts"
        } else {
            "$registryUrl?_t=$ts"
        }
    }

    fun needsUpdate(moduleId: String, remoteRevision: String): Boolean {
        // A module with no stored record always needs an update.
        val local = cacheStore.get(moduleId) ?: return true
        return local.revision != remoteRevision
    }

    fun getCachedEntryPath(moduleId: String): String? {
        // Returns null when the recorded entry file no longer exists on disk.
        return cacheStore.get(moduleId)?.entryLocalPath?.takeIf { File(it).exists() }
    }

    private suspend fun syncModule(registryModule: H5RegistryModule) {
        if (!needsUpdate(registryModule.moduleId, registryModule.revision)) {
            LogUtils.d(TAG, "skip ${registryModule.moduleId}, revision unchanged")
            return
        }

        val manifest = fetchManifest(registryModule.manifestUrl) ?: return
        val moduleDir = moduleCacheDir(registryModule.moduleId)
        // moduleId is a path segment, so an id like "../x" resolves outside h5-modules and is
        // rejected.
        if (!isWithin(File(Utils.getApp().cacheDir, "h5-modules"), moduleDir)) {
            LogUtils.w(TAG, "skip ${registryModule.moduleId}, invalid module id")
            return
        }
        if (!moduleDir.exists()) moduleDir.mkdirs()

        val existing = cacheStore.get(registryModule.moduleId)
        // Cached assets are keyed by content hash, so an unchanged hash means the stored file can
        // be reused.
        val existingHashes = existing?.assets?.keys ?: emptySet()
        val newAssets = mutableMapOf<String, H5CachedAsset>()

        manifest.assets.orEmpty().forEach { asset ->
            if (asset.hash in existingHashes && existing != null) {
                existing.assets?.get(asset.hash)?.let { newAssets[asset.hash] = it }
                return@forEach
            }
            val assetUrl = asset.url ?: return@forEach
            // Files are named by hash, which is also how cleanup decides what to keep.
            val targetFile = File(moduleDir, asset.hash)
            if (!isWithin(moduleDir, targetFile)) {
                LogUtils.w(TAG, "skip asset with invalid hash in ${registryModule.moduleId}")
                return@forEach
            }
            // A failed asset download only leaves that asset out; the record is still saved.
            if (downloadToFile(assetUrl, targetFile)) {
                newAssets[asset.hash] = H5CachedAsset(
                    hash = asset.hash,
                    path = asset.path,
                    localPath = targetFile.absolutePath,
                    size = targetFile.length()
                )
            }
        }

        // Without entryHash, the first 8 characters of the revision name the entry file.
        val entryHash = manifest.entryHash ?: manifest.revision.take(8)
        val entryFile = File(moduleDir, "index-$entryHash.html")
        if (!isWithin(moduleDir, entryFile)) {
            LogUtils.w(TAG, "skip ${registryModule.moduleId}, invalid entry hash")
            return
        }
        // Returning here leaves the old record current, so the previous revision stays usable.
        if (!downloadToFile(registryModule.entryUrl, entryFile)) {
            return
        }

        val record = H5ModuleCacheRecord(
            moduleId = registryModule.moduleId,
            revision = manifest.revision,
            version = manifest.version,
            builtAt = manifest.builtAt,
            entryLocalPath = entryFile.absolutePath,
            assets = newAssets
        )
        // Saving must come first, because cleanup reads the newly stored record to learn which
        // hashes to keep.
        cacheStore.save(record)
        cleanupOldRevision(existing, moduleDir, entryFile)
        LogUtils.d(TAG, "synced ${registryModule.moduleId} revision=${manifest.revision.take(12)}")
    }

    /**
     * Does nothing on a first sync, since there is no old record to clean.
     */
    private fun cleanupOldRevision(old: H5ModuleCacheRecord?, moduleDir: File, keepEntry: File) {
        if (old == null) return
        old.entryLocalPath?.let { oldEntry ->
            val oldFile = File(oldEntry)
            if (oldFile.exists() && oldFile.absolutePath != keepEntry.absolutePath) {
                oldFile.delete()
            }
        }
        // Stops early if the store returns no record for this module.
        val keepHashes = cacheStore.get(old.moduleId)?.assets?.keys ?: return
        moduleDir.listFiles()?.forEach { file ->
            if (file.isFile && file.name !in keepHashes && file.absolutePath != keepEntry.absolutePath) {
                file.delete()
            }
        }
    }

    private suspend fun fetchRegistry(url: String): H5ModulesRegistry? = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
                .get()
                .build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    LogUtils.w(TAG, "registry fetch failed: HTTP ${response.code} url=$url")
                    // Exits the whole withContext block with null; use still closes the response.
                    return@withContext null
                }
                val body = response.body?.string() ?: return@withContext null
                val trimmed = body.trimStart()
                // Rejects bodies such as an HTML page served with a success status before Gson
                // parses them.
                if (!trimmed.startsWith("{")) {
                    LogUtils.w(TAG, "registry fetch failed: response is not JSON url=$url preview=${body.take(80)}")
                    return@withContext null
                }
                GsonUtils.fromJson(body, H5ModulesRegistry::class.java)
            }
        }.onFailure {
            LogUtils.w(TAG, "registry fetch failed: ${it.message} url=$url")
        }.getOrNull()
    }

    /**
     * Unlike the registry fetch, failures here return null without logging.
     */
    private suspend fun fetchManifest(url: String): H5ModuleManifest? = withContext(Dispatchers.IO) {
        runCatching {
            val request = Request.Builder().url(url).get().build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                val body = response.body?.string() ?: return@withContext null
                GsonUtils.fromJson(body, H5ModuleManifest::class.java)
            }
        }.getOrNull()
    }

    /**
     * Blocking call that reads the whole body into memory and overwrites dest; only callers
     * already on Dispatchers.IO use it.
     */
    private fun downloadToFile(url: String, dest: File): Boolean {
        return runCatching {
            val request = Request.Builder().url(url).get().build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return false
                val bytes = response.body?.bytes() ?: return false
                dest.parentFile?.mkdirs()
                dest.writeBytes(bytes)
                true
            }
        }.getOrDefault(false)
    }

    private fun moduleCacheDir(moduleId: String): File {
        return File(Utils.getApp().cacheDir, "h5-modules/$moduleId")
    }

    private fun isWithin(base: File, file: File): Boolean {
        return runCatching {
            // The appended separator stops "…/h5-modules-x" from counting as inside
            // "…/h5-modules", and the base itself never counts; a canonicalPath error yields
            // false.
            file.canonicalPath.startsWith(base.canonicalPath + File.separator)
        }.getOrDefault(false)
    }

    private fun resolveH5InAppBaseFromDict(): String? {
        return runCatching {
            // The dictionary entry is round-tripped through JSON to turn the untyped cached value
            // into SysDictItem objects.
            val dictMap = SysDictInfoCacheManager.getCachedData() as? Map<*, *>
            val list = GsonUtils.fromJson<java.util.ArrayList<SysDictItem>>(
                GsonUtils.toJson(dictMap?.get(DICT_KEY)),
                object : TypeToken<java.util.ArrayList<SysDictItem>>() {}.type
            ) ?: return@runCatching null
            // A blank remark becomes null, so resolveRegistryUrl falls back to its default host.
            list.firstOrNull { it.itemValue == DICT_ITEM_H5_IN_APP_BASE }
                ?.remark
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
        }.getOrNull()
    }
}
