/*
 * Gives a knowledge list screen the same global navigation actions as the other screens' direction
 * holders, each delegating to NavGraphDirections with its arguments unchanged. No action here
 * belongs only to this screen, and the class keeps no state; the private constructor leaves the
 * static methods as its only use. Because each method just returns what NavGraphDirections builds,
 * a change to a global action's arguments there has to be mirrored in these signatures.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class MyKnowledgeListFragmentDirections {
    /**
     * Private so the class serves only as a holder of static methods.
     */
    private MyKnowledgeListFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionGlobalLoginFragment() {
        // Actions without arguments return the plain NavDirections type; actions with arguments
        // return the NavGraphDirections action type, so their setters stay available to the
        // caller.
        return NavGraphDirections.actionGlobalLoginFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
            String webUrl, String title) {
        return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
            @NonNull String name) {
        return NavGraphDirections.actionGlobalNoResourceFragment(name);
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
            @NonNull AudioAlbumDetailData audioAlbumDetailData) {
        return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
    }

    @NonNull
    public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
        return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
    }

    @NonNull
    public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
            @Nullable ReadAloudOpenParameters readAloudOpenParameters, String from,
            BookResourceDetailData bookResourceDetailData) {
        // readAloudOpenParameters may be null, as its annotation allows; from and
        // bookResourceDetailData carry no annotation and are forwarded as given.
        return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
    }

    @NonNull
    public static NavDirections actionGlobalDataCenterSearchFragment() {
        return NavGraphDirections.actionGlobalDataCenterSearchFragment();
    }
}
