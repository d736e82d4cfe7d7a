/*
 * Binds each of 929 public names to a fixed int literal, and holds no methods, state or required
 * call order. The values start at 2131361792 and rise by exactly one per field in source order,
 * ending at 2131362720, so the range has no gaps and no two fields share a value. Field order, and
 * so value order, follows a character-by-character sort of the names: a name that is a prefix of
 * another comes first, then digits, uppercase letters, the underscore and lowercase letters, in
 * that order. Every field is a compile-time constant, so callers get the literal copied into their
 * own compiled code and see a changed value only after they are recompiled.
 */
package app.resources2;

/**
 * Final, so it cannot be subclassed, and it declares no constructor, so Java supplies a public
 * no-argument one. An instance would carry no state, and every field is read statically. Because
 * each field is a constant variable, reading one does not trigger initialization of this class,
 * and any subset of the fields can appear together as case labels in one switch statement without
 * a duplicate-label compile error.
 */
public final class ViewIds {
    /**
     * Anchor of the sequence: each later field equals this value plus its zero-based position. For
     * example, SHIFT is the eighth field (position 7), so 2131361792 + 7 = 2131361799, which
     * matches its literal. Changing this value alone leaves the other literals unchanged, so the
     * gap-free pattern would break at the first field.
     */
    public static final int ALT = 2131361792;

    /**
     * BOTTOM_END precedes BOTTOM_START because the names first differ at 'E' versus 'S'. Their
     * values, 2131361793 and 2131361794, differ by one for that reason alone and say nothing about
     * a relation between the two names.
     */
    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    /**
     * CTRL, FUNCTION, META, NO_DEBUG and SHIFT follow in plain alphabetical order because every
     * name in this uppercase group uses only capitals and underscores. That keeps their positions,
     * 3 through 7, easy to check by eye against the literals.
     */
    public static final int CTRL = 2131361795;

    public static final int FUNCTION = 2131361796;

    public static final int META = 2131361797;

    public static final int NO_DEBUG = 2131361798;

    public static final int SHIFT = 2131361799;

    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS share the prefix SHOW_ and are ordered by the letters
     * that follow: 'A' before 'P', then "PA" before "PR". That gives 2131361800, 2131361801 and
     * 2131361802 in turn.
     */
    public static final int SHOW_ALL = 2131361800;

    public static final int SHOW_PATH = 2131361801;

    public static final int SHOW_PROGRESS = 2131361802;

    public static final int SYM = 2131361803;

    public static final int TOP_END = 2131361804;

    /**
     * TOP_START, at 2131361805, is the last of the 14 all-uppercase names. Every lowercase-initial
     * name sorts after it because 'a' is above every capital letter in character order.
     */
    public static final int TOP_START = 2131361805;

    /**
     * First lowercase-initial name. Its value 2131361806 is the anchor plus 14, one for each
     * uppercase name before it. Inserting another uppercase name while keeping the pattern would
     * push this value and every later one up by one.
     */
    public static final int accelerate = 2131361806;

    public static final int accept_all = 2131361807;

    public static final int accessibility_action_clickable_span = 2131361808;

    /**
     * Starts a run of 32 names with the suffix 0 through 31, holding values 2131361809 through
     * 2131361840. The suffixes are sorted as text, not as numbers, so a suffix cannot be turned
     * into a value by adding it to this field's value. For example, suffix 2 is not 2131361811; it
     * is 2131361821, twelve places in, after 0, 1 and 10 through 19.
     */
    public static final int accessibility_custom_action_0 = 2131361809;

    public static final int accessibility_custom_action_1 = 2131361810;

    /**
     * Suffix 10 comes right after suffix 1 because "1" is a prefix of "10", and prefixes sort
     * first. So 10 through 19 fill 2131361811 through 2131361820, ahead of suffix 2.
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
     * Suffix 2 lands at 2131361821, after the whole 1x group. In the same way, 3 follows 29 and 30
     * through 31, and 4 follows 31, so the run ends with suffixes 4 through 9 at 2131361835
     * through 2131361840.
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
     * action0 precedes actionDown and actionUp because the digit '0' sorts below every capital
     * letter. These three take 2131361841 through 2131361843.
     */
    public static final int action0 = 2131361841;

    public static final int actionDown = 2131361842;

    public static final int actionUp = 2131361843;

    /**
     * Every name beginning action_ follows actionUp because the underscore sorts above 'U' and
     * every other capital. The action_ group opens at 2131361844 and is ordered by the text after
     * the underscore, so entries starting "a" come before those starting "b".
     */
    public static final int action_adsListFragment_to_adsVPFragment = 2131361844;

    public static final int action_adsListFragment_to_recommendationsVPFragment2 = 2131361845;

    public static final int action_adsVPFragment_to_recommendationsVPFragment2 = 2131361846;

    public static final int action_agenciesFragment_to_agencyAdsFragment = 2131361847;

    public static final int action_agencyAdsFragment_to_agencyAdsVPFragment = 2131361848;

    public static final int action_agencyAdsVPFragment_to_recommendationsVPFragment3 = 2131361849;

    /**
     * action_bar comes after the three action_agenc... names because "action_b" is above
     * "action_a". Since it is a prefix of action_bar_activity_content and the other action_bar_
     * names, it takes the lowest value of that cluster, 2131361850.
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
     * action_mode_close_button, at 2131361865, precedes action_myAdsFragment_to_myAdsVPFragment,
     * at 2131361866, because the names first differ at 'o' versus 'y'. Mixed-case names inside the
     * action_ group are sorted by the same character rule, so capitals later in a name affect
     * order only where two names first differ there.
     */
    public static final int action_myAdsFragment_to_myAdsVPFragment = 2131361866;

    public static final int action_myAdsVPFragment_to_recommendationsVPFragment = 2131361867;

    public static final int action_newsFragment_to_editoVPFragment = 2131361868;

    public static final int action_onBoardingFragmentLoc_to_onBoardingFragmentType = 2131361869;

    public static final int action_onBoardingFragmentRes_to_onBoardingFragmentLoc = 2131361870;

    public static final int action_onBoardingFragmentType_to_onBoardingFragmentRes = 2131361871;

    public static final int action_onBoardingFragment_to_onBoardingFragmentLoc = 2131361872;

    public static final int action_recommendationsVPFragment_self = 2131361873;

    public static final int action_searchEngineFragment_to_adsListFragment = 2131361874;

    public static final int action_text = 2131361875;

    /**
     * actions follows action_text because, at the seventh character, the underscore sorts below
     * 's'. So a name that adds a letter directly after action is placed after the whole action_
     * group rather than inside it.
     */
    public static final int actions = 2131361876;

    public static final int activity_chooser_view_content = 2131361877;

