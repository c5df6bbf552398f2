package cn.jiguang.plugin.huawei;

public final class R {
  public static final class color {
    public static final int upsdk_black = 0x7f0500cc;
    public static final int upsdk_blue_text_007dff = 0x7f0500cd;
    public static final int upsdk_category_button_select_pressed = 0x7f0500ce;
    public static final int upsdk_category_button_select_stroke = 0x7f0500cf;
    public static final int upsdk_white = 0x7f0500d0;
  }

  public static final class dimen {
    public static final int upsdk_dialog_content_size = 0x7f06025c;
    public static final int upsdk_dialog_subtitle_size = 0x7f06025d;
  }

  public static final class drawable {
    public static final int hms_game_buoy_hide_shape = 0x7f0700af;
    public static final int hms_game_buoy_hide_shape_red = 0x7f0700b0;
    public static final int hms_game_buoy_icon_normal = 0x7f0700b1;
    public static final int hms_game_buoy_red_dot = 0x7f0700b2;
    public static final int hms_game_hide_float_eye_off_gray = 0x7f0700b3;
    public static final int hms_game_hide_float_top = 0x7f0700b4;
    public static final int hms_game_hide_guide = 0x7f0700b5;
    public static final int hms_game_icon = 0x7f0700b6;
    public static final int upsdk_btn_emphasis_normal_layer = 0x7f0701a1;
    public static final int upsdk_cancel_normal = 0x7f0701a2;
    public static final int upsdk_cancel_pressed = 0x7f0701a3;
    public static final int upsdk_third_download_bg = 0x7f0701a4;
    public static final int upsdk_update_all_button = 0x7f0701a5;
  }

  public static final class id {
    public static final int action = 0x7f08002d;
    public static final int appsize_textview = 0x7f080062;
    public static final int big_pic = 0x7f08008d;
    public static final int cancel_imageview = 0x7f0800a8;
    public static final int content_layout = 0x7f0800e7;
    public static final int content_textview = 0x7f0800e8;
    public static final int divider = 0x7f080110;
    public static final int download_info_progress = 0x7f080111;
    public static final int half_hide_small_icon = 0x7f080153;
    public static final int hms_game_id_buoy_hide_guide_checklayout = 0x7f08015a;
    public static final int hms_game_id_buoy_hide_guide_gif = 0x7f08015b;
    public static final int hms_game_id_buoy_hide_guide_remind = 0x7f08015c;
    public static final int hms_game_id_buoy_hide_guide_text = 0x7f08015d;
    public static final int hms_game_id_buoy_hide_notice_bg = 0x7f08015e;
    public static final int hms_game_id_buoy_hide_notice_view = 0x7f08015f;
    public static final int hms_message_text = 0x7f080160;
    public static final int hms_progress_bar = 0x7f080161;
    public static final int hms_progress_text = 0x7f080162;
    public static final int icon = 0x7f08016e;
    public static final int line1 = 0x7f0801dc;
    public static final int line3 = 0x7f0801dd;
    public static final int linear_buttons = 0x7f0801e1;
    public static final int linear_icons = 0x7f0801e2;
    public static final int login_notice_view = 0x7f080233;
    public static final int name = 0x7f08026c;
    public static final int name_layout = 0x7f08026d;
    public static final int name_textview = 0x7f08026e;
    public static final int right_btn = 0x7f0802cb;
    public static final int size = 0x7f080355;
    public static final int size_layout = 0x7f080356;
    public static final int small_btn = 0x7f080359;
    public static final int small_icon = 0x7f08035a;
    public static final int small_window_layout = 0x7f08035b;
    public static final int smallicon = 0x7f08035c;
    public static final int status_bar_latest_event_content = 0x7f080374;
    public static final int text = 0x7f080383;
    public static final int third_app_dl_progress_text = 0x7f08038c;
    public static final int third_app_dl_progressbar = 0x7f08038d;
    public static final int third_app_warn_text = 0x7f08038e;
    public static final int title = 0x7f080392;
    public static final int top_notice_bg = 0x7f0803aa;
    public static final int top_notice_text = 0x7f0803ab;
    public static final int version = 0x7f080462;
    public static final int version_layout = 0x7f080463;
    public static final int version_textview = 0x7f080464;
  }

