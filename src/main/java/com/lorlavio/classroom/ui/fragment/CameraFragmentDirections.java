/*
 * Builds the two navigation actions out of the camera screen. One carries a scanned URL and a code
 * type to the scan result destination, and the other carries only an action id to the
 * authentication name destination. A caller hands the returned object to a NavController, which
 * reads the action id and the argument bundle from it.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the CameraFragment destination.
 */
public class CameraFragmentDirections {
  private CameraFragmentDirections() {
  }

  public static ActionCameraToScanCodeResultFragment actionCameraToScanCodeResultFragment(String scanUrl, int codeType) {
    return new ActionCameraToScanCodeResultFragment(scanUrl, codeType);
  }

  public static NavDirections actionCameraToAuthenticationNameFragment() {
    return new ActionOnlyNavDirections(R.id.action_camera_to_authenticationNameFragment);
  }

  public static class ActionCameraToScanCodeResultFragment implements NavDirections {
    /**
     * Only the constructor writes this map, so its contents are fixed once the action exists.
     * getArguments copies the map into a new Bundle on every call, so changing a returned Bundle
     * never changes the action.
     */
    private final HashMap arguments = new HashMap();

    private ActionCameraToScanCodeResultFragment(String scanUrl, int codeType) {
      this.arguments.put("scanUrl", scanUrl);
      this.arguments.put("codeType", codeType);
    }

    @Override
    public int getActionId() {
      return R.id.action_camera_to_scanCodeResultFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getScanUrl() {
      return (String) arguments.get("scanUrl");
    }

    public int getCodeType() {
      return (int) arguments.get("codeType");
    }
  }
}
