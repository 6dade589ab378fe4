/*
 * Reads the integer "id" of the afterSaleDetailFragment destination from the navigation bundle
 * into a private map that getId reads.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the afterSaleDetailFragment destination; a missing argument reads as 0, false or null.
 */
public class AfterSaleDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AfterSaleDetailFragmentArgs() {
  }

  public static AfterSaleDetailFragmentArgs fromBundle(Bundle bundle) {
    AfterSaleDetailFragmentArgs __result = new AfterSaleDetailFragmentArgs();
    bundle.setClassLoader(AfterSaleDetailFragmentArgs.class.getClassLoader());
    // getInt gives 0 for a missing key, so the map always holds a boxed value and the unboxing in
    // getId never meets null.
    __result.arguments.put("id", bundle.getInt("id"));
    return __result;
  }

  public int getId() {
    return (int) arguments.get("id");
  }
}
