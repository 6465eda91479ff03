/*
 * Resolves layout resource ids and root-view tags into binding objects for the Android data
 * binding library. The single-view getDataBinder checks a view's tag against the one expected
 * string for its layout before building the binding. The array overload serves only the two
 * layouts whose bindings take several root views. getLayoutId runs the same tag-to-layout mapping
 * in reverse, and convertBrIdToString turns a numeric binding property id into its name through a
 * fixed lookup table. A layout listed in one switch but not the other resolves in one direction
 * only, so the tag and layout lists must be kept in step.
 */
package android.databinding;

import android.view.View;

import com.bralevo.live.R;
import com.bralevo.live.databinding.ActivityConfigBinding;
import com.bralevo.live.databinding.BalanceBreakdownHolderBinding;
import com.bralevo.live.databinding.BalanceBreakdownItemBinding;
import com.bralevo.live.databinding.Bet365CustomDialogBtnBinding;
import com.bralevo.live.databinding.CmnLoginBinding;
import com.bralevo.live.databinding.CmnLoginWebviewBinding;
import com.bralevo.live.databinding.CmnLoginWrapperBinding;
import com.bralevo.live.databinding.CmnProgressBinding;
import com.bralevo.live.databinding.ConfigOverlayBinding;
import com.bralevo.live.databinding.DialogChangePassportContentBinding;
import com.bralevo.live.databinding.DialogVideoViewBinding;
import com.bralevo.live.databinding.FingerprintDialogBinding;
import com.bralevo.live.databinding.HlgrCustomDialogBtnBinding;
import com.bralevo.live.databinding.HlgrDlgBaseBinding;
import com.bralevo.live.databinding.InputWithValidationBinding;
import com.bralevo.live.databinding.LayoutConfigOptionBinding;
import com.bralevo.live.databinding.MenuItemBinding;
import com.bralevo.live.databinding.MenuLobbyBinding;
import com.bralevo.live.databinding.MenuRegulationsBinding;
import com.bralevo.live.databinding.MenuWrapperLeftBinding;
import com.bralevo.live.databinding.MenuWrapperLeftNoRegBinding;
import com.bralevo.live.databinding.MenuWrapperTopBinding;
import com.bralevo.live.databinding.RegulationBottomPanelLoginLobbyBinding;
import com.bralevo.live.databinding.RegulationButtonBinding;
import com.bralevo.live.databinding.SettingsItemBinding;
import com.bralevo.live.databinding.ToastDialogBinding;
import com.bralevo.live.databinding.WebGameBinding;

