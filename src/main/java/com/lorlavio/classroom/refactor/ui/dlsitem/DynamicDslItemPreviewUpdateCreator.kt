/*
 * Per-row factory for picture comments. Each row goes through updateOrCreateItemByClass for a
 * CommentPicDslItem based on oldItem, then DynamicDslItemPreviewPicUpdate.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

class DynamicDslItemPreviewUpdateCreator(
            private val info: DynamicInfoBean,
            private val dslItem: DynamicDslItem,
        ) : (DslAdapterItem, Any?, Int) -> DslAdapterItem {
            override fun invoke(oldItem: DslAdapterItem, data: Any?, index: Int): DslAdapterItem {
                // index is ignored here, because the preview index comes from the tapped picture
                // instead.
                return updateOrCreateItemByClass(
                    CommentPicDslItem::class.java,
                    oldItem,
                    DynamicDslItemPreviewPicUpdate(data, info, dslItem)
                )
            }
        }
