/*
 * Gives the point-read note screen one place to reach the app's global navigation actions. Each
 * static method passes its arguments unchanged to the NavGraphDirections method of the same name
 * and returns that result, so action IDs and argument handling live there. Callers hand the result
 * to a NavController. Actions without parameters come back as plain NavDirections, and the others
 * as typed NavGraphDirections action objects that can still be adjusted before navigating.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class FragmentPointReadNoteDirections {
  /**
   * Private, so the class is used only through its static methods and is never instantiated.
   */
  private FragmentPointReadNoteDirections() {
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