    /**
     * ad_address follows activity_chooser_view_content because "ac" sorts below "ad". The ad_
     * names take a contiguous block from 2131361878 to 2131361904, ordered by the text after the
     * underscore.
     */
    public static final int ad_address = 2131361878;

    public static final int ad_agency = 2131361879;

    public static final int ad_agency_address = 2131361880;

    public static final int ad_agency_icon = 2131361881;

    public static final int ad_agency_localize = 2131361882;

    public static final int ad_bottom = 2131361883;

    /**
     * ad_cardview precedes ad_characteristics because "ca" sorts below "ch". ad_characteristics is
     * a prefix of ad_characteristics_title, so the shorter name takes the smaller value:
     * 2131361885, then 2131361886.
     */
    public static final int ad_cardview = 2131361884;

    public static final int ad_characteristics = 2131361885;

    public static final int ad_characteristics_title = 2131361886;

    public static final int ad_container = 2131361887;

    /**
     * ad_date precedes the ad_detail_ names because "da" sorts below "de". It sits at 2131361888,
     * just before ad_detail_address at 2131361889.
     */
    public static final int ad_date = 2131361888;

    public static final int ad_detail_address = 2131361889;

    public static final int ad_detail_date = 2131361890;

    public static final int ad_detail_descr = 2131361891;

    public static final int ad_detail_descr_title = 2131361892;

    public static final int ad_detail_price = 2131361893;

    public static final int ad_detail_report = 2131361894;

    public static final int ad_detail_title = 2131361895;

    public static final int ad_detail_transaction = 2131361896;

    public static final int ad_fav_btn = 2131361897;

    public static final int ad_layout = 2131361898;

    /**
     * ad_photo and ad_photos differ only by a trailing 's'. The shorter name is a prefix of the
     * longer, so the values are 2131361899 and 2131361900. Mixing them up compiles without
     * complaint but refers to a different value.
     */
    public static final int ad_photo = 2131361899;

    public static final int ad_photos = 2131361900;

    public static final int ad_price = 2131361901;

    public static final int ad_search_name = 2131361902;

    public static final int ad_title = 2131361903;

    public static final int ad_transaction = 2131361904;

    /**
     * add comes after the whole ad_ block because, at the third character, the underscore sorts
     * below 'd'. Its value, 2131361905, is one more than ad_transaction, the last ad_ name.
     */
    public static final int add = 2131361905;

    public static final int adjust_height = 2131361906;

    public static final int adjust_width = 2131361907;

    /**
     * adsListFragment follows adjust_width because "adj" sorts below "ads". The capital L inside
     * the name does not matter here, since the first difference is at the third character.
     */
    public static final int adsListFragment = 2131361908;

    public static final int adsVPFragment = 2131361909;

    public static final int ads_rv = 2131361910;

    public static final int agencies = 2131361911;

    /**
     * agencies is a prefix of agenciesFragment, so it comes first at 2131361911. agencyAdsFragment
     * follows at 2131361913 because "agenci" sorts below "agency", 'i' being below 'y'.
     */
    public static final int agenciesFragment = 2131361912;

    public static final int agencyAdsFragment = 2131361913;

    public static final int agencyAdsVPFragment = 2131361914;

    public static final int alertTitle = 2131361915;

    public static final int aligned = 2131361916;

    public static final int all = 2131361917;

    public static final int allStates = 2131361918;

    public static final int always = 2131361919;

    public static final int animateToEnd = 2131361920;

    public static final int animateToStart = 2131361921;

    public static final int antiClockwise = 2131361922;

    public static final int anticipate = 2131361923;

    public static final int area = 2131361924;

    public static final int asConfigured = 2131361925;

    public static final int ascenseur = 2131361926;

    public static final int async = 2131361927;

    public static final int auto = 2131361928;

    /**
     * autoComplete is a prefix of autoCompleteToEnd and autoCompleteToStart, so it takes
     * 2131361929. The two longer names differ at 'E' versus 'S', which gives 2131361930 and
     * 2131361931.
     */
    public static final int autoComplete = 2131361929;

    public static final int autoCompleteToEnd = 2131361930;

    public static final int autoCompleteToStart = 2131361931;

    public static final int back_btn = 2131361932;

    public static final int background = 2131361933;

    public static final int backward = 2131361934;

    public static final int banner = 2131361935;

    public static final int barrier = 2131361936;

    public static final int baseline = 2131361937;

    public static final int bathroom = 2131361938;

    public static final int bedrooms = 2131361939;

    public static final int beginOnFirstDraw = 2131361940;

    public static final int beginning = 2131361941;

    public static final int bestChoice = 2131361942;

    public static final int blocking = 2131361943;

    /**
     * bookmarks is a prefix of bookmarks_rv, so the values are 2131361944 and 2131361945. The same
     * prefix-then-underscore pattern recurs for other base names in this class, such as ads_rv,
     * news_rv and locations_rv, each placed after any shorter name it extends.
     */
    public static final int bookmarks = 2131361944;

    public static final int bookmarks_rv = 2131361945;

    public static final int bottom = 2131361946;

    public static final int bounce = 2131361947;

    public static final int browser_actions_header_text = 2131361948;

    public static final int browser_actions_menu_item_icon = 2131361949;

    public static final int browser_actions_menu_item_text = 2131361950;

    public static final int browser_actions_menu_items = 2131361951;

    public static final int browser_actions_menu_view = 2131361952;

    public static final int btn_bookmark = 2131361953;

    public static final int btn_call = 2131361954;

    public static final int btn_contact = 2131361955;

    public static final int btn_create_alert = 2131361956;

    public static final int btn_edit = 2131361957;

    public static final int btn_ignore = 2131361958;

    public static final int btn_ignore_loc = 2131361959;

    public static final int btn_ignore_type = 2131361960;

    public static final int btn_later = 2131361961;

    public static final int btn_locate = 2131361962;

    public static final int btn_minus_bedroom = 2131361963;

    public static final int btn_minus_room = 2131361964;

    public static final int btn_ok = 2131361965;

    public static final int btn_plus_bedroom = 2131361966;

    public static final int btn_plus_room = 2131361967;

    public static final int btn_prev = 2131361968;

    public static final int btn_rate = 2131361969;

    public static final int btn_review = 2131361970;

    public static final int btn_search = 2131361971;

    public static final int btn_send = 2131361972;

    public static final int btn_share = 2131361973;

    public static final int btn_show_results = 2131361974;

    public static final int btn_start_onboarding = 2131361975;

    public static final int budget_button = 2131361976;

    public static final int budget_title = 2131361977;

    public static final int buttonPanel = 2131361978;

    public static final int button_close = 2131361979;

    public static final int button_display_by_vendors = 2131361980;

    public static final int button_single_step_save = 2131361981;

