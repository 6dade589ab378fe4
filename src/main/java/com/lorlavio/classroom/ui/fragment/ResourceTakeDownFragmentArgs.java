package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the resourceTakeDownFragment destination; a missing argument reads as 0, false or null.
 */
public class ResourceTakeDownFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ResourceTakeDownFragmentArgs() {
  }

  public static ResourceTakeDownFragmentArgs fromBundle(Bundle bundle) {
    ResourceTakeDownFragmentArgs __result = new ResourceTakeDownFragmentArgs();
    bundle.setClassLoader(ResourceTakeDownFragmentArgs.class.getClassLoader());
    __result.arguments.put("name", bundle.getString("name"));
    return __result;
  }

  public String getName() {
    return (String) arguments.get("name");
  }
}
