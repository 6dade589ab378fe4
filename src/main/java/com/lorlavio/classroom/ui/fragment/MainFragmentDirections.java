/*
 * Builds the NavDirections objects that a controller follows from the main screen. Each static
 * factory wraps its parameters in a small action class, or in an ActionOnlyNavDirections when the
 * action takes no arguments. An action class stores every argument under its graph name in a
 * private map, reports a fixed action id, and turns the map into a fresh Bundle on each
 * getArguments call. The three global actions are passed straight to NavGraphDirections, so the
 * caller gets that class's action types rather than local ones. The map keys are the contract with
 * the receiving destination's Args class, which reads the same names back.
 */
package com.lorlavio.classroom.ui.fragment;

import android.os.Bundle;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.lorlavio.classroom.NavGraphDirections;
import com.lorlavio.classroom.R;
import com.lorlavio.classroom.data.BookResourceDetailData;
import com.lorlavio.classroom.data.ReadAloudOpenParameters;
import com.lorlavio.classroom.data.ScanParams;
import java.util.HashMap;

/**
 * Navigation actions that leave the MainFragment destination.
 */
public class MainFragmentDirections {
  /**
   * Private, so the class only holds static factories and is never instantiated.
   */
  private MainFragmentDirections() {
  }

  /**
   * Every factory returns the concrete action class rather than NavDirections, so a caller can
   * still read the stored values through its getters before navigating.
   */
  public static ActionMainFragmentToBookResourceDetailFragment actionMainFragmentToBookResourceDetailFragment(BookResourceDetailData bookResourceDetailData) {
    return new ActionMainFragmentToBookResourceDetailFragment(bookResourceDetailData);
  }

  /**
   * The six parameters are stored under the keys id, name, thumbUrl, bookId, from and
   * bookResourceDetailData. Ints are boxed into the map, and strings and objects go in as given,
   * including null.
   */
  public static ActionMainFragmentToBookResourceListFragment actionMainFragmentToBookResourceListFragment(int id, String name, String thumbUrl, int bookId, String from, BookResourceDetailData bookResourceDetailData) {
    return new ActionMainFragmentToBookResourceListFragment(id, name, thumbUrl, bookId, from, bookResourceDetailData);
  }

  /**
   * scanType is an int and scanParams an object, both passed by position. Neither is checked, so a
   * null scanParams is stored as null.
   */
  public static ActionMainFragmentToCameraFragment actionMainFragmentToCameraFragment(int scanType, ScanParams scanParams) {
    return new ActionMainFragmentToCameraFragment(scanType, scanParams);
  }

  /**
   * businessId and businessType are separate ints boxed into the map, while name, h5Url and from
   * are strings passed through unchanged.
   */
  public static ActionMainFragmentToCommonAudioAlbumFragment actionMainFragmentToCommonAudioAlbumFragment(int businessId, int businessType, String name, String h5Url, String from) {
    return new ActionMainFragmentToCommonAudioAlbumFragment(businessId, businessType, name, h5Url, from);
  }

  /**
   * Here id is a String, while the materials and course detail actions take an int id, so the same
   * key name carries a different type for each destination.
   */
  public static ActionMainFragmentToDataCenterCategoryListFragment actionMainFragmentToDataCenterCategoryListFragment(String id, String selectId, String name, boolean backCenter) {
    return new ActionMainFragmentToDataCenterCategoryListFragment(id, selectId, name, backCenter);
  }

  /**
   * Versions travel as an id and a display name, both strings. The materials details screen has an
   * identical action to the same destination with the same two keys.
   */
  public static ActionMainFragmentToDataCenterMenuFragment actionMainFragmentToDataCenterMenuFragment(String versionId, String versionName) {
    return new ActionMainFragmentToDataCenterMenuFragment(versionId, versionName);
  }

  /**
   * htmlContent carries the markup itself as a string argument rather than a location, unlike the
   * web view actions, which pass webUrl.
   */
  public static ActionMainFragmentToDynamicHtmlFragment actionMainFragmentToDynamicHtmlFragment(String title, String htmlContent) {
    return new ActionMainFragmentToDynamicHtmlFragment(title, htmlContent);
  }