/**
 * Holds no state, so each call works only from its arguments and the static table, and one
 * instance can serve any number of lookups.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Builds the binding for a layout inflated as one root view. The layout id picks the case, the
   * view's tag must be exactly "layout/<layout name>_0", and the binding is created from the
   * component and the view. For example, R.layout.toast_dialog with tag "layout/toast_dialog_0"
   * yields a ToastDialogBinding. The same id with tag "layout/toast_dialog_1" throws
   * IllegalArgumentException, and an id not listed returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The switch runs on the layout id alone, and tags are compared only inside the chosen case,
    // so a view carrying a valid tag for another layout still fails here.
    switch(layoutId) {
      case  R.layout.menu_wrapper_top: {
        // Every case reads the tag first and throws RuntimeException when it is null, so a missing
        // tag fails differently from a wrong one, which gets IllegalArgumentException below.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal sits on the left of equals, so a tag that is not a String is simply unequal
        // and needs no cast. Only the "_0" variant is accepted, and any other suffix lands in the
        // exception below.
        if("layout/menu_wrapper_top_0".equals(tag)) {
          return new MenuWrapperTopBinding(bindingComponent, view);
        }
        // The message includes the received tag, which shows which layout the view really came
        // from when it is passed in with this layout's id.
        throw new IllegalArgumentException("The tag for menu_wrapper_top is invalid. Received: " + tag);
      }
      case  R.layout.activity_config: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_config_0".equals(tag)) {
          return new ActivityConfigBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_config is invalid. Received: " + tag);
      }
      case  R.layout.menu_regulations: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/menu_regulations_0".equals(tag)) {
          return new MenuRegulationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_regulations is invalid. Received: " + tag);
      }
      case  R.layout.regulation_bottom_panel_login_lobby: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/regulation_bottom_panel_login_lobby_0".equals(tag)) {
          return new RegulationBottomPanelLoginLobbyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for regulation_bottom_panel_login_lobby is invalid. Received: " + tag);
      }
      case  R.layout.fingerprint_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fingerprint_dialog_0".equals(tag)) {
          return new FingerprintDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fingerprint_dialog is invalid. Received: " + tag);
      }
      case  R.layout.settings_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/settings_item_0".equals(tag)) {
          return new SettingsItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
      }
      case  R.layout.menu_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/menu_item_0".equals(tag)) {
          // Unlike most cases, this binding's constructor takes a View array, so the single root
          // is wrapped in a one-element array. The array overload below builds the same binding
          // from several roots.
          return new MenuItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
      }
      case  R.layout.balance_breakdown_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/balance_breakdown_item_0".equals(tag)) {
          return new BalanceBreakdownItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for balance_breakdown_item is invalid. Received: " + tag);
      }
      case  R.layout.hlgr_custom_dialog_btn: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/hlgr_custom_dialog_btn_0".equals(tag)) {
          return new HlgrCustomDialogBtnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hlgr_custom_dialog_btn is invalid. Received: " + tag);
      }
      case  R.layout.cmn_login_webview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cmn_login_webview_0".equals(tag)) {
          return new CmnLoginWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cmn_login_webview is invalid. Received: " + tag);
      }
      case  R.layout.menu_lobby: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/menu_lobby_0".equals(tag)) {
          // As with menu_item, MenuLobbyBinding is built from a View array, so the lone root is
          // wrapped. Changing this binding's constructor would require editing both overloads.
          return new MenuLobbyBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for menu_lobby is invalid. Received: " + tag);
      }
      case  R.layout.regulation_button: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/regulation_button_0".equals(tag)) {
          return new RegulationButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for regulation_button is invalid. Received: " + tag);
      }
      case  R.layout.config_overlay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/config_overlay_0".equals(tag)) {
          return new ConfigOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for config_overlay is invalid. Received: " + tag);
      }
      case  R.layout.cmn_progress: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cmn_progress_0".equals(tag)) {
          return new CmnProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cmn_progress is invalid. Received: " + tag);
      }
      case  R.layout.dialog_video_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_video_view_0".equals(tag)) {
          return new DialogVideoViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_view is invalid. Received: " + tag);
      }
      case  R.layout.layout_config_option: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/layout_config_option_0".equals(tag)) {
          return new LayoutConfigOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_config_option is invalid. Received: " + tag);
      }
      case  R.layout.menu_wrapper_left_no_reg: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/menu_wrapper_left_no_reg_0".equals(tag)) {
          return new MenuWrapperLeftNoRegBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_wrapper_left_no_reg is invalid. Received: " + tag);
      }
      case  R.layout.bet365_custom_dialog_btn: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/bet365_custom_dialog_btn_0".equals(tag)) {
          return new Bet365CustomDialogBtnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bet365_custom_dialog_btn is invalid. Received: " + tag);
      }
      case  R.layout.cmn_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cmn_login_0".equals(tag)) {
          return new CmnLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cmn_login is invalid. Received: " + tag);
      }
      case  R.layout.cmn_login_wrapper: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/cmn_login_wrapper_0".equals(tag)) {
          return new CmnLoginWrapperBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cmn_login_wrapper is invalid. Received: " + tag);
      }
      case  R.layout.menu_wrapper_left: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/menu_wrapper_left_0".equals(tag)) {
          return new MenuWrapperLeftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_wrapper_left is invalid. Received: " + tag);
      }
      case  R.layout.dialog_change_passport_content: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dialog_change_passport_content_0".equals(tag)) {
          return new DialogChangePassportContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_passport_content is invalid. Received: " + tag);
      }
      case  R.layout.toast_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/toast_dialog_0".equals(tag)) {
          return new ToastDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toast_dialog is invalid. Received: " + tag);
      }
      case  R.layout.balance_breakdown_holder: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/balance_breakdown_holder_0".equals(tag)) {
          return new BalanceBreakdownHolderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for balance_breakdown_holder is invalid. Received: " + tag);
      }
      case  R.layout.input_with_validation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/input_with_validation_0".equals(tag)) {
          return new InputWithValidationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for input_with_validation is invalid. Received: " + tag);
      }
      case  R.layout.hlgr_dlg_base: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/hlgr_dlg_base_0".equals(tag)) {
          return new HlgrDlgBaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for hlgr_dlg_base is invalid. Received: " + tag);
      }
      case  R.layout.web_game: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/web_game_0".equals(tag)) {
          return new WebGameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for web_game is invalid. Received: " + tag);
      }
    }
    // Reached for any layout id not in the switch. Callers get null rather than an exception and
    // must handle it.
    return null;
  }

  /**
   * Handles layouts whose bindings are built from several root views, and only menu_item and
   * menu_lobby are listed. The array is passed straight through without any tag check, so its
   * length and contents are up to the caller, and every other id returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Cases return directly without braces, so no fallthrough between them is possible.
    switch(layoutId) {
      case  R.layout.menu_item:
        return new MenuItemBinding(bindingComponent, views);
      case  R.layout.menu_lobby:
        return new MenuLobbyBinding(bindingComponent, views);
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its layout id, mirroring the tag checks in the single-view
   * getDataBinder. Only exact "_0" tags match: "layout/web_game_0" gives R.layout.web_game, while
   * "layout/web_game_1" or null give 0. Android never uses 0 as a resource id, so 0 serves as the
   * not-found value.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check is needed because switching on a null String throws
    // NullPointerException.
    if (tag == null) {
      return 0;
    }
    // Case order has no effect on the result because each tag string appears once, and a duplicate
    // label would not compile, so new layouts can go anywhere in the list.
    switch(tag) {
      case "layout/menu_lobby_0":
        return R.layout.menu_lobby;
      case "layout/web_game_0":
        return R.layout.web_game;
      case "layout/layout_config_option_0":
        return R.layout.layout_config_option;
      case "layout/menu_regulations_0":
        return R.layout.menu_regulations;
      case "layout/balance_breakdown_holder_0":
        return R.layout.balance_breakdown_holder;
      case "layout/menu_wrapper_left_no_reg_0":
        return R.layout.menu_wrapper_left_no_reg;
      case "layout/dialog_change_passport_content_0":
        return R.layout.dialog_change_passport_content;
      case "layout/dialog_video_view_0":
        return R.layout.dialog_video_view;
      case "layout/menu_item_0":
        return R.layout.menu_item;
      case "layout/settings_item_0":
        return R.layout.settings_item;
      case "layout/input_with_validation_0":
        return R.layout.input_with_validation;
      case "layout/cmn_login_wrapper_0":
        return R.layout.cmn_login_wrapper;
      case "layout/fingerprint_dialog_0":
        return R.layout.fingerprint_dialog;
      case "layout/hlgr_custom_dialog_btn_0":
        return R.layout.hlgr_custom_dialog_btn;
      case "layout/config_overlay_0":
        return R.layout.config_overlay;
      case "layout/bet365_custom_dialog_btn_0":
        return R.layout.bet365_custom_dialog_btn;
      case "layout/cmn_progress_0":
        return R.layout.cmn_progress;
      case "layout/balance_breakdown_item_0":
        return R.layout.balance_breakdown_item;
      case "layout/menu_wrapper_left_0":
        return R.layout.menu_wrapper_left;
      case "layout/regulation_button_0":
        return R.layout.regulation_button;
      case "layout/hlgr_dlg_base_0":
        return R.layout.hlgr_dlg_base;
      case "layout/activity_config_0":
        return R.layout.activity_config;
      case "layout/menu_wrapper_top_0":
        return R.layout.menu_wrapper_top;
      case "layout/cmn_login_webview_0":
        return R.layout.cmn_login_webview;
      case "layout/toast_dialog_0":
        return R.layout.toast_dialog;
      case "layout/cmn_login_0":
        return R.layout.cmn_login;
      case "layout/regulation_bottom_panel_login_lobby_0":
        return R.layout.regulation_bottom_panel_login_lobby;
      // The default only leaves the switch, so unknown tags share the same 0 return as null.
      default:
        break;
    }
    return 0;
  }

  /**
   * Turns a numeric binding property id into its name by using the id directly as an index into
   * the lookup table. Id 0 gives "_all", 1 gives "adapter", and 46, the last valid index of the 47
   * entries, gives "visibilityController". Ids of -1 or 47 return null instead of throwing
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
      return InnerBrLookup.sKeys[localId];
    }
    return null;
  }

  /**
   * Java class initialization rules mean the nested class's array is built only when
   * convertBrIdToString first touches it. Each name's position is its id, so inserting, removing
   * or reordering an entry changes the name returned for every later id. After "_all", the names
   * run in alphabetical order.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all",
      "adapter",
      "allChips",
      "background",
      "branding",
      "brandingContext",
      "btnPresenter",
      "cancelButtonClickListener",
      "cancelButtonText",
      "caption",
      "checked",
      "clientBalance",
      "closeListener",
      "content",
      "controller",
      "currentLevel",
      "data",
      "expanded",
      "fingerprintStatus",
      "gameCode",
      "goldenChips",
      "goldenPanelExpanded",
      "handler",
      "hint",
      "icon",
      "icons",
      "isVisible",
      "lobbyBalance",
      "lobbySettingsInitialized",
      "model",
      "name",
      "nickname",
      "presenter",
      "regularChips",
      "selectedChip",
      "selectedPath",
      "selectedRoom",
      "showDot",
      "shown",
      "state",
      "text",
      "tooltipText",
      "uri",
      "value",
      "version",
      "viewModel",
      "visibilityController"};
  }
}
