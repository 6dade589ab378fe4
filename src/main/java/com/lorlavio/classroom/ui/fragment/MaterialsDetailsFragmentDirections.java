/*
 * Builds the navigation actions that leave the materials details screen. Three factories wrap
 * their arguments in local action classes, and the VIP coin action, which takes no arguments, uses
 * ActionOnlyNavDirections. Each action class fills a private map in its constructor and reports
 * its own action id. It copies the map into a new Bundle through NavArgsBundles.put whenever
 * getArguments is called.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import java.util.HashMap;

/**
 * Navigation actions that leave the MaterialsDetailsFragment destination.
 */
public class MaterialsDetailsFragmentDirections {
  /**
   * Holds only static factories; the private constructor stops instantiation.
   */
  private MaterialsDetailsFragmentDirections() {
  }

  /**
   * Mirrors the main screen's action to the same menu destination, with the same versionId and
   * versionName keys but a different action id.
   */
  public static ActionMaterialsDetailsFragmentToDataCenterMenuFragment actionMaterialsDetailsFragmentToDataCenterMenuFragment(String versionId, String versionName) {
    return new ActionMaterialsDetailsFragmentToDataCenterMenuFragment(versionId, versionName);
  }

  /**
   * url, name and type are the three values MaterialsPreviewFragment reads from its args. type may
   * carry a leading dot or any letter case, since the preview strips the dot and lowercases it.
   */
  public static ActionMaterialsDetailsFragmentToMaterialsPreviewFragment actionMaterialsDetailsFragmentToMaterialsPreviewFragment(String url, String name, String type) {
    return new ActionMaterialsDetailsFragmentToMaterialsPreviewFragment(url, name, type);
  }

  public static NavDirections actionMaterialsDetailsFragmentToVipCoinFragment() {
    return new ActionOnlyNavDirections(R.id.action_materialsDetailsFragment_to_vipCoinFragment);
  }

  /**
   * The zip download action takes the same url, name and type plus an int id. Its order is id,
   * name, url, type, unlike the preview's url, name, type.
   */
  public static ActionMaterialsDetailsFragmentToZipDownLoadFragment actionMaterialsDetailsFragmentToZipDownLoadFragment(int id, String name, String url, String type) {
    return new ActionMaterialsDetailsFragmentToZipDownLoadFragment(id, name, url, type);
  }

  public static class ActionMaterialsDetailsFragmentToDataCenterMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMaterialsDetailsFragmentToDataCenterMenuFragment(String versionId, String versionName) {
      this.arguments.put("versionId", versionId);
      this.arguments.put("versionName", versionName);
    }

    @Override
    public int getActionId() {
      return R.id.action_materialsDetailsFragment_to_dataCenterMenuFragment;
    }

    @Override
    public Bundle getArguments() {
      // Each call returns a new Bundle built from the map, so the action can be navigated more
      // than once with the same values.
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getVersionId() {
      return (String) arguments.get("versionId");
    }

    public String getVersionName() {
      return (String) arguments.get("versionName");
    }
  }

  public static class ActionMaterialsDetailsFragmentToMaterialsPreviewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMaterialsDetailsFragmentToMaterialsPreviewFragment(String url, String name, String type) {
      this.arguments.put("url", url);
      this.arguments.put("name", name);
      this.arguments.put("type", type);
    }

    @Override
    public int getActionId() {
      return R.id.action_materialsDetailsFragment_to_materialsPreviewFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getUrl() {
      return (String) arguments.get("url");
    }

    public String getName() {
      return (String) arguments.get("name");
    }

    public String getType() {
      return (String) arguments.get("type");
    }
  }

  public static class ActionMaterialsDetailsFragmentToZipDownLoadFragment implements NavDirections {
    /**
     * Map of the four zip download arguments, filled once by the constructor and only read
     * afterwards.
     */
    private final HashMap arguments = new HashMap();

    private ActionMaterialsDetailsFragmentToZipDownLoadFragment(int id, String name, String url, String type) {
      this.arguments.put("id", id);
      this.arguments.put("name", name);
      this.arguments.put("url", url);
      this.arguments.put("type", type);
    }

    @Override
    public int getActionId() {
      return R.id.action_materialsDetailsFragment_to_zipDownLoadFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public int getId() {
      // Unboxes the Integer that the constructor always stores, so this cast never receives null.
      return (int) arguments.get("id");
    }

    public String getName() {
      return (String) arguments.get("name");
    }

    public String getUrl() {
      return (String) arguments.get("url");
    }

    public String getType() {
      return (String) arguments.get("type");
    }
  }
}
