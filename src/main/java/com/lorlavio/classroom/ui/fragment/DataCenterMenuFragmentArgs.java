/*
 * Reads the menu screen's version id and version name from the navigation bundle once, in
 * fromBundle, and returns them from a map through typed getters.
 * DataCenterCategoryListFragmentDirections writes these two keys on its action to this screen.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the dataCenterMenuFragment destination; a missing argument reads as 0, false or null.
 */
public class DataCenterMenuFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DataCenterMenuFragmentArgs() {
  }

  public static DataCenterMenuFragmentArgs fromBundle(Bundle bundle) {
    DataCenterMenuFragmentArgs __result = new DataCenterMenuFragmentArgs();
    bundle.setClassLoader(DataCenterMenuFragmentArgs.class.getClassLoader());
    __result.arguments.put("versionId", bundle.getString("versionId"));
    __result.arguments.put("versionName", bundle.getString("versionName"));
    return __result;
  }

  public String getVersionId() {
    return (String) arguments.get("versionId");
  }

  public String getVersionName() {
    return (String) arguments.get("versionName");
  }
}
