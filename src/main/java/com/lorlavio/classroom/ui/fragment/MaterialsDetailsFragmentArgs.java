/*
 * Rebuilds the materials details arguments from a navigation Bundle. fromBundle copies id and
 * backCenter into a private map and the getters unbox them, so the Bundle must come from an action
 * that wrote those keys.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the materialsDetailsFragment destination; a missing argument reads as 0, false or null.
 */
public class MaterialsDetailsFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MaterialsDetailsFragmentArgs() {
  }

  public static MaterialsDetailsFragmentArgs fromBundle(Bundle bundle) {
    MaterialsDetailsFragmentArgs __result = new MaterialsDetailsFragmentArgs();
    // Sets the class loader before any value is read, as Bundle needs it to unparcel custom
    // classes.
    bundle.setClassLoader(MaterialsDetailsFragmentArgs.class.getClassLoader());
    __result.arguments.put("id", bundle.getInt("id"));
    __result.arguments.put("backCenter", bundle.getBoolean("backCenter"));
    return __result;
  }

  public int getId() {
    return (int) arguments.get("id");
  }

  public boolean getBackCenter() {
    return (boolean) arguments.get("backCenter");
  }
}
