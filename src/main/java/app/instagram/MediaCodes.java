package app.instagram;

/** Request code of this group of Instagram actions; the dialog runnables read it as they start. */
public final class MediaCodes {
    public static int requestCode;
}
