// Stand-in for the outside library DslAdapter (com.angcyo.dsladapter), written for this project
// from its callers: updateData and updateOrCreateItemByClass.
package com.angcyo.dsladapter.data

import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslAdapterStatusItem

/**
 * Writes [UpdateDataConfig.updateDataList] into the data rows from index
 * [UpdateDataConfig.updatePage] on: rows before it stay, rows after the new ones go. Each row comes
 * from updateOrCreateItem(row now at that place, data, index) and gets the data as itemData.
 * An empty result from the first row on puts the adapter in the empty state.
 */
fun DslAdapter.updateData(action: UpdateDataConfig.() -> Unit) {
    val config = UpdateDataConfig()
    config.action()
    val list = config.updateDataList ?: emptyList<Any?>()
    val start = config.updatePage.coerceIn(0, dataItems.size)
    val old = dataItems.toList()
    val result = ArrayList<DslAdapterItem>(old.subList(0, start))
    list.forEachIndexed { index, data ->
        // Some callers declare the old row non-null: a blank item stands for "none".
        val oldItem = old.getOrNull(start + index) ?: DslAdapterItem()
        val item = config.updateOrCreateItem?.invoke(oldItem, data, index) ?: return@forEachIndexed
        item.itemData = data
        result.add(item)
    }
    dataItems.clear()
    dataItems.addAll(result)
    val full = list.size >= config.pageSize
    dslLoadMoreItem.itemStateEnable = config.alwaysEnableLoadMore || full ||
        (start > 0 && dslLoadMoreItem.itemStateEnable)
    dslAdapterStatusItem.itemState = if (result.isEmpty()) DslAdapterStatusItem.ADAPTER_STATUS_EMPTY
    else DslAdapterStatusItem.ADAPTER_STATUS_NONE
    notifyDataChanged()
}

@JvmName("updateDataOf")
fun updateData(dslAdapter: DslAdapter, action: UpdateDataConfig.() -> Unit) = dslAdapter.updateData(action)

/**
 * Replaces the data rows from the start of [append]'s range on with the rows [action] adds
 * (addLastItem).
 */
fun DslAdapter.updateData(append: () -> IntRange, action: DslAdapter.() -> Unit) {
    val start = append().first.coerceIn(0, dataItems.size)
    while (dataItems.size > start) dataItems.removeAt(dataItems.size - 1)
    action()
    notifyDataChanged()
}

/** [oldItem]-based form of [updateOrCreateItemByClass]; [initItem] gets the item. */
fun <T : DslAdapterItem> DslAdapterItem?.updateOrCreateItemByClass(
    itemClass: Class<T>,
    initItem: (T) -> Unit = {}
): T = updateOrCreateItemByClass(itemClass, this) { initItem(this) }

/** [oldItem] when it is of [itemClass], else a new [itemClass]; then [initItem] on it. */
fun <T : DslAdapterItem> updateOrCreateItemByClass(
    itemClass: Class<T>,
    oldItem: DslAdapterItem?,
    initItem: T.() -> Unit = {}
): T {
    @Suppress("UNCHECKED_CAST")
    val item = if (oldItem != null && oldItem.javaClass == itemClass) oldItem as T
    else itemClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    item.initItem()
    return item
}
