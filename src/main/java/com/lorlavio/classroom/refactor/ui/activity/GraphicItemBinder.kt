/*
 * Binds one text content entry to a graphic list item by storing it as the item's data.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean
import com.lorlavio.classroom.refactor.ui.dlsitem.SignupTaskGraphicDslItem

/**
 * 图文项数据绑定器
 */
internal class GraphicItemBinder(
    private val data: SignupTaskDetailBean.ContentBean
) : (SignupTaskGraphicDslItem) -> Unit {
    
    override fun invoke(target: SignupTaskGraphicDslItem) {
        target.itemData = data
    }
}
