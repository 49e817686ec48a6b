// Stand-in for youtubedl-android's FFmpeg: no ffmpeg binaries ship with it, so there is nothing to unpack.
package com.yausername.ffmpeg;

import android.content.Context;

public class FFmpeg {
    private static final FFmpeg INSTANCE = new FFmpeg();

    public static FFmpeg getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The library unpacks its ffmpeg files here; the stand-in has none.
    }
}
