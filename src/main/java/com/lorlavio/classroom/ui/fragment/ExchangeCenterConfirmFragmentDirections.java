/*
 * Creates the two navigation actions out of the exchange confirmation screen: one to the exchange
 * center with a code string, and one to a web view with a URL and a title. Each action fixes its
 * argument values in a private map when it is constructed and turns them into a new Bundle
 * whenever the NavController asks. Each action reports its own id from R.id.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the ExchangeCenterConfirmFragment destination.
 */
public class ExchangeCenterConfirmFragmentDirections {
  private ExchangeCenterConfirmFragmentDirections() {
  }

  public static ActionExchangeCenterConfirmFragmentToExchangeCenterFragment actionExchangeCenterConfirmFragmentToExchangeCenterFragment(String code) {
    return new ActionExchangeCenterConfirmFragmentToExchangeCenterFragment(code);
  }

  /**
   * Uses this screen's own web view action id rather than
   * NavGraphDirections.actionGlobalWebViewFragment, which CommonVideoAlbumFragmentDirections uses
   * with the same two strings.
   */
  public static ActionExchangeCenterConfirmFragmentToWebViewFragment actionExchangeCenterConfirmFragmentToWebViewFragment(String webUrl, String title) {
    return new ActionExchangeCenterConfirmFragmentToWebViewFragment(webUrl, title);
  }

  public static class ActionExchangeCenterConfirmFragmentToExchangeCenterFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionExchangeCenterConfirmFragmentToExchangeCenterFragment(String code) {
      // The code is stored under the key that ExchangeCenterFragmentArgs.fromBundle reads, so the
      // exchange center screen gets it back from getCode.
      this.arguments.put("code", code);
    }

    @Override
    public int getActionId() {
      return R.id.action_exchangeCenterConfirmFragment_to_exchangeCenterFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getCode() {
      return (String) arguments.get("code");
    }
  }

  public static class ActionExchangeCenterConfirmFragmentToWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionExchangeCenterConfirmFragmentToWebViewFragment(String webUrl, String title) {
      this.arguments.put("webUrl", webUrl);
      this.arguments.put("title", title);
    }

    @Override
    public int getActionId() {
      return R.id.action_exchangeCenterConfirmFragment_to_webViewFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getWebUrl() {
      return (String) arguments.get("webUrl");
    }

    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