    public static final int cache_measures = 2131361982;

    public static final int cancel_action = 2131361983;

    public static final int cancel_button = 2131361984;

    public static final int card_copyright_layout = 2131361985;

    public static final int card_copyright_logo = 2131361986;

    public static final int card_copyright_text = 2131361987;

    public static final int card_label_text = 2131361988;

    public static final int carryVelocity = 2131361989;

    public static final int cave = 2131361990;

    public static final int center = 2131361991;

    public static final int center_horizontal = 2131361992;

    public static final int center_vertical = 2131361993;

    public static final int chain = 2131361994;

    public static final int chains = 2131361995;

    public static final int checkbox = 2131361996;

    public static final int checked = 2131361997;

    public static final int cheminee = 2131361998;

    public static final int chip = 2131361999;

    /**
     * chip, chip1, chip2, chip3 and chip_group run 2131361999 through 2131362003. The bare name
     * comes first as a prefix, then the digits in order, and chip_group last because the
     * underscore sorts above every digit.
     */
    public static final int chip1 = 2131362000;

    public static final int chip2 = 2131362001;

    public static final int chip3 = 2131362002;

    public static final int chip_group = 2131362003;

    public static final int chronometer = 2131362004;

    public static final int circle_center = 2131362005;

    public static final int clear_text = 2131362006;

    public static final int clip_horizontal = 2131362007;

    public static final int clip_vertical = 2131362008;

    public static final int clockwise = 2131362009;

    public static final int close = 2131362010;

    public static final int closest = 2131362011;

    public static final int collapseActionView = 2131362012;

    /**
     * column is a prefix of column_reverse and so comes first. The pair takes 2131362013 and
     * 2131362014, the same arrangement as row and row_reverse further down.
     */
    public static final int column = 2131362013;

    public static final int column_reverse = 2131362014;

    public static final int config_close_header = 2131362015;

    public static final int config_custom_consentable_separator = 2131362016;

    public static final int config_custom_header_separator1 = 2131362017;

    public static final int config_custom_header_separator2 = 2131362018;

    public static final int config_custom_label_separator = 2131362019;

    public static final int config_frame_save = 2131362020;

    public static final int config_header = 2131362021;

    public static final int config_header_description = 2131362022;

    public static final int config_header_title = 2131362023;

    public static final int config_save = 2131362024;

    public static final int confirm_button = 2131362025;

    public static final int consentable_logo = 2131362026;

    public static final int consentable_more = 2131362027;

    public static final int consentable_name = 2131362028;

    public static final int consentable_switch = 2131362029;

    public static final int constraint = 2131362030;

    public static final int contact_message = 2131362031;

    public static final int contact_progress_bar = 2131362032;

    public static final int container = 2131362033;

    public static final int container_details = 2131362034;

    public static final int content = 2131362035;

    public static final int contentPanel = 2131362036;

    public static final int contiguous = 2131362037;

    public static final int coordinator = 2131362038;

    public static final int cos = 2131362039;

    public static final int counterclockwise = 2131362040;

    public static final int cover_image = 2131362041;

    public static final int cover_video = 2131362042;

    public static final int cp_consentable = 2131362043;

    public static final int currentState = 2131362044;

    public static final int custom = 2131362045;

    public static final int customPanel = 2131362046;

    public static final int cut = 2131362047;

    public static final int dark = 2131362048;

    public static final int dataBinding = 2131362049;

    public static final int date_picker_actions = 2131362050;

    public static final int decelerate = 2131362051;

    public static final int decelerateAndComplete = 2131362052;

    public static final int decor_content_parent = 2131362053;

    public static final int default_activity_button = 2131362054;

    public static final int delete = 2131362055;

    public static final int deltaRelative = 2131362056;

    public static final int dependency_ordering = 2131362057;

    public static final int design_bottom_sheet = 2131362058;

    public static final int design_menu_item_action_area = 2131362059;

    public static final int design_menu_item_action_area_stub = 2131362060;

    public static final int design_menu_item_text = 2131362061;

    public static final int design_navigation_view = 2131362062;

    public static final int details_btn_call = 2131362063;

    public static final int details_btn_contact = 2131362064;

    public static final int details_nav_container = 2131362065;

    public static final int details_progress = 2131362066;

    public static final int di_progress_bar = 2131362067;

    public static final int dialog_btn_validate = 2131362068;

    public static final int dialog_button = 2131362069;

    public static final int dialog_container = 2131362070;

    public static final int dialog_list = 2131362071;

    public static final int dialog_textfield = 2131362072;

    public static final int dialog_title = 2131362073;

    public static final int dimensions = 2131362074;

    public static final int direct = 2131362075;

    public static final int disableHome = 2131362076;

    public static final int disableIntraAutoTransition = 2131362077;

    public static final int disablePostScroll = 2131362078;

    public static final int disableScroll = 2131362079;

    public static final int disjoint = 2131362080;

    /**
     * div1 through div5 take 2131362081 through 2131362085, and div7 takes 2131362086, one more
     * than div5. The digit in each name is not an offset that can be added to a base to get its
     * value.
     */
    public static final int div1 = 2131362081;

    public static final int div2 = 2131362082;

    public static final int div3 = 2131362083;

    public static final int div4 = 2131362084;

    public static final int div5 = 2131362085;

    public static final int div7 = 2131362086;

    /**
     * divider comes after div7 because, at the fourth character, the digit '7' sorts below 'i'. So
     * names that go on with a letter follow every digit-suffixed div name.
     */
    public static final int divider = 2131362087;

    public static final int divider_one = 2131362088;

    public static final int divider_two = 2131362089;

    public static final int dragAnticlockwise = 2131362090;

    public static final int dragClockwise = 2131362091;

    public static final int dragDown = 2131362092;

    public static final int dragEnd = 2131362093;

    public static final int dragLeft = 2131362094;

    public static final int dragRight = 2131362095;

    public static final int dragStart = 2131362096;

    public static final int dragUp = 2131362097;

    public static final int dropdown_menu = 2131362098;

    public static final int easeIn = 2131362099;

    public static final int easeInOut = 2131362100;

    public static final int easeOut = 2131362101;

    public static final int east = 2131362102;

    public static final int edit_query = 2131362103;

    public static final int editoVPFragment = 2131362104;

    public static final int elastic = 2131362105;

    public static final int email_textfield = 2131362106;

    public static final int end = 2131362107;

    public static final int endToStart = 2131362108;

    public static final int end_padder = 2131362109;

    public static final int enterAlways = 2131362110;

    public static final int enterAlwaysCollapsed = 2131362111;

    public static final int error_placeholder = 2131362112;

    public static final int error_text = 2131362113;

    public static final int exitUntilCollapsed = 2131362114;

