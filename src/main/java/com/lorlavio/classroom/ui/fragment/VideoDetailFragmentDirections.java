/*
 * Lists the navigation actions reachable from the video detail screen, all of them global. Each
 * static method returns what the matching NavGraphDirections factory returns, with its arguments
 * passed through unchanged, and the class adds no state or checks of its own.
 */
package com.lorlavio.classroom.ui.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.data.AudioAlbumDetailData;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;

public class VideoDetailFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated, so callers use only the
   * static methods.
   */
  private VideoDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalLoginFragment() {
    return NavGraphDirections.actionGlobalLoginFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(
      @NonNull String webUrl, @Nullable String title) {
    // webUrl is marked @NonNull and title @Nullable; the marks pass on to NavGraphDirections, and
    // nothing here checks them.
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(
      String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalAudioAlbumDetailFragment actionGlobalAudioAlbumDetailFragment(
      AudioAlbumDetailData audioAlbumDetailData) {
    return NavGraphDirections.actionGlobalAudioAlbumDetailFragment(audioAlbumDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalExchangeCenterConfirmFragment() {
    return NavGraphDirections.actionGlobalExchangeCenterConfirmFragment();
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(
      @NonNull ReadAloudOpenParameters readAloudOpenParameters, @NonNull String from,
      BookResourceDetailData bookResourceDetailData) {
    // Passes the three values in the same order it receives them.
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  @NonNull
  public static NavDirections actionGlobalDataCenterSearchFragment() {
    return NavGraphDirections.actionGlobalDataCenterSearchFragment();
  }
}
