/*
 * Background task with two modes, set by the constructor. The no-argument form (mode 0) follows a
 * link's redirects and takes two path segments of the final address as author and photo ids. Back
 * on the UI thread, it posts them as JSON to a remote endpoint. The form taking a VideoPageLoader
 * (mode 1) streams a file into a folder under public Downloads, publishing percent progress to
 * DownloadVideosMain.progressDialog and showing a message through the loader's activity when done.
 * In both modes a null result sends the flow to DownloadVideosMain.handleDownloadError.
 */
package com.evtara.allinonevideodownloader.webservices;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;


import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.statusdownloader.reelsdownloader.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;
import org.json.JSONObject;

public final class VideoDownloadTask extends AsyncTask {
    // 0 resolves the photo and author ids of a link, 1 downloads the video file
    public final int mode;
    /**
     * In mode 1 this is the VideoPageLoader passed in; in mode 0 it is null until doInBackground
     * replaces it with the resolved JSON.
     */
    public Object owner;

    @Override
    public final Object doInBackground(Object[] params) {

        switch (mode) {

            case 0: {
                String[] strArr = (String[]) params;
                try {
                    URL obj = null;
                    // Inner catches only print, so a failed step leaves null and the next line
                    // throws; the outer catch then leaves owner null and the task returns null.
                    try {
                        obj = new URL(strArr[0]);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    HttpURLConnection connection = null;
                    try {
                        connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(obj.openConnection());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Reading the response code sends the request and follows redirects, after
                        // which getURL reports the final address.
                        connection.getResponseCode();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // And to get the final url from the connection after redirect :
                    String urlString = connection.getURL().toString();
                    connection.disconnect();
                    System.out.println(urlString);
                    // Drops any query string before splitting.
                    String url2 = urlString.contains("?") ? urlString.split("\\?")[0] : urlString;
                    String authorId;
                    String photoId;

                    if (url2 != null) {
                        authorId = url2.split("/")[4];
                        photoId = url2.split("/")[5];
                    } else {
                        authorId = strArr[0].split("/")[4];
                        photoId = strArr[0].split("/")[5];
                    }
                    owner = new JSONObject("{" +
                            "\"photoId\":\"" + photoId + "\"," +
                            "\"authorId\":\"" + authorId + "\"" +
                            "}");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The result is read from owner, so a failure before the assignment returns null.
                return (JSONObject) owner;
            }

            default: {
                String[] strArr = (String[]) params;
                // Declared here so that the finally below closes them after a failure too.
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(strArr[0]);
                    URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                    connection.connect();
                    // The length comes from this connection and is -1 when the server omits it;
                    // the bytes come from a second request opened below.
                    int lenghtOfFile = connection.getContentLength();
                    input = new BufferedInputStream(FirebasePerfUrlConnection.openStream(url), 8192);

                    FileOutputStream fileOutputStream;
                    // Mode 1 only: owner must be a VideoPageLoader, which the one-argument
                    // constructor guarantees.
                    Log.e("onPostExecuteOUTPUT0", ((VideoPageLoader) owner).lastUrl + "");

                    byte[] data = new byte[1024];
                    int count;
                    long total = 0;
                    String filename = "All_Video_Downloader_" + "likee_" + System.currentTimeMillis() + ".mp4";

                    if (filename.length() > 100) {
                        filename = filename.substring(0, 100);
                    }
                    // FileOutputStream does not create folders, so InstaStory/videos must already
                    // exist under Downloads; otherwise the open fails and the task returns null.
                    fileOutputStream = new FileOutputStream(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "//InstaStory/videos/" + filename);
                    output = new BufferedOutputStream(fileOutputStream);
                    while (true) {
                        count = input.read(data);
                        if (count == -1) {
                            break;
                        }
                        total += (long) count;
                        // Percent written so far, e.g. 512000 of 1024000 bytes gives 50; total is
                        // a long so 100 * total does not overflow int. An unknown length shows 0.
                        int i2 = lenghtOfFile > 0 ? (int) ((100 * total) / ((long) lenghtOfFile)) : 0;
                        String[] strArr2 = new String[1];
                        StringBuilder sb = new StringBuilder();
                        sb.append("");
                        sb.append(i2);
                        strArr2[0] = sb.toString();
                        // One progress update per chunk of up to 1024 bytes, sent as text and
                        // parsed back in onProgressUpdate.
                        publishProgress(strArr2);
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();
                    // Only the bare file name is returned, not its folder.
                    return filename;
                } catch (Exception e) {
                    // null tells onPostExecute that the download failed.
                    Log.e("Error111: ", e.getMessage());
                    return null;
                } finally {
                    // closeQuietly skips null streams and swallows errors, so closing again after
                    // the success path does no harm.
                    IOUtils.closeQuietly(output);
                    IOUtils.closeQuietly(input);
                }
            }
        }

    }


    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                JSONObject jObj_data = (JSONObject) result;
                // doInBackground returns null when the ids could not be resolved.
                if (jObj_data == null) {
                    DownloadVideosMain.handleDownloadError();
                    return;
                }
                try {
                    // Runs on the UI thread. The ids become the JSON body of a POST, and
                    // PhotoApiResponseListener receives the reply; a failure while building or
                    // sending goes to handleDownloadError.
                    zaltaro.PostRequest httpRequest = new zaltaro.PostRequest("https://m.snackvideo.com/rest/o/w/photo/getUserHotPhoto?kpn=KWAI_BULLDOG");
                    httpRequest.setJsonBody(jObj_data);
                    httpRequest.addHeader("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36");
                    httpRequest.addHeader("x-csrf-token", "YOUR_CSRF_TOKEN");
                    httpRequest.priority = 2;
                    zaltaro.ResponseListeners responseListener = new zaltaro.ResponseListeners(httpRequest);
                    responseListener.send(new PhotoApiResponseListener(this, 5));
                } catch (Exception e) {
                    e.printStackTrace();
                    DownloadVideosMain.handleDownloadError();
                }
                return;

            default:
                String file_url = (String) result;
                // doInBackground returns the saved file's name, or null when the download failed.
                if (file_url == null) {
                    DownloadVideosMain.handleDownloadError();
                    return;
                }
                // The dialog is dismissed only if the flag shows it is still open.
                if (!DownloadVideosMain.dialogDismissed) {
                    DownloadVideosMain.progressDialog.dismiss();
                }
                // The message text comes from a string resource and is shown on the loader's
                // activity.
                utils.Messenger.show(((VideoPageLoader) owner).activity, ((VideoPageLoader) owner).activity.getResources().getString(R.string.yourdoncomple));
        }

    }

    /**
     * The only way to get mode 1.
     */
    public VideoDownloadTask(VideoPageLoader owner) {
        this.mode = 1;
        this.owner = owner;
    }


    @Override
    public final void onCancelled() {

        // On cancel, mode 1 also closes the progress dialog unless it was already dismissed.
        switch (mode) {
            case 1:
                super.onCancelled();
                if (!DownloadVideosMain.dialogDismissed) {
                    DownloadVideosMain.progressDialog.dismiss();
                }
                return;
            default:
                super.onCancelled();
                return;

        }
    }

    @Override
    public final void onPreExecute() {
        // Both modes do only the default setup.
        switch (mode) {
            case 0:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Mode 0; owner stays null until the redirect lookup succeeds.
     */
    public VideoDownloadTask() {
        this.mode = 0;

    }

    @Override
    public final void onProgressUpdate(Object[] objArr) {
        switch (mode) {
            case 1:
                String[] strArr = (String[]) objArr;
                // Progress values arrive as strings from publishProgress, up to 100 when the
                // length is known.
                DownloadVideosMain.progressDialog.setProgress(Integer.parseInt(strArr[0]));
                return;

            default:
                super.onProgressUpdate(objArr);
                return;

        }
    }

}
