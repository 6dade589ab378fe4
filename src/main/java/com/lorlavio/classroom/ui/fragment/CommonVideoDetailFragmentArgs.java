/*
 * Carries four primitive arguments in final fields and converts them to and from a Bundle under
 * fixed keys. toBundle writes the same four keys that fromBundle reads, so a round trip gives back
 * equal values. A caller builds an instance with the public constructor and passes toBundle() on
 * as the screen's arguments.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the common video detail screen (hosted by CommonVideoDetailActivity): the album's
 * business id and type, whether the album is owned, and the video index to start from.
 */
public class CommonVideoDetailFragmentArgs implements NavArgs {
    private final int businessId;
    private final int businessType;
    private final boolean isHaveAlbum;
    private final int selectIndex;

    public CommonVideoDetailFragmentArgs(int businessId, int businessType, boolean isHaveAlbum, int selectIndex) {
        this.businessId = businessId;
        this.businessType = businessType;
        this.isHaveAlbum = isHaveAlbum;
        this.selectIndex = selectIndex;
    }

    public static CommonVideoDetailFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(CommonVideoDetailFragmentArgs.class.getClassLoader());
        // Each missing key falls back to an explicit default, so no key is required. An empty
        // bundle yields business id 0, business type 0, isHaveAlbum false and index 0.
        return new CommonVideoDetailFragmentArgs(
                bundle.getInt("businessId", 0),
                bundle.getInt("businessType", 0),
                bundle.getBoolean("isHaveAlbum", false),
                bundle.getInt("selectIndex", 0));
    }

    public int getBusinessId() {
        return businessId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public boolean getIsHaveAlbum() {
        return isHaveAlbum;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * Builds a new Bundle on each call, so later changes to that Bundle do not touch this object's
     * fields.
     */
    public Bundle toBundle() {
        Bundle result = new Bundle();
        result.putInt("businessId", businessId);
        result.putInt("businessType", businessType);
        result.putBoolean("isHaveAlbum", isHaveAlbum);
        result.putInt("selectIndex", selectIndex);
        return result;
    }
}
