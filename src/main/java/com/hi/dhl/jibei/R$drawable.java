package com.hi.dhl.jibei;

/**
 * Holds the integer IDs of the app's drawable resources; each one is passed to resource lookups
 * wherever a drawable is needed. Every field is a compile-time constant, so Java copies its value
 * into each class that reads it. Changing a value here without recompiling those classes leaves
 * them holding the old number. All values in this class are distinct and rise by exactly one in
 * name order. A value must never be reused for a second name, or two lookups would return the same
 * drawable.
 */
public final class R$drawable {
    /**
     * The IDs follow the Android resource ID layout 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. For example, 2131230727 is 0x7F080007, which is package 0x7F, type 0x08
     * and entry 7. Every field here shares the 0x7F08 prefix, so only the entry index differs. A
     * value outside the 2131230720 to 2131296255 range would not belong to this type.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    public static final int abc_vector_test = 2131230810;
    public static final int about_item_bg = 2131230811;
    public static final int about_item_bg_normal = 2131230812;
    public static final int about_item_bg_press = 2131230813;
    public static final int avd_hide_password = 2131230814;
    public static final int avd_show_password = 2131230815;
    public static final int background_header = 2131230816;
    public static final int bdp_update_bg_dialog_bg_white = 2131230817;
    public static final int bdp_update_bg_dialog_btn_blue = 2131230818;
    public static final int bdp_update_bg_dialog_btn_white = 2131230819;

    /**
     * The private constructor keeps the class from being instantiated; it is used only through its
     * static constants. Its position among the fields does not matter, since static constant
     * initialization does not depend on declaration order relative to constructors.
     */
    private R$drawable()
 {   }

