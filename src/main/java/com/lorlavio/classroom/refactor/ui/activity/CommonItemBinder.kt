/*
 * Binds one audio, video or download content entry to a common list item by storing the entry and
 * its type on the item and attaching a fresh click handler.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.ui.dlsitem.SignupTaskCommonDslItem

/**
 * 自定义操作项数据绑定器
 */
internal class CommonItemBinder(
    private val data: SignupTaskDetailBean.ContentBean,
    private val activity: SignupTaskDetailActivity
) : (SignupTaskCommonDslItem) -> Unit {
    
    override fun invoke(target: SignupTaskCommonDslItem) {
        target.itemData = data
        target.itemTag = data.type
        // Passes the item itself to the handler, so navigation starts from this item.
        target.onActionClick = ActionClickHandler(activity, target)
    }
}
