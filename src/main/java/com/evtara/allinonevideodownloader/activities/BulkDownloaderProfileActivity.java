package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import utils.DownloadStarter;
import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;
import com.evtara.allinonevideodownloader.models.instawithlogin.CarouselMedia;
import com.evtara.allinonevideodownloader.models.instawithlogin.ImageVersions2;
import com.evtara.allinonevideodownloader.models.instawithlogin.Item;
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstaWithLogin;
import com.evtara.allinonevideodownloader.models.instawithlogin.VideoVersion;
import com.google.gson.Gson;
import com.statusdownloader.reelsdownloader.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import selnedor.JsonResponseListener;
import utils.Messenger;
import zaltaro.ResponseListeners;

/** The profile searched for on InstagramBulkDownloaderSearch: its posts and its followers, asked with the Instagram login. */
public class BulkDownloaderProfileActivity extends Activity {
    public String userName;
    /** The button whose work waits for the login. */
    public int pendingId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_profile);
        // The banner loads off the main thread; AdHelper places it on the UI thread.
        new AdLoadTask(this, findViewById(R.id.ad_frame), 3).execute();
        InstagramLoginActivity.loadCookies(this);
        userName = getIntent().getStringExtra(InstagramBulkDownloaderSearch.EXTRA_USER_NAME);
        if (userName == null) {
            userName = "";
        }
        ((TextView) findViewById(R.id.bulk_profile_name)).setText("@" + userName);
        ClickActionListener click = new ClickActionListener(this, 1);
        findViewById(R.id.bulk_profile_back).setOnClickListener(click);
        findViewById(R.id.bulk_profile_download).setOnClickListener(click);
        findViewById(R.id.bulk_profile_followers).setOnClickListener(click);
    }

    public static void handleViewClick(BulkDownloaderProfileActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.bulk_profile_back) {
            activity.finish();
        } else if (!InstagramLoginActivity.isLoggedIn()) {
            activity.pendingId = id;
            activity.startActivityForResult(new Intent(activity, InstagramLoginActivity.class), InstagramLoginActivity.REQUEST_LOGIN);
        } else if (id == R.id.bulk_profile_download) {
            activity.withUserId(pk -> activity.instagram("feed/user/" + pk + "/", activity::downloadPosts));
        } else if (id == R.id.bulk_profile_followers) {
            activity.withUserId(pk -> activity.instagram("friendships/" + pk + "/followers/", followers ->
                    activity.instagram("friendships/" + pk + "/following/", following ->
                            activity.startActivity(new Intent(activity, InstagramFollowersList.class)
                                    .putStringArrayListExtra(InstagramFollowersList.EXTRA_FOLLOWERS, names(followers))
                                    .putStringArrayListExtra(InstagramFollowersList.EXTRA_FOLLOWING, names(following))))));
        }
    }

    /** Back from the login: the button that asked for it goes on. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == InstagramLoginActivity.REQUEST_LOGIN && resultCode == RESULT_OK) {
            handleViewClick(this, findViewById(pendingId));
        }
    }

    /** Every post of the answer, carousel entries one by one, named as the logged-in link download names them. */
    private void downloadPosts(JSONObject json) {
        ModelInstaWithLogin model = new Gson().fromJson(json.toString(), ModelInstaWithLogin.class);
        for (Item item : model.getItems()) {
            String name = item.getUser().getUsername() + "_";
            if (item.getMediaType() == 8) {
                for (CarouselMedia media : item.getCarouselMedia()) {
                    download(name, media.getMediaType(), media.getVideoVersions(), media.getImageVersions2());
                }
            } else {
                download(name, item.getMediaType(), item.getVideoVersions(), item.getImageVersions2());
            }
        }
    }

    // Type 2 is a video (its first version, as .mp4); any other type its first image as .png.
    private void download(String name, int mediaType, List<VideoVersion> videos, ImageVersions2 images) {
        String url = mediaType == 2 ? videos.get(0).geturl() : images.getCandidates().get(0).geturl();
        DownloadStarter.startDownload(this, url, name + Messenger.fileNameSuffix(url), mediaType == 2 ? ".mp4" : ".png");
    }

    private static ArrayList<String> names(JSONObject json) throws Exception {
        JSONArray users = json.getJSONArray("users");
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < users.length(); i++) {
            names.add(users.getJSONObject(i).getString("username"));
        }
        return names;
    }

    /** Asks for the profile's id, which its posts and followers are asked by, and hands it to next. */
    private void withUserId(Consumer<String> next) {
        instagram("users/" + userName + "/usernameinfo/", json -> next.accept(json.getJSONObject("user").getString("pk")));
    }

    /** What is done with an answer; a failure shows the error message as a failed request does. */
    private interface Answer {
        void accept(JSONObject json) throws Exception;
    }

    // A GET of the stories requests' API with the saved cookies; the answer comes on the main thread.
    private void instagram(String path, Answer answer) {
        new ResponseListeners(InstaFbStatusFragment.instagramApi + path, "Cookie", Messenger.myInstagramTempCookies, "User-Agent", InstaFbStatusFragment.INSTAGRAM_AGENT)
                .send(new JsonResponseListener() {
                    @Override
                    public void onError(ANError error) {
                        Messenger.show(BulkDownloaderProfileActivity.this, getString(R.string.somthing));
                    }

                    @Override
                    public void onJsonResponse(JSONObject json) {
                        try {
                            answer.accept(json);
                        } catch (Exception e) {
                            onError(new ANError(e));
                        }
                    }
                });
    }
}