    /**
     * The numbering continues from the last field before the constructor, 2131230819, with no gap.
     * Adding or removing a drawable shifts the index of every later name. Code must refer to the
     * field name, never to a copied number.
     */
    public static final int bdp_update_bg_dialog_content = 2131230820;
    public static final int bdp_update_bg_dialog_title = 2131230821;
    public static final int bdp_update_btn_blue_normal = 2131230822;
    public static final int bdp_update_btn_blue_pressed = 2131230823;
    public static final int bdp_update_btn_blue_selector = 2131230824;
    public static final int bdp_update_btn_font = 2131230825;
    public static final int bdp_update_icon_close = 2131230826;
    public static final int bdp_update_icon_warnning = 2131230827;
    public static final int bdp_update_img_tip = 2131230828;
    public static final int bdp_update_logo = 2131230829;
    public static final int bdp_update_progress_download = 2131230830;
    /**
     * The name is kept exactly as written because resource lookups use it as spelled. Renaming the
     * field alone would not rename the drawable it refers to.
     */
    public static final int boder = 2131230831;
    public static final int btn_back_selector = 2131230832;
    public static final int btn_float_add = 2131230833;
    public static final int btn_menu = 2131230834;
    public static final int btn_menu_nor = 2131230835;
    public static final int btn_menu_pre = 2131230836;
    public static final int btn_more = 2131230837;
    public static final int btn_more_normal = 2131230838;
    public static final int btn_more_pre = 2131230839;
    public static final int btn_time_block_disable = 2131230840;
    public static final int btn_time_block_enable = 2131230841;
    public static final int btn_time_block_selector = 2131230842;
    public static final int count_calendar_btn = 2131230843;
    public static final int count_calendar_btn_nor = 2131230844;
    public static final int count_calendar_btn_pre = 2131230845;
    public static final int design_bottom_navigation_item_background = 2131230846;
    public static final int design_fab_background = 2131230847;
    public static final int design_ic_visibility = 2131230848;
    public static final int design_ic_visibility_off = 2131230849;
    public static final int design_password_eye = 2131230850;
    public static final int design_snackbar_background = 2131230851;
    public static final int dialog_background = 2131230852;
    public static final int dialog_background_nor = 2131230853;
    public static final int dialog_background_pre = 2131230854;
    public static final int dialog_lv_background = 2131230855;
    public static final int drink_water_switch_btn_close = 2131230856;
    public static final int drink_water_switch_btn_open = 2131230857;
    public static final int home_bottom_bg = 2131230858;
    public static final int home_bottom_bg_nor = 2131230859;
    public static final int home_bottom_bg_pre = 2131230860;
    public static final int home_count_btn = 2131230861;
    public static final int home_count_btn_nor = 2131230862;
    public static final int home_count_btn_pre = 2131230863;
    public static final int home_dialog_cancel_buttom_bg = 2131230864;
    public static final int home_dialog_cancel_buttom_bg_normal = 2131230865;
    public static final int home_dialog_cancel_buttom_bg_press = 2131230866;
    public static final int home_dialog_radius = 2131230867;
    public static final int home_right_item_btn = 2131230868;
    public static final int home_snack_buttom_bg = 2131230869;
    public static final int home_snack_buttom_bg_normal = 2131230870;
    public static final int home_snack_buttom_bg_press = 2131230871;
    public static final int home_today_btn = 2131230872;
    public static final int home_today_btn_nor = 2131230873;
    public static final int home_today_btn_pre = 2131230874;
    public static final int ic_action_comment = 2131230875;
    public static final int ic_action_copyright = 2131230876;
    public static final int ic_action_count = 2131230877;
    public static final int ic_action_event_category = 2131230878;
    public static final int ic_action_help = 2131230879;
    public static final int ic_action_help_outline = 2131230880;
    public static final int ic_action_system_update = 2131230881;
    public static final int ic_action_template = 2131230882;
    public static final int ic_action_thumb = 2131230883;
    public static final int ic_action_upgrade = 2131230884;
    public static final int ic_adapter_item_delete = 2131230885;
    public static final int ic_arrow_forward_black_24dp = 2131230886;
    public static final int ic_dashboard_black_24dp = 2131230887;
    public static final int ic_home_action_day = 2131230888;
    public static final int ic_home_black_24dp = 2131230889;
    public static final int ic_home_bottom_day_iv = 2131230890;
    public static final int ic_home_bottom_record_iv = 2131230891;
    public static final int ic_home_day_nor = 2131230892;
    public static final int ic_home_day_pre = 2131230893;
    public static final int ic_home_record_nor = 2131230894;
    public static final int ic_home_record_pre = 2131230895;
    public static final int ic_item_save = 2131230896;
    public static final int ic_launcher_background = 2131230897;
    public static final int ic_launcher_foreground = 2131230898;
    public static final int ic_menu_action_today = 2131230899;
    public static final int ic_menu_add = 2131230900;
    public static final int ic_menu_add_nor = 2131230901;
    public static final int ic_menu_add_pre = 2131230902;
    public static final int ic_menu_delete = 2131230903;
    public static final int ic_menu_editext = 2131230904;
    public static final int ic_mtrl_chip_checked_black = 2131230905;
    public static final int ic_mtrl_chip_checked_circle = 2131230906;
    public static final int ic_mtrl_chip_close_circle = 2131230907;
    public static final int ic_nav_menu_template = 2131230908;
    public static final int ic_notifications_black_24dp = 2131230909;
    public static final int ic_radio_button_24dp = 2131230910;
    public static final int ic_radio_button_checked_24dp = 2131230911;
    public static final int ic_radio_button_unchecked_24dp = 2131230912;
    public static final int ic_restore_backup = 2131230913;
    public static final int ic_restore_save = 2131230914;
    public static final int icon_back_left_black_sel = 2131230915;
    public static final int icon_back_left_white_def = 2131230916;
    public static final int icon_back_left_white_sel = 2131230917;
    public static final int label_manager_edit_text_bg = 2131230918;
    public static final int lableboder = 2131230919;
    public static final int mtrl_snackbar_background = 2131230920;
    public static final int mtrl_tabs_default_indicator = 2131230921;
    public static final int nav_icon_back_white_nor = 2131230922;
    public static final int nav_icon_back_white_pre = 2131230923;
    public static final int navigation_empty_icon = 2131230924;
    public static final int notification_action_background = 2131230925;
    public static final int notification_bg = 2131230926;
    public static final int notification_bg_low = 2131230927;
    public static final int notification_bg_low_normal = 2131230928;
    public static final int notification_bg_low_pressed = 2131230929;
    public static final int notification_bg_normal = 2131230930;
    public static final int notification_bg_normal_pressed = 2131230931;
    public static final int notification_icon_background = 2131230932;
    public static final int notification_template_icon_bg = 2131230933;
    public static final int notification_template_icon_low_bg = 2131230934;
    public static final int notification_tile_bg = 2131230935;
    public static final int notify_panel_notification_icon_bg = 2131230936;
    public static final int progress_indeterminate_horizontal = 2131230937;
    public static final int ripple_list_item_bg = 2131230938;
    public static final int ripple_nav_menu_bg = 2131230939;
    public static final int schedule_range_bg = 2131230940;
    public static final int schedule_range_btn_bg = 2131230941;
    public static final int splash = 2131230942;
    public static final int template_title1_bg = 2131230943;
    public static final int template_title1_bg_nor = 2131230944;
    public static final int template_title1_bg_pre = 2131230945;
    public static final int template_title2_bg = 2131230946;
    public static final int template_title2_bg_nor = 2131230947;
    public static final int template_title2_bg_pre = 2131230948;
    public static final int template_title_btn_bg = 2131230949;
    public static final int template_title_btn_bg_normal = 2131230950;
    public static final int template_title_btn_bg_press = 2131230951;
    public static final int tooltip_frame_dark = 2131230952;
    /**
     * This is the highest ID in the class. 2131230953 is 0x7F0800E9, entry 233. That is 226
     * entries after the first field at entry 7, matching the 227 fields in this class.
     */
    public static final int tooltip_frame_light = 2131230953;
}
