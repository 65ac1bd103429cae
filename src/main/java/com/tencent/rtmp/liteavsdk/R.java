package com.tencent.rtmp.liteavsdk;

/** Resource ids for the LiteAV player library. */
public final class R {
    private R() {}

    public static final class id {
        public static final int fill = 2131296642;
        public static final int none = 2131296973;
        public static final int texture_view = 2131297248;
        private id() {}
    }
    public static final class string {
        public static final int N_A = 2131755008;
        public static final int TrackType_audio = 2131755009;
        public static final int TrackType_metadata = 2131755010;
        public static final int TrackType_subtitle = 2131755011;
        public static final int TrackType_timedtext = 2131755012;
        public static final int TrackType_unknown = 2131755013;
        public static final int TrackType_video = 2131755014;
        public static final int VideoView_ar_16_9_fit_parent = 2131755015;
        public static final int VideoView_ar_4_3_fit_parent = 2131755016;
        public static final int VideoView_ar_aspect_fill_parent = 2131755017;
        public static final int VideoView_ar_aspect_fit_parent = 2131755018;
        public static final int VideoView_ar_aspect_wrap_content = 2131755019;
        public static final int VideoView_ar_match_parent = 2131755020;
        public static final int VideoView_error_button = 2131755021;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131755022;
        public static final int VideoView_error_text_unknown = 2131755023;
        public static final int VideoView_player_AndroidMediaPlayer = 2131755024;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131755025;
        public static final int VideoView_player_IjkMediaPlayer = 2131755026;
        public static final int VideoView_player_none = 2131755027;
        public static final int VideoView_render_none = 2131755028;
        public static final int VideoView_render_surface_view = 2131755029;
        public static final int VideoView_render_texture_view = 2131755030;
        public static final int a_cache = 2131755032;
        public static final int app_name = 2131755099;
        public static final int bit_rate = 2131755107;
        public static final int close = 2131755161;
        public static final int exit = 2131755247;
        public static final int fps = 2131755275;
        public static final int ijkplayer_dummy = 2131755328;
        public static final int load_cost = 2131755380;
        public static final int media_information = 2131755393;
        public static final int mi__selected_audio_track = 2131755408;
        public static final int mi__selected_subtitle_track = 2131755409;
        public static final int mi__selected_video_track = 2131755410;
        public static final int mi_bit_rate = 2131755411;
        public static final int mi_channels = 2131755412;
        public static final int mi_codec = 2131755413;
        public static final int mi_frame_rate = 2131755414;
        public static final int mi_language = 2131755415;
        public static final int mi_length = 2131755416;
        public static final int mi_media = 2131755417;
        public static final int mi_pixel_format = 2131755418;
        public static final int mi_player = 2131755419;
        public static final int mi_profile_level = 2131755420;
        public static final int mi_resolution = 2131755421;
        public static final int mi_sample_rate = 2131755422;
        public static final int mi_stream_fmt1 = 2131755423;
        public static final int mi_type = 2131755424;
        public static final int recent = 2131755640;
        public static final int sample = 2131755657;
        public static final int seek_cost = 2131755664;
        public static final int seek_load_cost = 2131755665;
        public static final int settings = 2131755667;
        public static final int show_info = 2131755670;
        public static final int tcp_speed = 2131755728;
        public static final int toggle_player = 2131755761;
        public static final int toggle_ratio = 2131755762;
        public static final int toggle_render = 2131755763;
        public static final int tracks = 2131755764;
        public static final int v_cache = 2131755776;
        public static final int vdec = 2131755778;
        private string() {}
    }
}
