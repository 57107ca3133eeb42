package com.google.firebase.firebase_common;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903189;
        public static final int fontProviderAuthority = 2130903191;
        public static final int fontProviderCerts = 2130903192;
        public static final int fontProviderFetchStrategy = 2130903193;
        public static final int fontProviderFetchTimeout = 2130903194;
        public static final int fontProviderPackage = 2130903195;
        public static final int fontProviderQuery = 2130903196;
        public static final int fontStyle = 2130903197;
        public static final int fontWeight = 2130903198;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034212;
        public static final int notification_icon_bg_color = 2131034213;
        public static final int notification_material_background_media_default_color = 2131034214;
        public static final int primary_text_default_material_dark = 2131034219;
        public static final int ripple_material_light = 2131034224;
        public static final int secondary_text_default_material_dark = 2131034225;
        public static final int secondary_text_default_material_light = 2131034226;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099742;
        public static final int compat_button_inset_vertical_material = 2131099743;
        public static final int compat_button_padding_horizontal_material = 2131099744;
        public static final int compat_button_padding_vertical_material = 2131099745;
        public static final int compat_control_corner_material = 2131099746;
        public static final int notification_action_icon_size = 2131099756;
        public static final int notification_action_text_size = 2131099757;
        public static final int notification_big_circle_margin = 2131099758;
        public static final int notification_content_margin_start = 2131099759;
        public static final int notification_large_icon_height = 2131099760;
        public static final int notification_large_icon_width = 2131099761;
        public static final int notification_main_column_padding_top = 2131099762;
        public static final int notification_media_narrow_margin = 2131099763;
        public static final int notification_right_icon_size = 2131099764;
        public static final int notification_right_side_padding_top = 2131099765;
        public static final int notification_small_icon_background_padding = 2131099766;
        public static final int notification_small_icon_size_as_large = 2131099767;
        public static final int notification_subtext_size = 2131099768;
        public static final int notification_top_pad = 2131099769;
        public static final int notification_top_pad_large_text = 2131099770;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165350;
        public static final int notification_bg = 2131165351;
        public static final int notification_bg_low = 2131165352;
        public static final int notification_bg_low_normal = 2131165353;
        public static final int notification_bg_low_pressed = 2131165354;
        public static final int notification_bg_normal = 2131165355;
        public static final int notification_bg_normal_pressed = 2131165356;
        public static final int notification_icon_background = 2131165357;
        public static final int notification_template_icon_bg = 2131165358;
        public static final int notification_template_icon_low_bg = 2131165359;
        public static final int notification_tile_bg = 2131165360;
        public static final int notify_panel_notification_icon_bg = 2131165361;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131296262;
        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int async = 2131296289;
        public static final int blocking = 2131296294;
        public static final int cancel_action = 2131296322;
        public static final int chronometer = 2131296329;
        public static final int end_padder = 2131296359;
        public static final int forever = 2131296367;
        public static final int icon = 2131296371;
        public static final int icon_group = 2131296372;
        public static final int info = 2131296376;
        public static final int italic = 2131296379;
        public static final int line1 = 2131296384;
        public static final int line3 = 2131296385;
        public static final int media_actions = 2131296391;
        public static final int normal = 2131296399;
        public static final int notification_background = 2131296400;
        public static final int notification_main_column = 2131296401;
        public static final int notification_main_column_container = 2131296402;
        public static final int right_icon = 2131296414;
        public static final int right_side = 2131296415;
        public static final int status_bar_latest_event_content = 2131296446;
        public static final int text = 2131296452;
        public static final int text2 = 2131296453;
        public static final int time = 2131296456;
        public static final int title = 2131296457;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361794;
        public static final int google_play_services_version = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361797;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131427376;
        public static final int notification_action_tombstone = 2131427377;
        public static final int notification_media_action = 2131427378;
        public static final int notification_media_cancel_action = 2131427379;
        public static final int notification_template_big_media = 2131427380;
        public static final int notification_template_big_media_custom = 2131427381;
        public static final int notification_template_big_media_narrow = 2131427382;
        public static final int notification_template_big_media_narrow_custom = 2131427383;
        public static final int notification_template_custom_big = 2131427384;
        public static final int notification_template_icon_group = 2131427385;
        public static final int notification_template_lines_media = 2131427386;
        public static final int notification_template_media = 2131427387;
        public static final int notification_template_media_custom = 2131427388;
        public static final int notification_template_part_chronometer = 2131427389;
        public static final int notification_template_part_time = 2131427390;

        private layout() {
        }
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131624006;
        public static final int status_bar_notification_info_overflow = 2131624040;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689723;
        public static final int TextAppearance_Compat_Notification_Info = 2131689724;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689725;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689726;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689727;
        public static final int TextAppearance_Compat_Notification_Media = 2131689728;
        public static final int TextAppearance_Compat_Notification_Time = 2131689729;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689730;
        public static final int TextAppearance_Compat_Notification_Title = 2131689731;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689732;
        public static final int Widget_Compat_NotificationActionContainer = 2131689837;
        public static final int Widget_Compat_NotificationActionText = 2131689838;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903191, 2130903192, 2130903193, 2130903194, 2130903195, 2130903196};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130903189, 2130903197, 2130903198};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        private styleable() {
        }
    }
}
