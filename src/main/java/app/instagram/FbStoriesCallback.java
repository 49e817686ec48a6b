/*
 * Handles network replies for the story screen of InstaFbStatusFragment, with the integer given at
 * construction choosing between two flows. Value 0 parses a story list with FbStory.parseBulk and
 * fills the fragment's recycler directly, hiding the progress view on success and on failure. Any
 * other value parses the data.me object into FbUserData, shows it when parsing succeeds, and then
 * posts a FragmentUiRunnable to the UI thread. Errors take the same split in onError.
 */
package app.instagram;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.androidnetworking.error.ANError;
import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

import adapters.FbStoryAdapter;
import utils.Messenger;
import selnedor.JsonResponseListener;
import selnedor.ResponseListener;
import models.FbStory;
import models.FbStoryUser;
import models.FbUserData;

public final class FbStoriesCallback implements ResponseListener, JsonResponseListener {
    public final int switchingField;
    public final InstaFbStatusFragment fragment;

    @Override
    public void onJsonResponse(JSONObject response) {
        InstaFbStatusFragment fragment = this.fragment;
        switch (switchingField) {
            case 0:
                try {
                    Log.e("tag55", response.toString());
                    // If parseBulk throws, the fragment's list and adapter are left as they were.
                    fragment.setFbstorieslist(FbStory.parseBulk(response.toString()));
                    fragment.fbstory_adapter = new FbStoryAdapter(fragment.myselectedActivity, fragment.getFbstorieslist());
                    // Three columns per row; the adapter was built from getFbstorieslist(), so it
                    // shows the list just stored.
                    fragment.binding.storiesRecycler.setLayoutManager(new GridLayoutManager(fragment.myselectedActivity, 3));
                    fragment.binding.storiesRecycler.setAdapter(fragment.fbstory_adapter);
                    fragment.binding.progressView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    Messenger.show(fragment.myselectedActivity, "Failed to load stories");
                    fragment.binding.progressView.setVisibility(View.GONE);
                }
                return;
            default: {
                Log.e("tag55", response.toString());
                FbUserData data = null;
                String userId;

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The name and picture uri are read but not kept; a missing key throws
                    // JSONException, sending the whole reply to the catch so data stays null.
                    jsonObject.getJSONObject("data").getJSONObject("me").getString("name");
                    userId = jsonObject.getJSONObject("data").getJSONObject("me").getString("id");
                    jsonObject.getJSONObject("data").getJSONObject("me").getJSONObject("profile_picture").getString("uri");
                    // Each edge of data.me.unified_stories_buckets becomes one FbStoryUser via
                    // parseList.
                    ArrayList<FbStoryUser> list = FbStoryUser.parseList(jsonObject.getJSONObject("data").getJSONObject("me").getJSONObject("unified_stories_buckets").getJSONArray("edges"));
                    // the logged-in user's own story bucket is not listed
                    for (int i = 0; i < list.size(); i++) {
                        if (userId.equals(list.get(i).userId)) {
                            Log.e("tag2", "user story found and removed");
                            list.remove(i);
                            // Stepping i back keeps the element that slid into slot i from being
                            // skipped: for ids [A, me, me, B] the scan removes both copies at
                            // index 1 and leaves [A, B].
                            i--;
                        }
                    }
                    // data is assigned only after every step above succeeds.
                    data = new FbUserData(list);
                } catch (Exception e) {
                    Log.e("tag1", "error while parsing FBUserData " + e.getMessage());
                    e.printStackTrace();
                }
                // When parsing failed, nothing is shown and the runnable below reports the error.
                if (data != null) {
                    Log.e("tag1", "data succeed");
                    fragment.showFBSTORYData(data);
                }
                Activity activity = fragment.myselectedActivity;
                // Throws NullPointerException when the fragment has no activity, before anything
                // is posted.
                Objects.requireNonNull(activity);
                // Kind 7 follows a parsed response and kind 6 follows an error; both run on the UI
                // thread.
                activity.runOnUiThread(new FragmentUiRunnable(fragment, data != null ? 7 : 6));
                return;
            }
        }
    }

    @Override
    public void onError(ANError error) {
        InstaFbStatusFragment fragment = this.fragment;
        // Same split as onJsonResponse: 0 reports the failure directly, and any other value posts
        // FragmentUiRunnable kind 6.
        switch (switchingField) {
            case 0:
                Messenger.show(fragment.myselectedActivity, "Failed to load stories");
                Log.e("tag1", "data faild" + error);
                // The progress view is hidden here as on the failed-parse path of onJsonResponse,
                // so flow 0 ends with it hidden whether the request or the parse fails.
                fragment.binding.progressView.setVisibility(View.GONE);
                return;
            default: {
                Log.e("tag1", "data faild" + error);
                Activity activity = fragment.myselectedActivity;
                Objects.requireNonNull(activity);
                activity.runOnUiThread(new FragmentUiRunnable(fragment, 6));
                return;
            }
        }
    }

    public FbStoriesCallback(InstaFbStatusFragment fragment, int switchingField) {
        this.switchingField = switchingField;
        this.fragment = fragment;
    }
}
