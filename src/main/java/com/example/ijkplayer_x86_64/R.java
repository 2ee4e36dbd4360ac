package com.example.ijkplayer_x86_64;

/** Application-specific resources. */
public final class R {
    public static final class string {
        public static final int app_name = 2131165290;
    }
}
