/*
 * Picks the data binding class for an inflated layout: getDataBinder maps a layout resource id to
 * a local index through INTERNAL_LAYOUT_ID_LOOKUP, switches on it, checks the root view's tag
 * against the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId
 * runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup. All tables
 * are static, filled once by static initializers and shared by every instance, and a lookup miss
 * yields null or 0.
 */
package com.lm.leapacc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lm.leapacc.databinding.ABindingImpl;
import com.lm.leapacc.databinding.ALBindingImpl;
import com.lm.leapacc.databinding.ActivityDownloadInstructionsBindingImpl;
import com.lm.leapacc.databinding.ActivityErrorBindingImpl;
import com.lm.leapacc.databinding.ActivityGuidePageBindingImpl;
import com.lm.leapacc.databinding.ActivityMainBindingImpl;
import com.lm.leapacc.databinding.ActivityPrivacyPolicyBindingImpl;
import com.lm.leapacc.databinding.ActivityWebViewBindingImpl;
import com.lm.leapacc.databinding.ActivityWelcomeBindingImpl;
import com.lm.leapacc.databinding.DialogLoginOtherDevicesBindingImpl;
import com.lm.leapacc.databinding.DialogNormalBindingImpl;
import com.lm.leapacc.databinding.DialogSubscriptionExpiresBindingImpl;
import com.lm.leapacc.databinding.DialogTrialAdBindingImpl;
import com.lm.leapacc.databinding.FragmentAboutUsBindingImpl;
import com.lm.leapacc.databinding.FragmentBuyBindingImpl;
import com.lm.leapacc.databinding.FragmentChooseProxyBindingImpl;
import com.lm.leapacc.databinding.FragmentContactSupportBindingImpl;
import com.lm.leapacc.databinding.FragmentCreateAccountBindingImpl;
import com.lm.leapacc.databinding.FragmentGroupAdminBindingImpl;
import com.lm.leapacc.databinding.FragmentGuidePageBindingImpl;
import com.lm.leapacc.databinding.FragmentHomeBindingImpl;
import com.lm.leapacc.databinding.FragmentMainBindingImpl;
import com.lm.leapacc.databinding.FragmentMeBindingImpl;
import com.lm.leapacc.databinding.FragmentModifyPasswordBindingImpl;
import com.lm.leapacc.databinding.FragmentPasswordResetRequestedBindingImpl;
import com.lm.leapacc.databinding.FragmentPerAppProxyBindingImpl;
import com.lm.leapacc.databinding.FragmentPostIssueBindingImpl;
import com.lm.leapacc.databinding.FragmentRedeemPromoCodeBindingImpl;
import com.lm.leapacc.databinding.FragmentReferFriendsBindingImpl;
import com.lm.leapacc.databinding.FragmentScanLoginBindingImpl;
import com.lm.leapacc.databinding.FragmentScanLoginStepInfoBindingImpl;
import com.lm.leapacc.databinding.FragmentSettingsBindingImpl;
import com.lm.leapacc.databinding.FragmentStatisticsBindingImpl;
import com.lm.leapacc.databinding.FragmentUserOtherDevicesBindingImpl;
import com.lm.leapacc.databinding.IncludeListBindingImpl;
import com.lm.leapacc.databinding.IncludeRecyclerviewBindingImpl;
import com.lm.leapacc.databinding.IncludeToolbarMainBindingImpl;
import com.lm.leapacc.databinding.IncludeToolbarPlainBindingImpl;
import com.lm.leapacc.databinding.ItemBuyVipBindingImpl;
import com.lm.leapacc.databinding.ItemViewpagerGuideBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here must appear in four places kept in step: a LAYOUT_ constant, an entry
 * in INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in InnerLayoutIdLookup.
 * Leaving one out makes getDataBinder return null or getLayoutId return 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds a fresh list holding exactly one mapper on every call, so nothing is shared between
   * calls and a caller may keep or alter the list it receives.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts not listed in this class are resolved through this dependency mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local layout indices run from 1 to 40 with no gaps and no zero. getDataBinder treats 0, the
   * value SparseIntArray.get returns for a missing key, as a layout this mapper does not handle,
   * so a new layout must take the next unused positive value.
   */
  private static final int LAYOUT_A = 1;

  /**
   * Index for layout a_l, matched in getDataBinder to ALBindingImpl only when the root tag is
   * exactly "layout/a_l_0".
   */
  private static final int LAYOUT_AL = 2;

  /**
   * Indices 3 to 9 cover the activity_ layouts, in the same alphabetical order as their resource
   * names.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADINSTRUCTIONS = 3;

  private static final int LAYOUT_ACTIVITYERROR = 4;

  private static final int LAYOUT_ACTIVITYGUIDEPAGE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 7;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYWELCOME = 9;

  /**
   * Indices 10 to 13 cover the dialog_ layouts.
   */
  private static final int LAYOUT_DIALOGLOGINOTHERDEVICES = 10;

  private static final int LAYOUT_DIALOGNORMAL = 11;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONEXPIRES = 12;

  private static final int LAYOUT_DIALOGTRIALAD = 13;

  /**
   * Indices 14 to 34 cover the fragment_ layouts.
   */
  private static final int LAYOUT_FRAGMENTABOUTUS = 14;

  private static final int LAYOUT_FRAGMENTBUY = 15;

  private static final int LAYOUT_FRAGMENTCHOOSEPROXY = 16;

  private static final int LAYOUT_FRAGMENTCONTACTSUPPORT = 17;

  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 18;

  private static final int LAYOUT_FRAGMENTGROUPADMIN = 19;

  private static final int LAYOUT_FRAGMENTGUIDEPAGE = 20;

  private static final int LAYOUT_FRAGMENTHOME = 21;

  private static final int LAYOUT_FRAGMENTMAIN = 22;

  private static final int LAYOUT_FRAGMENTME = 23;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORD = 24;

  private static final int LAYOUT_FRAGMENTPASSWORDRESETREQUESTED = 25;

  private static final int LAYOUT_FRAGMENTPERAPPPROXY = 26;

  private static final int LAYOUT_FRAGMENTPOSTISSUE = 27;

  private static final int LAYOUT_FRAGMENTREDEEMPROMOCODE = 28;

  private static final int LAYOUT_FRAGMENTREFERFRIENDS = 29;

  private static final int LAYOUT_FRAGMENTSCANLOGIN = 30;

  private static final int LAYOUT_FRAGMENTSCANLOGINSTEPINFO = 31;

  private static final int LAYOUT_FRAGMENTSETTINGS = 32;

  private static final int LAYOUT_FRAGMENTSTATISTICS = 33;

  private static final int LAYOUT_FRAGMENTUSEROTHERDEVICES = 34;

  /**
   * Indices 35 to 38 cover the include_ layouts; only include_recyclerview, index 36, is also
   * accepted by the getDataBinder overload that takes an array of views.
   */
  private static final int LAYOUT_INCLUDELIST = 35;

  private static final int LAYOUT_INCLUDERECYCLERVIEW = 36;

  private static final int LAYOUT_INCLUDETOOLBARMAIN = 37;

  private static final int LAYOUT_INCLUDETOOLBARPLAIN = 38;

  /**
   * Indices 39 and 40 are the item_ layouts and the last entries, matching the initial size of 40
   * given to both lookup tables.
   */
  private static final int LAYOUT_ITEMBUYVIP = 39;

  private static final int LAYOUT_ITEMVIEWPAGERGUIDE = 40;

  // Maps resource layout ids to the local indices used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // Keys are R.layout resource ids and values are the LAYOUT_ constants, so getDataBinder can
    // dispatch with a switch over constant cases instead of comparing resource ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.a, LAYOUT_A);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.a_l, LAYOUT_AL);
    // Example: R.layout.activity_download_instructions maps to 3; the order of these puts does not
    // matter, since SparseIntArray keeps its keys sorted for lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.activity_download_instructions, LAYOUT_ACTIVITYDOWNLOADINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.activity_error, LAYOUT_ACTIVITYERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.activity_guide_page, LAYOUT_ACTIVITYGUIDEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.dialog_login_other_devices, LAYOUT_DIALOGLOGINOTHERDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.dialog_normal, LAYOUT_DIALOGNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.dialog_subscription_expires, LAYOUT_DIALOGSUBSCRIPTIONEXPIRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.dialog_trial_ad, LAYOUT_DIALOGTRIALAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_buy, LAYOUT_FRAGMENTBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_choose_proxy, LAYOUT_FRAGMENTCHOOSEPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_contact_support, LAYOUT_FRAGMENTCONTACTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_create_account, LAYOUT_FRAGMENTCREATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_group_admin, LAYOUT_FRAGMENTGROUPADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_guide_page, LAYOUT_FRAGMENTGUIDEPAGE);
    // Example: R.layout.fragment_home maps to 21, which sends getDataBinder to the
    // LAYOUT_FRAGMENTHOME case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_modify_password, LAYOUT_FRAGMENTMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_password_reset_requested, LAYOUT_FRAGMENTPASSWORDRESETREQUESTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_per_app_proxy, LAYOUT_FRAGMENTPERAPPPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_post_issue, LAYOUT_FRAGMENTPOSTISSUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_redeem_promo_code, LAYOUT_FRAGMENTREDEEMPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_refer_friends, LAYOUT_FRAGMENTREFERFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_scan_login, LAYOUT_FRAGMENTSCANLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_scan_login_step_info, LAYOUT_FRAGMENTSCANLOGINSTEPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_statistics, LAYOUT_FRAGMENTSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.fragment_user_other_devices, LAYOUT_FRAGMENTUSEROTHERDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.include_list, LAYOUT_INCLUDELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.include_recyclerview, LAYOUT_INCLUDERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.include_toolbar_main, LAYOUT_INCLUDETOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.include_toolbar_plain, LAYOUT_INCLUDETOOLBARPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.item_buy_vip, LAYOUT_ITEMBUYVIP);
    // SparseIntArray.put replaces the value for a repeated key, so a resource id listed twice
    // would keep only its last index; each layout must map to exactly one index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lm.leapacc.R.layout.item_viewpager_guide, LAYOUT_ITEMVIEWPAGERGUIDE);
  }

  /**
   * Builds the binding for a layout inflated into a single root view. Returns null when layoutId
   * is not one of the forty layouts here. Throws when the layout is known but the root view's tag
   * is null or is not the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id that was never put, and 0 matches no LAYOUT_ constant.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index is a layout of this mapper; anything else skips straight to the final
    // return null without reading the tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so a root from some other
      // layout that has no tag does not trigger the exception below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string recorded for that layout. It then either
      // constructs the binding with the given component and root or throws
      // IllegalArgumentException naming the layout and the tag it got. Every case ends in a return
      // or a throw, so none falls through to another.
      switch(localizedLayoutId) {
        // Example: layoutId R.layout.a gives index 1, and a root tagged "layout/a_0" yields
        // ABindingImpl; any other tag reaches the throw.
        case  LAYOUT_A: {
          if ("layout/a_0".equals(tag)) {
            return new ABindingImpl(component, view);
          }
          // String.equals returns false for a tag of any other type, so a non-String tag also ends
          // here and is reported through its toString form in the message.
          throw new IllegalArgumentException("The tag for a is invalid. Received: " + tag);
        }
        case  LAYOUT_AL: {
          if ("layout/a_l_0".equals(tag)) {
            return new ALBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_l is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADINSTRUCTIONS: {
          if ("layout/activity_download_instructions_0".equals(tag)) {
            return new ActivityDownloadInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_download_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERROR: {
          if ("layout/activity_error_0".equals(tag)) {
            return new ActivityErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEPAGE: {
          if ("layout/activity_guide_page_0".equals(tag)) {
            return new ActivityGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Dialog layouts go through the same path as activities and fragments: id to index, tag
        // check, then construction with the given component and root.
        case  LAYOUT_DIALOGLOGINOTHERDEVICES: {
          if ("layout/dialog_login_other_devices_0".equals(tag)) {
            return new DialogLoginOtherDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_login_other_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMAL: {
          if ("layout/dialog_normal_0".equals(tag)) {
            return new DialogNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUBSCRIPTIONEXPIRES: {
          if ("layout/dialog_subscription_expires_0".equals(tag)) {
            return new DialogSubscriptionExpiresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_subscription_expires is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRIALAD: {
          if ("layout/dialog_trial_ad_0".equals(tag)) {
            return new DialogTrialAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trial_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        // Example: for R.layout.fragment_buy the lookup gives 15, and the root must be tagged
        // "layout/fragment_buy_0" to produce FragmentBuyBindingImpl.
        case  LAYOUT_FRAGMENTBUY: {
          if ("layout/fragment_buy_0".equals(tag)) {
            return new FragmentBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEPROXY: {
          if ("layout/fragment_choose_proxy_0".equals(tag)) {
            return new FragmentChooseProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSUPPORT: {
          if ("layout/fragment_contact_support_0".equals(tag)) {
            return new FragmentContactSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if ("layout/fragment_create_account_0".equals(tag)) {
            return new FragmentCreateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPADMIN: {
          if ("layout/fragment_group_admin_0".equals(tag)) {
            return new FragmentGroupAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDEPAGE: {
          if ("layout/fragment_guide_page_0".equals(tag)) {
            return new FragmentGuidePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_page is invalid. Received: " + tag);
        }
        // Example of a failing call: passing R.layout.fragment_home with a root tagged
        // "layout/fragment_main_0" still reaches this case through the id and throws here, because
        // the tag must name the same layout as the id.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYPASSWORD: {
          if ("layout/fragment_modify_password_0".equals(tag)) {
            return new FragmentModifyPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDRESETREQUESTED: {
          if ("layout/fragment_password_reset_requested_0".equals(tag)) {
            return new FragmentPasswordResetRequestedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_reset_requested is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERAPPPROXY: {
          if ("layout/fragment_per_app_proxy_0".equals(tag)) {
            return new FragmentPerAppProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_per_app_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTISSUE: {
          if ("layout/fragment_post_issue_0".equals(tag)) {
            return new FragmentPostIssueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_issue is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREDEEMPROMOCODE: {
          if ("layout/fragment_redeem_promo_code_0".equals(tag)) {
            return new FragmentRedeemPromoCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_redeem_promo_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERFRIENDS: {
          if ("layout/fragment_refer_friends_0".equals(tag)) {
            return new FragmentReferFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer_friends is invalid. Received: " + tag);
        }
        // fragment_scan_login and fragment_scan_login_step_info are separate layouts with separate
        // tags; the check is an exact string match, so one tag never satisfies the other's case.
        case  LAYOUT_FRAGMENTSCANLOGIN: {
          if ("layout/fragment_scan_login_0".equals(tag)) {
            return new FragmentScanLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANLOGINSTEPINFO: {
          if ("layout/fragment_scan_login_step_info_0".equals(tag)) {
            return new FragmentScanLoginStepInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_login_step_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTICS: {
          if ("layout/fragment_statistics_0".equals(tag)) {
            return new FragmentStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSEROTHERDEVICES: {
          if ("layout/fragment_user_other_devices_0".equals(tag)) {
            return new FragmentUserOtherDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_other_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELIST: {
          if ("layout/include_list_0".equals(tag)) {
            return new IncludeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_list is invalid. Received: " + tag);
        }
        // include_recyclerview is the one layout whose binding takes an array of root views; here
        // the single root is wrapped in a one-element array, so both getDataBinder overloads
        // construct it the same way.
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            return new IncludeRecyclerviewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARMAIN: {
          if ("layout/include_toolbar_main_0".equals(tag)) {
            return new IncludeToolbarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARPLAIN: {
          if ("layout/include_toolbar_plain_0".equals(tag)) {
            return new IncludeToolbarPlainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_plain is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBUYVIP: {
          if ("layout/item_buy_vip_0".equals(tag)) {
            return new ItemBuyVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_buy_vip is invalid. Received: " + tag);
        }
        // Last case. Indices 1 to 40 each have a case, so for a known index the switch always
        // returns or throws and never falls out.
        case  LAYOUT_ITEMVIEWPAGERGUIDE: {
          if ("layout/item_viewpager_guide_0".equals(tag)) {
            return new ItemViewpagerGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_viewpager_guide is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id missing from INTERNAL_LAYOUT_ID_LOOKUP, since each known index either
    // returns a binding or throws.
    return null;
  }

  /**
   * Overload for a binding built from several root views. Only include_recyclerview is accepted,
   * and every other layout id, known or not, yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the remaining views are handed to the binding
      // without a tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known index other than 36 matches no case and falls out to return null rather than
      // throwing, unlike a tag mismatch in the single-view overload.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDERECYCLERVIEW: {
          if ("layout/include_recyclerview_0".equals(tag)) {
            // The whole array is passed on, so the binding receives every root and not just the
            // tagged first one.
            return new IncludeRecyclerviewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_recyclerview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/fragment_me_0" returns
   * R.layout.fragment_me. A null tag or any string not in InnerLayoutIdLookup returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, e.g. 4 gives "name" and 8 gives "vm". Ids outside 0 to
   * 8 return null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds variable ids 0 to 8 with no gaps and is sized for exactly these nine entries. Id 0 is
   * the library's "_all" entry, and ids 1 to 8 follow the names in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "config");
      sKeys.put(3, "lastUsedTunnel");
      sKeys.put(4, "name");
      sKeys.put(5, "numUtil");
      sKeys.put(6, "state");
      sKeys.put(7, "statistics");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Tag string to resource id table used by getLayoutId. Each key is the same string getDataBinder
   * compares against the root tag, so the two must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Keys follow the pattern "layout/" + resource name + "_0", e.g. "layout/a_0" for
      // R.layout.a.
      sKeys.put("layout/a_0", com.lm.leapacc.R.layout.a);
      sKeys.put("layout/a_l_0", com.lm.leapacc.R.layout.a_l);
      sKeys.put("layout/activity_download_instructions_0", com.lm.leapacc.R.layout.activity_download_instructions);
      sKeys.put("layout/activity_error_0", com.lm.leapacc.R.layout.activity_error);
      sKeys.put("layout/activity_guide_page_0", com.lm.leapacc.R.layout.activity_guide_page);
      sKeys.put("layout/activity_main_0", com.lm.leapacc.R.layout.activity_main);
      sKeys.put("layout/activity_privacy_policy_0", com.lm.leapacc.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_web_view_0", com.lm.leapacc.R.layout.activity_web_view);
      sKeys.put("layout/activity_welcome_0", com.lm.leapacc.R.layout.activity_welcome);
      sKeys.put("layout/dialog_login_other_devices_0", com.lm.leapacc.R.layout.dialog_login_other_devices);
      sKeys.put("layout/dialog_normal_0", com.lm.leapacc.R.layout.dialog_normal);
      sKeys.put("layout/dialog_subscription_expires_0", com.lm.leapacc.R.layout.dialog_subscription_expires);
      sKeys.put("layout/dialog_trial_ad_0", com.lm.leapacc.R.layout.dialog_trial_ad);
      sKeys.put("layout/fragment_about_us_0", com.lm.leapacc.R.layout.fragment_about_us);
      sKeys.put("layout/fragment_buy_0", com.lm.leapacc.R.layout.fragment_buy);
      sKeys.put("layout/fragment_choose_proxy_0", com.lm.leapacc.R.layout.fragment_choose_proxy);
      sKeys.put("layout/fragment_contact_support_0", com.lm.leapacc.R.layout.fragment_contact_support);
      sKeys.put("layout/fragment_create_account_0", com.lm.leapacc.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_group_admin_0", com.lm.leapacc.R.layout.fragment_group_admin);
      sKeys.put("layout/fragment_guide_page_0", com.lm.leapacc.R.layout.fragment_guide_page);
      sKeys.put("layout/fragment_home_0", com.lm.leapacc.R.layout.fragment_home);
      sKeys.put("layout/fragment_main_0", com.lm.leapacc.R.layout.fragment_main);
      sKeys.put("layout/fragment_me_0", com.lm.leapacc.R.layout.fragment_me);
      sKeys.put("layout/fragment_modify_password_0", com.lm.leapacc.R.layout.fragment_modify_password);
      sKeys.put("layout/fragment_password_reset_requested_0", com.lm.leapacc.R.layout.fragment_password_reset_requested);
      sKeys.put("layout/fragment_per_app_proxy_0", com.lm.leapacc.R.layout.fragment_per_app_proxy);
      sKeys.put("layout/fragment_post_issue_0", com.lm.leapacc.R.layout.fragment_post_issue);
      sKeys.put("layout/fragment_redeem_promo_code_0", com.lm.leapacc.R.layout.fragment_redeem_promo_code);
      sKeys.put("layout/fragment_refer_friends_0", com.lm.leapacc.R.layout.fragment_refer_friends);
      sKeys.put("layout/fragment_scan_login_0", com.lm.leapacc.R.layout.fragment_scan_login);
      sKeys.put("layout/fragment_scan_login_step_info_0", com.lm.leapacc.R.layout.fragment_scan_login_step_info);
      sKeys.put("layout/fragment_settings_0", com.lm.leapacc.R.layout.fragment_settings);
      sKeys.put("layout/fragment_statistics_0", com.lm.leapacc.R.layout.fragment_statistics);
      sKeys.put("layout/fragment_user_other_devices_0", com.lm.leapacc.R.layout.fragment_user_other_devices);
      sKeys.put("layout/include_list_0", com.lm.leapacc.R.layout.include_list);
      // include_recyclerview's tag resolves here like any other tag, even though its binding can
      // also be built from several roots.
      sKeys.put("layout/include_recyclerview_0", com.lm.leapacc.R.layout.include_recyclerview);
      sKeys.put("layout/include_toolbar_main_0", com.lm.leapacc.R.layout.include_toolbar_main);
      sKeys.put("layout/include_toolbar_plain_0", com.lm.leapacc.R.layout.include_toolbar_plain);
      sKeys.put("layout/item_buy_vip_0", com.lm.leapacc.R.layout.item_buy_vip);
      // There are forty entries, one per LAYOUT_ constant. A duplicate key would replace the
      // earlier id without error, since HashMap.put overwrites.
      sKeys.put("layout/item_viewpager_guide_0", com.lm.leapacc.R.layout.item_viewpager_guide);
    }
  }
}
