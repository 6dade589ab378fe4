// Stand-in for the outside library DslAdapter (com.angcyo.dsladapter), written for this project
// from its callers: the settings of one DslAdapter.updateData call. Java, so that callers may
// declare updateOrCreateItem with a nullable or a non-null old item.
package com.angcyo.dsladapter.data;

import com.angcyo.dsladapter.DslAdapterItem;
import java.util.List;
import kotlin.jvm.functions.Function3;

public class UpdateDataConfig {
    /** Index of the first data row this update writes (rows before it stay). */
    public int updatePage = 0;
    /** Rows of a full page: a full page keeps paging on. */
    public int pageSize = Integer.MAX_VALUE;
    /** One row per element. */
    public List<?> updateDataList = null;
    /** Paging stays on even when this page is short. */
    public boolean alwaysEnableLoadMore = false;

    public boolean isAlwaysEnableLoadMore() {
        return alwaysEnableLoadMore;
    }

    public void setAlwaysEnableLoadMore(boolean value) {
        alwaysEnableLoadMore = value;
    }
    /** (row now at that place or a blank item, data, index in updateDataList) -> row to show. */
    public Function3<DslAdapterItem, Object, Integer, DslAdapterItem> updateOrCreateItem = null;
}
