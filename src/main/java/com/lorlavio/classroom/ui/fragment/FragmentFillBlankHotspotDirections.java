/*
 * Exposes the navigation actions reachable from this screen as static factory methods. Each method
 * hands its arguments unchanged to the NavGraphDirections method of the same name and returns that
 * result without changing it. The class keeps no state and cannot be instantiated.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class FragmentFillBlankHotspotDirections {
    /**
     * Private so that no instance is ever created; only the static methods are meant to be used.
     */
    private FragmentFillBlankHotspotDirections() {
    }

    /**
     * Actions with no arguments return plain NavDirections, while actions with arguments return
     * NavGraphDirections nested types that hold them.
     */
    public static NavDirections actionGlobalLoginFragment() {
        return NavGraphDirections.actionGlobalLoginFragment();
    }

    /**
     * webUrl and title are passed on in the same order, and the returned action object holds them.
     */
    public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(String webUrl, String title) {
        return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
    }

    public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(String name) {
        return NavGraphDirections.actionGlobalNoResourceFragment(name);
    }

    public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(AudioAlbumDetailData audioAlbumDetailData) {
        return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
    }

    public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
        return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
    }

    /**
     * All three arguments are forwarded by position, so the delegate receives them in exactly the
     * order declared here.
     */
    public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(ReadAloudOpenParameters readAloudOpenParameters, String from, BookResourceDetailData bookResourceDetailData) {
        return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
    }

    public static NavDirections actionGlobalDataCenterSearchFragment() {
        return NavGraphDirections.actionGlobalDataCenterSearchFragment();
    }
}