  public static final class layout {
    public static final int hms_download_progress = 0x7f0a0083;
    public static final int hms_game_buoy_hide_guide_dialog = 0x7f0a0084;
    public static final int hms_game_buoy_hide_notice = 0x7f0a0085;
    public static final int hms_game_buoy_window_small = 0x7f0a0086;
    public static final int hms_game_top_async_login = 0x7f0a0087;
    public static final int hwpush_buttons_layout = 0x7f0a0089;
    public static final int hwpush_icons_layout = 0x7f0a008a;
    public static final int hwpush_layout2 = 0x7f0a008b;
    public static final int hwpush_layout4 = 0x7f0a008c;
    public static final int hwpush_layout7 = 0x7f0a008d;
    public static final int hwpush_layout8 = 0x7f0a008e;
    public static final int upsdk_app_dl_progress_dialog = 0x7f0a00f6;
    public static final int upsdk_ota_update_view = 0x7f0a00f7;
  }

  public static final class string {
    public static final int connect_server_fail_prompt_toast = 0x7f0e005c;
    public static final int getting_message_fail_prompt_toast = 0x7f0e0079;
    public static final int hms_abort = 0x7f0e007c;
    public static final int hms_abort_message = 0x7f0e007d;
    public static final int hms_bindfaildlg_message = 0x7f0e007e;
    public static final int hms_bindfaildlg_title = 0x7f0e007f;
    public static final int hms_cancel = 0x7f0e0080;
    public static final int hms_check_failure = 0x7f0e0081;
    public static final int hms_check_no_update = 0x7f0e0082;
    public static final int hms_checking = 0x7f0e0083;
    public static final int hms_confirm = 0x7f0e0084;
    public static final int hms_download_failure = 0x7f0e0085;
    public static final int hms_download_no_space = 0x7f0e0086;
    public static final int hms_download_retry = 0x7f0e0087;
    public static final int hms_downloading = 0x7f0e0088;
    public static final int hms_downloading_loading = 0x7f0e0089;
    public static final int hms_downloading_new = 0x7f0e008a;
    public static final int hms_game_auto_hide_notice = 0x7f0e008b;
    public static final int hms_game_floatwindow_click_fail_toast = 0x7f0e008c;
    public static final int hms_game_hide_guide_btn_cancel = 0x7f0e008d;
    public static final int hms_game_hide_guide_btn_confirm = 0x7f0e008e;
    public static final int hms_game_hide_guide_content_nosensor = 0x7f0e008f;
    public static final int hms_game_hide_guide_content_sensor = 0x7f0e0090;
    public static final int hms_game_hide_guide_noremind = 0x7f0e0091;
    public static final int hms_game_hide_guide_title = 0x7f0e0092;
    public static final int hms_game_login_notice = 0x7f0e0093;
    public static final int hms_gamebox_name = 0x7f0e0094;
    public static final int hms_install = 0x7f0e0095;
    public static final int hms_install_message = 0x7f0e0096;
    public static final int hms_push_channel = 0x7f0e0097;
    public static final int hms_retry = 0x7f0e0098;
    public static final int hms_update = 0x7f0e0099;
    public static final int hms_update_message = 0x7f0e009a;
    public static final int hms_update_message_new = 0x7f0e009b;
    public static final int hms_update_title = 0x7f0e009c;
    public static final int no_available_network_prompt_toast = 0x7f0e00b7;
    public static final int third_app_dl_cancel_download_prompt_ex = 0x7f0e00f5;
    public static final int third_app_dl_install_failed = 0x7f0e00f6;
    public static final int third_app_dl_sure_cancel_download = 0x7f0e00f7;
    public static final int upsdk_app_dl_installing = 0x7f0e011e;
    public static final int upsdk_app_download_info_new = 0x7f0e011f;
    public static final int upsdk_app_size = 0x7f0e0120;
    public static final int upsdk_app_version = 0x7f0e0121;
    public static final int upsdk_cancel = 0x7f0e0122;
    public static final int upsdk_checking_update_prompt = 0x7f0e0123;
    public static final int upsdk_choice_update = 0x7f0e0124;
    public static final int upsdk_detail = 0x7f0e0125;
    public static final int upsdk_install = 0x7f0e0126;
    public static final int upsdk_ota_app_name = 0x7f0e0127;
    public static final int upsdk_ota_cancel = 0x7f0e0128;
    public static final int upsdk_ota_force_cancel_new = 0x7f0e0129;
    public static final int upsdk_ota_notify_updatebtn = 0x7f0e012a;
    public static final int upsdk_ota_title = 0x7f0e012b;
    public static final int upsdk_update_check_no_new_version = 0x7f0e012c;
    public static final int upsdk_updating = 0x7f0e012d;
  }

  public static final class style {
    public static final int upsdkDlDialog = 0x7f0f01d5;
  }
}
