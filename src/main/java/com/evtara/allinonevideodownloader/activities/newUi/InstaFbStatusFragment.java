package com.evtara.allinonevideodownloader.activities.newUi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtara.allinonevideodownloader.activities.UserIdResetObserver;
import com.evtara.allinonevideodownloader.models.storymodels.InstaHIghlightModelClass;
import com.evtara.allinonevideodownloader.models.storymodels.InstaStoryModelClass;
import com.evtara.allinonevideodownloader.models.storymodels.ReelsHighlightsMedia;
import com.evtara.allinonevideodownloader.models.storymodels.ReelsMedia;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.statusdownloader.reelsdownloader.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import adapters.FbStoryAdapter;
import adapters.FbUserListAdapter;
import adapters.StoryUsersAdapter;
import ads.AdHelper;
import app.ads.AdInitListener;
import app.functions.UnaryAction;
import app.instagram.FbStoriesCallback;
import app.instagram.ResultConsumer;
import app.instagram.SearchCloseListener;
import app.instagram.SearchQueryListener;
import binding.FragmentBinding;
import checks.NullChecks;
import io.reactivex.Observable;
import kotlin.Unit;
import models.FbStory;
import models.FbStoryUser;
import models.FbUserData;
import utils.Messenger;
import zaltaro.ResponseListeners;

/**
 * The stories screen. Instagram: the tray of users with a story, then a tapped user's stories and
 * highlights, then a tapped highlight's items. Facebook: the users with a story bucket, then a
 * tapped user's stories. Answers come back through FbStoriesCallback.
 */
public final class InstaFbStatusFragment extends Fragment {
    /** Where the requests go: Instagram's app API and Facebook's GraphQL endpoint. */
    public static String instagramApi = "https://i.instagram.com/api/v1/";
    public static String facebookGraphql = "https://www.facebook.com/api/graphql/";
    public static final String INSTAGRAM_AGENT = "Instagram 219.0.0.12.117 Android";
    private static final String WEB_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36";
    // The model of each Instagram FbStoriesCallback kind: 0 highlights tray, 1 one user's
    // stories, 2 one highlight's items, 3 the story tray.
    private static final Class<?>[] MODELS = {InstaHIghlightModelClass.class, ReelsMedia.class, ReelsHighlightsMedia.class, InstaStoryModelClass.class};
    private static final String FB_USERS_QUERY = "me(){id,name,profile_picture{uri},unified_stories_buckets{edges{node{id,story_bucket_owner{id,name}}}}}";

    public FragmentBinding binding;
    public FragmentActivity myselectedActivity;
    public RecyclerView.Adapter highlightsUsersListAdapter;
    public RecyclerView.Adapter listAllStoriesOfUserAdapter;
    public RecyclerView.Adapter listAllHighlightsOfUserAdapter;
    public StoryUsersAdapter storyUsersListAdapter;
    public FbUserListAdapter fbuserlistadapter;
    public FbStoryAdapter fbstory_adapter;
    /** The Instagram user whose requests are being sent; "" once they are. */
    public String userIDInsta = "";
    private ArrayList<FbStory> fbstorieslist = new ArrayList<>();
    // Requests whose answers would still reach this view.
    private final ArrayList<ResponseListeners> requests = new ArrayList<>();

    // Records the tapped user and asks for their stories (kind 1) and highlights (kind 0).
    private final UnaryAction openUser = new UnaryAction() {
        @Override
        public int getArity() {
            return 1;
        }

        @Override
        public Object invoke(Object pk) {
            userIDInsta = (String) pk;
            binding.loadingView.setVisibility(View.VISIBLE);
            // The last user's stories and highlights hide until this user's answers arrive.
            binding.storiesRecycler.setVisibility(View.GONE);
            binding.highlightUsersRecycler.setVisibility(View.GONE);
            binding.highlightsRecycler.setVisibility(View.GONE);
            instagram("feed/reels_media/?reel_ids=" + userIDInsta, 1);
            instagram("highlights/" + userIDInsta + "/highlights_tray/", 0);
            return Unit.INSTANCE;
        }
    };

    public ArrayList<FbStory> getFbstorieslist() {
        return fbstorieslist;
    }

    public void setFbstorieslist(ArrayList<FbStory> list) {
        fbstorieslist = list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myselectedActivity = requireActivity();
        binding.instagramButton.setOnClickListener(v -> showInstagram());
        binding.facebookButton.setOnClickListener(v -> showFacebook());
        MobileAds.initialize(myselectedActivity, new AdInitListener(this, 5));
        showInstagram();
    }

