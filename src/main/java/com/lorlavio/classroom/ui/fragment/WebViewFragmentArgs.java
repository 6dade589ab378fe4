package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the webViewFragment destination; a missing argument reads as 0, false or null.
 */
public class WebViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  public static WebViewFragmentArgs fromBundle(Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    __result.arguments.put("webUrl", bundle.getString("webUrl"));
    __result.arguments.put("title", bundle.getString("title"));
    return __result;
  }

  public String getWebUrl() {
    return (String) arguments.get("webUrl");
  }

  public String getTitle() {
    return (String) arguments.get("title");
  }
}