    public static final int expand_activities_button = 2131362115;

    public static final int expanded_menu = 2131362116;

    public static final int fade = 2131362117;

    public static final int fill = 2131362118;

    public static final int fill_horizontal = 2131362119;

    public static final int fill_vertical = 2131362120;

    public static final int filled = 2131362121;

    public static final int filter_location_icon = 2131362122;

    public static final int fitToContents = 2131362123;

    public static final int fixed = 2131362124;

    public static final int flex_end = 2131362125;

    public static final int flex_start = 2131362126;

    public static final int flip = 2131362127;

    public static final int floating = 2131362128;

    public static final int forever = 2131362129;

    public static final int forward = 2131362130;

    public static final int fragment_container_view_tag = 2131362131;

    public static final int fragment_news = 2131362132;

    public static final int frost = 2131362133;

    public static final int garage = 2131362134;

    public static final int geo_accept = 2131362135;

    public static final int geo_banner = 2131362136;

    public static final int geo_copyright = 2131362137;

    public static final int geo_deny = 2131362138;

    public static final int geo_save = 2131362139;

    public static final int geoloc_banner_view = 2131362140;

    public static final int geolocation_banner = 2131362141;

    public static final int ghost_view = 2131362142;

    public static final int ghost_view_holder = 2131362143;

    public static final int glide_custom_view_target_tag = 2131362144;

    public static final int gone = 2131362145;

    public static final int graph = 2131362146;

    public static final int graph_wrap = 2131362147;

    public static final int grid = 2131362148;

    public static final int gridview_title = 2131362149;

    public static final int group_divider = 2131362150;

    public static final int grouping = 2131362151;

    public static final int groups = 2131362152;

    public static final int guideline = 2131362153;

    public static final int handicap = 2131362154;

    public static final int header_title = 2131362155;

    public static final int help = 2131362156;

    public static final int help_subtext = 2131362157;

    public static final int hideable = 2131362158;

    public static final int home = 2131362159;

    public static final int homeAsUp = 2131362160;

    public static final int honorRequest = 2131362161;

    public static final int horizontal_only = 2131362162;

    public static final int hybrid = 2131362163;

    public static final int ic_check = 2131362164;

    public static final int ic_help = 2131362165;

    public static final int ic_legal = 2131362166;

    public static final int ic_personal_data = 2131362167;

    public static final int ic_privacy = 2131362168;

    public static final int ic_rate = 2131362169;

    public static final int ic_share = 2131362170;

    public static final int icon = 2131362171;

    public static final int icon_frame = 2131362172;

    public static final int icon_group = 2131362173;

    public static final int icon_only = 2131362174;

    public static final int ifRoom = 2131362175;

    public static final int ignore = 2131362176;

    public static final int ignoreRequest = 2131362177;

    public static final int image = 2131362178;

    /**
     * image, imageView and image_brand_icon take 2131362178, 2131362179 and 2131362180. The bare
     * name comes first as a prefix, then the capital 'V' sorts below the underscore.
     */
    public static final int imageView = 2131362179;

    public static final int image_brand_icon = 2131362180;

    public static final int image_chevron = 2131362181;

    public static final int image_close = 2131362182;

    public static final int image_container = 2131362183;

    public static final int image_geolocation_header = 2131362184;

    public static final int image_geolocation_icon = 2131362185;

    public static final int image_iab = 2131362186;

    public static final int image_item_icon = 2131362187;

    public static final int image_success = 2131362188;

    /**
     * images_auto_slider follows every image_ name because, at the sixth character, the underscore
     * sorts below 's'. It sits at 2131362189, after image_success at 2131362188.
     */
    public static final int images_auto_slider = 2131362189;

    public static final int images_auto_slider_counter = 2131362190;

    public static final int images_count = 2131362191;

    public static final int imgbtn_delete = 2131362192;

    public static final int immediateStop = 2131362193;

    public static final int included = 2131362194;

    public static final int info = 2131362195;

    public static final int inside = 2131362196;

    public static final int int_banner_layout = 2131362197;

    public static final int int_display_details = 2131362198;

    public static final int int_display_details_separator = 2131362199;

    public static final int int_display_details_switch = 2131362200;

    public static final int int_display_details_switch_arrow = 2131362201;

    public static final int int_display_details_switch_text = 2131362202;

    public static final int int_layout = 2131362203;

    public static final int int_onboarding_conclusion = 2131362204;

    public static final int int_onboarding_details = 2131362205;

    public static final int intro_app_image = 2131362206;

    public static final int intro_copyright = 2131362207;

    public static final int introduction_btn_0 = 2131362208;

    public static final int introduction_btn_1 = 2131362209;

    public static final int introduction_btn_2 = 2131362210;

    public static final int invisible = 2131362211;

    public static final int inward = 2131362212;

    public static final int italic = 2131362213;

    public static final int item_menu_help = 2131362214;

    public static final int item_menu_legal = 2131362215;

    public static final int item_menu_personal_data = 2131362216;

    public static final int item_menu_privacy = 2131362217;

    public static final int item_menu_rate = 2131362218;

    public static final int item_menu_share = 2131362219;

    public static final int item_touch_helper_previous_elevation = 2131362220;

    public static final int jardin = 2131362221;

    public static final int jumpToEnd = 2131362222;

    public static final int jumpToStart = 2131362223;

    /**
     * labelGroup precedes labeled because, at the sixth character, capital 'G' sorts below
     * lowercase 'e'. A change in case alone can move a name across a whole run of lowercase
     * neighbours.
     */
    public static final int labelGroup = 2131362224;

    public static final int labeled = 2131362225;

    public static final int largeLabel = 2131362226;

    public static final int last_search_group = 2131362227;

    public static final int last_search_name = 2131362228;

    public static final int last_searched_title = 2131362229;

    public static final int layout = 2131362230;

    public static final int layout_accept_deny = 2131362231;

    public static final int layout_action_bar = 2131362232;

    public static final int layout_consent_action_banner = 2131362233;

    public static final int layout_header = 2131362234;

    public static final int layout_reject = 2131362235;

    public static final int left = 2131362236;

    public static final int leftToRight = 2131362237;

    public static final int legal = 2131362238;

    public static final int legal_subtext = 2131362239;

    public static final int light = 2131362240;

    /**
     * line1 and line3 take the adjacent values 2131362241 and 2131362242. The gap in the name
     * suffixes leaves no gap in the values.
     */
    public static final int line1 = 2131362241;

    public static final int line3 = 2131362242;

    public static final int linear = 2131362243;

    public static final int list = 2131362244;

    public static final int listMode = 2131362245;

    public static final int list_item = 2131362246;

    public static final int list_item_checkbox = 2131362247;

    public static final int literal = 2131362248;

