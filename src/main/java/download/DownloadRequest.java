package download;

import android.content.Context;

/** A pending video download: a click saves url as "<name>_<millis>.mp4" from context. */
public final class DownloadRequest {
    public final String name;
    public final String url;
    public final Context context;

    public DownloadRequest(String name, String url, Context context) {
        this.name = name;
        this.url = url;
        this.context = context;
    }
}
