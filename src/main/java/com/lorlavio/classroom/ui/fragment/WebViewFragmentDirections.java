package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ScanParams;
import java.util.HashMap;

/**
 * Navigation actions that leave the WebViewFragment destination.
 */
public class WebViewFragmentDirections {
  private WebViewFragmentDirections() {
  }

  public static ActionWebViewFragmentToCameraFragment actionWebViewFragmentToCameraFragment(int scanType, ScanParams scanParams) {
    return new ActionWebViewFragmentToCameraFragment(scanType, scanParams);
  }

  public static ActionWebFragmentToBookResourceDetailFragment actionWebFragmentToBookResourceDetailFragment(BookResourceDetailData bookResourceDetailData) {
    return new ActionWebFragmentToBookResourceDetailFragment(bookResourceDetailData);
  }

  public static ActionWebFragmentToCommonAudioAlbumFragment actionWebFragmentToCommonAudioAlbumFragment(int businessId, int businessType, String name, String h5Url, String from) {
    return new ActionWebFragmentToCommonAudioAlbumFragment(businessId, businessType, name, h5Url, from);
  }

  public static ActionWebFragmentToDataCenterCategoryListFragment actionWebFragmentToDataCenterCategoryListFragment(String id, String selectId, String name, boolean backCenter) {
    return new ActionWebFragmentToDataCenterCategoryListFragment(id, selectId, name, backCenter);
  }

  public static ActionWebFragmentToDataCenterMenuFragment actionWebFragmentToDataCenterMenuFragment(String versionId, String versionName) {
    return new ActionWebFragmentToDataCenterMenuFragment(versionId, versionName);
  }

  public static NavDirections actionWebFragmentToExchangeCenterConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_webFragment_to_exchangeCenterConfirmFragment);
  }

  public static ActionWebFragmentToMaterialsDetailsFragment actionWebFragmentToMaterialsDetailsFragment(int id, boolean backCenter) {
    return new ActionWebFragmentToMaterialsDetailsFragment(id, backCenter);
  }

  public static NavDirections actionWebFragmentToMyBookShelfFragment() {
    return new ActionOnlyNavDirections(R.id.action_webFragment_to_myBookShelfFragment);
  }

  public static ActionWebFragmentToSynchronousCoursesFragment actionWebFragmentToSynchronousCoursesFragment(String city, String cityCode, String grade, String gradeId) {
    return new ActionWebFragmentToSynchronousCoursesFragment(city, cityCode, grade, gradeId);
  }

  public static NavDirections actionWebFragmentToVipCoinFragment() {
    return new ActionOnlyNavDirections(R.id.action_webFragment_to_vipCoinFragment);
  }

  public static class ActionWebViewFragmentToCameraFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWebViewFragmentToCameraFragment(int scanType, ScanParams scanParams) {
      this.arguments.put("scanType", scanType);
      this.arguments.put("scanParams", scanParams);
    }

    @Override
    public int getActionId() {
      return R.id.action_webViewFragment_to_cameraFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public int getScanType() {
      return (int) arguments.get("scanType");
    }

    public ScanParams getScanParams() {
      return (ScanParams) arguments.get("scanParams");
    }
  }

  public static class ActionWebFragmentToBookResourceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWebFragmentToBookResourceDetailFragment(BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @Override
    public int getActionId() {
      return R.id.action_webFragment_to_bookResourceDetailFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }
  }

  public static class ActionWebFragmentToCommonAudioAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWebFragmentToCommonAudioAlbumFragment(int businessId, int businessType, String name, String h5Url, String from) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
    }

    @Override
    public int getActionId() {
      return R.id.action_webFragment_to_commonAudioAlbumFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public int getBusinessId() {
      return (int) arguments.get("businessId");
    }

    public int getBusinessType() {
      return (int) arguments.get("businessType");
    }

    public String getName() {
      return (String) arguments.get("name");
    }

    public String getH5Url() {
      return (String) arguments.get("h5Url");
    }

    public String getFrom() {
      return (String) arguments.get("from");
    }
  }

  public static class ActionWebFragmentToDataCenterCategoryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWebFragmentToDataCenterCategoryListFragment(String id, String selectId, String name, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("selectId", selectId);
      this.arguments.put("name", name);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_webFragment_to_dataCenterCategoryListFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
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
      return (boolean) arguments.get("backCenter");
    }
  }

  public static class ActionWebFragmentToDataCenterMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWebFragmentToDataCenterMenuFragment(String versionId, String versionName) {
      this.arguments.put("versionId", versionId);
      this.arguments.put("versionName", versionName);
    }

    @Override
    public int getActionId() {
      return R.id.action_webFragment_to_dataCenterMenuFragment;
    }

    @Override
    public Bundle getArguments() {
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

  public static class ActionWebFragmentToMaterialsDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWebFragmentToMaterialsDetailsFragment(int id, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_webFragment_to_materialsDetailsFragment;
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
      return (int) arguments.get("id");
    }

    public boolean getBackCenter() {
      return (boolean) arguments.get("backCenter");
    }
  }

  public static class ActionWebFragmentToSynchronousCoursesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWebFragmentToSynchronousCoursesFragment(String city, String cityCode, String grade, String gradeId) {
      this.arguments.put("city", city);
      this.arguments.put("cityCode", cityCode);
      this.arguments.put("grade", grade);
      this.arguments.put("gradeId", gradeId);
    }

    @Override
    public int getActionId() {
      return R.id.action_webFragment_to_synchronousCoursesFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getCity() {
      return (String) arguments.get("city");
    }

    public String getCityCode() {
      return (String) arguments.get("cityCode");
    }

    public String getGrade() {
      return (String) arguments.get("grade");
    }

    public String getGradeId() {
      return (String) arguments.get("gradeId");
    }
  }
}