    public static final int localisation_progress = 2131362249;

    public static final int location_apply_btn = 2131362250;

    public static final int location_autocomplete = 2131362251;

    public static final int location_container = 2131362252;

    public static final int location_title = 2131362253;

    public static final int locations_progress_bar = 2131362254;

    public static final int locations_rv = 2131362255;

    public static final int logo = 2131362256;

    /**
     * mPager, at 2131362257, precedes mandatory_header_text because capital 'P' sorts below 'a'.
     * That places it directly after logo and ahead of every ma... name.
     */
    public static final int mPager = 2131362257;

    public static final int mandatory_header_text = 2131362258;

    public static final int map = 2131362259;

    public static final int mapview = 2131362260;

    public static final int masked = 2131362261;

    public static final int mass_apply_item_checkbox = 2131362262;

    public static final int match_constraint = 2131362263;

    public static final int match_parent = 2131362264;

    public static final int material_clock_display = 2131362265;

    public static final int material_clock_face = 2131362266;

    public static final int material_clock_hand = 2131362267;

    public static final int material_clock_period_am_button = 2131362268;

    public static final int material_clock_period_pm_button = 2131362269;

    public static final int material_clock_period_toggle = 2131362270;

    public static final int material_hour_text_input = 2131362271;

    public static final int material_hour_tv = 2131362272;

    public static final int material_label = 2131362273;

    public static final int material_minute_text_input = 2131362274;

    public static final int material_minute_tv = 2131362275;

    public static final int material_textinput_timepicker = 2131362276;

    public static final int material_timepicker_cancel_button = 2131362277;

    public static final int material_timepicker_container = 2131362278;

    public static final int material_timepicker_edit_text = 2131362279;

    public static final int material_timepicker_mode_button = 2131362280;

    public static final int material_timepicker_ok_button = 2131362281;

    public static final int material_timepicker_view = 2131362282;

    public static final int material_value_index = 2131362283;

    public static final int max_budget_edittext = 2131362284;

    public static final int max_budget_textfield = 2131362285;

    public static final int max_surface_edittext = 2131362286;

    public static final int max_surface_textfield = 2131362287;

    public static final int md_button_layout = 2131362288;

    public static final int md_button_negative = 2131362289;

    public static final int md_button_neutral = 2131362290;

    public static final int md_button_positive = 2131362291;

    public static final int md_checkbox_prompt = 2131362292;

    public static final int md_content_layout = 2131362293;

    public static final int md_control = 2131362294;

    public static final int md_icon_title = 2131362295;

    public static final int md_recyclerview_content = 2131362296;

    public static final int md_root = 2131362297;

    public static final int md_scrollview_content = 2131362298;

    public static final int md_scrollview_frame_content = 2131362299;

    public static final int md_text_message = 2131362300;

    public static final int md_text_title = 2131362301;

    public static final int md_title = 2131362302;

    public static final int md_title_layout = 2131362303;

    public static final int media_actions = 2131362304;

    public static final int menu_edit_search = 2131362305;

    public static final int menu_sort = 2131362306;

    public static final int message = 2131362307;

    public static final int middle = 2131362308;

    public static final int min_budget_edittext = 2131362309;

    public static final int min_budget_textfield = 2131362310;

    public static final int min_surface_edittext = 2131362311;

    public static final int min_surface_textfield = 2131362312;

    public static final int mini = 2131362313;

    public static final int month_grid = 2131362314;

    public static final int month_navigation_bar = 2131362315;

    public static final int month_navigation_fragment_toggle = 2131362316;

    public static final int month_navigation_next = 2131362317;

    public static final int month_navigation_previous = 2131362318;

    public static final int month_title = 2131362319;

    public static final int motion_base = 2131362320;

    public static final int mtrl_anchor_parent = 2131362321;

    public static final int mtrl_calendar_day_selector_frame = 2131362322;

    public static final int mtrl_calendar_days_of_week = 2131362323;

    public static final int mtrl_calendar_frame = 2131362324;

    public static final int mtrl_calendar_main_pane = 2131362325;

    public static final int mtrl_calendar_months = 2131362326;

    public static final int mtrl_calendar_selection_frame = 2131362327;

    public static final int mtrl_calendar_text_input_frame = 2131362328;

    public static final int mtrl_calendar_year_selector_frame = 2131362329;

    public static final int mtrl_card_checked_layer_id = 2131362330;

    public static final int mtrl_child_content_container = 2131362331;

    public static final int mtrl_internal_children_alpha_tag = 2131362332;

    public static final int mtrl_motion_snapshot_view = 2131362333;

    public static final int mtrl_picker_fullscreen = 2131362334;

    public static final int mtrl_picker_header = 2131362335;

    public static final int mtrl_picker_header_selection_text = 2131362336;

    public static final int mtrl_picker_header_title_and_selection = 2131362337;

    public static final int mtrl_picker_header_toggle = 2131362338;

    public static final int mtrl_picker_text_input_date = 2131362339;

    public static final int mtrl_picker_text_input_range_end = 2131362340;

    public static final int mtrl_picker_text_input_range_start = 2131362341;

    public static final int mtrl_picker_title_text = 2131362342;

    public static final int mtrl_view_tag_bottom_padding = 2131362343;

    public static final int multiply = 2131362344;

    /**
     * myAdsFragment and myAdsVPFragment follow multiply because "mu" sorts below "my". The first
     * is a prefix-free sibling of the second, and they separate at 'F' versus 'V'.
     */
    public static final int myAdsFragment = 2131362345;

    public static final int myAdsVPFragment = 2131362346;

    public static final int my_activity_tab = 2131362347;

    public static final int name_textfield = 2131362348;

    public static final int nav_controller_view_tag = 2131362349;

    public static final int nav_host_container = 2131362350;

    public static final int nav_host_fragment_container = 2131362351;

    public static final int navigation = 2131362352;

    public static final int navigation_header_container = 2131362353;

    /**
     * nbbedrooms_min is a prefix of nbbedrooms_min_text, so it comes first. nbbedrooms_title
     * follows because "_m" sorts below "_t", giving 2131362354, 2131362355 and 2131362356. The
     * nbrooms_ trio repeats the pattern at 2131362357 through 2131362359.
     */
    public static final int nbbedrooms_min = 2131362354;

    public static final int nbbedrooms_min_text = 2131362355;

    public static final int nbbedrooms_title = 2131362356;

    public static final int nbrooms_min = 2131362357;

    public static final int nbrooms_min_text = 2131362358;

    public static final int nbrooms_title = 2131362359;

    public static final int near_me_group = 2131362360;

    public static final int never = 2131362361;

    public static final int new_ads_banner = 2131362362;

    public static final int new_buildings = 2131362363;

    public static final int news = 2131362364;

