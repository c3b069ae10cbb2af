package com.talviren.player.view;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int bsd_actionAppearance = 0x7f040098;
        public static int bsd_actionDividerColor = 0x7f040099;
        public static int bsd_closeButtonAppearance = 0x7f04009a;
        public static int bsd_titleTextAppearance = 0x7f04009b;
        public static int buttonTextStyle = 0x7f0400ab;
        public static int checkedTextStyle = 0x7f040101;
        public static int cpa_backgroundColor = 0x7f0401ac;
        public static int cpa_bottomLineColor = 0x7f0401ad;
        public static int cpa_mainActionButtonIconColor = 0x7f0401ae;
        public static int cpa_progressBackgroundColor = 0x7f0401af;
        public static int cpa_progressSecondaryColor = 0x7f0401b0;
        public static int cpa_titleOneTextAppearance = 0x7f0401b1;
        public static int cpa_titleTwoTextAppearance = 0x7f0401b2;
        public static int epa_backgroundColor = 0x7f04021d;
        public static int epa_closeButtonIconColor = 0x7f04021e;
        public static int epa_descriptionBgColor = 0x7f04021f;
        public static int epa_mainActionButtonIconColor = 0x7f040220;
        public static int epa_overlayColor = 0x7f040221;
        public static int epa_progressBackgroundColor = 0x7f040222;
        public static int epa_progressSecondaryColor = 0x7f040223;
        public static int epa_progressTimeTextAppearance = 0x7f040224;
        public static int epa_statusColor = 0x7f040225;
        public static int epa_titleOneTextAppearance = 0x7f040226;
        public static int epa_titleTwoTextAppearance = 0x7f040227;
        public static int epa_toolbarCastLabelTextAppearance = 0x7f040228;
        public static int epa_toolbarTitleTextAppearance = 0x7f040229;
        public static int pb_backgroundColor = 0x7f04045a;
        public static int pb_backgroundHeight = 0x7f04045b;
        public static int pb_progressColor = 0x7f04045c;
        public static int pb_progressHeight = 0x7f04045d;
        public static int pb_progressPaddingLeft = 0x7f04045e;
        public static int pb_progressPaddingRight = 0x7f04045f;
        public static int pb_progressRadius = 0x7f040460;
        public static int pb_secondaryProgressColor = 0x7f040461;
        public static int pb_secondaryProgressHeight = 0x7f040462;
        public static int pb_thumbColor = 0x7f040463;
        public static int pb_thumbEnabled = 0x7f040464;
        public static int pb_thumbHoleSize = 0x7f040465;
        public static int pb_thumbPressedRadius = 0x7f040466;
        public static int pb_thumbRadius = 0x7f040467;
        public static int pv_actionDisableColor = 0x7f0404ca;
        public static int pv_actionEnableColor = 0x7f0404cb;
        public static int pv_actionSecondaryColor = 0x7f0404cc;
        public static int pv_binder = 0x7f0404cf;
        public static int pv_bottomNavigationViewId = 0x7f0404d0;
        public static int pv_bottomSheetAppearance = 0x7f0404d1;
        public static int pv_collapsedAppearance = 0x7f0404d2;
        public static int pv_defaultState = 0x7f0404d3;
        public static int pv_elevation = 0x7f0404d4;
        public static int pv_expandedAppearance = 0x7f0404d5;
        public static int pv_forceStatusMarginInExpanded = 0x7f0404d6;
        public static int pv_paddingAdaptedViewId = 0x7f0404d7;
        public static int pv_primaryColor = 0x7f0404d8;
        public static int pv_primaryDarkColor = 0x7f0404d9;
        public static int pv_primaryLightColor = 0x7f0404da;
        public static int pv_queueAppearance = 0x7f0404db;
        public static int pv_secondaryColor = 0x7f0404dc;
        public static int qpa_backgroundColor = 0x7f0404dd;
        public static int qpa_backgroundSwipeToDeleteColor = 0x7f0404de;
        public static int qpa_closeButtonIconColor = 0x7f0404df;
        public static int qpa_queueItemDeleteTextAppearance = 0x7f0404e0;
        public static int qpa_queueItemRightIconAnimatedColor = 0x7f0404e1;
        public static int qpa_queueItemRightIconColor = 0x7f0404e2;
        public static int qpa_queueItemRightLabelColor = 0x7f0404e3;
        public static int qpa_queueItemSeparatorIconColor = 0x7f0404e4;
        public static int qpa_queueItemSubTitleTextAppearance = 0x7f0404e5;
        public static int qpa_queueItemTitleHighlightedTextAppearance = 0x7f0404e6;
        public static int qpa_queueItemTitleTextAppearance = 0x7f0404e7;
        public static int qpa_queueSectionSubTitleTextAppearance = 0x7f0404e8;
        public static int qpa_queueSectionTitleTextAppearance = 0x7f0404e9;
        public static int qpa_toolbarTitleTextAppearance = 0x7f0404ea;
        public static int rounded_bottomLeftCornerRadius = 0x7f040505;
        public static int rounded_bottomRightCornerRadius = 0x7f040506;
        public static int rounded_topLeftCornerRadius = 0x7f040507;
        public static int rounded_topRightCornerRadius = 0x7f040508;
        public static int scroll_first_delay = 0x7f040513;
        public static int scroll_interval = 0x7f040514;
        public static int scroll_mode = 0x7f040515;
        public static int scroll_repeat_delay = 0x7f040516;

        private attr() {
        }
    }

    public static final class color {
        public static int bsd_action_divider_color_dark = 0x7f060058;
        public static int bsd_action_divider_color_light = 0x7f060059;
        public static int pv_black = 0x7f0603a3;
        public static int pv_black_alpha_10 = 0x7f0603a4;
        public static int pv_black_alpha_80 = 0x7f0603a5;
        public static int pv_default_action_disable_dark = 0x7f0603a6;
        public static int pv_default_action_disable_light = 0x7f0603a7;
        public static int pv_default_action_enable_dark = 0x7f0603a8;
        public static int pv_default_action_enable_light = 0x7f0603a9;
        public static int pv_default_action_secondary_dark = 0x7f0603aa;
        public static int pv_default_action_secondary_light = 0x7f0603ab;
        public static int pv_default_collapsed_background_dark = 0x7f0603ac;
        public static int pv_default_collapsed_background_light = 0x7f0603ad;
        public static int pv_default_collapsed_bottom_line_dark = 0x7f0603ae;
        public static int pv_default_collapsed_bottom_line_light = 0x7f0603af;
        public static int pv_default_collapsed_main_action_button_icon_dark = 0x7f0603b0;
        public static int pv_default_collapsed_main_action_button_icon_light = 0x7f0603b1;
        public static int pv_default_collapsed_progress_bg_dark = 0x7f0603b2;
        public static int pv_default_collapsed_progress_bg_light = 0x7f0603b3;
        public static int pv_default_collapsed_progress_secondary_dark = 0x7f0603b4;
        public static int pv_default_collapsed_progress_secondary_light = 0x7f0603b5;
        public static int pv_default_collapsed_title_one_dark = 0x7f0603b6;
        public static int pv_default_collapsed_title_one_light = 0x7f0603b7;
        public static int pv_default_collapsed_title_two_dark = 0x7f0603b8;
        public static int pv_default_collapsed_title_two_light = 0x7f0603b9;
        public static int pv_default_expanded_background_dark = 0x7f0603ba;
        public static int pv_default_expanded_background_light = 0x7f0603bb;
        public static int pv_default_expanded_close_button_dark = 0x7f0603bc;
        public static int pv_default_expanded_close_button_light = 0x7f0603bd;
        public static int pv_default_expanded_main_action_button_icon_dark = 0x7f0603be;
        public static int pv_default_expanded_main_action_button_icon_light = 0x7f0603bf;
        public static int pv_default_expanded_overlay_dark = 0x7f0603c0;
        public static int pv_default_expanded_overlay_light = 0x7f0603c1;
        public static int pv_default_expanded_progress_bg_dark = 0x7f0603c2;
        public static int pv_default_expanded_progress_bg_light = 0x7f0603c3;
        public static int pv_default_expanded_progress_secondary_dark = 0x7f0603c4;
        public static int pv_default_expanded_progress_secondary_light = 0x7f0603c5;
        public static int pv_default_expanded_progress_time_dark = 0x7f0603c6;
        public static int pv_default_expanded_progress_time_light = 0x7f0603c7;
        public static int pv_default_expanded_status_dark = 0x7f0603c8;
        public static int pv_default_expanded_status_light = 0x7f0603c9;
        public static int pv_default_expanded_title_one_dark = 0x7f0603ca;
        public static int pv_default_expanded_title_one_light = 0x7f0603cb;
        public static int pv_default_expanded_title_two_dark = 0x7f0603cc;
        public static int pv_default_expanded_title_two_light = 0x7f0603cd;
        public static int pv_default_expanded_toolbar_cast_label_dark = 0x7f0603ce;
        public static int pv_default_expanded_toolbar_cast_label_light = 0x7f0603cf;
        public static int pv_default_expanded_toolbar_title_dark = 0x7f0603d0;
        public static int pv_default_expanded_toolbar_title_light = 0x7f0603d1;
        public static int pv_default_primary = 0x7f0603d2;
        public static int pv_default_primary_dark = 0x7f0603d3;
        public static int pv_default_primary_light = 0x7f0603d4;
        public static int pv_default_queue_background_dark = 0x7f0603d5;
        public static int pv_default_queue_background_light = 0x7f0603d6;
        public static int pv_default_queue_close_button_dark = 0x7f0603d7;
        public static int pv_default_queue_close_button_light = 0x7f0603d8;
        public static int pv_default_queue_item_delete_dark = 0x7f0603d9;
        public static int pv_default_queue_item_delete_light = 0x7f0603da;
        public static int pv_default_queue_item_right_icon_animated_dark = 0x7f0603db;
        public static int pv_default_queue_item_right_icon_animated_light = 0x7f0603dc;
        public static int pv_default_queue_item_right_icon_dark = 0x7f0603dd;
        public static int pv_default_queue_item_right_icon_light = 0x7f0603de;
        public static int pv_default_queue_item_right_label_dark = 0x7f0603df;
        public static int pv_default_queue_item_right_label_light = 0x7f0603e0;
        public static int pv_default_queue_item_separator_dark = 0x7f0603e1;
        public static int pv_default_queue_item_separator_light = 0x7f0603e2;
        public static int pv_default_queue_item_subtitle_dark = 0x7f0603e3;
        public static int pv_default_queue_item_subtitle_light = 0x7f0603e4;
        public static int pv_default_queue_item_title_dark = 0x7f0603e5;
        public static int pv_default_queue_item_title_highlighted_dark = 0x7f0603e6;
        public static int pv_default_queue_item_title_highlighted_light = 0x7f0603e7;
        public static int pv_default_queue_item_title_light = 0x7f0603e8;
        public static int pv_default_queue_section_title_dark = 0x7f0603e9;
        public static int pv_default_queue_section_title_light = 0x7f0603ea;
        public static int pv_default_queue_swipe_to_delete_background_dark = 0x7f0603eb;
        public static int pv_default_queue_swipe_to_delete_background_light = 0x7f0603ec;
        public static int pv_default_queue_toolbar_title_dark = 0x7f0603ed;
        public static int pv_default_queue_toolbar_title_light = 0x7f0603ee;
        public static int pv_default_secondary = 0x7f0603ef;
        public static int pv_grey_200 = 0x7f0603f0;
        public static int pv_grey_300 = 0x7f0603f1;
        public static int pv_grey_50 = 0x7f0603f2;
        public static int pv_grey_500 = 0x7f0603f3;
        public static int pv_grey_500_alpha_40 = 0x7f0603f4;
        public static int pv_grey_500_alpha_60 = 0x7f0603f5;
        public static int pv_grey_50_alpha_70 = 0x7f0603f6;
        public static int pv_grey_700 = 0x7f0603f7;
        public static int pv_grey_700_alpha_40 = 0x7f0603f8;
        public static int pv_grey_800 = 0x7f0603f9;
        public static int pv_grey_900 = 0x7f0603fa;
        public static int pv_grey_900_aplha_70 = 0x7f0603fb;
        public static int pv_talviren_accent = 0x7f0603fc;
        public static int pv_talviren_primary = 0x7f0603fd;
        public static int pv_talviren_primary_dark = 0x7f0603fe;
        public static int pv_talviren_primary_light = 0x7f0603ff;
        public static int pv_white = 0x7f060400;
        public static int pv_white_alpha_40 = 0x7f060401;

        private color() {
        }
    }

    public static final class dimen {
        public static int bottom_navigation_view_height = 0x7f07005c;
        public static int view_bottom_sheet_dialog_divider_size = 0x7f0704a1;
        public static int view_player_collapsed_art_corner_radius = 0x7f0704a2;
        public static int view_player_collapsed_art_size = 0x7f0704a3;
        public static int view_player_collapsed_height_size = 0x7f0704a4;
        public static int view_player_expanded_art_size = 0x7f0704a5;
        public static int view_player_expanded_controls_button_margin = 0x7f0704a6;
        public static int view_player_expanded_controls_progress_horizontal_padding = 0x7f0704a7;
        public static int view_player_expanded_controls_progress_time_horizontal_margin = 0x7f0704a8;
        public static int view_player_expanded_landscape_data_margin_bottom = 0x7f0704a9;
        public static int view_player_expanded_landscape_horizontal_margin = 0x7f0704aa;
        public static int view_player_expanded_landscape_main_action_button_margin_top = 0x7f0704ab;
        public static int view_player_expanded_vertical_orientation_cover_horizontal_margin = 0x7f0704ac;
        public static int view_player_queue_item_padding_horizontal_default = 0x7f0704ad;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int pv_foreground_borderless_button = 0x7f080343;
        public static int pv_ic_avd_equalizer = 0x7f080345;
        public static int pv_ic_expanded_player_close = 0x7f080346;
        public static int pv_ic_paused = 0x7f080347;
        public static int pv_ic_selected_check = 0x7f080348;
        public static int pv_ic_transparent_check = 0x7f080349;
        public static int pv_ripple_effect = 0x7f08034a;
        public static int pv_vd_15_sec_backward = 0x7f08034b;
        public static int pv_vd_30_sec_forward = 0x7f08034c;
        public static int pv_vd_action_more = 0x7f08034f;
        public static int pv_vd_back = 0x7f080350;
        public static int pv_vd_check = 0x7f080351;
        public static int pv_vd_drag = 0x7f080352;
        public static int pv_vd_next = 0x7f080354;
        public static int pv_vd_previous = 0x7f080361;
        public static int pv_vd_queue = 0x7f080362;

        private drawable() {
        }
    }

    public static final class id {
        public static int collapsed = 0x7f0a0179;
        public static int custom_action_checkbox = 0x7f0a01d9;
        public static int custom_action_label = 0x7f0a01da;
        public static int expanded = 0x7f0a0268;
        public static int hidden = 0x7f0a02be;
        public static int mask = 0x7f0a0395;
        public static int match_parent = 0x7f0a0399;
        public static int mode_forever = 0x7f0a03ce;
        public static int mode_once = 0x7f0a03cf;
        public static int queue_item_art_cardview = 0x7f0a04ec;
        public static int queue_item_art_imageview = 0x7f0a04ed;
        public static int queue_item_background_framelayout = 0x7f0a04ee;
        public static int queue_item_barrier = 0x7f0a04ef;
        public static int queue_item_delete_textview = 0x7f0a04f0;
        public static int queue_item_foreground_constraintlayout = 0x7f0a04f1;
        public static int queue_item_right_imageview = 0x7f0a04f2;
        public static int queue_item_right_textview = 0x7f0a04f3;
        public static int queue_item_section_subtitle_textview = 0x7f0a04f4;
        public static int queue_item_section_title_textview = 0x7f0a04f5;
        public static int queue_item_separator = 0x7f0a04f6;
        public static int queue_item_subtitle_textview = 0x7f0a04f7;
        public static int queue_item_title_textview = 0x7f0a04f8;
        public static int tag_progress_bar_dto = 0x7f0a0632;
        public static int tag_status_bar_anim_original_color = 0x7f0a0636;
        public static int tag_status_bar_anim_original_system_ui_visibility = 0x7f0a0637;
        public static int tag_view_action_extras = 0x7f0a063b;
        public static int tag_view_collapsed_padding_added = 0x7f0a063c;
        public static int tag_view_custom_action = 0x7f0a063d;
        public static int tag_view_fade_invisible_anim_running = 0x7f0a063e;
        public static int tag_view_fade_toggle_anim_running = 0x7f0a063f;
        public static int tag_view_fade_visible_anim_running = 0x7f0a0640;
        public static int tag_view_item_uuid_value = 0x7f0a0641;
        public static int tag_view_onclick_value = 0x7f0a0642;
        public static int tag_view_original_bottom_padding = 0x7f0a0643;
        public static int tag_view_queue_item_media_browser_id_value = 0x7f0a0644;
        public static int view_collapsed_player_art_imageview = 0x7f0a0769;
        public static int view_collapsed_player_art_overlay_view = 0x7f0a076a;
        public static int view_collapsed_player_bottom_line_view = 0x7f0a076b;
        public static int view_collapsed_player_custom_action_button = 0x7f0a076c;
        public static int view_collapsed_player_main_action_button = 0x7f0a076d;
        public static int view_collapsed_player_progress_progressbar = 0x7f0a076e;
        public static int view_collapsed_player_title_one_textview = 0x7f0a076f;
        public static int view_collapsed_player_title_two_textview = 0x7f0a0770;
        public static int view_custom_action_close_button = 0x7f0a077b;
        public static int view_custom_action_title_textview = 0x7f0a077c;
        public static int view_custom_actions_list = 0x7f0a077d;
        public static int view_expanded_middle_guideline = 0x7f0a0788;
        public static int view_expanded_player_ad_time_end_prefix_textview = 0x7f0a0789;
        public static int view_expanded_player_art_cardview = 0x7f0a078a;
        public static int view_expanded_player_art_imageview = 0x7f0a078b;
        public static int view_expanded_player_backward_button = 0x7f0a078c;
        public static int view_expanded_player_bottom_barrier = 0x7f0a078d;
        public static int view_expanded_player_bottom_button = 0x7f0a078e;
        public static int view_expanded_player_close_imageview = 0x7f0a078f;
        public static int view_expanded_player_content_layout = 0x7f0a0790;
        public static int view_expanded_player_controls_layout = 0x7f0a0791;
        public static int view_expanded_player_data_controls_layout = 0x7f0a0792;
        public static int view_expanded_player_data_layout = 0x7f0a0793;
        public static int view_expanded_player_forward_button = 0x7f0a0794;
        public static int view_expanded_player_left_custom_action_button = 0x7f0a0795;
        public static int view_expanded_player_main_action_button = 0x7f0a0796;
        public static int view_expanded_player_mediaroutebutton = 0x7f0a0797;
        public static int view_expanded_player_next_button = 0x7f0a0798;
        public static int view_expanded_player_overlay_view = 0x7f0a0799;
        public static int view_expanded_player_previous_button = 0x7f0a079a;
        public static int view_expanded_player_progress_end_time_textview = 0x7f0a079b;
        public static int view_expanded_player_progress_progressbar = 0x7f0a079c;
        public static int view_expanded_player_progress_start_time_textview = 0x7f0a079d;
        public static int view_expanded_player_queue_button = 0x7f0a079e;
        public static int view_expanded_player_queue_layout = 0x7f0a079f;
        public static int view_expanded_player_replay_button = 0x7f0a07a0;
        public static int view_expanded_player_return_to_live_textview = 0x7f0a07a1;
        public static int view_expanded_player_right_custom_action_button = 0x7f0a07a2;
        public static int view_expanded_player_skip_ad_textview = 0x7f0a07a3;
        public static int view_expanded_player_title_one_max_height_textview = 0x7f0a07a4;
        public static int view_expanded_player_title_one_textview = 0x7f0a07a5;
        public static int view_expanded_player_title_two_max_height_textview = 0x7f0a07a6;
        public static int view_expanded_player_title_two_textview = 0x7f0a07a7;
        public static int view_expanded_player_toolbar_cast_label_textview = 0x7f0a07a8;
        public static int view_expanded_player_toolbar_layout = 0x7f0a07a9;
        public static int view_expanded_player_toolbar_title_left_decorator_imageview = 0x7f0a07aa;
        public static int view_expanded_player_toolbar_title_right_decorator_imageview = 0x7f0a07ab;
        public static int view_expanded_player_toolbar_title_textview = 0x7f0a07ac;
        public static int view_player_collapsed = 0x7f0a07b0;
        public static int view_player_expanded = 0x7f0a07b1;
        public static int view_player_full_background_view = 0x7f0a07b2;
        public static int view_player_queue = 0x7f0a07b3;
        public static int view_queue_player_close_imageview = 0x7f0a07bc;
        public static int view_queue_player_content_layout = 0x7f0a07bd;
        public static int view_queue_player_content_queue_recyclerview = 0x7f0a07be;
        public static int view_queue_player_toolbar_layout = 0x7f0a07bf;
        public static int view_queue_player_toolbar_title_textview = 0x7f0a07c0;

        private id() {
        }
    }

    public static final class layout {
        public static int item_view_queue_item = 0x7f0d0100;
        public static int item_view_queue_section = 0x7f0d0101;
        public static int item_view_speed_checkedtextview = 0x7f0d010b;
        public static int view_player = 0x7f0d01cc;
        public static int view_player_collapsed = 0x7f0d01cd;
        public static int view_player_custom_actions_bottom_sheet = 0x7f0d01ce;
        public static int view_player_expanded = 0x7f0d01cf;
        public static int view_player_expanded_controls = 0x7f0d01d0;
        public static int view_player_expanded_data_art = 0x7f0d01d1;
        public static int view_player_expanded_data_text = 0x7f0d01d2;
        public static int view_player_expanded_toolbar = 0x7f0d01d3;
        public static int view_player_queue = 0x7f0d01d5;
        public static int view_player_queue_toolbar = 0x7f0d01d6;

        private layout() {
        }
    }

    public static final class string {
        public static int pv_accessibility_expanded_more_action = 0x7f13037f;
        public static int pv_accessibility_expanded_toolbar_close = 0x7f130380;
        public static int pv_accessibility_player_backward_action = 0x7f130381;
        public static int pv_accessibility_player_forward_action = 0x7f130382;
        public static int pv_accessibility_player_next_action = 0x7f130383;
        public static int pv_accessibility_player_pause_action = 0x7f130384;
        public static int pv_accessibility_player_play_action = 0x7f130385;
        public static int pv_accessibility_player_previous_action = 0x7f130386;
        public static int pv_accessibility_player_queue_action = 0x7f130387;
        public static int pv_accessibility_player_replay_action = 0x7f130388;
        public static int pv_accessibility_player_stop_action = 0x7f130389;
        public static int pv_ad_label = 0x7f13038a;
        public static int pv_ad_prefix = 0x7f13038b;
        public static int pv_queue_item_player_state_in_progress_label = 0x7f13038c;
        public static int pv_queue_item_player_state_paused_label = 0x7f13038d;
        public static int pv_queue_item_remove_label = 0x7f13038e;
        public static int pv_queue_upcoming_episodes_label = 0x7f13038f;
        public static int pv_return_to_live_label = 0x7f130390;
        public static int pv_skip_ad_label = 0x7f130391;
        public static int pv_speed_0_5 = 0x7f130392;
        public static int pv_speed_0_8 = 0x7f130393;
        public static int pv_speed_1 = 0x7f130394;
        public static int pv_speed_1_2 = 0x7f130395;
        public static int pv_speed_1_5 = 0x7f130396;
        public static int pv_speed_selection_close = 0x7f130397;

        private string() {
        }
    }

    public static final class style {
        public static int CustomActionBottomSheetDialog_Appearance = 0x7f140145;
        public static int CustomActionBottomSheetDialog_Appearance_Button = 0x7f140146;
        public static int CustomActionBottomSheetDialog_Appearance_Button_Dark = 0x7f140147;
        public static int CustomActionBottomSheetDialog_Appearance_Button_Light = 0x7f140148;
        public static int CustomActionBottomSheetDialog_Appearance_Button_TextStyle = 0x7f140149;
        public static int CustomActionBottomSheetDialog_Appearance_Button_TextStyle_Dark = 0x7f14014a;
        public static int CustomActionBottomSheetDialog_Appearance_Button_TextStyle_Light = 0x7f14014b;
        public static int CustomActionBottomSheetDialog_Appearance_CheckedTextView = 0x7f14014c;
        public static int CustomActionBottomSheetDialog_Appearance_CheckedTextView_Dark = 0x7f14014d;
        public static int CustomActionBottomSheetDialog_Appearance_CheckedTextView_Light = 0x7f14014e;
        public static int CustomActionBottomSheetDialog_Appearance_CheckedTextView_TextStyle = 0x7f14014f;
        public static int CustomActionBottomSheetDialog_Appearance_CheckedTextView_TextStyle_Dark = 0x7f140150;
        public static int CustomActionBottomSheetDialog_Appearance_CheckedTextView_TextStyle_Light = 0x7f140151;
        public static int CustomActionBottomSheetDialog_Appearance_Dark = 0x7f140152;
        public static int CustomActionBottomSheetDialog_Appearance_Light = 0x7f140153;
        public static int CustomBottomSheetDialog_Appearance = 0x7f140154;
        public static int CustomBottomSheetDialog_TitleTextAppearance = 0x7f140155;
        public static int CustomBottomSheetDialog_TitleTextAppearance_Dark = 0x7f140156;
        public static int CustomBottomSheetDialog_TitleTextAppearance_Light = 0x7f140157;
        public static int CustomShapeAppearanceBottomSheetDialog = 0x7f14015b;
        public static int PlayerCollapsed = 0x7f1401b0;
        public static int PlayerCollapsed_Appearance = 0x7f1401b1;
        public static int PlayerCollapsed_Appearance_Dark = 0x7f1401b2;
        public static int PlayerCollapsed_Appearance_Light = 0x7f1401b4;
        public static int PlayerCollapsed_TitleOneTextAppearance = 0x7f1401b5;
        public static int PlayerCollapsed_TitleOneTextAppearance_Dark = 0x7f1401b6;
        public static int PlayerCollapsed_TitleOneTextAppearance_Light = 0x7f1401b7;
        public static int PlayerCollapsed_TitleTwoTextAppearance = 0x7f1401b8;
        public static int PlayerCollapsed_TitleTwoTextAppearance_Dark = 0x7f1401b9;
        public static int PlayerCollapsed_TitleTwoTextAppearance_Light = 0x7f1401ba;
        public static int PlayerExpanded = 0x7f1401bb;
        public static int PlayerExpanded_Appareance = 0x7f1401bc;
        public static int PlayerExpanded_Appareance_Dark = 0x7f1401bd;
        public static int PlayerExpanded_Appareance_Light = 0x7f1401be;
        public static int PlayerExpanded_ProgressTimeTextAppearance = 0x7f1401bf;
        public static int PlayerExpanded_ProgressTimeTextAppearance_Dark = 0x7f1401c0;
        public static int PlayerExpanded_ProgressTimeTextAppearance_Light = 0x7f1401c1;
        public static int PlayerExpanded_TitleOneTextAppearance = 0x7f1401c2;
        public static int PlayerExpanded_TitleOneTextAppearance_Dark = 0x7f1401c3;
        public static int PlayerExpanded_TitleOneTextAppearance_Light = 0x7f1401c4;
        public static int PlayerExpanded_TitleTwoTextAppearance = 0x7f1401c5;
        public static int PlayerExpanded_TitleTwoTextAppearance_Dark = 0x7f1401c6;
        public static int PlayerExpanded_TitleTwoTextAppearance_Light = 0x7f1401c7;
        public static int PlayerExpanded_ToolbarCastLabelTextAppearance = 0x7f1401c8;
        public static int PlayerExpanded_ToolbarCastLabelTextAppearance_Dark = 0x7f1401c9;
        public static int PlayerExpanded_ToolbarCastLabelTextAppearance_Light = 0x7f1401ca;
        public static int PlayerExpanded_ToolbarTitleTextAppearance = 0x7f1401cb;
        public static int PlayerExpanded_ToolbarTitleTextAppearance_Dark = 0x7f1401cc;
        public static int PlayerExpanded_ToolbarTitleTextAppearance_Light = 0x7f1401cd;
        public static int PlayerQueue = 0x7f1401ce;
        public static int PlayerQueue_Appareance = 0x7f1401cf;
        public static int PlayerQueue_Appareance_Dark = 0x7f1401d0;
        public static int PlayerQueue_Appareance_Light = 0x7f1401d1;
        public static int PlayerQueue_QueueItemDeleteTextAppearance = 0x7f1401d2;
        public static int PlayerQueue_QueueItemDeleteTextAppearance_Dark = 0x7f1401d3;
        public static int PlayerQueue_QueueItemDeleteTextAppearance_Light = 0x7f1401d4;
        public static int PlayerQueue_QueueItemSubTitleTextAppearance = 0x7f1401d5;
        public static int PlayerQueue_QueueItemSubTitleTextAppearance_Dark = 0x7f1401d6;
        public static int PlayerQueue_QueueItemSubTitleTextAppearance_Light = 0x7f1401d7;
        public static int PlayerQueue_QueueItemTitleHighlightedTextAppearance = 0x7f1401d8;
        public static int PlayerQueue_QueueItemTitleHighlightedTextAppearance_Dark = 0x7f1401d9;
        public static int PlayerQueue_QueueItemTitleHighlightedTextAppearance_Light = 0x7f1401da;
        public static int PlayerQueue_QueueItemTitleTextAppearance = 0x7f1401db;
        public static int PlayerQueue_QueueItemTitleTextAppearance_Dark = 0x7f1401dc;
        public static int PlayerQueue_QueueItemTitleTextAppearance_Light = 0x7f1401dd;
        public static int PlayerQueue_QueueSectionSubTitleTextAppearance = 0x7f1401de;
        public static int PlayerQueue_QueueSectionSubTitleTextAppearance_Dark = 0x7f1401df;
        public static int PlayerQueue_QueueSectionSubTitleTextAppearance_Light = 0x7f1401e0;
        public static int PlayerQueue_QueueSectionTitleTextAppearance = 0x7f1401e1;
        public static int PlayerQueue_QueueSectionTitleTextAppearance_Dark = 0x7f1401e2;
        public static int PlayerQueue_QueueSectionTitleTextAppearance_Light = 0x7f1401e3;
        public static int PlayerQueue_ToolbarTitleTextAppearance = 0x7f1401e4;
        public static int PlayerQueue_ToolbarTitleTextAppearance_Dark = 0x7f1401e5;
        public static int PlayerQueue_ToolbarTitleTextAppearance_Light = 0x7f1401e6;
        public static int PlayerStyle = 0x7f1401e7;
        public static int PlayerStyle_Dark = 0x7f1401e8;
        public static int PlayerStyle_DayNight = 0x7f1401ea;
        public static int PlayerStyle_Light = 0x7f1401eb;

        private style() {
        }
    }

    public static final class styleable {
        public static int AdaptiveAutoScrollTextView_scroll_first_delay = 0;
        public static int AdaptiveAutoScrollTextView_scroll_interval = 1;
        public static int AdaptiveAutoScrollTextView_scroll_mode = 2;
        public static int AdaptiveAutoScrollTextView_scroll_repeat_delay = 3;
        public static int CollapsedPlayerAppearance_cpa_backgroundColor = 0;
        public static int CollapsedPlayerAppearance_cpa_bottomLineColor = 1;
        public static int CollapsedPlayerAppearance_cpa_mainActionButtonIconColor = 2;
        public static int CollapsedPlayerAppearance_cpa_progressBackgroundColor = 3;
        public static int CollapsedPlayerAppearance_cpa_progressSecondaryColor = 4;
        public static int CollapsedPlayerAppearance_cpa_titleOneTextAppearance = 5;
        public static int CollapsedPlayerAppearance_cpa_titleTwoTextAppearance = 6;
        public static int CustomActionBottomSheetDialogButton_buttonTextStyle = 0;
        public static int CustomActionsBottomSheetDialog_bsd_actionAppearance = 0;
        public static int CustomActionsBottomSheetDialog_bsd_actionDividerColor = 1;
        public static int CustomActionsBottomSheetDialog_bsd_closeButtonAppearance = 2;
        public static int CustomActionsBottomSheetDialog_bsd_titleTextAppearance = 3;
        public static int CustomActionsCheckedTextView_android_checkMark = 0;
        public static int CustomActionsCheckedTextView_android_checkMarkTint = 1;
        public static int CustomActionsCheckedTextView_checkedTextStyle = 2;
        public static int ExpandedPlayerAppearance_epa_backgroundColor = 0;
        public static int ExpandedPlayerAppearance_epa_closeButtonIconColor = 1;
        public static int ExpandedPlayerAppearance_epa_descriptionBgColor = 2;
        public static int ExpandedPlayerAppearance_epa_mainActionButtonIconColor = 3;
        public static int ExpandedPlayerAppearance_epa_overlayColor = 4;
        public static int ExpandedPlayerAppearance_epa_progressBackgroundColor = 5;
        public static int ExpandedPlayerAppearance_epa_progressSecondaryColor = 6;
        public static int ExpandedPlayerAppearance_epa_progressTimeTextAppearance = 7;
        public static int ExpandedPlayerAppearance_epa_statusColor = 8;
        public static int ExpandedPlayerAppearance_epa_titleOneTextAppearance = 9;
        public static int ExpandedPlayerAppearance_epa_titleTwoTextAppearance = 10;
        public static int ExpandedPlayerAppearance_epa_toolbarCastLabelTextAppearance = 11;
        public static int ExpandedPlayerAppearance_epa_toolbarTitleTextAppearance = 12;
        public static int PlayerView_pv_actionDisableColor = 0;
        public static int PlayerView_pv_actionEnableColor = 1;
        public static int PlayerView_pv_actionSecondaryColor = 2;
        public static int PlayerView_pv_autoBinderLogEnable = 3;
        public static int PlayerView_pv_autoBinderService = 4;
        public static int PlayerView_pv_binder = 5;
        public static int PlayerView_pv_bottomNavigationViewId = 6;
        public static int PlayerView_pv_bottomSheetAppearance = 7;
        public static int PlayerView_pv_collapsedAppearance = 8;
        public static int PlayerView_pv_defaultState = 9;
        public static int PlayerView_pv_elevation = 10;
        public static int PlayerView_pv_expandedAppearance = 11;
        public static int PlayerView_pv_forceStatusMarginInExpanded = 12;
        public static int PlayerView_pv_paddingAdaptedViewId = 13;
        public static int PlayerView_pv_primaryColor = 14;
        public static int PlayerView_pv_primaryDarkColor = 15;
        public static int PlayerView_pv_primaryLightColor = 16;
        public static int PlayerView_pv_queueAppearance = 17;
        public static int PlayerView_pv_secondaryColor = 18;
        public static int ProgressBar_pb_backgroundColor = 0;
        public static int ProgressBar_pb_backgroundHeight = 1;
        public static int ProgressBar_pb_progressColor = 2;
        public static int ProgressBar_pb_progressHeight = 3;
        public static int ProgressBar_pb_progressPaddingLeft = 4;
        public static int ProgressBar_pb_progressPaddingRight = 5;
        public static int ProgressBar_pb_progressRadius = 6;
        public static int ProgressBar_pb_secondaryProgressColor = 7;
        public static int ProgressBar_pb_secondaryProgressHeight = 8;
        public static int ProgressBar_pb_thumbColor = 9;
        public static int ProgressBar_pb_thumbEnabled = 10;
        public static int ProgressBar_pb_thumbHoleSize = 11;
        public static int ProgressBar_pb_thumbPressedRadius = 12;
        public static int ProgressBar_pb_thumbRadius = 13;
        public static int QueuePlayerAppearance_qpa_backgroundColor = 0;
        public static int QueuePlayerAppearance_qpa_backgroundSwipeToDeleteColor = 1;
        public static int QueuePlayerAppearance_qpa_closeButtonIconColor = 2;
        public static int QueuePlayerAppearance_qpa_queueItemDeleteTextAppearance = 3;
        public static int QueuePlayerAppearance_qpa_queueItemRightIconAnimatedColor = 4;
        public static int QueuePlayerAppearance_qpa_queueItemRightIconColor = 5;
        public static int QueuePlayerAppearance_qpa_queueItemRightLabelColor = 6;
        public static int QueuePlayerAppearance_qpa_queueItemSeparatorIconColor = 7;
        public static int QueuePlayerAppearance_qpa_queueItemSubTitleTextAppearance = 8;
        public static int QueuePlayerAppearance_qpa_queueItemTitleHighlightedTextAppearance = 9;
        public static int QueuePlayerAppearance_qpa_queueItemTitleTextAppearance = 10;
        public static int QueuePlayerAppearance_qpa_queueSectionSubTitleTextAppearance = 11;
        public static int QueuePlayerAppearance_qpa_queueSectionTitleTextAppearance = 12;
        public static int QueuePlayerAppearance_qpa_toolbarTitleTextAppearance = 13;
        public static int RoundedConstraintLayout_rounded_bottomLeftCornerRadius = 0;
        public static int RoundedConstraintLayout_rounded_bottomRightCornerRadius = 1;
        public static int RoundedConstraintLayout_rounded_topLeftCornerRadius = 2;
        public static int RoundedConstraintLayout_rounded_topRightCornerRadius = 3;
        public static int RoundedImageView_rounded_bottomLeftCornerRadius = 0;
        public static int RoundedImageView_rounded_bottomRightCornerRadius = 1;
        public static int RoundedImageView_rounded_topLeftCornerRadius = 2;
        public static int RoundedImageView_rounded_topRightCornerRadius = 3;
        public static int RoundedView_rounded_bottomLeftCornerRadius = 0;
        public static int RoundedView_rounded_bottomRightCornerRadius = 1;
        public static int RoundedView_rounded_topLeftCornerRadius = 2;
        public static int RoundedView_rounded_topRightCornerRadius = 3;
        public static int[] AdaptiveAutoScrollTextView = { 0x7f040513, 0x7f040514, 0x7f040515, 0x7f040516 };
        public static int[] CollapsedPlayerAppearance = { 0x7f0401ac, 0x7f0401ad, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2 };
        public static int[] CustomActionBottomSheetDialogButton = { 0x7f0400ab };
        public static int[] CustomActionsBottomSheetDialog = { 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04009b };
        public static int[] CustomActionsCheckedTextView = { 0x1010108, 0x10104a7, 0x7f040101 };
        public static int[] ExpandedPlayerAppearance = { 0x7f04021d, 0x7f04021e, 0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222, 0x7f040223, 0x7f040224, 0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228, 0x7f040229 };
        public static int[] PlayerView = { 0x7f0404ca, 0x7f0404cb, 0x7f0404cc, 0x7f0404cd, 0x7f0404ce, 0x7f0404cf, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2, 0x7f0404d3, 0x7f0404d4, 0x7f0404d5, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8, 0x7f0404d9, 0x7f0404da, 0x7f0404db, 0x7f0404dc };
        public static int[] ProgressBar = { 0x7f04045a, 0x7f04045b, 0x7f04045c, 0x7f04045d, 0x7f04045e, 0x7f04045f, 0x7f040460, 0x7f040461, 0x7f040462, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f040467 };
        public static int[] QueuePlayerAppearance = { 0x7f0404dd, 0x7f0404de, 0x7f0404df, 0x7f0404e0, 0x7f0404e1, 0x7f0404e2, 0x7f0404e3, 0x7f0404e4, 0x7f0404e5, 0x7f0404e6, 0x7f0404e7, 0x7f0404e8, 0x7f0404e9, 0x7f0404ea };
        public static int[] RoundedConstraintLayout = { 0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508 };
        public static int[] RoundedImageView = { 0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508 };
        public static int[] RoundedView = { 0x7f040505, 0x7f040506, 0x7f040507, 0x7f040508 };

        private styleable() {
        }
    }
}
