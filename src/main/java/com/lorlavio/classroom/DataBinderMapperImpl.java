/*
 * Resolves data binding objects for this module's layouts. getDataBinder turns a layout resource
 * ID into a local index through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of four dispatch
 * methods by (index - 1) / 50, and that method checks the root view's tag against the one string
 * each layout accepts before constructing the layout's binding class. getLayoutId runs the reverse
 * path, from a tag string to a resource ID, through the InnerLayoutIdLookup map, and
 * convertBrIdToString reads a one-entry table. The index constants, the resource-ID table, the
 * switch cases and the tag map are separate lists, and they must agree entry by entry for every
 * layout.
 */
package com.lorlavio.classroom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlavio.classroom.databinding.ActivityAncientPoemAutoReadBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAncientPoemCollectionBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAncientPoemDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAncientPoemReciteListBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAncientPoemReciteResultBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAncientPoemRecitedRecordBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAncientPoemRecitingBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAudioAlbumDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAudioBatchManagerBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAudioPlayDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivityAudioPlayerBindingImpl;
import com.lorlavio.classroom.databinding.ActivityBookDetailNewBindingImpl;
import com.lorlavio.classroom.databinding.ActivityCastScreenControlBindingImpl;
import com.lorlavio.classroom.databinding.ActivityCommonVideoDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivityDynamicDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivityErrorPageBindingImpl;
import com.lorlavio.classroom.databinding.ActivityFeedbackBindingImpl;
import com.lorlavio.classroom.databinding.ActivityLogOffAccountBindingImpl;
import com.lorlavio.classroom.databinding.ActivityLoginDevicesManagerBindingImpl;
import com.lorlavio.classroom.databinding.ActivityMoreFootPrintBindingImpl;
import com.lorlavio.classroom.databinding.ActivityMyKnowledgeBindingImpl;
import com.lorlavio.classroom.databinding.ActivityMyReadAlongGradesBindingImpl;
import com.lorlavio.classroom.databinding.ActivityPrivacySettingBindingImpl;
import com.lorlavio.classroom.databinding.ActivityPublishDynamicBindingImpl;
import com.lorlavio.classroom.databinding.ActivityReadAlongTaskBindingImpl;
import com.lorlavio.classroom.databinding.ActivityRecommendationPlanBindingImpl;
import com.lorlavio.classroom.databinding.ActivityReportComplainBindingImpl;
import com.lorlavio.classroom.databinding.ActivitySettingAppLaunchBindingImpl;
import com.lorlavio.classroom.databinding.ActivitySettingDevicesManagerBindingImpl;
import com.lorlavio.classroom.databinding.ActivitySettingsBindingImpl;
import com.lorlavio.classroom.databinding.ActivityShareEmptyBindingImpl;
import com.lorlavio.classroom.databinding.ActivitySignUpPlanDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivitySignupCalendarBindingImpl;
import com.lorlavio.classroom.databinding.ActivitySignupTaskBindingImpl;
import com.lorlavio.classroom.databinding.ActivitySignupTaskDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivityStudentProfileBindingImpl;
import com.lorlavio.classroom.databinding.ActivityStudyGroupJoinBindingImpl;
import com.lorlavio.classroom.databinding.ActivitySynchronousVideoDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVerifyPhoneBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVerifySmsCodeBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoCenterAlbumBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoCenterBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoCenterVipBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoDetailBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoPlayBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoSearchBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoSearchResultBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVideoWeekRecommendBindingImpl;
import com.lorlavio.classroom.databinding.ActivityVipCommodityBindingImpl;
import com.lorlavio.classroom.databinding.ActivityWrongQuestionAnswerResultBindingImpl;
import com.lorlavio.classroom.databinding.AncientPoemWordItemBindingImpl;
import com.lorlavio.classroom.databinding.BackTuitionFeesPopBindingImpl;
import com.lorlavio.classroom.databinding.BookDetailNewPointDrawerPopupBindingImpl;
import com.lorlavio.classroom.databinding.CoursePopupLayoutBindingImpl;
import com.lorlavio.classroom.databinding.DialogBookDetailNewPointDrawerBindingImpl;
import com.lorlavio.classroom.databinding.FragmentAncientPoemReciteListTabBindingImpl;
import com.lorlavio.classroom.databinding.FragmentAudioListBindingImpl;
import com.lorlavio.classroom.databinding.FragmentAudioSubtitlesBindingImpl;
import com.lorlavio.classroom.databinding.FragmentAudioVinylRecordBindingImpl;
import com.lorlavio.classroom.databinding.FragmentBookDetailNewBindingImpl;
import com.lorlavio.classroom.databinding.FragmentDynamicBindingImpl;
import com.lorlavio.classroom.databinding.FragmentFootPrintBindingImpl;
import com.lorlavio.classroom.databinding.FragmentMyKnowledgeV2BindingImpl;
import com.lorlavio.classroom.databinding.FragmentMyPlanBindingImpl;
import com.lorlavio.classroom.databinding.FragmentRecommendationPlanBindingImpl;
import com.lorlavio.classroom.databinding.FragmentSignupBindingImpl;
import com.lorlavio.classroom.databinding.FragmentSignupTaskBindingImpl;
import com.lorlavio.classroom.databinding.FragmentStudyCenterBindingImpl;
import com.lorlavio.classroom.databinding.FragmentStudyVideoBindingImpl;
import com.lorlavio.classroom.databinding.FragmentSynchoronousCurseListBindingImpl;
import com.lorlavio.classroom.databinding.FragmentVipCommodityBindingImpl;
import com.lorlavio.classroom.databinding.FragmentVipCommoditySubBindingImpl;
import com.lorlavio.classroom.databinding.HomeItemViewBindingImpl;
import com.lorlavio.classroom.databinding.ItemAfterSaleRecordBindingImpl;
import com.lorlavio.classroom.databinding.ItemAncientPoemCollectionListBindingImpl;
import com.lorlavio.classroom.databinding.ItemAncientPoemGradeListBindingImpl;
import com.lorlavio.classroom.databinding.ItemAncientPoemListBindingImpl;
import com.lorlavio.classroom.databinding.ItemAncientPoemReciteTabBindingImpl;
import com.lorlavio.classroom.databinding.ItemAvatarBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewAlbumEmptyBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewAlbumPlayAllBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewAudioAlbumHeaderBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewAudioMediaBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewPointChapterBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewPointDirectoryBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewPointSidebarBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewResourceContentBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewResourceHeaderBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewResourceLeftBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewTabBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewTextBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewVideoAlbumHeaderBindingImpl;
import com.lorlavio.classroom.databinding.ItemBookDetailNewVideoMediaBindingImpl;
import com.lorlavio.classroom.databinding.ItemCardShareBindingImpl;
import com.lorlavio.classroom.databinding.ItemCommonGradeBindingImpl;
import com.lorlavio.classroom.databinding.ItemDeviceManagerBindingImpl;
import com.lorlavio.classroom.databinding.ItemEmptyDataBindingImpl;
import com.lorlavio.classroom.databinding.ItemGradeGroupListBindingImpl;
import com.lorlavio.classroom.databinding.ItemHomeAdListBindingImpl;
import com.lorlavio.classroom.databinding.ItemMemberVipLevelBindingImpl;
import com.lorlavio.classroom.databinding.ItemSettingAppLaunchBindingImpl;
import com.lorlavio.classroom.databinding.ItemStudentRelationBindingImpl;
import com.lorlavio.classroom.databinding.ItemSubtitlesWordBindingImpl;
import com.lorlavio.classroom.databinding.ItemUpgradeNextGradeBindingImpl;
import com.lorlavio.classroom.databinding.ItemVideoCenterRatingBindingImpl;
import com.lorlavio.classroom.databinding.ItemVideoSpecialFeatureBindingImpl;
import com.lorlavio.classroom.databinding.ItemVideoStudyCenterBindingImpl;
import com.lorlavio.classroom.databinding.ItemVideoVipBindingImpl;
import com.lorlavio.classroom.databinding.ItemVipCommodityBindingImpl;
import com.lorlavio.classroom.databinding.ItemVipTypeBindingImpl;
import com.lorlavio.classroom.databinding.ItemWeekReceiveBindingImpl;
import com.lorlavio.classroom.databinding.ItemWrongQuestionAnswerResultPageBindingImpl;
import com.lorlavio.classroom.databinding.LayoutBookAnnouncementBannerBindingImpl;
import com.lorlavio.classroom.databinding.LayoutCastDeviceEmptyBindingImpl;
import com.lorlavio.classroom.databinding.LayoutCastDeviceListContentBindingImpl;
import com.lorlavio.classroom.databinding.LayoutCastDeviceLoadingBindingImpl;
import com.lorlavio.classroom.databinding.LayoutSignupPlanSaleBottomBindingImpl;
import com.lorlavio.classroom.databinding.PopAiCenterBindingImpl;
import com.lorlavio.classroom.databinding.PopAiConditionCenterBindingImpl;
import com.lorlavio.classroom.databinding.PopAiSampleBindingImpl;
import com.lorlavio.classroom.databinding.PopApplyAfterSaleBindingImpl;
import com.lorlavio.classroom.databinding.PopApplyAfterSaleTypeBindingImpl;
import com.lorlavio.classroom.databinding.PopAudioPlaySpeedBindingImpl;
import com.lorlavio.classroom.databinding.PopAudioSpeedBindingImpl;
import com.lorlavio.classroom.databinding.PopAuthenticationBindingImpl;
import com.lorlavio.classroom.databinding.PopAuthenticationFailedBindingImpl;
import com.lorlavio.classroom.databinding.PopAuthenticationSuccessBindingImpl;
import com.lorlavio.classroom.databinding.PopBookExchangeDescBindingImpl;
import com.lorlavio.classroom.databinding.PopBookResourceListBindingImpl;
import com.lorlavio.classroom.databinding.PopBookVolumeBindingImpl;
import com.lorlavio.classroom.databinding.PopBuyBookBottomBindingImpl;
import com.lorlavio.classroom.databinding.PopBuyInfoRightBindingImpl;
import com.lorlavio.classroom.databinding.PopCommonBindingImpl;
import com.lorlavio.classroom.databinding.PopCommonContentBindingImpl;
import com.lorlavio.classroom.databinding.PopCommonDeleteBindingImpl;
import com.lorlavio.classroom.databinding.PopCommonTaskProgressBindingImpl;
import com.lorlavio.classroom.databinding.PopCommonVerticalBindingImpl;
import com.lorlavio.classroom.databinding.PopCommonWithTitleBindingImpl;
import com.lorlavio.classroom.databinding.PopDebugFunctionBindingImpl;
import com.lorlavio.classroom.databinding.PopDynamicShareBindingImpl;
import com.lorlavio.classroom.databinding.PopEdificationSettingBottomBindingImpl;
import com.lorlavio.classroom.databinding.PopExchangeConfirmBindingImpl;
import com.lorlavio.classroom.databinding.PopExchangeFailedBindingImpl;
import com.lorlavio.classroom.databinding.PopGradeVolumeBindingImpl;
import com.lorlavio.classroom.databinding.PopPayBindingImpl;
import com.lorlavio.classroom.databinding.PopPaySuccessBindingImpl;
import com.lorlavio.classroom.databinding.PopPlayStopTimePickerBindingImpl;
import com.lorlavio.classroom.databinding.PopPublishReplayBindingImpl;
import com.lorlavio.classroom.databinding.PopRechargeCoinBindingImpl;
import com.lorlavio.classroom.databinding.PopRecordAudioBindingImpl;
import com.lorlavio.classroom.databinding.PopSavePictureBindingImpl;
import com.lorlavio.classroom.databinding.PopScanSampleBindingImpl;
import com.lorlavio.classroom.databinding.PopSelectAvatarBindingImpl;
import com.lorlavio.classroom.databinding.PopSelectGenderBindingImpl;
import com.lorlavio.classroom.databinding.PopSelectGradeCommonBindingImpl;
import com.lorlavio.classroom.databinding.PopSelectRelationBindingImpl;
import com.lorlavio.classroom.databinding.PopSelectTextBookBindingImpl;
import com.lorlavio.classroom.databinding.PopShareBindingImpl;
import com.lorlavio.classroom.databinding.PopShareCommonBindingImpl;
import com.lorlavio.classroom.databinding.PopSignDynamicShareBindingImpl;
import com.lorlavio.classroom.databinding.PopUnlockAchievementBindingImpl;
import com.lorlavio.classroom.databinding.PopVideoClassificationBindingImpl;
import com.lorlavio.classroom.databinding.PopVideoHotBindingImpl;
import com.lorlavio.classroom.databinding.PopVideoOpenBindingImpl;
import com.lorlavio.classroom.databinding.PopVideoSortBindingImpl;
import com.lorlavio.classroom.databinding.PopVideoSpeedBindingImpl;
import com.lorlavio.classroom.databinding.PopVideoSpeedRateBindingImpl;
import com.lorlavio.classroom.databinding.PopupBookAnnouncementBindingImpl;
import com.lorlavio.classroom.databinding.PopupCastDeviceListBindingImpl;
import com.lorlavio.classroom.databinding.PopupCastDeviceListOldBindingImpl;
import com.lorlavio.classroom.databinding.PopupChangeAudioFromBindingImpl;
import com.lorlavio.classroom.databinding.PopupCoinExchangeConfirmBindingImpl;
import com.lorlavio.classroom.databinding.PopupErrorBindingImpl;
import com.lorlavio.classroom.databinding.PopupGradeSelectorBindingImpl;
import com.lorlavio.classroom.databinding.PopupImageViewerBindingImpl;
import com.lorlavio.classroom.databinding.PopupLoadingBindingImpl;
import com.lorlavio.classroom.databinding.PopupLoginDevicesOverLimitBindingImpl;
import com.lorlavio.classroom.databinding.PopupOrderLoadingBindingImpl;
import com.lorlavio.classroom.databinding.PopupShowDescriptionBindingImpl;
import com.lorlavio.classroom.databinding.PopupTryLearningResultBindingImpl;
import com.lorlavio.classroom.databinding.PopupUogradeNextGradeBindingImpl;
import com.lorlavio.classroom.databinding.PopupVipAnnualCardAnimBindingImpl;
import com.lorlavio.classroom.databinding.ReadAlongCountdownPopBindingImpl;
import com.lorlavio.classroom.databinding.ReceivedTaskSuccessPopBindingImpl;
import com.lorlavio.classroom.databinding.ReciteCountdownPopBindingImpl;
import com.lorlavio.classroom.databinding.ViewBookDetailNewAudioVideoPageBindingImpl;
import com.lorlavio.classroom.databinding.ViewBookDetailNewAudioVideoStickyBarBindingImpl;
import com.lorlavio.classroom.databinding.ViewBookDetailNewBookSelectorBindingImpl;
import com.lorlavio.classroom.databinding.ViewBookDetailNewClassifyTabBindingImpl;
import com.lorlavio.classroom.databinding.ViewBookDetailNewHeaderBindingImpl;
import com.lorlavio.classroom.databinding.ViewBookDetailNewPermissionBarBindingImpl;
import com.lorlavio.classroom.databinding.ViewBookDetailNewPointPageBindingImpl;
import com.lorlavio.classroom.databinding.ViewBookDetailNewResourcePageBindingImpl;
import com.lorlavio.classroom.databinding.WidgetToolbarLayoutBindingImpl;
import com.lorlavio.classroom.databinding.WidgetToobarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource IDs to the binding class for each layout in this module. Every layout is
 * keyed three ways: by resource ID, by a local index 1 to 196, and by its root view tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 196 with no gaps. 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not one of ours". A new layout must
   * take the next free index and go into the right dispatch method for its range of 50.
   */
  private static final int LAYOUT_ACTIVITYANCIENTPOEMAUTOREAD = 1;

  /**
   * Index 2 is routed the same way as every index up to 50: (2 - 1) / 50 truncates to 0, so
   * getDataBinder sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYANCIENTPOEMCOLLECTION = 2;

  /**
   * Each constant is a static final int set from a literal, which makes it a compile-time
   * constant. The case labels in the dispatch switches accept nothing else.
   */
  private static final int LAYOUT_ACTIVITYANCIENTPOEMDETAIL = 3;

  /**
   * Values must stay unique. Two equal constants would put duplicate case labels in one switch,
   * which is a compile error in Java, and would give two layouts the same slot in the resource-ID
   * table.
   */
  private static final int LAYOUT_ACTIVITYANCIENTPOEMRECITELIST = 4;

  private static final int LAYOUT_ACTIVITYANCIENTPOEMRECITERESULT = 5;

  private static final int LAYOUT_ACTIVITYANCIENTPOEMRECITEDRECORD = 6;

  private static final int LAYOUT_ACTIVITYANCIENTPOEMRECITING = 7;

  private static final int LAYOUT_ACTIVITYAUDIOALBUMDETAIL = 8;

  private static final int LAYOUT_ACTIVITYAUDIOBATCHMANAGER = 9;

  /**
   * Index 10 routes as (10 - 1) / 50 = 0 by integer division. Only the quotient decides the
   * method, and the order of cases inside a method has no effect on which case matches.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAYDETAIL = 10;

  private static final int LAYOUT_ACTIVITYAUDIOPLAYER = 11;

  private static final int LAYOUT_ACTIVITYBOOKDETAILNEW = 12;

  private static final int LAYOUT_ACTIVITYCASTSCREENCONTROL = 13;

  private static final int LAYOUT_ACTIVITYCOMMONVIDEODETAIL = 14;

  private static final int LAYOUT_ACTIVITYDYNAMICDETAIL = 15;

  private static final int LAYOUT_ACTIVITYERRORPAGE = 16;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 17;

  private static final int LAYOUT_ACTIVITYLOGOFFACCOUNT = 18;

  private static final int LAYOUT_ACTIVITYLOGINDEVICESMANAGER = 19;

  private static final int LAYOUT_ACTIVITYMOREFOOTPRINT = 20;

  private static final int LAYOUT_ACTIVITYMYKNOWLEDGE = 21;

  private static final int LAYOUT_ACTIVITYMYREADALONGGRADES = 22;

  private static final int LAYOUT_ACTIVITYPRIVACYSETTING = 23;

  private static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 24;

  private static final int LAYOUT_ACTIVITYREADALONGTASK = 25;

  private static final int LAYOUT_ACTIVITYRECOMMENDATIONPLAN = 26;

  private static final int LAYOUT_ACTIVITYREPORTCOMPLAIN = 27;

  private static final int LAYOUT_ACTIVITYSETTINGAPPLAUNCH = 28;

  private static final int LAYOUT_ACTIVITYSETTINGDEVICESMANAGER = 29;

  private static final int LAYOUT_ACTIVITYSETTINGS = 30;

  private static final int LAYOUT_ACTIVITYSHAREEMPTY = 31;

  /**
   * activity_sign_up_plan_detail (32) and activity_signup_calendar (33) are two separate layouts
   * whose names differ by an underscore. Each keeps its own tag string, and both are in range 0
   * because (32 - 1) / 50 and (33 - 1) / 50 are 0.
   */
  private static final int LAYOUT_ACTIVITYSIGNUPPLANDETAIL = 32;

  private static final int LAYOUT_ACTIVITYSIGNUPCALENDAR = 33;

  private static final int LAYOUT_ACTIVITYSIGNUPTASK = 34;

  private static final int LAYOUT_ACTIVITYSIGNUPTASKDETAIL = 35;

  private static final int LAYOUT_ACTIVITYSTUDENTPROFILE = 36;

  private static final int LAYOUT_ACTIVITYSTUDYGROUPJOIN = 37;

  private static final int LAYOUT_ACTIVITYSYNCHRONOUSVIDEODETAIL = 38;

  private static final int LAYOUT_ACTIVITYVERIFYPHONE = 39;

  private static final int LAYOUT_ACTIVITYVERIFYSMSCODE = 40;

  /**
   * activity_video at 41 is a separate layout from activity_video_center at 42. Their tags are
   * compared as whole strings, so a shared prefix never produces a match.
   */
  private static final int LAYOUT_ACTIVITYVIDEO = 41;

  private static final int LAYOUT_ACTIVITYVIDEOCENTER = 42;

  private static final int LAYOUT_ACTIVITYVIDEOCENTERALBUM = 43;

  private static final int LAYOUT_ACTIVITYVIDEOCENTERVIP = 44;

  private static final int LAYOUT_ACTIVITYVIDEODETAIL = 45;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 46;

  private static final int LAYOUT_ACTIVITYVIDEOSEARCH = 47;

  private static final int LAYOUT_ACTIVITYVIDEOSEARCHRESULT = 48;

  private static final int LAYOUT_ACTIVITYVIDEOWEEKRECOMMEND = 49;

  /**
   * Index 50 is the last one in range 0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ACTIVITYVIPCOMMODITY = 50;

  /**
   * Index 51 is the first one in range 1, because (51 - 1) / 50 = 1, so it goes to
   * internalGetViewDataBinding1. A constant moved across this boundary must also have its case
   * moved to the other method.
   */
  private static final int LAYOUT_ACTIVITYWRONGQUESTIONANSWERRESULT = 51;

  private static final int LAYOUT_ANCIENTPOEMWORDITEM = 52;

  private static final int LAYOUT_BACKTUITIONFEESPOP = 53;

  private static final int LAYOUT_BOOKDETAILNEWPOINTDRAWERPOPUP = 54;

  private static final int LAYOUT_COURSEPOPUPLAYOUT = 55;

  private static final int LAYOUT_DIALOGBOOKDETAILNEWPOINTDRAWER = 56;

  private static final int LAYOUT_FRAGMENTANCIENTPOEMRECITELISTTAB = 57;

  private static final int LAYOUT_FRAGMENTAUDIOLIST = 58;

  private static final int LAYOUT_FRAGMENTAUDIOSUBTITLES = 59;

  private static final int LAYOUT_FRAGMENTAUDIOVINYLRECORD = 60;

  private static final int LAYOUT_FRAGMENTBOOKDETAILNEW = 61;

  private static final int LAYOUT_FRAGMENTDYNAMIC = 62;

  private static final int LAYOUT_FRAGMENTFOOTPRINT = 63;

  private static final int LAYOUT_FRAGMENTMYKNOWLEDGEV2 = 64;

  private static final int LAYOUT_FRAGMENTMYPLAN = 65;

  private static final int LAYOUT_FRAGMENTRECOMMENDATIONPLAN = 66;

  private static final int LAYOUT_FRAGMENTSIGNUP = 67;

  private static final int LAYOUT_FRAGMENTSIGNUPTASK = 68;

  private static final int LAYOUT_FRAGMENTSTUDYCENTER = 69;

  private static final int LAYOUT_FRAGMENTSTUDYVIDEO = 70;

  private static final int LAYOUT_FRAGMENTSYNCHORONOUSCURSELIST = 71;

  private static final int LAYOUT_FRAGMENTVIPCOMMODITY = 72;

  private static final int LAYOUT_FRAGMENTVIPCOMMODITYSUB = 73;

  private static final int LAYOUT_HOMEITEMVIEW = 74;

  private static final int LAYOUT_ITEMAFTERSALERECORD = 75;

  private static final int LAYOUT_ITEMANCIENTPOEMCOLLECTIONLIST = 76;

  private static final int LAYOUT_ITEMANCIENTPOEMGRADELIST = 77;

  private static final int LAYOUT_ITEMANCIENTPOEMLIST = 78;

  private static final int LAYOUT_ITEMANCIENTPOEMRECITETAB = 79;

  private static final int LAYOUT_ITEMAVATAR = 80;

  private static final int LAYOUT_ITEMBOOKDETAILNEWALBUMEMPTY = 81;

  private static final int LAYOUT_ITEMBOOKDETAILNEWALBUMPLAYALL = 82;

  private static final int LAYOUT_ITEMBOOKDETAILNEWAUDIOALBUMHEADER = 83;

  private static final int LAYOUT_ITEMBOOKDETAILNEWAUDIOMEDIA = 84;

  private static final int LAYOUT_ITEMBOOKDETAILNEWPOINTCHAPTER = 85;

  private static final int LAYOUT_ITEMBOOKDETAILNEWPOINTDIRECTORY = 86;

  private static final int LAYOUT_ITEMBOOKDETAILNEWPOINTSIDEBAR = 87;

  private static final int LAYOUT_ITEMBOOKDETAILNEWRESOURCECONTENT = 88;

  private static final int LAYOUT_ITEMBOOKDETAILNEWRESOURCEHEADER = 89;

  private static final int LAYOUT_ITEMBOOKDETAILNEWRESOURCELEFT = 90;

  private static final int LAYOUT_ITEMBOOKDETAILNEWTAB = 91;

  private static final int LAYOUT_ITEMBOOKDETAILNEWTEXT = 92;

  private static final int LAYOUT_ITEMBOOKDETAILNEWVIDEOALBUMHEADER = 93;

  private static final int LAYOUT_ITEMBOOKDETAILNEWVIDEOMEDIA = 94;

  private static final int LAYOUT_ITEMCARDSHARE = 95;

  private static final int LAYOUT_ITEMCOMMONGRADE = 96;

  private static final int LAYOUT_ITEMDEVICEMANAGER = 97;

  private static final int LAYOUT_ITEMEMPTYDATA = 98;

  private static final int LAYOUT_ITEMGRADEGROUPLIST = 99;

  /**
   * Index 100 is the last one in range 1, because (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMHOMEADLIST = 100;

  /**
   * Index 101 opens range 2, because (101 - 1) / 50 = 2, and is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMMEMBERVIPLEVEL = 101;

  private static final int LAYOUT_ITEMSETTINGAPPLAUNCH = 102;

  private static final int LAYOUT_ITEMSTUDENTRELATION = 103;

  private static final int LAYOUT_ITEMSUBTITLESWORD = 104;

  private static final int LAYOUT_ITEMUPGRADENEXTGRADE = 105;

  private static final int LAYOUT_ITEMVIDEOCENTERRATING = 106;

  private static final int LAYOUT_ITEMVIDEOSPECIALFEATURE = 107;

  private static final int LAYOUT_ITEMVIDEOSTUDYCENTER = 108;

  private static final int LAYOUT_ITEMVIDEOVIP = 109;

  private static final int LAYOUT_ITEMVIPCOMMODITY = 110;

  private static final int LAYOUT_ITEMVIPTYPE = 111;

  private static final int LAYOUT_ITEMWEEKRECEIVE = 112;

  private static final int LAYOUT_ITEMWRONGQUESTIONANSWERRESULTPAGE = 113;

  private static final int LAYOUT_LAYOUTBOOKANNOUNCEMENTBANNER = 114;

  private static final int LAYOUT_LAYOUTCASTDEVICEEMPTY = 115;

  private static final int LAYOUT_LAYOUTCASTDEVICELISTCONTENT = 116;

  private static final int LAYOUT_LAYOUTCASTDEVICELOADING = 117;

  private static final int LAYOUT_LAYOUTSIGNUPPLANSALEBOTTOM = 118;

  private static final int LAYOUT_POPAICENTER = 119;

  private static final int LAYOUT_POPAICONDITIONCENTER = 120;

  private static final int LAYOUT_POPAISAMPLE = 121;

  private static final int LAYOUT_POPAPPLYAFTERSALE = 122;

  private static final int LAYOUT_POPAPPLYAFTERSALETYPE = 123;

  private static final int LAYOUT_POPAUDIOPLAYSPEED = 124;

  private static final int LAYOUT_POPAUDIOSPEED = 125;

  private static final int LAYOUT_POPAUTHENTICATION = 126;

  private static final int LAYOUT_POPAUTHENTICATIONFAILED = 127;

  private static final int LAYOUT_POPAUTHENTICATIONSUCCESS = 128;

  private static final int LAYOUT_POPBOOKEXCHANGEDESC = 129;

  private static final int LAYOUT_POPBOOKRESOURCELIST = 130;

  private static final int LAYOUT_POPBOOKVOLUME = 131;

  private static final int LAYOUT_POPBUYBOOKBOTTOM = 132;

  private static final int LAYOUT_POPBUYINFORIGHT = 133;

  private static final int LAYOUT_POPCOMMON = 134;

  /**
   * The resource behind index 135 is named pop_common__task_progress, with a double underscore.
   * Both of its tag strings keep that spelling, and only the constant name drops the underscores,
   * as every constant name does.
   */
  private static final int LAYOUT_POPCOMMONTASKPROGRESS = 135;

  private static final int LAYOUT_POPCOMMONCONTENT = 136;

  private static final int LAYOUT_POPCOMMONDELETE = 137;

  private static final int LAYOUT_POPCOMMONVERTICAL = 138;

  private static final int LAYOUT_POPCOMMONWITHTITLE = 139;

  private static final int LAYOUT_POPDEBUGFUNCTION = 140;

  private static final int LAYOUT_POPDYNAMICSHARE = 141;

  private static final int LAYOUT_POPEDIFICATIONSETTINGBOTTOM = 142;

  private static final int LAYOUT_POPEXCHANGECONFIRM = 143;

  private static final int LAYOUT_POPEXCHANGEFAILED = 144;

  private static final int LAYOUT_POPGRADEVOLUME = 145;

  private static final int LAYOUT_POPPAY = 146;

  private static final int LAYOUT_POPPAYSUCCESS = 147;

  private static final int LAYOUT_POPPLAYSTOPTIMEPICKER = 148;

  private static final int LAYOUT_POPPUBLISHREPLAY = 149;

  /**
   * Index 150 closes range 2, because (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_POPRECHARGECOIN = 150;

  /**
   * Index 151 opens the last range, because (151 - 1) / 50 = 3, and is handled by
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_POPRECORDAUDIO = 151;

  private static final int LAYOUT_POPSAVEPICTURE = 152;

  private static final int LAYOUT_POPSCANSAMPLE = 153;

  private static final int LAYOUT_POPSELECTAVATAR = 154;

  private static final int LAYOUT_POPSELECTGENDER = 155;

  private static final int LAYOUT_POPSELECTGRADECOMMON = 156;

  private static final int LAYOUT_POPSELECTRELATION = 157;

  private static final int LAYOUT_POPSELECTTEXTBOOK = 158;

  private static final int LAYOUT_POPSHARE = 159;

  private static final int LAYOUT_POPSHARECOMMON = 160;

  private static final int LAYOUT_POPSIGNDYNAMICSHARE = 161;

  private static final int LAYOUT_POPUNLOCKACHIEVEMENT = 162;

  private static final int LAYOUT_POPVIDEOCLASSIFICATION = 163;

  private static final int LAYOUT_POPVIDEOHOT = 164;

  private static final int LAYOUT_POPVIDEOOPEN = 165;

  private static final int LAYOUT_POPVIDEOSORT = 166;

  private static final int LAYOUT_POPVIDEOSPEED = 167;

  private static final int LAYOUT_POPVIDEOSPEEDRATE = 168;

  private static final int LAYOUT_POPUPBOOKANNOUNCEMENT = 169;

  private static final int LAYOUT_POPUPCASTDEVICELIST = 170;

  private static final int LAYOUT_POPUPCASTDEVICELISTOLD = 171;

  private static final int LAYOUT_POPUPCHANGEAUDIOFROM = 172;

  private static final int LAYOUT_POPUPCOINEXCHANGECONFIRM = 173;

  private static final int LAYOUT_POPUPERROR = 174;

  private static final int LAYOUT_POPUPGRADESELECTOR = 175;

  private static final int LAYOUT_POPUPIMAGEVIEWER = 176;

  private static final int LAYOUT_POPUPLOADING = 177;

  private static final int LAYOUT_POPUPLOGINDEVICESOVERLIMIT = 178;

  private static final int LAYOUT_POPUPORDERLOADING = 179;

  private static final int LAYOUT_POPUPSHOWDESCRIPTION = 180;

  private static final int LAYOUT_POPUPTRYLEARNINGRESULT = 181;

  private static final int LAYOUT_POPUPUOGRADENEXTGRADE = 182;

  private static final int LAYOUT_POPUPVIPANNUALCARDANIM = 183;

  private static final int LAYOUT_READALONGCOUNTDOWNPOP = 184;

  private static final int LAYOUT_RECEIVEDTASKSUCCESSPOP = 185;

  private static final int LAYOUT_RECITECOUNTDOWNPOP = 186;

  private static final int LAYOUT_VIEWBOOKDETAILNEWAUDIOVIDEOPAGE = 187;

  private static final int LAYOUT_VIEWBOOKDETAILNEWAUDIOVIDEOSTICKYBAR = 188;

  private static final int LAYOUT_VIEWBOOKDETAILNEWBOOKSELECTOR = 189;

  private static final int LAYOUT_VIEWBOOKDETAILNEWCLASSIFYTAB = 190;

  private static final int LAYOUT_VIEWBOOKDETAILNEWHEADER = 191;

  private static final int LAYOUT_VIEWBOOKDETAILNEWPERMISSIONBAR = 192;

  private static final int LAYOUT_VIEWBOOKDETAILNEWPOINTPAGE = 193;

  private static final int LAYOUT_VIEWBOOKDETAILNEWRESOURCEPAGE = 194;

  /**
   * widget_toolbar_layout (195) and widget_toobar_layout (196) are two distinct resources. Each
   * has its own binding class, tag and table entries, so removing either constant would break
   * lookup for that layout.
   */
  private static final int LAYOUT_WIDGETTOOLBARLAYOUT = 195;

  /**
   * As the highest index, 196 fixes the table size. An index of 197 would still give (197 - 1) /
   * 50 = 3, but 201 would give 4, which has no case in getDataBinder's switch, so that layout
   * would get null.
   */
  private static final int LAYOUT_WIDGETTOOBARLAYOUT = 196;

  /**
   * Sized to the 196 entries so the initial puts do not need to grow the array.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(196);

  static {
    // This block runs once, when the class is initialised, so the table is complete before
    // getDataBinder can run on any instance. Each key is a layout resource ID, and each value is
    // the local index that the dispatch switches test.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancient_poem_auto_read, LAYOUT_ACTIVITYANCIENTPOEMAUTOREAD);
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts has no effect on lookups. Every key must be a distinct resource ID, because a repeated
    // key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancient_poem_collection, LAYOUT_ACTIVITYANCIENTPOEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancient_poem_detail, LAYOUT_ACTIVITYANCIENTPOEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancient_poem_recite_list, LAYOUT_ACTIVITYANCIENTPOEMRECITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancient_poem_recite_result, LAYOUT_ACTIVITYANCIENTPOEMRECITERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancient_poem_recited_record, LAYOUT_ACTIVITYANCIENTPOEMRECITEDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ancient_poem_reciting, LAYOUT_ACTIVITYANCIENTPOEMRECITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_album_detail, LAYOUT_ACTIVITYAUDIOALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_batch_manager, LAYOUT_ACTIVITYAUDIOBATCHMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_play_detail, LAYOUT_ACTIVITYAUDIOPLAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_player, LAYOUT_ACTIVITYAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_detail_new, LAYOUT_ACTIVITYBOOKDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cast_screen_control, LAYOUT_ACTIVITYCASTSCREENCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_video_detail, LAYOUT_ACTIVITYCOMMONVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_detail, LAYOUT_ACTIVITYDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_page, LAYOUT_ACTIVITYERRORPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off_account, LAYOUT_ACTIVITYLOGOFFACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_devices_manager, LAYOUT_ACTIVITYLOGINDEVICESMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_foot_print, LAYOUT_ACTIVITYMOREFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_knowledge, LAYOUT_ACTIVITYMYKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_read_along_grades, LAYOUT_ACTIVITYMYREADALONGGRADES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_setting, LAYOUT_ACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_read_along_task, LAYOUT_ACTIVITYREADALONGTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recommendation_plan, LAYOUT_ACTIVITYRECOMMENDATIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_complain, LAYOUT_ACTIVITYREPORTCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_app_launch, LAYOUT_ACTIVITYSETTINGAPPLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_devices_manager, LAYOUT_ACTIVITYSETTINGDEVICESMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_empty, LAYOUT_ACTIVITYSHAREEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up_plan_detail, LAYOUT_ACTIVITYSIGNUPPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_calendar, LAYOUT_ACTIVITYSIGNUPCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_task, LAYOUT_ACTIVITYSIGNUPTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_task_detail, LAYOUT_ACTIVITYSIGNUPTASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_student_profile, LAYOUT_ACTIVITYSTUDENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_group_join, LAYOUT_ACTIVITYSTUDYGROUPJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_synchronous_video_detail, LAYOUT_ACTIVITYSYNCHRONOUSVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_phone, LAYOUT_ACTIVITYVERIFYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_sms_code, LAYOUT_ACTIVITYVERIFYSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_center, LAYOUT_ACTIVITYVIDEOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_center_album, LAYOUT_ACTIVITYVIDEOCENTERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_center_vip, LAYOUT_ACTIVITYVIDEOCENTERVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_detail, LAYOUT_ACTIVITYVIDEODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_search, LAYOUT_ACTIVITYVIDEOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_search_result, LAYOUT_ACTIVITYVIDEOSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_week_recommend, LAYOUT_ACTIVITYVIDEOWEEKRECOMMEND);
    // This is the last entry of range 0: index 50 divides to (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_commodity, LAYOUT_ACTIVITYVIPCOMMODITY);
    // From here on, indexes 51 to 100 divide to 1 and reach internalGetViewDataBinding1. For
    // example, 51 gives 50 / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wrong_question_answer_result, LAYOUT_ACTIVITYWRONGQUESTIONANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ancient_poem_word_item, LAYOUT_ANCIENTPOEMWORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_tuition_fees_pop, LAYOUT_BACKTUITIONFEESPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_detail_new_point_drawer_popup, LAYOUT_BOOKDETAILNEWPOINTDRAWERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_popup_layout, LAYOUT_COURSEPOPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_book_detail_new_point_drawer, LAYOUT_DIALOGBOOKDETAILNEWPOINTDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ancient_poem_recite_list_tab, LAYOUT_FRAGMENTANCIENTPOEMRECITELISTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_list, LAYOUT_FRAGMENTAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_subtitles, LAYOUT_FRAGMENTAUDIOSUBTITLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_vinyl_record, LAYOUT_FRAGMENTAUDIOVINYLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_detail_new, LAYOUT_FRAGMENTBOOKDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_foot_print, LAYOUT_FRAGMENTFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_knowledge_v2, LAYOUT_FRAGMENTMYKNOWLEDGEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_plan, LAYOUT_FRAGMENTMYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendation_plan, LAYOUT_FRAGMENTRECOMMENDATIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_task, LAYOUT_FRAGMENTSIGNUPTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_center, LAYOUT_FRAGMENTSTUDYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_video, LAYOUT_FRAGMENTSTUDYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_synchoronous_curse_list, LAYOUT_FRAGMENTSYNCHORONOUSCURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_commodity, LAYOUT_FRAGMENTVIPCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_commodity_sub, LAYOUT_FRAGMENTVIPCOMMODITYSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_view, LAYOUT_HOMEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_after_sale_record, LAYOUT_ITEMAFTERSALERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancient_poem_collection_list, LAYOUT_ITEMANCIENTPOEMCOLLECTIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancient_poem_grade_list, LAYOUT_ITEMANCIENTPOEMGRADELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancient_poem_list, LAYOUT_ITEMANCIENTPOEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ancient_poem_recite_tab, LAYOUT_ITEMANCIENTPOEMRECITETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_avatar, LAYOUT_ITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_album_empty, LAYOUT_ITEMBOOKDETAILNEWALBUMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_album_play_all, LAYOUT_ITEMBOOKDETAILNEWALBUMPLAYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_audio_album_header, LAYOUT_ITEMBOOKDETAILNEWAUDIOALBUMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_audio_media, LAYOUT_ITEMBOOKDETAILNEWAUDIOMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_point_chapter, LAYOUT_ITEMBOOKDETAILNEWPOINTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_point_directory, LAYOUT_ITEMBOOKDETAILNEWPOINTDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_point_sidebar, LAYOUT_ITEMBOOKDETAILNEWPOINTSIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_resource_content, LAYOUT_ITEMBOOKDETAILNEWRESOURCECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_resource_header, LAYOUT_ITEMBOOKDETAILNEWRESOURCEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_resource_left, LAYOUT_ITEMBOOKDETAILNEWRESOURCELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_tab, LAYOUT_ITEMBOOKDETAILNEWTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_text, LAYOUT_ITEMBOOKDETAILNEWTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_video_album_header, LAYOUT_ITEMBOOKDETAILNEWVIDEOALBUMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_detail_new_video_media, LAYOUT_ITEMBOOKDETAILNEWVIDEOMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_share, LAYOUT_ITEMCARDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_grade, LAYOUT_ITEMCOMMONGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_manager, LAYOUT_ITEMDEVICEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_data, LAYOUT_ITEMEMPTYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_group_list, LAYOUT_ITEMGRADEGROUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_ad_list, LAYOUT_ITEMHOMEADLIST);
    // Index 101 opens the third range, because 100 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_vip_level, LAYOUT_ITEMMEMBERVIPLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_app_launch, LAYOUT_ITEMSETTINGAPPLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_student_relation, LAYOUT_ITEMSTUDENTRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subtitles_word, LAYOUT_ITEMSUBTITLESWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_upgrade_next_grade, LAYOUT_ITEMUPGRADENEXTGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_center_rating, LAYOUT_ITEMVIDEOCENTERRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_special_feature, LAYOUT_ITEMVIDEOSPECIALFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_study_center, LAYOUT_ITEMVIDEOSTUDYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_vip, LAYOUT_ITEMVIDEOVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_commodity, LAYOUT_ITEMVIPCOMMODITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_type, LAYOUT_ITEMVIPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_week_receive, LAYOUT_ITEMWEEKRECEIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wrong_question_answer_result_page, LAYOUT_ITEMWRONGQUESTIONANSWERRESULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_book_announcement_banner, LAYOUT_LAYOUTBOOKANNOUNCEMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cast_device_empty, LAYOUT_LAYOUTCASTDEVICEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cast_device_list_content, LAYOUT_LAYOUTCASTDEVICELISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cast_device_loading, LAYOUT_LAYOUTCASTDEVICELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_signup_plan_sale_bottom, LAYOUT_LAYOUTSIGNUPPLANSALEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_ai_center, LAYOUT_POPAICENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_ai_condition_center, LAYOUT_POPAICONDITIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_ai_sample, LAYOUT_POPAISAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_apply_after_sale, LAYOUT_POPAPPLYAFTERSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_apply_after_sale_type, LAYOUT_POPAPPLYAFTERSALETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_audio_play_speed, LAYOUT_POPAUDIOPLAYSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_audio_speed, LAYOUT_POPAUDIOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_authentication, LAYOUT_POPAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_authentication_failed, LAYOUT_POPAUTHENTICATIONFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_authentication_success, LAYOUT_POPAUTHENTICATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_book_exchange_desc, LAYOUT_POPBOOKEXCHANGEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_book_resource_list, LAYOUT_POPBOOKRESOURCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_book_volume, LAYOUT_POPBOOKVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_buy_book_bottom, LAYOUT_POPBUYBOOKBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_buy_info_right, LAYOUT_POPBUYINFORIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common, LAYOUT_POPCOMMON);
    // The resource name keeps its double underscore here. The accepted tag and the getLayoutId key
    // for this layout spell it the same way.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common__task_progress, LAYOUT_POPCOMMONTASKPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common_content, LAYOUT_POPCOMMONCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common_delete, LAYOUT_POPCOMMONDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common_vertical, LAYOUT_POPCOMMONVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_common_with_title, LAYOUT_POPCOMMONWITHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_debug_function, LAYOUT_POPDEBUGFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_dynamic_share, LAYOUT_POPDYNAMICSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_edification_setting_bottom, LAYOUT_POPEDIFICATIONSETTINGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_exchange_confirm, LAYOUT_POPEXCHANGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_exchange_failed, LAYOUT_POPEXCHANGEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_grade_volume, LAYOUT_POPGRADEVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_pay, LAYOUT_POPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_pay_success, LAYOUT_POPPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_play_stop_time_picker, LAYOUT_POPPLAYSTOPTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_publish_replay, LAYOUT_POPPUBLISHREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_recharge_coin, LAYOUT_POPRECHARGECOIN);
    // Index 151 opens the last range, because 150 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_record_audio, LAYOUT_POPRECORDAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_save_picture, LAYOUT_POPSAVEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_scan_sample, LAYOUT_POPSCANSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_avatar, LAYOUT_POPSELECTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_gender, LAYOUT_POPSELECTGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_grade_common, LAYOUT_POPSELECTGRADECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_relation, LAYOUT_POPSELECTRELATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_select_text_book, LAYOUT_POPSELECTTEXTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share, LAYOUT_POPSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share_common, LAYOUT_POPSHARECOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sign_dynamic_share, LAYOUT_POPSIGNDYNAMICSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_unlock_achievement, LAYOUT_POPUNLOCKACHIEVEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_video_classification, LAYOUT_POPVIDEOCLASSIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_video_hot, LAYOUT_POPVIDEOHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_video_open, LAYOUT_POPVIDEOOPEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_video_sort, LAYOUT_POPVIDEOSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_video_speed, LAYOUT_POPVIDEOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_video_speed_rate, LAYOUT_POPVIDEOSPEEDRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_book_announcement, LAYOUT_POPUPBOOKANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cast_device_list, LAYOUT_POPUPCASTDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_cast_device_list_old, LAYOUT_POPUPCASTDEVICELISTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_change_audio_from, LAYOUT_POPUPCHANGEAUDIOFROM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_coin_exchange_confirm, LAYOUT_POPUPCOINEXCHANGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_error, LAYOUT_POPUPERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_grade_selector, LAYOUT_POPUPGRADESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_image_viewer, LAYOUT_POPUPIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_loading, LAYOUT_POPUPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_login_devices_over_limit, LAYOUT_POPUPLOGINDEVICESOVERLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_order_loading, LAYOUT_POPUPORDERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_show_description, LAYOUT_POPUPSHOWDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_try_learning_result, LAYOUT_POPUPTRYLEARNINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_uograde_next_grade, LAYOUT_POPUPUOGRADENEXTGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_vip_annual_card_anim, LAYOUT_POPUPVIPANNUALCARDANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.read_along_countdown_pop, LAYOUT_READALONGCOUNTDOWNPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.received_task_success_pop, LAYOUT_RECEIVEDTASKSUCCESSPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recite_countdown_pop, LAYOUT_RECITECOUNTDOWNPOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_book_detail_new_audio_video_page, LAYOUT_VIEWBOOKDETAILNEWAUDIOVIDEOPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_book_detail_new_audio_video_sticky_bar, LAYOUT_VIEWBOOKDETAILNEWAUDIOVIDEOSTICKYBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_book_detail_new_book_selector, LAYOUT_VIEWBOOKDETAILNEWBOOKSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_book_detail_new_classify_tab, LAYOUT_VIEWBOOKDETAILNEWCLASSIFYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_book_detail_new_header, LAYOUT_VIEWBOOKDETAILNEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_book_detail_new_permission_bar, LAYOUT_VIEWBOOKDETAILNEWPERMISSIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_book_detail_new_point_page, LAYOUT_VIEWBOOKDETAILNEWPOINTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_book_detail_new_resource_page, LAYOUT_VIEWBOOKDETAILNEWRESOURCEPAGE);
    // widget_toolbar_layout and the next line's widget_toobar_layout are separate resources, with
    // indexes 195 and 196.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_toolbar_layout, LAYOUT_WIDGETTOOLBARLAYOUT);
    // This final put brings the table to 196 entries, the capacity it was created with.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_toobar_layout, LAYOUT_WIDGETTOOBARLAYOUT);
  }

  /**
   * Builds the binding for indexes 1 to 50 on behalf of getDataBinder, which has already thrown if
   * the tag was null. component is passed to each binding constructor without being read here.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only the case for the given index runs, so each call makes exactly one string comparison,
    // however many cases the method holds.
    switch(localizedLayoutId) {
      // Every case has the same shape: compare the exact tag, return a new binding on a match,
      // otherwise throw. Because each case ends in return or throw, none falls through into the
      // next. This is index 1, and (1 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYANCIENTPOEMAUTOREAD: {
        // The literal is the receiver of equals, so a tag that is not a String, such as an
        // Integer, compares false and reaches the throw rather than causing a ClassCastException.
        if ("layout/activity_ancient_poem_auto_read_0".equals(tag)) {
          // The view given to the constructor is the same one whose tag was just checked, and the
          // component is passed along unchanged.
          return new ActivityAncientPoemAutoReadBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows exactly what was
        // found. For example, a root tagged "layout/activity_settings_0" reaching this case would
        // produce a message ending "Received: layout/activity_settings_0".
        throw new IllegalArgumentException("The tag for activity_ancient_poem_auto_read is invalid. Received: " + tag);
      }
      // R.layout.activity_ancient_poem_collection is stored as index 2, and (2 - 1) / 50 = 0 sends
      // it to this method.
      case  LAYOUT_ACTIVITYANCIENTPOEMCOLLECTION: {
        if ("layout/activity_ancient_poem_collection_0".equals(tag)) {
          return new ActivityAncientPoemCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ancient_poem_collection is invalid. Received: " + tag);
      }
      // Index 3, activity_ancient_poem_detail. A root carrying another layout's valid tag still
      // fails this equals and throws.
      case  LAYOUT_ACTIVITYANCIENTPOEMDETAIL: {
        if ("layout/activity_ancient_poem_detail_0".equals(tag)) {
          return new ActivityAncientPoemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ancient_poem_detail is invalid. Received: " + tag);
      }
      // Index 4. The tag accepted here is the same text that getLayoutId maps back to
      // R.layout.activity_ancient_poem_recite_list, so the two must change together.
      case  LAYOUT_ACTIVITYANCIENTPOEMRECITELIST: {
        if ("layout/activity_ancient_poem_recite_list_0".equals(tag)) {
          return new ActivityAncientPoemReciteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ancient_poem_recite_list is invalid. Received: " + tag);
      }
      // Index 5, activity_ancient_poem_recite_result: (5 - 1) / 50 = 0. A null tag never gets this
      // far, because getDataBinder throws first.
      case  LAYOUT_ACTIVITYANCIENTPOEMRECITERESULT: {
        if ("layout/activity_ancient_poem_recite_result_0".equals(tag)) {
          return new ActivityAncientPoemReciteResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ancient_poem_recite_result is invalid. Received: " + tag);
      }
      // Index 6. A mismatch throws an IllegalArgumentException naming
      // activity_ancient_poem_recited_record and the tag actually found.
      case  LAYOUT_ACTIVITYANCIENTPOEMRECITEDRECORD: {
        if ("layout/activity_ancient_poem_recited_record_0".equals(tag)) {
          return new ActivityAncientPoemRecitedRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ancient_poem_recited_record is invalid. Received: " + tag);
      }
      // R.layout.activity_ancient_poem_reciting is stored as index 7, and (7 - 1) / 50 = 0 routes
      // it here.
      case  LAYOUT_ACTIVITYANCIENTPOEMRECITING: {
        if ("layout/activity_ancient_poem_reciting_0".equals(tag)) {
          return new ActivityAncientPoemRecitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ancient_poem_reciting is invalid. Received: " + tag);
      }
      // Index 8, activity_audio_album_detail. Only the exact _0 tag is accepted, so the same name
      // with any other suffix throws.
      case  LAYOUT_ACTIVITYAUDIOALBUMDETAIL: {
        if ("layout/activity_audio_album_detail_0".equals(tag)) {
          return new ActivityAudioAlbumDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_album_detail is invalid. Received: " + tag);
      }
      // Index 9. getLayoutId turns this case's tag back into
      // R.layout.activity_audio_batch_manager, the key that leads to index 9.
      case  LAYOUT_ACTIVITYAUDIOBATCHMANAGER: {
        if ("layout/activity_audio_batch_manager_0".equals(tag)) {
          return new ActivityAudioBatchManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_batch_manager is invalid. Received: " + tag);
      }
      // Index 10, activity_audio_play_detail: (10 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYAUDIOPLAYDETAIL: {
        if ("layout/activity_audio_play_detail_0".equals(tag)) {
          return new ActivityAudioPlayDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_play_detail is invalid. Received: " + tag);
      }
      // Index 11, activity_audio_player. Its tag differs from activity_audio_play_detail's tag,
      // and equals compares whole strings.
      case  LAYOUT_ACTIVITYAUDIOPLAYER: {
        if ("layout/activity_audio_player_0".equals(tag)) {
          return new ActivityAudioPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio_player is invalid. Received: " + tag);
      }
      // Index 12, activity_book_detail_new. The tag for fragment_book_detail_new (index 61) would
      // fail here even though the names overlap.
      case  LAYOUT_ACTIVITYBOOKDETAILNEW: {
        if ("layout/activity_book_detail_new_0".equals(tag)) {
          return new ActivityBookDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_book_detail_new is invalid. Received: " + tag);
      }
      // R.layout.activity_cast_screen_control maps to index 13, and (13 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYCASTSCREENCONTROL: {
        if ("layout/activity_cast_screen_control_0".equals(tag)) {
          return new ActivityCastScreenControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cast_screen_control is invalid. Received: " + tag);
      }
      // Index 14, activity_common_video_detail. A wrong tag throws instead of returning null, so
      // the caller never receives a binding of the wrong class.
      case  LAYOUT_ACTIVITYCOMMONVIDEODETAIL: {
        if ("layout/activity_common_video_detail_0".equals(tag)) {
          return new ActivityCommonVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_video_detail is invalid. Received: " + tag);
      }
      // Index 15. The binding class and the tag string for activity_dynamic_detail are paired only
      // in this case.
      case  LAYOUT_ACTIVITYDYNAMICDETAIL: {
        if ("layout/activity_dynamic_detail_0".equals(tag)) {
          return new ActivityDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_detail is invalid. Received: " + tag);
      }
      // Index 16, activity_error_page: (16 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYERRORPAGE: {
        if ("layout/activity_error_page_0".equals(tag)) {
          return new ActivityErrorPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_page is invalid. Received: " + tag);
      }
      // Index 17, activity_feedback. The tag comparison is case-sensitive, as String.equals is.
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // Index 18, activity_log_off_account. It is a separate layout from
      // activity_login_devices_manager at 19, and each has its own tag.
      case  LAYOUT_ACTIVITYLOGOFFACCOUNT: {
        if ("layout/activity_log_off_account_0".equals(tag)) {
          return new ActivityLogOffAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_off_account is invalid. Received: " + tag);
      }
      // Index 19: (19 - 1) / 50 = 0 sends activity_login_devices_manager here.
      case  LAYOUT_ACTIVITYLOGINDEVICESMANAGER: {
        if ("layout/activity_login_devices_manager_0".equals(tag)) {
          return new ActivityLoginDevicesManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_devices_manager is invalid. Received: " + tag);
      }
      // Index 20, activity_more_foot_print. Its tag is also a key in InnerLayoutIdLookup, pointing
      // back to the same resource.
      case  LAYOUT_ACTIVITYMOREFOOTPRINT: {
        if ("layout/activity_more_foot_print_0".equals(tag)) {
          return new ActivityMoreFootPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_foot_print is invalid. Received: " + tag);
      }
      // Index 21, activity_my_knowledge. It is distinct from fragment_my_knowledge_v2 at 64 in
      // both tag and class.
      case  LAYOUT_ACTIVITYMYKNOWLEDGE: {
        if ("layout/activity_my_knowledge_0".equals(tag)) {
          return new ActivityMyKnowledgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_knowledge is invalid. Received: " + tag);
      }
      // R.layout.activity_my_read_along_grades maps to index 22, and (22 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYMYREADALONGGRADES: {
        if ("layout/activity_my_read_along_grades_0".equals(tag)) {
          return new ActivityMyReadAlongGradesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_read_along_grades is invalid. Received: " + tag);
      }
      // Index 23, activity_privacy_setting. Only the _0 variant of its tag matches.
      case  LAYOUT_ACTIVITYPRIVACYSETTING: {
        if ("layout/activity_privacy_setting_0".equals(tag)) {
          return new ActivityPrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_setting is invalid. Received: " + tag);
      }
      // Index 24, activity_publish_dynamic: (24 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
        if ("layout/activity_publish_dynamic_0".equals(tag)) {
          return new ActivityPublishDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
      }
      // Index 25, activity_read_along_task. A mismatched tag throws, with that tag in the message.
      case  LAYOUT_ACTIVITYREADALONGTASK: {
        if ("layout/activity_read_along_task_0".equals(tag)) {
          return new ActivityReadAlongTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_read_along_task is invalid. Received: " + tag);
      }
      // Index 26, activity_recommendation_plan. fragment_recommendation_plan at 66 is a separate
      // case in the next method.
      case  LAYOUT_ACTIVITYRECOMMENDATIONPLAN: {
        if ("layout/activity_recommendation_plan_0".equals(tag)) {
          return new ActivityRecommendationPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recommendation_plan is invalid. Received: " + tag);
      }
      // Index 27, activity_report_complain: (27 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYREPORTCOMPLAIN: {
        if ("layout/activity_report_complain_0".equals(tag)) {
          return new ActivityReportComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_report_complain is invalid. Received: " + tag);
      }
      // Index 28, activity_setting_app_launch. item_setting_app_launch at 102 has its own tag and
      // class.
      case  LAYOUT_ACTIVITYSETTINGAPPLAUNCH: {
        if ("layout/activity_setting_app_launch_0".equals(tag)) {
          return new ActivitySettingAppLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_app_launch is invalid. Received: " + tag);
      }
      // Index 29, activity_setting_devices_manager: (29 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYSETTINGDEVICESMANAGER: {
        if ("layout/activity_setting_devices_manager_0".equals(tag)) {
          return new ActivitySettingDevicesManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_devices_manager is invalid. Received: " + tag);
      }
      // Index 30, activity_settings. No other layout's tag in this method equals this one.
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      // Index 31, activity_share_empty: (31 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYSHAREEMPTY: {
        if ("layout/activity_share_empty_0".equals(tag)) {
          return new ActivityShareEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_empty is invalid. Received: " + tag);
      }
      // Index 32, activity_sign_up_plan_detail. Its tag keeps the underscore between sign and up.
      case  LAYOUT_ACTIVITYSIGNUPPLANDETAIL: {
        if ("layout/activity_sign_up_plan_detail_0".equals(tag)) {
          return new ActivitySignUpPlanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_plan_detail is invalid. Received: " + tag);
      }
      // Index 33, activity_signup_calendar: (33 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYSIGNUPCALENDAR: {
        if ("layout/activity_signup_calendar_0".equals(tag)) {
          return new ActivitySignupCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_calendar is invalid. Received: " + tag);
      }
      // Index 34, activity_signup_task. activity_signup_task_detail's tag is longer, so it never
      // equals this one.
      case  LAYOUT_ACTIVITYSIGNUPTASK: {
        if ("layout/activity_signup_task_0".equals(tag)) {
          return new ActivitySignupTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_task is invalid. Received: " + tag);
      }
      // Index 35, activity_signup_task_detail: (35 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYSIGNUPTASKDETAIL: {
        if ("layout/activity_signup_task_detail_0".equals(tag)) {
          return new ActivitySignupTaskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup_task_detail is invalid. Received: " + tag);
      }
      // Index 36, activity_student_profile. A wrong tag throws rather than falling through to the
      // return null after the switch.
      case  LAYOUT_ACTIVITYSTUDENTPROFILE: {
        if ("layout/activity_student_profile_0".equals(tag)) {
          return new ActivityStudentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_student_profile is invalid. Received: " + tag);
      }
      // Index 37, activity_study_group_join: (37 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYSTUDYGROUPJOIN: {
        if ("layout/activity_study_group_join_0".equals(tag)) {
          return new ActivityStudyGroupJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_group_join is invalid. Received: " + tag);
      }
      // Index 38, activity_synchronous_video_detail. getLayoutId maps this tag back to the same
      // resource ID.
      case  LAYOUT_ACTIVITYSYNCHRONOUSVIDEODETAIL: {
        if ("layout/activity_synchronous_video_detail_0".equals(tag)) {
          return new ActivitySynchronousVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synchronous_video_detail is invalid. Received: " + tag);
      }
      // Index 39, activity_verify_phone: (39 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYVERIFYPHONE: {
        if ("layout/activity_verify_phone_0".equals(tag)) {
          return new ActivityVerifyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
      }
      // Index 40, activity_verify_sms_code. This case is the only place this mapper constructs its
      // binding class.
      case  LAYOUT_ACTIVITYVERIFYSMSCODE: {
        if ("layout/activity_verify_sms_code_0".equals(tag)) {
          return new ActivityVerifySmsCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_verify_sms_code is invalid. Received: " + tag);
      }
      // Index 41, activity_video: (41 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      // Index 42, activity_video_center. The tags of its album and vip variants at 43 and 44 are
      // longer strings and fail here.
      case  LAYOUT_ACTIVITYVIDEOCENTER: {
        if ("layout/activity_video_center_0".equals(tag)) {
          return new ActivityVideoCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_center is invalid. Received: " + tag);
      }
      // Index 43, activity_video_center_album: (43 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYVIDEOCENTERALBUM: {
        if ("layout/activity_video_center_album_0".equals(tag)) {
          return new ActivityVideoCenterAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_center_album is invalid. Received: " + tag);
      }
      // Index 44, activity_video_center_vip: (44 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYVIDEOCENTERVIP: {
        if ("layout/activity_video_center_vip_0".equals(tag)) {
          return new ActivityVideoCenterVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_center_vip is invalid. Received: " + tag);
      }
      // Index 45, activity_video_detail. A root from activity_common_video_detail (14) would fail
      // this check.
      case  LAYOUT_ACTIVITYVIDEODETAIL: {
        if ("layout/activity_video_detail_0".equals(tag)) {
          return new ActivityVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
      }
      // Index 46, activity_video_play: (46 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      // Index 47, activity_video_search. activity_video_search_result at 48 needs its own, longer
      // tag.
      case  LAYOUT_ACTIVITYVIDEOSEARCH: {
        if ("layout/activity_video_search_0".equals(tag)) {
          return new ActivityVideoSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_search is invalid. Received: " + tag);
      }
      // Index 48, activity_video_search_result: (48 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYVIDEOSEARCHRESULT: {
        if ("layout/activity_video_search_result_0".equals(tag)) {
          return new ActivityVideoSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_search_result is invalid. Received: " + tag);
      }
      // Index 49, activity_video_week_recommend: (49 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYVIDEOWEEKRECOMMEND: {
        if ("layout/activity_video_week_recommend_0".equals(tag)) {
          return new ActivityVideoWeekRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_week_recommend is invalid. Received: " + tag);
      }
      // Index 50, activity_vip_commodity, is the last case here: (50 - 1) / 50 = 0, while 51 would
      // give 1.
      case  LAYOUT_ACTIVITYVIPCOMMODITY: {
        if ("layout/activity_vip_commodity_0".equals(tag)) {
          return new ActivityVipCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip_commodity is invalid. Received: " + tag);
      }
    }
    // Within this class only getDataBinder calls this private method, and it passes only indexes 1
    // to 50, each of which has a case above. This null is therefore reached only for an index with
    // no case.
    return null;
  }

  /**
   * Builds bindings for indexes 51 to 100, the range where (index - 1) / 50 equals 1. For example,
   * index 75 gives 74 / 50 = 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // As in the first method, only the matching case runs, and it compares one tag string.
    switch(localizedLayoutId) {
      // Index 51, activity_wrong_question_answer_result, is the first in this range: (51 - 1) / 50
      // = 1.
      case  LAYOUT_ACTIVITYWRONGQUESTIONANSWERRESULT: {
        // A null tag would also make this equals false, but getDataBinder has already thrown for
        // null, so the tag here is always a non-null Object.
        if ("layout/activity_wrong_question_answer_result_0".equals(tag)) {
          // The new binding goes straight back to getDataBinder, which returns it to its caller
          // unchanged.
          return new ActivityWrongQuestionAnswerResultBindingImpl(component, view);
        }
        // The resource ID, not the tag, picks the case; the tag only confirms the view. A correct
        // ID with a wrong tag therefore always ends in this throw, never in a different binding.
        throw new IllegalArgumentException("The tag for activity_wrong_question_answer_result is invalid. Received: " + tag);
      }
      // Index 52, ancient_poem_word_item: (52 - 1) / 50 = 1.
      case  LAYOUT_ANCIENTPOEMWORDITEM: {
        if ("layout/ancient_poem_word_item_0".equals(tag)) {
          return new AncientPoemWordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ancient_poem_word_item is invalid. Received: " + tag);
      }
      // Index 53, back_tuition_fees_pop. A mismatch throws, naming this layout and the tag found.
      case  LAYOUT_BACKTUITIONFEESPOP: {
        if ("layout/back_tuition_fees_pop_0".equals(tag)) {
          return new BackTuitionFeesPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for back_tuition_fees_pop is invalid. Received: " + tag);
      }
      // Index 54, book_detail_new_point_drawer_popup: (54 - 1) / 50 = 1.
      case  LAYOUT_BOOKDETAILNEWPOINTDRAWERPOPUP: {
        if ("layout/book_detail_new_point_drawer_popup_0".equals(tag)) {
          return new BookDetailNewPointDrawerPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_detail_new_point_drawer_popup is invalid. Received: " + tag);
      }
      // Index 55, course_popup_layout. Only the _0 tag passes.
      case  LAYOUT_COURSEPOPUPLAYOUT: {
        if ("layout/course_popup_layout_0".equals(tag)) {
          return new CoursePopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_popup_layout is invalid. Received: " + tag);
      }
      // Index 56, dialog_book_detail_new_point_drawer. It is distinct from
      // book_detail_new_point_drawer_popup at 54 in tag and class.
      case  LAYOUT_DIALOGBOOKDETAILNEWPOINTDRAWER: {
        if ("layout/dialog_book_detail_new_point_drawer_0".equals(tag)) {
          return new DialogBookDetailNewPointDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_book_detail_new_point_drawer is invalid. Received: " + tag);
      }
      // Index 57, fragment_ancient_poem_recite_list_tab: (57 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTANCIENTPOEMRECITELISTTAB: {
        if ("layout/fragment_ancient_poem_recite_list_tab_0".equals(tag)) {
          return new FragmentAncientPoemReciteListTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ancient_poem_recite_list_tab is invalid. Received: " + tag);
      }
      // Index 58, fragment_audio_list. getLayoutId maps its tag back to the same resource ID.
      case  LAYOUT_FRAGMENTAUDIOLIST: {
        if ("layout/fragment_audio_list_0".equals(tag)) {
          return new FragmentAudioListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_list is invalid. Received: " + tag);
      }
      // Index 59, fragment_audio_subtitles: (59 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTAUDIOSUBTITLES: {
        if ("layout/fragment_audio_subtitles_0".equals(tag)) {
          return new FragmentAudioSubtitlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_subtitles is invalid. Received: " + tag);
      }
      // Index 60, fragment_audio_vinyl_record. A non-String tag reaches the throw, because the
      // literal is the receiver of equals.
      case  LAYOUT_FRAGMENTAUDIOVINYLRECORD: {
        if ("layout/fragment_audio_vinyl_record_0".equals(tag)) {
          return new FragmentAudioVinylRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_vinyl_record is invalid. Received: " + tag);
      }
      // Index 61, fragment_book_detail_new: (61 - 1) / 50 = 1. activity_book_detail_new at 12 is
      // handled in the previous method.
      case  LAYOUT_FRAGMENTBOOKDETAILNEW: {
        if ("layout/fragment_book_detail_new_0".equals(tag)) {
          return new FragmentBookDetailNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_detail_new is invalid. Received: " + tag);
      }
      // Index 62, fragment_dynamic: (62 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTDYNAMIC: {
        if ("layout/fragment_dynamic_0".equals(tag)) {
          return new FragmentDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
      }
      // Index 63, fragment_foot_print. activity_more_foot_print at 20 is a separate case.
      case  LAYOUT_FRAGMENTFOOTPRINT: {
        if ("layout/fragment_foot_print_0".equals(tag)) {
          return new FragmentFootPrintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_foot_print is invalid. Received: " + tag);
      }
      // Index 64, fragment_my_knowledge_v2: (64 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTMYKNOWLEDGEV2: {
        if ("layout/fragment_my_knowledge_v2_0".equals(tag)) {
          return new FragmentMyKnowledgeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_knowledge_v2 is invalid. Received: " + tag);
      }
      // Index 65, fragment_my_plan. A wrong tag throws instead of returning null.
      case  LAYOUT_FRAGMENTMYPLAN: {
        if ("layout/fragment_my_plan_0".equals(tag)) {
          return new FragmentMyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_plan is invalid. Received: " + tag);
      }
      // Index 66, fragment_recommendation_plan: (66 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTRECOMMENDATIONPLAN: {
        if ("layout/fragment_recommendation_plan_0".equals(tag)) {
          return new FragmentRecommendationPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_plan is invalid. Received: " + tag);
      }
      // Index 67, fragment_signup. The longer fragment_signup_task tag at 68 cannot equal this
      // one.
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_signup_0".equals(tag)) {
          return new FragmentSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
      }
      // Index 68, fragment_signup_task: (68 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSIGNUPTASK: {
        if ("layout/fragment_signup_task_0".equals(tag)) {
          return new FragmentSignupTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_task is invalid. Received: " + tag);
      }
      // Index 69, fragment_study_center: (69 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTSTUDYCENTER: {
        if ("layout/fragment_study_center_0".equals(tag)) {
          return new FragmentStudyCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_center is invalid. Received: " + tag);
      }
      // Index 70, fragment_study_video. Only the exact tag string matches.
      case  LAYOUT_FRAGMENTSTUDYVIDEO: {
        if ("layout/fragment_study_video_0".equals(tag)) {
          return new FragmentStudyVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_video is invalid. Received: " + tag);
      }
      // Index 71, fragment_synchoronous_curse_list: (71 - 1) / 50 = 1. The tag, the class and the
      // resource all use this spelling.
      case  LAYOUT_FRAGMENTSYNCHORONOUSCURSELIST: {
        if ("layout/fragment_synchoronous_curse_list_0".equals(tag)) {
          return new FragmentSynchoronousCurseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_synchoronous_curse_list is invalid. Received: " + tag);
      }
      // Index 72, fragment_vip_commodity. fragment_vip_commodity_sub at 73 has a longer tag.
      case  LAYOUT_FRAGMENTVIPCOMMODITY: {
        if ("layout/fragment_vip_commodity_0".equals(tag)) {
          return new FragmentVipCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_commodity is invalid. Received: " + tag);
      }
      // Index 73, fragment_vip_commodity_sub: (73 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTVIPCOMMODITYSUB: {
        if ("layout/fragment_vip_commodity_sub_0".equals(tag)) {
          return new FragmentVipCommoditySubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_commodity_sub is invalid. Received: " + tag);
      }
      // Index 74, home_item_view: (74 - 1) / 50 = 1.
      case  LAYOUT_HOMEITEMVIEW: {
        if ("layout/home_item_view_0".equals(tag)) {
          return new HomeItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_item_view is invalid. Received: " + tag);
      }
      // Index 75, item_after_sale_record. A mismatch throws, with the received tag in the message.
      case  LAYOUT_ITEMAFTERSALERECORD: {
        if ("layout/item_after_sale_record_0".equals(tag)) {
          return new ItemAfterSaleRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_after_sale_record is invalid. Received: " + tag);
      }
      // Index 76, item_ancient_poem_collection_list: (76 - 1) / 50 = 1.
      case  LAYOUT_ITEMANCIENTPOEMCOLLECTIONLIST: {
        if ("layout/item_ancient_poem_collection_list_0".equals(tag)) {
          return new ItemAncientPoemCollectionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancient_poem_collection_list is invalid. Received: " + tag);
      }
      // Index 77, item_ancient_poem_grade_list. getLayoutId maps this tag back to the same
      // resource.
      case  LAYOUT_ITEMANCIENTPOEMGRADELIST: {
        if ("layout/item_ancient_poem_grade_list_0".equals(tag)) {
          return new ItemAncientPoemGradeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancient_poem_grade_list is invalid. Received: " + tag);
      }
      // Index 78, item_ancient_poem_list: (78 - 1) / 50 = 1.
      case  LAYOUT_ITEMANCIENTPOEMLIST: {
        if ("layout/item_ancient_poem_list_0".equals(tag)) {
          return new ItemAncientPoemListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancient_poem_list is invalid. Received: " + tag);
      }
      // Index 79, item_ancient_poem_recite_tab. fragment_ancient_poem_recite_list_tab at 57 is
      // separate.
      case  LAYOUT_ITEMANCIENTPOEMRECITETAB: {
        if ("layout/item_ancient_poem_recite_tab_0".equals(tag)) {
          return new ItemAncientPoemReciteTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ancient_poem_recite_tab is invalid. Received: " + tag);
      }
      // Index 80, item_avatar: (80 - 1) / 50 = 1.
      case  LAYOUT_ITEMAVATAR: {
        if ("layout/item_avatar_0".equals(tag)) {
          return new ItemAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_avatar is invalid. Received: " + tag);
      }
      // Index 81 opens the run of item_book_detail_new layouts, 81 to 94. All of them fall in this
      // method, since (94 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWALBUMEMPTY: {
        if ("layout/item_book_detail_new_album_empty_0".equals(tag)) {
          return new ItemBookDetailNewAlbumEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_album_empty is invalid. Received: " + tag);
      }
      // Index 82, item_book_detail_new_album_play_all: (82 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWALBUMPLAYALL: {
        if ("layout/item_book_detail_new_album_play_all_0".equals(tag)) {
          return new ItemBookDetailNewAlbumPlayAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_album_play_all is invalid. Received: " + tag);
      }
      // Index 83, item_book_detail_new_audio_album_header. The video album header at 93 has its
      // own tag.
      case  LAYOUT_ITEMBOOKDETAILNEWAUDIOALBUMHEADER: {
        if ("layout/item_book_detail_new_audio_album_header_0".equals(tag)) {
          return new ItemBookDetailNewAudioAlbumHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_audio_album_header is invalid. Received: " + tag);
      }
      // Index 84, item_book_detail_new_audio_media: (84 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWAUDIOMEDIA: {
        if ("layout/item_book_detail_new_audio_media_0".equals(tag)) {
          return new ItemBookDetailNewAudioMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_audio_media is invalid. Received: " + tag);
      }
      // Index 85, item_book_detail_new_point_chapter. Only the exact _0 tag passes.
      case  LAYOUT_ITEMBOOKDETAILNEWPOINTCHAPTER: {
        if ("layout/item_book_detail_new_point_chapter_0".equals(tag)) {
          return new ItemBookDetailNewPointChapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_point_chapter is invalid. Received: " + tag);
      }
      // Index 86, item_book_detail_new_point_directory: (86 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWPOINTDIRECTORY: {
        if ("layout/item_book_detail_new_point_directory_0".equals(tag)) {
          return new ItemBookDetailNewPointDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_point_directory is invalid. Received: " + tag);
      }
      // Index 87, item_book_detail_new_point_sidebar: (87 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWPOINTSIDEBAR: {
        if ("layout/item_book_detail_new_point_sidebar_0".equals(tag)) {
          return new ItemBookDetailNewPointSidebarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_point_sidebar is invalid. Received: " + tag);
      }
      // Index 88, item_book_detail_new_resource_content. A wrong tag throws, naming this layout.
      case  LAYOUT_ITEMBOOKDETAILNEWRESOURCECONTENT: {
        if ("layout/item_book_detail_new_resource_content_0".equals(tag)) {
          return new ItemBookDetailNewResourceContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_resource_content is invalid. Received: " + tag);
      }
      // Index 89, item_book_detail_new_resource_header: (89 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWRESOURCEHEADER: {
        if ("layout/item_book_detail_new_resource_header_0".equals(tag)) {
          return new ItemBookDetailNewResourceHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_resource_header is invalid. Received: " + tag);
      }
      // Index 90, item_book_detail_new_resource_left: (90 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWRESOURCELEFT: {
        if ("layout/item_book_detail_new_resource_left_0".equals(tag)) {
          return new ItemBookDetailNewResourceLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_resource_left is invalid. Received: " + tag);
      }
      // Index 91, item_book_detail_new_tab. getLayoutId maps its tag back to this resource.
      case  LAYOUT_ITEMBOOKDETAILNEWTAB: {
        if ("layout/item_book_detail_new_tab_0".equals(tag)) {
          return new ItemBookDetailNewTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_tab is invalid. Received: " + tag);
      }
      // Index 92, item_book_detail_new_text: (92 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWTEXT: {
        if ("layout/item_book_detail_new_text_0".equals(tag)) {
          return new ItemBookDetailNewTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_text is invalid. Received: " + tag);
      }
      // Index 93, item_book_detail_new_video_album_header: (93 - 1) / 50 = 1.
      case  LAYOUT_ITEMBOOKDETAILNEWVIDEOALBUMHEADER: {
        if ("layout/item_book_detail_new_video_album_header_0".equals(tag)) {
          return new ItemBookDetailNewVideoAlbumHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_video_album_header is invalid. Received: " + tag);
      }
      // Index 94, item_book_detail_new_video_media, is the last of the item_book_detail_new run.
      case  LAYOUT_ITEMBOOKDETAILNEWVIDEOMEDIA: {
        if ("layout/item_book_detail_new_video_media_0".equals(tag)) {
          return new ItemBookDetailNewVideoMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_detail_new_video_media is invalid. Received: " + tag);
      }
      // Index 95, item_card_share: (95 - 1) / 50 = 1.
      case  LAYOUT_ITEMCARDSHARE: {
        if ("layout/item_card_share_0".equals(tag)) {
          return new ItemCardShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_share is invalid. Received: " + tag);
      }
      // Index 96, item_common_grade. Only the exact tag passes.
      case  LAYOUT_ITEMCOMMONGRADE: {
        if ("layout/item_common_grade_0".equals(tag)) {
          return new ItemCommonGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_grade is invalid. Received: " + tag);
      }
      // Index 97, item_device_manager: (97 - 1) / 50 = 1.
      case  LAYOUT_ITEMDEVICEMANAGER: {
        if ("layout/item_device_manager_0".equals(tag)) {
          return new ItemDeviceManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_manager is invalid. Received: " + tag);
      }
      // Index 98, item_empty_data. A mismatch throws rather than returning null.
      case  LAYOUT_ITEMEMPTYDATA: {
        if ("layout/item_empty_data_0".equals(tag)) {
          return new ItemEmptyDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_data is invalid. Received: " + tag);
      }
      // Index 99, item_grade_group_list: (99 - 1) / 50 = 1.
      case  LAYOUT_ITEMGRADEGROUPLIST: {
        if ("layout/item_grade_group_list_0".equals(tag)) {
          return new ItemGradeGroupListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade_group_list is invalid. Received: " + tag);
      }
      // Index 100, item_home_ad_list, closes this range: (100 - 1) / 50 = 1, while 101 gives 2.
      case  LAYOUT_ITEMHOMEADLIST: {
        if ("layout/item_home_ad_list_0".equals(tag)) {
          return new ItemHomeAdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_ad_list is invalid. Received: " + tag);
      }
    }
    // Only getDataBinder calls this method, and it passes only indexes 51 to 100, each of which
    // has a case above. The null here therefore needs an index with no case in this method.
    return null;
  }

  /**
   * Builds bindings for indexes 101 to 150, the range where (index - 1) / 50 equals 2. For
   * example, index 125 gives 124 / 50 = 2.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case below compares one literal against the tag. Which case runs depends only on the
    // index.
    switch(localizedLayoutId) {
      // Index 101, item_member_vip_level, opens this range: (101 - 1) / 50 = 2.
      case  LAYOUT_ITEMMEMBERVIPLEVEL: {
        // The comparison is exact and case-sensitive, so a tag with different capitalisation or a
        // trailing space fails.
        if ("layout/item_member_vip_level_0".equals(tag)) {
          return new ItemMemberVipLevelBindingImpl(component, view);
        }
        // Throwing here, rather than letting the switch end, keeps getDataBinder from quietly
        // returning null for a known layout whose root carries the wrong tag.
        throw new IllegalArgumentException("The tag for item_member_vip_level is invalid. Received: " + tag);
      }
      // Index 102, item_setting_app_launch: (102 - 1) / 50 = 2.
      case  LAYOUT_ITEMSETTINGAPPLAUNCH: {
        if ("layout/item_setting_app_launch_0".equals(tag)) {
          return new ItemSettingAppLaunchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_app_launch is invalid. Received: " + tag);
      }
      // Index 103, item_student_relation. pop_select_relation at 157 is a separate layout handled
      // in the next method.
      case  LAYOUT_ITEMSTUDENTRELATION: {
        if ("layout/item_student_relation_0".equals(tag)) {
          return new ItemStudentRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student_relation is invalid. Received: " + tag);
      }
      // Index 104, item_subtitles_word: (104 - 1) / 50 = 2.
      case  LAYOUT_ITEMSUBTITLESWORD: {
        if ("layout/item_subtitles_word_0".equals(tag)) {
          return new ItemSubtitlesWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subtitles_word is invalid. Received: " + tag);
      }
      // Index 105, item_upgrade_next_grade. The popup layout at 182 has a different tag and class.
      case  LAYOUT_ITEMUPGRADENEXTGRADE: {
        if ("layout/item_upgrade_next_grade_0".equals(tag)) {
          return new ItemUpgradeNextGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_upgrade_next_grade is invalid. Received: " + tag);
      }
      // Index 106, item_video_center_rating: (106 - 1) / 50 = 2.
      case  LAYOUT_ITEMVIDEOCENTERRATING: {
        if ("layout/item_video_center_rating_0".equals(tag)) {
          return new ItemVideoCenterRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_center_rating is invalid. Received: " + tag);
      }
      // Index 107, item_video_special_feature: (107 - 1) / 50 = 2.
      case  LAYOUT_ITEMVIDEOSPECIALFEATURE: {
        if ("layout/item_video_special_feature_0".equals(tag)) {
          return new ItemVideoSpecialFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_special_feature is invalid. Received: " + tag);
      }
      // Index 108, item_video_study_center. A wrong tag throws, naming this layout.
      case  LAYOUT_ITEMVIDEOSTUDYCENTER: {
        if ("layout/item_video_study_center_0".equals(tag)) {
          return new ItemVideoStudyCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_study_center is invalid. Received: " + tag);
      }
      // Index 109, item_video_vip: (109 - 1) / 50 = 2.
      case  LAYOUT_ITEMVIDEOVIP: {
        if ("layout/item_video_vip_0".equals(tag)) {
          return new ItemVideoVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_vip is invalid. Received: " + tag);
      }
      // Index 110, item_vip_commodity. activity_vip_commodity at 50 and fragment_vip_commodity at
      // 72 are handled in other methods.
      case  LAYOUT_ITEMVIPCOMMODITY: {
        if ("layout/item_vip_commodity_0".equals(tag)) {
          return new ItemVipCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_commodity is invalid. Received: " + tag);
      }
      // Index 111, item_vip_type: (111 - 1) / 50 = 2.
      case  LAYOUT_ITEMVIPTYPE: {
        if ("layout/item_vip_type_0".equals(tag)) {
          return new ItemVipTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_type is invalid. Received: " + tag);
      }
      // Index 112, item_week_receive: (112 - 1) / 50 = 2.
      case  LAYOUT_ITEMWEEKRECEIVE: {
        if ("layout/item_week_receive_0".equals(tag)) {
          return new ItemWeekReceiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_week_receive is invalid. Received: " + tag);
      }
      // Index 113, item_wrong_question_answer_result_page. activity_wrong_question_answer_result
      // at 51 is separate.
      case  LAYOUT_ITEMWRONGQUESTIONANSWERRESULTPAGE: {
        if ("layout/item_wrong_question_answer_result_page_0".equals(tag)) {
          return new ItemWrongQuestionAnswerResultPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wrong_question_answer_result_page is invalid. Received: " + tag);
      }
      // Index 114, layout_book_announcement_banner: (114 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTBOOKANNOUNCEMENTBANNER: {
        if ("layout/layout_book_announcement_banner_0".equals(tag)) {
          return new LayoutBookAnnouncementBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_book_announcement_banner is invalid. Received: " + tag);
      }
      // Index 115, layout_cast_device_empty: (115 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTCASTDEVICEEMPTY: {
        if ("layout/layout_cast_device_empty_0".equals(tag)) {
          return new LayoutCastDeviceEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cast_device_empty is invalid. Received: " + tag);
      }
      // Index 116, layout_cast_device_list_content. Only the _0 tag passes.
      case  LAYOUT_LAYOUTCASTDEVICELISTCONTENT: {
        if ("layout/layout_cast_device_list_content_0".equals(tag)) {
          return new LayoutCastDeviceListContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cast_device_list_content is invalid. Received: " + tag);
      }
      // Index 117, layout_cast_device_loading: (117 - 1) / 50 = 2.
      case  LAYOUT_LAYOUTCASTDEVICELOADING: {
        if ("layout/layout_cast_device_loading_0".equals(tag)) {
          return new LayoutCastDeviceLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cast_device_loading is invalid. Received: " + tag);
      }
      // Index 118, layout_signup_plan_sale_bottom. getLayoutId maps its tag back to the same
      // resource.
      case  LAYOUT_LAYOUTSIGNUPPLANSALEBOTTOM: {
        if ("layout/layout_signup_plan_sale_bottom_0".equals(tag)) {
          return new LayoutSignupPlanSaleBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_signup_plan_sale_bottom is invalid. Received: " + tag);
      }
      // Index 119, pop_ai_center: (119 - 1) / 50 = 2.
      case  LAYOUT_POPAICENTER: {
        if ("layout/pop_ai_center_0".equals(tag)) {
          return new PopAiCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_ai_center is invalid. Received: " + tag);
      }
      // Index 120, pop_ai_condition_center: (120 - 1) / 50 = 2.
      case  LAYOUT_POPAICONDITIONCENTER: {
        if ("layout/pop_ai_condition_center_0".equals(tag)) {
          return new PopAiConditionCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_ai_condition_center is invalid. Received: " + tag);
      }
      // Index 121, pop_ai_sample. pop_scan_sample at 153 is handled in the next method.
      case  LAYOUT_POPAISAMPLE: {
        if ("layout/pop_ai_sample_0".equals(tag)) {
          return new PopAiSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_ai_sample is invalid. Received: " + tag);
      }
      // Index 122, pop_apply_after_sale. pop_apply_after_sale_type at 123 has a longer tag.
      case  LAYOUT_POPAPPLYAFTERSALE: {
        if ("layout/pop_apply_after_sale_0".equals(tag)) {
          return new PopApplyAfterSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_apply_after_sale is invalid. Received: " + tag);
      }
      // Index 123, pop_apply_after_sale_type: (123 - 1) / 50 = 2.
      case  LAYOUT_POPAPPLYAFTERSALETYPE: {
        if ("layout/pop_apply_after_sale_type_0".equals(tag)) {
          return new PopApplyAfterSaleTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_apply_after_sale_type is invalid. Received: " + tag);
      }
      // Index 124, pop_audio_play_speed. pop_audio_speed at 125 is a separate layout.
      case  LAYOUT_POPAUDIOPLAYSPEED: {
        if ("layout/pop_audio_play_speed_0".equals(tag)) {
          return new PopAudioPlaySpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_audio_play_speed is invalid. Received: " + tag);
      }
      // Index 125, pop_audio_speed: (125 - 1) / 50 = 2.
      case  LAYOUT_POPAUDIOSPEED: {
        if ("layout/pop_audio_speed_0".equals(tag)) {
          return new PopAudioSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_audio_speed is invalid. Received: " + tag);
      }
      // Index 126, pop_authentication. The failed and success variants at 127 and 128 need their
      // own, longer tags.
      case  LAYOUT_POPAUTHENTICATION: {
        if ("layout/pop_authentication_0".equals(tag)) {
          return new PopAuthenticationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_authentication is invalid. Received: " + tag);
      }
      // Index 127, pop_authentication_failed: (127 - 1) / 50 = 2.
      case  LAYOUT_POPAUTHENTICATIONFAILED: {
        if ("layout/pop_authentication_failed_0".equals(tag)) {
          return new PopAuthenticationFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_authentication_failed is invalid. Received: " + tag);
      }
      // Index 128, pop_authentication_success: (128 - 1) / 50 = 2.
      case  LAYOUT_POPAUTHENTICATIONSUCCESS: {
        if ("layout/pop_authentication_success_0".equals(tag)) {
          return new PopAuthenticationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_authentication_success is invalid. Received: " + tag);
      }
      // Index 129, pop_book_exchange_desc. A mismatch throws, with the received tag.
      case  LAYOUT_POPBOOKEXCHANGEDESC: {
        if ("layout/pop_book_exchange_desc_0".equals(tag)) {
          return new PopBookExchangeDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_book_exchange_desc is invalid. Received: " + tag);
      }
      // Index 130, pop_book_resource_list: (130 - 1) / 50 = 2.
      case  LAYOUT_POPBOOKRESOURCELIST: {
        if ("layout/pop_book_resource_list_0".equals(tag)) {
          return new PopBookResourceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_book_resource_list is invalid. Received: " + tag);
      }
      // Index 131, pop_book_volume. pop_grade_volume at 145 is separate.
      case  LAYOUT_POPBOOKVOLUME: {
        if ("layout/pop_book_volume_0".equals(tag)) {
          return new PopBookVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_book_volume is invalid. Received: " + tag);
      }
      // Index 132, pop_buy_book_bottom: (132 - 1) / 50 = 2.
      case  LAYOUT_POPBUYBOOKBOTTOM: {
        if ("layout/pop_buy_book_bottom_0".equals(tag)) {
          return new PopBuyBookBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_buy_book_bottom is invalid. Received: " + tag);
      }
      // Index 133, pop_buy_info_right: (133 - 1) / 50 = 2.
      case  LAYOUT_POPBUYINFORIGHT: {
        if ("layout/pop_buy_info_right_0".equals(tag)) {
          return new PopBuyInfoRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_buy_info_right is invalid. Received: " + tag);
      }
      // Index 134, pop_common. Every longer pop_common tag that follows fails this equals.
      case  LAYOUT_POPCOMMON: {
        if ("layout/pop_common_0".equals(tag)) {
          return new PopCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_common is invalid. Received: " + tag);
      }
      // Index 135, pop_common__task_progress. The double underscore must appear in the tag for a
      // match.
      case  LAYOUT_POPCOMMONTASKPROGRESS: {
        if ("layout/pop_common__task_progress_0".equals(tag)) {
          return new PopCommonTaskProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_common__task_progress is invalid. Received: " + tag);
      }
      // Index 136, pop_common_content: (136 - 1) / 50 = 2.
      case  LAYOUT_POPCOMMONCONTENT: {
        if ("layout/pop_common_content_0".equals(tag)) {
          return new PopCommonContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_common_content is invalid. Received: " + tag);
      }
      // Index 137, pop_common_delete: (137 - 1) / 50 = 2.
      case  LAYOUT_POPCOMMONDELETE: {
        if ("layout/pop_common_delete_0".equals(tag)) {
          return new PopCommonDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_common_delete is invalid. Received: " + tag);
      }
      // Index 138, pop_common_vertical. Only the exact _0 tag passes.
      case  LAYOUT_POPCOMMONVERTICAL: {
        if ("layout/pop_common_vertical_0".equals(tag)) {
          return new PopCommonVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_common_vertical is invalid. Received: " + tag);
      }
      // Index 139, pop_common_with_title: (139 - 1) / 50 = 2.
      case  LAYOUT_POPCOMMONWITHTITLE: {
        if ("layout/pop_common_with_title_0".equals(tag)) {
          return new PopCommonWithTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_common_with_title is invalid. Received: " + tag);
      }
      // Index 140, pop_debug_function: (140 - 1) / 50 = 2.
      case  LAYOUT_POPDEBUGFUNCTION: {
        if ("layout/pop_debug_function_0".equals(tag)) {
          return new PopDebugFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_debug_function is invalid. Received: " + tag);
      }
      // Index 141, pop_dynamic_share. pop_sign_dynamic_share at 161 is handled in the next method.
      case  LAYOUT_POPDYNAMICSHARE: {
        if ("layout/pop_dynamic_share_0".equals(tag)) {
          return new PopDynamicShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_dynamic_share is invalid. Received: " + tag);
      }
      // Index 142, pop_edification_setting_bottom: (142 - 1) / 50 = 2.
      case  LAYOUT_POPEDIFICATIONSETTINGBOTTOM: {
        if ("layout/pop_edification_setting_bottom_0".equals(tag)) {
          return new PopEdificationSettingBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_edification_setting_bottom is invalid. Received: " + tag);
      }
      // Index 143, pop_exchange_confirm. popup_coin_exchange_confirm at 173 has a different tag.
      case  LAYOUT_POPEXCHANGECONFIRM: {
        if ("layout/pop_exchange_confirm_0".equals(tag)) {
          return new PopExchangeConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_exchange_confirm is invalid. Received: " + tag);
      }
      // Index 144, pop_exchange_failed: (144 - 1) / 50 = 2.
      case  LAYOUT_POPEXCHANGEFAILED: {
        if ("layout/pop_exchange_failed_0".equals(tag)) {
          return new PopExchangeFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_exchange_failed is invalid. Received: " + tag);
      }
      // Index 145, pop_grade_volume: (145 - 1) / 50 = 2.
      case  LAYOUT_POPGRADEVOLUME: {
        if ("layout/pop_grade_volume_0".equals(tag)) {
          return new PopGradeVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_grade_volume is invalid. Received: " + tag);
      }
      // Index 146, pop_pay. pop_pay_success at 147 has a longer tag.
      case  LAYOUT_POPPAY: {
        if ("layout/pop_pay_0".equals(tag)) {
          return new PopPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_pay is invalid. Received: " + tag);
      }
      // Index 147, pop_pay_success: (147 - 1) / 50 = 2.
      case  LAYOUT_POPPAYSUCCESS: {
        if ("layout/pop_pay_success_0".equals(tag)) {
          return new PopPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_pay_success is invalid. Received: " + tag);
      }
      // Index 148, pop_play_stop_time_picker. A wrong tag throws, naming this layout.
      case  LAYOUT_POPPLAYSTOPTIMEPICKER: {
        if ("layout/pop_play_stop_time_picker_0".equals(tag)) {
          return new PopPlayStopTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_play_stop_time_picker is invalid. Received: " + tag);
      }
      // Index 149, pop_publish_replay: (149 - 1) / 50 = 2.
      case  LAYOUT_POPPUBLISHREPLAY: {
        if ("layout/pop_publish_replay_0".equals(tag)) {
          return new PopPublishReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_publish_replay is invalid. Received: " + tag);
      }
      // Index 150, pop_recharge_coin, closes this range: (150 - 1) / 50 = 2, while 151 gives 3.
      case  LAYOUT_POPRECHARGECOIN: {
        if ("layout/pop_recharge_coin_0".equals(tag)) {
          return new PopRechargeCoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_recharge_coin is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends this method only indexes 101 to 150, and each has a case above. A layout
    // added in this range without a case would get null here.
    return null;
  }

  /**
   * Handles local indexes 151 to 196 (bucket 3). This last range holds 46 layouts, not 50.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every index from 151 to 196 lands in this switch. Leaving out a case for any of them would
    // make getDataBinder return null for that layout.
    switch(localizedLayoutId) {
      // Index 151, pop_record_audio: (151 - 1) / 50 = 3.
      case  LAYOUT_POPRECORDAUDIO: {
        // As in the other methods, calling equals on the literal means the tag needs no cast
        // before the comparison.
        if ("layout/pop_record_audio_0".equals(tag)) {
          return new PopRecordAudioBindingImpl(component, view);
        }
        // A mismatch here reports pop_record_audio and the received tag, which shows when a root
        // was inflated from a different layout.
        throw new IllegalArgumentException("The tag for pop_record_audio is invalid. Received: " + tag);
      }
      // Index 152, pop_save_picture: (152 - 1) / 50 = 3.
      case  LAYOUT_POPSAVEPICTURE: {
        if ("layout/pop_save_picture_0".equals(tag)) {
          return new PopSavePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_save_picture is invalid. Received: " + tag);
      }
      // Index 153, pop_scan_sample. Only the _0 tag passes.
      case  LAYOUT_POPSCANSAMPLE: {
        if ("layout/pop_scan_sample_0".equals(tag)) {
          return new PopScanSampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_scan_sample is invalid. Received: " + tag);
      }
      // Index 154, pop_select_avatar. item_avatar at 80 is a separate case.
      case  LAYOUT_POPSELECTAVATAR: {
        if ("layout/pop_select_avatar_0".equals(tag)) {
          return new PopSelectAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_avatar is invalid. Received: " + tag);
      }
      // Index 155, pop_select_gender: (155 - 1) / 50 = 3.
      case  LAYOUT_POPSELECTGENDER: {
        if ("layout/pop_select_gender_0".equals(tag)) {
          return new PopSelectGenderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_gender is invalid. Received: " + tag);
      }
      // Index 156, pop_select_grade_common: (156 - 1) / 50 = 3.
      case  LAYOUT_POPSELECTGRADECOMMON: {
        if ("layout/pop_select_grade_common_0".equals(tag)) {
          return new PopSelectGradeCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_grade_common is invalid. Received: " + tag);
      }
      // Index 157, pop_select_relation. A mismatch throws, with the received tag.
      case  LAYOUT_POPSELECTRELATION: {
        if ("layout/pop_select_relation_0".equals(tag)) {
          return new PopSelectRelationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_relation is invalid. Received: " + tag);
      }
      // Index 158, pop_select_text_book: (158 - 1) / 50 = 3.
      case  LAYOUT_POPSELECTTEXTBOOK: {
        if ("layout/pop_select_text_book_0".equals(tag)) {
          return new PopSelectTextBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_select_text_book is invalid. Received: " + tag);
      }
      // Index 159, pop_share. pop_share_common at 160 has a longer tag.
      case  LAYOUT_POPSHARE: {
        if ("layout/pop_share_0".equals(tag)) {
          return new PopShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_share is invalid. Received: " + tag);
      }
      // Index 160, pop_share_common: (160 - 1) / 50 = 3.
      case  LAYOUT_POPSHARECOMMON: {
        if ("layout/pop_share_common_0".equals(tag)) {
          return new PopShareCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_share_common is invalid. Received: " + tag);
      }
      // Index 161, pop_sign_dynamic_share: (161 - 1) / 50 = 3.
      case  LAYOUT_POPSIGNDYNAMICSHARE: {
        if ("layout/pop_sign_dynamic_share_0".equals(tag)) {
          return new PopSignDynamicShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sign_dynamic_share is invalid. Received: " + tag);
      }
      // Index 162, pop_unlock_achievement. getLayoutId maps its tag back to the same resource.
      case  LAYOUT_POPUNLOCKACHIEVEMENT: {
        if ("layout/pop_unlock_achievement_0".equals(tag)) {
          return new PopUnlockAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_unlock_achievement is invalid. Received: " + tag);
      }
      // Index 163, pop_video_classification: (163 - 1) / 50 = 3.
      case  LAYOUT_POPVIDEOCLASSIFICATION: {
        if ("layout/pop_video_classification_0".equals(tag)) {
          return new PopVideoClassificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_classification is invalid. Received: " + tag);
      }
      // Index 164, pop_video_hot: (164 - 1) / 50 = 3.
      case  LAYOUT_POPVIDEOHOT: {
        if ("layout/pop_video_hot_0".equals(tag)) {
          return new PopVideoHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_hot is invalid. Received: " + tag);
      }
      // Index 165, pop_video_open. Only the exact tag passes.
      case  LAYOUT_POPVIDEOOPEN: {
        if ("layout/pop_video_open_0".equals(tag)) {
          return new PopVideoOpenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_open is invalid. Received: " + tag);
      }
      // Index 166, pop_video_sort: (166 - 1) / 50 = 3.
      case  LAYOUT_POPVIDEOSORT: {
        if ("layout/pop_video_sort_0".equals(tag)) {
          return new PopVideoSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_sort is invalid. Received: " + tag);
      }
      // Index 167, pop_video_speed. pop_video_speed_rate at 168 needs its own, longer tag.
      case  LAYOUT_POPVIDEOSPEED: {
        if ("layout/pop_video_speed_0".equals(tag)) {
          return new PopVideoSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_speed is invalid. Received: " + tag);
      }
      // Index 168, pop_video_speed_rate: (168 - 1) / 50 = 3.
      case  LAYOUT_POPVIDEOSPEEDRATE: {
        if ("layout/pop_video_speed_rate_0".equals(tag)) {
          return new PopVideoSpeedRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_video_speed_rate is invalid. Received: " + tag);
      }
      // Index 169, popup_book_announcement. layout_book_announcement_banner at 114 is separate.
      case  LAYOUT_POPUPBOOKANNOUNCEMENT: {
        if ("layout/popup_book_announcement_0".equals(tag)) {
          return new PopupBookAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_book_announcement is invalid. Received: " + tag);
      }
      // Index 170, popup_cast_device_list: (170 - 1) / 50 = 3.
      case  LAYOUT_POPUPCASTDEVICELIST: {
        if ("layout/popup_cast_device_list_0".equals(tag)) {
          return new PopupCastDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cast_device_list is invalid. Received: " + tag);
      }
      // Index 171, popup_cast_device_list_old. It is a separate layout from 170, with its own tag
      // and class.
      case  LAYOUT_POPUPCASTDEVICELISTOLD: {
        if ("layout/popup_cast_device_list_old_0".equals(tag)) {
          return new PopupCastDeviceListOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_cast_device_list_old is invalid. Received: " + tag);
      }
      // Index 172, popup_change_audio_from: (172 - 1) / 50 = 3.
      case  LAYOUT_POPUPCHANGEAUDIOFROM: {
        if ("layout/popup_change_audio_from_0".equals(tag)) {
          return new PopupChangeAudioFromBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_change_audio_from is invalid. Received: " + tag);
      }
      // Index 173, popup_coin_exchange_confirm: (173 - 1) / 50 = 3.
      case  LAYOUT_POPUPCOINEXCHANGECONFIRM: {
        if ("layout/popup_coin_exchange_confirm_0".equals(tag)) {
          return new PopupCoinExchangeConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_coin_exchange_confirm is invalid. Received: " + tag);
      }
      // Index 174, popup_error. A wrong tag throws, naming this layout.
      case  LAYOUT_POPUPERROR: {
        if ("layout/popup_error_0".equals(tag)) {
          return new PopupErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_error is invalid. Received: " + tag);
      }
      // Index 175, popup_grade_selector: (175 - 1) / 50 = 3.
      case  LAYOUT_POPUPGRADESELECTOR: {
        if ("layout/popup_grade_selector_0".equals(tag)) {
          return new PopupGradeSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_grade_selector is invalid. Received: " + tag);
      }
      // Index 176, popup_image_viewer: (176 - 1) / 50 = 3.
      case  LAYOUT_POPUPIMAGEVIEWER: {
        if ("layout/popup_image_viewer_0".equals(tag)) {
          return new PopupImageViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_image_viewer is invalid. Received: " + tag);
      }
      // Index 177, popup_loading. popup_order_loading at 179 has a different tag.
      case  LAYOUT_POPUPLOADING: {
        if ("layout/popup_loading_0".equals(tag)) {
          return new PopupLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_loading is invalid. Received: " + tag);
      }
      // Index 178, popup_login_devices_over_limit: (178 - 1) / 50 = 3.
      case  LAYOUT_POPUPLOGINDEVICESOVERLIMIT: {
        if ("layout/popup_login_devices_over_limit_0".equals(tag)) {
          return new PopupLoginDevicesOverLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_login_devices_over_limit is invalid. Received: " + tag);
      }
      // Index 179, popup_order_loading: (179 - 1) / 50 = 3.
      case  LAYOUT_POPUPORDERLOADING: {
        if ("layout/popup_order_loading_0".equals(tag)) {
          return new PopupOrderLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_order_loading is invalid. Received: " + tag);
      }
      // Index 180, popup_show_description. Only the _0 tag passes.
      case  LAYOUT_POPUPSHOWDESCRIPTION: {
        if ("layout/popup_show_description_0".equals(tag)) {
          return new PopupShowDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_show_description is invalid. Received: " + tag);
      }
      // Index 181, popup_try_learning_result: (181 - 1) / 50 = 3.
      case  LAYOUT_POPUPTRYLEARNINGRESULT: {
        if ("layout/popup_try_learning_result_0".equals(tag)) {
          return new PopupTryLearningResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_try_learning_result is invalid. Received: " + tag);
      }
      // Index 182, popup_uograde_next_grade. The tag, the class and the resource all use this
      // spelling, and they must keep matching one another.
      case  LAYOUT_POPUPUOGRADENEXTGRADE: {
        if ("layout/popup_uograde_next_grade_0".equals(tag)) {
          return new PopupUogradeNextGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_uograde_next_grade is invalid. Received: " + tag);
      }
      // Index 183, popup_vip_annual_card_anim: (183 - 1) / 50 = 3.
      case  LAYOUT_POPUPVIPANNUALCARDANIM: {
        if ("layout/popup_vip_annual_card_anim_0".equals(tag)) {
          return new PopupVipAnnualCardAnimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_vip_annual_card_anim is invalid. Received: " + tag);
      }
      // Index 184, read_along_countdown_pop. recite_countdown_pop at 186 is separate.
      case  LAYOUT_READALONGCOUNTDOWNPOP: {
        if ("layout/read_along_countdown_pop_0".equals(tag)) {
          return new ReadAlongCountdownPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for read_along_countdown_pop is invalid. Received: " + tag);
      }
      // Index 185, received_task_success_pop: (185 - 1) / 50 = 3.
      case  LAYOUT_RECEIVEDTASKSUCCESSPOP: {
        if ("layout/received_task_success_pop_0".equals(tag)) {
          return new ReceivedTaskSuccessPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for received_task_success_pop is invalid. Received: " + tag);
      }
      // Index 186, recite_countdown_pop: (186 - 1) / 50 = 3.
      case  LAYOUT_RECITECOUNTDOWNPOP: {
        if ("layout/recite_countdown_pop_0".equals(tag)) {
          return new ReciteCountdownPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recite_countdown_pop is invalid. Received: " + tag);
      }
      // Index 187 opens the view_book_detail_new run, 187 to 194, all of which fall in this
      // method.
      case  LAYOUT_VIEWBOOKDETAILNEWAUDIOVIDEOPAGE: {
        if ("layout/view_book_detail_new_audio_video_page_0".equals(tag)) {
          return new ViewBookDetailNewAudioVideoPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_detail_new_audio_video_page is invalid. Received: " + tag);
      }
      // Index 188, view_book_detail_new_audio_video_sticky_bar. The page layout at 187 has a
      // shorter tag.
      case  LAYOUT_VIEWBOOKDETAILNEWAUDIOVIDEOSTICKYBAR: {
        if ("layout/view_book_detail_new_audio_video_sticky_bar_0".equals(tag)) {
          return new ViewBookDetailNewAudioVideoStickyBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_detail_new_audio_video_sticky_bar is invalid. Received: " + tag);
      }
      // Index 189, view_book_detail_new_book_selector: (189 - 1) / 50 = 3.
      case  LAYOUT_VIEWBOOKDETAILNEWBOOKSELECTOR: {
        if ("layout/view_book_detail_new_book_selector_0".equals(tag)) {
          return new ViewBookDetailNewBookSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_detail_new_book_selector is invalid. Received: " + tag);
      }
      // Index 190, view_book_detail_new_classify_tab. A mismatch throws, with the received tag.
      case  LAYOUT_VIEWBOOKDETAILNEWCLASSIFYTAB: {
        if ("layout/view_book_detail_new_classify_tab_0".equals(tag)) {
          return new ViewBookDetailNewClassifyTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_detail_new_classify_tab is invalid. Received: " + tag);
      }
      // Index 191, view_book_detail_new_header: (191 - 1) / 50 = 3.
      case  LAYOUT_VIEWBOOKDETAILNEWHEADER: {
        if ("layout/view_book_detail_new_header_0".equals(tag)) {
          return new ViewBookDetailNewHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_detail_new_header is invalid. Received: " + tag);
      }
      // Index 192, view_book_detail_new_permission_bar: (192 - 1) / 50 = 3.
      case  LAYOUT_VIEWBOOKDETAILNEWPERMISSIONBAR: {
        if ("layout/view_book_detail_new_permission_bar_0".equals(tag)) {
          return new ViewBookDetailNewPermissionBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_detail_new_permission_bar is invalid. Received: " + tag);
      }
      // Index 193, view_book_detail_new_point_page. Only the exact tag passes.
      case  LAYOUT_VIEWBOOKDETAILNEWPOINTPAGE: {
        if ("layout/view_book_detail_new_point_page_0".equals(tag)) {
          return new ViewBookDetailNewPointPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_detail_new_point_page is invalid. Received: " + tag);
      }
      // Index 194, view_book_detail_new_resource_page, is the last of the view_book_detail_new
      // run.
      case  LAYOUT_VIEWBOOKDETAILNEWRESOURCEPAGE: {
        if ("layout/view_book_detail_new_resource_page_0".equals(tag)) {
          return new ViewBookDetailNewResourcePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_detail_new_resource_page is invalid. Received: " + tag);
      }
      // Index 195 gives (195 - 1) / 50 = 3, as does 196 below.
      case  LAYOUT_WIDGETTOOLBARLAYOUT: {
        // Only the toolbar spelling is accepted here. A root tagged for widget_toobar_layout fails
        // this check and throws, even though that tag is valid for index 196.
        if ("layout/widget_toolbar_layout_0".equals(tag)) {
          return new WidgetToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_toolbar_layout is invalid. Received: " + tag);
      }
      // Index 196, widget_toobar_layout, is the highest index and the last case, and it has its
      // own binding class.
      case  LAYOUT_WIDGETTOOBARLAYOUT: {
        if ("layout/widget_toobar_layout_0".equals(tag)) {
          return new WidgetToobarLayoutBindingImpl(component, view);
        }
        // Because the resource ID chooses the case, a root carrying the toolbar spelling lands in
        // this throw whenever the ID passed in is widget_toobar_layout's.
        throw new IllegalArgumentException("The tag for widget_toobar_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes this method only indexes 151 to 196, each with a case above. This line
    // is reached only by an index that lacks one.
    return null;
  }

  /**
   * Entry point for a single root view. It does the table lookup, the tag check and the range
   * dispatch in that order, and reads the tag only once the resource ID is known to belong to this
   * module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID that is not in the table yields 0, which fails the next test.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local indexes start at 1, so this test separates this module's layouts (1 to 196) from any
    // other ID. Any other ID skips to the null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down as an Object. Each case decides whether it matches.
      final Object tag = view.getTag();
      // A known layout with an untagged root stops here with a RuntimeException instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division routes each index to its range: 1 and 50 give 0, 51 and 100 give 1, 101
      // and 150 give 2, 151 and 196 give 3. Subtracting 1 first keeps 50 in range 0; without it,
      // 50 / 50 would be 1.
      switch((localizedLayoutId-1)/50) {
        // For example, index 30 (activity_settings) arrives here as (30 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // For example, index 74 (home_item_view) arrives here as (74 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // For example, index 146 (pop_pay) arrives here as (146 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // For example, index 177 (popup_loading) arrives here as (177 - 1) / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource ID is not in the table. A quotient outside 0 to 3 cannot occur
    // while the highest index is 196.
    return null;
  }

  /**
   * Form of the lookup for an array of root views. It uses the same table and the same
   * untagged-root check as the single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, so views[0] below is always
    // present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-ID lookup as the single-view form, with 0 again meaning the ID is not in this
    // module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws the same error as the single-view form when the first root is untagged.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, so the array form returns null whether or not the
    // first view carries a tag.
    return null;
  }

  /**
   * Reverse of the tag check in the dispatch methods: given a tag string, it returns the layout
   * resource ID whose case accepts that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching InnerLayoutIdLookup, so a null call does not initialise
    // that holder class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initialiser, which
    // fills all 196 entries. Later calls read the map that was built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags, including a valid name with another suffix such as "layout/pop_pay_1", get
    // null from the map and come back as 0. A hit is unboxed to the resource ID.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable ID to its name, using a table that holds only ID 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ID 0 gives "_all" and every other ID
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call, holding the other mappers this module's bindings rely on.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base-adapters mapper is added first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package is added second. The list keeps the order of
    // the two adds.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the ID-to-name table for convertBrIdToString. As a nested class, its static block runs
   * on the first use of sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 fits its single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // ID 0 is the only key, and its name is "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * A holder class, so this 196-entry map is only built when getLayoutId first runs. Each key must
   * equal the tag string the matching switch case accepts, or the two lookups disagree for that
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity is 196, the number of entries. HashMap's default 0.75 load factor still
     * allows growth up to 256 buckets.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(196);

    static {
      // Each put pairs a tag string with a resource ID. This key is the same text that the index 1
      // case accepts, so getLayoutId and getDataBinder agree on activity_ancient_poem_auto_read.
      sKeys.put("layout/activity_ancient_poem_auto_read_0", R.layout.activity_ancient_poem_auto_read);
      // HashMap.put on a key that is already present replaces its value, so every key must be
      // distinct or an earlier layout loses its reverse mapping.
      sKeys.put("layout/activity_ancient_poem_collection_0", R.layout.activity_ancient_poem_collection);
      sKeys.put("layout/activity_ancient_poem_detail_0", R.layout.activity_ancient_poem_detail);
      sKeys.put("layout/activity_ancient_poem_recite_list_0", R.layout.activity_ancient_poem_recite_list);
      sKeys.put("layout/activity_ancient_poem_recite_result_0", R.layout.activity_ancient_poem_recite_result);
      sKeys.put("layout/activity_ancient_poem_recited_record_0", R.layout.activity_ancient_poem_recited_record);
      sKeys.put("layout/activity_ancient_poem_reciting_0", R.layout.activity_ancient_poem_reciting);
      sKeys.put("layout/activity_audio_album_detail_0", R.layout.activity_audio_album_detail);
      sKeys.put("layout/activity_audio_batch_manager_0", R.layout.activity_audio_batch_manager);
      sKeys.put("layout/activity_audio_play_detail_0", R.layout.activity_audio_play_detail);
      sKeys.put("layout/activity_audio_player_0", R.layout.activity_audio_player);
      sKeys.put("layout/activity_book_detail_new_0", R.layout.activity_book_detail_new);
      sKeys.put("layout/activity_cast_screen_control_0", R.layout.activity_cast_screen_control);
      sKeys.put("layout/activity_common_video_detail_0", R.layout.activity_common_video_detail);
      sKeys.put("layout/activity_dynamic_detail_0", R.layout.activity_dynamic_detail);
      sKeys.put("layout/activity_error_page_0", R.layout.activity_error_page);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_log_off_account_0", R.layout.activity_log_off_account);
      sKeys.put("layout/activity_login_devices_manager_0", R.layout.activity_login_devices_manager);
      sKeys.put("layout/activity_more_foot_print_0", R.layout.activity_more_foot_print);
      sKeys.put("layout/activity_my_knowledge_0", R.layout.activity_my_knowledge);
      sKeys.put("layout/activity_my_read_along_grades_0", R.layout.activity_my_read_along_grades);
      sKeys.put("layout/activity_privacy_setting_0", R.layout.activity_privacy_setting);
      sKeys.put("layout/activity_publish_dynamic_0", R.layout.activity_publish_dynamic);
      sKeys.put("layout/activity_read_along_task_0", R.layout.activity_read_along_task);
      sKeys.put("layout/activity_recommendation_plan_0", R.layout.activity_recommendation_plan);
      sKeys.put("layout/activity_report_complain_0", R.layout.activity_report_complain);
      sKeys.put("layout/activity_setting_app_launch_0", R.layout.activity_setting_app_launch);
      sKeys.put("layout/activity_setting_devices_manager_0", R.layout.activity_setting_devices_manager);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_share_empty_0", R.layout.activity_share_empty);
      sKeys.put("layout/activity_sign_up_plan_detail_0", R.layout.activity_sign_up_plan_detail);
      sKeys.put("layout/activity_signup_calendar_0", R.layout.activity_signup_calendar);
      sKeys.put("layout/activity_signup_task_0", R.layout.activity_signup_task);
      sKeys.put("layout/activity_signup_task_detail_0", R.layout.activity_signup_task_detail);
      sKeys.put("layout/activity_student_profile_0", R.layout.activity_student_profile);
      sKeys.put("layout/activity_study_group_join_0", R.layout.activity_study_group_join);
      sKeys.put("layout/activity_synchronous_video_detail_0", R.layout.activity_synchronous_video_detail);
      sKeys.put("layout/activity_verify_phone_0", R.layout.activity_verify_phone);
      sKeys.put("layout/activity_verify_sms_code_0", R.layout.activity_verify_sms_code);
      // A hash lookup matches whole strings, so "layout/activity_video_0" never returns the
      // resource of activity_video_center or its variants.
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_center_0", R.layout.activity_video_center);
      sKeys.put("layout/activity_video_center_album_0", R.layout.activity_video_center_album);
      sKeys.put("layout/activity_video_center_vip_0", R.layout.activity_video_center_vip);
      sKeys.put("layout/activity_video_detail_0", R.layout.activity_video_detail);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_video_search_0", R.layout.activity_video_search);
      sKeys.put("layout/activity_video_search_result_0", R.layout.activity_video_search_result);
      sKeys.put("layout/activity_video_week_recommend_0", R.layout.activity_video_week_recommend);
      // This is the last tag whose resource has an index below 51. The order of puts has no effect
      // on a HashMap.
      sKeys.put("layout/activity_vip_commodity_0", R.layout.activity_vip_commodity);
      // getLayoutId never uses the local indexes; it returns the resource ID straight from this
      // map.
      sKeys.put("layout/activity_wrong_question_answer_result_0", R.layout.activity_wrong_question_answer_result);
      sKeys.put("layout/ancient_poem_word_item_0", R.layout.ancient_poem_word_item);
      sKeys.put("layout/back_tuition_fees_pop_0", R.layout.back_tuition_fees_pop);
      sKeys.put("layout/book_detail_new_point_drawer_popup_0", R.layout.book_detail_new_point_drawer_popup);
      sKeys.put("layout/course_popup_layout_0", R.layout.course_popup_layout);
      sKeys.put("layout/dialog_book_detail_new_point_drawer_0", R.layout.dialog_book_detail_new_point_drawer);
      sKeys.put("layout/fragment_ancient_poem_recite_list_tab_0", R.layout.fragment_ancient_poem_recite_list_tab);
      sKeys.put("layout/fragment_audio_list_0", R.layout.fragment_audio_list);
      sKeys.put("layout/fragment_audio_subtitles_0", R.layout.fragment_audio_subtitles);
      sKeys.put("layout/fragment_audio_vinyl_record_0", R.layout.fragment_audio_vinyl_record);
      sKeys.put("layout/fragment_book_detail_new_0", R.layout.fragment_book_detail_new);
      sKeys.put("layout/fragment_dynamic_0", R.layout.fragment_dynamic);
      sKeys.put("layout/fragment_foot_print_0", R.layout.fragment_foot_print);
      sKeys.put("layout/fragment_my_knowledge_v2_0", R.layout.fragment_my_knowledge_v2);
      sKeys.put("layout/fragment_my_plan_0", R.layout.fragment_my_plan);
      sKeys.put("layout/fragment_recommendation_plan_0", R.layout.fragment_recommendation_plan);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_signup_task_0", R.layout.fragment_signup_task);
      sKeys.put("layout/fragment_study_center_0", R.layout.fragment_study_center);
      sKeys.put("layout/fragment_study_video_0", R.layout.fragment_study_video);
      sKeys.put("layout/fragment_synchoronous_curse_list_0", R.layout.fragment_synchoronous_curse_list);
      sKeys.put("layout/fragment_vip_commodity_0", R.layout.fragment_vip_commodity);
      sKeys.put("layout/fragment_vip_commodity_sub_0", R.layout.fragment_vip_commodity_sub);
      sKeys.put("layout/home_item_view_0", R.layout.home_item_view);
      sKeys.put("layout/item_after_sale_record_0", R.layout.item_after_sale_record);
      sKeys.put("layout/item_ancient_poem_collection_list_0", R.layout.item_ancient_poem_collection_list);
      sKeys.put("layout/item_ancient_poem_grade_list_0", R.layout.item_ancient_poem_grade_list);
      sKeys.put("layout/item_ancient_poem_list_0", R.layout.item_ancient_poem_list);
      sKeys.put("layout/item_ancient_poem_recite_tab_0", R.layout.item_ancient_poem_recite_tab);
      sKeys.put("layout/item_avatar_0", R.layout.item_avatar);
      sKeys.put("layout/item_book_detail_new_album_empty_0", R.layout.item_book_detail_new_album_empty);
      sKeys.put("layout/item_book_detail_new_album_play_all_0", R.layout.item_book_detail_new_album_play_all);
      sKeys.put("layout/item_book_detail_new_audio_album_header_0", R.layout.item_book_detail_new_audio_album_header);
      sKeys.put("layout/item_book_detail_new_audio_media_0", R.layout.item_book_detail_new_audio_media);
      sKeys.put("layout/item_book_detail_new_point_chapter_0", R.layout.item_book_detail_new_point_chapter);
      sKeys.put("layout/item_book_detail_new_point_directory_0", R.layout.item_book_detail_new_point_directory);
      sKeys.put("layout/item_book_detail_new_point_sidebar_0", R.layout.item_book_detail_new_point_sidebar);
      sKeys.put("layout/item_book_detail_new_resource_content_0", R.layout.item_book_detail_new_resource_content);
      sKeys.put("layout/item_book_detail_new_resource_header_0", R.layout.item_book_detail_new_resource_header);
      sKeys.put("layout/item_book_detail_new_resource_left_0", R.layout.item_book_detail_new_resource_left);
      sKeys.put("layout/item_book_detail_new_tab_0", R.layout.item_book_detail_new_tab);
      sKeys.put("layout/item_book_detail_new_text_0", R.layout.item_book_detail_new_text);
      sKeys.put("layout/item_book_detail_new_video_album_header_0", R.layout.item_book_detail_new_video_album_header);
      sKeys.put("layout/item_book_detail_new_video_media_0", R.layout.item_book_detail_new_video_media);
      sKeys.put("layout/item_card_share_0", R.layout.item_card_share);
      sKeys.put("layout/item_common_grade_0", R.layout.item_common_grade);
      sKeys.put("layout/item_device_manager_0", R.layout.item_device_manager);
      sKeys.put("layout/item_empty_data_0", R.layout.item_empty_data);
      sKeys.put("layout/item_grade_group_list_0", R.layout.item_grade_group_list);
      // This is the last tag whose layout has an index of 100 or less, in the second range.
      sKeys.put("layout/item_home_ad_list_0", R.layout.item_home_ad_list);
      // Tags from here on belong to layouts in the third range, from 101.
      sKeys.put("layout/item_member_vip_level_0", R.layout.item_member_vip_level);
      sKeys.put("layout/item_setting_app_launch_0", R.layout.item_setting_app_launch);
      sKeys.put("layout/item_student_relation_0", R.layout.item_student_relation);
      sKeys.put("layout/item_subtitles_word_0", R.layout.item_subtitles_word);
      sKeys.put("layout/item_upgrade_next_grade_0", R.layout.item_upgrade_next_grade);
      sKeys.put("layout/item_video_center_rating_0", R.layout.item_video_center_rating);
      sKeys.put("layout/item_video_special_feature_0", R.layout.item_video_special_feature);
      sKeys.put("layout/item_video_study_center_0", R.layout.item_video_study_center);
      sKeys.put("layout/item_video_vip_0", R.layout.item_video_vip);
      sKeys.put("layout/item_vip_commodity_0", R.layout.item_vip_commodity);
      sKeys.put("layout/item_vip_type_0", R.layout.item_vip_type);
      sKeys.put("layout/item_week_receive_0", R.layout.item_week_receive);
      sKeys.put("layout/item_wrong_question_answer_result_page_0", R.layout.item_wrong_question_answer_result_page);
      sKeys.put("layout/layout_book_announcement_banner_0", R.layout.layout_book_announcement_banner);
      sKeys.put("layout/layout_cast_device_empty_0", R.layout.layout_cast_device_empty);
      sKeys.put("layout/layout_cast_device_list_content_0", R.layout.layout_cast_device_list_content);
      sKeys.put("layout/layout_cast_device_loading_0", R.layout.layout_cast_device_loading);
      sKeys.put("layout/layout_signup_plan_sale_bottom_0", R.layout.layout_signup_plan_sale_bottom);
      sKeys.put("layout/pop_ai_center_0", R.layout.pop_ai_center);
      sKeys.put("layout/pop_ai_condition_center_0", R.layout.pop_ai_condition_center);
      sKeys.put("layout/pop_ai_sample_0", R.layout.pop_ai_sample);
      sKeys.put("layout/pop_apply_after_sale_0", R.layout.pop_apply_after_sale);
      sKeys.put("layout/pop_apply_after_sale_type_0", R.layout.pop_apply_after_sale_type);
      sKeys.put("layout/pop_audio_play_speed_0", R.layout.pop_audio_play_speed);
      sKeys.put("layout/pop_audio_speed_0", R.layout.pop_audio_speed);
      sKeys.put("layout/pop_authentication_0", R.layout.pop_authentication);
      sKeys.put("layout/pop_authentication_failed_0", R.layout.pop_authentication_failed);
      sKeys.put("layout/pop_authentication_success_0", R.layout.pop_authentication_success);
      sKeys.put("layout/pop_book_exchange_desc_0", R.layout.pop_book_exchange_desc);
      sKeys.put("layout/pop_book_resource_list_0", R.layout.pop_book_resource_list);
      sKeys.put("layout/pop_book_volume_0", R.layout.pop_book_volume);
      sKeys.put("layout/pop_buy_book_bottom_0", R.layout.pop_buy_book_bottom);
      sKeys.put("layout/pop_buy_info_right_0", R.layout.pop_buy_info_right);
      // pop_common is a key in its own right, and lookups of the longer pop_common tags below
      // never return it.
      sKeys.put("layout/pop_common_0", R.layout.pop_common);
      // The double underscore is part of the key, so the same name written with a single
      // underscore returns 0.
      sKeys.put("layout/pop_common__task_progress_0", R.layout.pop_common__task_progress);
      sKeys.put("layout/pop_common_content_0", R.layout.pop_common_content);
      sKeys.put("layout/pop_common_delete_0", R.layout.pop_common_delete);
      sKeys.put("layout/pop_common_vertical_0", R.layout.pop_common_vertical);
      sKeys.put("layout/pop_common_with_title_0", R.layout.pop_common_with_title);
      sKeys.put("layout/pop_debug_function_0", R.layout.pop_debug_function);
      sKeys.put("layout/pop_dynamic_share_0", R.layout.pop_dynamic_share);
      sKeys.put("layout/pop_edification_setting_bottom_0", R.layout.pop_edification_setting_bottom);
      sKeys.put("layout/pop_exchange_confirm_0", R.layout.pop_exchange_confirm);
      sKeys.put("layout/pop_exchange_failed_0", R.layout.pop_exchange_failed);
      sKeys.put("layout/pop_grade_volume_0", R.layout.pop_grade_volume);
      sKeys.put("layout/pop_pay_0", R.layout.pop_pay);
      sKeys.put("layout/pop_pay_success_0", R.layout.pop_pay_success);
      sKeys.put("layout/pop_play_stop_time_picker_0", R.layout.pop_play_stop_time_picker);
      sKeys.put("layout/pop_publish_replay_0", R.layout.pop_publish_replay);
      // This is the last tag whose layout has an index of 150 or less.
      sKeys.put("layout/pop_recharge_coin_0", R.layout.pop_recharge_coin);
      // Tags from here on belong to layouts indexed 151 to 196, in the last range.
      sKeys.put("layout/pop_record_audio_0", R.layout.pop_record_audio);
      sKeys.put("layout/pop_save_picture_0", R.layout.pop_save_picture);
      sKeys.put("layout/pop_scan_sample_0", R.layout.pop_scan_sample);
      sKeys.put("layout/pop_select_avatar_0", R.layout.pop_select_avatar);
      sKeys.put("layout/pop_select_gender_0", R.layout.pop_select_gender);
      sKeys.put("layout/pop_select_grade_common_0", R.layout.pop_select_grade_common);
      sKeys.put("layout/pop_select_relation_0", R.layout.pop_select_relation);
      sKeys.put("layout/pop_select_text_book_0", R.layout.pop_select_text_book);
      sKeys.put("layout/pop_share_0", R.layout.pop_share);
      sKeys.put("layout/pop_share_common_0", R.layout.pop_share_common);
      sKeys.put("layout/pop_sign_dynamic_share_0", R.layout.pop_sign_dynamic_share);
      sKeys.put("layout/pop_unlock_achievement_0", R.layout.pop_unlock_achievement);
      sKeys.put("layout/pop_video_classification_0", R.layout.pop_video_classification);
      sKeys.put("layout/pop_video_hot_0", R.layout.pop_video_hot);
      sKeys.put("layout/pop_video_open_0", R.layout.pop_video_open);
      sKeys.put("layout/pop_video_sort_0", R.layout.pop_video_sort);
      sKeys.put("layout/pop_video_speed_0", R.layout.pop_video_speed);
      sKeys.put("layout/pop_video_speed_rate_0", R.layout.pop_video_speed_rate);
      sKeys.put("layout/popup_book_announcement_0", R.layout.popup_book_announcement);
      sKeys.put("layout/popup_cast_device_list_0", R.layout.popup_cast_device_list);
      sKeys.put("layout/popup_cast_device_list_old_0", R.layout.popup_cast_device_list_old);
      sKeys.put("layout/popup_change_audio_from_0", R.layout.popup_change_audio_from);
      sKeys.put("layout/popup_coin_exchange_confirm_0", R.layout.popup_coin_exchange_confirm);
      sKeys.put("layout/popup_error_0", R.layout.popup_error);
      sKeys.put("layout/popup_grade_selector_0", R.layout.popup_grade_selector);
      sKeys.put("layout/popup_image_viewer_0", R.layout.popup_image_viewer);
      sKeys.put("layout/popup_loading_0", R.layout.popup_loading);
      sKeys.put("layout/popup_login_devices_over_limit_0", R.layout.popup_login_devices_over_limit);
      sKeys.put("layout/popup_order_loading_0", R.layout.popup_order_loading);
      sKeys.put("layout/popup_show_description_0", R.layout.popup_show_description);
      sKeys.put("layout/popup_try_learning_result_0", R.layout.popup_try_learning_result);
      // The key keeps the resource's own spelling, popup_uograde_next_grade, exactly as in its
      // case.
      sKeys.put("layout/popup_uograde_next_grade_0", R.layout.popup_uograde_next_grade);
      sKeys.put("layout/popup_vip_annual_card_anim_0", R.layout.popup_vip_annual_card_anim);
      sKeys.put("layout/read_along_countdown_pop_0", R.layout.read_along_countdown_pop);
      sKeys.put("layout/received_task_success_pop_0", R.layout.received_task_success_pop);
      sKeys.put("layout/recite_countdown_pop_0", R.layout.recite_countdown_pop);
      sKeys.put("layout/view_book_detail_new_audio_video_page_0", R.layout.view_book_detail_new_audio_video_page);
      sKeys.put("layout/view_book_detail_new_audio_video_sticky_bar_0", R.layout.view_book_detail_new_audio_video_sticky_bar);
      sKeys.put("layout/view_book_detail_new_book_selector_0", R.layout.view_book_detail_new_book_selector);
      sKeys.put("layout/view_book_detail_new_classify_tab_0", R.layout.view_book_detail_new_classify_tab);
      sKeys.put("layout/view_book_detail_new_header_0", R.layout.view_book_detail_new_header);
      sKeys.put("layout/view_book_detail_new_permission_bar_0", R.layout.view_book_detail_new_permission_bar);
      sKeys.put("layout/view_book_detail_new_point_page_0", R.layout.view_book_detail_new_point_page);
      sKeys.put("layout/view_book_detail_new_resource_page_0", R.layout.view_book_detail_new_resource_page);
      // widget_toolbar_layout and the next key, widget_toobar_layout, differ by one letter, and
      // each maps to its own resource.
      sKeys.put("layout/widget_toolbar_layout_0", R.layout.widget_toolbar_layout);
      // This last put brings the map to 196 keys, one for each local index.
      sKeys.put("layout/widget_toobar_layout_0", R.layout.widget_toobar_layout);
    }
  }
}
