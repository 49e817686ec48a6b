/*
 * Fetches a media JSON document from a URL on a background thread, sending stored cookies, and
 * parses it with Gson into ModelInstaWithLogin. It then starts downloads for the first item,
 * either its single video or image or each entry of its carousel. The mode picks the host:
 * MainActivityNewUi or DownloadMainFragment. Each host receives the uploader name and the current
 * media URL through setters, reads them back to name the file, and has the URL cleared after each
 * download starts. Failures reach the host's UI thread as numbered runnables, so the thread itself
 * never touches views directly.
 */
package app.instagram;

import android.app.Activity;

import app.download.actions.DownloadActionRunnable;
import checks.NullChecks;
import utils.Messenger;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import androidx.fragment.app.FragmentActivity;
import com.evtara.allinonevideodownloader.models.instawithlogin.Candidate;
import com.evtara.allinonevideodownloader.models.instawithlogin.CarouselMedia;
import com.evtara.allinonevideodownloader.models.instawithlogin.Item;
import com.evtara.allinonevideodownloader.models.instawithlogin.ModelInstaWithLogin;
import com.evtara.allinonevideodownloader.models.instawithlogin.VideoVersion;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Runs as a Thread so the blocking OkHttp call and JSON parsing happen off the caller's thread.
 * Each instance serves one URL and one host.
 */
public final class MenuCodes extends Thread {

    /**
     * Request target. A usable response is JSON with at least one item; an empty items list makes
     * get(0) throw inside the parse try.
     */
    public final String url;
    // MainActivityNewUi when mode is MODE_DEFAULT, otherwise DownloadMainFragment
    public final Object obj;
    /**
     * Zero casts obj to MainActivityNewUi and every other value to DownloadMainFragment. Passing
     * the wrong host type makes the first cast of obj throw ClassCastException.
     */
    public final int mode;

    /**
     * The only named mode. Every other integer takes the fragment path in default.
     */
    public static final int MODE_DEFAULT = 0;

