/*
 * Click handler for a material list item. It opens ContentActivity from that item on the material
 * detail page, passing the clicked material's business id and a false backCenter flag.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoMaterialListDslItem

class MaterialItemClick(private val item:VideoMaterialListDslItem) : (MaterialDetailInfo) -> Unit {
    override fun invoke(info: MaterialDetailInfo) {
        item.jump(ContentActivity::class.java, Bundle().apply {
            putString("page_content", PageSignal.MATERIAL_DETAIL.value)
            // A missing businessId is sent as 0.
            putInt("id", info.businessId ?: 0)
            putBoolean("backCenter",false)
        })
    }
}
