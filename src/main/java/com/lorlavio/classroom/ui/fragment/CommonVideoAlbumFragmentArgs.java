/*
 * Reads the album screen's business id, business type and name out of the navigation bundle once,
 * in fromBundle, and serves them from a map through typed getters.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import java.util.HashMap;

/**
 * Arguments of the commonVideoAlbumFragment destination; a missing argument reads as 0, false or null.
 */
public class CommonVideoAlbumFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CommonVideoAlbumFragmentArgs() {
  }

  public static CommonVideoAlbumFragmentArgs fromBundle(Bundle bundle) {
    CommonVideoAlbumFragmentArgs __result = new CommonVideoAlbumFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel values whose classes
    // belong to the app.
    bundle.setClassLoader(CommonVideoAlbumFragmentArgs.class.getClassLoader());
    __result.arguments.put("businessId", bundle.getInt("businessId"));
    __result.arguments.put("businessType", bundle.getInt("businessType"));
    __result.arguments.put("name", bundle.getString("name"));
    return __result;
  }

  public int getBusinessId() {
    // This cast never meets null, because fromBundle always stores a boxed int under this key.
    return (int) arguments.get("businessId");
  }

  public int getBusinessType() {
    return (int) arguments.get("businessType");
  }

  public String getName() {
    return (String) arguments.get("name");
  }
}