  /**
   * Argument-less actions need no local class, because ActionOnlyNavDirections carries only the
   * action id and an empty argument set.
   */
  public static NavDirections actionMainFragmentToExchangeCenterConfirmFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_exchangeCenterConfirmFragment);
  }

  /**
   * Pairs with MaterialsDetailsFragmentArgs, whose fromBundle reads exactly the keys id and
   * backCenter. For example, (42, true) travels as id 42 and backCenter true, as long as
   * NavArgsBundles.put stores them as int and boolean.
   */
  public static ActionMainFragmentToMaterialsDetailsFragment actionMainFragmentToMaterialsDetailsFragment(int id, boolean backCenter) {
    return new ActionMainFragmentToMaterialsDetailsFragment(id, backCenter);
  }

  public static NavDirections actionMainFragmentToMyBookShelfFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_myBookShelfFragment);
  }

  public static NavDirections actionMainFragmentToMyOrderFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_myOrderFragment);
  }

  /**
   * The parameter order differs from the book list action: the detail object comes second and
   * thumbUrl third, so positional calls must follow this signature.
   */
  public static ActionMainFragmentToResourceExceptionFragment actionMainFragmentToResourceExceptionFragment(int id, BookResourceDetailData bookResourceDetailData, String thumbUrl, String detailType) {
    return new ActionMainFragmentToResourceExceptionFragment(id, bookResourceDetailData, thumbUrl, detailType);
  }

  public static ActionMainFragmentToSynchronousCoursesFragment actionMainFragmentToSynchronousCoursesFragment(String city, String cityCode, String grade, String gradeId) {
    return new ActionMainFragmentToSynchronousCoursesFragment(city, cityCode, grade, gradeId);
  }

  public static ActionMainFragmentToSynchronousCurseDetailFragment actionMainFragmentToSynchronousCurseDetailFragment(int id, boolean backCenter) {
    return new ActionMainFragmentToSynchronousCurseDetailFragment(id, backCenter);
  }

  public static NavDirections actionMainFragmentToVipCoinFragment() {
    return new ActionOnlyNavDirections(R.id.action_mainFragment_to_vipCoinFragment);
  }

  public static ActionMainFragmentToWebViewFragment actionMainFragmentToWebViewFragment(String webUrl, String title) {
    return new ActionMainFragmentToWebViewFragment(webUrl, title);
  }

  /**
   * Global actions delegate to NavGraphDirections and return its nested types, so the action built
   * here matches the one any other screen builds through that class.
   */
  public static NavGraphDirections.ActionGlobalClickReadFragment actionGlobalClickReadFragment(ReadAloudOpenParameters readAloudOpenParameters, String from, BookResourceDetailData bookResourceDetailData) {
    return NavGraphDirections.actionGlobalClickReadFragment(readAloudOpenParameters, from, bookResourceDetailData);
  }

  public static NavGraphDirections.ActionGlobalNoResourceFragment actionGlobalNoResourceFragment(String name) {
    return NavGraphDirections.actionGlobalNoResourceFragment(name);
  }

  /**
   * This global web view action and the local one below both take webUrl and then title, but they
   * carry different action ids, so the choice decides which graph action the controller follows.
   */
  public static NavGraphDirections.ActionGlobalWebViewFragment actionGlobalWebViewFragment(String webUrl, String title) {
    return NavGraphDirections.actionGlobalWebViewFragment(webUrl, title);
  }

  public static class ActionMainFragmentToBookResourceDetailFragment implements NavDirections {
    /**
     * Raw HashMap keyed by argument name. It is filled once in the constructor and never changed
     * afterwards, since the class exposes only getters.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the static factory above.
     */
    private ActionMainFragmentToBookResourceDetailFragment(BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    /**
     * Fixed for each class. The controller uses this id to find the action, and so the target
     * destination, in the graph.
     */
    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_bookResourceDetailFragment;
    }

    /**
     * Builds a new Bundle on every call by passing each stored key and value to
     * NavArgsBundles.put. The map's iteration order does not matter because every key is distinct,
     * and changes to the returned Bundle never reach the map.
     */
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    /**
     * Returns the object reference that was passed to the constructor, because the map holds that
     * reference rather than a copy.
     */
    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }
  }

  public static class ActionMainFragmentToBookResourceListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToBookResourceListFragment(int id, String name, String thumbUrl, int bookId, String from, BookResourceDetailData bookResourceDetailData) {
      this.arguments.put("id", id);
      this.arguments.put("name", name);
      this.arguments.put("thumbUrl", thumbUrl);
      this.arguments.put("bookId", bookId);
      this.arguments.put("from", from);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_bookResourceListFragment;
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
      // The cast unboxes the stored Integer. It cannot meet null here because the constructor
      // always stores a boxed int under id.
      return (int) arguments.get("id");
    }

    public String getName() {
      return (String) arguments.get("name");
    }

    public String getThumbUrl() {
      return (String) arguments.get("thumbUrl");
    }

    public int getBookId() {
      // bookId is a second int beside id, and both are stored separately, so swapping them at the
      // call site goes unnoticed.
      return (int) arguments.get("bookId");
    }

    public String getFrom() {
      return (String) arguments.get("from");
    }

    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }
  }

  public static class ActionMainFragmentToCameraFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToCameraFragment(int scanType, ScanParams scanParams) {
      this.arguments.put("scanType", scanType);
      this.arguments.put("scanParams", scanParams);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_cameraFragment;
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

  public static class ActionMainFragmentToCommonAudioAlbumFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToCommonAudioAlbumFragment(int businessId, int businessType, String name, String h5Url, String from) {
      this.arguments.put("businessId", businessId);
      this.arguments.put("businessType", businessType);
      this.arguments.put("name", name);
      this.arguments.put("h5Url", h5Url);
      this.arguments.put("from", from);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_commonAudioAlbumFragment;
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

  public static class ActionMainFragmentToDataCenterCategoryListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToDataCenterCategoryListFragment(String id, String selectId, String name, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("selectId", selectId);
      this.arguments.put("name", name);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_dataCenterCategoryListFragment;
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

    /**
     * Same unboxing as the int getters: the constructor always stores backCenter as a Boolean, so
     * the cast never sees null.
     */
    public boolean getBackCenter() {
      return (boolean) arguments.get("backCenter");
    }
  }

  public static class ActionMainFragmentToDataCenterMenuFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToDataCenterMenuFragment(String versionId, String versionName) {
      this.arguments.put("versionId", versionId);
      this.arguments.put("versionName", versionName);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_dataCenterMenuFragment;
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

  public static class ActionMainFragmentToDynamicHtmlFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToDynamicHtmlFragment(String title, String htmlContent) {
      this.arguments.put("title", title);
      this.arguments.put("htmlContent", htmlContent);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_dynamicHtmlFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getTitle() {
      return (String) arguments.get("title");
    }

    public String getHtmlContent() {
      return (String) arguments.get("htmlContent");
    }
  }

  /**
   * Uses the same keys and types as the knowledge service action to this destination, so
   * MaterialsDetailsFragmentArgs reads either one the same way; only the action id differs.
   */
  public static class ActionMainFragmentToMaterialsDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToMaterialsDetailsFragment(int id, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_materialsDetailsFragment;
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

  public static class ActionMainFragmentToResourceExceptionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToResourceExceptionFragment(int id, BookResourceDetailData bookResourceDetailData, String thumbUrl, String detailType) {
      this.arguments.put("id", id);
      this.arguments.put("bookResourceDetailData", bookResourceDetailData);
      this.arguments.put("thumbUrl", thumbUrl);
      // detailType is kept as a free string. The order list's pay success action also carries
      // detailType beside the same detail object.
      this.arguments.put("detailType", detailType);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_resourceExceptionFragment;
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

    public BookResourceDetailData getBookResourceDetailData() {
      return (BookResourceDetailData) arguments.get("bookResourceDetailData");
    }

    public String getThumbUrl() {
      return (String) arguments.get("thumbUrl");
    }

    public String getDetailType() {
      return (String) arguments.get("detailType");
    }
  }

  /**
   * All four values, including cityCode and gradeId, are strings stored as given; none is
   * converted or checked.
   */
  public static class ActionMainFragmentToSynchronousCoursesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToSynchronousCoursesFragment(String city, String cityCode, String grade, String gradeId) {
      this.arguments.put("city", city);
      this.arguments.put("cityCode", cityCode);
      this.arguments.put("grade", grade);
      this.arguments.put("gradeId", gradeId);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_synchronousCoursesFragment;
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

  /**
   * Takes the same id and backCenter pair as the materials details action, so only the action id
   * tells the two destinations apart.
   */
  public static class ActionMainFragmentToSynchronousCurseDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToSynchronousCurseDetailFragment(int id, boolean backCenter) {
      this.arguments.put("id", id);
      this.arguments.put("backCenter", backCenter);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_synchronousCurseDetailFragment;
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

  /**
   * Local counterpart of the global web view action. It uses the same webUrl and title keys, but
   * its id is the main screen's own action.
   */
  public static class ActionMainFragmentToWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToWebViewFragment(String webUrl, String title) {
      this.arguments.put("webUrl", webUrl);
      this.arguments.put("title", title);
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_webViewFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      for (Object key : arguments.keySet()) {
        NavArgsBundles.put(__result, (String) key, arguments.get(key));
      }
      return __result;
    }

    public String getWebUrl() {
      return (String) arguments.get("webUrl");
    }

    public String getTitle() {
      return (String) arguments.get("title");
    }
  }
}