    public static final int newsFragment = 2131362365;

    public static final int news_author = 2131362366;

    public static final int news_descr = 2131362367;

    public static final int news_pubdate = 2131362368;

    public static final int news_rv = 2131362369;

    public static final int news_tabs = 2131362370;

    public static final int news_title = 2131362371;

    public static final int noScroll = 2131362372;

    public static final int noState = 2131362373;

    public static final int no_items = 2131362374;

    public static final int none = 2131362375;

    public static final int normal = 2131362376;

    public static final int north = 2131362377;

    public static final int notification_background = 2131362378;

    public static final int notification_main_column = 2131362379;

    public static final int notification_main_column_container = 2131362380;

    public static final int nowrap = 2131362381;

    /**
     * off and on are adjacent, at 2131362382 and 2131362383, because "of" sorts below "on". They
     * are distinct values, so a switch can use both as case labels.
     */
    public static final int off = 2131362382;

    public static final int on = 2131362383;

    public static final int onAttachStateChangeListener = 2131362384;

    /**
     * The names spelled onBoarding... take 2131362385 through 2131362388. The lowercase spelling
     * onboarding starts at 2131362390, after onDateChanged, because 'B' and 'D' both sort below
     * 'b'. The two spellings are separate names with separate values.
     */
    public static final int onBoardingFragment = 2131362385;

    public static final int onBoardingFragmentLoc = 2131362386;

    public static final int onBoardingFragmentRes = 2131362387;

    public static final int onBoardingFragmentType = 2131362388;

    public static final int onDateChanged = 2131362389;

    public static final int onboarding = 2131362390;

    public static final int onboarding_host_fragment = 2131362391;

    public static final int onboarding_logo = 2131362392;

    public static final int onboarding_subtitle = 2131362393;

    public static final int onboarding_title = 2131362394;

    public static final int opacity = 2131362395;

    public static final int options = 2131362396;

    public static final int options_button = 2131362397;

    public static final int options_title = 2131362398;

    public static final int outline = 2131362399;

    public static final int outside = 2131362400;

    public static final int outward = 2131362401;

    public static final int overshoot = 2131362402;

    public static final int packed = 2131362403;

    public static final int parallax = 2131362404;

    public static final int parent = 2131362405;

    /**
     * parent, parentPanel, parentRelative and parent_matrix run 2131362405 through 2131362408. The
     * bare name comes first, then 'P' below 'R', and the underscore name last because the
     * underscore sorts above both capitals.
     */
    public static final int parentPanel = 2131362406;

    public static final int parentRelative = 2131362407;

    public static final int parent_matrix = 2131362408;

    public static final int parking = 2131362409;

    public static final int password_toggle = 2131362410;

    public static final int path = 2131362411;

    public static final int pathRelative = 2131362412;

    public static final int peekHeight = 2131362413;

    public static final int percent = 2131362414;

    public static final int personal_data = 2131362415;

    public static final int personal_data_subtext = 2131362416;

    public static final int phone_textfield = 2131362417;

    public static final int pin = 2131362418;

    public static final int piscine = 2131362419;

    public static final int position = 2131362420;

    public static final int postLayout = 2131362421;

    public static final int postal_code = 2131362422;

    public static final int privacy = 2131362423;

    public static final int privacy_subtext = 2131362424;

    public static final int progress = 2131362425;

    public static final int progress_bar = 2131362426;

    public static final int progress_circular = 2131362427;

    public static final int progress_horizontal = 2131362428;

    public static final int progress_launch_search = 2131362429;

    public static final int progress_search = 2131362430;

    public static final int property_checkbox = 2131362431;

    public static final int property_icon = 2131362432;

    public static final int property_type_apply_btn = 2131362433;

    public static final int property_type_name = 2131362434;

    public static final int property_types = 2131362435;

    public static final int property_types_rv = 2131362436;

    public static final int ptr_content = 2131362437;

    public static final int ptr_progress = 2131362438;

    public static final int ptr_text = 2131362439;

    /**
     * radio is a prefix of the radio_ names, so it takes 2131362440. radio_button precedes
     * radio_button_invisible for the same reason, and radio_furnished follows because "b" sorts
     * below "f".
     */
    public static final int radio = 2131362440;

    public static final int radio_button = 2131362441;

    public static final int radio_button_invisible = 2131362442;

    public static final int radio_furnished = 2131362443;

    public static final int radio_unfurnished = 2131362444;

    public static final int rate = 2131362445;

    public static final int rate_subtext = 2131362446;

    public static final int ratio = 2131362447;

    public static final int realEstateDetailFragment = 2131362448;

    public static final int recommendationsVPFragment = 2131362449;

    public static final int recommended_ads = 2131362450;

    public static final int recommended_ads_rv = 2131362451;

    public static final int rectangles = 2131362452;

    public static final int recycler_consentable = 2131362453;

    public static final int recycler_consentable_detail = 2131362454;

    public static final int recycler_geolocation = 2131362455;

    public static final int recycler_mandatory_consentables = 2131362456;

    public static final int recycler_stack = 2131362457;

    public static final int recycler_vendor_detail = 2131362458;

    public static final int recycler_vendors = 2131362459;

    public static final int recycler_view = 2131362460;

    public static final int refuse_all = 2131362461;

    public static final int reject_button = 2131362462;

    /**
     * rent and rent_tab take 2131362463 and 2131362464. sale and sale_tab repeat the pattern at
     * 2131362477 and 2131362478.
     */
    public static final int rent = 2131362463;

    public static final int rent_tab = 2131362464;

    public static final int results_message = 2131362465;

    public static final int results_title = 2131362466;

    public static final int reverseSawtooth = 2131362467;

    public static final int right = 2131362468;

    public static final int rightToLeft = 2131362469;

    public static final int right_icon = 2131362470;

    public static final int right_side = 2131362471;

    public static final int rooms = 2131362472;

    public static final int rounded = 2131362473;

    public static final int row = 2131362474;

    public static final int row_index_key = 2131362475;

    public static final int row_reverse = 2131362476;

    public static final int sale = 2131362477;

    public static final int sale_tab = 2131362478;

    /**
     * The sas_ names follow sale_tab because "sal" sorts below "sas". They fill a contiguous block
     * ending at 2131362491, just before satellite at 2131362492, since "sas" sorts below "sat".
     */
    public static final int sas_adview_webview = 2131362479;

    public static final int sas_close_button = 2131362480;

    public static final int sas_native_video_background_image_view = 2131362481;

    public static final int sas_native_video_call_to_action_button = 2131362482;

    public static final int sas_native_video_close_button = 2131362483;

    public static final int sas_native_video_fullscreen_button_container = 2131362484;

    public static final int sas_native_video_info_button = 2131362485;

