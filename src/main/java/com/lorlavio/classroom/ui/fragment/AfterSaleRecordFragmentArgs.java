/*
 * Reads the integer "orderId" of the afterSaleRecordFragment destination from the navigation
 * bundle for getOrderId.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the afterSaleRecordFragment destination; a missing argument reads as 0, false or null.
 */
public class AfterSaleRecordFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AfterSaleRecordFragmentArgs() {
  }

  public static AfterSaleRecordFragmentArgs fromBundle(Bundle bundle) {
    AfterSaleRecordFragmentArgs __result = new AfterSaleRecordFragmentArgs();
    bundle.setClassLoader(AfterSaleRecordFragmentArgs.class.getClassLoader());
    // A missing key reads as 0 through getInt, and the getter cannot tell that apart from a real
    // order id of 0.
    __result.arguments.put("orderId", bundle.getInt("orderId"));
    return __result;
  }

  public int getOrderId() {
    return (int) arguments.get("orderId");
  }
}
