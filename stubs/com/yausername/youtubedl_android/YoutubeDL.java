// Stand-in for youtubedl-android's YoutubeDL: no downloader binaries ship with it, so there is nothing to unpack.
package com.yausername.youtubedl_android;

import android.content.Context;

public class YoutubeDL {
    private static final YoutubeDL INSTANCE = new YoutubeDL();

    public static YoutubeDL getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The library unpacks its Python and yt-dlp files here; the stand-in has none.
    }

    // The outcome of a yt-dlp update; nothing here runs one, so none is ever made.
    public enum UpdateStatus {
    }
}
