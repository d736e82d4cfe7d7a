/*
 * Holds integer identifiers for string entries as public static final int constants, with no
 * methods and no state. Each is a compile-time constant, so javac copies the number into every
 * class that reads it, and a changed value reaches those classes only when they are recompiled.
 * Names run in ASCII order, values rise with them, and no two constants share a value.
 */
package app.resources;

public final class StringResources {
  /**
   * The 27 abc_ constants from here through abc_toolbar_collapse_description form one unbroken
   * run, each one above the last: 2131951674 plus 26 gives 2131951700.
   */
  public static final int abc_action_bar_home_description = 2131951674;
  public static final int abc_action_bar_up_description = 2131951675;
  public static final int abc_action_menu_overflow_description = 2131951676;
  public static final int abc_action_mode_done = 2131951677;
  public static final int abc_activity_chooser_view_see_all = 2131951678;
  public static final int abc_activitychooserview_choose_application = 2131951679;
  public static final int abc_capital_off = 2131951680;
  public static final int abc_capital_on = 2131951681;
  public static final int abc_menu_alt_shortcut_label = 2131951682;
  public static final int abc_menu_ctrl_shortcut_label = 2131951683;
  public static final int abc_menu_delete_shortcut_label = 2131951684;
  public static final int abc_menu_enter_shortcut_label = 2131951685;
  public static final int abc_menu_function_shortcut_label = 2131951686;
  public static final int abc_menu_meta_shortcut_label = 2131951687;
  public static final int abc_menu_shift_shortcut_label = 2131951688;
  public static final int abc_menu_space_shortcut_label = 2131951689;
  public static final int abc_menu_sym_shortcut_label = 2131951690;
  public static final int abc_prepend_shortcut_label = 2131951691;
  public static final int abc_search_hint = 2131951692;
  public static final int abc_searchview_description_clear = 2131951693;
  public static final int abc_searchview_description_query = 2131951694;
  public static final int abc_searchview_description_search = 2131951695;
  public static final int abc_searchview_description_submit = 2131951696;
  public static final int abc_searchview_description_voice = 2131951697;
  public static final int abc_shareactionprovider_share_with = 2131951698;
  public static final int abc_shareactionprovider_share_with_application = 2131951699;
  public static final int abc_toolbar_collapse_description = 2131951700;
  /**
   * After that run, values still rise with the names but in uneven steps, here from 2131951700 to
   * 2131951898, so no identifier can be computed from its neighbour's.
   */
  public static final int copy = 2131951898;
  public static final int expand_button_title = 2131951955;
  public static final int not_set = 2131952135;
  public static final int preference_copied = 2131952166;
  public static final int search_menu_title = 2131952218;
  public static final int status_bar_notification_info_overflow = 2131952253;
  public static final int summary_collapsed_preference_list = 2131952254;
  /**
   * The on/off pair hold adjacent values, 2131952291 and 2131952292, the highest in the class.
   */
  public static final int v7_preference_off = 2131952291;
  public static final int v7_preference_on = 2131952292;
}