    @Override
    public void onDestroyView() {
        // Answers still on their way find no listener and so never touch the dropped views.
        for (ResponseListeners request : requests) {
            request.finish();
        }
        requests.clear();
        binding = null;
        super.onDestroyView();
    }

    public static void onAdsInitialized(InstaFbStatusFragment fragment, InitializationStatus status) {
        if (fragment.binding != null) {
            AdHelper.loadBannerAd(fragment.myselectedActivity, fragment.binding.bannerContainer);
        }
    }

    /** Runs the listener that a ResultConsumer carries on the value it accepted. */
    public static void deliverResult(UnaryAction listener, Object value) {
        NullChecks.checkParameter(listener, "$tmp0");
        listener.invoke(value);
    }

    /** Instagram: the tray of users with a story, or the login hint when no one is logged in. */
    private void showInstagram() {
        reset(1);
        if (Messenger.myInstagramTempCookies.isEmpty()) {
            binding.loadingView.setVisibility(View.GONE);
            Messenger.show(myselectedActivity, getString(R.string.logininsta));
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        instagram("feed/reels_tray/", 3);
    }

    /** Facebook: the users with a story bucket, asked with the cookies of Facebook's web login. */
    private void showFacebook() {
        reset(0);
        binding.loadingView.setVisibility(View.GONE);
        binding.progressView.setVisibility(View.VISIBLE);
        facebook(FB_USERS_QUERY, 1);
    }

    /** A story user was tapped; userIDInsta holds their id until both requests are sent. */
    public void openStoryUser(String pk) {
        Observable.just(pk).doOnNext(new ResultConsumer(openUser, 0)).ignoreElements()
                .subscribe(new UserIdResetObserver(this, 1));
    }

    /** A highlight was tapped: its items fill the highlights grid (kind 2). */
    public void openHighlight(String id) {
        binding.loadingView.setVisibility(View.VISIBLE);
        instagram("feed/reels_media/?reel_ids=" + encode(id), 2);
    }

    /** A Facebook user was tapped: the stories of their bucket fill the stories grid. */
    public void openFbUser(FbStoryUser user) {
        binding.storiesRecycler.setVisibility(View.VISIBLE);
        binding.progressView.setVisibility(View.VISIBLE);
        facebook("node(" + user.bucketId + "){unified_stories{edges{node{attachments{media{__typename,playable_url,image{uri}}}}}}}", 0);
    }

    public void showFBSTORYData(FbUserData data) {
        fbuserlistadapter = new FbUserListAdapter(data.users, this);
        binding.storyUsersRecycler.setLayoutManager(new LinearLayoutManager(myselectedActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.storyUsersRecycler.setAdapter(fbuserlistadapter);
        binding.storyUsersRecycler.setVisibility(View.VISIBLE);
        if (data.users.isEmpty()) {
            Messenger.show(myselectedActivity, getString(R.string.nostoryfound));
        }
    }

    // Clears the lists of the other site and points the search box at this one: 0 filters the
    // Facebook users, 1 the Instagram story users.
    private void reset(int searchMode) {
        binding.searchView.setQuery("", false);
        binding.searchView.setOnQueryTextListener(new SearchQueryListener(this, searchMode));
        binding.searchView.setOnCloseListener(new SearchCloseListener(this, searchMode));
        binding.progressView.setVisibility(View.GONE);
        binding.storyUsersRecycler.setVisibility(View.GONE);
        binding.highlightUsersRecycler.setVisibility(View.GONE);
        binding.storiesRecycler.setVisibility(View.GONE);
        binding.highlightsRecycler.setVisibility(View.GONE);
    }

    private void instagram(String path, int kind) {
        track(new ResponseListeners(instagramApi + path, "Cookie", Messenger.myInstagramTempCookies, "User-Agent", INSTAGRAM_AGENT))
                .sendForObject(MODELS[kind], new FbStoriesCallback(this, kind));
    }

    private void facebook(String query, int kind) {
        String cookies = CookieManager.getInstance().getCookie("https://www.facebook.com");
        track(new ResponseListeners(facebookGraphql + "?q=" + encode(query), "Cookie", cookies == null ? "" : cookies, "User-Agent", WEB_AGENT))
                .send(new FbStoriesCallback(this, kind));
    }

    private ResponseListeners track(ResponseListeners request) {
        requests.removeIf(done -> done.finished);
        requests.add(request);
        return request;
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
