package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the revokeAfterSaleFragment destination; a missing argument reads as 0, false or null.
 */
public class RevokeAfterSaleFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RevokeAfterSaleFragmentArgs() {
  }

  public static RevokeAfterSaleFragmentArgs fromBundle(Bundle bundle) {
    RevokeAfterSaleFragmentArgs __result = new RevokeAfterSaleFragmentArgs();
    bundle.setClassLoader(RevokeAfterSaleFragmentArgs.class.getClassLoader());
    __result.arguments.put("orderId", bundle.getInt("orderId"));
    return __result;
  }

  public int getOrderId() {
    return (int) arguments.get("orderId");
  }
}
