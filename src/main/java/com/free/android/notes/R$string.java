/*
 * Maps names to int IDs for string resources, one public constant per entry, so other code can
 * refer to a piece of text by name instead of by number. The class holds no text and has no
 * methods, so no order of calls and no shared mutable state apply. Each value is 0x7f120000 plus
 * an index that rises by one per field in the order shown, starting at 0 for Retry and ending at
 * 941 (0x3ad) for yearly_plain, which gives 942 IDs with no gaps or repeats. Every field is a
 * compile-time constant, so code that reads one gets the number copied in when that code is
 * compiled.
 */
package com.free.android.notes;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one; an instance would hold nothing, because every member is static. The '$' in the name is a
 * legal Java identifier character and has no special meaning to the language here. The class name
 * must match the file name, so renaming it means moving the file as well.
 */
public final class R$string {
	/**
	 * Retry comes first, at index 0 (0x7f120000 = 2131886080), because an uppercase 'R' (0x52)
	 * sorts before every lowercase letter, and every other name starts lowercase. It is a separate
	 * field from the lowercase retry further down, whose index is 638 (0x7f12027e). The two names
	 * differ only in case, so a caller must pick the intended spelling; the compiler treats them
	 * as unrelated.
	 */
	public static final int Retry = 0x7f120000;
	/**
	 * The abc_ block runs from index 1 (0x7f120001) to index 39 (0x7f120027), 39 fields in a row.
	 * Each value is the one before it plus one, so adding a name inside this block while keeping
	 * the dense numbering would shift every later value by one. Code compiled against the old
	 * numbers would then look up the wrong entry.
	 */
	public static final int abc_action_bar_home_description = 0x7f120001;
	public static final int abc_action_bar_up_description = 0x7f120002;
	public static final int abc_action_menu_overflow_description = 0x7f120003;
	public static final int abc_action_mode_done = 0x7f120004;
	public static final int abc_activity_chooser_view_see_all = 0x7f120005;
	public static final int abc_activitychooserview_choose_application = 0x7f120006;
	public static final int abc_capital_off = 0x7f120007;
	public static final int abc_capital_on = 0x7f120008;
	/**
	 * The font family entries run from 0x7f120009 to 0x7f120014, twelve IDs. Like every field
	 * here, each one is an int key into string resources, even where the name mentions fonts.
	 * Passing one of them where a font or style resource is expected still compiles, because the
	 * parameter type is a plain int in both cases.
	 */
	public static final int abc_font_family_body_1_material = 0x7f120009;
	public static final int abc_font_family_body_2_material = 0x7f12000a;
	public static final int abc_font_family_button_material = 0x7f12000b;
	public static final int abc_font_family_caption_material = 0x7f12000c;
	public static final int abc_font_family_display_1_material = 0x7f12000d;
	public static final int abc_font_family_display_2_material = 0x7f12000e;
	public static final int abc_font_family_display_3_material = 0x7f12000f;
	public static final int abc_font_family_display_4_material = 0x7f120010;
	public static final int abc_font_family_headline_material = 0x7f120011;
	public static final int abc_font_family_menu_material = 0x7f120012;
	public static final int abc_font_family_subhead_material = 0x7f120013;
	public static final int abc_font_family_title_material = 0x7f120014;
	/**
	 * The shortcut label IDs from 0x7f120015 to 0x7f12001e are ten neighbouring constants. Since
	 * each is static final with a literal value, it can be used as a case label in a switch over
	 * an int. Two case labels with the same value would not compile, and this table keeps them
	 * apart by holding no duplicate values.
	 */
	public static final int abc_menu_alt_shortcut_label = 0x7f120015;
	public static final int abc_menu_ctrl_shortcut_label = 0x7f120016;
	public static final int abc_menu_delete_shortcut_label = 0x7f120017;
	public static final int abc_menu_enter_shortcut_label = 0x7f120018;
	public static final int abc_menu_function_shortcut_label = 0x7f120019;
	public static final int abc_menu_meta_shortcut_label = 0x7f12001a;
	public static final int abc_menu_shift_shortcut_label = 0x7f12001b;
	public static final int abc_menu_space_shortcut_label = 0x7f12001c;
	public static final int abc_menu_sym_shortcut_label = 0x7f12001d;
	public static final int abc_prepend_shortcut_label = 0x7f12001e;
	public static final int abc_search_hint = 0x7f12001f;
	public static final int abc_searchview_description_clear = 0x7f120020;
	public static final int abc_searchview_description_query = 0x7f120021;
	public static final int abc_searchview_description_search = 0x7f120022;
	public static final int abc_searchview_description_submit = 0x7f120023;
	public static final int abc_searchview_description_voice = 0x7f120024;
	public static final int abc_shareactionprovider_share_with = 0x7f120025;
	public static final int abc_shareactionprovider_share_with_application = 0x7f120026;
	public static final int abc_toolbar_collapse_description = 0x7f120027;
	public static final int accept = 0x7f120028;
	/**
	 * A name ending in _token, _id or _url still holds only the resource index shown, here 0x29 =
	 * 41 above the base. The credential, identifier or address the name refers to is not in this
	 * class. Reading this field directly yields 2131886121, not that text.
	 */
	public static final int account_kit_client_token = 0x7f120029;
	public static final int acessibility_recurrence_choose_end_date_description = 0x7f12002a;
	public static final int action_settings = 0x7f12002b;
	/**
	 * The ad_ group spans indexes 44 (0x2c) to 60 (0x3c), seventeen IDs. The ad_debug_ names sort
	 * together (0x2d to 0x34) because they share their leading characters. Sorting compares the
	 * underscore (0x5F) against letters, so add_category follows all ad_ names: 'ad_' < 'add'
	 * since '_' < 'd'.
	 */
	public static final int ad_connect_int_ad_remind = 0x7f12002c;
	public static final int ad_debug_ad_app_name = 0x7f12002d;
	public static final int ad_debug_ad_consume_time = 0x7f12002e;
	public static final int ad_debug_ad_finish_load_time = 0x7f12002f;
	public static final int ad_debug_ad_format = 0x7f120030;
	public static final int ad_debug_ad_place_id = 0x7f120031;
	public static final int ad_debug_ad_placement_id = 0x7f120032;
	public static final int ad_debug_ad_source = 0x7f120033;
	public static final int ad_debug_ad_start_load_time = 0x7f120034;
	public static final int ad_dialog_cancel = 0x7f120035;
	public static final int ad_dialog_exit = 0x7f120036;
	public static final int ad_dialog_exit_title = 0x7f120037;
	public static final int ad_launcher_ad_enter = 0x7f120038;
	public static final int ad_lucky_tips = 0x7f120039;
	public static final int ad_native_ad_title = 0x7f12003a;
	public static final int ad_skip_ads_count_msg = 0x7f12003b;
	public static final int ad_skip_ads_msg = 0x7f12003c;
	/**
	 * The add_ entries sit at 0x3d through 0x41, five IDs. Their placement right after
	 * ad_skip_ads_msg (0x3c) shows the byte-order sort at work: the shorter prefix 'ad_' with '_'
	 * = 0x5F comes before 'add' with 'd' = 0x64.
	 */
	public static final int add_category = 0x7f12003d;
	public static final int add_note = 0x7f12003e;
	public static final int add_reminder = 0x7f12003f;
	public static final int add_shortcut = 0x7f120040;
	public static final int add_tag = 0x7f120041;
	public static final int address_input_hint = 0x7f120042;
	/**
	 * A name ending in _app_id holds an int resource index (0x43 = 67 above the base), not the
	 * identifier. Code that needs the identifier text must resolve this index through the resource
	 * system first.
	 */
	public static final int admob_app_id = 0x7f120043;
	public static final int agree_unlocking_all_notes = 0x7f120044;
	public static final int alarm_set_on = 0x7f120045;
	public static final int ampm_circle_radius_multiplier = 0x7f120046;
	public static final int app_desc = 0x7f120047;
	/**
	 * The index of app_name is 0x48 = 72, so its value is 2131886080 + 72 = 2131886152. Callers
	 * that hold this number inlined from an earlier compile keep it even if this line is later
	 * edited, until they are rebuilt.
	 */
	public static final int app_name = 0x7f120048;
	public static final int app_package = 0x7f120049;
	public static final int appbar_scrolling_view_behavior = 0x7f12004a;
	public static final int archive = 0x7f12004b;
	public static final int archived = 0x7f12004c;
	public static final int at_time = 0x7f12004d;
	public static final int attachment = 0x7f12004e;
	public static final int attention_tips1 = 0x7f12004f;
	public static final int attention_tips2 = 0x7f120050;
	public static final int attention_tips3 = 0x7f120051;
	public static final int attention_title = 0x7f120052;
	/**
	 * Names sharing a prefix, such as backup_existing and backup_include_settings at 0x53 and
	 * 0x54, are ordinary independent constants. Nothing in the class groups them, so any lookup by
	 * prefix has to be written by the caller.
	 */
	public static final int backup_existing = 0x7f120053;
	public static final int backup_include_settings = 0x7f120054;
	public static final int bbm_id = 0x7f120055;
	public static final int beta_link = 0x7f120056;
	public static final int bitcoin = 0x7f120057;
	/**
	 * Fields named with _url hold resource indexes too, here 0x58 = 88. Comparing the field to a
	 * URL string is a type mismatch the compiler rejects, because the field is an int.
	 */
	public static final int bitcoin_url = 0x7f120058;
	public static final int bottom_sheet_behavior = 0x7f120059;
	public static final int button_allow = 0x7f12005a;
	public static final int button_deny = 0x7f12005b;
	/**
	 * The call_ group spans indexes 92 (0x5c) to 130 (0x82), 39 IDs. The call_detail_, call_log_,
	 * call_rates_, call_state_ and call_type_ sub-blocks are next to one another only because of
	 * shared prefixes in the sort, not because of any link in code.
	 */
	public static final int call_credit_balance = 0x7f12005c;
	public static final int call_detail_activity_label = 0x7f12005d;
	public static final int call_detail_balance = 0x7f12005e;
	public static final int call_detail_call_duration = 0x7f12005f;
	public static final int call_detail_credits_cost = 0x7f120060;
	public static final int call_detail_credits_not_enough = 0x7f120061;
	public static final int call_detail_expense = 0x7f120062;
	public static final int call_detail_invite_tips = 0x7f120063;
	public static final int call_detail_not_answer = 0x7f120064;
	public static final int call_detail_offer_wall = 0x7f120065;
	public static final int call_detail_offer_wall_btn = 0x7f120066;
	public static final int call_duration = 0x7f120067;
	/**
	 * call_format_number (0x68) and format_number further down (0x17f) are different fields with
	 * different values. A caller needs the exact name, because the class gives no alias between
	 * them.
	 */
	public static final int call_format_number = 0x7f120068;
	public static final int call_log_action_copy_msg = 0x7f120069;
	public static final int call_log_dialog_copy_number = 0x7f12006a;
	public static final int call_log_dialog_show_detail = 0x7f12006b;
	public static final int call_log_no_history = 0x7f12006c;
	public static final int call_log_remove = 0x7f12006d;
	public static final int call_log_title = 0x7f12006e;
	public static final int call_rates = 0x7f12006f;
	public static final int call_rates_not_exist = 0x7f120070;
	public static final int call_rates_search_country = 0x7f120071;
	public static final int call_rates_title = 0x7f120072;
	public static final int call_rates_top_country = 0x7f120073;
	public static final int call_rates_unit = 0x7f120074;
	public static final int call_state_call_end = 0x7f120075;
	public static final int call_state_calling = 0x7f120076;
	public static final int call_state_in_call = 0x7f120077;
	public static final int call_state_in_call_time = 0x7f120078;
	public static final int call_time_remaining = 0x7f120079;
	public static final int call_to_action_text = 0x7f12007a;
	public static final int call_to_action_text_use = 0x7f12007b;
	/**
	 * The call_type_ entries run 0x7c through 0x80, five values in a row. A caller that maps a
	 * state to one of them can compute nothing from the spacing. It must name each field, since
	 * the gaps between groups depend on every other name in the table.
	 */
	public static final int call_type_canceled = 0x7f12007c;
	public static final int call_type_incoming = 0x7f12007d;
	public static final int call_type_missed = 0x7f12007e;
	public static final int call_type_not_answer = 0x7f12007f;
	public static final int call_type_outgoing = 0x7f120080;
	public static final int call_type_refused = 0x7f120081;
	public static final int call_with_points = 0x7f120082;
	/**
	 * The caller_id_set entries cover 0x83 to 0x89, seven IDs, and sort after every call_ name:
	 * comparing 'call_' with 'calle', '_' (0x5F) < 'e' (0x65). caller_id_set_tips_1 and its _html
	 * variant are separate IDs (0x85 and 0x86), so the choice between them is made by the caller.
	 */
	public static final int caller_id_set = 0x7f120083;
	public static final int caller_id_set_now = 0x7f120084;
	public static final int caller_id_set_tips_1 = 0x7f120085;
	public static final int caller_id_set_tips_1_html = 0x7f120086;
	public static final int caller_id_set_tips_2 = 0x7f120087;
	public static final int caller_id_set_tips_3 = 0x7f120088;
	public static final int caller_id_set_title = 0x7f120089;
	public static final int caller_info_type_carrier = 0x7f12008a;
	/**
	 * The calling_ entries run from 0x8b to 0x90, six IDs, and follow caller_info_type_carrier
	 * (0x8a) because 'calli' > 'calle'. calling_time_remaining and calling_time_remaining_secs are
	 * separate fields at 0x8d and 0x8e.
	 */
	public static final int calling_credit_balance_title = 0x7f12008b;
	public static final int calling_hangup_tips = 0x7f12008c;
	public static final int calling_time_remaining = 0x7f12008d;
	public static final int calling_time_remaining_secs = 0x7f12008e;
	public static final int calling_time_remaining_with_title = 0x7f12008f;
	public static final int calling_with = 0x7f120090;
	public static final int calls = 0x7f120091;
	public static final int camera = 0x7f120092;
	public static final int cancel = 0x7f120093;
	/**
	 * categories (0x94), categorize_as (0x95) and category (0x96) show the sort rule on near
	 * names: at the ninth character, 'e' < 'z', and 'categori' < 'category' since 'i' < 'y'. The
	 * category_ entries then follow at 0x97 to 0x9c.
	 */
	public static final int categories = 0x7f120094;
	public static final int categorize_as = 0x7f120095;
	public static final int category = 0x7f120096;
	public static final int category_color = 0x7f120097;
	public static final int category_deleted = 0x7f120098;
	public static final int category_description = 0x7f120099;
	public static final int category_missing_title = 0x7f12009a;
	public static final int category_saved = 0x7f12009b;
	public static final int category_title = 0x7f12009c;
	/**
	 * The changelog_ entries fill 0x9d through 0xa2, six IDs. The two row prefix names for bug and
	 * improvement are distinct constants, 0xa1 and 0xa2, so selecting between them is left to the
	 * caller.
	 */
	public static final int changelog_header_version = 0x7f12009d;
	public static final int changelog_internal_error_internet_connection = 0x7f12009e;
	public static final int changelog_internal_error_parsing = 0x7f12009f;
	public static final int changelog_row_bulletpoint = 0x7f1200a0;
	public static final int changelog_row_prefix_bug = 0x7f1200a1;
	public static final int changelog_row_prefix_improvement = 0x7f1200a2;
	/**
	 * The channel_ entries come in name and description pairs at 0xa3 to 0xa6, four IDs. Which of
	 * the pair goes with which is decided only by the names. The values just follow sort order, so
	 * description precedes name.
	 */
	public static final int channel_backups_description = 0x7f1200a3;
	public static final int channel_backups_name = 0x7f1200a4;
	public static final int channel_reminders_description = 0x7f1200a5;
	public static final int channel_reminders_name = 0x7f1200a6;
	public static final int character_counter_content_description = 0x7f1200a7;
	public static final int character_counter_pattern = 0x7f1200a8;
	/**
	 * The checklist entries span 0xa9 to 0xae. checklist_off and checklist_on are adjacent only
	 * because 'f' < 'n'. Code must not infer one from the other by adding or subtracting 1, since
	 * any new name sorting between them would break that arithmetic.
	 */
	public static final int checklist = 0x7f1200a9;
	public static final int checklist_item_hint = 0x7f1200aa;
	public static final int checklist_keep_checked = 0x7f1200ab;
	public static final int checklist_keep_symbols = 0x7f1200ac;
	public static final int checklist_off = 0x7f1200ad;
	public static final int checklist_on = 0x7f1200ae;
	public static final int choose_action = 0x7f1200af;
	public static final int circle_radius_multiplier = 0x7f1200b0;
	public static final int circle_radius_multiplier_24HourMode = 0x7f1200b1;
	public static final int clear = 0x7f1200b2;
	public static final int click_to_refresh_application = 0x7f1200b3;
	public static final int colors = 0x7f1200b4;
	public static final int colors_app = 0x7f1200b5;
	public static final int colors_widget = 0x7f1200b6;
	/**
	 * The com_ block spans indexes 183 (0xb7) to 206 (0xce), 24 IDs. All of them are string IDs
	 * like the rest, whatever library their names mention. The common_ block that follows sorts
	 * after it because 'com_' < 'comm' ('_' < 'm').
	 */
	public static final int com_crashlytics_android_build_id = 0x7f1200b7;
	public static final int com_facebook_device_auth_instructions = 0x7f1200b8;
	public static final int com_facebook_image_download_unknown_error = 0x7f1200b9;
	public static final int com_facebook_internet_permission_error_message = 0x7f1200ba;
	public static final int com_facebook_internet_permission_error_title = 0x7f1200bb;
	public static final int com_facebook_like_button_liked = 0x7f1200bc;
	public static final int com_facebook_like_button_not_liked = 0x7f1200bd;
	public static final int com_facebook_loading = 0x7f1200be;
	public static final int com_facebook_loginview_cancel_action = 0x7f1200bf;
	public static final int com_facebook_loginview_log_in_button = 0x7f1200c0;
	public static final int com_facebook_loginview_log_in_button_continue = 0x7f1200c1;
	public static final int com_facebook_loginview_log_in_button_long = 0x7f1200c2;
	public static final int com_facebook_loginview_log_out_action = 0x7f1200c3;
	public static final int com_facebook_loginview_log_out_button = 0x7f1200c4;
	public static final int com_facebook_loginview_logged_in_as = 0x7f1200c5;
	public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1200c6;
	public static final int com_facebook_send_button_text = 0x7f1200c7;
	public static final int com_facebook_share_button_text = 0x7f1200c8;
	public static final int com_facebook_smart_device_instructions = 0x7f1200c9;
	public static final int com_facebook_smart_device_instructions_or = 0x7f1200ca;
	public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1200cb;
	public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1200cc;
	public static final int com_facebook_smart_login_confirmation_title = 0x7f1200cd;
	public static final int com_facebook_tooltip_default = 0x7f1200ce;
	/**
	 * The common_ block covers 0xcf to 0xe0, eighteen IDs; its longest shared prefix runs 0xcf to
	 * 0xdd, fifteen of them. Each field is still a single int, and they form no array or list a
	 * caller could walk.
	 */
	public static final int common_google_play_services_enable_button = 0x7f1200cf;
	public static final int common_google_play_services_enable_text = 0x7f1200d0;
	public static final int common_google_play_services_enable_title = 0x7f1200d1;
	public static final int common_google_play_services_install_button = 0x7f1200d2;
	public static final int common_google_play_services_install_text = 0x7f1200d3;
	public static final int common_google_play_services_install_title = 0x7f1200d4;
	public static final int common_google_play_services_notification_channel_name = 0x7f1200d5;
	public static final int common_google_play_services_notification_ticker = 0x7f1200d6;
	public static final int common_google_play_services_unknown_issue = 0x7f1200d7;
	public static final int common_google_play_services_unsupported_text = 0x7f1200d8;
	public static final int common_google_play_services_update_button = 0x7f1200d9;
	public static final int common_google_play_services_update_text = 0x7f1200da;
	public static final int common_google_play_services_update_title = 0x7f1200db;
	public static final int common_google_play_services_updating_text = 0x7f1200dc;
	public static final int common_google_play_services_wear_update_text = 0x7f1200dd;
	public static final int common_open_on_phone = 0x7f1200de;
	public static final int common_signin_button_text = 0x7f1200df;
	public static final int common_signin_button_text_long = 0x7f1200e0;
	public static final int completed = 0x7f1200e1;
	public static final int confirm = 0x7f1200e2;
	/**
	 * The confirm_ names at 0xe3 to 0xe5 come directly after confirm (0xe2): a name sorts before
	 * every longer name that starts with it. The same rule puts note before note_archived and
	 * settings before settings_about.
	 */
	public static final int confirm_new_password = 0x7f1200e3;
	public static final int confirm_removing_backup = 0x7f1200e4;
	public static final int confirm_restoring_backup = 0x7f1200e5;
	/**
	 * The connect_error_ entries take indexes 0xe6 to 0xe9, four IDs, between
	 * confirm_restoring_backup and contact_add. A new connect_ name would also be inserted here,
	 * shifting every later value if dense numbering is kept.
	 */
	public static final int connect_error_btn_cancel = 0x7f1200e6;
	public static final int connect_error_dialog_msg = 0x7f1200e7;
	public static final int connect_error_install_btn_ok = 0x7f1200e8;
	public static final int connect_error_use_btn_ok = 0x7f1200e9;
	/**
	 * The contact_ entries cover 0xea to 0xf5, twelve IDs, and contacts follows at 0xf6 because
	 * 'contact_' < 'contacts' ('_' = 0x5F < 's' = 0x73).
	 */
	public static final int contact_add = 0x7f1200ea;
	public static final int contact_add_error = 0x7f1200eb;
	public static final int contact_add_home_screen = 0x7f1200ec;
	public static final int contact_add_phone_hint = 0x7f1200ed;
	public static final int contact_company = 0x7f1200ee;
	public static final int contact_delete = 0x7f1200ef;
	public static final int contact_delete_msg = 0x7f1200f0;
	public static final int contact_delete_with_log_msg = 0x7f1200f1;
	public static final int contact_edit = 0x7f1200f2;
	public static final int contact_edit_error = 0x7f1200f3;
	public static final int contact_info = 0x7f1200f4;
	public static final int contact_name = 0x7f1200f5;
	public static final int contacts = 0x7f1200f6;
	public static final int content = 0x7f1200f7;
	public static final int contracted_view = 0x7f1200f8;
	public static final int copy = 0x7f1200f9;
	public static final int copyleft = 0x7f1200fa;
	/**
	 * cpb_default_rotation_speed and cpb_default_sweep_speed (0xfb, 0xfc) are declared as string
	 * IDs, so the numbers their names suggest are not stored here. Any parsing of the looked-up
	 * text into a number happens elsewhere.
	 */
	public static final int cpb_default_rotation_speed = 0x7f1200fb;
	public static final int cpb_default_sweep_speed = 0x7f1200fc;
	public static final int crash_dialog_comment_prompt = 0x7f1200fd;
	public static final int crash_dialog_text = 0x7f1200fe;
	public static final int crash_toast = 0x7f1200ff;
	public static final int creation = 0x7f120100;
	/**
	 * The credit_ group runs from index 257 (0x101) to 298 (0x12a), 42 IDs, with credits after it
	 * at 0x12b. Inside it, the credit_check_in_ sub-block takes 0x103 to 0x10b, nine IDs.
	 */
	public static final int credit_amount = 0x7f120101;
	public static final int credit_btn_info = 0x7f120102;
	public static final int credit_check_in_btn_check_in = 0x7f120103;
	public static final int credit_check_in_btn_error = 0x7f120104;
	public static final int credit_check_in_consecutive_check = 0x7f120105;
	public static final int credit_check_in_points = 0x7f120106;
	public static final int credit_check_in_successfully = 0x7f120107;
	public static final int credit_check_in_tips_already = 0x7f120108;
	public static final int credit_check_in_tips_error = 0x7f120109;
	public static final int credit_check_in_title = 0x7f12010a;
	public static final int credit_check_in_top_title = 0x7f12010b;
	public static final int credit_daily_day = 0x7f12010c;
	public static final int credit_desc_activity_name = 0x7f12010d;
	public static final int credit_desc_detail_consume = 0x7f12010e;
	/**
	 * credit_desc_detail_m1, _m2 and _m3 are three separate constants at 0x10f, 0x110 and 0x111.
	 * The digits in their names have no arithmetic link to the values, so a loop that builds the
	 * name from a number cannot reach them through this class without reflection.
	 */
	public static final int credit_desc_detail_m1 = 0x7f12010f;
	public static final int credit_desc_detail_m2 = 0x7f120110;
	public static final int credit_desc_detail_m3 = 0x7f120111;
	public static final int credit_desc_detail_title = 0x7f120112;
	public static final int credit_dialog_close = 0x7f120113;
	public static final int credit_dialog_get_it = 0x7f120114;
	public static final int credit_dialog_message_network = 0x7f120115;
	public static final int credit_dialog_message_success = 0x7f120116;
	public static final int credit_dialog_title_init_bonus_credits = 0x7f120117;
	public static final int credit_dialog_title_invite = 0x7f120118;
	public static final int credit_dialog_title_offer_wall = 0x7f120119;
	public static final int credit_get_title = 0x7f12011a;
	public static final int credit_iap = 0x7f12011b;
	public static final int credit_iap_btn = 0x7f12011c;
	public static final int credit_invite_item_title = 0x7f12011d;
	public static final int credit_invite_points = 0x7f12011e;
	public static final int credit_not_enough = 0x7f12011f;
	public static final int credit_result_invite_credits = 0x7f120120;
	public static final int credit_result_total = 0x7f120121;
	public static final int credit_set_phone_number = 0x7f120122;
	public static final int credit_set_phone_points = 0x7f120123;
	public static final int credit_successfully_rewarded = 0x7f120124;
	public static final int credit_ui_view_tap_get_points = 0x7f120125;
	public static final int credit_valid_invite_code_btn_submit = 0x7f120126;
	public static final int credit_valid_invite_code_input_hint = 0x7f120127;
	public static final int credit_verify_phone_success = 0x7f120128;
	/**
	 * credit_wheel_fortune_points (0x129) and credit_wheel_of_fortune (0x12a) sort by 'f' < 'o' at
	 * the position after 'wheel_'. The wheel_fortune_ names further down, at 0x3a2 to 0x3a4, are
	 * unrelated fields despite the shared words.
	 */
	public static final int credit_wheel_fortune_points = 0x7f120129;
	public static final int credit_wheel_of_fortune = 0x7f12012a;
	public static final int credits = 0x7f12012b;
	public static final int current = 0x7f12012c;
	public static final int daily_check_in_notification = 0x7f12012d;
	public static final int dashclock_description = 0x7f12012e;
	/**
	 * The data_ entries fill 0x12f to 0x135, seven IDs, and the data_export_ and data_import_ ones
	 * are kept apart only by sort order. data_import_message and data_import_message_warning are
	 * separate IDs at 0x134 and 0x135.
	 */
	public static final int data_deletion_completed = 0x7f12012f;
	public static final int data_export_completed = 0x7f120130;
	public static final int data_export_failed = 0x7f120131;
	public static final int data_export_message = 0x7f120132;
	public static final int data_import_completed = 0x7f120133;
	public static final int data_import_message = 0x7f120134;
	public static final int data_import_message_warning = 0x7f120135;
	public static final int day_of_week_label_typeface = 0x7f120136;
	public static final int day_picker_description = 0x7f120137;
	public static final int default_progressbar = 0x7f120138;
	/**
	 * delete (0x139) is followed by seven delete_ names up to 0x140 and then by deleted at 0x141.
	 * 'delete_' < 'deleted' because '_' < 'd'.
	 */
	public static final int delete = 0x7f120139;
	public static final int delete_all_attachments = 0x7f12013a;
	public static final int delete_category_confirmation = 0x7f12013b;
	public static final int delete_merged = 0x7f12013c;
	public static final int delete_note_confirmation = 0x7f12013d;
	public static final int delete_selected_image = 0x7f12013e;
	public static final int delete_this_category = 0x7f12013f;
	public static final int delete_unused_category_confirmation = 0x7f120140;
	public static final int deleted = 0x7f120141;
	public static final int deleted_key = 0x7f120142;
	/**
	 * Names beginning with dev_ hold resource indexes 0x143 and 0x144, not the addresses or
	 * handles they suggest. Treating the field value as a link would give only a number.
	 */
	public static final int dev_github = 0x7f120143;
	public static final int dev_site = 0x7f120144;
	public static final int dial_pad = 0x7f120145;
	public static final int dialog_action_cancel = 0x7f120146;
	public static final int dialog_action_ok = 0x7f120147;
	public static final int discard = 0x7f120148;
	public static final int discard_changes = 0x7f120149;
	public static final int dismiss = 0x7f12014a;
	public static final int dismiss_all_label = 0x7f12014b;
	public static final int does_not_repeat = 0x7f12014c;
	public static final int donate = 0x7f12014d;
	public static final int donate_summary = 0x7f12014e;
	public static final int done_button = 0x7f12014f;
	public static final int done_label = 0x7f120150;
	public static final int drawer_close = 0x7f120151;
	public static final int drawer_open = 0x7f120152;
	/**
	 * dummy_button and dummy_content are declared like every other entry (0x153, 0x154), so
	 * looking them up follows the same path as any other ID.
	 */
	public static final int dummy_button = 0x7f120153;
	public static final int dummy_content = 0x7f120154;
	public static final int edit = 0x7f120155;
	public static final int edit_tag = 0x7f120156;
	public static final int email_guests_label = 0x7f120157;
	public static final int email_organizer_label = 0x7f120158;
	public static final int email_picker_label = 0x7f120159;
	public static final int email_subject_prefix = 0x7f12015a;
	public static final int empty_note_not_saved = 0x7f12015b;
	public static final int empty_note_not_shared = 0x7f12015c;
	public static final int empty_password = 0x7f12015d;
	public static final int empty_trash = 0x7f12015e;
	public static final int empty_trash_confirmation = 0x7f12015f;
	/**
	 * endByDate is the only mixed-case name after Retry. Its uppercase 'B' does not affect its
	 * place, which is already fixed by 'n' at the second character: 'em' < 'en' < 'er'. Its index
	 * is 0x160 = 352.
	 */
	public static final int endByDate = 0x7f120160;
	public static final int erase_sketch = 0x7f120161;
	public static final int eraser = 0x7f120162;
	public static final int error = 0x7f120163;
	public static final int error_importing_some_attachments = 0x7f120164;
	public static final int error_occurred_deleting_note = 0x7f120165;
	public static final int error_saving_attachments = 0x7f120166;
	public static final int every_weekday = 0x7f120167;
	public static final int exit = 0x7f120168;
	public static final int expanded_view = 0x7f120169;
	public static final int expired = 0x7f12016a;
	public static final int export_fail = 0x7f12016b;
	public static final int export_success = 0x7f12016c;
	public static final int export_warning = 0x7f12016d;
	public static final int extracted = 0x7f12016e;
	public static final int fab_transformation_scrim_behavior = 0x7f12016f;
	public static final int fab_transformation_sheet_behavior = 0x7f120170;
	/**
	 * The _id suffixed names from 0x171 to 0x173 each store an int index. Code that compares them
	 * or passes them on must keep them as int; casting one to a string gives the decimal form, for
	 * example "2131886449" for 0x7f120171.
	 */
	public static final int facebook_app_id = 0x7f120171;
	public static final int facebook_id = 0x7f120172;
	public static final int facebook_lite_id = 0x7f120173;
	public static final int failed = 0x7f120174;
	public static final int family_product_title = 0x7f120175;
	public static final int fb_login_protocol_scheme = 0x7f120176;
	public static final int feature_not_available_on_this_device = 0x7f120177;
	public static final int feedback = 0x7f120178;
	public static final int file_not_exists = 0x7f120179;
	public static final int files = 0x7f12017a;
	public static final int filter = 0x7f12017b;
	public static final int filter_archived = 0x7f12017c;
	public static final int filter_old_reminders = 0x7f12017d;
	public static final int font_fontFamily_material_item = 0x7f12017e;
	/**
	 * format_number, format_number_integer and format_number_with_code are three IDs in a row
	 * (0x17f to 0x181). Which one applies to a given value is the caller's choice, because this
	 * class holds no formatting logic.
	 */
	public static final int format_number = 0x7f12017f;
	public static final int format_number_integer = 0x7f120180;
	public static final int format_number_with_code = 0x7f120181;
	public static final int free_marker = 0x7f120182;
	/**
	 * ga_trackingId mixes case inside the name; as the first characters 'ga' already place it, its
	 * index is 0x183 = 387. A lookup by name through reflection must use this exact spelling,
	 * because Java field names are case-sensitive.
	 */
	public static final int ga_trackingId = 0x7f120183;
	public static final int gallery = 0x7f120184;
	/**
	 * The game_center entries cover 0x185 to 0x18a, six IDs, followed by game_remain_title at
	 * 0x18b because 'game_c' < 'game_r'.
	 */
	public static final int game_center = 0x7f120185;
	public static final int game_center_btn_text = 0x7f120186;
	public static final int game_center_exceed_max_count_tips = 0x7f120187;
	public static final int game_center_exit_lose_reward_tips = 0x7f120188;
	public static final int game_center_exit_tips = 0x7f120189;
	public static final int game_center_interval_tips = 0x7f12018a;
	public static final int game_remain_title = 0x7f12018b;
	public static final int get_credits_fast_tips = 0x7f12018c;
	public static final int go = 0x7f12018d;
	/**
	 * google_email_domain is an int index (0x18e) like the rest. The domain text it names is not
	 * stored in this class.
	 */
	public static final int google_email_domain = 0x7f12018e;
	public static final int grid_view = 0x7f12018f;
	/**
	 * The guide entries run 0x190 to 0x193. guide_title_01 to _03 are separate IDs one apart;
	 * adding a fourth title would slot in at 0x194 only if nothing sorts between it and
	 * hello_world.
	 */
	public static final int guide_enter_btn = 0x7f120190;
	public static final int guide_title_01 = 0x7f120191;
	public static final int guide_title_02 = 0x7f120192;
	public static final int guide_title_03 = 0x7f120193;
	public static final int hello_world = 0x7f120194;
	public static final int help = 0x7f120195;
	public static final int help_online_url = 0x7f120196;
	public static final int hide = 0x7f120197;
	public static final int hide_bottom_view_on_scroll_behavior = 0x7f120198;
	public static final int hike_id = 0x7f120199;
	public static final int history = 0x7f12019a;
	public static final int hour_picker_description = 0x7f12019b;
	public static final int image = 0x7f12019c;
	public static final int imo_id = 0x7f12019d;
	public static final int import_fail = 0x7f12019e;
	public static final int import_success = 0x7f12019f;
	public static final int import_warning = 0x7f1201a0;
	public static final int imported = 0x7f1201a1;
	public static final int info = 0x7f1201a2;
	public static final int input_number_wrong_tips = 0x7f1201a3;
	public static final int insert_new_password = 0x7f1201a4;
	public static final int insert_security_password = 0x7f1201a5;
	public static final int invitation = 0x7f1201a6;
	/**
	 * The invite block runs from index 423 (0x1a7) to 469 (0x1d5), 47 IDs. The invite_friends_via_
	 * sub-block inside it covers 0x1b3 to 0x1cb, 25 IDs.
	 */
	public static final int invite = 0x7f1201a7;
	public static final int invite_activity_center = 0x7f1201a8;
	public static final int invite_center_msg_1 = 0x7f1201a9;
	public static final int invite_center_msg_2 = 0x7f1201aa;
	public static final int invite_code_tips = 0x7f1201ab;
	public static final int invite_copy_link_tips = 0x7f1201ac;
	public static final int invite_dialog_top_country_msg = 0x7f1201ad;
	public static final int invite_empty_msg = 0x7f1201ae;
	public static final int invite_friend_message = 0x7f1201af;
	public static final int invite_friends = 0x7f1201b0;
	public static final int invite_friends_bonus_credits = 0x7f1201b1;
	public static final int invite_friends_btn_bonus_credits = 0x7f1201b2;
	/**
	 * Each invite_friends_via_ name holds a separate index. invite_friends_via_twitter and
	 * invite_friends_via_twitter_msg are 0x1c7 and 0x1c8, so a caller building a share message
	 * must pick the _msg field to get the message entry.
	 */
	public static final int invite_friends_via_bbm = 0x7f1201b3;
	public static final int invite_friends_via_copy = 0x7f1201b4;
	public static final int invite_friends_via_facebook = 0x7f1201b5;
	public static final int invite_friends_via_facebook_lite = 0x7f1201b6;
	public static final int invite_friends_via_hike = 0x7f1201b7;
	public static final int invite_friends_via_imo = 0x7f1201b8;
	public static final int invite_friends_via_kakao = 0x7f1201b9;
	public static final int invite_friends_via_kik = 0x7f1201ba;
	public static final int invite_friends_via_line = 0x7f1201bb;
	public static final int invite_friends_via_mail = 0x7f1201bc;
	public static final int invite_friends_via_messenger = 0x7f1201bd;
	public static final int invite_friends_via_mms = 0x7f1201be;
	public static final int invite_friends_via_more = 0x7f1201bf;
	public static final int invite_friends_via_ok = 0x7f1201c0;
	public static final int invite_friends_via_qq = 0x7f1201c1;
	public static final int invite_friends_via_sina = 0x7f1201c2;
	public static final int invite_friends_via_skype = 0x7f1201c3;
	public static final int invite_friends_via_snapchat = 0x7f1201c4;
	public static final int invite_friends_via_soma = 0x7f1201c5;
	public static final int invite_friends_via_telegram = 0x7f1201c6;
	public static final int invite_friends_via_twitter = 0x7f1201c7;
	public static final int invite_friends_via_twitter_msg = 0x7f1201c8;
	public static final int invite_friends_via_vk = 0x7f1201c9;
	public static final int invite_friends_via_wechat = 0x7f1201ca;
	public static final int invite_friends_via_whatsapp = 0x7f1201cb;
	/**
	 * invite_guide_tips_step_one and _two sort as 'o' < 't' (0x1cc, 0x1cd). Their order in the
	 * table matches the steps only by coincidence of spelling, so code must not rely on the
	 * numeric order for display order.
	 */
	public static final int invite_guide_tips_step_one = 0x7f1201cc;
	public static final int invite_guide_tips_step_two = 0x7f1201cd;
	public static final int invite_guide_title = 0x7f1201ce;
	public static final int invite_no_sms_client = 0x7f1201cf;
	public static final int invite_rank_invite_user_count = 0x7f1201d0;
	public static final int invite_rank_list_load_error = 0x7f1201d1;
	public static final int invite_rank_total_credits = 0x7f1201d2;
	/**
	 * invite_tab_0 and invite_tab_1 are 0x1d3 and 0x1d4. Their difference is 1, but mapping a tab
	 * position p to 0x7f1201d3 + p works only while no name sorts between them.
	 */
	public static final int invite_tab_0 = 0x7f1201d3;
	public static final int invite_tab_1 = 0x7f1201d4;
	public static final int invite_top_country_title = 0x7f1201d5;
	public static final int item_deleted = 0x7f1201d6;
	public static final int item_is_selected = 0x7f1201d7;
	/**
	 * Names ending in _id from 0x1d8 onward follow the same rule as every other field. The value
	 * is 0x7f12 in the upper half and the index in the lower 16 bits, here 0x1d8 = 472.
	 */
	public static final int kakao_id = 0x7f1201d8;
	public static final int kik_id = 0x7f1201d9;
	public static final int last_update = 0x7f1201da;
	public static final int line_id = 0x7f1201db;
	public static final int load_end = 0x7f1201dc;
	public static final int load_failed = 0x7f1201dd;
	public static final int loading = 0x7f1201de;
	public static final int location = 0x7f1201df;
	public static final int location_not_found = 0x7f1201e0;
	public static final int lock = 0x7f1201e1;
	public static final int login_error = 0x7f1201e2;
	public static final int logo = 0x7f1201e3;
	public static final int mail = 0x7f1201e4;
	/**
	 * The md_ entries span 0x1e5 to 0x1ec, eight IDs. md_storage_perm_error is the last of them
	 * only because 's' sorts after 'p'.
	 */
	public static final int md_back_label = 0x7f1201e5;
	public static final int md_cancel_label = 0x7f1201e6;
	public static final int md_choose_label = 0x7f1201e7;
	public static final int md_custom_label = 0x7f1201e8;
	public static final int md_done_label = 0x7f1201e9;
	public static final int md_error_label = 0x7f1201ea;
	public static final int md_presets_label = 0x7f1201eb;
	public static final int md_storage_perm_error = 0x7f1201ec;
	public static final int merge = 0x7f1201ed;
	public static final int messenger_id = 0x7f1201ee;
	public static final int messenger_send_button_text = 0x7f1201ef;
	public static final int minute_picker_description = 0x7f1201f0;
	public static final int minutes = 0x7f1201f1;
	public static final int mms_id = 0x7f1201f2;
	public static final int monthly = 0x7f1201f3;
	public static final int monthly_on_day = 0x7f1201f4;
	public static final int more = 0x7f1201f5;
	public static final int mtrl_chip_close_icon_content_description = 0x7f1201f6;
	public static final int mute = 0x7f1201f7;
	/**
	 * The nav_ entries take 0x1f8 to 0x1fc, five IDs. The navigation_drawer_ pair follows at 0x1fd
	 * and 0x1fe, since 'nav_' < 'navi' ('_' < 'i').
	 */
	public static final int nav_points = 0x7f1201f8;
	public static final int nav_str_how_to_get_credits = 0x7f1201f9;
	public static final int nav_str_rate_us = 0x7f1201fa;
	public static final int nav_str_rates = 0x7f1201fb;
	public static final int nav_username = 0x7f1201fc;
	public static final int navigation_drawer_close = 0x7f1201fd;
	public static final int navigation_drawer_open = 0x7f1201fe;
	public static final int need = 0x7f1201ff;
	public static final int network_go_check = 0x7f120200;
	public static final int network_try_again = 0x7f120201;
	public static final int network_unreachable_tips = 0x7f120202;
	public static final int new_update_available = 0x7f120203;
	/**
	 * no (0x204) sorts before no_app_to_handle_intent (0x205) by the shorter-prefix rule. The
	 * eight no_ names end at no_tags_created (0x20c), ahead of not_expired.
	 */
	public static final int no = 0x7f120204;
	public static final int no_app_to_handle_intent = 0x7f120205;
	public static final int no_application_can_perform_this_action = 0x7f120206;
	public static final int no_backups_available = 0x7f120207;
	public static final int no_categories_created = 0x7f120208;
	public static final int no_contact = 0x7f120209;
	public static final int no_items_in_list = 0x7f12020a;
	public static final int no_reminder_set = 0x7f12020b;
	public static final int no_tags_created = 0x7f12020c;
	public static final int not_expired = 0x7f12020d;
	public static final int not_now = 0x7f12020e;
	public static final int not_set = 0x7f12020f;
	/**
	 * note is at 0x210 = 528, and its eight note_ variants follow at 0x211 to 0x218. Then notes is
	 * at 0x219 and its two notes_ names at 0x21a and 0x21b.
	 */
	public static final int note = 0x7f120210;
	public static final int note_archived = 0x7f120211;
	public static final int note_deleted = 0x7f120212;
	public static final int note_reminder_symbol = 0x7f120213;
	public static final int note_thumbnail = 0x7f120214;
	public static final int note_trashed = 0x7f120215;
	public static final int note_unarchived = 0x7f120216;
	public static final int note_untrashed = 0x7f120217;
	public static final int note_updated = 0x7f120218;
	public static final int notes = 0x7f120219;
	public static final int notes_categorized_as = 0x7f12021a;
	public static final int notes_category_removed = 0x7f12021b;
	public static final int notification_offer_credits = 0x7f12021c;
	public static final int notification_subtitle = 0x7f12021d;
	public static final int notification_title = 0x7f12021e;
	/**
	 * numbers_radius_multiplier_inner, _normal and _outer sit at 0x21f to 0x221. Like the cpb_
	 * entries, they are string IDs; any number they describe is in the looked-up text, not in
	 * these ints.
	 */
	public static final int numbers_radius_multiplier_inner = 0x7f12021f;
	public static final int numbers_radius_multiplier_normal = 0x7f120220;
	public static final int numbers_radius_multiplier_outer = 0x7f120221;
	/**
	 * The two objectbox_ names carry camel case after the underscore (0x222, 0x223).
	 * Reflection-based lookups must use that exact spelling.
	 */
	public static final int objectbox_objectBrowserNotificationText = 0x7f120222;
	public static final int objectbox_objectBrowserNotificationTitle = 0x7f120223;
	public static final int offer_wall_ad_btn_text = 0x7f120224;
	public static final int ok = 0x7f120225;
	public static final int ok_id = 0x7f120226;
	public static final int online_manual = 0x7f120227;
	public static final int opacity = 0x7f120228;
	public static final int open = 0x7f120229;
	public static final int operation_failed = 0x7f12022a;
	public static final int outgoing = 0x7f12022b;
	/**
	 * The password_ entries cover 0x22c to 0x231, six IDs. path_password_ names (0x233 to 0x236)
	 * are a separate group that sorts after paste (0x232), because 'pas' < 'pat'.
	 */
	public static final int password_forgot = 0x7f12022c;
	public static final int password_not_set = 0x7f12022d;
	public static final int password_remove = 0x7f12022e;
	public static final int password_successfully_changed = 0x7f12022f;
	public static final int password_successfully_removed = 0x7f120230;
	public static final int password_toggle_content_description = 0x7f120231;
	public static final int paste = 0x7f120232;
	public static final int path_password_eye = 0x7f120233;
	public static final int path_password_eye_mask_strike_through = 0x7f120234;
	public static final int path_password_eye_mask_visible = 0x7f120235;
	public static final int path_password_strike_through = 0x7f120236;
	public static final int paypal = 0x7f120237;
	public static final int paypal_url = 0x7f120238;
	/**
	 * The permission_ entries run 0x239 to 0x23d, five IDs. permission_external_storage and its
	 * _detail_attachment variant are separate constants, 0x23b and 0x23c.
	 */
	public static final int permission_audio_recording = 0x7f120239;
	public static final int permission_coarse_location = 0x7f12023a;
	public static final int permission_external_storage = 0x7f12023b;
	public static final int permission_external_storage_detail_attachment = 0x7f12023c;
	public static final int permission_not_granted = 0x7f12023d;
	public static final int phone_and_storage_permission_deny = 0x7f12023e;
	public static final int phone_and_storage_permission_never_ask_again = 0x7f12023f;
	public static final int photo = 0x7f120240;
	public static final int placeholder = 0x7f120241;
	public static final int points_add_error = 0x7f120242;
	public static final int points_check_in_error = 0x7f120243;
	public static final int points_total = 0x7f120244;
	public static final int points_total_prefix = 0x7f120245;
	/**
	 * The privacy_ entries span 0x246 to 0x24b, six IDs, with privacy_detail_link and
	 * privacy_detail_link_title adjacent at 0x248 and 0x249 by the shorter-prefix rule.
	 */
	public static final int privacy_accept = 0x7f120246;
	public static final int privacy_content = 0x7f120247;
	public static final int privacy_detail_link = 0x7f120248;
	public static final int privacy_detail_link_title = 0x7f120249;
	public static final int privacy_exit = 0x7f12024a;
	public static final int privacy_title = 0x7f12024b;
	public static final int proceed = 0x7f12024c;
	public static final int pushbullet = 0x7f12024d;
	public static final int qq_id = 0x7f12024e;
	public static final int radial_numbers_typeface = 0x7f12024f;
	public static final int rank = 0x7f120250;
	/**
	 * rate (0x251) precedes the five rate_ names (0x252 to 0x256). nav_str_rate_us and
	 * nav_str_rates earlier in the table are unrelated fields with their own values.
	 */
	public static final int rate = 0x7f120251;
	public static final int rate_feedback_edit_hint = 0x7f120252;
	public static final int rate_gp_slides_up_tip = 0x7f120253;
	public static final int rate_us_content = 0x7f120254;
	public static final int rate_us_content_new = 0x7f120255;
	public static final int rate_us_title = 0x7f120256;
	public static final int recommend = 0x7f120257;
	public static final int recommend_apps = 0x7f120258;
	public static final int record = 0x7f120259;
	public static final int record_audio_permission_deny = 0x7f12025a;
	public static final int record_audio_permission_never_ask_again = 0x7f12025b;
	/**
	 * The recurrence_ entries cover 0x25c to 0x262, seven IDs. recurrence_dialog_title and
	 * recurrence_dialog_title_never are distinct, so code showing the never case must reference
	 * the longer name.
	 */
	public static final int recurrence_dialog_title = 0x7f12025c;
	public static final int recurrence_dialog_title_never = 0x7f12025d;
	public static final int recurrence_end_continously = 0x7f12025e;
	public static final int recurrence_end_count_label = 0x7f12025f;
	public static final int recurrence_end_date = 0x7f120260;
	public static final int recurrence_end_date_label = 0x7f120261;
	public static final int recurrence_month_pattern_by_day = 0x7f120262;
	public static final int redial = 0x7f120263;
	public static final int redo = 0x7f120264;
	public static final int region_not_support = 0x7f120265;
	public static final int region_not_support_cancel = 0x7f120266;
	public static final int region_not_support_feedback = 0x7f120267;
	public static final int reminder = 0x7f120268;
	public static final int reminders = 0x7f120269;
	public static final int remove_category = 0x7f12026a;
	public static final int remove_checklist = 0x7f12026b;
	public static final int remove_filter = 0x7f12026c;
	public static final int remove_filter_archived = 0x7f12026d;
	public static final int remove_filter_old_reminders = 0x7f12026e;
	public static final int remove_location = 0x7f12026f;
	public static final int remove_reminder = 0x7f120270;
	/**
	 * The request_ entries take 0x271 to 0x27b, eleven IDs. Plain and _html_tips variants are
	 * separate fields; which one to use is left to the caller.
	 */
	public static final int request_permission_btn = 0x7f120271;
	public static final int request_phone_and_state_permission_html_tips = 0x7f120272;
	public static final int request_phone_and_storage_permission_tips = 0x7f120273;
	public static final int request_read_contacts_permission_html_tips = 0x7f120274;
	public static final int request_read_contacts_permission_tips = 0x7f120275;
	public static final int request_read_phone_state_permission_html_tips = 0x7f120276;
	public static final int request_read_phone_state_permission_tips = 0x7f120277;
	public static final int request_record_audio_permission_html_tips = 0x7f120278;
	public static final int request_storage_permission_tips = 0x7f120279;
	public static final int request_storage_state_permission_html_tips = 0x7f12027a;
	public static final int request_sys_alert_win_permission_html_tips = 0x7f12027b;
	public static final int reset = 0x7f12027c;
	public static final int reset_all_data_confirmation = 0x7f12027d;
	/**
	 * retry is index 638 (0x27e), unrelated to Retry at index 0 despite matching letters. Renaming
	 * either one to collide with the other would not compile, because two fields in one class
	 * cannot share a name.
	 */
	public static final int retry = 0x7f12027e;
	public static final int reward_ad_loading_msg = 0x7f12027f;
	public static final int reward_video_ad_btn_text = 0x7f120280;
	public static final int reward_video_ad_title = 0x7f120281;
	/**
	 * s1 through s7 occupy 0x282 to 0x288, seven IDs in a row; s1 is 0x7f120282 = 2131886722.
	 */
	public static final int s1 = 0x7f120282;
	public static final int s2 = 0x7f120283;
	public static final int s3 = 0x7f120284;
	public static final int s4 = 0x7f120285;
	public static final int s5 = 0x7f120286;
	public static final int s6 = 0x7f120287;
	public static final int s7 = 0x7f120288;
	public static final int sans_serif = 0x7f120289;
	public static final int saturation = 0x7f12028a;
	/**
	 * save (0x28b) and save_label (0x28c) precede the two save_note_ names (0x28d, 0x28e), which
	 * are themselves ordered by 'l' < 'u' at "lock" and "unlock".
	 */
	public static final int save = 0x7f12028b;
	public static final int save_label = 0x7f12028c;
	public static final int save_note_to_lock_it = 0x7f12028d;
	public static final int save_note_to_unlock_it = 0x7f12028e;
	/**
	 * search is 0x28f; the seven search_ names follow through 0x295. search_hint here and
	 * abc_search_hint near the top (0x1f) are different IDs.
	 */
	public static final int search = 0x7f12028f;
	public static final int search_call_list_bottom_msg = 0x7f120290;
	public static final int search_contact_list_bottom_msg = 0x7f120291;
	public static final int search_hint = 0x7f120292;
	public static final int search_location = 0x7f120293;
	public static final int search_menu_title = 0x7f120294;
	public static final int search_tips = 0x7f120295;
	public static final int see_alert_msg_tips = 0x7f120296;
	public static final int select_all = 0x7f120297;
	public static final int select_country_or_region = 0x7f120298;
	public static final int select_day = 0x7f120299;
	public static final int select_hours = 0x7f12029a;
	public static final int select_minutes = 0x7f12029b;
	public static final int select_sorting_column = 0x7f12029c;
	public static final int select_tags = 0x7f12029d;
	public static final int select_year = 0x7f12029e;
	public static final int selection_radius_multiplier = 0x7f12029f;
	public static final int server_url = 0x7f1202a0;
	/**
	 * settings is index 673 (0x2a1), and settings_ names fill 0x2a2 through 0x314 (index 788), 115
	 * more IDs. That makes 116 consecutive values, the largest prefix group in the class.
	 */
	public static final int settings = 0x7f1202a1;
	public static final int settings_about = 0x7f1202a2;
	public static final int settings_answer_not_matching = 0x7f1202a3;
	public static final int settings_attachments_on_bottom = 0x7f1202a4;
	/**
	 * Entries ending in _summary_off and _summary_on come in pairs one apart, as here at 0x2a5 and
	 * 0x2a6, with off first since 'f' < 'n'. Choosing one of the pair by a flag is done by the
	 * caller; the class offers no mapping.
	 */
	public static final int settings_attachments_on_bottom_summary_off = 0x7f1202a5;
	public static final int settings_attachments_on_bottom_summary_on = 0x7f1202a6;
	public static final int settings_auto_location = 0x7f1202a7;
	public static final int settings_auto_location_summary = 0x7f1202a8;
	public static final int settings_backup = 0x7f1202a9;
	public static final int settings_backup_summary = 0x7f1202aa;
	public static final int settings_beta = 0x7f1202ab;
	public static final int settings_beta_summary = 0x7f1202ac;
	public static final int settings_calls = 0x7f1202ad;
	public static final int settings_category_about = 0x7f1202ae;
	public static final int settings_category_beta = 0x7f1202af;
	public static final int settings_category_gestures = 0x7f1202b0;
	public static final int settings_category_other = 0x7f1202b1;
	public static final int settings_category_preferences = 0x7f1202b2;
	public static final int settings_changelog = 0x7f1202b3;
	public static final int settings_checked_items_behavior = 0x7f1202b4;
	public static final int settings_checked_items_behavior_summary = 0x7f1202b5;
	public static final int settings_choose_language = 0x7f1202b6;
	public static final int settings_dial_pad_tone = 0x7f1202b7;
	public static final int settings_display_phone_number = 0x7f1202b8;
	public static final int settings_dynamic_menu = 0x7f1202b9;
	public static final int settings_dynamic_menu_summary = 0x7f1202ba;
	public static final int settings_enable_animations = 0x7f1202bb;
	public static final int settings_enable_animations_summary = 0x7f1202bc;
	public static final int settings_enable_automatic_backup = 0x7f1202bd;
	public static final int settings_enable_automatic_backup_dialog = 0x7f1202be;
	public static final int settings_enable_automatic_backup_summary = 0x7f1202bf;
	public static final int settings_enable_editor_links = 0x7f1202c0;
	public static final int settings_enable_editor_links_summary = 0x7f1202c1;
	public static final int settings_enable_file_logging = 0x7f1202c2;
	public static final int settings_enable_file_logging_summary = 0x7f1202c3;
	/**
	 * settings_enable_swipe (0x2c4), its _summary (0x2c5) and settings_enable_swype (0x2c6) show
	 * the byte sort once more: 'swipe_' < 'swype' because 'i' < 'y'. Both spellings are separate
	 * fields.
	 */
	public static final int settings_enable_swipe = 0x7f1202c4;
	public static final int settings_enable_swipe_summary = 0x7f1202c5;
	public static final int settings_enable_swype = 0x7f1202c6;
	/**
	 * The settings_enable_tag_marker names span 0x2c7 to 0x2cc. The plain _summary for the
	 * shortest name lands last (0x2cc) because 's' sorts after 'f' in "_full".
	 */
	public static final int settings_enable_tag_marker = 0x7f1202c7;
	public static final int settings_enable_tag_marker_full = 0x7f1202c8;
	public static final int settings_enable_tag_marker_full_list_only = 0x7f1202c9;
	public static final int settings_enable_tag_marker_full_list_only_summary = 0x7f1202ca;
	public static final int settings_enable_tag_marker_full_summary = 0x7f1202cb;
	public static final int settings_enable_tag_marker_summary = 0x7f1202cc;
	public static final int settings_enable_vibration = 0x7f1202cd;
	public static final int settings_error_reporting = 0x7f1202ce;
	public static final int settings_error_reporting_summary_off = 0x7f1202cf;
	public static final int settings_error_reporting_summary_on = 0x7f1202d0;
	public static final int settings_export = 0x7f1202d1;
	public static final int settings_fab_expansion_behavior = 0x7f1202d2;
	public static final int settings_fab_expansion_behavior_summary_off = 0x7f1202d3;
	public static final int settings_fab_expansion_behavior_summary_on = 0x7f1202d4;
	public static final int settings_first_day_of_week = 0x7f1202d5;
	public static final int settings_import = 0x7f1202d6;
	public static final int settings_import_from_springpad = 0x7f1202d7;
	public static final int settings_import_from_springpad_summary = 0x7f1202d8;
	public static final int settings_import_legacy = 0x7f1202d9;
	public static final int settings_import_legacy_summary = 0x7f1202da;
	public static final int settings_included = 0x7f1202db;
	public static final int settings_instant_search = 0x7f1202dc;
	public static final int settings_max_video_size = 0x7f1202dd;
	public static final int settings_max_video_size_summary = 0x7f1202de;
	public static final int settings_navdrawer_on_exit = 0x7f1202df;
	public static final int settings_navdrawer_on_exit_summary = 0x7f1202e0;
	public static final int settings_not_display_phone_number = 0x7f1202e1;
	public static final int settings_notification = 0x7f1202e2;
	/**
	 * settings_notification_ names take 0x2e3 to 0x2e8, after settings_notification at 0x2e2. Each
	 * one is a distinct ID, so nothing here ties a setting to its summary except the naming
	 * pattern.
	 */
	public static final int settings_notification_check_in = 0x7f1202e3;
	public static final int settings_notification_enable_boot_persistence = 0x7f1202e4;
	public static final int settings_notification_enable_boot_persistence_summary = 0x7f1202e5;
	public static final int settings_notification_ringtone = 0x7f1202e6;
	public static final int settings_notification_snooze_delay = 0x7f1202e7;
	public static final int settings_notification_spin_wheel = 0x7f1202e8;
	/**
	 * settings_password and its eight suffixed variants fill 0x2e9 to 0x2f1, nine IDs, all
	 * independent ints.
	 */
	public static final int settings_password = 0x7f1202e9;
	public static final int settings_password_access = 0x7f1202ea;
	public static final int settings_password_answer = 0x7f1202eb;
	public static final int settings_password_answer_check = 0x7f1202ec;
	public static final int settings_password_instructions = 0x7f1202ed;
	public static final int settings_password_not_matching = 0x7f1202ee;
	public static final int settings_password_question = 0x7f1202ef;
	public static final int settings_password_question_instructions = 0x7f1202f0;
	public static final int settings_password_summary = 0x7f1202f1;
	public static final int settings_prettified_dates = 0x7f1202f2;
	public static final int settings_prettified_dates_summary_off = 0x7f1202f3;
	public static final int settings_prettified_dates_summary_on = 0x7f1202f4;
	public static final int settings_privacy = 0x7f1202f5;
	public static final int settings_proximity_sensor = 0x7f1202f6;
	public static final int settings_reset_all_data = 0x7f1202f7;
	/**
	 * settings_screen_ names run 0x2f8 to 0x2ff, eight IDs. settings_screen_sync_import_export
	 * (0x2ff) and settings_sync_import_export (0x310) are different fields.
	 */
	public static final int settings_screen_backup = 0x7f1202f8;
	public static final int settings_screen_behaviors = 0x7f1202f9;
	public static final int settings_screen_data = 0x7f1202fa;
	public static final int settings_screen_interface = 0x7f1202fb;
	public static final int settings_screen_navigation = 0x7f1202fc;
	public static final int settings_screen_notifications = 0x7f1202fd;
	public static final int settings_screen_privacy = 0x7f1202fe;
	public static final int settings_screen_sync_import_export = 0x7f1202ff;
	public static final int settings_send_analytics = 0x7f120300;
	public static final int settings_send_analytics_summary = 0x7f120301;
	public static final int settings_set_caller_id_msg = 0x7f120302;
	public static final int settings_show_caller_id = 0x7f120303;
	public static final int settings_show_category_count = 0x7f120304;
	public static final int settings_show_category_count_summary = 0x7f120305;
	public static final int settings_show_uncategorized = 0x7f120306;
	public static final int settings_show_uncategorized_summary = 0x7f120307;
	public static final int settings_simple_calendar = 0x7f120308;
	public static final int settings_simple_calendar_summary = 0x7f120309;
	public static final int settings_statistics = 0x7f12030a;
	public static final int settings_swipe_to_trash = 0x7f12030b;
	public static final int settings_swipe_to_trash_summary_1 = 0x7f12030c;
	public static final int settings_swipe_to_trash_summary_2 = 0x7f12030d;
	public static final int settings_sync_drive = 0x7f12030e;
	public static final int settings_sync_drive_summary = 0x7f12030f;
	public static final int settings_sync_import_export = 0x7f120310;
	public static final int settings_text_size = 0x7f120311;
	public static final int settings_tour_show_again = 0x7f120312;
	public static final int settings_tour_show_again_summary = 0x7f120313;
	public static final int settings_version_name = 0x7f120314;
	public static final int share = 0x7f120315;
	public static final int share_message_chooser = 0x7f120316;
	public static final int shared_content_sign = 0x7f120317;
	public static final int shortcut_added = 0x7f120318;
	public static final int shortcut_note_deleted = 0x7f120319;
	public static final int show_thumbnails = 0x7f12031a;
	public static final int show_timestamps = 0x7f12031b;
	/**
	 * The sip_ entries span 0x31c to 0x322, seven IDs. sip_server_login and
	 * sip_server_login_failed are adjacent by the shorter-prefix rule.
	 */
	public static final int sip_debug_account = 0x7f12031c;
	public static final int sip_debug_app_name = 0x7f12031d;
	public static final int sip_debug_host = 0x7f12031e;
	public static final int sip_debug_msg = 0x7f12031f;
	public static final int sip_server_error = 0x7f120320;
	public static final int sip_server_login = 0x7f120321;
	public static final int sip_server_login_failed = 0x7f120322;
	public static final int sketch = 0x7f120323;
	public static final int skip = 0x7f120324;
	public static final int skip_button = 0x7f120325;
	public static final int skype_id = 0x7f120326;
	public static final int snap_chat_id = 0x7f120327;
	public static final int snooze = 0x7f120328;
	public static final int snooze_all_label = 0x7f120329;
	public static final int snooze_label = 0x7f12032a;
	public static final int soma_id = 0x7f12032b;
	public static final int sort = 0x7f12032c;
	public static final int speaker = 0x7f12032d;
	public static final int splash_btn_privacy_terms = 0x7f12032e;
	public static final int splash_btn_start = 0x7f12032f;
	public static final int starting_from = 0x7f120330;
	/**
	 * The stats_ entries run from index 817 (0x331) to 839 (0x347), 23 IDs. Each statistic label
	 * has its own constant, so a caller listing all of them must name every field.
	 */
	public static final int stats_active_notes = 0x7f120331;
	public static final int stats_archived_notes = 0x7f120332;
	public static final int stats_attachments = 0x7f120333;
	public static final int stats_audio_recordings = 0x7f120334;
	public static final int stats_avg_characters = 0x7f120335;
	public static final int stats_avg_words = 0x7f120336;
	public static final int stats_categories = 0x7f120337;
	public static final int stats_characters = 0x7f120338;
	public static final int stats_checklists = 0x7f120339;
	public static final int stats_files = 0x7f12033a;
	public static final int stats_future_reminders = 0x7f12033b;
	public static final int stats_images = 0x7f12033c;
	public static final int stats_locations = 0x7f12033d;
	public static final int stats_locked_notes = 0x7f12033e;
	public static final int stats_max_characters = 0x7f12033f;
	public static final int stats_max_words = 0x7f120340;
	public static final int stats_reminders = 0x7f120341;
	public static final int stats_sketches = 0x7f120342;
	public static final int stats_tags = 0x7f120343;
	public static final int stats_total_notes = 0x7f120344;
	public static final int stats_trashed_notes = 0x7f120345;
	public static final int stats_videos = 0x7f120346;
	public static final int stats_words = 0x7f120347;
	public static final int status_bar_notification_info_overflow = 0x7f120348;
	public static final int stop = 0x7f120349;
	public static final int storage_not_available = 0x7f12034a;
	public static final int store_name = 0x7f12034b;
	public static final int stroke = 0x7f12034c;
	public static final int stroke_size = 0x7f12034d;
	public static final int synchronize = 0x7f12034e;
	public static final int tag = 0x7f12034f;
	/**
	 * The tag_ names at 0x350 to 0x353 follow tag (0x34f) and precede tags (0x354), because 'tag_'
	 * < 'tags'. Despite their names, they are string resource IDs in this table.
	 */
	public static final int tag_checkbox = 0x7f120350;
	public static final int tag_deleteicon = 0x7f120351;
	public static final int tag_draghandle = 0x7f120352;
	public static final int tag_edittext = 0x7f120353;
	public static final int tags = 0x7f120354;
	public static final int tags_added = 0x7f120355;
	public static final int tap_to_undo = 0x7f120356;
	public static final int telegram_id = 0x7f120357;
	public static final int text_note = 0x7f120358;
	public static final int text_size_multiplier_inner = 0x7f120359;
	public static final int text_size_multiplier_normal = 0x7f12035a;
	public static final int text_size_multiplier_outer = 0x7f12035b;
	/**
	 * The time_ entries cover index 860 (0x35c) to 870 (0x366), eleven IDs. Relative time labels
	 * are separate fields: time_one_hour_ago (0x360) and time_hours_ago (0x35d) do not share a
	 * value.
	 */
	public static final int time_days_ago = 0x7f12035c;
	public static final int time_hours_ago = 0x7f12035d;
	public static final int time_just_now = 0x7f12035e;
	public static final int time_mins_ago = 0x7f12035f;
	public static final int time_one_hour_ago = 0x7f120360;
	public static final int time_one_min_ago = 0x7f120361;
	public static final int time_placeholder = 0x7f120362;
	public static final int time_seconds_ago = 0x7f120363;
	public static final int time_separator = 0x7f120364;
	public static final int time_today = 0x7f120365;
	public static final int time_yesterday = 0x7f120366;
	public static final int timestamp = 0x7f120367;
	public static final int title = 0x7f120368;
	/**
	 * The title_activity_ and title_item_ names span 0x369 to 0x36e, six IDs, right after title at
	 * 0x368.
	 */
	public static final int title_activity_about = 0x7f120369;
	public static final int title_activity_category = 0x7f12036a;
	public static final int title_activity_list = 0x7f12036b;
	public static final int title_activity_password = 0x7f12036c;
	public static final int title_activity_sketch = 0x7f12036d;
	public static final int title_item_list = 0x7f12036e;
	public static final int today = 0x7f12036f;
	public static final int tomorrow = 0x7f120370;
	/**
	 * The tour_ group runs from index 881 (0x371) to 904 (0x388), 24 IDs. tour_detailactivity_
	 * fills twelve of them (0x372 to 0x37d) and tour_listactivity_ ten (0x37e to 0x387), each as
	 * _detail then _title pairs since 'd' < 't'.
	 */
	public static final int tour_community = 0x7f120371;
	public static final int tour_detailactivity_action_detail = 0x7f120372;
	public static final int tour_detailactivity_action_title = 0x7f120373;
	public static final int tour_detailactivity_attachment_detail = 0x7f120374;
	public static final int tour_detailactivity_attachment_title = 0x7f120375;
	public static final int tour_detailactivity_links_detail = 0x7f120376;
	public static final int tour_detailactivity_links_title = 0x7f120377;
	public static final int tour_detailactivity_reminder_detail = 0x7f120378;
	public static final int tour_detailactivity_reminder_title = 0x7f120379;
	public static final int tour_detailactivity_save_detail = 0x7f12037a;
	public static final int tour_detailactivity_save_title = 0x7f12037b;
	public static final int tour_detailactivity_swipe_detail = 0x7f12037c;
	public static final int tour_detailactivity_swipe_title = 0x7f12037d;
	public static final int tour_listactivity_actions_detail = 0x7f12037e;
	public static final int tour_listactivity_actions_title = 0x7f12037f;
	public static final int tour_listactivity_final_detail = 0x7f120380;
	public static final int tour_listactivity_final_title = 0x7f120381;
	public static final int tour_listactivity_home_detail = 0x7f120382;
	public static final int tour_listactivity_home_title = 0x7f120383;
	public static final int tour_listactivity_intro_detail = 0x7f120384;
	public static final int tour_listactivity_intro_title = 0x7f120385;
	public static final int tour_listactivity_tag_detail = 0x7f120386;
	public static final int tour_listactivity_tag_title = 0x7f120387;
	public static final int tour_request_start = 0x7f120388;
	public static final int trash = 0x7f120389;
	public static final int trash_action = 0x7f12038a;
	public static final int trashed = 0x7f12038b;
	public static final int twitter_id = 0x7f12038c;
	public static final int twitter_messenger_id = 0x7f12038d;
	public static final int unarchive = 0x7f12038e;
	public static final int uncompleted_checklists = 0x7f12038f;
	public static final int undo = 0x7f120390;
	public static final int unknown_error = 0x7f120391;
	public static final int unlock = 0x7f120392;
	public static final int untrash = 0x7f120393;
	public static final int update = 0x7f120394;
	/**
	 * The upgrade entries cover 0x395 to 0x399: one _btn_text, three numbered messages and a
	 * title. The digits in upgrade_msg_1 to _3 match the value order only while no name sorts
	 * between them.
	 */
	public static final int upgrade_btn_text = 0x7f120395;
	public static final int upgrade_msg_1 = 0x7f120396;
	public static final int upgrade_msg_2 = 0x7f120397;
	public static final int upgrade_msg_3 = 0x7f120398;
	public static final int upgrade_title = 0x7f120399;
	public static final int use_current_location = 0x7f12039a;
	public static final int user = 0x7f12039b;
	public static final int version_postfix = 0x7f12039c;
	public static final int video = 0x7f12039d;
	public static final int vk_id = 0x7f12039e;
	public static final int wechat_id = 0x7f12039f;
	public static final int weibo_id = 0x7f1203a0;
	public static final int whats_app_id = 0x7f1203a1;
	/**
	 * The wheel_fortune_ entries at 0x3a2 to 0x3a4 are unrelated to the credit_wheel_ fields near
	 * 0x129; every name resolves to its own number.
	 */
	public static final int wheel_fortune_exceed_num_tips = 0x7f1203a2;
	public static final int wheel_fortune_limit_desc = 0x7f1203a3;
	public static final int wheel_fortune_limit_title = 0x7f1203a4;
	public static final int widget_list_description = 0x7f1203a5;
	public static final int widget_simple_description = 0x7f1203a6;
	public static final int withdraw = 0x7f1203a7;
	public static final int working = 0x7f1203a8;
	public static final int wrong_answer = 0x7f1203a9;
	public static final int wrong_password = 0x7f1203aa;
	public static final int year_picker_description = 0x7f1203ab;
	public static final int yearly = 0x7f1203ac;
	/**
	 * yearly_plain is last, at index 941 (0x3ad), so its value is 2131886080 + 941 = 2131887021.
	 * That is below Integer.MAX_VALUE (2147483647), so every value in the table fits in a positive
	 * int.
	 */
	public static final int yearly_plain = 0x7f1203ad;
}
