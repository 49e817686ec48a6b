package com.evtara.allinonevideodownloader.webservices;

import android.os.AsyncTask;

/**
 * The last route: the video API, which VideoDownloadTask reaches through the ids in the link's
 * final address. As VideoPageLoader does, the link is opened over https.
 */
public final class FallbackTask extends AsyncTask<String, Void, String> {
    // The launcher passes 17, its only route here.
    public final int kind;

    public FallbackTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected String doInBackground(String... params) {
        String link = params[0].trim();
        return link.startsWith("https") ? link : link.replaceFirst("^http", "https");
    }

    @Override
    protected void onPostExecute(String link) {
        // VideoDownloadTask reads its parameters as String[].
        new VideoDownloadTask().execute(new String[]{link});
    }
}
