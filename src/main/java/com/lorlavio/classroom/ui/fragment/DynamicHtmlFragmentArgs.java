/*
 * Reads a title and an HTML content string from the navigation bundle once, in fromBundle, and
 * returns them through getters backed by a map.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the dynamicHtmlFragment destination; a missing argument reads as 0, false or null.
 */
public class DynamicHtmlFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DynamicHtmlFragmentArgs() {
  }

  public static DynamicHtmlFragmentArgs fromBundle(Bundle bundle) {
    DynamicHtmlFragmentArgs __result = new DynamicHtmlFragmentArgs();
    // The class loader is set before reading, as in the other argument classes, even though only
    // strings are read here.
    bundle.setClassLoader(DynamicHtmlFragmentArgs.class.getClassLoader());
    __result.arguments.put("title", bundle.getString("title"));
    __result.arguments.put("htmlContent", bundle.getString("htmlContent"));
    return __result;
  }

  public String getTitle() {
    return (String) arguments.get("title");
  }

  public String getHtmlContent() {
    return (String) arguments.get("htmlContent");
  }
}