    @Override
    public final void run() {

        // Both branches follow the same request, parse and download steps. They differ only in how
        // they reach the host and which failure codes they post.
        switch (mode){

            case MODE_DEFAULT:

                // newBuilder().build() with no settings changed yields a client with OkHttp's
                // default timeouts and behaviour.
                okhttp3.OkHttpClient baseClient = new okhttp3.OkHttpClient();
                okhttp3.OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
                okhttp3.OkHttpClient client = clientBuilder.build();
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                requestBuilder.url(url);
                // GET must carry a null body; OkHttp rejects a body for this method.
                requestBuilder.method("GET", null);
                // Cookies come from Messenger's static field when run() executes, not when the
                // thread is constructed. A value set in between is therefore the one sent.
                String cookies = Messenger.myInstagramTempCookies;
                NullChecks.checkExpression(cookies, "myInstagramTempCookies");
                requestBuilder.addHeader("Cookie", cookies);
                // Every request carries this fixed desktop browser User-Agent string.
                requestBuilder.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36");
                final okhttp3.Request request = requestBuilder.build();
                try {
                    // Parsing runs only when this value equals 200; anything else posts code 9 to
                    // the activity's UI thread. Exceptions from the call itself land in the outer
                    // catch, which posts code 9 too.
                    okhttp3.Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                    // Only status 200 reaches parsing. Any other status, such as 302 or 404, posts
                    // code 9 with no retry.
                    if (response.code() == 200) {
                        try {
                            // Gson needs a full reflected Type for ModelInstaWithLogin, and this
                            // TypeToken subclass supplies it.
                            Type type = new InstaWithLoginTypeToken().getType();
                            NullChecks.checkExpression(type, "object : TypeToken<ModelInstaWithLogin?>() {}.type");
                            Gson gson = new Gson();
                            okhttp3.ResponseBody body = response.body();
                            // A 200 response with no body fails here. The inner catch handles that
                            // and posts code 8.
                            NullChecks.checkNotNull(body);
                            // body.string() reads the whole response into memory, and a body can
                            // be consumed only once.
                            Object parsed = gson.fromJson(body.string(), type);
                            NullChecks.checkExpression(parsed, "Gson().fromJson(\n       \u2026                        )");
                            ModelInstaWithLogin model = (ModelInstaWithLogin) parsed;
                            // Media type 8 marks a carousel, which is handled by looping over its
                            // entries. Every other type is treated as a single post.
                            if (((Item) model.getItems().get(0)).getMediaType() == 8) {
                                ((MainActivityNewUi) obj).setMyInstaUsername(((Item) model.getItems().get(0)).getUser().getUsername() + "_");
                                // The username prefix is set before the loop and reused for every
                                // entry. For user "abc" each file name becomes "abc_" followed by
                                // fileNameSuffix of that entry's URL.
                                List<CarouselMedia> carouselMedia = ((Item) model.getItems().get(0)).getCarouselMedia();
                                NullChecks.checkExpression(carouselMedia, "modelGetEdgetoNode.carouselMedia");
                                // The size is read once, and the loop visits the entries in list
                                // order.
                                int size = carouselMedia.size();
                                for (int i = 0; i < size; i++) {
                                    // Type 2 is downloaded as video from the first video version.
                                    // Any other type is downloaded as an image from the first
                                    // candidate.
                                    if (carouselMedia.get(i).getMediaType() == 2) {
                                        ((MainActivityNewUi) obj).setMyVideoUrlIs(carouselMedia.get(i).getVideoVersions().get(0).geturl());
                                        // The URL is read back through the getter just after being
                                        // set, so the host field carries the current entry while
                                        // startDownload runs. The extension is passed separately
                                        // from the base name.
                                        utils.DownloadStarter.startDownload(
                                                (MainActivityNewUi) obj,
                                                ((MainActivityNewUi) obj).getMyVideoUrlIs(),
                                                ((MainActivityNewUi) obj).getMyInstaUsername() + Messenger.fileNameSuffix(((MainActivityNewUi) obj).getMyVideoUrlIs()),
                                                ".mp4");
                                        ((MainActivityNewUi) obj).dismissMyDialog();
                                        ((MainActivityNewUi) obj).setMyVideoUrlIs("");
                                    } else {
                                        ((MainActivityNewUi) obj).setMyPhotoUrlIs(carouselMedia.get(i).getImageVersions2().getCandidates().get(0).geturl());
                                        // Images are always saved with ".png", whatever format the
                                        // candidate URL serves.
                                        utils.DownloadStarter.startDownload(
                                                (MainActivityNewUi) obj,
                                                ((MainActivityNewUi) obj).getMyPhotoUrlIs(),
                                                ((MainActivityNewUi) obj).getMyInstaUsername() + Messenger.fileNameSuffix(((MainActivityNewUi) obj).getMyPhotoUrlIs()),
                                                ".png");
                                        ((MainActivityNewUi) obj).setMyPhotoUrlIs("");
                                        ((MainActivityNewUi) obj).dismissMyDialog();
                                    }
                                }
                            } else {
                                ((MainActivityNewUi) obj).setMyInstaUsername(((Item) model.getItems().get(0)).getUser().getUsername() + "_");
                                // A non-carousel post uses only the first item's own media; later
                                // items in the list are ignored.
                                Item modelGetEdgetoNode = model.getItems().get(0);
                                // Same split as the carousel loop: 2 is downloaded as video and
                                // any other value as an image.
                                if (modelGetEdgetoNode.getMediaType() == 2) {
                                    ((MainActivityNewUi) obj).setMyVideoUrlIs(modelGetEdgetoNode.getVideoVersions().get(0).geturl());
                                    utils.DownloadStarter.startDownload(
                                            (MainActivityNewUi) obj,
                                            ((MainActivityNewUi) obj).getMyVideoUrlIs(),
                                            ((MainActivityNewUi) obj).getMyInstaUsername() + Messenger.fileNameSuffix(((MainActivityNewUi) obj).getMyVideoUrlIs()),
                                            ".mp4");
                                    ((MainActivityNewUi) obj).dismissMyDialog();
                                    ((MainActivityNewUi) obj).setMyVideoUrlIs("");
                                } else {
                                    ((MainActivityNewUi) obj).setMyPhotoUrlIs(modelGetEdgetoNode.getImageVersions2().getCandidates().get(0).geturl());
                                    utils.DownloadStarter.startDownload(
                                            (MainActivityNewUi) obj,
                                            ((MainActivityNewUi) obj).getMyPhotoUrlIs(),
                                            ((MainActivityNewUi) obj).getMyInstaUsername() + Messenger.fileNameSuffix(((MainActivityNewUi) obj).getMyPhotoUrlIs()),
                                            ".png");
                                    ((MainActivityNewUi) obj).dismissMyDialog();
                                    ((MainActivityNewUi) obj).setMyPhotoUrlIs("");
                                }
                            }

                        } catch (Exception e3) {
                            // Reached by parse errors, missing fields, empty lists or
                            // download-start failures. Carousel entries already handed to
                            // startDownload are not undone.
                            System.err.println("workkkkkkkkk 5nn errrr " + e3.getMessage());
                            e3.printStackTrace();
                            // Posting is guarded so that a failure to reach the UI thread is only
                            // logged and cannot end the thread with an exception.
                            try {
                                ((MainActivityNewUi) obj).runOnUiThread(new ErrorDialogRunnable((MainActivityNewUi) obj, 8));
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                        }
                    } else {
                        // A non-200 status lands here and posts code 9, the same code used for a
                        // failed call.
                        System.err.println("workkkkkkkkk 6bbb errrr ");
                        ((MainActivityNewUi) obj).runOnUiThread(new ErrorDialogRunnable((MainActivityNewUi) obj, 9));
                    }
                } catch (Exception e5) {
                    // Catches exceptions from execute, and from anything else in the outer try
                    // that is not caught inside it.
                    e5.printStackTrace();
                    ((MainActivityNewUi) obj).runOnUiThread(new ErrorDialogRunnable((MainActivityNewUi) obj, 9));
                }
                // Prevents falling into the fragment branch, which would cast the activity to
                // DownloadMainFragment.
                break;

            default:
                // Same flow as MODE_DEFAULT, but for DownloadMainFragment. UI work goes through
                // its myselectedActivity: code 23 for a non-200 status or a failed call and code 22
                // for a parse or download failure.
                okhttp3.OkHttpClient baseClient_Default = new okhttp3.OkHttpClient();
                // Same default OkHttp configuration as in MODE_DEFAULT.
                okhttp3.OkHttpClient.Builder clientBuilder_Default = baseClient_Default.newBuilder();
                okhttp3.OkHttpClient client_Default = clientBuilder_Default.build();
                okhttp3.Request.Builder requestBuilder_Default = new okhttp3.Request.Builder();
                requestBuilder_Default.url(url);
                requestBuilder_Default.method("GET", null);
                String cookies_Default = Messenger.myInstagramTempCookies;
                NullChecks.checkExpression(cookies_Default, "myInstagramTempCookies");
                requestBuilder_Default.addHeader("Cookie", cookies_Default);
                // The request is built identically to the activity path: GET, cookie header and
                // the same User-Agent.
                requestBuilder_Default.addHeader("User-Agent", "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.107 Safari/537.36");
                final okhttp3.Request request_Default = requestBuilder_Default.build();
                try {
                    // The call runs synchronously on this thread.
                    okhttp3.Response response_Default = FirebasePerfOkHttpClient.execute(client_Default.newCall(request_Default));
                    // The check is inverted compared with MODE_DEFAULT, so the failure case comes
                    // first here.
                    if (response_Default.code() != 200) {
                        System.err.println("workkkkkkkkk 6bbb errrr ");
                        // The fragment's myselectedActivity is used for UI posting. If it is null,
                        // checkNotNull throws and the outer catch handles it.
                        Activity activity_LoadFail_Default = ((DownloadMainFragment) obj).myselectedActivity;
                        NullChecks.checkNotNull(activity_LoadFail_Default);
                        activity_LoadFail_Default.runOnUiThread(new DownloadActionRunnable((DownloadMainFragment) obj, 23));
                    } else {
                        try {
                            // A separate TypeToken subclass supplies the same target type for this
                            // branch.
                            Type type_Default = new InstaWithLoginTypeTokenAlt().getType();
                            NullChecks.checkExpression(type_Default, "object : TypeToken<ModelInstaWithLogin?>() {}.type");
                            Gson gson_Default = new Gson();
                            okhttp3.ResponseBody body_Default = response_Default.body();
                            NullChecks.checkNotNull(body_Default);
                            Object parsed_Default = gson_Default.fromJson(body_Default.string(), type_Default);
                            NullChecks.checkExpression(parsed_Default, "Gson().fromJson(\n       \u2026                        )");
                            ModelInstaWithLogin model_Default = (ModelInstaWithLogin) parsed_Default;
                            // The carousel detection and loop match the MODE_DEFAULT path.
                            if (((Item) model_Default.getItems().get(0)).getMediaType() == 8) {
                                ((DownloadMainFragment) obj).setMyInstaUsername(((Item) model_Default.getItems().get(0)).getUser().getUsername() + "_");
                                List<CarouselMedia> carouselMedia_Default = ((Item) model_Default.getItems().get(0)).getCarouselMedia();
                                NullChecks.checkExpression(carouselMedia_Default, "modelGetEdgetoNode.carouselMedia");
                                int size_Default = carouselMedia_Default.size();
                                for (int i_Default = 0; i_Default < size_Default; i_Default++) {
                                    if (carouselMedia_Default.get(i_Default).getMediaType() == 2) {
                                        ((DownloadMainFragment) obj).setMyVideoUrlIs(carouselMedia_Default.get(i_Default).getVideoVersions().get(0).geturl());
                                        // startDownload is given the fragment's activity, not the
                                        // fragment. That activity is checked on each entry because
                                        // the field can change while the thread runs.
                                        FragmentActivity myselectedActivity_Default = ((DownloadMainFragment) obj).myselectedActivity;
                                        NullChecks.checkNotNull(myselectedActivity_Default);
                                        utils.DownloadStarter.startDownload(
                                                myselectedActivity_Default,
                                                ((DownloadMainFragment) obj).getMyVideoUrlIs(),
                                                ((DownloadMainFragment) obj).getMyInstaUsername() + Messenger.fileNameSuffix(((DownloadMainFragment) obj).getMyVideoUrlIs()),
                                                ".mp4");
                                        // The dismiss call is guarded on its own so that a failure
                                        // cannot skip clearing the URL or stop the loop over the
                                        // remaining entries.
                                        try {
                                            ((DownloadMainFragment) obj).dismissMyDialogFrag();
                                        } catch (Exception e7) {
                                            e7.printStackTrace();
                                        }
                                        ((DownloadMainFragment) obj).setMyVideoUrlIs("");
                                    } else {
                                        ((DownloadMainFragment) obj).setMyPhotoUrlIs(carouselMedia_Default.get(i_Default).getImageVersions2().getCandidates().get(0).geturl());
                                        // The image entry takes the same route as the video one
                                        // but saves with ".png".
                                        FragmentActivity myselectedActivity_Else = ((DownloadMainFragment) obj).myselectedActivity;
                                        NullChecks.checkNotNull(myselectedActivity_Else);
                                        utils.DownloadStarter.startDownload(
                                                myselectedActivity_Else,
                                                ((DownloadMainFragment) obj).getMyPhotoUrlIs(),
                                                ((DownloadMainFragment) obj).getMyInstaUsername() + Messenger.fileNameSuffix(((DownloadMainFragment) obj).getMyPhotoUrlIs()),
                                                ".png");
                                        ((DownloadMainFragment) obj).setMyPhotoUrlIs("");
                                        // Here the URL is cleared before dismissing, the reverse
                                        // of the video branch's order.
                                        try {
                                            ((DownloadMainFragment) obj).dismissMyDialogFrag();
                                        } catch (Exception e6) {
                                            e6.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                ((DownloadMainFragment) obj).setMyInstaUsername(((Item) model_Default.getItems().get(0)).getUser().getUsername() + "_");
                                // The single-post case uses only the first item.
                                Item modelGetEdgetoNode_First = model_Default.getItems().get(0);
                                if (modelGetEdgetoNode_First.getMediaType() == 2) {
                                    ((DownloadMainFragment) obj).setMyVideoUrlIs(modelGetEdgetoNode_First.getVideoVersions().get(0).geturl());
                                    // The activity is read and checked just before the download
                                    // starts.
                                    FragmentActivity myselectedActivity_Video = ((DownloadMainFragment) obj).myselectedActivity;
                                    NullChecks.checkNotNull(myselectedActivity_Video);
                                    utils.DownloadStarter.startDownload(
                                            myselectedActivity_Video,
                                            ((DownloadMainFragment) obj).getMyVideoUrlIs(),
                                            ((DownloadMainFragment) obj).getMyInstaUsername() + Messenger.fileNameSuffix(((DownloadMainFragment) obj).getMyVideoUrlIs()),
                                            ".mp4");
                                    // A dismiss failure is printed, and the URL field is still
                                    // cleared afterwards.
                                    try {
                                        ((DownloadMainFragment) obj).dismissMyDialogFrag();
                                    } catch (Exception e5) {
                                        e5.printStackTrace();
                                    }
                                    ((DownloadMainFragment) obj).setMyVideoUrlIs("");
                                } else {
                                    ((DownloadMainFragment) obj).setMyPhotoUrlIs(modelGetEdgetoNode_First.getImageVersions2().getCandidates().get(0).geturl());
                                    // The image variant of the single post saves with ".png".
                                    FragmentActivity myselectedActivity_Photo = ((DownloadMainFragment) obj).myselectedActivity;
                                    NullChecks.checkNotNull(myselectedActivity_Photo);
                                    utils.DownloadStarter.startDownload(
                                            myselectedActivity_Photo,
                                            ((DownloadMainFragment) obj).getMyPhotoUrlIs(),
                                            ((DownloadMainFragment) obj).getMyInstaUsername() + Messenger.fileNameSuffix(((DownloadMainFragment) obj).getMyPhotoUrlIs()),
                                            ".png");
                                    // Guarded the same way as the other dismiss calls.
                                    try {
                                        ((DownloadMainFragment) obj).dismissMyDialogFrag();
                                    } catch (Exception e4) {
                                        e4.printStackTrace();
                                    }
                                    ((DownloadMainFragment) obj).setMyPhotoUrlIs("");
                                }
                            }
                        } catch (Exception e7) {
                            // Parse and download failures in fragment mode post code 22.
                            System.err.println("workkkkkkkkk 5nn errrr " + e7.getMessage());
                            e7.printStackTrace();
                            try {
                                // If the activity is null here, checkNotNull throws into the
                                // nested catch, which only prints it and posts nothing.
                                Activity activity_CatchParse = ((DownloadMainFragment) obj).myselectedActivity;
                                NullChecks.checkNotNull(activity_CatchParse);
                                activity_CatchParse.runOnUiThread(new DownloadActionRunnable((DownloadMainFragment) obj, 22));
                            } catch (Exception e8) {
                                e8.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e9) {
                    e9.printStackTrace();
                    // The null test lets a fragment without an activity skip the code 23 post
                    // instead of throwing out of this catch.
                    Activity activity_CallFail_Default = ((DownloadMainFragment) obj).myselectedActivity;
                    if (activity_CallFail_Default != null) {
                        activity_CallFail_Default.runOnUiThread(new DownloadActionRunnable((DownloadMainFragment) obj, 23));
                    }
                }
                // Ends the fragment branch. The thread then finishes, with no result returned to
                // the caller.
                break;

        }


    }

    /**
     * Arguments in order: url, the host object, and the mode that must match the host's type.
     */
    public MenuCodes(String str, Object obj, int i) {
        // The values are stored as given; nothing checks that the mode matches the host's type.
        this.mode = i;
        this.url = str;
        this.obj = obj;
    }
}
