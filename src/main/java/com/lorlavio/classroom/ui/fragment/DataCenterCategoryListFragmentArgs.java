/*
 * Reads the category list screen's arguments from the navigation bundle into a map once and serves
 * them through typed getters. These are the same four keys, with the same types, that
 * DataCenterMenuFragmentDirections puts on its action to this screen: id, selectId and name as
 * strings, and backCenter as a boolean.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the dataCenterCategoryListFragment destination; a missing argument reads as 0, false or null.
 */
public class DataCenterCategoryListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DataCenterCategoryListFragmentArgs() {
  }

  public static DataCenterCategoryListFragmentArgs fromBundle(Bundle bundle) {
    DataCenterCategoryListFragmentArgs __result = new DataCenterCategoryListFragmentArgs();
    bundle.setClassLoader(DataCenterCategoryListFragmentArgs.class.getClassLoader());
    __result.arguments.put("id", bundle.getString("id"));
    __result.arguments.put("selectId", bundle.getString("selectId"));
    __result.arguments.put("name", bundle.getString("name"));
    __result.arguments.put("backCenter", bundle.getBoolean("backCenter"));
    return __result;
  }

  public String getId() {
    return (String) arguments.get("id");
  }

  public String getSelectId() {
    return (String) arguments.get("selectId");
  }

  public String getName() {
    return (String) arguments.get("name");
  }

  public boolean getBackCenter() {
    // Unboxing here cannot hit null, because fromBundle always stores the result of getBoolean
    // under this key.
    return (boolean) arguments.get("backCenter");
  }
}
