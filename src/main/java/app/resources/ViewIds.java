/*
 * Holds integer identifiers for views and tags as public static final int constants, with no
 * methods and no shared state. Every value is a compile-time constant that javac inlines into
 * readers, so readers must be recompiled to see a change. Names are sorted in ASCII order, with
 * uppercase before underscore as in listMode before list_item. Values rise strictly with that
 * order, from 2131361808 to 2131362715. None of them equals any value in StringResources, whose
 * range starts at 2131951674.
 */
package app.resources;

public final class ViewIds {
  /**
   * This is the smallest value; it sorts before the custom-action names because 'a' precedes 'c'
   * after the shared accessibility_ prefix.
   */
  public static final int accessibility_action_clickable_span = 2131361808;
  /**
   * The 32 custom-action constants, suffixes 0 to 31, take the consecutive values 2131361809 to
   * 2131361840, assigned in string order of the suffix rather than numeric order.
   */
  public static final int accessibility_custom_action_0 = 2131361809;
  public static final int accessibility_custom_action_1 = 2131361810;
  /**
   * Because "10" sorts between "1" and "2", action_10 is action_0 plus 2 (2131361811), not plus
   * 10, so the id for index n cannot be found by adding n to accessibility_custom_action_0.
   */
  public static final int accessibility_custom_action_10 = 2131361811;
  public static final int accessibility_custom_action_11 = 2131361812;
  public static final int accessibility_custom_action_12 = 2131361813;
  public static final int accessibility_custom_action_13 = 2131361814;
  public static final int accessibility_custom_action_14 = 2131361815;
  public static final int accessibility_custom_action_15 = 2131361816;
  public static final int accessibility_custom_action_16 = 2131361817;
  public static final int accessibility_custom_action_17 = 2131361818;
  public static final int accessibility_custom_action_18 = 2131361819;
  public static final int accessibility_custom_action_19 = 2131361820;
  /**
   * A worked case of the same rule: action_2 is 2131361821, which is action_0 plus 12, after the
   * eleven values for 1 and 10 through 19.
   */
  public static final int accessibility_custom_action_2 = 2131361821;
  public static final int accessibility_custom_action_20 = 2131361822;
  public static final int accessibility_custom_action_21 = 2131361823;
  public static final int accessibility_custom_action_22 = 2131361824;
  public static final int accessibility_custom_action_23 = 2131361825;
  public static final int accessibility_custom_action_24 = 2131361826;
  public static final int accessibility_custom_action_25 = 2131361827;
  public static final int accessibility_custom_action_26 = 2131361828;
  public static final int accessibility_custom_action_27 = 2131361829;
  public static final int accessibility_custom_action_28 = 2131361830;
  public static final int accessibility_custom_action_29 = 2131361831;
  public static final int accessibility_custom_action_3 = 2131361832;
  public static final int accessibility_custom_action_30 = 2131361833;
  public static final int accessibility_custom_action_31 = 2131361834;
  public static final int accessibility_custom_action_4 = 2131361835;
  public static final int accessibility_custom_action_5 = 2131361836;
  public static final int accessibility_custom_action_6 = 2131361837;
  public static final int accessibility_custom_action_7 = 2131361838;
  public static final int accessibility_custom_action_8 = 2131361839;
  public static final int accessibility_custom_action_9 = 2131361840;
  /**
   * The sixteen constants from action_bar to action_mode_close_button are consecutive, 2131361850
   * to 2131361865.
   */
  public static final int action_bar = 2131361850;
  public static final int action_bar_activity_content = 2131361851;
  public static final int action_bar_container = 2131361852;
  public static final int action_bar_root = 2131361853;
  public static final int action_bar_spinner = 2131361854;
  public static final int action_bar_subtitle = 2131361855;
  public static final int action_bar_title = 2131361856;
  public static final int action_container = 2131361857;
  public static final int action_context_bar = 2131361858;
  public static final int action_divider = 2131361859;
  public static final int action_image = 2131361860;
  public static final int action_menu_divider = 2131361861;
  public static final int action_menu_presenter = 2131361862;
  public static final int action_mode_bar = 2131361863;
  public static final int action_mode_bar_stub = 2131361864;
  public static final int action_mode_close_button = 2131361865;
  /**
   * From here on, values keep rising with the names but in uneven steps, for example 2131361865 to
   * 2131361875, so names that sit next to each other need not differ by one.
   */
  public static final int action_text = 2131361875;
  public static final int actions = 2131361876;
  public static final int activity_chooser_view_content = 2131361877;
  public static final int add = 2131361905;
  public static final int alertTitle = 2131361915;
  public static final int async = 2131361927;
  public static final int blocking = 2131361943;
  public static final int bottom = 2131361946;
  public static final int buttonPanel = 2131361978;
  public static final int checkbox = 2131361996;
  /**
   * checked and unchecked are far apart, at 2131361997 and 2131362688, because values follow name
   * order, not meaning, so neither can be derived from the other.
   */
  public static final int checked = 2131361997;
  public static final int chronometer = 2131362004;
  public static final int content = 2131362035;
  public static final int contentPanel = 2131362036;
  public static final int custom = 2131362045;
  public static final int customPanel = 2131362046;
  public static final int decor_content_parent = 2131362053;
  public static final int default_activity_button = 2131362054;
  public static final int dialog_button = 2131362069;
  public static final int edit_query = 2131362103;
  public static final int end = 2131362107;
  public static final int expand_activities_button = 2131362115;
  public static final int expanded_menu = 2131362116;
  public static final int forever = 2131362129;
  public static final int fragment_container_view_tag = 2131362131;
  public static final int group_divider = 2131362150;
  public static final int home = 2131362159;
  public static final int icon = 2131362171;
  public static final int icon_frame = 2131362172;
  public static final int icon_group = 2131362173;
  public static final int image = 2131362178;
  public static final int info = 2131362195;
  public static final int italic = 2131362213;
  public static final int item_touch_helper_previous_elevation = 2131362220;
  public static final int left = 2131362236;
  /**
   * line1 and line3 hold adjacent values, 2131362241 and 2131362242, so a digit in a name says
   * nothing about the value; the same holds for text and text2 at 2131362617 and 2131362619.
   */
  public static final int line1 = 2131362241;
  public static final int line3 = 2131362242;
  public static final int listMode = 2131362245;
  public static final int list_item = 2131362246;
  public static final int message = 2131362307;
  public static final int multiply = 2131362344;
  public static final int none = 2131362375;
  public static final int normal = 2131362376;
  /**
   * The three notification_ constants are consecutive, 2131362378 to 2131362380.
   */
  public static final int notification_background = 2131362378;
  public static final int notification_main_column = 2131362379;
  public static final int notification_main_column_container = 2131362380;
  public static final int off = 2131362382;
  public static final int on = 2131362383;
  public static final int parentPanel = 2131362406;
  public static final int progress_circular = 2131362427;
  public static final int progress_horizontal = 2131362428;
  public static final int radio = 2131362440;
  public static final int recycler_view = 2131362460;
  public static final int right = 2131362468;
  public static final int right_icon = 2131362470;
  public static final int right_side = 2131362471;
  public static final int screen = 2131362497;
  public static final int scrollIndicatorDown = 2131362499;
  public static final int scrollIndicatorUp = 2131362500;
  public static final int scrollView = 2131362501;
  /**
   * The search_ constants rise from 2131362507 to 2131362525, with some steps larger than one,
   * such as search_close_btn 2131362510 to search_edit_frame 2131362512.
   */
  public static final int search_badge = 2131362507;
  public static final int search_bar = 2131362508;
  public static final int search_button = 2131362509;
  public static final int search_close_btn = 2131362510;
  public static final int search_edit_frame = 2131362512;
  public static final int search_go_btn = 2131362516;
  public static final int search_mag_icon = 2131362519;
  public static final int search_plate = 2131362523;
  public static final int search_src_text = 2131362524;
  public static final int search_voice_btn = 2131362525;
  public static final int seekbar = 2131362527;
  public static final int seekbar_value = 2131362528;
  public static final int select_dialog_listview = 2131362529;
  public static final int shortcut = 2131362539;
  public static final int spacer = 2131362557;
  public static final int spinner = 2131362562;
  public static final int split_action_bar = 2131362564;
  /**
   * src_atop, src_in and src_over are consecutive, 2131362568 to 2131362570.
   */
  public static final int src_atop = 2131362568;
  public static final int src_in = 2131362569;
  public static final int src_over = 2131362570;
  public static final int start = 2131362572;
  public static final int submenuarrow = 2131362583;
  public static final int submit_area = 2131362585;
  public static final int switchWidget = 2131362592;
  public static final int tabMode = 2131362599;
  /**
   * The eight tag_ constants form one unbroken run, 2131362603 to 2131362610.
   */
  public static final int tag_accessibility_actions = 2131362603;
  public static final int tag_accessibility_clickable_spans = 2131362604;
  public static final int tag_accessibility_heading = 2131362605;
  public static final int tag_accessibility_pane_title = 2131362606;
  public static final int tag_screen_reader_focusable = 2131362607;
  public static final int tag_transition_group = 2131362608;
  public static final int tag_unhandled_key_event_manager = 2131362609;
  public static final int tag_unhandled_key_listeners = 2131362610;
  public static final int text = 2131362617;
  public static final int text2 = 2131362619;
  public static final int textSpacerNoButtons = 2131362621;
  public static final int textSpacerNoTitle = 2131362622;
  public static final int time = 2131362661;
  public static final int title = 2131362662;
  public static final int titleDividerNoCustom = 2131362663;
  public static final int title_template = 2131362667;
  public static final int top = 2131362671;
  public static final int topPanel = 2131362672;
  public static final int unchecked = 2131362688;
  public static final int uniform = 2131362690;
  public static final int up = 2131362692;
  public static final int visible_removing_fragment_view_tag = 2131362706;
  /**
   * This is the largest value, 2131362715, still below the int maximum of 2147483647, so every
   * identifier here is positive.
   */
  public static final int wrap_content = 2131362715;
}
