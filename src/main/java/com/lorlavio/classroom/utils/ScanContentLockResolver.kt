/*
 * Decides whether a scanned content item is locked by searching book resource data fetched through
 * ApiService. resolveContentIsLocked first searches the resource tree for the given rank classify
 * id. If that gives no answer and rankId is positive, it searches the rank's classify list and
 * then each classify's tree. Anything unresolved, invalid or throwing counts as locked. Both
 * lookups share findBookResourceNode, a recursive depth-first search over children.
 */
package com.lorlavio.classroom.utils

import com.lorlavio.classroom.api.ApiService
import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BookResourceRequest
import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankClassifyRequest
import com.lorlavio.classroom.data.CommonResponse

object ScanContentLockResolver {

    suspend fun resolveContentIsLocked(
        service: ApiService,
        rankId: Int,
        rankClassifyId: Int?,
        contentsId: Int
    ): Boolean {
        // A non-positive id cannot match any node, so it is reported locked without any request.
        if (contentsId <= 0) return true

        // Null means "no answer" in this chain. A tree result of null falls back to the classify
        // list only when rankId > 0, and a second null gives true. Any exception from either
        // request also yields true.
        return try {
            resolveFromTree(service, rankClassifyId, contentsId)
                ?: (if (rankId > 0) resolveFromClassifyList(service, rankId, contentsId) else null)
                ?: true
        } catch (e: Exception) {
            true
        }
    }

    private suspend fun resolveFromTree(
        service: ApiService,
        rankClassifyId: Int?,
        contentsId: Int
    ): Boolean? {
        // Returns null rather than false so the caller moves on to the classify-list fallback.
        if (rankClassifyId == null || rankClassifyId <= 0) return null

        val response = service.getBookResourceData(BookResourceRequest(rankClassifyId))
        if (!response.isSuccess) return null

        // Once the tree request succeeds this never returns null. A missing node, or a node whose
        // isLock is null or false, gives false, so the fallback is skipped.
        return findBookResourceNode(response.data, contentsId)?.isLock == true
    }

    private suspend fun resolveFromClassifyList(
        service: ApiService,
        rankId: Int,
        contentsId: Int
    ): Boolean? {
        val classifyResponse = service.getClassifyType(BooksRankClassifyRequest(rankId))
        if (!classifyResponse.isSuccess) return null

        val classifyList = classifyResponse.data.orEmpty()
        // The content id may itself be a classify id. In that case its own lock flag decides the
        // result before any tree is fetched.
        classifyList.firstOrNull { it.id == contentsId }?.let {
            return it.isLock == true
        }

        // Otherwise each classify's tree is fetched in list order, one request per classify, and
        // the first match ends the loop. Classifies with a null id or a failed response are
        // skipped.
        classifyList.forEach { classify ->
            val rankClassifyId = classify.id ?: return@forEach
            val treeResponse = service.getBookResourceData(BookResourceRequest(rankClassifyId))
            if (!treeResponse.isSuccess) return@forEach

            findBookResourceNode(treeResponse.data, contentsId)?.let {
                return it.isLock == true
            }
        }

        return null
    }

    /**
     * Pre-order search: a node is checked before its children, and an earlier sibling's whole
     * subtree before later siblings. With duplicate ids, the first match in that order is
     * returned.
     */
    fun findBookResourceNode(nodes: List<BookResourceInfo>?, targetId: Int): BookResourceInfo? {
        if (nodes.isNullOrEmpty()) return null

        nodes.forEach { node ->
            if (node.id == targetId) return node

            findBookResourceNode(node.children, targetId)?.let { return it }
        }

        return null
    }
}