    public static final int sas_native_video_mute_button = 2131362486;

    public static final int sas_native_video_play_pause_button = 2131362487;

    public static final int sas_native_video_replay_button = 2131362488;

    public static final int sas_native_video_view = 2131362489;

    public static final int sas_parallax_container = 2131362490;

    public static final int sas_rewarded_video_endcard_webview = 2131362491;

    public static final int satellite = 2131362492;

    public static final int save_non_transition_alpha = 2131362493;

    public static final int save_overlay_view = 2131362494;

    public static final int sawtooth = 2131362495;

    public static final int scale = 2131362496;

    public static final int screen = 2131362497;

    public static final int scroll = 2131362498;

    public static final int scrollIndicatorDown = 2131362499;

    public static final int scrollIndicatorUp = 2131362500;

    /**
     * scrollView, scrollable, scroller and scrollview take 2131362501 through 2131362504, in that
     * order. Capital 'V' sorts below every lowercase letter, so the two spellings that differ only
     * in case end up three apart. Java treats them as different names, and a mistyped case still
     * compiles.
     */
    public static final int scrollView = 2131362501;

    public static final int scrollable = 2131362502;

    public static final int scroller = 2131362503;

    /**
     * Lowercase twin of scrollView. Its value, 2131362504, is three more than the mixed-case name
     * because scrollable and scroller sort between them.
     */
    public static final int scrollview = 2131362504;

    public static final int search = 2131362505;

    public static final int searchEngineFragment = 2131362506;

    public static final int search_badge = 2131362507;

    public static final int search_bar = 2131362508;

    public static final int search_button = 2131362509;

    public static final int search_close_btn = 2131362510;

    public static final int search_details = 2131362511;

    public static final int search_edit_frame = 2131362512;

    public static final int search_engine_container = 2131362513;

    public static final int search_engine_subtitle = 2131362514;

    public static final int search_engine_title = 2131362515;

    public static final int search_go_btn = 2131362516;

    public static final int search_list = 2131362517;

    public static final int search_list_title = 2131362518;

    public static final int search_mag_icon = 2131362519;

    public static final int search_near_me_btn = 2131362520;

    public static final int search_near_me_subtitle = 2131362521;

    public static final int search_near_me_title = 2131362522;

    public static final int search_plate = 2131362523;

    public static final int search_src_text = 2131362524;

    public static final int search_voice_btn = 2131362525;

    public static final int see_more_btn = 2131362526;

    public static final int seekbar = 2131362527;

    public static final int seekbar_value = 2131362528;

    public static final int select_dialog_listview = 2131362529;

    public static final int selected = 2131362530;

    public static final int selected_locations = 2131362531;

    public static final int selection_type = 2131362532;

    public static final int separator = 2131362533;

    public static final int separator_mandatory = 2131362534;

    public static final int share = 2131362535;

    public static final int share_subtext = 2131362536;

    /**
     * sharedValueSet precedes sharedValueUnset because 'S' sorts below 'U'. The values are
     * adjacent: 2131362537 and 2131362538.
     */
    public static final int sharedValueSet = 2131362537;

    public static final int sharedValueUnset = 2131362538;

    public static final int shortcut = 2131362539;

    public static final int showCustom = 2131362540;

    public static final int showHome = 2131362541;

    public static final int showTitle = 2131362542;

    public static final int sin = 2131362543;

    public static final int skipCollapsed = 2131362544;

    public static final int skipped = 2131362545;

    public static final int slide = 2131362546;

    public static final int smallLabel = 2131362547;

    public static final int smartad_container = 2131362548;

    public static final int snackbar_action = 2131362549;

    public static final int snackbar_text = 2131362550;

    public static final int snap = 2131362551;

    public static final int snapMargins = 2131362552;

    public static final int south = 2131362553;

    public static final int space_around = 2131362554;

    public static final int space_between = 2131362555;

    public static final int space_evenly = 2131362556;

    public static final int spacer = 2131362557;

    /**
     * Four spb_interpolator_ names run 2131362558 through 2131362561. accelerate comes before
     * acceleratedecelerate because it is a prefix of it, then decelerate, then linear.
     */
    public static final int spb_interpolator_accelerate = 2131362558;

    public static final int spb_interpolator_acceleratedecelerate = 2131362559;

    public static final int spb_interpolator_decelerate = 2131362560;

    public static final int spb_interpolator_linear = 2131362561;

    public static final int spinner = 2131362562;

    public static final int spline = 2131362563;

    public static final int split_action_bar = 2131362564;

    public static final int spread = 2131362565;

    public static final int spread_inside = 2131362566;

    public static final int square = 2131362567;

    public static final int src_atop = 2131362568;

    public static final int src_in = 2131362569;

    public static final int src_over = 2131362570;

    public static final int standard = 2131362571;

    /**
     * start is a prefix of startHorizontal, startToEnd and startVertical, which then order by 'H',
     * 'T' and 'V'. That gives 2131362572 through 2131362575. state_title follows because "star"
     * sorts below "stat".
     */
    public static final int start = 2131362572;

    public static final int startHorizontal = 2131362573;

    public static final int startToEnd = 2131362574;

    public static final int startVertical = 2131362575;

    public static final int state_title = 2131362576;

    public static final int staticLayout = 2131362577;

    public static final int staticPostLayout = 2131362578;

    public static final int status_bar_latest_event_content = 2131362579;

    public static final int stop = 2131362580;

    public static final int stretch = 2131362581;

    /**
     * subTitle, at 2131362582, and subtitle, at 2131362586, are different names. The capital 'T'
     * sorts below 'm', so submenuarrow, submessage and submit_area fall between them.
     */
    public static final int subTitle = 2131362582;

    public static final int submenuarrow = 2131362583;

    public static final int submessage = 2131362584;

    public static final int submit_area = 2131362585;

    public static final int subtitle = 2131362586;

    public static final int subtitle_location = 2131362587;

    public static final int support = 2131362588;

    public static final int supportFragment = 2131362589;

    public static final int surface_button = 2131362590;

    public static final int surface_title = 2131362591;

    /**
     * switchWidget precedes switch_allowed because capital 'W' sorts below the underscore. The
     * switch_ names then follow in lowercase order from 2131362593.
     */
    public static final int switchWidget = 2131362592;

    public static final int switch_allowed = 2131362593;

    public static final int switch_consentable_header = 2131362594;

    public static final int switch_container = 2131362595;

    public static final int switch_disallowed = 2131362596;

    public static final int switch_stack_header = 2131362597;

    public static final int switch_vendor_header = 2131362598;

    public static final int tabMode = 2131362599;

    public static final int tab_civilite = 2131362600;

    public static final int tab_layout = 2131362601;

    public static final int tab_project = 2131362602;

