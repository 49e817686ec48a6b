package com.evtara.allinonevideodownloader.models;

/** One audio file of the audio gallery: shown name, second line, and the path it plays from. */
public class SongInfo {
    public final String name;
    public final String artist;
    public final String url;

    public SongInfo(String name, String artist, String url) {
        this.name = name;
        this.artist = artist;
        this.url = url;
    }
}
