/*
 * Lets the turn-page continuous-play screen reach the app's global navigation actions. Each static
 * method passes its parameters straight to the same-named NavGraphDirections method and returns
 * that result untouched. Parameterless actions return plain NavDirections. The web view,
 * no-resource, audio album and click-read actions return typed action objects whose arguments are
 * defined in NavGraphDirections.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class FragmentTurnPageContinuousPlayDirections {
  /**
   * No instances: the constructor is private and every member is static.
   */
  private FragmentTurnPageContinuousPlayDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String webUrl, @NonNull String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      @Nullable String comeFromName) {
    // comeFromName is nullable, so a caller with no source name can still request this action.
    return NavGraphDirections.actionGlobalNoResourceFragment(comeFromName);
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
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @Nullable String from,
      @Nullable BookResourceDetailData contentResourceBean) {
    // Only readAloudOpenParameters is required; from and contentResourceBean may be null.
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, contentResourceBean);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }
}
