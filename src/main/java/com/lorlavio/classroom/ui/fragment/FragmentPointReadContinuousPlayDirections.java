/*
 * Lists the navigation actions available from this screen as static methods. Each method passes
 * its parameters straight to the NavGraphDirections method of the same name and returns that
 * method's result. The class holds no fields and has a private constructor.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class FragmentPointReadContinuousPlayDirections {
    /**
     * Blocks instantiation, so the class is used only through its static methods.
     */
    private FragmentPointReadContinuousPlayDirections() {
    }

    /**
     * The no-argument actions return NavDirections; the others return nested NavGraphDirections
     * action types that hold their arguments.
     */
    public static NavDirections actionGlobalLoginFragment() {
        return NavGraphDirections.actionGlobalLoginFragment();
    }

    public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(String webUrl, String title) {
        return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
    }

    /**
     * name is passed through with no check, so a null value reaches NavGraphDirections unchanged.
     */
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
     * The three parameters are handed over by position, in the order declared here.
     */
    public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(ReadAloudOpenParameters readAloudOpenParameters, String from, BookResourceDetailData bookResourceDetailData) {
        return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
    }

    public static NavDirections actionGlobalDataCenterSearchFragment() {
        return NavGraphDirections.actionGlobalDataCenterSearchFragment();
    }
}
