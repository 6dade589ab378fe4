/*
 * Update step for a picture comment row. It casts the item to CommentPicDslItem and sets
 * previewPicListener from the info bean and owning item, so a picture tap opens the preview.
 */
package com.lorlavio.classroom.refactor.ui.dlsitem

import com.angcyo.dsladapter.DslAdapterItem
import com.lorlavio.classroom.refactor.entity.DynamicInfoBean

class DynamicDslItemPreviewPicUpdate(
                private val data: Any?,
                private val info: DynamicInfoBean,
                private val dslItem: DynamicDslItem,
            ): (DslAdapterItem) -> Unit {

            override fun invoke(item: DslAdapterItem) {
                (item as CommentPicDslItem).apply {
                    previewPicListener = DynamicDslItemPreviewImages(info, dslItem)
                }
            }
        }