    public static final int tag_accessibility_actions = 2131362603;

    public static final int tag_accessibility_clickable_spans = 2131362604;

    public static final int tag_accessibility_heading = 2131362605;

    public static final int tag_accessibility_pane_title = 2131362606;

    public static final int tag_screen_reader_focusable = 2131362607;

    public static final int tag_transition_group = 2131362608;

    public static final int tag_unhandled_key_event_manager = 2131362609;

    public static final int tag_unhandled_key_listeners = 2131362610;

    public static final int terasse = 2131362611;

    public static final int terrain = 2131362612;

    public static final int test_checkbox_android_button_tint = 2131362613;

    public static final int test_checkbox_app_button_tint = 2131362614;

    public static final int test_radiobutton_android_button_tint = 2131362615;

    public static final int test_radiobutton_app_button_tint = 2131362616;

    /**
     * text, text1, text2, textEnd, then the other mixed-case text names up to textWatcher, then
     * text_congrats, run 2131362617 through 2131362626. The order is bare prefix, digits,
     * capitals, then the underscore. textinput_counter starts at 2131362655, after all text_
     * names, because the underscore sorts below 'i'.
     */
    public static final int text = 2131362617;

    public static final int text1 = 2131362618;

    public static final int text2 = 2131362619;

    public static final int textEnd = 2131362620;

    public static final int textSpacerNoButtons = 2131362621;

    public static final int textSpacerNoTitle = 2131362622;

    public static final int textStart = 2131362623;

    public static final int textTop = 2131362624;

    public static final int textWatcher = 2131362625;

    public static final int text_congrats = 2131362626;

    public static final int text_consent_counter = 2131362627;

    public static final int text_consentable_detail_header = 2131362628;

    public static final int text_consentable_detail_see_more = 2131362629;

    public static final int text_consentable_name = 2131362630;

    public static final int text_consentable_type = 2131362631;

    public static final int text_copyright = 2131362632;

    public static final int text_description = 2131362633;

    public static final int text_header_description = 2131362634;

    public static final int text_input_end_icon = 2131362635;

    public static final int text_input_error_icon = 2131362636;

    public static final int text_input_start_icon = 2131362637;

    public static final int text_introduction = 2131362638;

    public static final int text_item_label = 2131362639;

    public static final int text_mandatory = 2131362640;

    public static final int text_mandatory_consentable_header = 2131362641;

    public static final int text_message = 2131362642;

    public static final int text_objection_subtitle = 2131362643;

    public static final int text_policy = 2131362644;

    public static final int text_progress = 2131362645;

    public static final int text_question = 2131362646;

    public static final int text_subtitle = 2131362647;

    public static final int text_tab_title_iab = 2131362648;

    public static final int text_tab_title_other = 2131362649;

    public static final int text_title = 2131362650;

    public static final int text_vendor_detail_header = 2131362651;

    public static final int text_vendor_header = 2131362652;

    public static final int text_vendor_lit_header = 2131362653;

    public static final int text_vendor_name = 2131362654;

    public static final int textinput_counter = 2131362655;

    public static final int textinput_error = 2131362656;

    public static final int textinput_helper_text = 2131362657;

    public static final int textinput_placeholder = 2131362658;

    public static final int textinput_prefix_text = 2131362659;

    public static final int textinput_suffix_text = 2131362660;

    public static final int time = 2131362661;

    /**
     * title, titleDividerNoCustom and title_activity_mass_apply take 2131362662 through
     * 2131362664. The capital 'D' sorts below the underscore, so the mixed-case name sits between
     * the bare name and the underscore names.
     */
    public static final int title = 2131362662;

    public static final int titleDividerNoCustom = 2131362663;

    public static final int title_activity_mass_apply = 2131362664;

    public static final int title_location = 2131362665;

    public static final int title_property_type = 2131362666;

    public static final int title_template = 2131362667;

    public static final int toggle = 2131362668;

    public static final int toolbar = 2131362669;

    public static final int toolbar_title = 2131362670;

    public static final int top = 2131362671;

    public static final int topPanel = 2131362672;

    public static final int touch_outside = 2131362673;

    public static final int transaction_title = 2131362674;

    public static final int transaction_type = 2131362675;

    public static final int transitionToEnd = 2131362676;

    public static final int transitionToStart = 2131362677;

    public static final int transition_current_scene = 2131362678;

    public static final int transition_layout_save = 2131362679;

    public static final int transition_position = 2131362680;

    public static final int transition_scene_layoutid_cache = 2131362681;

    public static final int transition_transform = 2131362682;

    public static final int triangle = 2131362683;

    public static final int type_appartment = 2131362684;

    public static final int type_house = 2131362685;

    public static final int type_other = 2131362686;

    public static final int type_title = 2131362687;

    public static final int unchecked = 2131362688;

    public static final int underline = 2131362689;

    public static final int uniform = 2131362690;

    public static final int unlabeled = 2131362691;

    /**
     * up is a prefix of upper, so the values are 2131362692 and 2131362693. useLogo follows
     * because "up" sorts below "us".
     */
    public static final int up = 2131362692;

    public static final int upper = 2131362693;

    public static final int useLogo = 2131362694;

    public static final int vendor_detail_header_separator = 2131362695;

    public static final int vendor_learn_more = 2131362696;

    public static final int vendor_name = 2131362697;

    public static final int vendor_switch = 2131362698;

    public static final int vertical_only = 2131362699;

    public static final int viager = 2131362700;

    public static final int view_offset_helper = 2131362701;

    public static final int view_pager = 2131362702;

    public static final int view_transition = 2131362703;

    public static final int viewpager_title = 2131362704;

    public static final int visible = 2131362705;

    public static final int visible_removing_fragment_view_tag = 2131362706;

    public static final int vue = 2131362707;

    public static final int webview = 2131362708;

    public static final int webview_progress_bar = 2131362709;

    public static final int west = 2131362710;

    public static final int wide = 2131362711;

    public static final int withText = 2131362712;

    public static final int withinBounds = 2131362713;

    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse run 2131362714 through
     * 2131362717. The prefix rule puts wrap_content before its longer form, and "_c" sorts below
     * "_r".
     */
    public static final int wrap = 2131362714;

    public static final int wrap_content = 2131362715;

    public static final int wrap_content_constrained = 2131362716;

    public static final int wrap_reverse = 2131362717;

    public static final int x_left = 2131362718;

    public static final int x_right = 2131362719;

    /**
     * Last field. Its value 2131362720 is the anchor plus 928, so the fields hold 929 distinct
     * consecutive values. The next integer after the range is 2131362721, and values can grow by
     * 16120927 more before exceeding the int maximum of 2147483647.
     */
    public static final int zero_corner_chip = 2131362720;
}
