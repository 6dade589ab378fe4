/*
 * Reads the main screen's selected index and the skipUpgradeGradePop flag from the navigation
 * bundle once, in fromBundle, and returns them from a map through typed getters.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the mainFragment destination; a missing argument reads as 0, false or null.
 */
public class MainFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private MainFragmentArgs() {
  }

  public static MainFragmentArgs fromBundle(Bundle bundle) {
    MainFragmentArgs __result = new MainFragmentArgs();
    bundle.setClassLoader(MainFragmentArgs.class.getClassLoader());
    __result.arguments.put("selectIndex", bundle.getInt("selectIndex"));
    __result.arguments.put("skipUpgradeGradePop", bundle.getBoolean("skipUpgradeGradePop"));
    return __result;
  }

  public int getSelectIndex() {
    return (int) arguments.get("selectIndex");
  }

  public boolean getSkipUpgradeGradePop() {
    // Unboxing cannot fail, because fromBundle always stores a boolean under this key.
    return (boolean) arguments.get("skipUpgradeGradePop");
  }
}
